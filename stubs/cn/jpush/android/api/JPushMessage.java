// Stand-in for JPush's JPushMessage: the result of a tag, alias or mobile number operation.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + errorCode + "}";
    }
}
