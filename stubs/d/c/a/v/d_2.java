// Stand-in for Glide 3's shrunk RequestListener: told when a load fails or its resource is ready.
package d.c.a.v;

import d.c.a.v.h.j;

public interface d_2<T, R> {
    boolean onException(Exception e, T model, j<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
