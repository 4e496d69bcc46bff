// Stand-in for Glide 3's shrunk GlideDrawableImageViewTarget (an ImageView target that plays a GIF
// the given number of times): Glide 3.7.0's own, under this name.
package d.c.a.v.h;

import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class d_2 extends GlideDrawableImageViewTarget {
    public d_2(ImageView view, int maxLoopCount) {
        super(view, maxLoopCount);
    }
}
