/*
 * Connects the fragment's annotated view fields to views found in the layout by id, and clears
 * them again when unbound. Each lookup is required, so a missing view or one of the wrong type
 * fails at bind time. The list view is not bound here; the fragment looks it up itself.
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

public class VideoSearchListFragment_ViewBinding implements Unbinder {
    private VideoSearchListFragment target;

    @UiThread
    public VideoSearchListFragment_ViewBinding(VideoSearchListFragment target, View source) {
        this.target = target;

        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout,
            "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
        target.bottomimg = Utils.findRequiredViewAsType(source, R.id.search_bottom_img, "field 'bottomimg'",
            ImageView.class);
        target.id_top_rl = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'id_top_rl'",
            RelativeLayout.class);
        target.comprehensive_no_result_ll = Utils.findRequiredViewAsType(source, R.id.comprehensive_no_result_ll,
            "field 'comprehensive_no_result_ll'", LinearLayout.class);
        target.no_result_text_id = Utils.findRequiredViewAsType(source, R.id.no_result_text_id,
            "field 'no_result_text_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSearchListFragment target = this.target;
        // Unbinding twice throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected after unbind; the fragment must not touch
        // them afterwards.
        target.mSmoothRefreshLayout = null;
        target.bottomimg = null;
        target.id_top_rl = null;
        target.comprehensive_no_result_ll = null;
        target.no_result_text_id = null;
    }
}
