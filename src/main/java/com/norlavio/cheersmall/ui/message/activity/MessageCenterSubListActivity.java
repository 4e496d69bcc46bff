/*
 * Hosts the list behind a single message-center entry by putting a MessageCenterSubListFragment
 * into a one-container layout. setView checks the login state first and, if the user is not logged
 * in, opens the login screen and finishes this activity. initData then creates and commits the
 * fragment.
 */
package com.norlavio.cheersmall.ui.message.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.message.fragment.MessageCenterSubListFragment;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

/**
 * 消息中心 对应item对应的list
 */

public class MessageCenterSubListActivity extends BaseActivity {

    /**
     * The FrameLayout ButterKnife injects; the sub-list fragment is placed inside it.
     */
    @BindView(R.id.content)
    FrameLayout mContent;
    private MessageCenterSubListFragment subListFragment;


    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        // finish() only marks the activity for closing, so execution carries on past it in this
        // method.
        if(!Utils.isLogined(this)){
            LoginUtils.getInstance().startLoginActivity(this ,new Intent());
            MessageCenterSubListActivity.this.finish();
        }
    }

    @Override
    public void initData() {
        // A failure while building or committing the fragment is just printed, and the screen
        // stays empty.
        try {
            subListFragment = new MessageCenterSubListFragment();
            // replace() swaps out whatever fragment the container holds. The simple class name
            // serves as its tag, and commit() applies the change later rather than at once.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, subListFragment, subListFragment.getClass().getSimpleName()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * These overrides just delegate to super.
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
