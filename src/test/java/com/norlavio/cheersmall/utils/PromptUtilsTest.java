/*
 * Checks PromptUtils and ToastUtils, which each keep a single progress dialog or toast. A second
 * progress dialog replaces the first, and its cancelable flag follows the optional third argument.
 * A new toast cancels the one before it and shows its text in a custom view.
 */
package com.norlavio.cheersmall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.norlavio.cheersmall.R;
import com.norlavio.net.config.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContextHolder.class)
public class PromptUtilsTest {

    @Test
    public void onlyOneProgressDialogShowsAndItMayRefuseToBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PromptUtils.showProgressDialog(activity, "");
        Dialog first = ShadowDialog.getLatestDialog();
        // The two-argument form left the first dialog cancelable; passing false makes the
        // replacement refuse to be cancelled.
        PromptUtils.showProgressDialog(activity, "", false);
        Dialog second = ShadowDialog.getLatestDialog();

        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertTrue(shadowOf(first).isCancelable());
        assertFalse(shadowOf(second).isCancelable());

        // dismissProgressDialog acts on the dialog showing now, which is the second one.
        PromptUtils.dismissProgressDialog();
        assertFalse(second.isShowing());
    }

    @Test
    public void aNewToastReplacesTheOneShowing() {
        ToastUtils.showToast("first");
        Toast first = ShadowToast.getLatestToast();
        ToastUtils.showToast("second");
        Toast second = ShadowToast.getLatestToast();

        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(second).isCancelled());
        // The message is read from the toastMessage view inside the toast's own layout rather than
        // from a default toast text.
        TextView message = second.getView().findViewById(R.id.toastMessage);
        assertEquals("second", message.getText().toString());
    }
}
