/*
 * Vertical LinearLayout that stacks its children top to bottom and adds no scrolling logic of its
 * own.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 详情页上下相接的网页（IDetailWebView）与列表（IDetailListView）的容器，两者通过 setScrollView 认它。
 */
public class DetailScrollView extends LinearLayout {

    /**
     * Both constructors force vertical orientation, so an orientation given in the XML attributes
     * is overridden after super parses it.
     */
    public DetailScrollView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
