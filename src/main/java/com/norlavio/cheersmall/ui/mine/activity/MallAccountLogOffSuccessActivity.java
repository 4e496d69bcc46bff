/*
 * Final screen of account cancellation: both the confirm button and the back key log the user out
 * through Utils.logoutApp and open HomeActivity with the extra IntentType set to "shop_home". The
 * layout is set in setView, and the companion binding class routes confirm clicks to onClick.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.Utils;

public class MallAccountLogOffSuccessActivity extends BaseActivity {
    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        Eyes.setStatusBarLightModeTwo(this,getResources().getColor(R.color.white_color));
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_account_logoff_success);
    }

    @OnClick({R.id.id_confirm_bu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_confirm_bu:
                // Logs out before launching HomeActivity, so the home screen starts with the
                // session already cleared.
                Utils.logoutApp(this);
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("IntentType", "shop_home");
                startActivity(intent);
                // Finishes this screen so back navigation from home does not return to it.
                finish();
                break;            }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the logout and home launch then repeat
        // the confirm path.
        super.onBackPressed();
        Utils.logoutApp(this);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("IntentType", "shop_home");
        startActivity(intent);
    }
}
