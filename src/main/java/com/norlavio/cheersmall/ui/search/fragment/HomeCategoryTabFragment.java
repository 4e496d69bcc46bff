/*
 * Shows a list of top-level categories and, in a child CategoryContentFragment, the content of the
 * selected one. initdata installs the child fragment, wires the adapter's click listener and
 * starts requestCategoryInfo. A successful response refills categoryItems, selects index 0 in the
 * child and runs checkAd. While position is 0, checkAd requests an ad list, keeps a result that
 * holds ads in the static shopAdResult, and asks the child to show them. The position field is
 * shared by click handling and the asynchronous ad callback, and mStateView moves between loading,
 * content, retry and server-error views.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.search.adapter.CategoryItemAdapter;
import com.norlavio.cheersmall.ui.search.entity.CategoryBean;
import com.norlavio.cheersmall.ui.search.entity.CategoryResultData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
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

/**
 * 搜索分类内容
 */
public class HomeCategoryTabFragment extends BaseFragment implements StateView.OnRetryClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Built in initdata around categoryItems. Its click listener is the only path by which the
     * user changes the selected category.
     */
    private CategoryItemAdapter categoryItemAdapter;
    /**
     * This same list object is given to the adapter and is only cleared and refilled afterwards,
     * never reassigned.
     */
    private List<CategoryBean> categoryItems = new ArrayList<>();

    private CategoryContentFragment mCategoryContentFragment;
    /**
     * Static, so every instance shares it and it outlives this fragment. It is written only when a
     * response carries a single ad or a non-empty slide list, so a response without ads keeps the
     * earlier value.
     */
    public static ShopAdResult shopAdResult;
    /**
     * Index of the selected category. checkAd requests ads only while this is 0.
     */
    int position = 0;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.home_category_fragment_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        // A retry tap on the state view calls onRetryClick, which reloads the categories.
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {
        mCategoryContentFragment = new CategoryContentFragment();
        // The child is created and attached before requestCategoryInfo runs, so the success
        // callback can call setPosition and updateCategorySelected on it without a null check.
        getChildFragmentManager().beginTransaction().replace(R.id.category_content, mCategoryContentFragment, mCategoryContentFragment.getClass().getSimpleName()).commit();

        categoryItemAdapter = new CategoryItemAdapter(mActivity, categoryItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(categoryItemAdapter);
        categoryItemAdapter.setCategoryItemClickListener(new CategoryItemAdapter.CategoryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // checkAd reads the field position, so it is assigned before the ad check.
                HomeCategoryTabFragment.this.position = position;
                // Ads belong only to the first category, so each click on index 0 requests them
                // again.
                if (position == 0) {
                    checkAd();
                }
                categoryItemAdapter.setSelectedPosition(position);
                categoryItemAdapter.notifyDataSetChanged();

                // The adapter supplies the index, which is assumed to fall within categoryItems.
                CategoryBean bean = categoryItems.get(position);
                mCategoryContentFragment.setPosition(position);
                mCategoryContentFragment.updateCategorySelected(bean);
                HomeCategoryTabFragment.this.position = position;

            }
        });
        requestCategoryInfo();
    }

    @Override
    public void onRetryClick() {
        // The adapter is not notified here; on success the list is refilled and the adapter is
        // notified then.
        if (categoryItems != null) {
            categoryItems.clear();
        }
        requestCategoryInfo();
    }

    private void requestCategoryInfo() {
        // The loading view stays up until a callback replaces it.
        mStateView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("level", "1");

        RequestBuilder<CategoryResultData> categoryListData = ParamsApi.getCategoryListData(map);
        // When getCategoryListData returns null, no request is sent and the loading view remains.
        if(categoryListData != null) {
            categoryListData.execute(new ResponseCallback<CategoryResultData>() {
                @Override
                public void onRequestSuccess(CategoryResultData categoryResult, String s) {
                    if (categoryResult != null) {
                        if (categoryResult.isSuccess()) {
                            CategoryResultData.ResultBean result1 = categoryResult.getData();
                            if (result1 != null) {
                                List<CategoryBean> result = result1.getResult();
                                // A missing or empty result keeps the previous list, and content
                                // is still shown below.
                                if (categoryItems != null && result != null && result.size() > 0) {
                                    categoryItems.clear();
                                    categoryItems.addAll(result);
                                    // On first load position is still 0, so ads are requested
                                    // along with selecting the first category.
                                    checkAd();
                                    CategoryBean bean = categoryItems.get(0);

                                    mCategoryContentFragment.setPosition(0);
                                    mCategoryContentFragment.updateCategorySelected(bean);
                                }
                            }
                        }
                        if (categoryItemAdapter != null) {
                            categoryItemAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reached for any response that did not fail, including a null or unsuccessful
                    // one.
                    mStateView.showContent();
                }

                @Override
                public void onRequestFailure(String s, String s1) {
                    // With no connection a retry view is offered. Otherwise the server-error view
                    // and a toast are shown.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showServerError();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }
            });
        }
    }

    public void categoryTabSelected(){

    }

    public void checkAd(){
        // Only case 0 does anything, so every other position skips the ad request.
        switch (position){
            case 0:
                HashMap<String, String> maps = new HashMap<>();
                maps.put("token", Utils.getToken());
                maps.put("advposition", "6");

                ParamsApi.getAdvList(maps).execute(new ResponseCallback<ShopAdResult>() {
                    @Override
                    public void onRequestSuccess(ShopAdResult shopAdResult1, String s) {
                        if(shopAdResult1!=null && shopAdResult1.isSuccess() && shopAdResult1.getData()!=null && shopAdResult1.getData().getResult()!=null){
                            ShopAdData single = shopAdResult1.getData().getResult().getSingle();
                            List<ShopAdData> slide = shopAdResult1.getData().getResult().getSlide();
                            if (single != null || (slide != null && slide.size() > 0)) {
                                shopAdResult = shopAdResult1;
                                // The user may have picked another category while this request was
                                // pending. The result is stored either way, but the child is told
                                // to show ads only if the first category is still selected.
                                if (position == 0) {
                                    mCategoryContentFragment.updateAdShow();
                                }
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String s, String s1) {

                    }
                });
                break;
        }
    }

    public void refreshDataFragmentData() {

    }

}
