/*
 * Image viewer that stays an ordinary ImageView until enable() switches it to matrix scaling and
 * gesture handling. The drawn matrix is the fit-center base matrix followed by the user's zoom
 * matrix. Pinch, double tap and drag change only the zoom matrix. A new drawable or view size
 * rebuilds the base and resets zoom to 1, and mScale tracks the current zoom factor.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 看大图：enable() 后图片居中完整显示，可双指缩放、双击放大/还原、放大后拖动；单击仍触发点击监听。
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f, DOUBLE_TAP_SCALE = 2.5f;

    private boolean mEnabled;
    private final Matrix mBaseMatrix = new Matrix(), mZoomMatrix = new Matrix(), mDrawMatrix = new Matrix();
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 打开缩放手势 */
    public void enable() {
        mEnabled = true;
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The target is the current scale times this step's factor; for example, at 2x a
                // step of 1.25 asks for 2.5x.
                zoom(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to fit. At fit, it zooms to 2.5x around the tap
                // point.
                zoom(mScale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging pans only while zoomed; at 1x, moves are ignored.
                if (mScale > 1f) {
                    mZoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
        updateBaseMatrix();
    }

    private void zoom(float scale, float focusX, float focusY) {
        // Clamped to [1, 4]. postScale applies the ratio to the existing zoom so the result lands
        // on the absolute target: going from 2 to a clamped 4 scales by 2 about the focus.
        // Returning to 1 resets the matrix instead, which also drops any pan.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (scale == 1f) {
            mZoomMatrix.reset();
        } else {
            mZoomMatrix.postScale(scale / mScale, scale / mScale, focusX, focusY);
        }
        mScale = scale;
        applyMatrix();
    }

    /** 图片按 fitCenter 放进视图 */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Checking mEnabled first also covers ImageView's constructor calling setImageDrawable
        // before this class's fields are set up. A zero width means the view is not laid out yet;
        // onSizeChanged retries then.
        if (!mEnabled || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mZoomMatrix.reset();
        mScale = 1f;
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event. Returning true keeps the gesture stream coming, and
        // single taps reach performClick.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
