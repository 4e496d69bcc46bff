/*
 * Singleton that decides which ad popups to show over an Activity. checkAd fetches a welcome ad
 * result: if it holds neither a big nor a small image ad, the data goes to
 * NewcomerGiftsPopManager, otherwise a small floating button, a full-screen popup or both are
 * shown. checkNewGiftData separately fetches gift data and shows or removes a second floating
 * button. Both entry points first store the Activity in a shared field that the popups, click
 * handlers and isLogin read later, so the most recent caller's Activity is the one used.
 */
package com.norlavio.cheersmall.ui.ad.pop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.entity.NewGiftData;
import com.norlavio.cheersmall.ui.ad.entity.WelcomeAd2Result;
import com.norlavio.cheersmall.ui.ad.utils.JumpPageUtils;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.newcomergifts.pop.NewcomerGiftsPopManager;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

public enum AdPopManager {
    INSTANCE;

    /**
     * Set only after a response that carries data; a failed request or a null payload leaves it
     * false, so the next checkAd tries again. It is public, so other code can read or reset it.
     */
    public boolean isShowed = false;
    private PopupWindow pwAd;
    private PopupWindow pwSmallAd;
    private PopupWindow newSmallAd;
    /**
     * Overwritten by every checkAd and checkNewGiftData call; click handlers read this field when
     * they run, not the Activity that was current when they were created.
     */
    private Activity activity;

    /**
     * Opens a focusable full-screen popup over the decor view; the window is given to AdView
     * before setData.
     */
    private void showAdPop(WelcomeAd2Result.Data.BigImgAd bigImgAd) {
        if (activity == null || activity.isFinishing() || bigImgAd == null) {
            return;
        }
        AdView adView = new AdView(activity);
        pwAd = new PopupWindow(adView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pwAd.setFocusable(true);
        pwAd.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        adView.setParentWindow(pwAd);
        adView.setData(bigImgAd);
    }

    /**
     * Floating 70 by 70 dp button; each call assigns a new window to pwSmallAd.
     */
    private void showSmallAdPop(final WelcomeAd2Result.Data.SmallImgAd smallImgAd) {
        if (activity == null || activity.isFinishing() || smallImgAd == null || smallImgAd.getImg() == null) {
            return;
        }

        // With BOTTOM | RIGHT gravity the offsets count inward from the right and bottom edges, so
        // x = 10 dp and y = 170 dp place the button above the lower right corner.
        int offsetX = DisplayUtils.dp2px(10);
        int offsetY = DisplayUtils.dp2px(170);
        int width = DisplayUtils.dp2px(70);
        int height = DisplayUtils.dp2px(70);

        View adRoot = LayoutInflater.from(activity).inflate(R.layout.view_ad_small, null);
        ImageView ivAd = (ImageView) adRoot.findViewById(R.id.ibtn_ad);
        ivAd.setScaleType(ImageView.ScaleType.FIT_XY);
        // Loads through the application context, so the Glide request is not tied to this
        // Activity's lifecycle.
        Glide.with(MallApp.getContext()).load(smallImgAd.getImg()).into(ivAd);
        pwSmallAd = new PopupWindow(adRoot, width, height);
        pwSmallAd.setFocusable(false);
        pwSmallAd.setOutsideTouchable(false);
        pwSmallAd.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, offsetX, offsetY);

        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (smallImgAd != null) {
                    // Type "url" opens the content through Utils.checkOpenJingDong with the app
                    // link url as a second argument; any other type is routed by JumpPageUtils
                    // with the type and content.
                    if (TextUtils.equals(smallImgAd.getType(), "url")) { // 表示跳转url或者活动h5
                        Utils.checkOpenJingDong(activity, smallImgAd.getContent(), smallImgAd.getJumpToAppUrl());
                    } else {
                        JumpPageUtils.INSTANCE.jumpToPage(activity, smallImgAd.getType(), smallImgAd.getContent());
                    }
                }
            }
        });
    }

    /**
     * Same size and right offset as the small ad button but 270 dp from the bottom, 100 dp above
     * it; nothing is shown when the gift data lacks an image.
     */
    private void showSmallNewAccountAdPop(final NewGiftData newGiftData) {
        if (activity == null || activity.isFinishing() || newGiftData == null || newGiftData.getData() == null ||
                TextUtils.isEmpty(newGiftData.getData().getImg())) {
            return;
        }

        int offsetX = DisplayUtils.dp2px(10);
        int offsetY = DisplayUtils.dp2px(270);
        int width = DisplayUtils.dp2px(70);
        int height = DisplayUtils.dp2px(70);

        View adRoot = LayoutInflater.from(activity).inflate(R.layout.view_new_account_ad_small, null);
        ImageView ivAd = (ImageView) adRoot.findViewById(R.id.ibtn_ad);
        ivAd.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(MallApp.getContext()).load(newGiftData.getData().getImg()).into(ivAd);
        newSmallAd = new PopupWindow(adRoot, width, height);
        newSmallAd.setFocusable(false);
        newSmallAd.setOutsideTouchable(false);
        newSmallAd.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, offsetX, offsetY);

        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, isLogin opens the login screen and the tap does nothing
                // else; when logged in, a report event is sent and the gift url is opened as a URL
                // page.
                if (isLogin()) {
                    Utils.reqesutReportAgent(activity, "home_Novice_gift_Suspension_button", "");
                    if (newSmallAd != null) {
                        JumpPageUtils.INSTANCE.jumpToPage(activity, JumpPageUtils.INSTANCE.TYPE_URL, newGiftData.getData().getUrl());
                    }
                }
            }
        });
    }

    /**
     * The Activity is stored before the isShowed check, so even a call that returns early changes
     * the Activity later clicks use.
     */
    public void checkAd(final Activity activity) {
        this.activity = activity;
        if (isShowed) {
            return;
        }
        ParamsApi.getWelcomeAd2().request(new ResponseCallback<WelcomeAd2Result>() {
            @Override
            public void onRequestFailure(String errorType, String errorMessage) {

            }

            @Override
            public void onRequestSuccess(WelcomeAd2Result welcomeAd2Result, String toastMsg) {
                if (welcomeAd2Result != null && welcomeAd2Result.getData() != null) {
                    // With no big or small ad the newcomer gift flow receives the data instead;
                    // when both exist, the small button is shown first and the full-screen popup
                    // then covers it.
                    if (welcomeAd2Result.getData().getBigImgAd() == null && welcomeAd2Result.getData().getSmallImgAd() == null) {
                        NewcomerGiftsPopManager.INSTANCE.checkIsNewcomer(activity, welcomeAd2Result.getData());
                    } else { // 如果有小窗口广告，显示之
                        if (welcomeAd2Result.getData().getSmallImgAd() != null) {
                            showSmallAdPop(welcomeAd2Result.getData().getSmallImgAd());
                        }

                        if (welcomeAd2Result.getData().getBigImgAd() != null) {
                            showAdPop(welcomeAd2Result.getData().getBigImgAd());
                        }
                    }
                    isShowed = true;
                }
            }
        });
    }

    /**
     * Has no once-only flag, so each call fetches again and rebuilds the gift button.
     */
    public void checkNewGiftData(final Activity activity) {
        this.activity = activity;

        ParamsApi.newGiftData().request(new ResponseCallback<NewGiftData>() {
            @Override
            public void onRequestFailure(String errorType, String errorMessage) {

            }

            @Override
            public void onRequestSuccess(NewGiftData newGiftData, String toastMsg) {
                // The button is shown only when isShow is 0; any other value or a missing payload
                // only removes an existing button. Dismissing first keeps repeated calls from
                // stacking two buttons.
                if (newGiftData != null && newGiftData.getData() != null && newGiftData.getData().getIsShow() == 0) {
                    if (newSmallAd != null && newSmallAd.isShowing()) {
                        newSmallAd.dismiss();
                    }
                    showSmallNewAccountAdPop(newGiftData);
                } else {
                    if (newSmallAd != null && newSmallAd.isShowing()) {
                        newSmallAd.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Called by AdRecyclerAdapter when a banner image fails to load.
     */
    public void dismissPwAd() {
        if (pwAd != null && pwAd.isShowing()) {
            pwAd.dismiss();
        }
    }

    public void dismissPwSmallAd() {
        if (pwSmallAd != null && pwSmallAd.isShowing()) {
            pwSmallAd.dismiss();
        }
    }

    /**
     * Has a side effect: when the stored Activity is not logged in, it starts the login screen
     * with FLAG_ACTIVITY_CLEAR_TOP before returning false.
     */
    public boolean isLogin() {
        if (!Utils.isLogined(activity)) {
            Intent intent =
                    new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginUtils.getInstance().startLoginActivity(activity, intent);
            return false;
        } else {
            return true;
        }
    }
}
