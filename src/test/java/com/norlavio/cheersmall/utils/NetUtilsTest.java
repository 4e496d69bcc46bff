/*
 * Checks NetUtils against a network set on the application's ConnectivityManager. activeNetwork
 * installs a NetworkInfo with the given type, subtype and connection state. Each NetUtils call
 * after it must then report Wifi, a cellular generation taken from the subtype, or nothing when
 * disconnected.
 */
package com.norlavio.cheersmall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.norlavio.net.config.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContextHolder.class)
public class NetUtilsTest {

    /**
     * The network is always marked available, and the connected flag alone sets both its detailed
     * and its coarse state. The last case is therefore an available but disconnected wifi network.
     */
    private void activeNetwork(int type, int subType, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subType, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void networkTypeTellsWifiFromCellularAndNone() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, 0, true);
        assertTrue(NetUtils.isNetworkConnected());
        assertEquals("Wifi", NetUtils.getNetworkType());

        // For mobile networks the subtype decides the label: LTE maps to 4G and EDGE to 2G.
        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertEquals("4G", NetUtils.getNetworkType());
        activeNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true);
        assertEquals("2G", NetUtils.getNetworkType());

        activeNetwork(ConnectivityManager.TYPE_WIFI, 0, false);
        assertFalse(NetUtils.isNetworkConnected());
        // A disconnected network reports an empty type rather than Wifi, even though its type is
        // still wifi.
        assertEquals("", NetUtils.getNetworkType());
    }
}
