/*
 * Shows a product poster dialog that fetches poster data for one product id, fills in the title
 * and price, and loads the main image and QR code through Glide. The poster, share bar and close
 * button stay hidden until both images report ready. If either image fails, or the request fails,
 * the dialog closes with a toast. Four flags are written by the Glide listeners and read by
 * onImageResourceLoad, which switches the layout between its waiting and ready states. Once the
 * poster is shown, the share and save buttons render rl_poster_detail into a bitmap with
 * PosterUtil and either share it through WXUtils or save it to the gallery.
 */
package com.norlavio.cheersmall.ui.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.poster.entity.PosterResultData;
import com.norlavio.cheersmall.ui.poster.utils.PosterUtil;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.GlideTopRoundTransform;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 海报详情 dialog
 */
public class PosterDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the Glide requests, for resource lookups and for the share and save helpers.
     */
    private Context mParentContext;
    /**
     * Sent as the request parameter; if it is null or empty, the dialog closes before any request
     * is made.
     */
    private String productid;

    private ImageButton ibtn_close;
    private RelativeLayout rl_share_wx;
    private RelativeLayout rl_share_pyq;
    private RelativeLayout rl_save;
    private RelativeLayout rl_poster;
    /**
     * The view that is rendered into the bitmap that is shared or saved; rl_poster is only its
     * visibility container.
     */
    private RelativeLayout rl_poster_detail;
    private LinearLayout ll_share;

    private ImageView iv_thumb; // 主图
    private ImageView iv_qrcode; // 二维码
    private TextView tv_title; // 标题
    private TextView tv_price; // 价格
    private TextView tv_msg; // 提示消息

    /**
     * The steps must run in this order: findViewById needs the layout set first, and loadData's
     * callbacks write into views that initViews has bound.
     */
    public PosterDetailDialog(Context context, String productid) {
        super(context, R.style.AppDialogTheme);
        this.mParentContext = context;
        setContentView(R.layout.view_poster_detail);
        this.productid = productid;
        // Touching outside the dialog does not close it, so the user cannot close it that way
        // while the poster is still loading.
        setCanceledOnTouchOutside(false);
        initViews();
        loadData();
    }

    /**
     * 初始化
     */
    private void initViews() {

        ibtn_close = (ImageButton) findViewById(R.id.ibtn_close);
        ibtn_close.setOnClickListener(this);

        rl_share_wx = (RelativeLayout) findViewById(R.id.rl_share_wx);
        rl_share_wx.setOnClickListener(this);

        rl_share_pyq = (RelativeLayout) findViewById(R.id.rl_share_pyq);
        rl_share_pyq.setOnClickListener(this);

        rl_save = (RelativeLayout) findViewById(R.id.rl_save);
        rl_save.setOnClickListener(this);

        rl_poster = (RelativeLayout) findViewById(R.id.rl_poster);
        rl_poster_detail = (RelativeLayout) findViewById(R.id.rl_poster_detail);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);

        iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_msg = (TextView) findViewById(R.id.tv_msg);

        // Field initializers run before the constructor body, so all four flags are still false
        // here; this call puts the dialog into its waiting state, with the message shown, the
        // poster, share bar and close button hidden, and no dim.
        onImageResourceLoad();

    }

    private void loadData() {

        // With no id, the dialog shows a toast and closes without sending a request.
        if (TextUtils.isEmpty(productid)) {
            ToastUtils.showToast("未获取到产品id，无法展示海报");
            onDismiss();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("productid", productid );
        params.put("token", Utils.getToken() );

        ParamsApi.shareDetail(params).a(new ResponseCallback<PosterResultData>() {
            @Override
            public void onRequestFailure(String status, String msg) {
                ToastUtils.showToast("请求海报数据失败");
                onDismiss();
            }

            @Override
            public void onRequestSuccess(PosterResultData t, String msg) {
                // A non-empty tokenFail value closes the dialog without the failure toast that the
                // other error paths show.
                if (t != null && !TextUtils.isEmpty(t.getTokenFail())) {
                    onDismiss();
                    return;
                }

                // A null response, a missing data section or a missing result counts as a failure:
                // toast, then close.
                if (t!=null && t.getData() != null && t.getData().getResult() != null) {
                    PosterResultData.Data.Result result = t.getData().getResult();

                    // A null title or price leaves that view's layout text unchanged.
                    if (result.getTitle() != null) tv_title.setText(result.getTitle());
                    if (result.getMarketprice() != null) tv_price.setText(result.getMarketprice());

                    // Each listener returns false, so Glide still puts the loaded drawable, or the
                    // error drawable, into the view itself.
                    DrawableTypeRequest<String> thumbRequest = Glide.with(mParentContext).load(result.getThumb());
                    thumbRequest.crossFade();
                    thumbRequest.listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Setting the exception flag makes the following onImageResourceLoad
                            // call show a toast and close the dialog.
                            isThumbReady = false;
                            isThumbException = true;
                            onImageResourceLoad();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            isThumbReady = true;
                            onImageResourceLoad();
                            return false;
                        }
                    });
                    // Rounds the top corners with a radius of 10; the QR code request below gets
                    // no such transform.
                    thumbRequest.transform(new GlideTopRoundTransform(mParentContext, 10));
                    thumbRequest.placeholder(R.drawable.default_stand_bg);
                    thumbRequest.error(mParentContext.getResources().getDrawable( R.drawable.default_stand_bg ));
                    thumbRequest.into(iv_thumb);


                    // Uses the same flow as the main image, but it drives the separate QR code
                    // flags.
                    DrawableTypeRequest<String> qrcodeRequest = Glide.with(mParentContext).load(result.getCodeUrl());
                    qrcodeRequest.crossFade();
                    qrcodeRequest.listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            isQrcodeReady = false;
                            isQrcodeException = true;
                            onImageResourceLoad();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            isQrcodeReady = true;
                            onImageResourceLoad();
                            return false;
                        }
                    });
                    qrcodeRequest.placeholder(R.drawable.default_stand_bg);
                    qrcodeRequest.error(mParentContext.getResources().getDrawable( R.drawable.default_stand_bg ));
                    qrcodeRequest.into(iv_qrcode);
                }else {
                    ToastUtils.showToast("请求海报数据失败");
                    onDismiss();
                }
            }
        });
    }

    /**
     * The two ready flags together decide when the poster is shown, and either exception flag
     * closes the dialog; they are only changed from the Glide listeners.
     */
    private boolean isThumbReady = false; // 主图是否就绪
    private boolean isThumbException = false; // 主图加载异常
    private boolean isQrcodeReady = false; // 二维码是否就绪
    private boolean isQrcodeException = false; // 二维码加载异常

    /**
     * 根据图片加载状态更新界面
     */
    private void onImageResourceLoad() {

        // Both images must be ready: for example, if the thumbnail is ready and the QR code is
        // still pending, the else branch keeps everything hidden.
        if (isThumbReady && isQrcodeReady) {
            tv_msg.setVisibility(View.GONE);
            rl_poster.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
            ibtn_close.setVisibility(View.VISIBLE);
            // The screen behind the dialog is dimmed to 0.8 only once the poster is visible; while
            // waiting, the dim stays at 0.
            setDialogWindowBg(0.8f);
        } else {
            tv_msg.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps each view's space in the layout, so the size does
            // not change when the views appear.
            rl_poster.setVisibility(View.INVISIBLE);
            ll_share.setVisibility(View.INVISIBLE);
            ibtn_close.setVisibility(View.INVISIBLE);
            setDialogWindowBg(0.0f);
        }

        // This check runs after the visibility update, so one failed image closes the dialog even
        // if the other has loaded.
        if (isThumbException || isQrcodeException) {
            ToastUtils.showToast("海报生成失败了");
            onDismiss();
        }
    }

    /**
     * This differs from onWxClick only in the last argument passed to WXUtils.shareImage; both
     * pass 270 and 380 as the other two numbers.
     */
    private void onPyqClick() {
        Bitmap bitmap = PosterUtil.generateBitmap(rl_poster_detail);
        if (bitmap != null) {
            WXUtils.shareImage(mParentContext, bitmap, 270, 380, 1);
        }else {
            ToastUtils.showToast("读取海报图片失败");
        }
    }

    private void onSave() {
        Bitmap bitmap = PosterUtil.generateBitmap(rl_poster_detail);
        // Only the returned boolean decides which toast appears.
        if (PosterUtil.saveImageToGallery(mParentContext, bitmap)) {
            ToastUtils.showToast("已保存到相册");
        }else {
            ToastUtils.showToast("保存相册失败");
        }
    }

    private void onWxClick() {
        Bitmap bitmap = PosterUtil.generateBitmap(rl_poster_detail);
        if (bitmap!=null) {
            WXUtils.shareImage(mParentContext, bitmap, 270, 380, 0);
        }else {
            ToastUtils.showToast("读取海报图片失败");
        }
    }

    /**
     * 设置 遮罩透明度
     */
    private void setDialogWindowBg(float alpha) {
        // Changing the attributes object has no effect until it is passed back through
        // setAttributes.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = alpha;
        window.setAttributes(params);
    }

    /**
     * 关闭
     */
    private void onDismiss() {
        // The dim is reset to 0 before the dialog is dismissed.
        setDialogWindowBg(0.0f);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Clicks on any view whose id is not listed here are ignored.
        switch (v.getId()){
            case R.id.ibtn_close:{
                onDismiss();
                break;
            }
            case R.id.rl_share_wx:{
                onWxClick();
                break;
            }
            case R.id.rl_share_pyq:{
                onPyqClick();
                break;
            }
            case R.id.rl_save:{
                onSave();
                break;
            }
        }
    }

}
