/*
 * Wraps the loading layout in a dialog and ties the progress bar's animation to its visibility,
 * starting it in show and stopping it in dismiss.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

public class LoadingPromptDialog extends BaseDialog {
    private final CheersProgressBar mProBar;

    public LoadingPromptDialog(Context context) {
        super(context, R.layout.loading_dialog);
        mProBar = (CheersProgressBar) findViewById(R.id.category_progress);
        // A fully transparent background, so only the bar itself is drawn.
        mProBar.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Passing true sets the window's dim amount to 0 so the screen behind is not darkened; false
     * leaves the window attributes unchanged.
     */
    public void setBackgroundTrans(boolean is) {
        if (is) {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0;
            window.setAttributes(lp);
        }
    }

    @Override
    public void show() {
        mProBar.show();
        super.show();
    }

    @Override
    public void dismiss() {
        mProBar.hide();
        super.dismiss();
    }

    public void setLoadingText(String text) {

    }
}
