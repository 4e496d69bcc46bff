// Stand-in for the MSA device-id SDK's JLibrary (its native library can't be had): nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
