/*
 * Fills in and submits the feedback form, first with too short a text and then with a longer one.
 * It reads the character counter, the latest toast and the finishing flag along the way. Each test
 * starts StandIn and stores a login token before the screen opens. The assertions come after
 * StandIn.settle() calls that follow opening the screen and each submit.
 */
package com.norlavio.cheersmall.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.feedback.activity.FeedbackActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The feedback form: too short a text is refused, a full one is sent and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // The token is stored before any activity is built, so the form opens as for a logged-in
        // user.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
    }

    @After
    public void tearDown() {
        // Only StandIn is stopped here; the stored token is left in AppFlagStore.
        StandIn.stop();
    }

    private static String toast() {
        // The app's toasts use their own view, so the message is read from its toastMessage text
        // view rather than from ShadowToast.getTextOfLatestToast().
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        return text.getText().toString();
    }

    @Test
    public void feedbackIsSentOnceItSaysEnough() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        StandIn.settle();
        EditText content = feedback.findViewById(R.id.feedback_content_et);
        // The text has four characters counting the line break, and the counter is expected to
        // read 3/200. So the break is left out of the count, and 200 is the limit shown.
        content.setText("太\n慢了");
        assertEquals("3/200", ((TextView) feedback.findViewById(R.id.feedback_test_cnt_tv)).getText().toString());
        feedback.findViewById(R.id.feedback_commit_layout).performClick();
        StandIn.settle();
        assertEquals("您的意见很宝贵，请描述详细一些", toast());
        // The refused text leaves the screen open for another try.
        assertFalse(feedback.isFinishing());

        // This ten-character text is expected to pass the length check, get the success toast and
        // close the screen.
        content.setText("物流有点慢，希望改进");
        feedback.findViewById(R.id.feedback_commit_layout).performClick();
        StandIn.settle();
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
    }
}
