/*
 * About screen that fills one text view with the app name and version, and gives the page a back
 * control that closes it.
 */
package com.norlavio.cheersmall.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.Utils;

/**
 * 关于：应用名与版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void setView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        Eyes.setStatusBarLightModeTwo(this, getResources().getColor(R.color.white_color));
        // Relies on setView having run first: without activity_about in place, findViewById
        // returns null and setText fails.
        TextView versionTv = (TextView) findViewById(R.id.about_version_tv);
        // The text is the app name, then " V" with a leading space, then the version name with
        // nothing between the V and it.
        versionTv.setText(Utils.getAppName(this) + " V" + Utils.getVersionName(this));
        findViewById(R.id.about_title_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }
}
