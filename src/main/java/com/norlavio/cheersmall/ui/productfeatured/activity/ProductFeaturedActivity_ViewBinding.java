/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout. The
 * constructor looks up each id in the source view, casts it, stores it in the activity field and
 * attaches debounced click listeners to the error layout and the back button, both of which call
 * onProductFeatured. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.norlavio.cheersmall.ui.productfeatured.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class ProductFeaturedActivity_ViewBinding implements Unbinder {
  private ProductFeaturedActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View loadErrorLayoutView;

  private View backView;

  @UiThread
  public ProductFeaturedActivity_ViewBinding(ProductFeaturedActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFeaturedActivity_ViewBinding(final ProductFeaturedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has a different view type; the description
    // string names the field in that error.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.activity_product_featured_layout, "field 'mLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_product_featured_refreshlayout, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_product_featured_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.activity_product_featured_load, "field 'mLoadLayout'", FrameLayout.class);
    target.mLoadImg = Utils.findRequiredViewAsType(source, R.id.activity_product_featured_load_img, "field 'mLoadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_product_featured_load_error_layout, "field 'mLoadErrorLayout' and method 'onProductFeatured'");
    target.mLoadErrorLayout = Utils.castView(view, R.id.activity_product_featured_load_error_layout, "field 'mLoadErrorLayout'", LinearLayout.class);
    loadErrorLayoutView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not finish the activity or retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductFeatured(v);
      }
    });
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.activity_product_featured_loading_layout, "field 'mLoadingLayout'", LinearLayout.class);
    // The back button is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.activity_product_featured_back, "method 'onProductFeatured'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductFeatured(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFeaturedActivity target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadLayout = null;
    target.mLoadImg = null;
    target.mLoadErrorLayout = null;
    target.mLoadingLayout = null;

    loadErrorLayoutView.setOnClickListener(null);
    loadErrorLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
