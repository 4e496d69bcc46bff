/*
 * ImageView that clips its drawing to a rounded rectangle, resized to the view's current width and
 * height on every draw.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按 20 像素的圆角裁剪后再画图片。
 */
public class RoundImageView extends ImageView {
    /**
     * Measured in pixels, not scaled by screen density.
     */
    private static final float RADIUS = 20;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // Reset so the path holds only this frame's rectangle and no shapes from earlier draws.
        clipPath.reset();
        clipPath.addRoundRect(rect, RADIUS, RADIUS, Path.Direction.CW);
        // save and restore keep the clip limited to the image drawing that happens between them.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
