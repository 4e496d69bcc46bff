package com.norlavio.cheersmall.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.game.entity.GameLiveShareInfo;
import com.norlavio.cheersmall.ui.live.dialog.LiveShareDialog;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The interactive live tab as TaskUtils and the push handlers open it, and the share and invite
 * code sheets that its tab's events bring up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class HomeLiveActivityTest {
    private Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void showsTheLiveTabAndSharesTheInviteCode() {
        HomeLiveActivity activity = Robolectric.buildActivity(HomeLiveActivity.class, new Intent(app, HomeLiveActivity.class)).setup().get();
        StandIn.settle();
        assertEquals("互动", activity.mTitle.getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LiveNewFragment"));

        // the live preview tab fetches the share info and hands it on
        AtomicReference<GameLiveShareInfo> share = new AtomicReference<>();
        ParamsApi.getShareInfo("701").execute(new ResponseCallback<GameLiveShareInfo>() {
            @Override
            public void onRequestFailure(String code, String msg) {
            }

            @Override
            public void onRequestSuccess(GameLiveShareInfo result, String msg) {
                share.set(result);
            }
        });
        StandIn.settle();
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_LIVE_PRE_SHARE, share.get());
        assertEquals("INV9001", ((TextView) activity.findViewById(R.id.id_tv_share_yaoqingma)).getText().toString());
        Dialog shareDialog = ShadowDialog.getLatestDialog();
        assertTrue(shareDialog instanceof LiveShareDialog);
        assertEquals(View.VISIBLE, shareDialog.findViewById(R.id.id_ll_share).getVisibility());
        assertEquals(" INV9001", ((TextView) shareDialog.findViewById(R.id.id_tv_code)).getText().toString());

        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RESURRECTION_WRITE, null);
        Dialog writeDialog = ShadowDialog.getLatestDialog();
        assertTrue(writeDialog instanceof LiveShareDialog);
        assertEquals(View.VISIBLE, writeDialog.findViewById(R.id.id_ll_write).getVisibility());

        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RESURRECTION_WRITE, null);
        assertSame("a second tap within a second is dropped", writeDialog, ShadowDialog.getLatestDialog());
    }
}
