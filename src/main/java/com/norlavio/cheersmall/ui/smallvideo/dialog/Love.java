/*
 * A RelativeLayout that turns touches into single tap, double tap and long press callbacks on an
 * optional OnLoveListener. Every touch goes through onTouch into a GestureDetector built in
 * initView. MyGestureListener reports long presses, and MyDoubleTapListener reports taps and
 * double taps. On a double tap the view also drops a red heart at the touch point, animates it
 * rising, fading and growing, then removes it. On its first draw it adds one small heart near the
 * right edge that starts hidden, and the static helpers build the linear ObjectAnimators used for
 * the heart.
 */
package com.norlavio.cheersmall.ui.smallvideo.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norlavio.cheersmall.R;

import java.util.Random;

public class Love extends RelativeLayout implements View.OnTouchListener {
    private Context mContext;

    /**
     * dispatchDraw runs on every redraw, and adding a child triggers another one. This flag keeps
     * the side heart from being added more than once.
     */
    private boolean mSideHeartAdded;

    /**
     * These are rotation angles in degrees. One is picked at random for each double tap, so
     * successive hearts tilt differently.
     */
    float num[] = {-30, -20, 0, 20, 30};

    //自定义事件接口
    public interface OnLoveListener {
        //双击
        void onLove();

        //单击
        void signle();

        //长按
        void onLong();
    }

    //自定义事件接口变量
    private OnLoveListener mOnLoveListener = null;

    //该参数主要是检测长按、滑屏、双击等事件
    public GestureDetector mGestureDetector;

    /**
     * Every constructor ends in initView, so a Love made from code and one inflated from XML
     * behave the same.
     */
    public Love(Context context) {
        super(context);
        initView(context);
    }

    public Love(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Love(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    //初始化，主要是获取Context
    private void initView(Context context) {
        // The touch listener is set on this view itself, so its own touches reach the detector
        // through onTouch.
        mContext = context;
        //给控件添加Touch事件
        setOnTouchListener(this);
        //该类主要检测长按、滑屏
        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        //设置双击、单击的监听
        mGestureDetector.setOnDoubleTapListener(new MyDoubleTapListener());
    }

    //该类继承GestureDetector.OnGestureListener接口，主要检测长按、滑屏
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        public MyGestureListener() {
        }

        /**
         * Returning true here makes onTouch claim the down event. Otherwise the layout would not
         * receive the rest of the gesture, and taps and long presses would never be detected.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        //长按
        @Override
        public void onLongPress(MotionEvent e) {
            if (mOnLoveListener != null) {
                mOnLoveListener.onLong();
            }
        }

        @Override
        public boolean onContextClick(MotionEvent e) {
            return true;
        }
    }

    //该类继承GestureDetector.OnDoubleTapListener接口，主要检测双击
    class MyDoubleTapListener implements GestureDetector.OnDoubleTapListener {

        //双击
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.w("状态是==", "双击好好");
            if (mOnLoveListener != null) {
                mOnLoveListener.onLove();
            } else {
                Log.w("状态是==", "监听为空");
            }
            // The heart is 300 by 300 pixels. Its margins put its horizontal centre on the touch x
            // and its bottom edge on the touch y. For example, a tap at (500, 800) gives
            // leftMargin 350 and topMargin 500.
            final ImageView v = new ImageView(mContext);
            LayoutParams params = new LayoutParams(300, 300);
            params.leftMargin = (int) e.getX() - 150;
            params.topMargin = (int) e.getY() - 300;
            v.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
            v.setLayoutParams(params);
            addView(v);
            // The heart's timeline starts at 0 to 100 ms, when it shrinks from 2x to 0.9x while
            // fading in, and a zero-length rotation snaps it to the chosen angle. From 150 to 200
            // ms it settles to 1x. From 400 ms it rises 600 px over 800 ms, fades out over 300 ms
            // and grows to 3x over 700 ms, so the set ends at 1200 ms.
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet
                    .play(scale(v, "scaleX", 2, 0.9f, 100, 0))
                    .with(scale(v, "scaleY", 2, 0.9f, 100, 0))
                    .with(rotation(v, 0, 0, num[new Random().nextInt(num.length)]))
                    .with(alpha(v, 0, 1, 100, 0))
                    .with(scale(v, "scaleX", 0.9f, 1f, 50, 150))
                    .with(scale(v, "scaleY", 0.9f, 1f, 50, 150))
                    .with(translationY(v, 0, -600, 800, 400))
                    .with(alpha(v, 1, 0, 300, 400))
                    .with(scale(v, "scaleX", 1, 3, 700, 400))
                    .with(scale(v, "scaleY", 1, 3, 700, 400));
            animatorSet.start();
            // Once every animator in the set has finished, the heart is removed, so repeated
            // double taps do not pile up child views.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewInLayout(v);
                }
            });
            return false;
        }

        //双击
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        //单击
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The detector calls this only after ruling out a second tap, so a double tap never
            // also reports a single tap.
            if (mOnLoveListener != null) {
                mOnLoveListener.signle();
            } else {
                Log.w("状态是==", "监听为空");
            }
            Log.w("状态是==", "单击好好");
            return false;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The parent draws first. By the time draw runs, layout has set getWidth and getHeight.
        super.dispatchDraw(canvas);
        if (mSideHeartAdded) {
            return;
        }
        mSideHeartAdded = true;
        final ImageView v = new ImageView(mContext);
        LayoutParams params = new LayoutParams(100, 100);
        // As an example, a 1080 by 1920 layout places the 100 px heart at left 880 and top 660.
        params.leftMargin = this.getWidth() - 200;
        params.topMargin = this.getHeight() / 2 - 300;
        v.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
        v.setLayoutParams(params);
        addView(v);
        // A GONE child takes no space and receives no clicks until it is made visible.
        v.setVisibility(View.GONE);
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "这里是点击爱心的动画，待展示", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //用mGestureDetector监听屏幕的touch事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result becomes the return value; true tells the view system this listener
        // consumed the event.
        return (mGestureDetector.onTouchEvent(event));
    }

    //设置事件监听
    public void setOnLoveListener(OnLoveListener onLoveListener) {
        // Passing null is allowed, since every callback checks for it.
        this.mOnLoveListener = onLoveListener;
    }


    /**
     * pXy names the animated property, such as "scaleX". startTime is a delay in milliseconds,
     * counted from when the animator or its set starts.
     */
    public static ObjectAnimator scale(View pV, String pXy, float pFrom, float pTo, long pDuration, long startTime) {
        ObjectAnimator lFloat = ObjectAnimator.ofFloat(pV, pXy, pFrom, pTo);
        lFloat.setInterpolator(new LinearInterpolator());
        lFloat.setStartDelay(startTime);
        lFloat.setDuration(pDuration);
        return lFloat;
    }

    public static ObjectAnimator alpha(View pV, float pFrom, float pTo, long pDuration, long pStartTime) {
        ObjectAnimator lFloat = ObjectAnimator.ofFloat(pV, "alpha", pFrom, pTo);
        lFloat.setInterpolator(new LinearInterpolator());
        lFloat.setStartDelay(pStartTime);
        lFloat.setDuration(pDuration);
        return lFloat;
    }

    /**
     * With a single value in pNum, the rotation runs from the view's current rotation to that
     * value. The interpolator returns its input unchanged, which makes it linear like the other
     * helpers.
     */
    public static ObjectAnimator rotation(View pV, long pDuration, long pStartDelay, float... pNum) {
        ObjectAnimator lO = ObjectAnimator.ofFloat(pV, "rotation", pNum);
        lO.setDuration(pDuration);
        lO.setStartDelay(pStartDelay);
        lO.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return lO;
    }

    /**
     * Translation moves the view by pixels relative to its laid-out position; a negative pTo moves
     * it up.
     */
    public static ObjectAnimator translationY(View pV, float pFrom, float pTo, long pDuration, long pStartTime) {
        ObjectAnimator lFloat = ObjectAnimator.ofFloat(pV, "translationY", pFrom, pTo);
        lFloat.setInterpolator(new LinearInterpolator());
        lFloat.setStartDelay(pStartTime);
        lFloat.setDuration(pDuration);
        return lFloat;
    }


    /**
     * This is the horizontal counterpart of translationY, with the same linear timing and delay
     * handling.
     */
    public static ObjectAnimator translationX(View pV, float pFrom, float pTo, long pDuration, long pStartTime) {
        ObjectAnimator lFloat = ObjectAnimator.ofFloat(pV, "translationX", pFrom, pTo);
        lFloat.setInterpolator(new LinearInterpolator());
        lFloat.setStartDelay(pStartTime);
        lFloat.setDuration(pDuration);
        return lFloat;
    }

}
