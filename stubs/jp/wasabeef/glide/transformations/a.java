// Stand-in for glide-transformations' BlurTransformation under its shrunk name.
package jp.wasabeef.glide.transformations;

import android.content.Context;

public class a extends BlurTransformation {
    public a(Context context, int radius, int sampling) {
        super(context, radius, sampling);
    }
}
