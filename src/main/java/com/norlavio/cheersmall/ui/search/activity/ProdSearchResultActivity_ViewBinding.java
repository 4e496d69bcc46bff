/*
 * Connects ProdSearchResultActivity to the views of its layout and sends their clicks back to it,
 * using ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a
 * root view and stores typed references in the activity's fields. For twelve views it also
 * attaches a debouncing click listener that forwards to target.onClick, and it keeps those views
 * in this object's own fields so unbind can detach the listeners later. Binding and unbinding run
 * on the UI thread, and unbind may be called only once after binding; it clears the activity
 * fields, the listeners and its own references.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ProdSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ProdSearchResultActivity target;

  /**
   * Views held only so unbind can remove their click listeners; the activity field for the same
   * view, where one exists, is cleared separately.
   */
  private View prodSearchStateIconView;

  private View searchResultTab1TextView;

  private View searchResultTab2TextView;

  private View searchResultTab3TextView;

  private View searchResultTab4TextView;

  private View searchBackImgView;

  private View searchBackLayoutView;

  private View prodSearchTypeImgView;

  private View searchResultTab1LayoutView;

  private View searchResultTab2LayoutView;

  private View searchResultTab3LayoutView;

  private View searchResultTab4LayoutView;

  @UiThread
  public ProdSearchResultActivity_ViewBinding(ProdSearchResultActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdSearchResultActivity_ViewBinding(final ProdSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The edit text gets a field but no listener, so unbind only nulls the field.
    target.mSearchKeyContentEt = Utils.findRequiredViewAsType(source, R.id.search_key_content_et, "field 'mSearchKeyContentEt'", EditText.class);
    // findRequiredView throws IllegalStateException with this description if the id is not under
    // source, so a missing view stops binding at that step and leaves the fields assigned before
    // it set.
    view = Utils.findRequiredView(source, R.id.prod_search_state_icon, "field 'mProdSearchStateIcon' and method 'onClick'");
    // castView fails with an error naming the field if the found view is not an ImageView.
    target.mProdSearchStateIcon = Utils.castView(view, R.id.prod_search_state_icon, "field 'mProdSearchStateIcon'", ImageView.class);
    prodSearchStateIconView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then calls doClick; every listener here forwards to the same target.onClick, which
    // gets only the clicked view to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab text views and tab layouts (bound further down) both forward to onClick, so the handler
    // can be invoked with either view for the same tab.
    view = Utils.findRequiredView(source, R.id.search_result_tab1_text, "field 'mSearchResultTab1Text' and method 'onClick'");
    target.mSearchResultTab1Text = Utils.castView(view, R.id.search_result_tab1_text, "field 'mSearchResultTab1Text'", TextView.class);
    searchResultTab1TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab2_text, "field 'mSearchResultTab2Text' and method 'onClick'");
    target.mSearchResultTab2Text = Utils.castView(view, R.id.search_result_tab2_text, "field 'mSearchResultTab2Text'", TextView.class);
    searchResultTab2TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab3_text, "field 'mSearchResultTab3Text' and method 'onClick'");
    target.mSearchResultTab3Text = Utils.castView(view, R.id.search_result_tab3_text, "field 'mSearchResultTab3Text'", TextView.class);
    searchResultTab3TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab4_text, "field 'mSearchResultTab4Text' and method 'onClick'");
    target.mSearchResultTab4Text = Utils.castView(view, R.id.search_result_tab4_text, "field 'mSearchResultTab4Text'", TextView.class);
    searchResultTab4TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ViewPager is bound as a field only, with no listener.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ViewPager.class);
    // The back image, back layout, type image and four tab layouts are bound for clicks only: no
    // activity field receives them, and this object's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.search_back_img, "method 'onClick'");
    searchBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_layout, "method 'onClick'");
    searchBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_search_type_img, "method 'onClick'");
    prodSearchTypeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab1_layout, "method 'onClick'");
    searchResultTab1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab2_layout, "method 'onClick'");
    searchResultTab2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab3_layout, "method 'onClick'");
    searchResultTab3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_tab4_layout, "method 'onClick'");
    searchResultTab4LayoutView = view;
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
    // The target is copied into a local before this.target is cleared, so a repeated call throws
    // instead of clearing twice.
    ProdSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the layout's views; activity code that
    // runs after unbind sees null here.
    target.mSearchKeyContentEt = null;
    target.mProdSearchStateIcon = null;
    target.mSearchResultTab1Text = null;
    target.mSearchResultTab2Text = null;
    target.mSearchResultTab3Text = null;
    target.mSearchResultTab4Text = null;
    target.mContent = null;

    // Removing each listener breaks the chain from view to listener to activity; each stored view
    // reference is then dropped as well.
    prodSearchStateIconView.setOnClickListener(null);
    prodSearchStateIconView = null;
    searchResultTab1TextView.setOnClickListener(null);
    searchResultTab1TextView = null;
    searchResultTab2TextView.setOnClickListener(null);
    searchResultTab2TextView = null;
    searchResultTab3TextView.setOnClickListener(null);
    searchResultTab3TextView = null;
    searchResultTab4TextView.setOnClickListener(null);
    searchResultTab4TextView = null;
    searchBackImgView.setOnClickListener(null);
    searchBackImgView = null;
    searchBackLayoutView.setOnClickListener(null);
    searchBackLayoutView = null;
    prodSearchTypeImgView.setOnClickListener(null);
    prodSearchTypeImgView = null;
    searchResultTab1LayoutView.setOnClickListener(null);
    searchResultTab1LayoutView = null;
    searchResultTab2LayoutView.setOnClickListener(null);
    searchResultTab2LayoutView = null;
    searchResultTab3LayoutView.setOnClickListener(null);
    searchResultTab3LayoutView = null;
    searchResultTab4LayoutView.setOnClickListener(null);
    searchResultTab4LayoutView = null;
  }
}
