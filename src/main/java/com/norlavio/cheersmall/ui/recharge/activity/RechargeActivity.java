/*
 * Hosts RechargeCenterFragment and carries out its payments with the WeChat and Alipay SDKs. The
 * fragment's choice arrives as a KEY_VIP_RECHARGE notification carrying a VipPayBean; initPay then
 * asks the server for order parameters and passes them to the matching SDK. The WeChat result
 * comes back as a WXPayResult event on RxBus, and the Alipay result comes through mHandler. Either
 * success calls refreshUserData, which caches the new user data and broadcasts
 * KEY_REFRESH_CREDIT_GOLD; that broadcast comes back into onDataChanged and makes the fragment
 * refresh.
 */
package com.norlavio.cheersmall.ui.recharge.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.WXPayResult;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.recharge.entity.PayCenterRechargeResult;
import com.norlavio.cheersmall.ui.recharge.entity.VipPayBean;
import com.norlavio.cheersmall.ui.recharge.fragment.RechargeCenterFragment;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.share.Content;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class RechargeActivity extends BaseActivity implements OnDataChangeObserver {

    @BindView(R.id.content) FrameLayout mContent;
    private RechargeCenterFragment mRechargeFragment;
    private Subscription subscribe;
    private IWXAPI api;
    /**
     * Stored as msg.what on Alipay results; handleMessage does not check it.
     */
    private int SDK_PAY_FLAG = 301;
    /**
     * Built without a Looper argument while the activity is being constructed, so it runs on the
     * main thread; that is what lets the background Alipay thread show toasts through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            LogUtil2.logWarn("alypay---" + result.toString());
            // Alipay resultStatus "9000" is success and refreshes user data, "6001" is a cancel,
            // "4000" is reported as Alipay not installed, and any other status shows the raw
            // result map.
            if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                // 支付成功
                ToastUtils.showToast(mContent, "支付成功!");
                refreshUserData();
            } else if (TextUtils.equals(result.get("resultStatus"), "6001")) {
                ToastUtils.showToast(mContent, "取消支付!");
            } else if (TextUtils.equals(result.get("resultStatus"), "4000")) {
                ToastUtils.showToast("支付宝未安装！");
            } else {
                // 其他状态值则为支付失败
                ToastUtils.showToast(mContent, result.toString());
            }
        }
    };

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        // The WeChat API is created and registered here, before any payment can be started or
        // isWXAppInstalled can be checked.
        api = WXAPIFactory.createWXAPI(this, Content.APP_ID);
        api.registerApp(Content.APP_ID);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // Only errCode 0 is handled; any other WeChat result is logged and nothing is shown. The
        // subscription is released in onDestroy.
        subscribe = RxBus.getInstance()
                .toObservable(WXPayResult.class)
                .subscribe(new Action1<WXPayResult>() {


                    @Override
                    public void call(WXPayResult wxPayResult) {
                        LogUtil2.logWarn("----------->" + wxPayResult.errCode);
                        if (wxPayResult.errCode == 0) {
                            ToastUtils.showToast(mContent, "微信支付成功");
                            refreshUserData();
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // All three keys are registered under one observer group for this activity, and every one
        // of them is handled in onDataChanged.
        mObserverGroup = ObserverGroup.createRechargeActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_VIP_RECHARGE, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_REFRESH_CREDIT_GOLD, this,
                mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_RECHANGE_FIRSTVIP, this, mObserverGroup);

        mRechargeFragment = new RechargeCenterFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is kept in mRechargeFragment so that notifications can call its refresh
        // methods directly.
        transaction.replace(R.id.content, mRechargeFragment, mRechargeFragment.getClass().getSimpleName()).commit();

    }

    @Override
    public void initLabel() {
    }

    private void initPay(VipPayBean vipPayBean) {
        try {
            HashMap<String, String> param = new HashMap<>();
            param.put("token", Utils.getToken());
            param.put("ostype", String.valueOf(Utils.getOstype()));
            param.put("productid", vipPayBean.getId()); //商品ID
            param.put("producttype", String.valueOf(1));
            //paytype: 支付类型 21:微信支付 22:支付宝
            param.put("paytype", String.valueOf(1));

            if (vipPayBean.getPay_type() == 0) {
                param.put("paytype", String.valueOf(21));
            } else {
                param.put("paytype", String.valueOf(22));
            }
            param.put("scenes", "app");
            // Asynchronous. On code 200 the response goes to the SDK that matches pay_type; any
            // other code shows the server message, and network failures are ignored.
            ParamsApi.getPayData(param)
                    .execute(new ResponseCallback<PayCenterRechargeResult>() {
                        @Override
                        public void onRequestSuccess(PayCenterRechargeResult result, String msg) {
                            if (result != null && result.getCode() == 200) {
                                if (vipPayBean.getPay_type() == 0) {
                                    payWeChat(result);
                                } else if (vipPayBean.getPay_type() == 1) {
                                    payAli(result.getData().getResult().getAlipay());
                                }
                            } else if (result != null && (result.getCode() != 200)) {

                                ToastUtils.showToast(mContent, result.getMsg());

                            }
                        }

                        @Override
                        public void onRequestFailure(String msg, String detail) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * payV2 blocks until the payment finishes, so it runs on a new thread and posts its result map
     * to mHandler.
     */
    private void payAli(String userData) {
        final String orderInfo = userData;   // 订单信息

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's wxpay fields into a PayReq and hands it to the WeChat app; the outcome
     * arrives later through RxBus, not from sendReq.
     */
    private void  payWeChat(PayCenterRechargeResult result) {
        PayReq req = new PayReq();
        req.appId =  result.getData().getResult().getWxpay().getAppid();
        req.partnerId = result.getData().getResult().getWxpay().getPartnerid();
        req.prepayId = result.getData().getResult().getWxpay().getPrepayid();
        req.nonceStr = result.getData().getResult().getWxpay().getNoncestr();
        req.timeStamp= result.getData().getResult().getWxpay().getTimestamp();
        req.packageValue = result.getData().getResult().getWxpay().getPackages();
        req.sign = result.getData().getResult().getWxpay().getSign();
        req.extData= "app data";
        api.sendReq(req);
    }

    /**
     * Code 204 sends the user to the mall home deep link and stops there. Otherwise the result is
     * cached both in memory and in persistent storage under "user_info_data". A non-empty
     * tokenFail shows a token error and closes the screen; if it is absent,
     * KEY_REFRESH_CREDIT_GOLD is broadcast, which reaches this activity's own onDataChanged.
     */
    private void refreshUserData() {
        ParamsApi.getUserDetail()
                .execute(new ResponseCallback<AccountUserDataResult>() {
                    @Override
                    public void onRequestSuccess(AccountUserDataResult result, String msg) {

                        if (result != null && result.getCode() == 204) {
                            ShopUtil.shopJumpByUrl(RechargeActivity.this, "yxcheersmall://yuexiang/mallHomePage");
                            return;
                        }

                        CacheHelper.getInstance().put("user_info_data", result);
                        AppFlagStore.getInstance().putString("user_info_data", GsonUtil.toJson2(result));

                        if (result != null && !TextUtils.isEmpty(result.getTokenFail())) {
                            ToastUtils.showToast(mContent, R.string.str_user_token_error);
                            finish();
                        } else {
                            DataChangeNotification.getInstance()
                                    .notifyDataChanged(IssueKey.KEY_REFRESH_CREDIT_GOLD);
                        }
                    }

                    @Override
                    public void onRequestFailure(String msg, String detail) {

                    }
                });
    }

    /**
     * WeChat payment only starts if the WeChat app is installed; Alipay starts without that check.
     * A pay_type other than 0 or 1 is ignored. The other two keys pass straight through to the
     * fragment, and KEY_RECHANGE_FIRSTVIP carries a String.
     */
    @Override
    public void onDataChanged(IssueKey key, Object dataObj) {
        if (key.equals(IssueKey.KEY_VIP_RECHARGE)) {
            VipPayBean vipPayBean = (VipPayBean) dataObj;
            if (vipPayBean.getPay_type() == 0) {
                if (api.isWXAppInstalled()) {
                    initPay(vipPayBean);
                } else {
                    ToastUtils.showToast("微信未安装！");
                }
            } else if (vipPayBean.getPay_type() == 1) {
                initPay(vipPayBean);
            }
        } else if (key.equals(IssueKey.KEY_REFRESH_CREDIT_GOLD)) {
            if (mRechargeFragment != null) {
                mRechargeFragment.refreshCreditAndGold();
            }
        } else if (key.equals(IssueKey.KEY_RECHANGE_FIRSTVIP)) {
            if (mRechargeFragment != null) {
                mRechargeFragment.refreshFirstVip((String) dataObj);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so WeChat results no longer reach a destroyed activity.
        if (subscribe.isUnsubscribed() == false) {
            subscribe.unsubscribe();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
