/*
 * Shows an order confirmation screen, loads the order preview from the server and submits the
 * order. initData reads the order parameters either from the query of a launch URI or from intent
 * extras, then loadData claims a coupon first when needed and calls loadOrderData. A successful
 * preview stores the response's key and whole result in shared fields, fills the adapter, the item
 * count and the price label, and shows a deposit-agreement row for activity "11". The pay button
 * sends that key, the token and the remarks to order creation, then opens OrderPayState2Activity
 * with the order number and amount and closes this screen. Address changes arrive through the
 * data-change observer registered in initView, and patch both the adapter and the stored result
 * that the pay button checks.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.dialog.EditAddressDialog;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.orderdetail.adapter.OrderDetailAdapter;
import com.norlavio.cheersmall.ui.orderdetail.dialog.NewGuideDoubleDialog;
import com.norlavio.cheersmall.ui.orderdetail.entity.AddressBean;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderCreateResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult;
import com.norlavio.cheersmall.ui.shop.dialog.NoSupportDialog;
import com.norlavio.cheersmall.ui.shop.dialog.WarmHintDialog;
import com.norlavio.cheersmall.ui.shop.entity.NoSupportData;
import com.norlavio.cheersmall.ui.shop.entity.NoSupportInfo;
import com.norlavio.cheersmall.ui.shoppingcar.activity.ShoppingCarActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.share.Content;
import com.norlavio.cheersmall.utils.span.NoUnderlineColorSpan;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Des:订单详情
 */
public class OrderDetailActivity extends BaseActivity implements CheersActionBar.CheersActionBarListener, OnDataChangeObserver {
    @BindView(R.id.order_detail_actionbar)
    CheersActionBar cheersActionBar;
    @BindView(R.id.id_order_detial_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_pay_bu)
    Button id_pay_bu;
    @BindView(R.id.id_order_detail_count_price_tv)
    TextView id_order_detail_count_price_tv;
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Order number taken from the order-create response and passed on to the payment screen.
     */
    private String orderid;
    /**
     * True when the activity was opened with a data URI; loadOrderData uses it to pick which set
     * of fields builds the request.
     */
    private boolean isFormUri = false;
    private String token = "";
    private String from = "";
    private String goodsid = "";
    private String optionid = "";
    private String total = "";
    /**
     * Raw cart id text from the URI; loadOrderData strips brackets and quotes from it in place and
     * then splits it on commas.
     */
    private String cartid = "";
    /**
     * When this is null or empty while couponno is set, loadData claims the coupon before loading
     * the order.
     */
    private String coupondataid = "";
    private String goods = "";
    private String liveid = "";
    private String activity = "";
    private String giftid = "";
    /**
     * Read from extras; in loadOrderData it picks "cart" versus "quick" and cart ids versus
     * product fields, and on a status-0 failure it flags ShoppingCarActivity.
     */
    private boolean isShoppCar = false;
    //认购协议对象部分
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.order_prod_num_tv)
    TextView order_prod_num_tv;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    @BindView(R.id.rl_agree)
    RelativeLayout rl_agree;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Key returned by the order preview and required by order creation; the pay button does
     * nothing while it is empty, so nothing can be submitted before a successful load.
     */
    private String key;
    /**
     * Latest successful preview response; the pay button reads its address and remarks, and
     * onDataChanged replaces its address.
     */
    OrderDetailResult data;
    /**
     * Set by updateProdNumTv: false when the preview has no valid goods, which blocks the pay
     * button.
     */
    boolean isCanPay = true;
    /**
     * Real price from the preview; at submit it is replaced by the price label's text when they
     * differ, so the label decides the amount passed on.
     */
    private String money;

    /**
     * Runs each guard in turn and returns early on the first that fails: a fast double click, no
     * key yet, no payable goods, an agreement that is shown but unticked, no loaded data, or no
     * address id. Only then does it send the create request.
     */
    @OnClick({R.id.id_pay_bu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_pay_bu://下单
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                if (!isCanPay) {
                    return;
                }
                // The agreement row is only made visible for activity "11", so for other orders
                // this check always passes.
                if (rl_agree.getVisibility() == View.VISIBLE && !iv_select.isSelected()) {
                    ToastUtils.showToast(mRecyclerView, "请阅读并勾选协议，否则无法进行操作");
                    return;
                }
                // Analytics events fire before the data and address checks, so they are reported
                // even when the click goes no further.
                if (!TextUtils.isEmpty(tehui)) {
                    Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.TASKCOMMODITYDETAILS_PAYMENT_CLICK, "");
                }
                if (TextUtils.equals(come_source, "new_guide")) {
                    Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.GUIDEORDERDETAILS_SETTLEMENTBUTTON_CLICK, "");
                }
                if (data == null) {
                    return;
                }
                // A missing address object and an address with an empty id are both treated as no
                // delivery address.
                if (data.getData().getResult().getAddress() == null ||
                        TextUtils.isEmpty(data.getData().getResult().getAddress().getAddressid())) {
                    ToastUtils.showToast(mRecyclerView, "收货地址未添加!");
                    return;
                }
                HashMap<String, Object> mJsonMaps = new HashMap<>();
                mJsonMaps.put("token", Utils.getToken());
                // 增加留言备注信息
                if (data.getData().getResult().getMarks() != null) {
                    Map<String, String> remarks = data.getData().getResult().getMarks();
                    if (remarks != null && remarks.size() > 0) {
                        mJsonMaps.put("remark", remarks);
                    } else {
                        mJsonMaps.put("remark", "");
                    }
                } else {
                    mJsonMaps.put("remark", "");
                }
                mJsonMaps.put("key", key);
                // 日志中不输出 token
                HashMap<String, Object> logMaps = new HashMap<>(mJsonMaps);
                logMaps.remove("token");
                LogUtil2.logWarnWithTag(TAG, "请求参数：" + logMaps.toString());
                ParamsApi.orderCreate(mJsonMaps).execute(new ResponseCallback<OrderCreateResult>() {
                    @Override
                    public void onRequestFailure(String code, String error) {
                        // Tells an offline device apart from a server-side failure and shows a
                        // matching toast; nothing else changes, so the user can press pay again.
                        PromptUtils.dismissProgressDialog();
                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast(mRecyclerView, R.string.str_net_error);
                        } else {
                            //判定网络异常还是服务器异常
                            ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                        }
                    }

                    @Override
                    public void onRequestSuccess(OrderCreateResult response, String pollingId) {
                        PromptUtils.dismissProgressDialog();
                        if (response != null) {
                            if (response.isSuccess()) {
                                // The order number from the response becomes orderid and goes to
                                // the payment screen as the "orderid" extra.
                                orderid = response.getData().getResult().getOrdersn();
                                Intent orderPayState2Intent = new Intent(OrderDetailActivity.this, OrderPayState2Activity.class);
                                orderPayState2Intent.putExtra("orderid", orderid);
                                // The adapter was given this label, so its text can differ from
                                // the preview's real price; for example, for activity "11" the
                                // label holds the deposit price, so the deposit text is what goes
                                // to the payment screen.
                                String price_count = id_order_detail_count_price_tv.getText().toString();
                                if (price_count != null && !price_count.equals(money)) {
                                    money = price_count;
                                }
                                orderPayState2Intent.putExtra("money", money);
                                // The source and promotion markers are forwarded only when set, so
                                // the payment screen can report the same analytics paths.
                                if (TextUtils.equals(come_source, "new_guide")) {
                                    orderPayState2Intent.putExtra("come_source", "new_guide");
                                }
                                if (!TextUtils.isEmpty(tehui)) {
                                    orderPayState2Intent.putExtra("task_tehui", tehui);
                                }
                                startActivity(orderPayState2Intent);
                                // The order number is concatenated straight into a small JSON
                                // object for the settlement analytics event.
                                String param = "{\"ordersn\":\"" + orderid + "\"}";
                                Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.MALL_ORDER_CONFIRMATION_PAGE_BUTTON_SETTLEMENT_CLICK, param);
                                // Finishing after starting the payment screen takes this
                                // confirmation page off the back stack.
                                finish();
                            } else {
                                // A response with isSuccess false shows the server's message; a
                                // null response only dismisses the progress dialog.
                                ToastUtils.showToast(mRecyclerView, response.getMsg());
                            }
                        }
                    }
                });
                break;
        }
    }

    private String tehui;
    private String come_source;
    private String couponno;
    private String[] cartids;

    /**
     * A coupon is claimed first only when a coupon number is given and no coupon data id is known
     * yet. In URI mode couponno is never assigned, so that path always goes straight to
     * loadOrderData.
     */
    private void loadData() {
        //领取
        if (!TextUtils.isEmpty(couponno) && TextUtils.isEmpty(coupondataid)) {
            couponReceive();
        } else {
            loadOrderData();
        }
    }

    /**
     * Claims the coupon, then loads the order whether the claim succeeds or fails, so a failed
     * claim never blocks the preview. If getCouponReceive returns null, no request is sent and
     * loadOrderData is not reached from here.
     */
    private void couponReceive() {
        mStateView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("couponno", couponno);
        map.put("token", Utils.getToken());
        RequestBuilder<GetCouponResult> couponReceive = ParamsApi.getCouponReceive(map);
        if (couponReceive != null) {
            couponReceive.execute(new ResponseCallback<GetCouponResult>() {
                @Override
                public void onRequestFailure(String code, String error) {
                    mStateView.showContent();
                    loadOrderData();
                }

                @Override
                public void onRequestSuccess(GetCouponResult response, String pollingId) {
                    mStateView.showContent();
                    loadOrderData();
                }
            });
        }
    }

    /**
     * Builds the preview request from either the URI fields or the intent fields and sends it to
     * orderProduct. On success it stores key and data, updates the count and the adapter, and
     * chooses between the deposit and total layouts.
     */
    private void loadOrderData() {
        mStateView.showLoading();
        HashMap<String, Object> mJsonMaps = new HashMap<>();
        // URI mode sends only the fields that are present, apart from token and coupondataid,
        // which are always sent.
        if (isFormUri) {
            mJsonMaps.put("token", Utils.getToken());
            if (!TextUtils.isEmpty(from)) {
                mJsonMaps.put("from", from);
            }
            if (!TextUtils.isEmpty(goodsid)) {
                mJsonMaps.put("productid", goodsid);
            }
            if (!TextUtils.isEmpty(optionid)) {
                mJsonMaps.put("optionid", optionid);
            }
            if (!TextUtils.isEmpty(total)) {
                mJsonMaps.put("total", total);
            }
            if (!TextUtils.isEmpty(cartid)) {
                // Turns a JSON-like list into plain ids, for example ["12","34"] becomes 12,34 and
                // then the array {"12","34"}. The field keeps the stripped value, so a retry gives
                // the same result.
                if (cartid.contains("[")) {
                    cartid = cartid.replace("[", "");
                }
                if (cartid.contains("]")) {
                    cartid = cartid.replace("]", "");
                }
                if (cartid.contains("\"")) {
                    cartid = cartid.replace("\"", "");
                }
                mJsonMaps.put("cartid", cartid.split(","));
            }
            // The goods parameter is a JSON array string, turned into a list of
            // productid/optionid/total maps by getOrderGoodsInfo.
            if (!TextUtils.isEmpty(goods)) {
                mJsonMaps.put("goods", getOrderGoodsInfo(goods));
            }
            // getQueryParameter returns null for a missing parameter, which is sent as "0"; an
            // empty value is sent as an empty string.
            if (coupondataid != null) {
                mJsonMaps.put("coupondataid", coupondataid);
            } else {
                mJsonMaps.put("coupondataid", "0");
            }
            if (!TextUtils.isEmpty(activity)) {
                mJsonMaps.put("activity", activity);
            }

            if (!TextUtils.isEmpty(liveid)) {
                mJsonMaps.put("liveid", liveid);
            }
        } else {
            mJsonMaps.put("token", Utils.getToken());
            Intent intent = getIntent();
            // The "from" value set here may be replaced with "multiple" further down for the
            // multiple-goods types.
            if (isShoppCar) {
                mJsonMaps.put("from", "cart");
            } else {
                mJsonMaps.put("from", "quick");
            }
            // Cart orders send the cart id array and the coupon, while single-product orders
            // always send product, option and total, which default to empty strings in initData.
            if (isShoppCar) {
                if (cartids != null) {
                    mJsonMaps.put("cartid", cartids);
                }
                if (coupondataid != null) {
                    mJsonMaps.put("coupondataid", coupondataid);
                }
            } else {
                mJsonMaps.put("productid", goodsid);
                mJsonMaps.put("optionid", optionid);
                mJsonMaps.put("total", total);
            }
            if (!TextUtils.isEmpty(activity)) {
                mJsonMaps.put("activity", activity);
            }
            if (intent != null) {
                // "multiple" takes goods and live id from the AddListData singleton, while
                // "multiple_act" takes goods from CommodityUtil and the live id from the "actId"
                // extra.
                String type = intent.getStringExtra("type");
                if (TextUtils.equals(type, "multiple")) {
                    mJsonMaps.put("from", "multiple");
                    mJsonMaps.put("goods", AddListData.INSTANCE.getOrderGoodsInfo());
                    mJsonMaps.put("liveid", AddListData.INSTANCE.getLiveId());
                } else if (TextUtils.equals(type, "multiple_act")) {
                    //直播活动我的购物车
                    mJsonMaps.put("from", "multiple");
                    mJsonMaps.put("goods", CommodityUtil.getOrderGoodsInfo());
                    mJsonMaps.put("liveid", intent.getStringExtra("actId"));
                }
                //确认订单添加直播间参数
                String roomid = intent.getStringExtra("roomid");
                if (!TextUtils.isEmpty(roomid)) {
                    mJsonMaps.put("liveid", roomid);
                }
            }
        }
        RequestBuilder<OrderDetailResult> requestBuilder = ParamsApi.orderProduct(mJsonMaps);
        requestBuilder.execute(new ResponseCallback<OrderDetailResult>() {
            @Override
            public void onRequestFailure(String code, String error) {
                // Offline shows the retry view; otherwise the server-error view and a toast.
                // setListener wires both views back to loadData.
                PromptUtils.dismissProgressDialog();
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    //判定网络异常还是服务器异常
                    mStateView.showServerError();
                    ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(OrderDetailResult response, String pollingId) {
                mStateView.showContent();
                if (response != null && response.isSuccess()) {
                    // key and data are stored before updateProdNumTv, which then sets isCanPay and
                    // the button look from the server's valid list.
                    key = response.getData().getResult().getKey();
                    data = response;
                    updateProdNumTv(response);

                    String productJson = "{\"productId\":\"" + goodsid + "\"}";
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.THE_PRODUCT_DETAILS_PAGE_JUMPS_TO_CONFIRM_THE_ORDER_PAGE_SUCCESSFULLY, productJson);
                    if (response != null && response.getData() != null && response.getData().getResult() != null) {
                        if (response.getData().getResult().getGoods() != null) {
                            // When nothing is valid and there is exactly one invalid group, the
                            // tip of that group's first item is shown as a toast to explain why.
                            if (response.getData().getResult().getGoods().getValid() == null || response.getData().getResult().getGoods().getValid().size() == 0) {
                                List<OrderDetailResult.Data.Result.Goods.Good> inValidData = response.getData().getResult().getGoods().getInvalid();
                                if (inValidData != null && inValidData.size() == 1) {
                                    List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> goodListInfo = inValidData.get(0).getGoodslist();
                                    if (goodListInfo != null && goodListInfo.size() > 0) {
                                        OrderDetailResult.Data.Result.Goods.Good.GoodInfo goodInfo = goodListInfo.get(0);
                                        if (goodInfo != null) {
                                            String tipsStr = goodInfo.getTips();
                                            if (!TextUtils.isEmpty(tipsStr)) {
                                                ToastUtils.showToast(tipsStr);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // All invalid groups are folded into the first one, which is tagged
                    // INVALID_PROD_TYPE. For example, invalid groups A with 2 items, B with 1 and
                    // C with 0 leave A holding 3 items, so the adapter gets one invalid section.
                    if (response != null && response.getData() != null && response.getData().getResult() != null) {
                        OrderDetailResult.Data mData = response.getData();
                        List<OrderDetailResult.Data.Result.Goods.Good> validData = null;
                        List<OrderDetailResult.Data.Result.Goods.Good> invalidData = null;
                        if (mData != null && response.getData().getResult().getGoods() != null) {
                            invalidData = response.getData().getResult().getGoods().getInvalid();
                            OrderDetailResult.Data.Result.Goods.Good invalidGood = null;
                            if (invalidData != null && invalidData.size() > 0) {
                                invalidGood = invalidData.get(0);
                                invalidGood.setItemType(OrderDetailAdapter.INVALID_PROD_TYPE);
                                if (invalidData.size() > 1) {
                                    List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> validGoodslist = invalidGood.getGoodslist();
                                    for (int i = 1; i < invalidData.size(); i++) {
                                        OrderDetailResult.Data.Result.Goods.Good good = invalidData.get(i);
                                        List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> goodslist = good.getGoodslist();
                                        if (goodslist != null && goodslist.size() > 0) {
                                            validGoodslist.addAll(goodslist);
                                        }
                                    }
                                }
                            }
                            // The folded invalid group is appended after the valid groups, or
                            // becomes the only entry of a new valid list set back on the response.
                            // The item count was taken before this step, so invalid items are
                            // never counted and never enable paying.
                            validData = response.getData().getResult().getGoods().getValid();
                            if (validData != null && validData.size() > 0) {
                                if (invalidGood != null) {
                                    validData.add(invalidGood);
                                }
                            } else {
                                if (invalidGood != null) {
                                    validData = new ArrayList<>();
                                    validData.add(invalidGood);
                                    response.getData().getResult().getGoods().setValid(validData);
                                }
                            }
                        }
                        OrderDetailResult.Data data = response.getData();
                        OrderDetailResult.Data.Result result = data.getResult();
                        if (result != null && result.getDiscounttype() != null && result.getDiscounttype().getDeduct() != null) {
                            TextUtils.equals(result.getDiscounttype().getDeduct().getDisable(), "1");
                        }
                        // The adapter gets the merged response, and the label and money both start
                        // from the real price.
                        mOrderDetailAdapter.updateData(response);
                        money = response.getData().getResult().getAmount().getRealprice();
                        id_order_detail_count_price_tv.setText(Utils.changTVsize(response.getData().getResult().getAmount().getRealprice()));
                    }
                    //处理认购协议
                    OrderDetailResult.Data data = response.getData();
                    // Activity "11" switches the footer to deposit mode: the agreement row is
                    // shown, the caption becomes "定金", and the label shows the special price
                    // instead of the real price.
                    if (data.getResult() != null && !TextUtils.isEmpty(data.getResult().getActivity()) && data.getResult().getActivity().equals("11")) {
                        rl_agree.setVisibility(View.VISIBLE);
                        text1.setText("定金");
                        // Toggles the tick and its image; the pay button reads only isSelected, so
                        // the image is just its visible form.
                        iv_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_select.setSelected(!iv_select.isSelected());
                                if (iv_select.isSelected()) {
                                    iv_select.setImageResource(R.drawable.img_square_selected);
                                } else {
                                    iv_select.setImageResource(R.drawable.img_square_un_select);
                                }
                            }
                        });
                        //创建一个 SpannableString对象
                        SpannableString sp = new SpannableString("同意《预售协议》，未付尾款定金不退，付尾款后若退款定金可退。");
                        // Characters 2 to 8, end exclusive, are 《预售协议》 including the brackets.
                        // Tapping them opens the result's link in the web view titled "预售协议", and
                        // only when the link is non-empty.
                        sp.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(@NonNull View widget) {
                                if (!TextUtils.isEmpty(data.getResult().getLink())) {
                                    Intent intent1 = new Intent(context, MallWebViewActivity.class);
                                    intent1.putExtra("web_url", data.getResult().getLink());
                                    intent1.putExtra("web_title", "预售协议");
                                    startActivity(intent1);
                                }
                            }
                        }, 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//开始位置和结束位置
                        //通过 NoUnderlineColorSpan设置部分文字的颜色
                        sp.setSpan(new NoUnderlineColorSpan("#FF0000"), 2, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//字体要改变的颜色
                        tv_agree.setText(sp);
                        //注意此处需要加入这一句，否则链接点击没有任何反应的
                        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
                        //定金
                        id_order_detail_count_price_tv.setText(Utils.changTVsize(response.getData().getResult().getAmount().getSpecialprice()));
                    } else {
                        // For other activities the row is hidden and the caption reads "合计".
                        rl_agree.setVisibility(View.GONE);
                        text1.setText("合计");
                    }
                } else {
                    // Only status 0 with a message leads to a toast and finish; for other
                    // unsuccessful statuses the content view stays as it is and key keeps its
                    // previous value.
                    if (response != null && response.getStatus() == 0) {
                        ToastUtils.showToast(mRecyclerView, response.getMsg());
                        if (isShoppCar) {
                            // A static flag that ShoppingCarActivity can read after this screen
                            // closes because of a failed load from the cart.
                            ShoppingCarActivity.isExceptionBack = true;
                        }
                        finish();
                    }
                }
            }
        });
    }


    /**
     * Shows a message dialog that closes the activity from either button; touching outside is
     * disabled, so only the buttons dismiss it.
     */
    private void showErrorDialog(String str) {
        EditAddressDialog editAddressDialog = new EditAddressDialog(this,
                new EditAddressDialog.onClickListener() {
                    @Override
                    public void onClickCancel() {
                        finish();
                    }

                    @Override
                    public void onClickTag() {
                        finish();
                    }
                });
        editAddressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editAddressDialog.dismiss();
            }
        });
        editAddressDialog.setCanceledOnTouchOutside(false);
        editAddressDialog.setContent(str);
        editAddressDialog.show();
    }

    /**
     * Shows a dialog listing unsupported goods under the given name, only when the info and its
     * goods list are non-empty; both buttons only close the dialog.
     */
    private void showNoSupportDialog(NoSupportInfo noSupport) {
        if (noSupport != null) {
            List<NoSupportData> goods = noSupport.getGoods();
            if (goods != null && goods.size() > 0) {
                String name = noSupport.getName();
                NoSupportDialog noSupportDialog = new NoSupportDialog(OrderDetailActivity.this,
                        new NoSupportDialog.onClickListener() {
                            @Override
                            public void onClickCancel() {

                            }

                            @Override
                            public void onClickOk() {

                            }
                        });
                noSupportDialog.setTitleName(name);
                noSupportDialog.updateNoSupport(goods);
                noSupportDialog.show();
            }
        }
    }

    /**
     * Shows a hint dialog whose two buttons both finish the activity; touching outside does not
     * close it.
     */
    private void showWarmHint(String str) {
        WarmHintDialog warmhintDialog = new WarmHintDialog(this,
                new WarmHintDialog.onClickListener() {
                    @Override
                    public void onClickCancel() {
                        finish();
                    }

                    @Override
                    public void onClickOk() {
                        finish();
                    }
                });
        warmhintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                warmhintDialog.dismiss();
            }
        });
        warmhintDialog.setCanceledOnTouchOutside(false);
        warmhintDialog.setContent(str);
        warmhintDialog.show();
    }


    /**
     * Parses a JSON array string into maps with productid, optionid and total, where a missing key
     * becomes "" through optString. For example, [{"productid":"5","total":"2"}] gives one map
     * with optionid "". On a parse error the stack trace is printed and the entries read so far
     * are returned, or an empty list.
     */
    public List<Map<String, String>> getOrderGoodsInfo(String goods) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        try {
            JSONArray jsonArray = new JSONArray(goods);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                if (jsonObj != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("productid", jsonObj.optString("productid"));
                    map.put("optionid", jsonObj.optString("optionid"));
                    map.put("total", jsonObj.optString("total"));
                    list.add(map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Sets up the action bar, then sends users who are not logged in to the login screen and
     * closes, before any intent data is read.
     */
    @Override
    public void initData() {
        cheersActionBar.setBackgroundColor(getResources().getColor(R.color.white_color));
        cheersActionBar.setRightFinishVisibility(View.GONE);
        cheersActionBar.setRightDetialTvVisibility(View.GONE);
        cheersActionBar.setTitleTvColor(Color.parseColor("#333333"));
        cheersActionBar.setTitle("订单详情");
        if (!Utils.isLogined(this)) {//登录
            LoginUtils.getInstance().startLoginActivity(OrderDetailActivity.this, new Intent());
            finish();
            return;
        }
        // A launch URI takes priority; every field then comes from its query string, and missing
        // parameters become null rather than "".
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            isFormUri = true;
            token = uri.getQueryParameter("token");
            from = uri.getQueryParameter("from");
            goodsid = uri.getQueryParameter("goodsid");
            optionid = uri.getQueryParameter("optionid");
            total = uri.getQueryParameter("total");
            cartid = uri.getQueryParameter("cartid");
            coupondataid = uri.getQueryParameter("coupondataid");
            goods = uri.getQueryParameter("goods");
            liveid = uri.getQueryParameter("liveid");
            giftid = uri.getQueryParameter("giftid");
            activity = uri.getQueryParameter("activity");
        } else {
            isFormUri = false;
            // Without a URI the extras bundle is read directly, so this path expects the launching
            // intent to carry extras.
            isShoppCar = getIntent().getExtras().getBoolean("isShoppCar", false);
            cartids = getIntent().getExtras().getStringArray("cartids");
            coupondataid = getIntent().getExtras().getString("coupondataid");
            couponno = getIntent().getExtras().getString("couponno");
            goodsid = getIntent().getExtras().getString("goodsid", "");
            optionid = getIntent().getExtras().getString("optionid", "");
            total = getIntent().getExtras().getString("total", "");
            giftid = getIntent().getExtras().getString("giftid", "");
            come_source = getIntent().getExtras().getString("come_source", "");
            tehui = getIntent().getExtras().getString("task_tehui", "");
            activity = getIntent().getExtras().getString("activity", "");
        }
        // The adapter is built only after the fields are read, because it takes total, optionid,
        // isShoppCar and come_source as they stand now, plus the price label it may update.
        mOrderDetailAdapter = new OrderDetailAdapter(this, total, optionid, isShoppCar, id_order_detail_count_price_tv, new ArrayList<>(), come_source);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mOrderDetailAdapter);
        loadData();
    }

    @Override
    public void initLabel() {

    }

    /**
     * Colours the navigation bar white on API 21 and up, then subscribes this activity to
     * address-change notifications within the order-detail observer group.
     */
    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            //颜色可自行定义
            window.setNavigationBarColor(Color.WHITE);
        }
        mObserverGroup = ObserverGroup.createOrderDetailActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_ORDER_DETAIL_ADDRESS, this, mObserverGroup);
    }

    /**
     * Copies a new AddressBean into a fresh Address; the inner classes need enclosing instances,
     * which is why the Data and Result objects are created only to build it. The stored data is
     * updated too, so the pay button's address check sees the new id. This step uses the stored
     * data from a successful preview. A null value clears only the adapter's address and leaves
     * the stored one.
     */
    @Override
    public void onDataChanged(IssueKey issueKey, Object value) {
        if (issueKey.equals(IssueKey.KEY_ORDER_DETAIL_ADDRESS)) {
            if (value != null) {
                OrderDetailResult orderDetailResult = new OrderDetailResult();
                OrderDetailResult.Data data = orderDetailResult.new Data();
                OrderDetailResult.Data.Result result = data.new Result();
                OrderDetailResult.Data.Result.Address mAddress = result.new Address();

                AddressBean addressBean = (AddressBean) value;
                mAddress.setAddressid(addressBean.getAddressid());
                mAddress.setAddress(addressBean.getAddress());
                mAddress.setArea(addressBean.getArea());
                mAddress.setCity(addressBean.getCity());
                mAddress.setIsdefault(addressBean.getIsdefault());
                mAddress.setMobile(addressBean.getMobile());
                mAddress.setProvince(addressBean.getProvince());
                mAddress.setRealname(addressBean.getRealname());
                mAddress.setStreet(addressBean.getStreet());
                mOrderDetailAdapter.updateAddress(mAddress);
                this.data.getData().getResult().setAddress(mAddress);
            } else {
                mOrderDetailAdapter.updateAddress(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickEditTv() {

    }

    /**
     * For the "new_guide" source the back icon reports an event and asks for confirmation instead
     * of leaving; any other source finishes at once.
     */
    @Override
    public void onClickBackIv() {
        if (TextUtils.equals(come_source, "new_guide")) {
            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.GUIDEORDERDETAILS_RETURNBUTTON_CLICK, Utils.getUserId());
            DoubleConfirm();
            return;
        }
        OrderDetailActivity.this.finish();
    }

    /**
     * Mirrors onClickBackIv for the hardware back key; returning true consumes the key, so the
     * activity stays open until the dialog's cancel button is pressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (TextUtils.equals(come_source, "new_guide")) {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.GUIDEORDERDETAILS_RETURNBUTTON_CLICK, Utils.getUserId());
                DoubleConfirm();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the "忍痛放弃" button finishes the activity; "低价抢购" and a touch outside just close the
     * dialog and keep the user on this page.
     */
    private void DoubleConfirm() {
        NewGuideDoubleDialog newGuideDoubleDialog = new NewGuideDoubleDialog(this,
                new NewGuideDoubleDialog.onClickListener() {
                    @Override
                    public void onClickTag() {

                    }

                    @Override
                    public void onClickCancel() {

                        OrderDetailActivity.this.finish();
                    }
                });
        newGuideDoubleDialog.setContent("一旦放弃无法再次购买");
        newGuideDoubleDialog.setCancelContent("忍痛放弃");
        newGuideDoubleDialog.setConfirmContent("低价抢购");
        newGuideDoubleDialog.setCanceledOnTouchOutside(true);
        newGuideDoubleDialog.show();
    }

    private IWXAPI api;

    /**
     * Sets the layout and creates and registers the WeChat API with the app id.
     */
    @Override
    public void setView() {
        setContentView(R.layout.activity_orderdetail_layout);
        api = WXAPIFactory.createWXAPI(this, Content.APP_ID);
        api.registerApp(Content.APP_ID);
    }

    /**
     * Both the retry view and the server-error view rerun loadData, which claims the coupon again
     * if no coupon data id is known yet.
     */
    @Override
    public void setListener() {
        cheersActionBar.setCheersActionBarListener(this);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
            @Override
            public void onServerErrorClick() {
                loadData();
            }
        });
    }

    /**
     * 更新商品数量
     */
    public void updateProdNumTv(OrderDetailResult response) {
        // Adds up the totals of every item in every valid group, skipping empty values. For
        // example, groups holding items of 2 and 1, and of 3, show "共6件，". An empty valid list
        // hides the count, grays the button, clears isCanPay and tells the adapter. A non-numeric
        // total makes parseInt throw, and a missing data, result or goods leaves the count and
        // isCanPay unchanged.
        OrderDetailResult.Data data = response.getData();
        if (data != null) {
            OrderDetailResult.Data.Result result = data.getResult();
            if (result != null) {
                OrderDetailResult.Data.Result.Goods goods = result.getGoods();
                if (goods != null) {
                    List<OrderDetailResult.Data.Result.Goods.Good> list = goods.getValid();
                    int total = 0;
                    if (list != null && list.size() > 0) {
                        for (OrderDetailResult.Data.Result.Goods.Good good : list) {
                            List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> goodslist = good.getGoodslist();
                            if (goodslist != null && goodslist.size() > 0) {
                                for (OrderDetailResult.Data.Result.Goods.Good.GoodInfo goodInfo : goodslist) {
                                    String goodNum = goodInfo.getTotal();
                                    if (!TextUtils.isEmpty(goodNum)) {
                                        total = total + Integer.parseInt(goodNum);
                                    }
                                }
                            }
                        }
                        order_prod_num_tv.setText("共" + total + "件，");
                        order_prod_num_tv.setVisibility(View.VISIBLE);
                        id_pay_bu.setBackgroundResource(R.drawable.login_bt_bg);
                        isCanPay = true;
                        mOrderDetailAdapter.setHasValidData(true);
                    } else {
                        order_prod_num_tv.setVisibility(View.GONE);
                        order_prod_num_tv.setText("共0件，");
                        id_pay_bu.setBackgroundResource(R.drawable.order_not_enable_bt_bg);
                        isCanPay = false;
                        mOrderDetailAdapter.setHasValidData(false);
                    }
                }
            }
        }
    }

}
