/*
 * Hosts the coin shop screen. setView inflates a layout with a content container, and initData
 * puts a new CoinShopFragment into it. The other BaseActivity hooks are left empty.
 */
package com.norlavio.cheersmall.ui.coin.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.coin.fragment.CoinShopFragment;

public class CoinShopActivity extends BaseActivity {
    /**
     * Assigned by the matching binding class, not by this activity's code.
     */
    @BindView(R.id.content)
    FrameLayout mContent;

    private CoinShopFragment mCoinShopFragment;

    @Override
    public void initLabel() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        mCoinShopFragment = new CoinShopFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, and the fragment's simple class
        // name becomes its tag so it can be found again by that name.
        transaction.replace(R.id.content,mCoinShopFragment,mCoinShopFragment.getClass().getSimpleName()).commit();
    }
}
