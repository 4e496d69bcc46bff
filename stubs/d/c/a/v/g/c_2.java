// Stand-in for Glide 3's shrunk GlideAnimation, as simple targets (d.c.a.v.h.g_2) receive it.
package d.c.a.v.g;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface c_2<R> extends GlideAnimation<R> {
}
