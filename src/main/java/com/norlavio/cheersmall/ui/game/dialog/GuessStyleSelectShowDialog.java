/*
 * Shows a bottom sheet where the user picks one of three guess modes: colour, number, or both
 * combined. Tapping a mode opens a child dialog and copies in the current round info, score, bet
 * flag, listener and that mode's coupon hint at that moment. setCardShowInfo fills the three
 * coupon cards from the round's config and stores the info for the children. The countdown,
 * round-over overlay and bet flag are passed down to the children that exist. Dismissing this
 * dialog also closes any child still showing.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.GuessBallBetListener;
import com.norlavio.cheersmall.ui.game.adapter.GuessBallAdapter;
import com.norlavio.cheersmall.ui.game.entity.GuessSeiInfo;
import com.norlavio.cheersmall.utils.ToastUtils;

public class GuessStyleSelectShowDialog extends Dialog {
    private Context context;

    private final String TAG = GuessStyleSelectShowDialog.class.getSimpleName();

    @BindView(R.id.guess_ball_countdown_time_tv)
    TextView guessBallCountdownTimeTv;
    @BindView(R.id.color_guess_img)
    ImageView colorGuessImg;
    @BindView(R.id.color_label)
    TextView colorLabel;
    @BindView(R.id.color_name)
    TextView colorName;
    @BindView(R.id.color_des)
    TextView colorDes;
    @BindView(R.id.color_guess_layout)
    RelativeLayout colorGuessLayout;
    @BindView(R.id.num_guess_img)
    ImageView numGuessImg;
    @BindView(R.id.num_label)
    TextView numLabel;
    @BindView(R.id.num_name)
    TextView numName;
    @BindView(R.id.num_des)
    TextView numDes;
    @BindView(R.id.num_guess_layout)
    RelativeLayout numGuessLayout;
    @BindView(R.id.color_num_guess_img)
    ImageView colorNumGuessImg;
    @BindView(R.id.color_num_label)
    TextView colorNumLabel;
    @BindView(R.id.color_num_name)
    TextView colorNumName;
    @BindView(R.id.color_num_des)
    TextView colorNumDes;
    @BindView(R.id.color_num_guess_layout)
    RelativeLayout colorNumGuessLayout;
    @BindView(R.id.dialog_lucky_card_over_layout)
    RelativeLayout dialogLuckyCardOverLayout;
    private GuessBallAdapter guessBallAdapter;
    public GuessBallBetListener guessBallBetListener;
    private GuessSeiInfo.StartGuessBall.GuessBallConfig guessBallConfig;
    private String subLiveId;
    private int basicScore;
    private int maxDataRate;
    private int maxDataRateTwo;
    private int maxDataRateThree;
    private int gameLiveFailPercent;
    private int gameLiveFailPercentTwo;
    private int gameLiveFailPercentThree;
    private GuessSeiInfo guessSeiInfo;
    /**
     * Score passed to each child when it is created; a later setSumPoint does not reach a child
     * that is already open.
     */
    private int sumPoint = 0;


    /**
     * While true, all three mode cards show a toast instead of opening a child; setIsBetCard also
     * forwards it to existing children.
     */
    private boolean isBetSuccess = false;

    public GuessStyleSelectShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();

    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_guess_style_select_layout);
        // Binding must follow setContentView so the annotated ids resolve in the inflated layout;
        // it also wires onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * 显示组合玩法弹窗
     */
    GuessAndShowDialog guessAndShowDialog;

    /**
     * The bet hint comes from guessBallConfig of an earlier setCardShowInfo, if any. The combined
     * mode uses the "Three" discount and cap.
     */
    private void showAndGuessDialog() {
        // A new child is built on each tap, so it reflects guessSeiInfo, isBetSuccess, sumPoint
        // and the listener as they are now.
        guessAndShowDialog = new GuessAndShowDialog(context);
        guessAndShowDialog.setCardShowInfo(guessSeiInfo);
        guessAndShowDialog.setIsBetCard(isBetSuccess);
        guessAndShowDialog.setSumPoint(sumPoint);
        guessAndShowDialog.setGuessBallBetListener(guessBallBetListener);
        // guessBallConfig is set only by updateCouponConfig, so without an earlier setCardShowInfo
        // carrying a config the child gets no bet hint.
        if (guessBallConfig != null) {
            guessAndShowDialog.updateBetHintTv(guessBallConfig.getDiscountThree(), guessBallConfig.getHighMoneyThree());
        }
        guessAndShowDialog.show();
    }

    /**
     * 显示猜颜色弹窗
     */
    GuessColorShowDialog guessColorShowDialog;

    private void showColorGuessDialog() {
        guessColorShowDialog = new GuessColorShowDialog(context);
        guessColorShowDialog.setSumPoint(sumPoint);
        guessColorShowDialog.setGuessBallBetListener(guessBallBetListener);
        guessColorShowDialog.setCardShowInfo(guessSeiInfo);
        guessColorShowDialog.setIsBetCard(isBetSuccess);
        if (guessBallConfig != null) {
            // The colour mode uses the "One" discount and cap, matching the colour card filled in
            // updateCouponConfig.
            guessColorShowDialog.updateBetHintTv(guessBallConfig.getDiscountOne(), guessBallConfig.getHighMoneyOne());
        }
        guessColorShowDialog.show();
    }

    /**
     * 显示猜数字弹窗
     */
    GuessNumShowDialog guessNumShowDialog;

    private void showNumGuessDialog() {
        guessNumShowDialog = new GuessNumShowDialog(context);
        guessNumShowDialog.setCardShowInfo(guessSeiInfo);
        guessNumShowDialog.setSumPoint(sumPoint);
        guessNumShowDialog.setGuessBallBetListener(guessBallBetListener);
        guessNumShowDialog.setIsBetCard(isBetSuccess);
        if (guessBallConfig != null) {
            // The number mode uses the "Two" discount and cap, matching the number card.
            guessNumShowDialog.updateBetHintTv(guessBallConfig.getDiscountTwo(), guessBallConfig.getHighMoneyTwo());
        }
        guessNumShowDialog.show();
    }

    /**
     * Fills the three cards from the config by plain string concatenation: discountOne "8",
     * highMoneyOne "5" and yuanOne "10" give "猜中得8折券", "最高可抵5元" and "10元专区". A null getter value
     * appears as the text "null". With a null config, the texts and the stored config stay
     * unchanged.
     */
    private void updateCouponConfig(GuessSeiInfo.StartGuessBall.GuessBallConfig guessBallConfig) {
        if (guessBallConfig != null) {
            this.guessBallConfig = guessBallConfig;

            String discountOne = guessBallConfig.getDiscountOne();
            String highMoneyOne = guessBallConfig.getHighMoneyOne();
            String yuanOne = guessBallConfig.getYuanOne();

            colorName.setText("猜中得" + discountOne + "折券");
            colorDes.setText("最高可抵" + highMoneyOne + "元");
            colorLabel.setText(yuanOne + "元专区");

            String discountTwo = guessBallConfig.getDiscountTwo();
            String highMoneyTwo = guessBallConfig.getHighMoneyTwo();
            String yuanTwo = guessBallConfig.getYuanTwo();

            numName.setText("猜中得" + discountTwo + "折券");
            numDes.setText("最高可抵" + highMoneyTwo + "元");
            numLabel.setText(yuanTwo + "元专区");


            String discountThree = guessBallConfig.getDiscountThree();
            String highMoneyThree = guessBallConfig.getHighMoneyThree();
            String yuanThree = guessBallConfig.getYuanThree();
            colorNumName.setText("猜中得" + discountThree + "折券");
            colorNumDes.setText("最高可抵" + highMoneyThree + "元");
            colorNumLabel.setText(yuanThree + "元专区");
        }
    }


    @Override
    public void dismiss() {
        // The parent closes first; each child is then closed only if it is still showing.
        super.dismiss();
        if (guessColorShowDialog != null && guessColorShowDialog.isShowing()) {
            guessColorShowDialog.dismiss();
        }
        if (guessNumShowDialog != null && guessNumShowDialog.isShowing()) {
            guessNumShowDialog.dismiss();
        }
        if (guessAndShowDialog != null && guessAndShowDialog.isShowing()) {
            guessAndShowDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Re-applied on every start: the sheet sits at the bottom, animates with
            // GameCouponAnim, and spans the full display width. Height keeps the layout's value.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.norlavio.cheersmall.R.style.GameCouponAnim);
            Display d = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.getWidth();
            getWindow().setAttributes(p);
        }
    }

    /**
     * Each mode has two tappable areas, the card and a sum layout, and both lead to the same
     * branch. For example, tapping num_sum_layout with isBetSuccess false opens the number dialog;
     * with it true, only the toast appears.
     */
    @OnClick({R.id.color_num_guess_layout, R.id.num_guess_layout, R.id.color_guess_layout, R.id.and_sum_layout, R.id.num_sum_layout, R.id.color_sum_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.color_guess_layout:
            case R.id.color_sum_layout:
                if (isBetSuccess) {
                    ToastUtils.showToast("本局游戏已经下过注了");
                } else {
                    showColorGuessDialog();
                }
                break;
            case R.id.num_guess_layout:
            case R.id.num_sum_layout:
                if (isBetSuccess) {
                    ToastUtils.showToast("本局游戏已经下过注了");
                } else {
                    showNumGuessDialog();
                }
                break;
            case R.id.color_num_guess_layout:
            case R.id.and_sum_layout:
                if (isBetSuccess) {
                    ToastUtils.showToast("本局游戏已经下过注了");
                } else {
                    showAndGuessDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null argument is ignored and leaves all earlier state in place. A null StartGuessBall
     * still stores the info and subId, but the numeric fields and coupon texts keep their previous
     * values.
     */
    public void setCardShowInfo(GuessSeiInfo cardShowInfo) {
        if (cardShowInfo != null) {
            guessSeiInfo = cardShowInfo;
            GuessSeiInfo.StartGuessBall startGuessBall = guessSeiInfo.getStartGuessBall();
            subLiveId = guessSeiInfo.getSubId();
            if (startGuessBall != null) {
                basicScore = startGuessBall.getBasicScore();

                maxDataRate = startGuessBall.getMaxDataRate();
                maxDataRateTwo = startGuessBall.getMaxDataRateTwo();
                maxDataRateThree = startGuessBall.getMaxDataRateThree();

                gameLiveFailPercent = startGuessBall.getGameLiveFailPercent();
                gameLiveFailPercentTwo = startGuessBall.getGameLiveFailPercentTwo();
                gameLiveFailPercentThree = startGuessBall.getGameLiveFailPercentThree();
            }

            //更新窗口优惠券配置
            GuessSeiInfo.StartGuessBall sendGold = guessSeiInfo.getStartGuessBall();
            if (sendGold != null) {
                GuessSeiInfo.StartGuessBall.GuessBallConfig guessBallConfig =
                        sendGold.getGuessBallConfig();
                if (guessBallConfig != null) {
                    updateCouponConfig(guessBallConfig);
                }
            }

        }
    }

    public void setGuessBallBetListener(GuessBallBetListener guessBallBetListener) {
        this.guessBallBetListener = guessBallBetListener;
    }

    /**
     * Unlike the time and over-state updates, this reaches every child created so far, shown or
     * not, so reopening a hidden instance would still see the new flag.
     */
    public void setIsBetCard(boolean isBetCard) {
        this.isBetSuccess = isBetCard;
        if (guessColorShowDialog != null) {
            guessColorShowDialog.setIsBetCard(this.isBetSuccess);
        }
        if (guessNumShowDialog != null) {
            guessNumShowDialog.setIsBetCard(this.isBetSuccess);
        }
        if (guessAndShowDialog != null) {
            guessAndShowDialog.setIsBetCard(this.isBetSuccess);
        }
    }

    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;
    }

    @Override
    public void show() {
        super.show();
    }

    public void updateLeftTime(String leftTime) {
        // An empty or null time leaves this dialog's countdown unchanged, but the value is still
        // forwarded to the showing children.
        if (!TextUtils.isEmpty(leftTime)) {
            guessBallCountdownTimeTv.setText(leftTime);
        }

        if (guessColorShowDialog != null && guessColorShowDialog.isShowing()) {
            guessColorShowDialog.updateLeftTime(leftTime);
        }
        if (guessNumShowDialog != null && guessNumShowDialog.isShowing()) {
            guessNumShowDialog.updateLeftTime(leftTime);
        }
        if (guessAndShowDialog != null && guessAndShowDialog.isShowing()) {
            guessAndShowDialog.updateLeftTime(leftTime);
        }
    }

    public void updateOverState(boolean isOver) {
        // The overlay is hidden with GONE rather than INVISIBLE, so it takes no layout space when
        // the round is running.
        if (isOver) {
            dialogLuckyCardOverLayout.setVisibility(View.VISIBLE);
        } else {
            dialogLuckyCardOverLayout.setVisibility(View.GONE);
        }

        // Only children currently showing receive the new state; a child opened later gets no over
        // state from this dialog.
        if (guessColorShowDialog != null && guessColorShowDialog.isShowing()) {
            guessColorShowDialog.updateOverState(isOver);
        }
        if (guessNumShowDialog != null && guessNumShowDialog.isShowing()) {
            guessNumShowDialog.updateOverState(isOver);
        }
        if (guessAndShowDialog != null && guessAndShowDialog.isShowing()) {
            guessAndShowDialog.updateOverState(isOver);
        }
    }
}
