/*
 * Clickable text span drawn in a fixed color with no underline; clicking it has no effect.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineCllikcSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so the default link color and underline are replaced entirely.
        ds.setColor(Color.parseColor("#3e609e"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {

    }
}
