/*
 * Binds the views of ProductSearchActivity's layout to the activity's fields and wires its click
 * handling, as a butterknife Unbinder. The constructor looks up each view by id under a root view,
 * casts it to the field's type and assigns it to the target. For eleven of those views it also
 * attaches a DebouncingOnClickListener that forwards to target.onClick, keeping the View so unbind
 * can later detach it. Calling unbind after construction nulls every bound field and listener, and
 * a second call throws.
 */
package com.norlavio.cheersmall.ui.productsearch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by the first unbind, which is how
   * a repeat call is detected.
   */
  private ProductSearchActivity target;

  /**
   * Views that got a click listener, one per setOnClickListener call in the constructor, kept only
   * so unbind can remove those listeners.
   */
  private View ivBackView;
  private View ivSearchStyleView;
  private View etSearchTextView;
  private View ivSearchIconView;
  private View tvSearchView;
  private View tvConditionDefaultView;
  private View tvConditionSalesView;
  private View llConditionPriceView;
  private View returnMoneyLayoutView;
  private View yueXiangTabLayoutView;
  private View taoBaoTabLayoutView;

  @UiThread
  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window, and the layout must already be set on the activity or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    // A temporary reused for each view that needs both a cast and a listener, so the same found
    // instance gets both.
    View view;
    // Utils.findRequiredView throws when no view has this id; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables clicks, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound listener calls the same target.onClick, so the activity must tell the views
        // apart by the id of v.
        target.onClick(v);
      }
    });
    // Lookup and cast in one step for a view with no listener, so no View field is kept for
    // unbind.
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_style, "field 'iv_search_style' and method 'onClick'");
    target.iv_search_style = Utils.castView(view, R.id.iv_search_style, "field 'iv_search_style'", ImageView.class);
    ivSearchStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_text, "field 'et_search_text' and method 'onClick'");
    // Typed as TextView, not EditText, and it gets a click listener like the buttons.
    target.et_search_text = Utils.castView(view, R.id.et_search_text, "field 'et_search_text'", TextView.class);
    etSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_icon, "field 'iv_search_icon' and method 'onClick'");
    target.iv_search_icon = Utils.castView(view, R.id.iv_search_icon, "field 'iv_search_icon'", ImageView.class);
    ivSearchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // The price label and icon are bound without listeners; clicks are taken only by the
    // surrounding ll_condition_price layout bound just above.
    target.tv_condition_price = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'tv_condition_price'", TextView.class);
    target.iv_condition_price = Utils.findRequiredViewAsType(source, R.id.iv_condition_price, "field 'iv_condition_price'", ImageView.class);
    target.tab_select_layout = Utils.findRequiredViewAsType(source, R.id.tab_select_layout, "field 'tab_select_layout'", LinearLayout.class);
    target.tao_bao_coupon_layout = Utils.findRequiredViewAsType(source, R.id.tao_bao_coupon_layout, "field 'tao_bao_coupon_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.return_money_layout, "field 'return_money_layout' and method 'onClick'");
    target.return_money_layout = Utils.castView(view, R.id.return_money_layout, "field 'return_money_layout'", LinearLayout.class);
    returnMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coupon_toggle_btn = Utils.findRequiredViewAsType(source, R.id.coupon_toggle_btn, "field 'coupon_toggle_btn'", ToggleButton.class);
    target.tab_sum_layout = Utils.findRequiredViewAsType(source, R.id.tab_sum_layout, "field 'tab_sum_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yue_xiang_tab_layout, "field 'yue_xiang_tab_layout' and method 'onClick'");
    target.yue_xiang_tab_layout = Utils.castView(view, R.id.yue_xiang_tab_layout, "field 'yue_xiang_tab_layout'", LinearLayout.class);
    yueXiangTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cheer_before_tv = Utils.findRequiredViewAsType(source, R.id.cheer_before_tv, "field 'cheer_before_tv'", TextView.class);
    target.cheer_after_tv = Utils.findRequiredViewAsType(source, R.id.cheer_after_tv, "field 'cheer_after_tv'", TextView.class);
    // The id is tab_bao_tab_layout while the kept field is taoBaoTabLayoutView; unbind detaches
    // the listener through that field.
    view = Utils.findRequiredView(source, R.id.tab_bao_tab_layout, "field 'tab_bao_tab_layout' and method 'onClick'");
    target.tab_bao_tab_layout = Utils.castView(view, R.id.tab_bao_tab_layout, "field 'tab_bao_tab_layout'", LinearLayout.class);
    taoBaoTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tbk_before_tv = Utils.findRequiredViewAsType(source, R.id.tbk_before_tv, "field 'tbk_before_tv'", TextView.class);
    target.tbk_after_tv = Utils.findRequiredViewAsType(source, R.id.tbk_after_tv, "field 'tbk_after_tv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tabBaoTab = Utils.findRequiredViewAsType(source, R.id.tab_bao_tab, "field 'tabBaoTab'", TextView.class);
    // Bound with no cast, so the field only needs to be a View.
    target.tabBaoTabView = Utils.findRequiredView(source, R.id.tab_bao_tab_view, "field 'tabBaoTabView'");
    target.yueXiangTab = Utils.findRequiredViewAsType(source, R.id.yue_xiang_tab, "field 'yueXiangTab'", TextView.class);
    target.yueXiangTabView = Utils.findRequiredView(source, R.id.yue_xiang_tab_view, "field 'yueXiangTabView'");
    // Field names here differ from their ids (returnMoneyTv comes from tv_return_money_tv), so
    // renaming a field does not change which view is found.
    target.returnMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_return_money_tv, "field 'returnMoneyTv'", TextView.class);
    target.returnMoneyIv = Utils.findRequiredViewAsType(source, R.id.tv_return_money_flag, "field 'returnMoneyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    ProductSearchActivity target = this.target;
    // A second unbind finds target null and throws rather than failing later on the already
    // cleared View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 30 fields assigned in the constructor, so the activity no longer holds
    // references to the views.
    target.iv_back = null;
    target.rv_product_list = null;
    target.iv_search_style = null;
    target.et_search_text = null;
    target.iv_search_icon = null;
    target.tv_search = null;
    target.tv_condition_default = null;
    target.tv_condition_sales = null;
    target.ll_condition_price = null;
    target.tv_condition_price = null;
    target.iv_condition_price = null;
    target.tab_select_layout = null;
    target.tao_bao_coupon_layout = null;
    target.return_money_layout = null;
    target.coupon_toggle_btn = null;
    target.tab_sum_layout = null;
    target.yue_xiang_tab_layout = null;
    target.cheer_before_tv = null;
    target.cheer_after_tv = null;
    target.tab_bao_tab_layout = null;
    target.tbk_before_tv = null;
    target.tbk_after_tv = null;
    target.title = null;
    target.ll_search = null;
    target.tabBaoTab = null;
    target.tabBaoTabView = null;
    target.yueXiangTab = null;
    target.yueXiangTabView = null;
    target.returnMoneyTv = null;
    target.returnMoneyIv = null;

    // Each listener is removed before its field is nulled; the constructor set all eleven of these
    // fields before it returned, so none is null here on the first unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchStyleView.setOnClickListener(null);
    ivSearchStyleView = null;
    etSearchTextView.setOnClickListener(null);
    etSearchTextView = null;
    ivSearchIconView.setOnClickListener(null);
    ivSearchIconView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvConditionDefaultView.setOnClickListener(null);
    tvConditionDefaultView = null;
    tvConditionSalesView.setOnClickListener(null);
    tvConditionSalesView = null;
    llConditionPriceView.setOnClickListener(null);
    llConditionPriceView = null;
    returnMoneyLayoutView.setOnClickListener(null);
    returnMoneyLayoutView = null;
    yueXiangTabLayoutView.setOnClickListener(null);
    yueXiangTabLayoutView = null;
    taoBaoTabLayoutView.setOnClickListener(null);
    taoBaoTabLayoutView = null;
  }
}
