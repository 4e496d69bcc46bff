/*
 * Tests HomeActivity as built from a plain intent. setUp starts StandIn, builds the home and
 * settles, so the start-up loads finish before the tests read vp_content, the bottom RadioGroup,
 * the pager's fragments, pop windows and dialogs. Taps go through tap, which waits out the 500 ms
 * double-click guard. Intents the home starts are read from its shadow instead of being launched,
 * and results come back through receiveResult. Some tests change state themselves: a login token,
 * a cache entry or the clipboard.
 */
package com.norlavio.cheersmall.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.dialog.PhonePermissionDialog;
import com.norlavio.cheersmall.ui.home.fragment.HomeMineFragment;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.search.fragment.HomeCategoryTabFragment;
import com.norlavio.cheersmall.ui.shop.dialog.CopySearchProductDialog;
import com.norlavio.cheersmall.ui.shop.fragment.H5ShopHomeFragment;
import com.norlavio.cheersmall.ui.shop.fragment.ShopHomeFragment;
import com.norlavio.cheersmall.ui.shoppingcar.fragment.HomeCartTabFragment;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.LoginUtils;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen as SplashActivity opens it: its bottom tabs, their pages and the pops it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class HomeActivityTest {
    /**
     * Kept so a test can pause and resume the home, as the clipboard test does.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    /**
     * Its current item tells which tab page shows: 0 is the shop, 1 the category page and 4 the
     * mine page.
     */
    private ViewPager pager;

    @Before
    public void setUp() {
        StandIn.start();
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        home = controller.get();
        StandIn.settle();
        pager = home.findViewById(R.id.vp_content);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private int checkedTab() {
        return ((RadioGroup) home.findViewById(R.id.home_radio_group)).getCheckedRadioButtonId();
    }

    /** What each window over the page shows (pops are windows of their own). */
    private List<View> windows() {
        List<View> contents = new ArrayList<>();
        // getViews gives the root of each window added through the home's WindowManager, and child
        // 0 is taken as that window's content. A pop is its own window, so a floating view is
        // found by searching these.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews()) {
            contents.add(((ViewGroup) root).getChildAt(0));
        }
        return contents;
    }

    private void tap(int id) throws InterruptedException {
        Thread.sleep(510); // Utils.isFastDoubleClick drops a second tap within 500 ms
        home.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void opensOnTheShopTabWithEveryTabPageAndTheGiftButton() {
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.home_recommend_rBtn, checkedTab());
        List<Fragment> pages = new ArrayList<>();
        // Only fragments placed in vp_content are pager pages; other fragments in the manager are
        // skipped.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.vp_content) {
                pages.add(f);
            }
        }
        // Order matters: index i of the pager must hold expected[i], so the mine page is index 4.
        Class<?>[] expected = {ShopHomeFragment.class, HomeCategoryTabFragment.class, H5ShopHomeFragment.class,
                HomeCartTabFragment.class, HomeMineFragment.class};
        assertEquals(expected.length, pages.size());
        for (int i = 0; i < expected.length; i++) {
            assertTrue(expected[i].isInstance(pages.get(i)));
        }
        // newGiftData answers isShow 0: the new-account gift floats over the page
        boolean gift = false;
        for (View window : windows()) {
            // |= keeps the flag true once any window holds the gift button.
            gift |= window.findViewById(R.id.ibtn_ad) != null;
        }
        assertTrue(gift);
    }

    @Test
    public void tabsSwitchPagesAndTheMineTabAsksForLoginFirst() throws InterruptedException {
        // The category button switches the pager to page 1 and stays checked.
        tap(R.id.home_small_video_bu);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.home_small_video_bu, checkedTab());

        // This test stores no token itself. Tapping mine starts SmsCodeLoginActivity, and the
        // pager stays on page 1 instead of moving to 4.
        tap(R.id.home_mine_rBtn);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(SmsCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backOnTheShopTabTheStatusBarIsRedAgain() throws InterruptedException {
        tap(R.id.home_small_video_bu);
        // Two taps, each preceded by the 510 ms wait in tap; returning to the shop page resets the
        // status bar to color_f2003f.
        tap(R.id.home_recommend_rBtn);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(home.getResources().getColor(R.color.color_f2003f), home.getWindow().getStatusBarColor());
    }

    @Test
    public void aJumpIntentOrAnAppLinkPicksItsTab() {
        // onNewIntent reads the IntentType extra: productCategory selects page 1, and homeMall
        // selects page 0.
        Intent jump = new Intent(home, HomeActivity.class).putExtra("IntentType", "productCategory");
        home.onNewIntent(jump);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.home_small_video_bu, checkedTab());

        home.onNewIntent(new Intent(home, HomeActivity.class).putExtra("IntentType", "homeMall"));
        assertEquals(0, pager.getCurrentItem());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yxcheersmall://yuexiang/video_indexcate"));
        // The package manager resolves the app link to HomeActivity first. Delivered through
        // onNewIntent, the link selects page 1 like productCategory.
        List<ResolveInfo> handlers = home.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(HomeActivity.class.getName(), handlers.get(0).activityInfo.name);
        home.onNewIntent(link);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aCategoryLinkOnTheBrandHallPageOpensTheCategoryTab() {
        WebView web = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // The ternary keeps the last WebView found inside an H5ShopHomeFragment.
            web = f instanceof H5ShopHomeFragment ? f.getView().findViewById(R.id.webview) : web;
        }
        // Cleared so that the next started activity is the one the link causes.
        shadowOf(home).clearNextStartedActivities();
        // The page's WebViewClient turns the category link into a started activity. That intent is
        // fed back through onNewIntent, standing in for delivery to the running home.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yxcheersmall://yuexiang/productCategory");
        home.onNewIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theBrandHallBridgeHandsTheLoginOnlyToTheShopsOwnPages() throws Exception {
        // The bridge can only hand out a login if a token is stored.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        WebView web = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            web = f instanceof H5ShopHomeFragment ? f.getView().findViewById(R.id.webview) : web;
        }
        // The object registered under the JavaScript name "native". getUserInfo is found and
        // called by reflection because the bridge's class is not visible from the test.
        Object bridge = shadowOf(web).getJavascriptInterface("native");
        Method getUserInfo = bridge.getClass().getMethod("getUserInfo");
        getUserInfo.setAccessible(true);
        // The result depends on the page that started last: a foreign host gets an empty string,
        // and a page under ApiConfig.apiHost gets text containing the token.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/a", null);
        assertEquals("", getUserInfo.invoke(bridge));
        shadowOf(web).getWebViewClient().onPageStarted(web, ApiConfig.apiHost + "/h5/brand", null);
        assertTrue(((String) getUserInfo.invoke(bridge)).contains("standin-token-9001"));
    }

    @Test
    public void backTwiceInARowLeaves() {
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The toast uses a custom view, so the hint is read from its toastMessage text view.
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        assertEquals("再按一次退出程序", hint.getText().toString());
        // The first back press only warns; the second, straight after it, finishes the home.
        assertFalse(home.isFinishing());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLoginFromTheMineTabOpensMineAndTheNewcomerGift() throws InterruptedException {
        tap(R.id.home_mine_rBtn);
        Intent login = shadowOf(home).getNextStartedActivity();

        // the login screen stores the token, tells the listener and answers 8978
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token");
        // Tells the login listeners, then delivers LOGIN_SUCC_RESULT as the login screen's answer
        // to the intent it was started with. The home must then switch to page 4 and check the
        // mine button.
        LoginUtils.getInstance().notifyLoginSucess();
        shadowOf(home).receiveResult(login, SmsCodeLoginActivity.LOGIN_SUCC_RESULT, null);
        StandIn.settle();

        assertEquals(4, pager.getCurrentItem());
        assertEquals(R.id.home_mine_rBtn, checkedTab());
        // welcomeAd2 names a newcomer gift for this user: its small picture floats over the page
        boolean newcomer = false;
        for (View window : windows()) {
            // Compares the exact class, so only a window whose content is a plain ImageView counts
            // as the newcomer picture.
            newcomer |= window.getClass() == ImageView.class;
        }
        assertTrue(newcomer);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDeviceInfoPromptShowsItsMessageAndButtonsOnTheScreen() {
        // the home asks once an hour; an earlier test's home may have asked already
        CacheHelper.getInstance().putObject("first_request_phone_permission", "");
        // Among all dialogs shown so far, the loop keeps the last PhonePermissionDialog.
        home.requestPhoneStatePermissions();
        StandIn.settle();
        Dialog prompt = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            prompt = shown instanceof PhonePermissionDialog ? shown : prompt;
        }
        View root = prompt.getWindow().getDecorView();
        TextView message = root.findViewById(R.id.id_enter_edit);
        assertEquals("需要获取您的设备信息，才能更精准的推荐哦，在权限-电话中点击允许", message.getText().toString());
        for (View view : new View[] {message, root.findViewById(R.id.dialog_cancel), root.findViewById(R.id.dialog_tag)}) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // The message, cancel and confirm views must each be wider than 50 and lie fully
            // inside the 360 by 640 screen set by the qualifier.
            assertTrue(view.getWidth() > 50 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= 360 && at[1] + view.getHeight() <= 640);
        }
        // a dialog of its own width, not one that shrinks round its buttons' words
        assertTrue(root.getWidth() >= 240);
    }

    @Test
    public void aCopiedProductTitleShowsThatProductAndOtherTextShowsNothing() {
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // copied elsewhere, then back to the home screen, which reads the clipboard
        clipboard.setPrimaryClip(ClipData.newPlainText("", "【淘宝】无线耳机 蓝牙 复制打开"));
        // Pausing and resuming makes the home read the clipboard again; the test expects a dialog
        // titled 无线耳机 for this text.
        controller.pause().resume();
        StandIn.settle();
        Dialog found = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(found), found instanceof CopySearchProductDialog);
        assertEquals("无线耳机", ((TextView) found.findViewById(R.id.copy_prod_title_tv)).getText().toString());
        found.dismiss();

        clipboard.setPrimaryClip(ClipData.newPlainText("", "foo"));
        controller.pause().resume();
        StandIn.settle();
        // For "foo" no new dialog appears, so the latest is still the one dismissed above.
        assertEquals(found, ShadowDialog.getLatestDialog());
    }
}
