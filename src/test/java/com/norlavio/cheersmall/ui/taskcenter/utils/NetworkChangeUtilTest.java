/*
 * Checks that the receiver NetworkChangeUtil registers turns each connectivity broadcast into one
 * boolean callback: false with no active network and true once Wi-Fi is connected.
 */
package com.norlavio.cheersmall.ui.taskcenter.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeUtilTest {

    @Test
    public void reportsConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        List<Boolean> seen = new ArrayList<>();
        // The method reference appends every callback in order, so the final list shows both the
        // values and their sequence.
        new NetworkChangeUtil().registerNetWorkChange(app, seen::add);

        // A null active network is the disconnected case, which the first broadcast must report as
        // false.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Robolectric delivers the broadcast on the main looper, so the looper is idled before the
        // active network is changed for the second broadcast.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(List.of(false, true), seen);
    }
}
