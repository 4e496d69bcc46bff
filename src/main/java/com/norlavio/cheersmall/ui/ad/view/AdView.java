/*
 * Ad view that inflates one of three layouts according to the ad type given to its constructor,
 * and turns taps into reports, page jumps and popup dismissal. Each setData overload loads an
 * image with Glide for one data source. Only the ShopAdData overload fills alert, which the click
 * handlers use for links and reports, while the launch-ad overload fills bigImgAd for the launch
 * branch. The owner must call setParentWindow before the close button can work, and
 * setShopHomeShow(true) makes image taps take the shop-home path ahead of any type check.
 */
package com.norlavio.cheersmall.ui.ad.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.ad.entity.ShopHomeAdData;
import com.norlavio.cheersmall.ui.ad.entity.WelcomeAd2Result;
import com.norlavio.cheersmall.ui.ad.pop.AdPopManager;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.ad.pop.ShopHomeAdPopManager;
import com.norlavio.cheersmall.ui.ad.utils.JumpPageUtils;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告view
 */
public class AdView extends RelativeLayout {
    private View view;
    private OnAdClickListener adClickListener;

    private ImageView iv_ad;
    private ImageButton ibtn_close;
    private PopupWindow pw;
    private TextView ad;
    /**
     * Shop ad set by setData(ShopAdData). The click handlers report on it and open its link, and
     * they skip both while it is null.
     */
    ShopAdData alert;
    /**
     * Checked before AdType in the image click handler, so when it is true the type only decides
     * the layout.
     */
    public boolean isShopHomeShow = false;
    private Activity activity;
    private ShopHomeAdData.ResultBean.GiftBean giftBean;
    private WelcomeAd2Result.Data.BigImgAd bigImgAd;

    public static final int MY_ORDER_AD_TYPE = 8001;
    public static final int SHOP_HOME_TYPE = 8002;
    public static final int COUPON_CENTER_AD_TYPE = 8003;

    /**
     * -1 matches no constant, so it selects the view_ad layout and the launch-page click branch.
     */
    public int AdType = -1;

    public interface OnAdClickListener{
        void onAdClick();
    }

    public AdView(Activity activity) {
        super(activity);
        this.activity = activity;
        init();
    }

    public AdView(Activity activity, int adType) {
        super(activity);
        this.activity = activity;
        this.AdType = adType;
        init();
    }

    public AdView(Activity activity, int adType, OnAdClickListener adClickListener) {
        super(activity);
        this.activity = activity;
        this.AdType = adType;
        this.adClickListener = adClickListener;
        init();
    }

    /**
     * Runs in every constructor, so the layout is fixed by the type at construction. A later
     * setAdType changes only the click branch, not the layout. The my-order and coupon-center
     * types share one layout.
     */
    private void init() {
        if (AdType == MY_ORDER_AD_TYPE) {
            view = LayoutInflater.from(activity).inflate(R.layout.my_order_view_ad, this);
        } else if (AdType == COUPON_CENTER_AD_TYPE) {
            view = LayoutInflater.from(activity).inflate(R.layout.my_order_view_ad, this);
        } else if (AdType == SHOP_HOME_TYPE) {
            view = LayoutInflater.from(activity).inflate(R.layout.shop_view_ad, this);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.view_ad, this);
        }
        initView();
        initEvent();
    }

    private void initEvent() {
        ibtn_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the white navigation bar that showAdPop set to black.
                if (Build.VERSION.SDK_INT >= 21){
                    activity.getWindow().setNavigationBarColor(Color.WHITE);
                }
                // pw comes from setParentWindow, so that call must have been made before the close
                // button is tapped.
                pw.dismiss();

                if(isShopHomeShow){
                    if (alert != null) {
                        String log = "{\"url\":\"" + alert.getLink() + "\"}";
                        Utils.reqesutReportAgent(activity, MobclickAgentReportConstent.SHOPPING_MALL_HOME_POP_UP_CLICK, log);
                    }
                }
            }
        });

        iv_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The generic click report is sent for any alert, before the branch-specific
                // reports below.
                if (alert != null) {
                    Map<String, String> global = new HashMap<>();
                    global.put("ad_style", String.valueOf(alert.getAdvtype()));
                    global.put("img", alert.getThumb());
                    global.put("url", alert.getLink());
                    global.put("title", "");
                    // pageclass is the activity's class name relative to its package, as returned
                    // by getLocalClassName.
                    global.put("pageclass", activity.getLocalClassName());
                    Utils.reqesutNewReportAgent(activity, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(global));
                }

                if(isShopHomeShow){
                    if (alert!=null){
                        //弹窗广告
                        Utils.reqesutReportAgent(activity, MobclickAgentReportConstent.MALL_NEWCOMER_GIFT_ALERT_CLICK, "");

                        String link = alert.getLink();
                        jumpToPage(link);

                        String log = "{\"url\":\"" + link + "\"}";
                        Utils.reqesutReportAgent(activity, MobclickAgentReportConstent.SHOPPING_MALL_HOME_POP_UP_CLICK, log);
                    }

                    // Dismisses the manager's popup, which is the same window as pw when the view
                    // was shown by showAdPop. It runs even when alert is null.
                    ShopHomeAdPopManager.INSTANCE.dismissPwAd();
                } else{
                    if (AdType == MY_ORDER_AD_TYPE) {
                        if (alert != null) {
                            String link = alert.getLink();
                            jumpToPage(link);
                        }
                        MyOrderAdPopManager.INSTANCE.dismissPwAd();

                    }else if (AdType == COUPON_CENTER_AD_TYPE) {
                        if (alert != null) {
                            String link = alert.getLink();
                            jumpToPage(link);
                        }
                        // No popup is closed for this type. The owner reacts through the callback,
                        // which runs after the jump.
                        if (adClickListener != null){
                            adClickListener.onAdClick();
                        }
                    } else {// 启动页广告
                        if (alert != null) {
                            String log = "{\"url\":\"" + alert.getLink() + "\"}";
                            Utils.reqesutReportAgent(activity, MobclickAgentReportConstent.STORE_HOME_POP_UP_HIDDEN_CLICK, log);
                        }

                        // Closes the launch popup before navigating, then routes by bigImgAd type:
                        // "url" goes through a Utils helper with both the page URL and the in-app
                        // URL, and any other type goes to JumpPageUtils.
                        AdPopManager.INSTANCE.dismissPwAd();
                        if (bigImgAd!=null){//跳转
                            if (TextUtils.equals(bigImgAd.getType(), "url")){//网页
                                Utils.checkOpenJingDong(activity, bigImgAd.getContent(), bigImgAd.getJumpToAppUrl());
                            }else {
                                JumpPageUtils.INSTANCE.jumpToPage(activity,bigImgAd.getType(),bigImgAd.getContent());
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Views are looked up in the inflated layout, and a layout without one of these ids leaves
     * that field null.
     */
    private void initView() {
        iv_ad = (ImageView) view.findViewById(R.id.iv_ad);
        ibtn_close = (ImageButton) view.findViewById(R.id.ibtn_close);
        ad = (TextView) view.findViewById(R.id.ad);
    }

    /**
     * Opens the link in MallWebViewActivity with an empty title. A null or empty link, or a
     * missing activity, does nothing.
     */
    private void jumpToPage(String link) {
        if (!TextUtils.isEmpty(link) && activity != null) {
            Intent intent = new Intent(activity, MallWebViewActivity.class);
            intent.putExtra("web_title", "");
            intent.putExtra("web_url", link);
            activity.startActivity(intent);
        }
    }

    /**
     * Null-checked because the inflated layout may lack a view with the ad id.
     */
    public void hideAd(){
        if(ad != null) {
            ad.setVisibility(GONE);
        }
    }

    public void setAdType(int type){
        this.AdType = type;
    }

    /**
     * Launch-ad variant: a null image URL closes the launch popup at once and leaves the old image
     * in place. The request uses the application context, so it is not tied to this activity's
     * lifecycle. Both listener methods return false, so Glide handles success and failure in its
     * usual way.
     */
    public void setData(WelcomeAd2Result.Data.BigImgAd bigImgAd) {
        this.bigImgAd = bigImgAd;

        String thumb = bigImgAd.getImg();
        if (thumb == null) {
            AdPopManager.INSTANCE.dismissPwAd();
            return;
        }

        DrawableTypeRequest<String> imageRequest = Glide.with(MallApp.getContext()).load(thumb);
        imageRequest.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromCache, boolean isFirstResource) {
                return false;
            }
        });
        imageRequest.into(iv_ad);
    }
    public void setParentWindow(PopupWindow pw){
        this.pw = pw;
    }
    public void setShopHomeShow(boolean shopHomeShow){
        this.isShopHomeShow = shopHomeShow;
    }

    /**
     * Gift variant: only a null image closes the shop popup, so an empty image string still goes
     * to Glide.
     */
    public void setData(ShopHomeAdData.ResultBean.GiftBean giftBean) {
        this.giftBean = giftBean;
        String thumb = giftBean.getImage();
        if (thumb == null) {
            ShopHomeAdPopManager.INSTANCE.dismissPwAd();
            return;
        }

        DrawableTypeRequest<String> imageRequest = Glide.with(MallApp.getContext()).load(thumb);
        imageRequest.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromCache, boolean isFirstResource) {
                return false;
            }
        });
        imageRequest.into(iv_ad);
    }
    /**
     * Shop variant: a null or an empty thumbnail closes the shop popup and skips the exposure
     * report. Otherwise the image loads and an exposure report with the page class is sent. data
     * must not be null.
     */
    public void setData(ShopAdData data) {
        this.alert = data;
        String thumb = data.getThumb();
        if (TextUtils.isEmpty(thumb)) {
            ShopHomeAdPopManager.INSTANCE.dismissPwAd();
            return;
        }

        DrawableTypeRequest<String> imageRequest = Glide.with(MallApp.getContext()).load(thumb);
        imageRequest.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromCache, boolean isFirstResource) {
                return false;
            }
        });
        imageRequest.into(iv_ad);

        Map<String, String> global = new HashMap<>();
        global.put("ad_style", String.valueOf(data.getAdvtype()));
        global.put("img", data.getThumb());
        global.put("title","");
        global.put("pageclass", activity.getLocalClassName());
        Utils.reqesutNewReportAgent(activity, MobclickAgentReportConstent.MALL_APP_ADVERTISING_EXPOSURE, JSON.toJSONString(global));

    }
}
