package com.norlavio.cheersmall.ui.ad.pop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The pop-up ad that the shop tab asks for (ad position 2) when the home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class ShopHomeAdPopManagerTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        StandIn.start();
        ShopHomeAdPopManager.INSTANCE.isShowed = false; // once per run of the app
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        // The ad request and the window it adds are done before any test runs, so the tests read
        // windows without waiting again.
        StandIn.settle();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private AdView adView() {
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews()) {
            // Every window root is taken to be a ViewGroup, with the ad's content as its first
            // child.
            View content = ((ViewGroup) root).getChildAt(0);
            if (content instanceof AdView) {
                return (AdView) content;
            }
        }
        // null means no ad window is open, which the close and tap checks rely on.
        return null;
    }

    @Test
    public void theAdShowsOnceAndItsCloseButtonDismissesIt() {
        AdView ad = adView();
        assertEquals(View.GONE, ad.findViewById(R.id.ad).getVisibility());
        assertEquals(Color.BLACK, home.getWindow().getNavigationBarColor());

        ad.findViewById(R.id.ibtn_close).performClick();
        assertEquals(null, adView());
        assertEquals(Color.WHITE, home.getWindow().getNavigationBarColor());

        // the manager asks only once per run: a second check shows nothing
        ShopHomeAdPopManager.INSTANCE.checkAd(home);
        // Settling lets any request the second check makes finish, so null here means nothing was
        // shown, not that it was still loading.
        StandIn.settle();
        assertEquals(null, adView());
    }

    @Test
    public void tappingTheAdOpensItsPageAndClosesIt() {
        adView().findViewById(R.id.iv_ad).performClick();

        // Robolectric records the started activity instead of launching it, so the web page is
        // checked by the intent's class name.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(MallWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(null, adView());
    }
}
