/*
 * Adds no behaviour to ExpandableListView; both constructors forward their arguments unchanged, so
 * it lays out and scrolls like the parent class.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** 购物车列表：条目是可左滑露出删除按钮的 SwipeItemExpandLayout，横向拖动交给条目 */
public class SwipeExpandableListView extends ExpandableListView {

    public SwipeExpandableListView(Context context) {
        super(context);
    }

    public SwipeExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
