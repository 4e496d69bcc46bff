// Stand-in for Glide 3's shrunk entry point: Glide.with(...) and the RequestManager it returns
// (c(context) / a(activity) is with, a(model) is load). Hands on to Glide 3.7.0.
package d.c.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class l {
    private final RequestManager manager;

    private l(RequestManager manager) {
        this.manager = manager;
    }

    /** with(context): Glide ties the requests to the context's activity, if it is one. */
    public static l c(Context context) {
        return new l(Glide.with(context));
    }

    /** with(activity): the same, under its other shrunk name. */
    public static l a(Context activity) {
        return c(activity);
    }

    /** load(url) */
    public f_2<String> a(String url) {
        return new f_2<>(manager.load(url));
    }

    /** load(resource id) */
    public f_2<Integer> a(Integer resourceId) {
        return new f_2<>(manager.load(resourceId));
    }
}
