/*
 * Shows the loading layout in a popup window. The progress bar starts after each show call and is
 * hidden before the popup closes.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BasePopupWindow;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

public class LoadingPromptPop extends BasePopupWindow {
    private final CheersProgressBar mProBar;
    private Context context;

    public LoadingPromptPop(Context context) {
        super(context);
        this.context = context;
        View contentView = View.inflate(context, R.layout.loading_dialog, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mProBar = (CheersProgressBar) contentView.findViewById(R.id.category_progress);
        // Focusable so the popup takes key input while shown; the transparent background with
        // outside-touchable lets a tap outside close it, which goes through dismiss and stops the
        // bar.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /**
     * Each of the four show overrides works alike: the window is shown first, then the bar
     * started, so every entry point shown here animates the bar.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        mProBar.show();
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
        mProBar.show();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        mProBar.show();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        mProBar.show();
    }

    @Override
    public void dismiss() {
        mProBar.hide();
        super.dismiss();
    }


}
