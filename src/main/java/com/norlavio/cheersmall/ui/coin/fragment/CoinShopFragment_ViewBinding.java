/*
 * Binds the fragment's coin count text and product RecyclerView from the given root view, and
 * sends clicks on the back layout to target.onClick. unbind nulls those fields and detaches the
 * click listener.
 */
package com.norlavio.cheersmall.ui.coin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CoinShopFragment_ViewBinding implements Unbinder {
    private CoinShopFragment target;

    /**
     * Holds the clicked view only so that unbind can remove its listener.
     */
    private View view2131296633;

    @UiThread
    public CoinShopFragment_ViewBinding(final CoinShopFragment target, View source) {
        this.target = target;

        View view;
        target.mCoinCntTv = Utils.findRequiredViewAsType(source, R.id.coin_cnt_tv, "field 'mCoinCntTv'", TextView.class);
        target.mCoinShopProdContentRv = Utils.findRequiredViewAsType(source, R.id.coin_shop_prod_content_rv, "field 'mCoinShopProdContentRv'", RecyclerView.class);
        // Only the view's existence is checked, not its type, because only setOnClickListener is
        // called on it.
        view = Utils.findRequiredView(source, R.id.coin_shop_back_layout, "method 'onClick'");
        view2131296633 = view;
        // The debouncing listener ignores further clicks until the first has been handled, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinShopFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoinCntTv = null;
        target.mCoinShopProdContentRv = null;

        // Removing the listener drops the anonymous class's hold on the fragment, so the view no
        // longer keeps the fragment alive.
        view2131296633.setOnClickListener(null);
        view2131296633 = null;
    }
}
