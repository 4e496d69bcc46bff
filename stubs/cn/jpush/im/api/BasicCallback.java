// Stand-in for JMessage's BasicCallback (a chat service that can't be had): told the result code
// of a request, 0 for success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
