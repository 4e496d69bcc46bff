/*
 * Shows category search results as swipeable tabs, one CateSearchResultFragment per category,
 * under a title with back and category buttons. initData either builds the tabs straight from the
 * names and ids passed in the intent, or, when the formType extra holds anything other than -1,
 * fetches the category's children in requestSubCateData and builds the tabs from the reply. Both
 * paths fill mFagments and cateStrs at matching indices, which MyPagerAdapter reads for pages and
 * titles. Both paths also record in currPos the tab whose id matches the requested one, and select
 * it 200 ms after the pager is set up.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.search.entity.CateResultBean;
import com.norlavio.cheersmall.ui.search.entity.CategoryBean;
import com.norlavio.cheersmall.ui.search.fragment.CateSearchResultFragment;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout2;
import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */

public class CateSearchResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_search_style)
    ImageView mIvSearchStyle;
    /**
     * Created anew each time tabs are built; it reads mFagments and cateStrs directly, so those
     * lists must be filled before it is set on the pager.
     */
    private MyPagerAdapter mAdapter;
    @BindView(R.id.id_tb_layout)
    SlidingTabLayout2 mIdTbLayout;
    @BindView(R.id.today_new_tv)
    TextView mTodayNewTv;
    @BindView(R.id.today_new_layout)
    RelativeLayout mTodayNewLayout;
    @BindView(R.id.tv_condition_default)
    TextView mTvConditionDefault;
    @BindView(R.id.tv_condition_sales)
    TextView mTvConditionSales;
    @BindView(R.id.tv_condition_price)
    TextView mTvConditionPrice;
    @BindView(R.id.iv_condition_price)
    ImageView mIvConditionPrice;
    @BindView(R.id.ll_condition_price)
    LinearLayout mLlConditionPrice;
    @BindView(R.id.ll_condition)
    LinearLayout mLlCondition;
    @BindView(R.id.rv_product_list)
    RecyclerView mRvProductList;
    @BindView(R.id.tv_tip_no_data)
    TextView mTvTipNoData;
    /**
     * Page fragments in tab order; the fragment at index i pairs with the title at cateStrs index
     * i.
     */
    private ArrayList<CateSearchResultFragment> mFagments = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index of the tab to open first; it stays 0 when no id matches.
     */
    private int currPos = 0;
    /**
     * Tab titles read by the adapter's getPageTitle; this is either the intent's list or a list
     * rebuilt from the server reply.
     */
    ArrayList<String> cateStrs;
    /**
     * Flipped by changeListStyle after that method has chosen the icon from the current value.
     */
    private boolean isGrid = false;

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String currId = intent.getStringExtra("currId");
        intent.getStringExtra("currTitle");
        //标签
        cateStrs = intent.getStringArrayListExtra("cateStrs");
        ArrayList<String> cateIds = intent.getStringArrayListExtra("cateIds");
        // -1 is the default when the extra is missing, so an absent formType takes the path that
        // uses the lists passed in.
        int from = intent.getIntExtra("formType", -1);

        // This path needs the cateStrs and cateIds extras, with cateIds at least as long as
        // cateStrs, because the ids are read by the same index as the names.
        if (-1 == from) {
            //已经获取到数据了
            if (!TextUtils.isEmpty(title)) {
                mTitle.setText(title);
            }
            for (int i = 0; i < cateStrs.size(); i++) {
                CateSearchResultFragment fragment = new CateSearchResultFragment();
                fragment.setCateName(cateStrs.get(i));
                String id = cateIds.get(i);
                fragment.setCateId(id);
                mFagments.add(fragment);
                //记录当前选中的位置
                if (TextUtils.equals(id, currId)) {
                    currPos = i;
                }
            }
            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(mAdapter);
            mIdTbLayout.setWrapContent(true);
            mIdTbLayout.setisOpenScaleSelectedTv(true);
            mIdTbLayout.setViewPager(viewPager);
            mIdTbLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int i) {
                }

                @Override
                public void onTabReselect(int i) {

                }
            });
            mIdTbLayout.setSnapOnTabClick(true);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The jump to currPos is posted with a 200 ms delay instead of being made here, so it
            // runs after initData returns and the pager and tabs are set up.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(currPos);
                }
            }, 200);

        } else {
            // Any other formType means only the current id is known, so the tab data is fetched
            // from the server.
            requestSubCateData(currId);
        }

    }

    /**
     * 请求子分类数据
     *
     * @param cateid
     */
    private void requestSubCateData(String cateid) {
        // An empty id does nothing: no loading state is shown and no request is sent.
        if (!TextUtils.isEmpty(cateid)) {
            mStateView.showLoading();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("token", Utils.getToken());
            hashMap.put("cateid", cateid);
            RequestBuilder<CateResultBean> categoryLevelsData = ParamsApi.getCategoryLevelsData(hashMap);
            // When the builder is null no request is made, and the loading state shown above stays
            // on screen.
            if (categoryLevelsData != null) {
                categoryLevelsData.execute(new ResponseCallback<CateResultBean>() {
                    @Override
                    public void onRequestFailure(String errorType, String errorMsg) {
                        // The server's message is shown as it is, and the page switches to its
                        // server error state.
                        ToastUtils.showToast(errorMsg);
                        mStateView.showServerError();
                    }

                    @Override
                    public void onRequestSuccess(CateResultBean cateResultBean, String jsonSource) {
                        LogUtil2.logInfoWithTag(TAG, "requestSubCateData 收到数据：" + jsonSource);
                        // Content is shown for any reply that arrives, before the result itself is
                        // checked.
                        mStateView.showContent();
                        if (cateResultBean != null) {
                            String msg = cateResultBean.getMsg();
                            // The page closes whenever the result is unsuccessful. The message is
                            // shown only when it is not empty.
                            if (!cateResultBean.isSuccess()) {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                                finish();
                            } else {
                                CategoryBean resultBean = cateResultBean.getData().getResult();
                                // One tab is made per child, in the order the reply lists them.
                                List<CategoryBean.CategorySubBean> child = resultBean.getChild();
                                String name = resultBean.getName();
                                ArrayList<String> strings = new ArrayList<>();
                                ArrayList<String> sonIds = new ArrayList<>();
                                // isHave starts false and becomes true once the child list is
                                // non-empty, either through a matching child or through the
                                // fallback appended below; with no children it stays false and no
                                // tabs are built.
                                boolean isHave = false;
                                if (child != null && child.size() > 0) {
                                    for (CategoryBean.CategorySubBean sub : child) {
                                        String cateid1 = sub.getCateid();
                                        LogUtil2.logInfoWithTag(TAG, "三级id:" + cateid1);
                                        // Children are matched by exact id string through
                                        // TextUtils.equals, which also counts two nulls as equal.
                                        if (TextUtils.equals(cateid, cateid1)) {
                                            isHave = true;
                                            sub.getName();
                                        }
                                        strings.add(sub.getName());
                                        sonIds.add(cateid1);
                                    }
                                    // If the requested id is not among the children, the
                                    // requested category itself is appended as the last tab, and
                                    // currPos is set to it below.
                                    if (!isHave) {
                                        isHave = true;
                                        strings.add(name);
                                        sonIds.add(cateid);
                                    }
                                }
                                if (isHave) {
                                    //标签
                                    if (null == cateStrs) {
                                        cateStrs = new ArrayList<>();
                                    }
                                    // cateStrs is cleared and refilled so that it holds exactly
                                    // the names in strings, matching sonIds index for index.
                                    cateStrs.clear();
                                    cateStrs.addAll(strings);
                                    if (!TextUtils.isEmpty(name)) {
                                        mTitle.setText(name);
                                    }
                                    // Example: children 11 and 12 with requested id 13 give tabs
                                    // [first child, second child, category name] and currPos 2;
                                    // with requested id 12 there are two tabs and currPos 1.
                                    for (int i = 0; i < cateStrs.size(); i++) {
                                        CateSearchResultFragment fragment = new CateSearchResultFragment();
                                        fragment.setCateName(cateStrs.get(i));
                                        String id = sonIds.get(i);
                                        fragment.setCateId(id);
                                        // Fragments are appended to mFagments without clearing it
                                        // first; on this path the list starts empty because the
                                        // other branch of initData did not run.
                                        mFagments.add(fragment);
                                        //记录当前选中的位置
                                        if (TextUtils.equals(id, cateid)) {
                                            currPos = i;
                                        }
                                    }
                                    mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                                    viewPager.setAdapter(mAdapter);
                                    // Unlike initData, this path does not turn on wrap-content or
                                    // scaled selected tabs on the tab layout.
                                    mIdTbLayout.setViewPager(viewPager);
                                    mIdTbLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                        @Override
                                        public void onTabSelect(int i) {
                                        }

                                        @Override
                                        public void onTabReselect(int i) {

                                        }
                                    });
                                    mIdTbLayout.setSnapOnTabClick(true);
                                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int i, float v, int i1) {
                                        }

                                        @Override
                                        public void onPageSelected(int i) {
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int i) {

                                        }
                                    });
                                    // The same deferred selection as in initData, run once the
                                    // pager has its new adapter.
                                    viewPager.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewPager.setCurrentItem(currPos);
                                        }
                                    }, 200);
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_search_style})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search_style:
                // Opens the product category screen and finishes this one, so going back from
                // there skips these results.
                startActivity(new Intent(this, ProdCategoryActivity.class));
                finish();
                break;
        }
    }

    /**
     * 切换列表展示样式
     */
    private void changeListStyle() {
        // The icon is picked from the value before the flip: with isGrid false the list-style icon
        // is set and isGrid becomes true, and the next call sets the grid icon and turns it back
        // to false.
        if (isGrid) {
            mIvSearchStyle.setImageResource(R.drawable.product_search_list_style_grid);
        } else {
            mIvSearchStyle.setImageResource(R.drawable.product_search_list_style_list);
        }
        if (null != mFagments && mFagments.size() > 0) {
            for (CateSearchResultFragment fragment : mFagments) {

            }
        }
        isGrid = !isGrid;
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_cate_search_layout);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void initView() {
    }

    /**
     * Serves pages from mFagments and titles from cateStrs by index, so the two lists must be the
     * same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cateStrs.get(position);
        }


    }
}
