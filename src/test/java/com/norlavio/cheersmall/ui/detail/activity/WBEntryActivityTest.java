/*
 * Drives the Weibo share-return page with Robolectric. It is launched with the SDK's request
 * action and then handed the same intent again as a new intent. Finally it is given a response
 * directly through its onResponse callback, and the latest toast and the finishing flag are
 * checked after each step.
 */
package com.norlavio.cheersmall.ui.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The Weibo share return: with no Weibo client here, the return intent carries no result and the
 * page waits; a result handed to it is shown and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WBEntryActivityTest {

    @Test
    public void aShareResultIsShownAndClosesThePage() {
        Intent intent = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
        intent.setClass(RuntimeEnvironment.getApplication(), WBEntryActivity.class);
        ActivityController<WBEntryActivity> controller = Robolectric.buildActivity(WBEntryActivity.class, intent).setup();
        WBEntryActivity activity = controller.get();
        // Re-delivering a copy of the launch intent plays the return from Weibo. With no client
        // installed it carries no result, so the page must neither finish nor show a toast.
        controller.newIntent(new Intent(intent));
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        BaseResponse cancelled = new BaseResponse();
        // An errCode of 1 is the case this test treats as a cancel. onResponse is expected to map
        // it to the cancel toast text and to finish the page.
        cancelled.errCode = 1;
        activity.onResponse(cancelled);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
