/*
 * Draws a ring progress indicator with a percentage in the middle, sized to the smaller side of
 * the view.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 圆环进度（0~100），中间显示百分数 */
public class CircleNumberProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCurrentProgress;

    public CircleNumberProgress(Context context) {
        this(context, null);
    }

    public CircleNumberProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public void setCurrentProgress(int progress) {
        // Clamps to 0..100; for example, 150 becomes 100 and -5 becomes 0. Then redraws.
        mCurrentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 3;
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the whole ring inside the square; at density 2 the
        // stroke is 6px and the inset is 3px.
        mOval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawOval(mOval, mPaint);
        mPaint.setColor(Color.parseColor("#FF4C3D"));
        // Starts at the top (-90 degrees) and sweeps clockwise; for example, progress 25 sweeps 90
        // degrees.
        canvas.drawArc(mOval, -90, 360f * mCurrentProgress / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(size / 4);
        // ascent is negative, so subtracting half of ascent plus descent drops the baseline enough
        // to centre the text vertically.
        canvas.drawText(mCurrentProgress + "%", size / 2, size / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
