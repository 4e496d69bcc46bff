// Stand-in for Glide 3's shrunk BitmapTypeRequest (what asBitmap returns). Hands on to Glide 3.7.0.
package d.c.a;

import android.graphics.Bitmap;

import com.bumptech.glide.BitmapTypeRequest;

public class c_2<T> extends b<T, Bitmap> {
    c_2(BitmapTypeRequest<T> request) {
        super(request);
    }
}
