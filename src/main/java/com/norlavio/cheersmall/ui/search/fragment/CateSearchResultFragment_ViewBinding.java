/*
 * Binds the views of a CateSearchResultFragment found inside a root view into its fields. It also
 * gives four views DebouncingOnClickListener instances that forward clicks to the fragment's
 * onClick. The four clickable views are kept in fields of this object so unbind can remove their
 * listeners. unbind then nulls the fragment's fields, and it may run only once.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CateSearchResultFragment_ViewBinding implements Unbinder {
  private CateSearchResultFragment target;

  /**
   * These references exist only so unbind can clear the click listeners. The fragment's fields are
   * nulled at that point too.
   */
  private View tvConditionDefaultView;
  private View tvConditionSalesView;
  private View llConditionPriceView;
  private View todayNewView;

  @UiThread
  public CateSearchResultFragment_ViewBinding(final CateSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'rvProductList'", RecyclerView.class);
    // findRequiredView followed by castView looks up a view that is needed both as a field and for
    // clicks. The message passed in names both uses.
    view = Utils.findRequiredView(source, R.id.tv_condition_default, "field 'tv_condition_default' and method 'onClick'");
    target.tv_condition_default = Utils.castView(view, R.id.tv_condition_default, "field 'tv_condition_default'", TextView.class);
    tvConditionDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_sales, "field 'tv_condition_sales' and method 'onClick'");
    target.tv_condition_sales = Utils.castView(view, R.id.tv_condition_sales, "field 'tv_condition_sales'", TextView.class);
    tvConditionSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_condition_price, "field 'll_condition_price' and method 'onClick'");
    target.ll_condition_price = Utils.castView(view, R.id.ll_condition_price, "field 'll_condition_price'", LinearLayout.class);
    llConditionPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_condition_price = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'tv_condition_price'", TextView.class);
    target.iv_condition_price = Utils.findRequiredViewAsType(source, R.id.iv_condition_price, "field 'iv_condition_price'", ImageView.class);
    target.tv_tip_no_data = Utils.findRequiredViewAsType(source, R.id.tv_tip_no_data, "field 'tv_tip_no_data'", TextView.class);
    // today_new_tv is looked up only for its click listener. The fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.today_new_tv, "method 'onClick'");
    todayNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSearchResultFragment target = this.target;
    // The target is cleared before anything else, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductList = null;
    target.tv_condition_default = null;
    target.tv_condition_sales = null;
    target.ll_condition_price = null;
    target.tv_condition_price = null;
    target.iv_condition_price = null;
    target.tv_tip_no_data = null;

    // Setting the listeners to null removes the handlers that refer to the fragment, so the views
    // no longer keep it referenced.
    tvConditionDefaultView.setOnClickListener(null);
    tvConditionDefaultView = null;
    tvConditionSalesView.setOnClickListener(null);
    tvConditionSalesView = null;
    llConditionPriceView.setOnClickListener(null);
    llConditionPriceView = null;
    todayNewView.setOnClickListener(null);
    todayNewView = null;
  }
}
