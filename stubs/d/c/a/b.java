// Stand-in for Glide 3's shrunk BitmapRequestBuilder: placeholder (a_8), error (b_4) and into (a),
// handed on to Glide 3.7.0.
package d.c.a;

import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.target.Target;

public class b<T, R> {
    final BitmapRequestBuilder<T, R> request;

    b(BitmapRequestBuilder<T, R> request) {
        this.request = request;
    }

    public b<T, R> a_8(int placeholderId) {
        request.placeholder(placeholderId);
        return this;
    }

    public b<T, R> b_4(int errorId) {
        request.error(errorId);
        return this;
    }

    public Target<R> a(ImageView view) {
        return request.into(view);
    }

    public <Y extends Target<R>> Y a(Y target) {
        return request.into(target);
    }
}
