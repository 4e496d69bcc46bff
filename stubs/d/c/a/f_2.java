// Stand-in for Glide 3's shrunk DrawableTypeRequest: a DrawableRequestBuilder (g_2) that can turn
// into a bitmap (g) or a GIF (h) request. Hands on to Glide 3.7.0.
package d.c.a;

import com.bumptech.glide.DrawableTypeRequest;

public class f_2<T> extends g_2<T> {
    private final DrawableTypeRequest<T> typeRequest;

    f_2(DrawableTypeRequest<T> request) {
        super(request);
        this.typeRequest = request;
    }

    /** asBitmap */
    public c_2<T> g() {
        return new c_2<>(typeRequest.asBitmap());
    }

    /** asGif */
    public k<T> h() {
        return new k<>(typeRequest.asGif());
    }
}
