/*
 * Runs a timed tapping game. Taps on any of several areas raise a counter, report it to a listener
 * and launch a floating animation, while a price display can be driven down as a discount grows.
 * show starts the GIF and a countdown built from countDownSec. When the countdown ends, the
 * listener hears gameClickEnd and the dialog closes. dismiss stops the float animation and the
 * timer, so closing early ends the game without a gameClickEnd call. Set the seconds and the
 * listener before show, because the timer reads countDownSec only when it is built.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.view.ChristmasView;
import com.norlavio.cheersmall.ui.game.view.LiveFloatAnimView;
import com.norlavio.cheersmall.view.number.NumberFlipView;
import com.norlavio.net.util.LogUtil2;

import java.text.DecimalFormat;

public class ClickGameDialog extends Dialog {

    @BindView(R.id.game_click_img)
    ImageView gameClickImg;

    @BindView(R.id.live_discount_price_layout)
    RelativeLayout liveDiscountPriceLayout;

    @BindView(R.id.product_price_switcher)
    NumberFlipView liveDiscountProductPrice;

    @BindView(R.id.game_click_speed_text)
    TextView gameClickSpeedText;

    @BindView(R.id.game_click_sec_layout)
    LinearLayout mGameClickSecLayout;

    @BindView(R.id.game_click_sec_num_tv)
    TextView mGameClickSecNumTv;

    private ChristmasView christmasView;
    private LiveFloatAnimView liveFloatAnimView;

    private final String TAG = ClickGameDialog.class.getSimpleName();
    private Context context;
    /**
     * Running tap total. In this code it only grows within one dialog instance.
     */
    private int clickCnt = 0;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length in seconds, read when show builds the timer. It is 30 unless
     * setCountDownSec changes it.
     */
    private int countDownSec = 30;
    private GameClickListener mGameClickListener;

    public ClickGameDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }


    public ClickGameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected ClickGameDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Must run after setContentView: it finds the ChristmasView by id and wraps it in the float
     * animator that each tap triggers.
     */
    private void initLiveFlotAnim() {
        christmasView = (ChristmasView) findViewById(R.id.christ);
        liveFloatAnimView = new LiveFloatAnimView(context, christmasView);
    }

    private void initView() {
        setContentView(R.layout.dialog_game_click_layout);
        ButterKnife.bind(this);
        initLiveFlotAnim();
    }

    /**
     * Cancels any previous timer first, so a second show does not leave two timers running. The 10
     * ms tick lets the label show hundredths: with 12340 ms left, it reads 12.34.
     */
    private void updateCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(countDownSec * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                float seconds = (float) millisUntilFinished / 1000.0f;
                String format = decimalFormat.format(seconds);
                mGameClickSecNumTv.setText(format);
                LogUtil2.logInfoWithTag(TAG, "倒计时：" + format);
            }

            @Override
            public void onFinish() {
                // The listener is told the game has ended before dismiss, which then cancels this
                // already finished timer and stops the float animation.
                destoryDialog();
                if (mGameClickListener != null) {
                    mGameClickListener.gameClickEnd();
                }
                dismiss();
            }
        };
        mCountDownTimer.start();
    }

    private void destoryDialog() {

    }

    /**
     * Tears down the float animation and the timer before the window closes. onFinish also reaches
     * its cleanup through this method.
     */
    @Override
    public void dismiss() {
        if (liveFloatAnimView != null) {
            liveFloatAnimView.destoryView();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.dismiss();
    }

    /**
     * Every bound area counts as a tap, so a press anywhere in the play area scores. On the third
     * tap, the label shows 3, the listener receives 3 and one float animation starts.
     */
    @OnClick({R.id.game_click_sec_num_tv, R.id.game_click_sec_layout, R.id.game_click_speed_text,
            R.id.game_click_img, R.id.christ, R.id.game_click_layout, R.id.game_click_sum_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_click_layout:
            case R.id.game_click_sec_num_tv:
            case R.id.game_click_sec_layout:
            case R.id.game_click_speed_text:
            case R.id.game_click_img:
            case R.id.christ:
            case R.id.game_click_sum_layout:
                clickCnt++;
                gameClickSpeedText.setText(String.valueOf(clickCnt));
                if (mGameClickListener != null) {
                    mGameClickListener.onClick(clickCnt);
                }
                if (liveFloatAnimView != null) {
                    liveFloatAnimView.startLiveAnim();
                }
                break;
        }
    }

    public interface GameClickListener {
        void onClick(int clickCount);

        void gameClickEnd();
    }

    public void setCountDownSec(int countDownSec) {
        this.countDownSec = countDownSec;
    }

    public void setGameClickListener(GameClickListener mGameClickListener) {
        this.mGameClickListener = mGameClickListener;
    }

    float productPrice = 0;

    /**
     * Parses the base price, and on success the flip view shows it. For input that is not a
     * number, such as "abc", the base becomes 1 and the display is left as it was.
     */
    public void setPrice(String price) {
        try {
            productPrice = Float.parseFloat(price);
            if (liveDiscountProductPrice != null) {
                liveDiscountProductPrice.setFlipNumber(productPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            productPrice = 1;
        }
    }

    /**
     * The GIF is requested before the countdown starts, and each show restarts the timer from
     * countDownSec.
     */
    @Override
    public void show() {
        super.show();
        GifTypeRequest<Integer> requestBuilder = Glide.with(context)
                .load(R.drawable.click_anin).asGif();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.into(gameClickImg);

        updateCountDown();
    }

    /**
     * 更新当前价格
     *
     * @param discount 当前的折扣
     */
    public void updateCurrentPrice(float discount) {
        // discount is the fraction taken off the base price. With a base of 200 and a discount of
        // 0.25, the display flips to 0.75 × 200 = 150. A failure, such as an unbound view, is
        // printed and leaves the display unchanged.
        float i = 1 - discount;
        try {
            float currentPrice = i * productPrice;
            liveDiscountProductPrice.setFlipNumber(currentPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
