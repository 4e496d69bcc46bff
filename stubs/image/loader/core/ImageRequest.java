// Stand-in for the image-loading library's request (see ImageManager): each option hands on to
// Glide 3.7.0's DrawableRequestBuilder, and into() starts the load.
package image.loader.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageRequest {
    private final DrawableRequestBuilder<?> request;

    ImageRequest(DrawableRequestBuilder<?> request) {
        this.request = request;
    }

    /** The library's default look: Glide's cross-fade from the placeholder. */
    public ImageRequest applyDefaults() {
        request.crossFade();
        return this;
    }

    public ImageRequest placeholder(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    public ImageRequest error(int resourceId) {
        request.error(resourceId);
        return this;
    }

    public ImageRequest error(Drawable drawable) {
        request.error(drawable);
        return this;
    }

    public ImageRequest centerCrop() {
        request.centerCrop();
        return this;
    }

    public ImageRequest dontAnimate() {
        request.dontAnimate();
        return this;
    }

    public ImageRequest disableAnimation() {
        return dontAnimate();
    }

    /** Neither the memory nor the disk cache is read or written. */
    public ImageRequest noCache() {
        request.skipMemoryCache(true);
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        return this;
    }

    public ImageRequest transform(BitmapTransformation... transformations) {
        request.transform(transformations);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
