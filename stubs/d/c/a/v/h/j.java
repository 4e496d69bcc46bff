// Stand-in for Glide 3's shrunk Target, as request listeners (d.c.a.v.d_2) name it.
package d.c.a.v.h;

import com.bumptech.glide.request.target.Target;

public interface j<R> extends Target<R> {
}
