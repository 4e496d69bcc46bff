/*
 * Shows a settings screen with one switch whose state lives in the static isCheck field, plus a
 * back icon that closes the screen. setView inflates the layout, initView looks up both views and
 * shows the stored state, and setListener writes each toggle back to isCheck.
 */
package com.norlavio.cheersmall.ui.display.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.orderdetail.view.SwitchButton;

/**
 * 显示设置 <>
 */
public class DisplaySettingActivity extends BaseActivity {
    SwitchButton sb_push;
    ImageView iv_back;

    @Override
    public void initData() {
    }

    /**
     * Static, so every instance reads the same value while the process lives. It starts as true
     * and changes only when the switch is toggled.
     */
    public static boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        // These lookups rely on setView having set the layout first; without it findViewById
        // returns null and setChecked would throw.
        sb_push = (SwitchButton) findViewById(R.id.sb_push);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        sb_push.setChecked(isCheck);
    }

    @Override
    public void setListener() {
        sb_push.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean check) {
                isCheck = check;
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_display_setting);
    }

}
