/*
 * Shows a category screen: a RecyclerView list of categories beside a CategoryContentFragment that
 * displays the selected one. initData attaches the fragment, ties the adapter to the shared
 * categoryItems list, and requests categories with level 1. On success the list is refilled and
 * its first entry is pushed to the fragment. Tapping a row marks it selected and pushes that entry
 * instead. Loading, failure and retry are shown through mStateView, whose retry button empties the
 * list and requests again.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.search.adapter.CategoryItemAdapter;
import com.norlavio.cheersmall.ui.search.entity.CategoryBean;
import com.norlavio.cheersmall.ui.search.entity.CategoryResultData;
import com.norlavio.cheersmall.ui.search.fragment.CategoryContentFragment;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdCategoryActivity extends BaseActivity implements StateView.OnRetryClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Changed in place with clear and addAll and never reassigned; the same instance is handed to
     * the adapter and indexed by the click handler.
     */
    private List<CategoryBean> categoryItems = new ArrayList<>();
    private CategoryItemAdapter categoryItemAdapter;
    private CategoryContentFragment mCategoryContentFragment;

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }

    private void requestCategoryInfo() {
        // Loading is shown first; the success callback switches to content, and the failure
        // callback switches to server error or retry.
        mStateView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("level", "1");
        RequestBuilder<CategoryResultData> requestBuilder = ParamsApi.getCategoryListData(params);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<CategoryResultData>() {
                @Override
                public void onRequestSuccess(CategoryResultData categoryResultData, String s) {
                    if (categoryResultData != null) {
                        if (categoryResultData.isSuccess()) {
                            CategoryResultData.ResultBean resultBean = categoryResultData.getData();
                            if (resultBean != null) {
                                List<CategoryBean> listCategory = resultBean.getResult();
                                // An empty or missing result keeps the previous items; only a
                                // non-empty list replaces them, and its element 0 goes to the
                                // fragment as the default selection. E.g. three returned
                                // categories give three rows, with the fragment showing the first.
                                if (categoryItems != null && listCategory != null && listCategory.size() > 0) {
                                    categoryItems.clear();
                                    categoryItems.addAll(listCategory);
                                    CategoryBean categoryBean = categoryItems.get(0);
                                    mCategoryContentFragment.updateCategorySelected(categoryBean);
                                }
                            }
                        }
                        // Runs for any non-null response, even when isSuccess is false, so the
                        // rows are redrawn from categoryItems.
                        if (categoryItemAdapter != null) {
                            categoryItemAdapter.notifyDataSetChanged();
                        }
                    }
                    mStateView.showContent();
                }

                @Override
                public void onRequestFailure(String errCode, String errMsg) {
                    // With a network connection the failure is shown as a server error plus a
                    // toast; without one the retry view is shown.
                    if (NetUtils.isNetworkConnected()) {
                        mStateView.showServerError();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    } else {
                        mStateView.showRetry();
                    }
                }

            });
        }
    }

    @Override
    public void initData() {
        // Created before the request is sent because both onRequestSuccess and the row click
        // handler call updateCategorySelected on it.
        mCategoryContentFragment = new CategoryContentFragment();
        getSupportFragmentManager().beginTransaction().
                replace(R.id.category_content,
                        mCategoryContentFragment,
                        mCategoryContentFragment.getClass().getSimpleName())
                .commit();

        categoryItemAdapter = new CategoryItemAdapter(this, categoryItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(categoryItemAdapter);
        categoryItemAdapter.setCategoryItemClickListener(new CategoryItemAdapter.CategoryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The whole list is redrawn so the previously selected row loses its highlight
                // too; position indexes categoryItems directly.
                categoryItemAdapter.setSelectedPosition(position);
                categoryItemAdapter.notifyDataSetChanged();
                CategoryBean categoryBean = categoryItems.get(position);
                mCategoryContentFragment.updateCategorySelected(categoryBean);
            }
        });
        requestCategoryInfo();
    }

    @Override
    public void setListener() {
        // Retry taps on the state view arrive in onRetryClick.
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_category_layout);
    }

    @OnClick(R.id.search_back_layout)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_layout:
                finish();
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRetryClick() {
        // Empties the list, then reloads through the same path as the first load.
        if (categoryItems != null) {
            categoryItems.clear();
        }
        requestCategoryInfo();
    }
}
