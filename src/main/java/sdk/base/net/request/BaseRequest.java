/*
 * Gives background requests one route back to the main thread. The handler is bound to the main
 * looper when the request is built, so send calls made from any thread queue the listener call
 * there, in the order they were posted. Subclasses supply runInBackground and stopInner.
 */
package sdk.base.net.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 在后台线程里发出的请求：子类在 runInBackground 里请求并用 sendSuccessResult / sendFailResult
 * 报告结果，结果在主线程交给 listener。
 */
public abstract class BaseRequest {
    /**
     * Held weakly so a pending request does not keep its Context alive, and get() may return null
     * once it is collected.
     */
    protected WeakReference<Context> mContextWeak;
    private final RequestListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface RequestListener {
        void onSuccess(Object data, String requestId);

        void onFail(int code, String msg, String requestId);
    }

    public BaseRequest(Context context, RequestListener listener) {
        this.mContextWeak = new WeakReference<>(context);
        this.listener = listener;
    }

    public abstract void runInBackground();

    public abstract void stopInner();

    protected void sendSuccessResult(final Object data, final String requestId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no listener the result is dropped.
                if (listener != null) {
                    listener.onSuccess(data, requestId);
                }
            }
        });
    }

    protected void sendFailResult(final int code, final String msg, final String requestId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFail(code, msg, requestId);
                }
            }
        });
    }
}
