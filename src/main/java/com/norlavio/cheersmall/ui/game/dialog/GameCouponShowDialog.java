/*
 * Dialog that shows a game coupon result, with a coupon message, a product name and a product
 * image, plus buy and cancel buttons. The constructors make it non-cancellable, inflate the layout
 * and bind the views with ButterKnife, so the setters can be called before show. onStart pins the
 * window to the bottom with its own animation each time the dialog is shown. Either button tells
 * the optional GameCouponClickListener and then dismisses.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;

/**
 * 描    述：游戏优惠券展示弹窗 <br>
 */
public class GameCouponShowDialog extends Dialog {

    @BindView(R.id.dialog_coupon_info_text)
    TextView mDialogCouponInfoText;
    @BindView(R.id.dialog_coupon_prodcut_img)
    ImageView mDialogCouponProdcutImg;
    @BindView(R.id.dialog_product_name_tv)
    TextView mDialogProductNameTv;

    private String mBuyUrl;

    /**
     * Kept for Glide.with in setProductImg; with an Activity context, Glide ties the load to that
     * Activity's lifecycle.
     */
    private Context context;

    /**
     * Optional; when it is null, both buttons only dismiss the dialog.
     */
    private GameCouponClickListener mGameCouponClickListener;

    public interface GameCouponClickListener {
        void buyClick();

        void cancelClick();
    }

    public void setGameCouponClickListener(GameCouponClickListener listener) {
        mGameCouponClickListener = listener;
    }

    public GameCouponShowDialog(@NonNull Context context) {
        super(context,R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    private void init(){
        // With both flags off, the dialog closes only through the buy or cancel button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView(){
        setContentView(R.layout.dialog_game_coupon_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
   }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // Without a window, the gravity and animation are skipped and the dialog keeps its theme
        // defaults.
        if (window != null) {
            // 代表在底部显示
            window.setGravity(Gravity.BOTTOM);
            // 动画
            window.setWindowAnimations(R.style.GameCouponAnim);
        }
    }



    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.dialog_coupon_buy_text, R.id.dialog_coupon_cancel_text})
    public void onClick(View view) {
        switch (view.getId()) {
            // The listener is told before dismiss, so it runs while the dialog is still showing.
            case R.id.dialog_coupon_buy_text:
                if (mGameCouponClickListener != null) {
                    mGameCouponClickListener.buyClick();
                }
                dismiss();
                break;
            case R.id.dialog_coupon_cancel_text:
                if (mGameCouponClickListener != null) {
                    mGameCouponClickListener.cancelClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * A non-empty discount is wrapped in HTML so that only the amount and 折 are colored; for
     * example, "8.5" becomes 获提<font color='#FF1E58'>8.5折</font>优惠券. A null or empty value shows
     * the no-coupon message instead.
     */
    public void setCouponDiscount(String discount){
        if (!TextUtils.isEmpty(discount)){
            String discountValue = "少侠功夫了得，获提<font color='#FF1E58'>"+ discount+"折</font>优惠券";
            mDialogCouponInfoText.setText(Html.fromHtml(discountValue));
        }else {
            mDialogCouponInfoText.setText("少侠还需再练练，没有获得优惠券");
        }
    }

    /**
     * Null or empty names leave the layout's text unchanged.
     */
    public void setProdcutName(String prodcutName){
        if (!TextUtils.isEmpty(prodcutName)){
            mDialogProductNameTv.setText(prodcutName);
        }
    }

    /**
     * Each builder call changes the same Glide request, so the calls take effect without chaining.
     * The load runs asynchronously and shows default_stand_bg while loading and on failure; an
     * empty URL leaves the image untouched.
     */
    public void setProductImg(String prodcutImgUrl){
        if (!TextUtils.isEmpty(prodcutImgUrl)){

            DrawableTypeRequest<String> request = Glide.with(context).load(prodcutImgUrl);
            request.crossFade();
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.into(mDialogCouponProdcutImg);
        }
    }

    public void setBuyUrl(String buyUrl){
        mBuyUrl = buyUrl;
    }





    public GameCouponShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    /**
     * The cancelable argument has no lasting effect, because init then calls setCancelable(false).
     */
    protected GameCouponShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }
}
