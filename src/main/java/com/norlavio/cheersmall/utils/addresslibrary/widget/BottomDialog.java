/*
 * Shows the address picker as a dialog pinned to the bottom of the screen, at full width and with
 * a fixed content height. Its setters pass their values straight to the wrapped selector. The
 * selector is created in the constructor, so it has already requested its first level by the time
 * the caller attaches listeners.
 */
package com.norlavio.cheersmall.utils.addresslibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.norlavio.cheersmall.R;

/**
 * 底部弹出的地区选择框，内容是 AddressSelector
 */
public class BottomDialog extends Dialog {
    private AddressSelector selector;

    public BottomDialog(Context context) {
        // The default content height is 300dp.
        this(300, context);
    }

    /**
     * @param height 内容高度（dp）
     */
    public BottomDialog(int height, Context context) {
        super(context, R.style.selectorDialog);
        selector = new AddressSelector(context);
        // Converts dp to pixels with rounding to nearest; for example, 300dp at density 3 gives
        // 900.5 + 0.5 truncated to 900.
        int heightPx = (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
        setContentView(selector.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity plus a match-parent width makes the window span the screen along its
            // lower edge, while the content view keeps its own height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public AddressSelector getSelector() {
        return selector;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSize(float dp) {
        selector.setTextSize(dp);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setIndicatorBackgroundColor(String color) {
        selector.setIndicatorBackgroundColor(color);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }

    public void setContentColor(int colorRes) {
        selector.setTabColor(colorRes);
    }

    public void setTitleText(String title) {
        selector.setTitle(title);
    }

    public void setHideLine() {
        selector.hideLine();
    }

    public void setBackground() {
        selector.setRoundBackground();
    }
}
