// Stand-in for Glide 3's shrunk SimpleTarget: Glide 3.7.0's SimpleTarget, handing the loaded
// resource and its animation (as a d.c.a.v.g.c_2) to the subclass.
package d.c.a.v.h;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import d.c.a.v.g.c_2;

public abstract class g_2<Z> extends SimpleTarget<Z> {
    public abstract void onResourceReady(Z resource, c_2<? super Z> glideAnimation);

    @Override
    public final void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        c_2<Z> animation = glideAnimation == null ? null : glideAnimation::animate;
        onResourceReady(resource, animation);
    }
}
