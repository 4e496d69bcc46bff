// Stand-in for videocache's StorageUtils under its shrunk name (not served by any registry):
// b(context) is the folder that cached videos go in.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class r {
    public static File b(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }
}
