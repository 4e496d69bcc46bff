/*
 * Cashier screen for one order: it reads the order id and amount from the intent, lets the user
 * pick WeChat or Alipay, asks the server for payment parameters, then hands them to the chosen
 * payment SDK. Results come back two ways: Alipay's blocking payV2 runs on a worker thread and
 * posts its result map to mHandler, while WeChat outcomes arrive as WXPayResult events on the
 * RxBus subscription made in setListener. On success both paths set isPaySuccess and call
 * showPaySucc, which turns the page into a two-column result list and starts the recommendation
 * request alongside a points, first-order and coupon chain. Cancelling, a failed WeChat result and
 * every back or exit path go through onPageFinish to the order list.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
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
 * 订单支付成功/失败
 */
public class OrderPayState2Activity extends BaseActivity implements CheersActionBar.CheersActionBarListener {


    @BindView(R.id.order_pay_result_actionbar)
    CheersActionBar cheersActionBar;
    /**
     * WeChat API handle, created and registered in setView; requestData uses it to check that
     * WeChat is installed and payWeChat uses it to send the PayReq.
     */
    private IWXAPI api;

    /**
     * Order serial number, sent as "ordersn" in the pay request and in report events; stays ""
     * when the intent carries no extras.
     */
    private String orderid = "";
    /**
     * Amount shown on screen, with both yen-sign forms stripped in initData, e.g. "￥12.50" becomes
     * "12.50"; also used to rebuild the pay button text when the method changes.
     */
    private String money = "";
    /**
     * Set on either success path; onKeyDown uses it to choose which back-button event to report.
     */
    private boolean isPaySuccess = false;
    private String come_source; //		页面来源：new_guide-新手引导
    private String actUrl;
    /**
     * Any non-empty value makes the pay and back actions send the extra task-order report events.
     */
    private String tehui;//任务特惠标志位
    /**
     * RxBus subscription for WeChat results; onDestroy unsubscribes it so events arriving after
     * the page closes no longer reach its views.
     */
    private Subscription subscribe;
    /**
     * Put into msg.what by payAli, but handleMessage never reads what and treats every message as
     * an Alipay result map.
     */
    private int SDK_PAY_FLAG = 301;
    @BindView(R.id.id_aly_pay_rl)
    RelativeLayout id_aly_pay_rl;
    @BindView(R.id.iv_zfb_select_state)
    ImageView iv_zfb_select_state;
    @BindView(R.id.id_wechat_pay_rl)
    RelativeLayout id_wechat_pay_rl;
    @BindView(R.id.iv_wx_select_state)
    ImageView iv_wx_select_state;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.id_order_success_ll)
    LinearLayout id_order_success_ll;
    @BindView(R.id.id_order_ll)
    LinearLayout id_order_ll;
    @BindView(R.id.id_order_success_child_ll)
    LinearLayout id_order_success_child_ll;
    @BindView(R.id.id_new_guide_tv)
    TextView id_new_guide_tv;


    /**
     * Built with the no-argument Handler constructor while the activity is created, so it is bound
     * to the main looper and handleMessage can touch views even though payAli posts from a worker
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            LogUtil2.logWarn("alypay---" + map.toString());
            // The branch is chosen by resultStatus as labelled by the toasts: success shows the
            // result page, cancel leaves for the order list, "not installed" and any other status
            // keep the user on the cashier so another method can be tried.
            if (TextUtils.equals(map.get("resultStatus"), "9000")) {
                ToastUtils.showToast(id_wechat_pay_rl, "支付成功!");
                // JSON built by concatenation, e.g. orderid "A1" gives {"ordersn":"A1"}.
                String prame = "{" + "\"ordersn\":" + "\"" + orderid + "\"" + "}";
                Utils.reqesutReportAgent(OrderPayState2Activity.this, MobclickAgentReportConstent.MALL_CASHIER_PAGE_BUTTON_PAYWITHALIPAY_CLICK, prame);
                isPaySuccess = true;
                id_order_ll.setVisibility(View.GONE);
                id_order_success_ll.setVisibility(View.VISIBLE);
                id_order_success_child_ll.setVisibility(View.VISIBLE);
                // showPaySucc repeats these visibility changes and also resets paging before
                // loading the result list.
                showPaySucc();

            } else if (TextUtils.equals(map.get("resultStatus"), "6001")) {
                ToastUtils.showToast(id_wechat_pay_rl, "取消支付!");
                onPageFinish();
            } else if (TextUtils.equals(map.get("resultStatus"), "4000")) {
                ToastUtils.showToast("支付宝未安装！");
            } else {
                ToastUtils.showToast(id_wechat_pay_rl, "支付有误！");
            }
        }
    };
    /**
     * 1-based page of "guess you like" products; showPaySucc resets it to 1 and the load-more
     * listener increments it.
     */
    private int recPageIndex = 1;
    /**
     * Total recommendation pages, taken only from the first page's response; 1 until then, so a
     * single page ends loading at once.
     */
    private int recSumPageCnt = 1;
    /**
     * Guards load-more so a scroll cannot start a second recommendation request while one is
     * pending; set before each request and cleared in its callbacks.
     */
    private boolean isLoading = false;
    protected RecyclerView emptyRecyclerView;
    protected SearchResultContentAdapter myOrderEmptyAdapter;
    /**
     * Header row of type PAY_SUCCESS_TYPE; the point, first-order deduction and coupon results are
     * stored on this object so the adapter shows them in the header.
     */
    SearchResultData noData;
    SearchResultData rmdTitle;
    /**
     * Footer row, kept as the last entry of prods; its type switches to FOOTER_LAST once the last
     * page has loaded.
     */
    SearchResultData footProduct;
    /**
     * Rows shown by the adapter, kept in the order header, title, products, footer.
     */
    List<SearchResultData> prods = new ArrayList<>();
    LinearLayout smoothRefreshLayout;
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Styles the action bar and reads the order extras; the screen starts in the cashier state
        // with WeChat preselected in the pay button text.
        cheersActionBar.setBackgroundColor(getResources().getColor(R.color.white_color));
        cheersActionBar.setRightFinishVisibility(View.GONE);
        cheersActionBar.setRightDetialTvVisibility(View.GONE);
        cheersActionBar.setTitleTvColor(Color.parseColor("#333333"));
        cheersActionBar.setTitle("收银台");
        //获取订单信息
        if (getIntent().getExtras() != null) {
            orderid = getIntent().getExtras().getString("orderid", "");
            money = getIntent().getExtras().getString("money", "");
            come_source = getIntent().getExtras().getString("come_source", "");
            tehui = getIntent().getExtras().getString("task_tehui", "");
            // Both the full-width and the regular yen sign are removed, because the button texts
            // add their own "￥".
            if (money.contains("￥")) {
                money = money.replace("￥", "");
            }

            if (money.contains("¥")) {
                money = money.replace("¥", "");
            }
        }

        id_order_ll.setVisibility(View.VISIBLE);
        id_order_success_ll.setVisibility(View.GONE);

        // With an empty amount the money view and pay button keep their layout text.
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText(Utils.changTVsize(money));
            tv_pay.setText("微信支付￥" + money);
        }
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setView() {
        // The layout is set here and the WeChat API is registered with the app id from Content
        // before any pay request can use it.
        setContentView(R.layout.activity_orderpay_result_layout2);
        api = WXAPIFactory.createWXAPI(this, Content.APP_ID);
        api.registerApp(Content.APP_ID);
    }

    @Override
    public void setListener() {
        cheersActionBar.setCheersActionBarListener(this);
        // errCode 0 is treated as success; any other code, including a cancel, leaves for the
        // order list instead of staying on the cashier.
        subscribe = RxBus.getInstance().toObservable(WXPayResult.class)
                .subscribe(new Action1<WXPayResult>() {

                    @Override
                    public void call(WXPayResult result) {
                        System.out.println("------>call");
                        LogUtil2.logWarn("----------->" + result.errCode);
                        if (result.errCode == 0) {
                            isPaySuccess = true;
                            id_order_ll.setVisibility(View.GONE);
                            id_order_success_ll.setVisibility(View.VISIBLE);
                            id_order_success_child_ll.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(id_wechat_pay_rl, "微信支付成功");
                            String prame = "{" + "\"ordersn\":" + "\"" + orderid + "\"" + "}";
                            Utils.reqesutReportAgent(OrderPayState2Activity.this, MobclickAgentReportConstent.MALL_CASHIER_PAGE_BUTTON_WECHATPAY_CLICK, prame);
                            showPaySucc();
                        } else {
                            onPageFinish();
                        }
                    }
                });

    }

    @OnClick({R.id.id_aly_pay_rl, R.id.id_back_home_page_bu, R.id.id_order_cancel_page_bu, R.id.id_order_list_bu, R.id.id_wechat_pay_rl, R.id.tv_pay})
    public void onClick(View view) {
        // The two method rows only swap the selection icons and rewrite the pay button text; the
        // pay button then picks the method by whether its text contains "微信", so that text is the
        // only record of the current choice.
        switch (view.getId()) {
            case R.id.id_aly_pay_rl:
                iv_wx_select_state.setImageResource(R.drawable.img_select);
                iv_zfb_select_state.setImageResource(R.drawable.img_selected);
                tv_pay.setText("支付宝支付￥" + money);
                break;
            case R.id.id_wechat_pay_rl:
                iv_wx_select_state.setImageResource(R.drawable.img_selected);
                iv_zfb_select_state.setImageResource(R.drawable.img_select);
                tv_pay.setText("微信支付￥" + money);
                break;
            case R.id.tv_pay:
                if (tv_pay.getText().toString().trim().contains("微信")) {
                    //微信支付
                    id_wechat_pay_rl.setEnabled(false);
                    id_wechat_pay_rl.setClickable(false);
                    PromptUtils.showProgressDialog(OrderPayState2Activity.this, "", false);
                    // 21 is the WeChat paytype code.
                    requestData(21);
                    if (!TextUtils.isEmpty(tehui)) {
                        Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_PAYMENTMETHOD_CLICK, "wechat");
                    }
                    if (TextUtils.equals(come_source, "new_guide")) {
                        Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_CHOOSEPAY_CLICK, "wechat");
                    }
                } else {
                    //支付宝
                    id_aly_pay_rl.setEnabled(false);
                    id_aly_pay_rl.setClickable(false);
                    PromptUtils.showProgressDialog(OrderPayState2Activity.this, "", false);
                    // 22 is the Alipay paytype code.
                    requestData(22);
                    if (!TextUtils.isEmpty(tehui)) {
                        Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_PAYMENTMETHOD_CLICK, "alypay");
                    }
                    if (TextUtils.equals(come_source, "new_guide")) {
                        Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_CHOOSEPAY_CLICK, "alypay");
                    }
                }
                break;
            case R.id.id_order_cancel_page_bu:
                onPageFinish();
                break;
            case R.id.id_order_list_bu:
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON, "");
                onPageFinish();
                break;
            case R.id.id_back_home_page_bu://home_mall
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON, "");
                // Opens the home screen on its mall tab without finishing this page.
                Intent intent = new Intent(OrderPayState2Activity.this, HomeActivity.class);
                intent.putExtra("IntentType", "homeMall");
                startActivity(intent);
                break;

        }
    }

    /**
     * Every exit path opens MyOrderActivity and then finishes this page, so leaving the cashier
     * always lands on the order list.
     */
    private void onPageFinish() {
        startActivity(new Intent(OrderPayState2Activity.this, MyOrderActivity.class));
        finish();
    }

    @Override
    public void onClickBackIv() {
        if (!TextUtils.isEmpty(tehui)) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_RETURN_CLICK, "");
        }
        if (TextUtils.equals(come_source, "new_guide")) {
            Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_RETURNBUTTON_CLICK, "");
        }
        onPageFinish();
    }

    @Override
    public void onClickEditTv() {

    }

    /**
     * The second argument of payV2 asks the Alipay SDK to show its own loading view; the call
     * blocks until the user finishes, and its result map is handed to mHandler for the main
     * thread.
     */
    private void payAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayState2Activity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
                MallApp.getInstance().hideFloatView();
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies each field of the server's wxpay block into the PayReq and sends it; nothing comes
     * back here, because the outcome is handled only by the WXPayResult subscription from
     * setListener.
     */
    private void payWeChat(OrderPayResult dataBeanObj) {
        PayReq request = new PayReq();
        request.appId = dataBeanObj.getData().getResult().getWxpay().getAppid();
        request.partnerId = dataBeanObj.getData().getResult().getWxpay().getPartnerid();
        request.prepayId = dataBeanObj.getData().getResult().getWxpay().getPrepayid();
        request.nonceStr = dataBeanObj.getData().getResult().getWxpay().getNoncestr();
        request.timeStamp = dataBeanObj.getData().getResult().getWxpay().getTimestamp();
        request.packageValue = dataBeanObj.getData().getResult().getWxpay().getPackages();
        request.sign = dataBeanObj.getData().getResult().getWxpay().getSign();
        request.extData = "app data";
        api.sendReq(request);
        MallApp.getInstance().hideFloatView();
    }

    /**
     * Reports the chosen method, then asks the server to create the payment for this order; on
     * success the response supplies the WeChat request fields or the Alipay order string.
     */
    private void requestData(final int paytype) {
        if (paytype == 21) {
            Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_CLICK_USEWECHAT_BUTTON, orderid);
        } else {
            Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_CLICK_USEALIPAY_BUTTON, orderid);
        }
        PromptUtils.showProgressDialog(this, "", false);
        HashMap<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        param.put("ordersn", orderid);
        param.put("paytype", String.valueOf(paytype)); //		支付方式：21-微信，22-支付宝
        param.put("scenes", "app");
        RequestBuilder<OrderPayResult> friendRequestBuilder = ParamsApi.orderPay(param);

        friendRequestBuilder.execute(new ResponseCallback<OrderPayResult>() {
            @Override
            public void onRequestSuccess(OrderPayResult dataBeanObj, String result) {
                // Both method rows are enabled again on every response, whichever row was
                // disabled.
                PromptUtils.dismissProgressDialog();
                id_wechat_pay_rl.setEnabled(true);
                id_wechat_pay_rl.setClickable(true);
                id_aly_pay_rl.setEnabled(true);
                id_aly_pay_rl.setClickable(true);
                if (dataBeanObj != null && dataBeanObj.isSuccess()) {
                    if (paytype == 21) {
                        //微信支付
                        if (api.isWXAppInstalled()) {
                            payWeChat(dataBeanObj);
                        } else {
                            ToastUtils.showToast("微信未安装！");
                        }
                    } else {
                        // For Alipay the server returns a ready order string that payAli passes
                        // straight to payV2.
                        payAli(dataBeanObj.getData().getResult().getAlipay());
                    }

                } else {
                    // A null response shows no message; a failed one shows the server's message.
                    if (dataBeanObj != null && !dataBeanObj.isSuccess()) {
                        ToastUtils.showToast(dataBeanObj.getMsg());
                    }
                }
            }

            @Override
            public void onRequestFailure(String msg, String errorCode) {
                // The network-error toast is shown only when the device is offline; other failures
                // only close the dialog and enable the rows again.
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports a different event before and after payment, then goes to the order
        // list like the other exit paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPaySuccess) {
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACK_BUTTON, orderid);
            } else {
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_CLICK_BACK_BUTTON, orderid);
            }
            if (!TextUtils.isEmpty(tehui)) {
                Utils.reqesutReportAgent(this, MobclickAgentReportConstent.TASKORDERPAYMENT_RETURN_CLICK, "");
            }
            if (TextUtils.equals(come_source, "new_guide")) {
                Utils.reqesutReportAgent(this, MobclickAgentReportConstent.GUIDEORDERPAY_RETURNBUTTON_CLICK, "");
            }
            onPageFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used by the adapter's webview listener to open third-party jump URLs from recommendation
     * items.
     */
    public void webviewLoadThirdUrl(String webViewJumpPageUrl) {
        ThridJumpUtil.handleThridJump(this, webViewJumpPageUrl);
    }

    /**
     * Gives webview items in the recommendation list the JavaScript interface built by
     * WebViewJsUtil for this activity.
     */
    public WebViewJavaScriptFunction getWebviewJavascriptFunction(NativeWebView webView) {
        WebViewJavaScriptFunction mWebviewJsFun = WebViewJsUtil.getWebviewJavascriptInterface(OrderPayState2Activity.this, webView);
        return mWebviewJsFun;
    }

    /**
     * Builds the result list with three fixed rows (header, title, footer) and then requests the
     * recommendation page given by recPageIndex; the products are inserted between title and
     * footer when the response arrives.
     */
    protected void showEmptyData() {
        prods.clear();
        emptyRecyclerView = (RecyclerView) findViewById(R.id.my_order_content_empty_rv);
        smoothRefreshLayout = (LinearLayout) findViewById(R.id.rcm_prod_layout);
        smoothRefreshLayout.setVisibility(View.VISIBLE);
        myOrderEmptyAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_GRID);
        myOrderEmptyAdapter.setShopWebviewDataFetchListenr(new SearchResultContentAdapter.ShopWebviewDataFetchListenr() {
            @Override
            public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webView) {
                return getWebviewJavascriptFunction(webView);
            }

            @Override
            public void webviewLoadUrl(String urlStr) {
                webviewLoadThirdUrl(urlStr);
            }
        });
        myOrderEmptyAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                // Called by the adapter when more items are wanted; the page is advanced first and
                // a request is sent only while it is within the total, e.g. with 3 pages, moving
                // from page 3 to 4 sends nothing.
                if (!isLoading) {
                    isLoading = true;
                    recPageIndex++;
                    if (recPageIndex <= recSumPageCnt) {
                        requestRecommdData();
                    }
                }
            }
        });

        // The header row's buttons repeat the back-home and order-list actions of the page buttons
        // in onClick.
        myOrderEmptyAdapter.setPayResultClickListener(new SearchResultContentAdapter.PayResultClickListener() {
            @Override
            public void backHomeClick() {
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_BACKHOME_BUTTON, "");
                Intent intent = new Intent(OrderPayState2Activity.this, HomeActivity.class);
                intent.putExtra("IntentType", "homeMall");
                startActivity(intent);
            }

            @Override
            public void lookOrderListClick() {
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.PAY_ORDER_SUCCESS_CLICK_VIEWORDERLIST_BUTTON, "");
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


        // GridLayoutManager is a subclass of LinearLayoutManager, so it fits this variable; two
        // columns, with the footer set to span the full row.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        emptyRecyclerView.setLayoutManager(layoutManager);
        myOrderEmptyAdapter.setGridFootviewFullRow(emptyRecyclerView);
        myOrderEmptyAdapter.setDatas(prods);
        myOrderEmptyAdapter.setCanLoadMore(true);

        if (!TextUtils.isEmpty(actUrl) && myOrderEmptyAdapter != null) {
            myOrderEmptyAdapter.setActUrl(actUrl);
        }

        emptyRecyclerView.setAdapter(myOrderEmptyAdapter);
        RecyclerView.RecycledViewPool recycledViewPool = emptyRecyclerView.getRecycledViewPool();
        // This view type is never kept in the recycled pool, so its views are always created fresh.
        recycledViewPool.setMaxRecycledViews(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE, 0);
        // Set before the first request so a load-more triggered while the list is laid out does
        // not send a second request.
        isLoading = true;

        requestCheerGuessLike();

    }

    /**
     * 猜你喜欢
     */
    private void requestCheerGuessLike() {
        // Requests page recPageIndex of recommendations, 10 per page, with type "pay".
        Map<String, String> distributeCleanData = new HashMap<>();
        distributeCleanData.put("page", String.valueOf(recPageIndex));
        distributeCleanData.put("limit", "10");
        distributeCleanData.put("token", Utils.getToken());
        distributeCleanData.put("type", "pay");
        RequestBuilder<GuessProdData> friendRequestBuilder = ParamsApi.getGuessLike(distributeCleanData);
        if (friendRequestBuilder != null)
            friendRequestBuilder.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestFailure(String msg, String errorCode) {

                    // A failure only clears the loading flag and redraws; recPageIndex stays where
                    // the listener left it.
                    isLoading = false;
                    if (myOrderEmptyAdapter != null) {
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onRequestSuccess(GuessProdData dataBeanObj, String result) {


                    if (dataBeanObj != null && dataBeanObj.isSuccess()) {
                        // The footer is taken out first so new products are appended before it and
                        // it can be added back as the last row.
                        if (prods.contains(footProduct)) {
                            prods.remove(footProduct);
                        }
                        // Page 1 rebuilds the list from header and title, dropping products from
                        // any earlier load; this is why showPaySucc resets the page to 1.
                        if (recPageIndex == 1) {
                            prods.clear();
                            myOrderEmptyAdapter.setCanLoadMore(true);
                            prods.add(noData);
                            prods.add(rmdTitle);
                        }
                        if (dataBeanObj.getData() != null && dataBeanObj.getData().getResult().getGuesslike() != null
                                && dataBeanObj.getData().getResult().getGuesslike().getData().size() > 0) {
                            if (recPageIndex == 1) {
                                // The total is read only from page 1 and kept for later pages.
                                recSumPageCnt = dataBeanObj.getData().getResult().getTotalpage();
                            }
                            LogUtil2.logInfoWithTag(TAG, "总页数：" + recSumPageCnt);
                            LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + dataBeanObj.getData().getResult().getGuesslike().getData().size());
                            //获得推荐数据后，再做处理
                            List<TBKProductData> tempList = dataBeanObj.getData().getResult().getGuesslike().getData();
                            for (TBKProductData tbkProductData : tempList) {
                                SearchResultData resultData = new SearchResultData();
                                String flagType = tbkProductData.getFlag_type();
                                // Only "tbk_goods" and "proprietary" items are
                                // shown. Items with any other flag_type are dropped.
                                if (TextUtils.equals(flagType, "tbk_goods")) {
                                    //淘宝推广
                                    resultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                                    resultData.setTbkProductData(tbkProductData);
                                    prods.add(resultData);
                                } else if (TextUtils.equals(flagType, "proprietary")) {
                                    //自营
                                    resultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                    resultData.setTbkProductData(tbkProductData);
                                    prods.add(resultData);
                                }
                            }
                        }

                        // On the last page the footer switches to FOOTER_LAST and load-more is turned
                        // off. With a single page this happens on the first response.
                        if (recPageIndex >= recSumPageCnt) {
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            myOrderEmptyAdapter.setCanLoadMore(false);
                        }
                        prods.add(footProduct);
                        // A successful response whose product list is empty still puts the footer
                        // back and redraws.
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }

                    // The flag is cleared after any response, successful or not, so the next
                    // load-more can run.
                    isLoading = false;
                }
            });
    }

    /**
     * Asks the "buyanything" task endpoint about this order; a positive content value is shown as
     * points on the header row, and queryFirstPay runs next whether this request succeeds or
     * fails, so the two calls are sequential.
     */
    private void queryPointValue() {
        RequestBuilder<TaskResultData> builder
                = ParamsApi.goToDoTaskRequest("buyanything", orderid);
        builder.execute(new ResponseCallback<TaskResultData>() {
            @Override
            public void onRequestSuccess(TaskResultData dataBeanObj, String result) {
                if (dataBeanObj != null) {
                    TaskResultData.Data data = dataBeanObj.getData();
                    if (null != data) {
                        int point = data.getContent();
                        if (point > 0) {
                            noData.setPoint(String.valueOf(point));
                        }
                    }
                }
                queryFirstPay();
            }

            @Override
            public void onRequestFailure(String msg, String errorCode) {
                queryFirstPay();
            }
        });
    }

    /**
     * Fetches first-order data: a deduction text goes on the header row, a coupon category id
     * starts requestCouponInfo, and a popup block shows the ad popup.
     */
    private void queryFirstPay() {
        Map<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        RequestBuilder<FirstPayData> builder = ParamsApi.getFirstPayData(param);
        if (builder == null) return;
        builder.execute(new ResponseCallback<FirstPayData>() {

            @Override
            public void onRequestSuccess(FirstPayData firstPayData, String errorCode) {
                if (firstPayData != null && firstPayData.isSuccess()) {
                    FirstPayData.Data data = firstPayData.getData();
                    if (data != null) {
                        FirstPayData.Result result = data.getResult();
                        if (result != null) {
                            boolean hasFirstDeduct = false;
                            if (result.isFristOrder()) {
                                String orderdeduct = result.getOrderdeduct();
                                if (!TextUtils.isEmpty(orderdeduct)) {
                                    noData.setCoupon(orderdeduct);
                                }

                                String conponCateId = result.getConponCateId();
                                if (!TextUtils.isEmpty(conponCateId)) {
                                    requestCouponInfo(conponCateId);
                                }
                                FirstPayData.Pop pop = result.getPop();
                                if (pop != null) {
                                    // hasFirstDeduct is true only when a first-order popup was
                                    // shown; then only banner ad data is fetched, otherwise
                                    // isShowed is reset and the fuller checkAd call is made with
                                    // this activity.
                                    hasFirstDeduct = true;
                                    showPayAdWindow(pop);
                                }
                            }
                            if (hasFirstDeduct) {
                                ShopHomeAdPopManager.INSTANCE.checkBannerAd("4",
                                        new ShopHomeAdPopManager.OnAdRequestListener() {
                                            @Override
                                            public void onSuccess(ShopAdResult shopAdResult) {
                                                myOrderEmptyAdapter.setData4Ad(shopAdResult);
                                            }
                                        });
                            } else {
                                ShopHomeAdPopManager.INSTANCE.isShowed = false;
                                ShopHomeAdPopManager.INSTANCE.checkAd(OrderPayState2Activity.this,
                                        "4", new ShopHomeAdPopManager.OnAdRequestListener() {
                                            @Override
                                            public void onSuccess(ShopAdResult shopAdResult) {
                                                myOrderEmptyAdapter.setData4Ad(shopAdResult);
                                            }
                                        });
                            }
                        }
                    }
                }

                // Redraws after every successful response, so a point value set on the header row
                // by queryPointValue shows even when no first-order data arrives.
                if (myOrderEmptyAdapter != null) {
                    myOrderEmptyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailure(String errorMsg, String errorCode) {
                if (myOrderEmptyAdapter != null) {
                    myOrderEmptyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 查询首单优惠券信息
     */
    private void requestCouponInfo(String cateId) {
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(1));
        param.put("cateid", cateId);
        param.put("token", Utils.getToken());
        RequestBuilder<CouponContentResult> builder = ParamsApi.getCouponList(param);
        if (builder == null) return;
        builder.execute(new ResponseCallback<CouponContentResult>() {
            @Override
            public void onRequestSuccess(CouponContentResult couponResult, String result) {
                LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + result);
                if (couponResult != null && couponResult.isSuccess()) {
                    List<CouponContentResult.Result.CouponContentBean> list = couponResult.getData().getResult().getList();
                    if (list != null && list.size() > 0) {
                        CouponContentResult.Result.CouponContentBean bean = list.get(0);
                        if (bean != null) {
                            noData.setCouponContentBean(bean);
                        }
                        if (myOrderEmptyAdapter != null) {
                            myOrderEmptyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorMsg, String errorCode) {

            }
        });
    }

    /**
     * Shows the popup only when a pop block was returned.
     */
    private void showPayAdWindow(FirstPayData.Pop pop) {
        if (pop != null) {
            showAdPop(pop);
        }
    }

    /**
     * 弹窗
     */
    private void showAdPop(FirstPayData.Pop pop) {
        // The popup fills the screen over the decor view and takes focus; the view gets the window
        // so it can close itself.
        PaySuccessAdView view = new PaySuccessAdView(this);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT,
                0, 0);
        view.setParentWindow(popupWindow);
        view.setPayData(pop);
        view.showAnim();
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Switches the page to the result state and resets paging so the recommendation response
     * rebuilds the list; the recommendation request and the points chain run at the same time, and
     * each redraws the list when its data arrives.
     */
    private void showPaySucc() {
        cheersActionBar.setTitle("支付结果");
        id_order_ll.setVisibility(View.GONE);
        id_order_success_ll.setVisibility(View.VISIBLE);
        recPageIndex = 1;
        recSumPageCnt = 1;
        showEmptyData();
        queryPointValue();

        id_order_success_child_ll.setVisibility(View.VISIBLE);
        id_new_guide_tv.setVisibility(View.GONE);
    }

    /**
     * Shows the result state directly, without any payment.
     */
    public void test(View view) {
        showPaySucc();
    }

    /**
     * 加载更多：猜你喜欢数据
     */
    private void requestRecommdData() {

        param.clear();
        param.put("page", String.valueOf(recPageIndex));

    }
}
