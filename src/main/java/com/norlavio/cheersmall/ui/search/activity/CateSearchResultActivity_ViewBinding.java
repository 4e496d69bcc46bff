/*
 * Binds CateSearchResultActivity's views to its fields by id and sends clicks on the back and
 * category buttons to the activity's onClick. Construction looks up each view under a root view,
 * which is the activity's window decor view by default. unbind clears the fields and detaches the
 * two click listeners, and a second call throws.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout2;

public class CateSearchResultActivity_ViewBinding implements Unbinder {
  private CateSearchResultActivity target;

  private View ivBackView;

  private View ivSearchStyleView;

  @UiThread
  public CateSearchResultActivity_ViewBinding(CateSearchResultActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateSearchResultActivity_ViewBinding(final CateSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that both fill a field and take a click are looked up once, cast to the field's type,
    // and kept in a member so that unbind can remove their listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession and passes the rest
    // to the activity's onClick with the clicked view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_style, "field 'mIvSearchStyle' and method 'onClick'");
    target.mIvSearchStyle = Utils.castView(view, R.id.iv_search_style, "field 'mIvSearchStyle'", ImageView.class);
    ivSearchStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each remaining field is a required view of the stated type; a missing id or a wrong type
    // makes findRequiredViewAsType throw with the field named in its message.
    target.mIdTbLayout = Utils.findRequiredViewAsType(source, R.id.id_tb_layout, "field 'mIdTbLayout'", SlidingTabLayout2.class);
    target.mTodayNewTv = Utils.findRequiredViewAsType(source, R.id.today_new_tv, "field 'mTodayNewTv'", TextView.class);
    target.mTodayNewLayout = Utils.findRequiredViewAsType(source, R.id.today_new_layout, "field 'mTodayNewLayout'", RelativeLayout.class);
    target.mTvConditionDefault = Utils.findRequiredViewAsType(source, R.id.tv_condition_default, "field 'mTvConditionDefault'", TextView.class);
    target.mTvConditionSales = Utils.findRequiredViewAsType(source, R.id.tv_condition_sales, "field 'mTvConditionSales'", TextView.class);
    target.mTvConditionPrice = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'mTvConditionPrice'", TextView.class);
    target.mIvConditionPrice = Utils.findRequiredViewAsType(source, R.id.iv_condition_price, "field 'mIvConditionPrice'", ImageView.class);
    target.mLlConditionPrice = Utils.findRequiredViewAsType(source, R.id.ll_condition_price, "field 'mLlConditionPrice'", LinearLayout.class);
    target.mLlCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'mLlCondition'", LinearLayout.class);
    target.mRvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'mRvProductList'", RecyclerView.class);
    target.mTvTipNoData = Utils.findRequiredViewAsType(source, R.id.tv_tip_no_data, "field 'mTvTipNoData'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind hits the check
    // above and throws instead of clearing twice.
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mIvSearchStyle = null;
    target.mIdTbLayout = null;
    target.mTodayNewTv = null;
    target.mTodayNewLayout = null;
    target.mTvConditionDefault = null;
    target.mTvConditionSales = null;
    target.mTvConditionPrice = null;
    target.mIvConditionPrice = null;
    target.mLlConditionPrice = null;
    target.mLlCondition = null;
    target.mRvProductList = null;
    target.mTvTipNoData = null;
    target.viewPager = null;

    // The listeners are removed from the stored views so that they no longer hold the activity,
    // and then the references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchStyleView.setOnClickListener(null);
    ivSearchStyleView = null;
  }
}
