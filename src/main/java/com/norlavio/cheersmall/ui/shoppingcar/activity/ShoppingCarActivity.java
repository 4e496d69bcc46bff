/*
 * Shows the logged-in user's shopping cart as shops with their goods, a bottom bar (select-all,
 * total, checkout, bulk delete) and, when the cart is empty, a paged recommendation grid. Every
 * cart change (selection, quantity, delete) goes to the server through ParamsApi, and the returned
 * ShoppingCarResult is passed to refreshCartData. That method replaces cardata and cardataInvalid,
 * then redraws the list through refreshDelete and the buttons through initDeleteBt. The adapter
 * reports row events back through the listeners registered in setListener, which uses
 * shoppingCarAdapter and so relies on initView having created it. Recommendations page through
 * requestCheerGuessLike, with recPageIndex, recSumPageCnt and isLoading keeping one page request
 * at a time.
 */
package com.norlavio.cheersmall.ui.shoppingcar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.shop.WebViewJsUtil;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.shoppingcar.adapter.ShoppingCarAdapter;
import com.norlavio.cheersmall.ui.shoppingcar.dialog.ProductDeleteDialog;
import com.norlavio.cheersmall.ui.shoppingcar.entity.ShoppingCarResult;
import com.norlavio.cheersmall.ui.shoppingcar.entity.ShoppingCarResult.Data.Result.CartItem;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.addresslibrary.utils.LogUtil;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.SwipeExpandableListView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：购物车
 */
public class ShoppingCarActivity extends BaseActivity {
    /**
     * Click reads this view's tag: "edit_all" means normal mode and a tap enters edit mode; any
     * other tag, null included, leaves edit mode.
     */
    @BindView(R.id.id_edit_all_tv)
    TextView id_edit_all_tv;//编辑或完成
    @BindView(R.id.id_select_all_ll)
    LinearLayout id_select_all_ll;
    /**
     * Handed to the adapter, and reset to the unchecked drawable here when the cart empties or
     * when isExceptionBack is set.
     */
    @BindView(R.id.id_select_al_im)
    ImageView id_select_al_im;//全选按钮
    /**
     * Filled from the server's price string through Utils.changTVsize, or from
     * Utils.getCartTotalValue over the remaining shops right after a delete.
     */
    @BindView(R.id.id_car_count_price_tv)
    TextView id_car_count_price_tv;//商品的总价
    @BindView(R.id.tv_cart_price_desc)
    TextView tv_cart_price_desc;//总价的描述，如：不含运费，以结算页面价格为准 或者 已优惠 ￥13.11
    @BindView(R.id.id_product_count_ll)
    LinearLayout id_product_count_ll;//计算总价和（￥）商品总价的布线
    @BindView(R.id.id_delete_product_bt)
    Button id_delete_product_bt;//删除购物车
    @BindView(R.id.id_balance_order_bt)
    Button id_balance_order_bt;//去结算购物车

    @BindView(R.id.id_shop_car_bottom_ll)
    LinearLayout id_shop_car_bottom_ll;

    @BindView(R.id.id_empty_ll)
    LinearLayout id_empty_ll;
    @BindView(R.id.id_net_error_ll_parent)
    RelativeLayout id_net_error_ll_parent;//没有网络
    @BindView(R.id.id_server_error_ll_parent)
    RelativeLayout id_server_error_ll_parent;//服务器失败界面

    @BindView(R.id.id_price_mark_tv)
    TextView id_price_mark_tv;//价格符号 （￥）

    /**
     * Groups are shops and children are goods. refreshDelete expands every group after each data
     * change and consumes group clicks.
     */
    @BindView(R.id.elv_shopping_car)
    SwipeExpandableListView elvShoppingCar;
    /**
     * Built in initView with the bottom-bar views, so the adapter can change the select-all image,
     * the total and the checkout button itself.
     */
    private ShoppingCarAdapter shoppingCarAdapter;

    /**
     * Valid shops from the last successful cart response. It is null until the first load, and
     * initDelete and initCheckSeleted index it directly, so they assume a load has filled it.
     */
    private List<ShoppingCarResult.Data.Result.CartItem> cardata;

    /**
     * Invalid cart items. When this list is non-empty, refreshDelete keeps the list visible even
     * if there are no valid shops.
     */
    private List<ShoppingCarResult.Data.Result.CartItem> cardataInvalid;
    @BindView(R.id.id_recommend_rv)
    RecyclerView id_recommend_rv;

    /**
     * Static flag. The next successful refreshCartData clears it and resets the select-all image
     * to unchecked.
     */
    public static boolean isExceptionBack = false;

    /**
     * Both coupon values come from each cart response and are passed to the adapter; together they
     * choose the checkout button label in refreshCartData.
     */
    private String couponno;// 优惠券id
    private String coupondataid;//优惠券

    private SearchResultContentAdapter myOrderEmptyAdapter;
    private boolean isStop = false;   //此界面是否已销毁
    /**
     * Set in onStop when the app is not in the foreground; the next onResume skips the reload once
     * and clears it.
     */
    private boolean isFromBG = false;//APP是否是从后台进入，默认是false
    /**
     * These four placeholder rows are created once in recommend and reused. requestCheerGuessLike
     * re-adds them around the fetched products.
     */
    private SearchResultData noData;//没有商品的数据
    private SearchResultData itemEmptyData;//item的空白
    private SearchResultData rmdTitle;//推荐标题
    /**
     * Its type switches between FOOTER_MORE while more pages remain and FOOTER_LAST after the
     * final page.
     */
    private SearchResultData footProduct;//footview数据

    /**
     * Page number of the next recommendation request, starting at 1. recSumPageCnt holds the total
     * page count, read only from the page-1 response.
     */
    private int recPageIndex = 1;
    private int recSumPageCnt = 1;
    /**
     * True while a recommendation request is in flight, so the adapter's load-more callback does
     * not start a second one.
     */
    private boolean isLoading = false;
    /**
     * Row list given to the recommendation adapter. requestCheerGuessLike rebuilds or extends it
     * and then calls notifyDataSetChanged.
     */
    private List<SearchResultData> prods = new ArrayList<>();

    @Override
    public void setView() {
        setContentView(R.layout.activity_shoppingcar_layout);
        // The layout is already set when this check runs. finish() does not end this method, so an
        // unlogged user still gets the layout before the activity closes.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(ShoppingCarActivity.this, new Intent());
            finish();
        }
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void initView() {
        // Starts with two empty lists; real data arrives only through setData in refreshDelete.
        shoppingCarAdapter = new ShoppingCarAdapter(ShoppingCarActivity.this, id_select_all_ll,
                id_select_al_im, id_car_count_price_tv, id_balance_order_bt, new ArrayList<ShoppingCarResult.Data.Result.CartItem>(),
                new ArrayList<ShoppingCarResult.Data.Result.CartItem>());
        elvShoppingCar.setAdapter(shoppingCarAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume that is not a return from the background, for example coming back from another
        // screen, fetches the cart again.
        if (!isFromBG) {
            if (Utils.isLogined(this)) {
                initloadData();
            } else {
                // A user logged out while away is sent to login, and this screen closes.
                LoginUtils.getInstance().startLoginActivity(ShoppingCarActivity.this, new Intent());
                finish();
            }
        } else {
            LogUtil.w(TAG, "后台回到前台，不触发请求");
            // Clearing the flag means only one resume is skipped per trip to the background.
            isFromBG = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when MallApp reports the app as not in the foreground does the next onResume skip
        // its request.
        if (!MallApp.getInstance().isForeground) {
            isFromBG = true;
        }
    }

    @Override
    public void setListener() {
        //数据加载失败
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry reloads the whole cart, the same as the first load.
                initloadData();
            }
        });


        // 左滑删除购物车商品的点击事件
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String store_id, String goods_id) {
                // A swipe deletes nothing directly; it only opens a confirmation dialog.
                showDeleteSideslipDialog(store_id, goods_id);
            }
        });

        //单个选中状态的监听
        shoppingCarAdapter.setOnCheckSeletedListener(new ShoppingCarAdapter.OnCheckSeletedListener() {
            @Override
            public void OnCheckSeleted(boolean isCheck, String[] cartids) {
                // The "1" or "0" status goes to the server, whose answer later redraws through
                // refreshCartData. initDeleteBt runs at once on the current cardata flags, before
                // that answer arrives.
                cartSelect(cartids, isCheck ? "1" : "0");//这个传的0.1是定义好的协议
                initDeleteBt();
            }
        });

        //全选操作
        shoppingCarAdapter.setOnCheckSeletedAllListener(new ShoppingCarAdapter.OnCheckSeletedAllListener() {
            @Override
            public void OnCheckSeletedAll(boolean isAllSeleted, String[] cartids) {
                // Select-all sets both buttons straight from the flag instead of scanning cardata.
                cartSelect(cartids, isAllSeleted ? "1" : "0");
                initDeleteButton(isAllSeleted);
                initbalanceOrderButton(isAllSeleted);
            }
        });

        //商品数目改变
        shoppingCarAdapter.setNumChangeListener(new ShoppingCarAdapter.OnNumChangeListener() {
            @Override
            public void onNumChange(ShoppingCarResult o) {
                // The adapter supplies the server's cart result after a quantity change, and it is
                // drawn like any other cart response.
                refreshCartData(o);
            }
        });

    }

    @OnClick({R.id.title_back_img, R.id.id_edit_all_tv, R.id.id_delete_product_bt, R.id.id_net_error_ll_parent,
            R.id.id_server_error_ll_parent})
    public void Click(View v) {
        switch (v.getId()) {
            // Tapping either error layout retries the cart load.
            case R.id.id_net_error_ll_parent:
            case R.id.id_server_error_ll_parent:
                initloadData();
                break;
            case R.id.title_back_img:
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_CLICK_BACK_BUTTON, "");
                finish();
                break;
            case R.id.id_edit_all_tv:
                if (TextUtils.equals((String) id_edit_all_tv.getTag(), "edit_all")) {//点击是管理
                    // Edit mode only opens when there is at least one valid shop. Before the first
                    // load cardata is null, and the tap is ignored.
                    if (cardata != null && cardata.size() > 0) {//异常情况没有网络或服务器挂了
                        id_edit_all_tv.setTag("complete");//完成
                        id_edit_all_tv.setText("完成");//完成
                        id_balance_order_bt.setVisibility(View.GONE);
                        id_product_count_ll.setVisibility(View.GONE);
                        id_delete_product_bt.setVisibility(View.VISIBLE);
                        // Whether the delete button starts enabled depends on what is already
                        // selected.
                        initDeleteBt(); //初始化删除的按钮
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_CLICK_EDIT_BUTTON, "");
                    }
                } else {//完成
                    // Leaving edit mode brings back checkout and the total and hides delete; their
                    // enabled state is left as it was.
                    id_edit_all_tv.setTag("edit_all");//管理
                    id_edit_all_tv.setText("管理");//管理
                    id_balance_order_bt.setVisibility(View.VISIBLE);
                    id_product_count_ll.setVisibility(View.VISIBLE);
                    id_delete_product_bt.setVisibility(View.GONE);
                }
                break;
            case R.id.id_delete_product_bt:
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.BUY_CART_CLICK_DELETE_BUTTON, "");
                // initDelete works out what to delete and opens the confirmation dialog.
                initDelete();
                break;
        }
    }

    /**
     * 监听
     * 点击删除
     */
    private void initDelete() {
        // Builds the shops that remain and a comma-joined list of cart ids to delete. For example,
        // shop A is flagged selected with goods 11 and 12 both selected, and shop B is not flagged
        // with good 21 selected and 22 not. That gives cartid "11,12,21," and datasTemp holding
        // only B's copy with good 22.
        List<ShoppingCarResult.Data.Result.CartItem> datasTemp = new ArrayList<>();
        String cartid = "";
        boolean isdelect = false;
        for (int i = 0; i < cardata.size(); i++) {
            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardata.get(i).getGoodslist();
            // A shop flagged selected is left out of datasTemp entirely; only its goods whose
            // selected value is 1 add ids.
            if (cardata.get(i).isSelect_shop()) {// 选中
                //只拼接id 去删除 不添加至 list 做展示
                for (int j = 0; j < goodslist.size(); j++) {
                    CartItem.Goods goods = goodslist.get(j);
                    if (goods.getSelected() == 1) {
                        cartid += goods.getCartid() + ",";
                    }
                }
                isdelect = true;
            } else {//未选中
                //1. 添加至 list 做展示 2. 添加至 list 做移除列表
                //先添加在，依次循环判断 是否要添加至新列表。全部循环完毕，新 list 是否 有 item 数据
                datasTemp.add(cardata.get(i).clone());
                // The copied shop gets a fresh empty goods list, and only unselected goods are
                // added to it below, so cardata's own goods lists are not changed.
                datasTemp.get(datasTemp.size() - 1).setGoodslist(new ArrayList<CartItem.Goods>());
                //遍历商品循环
                for (int j = 0; j < goodslist.size(); j++) {
                    CartItem.Goods goods = goodslist.get(j);
                    //每个商品判断是否是选中状态，是的删除移除
                    if (goods.getSelected() == 1) {//选中的商品不添加至 datasTemp
                        cartid += goods.getCartid() + ",";
                        isdelect = true;
                    } else {//未选中的商品 处理
                        datasTemp.get(datasTemp.size() - 1).getGoodslist().add(goods);
                    }
                }
            }
        }
        // isdelect is true if any shop flag or any good was selected. With no selection, a toast
        // is shown and no dialog opens.
        if (isdelect) {
            //去掉没有商品的店铺
            if (datasTemp.size() > 0) {
                List<ShoppingCarResult.Data.Result.CartItem> tempList = new ArrayList<>();
                for (CartItem data : datasTemp) {
                    if (data != null) {
                        List<CartItem.Goods> goodsList = data.getGoodslist();
                        if (goodsList == null || goodsList.size() <= 0) {
                            tempList.add(data);
                        }
                    }
                }
                if (tempList.size() > 0) {
                    datasTemp.removeAll(tempList);
                }
            }
            // datasTemp is only drawn after the server confirms the delete, inside the dialog's
            // callback.
            showDeleteDialog(datasTemp, cartid);
        } else {
            ToastUtils.showToast(id_product_count_ll, "请选择要删除的商品");
        }
    }

    /**
     * 监听
     * 设置购物车底部各个控件的属性
     */
    private void initDeleteBt() {
        // Runs the selection scan once and drives both bottom buttons from it.
        boolean hasSelect = initCheckSeleted();
        initDeleteButton(hasSelect);//如果适配器中有选中的按钮，则高亮显示按钮
        initbalanceOrderButton(hasSelect); //提交订单设置属性
    }

    /**
     * 监听
     * 初始化购物车底部，依次检测配送点或商品～～～～～～如果有选中为true较保守的方法
     *
     * @return
     */
    private boolean initCheckSeleted() {
        boolean isCheckSelected = false;
        List<ShoppingCarResult.Data.Result.CartItem> datasTemp = new ArrayList<>();
        // Returns true as soon as any shop flag or any good with selected == 1 is found. An empty
        // cardata returns false.
        for (int i = 0; i < cardata.size(); i++) {
            List<ShoppingCarResult.Data.Result.CartItem.Goods> goodslist = cardata.get(i).getGoodslist();
            if (cardata.get(i).isSelect_shop()) {// 选中 暂时不添加
                isCheckSelected = true;
            } else {//未选中
                //1. 添加至 list 做展示 2. 添加至 list 做移除列表
                //先添加在，依次循环判断 是否要添加至新列表。全部循环完毕，新 list 是否 有 item 数据
                datasTemp.add(cardata.get(i).clone());
                //清空所有商品数据
                datasTemp.get(datasTemp.size() - 1).setGoodslist(new ArrayList<CartItem.Goods>());
                //遍历商品循环
                for (int j = 0; j < goodslist.size(); j++) {
                    ShoppingCarResult.Data.Result.CartItem.Goods goods = goodslist.get(j);
                    //每个商品判断是否是选中状态，是的删除移除
                    if (goods.getSelected() == 1) {//选中的商品不添加至 datasTemp
                        isCheckSelected = true;
                    } else {
                        //将不选中的商品添加至 datasTemp 重新设置数据
                        datasTemp.get(datasTemp.size() - 1).getGoodslist().add(goods);
                    }
                }
            }
        }
        return isCheckSelected;
    }

    /**
     * 监听
     * 设置删除按钮  生效 或者 不生效
     *
     * @param isSelected
     */
    private void initDeleteButton(boolean isSelected) {
        // Both states use white text; they differ in the enabled and clickable flags and the
        // background drawable.
        if (isSelected) {
            id_delete_product_bt.setEnabled(true);
            id_delete_product_bt.setClickable(true);
            id_delete_product_bt.setBackgroundResource(R.drawable.shopp_car_delete_all_enble_bg);
            id_delete_product_bt.setTextColor(getResources().getColor(R.color.white_color));
        } else {
            id_delete_product_bt.setEnabled(false);
            id_delete_product_bt.setClickable(false);
            id_delete_product_bt.setBackgroundResource(R.drawable.balance_order_enable_bt_bg);
            id_delete_product_bt.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    /**
     * 监听
     * 设置提交订单按钮  生效 或者 不生效
     *
     * @param isSelected
     */
    private void initbalanceOrderButton(boolean isSelected) {
        // Besides the button itself, the price mark and total use color_fd4d4d when something is
        // selected and color_c4c4c4 when nothing is.
        if (isSelected) {
            id_balance_order_bt.setEnabled(true);
            id_balance_order_bt.setClickable(true);
            id_balance_order_bt.setBackgroundResource(R.drawable.login_bt_bg);
            id_price_mark_tv.setTextColor(getResources().getColor(R.color.color_fd4d4d));
            id_car_count_price_tv.setTextColor(getResources().getColor(R.color.color_fd4d4d));
        } else {
            id_balance_order_bt.setEnabled(false);
            id_balance_order_bt.setClickable(false);
            id_balance_order_bt.setBackgroundResource(R.drawable.balance_order_enable_bt_bg);
            id_price_mark_tv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
            id_car_count_price_tv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
        }
    }


    /**
     * 购物车加载
     */
    private void initloadData() {
        // The state view shows loading until either callback switches it back to content.
        mStateView.showLoading();
        final Map<String, String> parms = new HashMap<>();
        parms.put("token", Utils.getToken());
        ParamsApi.cartList(parms)
                .execute(new ResponseCallback<ShoppingCarResult>() {

                    @Override
                    public void onRequestFailure(String s, String s1) {
                        // The loading view is dismissed first, and then one error layout is chosen
                        // by whether a network connection exists.
                        mStateView.showContent();
                        //没有网络
                        if (!NetUtils.isNetworkConnected()) {
                            // Offline also shows the state view's retry, whose click runs
                            // initloadData again.
                            mStateView.showRetry();
                            id_net_error_ll_parent.setVisibility(View.VISIBLE);
                            id_server_error_ll_parent.setVisibility(View.GONE);
                            id_empty_ll.setVisibility(View.GONE);
                            elvShoppingCar.setVisibility(View.GONE);
                        } else {
                            // Online failures are treated as a server error and show the server
                            // error layout.
                            id_net_error_ll_parent.setVisibility(View.GONE);
                            id_empty_ll.setVisibility(View.GONE);
                            elvShoppingCar.setVisibility(View.GONE);
                            id_server_error_ll_parent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRequestSuccess(ShoppingCarResult shoppingCarResult, String s) {
                        mStateView.showContent();
                        if (shoppingCarResult != null) {
                            int code = shoppingCarResult.getCode();
                            // A result code of 204 returns before refreshCartData, so the cart
                            // views are not redrawn.
                            if (code == 204) {
                                // 204 时跳转到商城首页
                                ShopUtil.shopJumpByUrl(ShoppingCarActivity.this, "yxcheersmall://yuexiang/mallHomePage");
                                return;
                            }
                        }
                        // Any other result, null included, goes to refreshCartData, which shows
                        // the empty cart unless the code is 200 and data is present.
                        refreshCartData(shoppingCarResult);
                    }
                });
    }

    /**
     * 侧滑删除选项
     *
     * @param store_id
     * @param goods_id
     */
    private void initsideslipDelete(String store_id, String goods_id) {
        // Builds the cart as it would look without one good. store_id is compared with each shop's
        // merchno as strings. With shops A (merchno 5, goods 11) and B (merchno 6, goods 21 and
        // 22), swiping (6, 22) gives A and a copy of B holding only 21, and swiping (5, 11) gives
        // only B.
        List<ShoppingCarResult.Data.Result.CartItem> datasTemp = new ArrayList<>();
        for (int i = 0; i < cardata.size(); i++) {
            if (TextUtils.equals(cardata.get(i).getMerchant().getMerchno() + "", store_id + "")) {
                if (cardata.get(i).getGoodslist().size() == 1) {//只有一个商品时整个店铺不再保留
                    if (TextUtils.equals(cardata.get(i).getGoodslist().get(0).getCartid() + "", goods_id + "")) {
                        continue;
                    }
                } else {
                    // index stays -1 when no good matches, and then the copy keeps all its goods.
                    int index = -1;
                    for (int j = 0; j < cardata.get(i).getGoodslist().size(); j++) {
                        if (TextUtils.equals(cardata.get(i).getGoodslist().get(j).getCartid() + "", goods_id + "")) {
                            index = j;
                            break;
                        }
                    }
                    // The shop is kept as a copy with its own goods list, so the good leaves
                    // only that copy; cardata keeps it until the server confirms the delete.
                    datasTemp.add(cardata.get(i).clone());
                    // The copied goods list is a new ArrayList, so removing from it leaves the
                    // shop in cardata unchanged.
                    datasTemp.get(datasTemp.size() - 1).setGoodslist(new ArrayList<>(cardata.get(i).getGoodslist()));
                    if (index != -1) {
                        datasTemp.get(datasTemp.size() - 1).getGoodslist().remove(index);
                    }
                }
            } else {
                // Shops from other merchants are added as the same objects, not copies.
                datasTemp.add(cardata.get(i));
            }
        }
        // Modal progress dialog; both callbacks dismiss it.
        PromptUtils.showProgressDialog(ShoppingCarActivity.this, "", false);
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        // Only the swiped good's id is sent, wrapped in a one-element array.
        String[] ids = {goods_id};
        params.put("cartid", ids);
        ParamsApi.cartDel(params)
                .execute(new ResponseCallback<ShoppingCarResult>() {

                    @Override
                    public void onRequestFailure(String s, String s1) {
                        PromptUtils.dismissProgressDialog();
                        // On failure cardata is left untouched and only a toast is shown.
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast(id_delete_product_bt, R.string.str_net_error);
                        } else {
                            ToastUtils.showToast(id_delete_product_bt, R.string.str_server_error);
                        }
                    }

                    @Override
                    public void onRequestSuccess(ShoppingCarResult o, String s) {
                        PromptUtils.dismissProgressDialog();
                        if (o != null && o.getCode() == 200) {
                            // On code 200 the local result replaces cardata and is drawn with a
                            // locally computed total. refreshCartData then applies the cart from
                            // the same response, and a response without data switches to the empty
                            // layout.
                            cardata = datasTemp;
                            if (cardata == null) {
                                cardata = new ArrayList<>();
                            }
                            if (cardataInvalid == null) {
                                cardataInvalid = new ArrayList<>();
                            }
                            refreshDelete(cardata, cardataInvalid);
                            String price = Utils.getCartTotalValue(datasTemp);
                            id_car_count_price_tv.setText(Utils.changTVsize(price));
                            refreshCartData(o);
                        } else if (o != null) {
                            // A non-200 response shows the server's message. A null response only
                            // closes the progress dialog.
                            ToastUtils.showToast(id_delete_product_bt, o.getMsg());
                        }
                    }
                });
    }

    /**
     * 猜你喜欢
     */
    private void recommend() {
        // The adapter and placeholder rows are built only once. Later calls start again from
        // page 1, whose answer rebuilds the list.
        if (myOrderEmptyAdapter != null) {
            recPageIndex = 1;
            // Marks a request as running so load-more callbacks wait for this page-1 reload.
            isLoading = true;
            // A previous last page may have set FOOTER_LAST, so the footer goes back to "more"
            // before reloading.
            footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
            myOrderEmptyAdapter.setSearched(false);
            requestCheerGuessLike();
            return;
        }
        // First call only: creates the adapter, its listeners and the placeholder rows, then
        // requests page 1.
        prods.clear();
        myOrderEmptyAdapter = new SearchResultContentAdapter(ShoppingCarActivity.this, SearchResultContentAdapter.STYLE_ITEM_GRID);
        // Web-backed rows get their JavaScript bridge and URL loading from this activity's methods
        // at the end of this class.
        myOrderEmptyAdapter.setShopWebviewDataFetchListenr(new SearchResultContentAdapter.ShopWebviewDataFetchListenr() {
            @Override
            public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView nativeWebView) {
                return getWebviewJavascriptFunction(nativeWebView);
            }

            @Override
            public void webviewLoadUrl(String lodUrl) {
                webviewLoadThirdUrl(lodUrl);
            }
        });
        myOrderEmptyAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                // While a request runs the callback does nothing. Once recPageIndex passes
                // recSumPageCnt no request is sent and isLoading stays true, so further callbacks
                // also do nothing until recommend resets the state.
                if (!isLoading) {
                    isLoading = true;
                    recPageIndex++;
                    if (recPageIndex <= recSumPageCnt) {
                        requestCheerGuessLike();
                    }
                }
            }
        });

        myOrderEmptyAdapter.setPayResultClickListener(new SearchResultContentAdapter.PayResultClickListener() {
            @Override
            public void backHomeClick() {
                // Reports the event and opens HomeActivity with IntentType "homeMall". The
                // order-list callback below only reports its event.
                Utils.reqesutReportAgent(ShoppingCarActivity.this, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON, "");
                Intent intent = new Intent(ShoppingCarActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "homeMall");
                startActivity(intent);
            }

            @Override
            public void lookOrderListClick() {
                Utils.reqesutReportAgent(ShoppingCarActivity.this, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON, "");
            }
        });

        // Initial row order is empty-cart, item-empty, title, footer. A page-1 response rebuilds
        // it as empty-cart, title, item-empty, then the products and the footer.
        noData = new SearchResultData();
        noData.setType(SearchResultContentAdapter.CART_EMPTY);
        prods.add(noData);

        itemEmptyData = new SearchResultData();
        itemEmptyData.setType(SearchResultContentAdapter.ITEM_EMPTY);
        prods.add(itemEmptyData);

        rmdTitle = new SearchResultData();
        rmdTitle.setType(SearchResultContentAdapter.RMD_TITLE_TYPE); //猜你喜欢
        prods.add(rmdTitle);

        footProduct = new SearchResultData();
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        prods.add(footProduct);

        // Two-column grid. It is held as LinearLayoutManager, which GridLayoutManager extends, so
        // setOrientation is available.
        final LinearLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);

        id_recommend_rv.setLayoutManager(manager);
        // Lets the footer row span both grid columns.
        myOrderEmptyAdapter.setGridFootviewFullRow(id_recommend_rv);
        myOrderEmptyAdapter.setDatas(prods);
        myOrderEmptyAdapter.setCanLoadMore(true);
        id_recommend_rv.setAdapter(myOrderEmptyAdapter);
        // This view type gets a pool size of 0, so its views are never kept for reuse.
        id_recommend_rv.getRecycledViewPool().setMaxRecycledViews(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE, 0);

        // Page 1 is requested right after setup, with isLoading already set.
        isLoading = true;
        requestCheerGuessLike();
    }

    /**
     * 删除后刷新下面的价格  适配器刷新  全选恢复  按钮变灰
     *
     * @param datasTemp
     */
    private void refreshDelete(List<ShoppingCarResult.Data.Result.CartItem> datasTemp, List<ShoppingCarResult.Data.Result.CartItem> cardataInvalid) {
        // No valid shops: the bottom bar is hidden, the empty layout and recommendations are
        // shown, edit mode is reset to its normal buttons, and checkout is disabled and greyed.
        if (datasTemp == null || datasTemp.size() == 0) {
            id_shop_car_bottom_ll.setVisibility(View.GONE);
            id_empty_ll.setVisibility(View.VISIBLE);
            recommend();
            elvShoppingCar.setVisibility(View.GONE);
            // 编辑
            id_edit_all_tv.setVisibility(View.GONE);
            //结算
            id_balance_order_bt.setVisibility(View.VISIBLE);
            //商品总数目
            id_product_count_ll.setVisibility(View.VISIBLE);
            //删除购物车
            id_delete_product_bt.setVisibility(View.GONE);
            id_select_al_im.setImageResource(R.drawable.task_item_unfinish_state);
            id_balance_order_bt.setEnabled(false);
            id_balance_order_bt.setClickable(false);
            id_balance_order_bt.setBackgroundResource(R.drawable.balance_order_enable_bt_bg);
            id_price_mark_tv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
            id_car_count_price_tv.setTextColor(getResources().getColor(R.color.color_c4c4c4));
        } else {
            // With shops present, only the bar and the edit text are made visible; the button
            // states are set by initDeleteBt.
            id_shop_car_bottom_ll.setVisibility(View.VISIBLE);
            id_edit_all_tv.setVisibility(View.VISIBLE);
        }
        //有失效商品时仍显示列表
        if(cardataInvalid != null && cardataInvalid.size() > 0){
            id_empty_ll.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
        }
        // The adapter receives the same lists that cardata and cardataInvalid point to, or the
        // local datasTemp after a delete.
        shoppingCarAdapter.setData(datasTemp, cardataInvalid);
        LogUtil2.logWarn("---->"+shoppingCarAdapter.getGroupCount());
        for (int j = 0; j < shoppingCarAdapter.getGroupCount(); j++) {
            // Each group is expanded after the new data, because the click listener below stops
            // users from expanding groups themselves.
            elvShoppingCar.expandGroup(j);
        }
        // Returning true consumes group clicks, so groups cannot collapse.
        elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }

        });
    }

    /**
     * 调用请求购物车代码
     *
     * @param bean
     */
    private void refreshCartData(ShoppingCarResult bean) {
        // Only code 200 with non-null data counts as a cart. getResult() is used without a check,
        // so the data must always carry a result.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
            id_shop_car_bottom_ll.setVisibility(View.VISIBLE);
            id_empty_ll.setVisibility(View.GONE);
            id_net_error_ll_parent.setVisibility(View.GONE);
            id_server_error_ll_parent.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);

            // Null valid or invalid lists are replaced with empty ones, so later loops and
            // refreshDelete always get lists.
            cardata = bean.getData().getResult().getValid();
            cardataInvalid = bean.getData().getResult().getInvalid();
            if (cardata == null) {
                cardata = new ArrayList<>();
            }
            if (cardataInvalid == null) {
                cardataInvalid = new ArrayList<>();
            }
            // After the flag is set, the first successful refresh puts the select-all image back
            // to unchecked.
            if (isExceptionBack) {
                isExceptionBack = false;
                id_select_al_im.setImageResource(R.drawable.task_item_unfinish_state);
            }
            refreshDelete(cardata, cardataInvalid);

            String price = bean.getData().getResult().getPrice();
            String discountPrice = bean.getData().getResult().getDiscountPrice();
            couponno = bean.getData().getResult().getCouponno();
            coupondataid = bean.getData().getResult().getCoupondataid();
            shoppingCarAdapter.setCoupondata(coupondataid, couponno);
            id_car_count_price_tv.setText(Utils.changTVsize(price));
            // An empty discount or the strings "0", "0.0" and "0.00" show the shipping note. Any
            // other value is shown as the saved amount, for example "13.11" gives "已优惠: ￥13.11".
            if (TextUtils.isEmpty(discountPrice) || "0.0".equals(discountPrice) || "0".equals(discountPrice) || "0.00".equals(discountPrice)) {
                tv_cart_price_desc.setText("不含运费，以结算页面价格为准");
            } else {
                tv_cart_price_desc.setText("已优惠: ￥" + discountPrice);
            }
            // A coupon number with no coupon data id switches the label to "领券结算"; otherwise it
            // reads "结算".
            if (!TextUtils.isEmpty(couponno) && TextUtils.isEmpty(coupondataid)) {
                id_balance_order_bt.setText("领券结算");
            } else {
                id_balance_order_bt.setText("结算");
            }
            // Button states are worked out again from the new cardata selection flags.
            initDeleteBt(); //初始化删除的按钮
        } else {
            // Any failure code or missing data shows the empty cart. refreshDelete with empty
            // lists calls recommend again, which by then takes its reset-and-reload path.
            id_shop_car_bottom_ll.setVisibility(View.GONE);
            id_empty_ll.setVisibility(View.VISIBLE);
            recommend();
            elvShoppingCar.setVisibility(View.GONE);
            id_net_error_ll_parent.setVisibility(View.GONE);
            refreshDelete(new ArrayList<ShoppingCarResult.Data.Result.CartItem>(), new ArrayList<ShoppingCarResult.Data.Result.CartItem>());
        }
    }

    /**
     * 购物车中 对应的选中状态刷新
     *
     * @param cartid
     * @param isCheck
     */
    private void cartSelect(String[] cartid, String isCheck) {
        // cartid is sent as an array with status "1" to select or "0" to clear.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("cartid", cartid);
        map.put("status", isCheck);
        ParamsApi.cartSelect(map)
                .execute(new ResponseCallback<ShoppingCarResult>() {

                    @Override
                    public void onRequestFailure(String s, String s1) {
                        //没有网络
                        if (!NetUtils.isNetworkConnected()) {
                            // A failure hides the list and shows the network or server error
                            // layout; no toast is shown and the bottom bar stays as it was.
                            id_net_error_ll_parent.setVisibility(View.VISIBLE);
                            id_server_error_ll_parent.setVisibility(View.GONE);
                            id_empty_ll.setVisibility(View.GONE);
                            elvShoppingCar.setVisibility(View.GONE);
                        } else {
                            id_net_error_ll_parent.setVisibility(View.GONE);
                            id_empty_ll.setVisibility(View.GONE);
                            elvShoppingCar.setVisibility(View.GONE);
                            id_server_error_ll_parent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRequestSuccess(ShoppingCarResult shoppingCarResult, String s) {
                        // The server's cart after the selection change is drawn in full.
                        refreshCartData(shoppingCarResult);
                    }
                });
    }

    /**
     * 点击删除
     *
     * @param datasTemp
     * @param cartid
     */
    private void showDeleteDialog(final List<ShoppingCarResult.Data.Result.CartItem> datasTemp, final String cartid) {
        // Nothing is sent until the user confirms in the dialog.
        Dialog deleteDialog = new ProductDeleteDialog(ShoppingCarActivity.this,
                new ProductDeleteDialog.onClickListener() {
                    @Override
                    public void onClickTag() {
                        PromptUtils.showProgressDialog(ShoppingCarActivity.this, "", false);
                        Map<String, Object> params = new HashMap<>();
                        params.put("token", Utils.getToken());
                        // Strips the trailing comma and splits the ids, so "11,12,21," becomes
                        // ["11", "12", "21"].
                        String cartids = cartid.substring(0, cartid.length() - 1);
                        params.put("cartid", cartids.split(","));
                        ParamsApi.cartDel(params)
                                .execute(new ResponseCallback<ShoppingCarResult>() {
                                    @Override
                                    public void onRequestFailure(String s, String s1) {
                                        PromptUtils.dismissProgressDialog();
                                        if (!NetUtils.isNetworkConnected()) {
                                            ToastUtils.showToast(id_delete_product_bt, R.string.str_net_error);
                                        } else {
                                            ToastUtils.showToast(id_delete_product_bt, R.string.str_server_error);
                                        }
                                    }

                                    @Override
                                    public void onRequestSuccess(ShoppingCarResult o, String s) {
                                        PromptUtils.dismissProgressDialog();
                                        // Unlike the swipe path, cardata is not set to datasTemp
                                        // here; refreshCartData right after sets it from the
                                        // response when that response has data.
                                        if (o != null && o.getCode() == 200) {
                                            if (cardata == null) {
                                                cardata = new ArrayList<>();
                                            }
                                            if (cardataInvalid == null) {
                                                cardataInvalid = new ArrayList<>();
                                            }
                                            refreshDelete(datasTemp, cardataInvalid);
                                            // The total shown first is computed from the remaining
                                            // shops until refreshCartData overwrites it with the
                                            // server's price.
                                            String price = Utils.getCartTotalValue(datasTemp);
                                            id_car_count_price_tv.setText(Utils.changTVsize(price));
                                            refreshCartData(o);
                                        } else if (o != null) {
                                            ToastUtils.showToast(id_delete_product_bt, o.getMsg());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
        // Tapping outside closes the dialog without a request, the same as cancel.
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.show();
    }

    /**
     * 点击的滑动删除的dialog
     *
     * @param store_id
     * @param goods_id
     */
    private void showDeleteSideslipDialog(final String store_id, final String goods_id) {
        Dialog deleteDialog = new ProductDeleteDialog(ShoppingCarActivity.this,
                new ProductDeleteDialog.onClickListener() {
                    @Override
                    public void onClickTag() {
                        // Only confirmation runs the local rebuild and the delete request.
                        initsideslipDelete(store_id, goods_id);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.show();
    }

    /**
     * 猜你喜欢推荐数据
     */
    private void requestCheerGuessLike() {
        // Requests ten recommendations for the page in recPageIndex, marked with type "cart".
        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(recPageIndex));
        params.put("limit", "10");
        params.put("token", Utils.getToken());
        params.put("type", "cart");

        RequestBuilder<GuessProdData> guessLike = ParamsApi.getGuessLike(params);
        // When no request builder is returned, nothing is sent and isLoading keeps whatever the
        // caller set.
        if (guessLike != null) {
            guessLike.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    // Failure frees the loading flag and redraws so the footer can be tried again.
                    isLoading = false;
                    if (myOrderEmptyAdapter != null) {
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onRequestSuccess(GuessProdData guessProdData, String message) {
                    if (guessProdData != null) {
                        if (guessProdData.isSuccess()) {//拉取到商品信息
                            // The footer is removed so it can be appended after the new products.
                            if (prods.contains(footProduct)) {
                                prods.remove(footProduct);
                            }
                            // Page 1 clears the list and restarts with the placeholder rows, and
                            // load-more is turned back on.
                            if (recPageIndex == 1) {
                                // Both callers run after myOrderEmptyAdapter is created, so it is
                                // set when this response arrives.
                                prods.clear();
                                myOrderEmptyAdapter.setCanLoadMore(true);
                                /**
                                 * 重走适配器
                                 */
                                prods.add(noData);
                                prods.add(rmdTitle);
                                prods.add(itemEmptyData);
                            }
                            if (guessProdData.getData() != null && guessProdData.getData().getResult().getGuesslike() != null &&
                                    guessProdData.getData().getResult().getGuesslike().getData().size() > 0) {
                                if (recPageIndex == 1) {
                                    // Only page 1 sets the total page count; later pages keep it.
                                    recSumPageCnt = guessProdData.getData().getResult().getTotalpage();
                                }
                                LogUtil2.logInfoWithTag(TAG, "总页数：" + recSumPageCnt);
                                LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + guessProdData.getData().getResult().getGuesslike().getData().size());
                                List<TBKProductData> data = guessProdData.getData().getResult().getGuesslike().getData();
                                // Only the flag types "tbk_goods" and "proprietary" become rows,
                                // each with its own view type; items with any other flag are
                                // dropped.
                                for (TBKProductData tbkProductData : data) {
                                    SearchResultData data1 = new SearchResultData();
                                    String flag_type = tbkProductData.getFlag_type();
                                    if (TextUtils.equals(flag_type, "tbk_goods")) { //淘宝客商品
                                        data1.setType(SearchResultContentAdapter.TYPE_ITEM);
                                        data1.setTbkProductData(tbkProductData);
                                        prods.add(data1);
                                    } else if (TextUtils.equals(flag_type, "proprietary")) { //自营商品
                                        data1.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                        data1.setTbkProductData(tbkProductData);
                                        prods.add(data1);
                                    }
                                }
                            }

                            // Once the last page has arrived, the footer switches to FOOTER_LAST and
                            // load-more is turned off.
                            if (recPageIndex >= recSumPageCnt) {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                myOrderEmptyAdapter.setCanLoadMore(false);
                            }
                            // The footer is always the last row.
                            prods.add(footProduct);
                            myOrderEmptyAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reached on every success callback, including a null or unsuccessful body, so
                    // load-more is freed again.
                    isLoading = false;
                }
            });
        }
    }

    /**
     * description：获取 WebView js 相关的都交互协议
     *
     * @param webView 当前使用的 WeView
     * @return js 交互协议
     */
    public WebViewJavaScriptFunction getWebviewJavascriptFunction(NativeWebView webView) {
        // Used by the recommendation adapter to give each of its web views a JavaScript bridge.
        return WebViewJsUtil.getWebviewJavascriptInterface(this, webView);
    }

    /**
     * 使用 webview 加载 url
     *
     * @param loadUrl 需要加载的 url
     */
    public void webviewLoadThirdUrl(String loadUrl) {
        // Used by the recommendation adapter to open URLs from its web rows through ThridJumpUtil.
        ThridJumpUtil.handleThridJump(ShoppingCarActivity.this, loadUrl);
    }
}
