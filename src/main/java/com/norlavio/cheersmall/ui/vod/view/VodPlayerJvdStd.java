/*
 * Thin subclass of VodJzvdStd that only forwards the plain constructor and the (Context,
 * AttributeSet) constructor used by XML inflation.
 */
package com.norlavio.cheersmall.ui.vod.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.VodJzvdStd;

public class VodPlayerJvdStd extends VodJzvdStd {

    public VodPlayerJvdStd(Context context) {
        super(context);
    }

    public VodPlayerJvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
