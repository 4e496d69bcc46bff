// Stand-in for Glide 3's shrunk Transformation interface (what bitmapTransform takes).
package d.c.a.s;

import com.bumptech.glide.load.Transformation;

public interface g_2<T> extends Transformation<T> {
}
