/*
 * Lets ImageView measure as usual, then overrides the height to two thirds of the measured width,
 * whatever the height spec says.
 */
package com.norlavio.cheersmall.view.aspect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 文章配图：高为宽的 2/3 */
public class AspectRatioDivImageView extends ImageView {
    private static final float RATIO = 2f / 3f;

    public AspectRatioDivImageView(Context context) {
        super(context);
    }

    public AspectRatioDivImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a width of 300 gives a height of 200.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * RATIO));
    }
}
