/*
 * Opens MallWebViewActivity against StandIn with web_url and web_title extras, as the login screen
 * does, and drives it through Robolectric's shadow WebView. Its WebViewClient callbacks are
 * invoked by hand, and the "native" JavaScript interface is called by reflection through bridge().
 * The tests cover the token added to the shop's URLs, title changes, which pages may read the user
 * info, and token failure. They also cover login requests from pages, time saved on a task page,
 * and links with custom schemes or unknown addresses.
 */
package com.norlavio.cheersmall.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.dialog.IOSStyleDialog;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.ui.webview.entity.HtmlTaskEntity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.HtmlTaskUtils;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's web page screen as the login screen opens it for its agreements, and the calls that
 * pages make through its "native" bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallWebViewActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Builds the page through setup, so it is created, started and resumed, and settles StandIn
     * before returning it.
     */
    private static MallWebViewActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallWebViewActivity.class)
                .putExtra("web_url", url).putExtra("web_title", title);
        MallWebViewActivity page = Robolectric.buildActivity(MallWebViewActivity.class, intent).setup().get();
        StandIn.settle();
        return page;
    }

    /** Calls a method of the page's "native" bridge as a page's script does, then lets it run. */
    static Object bridge(WebView webView, String name, Object... args) throws Exception {
        // If no interface was added under "native", this is null and the next line throws a
        // NullPointerException.
        Object bridge = shadowOf(webView).getJavascriptInterface("native");
        for (Method method : bridge.getClass().getMethods()) {
            // Methods are matched by name and argument count only, and the first public match is
            // called; the arguments are not checked against parameter types.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // setAccessible lets reflection call a public method that is declared in a class
                // which is not itself public.
                method.setAccessible(true);
                Object result = method.invoke(bridge, args);
                StandIn.settle();
                return result;
            }
        }
        // Reached only when no public method has that name and argument count.
        throw new AssertionError("no bridge call " + name);
    }

    @Test
    public void pageLoadsUnderItsTitleAndTheBridgeAnswers() throws Exception {
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        String url = ApiConfig.apiHost + "/h5/help";
        MallWebViewActivity page = open(url, "用户协议");
        WebView webView = page.findViewById(R.id.webview);
        // The token is appended as a query parameter, so apiHost + "/h5/help" becomes that same
        // address + "?token=standin-token-9001".
        assertEquals(url + "?token=standin-token-9001", shadowOf(webView).getLastLoadedUrl()); // the shop's page gets the login
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.web_title_tv)).getText().toString());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.actionbar_search_bu).getVisibility()); // no search on a web page

        bridge(webView, "setWebTitle", "帮助中心");
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.web_title_tv)).getText().toString());

        // the user's id and token go only to the shop's own pages
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://elsewhere.example/a", null);
        // After a page start on a host other than apiHost, getUserInfo returns an empty string.
        assertEquals("", bridge(webView, "getUserInfo"));
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        String info = (String) bridge(webView, "getUserInfo");
        assertTrue(info, info.contains("standin-token-9001") && info.contains("9001"));

        // Reporting a failed token clears the stored token to an empty string and finishes the
        // page.
        bridge(webView, "callUserTokenFail");
        assertEquals("", AppFlagStore.getInstance().getString(Constant.LOGIN_TOKEN, ""));
        assertTrue(page.isFinishing());
    }

    @Test
    public void timeSpentOnATasksPageAddsToTodaysSavedProgress() {
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // The task list is fetched from StandIn before the page opens, so the page can find a task
        // for itself.
        HtmlTaskUtils.startGetTaskData();
        StandIn.settle();
        HtmlTaskEntity saved = new HtmlTaskEntity();
        // The saved entry is dated with today's day so that it counts as today's progress.
        saved.setDate(DataUtils.getdayYY(System.currentTimeMillis()));
        saved.setProgress("5");
        Map<String, HtmlTaskEntity> progress = new HashMap<>();
        progress.put("21", saved); // the stand-in's first task has no address, so it is every page's task
        // Progress is stored under HTMLTASKPROGRESS as a map from task number to HtmlTaskEntity.
        CacheHelper.getInstance().put(Constant.HTMLTASKPROGRESS, progress);

        String url = ApiConfig.apiHost + "/h5/help";
        ActivityController<MallWebViewActivity> controller = Robolectric.buildActivity(MallWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallWebViewActivity.class).putExtra("web_url", url)).setup();
        WebView webView = controller.get().findViewById(R.id.webview);
        // onPageFinished is called by hand because the shadow WebView never loads the page.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        StandIn.settle();
        webView.scrollTo(0, 300); // a scroll counts the next seconds
        // Two seconds of main-looper time after the scroll, added to the saved 5, give the "7"
        // read back once the page is destroyed, so progress is counted in seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause().stop().destroy();

        Map<String, HtmlTaskEntity> after = CacheHelper.getInstance().get(Constant.HTMLTASKPROGRESS);
        assertEquals("7", after.get("21").getProgress());
    }

    @Test
    public void aPageAsksTheLoggedOutUserToLogIn() throws Exception {
        MallWebViewActivity page = open(ApiConfig.apiHost + "/h5/help", "帮助");
        // A page's login call opens SmsCodeLoginActivity and leaves the web page open.
        bridge(page.findViewById(R.id.webview), "login", "vue");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(SmsCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(page.isFinishing());
        bridge(page.findViewById(R.id.webview), "callFinishPage");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMemberLinkGoesOnInThePageAfterLoggingIn() throws Exception {
        MallWebViewActivity page = open(ApiConfig.apiHost + "/h5/help", "帮助");
        WebView webView = page.findViewById(R.id.webview);
        String member = ApiConfig.apiHost + "/h5/outsourcing/member";
        // shouldOverrideUrlLoading returns true for the member address, so the WebView does not
        // load it; the page starts login instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, member));
        Intent login = shadowOf(page).getNextStartedActivity();
        // The token is stored before the result is delivered, so the page handles the login result
        // as a logged-in user.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // Delivering LOGIN_SUCC_RESULT through the shadow makes the page load the member address
        // it held back.
        shadowOf(page).receiveResult(login, SmsCodeLoginActivity.LOGIN_SUCC_RESULT, null);
        StandIn.settle();
        assertEquals(member, shadowOf(webView).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aCategoryLinkOpensThatCategory() {
        MallWebViewActivity page = open("yxcheersmall://yuexiang/productList?newcatepage&cate_id=5&from=home", "分类");
        Intent category;
        do { // finishing the page may open the home screen as well
            category = shadowOf(page).getNextStartedActivity();
        } while (!category.getComponent().getClassName().endsWith(".CateSearchResultActivity"));
        assertEquals("5", category.getStringExtra("currId"));
    }

    @Test
    public void anAddressTheAppCannotOpenAsksForAnUpgrade() {
        // An address with no scheme the app knows brings up an IOSStyleDialog instead of loading.
        MallWebViewActivity page = open("weixin-page", "活动");
        IOSStyleDialog dialog = (IOSStyleDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling both dismisses the dialog and finishes the page.
        dialog.findViewById(R.id.ios_dialog_cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(page.isFinishing());
    }
}
