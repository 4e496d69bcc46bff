// Stand-in for Glide 3's shrunk DiskCacheStrategy: each constant names Glide 3.7.0's own.
package d.c.a.s.i;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum b {
    NONE(DiskCacheStrategy.NONE),
    SOURCE(DiskCacheStrategy.SOURCE);

    public final DiskCacheStrategy strategy;

    b(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
