/*
 * Shows a payment-success promotion inside a PopupWindow that the caller owns and hands in through
 * setParentWindow, with the promotion itself supplied through setPayData. The layout is inflated
 * into this view, then its child views are looked up, then both buttons get listeners, in that
 * order because the listeners use those views. The get button opens the promotion link in
 * MallWebViewActivity, and the cancel button passes control back to ShopHomeAdPopManager.
 */
package com.norlavio.cheersmall.ui.orderdetail.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.ad.pop.ShopHomeAdPopManager;
import com.norlavio.cheersmall.ui.orderdetail.entity.FirstPayData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

public class PaySuccessAdView extends RelativeLayout{
    private Activity activity;
    private View view;
    /**
     * Must be set through setParentWindow before either button is clicked, because both click
     * handlers call dismiss on it.
     */
    private PopupWindow pw;
    /**
     * Stays null until setPayData receives non-null data; while it is empty, the get button only
     * closes the popup.
     */
    private String linkUrl;
    RelativeLayout rl_container;
    private ImageView cancel;
    private ImageView get;

    public PaySuccessAdView(Activity context) {
        super(context);
        this.activity = context;
        init();
    }

    private void init() {
        view = LayoutInflater.from(activity).inflate(R.layout.pay_success_view_ad, this);
        initView();
        initEvent();
    }

    private void initEvent() {
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopHomeAdPopManager.INSTANCE.isShowed = false;
                ShopHomeAdPopManager.INSTANCE.checkAd(activity, "4");
                // setNavigationBarColor exists only from API 21, so older devices skip resetting
                // the navigation bar to white.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setNavigationBarColor(Color.parseColor("#FFFFFF"));
                }
                pw.dismiss();
            }
        });

        get.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(linkUrl)) {
                    jumpToPage(linkUrl);
                }
                pw.dismiss();
            }
        });
    }

    private void initView() {
        cancel = view.findViewById(R.id.cancel);
        get = view.findViewById(R.id.get);
        rl_container = view.findViewById(R.id.rl_container);
    }

    private void jumpToPage(String url) {
        // Checks the URL again and also the activity, so a direct call with an empty link or no
        // host activity does nothing.
        if (!TextUtils.isEmpty(url) && activity != null) {
            Intent i = new Intent(activity, MallWebViewActivity.class);
            i.putExtra("web_title", "");
            i.putExtra("web_url", url);
            activity.startActivity(i);
        }
    }


    public void setParentWindow(PopupWindow pw) {
        this.pw = pw;
    }

    public void showAnim() {
    }

    public void hideAd () {
    }


    public void setPayData(FirstPayData.Pop data) {
        if (data != null) {
            // This local shadows the activity field and holds the promotion type; only the two
            // values below swap the artwork, and any other value keeps the layout's default images
            // while linkUrl is still updated.
            String activity = data.getActivity();
            linkUrl = data.getUrl();
            if (TextUtils.equals(activity, "dijiana")) {
                rl_container.setBackgroundResource(R.drawable.pay_succ_dijia_bg);
                get.setImageResource(R.drawable.dijia_get);
                cancel.setImageResource(R.drawable.dijia_cancel);
            } else if (TextUtils.equals(activity, "lingyuangou")){
                rl_container.setBackgroundResource(R.drawable.pay_success_pan_bg);
                get.setImageResource(R.drawable.zero_get);
                cancel.setImageResource(R.drawable.zero_cancel);
            }
        }
    }
}
