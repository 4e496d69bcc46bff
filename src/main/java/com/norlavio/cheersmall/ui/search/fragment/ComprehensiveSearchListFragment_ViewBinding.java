/*
 * Binds the fragment's five annotated view fields to views in the inflated layout and clears them
 * again on unbind. findRequiredViewAsType looks up each id under source and throws when a view is
 * missing or has the wrong type. The RecyclerView field is not bound here.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class ComprehensiveSearchListFragment_ViewBinding implements Unbinder {
    private ComprehensiveSearchListFragment target;

    @UiThread
    public ComprehensiveSearchListFragment_ViewBinding(ComprehensiveSearchListFragment target, View source) {
        this.target = target;

        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
        target.bottomimg = Utils.findRequiredViewAsType(source, R.id.search_bottom_img, "field 'bottomimg'", ImageView.class);
        target.id_top_rl = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'id_top_rl'", RelativeLayout.class);
        target.no_result_text_id = Utils.findRequiredViewAsType(source, R.id.no_result_text_id, "field 'no_result_text_id'", TextView.class);
        target.comprehensive_no_result_ll = Utils.findRequiredViewAsType(source, R.id.comprehensive_no_result_ll, "field 'comprehensive_no_result_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComprehensiveSearchListFragment target = this.target;
        // Clears target before nulling the fields, so a second unbind throws. After unbinding,
        // fragment code reading these fields gets null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmoothRefreshLayout = null;
        target.bottomimg = null;
        target.id_top_rl = null;
        target.no_result_text_id = null;
        target.comprehensive_no_result_ll = null;
    }
}
