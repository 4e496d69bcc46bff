/*
 * Builds a SpannableString that colours each occurrence of every search keyword in a text.
 */
package com.norlavio.cheersmall.ui.search.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 搜索关键字高亮
 */
public class KeywordUtil {

    /**
     * text 中每个关键字出现处都标为 color
     */
    public static SpannableString matcherSearchTitle(int color, String text, String[] keywords) {
        SpannableString ss = new SpannableString(text);
        // keywords and text must not be null; empty or null keyword entries are skipped.
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            int start = text.indexOf(keyword);
            // Matching is case-sensitive and non-overlapping: for "aaa" with keyword "aa" the next
            // search starts at 2, so only index 0 is marked.
            while (start >= 0) {
                ss.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(keyword, start + keyword.length());
            }
        }
        return ss;
    }
}
