/*
 * Hosts MyOrderFragment in the content frame. The user must be logged in, or is sent to login and
 * the activity finishes. Activity results are passed on to the fragment. dispatchTouchEvent turns
 * a second tap within 100 ms into a cancel, so the repeated tap does not click.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.content)
    FrameLayout mContent;
    /**
     * Created in initData and null before it, which is why onActivityResult checks it.
     */
    private MyOrderFragment mCouponFragment;

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            finish();
        }

    }
    /**
     * Y of the most recent ACTION_DOWN, compared on ACTION_UP.
     */
    private float lastY=0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            lastY= ev.getY();
            LogUtil2.logInfoWithTag(TAG,"down"+ev.getY());
        }else if(ev.getAction() == MotionEvent.ACTION_MOVE){
            LogUtil2.logInfoWithTag(TAG,"move"+ev.getY());
        }else if(ev.getAction() == MotionEvent.ACTION_UP){
            // An up within 2 px of the down counts as a tap. A tap under 100 ms after the last
            // accepted one is delivered as a cancel.
            if((Math.abs(ev.getY()-lastY))<=2){
                LogUtil2.logInfoWithTag(TAG,"点击");
                boolean isFastMode=isFastDoubleClick();
                if(isFastMode){
                    // Passing the rewritten cancel on lets views that got the DOWN end their
                    // gesture without firing a click. Returning true then marks the event as
                    // handled.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    return true;
                }
            }
            LogUtil2.logInfoWithTag(TAG,"up"+ev.getY());

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initLabel() {
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mCouponFragment = new MyOrderFragment();
        // The tag is the class's simple name, so the fragment can be found again by that tag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, mCouponFragment, mCouponFragment.getClass().getSimpleName())
                .commit();
        Utils.checkNps(this, "firstOrder");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that reaches the activity is also passed to the fragment once the fragment
        // exists.
        if (mCouponFragment != null) {
            mCouponFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void setListener() {

    }

    private long  lastClickTime;

    /**
     * Returns true when the last accepted tap was under 100 ms ago, and only accepted taps update
     * lastClickTime. With taps at 0, 60 and 110 ms, the one at 60 is rejected and the one at 110
     * is accepted.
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
}
