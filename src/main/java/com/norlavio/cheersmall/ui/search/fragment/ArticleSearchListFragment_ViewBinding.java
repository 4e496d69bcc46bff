/*
 * Looks up four views of an ArticleSearchListFragment inside a given root view and stores them in
 * that fragment's fields: a SmoothRefreshLayout, an ImageView, a LinearLayout and a TextView.
 * unbind later clears the same four fields. Each binding object can be unbound only once.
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

public class ArticleSearchListFragment_ViewBinding implements Unbinder {
  private ArticleSearchListFragment target;

  @UiThread
  public ArticleSearchListFragment_ViewBinding(ArticleSearchListFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another type, ButterKnife
    // throws, and the message names the field given here.
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.bottomimg = Utils.findRequiredViewAsType(source, R.id.search_bottom_img, "field 'bottomimg'", ImageView.class);
    target.comprehensive_no_result_ll = Utils.findRequiredViewAsType(source, R.id.comprehensive_no_result_ll, "field 'comprehensive_no_result_ll'", LinearLayout.class);
    target.no_result_text_id = Utils.findRequiredViewAsType(source, R.id.no_result_text_id, "field 'no_result_text_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchListFragment target = this.target;
    // The target is read and cleared before the fields are nulled, so any later call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmoothRefreshLayout = null;
    target.bottomimg = null;
    target.comprehensive_no_result_ll = null;
    target.no_result_text_id = null;
  }
}
