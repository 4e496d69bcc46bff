/*
 * Shows one shop order's details and drives the actions a user can take on it; the order number
 * comes from a deep-link query parameter or an intent extra. queryOrderDetailInfo fetches the
 * order into orderDetailInfo and curType, and the update methods then rebuild the status header,
 * number and time rows, address, logistics line, product list, discount rows and a bottom row of
 * server-defined buttons from that shared state. Bottom buttons route through clickByType to
 * cancel, delete, confirm, pay, comment, buy-again, consult or refund flows. Cancel and confirm
 * reload the order and set isRefresh, so closing the screen later returns REFRESH_RESULT_CODE;
 * delete returns it at once. A touch filter drops taps that come within 100 ms of the last
 * accepted tap.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.comment.activity.CommentActivity;
import com.norlavio.cheersmall.ui.comment.activity.CommentOrderListActivity;
import com.norlavio.cheersmall.ui.myorder.adapter.MyOrderContentAdapter;
import com.norlavio.cheersmall.ui.myorder.dialog.CancelCauseSelectDialog;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderData;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderResult;
import com.norlavio.cheersmall.ui.myorder.entity.OrderDetailInfo;
import com.norlavio.cheersmall.ui.myorder.entity.RefundInfo;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderPayState2Activity;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.StatusBarUtil;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页面
 *
 */
public class OrderDetailActivity extends BaseActivity implements StateView.OnRetryClickListener,StateView.OnServerErrorClickListener{

    @BindView(R.id.order_id_layout)
    LinearLayout orderIdLayout;
    @BindView(R.id.order_id_text)
    TextView orderIdText;
    @BindView(R.id.order_create_time_layout)
    LinearLayout orderCreateTimeLayout;
    @BindView(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;
    @BindView(R.id.order_pay_time_layout)
    LinearLayout orderPayTimeLayout;
    @BindView(R.id.order_pay_time_tv)
    TextView orderPayTimeTv;
    @BindView(R.id.order_send_time_layout)
    LinearLayout orderSendTimeLayout;
    @BindView(R.id.order_send_time_tv)
    TextView orderSendTimeTv;
    @BindView(R.id.order_finish_time_layout)
    LinearLayout orderFinishLayout;
    @BindView(R.id.order_finish_time_tv)
    TextView orderFinishTimeTv;
    @BindView(R.id.order_sum_price_tv)
    TextView orderSumPriceTv;
    @BindView(R.id.order_coupon_info_layout)
    RelativeLayout orderCouponInfoLayout;
    @BindView(R.id.order_coupon_price_tv)
    TextView orderCouponPriceTv;
    @BindView(R.id.order_delivery_fee_tv)
    TextView orderDeliveryFeeTv;
    @BindView(R.id.order_prod_info_rv)
    RecyclerView recyclerView;
    /**
     * Large status icon; initViewByType picks its drawable from curType.
     */
    @BindView(R.id.order_statu_icon)
    ImageView orderStatuIcon;
    /**
     * Secondary icon beside the logistics line, set only for the shipped, finished and refund
     * states.
     */
    @BindView(R.id.order_detail_in_transit_iv)
    ImageView inTransitIv;
    /**
     * Adapter over mCouponInfos, created in initView; queryOrderDetailInfo pushes the parsed order
     * status into it, and updateGoodsShow refills its rows.
     */
    MyOrderContentAdapter mDeliveryAddressAdapter = null;

    @BindView(R.id.order_cancel_order_tv)
    TextView orderCancelOrderTv;
    @BindView(R.id.order_delete_order_tv)
    TextView orderDeleteOrderTv;
    @BindView(R.id.order_pay_btn_tv)
    TextView orderPayBtnTv;
    @BindView(R.id.order_statu_tv)
    TextView orderStatuTv;

    @BindView(R.id.order_pay_layout)
    RelativeLayout orderPayLayout;
    @BindView(R.id.order_pay_money_tv)
    TextView orderPayMoneyTv;

    @BindView(R.id.order_detail_sigin_date_tv)
    TextView orderDetailSiginDateTv;
    @BindView(R.id.order_detail_apply_date_tv)
    TextView orderDetailApplyDateTv;
    @BindView(R.id.order_detail_in_transit_date_tv)
    TextView orderDetailInTransitDateTv;

    /**
     * The five item-name labels are the captions of the fixed order-number and time slots, filled
     * by updateOrderInfo and updateOrderByIndex.
     */
    @BindView(R.id.item_name1)
    TextView orderItemName1;
    @BindView(R.id.item_name2)
    TextView orderItemName2;
    @BindView(R.id.item_name3)
    TextView orderItemName3;
    @BindView(R.id.item_name4)
    TextView orderItemName4;
    @BindView(R.id.item_name5)
    TextView orderItemName5;
    @BindView(R.id.order_price_item1)
    TextView orderPriceItem1;
    @BindView(R.id.order_price_item2)
    TextView orderPriceItem2;
    @BindView(R.id.order_price_item3)
    TextView orderPriceItem3;
    @BindView(R.id.order_price_item4)
    TextView orderPriceItem4;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;


    @BindView(R.id.order_user_name_tv)
    TextView orderUserNameTv;
    @BindView(R.id.order_tel_num_tv)
    TextView orderTelNumTv;
    @BindView(R.id.get_express_address_tv)
    TextView getExpressAddressTv;

    @BindView(R.id.order_detail_bottom_layout)
    RelativeLayout orderDetailBottomLayout;
    @BindView(R.id.address_info_layout)
    RelativeLayout addressInfoLayout;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.order_detail_status_info_layout)
    RelativeLayout orderDetailStatusInfoLayout;

    @BindView(R.id.order_detail_in_transit_info_layout)
    LinearLayout orderDetailInTransitInfoLayout;
    @BindView(R.id.order_detail_in_transit_tv)
    TextView orderDetailInTransitTv;
    @BindView(R.id.order_detail_delivery_fee_layout)
    RelativeLayout orderDetailDeliveryFeeLayout;
    @BindView(R.id.order_sum_info_layout)
    RelativeLayout orderSumInfoLayout;
    @BindView(R.id.order_detail_stage_info_layout)
    LinearLayout orderDetailStageInfoLayout;
    @BindView(R.id.order_detail_price_info_layout)
    LinearLayout orderDetailPriceInfoLayout;

    @BindView(R.id.order_detail_sign_info_layout)
    LinearLayout orderDetailSignInfoLayout;
    @BindView(R.id.order_detail_sigin_tv)
    TextView orderDetailSiginTv;

    @BindView(R.id.order_detail_apply_info_layout)
    LinearLayout orderDetailApplyInfoLayout;
    @BindView(R.id.order_detail_apply_tv)
    TextView orderDetailApplyTv;
    @BindView(R.id.order_detail_info_layout)
    LinearLayout orderDetailInfoLayout;
    @BindView(R.id.order_detail_sigin_click_arrow)
    ImageView orderDetailSiginClickArrow;
    @BindView(R.id.order_detail_apply_click_arrow)
    ImageView orderDetailApplyClickArrow;
    @BindView(R.id.order_detail_in_transit_click_arrow)
    ImageView orderDetailInTransitClickArrow;
    @BindView(R.id.order_detail_pay_time_layout)
    LinearLayout orderDetailPayTimeLayout;
    @BindView(R.id.order_detail_pay_time_tv)
    TextView orderDetailPayTimeTv;
    /**
     * Divider shown by updateDeliveryInfo only when both an address and express data are present;
     * nothing in this class hides it again.
     */
    @BindView(R.id.order_detail_line_view)
    View orderDetailLineView;


    /** 取消订单 */
    private final String ORDER_CANCELED = "-1";
    /** 待付款 */
    private final String WAIT_PAY = "0";
    /** 待发货 */
    private final String WAIT_SEND = "1";
    /** 已发货 */
    private final String ORDER_SENDED = "2";
    /** 已完成 */
    private final String ORDER_FINISHED = "3";
    /** 退款中 */
    private final String APPLY_REFUND = "4";

    /**
     * Data part of the last order-detail reply; null until the first successful load, and every
     * update method returns early while it or its result is null.
     */
    private OrderDetailInfo.Data orderDetailInfo;
    /**
     * First product of the first goods group that has products, captured once by updateGoodsShow
     * and never cleared, so later reloads keep the first value; cancatToSeller needs it to be set.
     */
    private OrderDetailInfo.Data.Result.Goods.Good productInfo;

    /**
     * Order status string from the server, compared against the status constants; it keeps
     * WAIT_SEND until a reply with an order arrives.
     */
    private String curType = WAIT_SEND;
    /**
     * Set to true when updateOrderInfo shows an order number.
     */
    private boolean isOrderIdShow = false;
    /**
     * orderId is the order number sent with every request; money holds the paid price with a yuan
     * sign for the pay screen.
     */
    private String orderId, money;
    /**
     * Refund number from the order, passed to the consult and after-sale screens.
     */
    String refundid;
    /**
     * Message of a reply that was not a success; while it is non-empty the after-sale paths show
     * it as a toast instead of opening a screen. Cleared at the start of each query.
     */
    private String message;
    /**
     * Static flag that other code can set so this screen reloads in onResume; initView clears it
     * when the activity is created.
     */
    public static boolean isRefreshOrder = false;
    /**
     * Flat row list for the adapter: type 1 rows are shop headers and type 2 rows hold a single
     * product, built by updateGoodsShow.
     */
    protected List<MyOrderData> mCouponInfos = new ArrayList<>();
    /**
     * Becomes true once the order has changed here (a reload after cancel or confirm, or a refresh
     * result from a child screen); back navigation then reports REFRESH_RESULT_CODE.
     */
    private boolean isRefresh = false;
    /**
     * Result code used both ways: child screens return it to ask for a reload, and this screen
     * returns it so its caller can refresh.
     */
    public static final int REFRESH_RESULT_CODE = 9889;
    /**
     * Time of the last accepted tap, in milliseconds, read by isFastDoubleClick.
     */
    private long lastClickTime;//可以点击时间的控制
    /**
     * Y position of the last ACTION_DOWN, used to tell a tap from a drag.
     */
    private float lastY = 0;
    /**
     * Deep-link data of the launching intent; its presence also decides whether a 201 reply
     * without a message closes the screen.
     */
    private Uri uri;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so only single-pointer down, move and up events match
        // these branches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            LogUtil2.logInfoWithTag(TAG, "down" + ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            LogUtil2.logInfoWithTag(TAG, "move" + ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A release within 10 pixels of the press counts as a tap. If it also comes within 100
            // ms of the last accepted tap, returning true consumes the up event, so the child view
            // never sees the click finish.
            if (Math.abs(ev.getY() - lastY) < 10) {
                LogUtil2.logInfoWithTag(TAG, "点击");
                if (isFastDoubleClick()) {
                    return true;
                }
            }
            LogUtil2.logInfoWithTag(TAG, "up" + ev.getY());
        }
        // Drags and accepted taps pass through to the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否是快速点击
     */
    public boolean isFastDoubleClick() {
        // Example: a tap at 1000 ms is stored; one at 1080 ms gives timeD 80 and is rejected
        // without moving lastClickTime; one at 1150 ms gives 150, is accepted and stored. A gap of
        // 0 or less counts as not fast.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ((0 < timeD) && (timeD < 100)) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void setListener() {
        // Both the retry view and the server-error view of the state view rerun the order query
        // through the two callbacks at the end of this class.
        mStateView.setOnRetryClickListener(this);
        mStateView.setOnServerErrorClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns REFRESH_RESULT_CODE
        // triggers a reload here.
        if (resultCode == REFRESH_RESULT_CODE){
            // Marks the order as changed so the caller is told to refresh when this screen closes.
            isRefresh = true;
            queryOrderDetailInfo();
        }
    }

    @Override
    public void initData() {
        // A deep link carries the order number as the "ordersn" query parameter; otherwise it is
        // read from the "orderId" extra.
        uri = getIntent().getData();
        if (uri != null) {
            orderId = uri.getQueryParameter("ordersn");
        } else {
            Intent intent = getIntent();
            if(intent != null) {
                orderId = intent.getStringExtra("orderId");
            }
        }

        // 获取数据
        queryOrderDetailInfo();

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        // Clears any pending reload request left over from before this activity was created.
        isRefreshOrder = false;

        // Vertical scrolling is switched off, so the product list does not scroll on its own.
        FitLinearLayoutManager manager = new FitLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() { //禁止滑动
                return false;
            }
        };

        mDeliveryAddressAdapter = new MyOrderContentAdapter(this, mCouponInfos);
        mDeliveryAddressAdapter.setOrderDetail(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives shop header rows (type 1) a 5 dp top gap that separates shop groups;
                // product rows get no offset. The position is looked up in mCouponInfos, so the
                // adapter's data must be this same list.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if(mCouponInfos.get(childAdapterPosition).getType()==1){
                    outRect.set(0,Utils.dip2px(OrderDetailActivity.this,5),0,0);
                } else {
                    outRect.set(0,0,0,0);
                }
            }
        });
        recyclerView.setAdapter(mDeliveryAddressAdapter);
    }

    @Override
    public void setView() {
        // Turns off the base class status bar colouring before making the status bar translucent
        // and inflating the layout.
        isEnableBaseStatusBarColor = false;
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_order_detail_info_layout);
        boolean logined = Utils.isLogined(this);
        // A logged-out user is sent to login with this screen's intent data saved in
        // Utils.loginToJumpUrl, and this screen finishes.
        if (!logined) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            Utils.loginToJumpUrl = getIntent().getData();
            finish();
        }
    }

    @OnClick({R.id.coupon_back_layout, R.id.title_back_img,R.id.order_pay_btn_tv,
            R.id.order_cancel_order_tv,R.id.order_delete_order_tv,
            R.id.order_detail_apply_date_tv,R.id.order_detail_apply_info_layout,R.id.order_detail_apply_tv,R.id.order_detail_apply_click_arrow,
            R.id.order_detail_in_transit_date_tv,R.id.order_detail_in_transit_info_layout,R.id.order_detail_in_transit_tv,R.id.order_detail_in_transit_click_arrow,
            R.id.order_detail_sigin_date_tv,R.id.order_detail_sign_info_layout,R.id.order_detail_sigin_tv,R.id.order_detail_sigin_click_arrow})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.coupon_back_layout:
            case R.id.title_back_img:
                // Back from the title bar behaves like onBackPressed: the refresh result is set
                // only if the order changed here.
                if (isRefresh){
                    setResult(REFRESH_RESULT_CODE);
                }
                finish();
                break;
            case R.id.order_pay_btn_tv:
                buttonClick();
                break;
            case R.id.order_cancel_order_tv:
                cancelOrderRequest();
                break;
            case R.id.order_delete_order_tv:
                deleteOrderRequest();
                break;
            case R.id.order_detail_apply_tv:
            case R.id.order_detail_apply_click_arrow:
            case R.id.order_detail_apply_date_tv:
            case R.id.order_detail_apply_info_layout:
            case R.id.order_detail_in_transit_tv:
            case R.id.order_detail_in_transit_click_arrow:
            case R.id.order_detail_in_transit_date_tv:
            case R.id.order_detail_in_transit_info_layout:
            case R.id.order_detail_sigin_tv:
            case R.id.order_detail_sigin_click_arrow:
            case R.id.order_detail_sigin_date_tv:
            case R.id.order_detail_sign_info_layout:
                // Every part of the transit, refund-apply and sign rows opens the same logistics
                // screen.
                goToLogisticActivity();
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Cancellation with a reason: the request is only sent after the user picks a cause in the
        // dialog.
        CancelCauseSelectDialog cancelCauseSelectDialog = new CancelCauseSelectDialog(this);
        cancelCauseSelectDialog.setItemSelectedListener(new CancelCauseSelectDialog.ItemSelectedListener() {
            @Override
            public void selectItem(String cause) {
                HashMap<String, String> params = new HashMap<>();
                params.put("token", Utils.getToken());
                params.put("ordersn", orderId);
                // The chosen cause goes to the server as "reason"; the reply is handled the same
                // way as in cancelOrderRequest.
                params.put("reason", cause);

                ParamsApi.orderCancle(params).execute(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 response, String url) {
                        // A null reply is ignored silently; otherwise the server message is
                        // toasted first and only code 200 reloads the order.
                        if (response != null) {
                            String msg = response.getMsg();
                            if(!TextUtils.isEmpty(msg)) {
                                ToastUtils.showToast(msg);
                            }
                            if(200 == response.getCode()){
                                // 刷新订单信息
                                isRefresh = true;
                                queryOrderDetailInfo();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String url, String message) {
                        // Network or server failure only shows a generic toast; the page is left
                        // unchanged.
                        ToastUtils.showToast("后台服务器异常");
                    }
                });
            }
        });
        cancelCauseSelectDialog.show();
    }

    /**
     * 取消订单请求
     */
    private void cancelOrderRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("ordersn", orderId);
        // This path sends an empty reason. Like the cancel with a chosen reason, it toasts the
        // reply and reloads the page on code 200.
        params.put("reason", "");

        ParamsApi.orderCancle(params).execute(new ResponseCallback<ApiResponse2>() {
            @Override
            public void onRequestSuccess(ApiResponse2 response, String url) {
                if (response != null) {
                    String msg = response.getMsg();
                    if(!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    }
                    if(200 == response.getCode()){
                        isRefresh = true;
                        queryOrderDetailInfo();
                    }
                }
            }

            @Override
            public void onRequestFailure(String url, String message) {
                ToastUtils.showToast("后台服务器异常");
            }
        });
    }

    /**
     * 删除订单请求
     */
    private void deleteOrderRequest() {
        // Builds a parameter map keyed by "orderid" and "userdeleted".
        HashMap hashMap = new HashMap<>();
        hashMap.put("orderid",orderId);
        hashMap.put("userdeleted","1");

    }

    private void buttonClick(){
        switch (curType) {
            case ORDER_CANCELED:
                break;
            case WAIT_PAY:
                break;
            case WAIT_SEND:
                break;
            case ORDER_SENDED:
                break;
            case ORDER_FINISHED:
                break;
            case APPLY_REFUND:
                break;
        }

        // message is non-empty only after a reply that was not a success, in which case its text
        // is shown instead of opening the after-sale screen.
        if(!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        } else {
            // Unlike the refund button path, this opens the after-sale screen with only the order
            // number and no refund data or refund number.
            Intent intent = new Intent(this,SaleAfterActivity.class);
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }
    }


    /**
     * 更新订单信息
     */
    private void updateOrderInfo(){
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        // Fills the price, status text, number and time rows and the tip line from the order part
        // of the reply; nothing is changed if the order is missing.
        OrderDetailInfo.Data.Result.Order order = orderDetailInfo.getResult().getOrder();
        if(null != order) {

            // The order price and the paid price are shown with a yuan sign prefixed to the server
            // strings as they are.
            orderPriceTv.setText("¥"+order.getOrderprice());
            // Saved for the pay button, which passes it to the pay screen as "money".
            money = "¥"+order.getPaidprice();
           orderStatuTv.setText(order.getStatusstr());
            List<OrderDetailInfo.Data.Result.Ordertimes> ordertime = orderDetailInfo.getResult().getOrdertime();
            //加载订单编号和订单时间
            loadOrderSnAndTimes(orderDetailInfo.getResult().getOrder().getOrdersn(),ordertime);
            String tips = order.getTips();
            // The tip text reuses the pay-time row; an empty tip hides that row.
            if(!TextUtils.isEmpty(tips)){
                orderPayTimeTv.setText(tips);
                orderPayTimeLayout.setVisibility(View.VISIBLE);
            } else {
                orderPayTimeLayout.setVisibility(View.GONE);
            }

            // Kept for the consult and after-sale screens, which receive it as "refundId".
            refundid = order.getRefundno();


            String ordersn = order.getOrdersn();
            // Besides the dynamic rows, the fixed order-number slot is filled and made visible
            // whenever the order has a number.
            if(!TextUtils.isEmpty(ordersn)) {
                orderItemName1.setText("订单编号");
                orderIdText.setText(ordersn);
                orderIdLayout.setVisibility(View.VISIBLE);
                orderDetailInfoLayout.setVisibility(View.VISIBLE);
                isOrderIdShow = true;
            }
        }

    }

    /**
     * 根据类型更新标题
     */
    public void initViewByType() {
        // Only sets icons and hides views; nothing here makes a view visible again, so a state
        // that hid a view keeps it hidden for later reloads in the same activity. An unknown
        // status matches no case and changes nothing.
        switch (curType) {
            case ORDER_CANCELED :
                orderStatuIcon.setImageResource(R.drawable.order_detail_cancel_icon);
                // A cancelled order shows neither the cancel nor the pay button.
                orderCancelOrderTv.setVisibility(View.INVISIBLE);
                orderPayBtnTv.setVisibility(View.INVISIBLE);
                break;
            case WAIT_PAY :
                orderStatuIcon.setImageResource(R.drawable.order_detail_wait_pay_icon);
                break;
            case WAIT_SEND :
                orderStatuIcon.setImageResource(R.drawable.order_detail_wait_send_goods);
                break;
            case ORDER_SENDED :
                inTransitIv.setImageResource(R.drawable.order_detail_in_transit_icon);
                orderStatuIcon.setImageResource(R.drawable.order_detail_sended_icon);
                break;
            case ORDER_FINISHED :
                orderStatuIcon.setImageResource(R.drawable.order_detail_finished_icon);
                inTransitIv.setImageResource(R.drawable.order_detail_sign_icon);

                orderCancelOrderTv.setVisibility(View.INVISIBLE);
                break;
            case APPLY_REFUND :
                orderStatuIcon.setImageResource(R.drawable.order_detail_refund_icon);
                inTransitIv.setImageResource(R.drawable.order_detail_apply_icon);

                // The refund state hides the whole bottom bar; updateButtonInfo runs after this
                // and does not show it again, so no bottom buttons are visible in this state.
                orderDetailBottomLayout.setVisibility(View.GONE);

                orderCancelOrderTv.setVisibility(View.INVISIBLE);
                orderPayBtnTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 更新Button 信息
     */
    private void updateButtonInfo(){

        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        // The bottom buttons come entirely from the server list; an empty or missing list hides
        // the bar, while a non-empty one leaves its visibility as it is.
        List<OrderDetailInfo.Data.Result.Button> button = orderDetailInfo.getResult().getButton();
        if(null == button || button.size() <= 0){
            orderDetailBottomLayout.setVisibility(View.GONE);
        }else{
            // Old buttons are removed first, so a reload never stacks duplicates.
            buttonLayout.removeAllViews();
            // The list is walked from its end, so the server's last button becomes the first child
            // and its first button the last child. Example: [cancel, pay] gives children pay,
            // cancel.
            for(int i = button.size() - 1; i >= 0; i--) {
                final OrderDetailInfo.Data.Result.Button data = button.get(i);
                // Captured as final so each click listener keeps its own button type.
                final String type = data.getType();
                TextView buyButton = new TextView(this);
                buyButton.setText(data.getName());
                // Each button gets a fixed 90 x 34 dp size, a 13 sp font and a 5 dp left margin.
                buyButton.setWidth(Utils.dip2px(this, 90));
                buyButton.setHeight(Utils.dip2px(this, 34));
                buyButton.setBackgroundResource(R.drawable.shape_order_delete_btn_bg);
                buyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                // -1 means keep the grey default background set just above; any other value
                // replaces it.
                if(getBackgroundResource(type) != -1){
                    buyButton.setBackgroundResource(getBackgroundResource(type));
                }
                // The text colour pairs with the background: white on the filled pay and confirm
                // backgrounds, grey on the default one.
                buyButton.setTextColor(Color.parseColor(getTextColorStrByType(type)));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.setMargins(Utils.dip2px(this, 5), 0, 0, 0);
                buyButton.setPadding(Utils.dip2px(this, 10), Utils.dip2px(this, 5),
                        Utils.dip2px(this, 10), Utils.dip2px(this, 5));
                buyButton.setLayoutParams(params);
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clickByType(type);
                    }
                });
                buyButton.setGravity(Gravity.CENTER);
                buttonLayout.addView(buyButton);
            }
        }

    }

    /**
     * 获取按钮的背景资源，-1 表示不替换默认背景
     */
    private int getBackgroundResource(String type) {
        // Pay and confirm share the filled background and consult has its own ring. Deleted and
        // cancel return -1 to keep the caller's default, and refund as well as any unknown type
        // use the ring-pay background.
        if(TextUtils.equals(type, "pay")){
            return R.drawable.order_detail_bottom_pay_bg;
        } else if(TextUtils.equals(type, "deleted")){
            return -1;
        } else if(TextUtils.equals(type, "confirm")){
            return R.drawable.order_detail_bottom_pay_bg;
        } else if(TextUtils.equals(type, "consult")){
            return R.drawable.order_detail_bottom_ring_red_bg;
        } else if(TextUtils.equals(type, "refund")){
            return R.drawable.order_detail_bottom_ring_pay_bg;
        } else if(TextUtils.equals(type, "cancel")){
            return -1;
        }
        return R.drawable.order_detail_bottom_ring_pay_bg;
    }

    /**
     * Returns a hex colour string for Color.parseColor. Grey goes with the default background of
     * deleted and cancel, and any type not listed falls back to the same red as refund.
     */
    private String getTextColorStrByType(String type){
        if(TextUtils.equals("pay", type)){
            return "#FFFFFF";
        } else if(TextUtils.equals("deleted", type)){
            return "#999999";
        } else if(TextUtils.equals("confirm", type)){
            return "#ffffff";
        } else if(TextUtils.equals("consult", type)){
            return "#FD4D4D";
        } else if(TextUtils.equals("refund", type)){
            return "#E84136";
        } else if(TextUtils.equals("cancel", type)){
            return "#999999";
        }
        return "#E84136";
    }

    /**
     * 根据按钮类型的点击事件
     */
    private void clickByType(String type){
        // Matching is by exact string. Types from deleted to buyAgain run their own actions, and
        // anything else goes to the intent branch at the end.
        if(TextUtils.equals(type, "deleted")){
            deleteOrder();
        } else if(TextUtils.equals(type, "cancel")){
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_PENDING_PAYMENT_CANCEL_ORDER_CLICK,"");
            cancelOrder();
        } else if(TextUtils.equals(type, "confirm")){
            confirmOderToFinish();
        } else if(TextUtils.equals(type, "pay")){
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_PENDING_PAYMENT_TO_PAY_CLICK,"");
            // The pay screen gets the order number, the paid amount saved by updateOrderInfo, and
            // a marker that it was opened from order detail.
            Intent payIntent = new Intent(this, OrderPayState2Activity.class);
            payIntent.putExtra("orderid", orderId);
            payIntent.putExtra("money", money);
            payIntent.putExtra("from", "order_detail");
            startActivity(payIntent);
        } else if(TextUtils.equals(type, "comment")){
            // 单个商品评价
            comment(0);
        } else if(TextUtils.equals(type, "commentList")) {
            // 展示商品列表
            commentList();
        } else if(TextUtils.equals(type, "commentAgain")) {
            // 追加评价
            comment(1);
        } else if(TextUtils.equals(type, "buyAgain")){
            // 再次购买
            buyAgain();
        }else {
            Intent intent = new Intent();
            // Consult opens the negotiation history with the order and refund numbers; the
            // analytics event depends on whether the status is WAIT_SEND.
            if(TextUtils.equals(type, "consult")){
                intent.setClass(this, NegotiatedHistoryActivity.class);
                if(TextUtils.equals(curType, WAIT_SEND)) {
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_TO_BE_RECEIVED_NEGOTIATION_HISTORY_CLICK,"");
                } else {
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_TO_BE_DELIVERED_NEGOTIATION_HISTORY_CLICK,"");
                }
            } else if(TextUtils.equals(type, "refund")){
                // The refund path reports an analytics event chosen by status and then returns
                // before the shared intent code below.
                if (!TextUtils.equals(curType, WAIT_SEND)){
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_TO_BE_DELIVERED_REFUND_CLICK,"");
                } else {
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_TO_BE_RECEIVED_AFTER_SALE_CLICK,"");
                }
                // 发送退款请求
                if(!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                    return;
                }
                // Asks the server for refund data first; the after-sale screen opens only when
                // that reply succeeds.
                requestSaleAfterInfo();
                return;
            }
            intent.putExtra("orderId",orderId);
            intent.putExtra("refundId",refundid);
            // Request code 222 is not checked in onActivityResult; only a REFRESH_RESULT_CODE
            // result matters on return.
            startActivityForResult(intent,222);
        }
    }

    /**
     * 评价按钮事件
     */
    private void comment(int pageType){
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        // Uses the first product of the first goods group only, and expects that group's product
        // list to be non-null and non-empty.
        List<OrderDetailInfo.Data.Result.Goods> goods = orderDetailInfo.getResult().getGoods();
        if(null != goods && goods.size() != 0){
            OrderDetailInfo.Data.Result.Goods data = goods.get(0);
            List<OrderDetailInfo.Data.Result.Goods.Good> goodSlist = data.getGoodslist();
            OrderDetailInfo.Data.Result.Goods.Good good = goodSlist.get(0);
            // The intent is built on the static BaseActivity.context rather than on this activity.
            Intent commentIntent = new Intent(BaseActivity.context, CommentActivity.class);
            commentIntent.putExtra("ordersn", orderDetailInfo.getResult().getOrder().getOrdersn());
            commentIntent.putExtra("productId", good.getProductid());
            commentIntent.putExtra("thumb", good.getThumb());
            // The option id is passed under the key "operation".
            commentIntent.putExtra("operation", good.getOptionid());
            commentIntent.putExtra("pageType", pageType);
            startActivity(commentIntent);
        }
    }

    private void commentList(){
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        List<OrderDetailInfo.Data.Result.Goods> goods = orderDetailInfo.getResult().getGoods();
        // The list screen opens only when the reply has more than one goods group; with one group
        // nothing happens.
        if(null != goods && goods.size() != 0 && goods.size() > 1){
            Intent commentIntent = new Intent(this, CommentOrderListActivity.class);
            commentIntent.putExtra("ordersn", orderDetailInfo.getResult().getOrder().getOrdersn());
            startActivity(commentIntent);
        }
    }

    private void buyAgain() {
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        // Buy-again opens the product page only when the first goods group holds exactly one
        // product. Example: a group with two products makes the button do nothing.
        List<OrderDetailInfo.Data.Result.Goods> goods = orderDetailInfo.getResult().getGoods();
        if(null != goods && goods.size() != 0){
            OrderDetailInfo.Data.Result.Goods data = goods.get(0);
            if(data == null){
                return;
            }
            List<OrderDetailInfo.Data.Result.Goods.Good> goodSlist = data.getGoodslist();
            if(goodSlist == null){
                return;
            }
            if(goodSlist.size() != 1){
                return;
            }
            OrderDetailInfo.Data.Result.Goods.Good good = goodSlist.get(0);
            Intent productIntent = new Intent(this, ProductDetailActivity.class);
            productIntent.putExtra("productId", good.getProductid());
            startActivity(productIntent);
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(){
        // Each step of the delete dialog reports an analytics event with the current status as its
        // value.
        Utils.reqesutReportAgent(this, MobclickAgentReportConstent.CANCEL_ORDER_DELETE_ORDER_CLICK, curType);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("确认删除此订单吗？");
        builder.setMessage("删除后不可恢复，请谨慎操作");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.DELETE_ORDER_ALERT_CANCEL_CLICK,curType);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.DELETE_ORDER_ALERT_DELETE_CLICK,curType);
                HashMap<String, Object> param = new HashMap<>();
                // The order is deleted through its number and the user's token, only after the
                // user confirms in the dialog.
                param.put("ordersn", orderId);
                param.put("token", Utils.getToken());
                ParamsApi.deleteMyOrderData(param).execute(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 response, String url) {
                        if (null != response) {
                            int code = response.getCode();
                            String msg = response.getMsg();
                            if(!TextUtils.isEmpty(msg)) {
                                ToastUtils.showToast(msg);
                            }
                            // On success the screen closes at once and returns REFRESH_RESULT_CODE
                            // so the caller can drop the order from its list.
                            if (code == 200) {
                                //执行finish
                                setResult(REFRESH_RESULT_CODE);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String url, String message) {
                        // Failure shows whatever message the request layer passes in.
                        ToastUtils.showToast(message);
                    }
                });
            }
        });
        builder.show();

    }

    /**
     * 确认收货事件
     */
    private void confirmOderToFinish(){
        // Receipt is confirmed only after the user accepts this dialog.
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("确认收货吗？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.CANCEL_ORDER_CONFIRM_RECEIPT_ALERT_CANCEL_CLICK,"");
                dialogInterface.dismiss();
            }
        });

        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Utils.reqesutReportAgent(OrderDetailActivity.this, MobclickAgentReportConstent.CANCEL_ORDER_CONFIRM_RECEIPT_ALERT_CONFIRM_CLICK,"");
                HashMap param = new HashMap();
                param.put("token", Utils.getToken());
                param.put("ordersn", orderId);

                ParamsApi.orderFinish(param).execute(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 response, String url) {
                        if (response != null) {
                            // On code 200 the reload starts before the server message is toasted.
                            if(200 == response.getCode()){
                                // 刷新订单信息
                                isRefresh = true;
                                queryOrderDetailInfo();
                            }
                            String msg = response.getMsg();
                            if(!TextUtils.isEmpty(msg)) {
                                ToastUtils.showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String url, String message) {
                        ToastUtils.showToast("后台服务器异常");
                    }
                });
            }
        });
        dialog.show();

    }

    /**
     * 跳转到物流跟踪
     */
    private void goToLogisticActivity(){
        // Only the shipped and finished states report an analytics event; every state still opens
        // the logistics screen.
        if(TextUtils.equals(curType, ORDER_SENDED)){
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_TO_BE_RECEIVED_LOGISTICS_CLICK,"");
        } else if(TextUtils.equals(curType, ORDER_FINISHED)){
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.ORDERDETAILS_COMPLETED_LOGISTICS_CLICK,"");
        }
        Intent logisticIntent = new Intent(this, LogisticsInfoActivity.class);
        logisticIntent.putExtra("orderId", orderId);
        // The logistics screen receives the order number and its title text.
        logisticIntent.putExtra("title", "物流跟踪");
        startActivity(logisticIntent);
    }

    @Override
    public void onBackPressed() {
        if(isRefresh){
            setResult(REFRESH_RESULT_CODE);
        }
        finish();
    }

    /**
     * 更新收货地址
     */
    private void updateDeliveryInfo(){
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        OrderDetailInfo.Data.Result.Address address = orderDetailInfo.getResult().getAddress();
        // With an address the name, phone and full address are shown; a missing address hides the
        // whole block.
        if(null != address) {
            // The divider is shown only when express data exists as well as an address.
            if(orderDetailInfo.getResult().getExpress() != null) {
                orderDetailLineView.setVisibility(View.VISIBLE);
            }
            String realname = address.getRealname();
            orderUserNameTv.setText(realname);
            orderTelNumTv.setText(address.getMobile());
            getExpressAddressTv.setText("收货地址："+address.getAddressText());
            addressInfoLayout.setVisibility(View.VISIBLE);
        } else {
            addressInfoLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once when another screen has set the static flag, then clears it so later
        // resumes do not reload again.
        if (isRefreshOrder){
            queryOrderDetailInfo();
            isRefreshOrder = false;
        }
    }

    /**
     * 更新物流信息
     */
    private void updateExpressInfo(){
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        OrderDetailInfo.Data.Result.Express express = orderDetailInfo.getResult().getExpress();
        // The transit row needs both a step text and a time; if either is missing the row is
        // hidden.
        if(null == express || express.getStep() == null || express.getTime() == null){
            orderDetailInTransitInfoLayout.setVisibility(View.GONE);
        }else{
            orderDetailInTransitTv.setText(express.getStep());
            orderDetailInTransitDateTv.setText(express.getTime());
            orderDetailInTransitInfoLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 更新商品
     */
    private void updateGoodsShow() {
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        // Flattens the goods groups into adapter rows: each group with a merchant adds a type 1
        // header, then one type 2 row per product. Example: group A with two products and group B
        // with one give rows 1, 2, 2, 1, 2. If goods is null or empty the old rows are kept.
        List<OrderDetailInfo.Data.Result.Goods> goods = orderDetailInfo.getResult().getGoods();
        if(null != goods && goods.size() > 0){
            // Cleared only when new goods are present, so a reload replaces the rows instead of
            // appending.
            mCouponInfos.clear();
            for (OrderDetailInfo.Data.Result.Goods data : goods) {
                if (null == data){
                    continue;
                }
                OrderDetailInfo.Data.Result.Goods.Merchent merchent = data.getMerchent();
                if (null != merchent){
                        MyOrderData shopInfo = new MyOrderData();
                        MyOrderResult orderResult = new MyOrderResult();
                        // These are non-static inner classes, so the outer chain is created only
                        // to build a merchant object; only that merchant is stored in the row.
                        MyOrderResult.Data resultData = orderResult.new Data();
                        MyOrderResult.Data.Result result = resultData.new Result();
                        MyOrderResult.Data.Result.Order order = result.new Order();
                        MyOrderResult.Data.Result.Order.Merchent shopBean = order.new Merchent();
                        shopBean.setMerchname(merchent.getMerchname());
                        shopBean.setMerchno(merchent.getMerchno());
                        shopInfo.setShopBean(shopBean);
                        shopInfo.setOrderId(orderId);
                        shopInfo.setType(1);
                        mCouponInfos.add(shopInfo);

                }
                List<OrderDetailInfo.Data.Result.Goods.Good> goodslist = data.getGoodslist();
                if (null == goodslist || goodslist.size() <= 0){
                    continue;
                }
                // Set once per activity, from the first group that has products, for the
                // customer-service card.
                if(null == productInfo){
                    productInfo = goodslist.get(0);
                }

                if(goodslist.size() > 0) {
                    for(int i = 0; i < goodslist.size(); i++){

                        // Each product row wraps a list holding just one product.
                        List<MyOrderResult.Data.Result.Order.Good> goodList = new ArrayList<>();
                        MyOrderResult orderResult = new MyOrderResult();
                        MyOrderResult.Data resultData = orderResult.new Data();
                        MyOrderResult.Data.Result result = resultData.new Result();
                        MyOrderResult.Data.Result.Order order = result.new Order();
                        MyOrderResult.Data.Result.Order.Good good = order.new Good();

                        OrderDetailInfo.Data.Result.Goods.Good goodData = goodslist.get(i);
                        good.setProductid(goodData.getProductid());
                        good.setTitle(goodData.getTitle());
                        good.setOptiontitle(goodData.getOptiontitle());
                        good.setThumb(goodData.getThumb());
                        good.setTotal(goodData.getTotal());
                        // Order detail rows always get an empty seckill tag.
                        good.setSeckilltag("");
                        good.setPrice(goodData.getPrice());
                        good.setTags(goodData.getTags());
                        good.setOptionid(goodData.getOptionid());
                        goodList.add(good);

                        MyOrderData orderShowData = new MyOrderData();
                        orderShowData.setGoods(goodList);
                        orderShowData.setType(2);
                        mCouponInfos.add(orderShowData);
                    }
                }
            }
        }

        // The adapter is notified even when the rows were not touched.
        if(mDeliveryAddressAdapter != null) {
            mDeliveryAddressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新优惠信息
     */
    private void updateDiscountInfo(){
        if(null == orderDetailInfo){
            return;
        }

        if(null == orderDetailInfo.getResult()){
            return;
        }

        List<OrderDetailInfo.Data.Result.Discount> discount =  orderDetailInfo.getResult().getDiscount();
        // Commission is read from the order, or treated as absent when the order is missing.
        String commission = (orderDetailInfo.getResult().getOrder()!=null)?orderDetailInfo.getResult().getOrder().getCommission():null;
        loadOrderDiscountAndCommission(discount,commission);//优惠和返现数据处理

    }

    /**
     * 加载优惠与返现信息
     */
    private void loadOrderDiscountAndCommission(List<OrderDetailInfo.Data.Result.Discount> discount,String commission){
        // Old rows are removed first, so each load rebuilds the section.
        orderDetailPriceInfoLayout.removeAllViews();
        // The section is hidden only when commission is empty and there are no discounts. A
        // commission of "0" with no discounts still shows it, but no row is added below, so it
        // stays empty.
        if((commission == null || commission.length() == 0) && (discount == null || discount.size()==0)){
            orderDetailPriceInfoLayout.setVisibility(View.GONE);
            return;
        }else{
            orderDetailPriceInfoLayout.setVisibility(View.VISIBLE);
        }

            if(discount != null){
              for(int i = 0;i<discount.size();i++){
                  String stage = discount.get(i).getStage();
                  String name = discount.get(i).getName();
                  String price = discount.get(i).getPrice();
                  String paytips = discount.get(i).getPaytips();
                  String payprice = discount.get(i).getPayprice();
                  String tipstime = discount.get(i).getTipstime();
                  // A discount with stage, pay tip and pay price all present uses the
                  // staged-payment layout; any other discount becomes a plain name and price row.
                  if(!TextUtils.isEmpty(stage)&&!TextUtils.isEmpty(paytips)&&!TextUtils.isEmpty(payprice)){
                      View view = LayoutInflater.from(OrderDetailActivity.this)
                              .inflate(R.layout.activity_order_detail_discount_stage_item_layout, null);

                      TextView tvStage = (TextView)view.findViewById(R.id.tv_stage);
                      // Only the first discount entry, if staged, has its stage label margins set
                      // to 5 pixels on each side.
                      if(i==0){
                          RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tvStage.getLayoutParams();
                          params.setMargins(5,0,5,0);
                          tvStage.setLayoutParams(params);
                      }
                      TextView tvName = (TextView)view.findViewById(R.id.tv_name);
                      TextView tvPrice = (TextView)view.findViewById(R.id.tv_price);
                      TextView tvPayTips = (TextView)view.findViewById(R.id.tv_pay_tips);
                      TextView tvPayPrice = (TextView)view.findViewById(R.id.tv_pay_price);

                      tvStage.setText(stage);//阶段数
                      tvName.setText(name);
                      tvPrice.setText(price);
                      tvPayTips.setText(paytips);
                      tvPayPrice.setText(payprice);

                      orderDetailPriceInfoLayout.addView(view);
                  }else{
                      View view = LayoutInflater.from(OrderDetailActivity.this)
                              .inflate(R.layout.activity_order_detail_discount_item_layout, null);

                      TextView tvName = (TextView)view.findViewById(R.id.tv_name);
                      TextView tvContent = (TextView)view.findViewById(R.id.tv_content);

                      tvName.setText(name);
                      tvContent.setText(price);
                      // Makes the amount text selectable by the user.
                      tvContent.setTextIsSelectable(true);
                      orderDetailPriceInfoLayout.addView(view);
                  }

              }
            }
            /**返现数据处理*/
        if(commission !=null && commission.length() > 0 && !"0".equals(commission)){
            View view = LayoutInflater.from(OrderDetailActivity.this)
                    .inflate(R.layout.activity_order_detail_discount_item_layout, null);
            TextView tvName = (TextView)view.findViewById(R.id.tv_name);
            TextView tvSubName = (TextView)view.findViewById(R.id.tv_subName);
            TextView tvContent = (TextView)view.findViewById(R.id.tv_content);
            tvName.setText("返现");
            tvSubName.setText("（确认收货后16天发放至钱包）");
            tvSubName.setVisibility(View.VISIBLE);
            tvSubName.setTextColor(Color.parseColor("#FD4D4D"));
            tvContent.setText("¥"+commission);
            tvContent.setTextColor(Color.parseColor("#FD4D4D"));
            orderDetailPriceInfoLayout.addView(view);
        }

        }


    /**
     * 加载订单编号和订单时间
     */
    private void loadOrderSnAndTimes(String ordersn,List<OrderDetailInfo.Data.Result.Ordertimes> ordertimes){
        // Old rows are removed first. The section is hidden only when there is neither an order
        // number nor any time entries.
        orderDetailInfoLayout.removeAllViews();
        if((ordersn == null || ordersn.length() == 0) && (ordertimes==null || ordertimes.size()==0)){
            orderDetailInfoLayout.setVisibility(View.GONE);
            return;
        }else{
            orderDetailInfoLayout.setVisibility(View.VISIBLE);
        }
        // The order-number row comes first and is selectable, so it can be copied.
        if(ordersn != null && ordersn.length() > 0){
            View view = LayoutInflater.from(OrderDetailActivity.this)
                    .inflate(R.layout.activity_order_detail_time_item_layout, null);

            TextView tvName = (TextView)view.findViewById(R.id.tv_name);
            TextView tvContent = (TextView)view.findViewById(R.id.tv_content);
            tvContent.setTextIsSelectable(true);
            tvName.setText("订单编号");
            tvContent.setText(ordersn);
            orderDetailInfoLayout.addView(view);
        }


        /**订单时间数据处理*/
        if(ordertimes != null) {
            // One row per time entry, in the order the server sends them, each showing its name
            // and content as given.
            for(int i = 0;i<ordertimes.size();i++){


                View view = LayoutInflater.from(OrderDetailActivity.this)
                        .inflate(R.layout.activity_order_detail_time_item_layout, null);

                TextView tvName = (TextView)view.findViewById(R.id.tv_name);
                TextView tvContent = (TextView)view.findViewById(R.id.tv_content);
                tvName.setText(ordertimes.get(i).getName());
                tvContent.setText(ordertimes.get(i).getContent());
                tvContent.setTextIsSelectable(true);
                orderDetailInfoLayout.addView(view);
            }
        }
    }

    /**
     * 分析订单信息
     */
    private void updateOrderByIndex(int index, OrderDetailInfo.Data.Result.Ordertimes data) {
        // Maps indexes 0 to 4 onto the five fixed slots (order number, create, pay, send, finish);
        // any other index is ignored. data must not be null.
        switch (index){
            case 0:
                orderItemName1.setText(data.getName());
                orderIdText.setText(data.getContent());
                orderIdLayout.setVisibility(View.VISIBLE);
                orderDetailInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                orderItemName2.setText(data.getName());
                orderCreateTimeTv.setText(data.getContent());
                orderCreateTimeLayout.setVisibility(View.VISIBLE);
                orderDetailInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                orderItemName3.setText(data.getName());
                orderDetailPayTimeTv.setText(data.getContent());
                orderDetailPayTimeLayout.setVisibility(View.VISIBLE);
                orderDetailInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                orderItemName4.setText(data.getName());
                orderSendTimeTv.setText(data.getContent());
                orderSendTimeLayout.setVisibility(View.VISIBLE);
                orderDetailInfoLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderItemName5.setText(data.getName());
                orderFinishTimeTv.setText(data.getContent());
                orderFinishLayout.setVisibility(View.VISIBLE);
                orderDetailInfoLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 请求查询订单详情
     */
    private void queryOrderDetailInfo() {
        // Shows the loading state and clears the error message before each request, so the
        // after-sale block from a previous reply does not carry over.
        mStateView.showLoading();
        message = "";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("ordersn", orderId);
        ParamsApi.orderDetail(params).execute(new ResponseCallback<OrderDetailInfo>() {
            @Override
            public void onRequestSuccess(OrderDetailInfo reqesponse, String url) {
                // Code 201 shows the server-error state and then closes the screen: always when
                // the reply has a message (after toasting it), and otherwise only when the screen
                // was opened by a deep link.
                if(reqesponse != null && reqesponse.getCode() == 201){
                    mStateView.showServerError();
                    if(!TextUtils.isEmpty(reqesponse.getMsg())){
                        ToastUtils.showToast(reqesponse.getMsg());
                        finish();
                    }else{
                        if(uri != null){
                            finish();
                        }
                    }
                    return;
                }
                mStateView.showContent();
                // Code 204 leaves this order and jumps to the mall home page through ShopUtil.
                if(reqesponse != null && reqesponse.getCode() == 204){
                    // 跳转到商城首页
                    ShopUtil.shopJumpByUrl(OrderDetailActivity.this,"yxcheersmall://yuexiang/mallHomePage");
                } else if (reqesponse != null) {
                    orderDetailInfo = reqesponse.getData();
                    if (null != orderDetailInfo) {
                        String string = "";
                        if (!TextUtils.isEmpty(string)) {
                            mDeliveryAddressAdapter.setCustomerUrl(string);
                            LogUtil2.logInfoWithTag(TAG, "新的联系商家地址：" + string);
                        }
                        // A reply that carries data but is not a success still renders, and its
                        // message is kept to block the after-sale paths.
                        if (!reqesponse.isSuccess()) {
                            message = reqesponse.getMsg();
                        }
                        // getResult is used here without a null check, unlike the update methods.
                        OrderDetailInfo.Data.Result.Order order = orderDetailInfo.getResult().getOrder();
                        if (null != order) {
                            // 订单类型
                            curType = order.getOrderstatus();
                            if (null != mDeliveryAddressAdapter) {
                                try {
                                    int parseInt = Integer.parseInt(curType);
                                    mDeliveryAddressAdapter.setOrderStatus(parseInt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // 初始化 标题信息
                            initViewByType();
                            updateOrderInfo();
                            updateExpressInfo();
                            updateDeliveryInfo();
                            updateButtonInfo();
                        }
                        // Product rows and discounts are refreshed even when the order part is
                        // missing.
                        updateGoodsShow();
                        updateDiscountInfo();
                    }
                }
            }

            @Override
            public void onRequestFailure(String url, String message) {
                // Without a network the retry view is shown; otherwise the server-error view and a
                // toast. Both views call queryOrderDetailInfo again when tapped.
                if(!NetUtils.isNetworkConnected()){
                    mStateView.showRetry();
                    return;
                }

                mStateView.showServerError();
                ToastUtils.showToast("服务器异常，稍后重试!");
            }
        });
    }

    /**
     * 请求售后信息
     */
    private void requestSaleAfterInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("ordersn", orderId);
        ParamsApi.orderRefund(params).execute(new ResponseCallback<RefundInfo>() {
            @Override
            public void onRequestSuccess(RefundInfo response, String url) {
                LogUtil2.logInfoWithTag(TAG, "请求售后信息成功：" + url);
                // A null reply or missing data does nothing; a code other than 200 toasts the
                // server message.
                if (response != null && response.getData() != null) {
                    if (response.getCode() != 200) {
                        ToastUtils.showToast(response.getMsg());
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(OrderDetailActivity.this, SaleAfterActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("refundId", refundid);
                    // The refund reply is passed whole as the "data" extra, so RefundInfo has to
                    // be Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("data", response);
                    startActivityForResult(intent, 222);
                }
            }

            // A failed refund request is ignored without feedback.
            @Override
            public void onRequestFailure(String url, String message) {
            }
        });
    }


    @Override
    public void onServerErrorClick() {
        queryOrderDetailInfo();
    }

    @Override
    public void onRetryClick() {
        queryOrderDetailInfo();
    }

    public void cancatToSeller() {
        // Does nothing until updateGoodsShow has captured a product, since the service card uses
        // its picture and title.
        if (null != productInfo) {
            String url = "yxcheersmall://yuexiang/mall_orderdetail?ordersn="+orderId;
            // The consult source carries an order link string and titles that include the order
            // number.
            ConsultSource source = new ConsultSource(url, "Android客户端"+orderId, "Android"+orderId);
            Unicorn.updateOptions(Utils.getConfigOptions());
            // The product card is added only when the order is present, using the order number as
            // its description, the status text as its note and a tag whose data is the order
            // number as JSON.
            if (null != productInfo && null != orderDetailInfo && null != orderDetailInfo.getResult()){
                OrderDetailInfo.Data.Result.Order order = orderDetailInfo.getResult().getOrder();
                if(order!=null){
                    String ordersn = orderDetailInfo.getResult().getOrder().getOrdersn();
                    List<ProductDetail.Tag> tags = new ArrayList<>();

                    ProductDetail.Tag tag = new ProductDetail.Tag();
                    tag.setLabel("订单详情");
                    tag.setFocusIframe("订单详情");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("orderId",orderId);
                    tag.setData(jsonObject.toJSONString());
                    tags.add(tag);


                    source.productDetail  = new ProductDetail.Builder().setSendByUser(false).setAlwaysSend(true).setShow(1)
                            .setPicture(productInfo.getThumb())
                            .setDesc("订单编号："+ordersn)
                            .setTitle(productInfo.getTitle())
                            .setUrl(url)
                            .setTags(tags)
                            .setNote(order.getStatusstr())
                            .build();
                }

            }

            LogUtil2.logInfoWithTag(TAG, "商品图片地址：" + productInfo.getThumb());

            YSFUserInfo userInfo = new YSFUserInfo();
            // The chat user is identified by the app's user id, with nickname, avatar and an empty
            // mobile field sent as a JSON key-value array.
            userInfo.userId = Utils.getUserId();


            JSONArray array = new JSONArray();

            JSONObject object = new JSONObject();
            object.put("key", "real_name");
            object.put("value", Utils.getNickName());
            array.add(object);

            JSONObject object2 = new JSONObject();
            object2.put("key", "avatar");
            object2.put("value", Utils.getAvatarUrl());
            array.add(object2);

            JSONObject object3 = new JSONObject();
            object3.put("key", "mobile_phone");
            object3.put("value", "");
            object3.put("hidden",false);
            array.add(object3);

            userInfo.data = array.toJSONString();

            Unicorn.setUserInfo(userInfo);

            Map map = new HashMap();
            map.put("pageClass", "联系客服");
            // Reports a page-open analytics event before the customer-service screen is opened.
            Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map));
            Unicorn.openServiceActivity(this, "悦享客服", source);
        }
    }
}
