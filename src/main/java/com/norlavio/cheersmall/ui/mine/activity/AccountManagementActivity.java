/*
 * Account management screen that shows the user id and the bound mobile number and opens two
 * sub-screens. All setup happens in onCreate; the BaseActivity hooks are left empty. The mobile
 * number is read from the user-info object cached under "user_info_data", and a single click
 * handler dispatches on the id of the clicked view.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.CacheHelper;

public class AccountManagementActivity extends BaseActivity implements View.OnClickListener{

    private ImageView title_back_img;
    private FrameLayout account_management_back_layout;
    private TextView account_management_login_id;// 登录id
    private TextView account_management_login_type;// 绑定的手机号


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_management);
        // Sets the status bar to white with light-mode icons.
        Eyes.setStatusBarLightModeTwo(this, this.getResources().getColor(R.color.white_color));

        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_back_img.setOnClickListener(this);

        account_management_back_layout = (FrameLayout) findViewById(R.id.account_management_back_layout);
        account_management_back_layout.setOnClickListener(this);


        // 登录id
        account_management_login_id = (TextView) findViewById(R.id.account_management_login_id);
        // The id shown is whatever Utils.getUserId returns at creation time. It is not refreshed
        // while the screen stays open.
        account_management_login_id.setText(Utils.getUserId());

        // 绑定手机号
        account_management_login_type = (TextView) findViewById(R.id.account_management_login_type);

        // 读取缓存的用户数据
        AccountUserDataResult mAccountUserDataResult = (AccountUserDataResult) CacheHelper.getInstance().getObject("user_info_data");

        // Each level of the cached object is checked. If the cache is empty or any level is null,
        // the phone label keeps its layout text.
        if (mAccountUserDataResult != null && mAccountUserDataResult.getData() != null
                && mAccountUserDataResult.getData().getResult() != null
                && mAccountUserDataResult.getData().getResult().getUser() != null) {
            // The number is shown with a fixed "+86 " prefix, for example "+86 " followed by the
            // cached mobile string.
            account_management_login_type.setText("+86 " + mAccountUserDataResult.getData().getResult().getUser().getMobile());
        }

        // 账号与安全
        RelativeLayout account_safe_rl = (RelativeLayout) findViewById(R.id.account_safe_rl);
        account_safe_rl.setOnClickListener(this);

        // 点击 "非个性化推荐"
        findViewById(R.id.account_personalized_push_rl).setOnClickListener(this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.account_management_back_layout:// 返回
                finish();
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.account_safe_rl:// 账号与安全
                mIntent = new Intent(AccountManagementActivity.this, MallAccountLogOffWarnActivity.class);
                startActivity(mIntent);
                break;
            case R.id.account_personalized_push_rl://点击 "非个性化推荐"
                mIntent = new Intent(AccountManagementActivity.this, AccountPersonalizedPushActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
