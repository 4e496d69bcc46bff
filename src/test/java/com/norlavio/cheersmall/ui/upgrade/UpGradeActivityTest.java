/*
 * Opens UpGradeActivity after putting a version-check answer into CacheHelper under "upappdata".
 * It then checks what the prompt shows and does for a forced update type "1", an optional type
 * "0", and no cached answer. The forced test listens on DataChangeNotification to catch the
 * download address that the update button sends.
 */
package com.norlavio.cheersmall.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.home.entity.UpAppResult;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.net.util.DataCache.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The upgrade prompt, opened as AppUpdateUtils opens it: the answer of the version check waits in
 * the cache under "upappdata".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class UpGradeActivityTest {

    /**
     * A null type writes nothing to the cache, so the prompt reads whatever is already stored
     * under "upappdata"; for that reason the third test removes the entry first.
     */
    private static UpGradeActivity open(String updateType) {
        if (updateType != null) {
            // Gson parses this JSON into UpAppResult, so its field names must match that class's
            // fields.
            String answer = "{\"code\":200,\"data\":{\"needUpdate\":1,\"versionInfo\":{\"status\":1,\"versiondesc\":\"V2.0\","
                    + "\"desc\":\"修复问题\",\"url\":\"http://127.0.0.1/app.apk\",\"updatetype\":\"" + updateType + "\"}}}";
            CacheHelper.getInstance().put("upappdata", new Gson().fromJson(answer, UpAppResult.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpGradeActivity.class);
        return Robolectric.buildActivity(UpGradeActivity.class, intent).setup().get();
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndAsksHomeToDownload() {
        String[] asked = new String[1];
        // The observer copies the value sent under APP_UPDATE_KEY into a one-element array,
        // because a lambda cannot assign a local variable.
        ObserverGroup group = ObserverGroup.createMyCollectionGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.APP_UPDATE_KEY, (key, value) -> asked[0] = (String) value, group);
        UpGradeActivity upgrade = open("1");

        assertEquals("V2.0", ((TextView) upgrade.findViewById(R.id.id_new_version_parent_tv)).getText().toString());
        assertEquals("修复问题", ((TextView) upgrade.findViewById(R.id.id_new_update_log_tv)).getText().toString());
        assertEquals(View.GONE, upgrade.findViewById(R.id.id_update_cance_bu).getVisibility());
        // onKeyDown returning true means the back key is consumed and the forced prompt stays.
        assertTrue(upgrade.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        upgrade.findViewById(R.id.id_update_bu).performClick();
        assertEquals("http://127.0.0.1/app.apk", asked[0]);
        // Sending the download request leaves the prompt open.
        assertFalse(upgrade.isFinishing());
        // Removing the group keeps this observer from catching notifications in later tests.
        DataChangeNotification.getInstance().removeObserver(group);
    }

    @Test
    public void anOptionalUpdateCanBeDeclined() {
        UpGradeActivity upgrade = open("0");
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.id_update_cance_bu).getVisibility());

        upgrade.findViewById(R.id.id_update_cance_bu).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void withoutAnAnswerThePromptClosesAtOnce() {
        CacheHelper.getInstance().remove("upappdata");
        assertTrue(open(null).isFinishing());
    }
}
