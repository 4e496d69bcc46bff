// Stand-in for Alipay's PayTask (a payment service that can't be had): no payment is ever made.
// payV2 answers resultStatus "4000" (the Alipay client is not available, so the order stays
// unpaid), and no web page is taken over as an Alipay H5 payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment stand-in: Alipay is not available, nothing was paid");
        return result;
    }

    /** false: the URL is left to the web view, as for any page that is not an Alipay payment. */
    public boolean payInterceptorWithUrl(String url, boolean showPayLoading, H5PayCallback callback) {
        return false;
    }
}
