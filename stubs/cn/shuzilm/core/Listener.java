// Stand-in for the shuzilm device-id SDK's Listener: handed the device id that a query found.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
