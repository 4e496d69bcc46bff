/*
 * Draws a TextView as a filled circle with an outline, centered text and a progress arc, and steps
 * that arc by one percent per tick with a Runnable that reposts itself. start() posts the task on
 * the view's queue. Each run moves progress up (COUNT) or down (COUNT_BACK), notifies the
 * listener, redraws, and in COUNT mode shows the remaining seconds, then reposts after
 * timeMillis/100 ms. The loop ends when progress steps outside [0, 100] or once clear() has set
 * isOver. The fill color follows the view's drawable state through a ColorStateList read from the
 * CircleTextProgressbar styleable.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.net.util.LogUtil2;

public class LiveCircleTextProgressbar extends TextView {


    /**
     * OnCountdownProgressListener.
     */
    public interface OnCountdownProgressListener {
        /**
         * @param what     回调通知的what
         * @param progress 当前回调的进度，range[0, 100]
         */
        void onProgress(int what, int progress);

        /**
         * 返回当前所剩的刻
         *
         * @param count
         */
        void countDownLeave(int count);

    }

    /**
     * 描边颜色
     */
    private int outLineColor = Color.BLACK;
    /**
     * 描边宽度
     */
    private int outLineWidth = 2;

    /**
     * 内空颜色
     */
    private ColorStateList inCircleColors = ColorStateList.valueOf(0);
    /**
     * 颜色 int value.
     */
    private int circleColor;

    /**
     * 进度条颜色
     */
    private int progressLineColor = Color.BLUE;


    /**
     * 进度条宽度
     */
    private int progressLineWidth = 9;

    /**
     * 画笔.
     */
    private Paint mPaint = new Paint();

    /**
     * 圆弧绘制区域.
     */
    private RectF mArcRect = new RectF();

    /**
     * 当前进度百分比数
     */
    private int progress = 100;
    /**
     * Decides which way each tick moves progress and what resetProgress starts from; the
     * COUNT_BACK default matches the initial progress of 100.
     */
    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    private OnCountdownProgressListener mCountdownProgressListener;
    /**
     * 默认9秒.
     */
    private long timeMillis = 9000L;


    /**
     * Reused by onDraw and filled by getDrawingRect on each frame, so drawing does not allocate a
     * new Rect every time.
     */
    final Rect bounds = new Rect();
    /**
     * 回调通知的what
     */
    private int listenerWhat = 0;

    /**
     * 是否已经结束
     */
    private boolean isOver = false;

    public LiveCircleTextProgressbar(Context context) {
        this(context, null);
    }

    public LiveCircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here or in the four-argument one, so styled attributes are read
     * exactly once.
     */
    public LiveCircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LiveCircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true);
        // Only index 0 of the styleable is read; without it the fill falls back to
        // ColorStateList.valueOf(0), which is transparent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextProgressbar);
        if (a.hasValue(0))
            this.inCircleColors = a.getColorStateList(0);
        else
            this.inCircleColors = ColorStateList.valueOf(0);


        // Caches the color for the current state so validateCircleColor can tell whether a state
        // change really changed it.
        circleColor = this.inCircleColors.getColorForState(getDrawableState(), 0);
        a.recycle();
    }

    /**
     * 重置进度和模式
     */
    private void resetProgress() {
        // Called from reStart and setProgressType: COUNT begins with an empty arc at 0, COUNT_BACK
        // with a full arc at 100.
        switch (mProgressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
            default:
                break;
        }
    }

    /**
     * Clamps into [0, 100]; for example 105 becomes 100 and -1 becomes 0.
     */
    private int validateProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    private void updateTextByProgress(int progress) {
        switch (mProgressType) {
            case COUNT:
                // Subtracts the elapsed share progress/100 of timeMillis, truncates to whole
                // seconds and adds one. With 9000 ms, progress 0 gives 9 + 1 = 10, progress 50
                // gives 4500/1000 = 4.5, so 4 + 1 = 5, and progress 100 gives 1.
                int n = (int) ((timeMillis - progress / 100f * timeMillis) / 1000f) + 1;
                LogUtil2.logInfoWithTag("\u5269\u4f59\u79d2\u6570", "\u5269\u4f59\u79d2\u6570\uff1a" + n);
                //刷新显示时间
                if (mCountdownProgressListener != null) {
                    // The listener receives the same number that setText shows next.
                    mCountdownProgressListener.countDownLeave(n);
                }
                setText(String.valueOf(n));
                break;
            default:

                break;
        }
    }

    /**
     * Runnable调整进度
     */
    private Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Drops any pending copy of this task, so at most one copy stays queued even if
            // start() posted it while a delayed run was waiting.
            removeCallbacks(this);
            switch (mProgressType) {
                case COUNT:
                    progress++;
                    break;
                case COUNT_BACK:
                    progress--;
                    break;
                default:
                    break;
            }

            // Once clear() has set isOver, a run still steps progress but neither draws nor
            // reposts, which ends the loop.
            if (!isOver) {
                // Stepping past either end clamps the value and returns without reposting: in
                // COUNT_BACK, progress 0 becomes -1, is set back to 0, and no further tick is
                // queued.
                if (progress < 0 || progress > 100) {
                    progress = validateProgress(progress);
                    return;
                }

                // 通知进度条和进度百分比
                if (null != mCountdownProgressListener) {
                    // The listener gets the value after this tick's step, paired with the what
                    // given to setCountdownProgressListener.
                    mCountdownProgressListener.onProgress(listenerWhat,
                            (getProgress()));
                }
                invalidate();
                updateTextByProgress(progress);
                // A full run takes 100 ticks, so 9000 ms gives a 90 ms delay. Long division
                // truncates, so any timeMillis below 100 gives a delay of 0.
                postDelayed(this, timeMillis / 100L);
            }
        }
    };

    private void validateCircleColor() {
        // Looks up the color again for the new state and invalidates only when it differs from the
        // cached one.
        int newCircleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        if (circleColor != newCircleColor) {
            circleColor = newCircleColor;
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after super has updated the state, so getDrawableState returns the new state.
        validateCircleColor();
    }


    public void clear() {
        // stop() removes the queued tick. isOver then stays true, so a later start() or reStart()
        // steps progress once without drawing or rescheduling.
        stop();
        isOver = true;
    }

    /**
     * 获取当前进度
     *
     * @return progress
     */
    public int getProgress() {
        return progress;
    }

    public ProgressType getProgressType() {
        return mProgressType;
    }

    public long getTimeMillis() {
        return timeMillis;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        // Half of the smaller side, halved as an int before it becomes a float: a 101 x 80 rect
        // gives a radius of 40.
        float radius = (bounds.height() > bounds.width() ? bounds.width() : bounds.height()) / 2;
        // Looks up the fill color from the current state on every frame rather than reading the
        // cached circleColor.
        int color = inCircleColors.getColorForState(getDrawableState(), 0);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);

        // The fill is inset by the full outline width so it stays inside the stroke drawn next.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - outLineWidth, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth((float) (outLineWidth));
        mPaint.setColor(outLineColor);

        // The stroke is centered half its width inside the radius, so its outer edge touches the
        // radius: with width 2 and radius 40 it spans 38 to 40.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - outLineWidth / 2, mPaint);

        // 画字
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative and descent positive, so subtracting half their sum from centerY
        // moves the baseline until the glyphs are vertically centered.
        float textY = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // The text is drawn here because this onDraw never calls super.onDraw.
        canvas.drawText(getText().toString(), bounds.centerX(), textY, textPaint);

        // 画进度条
        mPaint.setColor(progressLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth((float) (progressLineWidth));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Insets the arc by half the combined outline and progress widths so its stroke stays
        // inside the bounds; the defaults 2 + 9 = 11 give an inset of 5 px per side.
        int diff = outLineWidth + progressLineWidth;
        mArcRect.set(bounds.left + diff / 2, bounds.top + diff / 2, bounds.right - diff / 2, bounds.bottom - diff / 2);
        // Starts at -90 degrees (top) and sweeps clockwise; the sweep uses integer math, so
        // progress 25 gives 90 degrees.
        canvas.drawArc(mArcRect, -90, 360 * progress / 100, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Extra space for the strokes, (2 + 9) * 4 = 44 px with the default widths.
        int padding = (outLineWidth + progressLineWidth) * 4;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The larger measured side plus padding makes the view square: measured text of 60 x 30
        // gives 104 x 104.
        int size = (width > height ? width : height) + padding;
        setMeasuredDimension(size, size);
    }

    /**
     * 重置状态(外层配合{@see OnCountdownProgressListener}可实现重复的逻辑).
     *
     * <p>Calling this method will <strong>start</strong> countdown task.</p>
     */
    public void reStart() {
        // Resets to the mode's starting value before start(); start() itself removes any tick
        // still queued.
        resetProgress();
        start();
    }

    /**
     * 设置进度监听器
     */
    public void setCountdownProgressListener(int what, OnCountdownProgressListener l) {
        // The what value is passed back in onProgress, so one listener can tell several bars
        // apart.
        listenerWhat = what;
        this.mCountdownProgressListener = l;
    }

    /**
     * @param inCircleColor The in circle color.
     */
    public void setInCircleColor(@ColorInt int inCircleColor) {

        // Replaces any state-based list, so the same fill color is used in every state.
        this.inCircleColors = ColorStateList.valueOf(inCircleColor);
        invalidate();
    }

    /**
     * @param outLineColor The outSide line color.
     */
    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    /**
     * @param outLineWidth The outSide line width.
     */
    public void setOutLineWidth(@ColorInt int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    /**
     * 设置当前进度百分数
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Clamps and redraws only; this neither starts nor stops the tick loop.
        this.progress = validateProgress(progress);
        invalidate();
    }


    /**
     * @param progressLineColor The progress color.
     */
    public void setProgressColor(@ColorInt int progressLineColor) {
        this.progressLineColor = progressLineColor;
        invalidate();
    }

    /**
     * 设置进度条宽度
     *
     * @param progressLineWidth
     */
    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    /**
     * 设置进度模式
     *
     * @param type
     * @see {@link ProgressType}
     */
    public void setProgressType(ProgressType type) {
        mProgressType = type;
        // Switching the mode also moves progress to that mode's starting value.
        resetProgress();
        invalidate();
    }

    /**
     * 总时间
     *
     * @param millis
     */
    public void setTimeMillis(long millis) {
        // Takes effect for the seconds text and for the delay of the next tick that gets
        // scheduled.
        timeMillis = millis;
        invalidate();
    }

    /**
     * 开始
     */
    public void start() {
        // Removes any queued tick first, so repeated start() calls never leave two copies running
        // at double speed.
        stop();
        // The first tick runs on the next pass of the message loop, so the first step comes
        // without the per-tick delay.
        post(progressChangeTask);
    }

    /**
     * 停止
     */
    public void stop() {
        // Removes only pending runs and leaves progress and isOver as they are, so start() carries
        // on from the current progress.
        removeCallbacks(progressChangeTask);
    }

    /**
     * COUNT counts up from 0 and writes the remaining seconds as text; COUNT_BACK counts down from
     * 100 and leaves the text unchanged.
     */
    public enum ProgressType {
        /**
         * 升模式
         */
        COUNT,
        /**
         * 降模式
         */
        COUNT_BACK
    }
}
