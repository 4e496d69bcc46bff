/*
 * Binds recyclerView and sends clicks on the back layout to ProdCategoryActivity.onClick, keeping
 * that view so unbind can remove its listener; a second unbind throws.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ProdCategoryActivity_ViewBinding implements Unbinder {
  private ProdCategoryActivity target;

  private View view2131299059;

  @UiThread
  public ProdCategoryActivity_ViewBinding(ProdCategoryActivity target) {
    // Uses the window decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdCategoryActivity_ViewBinding(final ProdCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_back_layout, "method 'onClick'");
    view2131299059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdCategoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131299059.setOnClickListener(null);
    view2131299059 = null;
  }
}
