/*
 * Hosts the Taobao order list screen: one fragment fills the content frame, and an optional string
 * extra picks which tab it opens on. Users who are not logged in are sent to the login screen, and
 * this activity is finished.
 */
package com.norlavio.cheersmall.ui.taobaoorder.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderMainFragment;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

/**
 * 我的淘宝订单
 */
public class MallTaobaoOrderActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    private TaobaoOrderMainFragment taobaoOrderMainFragment;

    @Override
    public void initData() {
        taobaoOrderMainFragment = new TaobaoOrderMainFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, taobaoOrderMainFragment, taobaoOrderMainFragment.getClass().getSimpleName())
                .commit();

        // Defaults to 0, so a missing extra or any unrecognised value opens the first tab; for
        // example "waitCashback" gives 1 and "cashbacked" gives 2.
        int position = 0;
        String taobaoOrderType = getIntent().getStringExtra("taobao_order_type");
        if (taobaoOrderType != null) {
            // 淘宝订单类型(all: 所有订单,  waitCashback: 待返现订单,  cashbacked: 已返现订单)
            if ("all".equals(taobaoOrderType)) {
                position = 0;
            } else if ("waitCashback".equals(taobaoOrderType)) {
                position = 1;
            } else if ("cashbacked".equals(taobaoOrderType)) {
                position = 2;
            }
        }
        // Called after commit(), which only schedules the transaction, so the fragment gets the
        // position before its own lifecycle runs.
        taobaoOrderMainFragment.setPosition(position);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);

        // An empty Intent is passed to the login helper, and the activity finishes at once instead
        // of waiting for a login result.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            finish();
        }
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


}
