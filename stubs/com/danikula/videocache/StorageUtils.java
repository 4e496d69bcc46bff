// Stand-in for videocache's StorageUtils (not served by any registry): the folder that cached
// videos go in.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static File getIndividualCacheDirectory(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }
}
