/*
 * Hosts the feedback form. setView inflates a layout holding a content frame, and initData puts a
 * FeedbackFragment into that frame, tagged with the fragment's simple class name. Users who are
 * not logged in are sent to the login screen, and this activity finishes instead.
 */
package com.norlavio.cheersmall.ui.feedback.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.feedback.fragment.FeedbackFragment;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.content)
    FrameLayout mContent;

    private FeedbackFragment mFeedbackFragment;

    @Override
    public void initData() {

        mFeedbackFragment = new FeedbackFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in the frame is removed before the new
        // one is shown.
        transaction.replace(R.id.content, mFeedbackFragment, mFeedbackFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            this.finish();
        }

    }
}
