/*
 * Hosts MyOrderAndTaoBaoFragment in the content frame of a screen that needs a logged-in user.
 * setView sets the layout and, when no login is recorded, starts the login screen and finishes
 * this activity. initData puts a new fragment into R.id.content by replace, tagged with its simple
 * class name.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

public class MyOrderAndTaoBaoActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    private MyOrderAndTaoBaoFragment mCouponFragment;


    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        mCouponFragment = new MyOrderAndTaoBaoFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in R.id.content, so the frame never holds two
        // copies.
        transaction.replace(R.id.content, mCouponFragment, mCouponFragment.getClass().getSimpleName())
                .commit();

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        // finish does not stop this method from running; the layout is already set and the
        // activity closes only after control returns.
        if (!Utils.isLogined(MyOrderAndTaoBaoActivity.this)) {
            Intent intent = new Intent();
            LoginUtils.getInstance().startLoginActivity(this, intent);
            this.finish();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
    }

}
