package com.norlavio.cheersmall.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The limit-buy page as TaskUtils opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class LimitBuyActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void showsThePurchasePageAndGoesBack() {
        Application app = RuntimeEnvironment.getApplication();
        LimitBuyActivity activity = Robolectric.buildActivity(LimitBuyActivity.class, new Intent(app, LimitBuyActivity.class)).setup().get();
        StandIn.settle();
        assertEquals("限时购", activity.mTitle.getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PurchaseNewFragment"));

        activity.findViewById(R.id.back_layout).performClick();
        assertTrue(activity.isFinishing());
    }
}
