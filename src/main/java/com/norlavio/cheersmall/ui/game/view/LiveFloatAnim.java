/*
 * Plays bursts of image animations on a DivergeView, using a Handler as the timer. The constructor
 * loads nine bitmaps. Once the view has run its pending work, it sets the end point at the view's
 * top center and installs a provider that maps the index passed to startDiverges to a bitmap in
 * that list. startLiveAnim queues the first message, and each handled message starts the next
 * diverge and queues another after time ms until the running index reaches a multiple of six.
 * destoryView cancels pending messages and releases the list.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;

import com.norlavio.cheersmall.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LiveFloatAnim {
    private DivergeView mDivergeView;
    private Context context;
    private int time = 100;
    private LiveFloatAnimTimer decountTimer = new LiveFloatAnimTimer(this);

    private int WHAT_RESULT_GAME_HINT = 2073;
    private int mIndex = 0;
    private ArrayList<Bitmap> mList;


    public LiveFloatAnim(Context context, DivergeView mDivergeView) {
        this.mDivergeView = mDivergeView;
        this.context = context;
        // Deferred to the view's message queue so the measured width is read after the view has
        // been laid out, not during construction.
        this.mDivergeView.post(new Runnable() {
            @Override
            public void run() {
                // The end point is at x = half the measured width and y = 0, the top center of the
                // view.
                LiveFloatAnim.this.mDivergeView.setEndPoint(new PointF(LiveFloatAnim.this.mDivergeView.getMeasuredWidth()
                        / 2, 0));
                LiveFloatAnim.this.mDivergeView.setDivergeViewProvider(new Provider());
            }
        });
        initData();
    }

    private void initData() {
        mList = new ArrayList<>();
        // The list order decides which bitmap each diverge index gets. The cast requires each of
        // these resources to be a BitmapDrawable.
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_001, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_002, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_003, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_004, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_005, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_006, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_007, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_008, null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.mall_crop_price_009, null)).getBitmap());
    }

    //开启下一个效果
    private void startNextAnim() {
        // Wraps at 9, the number of bitmaps loaded, so the provider's get never goes past the end
        // of the list.
        if (mIndex == 9) {
            mIndex = 0;
        }
        mDivergeView.startDiverges(mIndex);
        mIndex++;
        // The chain stops when the incremented index is a multiple of six. From 0 it plays 0 to 5.
        // The next start plays 6, 7, 8, wraps, then plays 0 to 5, nine animations in all.
        if (mIndex % 6 != 0) {
            if (decountTimer != null) {
                decountTimer.sendEmptyMessageDelayed(WHAT_RESULT_GAME_HINT, time);
            }
        }

    }


    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(final Object o) {
            // Returns null once destoryView has cleared the list.
            return null == mList ? null : mList.get((Integer) o);
        }
    }

    /**
     * 倒计时的Handler
     */
    private static class LiveFloatAnimTimer extends Handler {
        /**
         * A weak reference, so queued messages do not keep the animator alive.
         */
        private WeakReference<LiveFloatAnim> liveAnswerViewWeakReference;

        public LiveFloatAnimTimer(LiveFloatAnim layout) {
            liveAnswerViewWeakReference = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            LiveFloatAnim layout = liveAnswerViewWeakReference.get();
            if (layout != null) {
                // Any message starts the next step; msg.what is not checked.
                layout.startNextAnim();
            }
        }
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void destoryView() {
        if (decountTimer != null) {
            decountTimer.removeMessages(WHAT_RESULT_GAME_HINT);
            decountTimer.removeCallbacksAndMessages(null);
            // With the handler null, startLiveAnim and startNextAnim stop scheduling, so a
            // destroyed instance cannot restart.
            decountTimer = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }


    public void startLiveAnim() {
        if (decountTimer != null) {
            // The first animation starts after time ms, which is 100 unless setTime changed it.
            decountTimer.sendEmptyMessageDelayed(WHAT_RESULT_GAME_HINT, time);
        }
    }
}
