/*
 * Sends the user to the screen for a task by comparing the task's id with a fixed list of keys and
 * taking the first branch that matches. Depending on the branch, it switches a tab or page inside
 * HomeActivity, starts another activity, or opens the task's url in MallWebViewActivity. Many
 * branches also log an analytics event through Utils.mobclickAgent. Most branches act only when
 * the context is a HomeActivity and otherwise do nothing. An id that matches no key falls through
 * to the url check at the end. goToLogin and goToShopping are small helpers that goTotask calls.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norlavio.cheersmall.ui.couponnew.activity.NewCouponCenterActivity;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.live.activity.HomeLiveActivity;
import com.norlavio.cheersmall.ui.live.activity.LimitBuyActivity;
import com.norlavio.cheersmall.ui.mine.activity.MallAccountActivity;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.ui.task.entity.TaskTopInfo;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

public class TaskUtils {

    /**
     * 某些任务需要跳到登陆页面处理
     */
    private static void goToLogin(Context context) {
        // The context is cast to Activity, so callers must pass an Activity. An empty Intent is
        // handed to the login flow.
        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
    }

    /**
     * 某些任务需要跳到商城商品列表
     *
     * @param context
     */
    private static void goToShopping(Context context) {
        // goToShopping returns silently for a null or non-HomeActivity context, because the shop
        // tab it switches to belongs to HomeActivity.
        if (context == null || !(context instanceof HomeActivity)) {
            return;
        }
        ((HomeActivity) context).switchShopTabMenu();
    }

    /**
     * 做任务
     */
    public static void goTotask(Context context, TaskTopInfo topInfo) {
        // A null or empty id returns at once with no navigation and no event. topInfo itself must
        // not be null, because getId is called on it.
        if (TextUtils.isEmpty(topInfo.getId())) {
            return;
        }
        // These four video tasks share one navigation step, switching HomeActivity to its video
        // page, and differ only in the event logged below. Every event in this method passes the
        // same "028" as its last argument.
        if (TextUtils.equals("watchvideo", topInfo.getId())
                || TextUtils.equals("collectvideo", topInfo.getId())
                || TextUtils.equals("firstwv", topInfo.getId())
                || TextUtils.equals("share", topInfo.getId())) {//长视频
            // If the context is not a HomeActivity, the page switch is skipped but the matching
            // event is still logged.
            if (context != null && context instanceof HomeActivity) {
                ((HomeActivity) context).switchHomeVedioPage();
            }
            if (TextUtils.equals("watchvideo", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_watch_video", "任务_观看视频", "028");
            } else if (TextUtils.equals("collectvideo", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_collect_video", "任务_收藏视频", "028");
            } else if (TextUtils.equals("firstwv", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_look_video", "任务_查看视频", "028");
            } else if (TextUtils.equals("share", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_share", "任务_分享任务", "028");
            }
        } else if (TextUtils.equals("shopping", topInfo.getId())//购买商品
                || TextUtils.equals("firstwmall", topInfo.getId())) {//查看商城
            goToShopping(context);
            if (TextUtils.equals("shopping", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_buy_goods", "任务_购买商品", "028");
            } else if (TextUtils.equals("firstwmall", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_look_shopping", "任务_查看商城", "028");
            }
        } else if (TextUtils.equals("profile", topInfo.getId())) {//完善资料
            // The profile task needs a logged-in user. A logged-in user gets the event logged and
            // MallAccountActivity opened. Otherwise the login page opens and no event is logged.
            if (Utils.isLogined(context)) {
                Utils.mobclickAgent(context, "task_profile", "任务_完善资料", "028");
                context.startActivity(new Intent(context, MallAccountActivity.class));
            } else {
                TaskUtils.goToLogin(context);
            }
        } else if (TextUtils.equals("live", topInfo.getId()) || TextUtils.equals("firstwl", topInfo.getId())) {//看直播
            // HomeLiveActivity starts only from a HomeActivity, but the live event is logged for
            // any context.
            if (context != null && context instanceof HomeActivity) {
                context.startActivity(new Intent(context, HomeLiveActivity.class));
            }
            if (TextUtils.equals("live", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_watch_live", "任务_观看直播", "028");
            } else if (TextUtils.equals("firstwl", topInfo.getId())) {
                Utils.mobclickAgent(context, "task_look_live", "任务_查看直播", "028");
            }
        } else if (TextUtils.equals("firstwsv", topInfo.getId())) {//查看小视频
            // "firstwsv" switches to the small-video page and logs no event.
            if (context != null && context instanceof HomeActivity) {
                ((HomeActivity) context).switchHomeSmallVideoPage();
            }
        } else if (TextUtils.equals("firstwp", topInfo.getId())) {//查看我的
            if (context != null && context instanceof HomeActivity) {
                ((HomeActivity) context).switchMineTabMenu();
            }
            // The event is logged whether or not the tab switch ran.
            Utils.mobclickAgent(context, "task_look_mine", "任务_查看我的", "028");
        } else if (TextUtils.equals("cheapzone", topInfo.getId()) ) {
            if (context!=null && context instanceof HomeActivity) {

                // Opens the task's url in the web view with the "商城" title. "seckill" builds the
                // same Intent below.
                Intent mall = new Intent(context, MallWebViewActivity.class);
                mall.putExtra("web_title", "商城");
                mall.putExtra("web_url", topInfo.getUrl());
                context.startActivity(mall);
            }

        } else if (TextUtils.equals("inviteanddownload", topInfo.getId()) ) {//成功邀请好友下载app
            // Unlike most branches, this one has no HomeActivity check: it logs the event and
            // starts the web view from any context.
            Utils.mobclickAgent(context, "task_inviteanddownload_click", "任务_成功邀请好友下载app", "028");
            Intent mall = new Intent(context, MallWebViewActivity.class);
            mall.putExtra("web_title", "商城");
            mall.putExtra("web_url", topInfo.getUrl());
            context.startActivity(mall);

        } else if (TextUtils.equals("firstrecharge", topInfo.getId()) ) {//首次充值
            // The recharge screen starts from any non-null context, after the event is logged.
            Utils.mobclickAgent(context, "task_firstrecharge_click", "任务_首次充值", "028");
            Intent intent = new Intent(context, RechargeActivity.class);
            context.startActivity(intent);

        } else if (TextUtils.equals("watchsvideo", topInfo.getId()) ) {//观看小视频
            // This branch and the next two ("watchshopvideo" and "newduoshoulive") cast the
            // context to HomeActivity without checking, so they assume the caller passes one.
            Utils.mobclickAgent(context, "task_watchsvideo_click", "任务_观看小视频", "028");
            ((HomeActivity)context).switchHomeSmallVideoPage();

        } else if (TextUtils.equals("watchshopvideo", topInfo.getId()) ) {//观看商城视频
            Intent intent = new Intent(((HomeActivity)context), LimitBuyActivity.class);
            ((HomeActivity)context).startActivity(intent);

        } else if (TextUtils.equals("kanjialive", topInfo.getId()) ) {//参与砍价活动
            if (context!=null && context instanceof HomeActivity) {
                ((HomeActivity)context).startActivity(new Intent(((HomeActivity)context), HomeLiveActivity.class));
            }

        }
        else if (TextUtils.equals("newduoshoulive", topInfo.getId()) ) { //参与新人新人购活动
            ((HomeActivity)context).startActivity(new Intent(((HomeActivity)context), HomeLiveActivity.class));
        }
        else if (TextUtils.equals("couponcenter", topInfo.getId()) ) {//领取优惠券
            if (context!=null && context instanceof HomeActivity) {
                ((HomeActivity)context).startActivity(new Intent(((HomeActivity)context), NewCouponCenterActivity.class));
            }

        } else if (TextUtils.equals("seckill", topInfo.getId()) ) {//秒杀
            if (context!=null && context instanceof HomeActivity) {
                Intent mall = new Intent(context, MallWebViewActivity.class);
                mall.putExtra("web_title", "商城");
                mall.putExtra("web_url", topInfo.getUrl());
                context.startActivity(mall);
            }

        } else if (TextUtils.equals("buyanything", topInfo.getId()) ) {//购买任意商品
            // "buyanything" navigates like "shopping" but logs no event.
            goToShopping(context);
        }else if (TextUtils.equals("ActivityAInvite", topInfo.getId()) ) {//好友助力
            if (context!=null && context instanceof HomeActivity) {
                // Only the web_url extra is set here, with no web_title, unlike the "cheapzone"
                // and "seckill" intents.
                Intent mall = new Intent(context, MallWebViewActivity.class);
                mall.putExtra("web_url", topInfo.getUrl());
                context.startActivity(mall);
            }
        }else if (TextUtils.equals("dazhuanpan", topInfo.getId()) ) {//大转盘
            if (context!=null && context instanceof HomeActivity) {
                Intent mall = new Intent(context, MallWebViewActivity.class);
                mall.putExtra("web_url", topInfo.getUrl());
                context.startActivity(mall);
            }
        }else if (TextUtils.equals("72", topInfo.getId()) ) {
            // The id "72" switches HomeActivity back to its home tab.
            if (context!=null && context instanceof HomeActivity) {
                ((HomeActivity)context).switchHomeTabMenu();
            }
        }else if (topInfo.getUrl().startsWith("http")){
            if (context!=null && context instanceof HomeActivity) {
                Intent mall = new Intent(context, MallWebViewActivity.class);
                mall.putExtra("web_url", topInfo.getUrl());
                context.startActivity(mall);
            }
        }
    }
}
