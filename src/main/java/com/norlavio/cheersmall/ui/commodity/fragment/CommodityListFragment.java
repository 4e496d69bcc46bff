/*
 * Shows a paged, pull-to-refresh list of goods for the activity whose id is in
 * CommodityUtil.actId, and lets the user collect goods into a shared selection shown by a bottom
 * bar and a dialog. initdata builds the adapter and asks for page 1. Refresh resets to page 1 and
 * load-more advances pageIndex; both go through getData, whose callback appends results and
 * decides whether more pages may load. Adding a plain good puts it in the selection at once. A
 * good with options first opens AddToCart, which returns the choice through addToListResult. Every
 * change to selectedDatas is pushed to CommodityBottomView.
 */
package com.norlavio.cheersmall.ui.commodity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.commodity.adapter.CommodityListAdapter;
import com.norlavio.cheersmall.ui.commodity.dialog.CommoditySelectedDialog;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughGoods;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.commodity.view.CommodityBottomView;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.view.AddToCart;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own back-button click handler, StateView retry listener and receiver of the option
 * picker's result.
 */
public class CommodityListFragment extends BaseFragment implements View.OnClickListener, StateView.OnRetryClickListener, AddToCart.addToListResultListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.discount_tag_tv)
    TextView discount_tag_tv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CommodityBottomView commodityBottomView;
    /**
     * Static, so every instance of this fragment shares one selection; the add methods edit it,
     * the bottom view and dialog display it, and onDestroy empties it.
     */
    public static List<EnoughGoods.Good> selectedDatas = new ArrayList<>();
    /**
     * Starts at 1, is reset to 1 on refresh and is incremented on load-more before each request.
     */
    private int pageIndex = 1;//页码
    /**
     * Backing list handed to the adapter; requests append to it, so a refresh must clear it first.
     */
    private List<EnoughGoods.Good> datas = new ArrayList<>();
    private CommodityListAdapter adapter;
    public CommoditySelectedDialog selectedDialog;
    /**
     * The good whose option picker is open; addToListResult ignores results while this is null,
     * and addOptionsProduct fills it with the chosen option before adding it.
     */
    private EnoughGoods.Good currentProd;
    /**
     * Public and static, so the discount text set in setEnoughDiscount can be read through the
     * class.
     */
    public static Spanned discountText;


    @Override
    public int setContentView() {
        return R.layout.fragment_commodity_list;
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initBottomView();
    }

    @Override
    protected void initListener() {
        if (mStateView != null) {
            mStateView.setOnRetryClickListener(this);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * The adapter must exist before getData runs, because the request callback calls
     * notifyDataSetChanged on it.
     */
    @Override
    public void initdata() {
        /***************列表数据***************/
        adapter = new CommodityListAdapter(mActivity, datas);
        adapter.setBtnClickListener(new CommodityListAdapter.BtnClickListener() {
            @Override
            public void btnClick(int position) {
                // The position is checked against datas because the list is emptied on refresh; a
                // good with no product id is ignored.
                if (position < datas.size()) {
                    EnoughGoods.Good good = datas.get(position);
                    if (good != null) {
                        String productid = good.getProductid();
                        if (!TextUtils.isEmpty(productid)) {
                            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                            intent.putExtra("productId", productid);
                            if (good.getOptionId() != null) {
                                // Option ids are passed as a String array extra, and only when the
                                // good has them.
                                intent.putExtra("optionid", good.getOptionId().toArray(new String[good.getOptionId().size()]));
                            }
                            startActivity(intent);
                            // Logs the tap as a "shoppingbag" click carrying the product id.
                            reportClick("shoppingbag", productid);
                        }
                    }
                }
            }

            @Override
            public void addToList(int position) {
                if (position < datas.size()) {
                    EnoughGoods.Good good = datas.get(position);
                    if (good != null) {
                        String productid = good.getProductid();
                        if (!TextUtils.isEmpty(productid)) {
                            addProdToList(productid);
                        }
                    }
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(adapter);
        // The discount title is set before the first request; getData then loads page 1, since
        // pageIndex starts at 1.
        setEnoughDiscount();
        getData();
    }

    private void setEnoughDiscount() {
        if (discount_tag_tv != null) {
            //满减活动
            discountText = CommodityUtil.getEnoughDiscountTitleText();
            discount_tag_tv.setText(discountText);
        }
    }


    @Override
    public void onRetryClick() {

    }

    @Override
    public void initBefore() {

    }

    /**
     * 加入清单,选择规格产品后的回调
     * @param productid 产品ID
     * @param optionId 规格ID
     * @param price 加入清单商品单价
     * @param num 商品数量
     * @param optionTitle 规格名字
     */
    @Override
    public void addToListResult(String productid, String optionId, String price, String num,String optionTitle) {
        // Results that arrive with no pending good or with an empty quantity are dropped;
        // otherwise the quantity string is parsed, e.g. "2" becomes 2.
        if (currentProd != null)
            if (!TextUtils.isEmpty(num)) {
                int parseInt = Integer.parseInt(num);
                addOptionsProduct(productid, optionId, price, parseInt, optionTitle);
            }
    }



    @Override
    @OnClick({R.id.title_back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                if (mActivity != null){
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout = rootView.findViewById(R.id.smooth_refresh_layout);
        // The refresh view stays visible while refreshing, and load-more is held back while the
        // content doesn't fill the screen.
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefreshing() {
                // Refresh restarts from page 1 and empties the list first, because getData appends
                // results rather than replacing them.
                pageIndex = 1;
                datas.clear();
                adapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadingMore() {
                // Load-more asks for the next page; e.g. after pages 1 and 2 have loaded, this
                // requests page 3.
                pageIndex++;
                getData();
            }
        });
    }

    /**
     * 加入购物清单数据
     */
    private void addProdToList(String productid) {
        // Acts on every entry with the given product id; a good with hasoption 1 opens the option
        // picker on a clone of the good, and any other good is added directly.
        if (datas != null && datas.size() > 0) {
            for (EnoughGoods.Good g : datas) {
                if (TextUtils.equals(productid, g.getProductid())) {
                    if (1 == g.getHasoption()) {
                        currentProd = g.clone();
                        AddToCart addToCart = new AddToCart();
                        if (g.getOptionId() != null) {
                            addToCart.setOptionid((String[]) g.getOptionId().toArray(new String[g.getOptionId().size()]));
                        }
                        addToCart.show(mActivity, productid, AddToCart.SHOW_ADD_LIST);
                        // The picker reports the chosen option, price and quantity back to
                        // addToListResult on this fragment.
                        addToCart.setAddToListListener(this);
                    } else {
                        if (g != null)
                            addProduct(g);
                    }
                }
            }
        }
    }

    /**
     * 添加购物单
     */
    private void addOptionsProduct(String productid, String optionid, String price, int num,String optionTitle) {
        boolean isHasProd = false;
        // An entry matches only when both the product id and the chosen option id agree, and its
        // quantity grows by num; e.g. adding 2 of an option already held at 3 gives 5. With no
        // match, currentProd takes the option, title, price and quantity and is appended.
        for (EnoughGoods.Good prod : selectedDatas) {
            if (prod.getProductid().equals(productid) && prod.getCurrentOptionId().equals(optionid)) {
                prod.setNum(prod.getNum() + num);
                isHasProd = true;
            }
        }
        if (!isHasProd) {
            currentProd.setCurrentOptionId(optionid);
            currentProd.setOptionTitle(optionTitle);
            currentProd.setCurrentPrice(price);
            currentProd.setNum(num);
            selectedDatas.add(currentProd);
        }
        // The bottom view is given the whole selection again after each add.
        commodityBottomView.setSelectedDatas(selectedDatas);
        ToastUtils.showToast("加入成功");
    }


    private void addProduct(EnoughGoods.Good good) {
        boolean isHasProd = false;
        // Goods without options match on product id alone, and each add raises the quantity by
        // one; a new entry starts at 1, with its list price as its current price.
        for (EnoughGoods.Good prod : selectedDatas) {
            if (prod.getProductid().equals(good.getProductid())) {
                prod.setNum(prod.getNum() + 1);
                isHasProd = true;
            }
        }
        if (!isHasProd) {
            good.setNum(1);
            good.setCurrentPrice(good.getPrice());
            selectedDatas.add(good);
        }
        commodityBottomView.setSelectedDatas(selectedDatas);
        ToastUtils.showToast("加入成功");
    }



    /**
     * 获取数据
     */
    private void getData() {
        // With no activity id, no request is made: the refresh indicator is stopped and load-more
        // is switched off.
        if (TextUtils.isEmpty(CommodityUtil.actId)){
            mRefreshLayout.refreshComplete();
            mRefreshLayout.setDisableLoadMore(true);
            return;
        }
        // Load-more is switched back on here, so a refresh after reaching the last page can page
        // again.
        mRefreshLayout.setDisableLoadMore(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("actid", CommodityUtil.actId);
        params.put("pageIndex", pageIndex);
        // Asks for ten goods per page at the current pageIndex.
        params.put("pageSize", 10);
        ParamsApi.enoughGoods(params)
                .execute(new ResponseCallback<EnoughGoods>() {

                    @Override
                    public void onRequestFailure(String status, String info) {
                        // On failure the message is shown as a toast, refreshing stops and
                        // load-more is switched off.
                        ToastUtils.showToast(info);
                        mRefreshLayout.refreshComplete();
                        mRefreshLayout.setDisableLoadMore(true);
                    }

                    @Override
                    public void onRequestSuccess(EnoughGoods enoughGoods, String info) {
                        if (enoughGoods != null && enoughGoods.isSuccess() &&
                                enoughGoods.getData() != null && enoughGoods.getData().getResult() != null) {
                            // An is_valid of 0 closes the hosting activity.
                            if (enoughGoods.getData().getResult().getIs_valid() == 0){
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                            String title = enoughGoods.getData().getResult().getTitle();
                            if (title != null) {
                                tv_title.setText(title);
                            }
                            String banner = enoughGoods.getData().getResult().getBanner();
                            if (banner != null) {
                                loadAd(banner);
                            }
                            // New goods are appended after those already shown; this is how pages
                            // accumulate.
                            datas.addAll(enoughGoods.getData().getResult().getList());
                            adapter.notifyDataSetChanged();
                            mRefreshLayout.refreshComplete();
                            // An is_end of 1 marks the last page and switches off load-more.
                            if (enoughGoods.getData().getResult().getIs_end() == 1) {
                                mRefreshLayout.setDisableLoadMore(true);
                            }
                        } else {
                            // A response without success or without a result is treated like a
                            // failure, but without a toast.
                            mRefreshLayout.refreshComplete();
                            mRefreshLayout.setDisableLoadMore(true);
                        }
                    }
                });
    }

    /**
     * 加载广告图
     * @param url
     */
    private void loadAd(String url) {
        // Loads only into a bound image view with a non-empty URL; the image is loaded as a bitmap
        // with the default background as both placeholder and error image, and the view is made
        // visible only here.
        if (iv_ad != null)
            if (!TextUtils.isEmpty(url)) {
                BitmapRequestBuilder<String, Bitmap> load = Glide.with(getActivity()).load(url).asBitmap();
                load.placeholder(R.drawable.default_stand_bg);
                load.error(R.drawable.default_stand_bg);
                load.into(iv_ad);
                iv_ad.setVisibility(View.VISIBLE);
            }
    }

    /**
     * 初始化购物单view
     */
    private void initBottomView() {
        // The bottom bar is built on rootView and starts with the current shared selection; its
        // list action opens the selection dialog.
        commodityBottomView = new CommodityBottomView(getActivity(),rootView);
        commodityBottomView.setShowLiveBuyListListener(new CommodityBottomView.ShowLiveBuyListListener() {
            @Override
            public void showLiveBuyList() {
                showLiveBuyListDialog();
            }
        });
        commodityBottomView.setSelectedDatas(selectedDatas);
    }


    private void showLiveBuyListDialog() {
        FragmentManager fm = getChildFragmentManager();
        // The dialog is created once and reused; when it reports a change, the bottom bar is
        // redrawn from the shared selection.
        if (selectedDialog == null) {
            selectedDialog = new CommoditySelectedDialog();
            selectedDialog.setOnUpdateShowListener(new CommoditySelectedDialog.OnUpdateShowListener() {
                @Override
                public void updateShow() {
                    commodityBottomView.setSelectedDatas(selectedDatas);
                }
            });
        }
        selectedDialog.show(fm, "CommoditySelectDialog");
    }
    /**
     * 上传埋点数据
     *
     */
    private void reportClick(String buttonName, String conent) {
        // Builds a map with a live_detail part holding the live id and a click_detail part holding
        // the button name and content. It serialises the map to JSON with fastjson and sends it
        // under the LIVE_CLICK_DETAIL event.
        Map<String, Object> live_detail = new HashMap<>();
        live_detail.put("live_id", AddListData.INSTANCE.getLiveId());
        Map<String, Object> click_detail = new HashMap<>();
        click_detail.put("live_button_name", buttonName);
        click_detail.put("content", conent);
        Map map = new HashMap<>();
        map.put("live_detail", live_detail);
        map.put("click_detail", click_detail);
        String jsonString = JSON.toJSONString(map);
        Utils.reqesutNewReportAgent(mActivity, MobclickAgentReportConstent.LIVE_CLICK_DETAIL, jsonString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lists are emptied when the fragment is destroyed; because selectedDatas is static,
        // this also empties the selection seen by any other instance.
        selectedDatas.clear();
        datas.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
