/*
 * Tests the app's flag store (AppFlagStore) and object cache (CacheHelper) under Robolectric. They
 * check that missing keys give defaults, that stored values survive a simulated restart, and that
 * removed or expired entries are gone. setUp initializes both stores for the application context.
 * It then swaps in a fresh CacheHelper, so a test reads only what the helper wrote to disk. For a
 * flag-store restart the tests call CacheInitializer.init again; for a cache restart they call
 * restartCacheHelper.
 */
package com.norlavio.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.DataCache.CacheInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataCacheTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // CacheInitializer.init runs first, and only then is CacheHelper rebuilt.
        CacheInitializer.init(context);
        restartCacheHelper();
    }

    /** A new CacheHelper, as after the app starts again: only what it wrote to disk is left. */
    private void restartCacheHelper() throws Exception {
        // The private static field must be named exactly "instance". If it is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setUp.
        Field instance = CacheHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The static singleton is null at this point, so init builds the helper that the test
        // uses.
        CacheHelper.init(context);
    }

    @Test
    public void flagStoreGivesDefaultsForMissingKeys() {
        AppFlagStore store = AppFlagStore.getInstance();

        // get with no default gives "" for a missing key. Each typed getter below returns the
        // default it is given.
        assertEquals("", store.get("globalSessionId"));
        assertEquals("面膜", store.getString("searchHint", "面膜"));
        assertEquals(1, store.getInt("show_comment_status", 1));
        assertTrue(store.getBoolean("fourg", true));
    }

    @Test
    public void flagStoreKeepsValuesByKindAcrossRestartsUntilRemoved() {
        AppFlagStore.getInstance().put("showVideoTask", 1);
        AppFlagStore.getInstance().put("mall_home_url", "https://mall.example/");
        AppFlagStore.getInstance().putBoolean("personalized_push", false);
        AppFlagStore.getInstance().putInt("video_detail_task_progress", 42);

        // Calling init again stands in for a restart, so the reads that follow must come from
        // stored values.
        CacheInitializer.init(context);
        AppFlagStore store = AppFlagStore.getInstance();

        assertEquals(1, store.getInt("showVideoTask", 0));
        assertEquals("https://mall.example/", store.getValue("mall_home_url"));
        assertFalse(store.getPreferenceBoolean("personalized_push", true));
        // The value was stored with putInt but is read back through getLong as 42L.
        assertEquals(42L, store.getLong("video_detail_task_progress", 0));
        // mall_home_url holds a string, so asking for it as an int gives the default 0.
        assertEquals(0, store.getInt("mall_home_url", 0));

        // After removal, get gives "", the same as for a key that was never set.
        store.removePreference("mall_home_url");
        assertEquals("", store.get("mall_home_url"));
    }

    @Test
    public void cacheKeepsSerializableValuesAcrossRestartsAndOthersInMemory() throws Exception {
        HashMap<String, String> progress = new HashMap<>();
        progress.put("12", "30");
        CacheHelper.getInstance().putObject("statement_dialog_qq", "true");
        CacheHelper.getInstance().put("video_detail_task_progress", progress);
        CacheHelper.getInstance().put("productpopou", new Object());

        assertTrue(CacheHelper.getInstance().get("productpopou") != null);
        restartCacheHelper();

        assertEquals("true", CacheHelper.getInstance().get("statement_dialog_qq", ""));
        // HashMap.equals compares entries, so this checks that "12" → "30" came back from storage,
        // not that the same map object was returned.
        assertEquals(progress, CacheHelper.getInstance().getMap("video_detail_task_progress", null));
        assertNull(CacheHelper.getInstance().get("productpopou"));
    }

    @Test
    public void cacheForgetsRemovedAndExpiredValues() throws Exception {
        CacheHelper.getInstance().putCache("device_uuid_obj", "abc");
        // The expiry is 1 here, and the 5 ms sleep below must outlast it. The 60000 entry must
        // still be live after the restart.
        CacheHelper.getInstance().putWithExpiry("first_request_location_permission", "1", 1);
        CacheHelper.getInstance().putCacheExpiring("first_request_phone_permission", "2", 60000);

        CacheHelper.getInstance().removeObject("device_uuid_obj");
        Thread.sleep(5);
        restartCacheHelper();

        // The removed key gives the caller's default "".
        assertEquals("", CacheHelper.getInstance().getCacheString("device_uuid_obj", ""));
        assertNull(CacheHelper.getInstance().get("first_request_location_permission", null));
        assertEquals("2", CacheHelper.getInstance().getValue("first_request_phone_permission", null));
    }
}
