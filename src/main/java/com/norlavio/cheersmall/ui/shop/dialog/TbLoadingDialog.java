/*
 * Shows three frame animations while Taobao authorization runs, and closes itself after three
 * seconds. show() starts the animations and a one-shot countdown. When the countdown ends, the
 * dialog checks the shared counter ThridJumpUtil.reqCnt and reports failure if it is still below
 * 3. dismiss() stops the timer and all animations, so closing early from any caller also cancels
 * the timeout.
 */
package com.norlavio.cheersmall.ui.shop.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.utils.ToastUtils;

/**
 * 描述：auth加载进度的对话框
 */

public class TbLoadingDialog extends BaseDialog {

    private ImageView loadingImg1, loadingImg2, loadingImg3;
    AnimationDrawable animationDrawable1, animationDrawable2, animationDrawable3;

    CountDownTimer countDownTimer;

    public TbLoadingDialog(Context context) {
        super(context, R.layout.tb_loading_dialog);
        initView();
    }

    private void initView() {
        loadingImg1 = (ImageView) findViewById(R.id.loading_img1);
        loadingImg2 = (ImageView) findViewById(R.id.loading_img2);
        loadingImg3 = (ImageView) findViewById(R.id.loading_img3);
    }

    private void startAnim() {
        // The drawables in the layout must be AnimationDrawable instances, or these casts throw
        // when the dialog is shown.
        animationDrawable1 = (AnimationDrawable) loadingImg1.getDrawable();
        animationDrawable2 = (AnimationDrawable) loadingImg2.getDrawable();
        animationDrawable3 = (AnimationDrawable) loadingImg3.getDrawable();
        animationDrawable1.start();
        animationDrawable2.start();
        animationDrawable3.start();
    }

    private void startCount() {
        // Ticks every second, but only the finish does anything; the total is 3000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // If the counter is still below 3 at timeout, it is set to 99 and a failure toast
                // is shown before closing.
                if (ThridJumpUtil.reqCnt < 3) {
                    ThridJumpUtil.reqCnt = 99;
                    ToastUtils.showToast("授权失败请稍后再试");
                }
                dismiss();

            }
        };
        countDownTimer.start();
    }


    @Override
    public void dismiss() {
        // super.dismiss runs first. The stops that follow skip anything not yet created, which
        // covers a dismiss before show.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (animationDrawable1 != null) {
            animationDrawable1.stop();
        }
        if (animationDrawable2 != null) {
            animationDrawable2.stop();
        }
        if (animationDrawable3 != null) {
            animationDrawable3.stop();
        }
    }


    @Override
    public void show() {
        super.show();

        // Started after super.show, so the animations and a fresh timer begin only once the dialog
        // is showing; each show creates a new timer.
        startAnim();
        startCount();
    }
}
