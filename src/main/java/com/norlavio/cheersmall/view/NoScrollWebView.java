/*
 * Grows to its content height so that an outer scroll container does the scrolling.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** 高度随网页内容展开、自身不滚动的 WebView（放在外层滚动视图里） */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size ignores the parent's height; shifting right by 2 keeps
        // the value inside MeasureSpec's 30-bit size field.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
