// Stand-in for Glide 3's shrunk DrawableRequestBuilder: each member hands on to Glide 3.7.0's
// builder (a_8/a_9 placeholder, b_4/b_5 error, a transform, b bitmapTransform, a_10 listener,
// a_10/a_11 diskCacheStrategy, c_5 dontAnimate, d centerCrop, e crossFade, f fitCenter, a into).
package d.c.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class g_2<T> {
    final DrawableRequestBuilder<T> request;

    g_2(DrawableRequestBuilder<T> request) {
        this.request = request;
    }

    public g_2<T> a_8(int placeholderId) {
        request.placeholder(placeholderId);
        return this;
    }

    public g_2<T> a_9(Drawable placeholder) {
        request.placeholder(placeholder);
        return this;
    }

    public g_2<T> b_4(int errorId) {
        request.error(errorId);
        return this;
    }

    public g_2<T> b_5(Drawable error) {
        request.error(error);
        return this;
    }

    public g_2<T> a(BitmapTransformation... transformations) {
        request.transform(transformations);
        return this;
    }

    @SuppressWarnings("unchecked")
    public g_2<T> b(d.c.a.s.g_2<Bitmap>... transformations) {
        request.bitmapTransform((Transformation<Bitmap>[]) transformations);
        return this;
    }

    public g_2<T> a_10(d.c.a.s.i.b strategy) {
        request.diskCacheStrategy(strategy.strategy);
        return this;
    }

    public g_2<T> a_11(d.c.a.s.i.b strategy) {
        return a_10(strategy);
    }

    /** listener: the callback gets the loaded drawable as a d.c.a.s.k.e.b; no caller reads the target. */
    public g_2<T> a_10(final d.c.a.v.d_2<? super T, d.c.a.s.k.e.b> listener) {
        request.listener(new RequestListener<T, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, T model, Target<GlideDrawable> target, boolean isFirstResource) {
                return listener.onException(e, model, null, isFirstResource);
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, T model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                return listener.onResourceReady(new d.c.a.s.k.e.b(resource), model, null,
                        isFromMemoryCache, isFirstResource);
            }
        });
        return this;
    }

    public g_2<T> c_5() {
        request.dontAnimate();
        return this;
    }

    public g_2<T> d() {
        request.centerCrop();
        return this;
    }

    public g_2<T> e() {
        request.crossFade();
        return this;
    }

    public g_2<T> f() {
        request.fitCenter();
        return this;
    }

    public Target<GlideDrawable> a(ImageView view) {
        return request.into(view);
    }

    public <Y extends Target<GlideDrawable>> Y a(Y target) {
        return request.into(target);
    }
}
