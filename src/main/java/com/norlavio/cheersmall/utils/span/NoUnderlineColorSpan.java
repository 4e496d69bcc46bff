/*
 * Span that draws its text in a fixed colour with the underline turned off; the constructor keeps
 * the default colour unless the given string contains '#'.
 */
package com.norlavio.cheersmall.utils.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;

/**
 * 去下划线 颜色
 */
public class NoUnderlineColorSpan extends UnderlineSpan {
    private String colorStr = "#5C39ED";

    public NoUnderlineColorSpan(String colorStr) {
        if(!TextUtils.isEmpty(colorStr)&&colorStr.contains("#")) {
            this.colorStr = colorStr;
        }
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor(colorStr));
        ds.setUnderlineText(false);
    }
}
