/*
 * Connects the four annotated view fields of AccountSearchListFragment to views in the given root
 * and sets them back to null on unbind. The fragment's RecyclerView is not among them, because its
 * initView looks that view up itself.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class AccountSearchListFragment_ViewBinding implements Unbinder {

    private AccountSearchListFragment target;

    @UiThread
    public AccountSearchListFragment_ViewBinding(AccountSearchListFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another class fails here instead
        // of leaving the field null.
        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
        target.bottomimg = Utils.findRequiredViewAsType(source, R.id.search_bottom_img, "field 'bottomimg'", ImageView.class);
        target.comprehensive_no_result_ll = Utils.findRequiredViewAsType(source, R.id.comprehensive_no_result_ll, "field 'comprehensive_no_result_ll'", LinearLayout.class);
        target.no_result_text_id = Utils.findRequiredViewAsType(source, R.id.no_result_text_id, "field 'no_result_text_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSearchListFragment target = this.target;
        // A second unbind throws; target is cleared first so any further call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmoothRefreshLayout = null;
        target.bottomimg = null;
        target.comprehensive_no_result_ll = null;
        target.no_result_text_id = null;
    }
}
