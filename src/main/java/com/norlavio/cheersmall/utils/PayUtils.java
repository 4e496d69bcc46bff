/*
 * Starts an app payment from a JSON parameter string. A non-null "wxpay" object is sent to WeChat,
 * and otherwise an "alipay" order string goes to Alipay. The WeChat request is sent at once
 * through the given IWXAPI. The Alipay call runs on a new thread and posts its result map to the
 * caller's Handler under SDK_PAY_FLAG, so that result reaches the caller only through that
 * Handler.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.norlavio.cheersmall.ui.recharge.entity.PayRechargeResult;
import com.norlavio.cheersmall.view.NativeWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付
 */

public class PayUtils {

    public static void callPayFunction(Activity activity, IWXAPI api, final Handler mHandler,
                                       final int SDK_PAY_FLAG, String params, final NativeWebView webView) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // wxpay is chosen when both keys are present. isNull is also true for an explicit JSON
            // null, which then falls through to the alipay check.
            if (!jsonObject.isNull("wxpay")) { // 微信支付
                // Checked before the fields are read, so a missing WeChat app ends the call with a
                // toast and no request is sent.
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showToast("您没有安装微信，请选择其他方式支付！");
                    return;
                }
                JSONObject wxpayObject = jsonObject.optJSONObject("wxpay");

                // Copies the fields into the recharge entity that payWeChat reads. optString turns
                // any missing key into an empty string, not null.
                PayRechargeResult rechargeResult = new PayRechargeResult();
                // Data is an inner class, so it has to be created through an outer instance.
                PayRechargeResult.Data data = rechargeResult.new Data();
                data.setAppid(wxpayObject.optString("appid"));
                data.setPartnerid(wxpayObject.optString("partnerid"));
                data.setPrepayid(wxpayObject.optString("prepayid"));
                data.setTimestamp(wxpayObject.optString("timestamp"));
                data.setNoncestr(wxpayObject.optString("noncestr"));
                data.setSign(wxpayObject.optString("sign"));
                data.setPackages(wxpayObject.optString("packages"));
                rechargeResult.setResult(data);

                payWeChat(api, rechargeResult);
            } else if (!jsonObject.isNull("alipay")) { // 支付宝支付
                String orderInfo = jsonObject.optString("alipay");
                payAli(activity, SDK_PAY_FLAG, mHandler, orderInfo);
            } else {
                ToastUtils.showToast("参数异常！");
            }
        } catch (JSONException e) {
            // Only a params string that is not valid JSON reaches this handler.
            PromptUtils.dismissProgressDialog();
            ToastUtils.showToast("参数异常！");
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    public static void payAli(final Activity activity, final int SDK_PAY_FLAG,
                              final Handler mHandler, final String orderInfo) {
        // payV2 blocks until the Alipay flow finishes, so it runs off the main thread, and its
        // result is handed back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // The what field lets the caller's handler tell this payment result apart from its
                // other messages.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public static void payWeChat(IWXAPI api, PayRechargeResult payResult) {
        // Maps each entity field onto the matching PayReq field. extData is a fixed string.
        PayReq request = new PayReq();
        request.appId = payResult.getResult().getAppid();
        request.partnerId = payResult.getResult().getPartnerid();
        request.prepayId = payResult.getResult().getPrepayid();
        request.nonceStr = payResult.getResult().getNoncestr();
        request.timeStamp = payResult.getResult().getTimestamp();
        request.packageValue = payResult.getResult().getPackages();
        request.sign = payResult.getResult().getSign();
        request.extData = "app data";
        api.sendReq(request);
    }
}
