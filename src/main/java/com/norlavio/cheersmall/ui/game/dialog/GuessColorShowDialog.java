/*
 * Bottom dialog where the user picks one of three ball colours and places a points bet on it. The
 * host supplies round data through setCardShowInfo and the user's points through setSumPoint, then
 * pushes countdown, hint and round-over updates while the dialog is showing. Clicks arrive in
 * onViewClicked. Colour taps go to setSelectByNum, which toggles colorSelected between -1 (nothing
 * chosen) and 1 to 3 and restyles the images and the bet button. A bet tap checks the selection
 * and the points, then opens a GuessHintDialog whose OK callback reports the colour to
 * guessBallBetListener.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.GuessBallBetListener;
import com.norlavio.cheersmall.ui.game.entity.GuessSeiInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

public class GuessColorShowDialog extends Dialog {

    private final String TAG = GuessColorShowDialog.class.getSimpleName();

    @BindView(R.id.dialog_lucky_card_over_layout)
    RelativeLayout dialogLuckyCardOverLayout;
    @BindView(R.id.guess_ball_countdown_time_tv)
    TextView guessBallCountdownTimeTv; // 倒计时时间
    @BindView(R.id.back_step)
    TextView backStep; // 返回
    @BindView(R.id.guess_bet_rate_tv)
    TextView guessBetRateTv; // 下注倍率tv

    @BindView(R.id.guess_color_blue_text)
    ImageView guessColorBlueText; // 颜色蓝球
    @BindView(R.id.guess_color_orangle_text)
    ImageView guessColorOrangleText; // 黄色球
    @BindView(R.id.guess_color_purple_text)
    ImageView guessColorPurpleText; // 紫色球

    @BindView(R.id.guess_bet_tv)
    TextView guessBetTv;
    @BindView(R.id.guess_bet_hint_tv)
    TextView guessBetHintTv;
    @BindView(R.id.guess_num_content_layout)
    LinearLayout guessNumContentLayout;

    private Context context;
    /**
     * Compared with basicScore when the bet button is tapped; stays 0 until setSumPoint is called.
     */
    private int sumPoint = 0; // 当前积分
    /**
     * Sent as the first argument of onGuessBetResult; filled by setCardShowInfo.
     */
    private String subLiveId; // 子直播间id

    private int gameLiveFailPercent;

    private int gameLiveFailPercentTwo;

    private int gameLiveFailPercentThree;

    private int maxDataRateThree;

    private int maxDataRate;

    private int maxDataRateTwo;

    /**
     * Cost of one bet, shown on the bet button and in the confirmation dialog and checked against
     * sumPoint; while still 0 because setCardShowInfo has not supplied it, any sumPoint passes
     * that check.
     */
    private int basicScore; // 基准积分

    /**
     * Confirmation dialog for the current bet; rebuilt on every valid bet tap and closed by
     * dismiss.
     */
    GuessHintDialog cardResultHintDialog;

    /**
     * While true, setSelectByNum ignores every call, so the current choice is frozen.
     */
    private boolean isBetSuccess = false;

    // 结果
    private int colorSelected = -1;

    /**
     * 下注监听事件
     */

    public GuessBallBetListener guessBallBetListener;


    /**
     * The layout is inflated and the views are bound during construction, so the setters below can
     * touch views right after the dialog is created.
     */
    public GuessColorShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);

        this.context = context;

        init();
        initView();
    }

    /**
     * Only restyles the bet button, which stays clickable either way; onViewClicked checks the
     * selection again. With basicScore 20 the enabled text reads '20积分 立即下注'.
     */
    private void guessBetEnable(boolean isEnable) {

        if (isEnable) {
            guessBetTv.setText(basicScore + "积分 立即下注");
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_bg);
        } else {
            guessBetTv.setText("请先选择竞猜的球");
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
        }
    }

    /**
     * 隐藏掉所有的选中图片
     */
    private void hideAllSelectedImg() {
        // Putting all three balls back on their plain backgrounds before one is marked keeps at
        // most one ball highlighted.
        guessColorBlueText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
        guessColorOrangleText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
        guessColorPurpleText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        // setContentView must run before ButterKnife.bind, because binding looks the views up in
        // the window's decor view and fails on any required id that is missing.
        setContentView(R.layout.dialog_guess_color_layout);
        ButterKnife.bind(this);
    }


    private void showBetHintDialog() {
        // A new confirmation dialog is built on each tap, so the field always points at the latest
        // one.
        cardResultHintDialog = new GuessHintDialog(context);
        cardResultHintDialog.setLivePointValue(basicScore + "");
        cardResultHintDialog.setCardResultHintListener(new GuessHintDialog.CardResultHintListener() {
            @Override
            public void onOkClick() {
                // 开始下注

                if (guessBallBetListener != null && colorSelected != -1) {
                    // The selection is passed as a string in the fourth argument, e.g. purple
                    // becomes '3'; nothing is sent if no listener is set or the choice was cleared
                    // in the meantime.
                    guessBallBetListener.onGuessBetResult(subLiveId, "", "", colorSelected + "", "1", "", "", "");
                }

                // Runs after OK even when no callback was made.
                dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        cardResultHintDialog.show();
    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Closes the confirmation dialog as well, so it cannot stay on screen after this one is
        // gone, e.g. after a back_step tap.
        if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
            cardResultHintDialog.dismiss();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (null != window) {
            // Set in onStart, which runs each time the dialog is shown, so the window is anchored
            // to the bottom and stretched to the full display width on every show.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GameCouponAnim);
            Display display = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = display.getWidth();
            getWindow().setAttributes(lp);
        }
    }

    @OnClick({R.id.back_step, R.id.guess_color_blue_text, R.id.guess_color_orangle_text, R.id.guess_color_purple_text, R.id.guess_bet_tv})
    public void onViewClicked(View view) {
        // Colours map to 1 blue, 2 orange and 3 purple; the same numbers are stored in
        // colorSelected and sent with the bet.
        switch (view.getId()) {
            case R.id.back_step:
                dismiss();
                break;
            case R.id.guess_color_blue_text:
                setSelectByNum(1);
                break;
            case R.id.guess_color_orangle_text:
                setSelectByNum(2);
                break;
            case R.id.guess_color_purple_text:
                setSelectByNum(3);
                break;
            case R.id.guess_bet_tv:
                // A tap with no ball chosen only shows a toast.
                if (colorSelected == -1) {
                    ToastUtils.showToast("请先选择竞猜的球");
                    return;
                }

                // Equal points are enough: with sumPoint 20 and basicScore 20 the confirmation
                // opens.
                if (sumPoint >= basicScore) {
                    // The int product is formed first, then divided as a float and truncated, e.g.
                    // 33 * 10 = 330, 330 / 100f = 3.3, giving 3; the result is only logged.
                    int singleRate = (int) (gameLiveFailPercentTwo * basicScore / 100f);
                    LogUtil2.logInfoWithTag(TAG, "可以获取积分：" + singleRate);
                    // 二次确认提示
                    showBetHintDialog();
                } else {
                    ToastUtils.showToast("积分不足，请充值！");
                    // Greys the button but keeps the selection, so a later tap can succeed once
                    // setSumPoint raises the points.
                    guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
                }

                break;
        }
    }


    /**
     * 设置卡片信息
     *
     * @param liveGuessSeiInfo
     */
    public void setCardShowInfo(GuessSeiInfo liveGuessSeiInfo) {
        // A null info leaves every stored value unchanged; with only StartGuessBall null,
        // subLiveId is still replaced but the scores and rates keep their old values.
        if (null != liveGuessSeiInfo) {
            GuessSeiInfo.StartGuessBall startGuessBallInfo = liveGuessSeiInfo.getStartGuessBall();
            subLiveId = liveGuessSeiInfo.getSubId();

            if (startGuessBallInfo != null) {
                basicScore = startGuessBallInfo.getBasicScore();
                maxDataRate = startGuessBallInfo.getMaxDataRate();
                maxDataRateTwo = startGuessBallInfo.getMaxDataRateTwo();
                maxDataRateThree = startGuessBallInfo.getMaxDataRateThree();

                gameLiveFailPercent = startGuessBallInfo.getGameLiveFailPercent();
                gameLiveFailPercentTwo = startGuessBallInfo.getGameLiveFailPercentTwo();
                gameLiveFailPercentThree = startGuessBallInfo.getGameLiveFailPercentThree();

            }
        }
    }

    public void setGuessBallBetListener(GuessBallBetListener guessBallBetListener) {
        this.guessBallBetListener = guessBallBetListener;
    }

    /**
     * Passing true locks the selection in setSelectByNum; passing false unlocks it.
     */
    public void setIsBetCard(boolean isSuccess) {
        this.isBetSuccess = isSuccess;
    }

    public void setSelectByNum(int position) {

        // While locked, taps neither clear nor change the choice, and the images are not reset.
        if (isBetSuccess) {
            return;
        }

        hideAllSelectedImg();

        // A position other than 1 to 3 only resets the images; colorSelected and the button text
        // stay as they were.
        switch (position) {
            case 1:
                // Tapping the ball that is already chosen clears the choice: with colorSelected 1,
                // position 1 gives -1 and the disabled button text, and the images were already
                // reset above.
                if (colorSelected == 1) {
                    colorSelected = -1;
                    guessBetEnable(false);
                } else {
                    guessColorBlueText.setBackgroundResource(R.drawable.guess_color_blue_select_icon);
                    guessBetEnable(true);
                    colorSelected = 1;
                }
                break;
            case 2:
                if (colorSelected == 2) {
                    colorSelected = -1;
                    guessBetEnable(false);
                } else {
                    guessColorOrangleText.setBackgroundResource(R.drawable.guess_color_yellow_select_icon);
                    guessBetEnable(true);
                    colorSelected = 2;
                }
                break;
            case 3:
                if (colorSelected == 3) {
                    colorSelected = -1;
                    guessBetEnable(false);
                } else {
                    guessColorPurpleText.setBackgroundResource(R.drawable.guess_color_purple_select_icon);
                    guessBetEnable(true);
                    colorSelected = 3;
                }
                break;
        }

    }

    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;
    }

    @Override
    public void show() {
        super.show();
    }


    public void updateBetHintTv(String couponDiscount, String maxDeduction) {
        // The values are put into the HTML without escaping and shown in the accent colour; e.g.
        // '8' and '50' read as an 8折 coupon worth at most 50元.
        String betHintStr = "猜中可得<font color='#FE705C'>" + couponDiscount + "</font>折商品优惠券，最高可抵<font color='#FE705C'>" + maxDeduction + "</font>元！";
        guessBetHintTv.setText(Html.fromHtml(betHintStr));
    }

    public void updateLeftTime(String timeStr) {
        // Null or empty strings keep the previous countdown text.
        if (!TextUtils.isEmpty(timeStr)) {
            guessBallCountdownTimeTv.setText(timeStr);
        }
    }


    /**
     * 更新结束状态
     *
     * @param isOver 是否完成
     */
    public void updateOverState(boolean isOver) {
        // Ending a round also clears the choice and the highlights, so the next round starts with
        // nothing chosen; the other branch only restores visibility and leaves the button text as
        // it is.
        if (isOver) {
            dialogLuckyCardOverLayout.setVisibility(View.VISIBLE);
            guessNumContentLayout.setVisibility(View.INVISIBLE);
            guessBetRateTv.setVisibility(View.INVISIBLE);
            guessBetEnable(false);
            colorSelected = -1;
            hideAllSelectedImg();
        } else {
            dialogLuckyCardOverLayout.setVisibility(View.GONE);
            guessNumContentLayout.setVisibility(View.VISIBLE);
            guessBetRateTv.setVisibility(View.VISIBLE);
        }
    }
}
