/*
 * Hosts the message center by setting a layout with a single FrameLayout and placing a
 * MessageCenterFragment into it. setView sends a user who is not logged in to the login screen and
 * finishes the activity. initData then creates and commits the fragment.
 */
package com.norlavio.cheersmall.ui.message.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.message.fragment.MessageCenterFragment;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {

    /**
     * Injected by ButterKnife; it is the container the fragment is placed into.
     */
    @BindView(R.id.content)
    FrameLayout mContent;
    private MessageCenterFragment messageCenterFragment;


    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        // finish() does not return early, so the rest of this method still runs after the login
        // screen is started.
        if(!Utils.isLogined(this)){
            LoginUtils.getInstance().startLoginActivity(this ,new Intent());
            MessageCenterActivity.this.finish();
        }
    }

    @Override
    public void initData() {
        // Any exception from creating or committing the fragment is only printed, which leaves the
        // container empty.
        try {
            messageCenterFragment = new MessageCenterFragment();
            // replace() removes any fragment already in the container. Tagging the fragment with
            // its simple class name lets findFragmentByTag locate it. commit() only schedules the
            // change.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, messageCenterFragment, messageCenterFragment.getClass().getSimpleName()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * These lifecycle overrides call super and add no behaviour of their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
