// Stand-in for Glide 3's shrunk GifTypeRequest (what asGif returns): placeholder (a_8), error (b_4),
// diskCacheStrategy (a, a_10) and into (a), handed on to Glide 3.7.0.
package d.c.a;

import android.widget.ImageView;

import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;

public class k<T> {
    private final GifRequestBuilder<T> request;

    k(GifRequestBuilder<T> request) {
        this.request = request;
    }

    public k<T> a_8(int placeholderId) {
        request.placeholder(placeholderId);
        return this;
    }

    public k<T> b_4(int errorId) {
        request.error(errorId);
        return this;
    }

    public k<T> a(d.c.a.s.i.b strategy) {
        request.diskCacheStrategy(strategy.strategy);
        return this;
    }

    public k<T> a_10(d.c.a.s.i.b strategy) {
        return a(strategy);
    }

    public Target<GifDrawable> a(ImageView view) {
        return request.into(view);
    }
}
