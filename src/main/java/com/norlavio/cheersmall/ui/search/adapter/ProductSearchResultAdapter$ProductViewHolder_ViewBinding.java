/*
 * Binds the ten view fields of a product search row holder to the views with matching IDs under a
 * given root, and clears them again. The constructor runs once per holder and fills every field in
 * one pass. unbind nulls the same fields and drops the holder reference, so each binding can be
 * cleared only once.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ProductSearchResultAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written here. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ProductSearchResultAdapter.ProductViewHolder target;

  @UiThread
  public ProductSearchResultAdapter$ProductViewHolder_ViewBinding(
      ProductSearchResultAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing under source or the view is not of the given class,
    // and the quoted field name goes into that error message. A layout that drops any of these IDs
    // therefore fails when the holder is created, not later during binding.
    target.mProdSearchPicImg = Utils.findRequiredViewAsType(source, R.id.prod_search_pic_img, "field 'mProdSearchPicImg'", ImageView.class);
    target.mProdSearchNameTv = Utils.findRequiredViewAsType(source, R.id.prod_search_name_tv, "field 'mProdSearchNameTv'", TextView.class);
    target.mProdSearchSubNameTv = Utils.findRequiredViewAsType(source, R.id.prod_search_sub_name_tv, "field 'mProdSearchSubNameTv'", TextView.class);
    target.mProdSearchPriceTv = Utils.findRequiredViewAsType(source, R.id.prod_search_price_tv, "field 'mProdSearchPriceTv'", TextView.class);
    target.mProdSearchOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.prod_search_origin_price_tv, "field 'mProdSearchOriginPriceTv'", TextView.class);
    target.mProdSearchLabel1Tv = Utils.findRequiredViewAsType(source, R.id.prod_search_label1_tv, "field 'mProdSearchLabel1Tv'", TextView.class);
    target.mProdSearchLabel2Tv = Utils.findRequiredViewAsType(source, R.id.prod_search_label2_tv, "field 'mProdSearchLabel2Tv'", TextView.class);
    target.mProdSearchLabel3Tv = Utils.findRequiredViewAsType(source, R.id.prod_search_label3_tv, "field 'mProdSearchLabel3Tv'", TextView.class);
    target.mProdSearchStoreTv = Utils.findRequiredViewAsType(source, R.id.prod_search_store_tv, "field 'mProdSearchStoreTv'", TextView.class);
    target.mProdSearchShopCartImg = Utils.findRequiredViewAsType(source, R.id.prod_search_shop_cart_img, "field 'mProdSearchShopCartImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchResultAdapter.ProductViewHolder target = this.target;
    // A second call finds the reference already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProdSearchPicImg = null;
    target.mProdSearchNameTv = null;
    target.mProdSearchSubNameTv = null;
    target.mProdSearchPriceTv = null;
    target.mProdSearchOriginPriceTv = null;
    target.mProdSearchLabel1Tv = null;
    target.mProdSearchLabel2Tv = null;
    target.mProdSearchLabel3Tv = null;
    target.mProdSearchStoreTv = null;
    target.mProdSearchShopCartImg = null;
  }
}
