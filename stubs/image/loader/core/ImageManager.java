// Stand-in for the image-loading library that the code imports as image.loader.core (and as
// media.image.loader, image.load.core, image.load.request and lib.image.loader, whose callers now
// import this one): with(context).load(model) starts an ImageRequest, handed on to Glide 3.7.0.
package image.loader.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageManager {
    private final RequestManager manager;

    private ImageManager(RequestManager manager) {
        this.manager = manager;
    }

    /** Requests follow the lifecycle of the context's activity, if it is one. */
    public static ImageManager with(Context context) {
        return new ImageManager(Glide.with(context));
    }

    public ImageRequest load(String url) {
        return new ImageRequest(manager.load(url));
    }

    public ImageRequest load(Integer resourceId) {
        return new ImageRequest(manager.load(resourceId));
    }
}
