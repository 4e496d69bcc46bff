/*
 * Shows an InteractiveFragment in a content frame under a translucent status bar and filters
 * touches before they reach it. dispatchTouchEvent treats an up event within 2 px vertically of
 * its down event as a tap. It swallows that up event when it comes less than 100 ms after the
 * previous accepted tap.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.utils.StatusBarUtil;
import com.norlavio.net.util.LogUtil2;

public class InteractiveActivity extends BaseActivity {
    private InteractiveFragment mCouponFragment;
    @BindView(R.id.content)
    FrameLayout mContent;

    @Override
    public void setListener() {}

    @Override
    public void initLabel() {}

    @Override
    public void setView() {
        // Base status-bar colouring is switched off before the translucent status is applied and
        // the layout is set.
        isEnableBaseStatusBarColor = false;
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_fragment_conent_layout);
    }

    @Override
    public void initView() {}

    private long lastClickTime;

    /**
     * Returns true when under 100 ms have passed since the last accepted tap. Only accepted taps
     * move lastClickTime. For example, taps at 0, 60 and 120 ms swallow the one at 60 but accept
     * the one at 120, since it is 120 ms after 0.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 100) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private float lastY = 0;

    /**
     * 拦截快速重复的点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //在按下的时候记录坐标
                lastY = ev.getY();
                LogUtil2.logInfoWithTag(TAG, "down" + ev.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil2.logInfoWithTag(TAG, "move" + ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                //在抬起的时候比较是否更改坐标
                float moveY = Math.abs(ev.getY() - lastY);
                // Only vertical movement is measured, so a horizontal drag still counts as a tap.
                // Returning true stops this up event from being dispatched to the views.
                if (moveY <= 2) {
                    LogUtil2.logInfoWithTag(TAG, "点击");
                    if (isFastDoubleClick()) {
                        return true;
                    }
                }
                LogUtil2.logInfoWithTag(TAG, "up" + ev.getY());
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        // replace() uses the class name as the tag, so a repeat call swaps the fragment instead of
        // adding a second one.
        mCouponFragment = new InteractiveFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mCouponFragment, mCouponFragment.getClass()
                .getSimpleName()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
