/*
 * Connects a lucky-card result dialog to its layout. The constructor looks up each view by
 * resource ID under a root view and stores it in a field of the dialog. It also gives thirteen of
 * those views a debounced click listener that forwards every click to the dialog's onViewClicked.
 * The same thirteen views are kept in this object's own fields so unbind can later detach their
 * listeners. Construction must happen on the UI thread after the dialog's content is in place, and
 * unbind may run only once; afterwards the dialog's view fields are null and this binding no
 * longer references the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * Implements Unbinder so the owning dialog can keep this object and release every view reference
 * with a single unbind call.
 */
public class PlayLuckyCardResultDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as proof that the bindings
   * were already cleared.
   */
  private PlayLuckyCardResultDialog target;

  /**
   * Each of these holds the same view object that is also stored in a dialog field. They are kept
   * separately because unbind nulls the dialog fields first and still needs the views to remove
   * their click listeners.
   */
  private View cardCouponUseTv1Click;
  private View cardCouponLayout1Click;
  private View cardCouponUseTv2Click;
  private View cardCouponLayout2Click;
  private View cardCouponUseTv3Click;
  private View cardCouponLayout3Click;
  private View cardCouponUseTwoTv1Click;
  private View cardCouponTwoLayout1Click;
  private View cardCouponUseTwoTv2Click;
  private View cardCouponTwoLayout2Click;
  private View cardCouponUseOneTv1Click;
  private View cardCouponOneLayoutClick;
  private View playCardOkTextClick;

  /**
   * Must run on the main thread, since it reads the dialog's window and sets listeners on views.
   */
  @UiThread
  public PlayLuckyCardResultDialog_ViewBinding(PlayLuckyCardResultDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set. Otherwise every required lookup below fails and construction aborts with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayLuckyCardResultDialog_ViewBinding(final PlayLuckyCardResultDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the untyped view from the lookup through the
    // cast, the Click field assignment and the listener registration.
    View view;
    // Plain bindings are found and cast in one step and get no listener, so the dialog only reads
    // and updates these fields.
    target.cardResultSubText = Utils.findRequiredViewAsType(source, R.id.card_result_sub_text, "field 'cardResultSubText'", TextView.class);
    // The result card's pieces repeat three times, with no suffix, then 1, then 2. Each set has an
    // image, two texts, a FrameLayout and a RelativeLayout in the same order.
    target.playCardContentImg = Utils.findRequiredViewAsType(source, R.id.play_card_content_img, "field 'playCardContentImg'", ImageView.class);
    target.playCardTopLeftText = Utils.findRequiredViewAsType(source, R.id.play_card_top_left_text, "field 'playCardTopLeftText'", TextView.class);
    target.playCardBottomRightText = Utils.findRequiredViewAsType(source, R.id.play_card_bottom_right_text, "field 'playCardBottomRightText'", TextView.class);
    target.playCardResultBroderBg = Utils.findRequiredViewAsType(source, R.id.play_card_result_broder_bg, "field 'playCardResultBroderBg'", FrameLayout.class);
    target.playCardResultLayout = Utils.findRequiredViewAsType(source, R.id.play_card_result_layout, "field 'playCardResultLayout'", RelativeLayout.class);
    target.playCardContentImg1 = Utils.findRequiredViewAsType(source, R.id.play_card_content_img1, "field 'playCardContentImg1'", ImageView.class);
    target.playCardTopLeftText1 = Utils.findRequiredViewAsType(source, R.id.play_card_top_left_text1, "field 'playCardTopLeftText1'", TextView.class);
    target.playCardBottomRightText1 = Utils.findRequiredViewAsType(source, R.id.play_card_bottom_right_text1, "field 'playCardBottomRightText1'", TextView.class);
    target.playCardResultBroderBg1 = Utils.findRequiredViewAsType(source, R.id.play_card_result_broder_bg1, "field 'playCardResultBroderBg1'", FrameLayout.class);
    target.playCardResultLayout1 = Utils.findRequiredViewAsType(source, R.id.play_card_result_layout1, "field 'playCardResultLayout1'", RelativeLayout.class);
    target.playCardContentImg2 = Utils.findRequiredViewAsType(source, R.id.play_card_content_img2, "field 'playCardContentImg2'", ImageView.class);
    target.playCardTopLeftText2 = Utils.findRequiredViewAsType(source, R.id.play_card_top_left_text2, "field 'playCardTopLeftText2'", TextView.class);
    target.playCardBottomRightText2 = Utils.findRequiredViewAsType(source, R.id.play_card_bottom_right_text2, "field 'playCardBottomRightText2'", TextView.class);
    target.playCardResultBroderBg2 = Utils.findRequiredViewAsType(source, R.id.play_card_result_broder_bg2, "field 'playCardResultBroderBg2'", FrameLayout.class);
    target.playCardResultLayout2 = Utils.findRequiredViewAsType(source, R.id.play_card_result_layout2, "field 'playCardResultLayout2'", RelativeLayout.class);
    target.cardResultHintTv = Utils.findRequiredViewAsType(source, R.id.card_result_hint_tv, "field 'cardResultHintTv'", TextView.class);
    target.playCardNoCouponLayout = Utils.findRequiredViewAsType(source, R.id.play_card_no_coupon_layout, "field 'playCardNoCouponLayout'", LinearLayout.class);
    target.cardCouponNameTv1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_name_tv1, "field 'cardCouponNameTv1'", TextView.class);
    target.cardCouponDesTv1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_tv1, "field 'cardCouponDesTv1'", TextView.class);
    // Clickable views are looked up untyped first so that one object can be cast into the dialog
    // field, remembered for unbind, and given a listener. Dropping the assignment to the Click
    // field would make unbind call setOnClickListener on null.
    view = Utils.findRequiredView(source, R.id.card_coupon_use_tv1, "field 'cardCouponUseTv1' and method 'onViewClicked'");
    // castView fails with an exception if the view under this ID is not a TextView, rather than
    // leaving a wrongly typed field.
    target.cardCouponUseTv1 = Utils.castView(view, R.id.card_coupon_use_tv1, "field 'cardCouponUseTv1'", TextView.class);
    cardCouponUseTv1Click = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself on a
    // later main-thread pass, so a rapid double tap reaches onViewClicked once. Its enable flag is
    // shared by all such listeners, so a tap on a second view at nearly the same moment is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler with the clicked view, so that view is the
        // only thing telling onViewClicked which of the thirteen was tapped.
        target.onViewClicked(p0);
      }
    });
    // The whole coupon row is clickable as well as its use text. A tap on either lands in
    // onViewClicked, each passing its own view as the argument.
    view = Utils.findRequiredView(source, R.id.card_coupon_layout1, "field 'cardCouponLayout1' and method 'onViewClicked'");
    target.cardCouponLayout1 = Utils.castView(view, R.id.card_coupon_layout1, "field 'cardCouponLayout1'", LinearLayout.class);
    cardCouponLayout1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second slot of the three-slot group is wired like the first: name and description are
    // plain, while the use text and the row are clickable.
    target.cardCouponNameTv2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_name_tv2, "field 'cardCouponNameTv2'", TextView.class);
    target.cardCouponDesTv2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_tv2, "field 'cardCouponDesTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_coupon_use_tv2, "field 'cardCouponUseTv2' and method 'onViewClicked'");
    target.cardCouponUseTv2 = Utils.castView(view, R.id.card_coupon_use_tv2, "field 'cardCouponUseTv2'", TextView.class);
    cardCouponUseTv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupon_layout2, "field 'cardCouponLayout2' and method 'onViewClicked'");
    target.cardCouponLayout2 = Utils.castView(view, R.id.card_coupon_layout2, "field 'cardCouponLayout2'", LinearLayout.class);
    cardCouponLayout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third slot repeats the same four bindings with suffix 3, ending the three-slot group.
    target.cardCouponNameTv3 = Utils.findRequiredViewAsType(source, R.id.card_coupon_name_tv3, "field 'cardCouponNameTv3'", TextView.class);
    target.cardCouponDesTv3 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_tv3, "field 'cardCouponDesTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_coupon_use_tv3, "field 'cardCouponUseTv3' and method 'onViewClicked'");
    target.cardCouponUseTv3 = Utils.castView(view, R.id.card_coupon_use_tv3, "field 'cardCouponUseTv3'", TextView.class);
    cardCouponUseTv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupon_layout3, "field 'cardCouponLayout3' and method 'onViewClicked'");
    target.cardCouponLayout3 = Utils.castView(view, R.id.card_coupon_layout3, "field 'cardCouponLayout3'", LinearLayout.class);
    cardCouponLayout3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container of the three-slot group is bound without a listener, so only the dialog's own
    // code acts on it.
    target.cardCouponThreeLayout = Utils.findRequiredViewAsType(source, R.id.card_coupon_three_layout, "field 'cardCouponThreeLayout'", LinearLayout.class);
    // The next group has two slots, suffixed 1 and 2. Each slot has the same name, description,
    // clickable use text and clickable row as the three-slot group.
    target.cardCouponNameTwoTv1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_name_two_tv1, "field 'cardCouponNameTwoTv1'", TextView.class);
    target.cardCouponDesTwoTv1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_two_tv1, "field 'cardCouponDesTwoTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_coupon_use_two_tv1, "field 'cardCouponUseTwoTv1' and method 'onViewClicked'");
    target.cardCouponUseTwoTv1 = Utils.castView(view, R.id.card_coupon_use_two_tv1, "field 'cardCouponUseTwoTv1'", TextView.class);
    cardCouponUseTwoTv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupon_two_layout1, "field 'cardCouponTwoLayout1' and method 'onViewClicked'");
    target.cardCouponTwoLayout1 = Utils.castView(view, R.id.card_coupon_two_layout1, "field 'cardCouponTwoLayout1'", LinearLayout.class);
    cardCouponTwoLayout1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardCouponNameTwoTv2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_name_two_tv2, "field 'cardCouponNameTwoTv2'", TextView.class);
    target.cardCouponDesTwoTv2 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_two_tv2, "field 'cardCouponDesTwoTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_coupon_use_two_tv2, "field 'cardCouponUseTwoTv2' and method 'onViewClicked'");
    target.cardCouponUseTwoTv2 = Utils.castView(view, R.id.card_coupon_use_two_tv2, "field 'cardCouponUseTwoTv2'", TextView.class);
    cardCouponUseTwoTv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupon_two_layout2, "field 'cardCouponTwoLayout2' and method 'onViewClicked'");
    target.cardCouponTwoLayout2 = Utils.castView(view, R.id.card_coupon_two_layout2, "field 'cardCouponTwoLayout2'", LinearLayout.class);
    cardCouponTwoLayout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container of the two-slot group comes next, followed by a group with a single slot laid
    // out the same way.
    target.cardCouponTwoLayout = Utils.findRequiredViewAsType(source, R.id.card_coupon_two_layout, "field 'cardCouponTwoLayout'", LinearLayout.class);
    target.cardCouponNameOneTv1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_name_one_tv1, "field 'cardCouponNameOneTv1'", TextView.class);
    target.cardCouponDesOneTv1 = Utils.findRequiredViewAsType(source, R.id.card_coupon_des_one_tv1, "field 'cardCouponDesOneTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_coupon_use_one_tv1, "field 'cardCouponUseOneTv1' and method 'onViewClicked'");
    target.cardCouponUseOneTv1 = Utils.castView(view, R.id.card_coupon_use_one_tv1, "field 'cardCouponUseOneTv1'", TextView.class);
    cardCouponUseOneTv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupon_one_layout, "field 'cardCouponOneLayout' and method 'onViewClicked'");
    target.cardCouponOneLayout = Utils.castView(view, R.id.card_coupon_one_layout, "field 'cardCouponOneLayout'", LinearLayout.class);
    cardCouponOneLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info text is plain; the confirm text that follows is the thirteenth clickable view and
    // shares the same handler.
    target.playResultCouponInfoTv = Utils.findRequiredViewAsType(source, R.id.play_result_coupon_info_tv, "field 'playResultCouponInfoTv'", TextView.class);
    // Wired exactly like the coupon views; once this listener is set, every one of the dialog's
    // forty-six view fields is non-null.
    view = Utils.findRequiredView(source, R.id.play_card_ok_text, "field 'playCardOkText' and method 'onViewClicked'");
    target.playCardOkText = Utils.castView(view, R.id.play_card_ok_text, "field 'playCardOkText'", TextView.class);
    playCardOkTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the dialog's fields are nulled through
    // the local.
    PlayLuckyCardResultDialog target = this.target;
    // A second call throws instead of silently doing nothing, because the first call left the
    // field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else. This both drops this object's reference to the dialog and arms
    // the check above against a repeated call.
    this.target = null;

    // All forty-six fields set in the constructor are nulled, so a dialog that outlives its views
    // does not keep them reachable.
    target.cardResultSubText = null;
    target.playCardContentImg = null;
    target.playCardTopLeftText = null;
    target.playCardBottomRightText = null;
    target.playCardResultBroderBg = null;
    target.playCardResultLayout = null;
    target.playCardContentImg1 = null;
    target.playCardTopLeftText1 = null;
    target.playCardBottomRightText1 = null;
    target.playCardResultBroderBg1 = null;
    target.playCardResultLayout1 = null;
    target.playCardContentImg2 = null;
    target.playCardTopLeftText2 = null;
    target.playCardBottomRightText2 = null;
    target.playCardResultBroderBg2 = null;
    target.playCardResultLayout2 = null;
    target.cardResultHintTv = null;
    target.playCardNoCouponLayout = null;
    target.cardCouponNameTv1 = null;
    target.cardCouponDesTv1 = null;
    target.cardCouponUseTv1 = null;
    target.cardCouponLayout1 = null;
    target.cardCouponNameTv2 = null;
    target.cardCouponDesTv2 = null;
    target.cardCouponUseTv2 = null;
    target.cardCouponLayout2 = null;
    target.cardCouponNameTv3 = null;
    target.cardCouponDesTv3 = null;
    target.cardCouponUseTv3 = null;
    target.cardCouponLayout3 = null;
    target.cardCouponThreeLayout = null;
    target.cardCouponNameTwoTv1 = null;
    target.cardCouponDesTwoTv1 = null;
    target.cardCouponUseTwoTv1 = null;
    target.cardCouponTwoLayout1 = null;
    target.cardCouponNameTwoTv2 = null;
    target.cardCouponDesTwoTv2 = null;
    target.cardCouponUseTwoTv2 = null;
    target.cardCouponTwoLayout2 = null;
    target.cardCouponTwoLayout = null;
    target.cardCouponNameOneTv1 = null;
    target.cardCouponDesOneTv1 = null;
    target.cardCouponUseOneTv1 = null;
    target.cardCouponOneLayout = null;
    target.playResultCouponInfoTv = null;
    target.playCardOkText = null;

    // Each listener is an inner class that captured the dialog. Removing it stops the view from
    // keeping the dialog reachable, and nulling the Click field means this object holds no views
    // either.
    cardCouponUseTv1Click.setOnClickListener(null);
    cardCouponUseTv1Click = null;
    cardCouponLayout1Click.setOnClickListener(null);
    cardCouponLayout1Click = null;
    cardCouponUseTv2Click.setOnClickListener(null);
    cardCouponUseTv2Click = null;
    cardCouponLayout2Click.setOnClickListener(null);
    cardCouponLayout2Click = null;
    cardCouponUseTv3Click.setOnClickListener(null);
    cardCouponUseTv3Click = null;
    cardCouponLayout3Click.setOnClickListener(null);
    cardCouponLayout3Click = null;
    cardCouponUseTwoTv1Click.setOnClickListener(null);
    cardCouponUseTwoTv1Click = null;
    cardCouponTwoLayout1Click.setOnClickListener(null);
    cardCouponTwoLayout1Click = null;
    cardCouponUseTwoTv2Click.setOnClickListener(null);
    cardCouponUseTwoTv2Click = null;
    cardCouponTwoLayout2Click.setOnClickListener(null);
    cardCouponTwoLayout2Click = null;
    cardCouponUseOneTv1Click.setOnClickListener(null);
    cardCouponUseOneTv1Click = null;
    cardCouponOneLayoutClick.setOnClickListener(null);
    cardCouponOneLayoutClick = null;
    // The confirm text is released last, like the others. The order of these pairs does not
    // matter, because each pair touches a different view.
    playCardOkTextClick.setOnClickListener(null);
    playCardOkTextClick = null;
  }
}
