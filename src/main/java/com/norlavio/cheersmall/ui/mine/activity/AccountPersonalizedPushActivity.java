/*
 * Lets the user switch personalized recommendations on or off. The choice is stored as the boolean
 * "personalized_push" in AppFlagStore, with a default of true. initData shows the stored value on
 * the switch and loads a fixed page into the WebView. Tapping the row flips the stored value and
 * the switch, and the switch's own listener also writes its state under the same key.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.orderdetail.view.SwitchButton;
import com.norlavio.net.util.DataCache.AppFlagStore;

//非个性化推荐
public class AccountPersonalizedPushActivity extends BaseActivity {


    @BindView(R.id.activity_account_personalized_push_btn)
    SwitchButton switchButton;
    @BindView(R.id.activity_account_personalized_push_webView)
    WebView webView;


    @OnClick({R.id.activity_account_personalized_push_back_layout, R.id.activity_account_personalized_push_btn_layout})
    public void onClick(View view) {
        switch (view.getId()){
            // The row tap decides from the stored flag rather than from the switch. With the
            // default of true, the first tap turns recommendations off.
            case R.id.activity_account_personalized_push_btn_layout:
                if(AppFlagStore.getInstance().getBoolean("personalized_push",true)){
                    switchButton.setChecked(false);
                    AppFlagStore.getInstance().putBoolean("personalized_push",false);
                }else {
                    switchButton.setChecked(true);
                    AppFlagStore.getInstance().putBoolean("personalized_push",true);
                }

                break;
            case R.id.activity_account_personalized_push_back_layout:
                finish();
                break;

        }
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_account_personalized_push);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setListener() {

        // Writes the flag whenever the switch reports a change, so row taps and direct switch
        // changes both end in the same stored value.
        switchButton.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                    AppFlagStore.getInstance().putBoolean("personalized_push",isChecked);
            }
        });
    }

    @Override
    public void initData() {
        // Reading with a default of true means recommendations count as enabled until the user
        // turns them off.
        boolean status = AppFlagStore.getInstance().getBoolean("personalized_push",true);
        switchButton.setChecked(status);
        webView.loadUrl("https://www.shop.example/protocol_recommend.html");
    }

    @Override
    public void initView() {
    }
}
