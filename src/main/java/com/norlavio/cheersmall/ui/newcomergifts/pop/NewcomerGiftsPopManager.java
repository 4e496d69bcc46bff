/*
 * Single shared instance that shows a full-screen gift pop-up and a small corner image over one
 * activity, driven by a WelcomeAd2Result.Data. checkIsNewcomer stores the activity and the data,
 * then opens the big pop-up if a big image URL exists and the small image if not. Tapping the
 * small image closes it and opens the big one. showNewcomerGiftsInfo fetches the data again and
 * redraws the small image from the new result. The enum keeps the activity and both windows, so
 * detachActivity has to run when that activity goes away.
 */
package com.norlavio.cheersmall.ui.newcomergifts.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.entity.WelcomeAd2Result;
import com.norlavio.cheersmall.ui.newcomergifts.utils.NewcomerGiftsPopConst;
import com.norlavio.cheersmall.ui.newcomergifts.view.NewcomerGiftsView;
import com.norlavio.net.request.builder.ResponseCallback;

/**
 * 新人礼弹窗：欢迎广告接口带回新人礼大图时弹出大图（NewcomerGiftsView），关闭后在右下角留一个小图，
 * 点小图再打开大图。登录成功后按登录用户重新取一次，不再是新人时小图不再显示。
 */
public enum NewcomerGiftsPopManager {
    INSTANCE;

    /** 新人礼包跳转任务时带来的地址：HomeActivity 写入，TaskHintDialog 用后清空 */
    public String newcomerGiftsToTaskUrl;

    private Activity activity;
    private WelcomeAd2Result.Data data;
    private PopupWindow pwBig;
    private PopupWindow pwSmall;

    /** 有大图先弹大图，只有小图时直接显示小图 */
    public void checkIsNewcomer(Activity activity, WelcomeAd2Result.Data data) {
        // Stored before the null check, so a null data still replaces the previous data and later
        // small-image calls return early.
        this.activity = activity;
        this.data = data;
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getNoviceGiftBigImg())) {
            showBigNewcomerGiftsPop();
        } else {
            showSmallNewcomerGiftsPop();
        }
    }

    /** 登录成功后调用：重新取欢迎广告，按新结果刷新小图 */
    public void showNewcomerGiftsInfo(final Activity activity) {
        this.activity = activity;
        ParamsApi.getWelcomeAd2().request(new ResponseCallback<WelcomeAd2Result>() {
            @Override
            public void onRequestFailure(String errorType, String errorMessage) {

            }

            @Override
            public void onRequestSuccess(WelcomeAd2Result result, String toastMsg) {
                // A null result clears data, so once the old small image is dismissed the show
                // call returns early and no small image appears.
                data = result == null ? null : result.getData();
                dismissSmallNewcomerGiftsPop();
                showSmallNewcomerGiftsPop();
            }
        });
    }

    private void showBigNewcomerGiftsPop() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        NewcomerGiftsView giftsView = new NewcomerGiftsView(activity);
        // Full-screen and focusable, so it takes input away from the page while shown; the view
        // gets this window through setParentWindow.
        pwBig = new PopupWindow(giftsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pwBig.setFocusable(true);
        pwBig.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        giftsView.setParentWindow(pwBig);
        giftsView.setData(data);
    }

    /** 右下角的新人礼小图；已显示或没有小图地址时不做事 */
    public void showSmallNewcomerGiftsPop() {
        if (activity == null || activity.isFinishing() || data == null
                || TextUtils.isEmpty(data.getNoviceGiftSmallImg())
                || (pwSmall != null && pwSmall.isShowing())) {
            return;
        }
        ImageView ivSmall = new ImageView(activity);
        ivSmall.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(MallApp.getContext()).load(data.getNoviceGiftSmallImg()).into(ivSmall);
        pwSmall = new PopupWindow(ivSmall, NewcomerGiftsPopConst.PopSmallH, NewcomerGiftsPopConst.PopSmallH);
        // 不抢焦点，小图旁的点击仍落到页面上
        pwSmall.setFocusable(false);
        pwSmall.setOutsideTouchable(false);
        // With bottom gravity y counts up from the bottom edge, so y = 240dp - 70dp = 170dp puts
        // the image's bottom 170dp up and its top at 240dp.
        pwSmall.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT,
                NewcomerGiftsPopConst.PopOffsetRight, NewcomerGiftsPopConst.PopOffsetY - NewcomerGiftsPopConst.PopSmallH);
        ivSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSmallNewcomerGiftsPop();
                showBigNewcomerGiftsPop();
            }
        });
    }

    public void dismissSmallNewcomerGiftsPop() {
        if (pwSmall != null && pwSmall.isShowing()) {
            pwSmall.dismiss();
        }
    }

    /** 页面销毁时调用：关掉弹窗并放开对页面的引用 */
    public void detachActivity() {
        if (pwBig != null && pwBig.isShowing()) {
            pwBig.dismiss();
        }
        dismissSmallNewcomerGiftsPop();
        // Clearing the fields lets the activity be collected and makes later show calls return
        // early until an activity is supplied again.
        pwBig = null;
        pwSmall = null;
        activity = null;
    }

    /** 屏幕宽高（px） */
    public int[] getScreenSize() {
        // Falls back to the application context once no activity is attached.
        DisplayMetrics metrics = (activity != null ? activity : MallApp.getContext()).getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
