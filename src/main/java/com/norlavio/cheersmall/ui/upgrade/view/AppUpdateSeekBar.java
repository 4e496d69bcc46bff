/*
 * A SeekBar whose onTouchEvent always returns false without calling the parent, so touches are
 * never consumed and the user cannot drag it. Only code can change its progress.
 */
package com.norlavio.cheersmall.ui.upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class AppUpdateSeekBar extends SeekBar {

    public AppUpdateSeekBar(Context context) {
        super(context);
    }

    public AppUpdateSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppUpdateSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
