// Stand-in for Glide 3's CenterCrop under its shrunk name: Glide 3.7.0's own.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;

public class e_2 extends CenterCrop {
    public e_2(Context context) {
        super(context);
    }
}
