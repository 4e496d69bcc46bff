/*
 * Drives two web-page activities through Robolectric with a web_url extra. The statement page must
 * load that URL, show the web_title extra in its action bar, load followed links in its own
 * WebView and finish when closed. The floating page must load the URL with query parameters
 * appended. When the page's bridge asks for login it must open the SMS-code login screen, and
 * after a successful result it must pass the stored login token back into the page as a
 * javascript: URL. StandIn.start() and stop() bracket every test.
 */
package com.norlavio.cheersmall.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallFloatWebViewActivity;
import com.norlavio.cheersmall.ui.webview.activity.StateWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The statement page and the floating web page, each opened with the extras web pages are given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class StateAndFloatWebViewTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void statementPageShowsItsTitleAndKeepsLinksInside() {
        String url = ApiConfig.apiHost + "/h5/help";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StateWebViewActivity.class)
                .putExtra("web_url", url).putExtra("web_title", "隐私政策");
        StateWebViewActivity page = Robolectric.buildActivity(StateWebViewActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.actionBar_title_tv)).getText().toString());

        // The page's client claims the link by returning true and loads it in the same WebView,
        // which is why the last loaded URL moves to the followed link.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url + "/more"));
        assertEquals(url + "/more", shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.id_close_rl).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void floatingPageCarriesTheLoginAndHandsItToThePageAfterLoggingIn() throws Exception {
        String url = ApiConfig.apiHost + "/h5/mall";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallFloatWebViewActivity.class)
                .putExtra("web_url", url);
        MallFloatWebViewActivity page = Robolectric.buildActivity(MallFloatWebViewActivity.class, intent).setup().get();
        StandIn.settle();
        WebView webView = page.findViewById(R.id.webview);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // Only the two ends of the URL are fixed; the hy_id value between them is not checked.
        // Passing loaded as the message prints the whole URL on failure.
        assertTrue(loaded, loaded.startsWith(url + "?hy_id=") && loaded.endsWith("&isagreement_header=1&orderhide=1"));
        // The shadow WebView records loadUrl calls but does not fire client callbacks, so the test
        // calls onPageStarted itself before it uses the bridge.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);

        MallWebViewActivityTest.bridge(webView, "login", "vue");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(SmsCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        // The token goes into the store before the result is delivered, because the script loaded
        // afterwards is expected to carry it.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // Delivering LOGIN_SUCC_RESULT for the recorded login intent makes the page hand the token
        // to the web page through loginUserData.
        shadowOf(page).receiveResult(login, SmsCodeLoginActivity.LOGIN_SUCC_RESULT, null);
        StandIn.settle();
        loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("javascript:loginUserData(") && loaded.contains("standin-token-9001"));
    }
}
