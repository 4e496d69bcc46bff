/*
 * Shows a list of orders that another screen has already fetched; no network request is made here.
 * loadData reads the serializable list stored under "data" in the fragment arguments, builds a new
 * adapter over it and writes the order count into the header text. Pull-to-refresh repeats that
 * same read from the arguments. Load-more and retry only end the refresh animation and show
 * content. The back layout asks a hosting MallTaobaoOrderSearchActivity to switch to fragment 0.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;
import com.norlavio.cheersmall.ui.taobaoorder.adapter.TaobaoOrderSearchListAdapter;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderBindResult;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝订单—搜索结果订单列表
 */
public class TaobaoOrderSearchListFragment extends BaseFragment implements StateView.OnRetryClickListener {


    @BindView(R.id.taobao_order_content_rv)
    RecyclerView taobaoOrderContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    @BindView(R.id.taobao_order_search_count)
    TextView taobao_order_search_count;

    /**
     * Starts as the list passed in the arguments under "data". It is reloaded from the arguments on
     * pull-to-refresh.
     */
    private List<TaobaoOrderBindResult.Data.Result.Order> taobaoOrderInfos;
    private TaobaoOrderSearchListAdapter taobaoOrderSearchListAdapter;


    @Override
    public void initBefore() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_taobao_order_search_list_layout;
    }

    @Override
    protected void initListener() {
        // Loading more goes through reSetRequest, which only ends the refresh animation. A
        // pull-to-refresh reloads the held orders through loadData.
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                reSetRequest();
            }

            @Override
            public void onRefreshing() {
                loadData();
            }
        });
    }


    @Override
    public void initView() {

    }

    @Override
    public void initdata() {
        // Gives the list a non-null value before loadData, which replaces it when the arguments
        // hold one.
        taobaoOrderInfos = new ArrayList<TaobaoOrderBindResult.Data.Result.Order>();
    }

    @Override
    protected void loadData() {

        mStateView.showLoading();
        mStateView.setOnRetryClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or a missing "data" entry keeps whatever list is already held.
            if (bundle.getSerializable("data") != null){
                taobaoOrderInfos = (List<TaobaoOrderBindResult.Data.Result.Order>) bundle.getSerializable("data");
            }
        }

        // Ensures the adapter and the count text never receive null.
        if (taobaoOrderInfos == null) {
            taobaoOrderInfos = new ArrayList<TaobaoOrderBindResult.Data.Result.Order>();
        }

        // A new adapter is built and set on every load, so a refresh rebinds the RecyclerView
        // instead of updating the old adapter.
        taobaoOrderSearchListAdapter = new TaobaoOrderSearchListAdapter(mActivity, taobaoOrderInfos);

        taobaoOrderContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        taobaoOrderContentRv.setAdapter(taobaoOrderSearchListAdapter);

        showData();

    }

    /**
     * Needs loadData to have set the list and the adapter first. With 2 orders, the header reads
     * 共找到2条订单记录 (2 order records found). refreshComplete then stops any pull-to-refresh spinner.
     */
    private void showData() {
        taobao_order_search_count.setText("共找到" + taobaoOrderInfos.size() + "条订单记录");
        mStateView.showContent();
        taobaoOrderSearchListAdapter.notifyDataSetChanged();
        mSmoothRefreshLayout.refreshComplete();
    }

    @OnClick({R.id.taobao_order_back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taobao_order_back_layout:
                // Only a MallTaobaoOrderSearchActivity host is switched, and a null list is passed
                // with fragment 0.
                if (getActivity() instanceof MallTaobaoOrderSearchActivity) {
                    ((MallTaobaoOrderSearchActivity) getActivity()).changeFragment(0,null);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRetryClick() {
        reSetRequest();
    }

    /**
     * Sends no request; it only leaves the loading or retry state and stops any refresh animation.
     */
    public void reSetRequest() {
        mStateView.showContent();
        mSmoothRefreshLayout.refreshComplete();
    }
}
