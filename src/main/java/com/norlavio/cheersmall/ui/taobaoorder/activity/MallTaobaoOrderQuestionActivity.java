/*
 * Shows the common-questions screen by inflating a fixed layout; it loads no data and wires no
 * listeners.
 */
package com.norlavio.cheersmall.ui.taobaoorder.activity;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;

/**
 * 常见问题
 */
public class MallTaobaoOrderQuestionActivity extends BaseActivity {


    @Override
    public void setView() {
        setContentView(R.layout.activity_taobao_order_question);
    }

    @Override
    public void initData() {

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
