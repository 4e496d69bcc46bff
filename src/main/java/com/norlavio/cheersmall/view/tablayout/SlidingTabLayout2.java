/*
 * Subclass with no added behaviour; each constructor forwards to the matching SlidingTabLayout
 * constructor, so it acts exactly like SlidingTabLayout under a separate type.
 */
package com.norlavio.cheersmall.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/** 订单页、分类搜索结果页的标签栏，与 SlidingTabLayout 相同 */
public class SlidingTabLayout2 extends SlidingTabLayout {

    public SlidingTabLayout2(Context context) {
        super(context);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
