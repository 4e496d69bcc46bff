/*
 * Forces the height to the width times mRatio on every measure pass, whatever height the parent
 * offers; with the default 0.32, a 750px width gives 240px.
 */
package com.norlavio.cheersmall.view.aspect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 高度按宽度的固定比例（高/宽）决定的 RelativeLayout；默认是横幅比例 0.32（750×240）。
 */
public class AspectRatioRelativeLayout extends RelativeLayout {
    /**
     * Subclasses overwrite this in their constructors, and onMeasure reads it on every pass.
     */
    protected float mRatio = 0.32f;

    public AspectRatioRelativeLayout(Context context) {
        super(context);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced with an EXACTLY spec, so any height set in XML is ignored,
        // and the cast truncates: 1080 × 0.32 = 345.6 becomes 345.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
