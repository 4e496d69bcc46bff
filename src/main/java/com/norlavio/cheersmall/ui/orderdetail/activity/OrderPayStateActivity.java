/*
 * Runs the payment screen for one order. The user picks Alipay or WeChat Pay, and after a
 * successful payment the screen switches to a success view with a paged grid of recommended
 * products. A tap on either pay row calls requestData with pay type 22 or 21. That asks the server
 * for payment parameters and hands them to the Alipay SDK on a worker thread, with the result
 * coming back through mHandler, or to the WeChat API, with the result coming back as a WXPayResult
 * on RxBus, subscribed in setListener. Both success paths set isPaySuccess and call showPaySucc,
 * which rebuilds the recommendation list and chains point, first-order and coupon queries that
 * fill in the header item noData. Cancel, back and a failed WeChat result open the order list and
 * finish this screen.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.ShopHomeAdPopManager;
import com.norlavio.cheersmall.ui.coupon.entity.CouponContentResult;
import com.norlavio.cheersmall.ui.detail.entity.WXPayResult;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.myorder.activity.MyOrderActivity;
import com.norlavio.cheersmall.ui.orderdetail.entity.FirstPayData;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderPayResult;
import com.norlavio.cheersmall.ui.orderdetail.view.PaySuccessAdView;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.shop.WebViewJsUtil;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.task.entity.TaskResultData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.share.Content;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * @describe 订单支付结果页面
 */

public class OrderPayStateActivity extends BaseActivity  implements CheersActionBar.CheersActionBarListener {


    /**
     * Its listener is set in setListener, so the action bar's back arrow arrives in onClickBackIv.
     */
    @BindView(R.id.order_pay_result_actionbar)
    CheersActionBar cheersActionBar;

    /**
     * Not bound by ButterKnife. It is looked up in showEmptyData, so it stays null until the
     * success view is first built.
     */
    LinearLayout smoothRefreshLayout;



    /**
     * Disabled while a pay request is in flight and enabled again in both requestData callbacks.
     */
    @BindView(R.id.id_aly_pay_rl)
    RelativeLayout id_aly_pay_rl;

    /**
     * Also used as the anchor view for most toasts on this screen. It is disabled and enabled
     * again the same way as the Alipay row.
     */
    @BindView(R.id.id_wechat_pay_rl)
    RelativeLayout id_wechat_pay_rl;

    /**
     * Shows the order-closing notice that initData sets.
     */
    @BindView(R.id.id_count_down_tv)
    TextView id_count_down_tv;

    /**
     * Pay-method section. It is visible until a payment succeeds.
     */
    @BindView(R.id.id_order_ll)
    LinearLayout id_order_ll;

    @BindView(R.id.id_order_success_ll)
    LinearLayout id_order_success_ll;

    @BindView(R.id.id_order_success_child_ll)
    LinearLayout id_order_success_child_ll;

    @BindView(R.id.id_new_guide_tv)
    TextView id_new_guide_tv;

    /**
     * RxBus subscription for WeChat pay results, created in setListener and released in onDestroy.
     */
    private Subscription subscribe;
    private String orderid = "";//支付单号

    /**
     * Handed to the recommendation adapter in showEmptyData only when it is non-empty.
     */
    private String actUrl;
    /**
     * The value "new_guide" adds guide-funnel analytics events to back and pay-method clicks.
     */
    private String come_source;
    /**
     * Read from the "task_tehui" extra. Any non-empty value marks a task order and adds task
     * analytics events.
     */
    private String tehui;
    /**
     * Set by either success path. onKeyDown reads it to choose which back-button event to report.
     */
    private boolean isPaySuccess = false;
    /**
     * Created and registered in setView. requestData uses it for the install check and payWeChat
     * uses it to send the request.
     */
    private IWXAPI api;


    /**
     * Written into each message that payAli sends. handleMessage does not read what, so every
     * message is treated as an Alipay result.
     */
    private int SDK_PAY_FLAG = 301;

    /**
     * Created as a field of the activity, so it is bound to the main looper. That lets payAli's
     * worker thread hand the result back for UI updates. Status 9000 is success, 6001 is cancel,
     * 4000 is shown as Alipay not installed, and anything else gets a generic error toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the Map that PayTask.payV2 returned in payAli.
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            LogUtil2.logWarn("alypay---" + payResult.toString());
            if (TextUtils.equals(payResult.get("resultStatus"), "9000")) {
                ToastUtils.showToast(id_wechat_pay_rl, "支付成功!");
                // Built by string concatenation. For example, orderid "A1" gives {"ordersn":"A1"}.
                String content = "{\"ordersn\":\"" + orderid + "\"}";
                Utils.reqesutReportAgent(OrderPayStateActivity.this, MobclickAgentReportConstent.MALL_CASHIER_PAGE_BUTTON_PAYWITHALIPAY_CLICK, content);
                isPaySuccess = true;

                // Swaps the pay section for the success section. showPaySucc repeats these calls.
                id_order_ll.setVisibility(View.GONE);
                id_order_success_ll.setVisibility(View.VISIBLE);
                id_order_success_child_ll.setVisibility(View.VISIBLE);

                showPaySucc();

            } else if (TextUtils.equals(payResult.get("resultStatus"), "6001")) {
                ToastUtils.showToast(id_wechat_pay_rl, "取消支付!");
                // A cancelled Alipay payment leaves the screen. A not-installed or failed result
                // keeps the user here to retry.
                onPageFinish();
            } else if (TextUtils.equals(payResult.get("resultStatus"), "4000")) {
                ToastUtils.showToast("支付宝未安装！");
            } else {
                ToastUtils.showToast(id_wechat_pay_rl, "支付有误！");
            }
        }
    };


    /**
     * Starts a 4000 ms timer that ticks every 1000 ms, does nothing on each tick and calls
     * onPageFinish when it ends. Any earlier timer is cancelled first, so only one can be pending.
     */
    private void CountDownTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(4000L, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                onPageFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancelled and cleared in onDestroy, so a pending onFinish cannot open the order list after
     * the activity is gone.
     */
    private CountDownTimer countDownTimer;


    /**
     * Supplies the JavaScript bridge for web views inside the recommendation adapter. It delegates
     * to WebViewJsUtil with this activity as context.
     */
    public WebViewJavaScriptFunction getWebviewJavascriptFunction(NativeWebView nativeWebView){
        return WebViewJsUtil.getWebviewJavascriptInterface(OrderPayStateActivity.this,nativeWebView);}

    /**
     * 跳转订单列表并关闭当前页面
     */
    private void onPageFinish() {
        // Each call starts a new MyOrderActivity before finishing this one.
        startActivity(new Intent(this, MyOrderActivity.class));
        finish();
    }


    /**
     * Registers the WeChat app ID here, so that later install checks and sendReq calls go through
     * a registered IWXAPI.
     */
    @Override
    public void setView() {
        setContentView(R.layout.activity_orderpay_result_layout);
        api = WXAPIFactory.createWXAPI(this, Content.APP_ID);
        api.registerApp(Content.APP_ID);
    }

    @Override
    public void initLabel() {

    }

    /**
     * The adapter calls this, through the listener set in showEmptyData, to open third-party
     * links.
     */
    public void webviewLoadThirdUrl(String url){
        ThridJumpUtil.handleThridJump(OrderPayStateActivity.this, url);
    }

    /**
     * Reads the order extras and puts the page in its pay-choice state.
     */
    @Override
    public void initData() {
        cheersActionBar.setBackgroundColor(getResources().getColor(R.color.white_color));
        cheersActionBar.setRightFinishVisibility(View.GONE);
        cheersActionBar.setRightDetialTvVisibility(View.GONE);
        cheersActionBar.setTitleTvColor(Color.parseColor("#333333"));
        cheersActionBar.setTitle("订单支付");
        // Each missing key falls back to "". With no extras bundle at all, orderid stays "" and
        // come_source and tehui stay null. The TextUtils checks below accept null.
        if(getIntent().getExtras() != null){
            orderid = getIntent().getExtras().getString("orderid", "");
            come_source = getIntent().getExtras().getString("come_source","");
            tehui = getIntent().getExtras().getString("task_tehui", "");
        }

        id_order_ll.setVisibility(View.VISIBLE);
        id_order_success_ll.setVisibility(View.GONE);

        // Html.fromHtml renders the font tag, so only the hours part is shown in red.
        String unfoundOrder = "未付款订单将在<font color='#fd4d4d'>24小时  </font>后关闭";
        id_count_down_tv.setText(Html.fromHtml(unfoundOrder));
    }

    public void getOrderPaid(){

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickEditTv() {

    }

    /**
     * Reports task and guide events when they apply, then opens the order list and closes.
     */
    @Override
    public void onClickBackIv() {
        if (!TextUtils.isEmpty(tehui)) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_RETURN_CLICK, "");
        }
        if(TextUtils.equals(come_source,"new_guide")){
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_RETURNBUTTON_CLICK, "");
        }
        onPageFinish();
    }

    /**
     * Releases the RxBus subscription, so no WXPayResult reaches this activity after it is
     * destroyed. It also stops any pending timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Handles only the back key, which reports a success or non-success back event with orderid,
     * plus task and guide events, then opens the order list. Every key, the back key included,
     * still goes on to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPaySuccess) {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACK_BUTTON, orderid);
            } else {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_CLICK_BACK_BUTTON, orderid);
            }
            if (!TextUtils.isEmpty(tehui)) {
                Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_RETURN_CLICK, "");
            }
            if(TextUtils.equals(come_source,"new_guide")){
                Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_RETURNBUTTON_CLICK, "");
            }
            onPageFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Connects the action bar and subscribes to WeChat pay results that other code posts to RxBus.
     */
    @Override
    public void setListener() {
        cheersActionBar.setCheersActionBarListener(this);
       
        //微信支付回调
        subscribe = RxBus.getInstance().toObservable(WXPayResult.class).subscribe(new Action1<WXPayResult>() {
            @Override
            public void call(WXPayResult wxPayResult) {
                System.out.println("------>call");
                LogUtil2.logWarn("----------->" + wxPayResult.errCode);
                // errCode 0 is treated as success. Any other code, cancel included, leaves for the
                // order list.
                if (wxPayResult.errCode == 0) {
                    isPaySuccess = true;

                    id_order_ll.setVisibility(View.GONE);
                    id_order_success_ll.setVisibility(View.VISIBLE);
                    id_order_success_child_ll.setVisibility(View.VISIBLE);

                    ToastUtils.showToast(id_wechat_pay_rl, "微信支付成功");
                    String content = "{\"ordersn\":\"" + orderid + "\"}";
                    Utils.reqesutReportAgent(OrderPayStateActivity.this, MobclickAgentReportConstent.MALL_CASHIER_PAGE_BUTTON_WECHATPAY_CLICK, content);
                    showPaySucc();
                } else {
                    onPageFinish();
                }
            }
        });

    }

    /**
     * The pay rows start a payment request. The other buttons navigate.
     */
    @OnClick({R.id.id_back_home_page_bu, R.id.id_order_cancel_page_bu, R.id.id_order_list_bu,
            R.id.id_aly_pay_rl, R.id.id_wechat_pay_rl})
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens HomeActivity with IntentType "homeMall" and does not finish this screen.
            case R.id.id_back_home_page_bu: {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON, "");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("IntentType", "homeMall");
                startActivity(intent);
                break;
            }
            case R.id.id_order_cancel_page_bu:
                onPageFinish();
                break;
            case R.id.id_order_list_bu:
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON, "");
                onPageFinish();
                break;

            case R.id.id_aly_pay_rl:
                // Disabling the tapped row blocks a second request from repeated taps until a
                // requestData callback enables both rows again.
                id_aly_pay_rl.setEnabled(false);
                id_aly_pay_rl.setClickable(false);
                PromptUtils.showProgressDialog(OrderPayStateActivity.this, "", false);
                // 22 selects Alipay. requestData treats every type other than 21 as Alipay.
                requestData(22);

                if (!TextUtils.isEmpty(tehui)) {
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_PAYMENTMETHOD_CLICK, "alypay");
                }
                if(TextUtils.equals(come_source,"new_guide")){
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_CHOOSEPAY_CLICK, "alypay");
                }

                break;

            case R.id.id_wechat_pay_rl:
                id_wechat_pay_rl.setEnabled(false);
                id_wechat_pay_rl.setClickable(false);
                PromptUtils.showProgressDialog(OrderPayStateActivity.this, "", false);
                // 21 selects WeChat Pay. requestData checks for exactly this value.
                requestData(21);

                if (!TextUtils.isEmpty(tehui)) {
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_PAYMENTMETHOD_CLICK, "wechat");
                }
                if(TextUtils.equals(come_source,"new_guide")){
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_CHOOSEPAY_CLICK, "wechat");
                }

                break;

            default:
                break;
        }
    }

    /**
     * Runs the success flow directly, with no payment made.
     */
    public void test(View view) {
        showPaySucc();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler for handling on the main thread.
     */
    private void payAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayStateActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message message = new Message();
                message.what = SDK_PAY_FLAG;
                message.obj = result;
                mHandler.sendMessage(message);
                MallApp.getInstance().hideFloatView();
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Reports the chosen method with orderid, then sends token, ordersn, paytype and scenes "app"
     * to the order-pay endpoint. On success both pay rows are enabled again and the returned data
     * goes to WeChat or Alipay.
     */
    private void requestData(int payType) {
        if (payType == 21) {
            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_CLICK_USEWECHAT_BUTTON, orderid);
        } else {
            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_CLICK_USEALIPAY_BUTTON, orderid);
        }
        PromptUtils.showProgressDialog(this, "", false);
        HashMap<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        param.put("ordersn", orderid);
        param.put("paytype", String.valueOf(payType));
        param.put("scenes", "app");
        ParamsApi.orderPay(param).execute(new ResponseCallback<OrderPayResult>() {
            @Override
            public void onRequestSuccess(OrderPayResult result, String serverTime) {
                PromptUtils.dismissProgressDialog();
                id_wechat_pay_rl.setEnabled(true);
                id_wechat_pay_rl.setClickable(true);
                id_aly_pay_rl.setEnabled(true);
                id_aly_pay_rl.setClickable(true);
                if (result != null && result.isSuccess()) {
                    // payType is read inside the callback, so it must stay effectively final.
                    if (payType == 21) {
                        // The payment is only sent when the WeChat app is installed. Otherwise a
                        // toast is shown and no request is made.
                        boolean isPaySupported = api.isWXAppInstalled();
                        if (isPaySupported) {
                            payWeChat(result);
                        } else {
                            ToastUtils.showToast("微信未安装！");
                        }
                    } else {
                        // Passes the server's Alipay order string unchanged to payAli.
                        payAli(result.getData().getResult().getAlipay());
                    }
                } else if (result != null && !result.isSuccess()) {
                    ToastUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onRequestFailure(String exceptionCode, String errorMessage) {
                // The error toast appears only when the device is offline. Other failures just
                // dismiss the dialog and enable the rows again.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(id_wechat_pay_rl, R.string.str_net_error);
                }
                PromptUtils.dismissProgressDialog();
                id_wechat_pay_rl.setEnabled(true);
                id_wechat_pay_rl.setClickable(true);
                id_aly_pay_rl.setEnabled(true);
                id_aly_pay_rl.setClickable(true);
            }
        });

    }


    /**
     * Copies the seven server-issued WeChat fields into a PayReq and sends it. The outcome later
     * arrives as a WXPayResult on the RxBus subscription from setListener.
     */
    private void payWeChat(OrderPayResult result) {
        PayReq req = new PayReq();
        req.appId = result.getData().getResult().getWxpay().getAppid();
        req.partnerId = result.getData().getResult().getWxpay().getPartnerid();
        req.prepayId = result.getData().getResult().getWxpay().getPrepayid();
        req.nonceStr = result.getData().getResult().getWxpay().getNoncestr();
        req.timeStamp = result.getData().getResult().getWxpay().getTimestamp();
        req.packageValue = result.getData().getResult().getWxpay().getPackages();
        req.sign = result.getData().getResult().getWxpay().getSign();
        req.extData = "app data"; // optional
        api.sendReq(req);
        MallApp.getInstance().hideFloatView();
    }


    /**
     * Header item of type PAY_SUCCESS_TYPE. queryPointValue, queryFirstPay and requestCouponInfo
     * write points, coupon text and a coupon bean into this same object, then ask the adapter to
     * redraw.
     */
    SearchResultData noData;
    /**
     * Recommendation title row, kept as a field so page 1 can add it back after clearing the list.
     */
    SearchResultData rmdTitle;
    protected RecyclerView emptyRecyclerView;
    protected SearchResultContentAdapter myOrderEmptyAdapter;

    private int recPageIndex = 1;//推荐页码,从1开始
    private int recSumPageCnt = 1;//推荐总页数
    /**
     * True while a recommendation request is in flight. The load-more callback checks it to avoid
     * overlapping loads.
     */
    private boolean isLoading = false;
    /**
     * Footer row. Each page response removes it and adds it again as the last item.
     */
    SearchResultData footProduct;

    /**
     * Builds the starting list in the order header, recommendation title,
     * footer. isLoading is set before the first request so a scroll-triggered
     * updateRefresh cannot start a parallel load.
     */
    protected void showEmptyData() {
        // showPaySucc can run this more than once, so the list starts empty and a new adapter and
        // new header items are built each time.
        prods.clear();
        emptyRecyclerView = findViewById(R.id.my_order_content_empty_rv);
        smoothRefreshLayout = findViewById(R.id.rcm_prod_layout);
        smoothRefreshLayout.setVisibility(View.VISIBLE);
        myOrderEmptyAdapter = new SearchResultContentAdapter(OrderPayStateActivity.this,SearchResultContentAdapter.STYLE_ITEM_GRID);
        myOrderEmptyAdapter.setShopWebviewDataFetchListenr(new SearchResultContentAdapter.ShopWebviewDataFetchListenr() {
            @Override
            public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView nativeWebView) {
                return getWebviewJavascriptFunction(nativeWebView);
            }

            @Override
            public void webviewLoadUrl(String url) {
                webviewLoadThirdUrl(url);
            }
        });
        myOrderEmptyAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                // The page number is incremented before the bound check. For example, with
                // recSumPageCnt 3 and recPageIndex 3, the next call sets it to 4 and makes no
                // request, and isLoading stays true, so later calls do nothing.
                if(!isLoading){
                    isLoading = true;
                    recPageIndex++;
                    if(recPageIndex <= recSumPageCnt)// 当前页小于最后一页时，才能加载下一页数据
                        requestRecommdData();
                }

            }
        });

        myOrderEmptyAdapter.setPayResultClickListener(new SearchResultContentAdapter.PayResultClickListener() {

            // Same action as the back-home button in onClick, reached from the success header
            // inside the list.
            @Override
            public void backHomeClick() {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON, "");
                Intent intent = new Intent(OrderPayStateActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "homeMall");
                startActivity(intent);
            }

            @Override
            public void lookOrderListClick() {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON, "");
                onPageFinish();
            }
        });

        noData = new SearchResultData();
        noData.setType(SearchResultContentAdapter.PAY_SUCCESS_TYPE);
        prods.add(noData);
        rmdTitle = new SearchResultData();
        rmdTitle.setType(SearchResultContentAdapter.RMD_TITLE_TYPE);
        prods.add(rmdTitle);

        footProduct = new SearchResultData();
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        prods.add(footProduct);
        // Two columns, so product items sit side by side in pairs.
        GridLayoutManager mLayoutManager = new GridLayoutManager(OrderPayStateActivity.this, 2);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        emptyRecyclerView.setLayoutManager(mLayoutManager);
        myOrderEmptyAdapter.setGridFootviewFullRow(emptyRecyclerView);

        // 设置空数据
        myOrderEmptyAdapter.setDatas(prods);
        myOrderEmptyAdapter.setCanLoadMore(true);
        if(!TextUtils.isEmpty(actUrl) && myOrderEmptyAdapter != null){
            myOrderEmptyAdapter.setActUrl(actUrl);
        }
        emptyRecyclerView.setAdapter(myOrderEmptyAdapter);
        // A pool size of 0 means holders of this view type are never reused from the recycled pool;
        // each one is created fresh.
        emptyRecyclerView.getRecycledViewPool().setMaxRecycledViews(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE, 0);

        // Set before the first request, matching the guard used by updateRefresh.
        isLoading = true;
        requestCheerGuessLike();//请求推荐数据
    }

    private void requestRecommdData() {
        param.clear();
        param.put("page",String.valueOf(recPageIndex));
    }


    /**
     * The same list instance is passed to the adapter by setDatas. Network callbacks change it in
     * place and then call notifyDataSetChanged.
     */
    List<SearchResultData> prods = new ArrayList<SearchResultData>();
    /**
     * Fetches page 1 of the coupon list for one category and puts only its first coupon on the
     * header item. Failures are ignored.
     */
    private void requestCouponInfo(String cateid){
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(1));
        params.put("cateid",cateid);
        params.put("token",Utils.getToken());
        RequestBuilder<CouponContentResult> builder = ParamsApi.getCouponList(params);
        if(builder != null){
            builder.execute(new ResponseCallback<CouponContentResult>() {
                @Override
                public void onRequestSuccess(CouponContentResult result, String serverTime) {
                    LogUtil2.logInfoWithTag(TAG,"请求结果数据：" + serverTime);
                    if(result != null && result.isSuccess()){
                        List<CouponContentResult.Result.CouponContentBean> couponContentBeanList = result.getData().getResult().getList();
                        // An empty or null list leaves the header unchanged and skips the redraw.
                        if(couponContentBeanList != null && couponContentBeanList.size() > 0){
                            CouponContentResult.Result.CouponContentBean couponContentBean = couponContentBeanList.get(0);
                            if(couponContentBean != null){
                                noData.setCouponContentBean(couponContentBean);
                            }
                            if(myOrderEmptyAdapter != null){
                                myOrderEmptyAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }

                @Override
                public void onRequestFailure(String exceptionCode, String errorMessage) {

                }
            });
        }
    }

    /**
     * Requests one page of 10 "pay"-type recommendations for recPageIndex and merges the results
     * into prods between the title and the footer.
     */
    private void requestCheerGuessLike() {
        Map<String ,String > param = new HashMap<>();
        param.put("page",String.valueOf(recPageIndex));
        param.put("limit","10");
        param.put("token", Utils.getToken());
        param.put("type","pay");
        RequestBuilder<GuessProdData> cheerGuessLikeRequestBuilder = ParamsApi.getGuessLike(param);
        if (cheerGuessLikeRequestBuilder != null) {
            cheerGuessLikeRequestBuilder.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestSuccess(GuessProdData data, String serverTime) {
                    if (data != null && data.isSuccess()) {

                        // The footer comes out first so new products are appended before it. It is
                        // added back below.
                        if(prods.contains(footProduct)){
                            prods.remove(footProduct);
                        }

                        // Page 1 rebuilds the list from scratch as header then title, which drops
                        // any products from an earlier run.
                        if (recPageIndex == 1) {
                            prods.clear();
                            myOrderEmptyAdapter.setCanLoadMore(true);
                            prods.add(noData);
                            prods.add(rmdTitle);
                        }

                        // An empty page adds no products but still finishes below with the footer
                        // check.
                        if (data.getData() != null && data.getData().getResult().getGuesslike() != null && data.getData().getResult().getGuesslike().getData().size() > 0) {
                            if (recPageIndex == 1) {//只在第一页请求里给总页数赋值
                                // totalpage is read only from the page 1 response. For example, if
                                // page 1 reports 3, loads stop after page 3 even if a later
                                // response reports a different total.
                                recSumPageCnt = data.getData().getResult().getTotalpage();
                            }
                            LogUtil2.logInfoWithTag(TAG, "总页数：" + recSumPageCnt);
                            LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + data.getData().getResult().getGuesslike().getData().size());
                            // Only tbk_goods and proprietary items are added and
                            // other flag types are skipped. A page can therefore add fewer than
                            // the 10 requested.
                            for (TBKProductData bean : data.getData().getResult().getGuesslike().getData()) {
                                SearchResultData resultData = new SearchResultData();
                                String flagType = bean.getFlag_type();
                                if (TextUtils.equals(flagType, "tbk_goods")) {
                                    resultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                                } else if (TextUtils.equals(flagType, "proprietary")) {
                                    resultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                } else {
                                    continue;
                                }
                                resultData.setTbkProductData(bean);
                                prods.add(resultData);
                            }
                        }
                        // After the last page the footer becomes FOOTER_LAST and load-more is switched
                        // off. A later showPaySucc creates a new FOOTER_MORE footer.
                        if (recPageIndex >= recSumPageCnt) {
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            myOrderEmptyAdapter.setCanLoadMore(false);
                        }
                        prods.add(footProduct);
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                    // Cleared whether or not the response was a success, so a failed page does not
                    // block later loads.
                    isLoading = false;
                }

                @Override
                public void onRequestFailure(String exceptionCode, String errorMessage) {
                    // The list is left as it was, and the footer keeps its type.
                    isLoading = false;
                    if(myOrderEmptyAdapter != null){
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }


    /**
     * 查询积分
     */
    private void queryPointValue(){
        // Asks the task endpoint for points earned by "buyanything" on this order. Only a positive
        // amount is shown on the header.
        ParamsApi.goToDoTaskRequest("buyanything",orderid).execute(new ResponseCallback<TaskResultData>() {
            @Override
            public void onRequestSuccess(TaskResultData result,String str) {
                if(result != null){
                    TaskResultData.Data data = result.getData();
                    if(data != null){
                        int point = data.getContent();
                        if(point > 0){
                            OrderPayStateActivity.this.noData.setPoint(String.valueOf(point));
                        }
                    }
                }
                // queryFirstPay runs after this query whether it succeeds or fails, so the two
                // requests run one after the other.
                queryFirstPay();

            }

            @Override
            public void onRequestFailure(String s, String s1) {
                // A failed points query still goes on to the first-order query.
                queryFirstPay();
            }
        });
    }

    /**
     * Asks whether this is the user's first order. For a first order it sets the deduction text,
     * loads the coupon category and shows the ad popup. Otherwise it resets the shop ad manager
     * and lets it decide on an ad.
     */
    private void queryFirstPay(){
        Map<String,String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        RequestBuilder<FirstPayData> builder = ParamsApi.getFirstPayData(param);
        if(builder != null){
            builder.execute(new ResponseCallback<FirstPayData>() {
                @Override
                public void onRequestSuccess(FirstPayData result, String serverTime) {
                    if(result != null && result.isSuccess()){
                        FirstPayData.Data data = result.getData();
                        if(data != null){
                            FirstPayData.Result resultData = data.getResult();
                            if(resultData != null){
                                boolean isFristOrder = resultData.isFristOrder();
                                if(isFristOrder){//新用户首次下单
                                    String coupon = resultData.getOrderdeduct();
                                    if(!TextUtils.isEmpty(coupon)){
                                        noData.setCoupon(coupon);
                                    }

                                    String conponCateId = resultData.getConponCateId();
                                    if(!TextUtils.isEmpty(conponCateId)){
                                        requestCouponInfo(conponCateId);
                                    }

                                    FirstPayData.Pop pop = resultData.getPop();
                                    if(pop != null){
                                        showPayAdWindow(pop);
                                    }
                                }else {
                                    // isShowed is reset to false before checkAd, so the check
                                    // below runs even if an ad was shown earlier.
                                    ShopHomeAdPopManager.INSTANCE.isShowed = false;
                                    ShopHomeAdPopManager.INSTANCE.checkAd(OrderPayStateActivity.this,"4");
                                }
                            }

                        }

                    }
                    // Redraws whether or not the response was a success, so points set by
                    // queryPointValue appear even when this query returns nothing.
                    if(myOrderEmptyAdapter != null){
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onRequestFailure(String exceptionCode, String errorMessage) {
                    if(myOrderEmptyAdapter != null){
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Shows a full-screen PaySuccessAdView in a focusable PopupWindow, so the popup takes key
     * input while it is open. On API 21 and above the navigation bar is also turned black.
     */
    private void showAdPop(FirstPayData.Pop pop) {
        PaySuccessAdView view=new PaySuccessAdView(this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        PopupWindow window = new PopupWindow(view, width, height);
        window.setFocusable(true);
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM|Gravity.RIGHT, 0,0);
        view.setParentWindow(window);
        view.setPayData(pop);
        view.showAnim();

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Shows the ad popup only when pop is non-null.
     */
    private void showPayAdWindow(FirstPayData.Pop pop) {
        if(pop != null){
            showAdPop(pop);
        }
    }

    /**
     * Resets paging to page 1 of 1 so the first response rebuilds the list. showEmptyData must run
     * before queryPointValue, because the query callbacks write into the noData object that
     * showEmptyData creates.
     */
    private void showPaySucc(){
        id_order_ll.setVisibility(View.GONE);
        id_order_success_ll.setVisibility(View.VISIBLE);
        recPageIndex = 1;
        recSumPageCnt = 1;
        showEmptyData();
        queryPointValue();
        id_order_success_child_ll.setVisibility(View.VISIBLE);
        id_new_guide_tv.setVisibility(View.GONE);
    }
}
