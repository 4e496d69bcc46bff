/*
 * Turns a range of a TextView's text into a tappable link, optionally at a fixed size. It builds a
 * SpannableString with an AbsoluteSizeSpan and a ClickableSpan over the same range, then installs
 * LinkMovementMethod so taps reach the span. sp2px converts the sp size to pixels.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.global.MallApp;

/**
 * 设置文本特定范围样式
 */

public class TextViewUtils {
    /**
     * 设置拼接字体，范围颜色及点击事件
     *
     * @param tv            TextView
     * @param fullText      整个字符串
     * @param hasUnderline  是否有下划线
     * @param color         文字颜色
     * @param startIndex    字符串开始索引
     * @param endIndex      字符串结尾索引
     * @param spTextSize    sp文字大小
     *@param listener      点击事件
     */
    public static void setSpan(final TextView tv, String fullText, final boolean hasUnderline,
                               @ColorRes final int color, int startIndex, int endIndex, int spTextSize, final View.OnClickListener listener) {
        // Colours and display metrics come from the application context in MallApp, not from tv's
        // own context.
        final Context context = MallApp.getContext();
        // A transparent highlight hides the background flash the TextView would otherwise draw
        // while the link is pressed.
        tv.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        SpannableString spannableString = new SpannableString(fullText);
        // Any negative start means "from the beginning" and any negative end means "to the end".
        // For example, (-1, -1) on "Agree to terms" makes all 14 characters clickable. Other
        // values must satisfy 0 ≤ start ≤ end ≤ length.
        if (startIndex <= -1) {
            startIndex = 0;
        }
        if (endIndex <= -1) {
            endIndex = fullText.length();
        }

        // A zero or negative size adds no size span, so the range keeps the TextView's own text
        // size.
        if (spTextSize > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(sp2px(context, spTextSize)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            // Overriding updateDrawState replaces the default link colour and underline with the
            // caller's choices. It is applied each time the span is drawn.
            @Override
            public void updateDrawState(TextPaint ds) {
                // -1 表示使用默认蓝色
                int textColor = (color == -1) ? Color.BLUE : ContextCompat.getColor(context, color);
                ds.setColor(textColor);
                ds.setUnderlineText(hasUnderline);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge
        // of the range.
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would be drawn but never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 14 sp at
        // scaledDensity 2.75 gives 38.5 + 0.5 = 39.
        return (int) (spValue * fontScale + 0.5f);
    }
}
