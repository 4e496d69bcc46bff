/*
 * Hosts the Taobao order search flow in one content frame, swapping between a search form, a
 * result list and an empty-result view. It starts on the search form. changeFragment lets callers
 * move between the three states and passes found orders to the list through fragment arguments.
 * Users who are not logged in are sent to the login screen, and the activity finishes.
 */
package com.norlavio.cheersmall.ui.taobaoorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderBindResult;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderSearchEmptyFragment;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderSearchFragment;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderSearchListFragment;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索淘宝订单
 */
public class MallTaobaoOrderSearchActivity extends BaseActivity {


    @BindView(R.id.content)
    FrameLayout mContent;
    /**
     * Holds only the first search fragment, created in initData; changeFragment builds fresh
     * instances and never updates this field.
     */
    private TaobaoOrderSearchFragment taobaoOrderSearchFragment;

    /**
     * 切换fragment
     * @param position 0 表示搜索前的fragment   1表示搜索到订单显示的fragment   2表示搜索不到订单显示的fragment
     * @param data 搜索到订单显示的fragment展示的数据
     */
    public void changeFragment(int position, List<TaobaoOrderBindResult.Data.Result.Order> data) {
        // Each branch uses replace, so only one of the three fragments is in the frame at a time;
        // any position other than 0, 1 or 2 does nothing.
        if (position == 0) {
            TaobaoOrderSearchFragment taobaoOrderSearchFragment = new TaobaoOrderSearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, taobaoOrderSearchFragment, TaobaoOrderSearchFragment.class.getSimpleName())
                    .commit();
        } else if (position == 1) {
            Bundle bundle = new Bundle();
            // The cast needs the list's runtime class to be Serializable, such as ArrayList, or a
            // ClassCastException is thrown; a null list passes the cast.
            bundle.putSerializable("data", (Serializable) data);
            TaobaoOrderSearchListFragment taobaoOrderSearchListFragment = new TaobaoOrderSearchListFragment();
            taobaoOrderSearchListFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, taobaoOrderSearchListFragment, TaobaoOrderSearchListFragment.class.getSimpleName())
                    .commit();
        } else if (position == 2) {
            TaobaoOrderSearchEmptyFragment taobaoOrderSearchEmptyFragment = new TaobaoOrderSearchEmptyFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, taobaoOrderSearchEmptyFragment, TaobaoOrderSearchEmptyFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void initData() {
        taobaoOrderSearchFragment = new TaobaoOrderSearchFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, taobaoOrderSearchFragment, taobaoOrderSearchFragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);

        // Same login guard as the order list screen: open login, then close this screen.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            finish();
        }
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
