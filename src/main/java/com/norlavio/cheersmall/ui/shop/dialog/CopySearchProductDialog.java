/*
 * Shows a product recognized from copied text as a popup card, filled from a result that another
 * part of the app places in CacheHelper under the key "copy_tbk_prod_search". The constructor
 * binds views and click listeners first, then reads and removes that cached entry, so each cached
 * result feeds one dialog. The buy button runs the coupon link through a login check, then either
 * starts Taobao authorization via ThridJumpUtil or opens a Taobao download page in
 * MallWebViewActivity. The view button opens the detail link in MallWebViewActivity. Both buttons
 * report an analytics event and dismiss the dialog.
 */
package com.norlavio.cheersmall.ui.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.shop.entity.CopyTbkResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.DataCache.CacheHelper;

/**
 * 描述：复制文字识别商品归属的dialog
 */
public class CopySearchProductDialog extends BaseDialog implements View.OnClickListener {

    private final String TAG = CopySearchProductDialog.class.getSimpleName();
    private ImageView copy_search_prod_img;
    private TextView copy_prod_title_tv;
    private TextView copy_search_prod_price_tv;
    private TextView copy_coupon_title_tv;
    private TextView copy_coupon_info_tv;
    private TextView copy_buy_prod_tv;
    private TextView copy_look_prod_tv;
    /**
     * Product read from the cache in initData; it stays null when nothing was cached, so both
     * action buttons check it before reading links.
     */
    CopyTbkResult.ResultBean dataBean;
    private TextView copy_price_label;
    private FrameLayout close_layout;
    /**
     * Used for image loading, starting activities and the login flow; handleTaoBaoDeatil casts it
     * to Activity, so the dialog must be created with an Activity context.
     */
    private Context context;

    public CopySearchProductDialog(Context context) {
        super(context, R.layout.copy_search_product_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        // initView must run before initData, because initData writes into the views that initView
        // binds.
        initView();
        initData();
    }

    /**
     * Routes the coupon link to Taobao. When the user is not logged in, it registers a one-shot
     * listener with LoginUtils and starts the login screen. On its callback the listener runs the
     * same Taobao branch as the logged-in path, whatever loginState it receives. The listener uses
     * only url and context, so it still works after the dialog has been dismissed.
     */
    private void handleTaoBaoDeatil(final String url) {
        if (!Utils.isLogined(context)) {
            LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                @Override
                public void loginResult(int loginState) {

                    // Clearing the listener first means a later login elsewhere does not repeat
                    // this jump.
                    LoginUtils.getInstance().setLoginResultListener(null);
                    //如果淘宝存在，就去检测淘宝登录授权再跳转
                    if (Utils.checkPackage(context, "com.taobao.taobao")) {

                        ThridJumpUtil.startTbkAuth(url, context);

                    } else {
                        //如果淘宝不存在，就打开下载淘宝客户端的页面
                        Intent fullIntent = new Intent(context, MallWebViewActivity.class);
                        fullIntent.putExtra("web_url", "https://h5.m.taobao.com/bcec/downloadTaobao.html");
                        fullIntent.putExtra("web_title", "");
                        context.startActivity(fullIntent);
                    }
                }
            });
            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
        } else {
            //----已经登录状态------
            //如果淘宝存在，就去检测淘宝登录授权再跳转
            if (Utils.checkPackage(context, "com.taobao.taobao")) {

                ThridJumpUtil.startTbkAuth(url, context);

            } else {
                //如果淘宝不存在，就打开下载淘宝客户端的页面
                Intent fullIntent = new Intent(context, MallWebViewActivity.class);
                fullIntent.putExtra("web_url", "https://h5.m.taobao.com/bcec/downloadTaobao.html");
                fullIntent.putExtra("web_title", "");
                context.startActivity(fullIntent);
            }
        }
    }

    private void initData() {
        // Fetches the result cached under the shared key; the entry is removed at the end whether
        // or not it was present.
        dataBean = (CopyTbkResult.ResultBean) CacheHelper.getInstance().get("copy_tbk_prod_search");
        if (dataBean != null) {
            // 优先使用白底图片，没有则用商品主图
             String image_url=dataBean.getWhite_image();
            if(TextUtils.isEmpty(image_url)){
                image_url=dataBean.getPict_url();
            }
            GlideRoundTransform fCircleTransform = new GlideRoundTransform(context, 6);

            // Placeholder and error use the same drawable, so a slow, failing or empty image URL
            // shows the same background.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(image_url);
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.default_stand_round_bg);
            imageRequest.error(R.drawable.default_stand_round_bg);

            imageRequest.transform(fCircleTransform);
            imageRequest.into(copy_search_prod_img);
            copy_prod_title_tv.setText(dataBean.getTitle());
            // The price text is settled by overwriting in order: coupon_price, then zk_final_price
            // if non-empty, then coupon_price again if non-empty and not "0", which also sets the
            // label. Example: zk_final_price "59.9" with coupon_price "49.9" shows 49.9 under the
            // label, while coupon_price "0" shows 59.9. Only the exact string "0" counts as zero.
            copy_search_prod_price_tv.setText(dataBean.getCoupon_price());
            String zk_final_price = dataBean.getZk_final_price();
            if (!TextUtils.isEmpty(zk_final_price)) {
                copy_search_prod_price_tv.setText(zk_final_price);
            }
            String coupon_price = dataBean.getCoupon_price();
            if (!TextUtils.isEmpty(coupon_price)&&!TextUtils.equals("0",coupon_price)) {
                copy_search_prod_price_tv.setText(coupon_price);
                copy_price_label.setText("劵后");
            }
            String coupon_amount = dataBean.getCoupon_amount();
            // Without a coupon amount, both the coupon badge and the price label are hidden, even
            // if the label text was set above.
            if (!TextUtils.isEmpty(coupon_amount) && !TextUtils.equals("0", coupon_amount)) {
                copy_coupon_title_tv.setText(coupon_amount + "元券");
            } else {
                copy_coupon_title_tv.setVisibility(View.GONE);
                copy_price_label.setVisibility(View.GONE);
            }
            String commission = dataBean.getCommission();
            // A commission amount turns both the info line and the buy button into a rebate
            // message. Otherwise the info line is hidden and the button shows a plain buy text.
            if (!TextUtils.isEmpty(commission) && !TextUtils.equals("0", commission)) {
                copy_coupon_info_tv.setText("购买返¥" + commission);
                copy_buy_prod_tv.setText("购买返¥" + commission);
            } else {
                copy_coupon_info_tv.setVisibility(View.GONE);
                copy_buy_prod_tv.setText("立即购买");
            }


        }
        // Because the entry is removed here, a later dialog only shows data if a new result is
        // cached first.
        CacheHelper.getInstance().remove("copy_tbk_prod_search");
    }

    private void initView() {
        copy_search_prod_img = (ImageView) findViewById(R.id.copy_search_prod_img);
        copy_prod_title_tv = (TextView) findViewById(R.id.copy_prod_title_tv);
        copy_search_prod_price_tv = (TextView) findViewById(R.id.copy_search_prod_price_tv);
        copy_price_label = (TextView) findViewById(R.id.price_label);
        copy_coupon_title_tv = (TextView) findViewById(R.id.copy_coupon_title_tv);
        copy_coupon_info_tv = (TextView) findViewById(R.id.copy_coupon_info_tv);
        copy_buy_prod_tv = (TextView) findViewById(R.id.copy_buy_prod_tv);
        copy_buy_prod_tv.setOnClickListener(this);
        copy_look_prod_tv = (TextView) findViewById(R.id.copy_look_prod_tv);
        copy_look_prod_tv.setOnClickListener(this);
        close_layout = (FrameLayout) findViewById(R.id.close_layout);
        close_layout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout:
                dismiss();
                break;

            case R.id.copy_buy_prod_tv:
                // The report is sent before the link check, so it goes out even when there is no
                // link to open.
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.AMOYPASSWORDGLOBAL_POPVIEW_BUTTON_PURCHASEREBATEJUMPTOTAPBAO_CLICK, "");

                String coupon_click_url = dataBean == null ? null : dataBean.getCoupon_click_url();
                if (!TextUtils.isEmpty(coupon_click_url)) {
                    handleTaoBaoDeatil(coupon_click_url);
                }
                // The dialog is dismissed in every case, including when no link was available.
                dismiss();
                break;

            case R.id.copy_look_prod_tv:

                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.AMOYPASSWORDGLOBAL_POPVIEW_BUTTONVIEWPRODUCT_CLICK, "");

                //查看商品
                String details_url = dataBean == null ? null : dataBean.getDetails_url();
                // Without a detail link, only the report and the dismiss happen.
                if (!TextUtils.isEmpty(details_url)) {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_url", details_url);
                    context.startActivity(intent);
                }
                dismiss();
                break;

        }
    }
}
