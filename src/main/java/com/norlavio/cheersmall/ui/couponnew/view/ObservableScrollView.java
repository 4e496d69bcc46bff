/*
 * NestedScrollView that forwards every scroll change to one optional listener, passing the new and
 * old offsets.
 */
package com.norlavio.cheersmall.ui.couponnew.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ObservableScrollView extends NestedScrollView {


    private OnObservableScrollViewListener mOnObservableScrollViewListener;


    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The parent handles the scroll first, and the listener is told afterwards.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (mOnObservableScrollViewListener != null) {
            mOnObservableScrollViewListener.onObservableScrollViewListener(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null stops forwarding.
     */
    public void setOnObservableScrollViewListener(OnObservableScrollViewListener onObservableScrollViewListener) {
        mOnObservableScrollViewListener = onObservableScrollViewListener;
    }


    public interface OnObservableScrollViewListener {
        /**
         * Arguments arrive in the order new x, new y, old x, old y, matching onScrollChanged.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);

    }
}
