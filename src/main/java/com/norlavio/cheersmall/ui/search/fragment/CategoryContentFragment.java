/*
 * Shows one category's subcategories in a three-column grid and opens a search-result screen when
 * a leaf tile is tapped. updateCategorySelected starts a network request for a category id, and
 * its callback rebuilds the shared categoryItems list as a flat sequence of typed rows: an
 * optional ad header, group titles, child tiles and blank filler cells. The adapter, the span
 * lookup and the click handler all read this list by position. The list and adapter are created in
 * initdata, so that must run before any response arrives. The position field decides whether an ad
 * header appears, and updateAdShow can add one after the list is built.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.search.activity.CateSearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.CategoryItemContentAdapter;
import com.norlavio.cheersmall.ui.search.entity.CategoryBean;
import com.norlavio.cheersmall.ui.search.entity.CategoryItemData;
import com.norlavio.cheersmall.ui.search.entity.CategorySubResultData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.client.request.RequestCall;
import com.norlavio.net.client.request.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryContentFragment extends BaseFragment {

    private final String TAG = CategoryContentFragment.class.getSimpleName();
    RecyclerView mUserAddressListRv;
    List<CategoryItemData> categoryItems;
    private CategoryItemContentAdapter notifyAdapter;
    /**
     * Records whether an ad row has been put in the list, so updateAdShow does not add a second
     * one.
     */
    private boolean isShowAd = false;
    /**
     * Set through setPosition; only the value 0 lets an ad row be added.
     */
    private int position = 0;

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Sends the token and category id; if ParamsApi returns no call, nothing is requested, and a
     * failed request leaves the grid unchanged.
     */
    private void requestCategorySubData(String cateId) {
        Map<String, String> mmp = new HashMap<>();
        mmp.put("token", Utils.getToken());
        mmp.put("cateid", cateId);
        RequestCall<CategorySubResultData> categorySubclassData = ParamsApi.getCategorySubclassData(mmp);
        if (categorySubclassData != null) {

            categorySubclassData.execute(new RequestCallback<CategorySubResultData>() {
                @Override
                public void onRequestSuccess(CategorySubResultData categorySubResultData, String s) {
                    // An unsuccessful response neither changes the list nor notifies the adapter.
                    if (categorySubResultData != null && categorySubResultData.isSuccess()) {
                        CategorySubResultData.ResultBean resultBean = categorySubResultData.getData();
                        if (resultBean != null) {
                            List<CategoryBean> categoryBeans = resultBean.getResult();
                            if (categoryBeans != null && categoryBeans.size() > 0) {
                                // Cleared first so the grid holds only the latest response's rows.
                                categoryItems.clear();
                                // The type 3 ad row goes first, only on position 0 and only while
                                // the shared ad result exists.
                                if (position == 0 && HomeCategoryTabFragment.shopAdResult != null) {
                                    isShowAd = true;
                                    CategoryItemData iteamAd = new CategoryItemData();
                                    iteamAd.setType(3);
                                    categoryItems.add(iteamAd);
                                }

                                // Each group adds one type 1 title row followed by its children as
                                // type 2 tiles.
                                for (CategoryBean subBean : categoryBeans) {
                                    CategoryItemData iteam = new CategoryItemData();
                                    iteam.setType(1);
                                    iteam.setId(subBean.getCateid());
                                    iteam.setAdvimg(subBean.getAdvimg());
                                    iteam.setAdvurl(subBean.getAdvurl());
                                    iteam.setLevel(subBean.getLevel());
                                    iteam.setCateurl(subBean.getCateurl());
                                    iteam.setName(subBean.getName());
                                    iteam.setThumb(subBean.getThumb());
                                    categoryItems.add(iteam);

                                    List<CategoryBean.CategorySubBean> categorySubBeans = subBean.getChild();
                                    if (categorySubBeans != null && categorySubBeans.size() > 0) {
                                        for (CategoryBean.CategorySubBean child : categorySubBeans) {
                                            CategoryItemData iteamSub = new CategoryItemData();
                                            iteamSub.setType(2);
                                            iteamSub.setId(child.getCateid());
                                            iteamSub.setAdvimg(child.getAdvimg());
                                            iteamSub.setAdvurl(child.getAdvurl());
                                            iteamSub.setLevel(child.getLevel());
                                            iteamSub.setCateurl(child.getCateurl());
                                            iteamSub.setName(child.getName());
                                            iteamSub.setThumb(child.getThumb());
                                            categoryItems.add(iteamSub);
                                        }

                                        //判断是否需要添加空数据
                                        int mSize = categorySubBeans.size();
                                        int colum = 3;
                                        // Pads the group's last grid row with type -1 blanks so
                                        // all three cells are filled. For example, 7 children give
                                        // 7 % 3 = 1 and two fillers, 5 give 2 and one filler, and
                                        // 6 give none. The fillers also mark the end of a group
                                        // for the click handler's scan.
                                        int mYu = mSize % colum;
                                        if (mYu == 1) {//添加两个
                                            CategoryItemData iteamFool1 = new CategoryItemData();
                                            iteamFool1.setType(-1);
                                            categoryItems.add(iteamFool1);

                                            CategoryItemData iteamFool2 = new CategoryItemData();
                                            iteamFool2.setType(-1);
                                            categoryItems.add(iteamFool2);
                                        } else if (mYu == 2) {//添加1个
                                            CategoryItemData iteamFool = new CategoryItemData();
                                            categoryItems.add(iteamFool);
                                            iteamFool.setType(-1);
                                        }
                                    }

                                }

                            } else {
                                // A missing or empty category list empties the grid instead of
                                // keeping old rows.
                                if (categoryItems != null) {
                                    categoryItems.clear();
                                }
                            }
                        } else {
                            if (categoryItems != null) {
                                categoryItems.clear();
                            }
                        }
                        // Runs for every successful response, including ones that only cleared the
                        // list.
                        if (notifyAdapter != null) {
                            notifyAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onRequestFailure(String s, String s1) {

                }
            });
        }
    }

    private void requestSearchProductData() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_category_content_layout;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // rootView comes from BaseFragment, so the layout must already be inflated when initView
        // runs.
        mUserAddressListRv = (RecyclerView) rootView.findViewById(R.id.recycler_view);//获取RecyclerView
    }

    @Override
    public void initdata() {
        // The same list instance is handed to the adapter; the callback mutates it in place, so
        // the adapter keeps seeing current data.
        categoryItems = new ArrayList<>();
        notifyAdapter = new CategoryItemContentAdapter(mActivity, categoryItems);
        mUserAddressListRv.setAdapter(notifyAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mUserAddressListRv.setLayoutManager(layoutManager);
        // Titles (type 1) and the ad (type 3) span all three columns, while tiles, fillers and any
        // other type take one. So a title, then 4 tiles and 2 fillers, lay out as three grid rows.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = categoryItems.get(position).getType();
                if (itemViewType == 2 || itemViewType == -1) {
                    return 1;
                }

                if (itemViewType == 1) {
                    return 3;
                }
                if (itemViewType == 3) {
                    return 3;
                }

                return 1;
            }
        });

        notifyAdapter.setCategoryItemClickListener(new CategoryItemContentAdapter.CategoryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only type 2 tiles react; taps on titles, ads or fillers are ignored.
                if (categoryItems != null && position < categoryItems.size()) {
                    CategoryItemData item = categoryItems.get(position);
                    if (item != null && item.getType() == 2) {
                        ArrayList<String> cateStrs = new ArrayList<>();
                        ArrayList<String> cateIds = new ArrayList<>();
                        String title = "";
                        String currTitle = item.getName();
                        String currId = item.getId();
                        // index of the group title above the clicked item, 0 if none is found
                        int titleIndex = 0;
                        // Walks upward from the tapped tile to the nearest type 1 row, which heads
                        // its group.
                        for (int t = position - 1; t >= 0; t--) {
                            CategoryItemData mItem = categoryItems.get(t);
                            if (mItem.getType() == 1) {
                                title = mItem.getName();
                                titleIndex = t;
                                break;
                            }
                        }
                        // Collects every sibling after the title until the next title or filler.
                        // For example, a title at 4, tiles at 5–8 and a filler at 9 yield 4 names
                        // and ids. A group whose size is a multiple of 3 has no filler, so its
                        // scan stops at the next title or the list end.
                        for (int c = titleIndex + 1; c < categoryItems.size(); c++) {
                            CategoryItemData cateBean = categoryItems.get(c);
                            if (cateBean.getType() == 1 || cateBean.getType() == -1) {
                                break;
                            } else {
                                cateStrs.add(cateBean.getName());
                                cateIds.add(cateBean.getId());
                            }
                        }

                        // Opens the result screen with the group's names and ids plus the tapped
                        // one, then reports the tap with the tapped name.
                        if (cateStrs.size() > 0 && cateIds.size() > 0) {
                            Intent intent = new Intent(mActivity, CateSearchResultActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("currId", currId);
                            intent.putExtra("currTitle", currTitle);
                            intent.putStringArrayListExtra("cateStrs", cateStrs);
                            intent.putStringArrayListExtra("cateIds", cateIds);
                            startActivity(intent);

                            Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.CLASSIFICATIONICON_TERTIARY_CLASSIFICATION_CLICK, currTitle);
                        }
                    }
                }
            }
        });

    }

    /**
     * The value is read by the response callback and updateAdShow, so it needs setting before
     * either runs.
     */
    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * Inserts the ad row at index 0 when ad data becomes available after the list was built, and
     * only if no ad row was added yet.
     */
    public void updateAdShow() {
        if (!isShowAd && position == 0 && HomeCategoryTabFragment.shopAdResult != null) {
            isShowAd = true;
            CategoryItemData iteamAd = new CategoryItemData();
            iteamAd.setType(3);
            categoryItems.add(0, iteamAd);
            if (notifyAdapter != null) {
                notifyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null bean is ignored. Otherwise its id is requested, and the response replaces the whole
     * grid.
     */
    public void updateCategorySelected(CategoryBean categoryBean) {
        if (categoryBean != null) {
            requestCategorySubData(categoryBean.getCateid());
        }
    }
}
