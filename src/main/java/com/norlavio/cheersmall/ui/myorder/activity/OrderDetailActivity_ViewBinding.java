/*
 * Connects OrderDetailActivity's view fields and its single onClick(View) handler to views in an
 * inflated layout, and later undoes that connection. The constructor looks up each id under the
 * source view, casts it to the field's widget type and stores it on the activity. Clickable views
 * also get a debouncing listener that forwards to target.onClick and are remembered in this
 * object's own fields. unbind is then called once to null the activity's fields and detach every
 * listener, so the views stop referencing the activity. A lookup that finds no view, or a view of
 * the wrong type, throws instead of leaving a field null.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set first in the constructor and nulled by unbind, which uses
   * that null to detect a second unbind call.
   */
  private OrderDetailActivity target;

  /**
   * Each of the seventeen *ClickedView fields keeps a view that was given a click listener,
   * because unbind must reach the same view to detach it. For title_back_img and
   * coupon_back_layout these fields are the only reference, since the activity has no field for
   * those views.
   */
  private View orderDetailInTransitTvClickedView;

  private View orderDetailInTransitDateTvClickedView;

  private View orderDetailInTransitClickArrowClickedView;

  private View orderDetailInTransitInfoLayoutClickedView;

  private View orderDetailSiginTvClickedView;

  private View orderDetailSiginDateTvClickedView;

  private View orderDetailSiginClickArrowClickedView;

  private View orderDetailSignInfoLayoutClickedView;

  private View orderDetailApplyTvClickedView;

  private View orderDetailApplyDateTvClickedView;

  private View orderDetailApplyClickArrowClickedView;

  private View orderDetailApplyInfoLayoutClickedView;

  private View orderCancelOrderTvClickedView;

  private View orderPayBtnTvClickedView;

  private View orderDeleteOrderTvClickedView;

  private View titleBackImgClickedView;

  private View couponBackLayoutClickedView;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener, so the very same instance
    // is cast into the field, remembered for unbind and given the listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // description is used only in the exception message when the view is missing or has another
    // type.
    target.orderStatuTv = Utils.findRequiredViewAsType(source, R.id.order_statu_tv, "field 'orderStatuTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.orderPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_time_tv, "field 'orderPayTimeTv'", TextView.class);
    target.orderFinishTimeTv = Utils.findRequiredViewAsType(source, R.id.order_finish_time_tv, "field 'orderFinishTimeTv'", TextView.class);
    target.orderPayTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_time_layout, "field 'orderPayTimeLayout'", LinearLayout.class);
    target.orderStatuIcon = Utils.findRequiredViewAsType(source, R.id.order_statu_icon, "field 'orderStatuIcon'", ImageView.class);
    target.orderDetailStatusInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_status_info_layout, "field 'orderDetailStatusInfoLayout'", RelativeLayout.class);
    target.orderFinishLayout = Utils.findRequiredViewAsType(source, R.id.order_finish_time_layout, "field 'orderFinishLayout'", LinearLayout.class);
    // Clickable views are first found untyped and then cast separately; the description names both
    // the field and the method so a failure message points at both uses of the id.
    view = Utils.findRequiredView(source, R.id.order_detail_in_transit_tv, "field 'orderDetailInTransitTv' and method 'onClick'");
    target.orderDetailInTransitTv = Utils.castView(view, R.id.order_detail_in_transit_tv, "field 'orderDetailInTransitTv'", TextView.class);
    orderDetailInTransitTvClickedView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // the main thread has run again after an accepted click, so a fast double tap reaches onClick
    // once; doClick is where the accepted click lands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one handler and passes itself, so the activity
        // tells them apart only by the view's id.
        target.onClick(p0);
      }
    });
    // Each piece of the in-transit row (label, date, arrow and enclosing layout) gets its own
    // listener; onClick receives whichever one was tapped, so the activity must handle all four
    // ids for the row to behave as one target.
    view = Utils.findRequiredView(source, R.id.order_detail_in_transit_date_tv, "field 'orderDetailInTransitDateTv' and method 'onClick'");
    target.orderDetailInTransitDateTv = Utils.castView(view, R.id.order_detail_in_transit_date_tv, "field 'orderDetailInTransitDateTv'", TextView.class);
    orderDetailInTransitDateTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_in_transit_click_arrow, "field 'orderDetailInTransitClickArrow' and method 'onClick'");
    target.orderDetailInTransitClickArrow = Utils.castView(view, R.id.order_detail_in_transit_click_arrow, "field 'orderDetailInTransitClickArrow'", ImageView.class);
    orderDetailInTransitClickArrowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_in_transit_info_layout, "field 'orderDetailInTransitInfoLayout' and method 'onClick'");
    target.orderDetailInTransitInfoLayout = Utils.castView(view, R.id.order_detail_in_transit_info_layout, "field 'orderDetailInTransitInfoLayout'", LinearLayout.class);
    orderDetailInTransitInfoLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sigin label, date and arrow and the sign info layout repeat the same four-view pattern,
    // each with its own listener and stored view.
    view = Utils.findRequiredView(source, R.id.order_detail_sigin_tv, "field 'orderDetailSiginTv' and method 'onClick'");
    target.orderDetailSiginTv = Utils.castView(view, R.id.order_detail_sigin_tv, "field 'orderDetailSiginTv'", TextView.class);
    orderDetailSiginTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_sigin_date_tv, "field 'orderDetailSiginDateTv' and method 'onClick'");
    target.orderDetailSiginDateTv = Utils.castView(view, R.id.order_detail_sigin_date_tv, "field 'orderDetailSiginDateTv'", TextView.class);
    orderDetailSiginDateTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_sigin_click_arrow, "field 'orderDetailSiginClickArrow' and method 'onClick'");
    target.orderDetailSiginClickArrow = Utils.castView(view, R.id.order_detail_sigin_click_arrow, "field 'orderDetailSiginClickArrow'", ImageView.class);
    orderDetailSiginClickArrowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_sign_info_layout, "field 'orderDetailSignInfoLayout' and method 'onClick'");
    target.orderDetailSignInfoLayout = Utils.castView(view, R.id.order_detail_sign_info_layout, "field 'orderDetailSignInfoLayout'", LinearLayout.class);
    orderDetailSignInfoLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply row follows the same four-view pattern, again all routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.order_detail_apply_tv, "field 'orderDetailApplyTv' and method 'onClick'");
    target.orderDetailApplyTv = Utils.castView(view, R.id.order_detail_apply_tv, "field 'orderDetailApplyTv'", TextView.class);
    orderDetailApplyTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_apply_date_tv, "field 'orderDetailApplyDateTv' and method 'onClick'");
    target.orderDetailApplyDateTv = Utils.castView(view, R.id.order_detail_apply_date_tv, "field 'orderDetailApplyDateTv'", TextView.class);
    orderDetailApplyDateTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_apply_click_arrow, "field 'orderDetailApplyClickArrow' and method 'onClick'");
    target.orderDetailApplyClickArrow = Utils.castView(view, R.id.order_detail_apply_click_arrow, "field 'orderDetailApplyClickArrow'", ImageView.class);
    orderDetailApplyClickArrowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_apply_info_layout, "field 'orderDetailApplyInfoLayout' and method 'onClick'");
    target.orderDetailApplyInfoLayout = Utils.castView(view, R.id.order_detail_apply_info_layout, "field 'orderDetailApplyInfoLayout'", LinearLayout.class);
    orderDetailApplyInfoLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with plain findRequiredView, so no cast is made and any widget type is accepted for
    // this id.
    target.orderDetailLineView = Utils.findRequiredView(source, R.id.order_detail_line_view, "field 'orderDetailLineView'");
    target.orderUserNameTv = Utils.findRequiredViewAsType(source, R.id.order_user_name_tv, "field 'orderUserNameTv'", TextView.class);
    target.orderTelNumTv = Utils.findRequiredViewAsType(source, R.id.order_tel_num_tv, "field 'orderTelNumTv'", TextView.class);
    target.getExpressAddressTv = Utils.findRequiredViewAsType(source, R.id.get_express_address_tv, "field 'getExpressAddressTv'", TextView.class);
    target.addressInfoLayout = Utils.findRequiredViewAsType(source, R.id.address_info_layout, "field 'addressInfoLayout'", RelativeLayout.class);
    target.orderSumPriceTv = Utils.findRequiredViewAsType(source, R.id.order_sum_price_tv, "field 'orderSumPriceTv'", TextView.class);
    target.orderSumInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_sum_info_layout, "field 'orderSumInfoLayout'", RelativeLayout.class);
    target.orderDeliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.order_delivery_fee_tv, "field 'orderDeliveryFeeTv'", TextView.class);
    target.orderDetailDeliveryFeeLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_delivery_fee_layout, "field 'orderDetailDeliveryFeeLayout'", RelativeLayout.class);
    target.orderCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.order_coupon_price_tv, "field 'orderCouponPriceTv'", TextView.class);
    target.orderCouponInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_coupon_info_layout, "field 'orderCouponInfoLayout'", RelativeLayout.class);
    target.orderPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_pay_money_tv, "field 'orderPayMoneyTv'", TextView.class);
    target.orderPayLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'orderPayLayout'", RelativeLayout.class);
    target.orderDetailPriceInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_price_info_layout, "field 'orderDetailPriceInfoLayout'", LinearLayout.class);
    target.orderDetailStageInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_stage_info_layout, "field 'orderDetailStageInfoLayout'", LinearLayout.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.orderIdLayout = Utils.findRequiredViewAsType(source, R.id.order_id_layout, "field 'orderIdLayout'", LinearLayout.class);
    target.orderCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'", TextView.class);
    target.orderCreateTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_create_time_layout, "field 'orderCreateTimeLayout'", LinearLayout.class);
    target.orderDetailPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time_tv, "field 'orderDetailPayTimeTv'", TextView.class);
    target.orderDetailPayTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time_layout, "field 'orderDetailPayTimeLayout'", LinearLayout.class);
    target.orderSendTimeTv = Utils.findRequiredViewAsType(source, R.id.order_send_time_tv, "field 'orderSendTimeTv'", TextView.class);
    target.orderSendTimeLayout = Utils.findRequiredViewAsType(source, R.id.order_send_time_layout, "field 'orderSendTimeLayout'", LinearLayout.class);
    target.orderDetailInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_info_layout, "field 'orderDetailInfoLayout'", LinearLayout.class);
    // Cancel, pay and delete each get a field and a listener; all three land in the same onClick
    // as the status rows above.
    view = Utils.findRequiredView(source, R.id.order_cancel_order_tv, "field 'orderCancelOrderTv' and method 'onClick'");
    target.orderCancelOrderTv = Utils.castView(view, R.id.order_cancel_order_tv, "field 'orderCancelOrderTv'", TextView.class);
    orderCancelOrderTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay_btn_tv, "field 'orderPayBtnTv' and method 'onClick'");
    target.orderPayBtnTv = Utils.castView(view, R.id.order_pay_btn_tv, "field 'orderPayBtnTv'", TextView.class);
    orderPayBtnTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_delete_order_tv, "field 'orderDeleteOrderTv' and method 'onClick'");
    target.orderDeleteOrderTv = Utils.castView(view, R.id.order_delete_order_tv, "field 'orderDeleteOrderTv'", TextView.class);
    orderDeleteOrderTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_bottom_layout, "field 'orderDetailBottomLayout'", RelativeLayout.class);
    // The field name differs from the id here: recyclerView is the view with id
    // order_prod_info_rv, and inTransitIv below is order_detail_in_transit_iv.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_prod_info_rv, "field 'recyclerView'", RecyclerView.class);
    // Five name slots and four price slots are bound one by one, so the layout must contain every
    // one of these ids or binding throws.
    target.orderItemName1 = Utils.findRequiredViewAsType(source, R.id.item_name1, "field 'orderItemName1'", TextView.class);
    target.orderItemName2 = Utils.findRequiredViewAsType(source, R.id.item_name2, "field 'orderItemName2'", TextView.class);
    target.orderItemName3 = Utils.findRequiredViewAsType(source, R.id.item_name3, "field 'orderItemName3'", TextView.class);
    target.orderItemName4 = Utils.findRequiredViewAsType(source, R.id.item_name4, "field 'orderItemName4'", TextView.class);
    target.orderItemName5 = Utils.findRequiredViewAsType(source, R.id.item_name5, "field 'orderItemName5'", TextView.class);
    target.orderPriceItem1 = Utils.findRequiredViewAsType(source, R.id.order_price_item1, "field 'orderPriceItem1'", TextView.class);
    target.orderPriceItem2 = Utils.findRequiredViewAsType(source, R.id.order_price_item2, "field 'orderPriceItem2'", TextView.class);
    target.orderPriceItem3 = Utils.findRequiredViewAsType(source, R.id.order_price_item3, "field 'orderPriceItem3'", TextView.class);
    target.orderPriceItem4 = Utils.findRequiredViewAsType(source, R.id.order_price_item4, "field 'orderPriceItem4'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.inTransitIv = Utils.findRequiredViewAsType(source, R.id.order_detail_in_transit_iv, "field 'inTransitIv'", ImageView.class);
    // Only a listener is attached here; with no activity field for this view, the description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    titleBackImgClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // coupon_back_layout likewise gets just a listener; onClick sees it under its own id, separate
    // from title_back_img.
    view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onClick'");
    couponBackLayoutClickedView = view;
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
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must track whether they have
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the resets so any later unbind fails fast
    // through the check above.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // object outlives it; activity code that reads these fields after unbind sees null.
    target.orderStatuTv = null;
    target.orderPriceTv = null;
    target.orderPayTimeTv = null;
    target.orderFinishTimeTv = null;
    target.orderPayTimeLayout = null;
    target.orderStatuIcon = null;
    target.orderDetailStatusInfoLayout = null;
    target.orderFinishLayout = null;
    target.orderDetailInTransitTv = null;
    target.orderDetailInTransitDateTv = null;
    target.orderDetailInTransitClickArrow = null;
    target.orderDetailInTransitInfoLayout = null;
    target.orderDetailSiginTv = null;
    target.orderDetailSiginDateTv = null;
    target.orderDetailSiginClickArrow = null;
    target.orderDetailSignInfoLayout = null;
    target.orderDetailApplyTv = null;
    target.orderDetailApplyDateTv = null;
    target.orderDetailApplyClickArrow = null;
    target.orderDetailApplyInfoLayout = null;
    target.orderDetailLineView = null;
    target.orderUserNameTv = null;
    target.orderTelNumTv = null;
    target.getExpressAddressTv = null;
    target.addressInfoLayout = null;
    target.orderSumPriceTv = null;
    target.orderSumInfoLayout = null;
    target.orderDeliveryFeeTv = null;
    target.orderDetailDeliveryFeeLayout = null;
    target.orderCouponPriceTv = null;
    target.orderCouponInfoLayout = null;
    target.orderPayMoneyTv = null;
    target.orderPayLayout = null;
    target.orderDetailPriceInfoLayout = null;
    target.orderDetailStageInfoLayout = null;
    target.orderIdText = null;
    target.orderIdLayout = null;
    target.orderCreateTimeTv = null;
    target.orderCreateTimeLayout = null;
    target.orderDetailPayTimeTv = null;
    target.orderDetailPayTimeLayout = null;
    target.orderSendTimeTv = null;
    target.orderSendTimeLayout = null;
    target.orderDetailInfoLayout = null;
    target.orderCancelOrderTv = null;
    target.orderPayBtnTv = null;
    target.orderDeleteOrderTv = null;
    target.orderDetailBottomLayout = null;
    target.recyclerView = null;
    target.orderItemName1 = null;
    target.orderItemName2 = null;
    target.orderItemName3 = null;
    target.orderItemName4 = null;
    target.orderItemName5 = null;
    target.orderPriceItem1 = null;
    target.orderPriceItem2 = null;
    target.orderPriceItem3 = null;
    target.orderPriceItem4 = null;
    target.buttonLayout = null;
    target.inTransitIv = null;

    // Removing each listener drops its captured reference to the activity from the view, and the
    // stored view is then released from this object.
    orderDetailInTransitTvClickedView.setOnClickListener(null);
    orderDetailInTransitTvClickedView = null;
    orderDetailInTransitDateTvClickedView.setOnClickListener(null);
    orderDetailInTransitDateTvClickedView = null;
    orderDetailInTransitClickArrowClickedView.setOnClickListener(null);
    orderDetailInTransitClickArrowClickedView = null;
    orderDetailInTransitInfoLayoutClickedView.setOnClickListener(null);
    orderDetailInTransitInfoLayoutClickedView = null;
    orderDetailSiginTvClickedView.setOnClickListener(null);
    orderDetailSiginTvClickedView = null;
    orderDetailSiginDateTvClickedView.setOnClickListener(null);
    orderDetailSiginDateTvClickedView = null;
    orderDetailSiginClickArrowClickedView.setOnClickListener(null);
    orderDetailSiginClickArrowClickedView = null;
    orderDetailSignInfoLayoutClickedView.setOnClickListener(null);
    orderDetailSignInfoLayoutClickedView = null;
    orderDetailApplyTvClickedView.setOnClickListener(null);
    orderDetailApplyTvClickedView = null;
    orderDetailApplyDateTvClickedView.setOnClickListener(null);
    orderDetailApplyDateTvClickedView = null;
    orderDetailApplyClickArrowClickedView.setOnClickListener(null);
    orderDetailApplyClickArrowClickedView = null;
    orderDetailApplyInfoLayoutClickedView.setOnClickListener(null);
    orderDetailApplyInfoLayoutClickedView = null;
    orderCancelOrderTvClickedView.setOnClickListener(null);
    orderCancelOrderTvClickedView = null;
    orderPayBtnTvClickedView.setOnClickListener(null);
    orderPayBtnTvClickedView = null;
    orderDeleteOrderTvClickedView.setOnClickListener(null);
    orderDeleteOrderTvClickedView = null;
    // The back image and back layout are reachable only through these stored fields, which is why
    // they are kept even without activity fields.
    titleBackImgClickedView.setOnClickListener(null);
    titleBackImgClickedView = null;
    couponBackLayoutClickedView.setOnClickListener(null);
    couponBackLayoutClickedView = null;
  }
}
