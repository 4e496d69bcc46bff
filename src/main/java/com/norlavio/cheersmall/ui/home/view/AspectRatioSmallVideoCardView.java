/*
 * A CardView whose measured height is forced to width divided by ratio, so with 1.0 it is always
 * square. For example, a 360px width gives a 360px height.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AspectRatioSmallVideoCardView extends CardView {
    private float ratio=1.0f;
    public AspectRatioSmallVideoCardView(Context context) {
        this(context,null);
    }

    public AspectRatioSmallVideoCardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AspectRatioSmallVideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the normal CardView measure. The computed height is also written
        // into the layout params, so the view needs non-null layout params when measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int height = (int) (getMeasuredWidth() / ratio);
            setMeasuredDimension(getMeasuredWidth(), height);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height=height;
            setLayoutParams(layoutParams);
        }
    }
}
