/*
 * Draws a toggle switch on a canvas and animates it with one progress value, mAnimate. A touch
 * release flips checked, sets mAnimate to 1 and invalidates; each onDraw then lowers mAnimate by
 * 0.1 and derives from it both the scale of the grey overlay over the selected track and the
 * thumb's horizontal offset. Height follows width in onMeasure, and the listener hears of changes
 * from touches and from setPerformClickChecked.
 */
package com.norlavio.cheersmall.ui.orderdetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norlavio.cheersmall.R;

public class SwitchButton extends View {

    private int mUnSelectColor ;
    private int mSelectColor ;
    private final Paint mPaint = new Paint();
    private int mHeight ;
    /**
     * Scale of the grey overlay; onDraw asks for another frame while it is above zero.
     */
    private float mScale;
    private static final int OFFSET = 3;
    private float mAnimate = 0;
    private boolean checked = false;
    /**
     * Height as a fraction of width: a 200 px wide switch measures 130 px tall.
     */
    private static final double MBTNHEIGHT = 0.65;


    public OnCheckedChangeListener getmOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;

    public boolean isChecked() {
        return checked;
    }

    public SwitchButton(Context context) {
        this(context,null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        // Index 0 of the styleable array is taken as the selected color and index 1 as the
        // unselected one, so their order in the attribute declaration must match.
        mSelectColor = typedArray.getColor(0, Color.parseColor("#2eaa57"));
        mUnSelectColor = typedArray.getColor(1, Color.parseColor("#c1c1c1"));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mSelectColor);
        Rect rect = new Rect(0,0,getWidth(),getHeight());
        RectF rectF = new RectF(rect);
        // The radius is mHeight/2 in integer arithmetic, so a height of 65 gives 32.
        canvas.drawRoundRect(rectF, mHeight/2, mHeight/2, mPaint);
        canvas.save();

        mPaint.setColor(mUnSelectColor);
        // Counts down by 0.1 per frame and clamps at zero; after a release mAnimate is 1, becomes
        // 0.9 on the first draw and reaches 0 after about ten frames.
        mAnimate = mAnimate - 0.1f > .0f ? mAnimate - 0.1f : .0f;
        // Checked: the overlay shrinks from 0.9 toward 0 and reveals the selected color;
        // unchecked: it grows from 0.1 toward 1 and covers it again, pivoting on the thumb's
        // center at the right end.
        mScale = checked ? mAnimate : 1f - mAnimate;
        canvas.scale(mScale, mScale, getWidth() - getHeight()/2, rect.centerY());
        canvas.drawRoundRect(rectF, mHeight/2, mHeight/2, mPaint);


        mPaint.setColor(mUnSelectColor);
        Rect rect1 = new Rect(OFFSET, OFFSET, getWidth()-OFFSET, getHeight()-OFFSET);
        rectF = new RectF(rect1);
        canvas.drawRoundRect(rectF, (mHeight-8)/2, (mHeight-8)/2, mPaint);
        canvas.restore();


        // The thumb travels width minus height; for 200 by 130 that is 70 px, ending at the right
        // when checked and at the left when unchecked.
        float dx = (getWidth() - getHeight()) * (checked ? 1f - mAnimate: mAnimate);
        canvas.translate(dx, 0);
        mPaint.setColor(Color.parseColor("#e6e6e6"));
        canvas.drawCircle(getHeight()/2, getHeight()/2, getHeight()/2 - 1, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(getHeight()/2, getHeight()/2, getHeight()/2 - OFFSET, mPaint);
        if(mScale > .0f ){
            // Clearing the paint here is undone on the next frame, since the lines above set
            // style, anti-aliasing and color again every time.
            mPaint.reset();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so layout height attributes have no effect on this view.
        mHeight = (int) (width * MBTNHEIGHT);
        setMeasuredDimension(width, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            // Any release after the consumed down toggles, wherever the finger lifts, and super
            // still receives the event afterwards.
            case MotionEvent.ACTION_UP:
                mAnimate = 1.0f;
                checked = !checked;
                if(mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.OnCheckedChanged(checked);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down is what lets the view receive the later up.
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setChecked(boolean checked) {
        // Changes state only, with no listener call and no redraw, so the caller must invalidate
        // to see it; mAnimate is untouched, so no animation plays.
        this.checked = checked;
    }

    public void setPerformClickChecked(boolean checked) {
        // Unlike a touch, mAnimate is not reset, so an idle switch jumps straight to the new
        // position.
        this.checked = checked;
        if(mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(checked);
        }
        invalidate();
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean checked);
    }
}
