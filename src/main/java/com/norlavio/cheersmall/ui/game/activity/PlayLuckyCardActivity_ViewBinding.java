/*
 * Binds the views of a PlayLuckyCardActivity layout to the activity's fields, sends taps on nine
 * views to the activity's single onClick method, and undoes all of it in unbind. The constructor
 * looks up every id under the given root and stores each view on the target. For clickable views
 * it also keeps its own reference so the listener can be removed later. The target reference is
 * the state shared by the constructor and unbind. Unbind may run only once; after it, the target's
 * view fields are null and the clickable views have no listener.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * Butter Knife Unbinder: whoever holds this object calls unbind to drop the view references it
 * placed on the target.
 */
public class PlayLuckyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private PlayLuckyCardActivity target;

  /**
   * Each of these nine fields holds a view that got a click listener, so unbind can detach it;
   * views bound only to target fields need no entry here.
   */
  private View sumPointTextView;

  private View playLuckyCardImgView;

  private View playLuckyCardSubTextView;

  private View rechargeAnimImgView;

  private View liveCommentMenuImgView;

  private View livePlayIntroImgView;

  private View liveShareImgView;

  private View liveCloseImgView;

  private View livePlayStoreImgView;

  @UiThread
  public PlayLuckyCardActivity_ViewBinding(PlayLuckyCardActivity target) {
    // Uses the window's decor view as the search root, so every required id is looked up anywhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the Butter Knife lookup throw, with the quoted field
   * or method description in the message, so the layout must contain all of these ids before
   * binding.
   */
  @UiThread
  public PlayLuckyCardActivity_ViewBinding(final PlayLuckyCardActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view below: the view is found once, optionally
    // cast onto a target field, kept in a binding field, then given a listener.
    View view;
    // Plain field bindings: each id must exist under source and be of the named class, e.g.
    // live_root_sum_view must be a RelativeLayout, otherwise construction fails before any
    // listener is set.
    target.sumLayout = Utils.findRequiredViewAsType(source, R.id.live_root_sum_view, "field 'sumLayout'", RelativeLayout.class);
    target.showResultCardLayout = Utils.findRequiredViewAsType(source, R.id.show_result_card_layout, "field 'showResultCardLayout'", LinearLayout.class);
    target.selectCardImg = Utils.findRequiredViewAsType(source, R.id.select_card_img, "field 'selectCardImg'", ImageView.class);
    target.selectCardImg1 = Utils.findRequiredViewAsType(source, R.id.select_card_img1, "field 'selectCardImg1'", ImageView.class);
    target.selectCardImg2 = Utils.findRequiredViewAsType(source, R.id.select_card_img2, "field 'selectCardImg2'", ImageView.class);
    target.selectCardLayout = Utils.findRequiredViewAsType(source, R.id.select_card_layout, "field 'selectCardLayout'", RelativeLayout.class);
    target.selectCardLayout1 = Utils.findRequiredViewAsType(source, R.id.select_card_layout1, "field 'selectCardLayout1'", RelativeLayout.class);
    target.selectCardLayout2 = Utils.findRequiredViewAsType(source, R.id.select_card_layout2, "field 'selectCardLayout2'", RelativeLayout.class);
    target.cardCouponDiscountText1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_discount_text1, "field 'cardCouponDiscountText1'", TextView.class);
    target.cardCouponDesText1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_text1, "field 'cardCouponDesText1'", TextView.class);
    target.cardCouponLayout1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_layout1, "field 'cardCouponLayout1'", LinearLayout.class);
    target.cardCouponDiscountText2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_discount_text2, "field 'cardCouponDiscountText2'", TextView.class);
    target.cardCouponDesText2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_text2, "field 'cardCouponDesText2'", TextView.class);
    target.cardCouponLayout2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_layout2, "field 'cardCouponLayout2'", LinearLayout.class);
    target.cardCouponDiscountText3 = Utils.findRequiredViewAsType(source, R.id.card_coupon_discount_text3, "field 'cardCouponDiscountText3'", TextView.class);
    target.cardCouponDesText3 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_text3, "field 'cardCouponDesText3'", TextView.class);
    target.cardCouponLayout3 = Utils.findRequiredViewAsType(source, R.id.card_coupon_layout3, "field 'cardCouponLayout3'", LinearLayout.class);
    target.cardCouponDiscountText4 = Utils.findRequiredViewAsType(source, R.id.card_coupon_discount_text4, "field 'cardCouponDiscountText4'", TextView.class);
    target.cardCouponDesText4 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_text4, "field 'cardCouponDesText4'", TextView.class);
    target.cardCouponLayout4 = Utils.findRequiredViewAsType(source, R.id.card_coupon_layout4, "field 'cardCouponLayout4'", LinearLayout.class);
    target.cardCouponDiscountText5 = Utils.findRequiredViewAsType(source, R.id.card_coupon_discount_text5, "field 'cardCouponDiscountText5'", TextView.class);
    target.cardCouponDesText5 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_text5, "field 'cardCouponDesText5'", TextView.class);
    target.cardCouponLayout5 = Utils.findRequiredViewAsType(source, R.id.card_coupon_layout5, "field 'cardCouponLayout5'", LinearLayout.class);
    target.cardCouponDiscountText6 = Utils.findRequiredViewAsType(source, R.id.card_coupon_discount_text6, "field 'cardCouponDiscountText6'", TextView.class);
    target.cardCouponDesText6 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_text6, "field 'cardCouponDesText6'", TextView.class);
    target.cardCouponLayout6 = Utils.findRequiredViewAsType(source, R.id.card_coupon_layout6, "field 'cardCouponLayout6'", LinearLayout.class);
    target.cardCouponHintTv = Utils.findRequiredViewAsType(source, R.id.card_coupon_hint_tv, "field 'cardCouponHintTv'", TextView.class);
    target.playLuckyCouponInfoSumLayout = Utils.findRequiredViewAsType(source, R.id.play_lucky_coupon_info_sum_layout, "field 'playLuckyCouponInfoSumLayout'", RelativeLayout.class);
    // Found untyped first because the same view serves both a field and the click method; castView
    // then checks the type for the field, and the description names both uses so an error for a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.play_lucky_card_sum_point_text, "field 'sumPointText' and method 'onClick'");
    target.sumPointText = Utils.castView(view, R.id.play_lucky_card_sum_point_text, "field 'sumPointText'", TextView.class);
    sumPointTextView = view;
    // The debouncing listener drops a repeated tap that comes before the previous one has been
    // handled, then forwards to doClick; the anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, so the activity has to tell the source apart
        // by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_lucky_card_start_img, "field 'playLuckyCardImg' and method 'onClick'");
    target.playLuckyCardImg = Utils.castView(view, R.id.play_lucky_card_start_img, "field 'playLuckyCardImg'", ImageView.class);
    playLuckyCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_lucky_card_sub_text, "field 'playLuckyCardSubText' and method 'onClick'");
    target.playLuckyCardSubText = Utils.castView(view, R.id.play_lucky_card_sub_text, "field 'playLuckyCardSubText'", TextView.class);
    playLuckyCardSubTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_anim_img, "field 'rechargeAnimImg' and method 'onClick'");
    // Cast to Button, so recharge_anim_img must be a Button or a subclass in the layout, otherwise
    // castView throws.
    target.rechargeAnimImg = Utils.castView(view, R.id.recharge_anim_img, "field 'rechargeAnimImg'", Button.class);
    rechargeAnimImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for clicks only: the target gets no field for them, and
    // only the binding keeps them so the listener can be cleared.
    view = Utils.findRequiredView(source, R.id.live_comment_menu_img, "method 'onClick'");
    liveCommentMenuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_play_intro_img, "method 'onClick'");
    livePlayIntroImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_img, "method 'onClick'");
    liveShareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_close_img, "method 'onClick'");
    liveCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_play_store_img, "method 'onClick'");
    livePlayStoreImgView = view;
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
    // Copied locally so the check and the field clearing use one value while this.target is reset.
    PlayLuckyCardActivity target = this.target;
    // A second call finds target null and throws, so unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so this binding no longer references the activity and any later unbind hits the
    // check above.
    this.target = null;

    // Only the thirty-two views that were stored on target fields are cleared here; the five
    // click-only views never had a field.
    target.sumLayout = null;
    target.showResultCardLayout = null;
    target.selectCardImg = null;
    target.selectCardImg1 = null;
    target.selectCardImg2 = null;
    target.selectCardLayout = null;
    target.selectCardLayout1 = null;
    target.selectCardLayout2 = null;
    target.cardCouponDiscountText1 = null;
    target.cardCouponDesText1 = null;
    target.cardCouponLayout1 = null;
    target.cardCouponDiscountText2 = null;
    target.cardCouponDesText2 = null;
    target.cardCouponLayout2 = null;
    target.cardCouponDiscountText3 = null;
    target.cardCouponDesText3 = null;
    target.cardCouponLayout3 = null;
    target.cardCouponDiscountText4 = null;
    target.cardCouponDesText4 = null;
    target.cardCouponLayout4 = null;
    target.cardCouponDiscountText5 = null;
    target.cardCouponDesText5 = null;
    target.cardCouponLayout5 = null;
    target.cardCouponDiscountText6 = null;
    target.cardCouponDesText6 = null;
    target.cardCouponLayout6 = null;
    target.cardCouponHintTv = null;
    target.playLuckyCouponInfoSumLayout = null;
    target.sumPointText = null;
    target.playLuckyCardImg = null;
    target.playLuckyCardSubText = null;
    target.rechargeAnimImg = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer keep it reachable; the binding's own reference is cleared after that.
    sumPointTextView.setOnClickListener(null);
    sumPointTextView = null;
    playLuckyCardImgView.setOnClickListener(null);
    playLuckyCardImgView = null;
    playLuckyCardSubTextView.setOnClickListener(null);
    playLuckyCardSubTextView = null;
    rechargeAnimImgView.setOnClickListener(null);
    rechargeAnimImgView = null;
    liveCommentMenuImgView.setOnClickListener(null);
    liveCommentMenuImgView = null;
    livePlayIntroImgView.setOnClickListener(null);
    livePlayIntroImgView = null;
    liveShareImgView.setOnClickListener(null);
    liveShareImgView = null;
    liveCloseImgView.setOnClickListener(null);
    liveCloseImgView = null;
    livePlayStoreImgView.setOnClickListener(null);
    livePlayStoreImgView = null;
  }
}
