/*
 * Settings host that sets a layout holding a content container and, in initData, places a new
 * MallSettingFragment there, tagged with its simple class name.
 */
package com.norlavio.cheersmall.ui.setting.activity;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.setting.fragment.MallSettingFragment;

/**
 * 设置：页面内容全在 MallSettingFragment，退出登录时由它设置结果码并关闭本页
 */
public class MallSettingActivity extends BaseActivity {

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        MallSettingFragment settingFragment = new MallSettingFragment();
        // replace removes whatever fragment already sits in R.id.content, so a repeated initData
        // leaves one settings fragment rather than two stacked.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, settingFragment, settingFragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void setListener() {

    }
}
