/*
 * Sets the ratio to 0.25 in both constructors, so the base onMeasure makes the height a quarter of
 * the width; for example, a 1080px width gives 270px.
 */
package com.norlavio.cheersmall.view.aspect;

import android.content.Context;
import android.util.AttributeSet;

/** 限时购卡片底部的信息栏，高为宽的 1/4 */
public class AspectRatioPurchaseBottomRelativeLayout extends AspectRatioRelativeLayout {

    public AspectRatioPurchaseBottomRelativeLayout(Context context) {
        this(context, null);
    }

    public AspectRatioPurchaseBottomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio = 0.25f;
    }
}
