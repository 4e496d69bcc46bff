package com.norlavio.cheersmall.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.norlavio.cheersmall.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Taobao authorisation page as ThridJumpUtil opens it: it loads the given page, and a redirect
 * that carries the authorisation code reports back and closes the page. (The page calls no API and
 * needs nothing of the app's start, so it runs under a plain Application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallTbkAuthActivityTest {

    @After
    public void tearDown() {
        MallTbkAuthActivity.setAuthResultListener(null);
    }

    @Test
    public void loadsTheAuthPageAndReportsTheCode() {
        AtomicInteger results = new AtomicInteger();
        MallTbkAuthActivity.setAuthResultListener(results::incrementAndGet);
        String url = "http://127.0.0.1/oauth/authorize?client_id=1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallTbkAuthActivity.class).putExtra("url", url);
        MallTbkAuthActivity auth = Robolectric.buildActivity(MallTbkAuthActivity.class, intent).setup().get();

        WebView web = auth.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // a step of the login that carries no code leaves the page open
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/login"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(auth.isFinishing());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/callback?code=abc");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, results.get());
        assertTrue(auth.isFinishing());
    }
}
