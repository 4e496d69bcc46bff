/*
 * Shows a live-shopping product list in a RecyclerView and turns taps on its rows into either an
 * add-to-list request or a visit to the product detail screen. The host supplies products through
 * initDataShow, the live status through setData and a receiver through setAddToListListener.
 * initdata builds the adapter over the shared datas list. A tap on a row's add button goes through
 * addProdToList, which either passes the product straight to the listener or opens an AddToCart
 * option picker whose answer comes back in addToListResult. Detail taps start
 * ProductDetailActivity and send a click report.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.game.adapter.LiveBuyProdListAdapter;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.view.AddToCart;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//自主购内容显示
public class LiveBuyContentFragment extends BaseFragment implements StateView.OnRetryClickListener, AddToCart.addToListResultListener {
    private final String TAG = LiveBuyContentFragment.class.getSimpleName();
    @BindView(R.id.content_rv)
    RecyclerView content_rv;
    List<LiveBuyResultData.ProductBean> datas = new ArrayList<>();//商品列表
    LiveBuyProdListAdapter liveBuyProdListAdapter;
    private AddToListListener addToListListener;
    /**
     * Live status text from setData. A value of "1" switches the adapter to its live style.
     */
    private String liveStatus;
    /**
     * Remembered when the option picker opens, because addToListResult receives only ids and needs
     * the full product to pass on. A later picker overwrites it.
     */
    private LiveBuyResultData.ProductBean currentProd;//当前添加配购的商品

    //根据商品id判断是否支持直接购买，不支持则弹出选择属性购买窗口
    private void addProdToList(String productId) {
        // Walks the whole list and acts on every entry whose product id matches, so a product id
        // that appears twice is handled twice. A product with hasoption 1 opens the picker. Any
        // other value adds the product at once, which needs setAddToListListener to have been
        // called first.
        if (datas != null && datas.size() > 0) {
            for (LiveBuyResultData.ProductBean data : datas) {
                if (TextUtils.equals(productId, data.getProductid())) {//获取当前点击的商品
                    if (1 == data.getHasoption()) {
                        //该商品有选项，弹出属性选择
                        currentProd = data;
                        AddToCart addToCart = new AddToCart();
                        // The product's option ids, when present, are handed to the picker as an
                        // array.
                        if (data.getOptionId() != null) {
                            addToCart.setOptionid(data.getOptionId().toArray(new String[data.getOptionId().size()]));
                        }
                        addToCart.show(mActivity, productId, AddToCart.SHOW_ADD_LIST);
                        // The picker's answer comes back to this fragment through addToListResult.
                        addToCart.setAddToListListener(this);
                    } else {
                        //当前商品不支持选项，直接加入配购列表
                        if (null != data) {
                            addToListListener.addToList(data);
                        }
                    }
                }
            }
        }
    }

    //上报直播按钮点击
    private void reportClick(String button_name, String content) {
        // Builds a nested payload: live_detail holds live_id, and click_detail holds
        // live_button_name and content. The payload is serialized with fastjson and sent under the
        // LIVE_CLICK_DETAIL event.
        String liveDetailKey = "live_detail";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("live_id", AddListData.INSTANCE.getLiveId());
        String clickDetailKey = "click_detail";
        Map<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("live_button_name", button_name);
        hashMap1.put("content", content);
        Map<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put(liveDetailKey, hashMap);
        hashMap2.put(clickDetailKey, hashMap1);
        Utils.reqesutNewReportAgent(mActivity, MobclickAgentReportConstent.LIVE_CLICK_DETAIL, JSON.toJSONString(hashMap2));
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // Only registers this fragment for retry taps on the state view. The retry handler itself
        // does nothing.
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void initBefore() {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_buy_content_layout;
    }

    @Override
    public void initdata() {
        // The adapter is given the datas list itself, which is why initDataShow refills that list
        // in place instead of replacing it.
        liveBuyProdListAdapter = new LiveBuyProdListAdapter(mActivity, datas);
        liveBuyProdListAdapter.setMulList(true);
        // setData may have run before the adapter existed, and this check applies the live style
        // that it stored in that case.
        if (TextUtils.equals(liveStatus, "1")) {
            //直播中样式显示
            liveBuyProdListAdapter.setHasLive(true);
        }
        liveBuyProdListAdapter.setBtnClickListener(new LiveBuyProdListAdapter.BtnClickListener() {
            @Override
            public void addToList(int position) {
                // A position past the end of the current list is ignored.
                if (position < datas.size()) {
                    LiveBuyResultData.ProductBean productBean = datas.get(position);
                    if (productBean != null) {
                        String productid = productBean.getProductid();
                        if (!TextUtils.isEmpty(productid)) {
                            addProdToList(productid);
                        }
                    }
                }
            }

            @Override
            public void btnClick(int position) {
                if (position < datas.size()) {
                    LiveBuyResultData.ProductBean productBean = datas.get(position);
                    if (productBean != null) {
                        String productid = productBean.getProductid();
                        if (!TextUtils.isEmpty(productid)) {//进入商品详情
                            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
                            intent.putExtra("productId", productid);
                            if (productBean.getOptionId() != null) {
                                intent.putExtra("optionid", productBean.getOptionId().toArray(new String[productBean.getOptionId().size()]));
                            }
                            // Sends the current live id and room id from the shared AddListData
                            // instance along with the product.
                            intent.putExtra("liveId", AddListData.INSTANCE.getLiveId());
                            intent.putExtra("roomid", AddListData.INSTANCE.getRoomid());
                            startActivity(intent);
                            // The report is sent after the activity is started, with "shoppingbag"
                            // as the button name and the product id as its content.
                            reportClick("shoppingbag", productid);
                        }
                    }
                }
            }
        });
        content_rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        content_rv.setAdapter(liveBuyProdListAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onRetryClick() {
    }

    /**
     * Implemented by the host to receive added products. The three-argument form comes after an
     * option was picked, and the one-argument form is for products without options.
     */
    public interface AddToListListener {//加入配购监听
        void addToList(LiveBuyResultData.ProductBean prod, String optionId, String countId);

        void addToList(LiveBuyResultData.ProductBean prod);
    }

    public void setAddToListListener(LiveBuyContentFragment.AddToListListener addToListListener) {
        this.addToListListener = addToListListener;
    }

    /**
     * A null argument is ignored. Only status "1" has an effect, and it only turns the live style
     * on; a later status other than "1" does not turn it off.
     */
    public void setData(LiveBuyResultData.SubLiveList subLiveList) {
        if (subLiveList != null) {
            liveStatus = subLiveList.getSubLiveStatus();
            if (TextUtils.equals(liveStatus, "1")) {
                //直播中样式显示
                if (null != liveBuyProdListAdapter) {
                    liveBuyProdListAdapter.setHasLive(true);
                }
            }
        }
    }

    public void updateSelected() {
    }

    @Override
    public void addToListResult(String productId, String optionId, String countId, String count, String optionName) {
        // Does nothing unless the picker was opened from this fragment, which sets currentProd,
        // and a count came back.
        if (currentProd != null && !TextUtils.isEmpty(count)) {
            // Integer.parseInt throws NumberFormatException when count is not a whole number. Each
            // unit is reported separately: a count of "3" calls the listener three times and
            // records the option info three times with the same ids.
            int countNum = Integer.parseInt(count);
            for (int i = 0; i < countNum; i++) {
                if (null != addToListListener) {
                    addToListListener.addToList(currentProd, optionId, countId);
                }
                //记录所选属性信息
                AddListData.INSTANCE.addOptionInfoById(productId, optionId, optionName);
            }
        }
    }

    public void initDataShow(List<LiveBuyResultData.ProductBean> products) {
        // A null or empty list leaves the current items on screen; otherwise the old items are
        // cleared and replaced. If the adapter is not built yet, initdata later wraps the filled
        // list.
        if (null != products && products.size() > 0) {//更新商品信息
            datas.clear();
            datas.addAll(products);
            if (null != liveBuyProdListAdapter) {
                liveBuyProdListAdapter.notifyDataSetChanged();
            }
        }
    }
}
