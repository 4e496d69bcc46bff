/*
 * Shows the saved delivery addresses by placing a DeliveryAddressFragment into the content
 * FrameLayout. It also reports an analytics event whenever the screen closes. initData creates the
 * fragment and swaps it in, tagged with its class name.
 */
package com.norlavio.cheersmall.ui.address.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.address.fragment.DeliveryAddressFragment;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

public class MallDeliveryAddressActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    private DeliveryAddressFragment mDeliveryAddressFragment;

    @Override
    public void finish() {
        // This runs on every call to finish, not only from the back button, and always before
        // super.finish.
        Utils.reqesutReportAgent(this,MobclickAgentReportConstent.MYADDRESS_CLICK_HISTORYBACK_BUTTON,"");
        super.finish();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_delivery_address_layout);
    }

    @Override
    public void initData() {
        // Each initData call creates a new fragment, and replace removes any fragment already in
        // the container.
        mDeliveryAddressFragment = new DeliveryAddressFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mDeliveryAddressFragment, mDeliveryAddressFragment.getClass().getSimpleName()).commit();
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
