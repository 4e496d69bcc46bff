// Stand-in for the dx captcha SDK's DXCaptchaListener: told each captcha event, with the
// validation values (such as "token") on success.
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView webView, DXCaptchaEvent event, Map<String, String> validate);
}
