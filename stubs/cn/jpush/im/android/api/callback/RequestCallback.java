// Stand-in for JMessage's RequestCallback: told a request's result code and what it got.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {
    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
