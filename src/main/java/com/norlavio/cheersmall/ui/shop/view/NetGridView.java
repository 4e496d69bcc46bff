/*
 * Makes a `GridView` measure its full content height instead of the height its parent offers, so
 * every row is laid out.
 */
package com.norlavio.cheersmall.ui.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NetGridView extends GridView {
    public NetGridView(Context context) {
        super(context);
    }

    public NetGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a `MeasureSpec` hold the mode, so the size is shifted to fit the
        // remaining bits. `AT_MOST` with this huge bound lets the grid grow to the sum of all its
        // rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
