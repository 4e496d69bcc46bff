/*
 * Delegates to FileUtil.getFilePathByUri, so schemes, nulls and failures behave the same way.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Uri 转文件路径，同 FileUtil.getFilePathByUri
 */
public class UriUtils {

    public static String getPath(Context context, Uri uri) {
        return FileUtil.getFilePathByUri(context, uri);
    }
}
