/*
 * Connects ProductDetailActivity to its layout. Seventeen activity fields receive views found by
 * id, and eleven views get a DebouncingOnClickListener that forwards the clicked view to the
 * activity's single onClick. Two of those views, the add-to-cart and go-to-buy texts, are both
 * fields and click targets. The other nine clickable views are referenced only here. Each
 * clickable view is held so unbind can remove its listener; unbind clears every field and may run
 * only once.
 */
package com.norlavio.cheersmall.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ProductDetailActivity target;

  /**
   * References to the clickable views, held only so their listeners can be removed in unbind.
   */
  private View viewProdInfoAddShopCartTv;
  private View viewProdInfoGoToBuyTv;
  private View viewProdConcatCustomerTv;
  private View viewProdInfoShopCartLayout;
  private View viewProdBackLayout;
  private View viewProdInfoShareLayout;
  private View viewGoodsBackIv;
  private View viewGoodsBackSumLayout;
  private View viewProdInfoTopShareIv;
  private View viewProdTab1Layout;
  private View viewProdTab2Layout;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the decor view, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both locates the view and checks its class. If the layout
    // switches to a different widget type, binding fails here and not later in the activity.
    target.mProdInfoShopCartNumTv = Utils.findRequiredViewAsType(source, R.id.prod_info_shop_cart_num_tc, "field 'mProdInfoShopCartNumTv'", TextView.class);
    target.prodNoGoodLayout = Utils.findRequiredViewAsType(source, R.id.prod_no_good_layout, "field 'prodNoGoodLayout'", RelativeLayout.class);
    target.prodNoGoodTv = Utils.findRequiredViewAsType(source, R.id.prod_no_good_tv, "field 'prodNoGoodTv'", TextView.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener,
    // so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.prod_info_add_shop_cart_tv, "field 'mProdInfoAddShopCartTv' and method 'onClick'");
    target.mProdInfoAddShopCartTv = Utils.castView(view, R.id.prod_info_add_shop_cart_tv, "field 'mProdInfoAddShopCartTv'", TextView.class);
    viewProdInfoAddShopCartTv = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart icon gets no listener of its own, unlike prod_info_shop_cart_layout further down.
    target.mProdInfoShopCart = Utils.findRequiredViewAsType(source, R.id.prod_info_shop_cart_tv, "field 'mProdInfoShopCart'", ImageView.class);
    // Bound as a plain View, without a type check.
    target.prodStatusBarview = Utils.findRequiredView(source, R.id.prod_status_bar_view, "field 'prodStatusBarview'");
    target.prodInfoAddShopCartLayout = Utils.findRequiredViewAsType(source, R.id.prod_info_add_shop_cart_layout, "field 'prodInfoAddShopCartLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.prod_info_go_to_buy_tv, "field 'prodInfoGoToBuyTv' and method 'onClick'");
    target.prodInfoGoToBuyTv = Utils.castView(view, R.id.prod_info_go_to_buy_tv, "field 'prodInfoGoToBuyTv'", TextView.class);
    viewProdInfoGoToBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These nine fields are bound for display only; none of them gets a click listener here.
    target.prod_detail_buy_layout = Utils.findRequiredViewAsType(source, R.id.prod_detail_buy_layout, "field 'prod_detail_buy_layout'", LinearLayout.class);
    target.prod_info_go_to_buy_layout = Utils.findRequiredViewAsType(source, R.id.prod_info_go_to_buy_layout, "field 'prod_info_go_to_buy_layout'", RelativeLayout.class);
    target.rl_pre_sale_btn = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale_btn, "field 'rl_pre_sale_btn'", RelativeLayout.class);
    target.tv_buy_Button_Str = Utils.findRequiredViewAsType(source, R.id.tv_buy_Button_Str, "field 'tv_buy_Button_Str'", TextView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.tv_buy_Button_Str_center = Utils.findRequiredViewAsType(source, R.id.tv_buy_Button_Str_center, "field 'tv_buy_Button_Str_center'", TextView.class);
    target.tv_buy_Button_Str_right = Utils.findRequiredViewAsType(source, R.id.tv_buy_Button_Str_right, "field 'tv_buy_Button_Str_right'", TextView.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.tv_explain_text = Utils.findRequiredViewAsType(source, R.id.tv_explain_text, "field 'tv_explain_text'", TextView.class);
    // From here on, views are bound only for clicks. The activity keeps no field for them, so the
    // only reference to each is in this class.
    view = Utils.findRequiredView(source, R.id.prod_concat_customer_tv, "method 'onClick'");
    viewProdConcatCustomerTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_info_shop_cart_layout, "method 'onClick'");
    viewProdInfoShopCartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_back_layout, "method 'onClick'");
    viewProdBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_info_share_layout, "method 'onClick'");
    viewProdInfoShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_back_iv, "method 'onClick'");
    viewGoodsBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_back_sum_layout, "method 'onClick'");
    viewGoodsBackSumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_info_top_share_iv, "method 'onClick'");
    viewProdInfoTopShareIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_tab1_layout, "method 'onClick'");
    viewProdTab1Layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prod_tab2_layout, "method 'onClick'");
    viewProdTab2Layout = view;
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
    ProductDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mProdInfoShopCartNumTv = null;
    target.prodNoGoodLayout = null;
    target.prodNoGoodTv = null;
    target.mProdInfoAddShopCartTv = null;
    target.mProdInfoShopCart = null;
    target.prodStatusBarview = null;
    target.prodInfoAddShopCartLayout = null;
    target.prodInfoGoToBuyTv = null;
    target.prod_detail_buy_layout = null;
    target.prod_info_go_to_buy_layout = null;
    target.rl_pre_sale_btn = null;
    target.tv_buy_Button_Str = null;
    target.tv_price_text = null;
    target.tv_buy_Button_Str_center = null;
    target.tv_buy_Button_Str_right = null;
    target.tv_time_text = null;
    target.tv_explain_text = null;

    // Each listener is removed before its reference is dropped, so none of these views can call
    // back into the activity once it has been released.
    viewProdInfoAddShopCartTv.setOnClickListener(null);
    viewProdInfoAddShopCartTv = null;
    viewProdInfoGoToBuyTv.setOnClickListener(null);
    viewProdInfoGoToBuyTv = null;
    viewProdConcatCustomerTv.setOnClickListener(null);
    viewProdConcatCustomerTv = null;
    viewProdInfoShopCartLayout.setOnClickListener(null);
    viewProdInfoShopCartLayout = null;
    viewProdBackLayout.setOnClickListener(null);
    viewProdBackLayout = null;
    viewProdInfoShareLayout.setOnClickListener(null);
    viewProdInfoShareLayout = null;
    viewGoodsBackIv.setOnClickListener(null);
    viewGoodsBackIv = null;
    viewGoodsBackSumLayout.setOnClickListener(null);
    viewGoodsBackSumLayout = null;
    viewProdInfoTopShareIv.setOnClickListener(null);
    viewProdInfoTopShareIv = null;
    viewProdTab1Layout.setOnClickListener(null);
    viewProdTab1Layout = null;
    viewProdTab2Layout.setOnClickListener(null);
    viewProdTab2Layout = null;
  }
}
