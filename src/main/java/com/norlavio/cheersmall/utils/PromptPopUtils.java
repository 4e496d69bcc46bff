/*
 * Keeps at most one loading popup in a static field. Each show dismisses the current popup before
 * it builds a new one centred on the activity's decor view, and dismiss clears the field. A
 * listener passed to show runs whenever that popup is dismissed, including when a later show
 * replaces it.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.norlavio.cheersmall.ui.detail.dialog.LoadingPromptPop;

/**
 * 对话框弹框
 */
public class PromptPopUtils {

    /**
     * 显示提示框
     */
    private static LoadingPromptPop sProgressDialog;
    private static OndissListener listener;

    public static boolean isProgressDialogShowing() {
        return sProgressDialog != null && sProgressDialog.isShowing();
    }

    /**
     * 显示windows对话框
     *
     * @param context
     */
    public synchronized static void showProgressPop(final Context context) {
        showProgressPop(context, null);
    }

    /**
     * 显示windows对话框
     *
     * @param context
     * @param listener
     */
    public synchronized static void showProgressPop(final Context context, final OndissListener listener) {
        // A context that is not an Activity passes this check but fails the cast below. The catch
        // swallows that failure, and no popup is shown.
        if (context == null) {
            throw new IllegalArgumentException("context must not be null!!");
        }
        try {
            if (sProgressDialog != null) {
                sProgressDialog.dismiss();
                sProgressDialog = null;
            }

            sProgressDialog = new LoadingPromptPop(context);
            sProgressDialog.setOutsideTouchable(true);
            // Captures the parameter, not the static field, so each popup calls back only the
            // listener it was shown with.
            sProgressDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (listener != null) {
                        listener.Ondissmess();
                    }
                }
            });
            sProgressDialog.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭Progress
     */
    public static void dismissProgressPop() {
        // Calling this again when nothing is shown does nothing, because the field is already
        // null.
        try {
            if (sProgressDialog != null) {
                sProgressDialog.dismiss();
                sProgressDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback invoked from the popup's dismiss listener.
     */
    public interface OndissListener {
        void Ondissmess();

    }


}
