// Stand-in for Glide 3's shrunk BitmapImageViewTarget: Glide 3.7.0's own, under this name.
package d.c.a.v.h;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class b extends BitmapImageViewTarget {
    public b(ImageView view) {
        super(view);
    }
}
