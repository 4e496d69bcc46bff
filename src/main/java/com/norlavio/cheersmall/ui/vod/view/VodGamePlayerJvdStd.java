/*
 * Thin subclass of GameVodJzvdStd that only forwards both constructors; the (Context,
 * AttributeSet) one is what XML inflation calls.
 */
package com.norlavio.cheersmall.ui.vod.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.GameVodJzvdStd;

public class VodGamePlayerJvdStd extends GameVodJzvdStd {

    public VodGamePlayerJvdStd(Context context) {
        super(context);
    }

    public VodGamePlayerJvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
