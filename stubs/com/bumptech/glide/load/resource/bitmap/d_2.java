// Stand-in for Glide 3's BitmapTransformation under its shrunk name: the app's own bitmap
// transformations (GlideRoundTransform, GlideCircleTransform, ...) extend it.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;

public abstract class d_2 extends BitmapTransformation {
    public d_2(Context context) {
        super(context);
    }
}
