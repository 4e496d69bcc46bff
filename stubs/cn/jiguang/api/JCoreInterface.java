// Stand-in for JCore's JCoreInterface (JPush's core service, which can't be had): no push
// connection is made here, so there is nothing to log.
package cn.jiguang.api;

public class JCoreInterface {
    public static void setDebugMode(boolean debug) {
    }
}
