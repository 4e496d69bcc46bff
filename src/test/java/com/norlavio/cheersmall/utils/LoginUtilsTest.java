/*
 * Checks LoginUtils through getInstance. startLoginActivity opens the SMS-code login screen for a
 * result, passing on the caller's intent extras and request code. The notify methods report login
 * outcomes to whichever listener is set at that moment.
 */
package com.norlavio.cheersmall.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.net.config.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContextHolder.class)
public class LoginUtilsTest {

    @Test
    public void theLoginScreenOpensForTheCallersRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The caller's intent supplies the extras, and the request code is passed through
        // unchanged, so both are read back from the started-for-result record.
        LoginUtils.getInstance().startLoginActivity(activity, new Intent().putExtra("come_from", "home"), 1223);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SmsCodeLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("home", started.intent.getStringExtra("come_from"));
        assertEquals(1223, started.requestCode);
    }

    @Test
    public void eachOutcomeReachesTheListenerThatIsSetThen() {
        final List<Integer> heard = new ArrayList<>();
        LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
            @Override
            public void loginResult(int code) {
                heard.add(code);
                // The listener clears itself on the first outcome, so notifyLoginBack finds no
                // listener and only the success code is recorded. The shared instance is also left
                // with no listener once the test ends.
                LoginUtils.getInstance().setLoginResultListener(null);
            }
        });

        LoginUtils.getInstance().notifyLoginSucess();
        LoginUtils.getInstance().notifyLoginBack();

        assertEquals(Arrays.asList(SmsCodeLoginActivity.LOGIN_SUCC_RESULT), heard);
    }
}
