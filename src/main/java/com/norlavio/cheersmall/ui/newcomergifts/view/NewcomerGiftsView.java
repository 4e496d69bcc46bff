/*
 * Shows a large newcomer-gift image with a breathing scale animation inside a PopupWindow and then
 * closes that window. setParentWindow must be called before setData or any tap, because setData
 * and both click handlers dismiss the window through pw. Tapping the image starts login when the
 * user is not logged in, dismisses the window and asks NewcomerGiftsPopManager to show the small
 * gift popup. Tapping close fades the backdrop, shrinks the image and slides it toward the small
 * popup's corner, then dismisses on animation end. If there is no small image URL, close just
 * dismisses.
 */
package com.norlavio.cheersmall.ui.newcomergifts.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.ad.entity.WelcomeAd2Result;
import com.norlavio.cheersmall.ui.newcomergifts.pop.NewcomerGiftsPopManager;
import com.norlavio.cheersmall.ui.newcomergifts.utils.NewcomerGiftsAnim;
import com.norlavio.cheersmall.ui.newcomergifts.utils.NewcomerGiftsPopConst;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

public class NewcomerGiftsView extends RelativeLayout {

  private Activity activity;
  private PopupWindow pw;
  private WelcomeAd2Result.Data data;
  private View v_bg;
  private ImageView iv_bg;
  private ImageButton ibtn_close;

  public NewcomerGiftsView(Activity context) {
    super(context);
    activity = context;
    init();
  }

  private View view;

  /**
   * The layout is inflated straight into this view. initView must run first, because initAnim and
   * initEvent dereference iv_bg and ibtn_close.
   */
  private void init() {
    view = LayoutInflater.from(activity).inflate(R.layout.view_newcomer_gifts, this);
    initView();
    initAnim();
    initEvent();
  }

  private void initAnim() {
    NewcomerGiftsAnim.INSTANCE.startScaleBreathAnimation(iv_bg, 0.9f, 1f, 0.9f, 1f);
  }

  private void initEvent() {
    iv_bg.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
          Utils.mobclickAgent(activity,"new_comer_gifts","新手礼大图-点击","38");

        // Login is only started, with request code 36865, not awaited. The window is dismissed and
        // the small popup shown whether or not login happens.
        if (!Utils.isLogined(activity)) {
          LoginUtils.getInstance()
              .startLoginActivity(activity, new Intent(), 36865);
        }
        pw.dismiss();
        NewcomerGiftsPopManager.INSTANCE.showSmallNewcomerGiftsPop();
      }
    });
    ibtn_close.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
          Utils.mobclickAgent(activity,"new_comer_gifts","新手礼大图-关闭","39");

        // Hiding the close button at once keeps it from being tapped again while the exit
        // animation runs.
        ibtn_close.setVisibility(GONE);
          // The small image decides the path: with one, the big image animates into the small
          // popup's spot; without one, the window just closes.
          if(data.getNoviceGiftSmallImg()!=null&&data.getNoviceGiftSmallImg().length()>0){
          NewcomerGiftsPopManager.INSTANCE.showSmallNewcomerGiftsPop();

          // Clearing the animation stops the breathing scale so it does not fight the shrink and
          // slide animations started next.
          iv_bg.clearAnimation();

          NewcomerGiftsAnim.INSTANCE.startAlphaAnimation(v_bg, 0);
          NewcomerGiftsAnim.INSTANCE.startScaleAnimation(iv_bg, 0, 0);

          int[] loc = new int[2];
          int[] entity = NewcomerGiftsPopManager.INSTANCE.getScreenSize();
          iv_bg.getLocationOnScreen(loc);
          //获取控件坐标点后，/2 是取的中心点

          int offsetRight = 14;

          // Moves the image centre to screenWidth - 14 - PopSmallH/2. Example: screen 1080 wide,
          // image at x 140 and 800 wide, so centre 540; tranX = 1080 - 14 - 540 - PopSmallH/2 =
          // 526 - PopSmallH/2.
          int tranX = entity[0]
              - offsetRight
              - loc[0]
              - iv_bg.getMeasuredWidth() / 2
              - NewcomerGiftsPopConst.PopSmallH / 2;
          // Vertically the target centre is screenHeight - PopOffsetY + PopSmallH/2. The half
          // height is added here, unlike the horizontal case, where it is subtracted.
          int tranY =
              entity[1]
                  - NewcomerGiftsPopConst.PopOffsetY
                  - loc[1]
                  - iv_bg.getMeasuredHeight() / 2
                  + NewcomerGiftsPopConst.PopSmallH / 2;

          // End and cancel both dismiss, so the window closes even if the slide is interrupted.
          NewcomerGiftsAnim.INSTANCE.startTranslationAnimation(iv_bg, tranX, tranY)
                  .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                      pw.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                      pw.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                  });
        }else {
            pw.dismiss();
          }
      }
    });
  }

  private void initView() {
    v_bg = view.findViewById(R.id.v_bg);
    iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
    ibtn_close = (ImageButton) view.findViewById(R.id.ibtn_close);
  }

  /**
   * A null entity or an empty big-image URL closes the window at once, so pw must already be set.
   * Only a non-null entity is stored, and the close handler later reads its small-image URL.
   */
  public void setData(WelcomeAd2Result.Data entity) {
    if (entity == null) {
      pw.dismiss();
      return;
    }
    this.data = entity;
    String url = entity.getNoviceGiftBigImg();
    if (url != null && url.length() != 0) {
    Glide.with(MallApp.getContext()).load(url).into(iv_bg);
    } else {

      pw.dismiss();
    }
  }

  /**
   * Must run before setData and before any tap, since every dismiss path uses this window.
   */
  public void setParentWindow(PopupWindow pw) {
    this.pw = pw;
  }
}
