/*
 * Activity that hosts a single PurchaseNewFragment under a fixed title bar. initData sets the
 * title text and places the fragment into the content container. Both back views finish the
 * activity.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.home.entity.Content;
import com.norlavio.cheersmall.ui.home.fragment.PurchaseNewFragment;

public class LimitBuyActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_title_conent_layout);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    /**
     * Builds the same "purchase" Content that the interactive tab screen uses, so this page shows
     * the same flash-sale fragment on its own.
     */
    @Override
    public void initData() {
        Content content = new Content();
        content.setId("purchase");
        content.setName("限时购");
        mTitle.setText("限时购");
        PurchaseNewFragment purchaseNewFragment = PurchaseNewFragment.getInstance(1,content);
        // replace removes any fragment already in R.id.content. The class simple name is used as
        // the tag for later lookup by name.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, purchaseNewFragment,
                purchaseNewFragment.getClass().getSimpleName()).commit();
    }

    @Override
    public void setListener() {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both the back image and the back layout simply finish this activity.
     */
    @OnClick({R.id.title_back_img, R.id.back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
