/*
 * Bottom-sheet dialog where the user picks one of three colors and one of six numbers, then stakes
 * points on that pair. Clicks go through onViewClicked to selectColor, selectNum and the bet
 * button. The choices live in colorSelected and numSelected, where -1 means nothing is chosen, and
 * every redraw reads them, so the chosen color also decides which drawable set the number buttons
 * use. Callers supply the configuration with setCardShowInfo, the balance with setSumPoint, the
 * countdown with updateLeftTime and the closed state with updateOverState. A confirmed bet leaves
 * through GuessBallBetListener after a GuessHintDialog confirmation.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

public class GuessAndShowDialog extends Dialog {
    private final String TAG = GuessAndShowDialog.class.getSimpleName();

    @BindView(R.id.top_back_layout)
    RelativeLayout topBackLayout;
    @BindView(R.id.back_step)
    TextView backStep;
    @BindView(R.id.guess_ball_countdown_time_tv)
    TextView guessBallCountdownTimeTv;
    @BindView(R.id.guess_bet_rate_tv)
    TextView guessBetRateTv;
    @BindView(R.id.guess_color_purple_text)
    TextView guessColorPurpleText;
    @BindView(R.id.guess_color_purple_right_img)
    ImageView guessColorPurpleRightImg;
    @BindView(R.id.guess_color_orangle_text)
    TextView guessColorOrangleText;
    @BindView(R.id.guess_color_orangle_right_img)
    ImageView guessColorOrangleRightImg;
    @BindView(R.id.guess_color_blue_text)
    TextView guessColorBlueText;
    @BindView(R.id.guess_color_blue_right_img)
    ImageView guessColorBlueRightImg;
    @BindView(R.id.guess_num_six_text)
    TextView guessNumSixIv;
    @BindView(R.id.guess_num_five_text)
    TextView guessNumFiveIv;
    @BindView(R.id.guess_num_four_text)
    TextView guessNumFourIv;
    @BindView(R.id.guess_num_three_text)
    TextView guessNumThreeIv;
    @BindView(R.id.guess_num_two_text)
    TextView guessNumTwoIv;
    @BindView(R.id.guess_num_one_text)
    TextView guessNumOneIv;
    @BindView(R.id.guess_bet_hint_tv)
    TextView guessBetHintTv;
    @BindView(R.id.guess_bet_tv)
    TextView guessBetTv;
    @BindView(R.id.dialog_lucky_card_over_layout)
    RelativeLayout dialogLuckyCardOverLayout;//下注时间到了中间显示的控件
    @BindView(R.id.guess_num_content_layout)
    LinearLayout guessNumContentLayout;

    private Context context;

    /**
     * Stays 0 until setSumPoint is called, so with a positive basicScore the bet button reports
     * too few points.
     */
    private int sumPoint = 0;  //总积分

    /**
     * Kept in a field so that dismiss() can also close the confirmation; each bet attempt replaces
     * it with a new instance.
     */
    GuessHintDialog cardResultHintDialog;
    public GuessBallBetListener guessBallBetListener;

    /**
     * Changed only through setIsBetCard. While it is true, selectNum and selectColor return at
     * once, but the bet button and updateOverState still work.
     */
    private boolean isBetSuccess = false;      //是否已下注

    /**
     * Color codes come from the click mapping in onViewClicked: 1 blue, 2 orange, 3 purple.
     */
    private int colorSelected = -1;//点击选择的颜色
    /**
     * Holds 1 to 6, or -1 when no number is chosen.
     */
    private int numSelected = -1;//点击是选择的数字
    /**
     * Filled by setCardShowInfo and 0 until then, so the enabled button would read "0积分 立即下注".
     */
    private int basicScore;         //每次下注积分
    private int maxDataRate;
    private int maxDataRateTwo;
    private int maxDataRateThree;
    private int gameLiveFailPercent;
    private int gameLiveFailPercentTwo;
    private int gameLiveFailPercentThree;

    /**
     * Null until setCardShowInfo gets non-null info; it is the first argument of the bet callback.
     */
    private String subLiveId;

    public GuessAndShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    /**
     * Changes only the look of the button; the click handler runs its own checks. With basicScore
     * 20 the enabled text is "20积分 立即下注".
     */
    private void guessBetEnable(boolean enable) {

        if (enable) {
            guessBetTv.setText(basicScore + "积分 立即下注");
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_bg);
        } else {
            guessBetTv.setText("请先选择竞猜组合");
            guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
        }
    }

    /**
     * Clears every color marker: it hides all three checkmark images and also empties the number
     * text on all three color labels. Callers then draw at most one marker again.
     */
    private void hideAllSelectedImg() {
        guessColorBlueRightImg.setVisibility(View.INVISIBLE);
        guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
        guessColorPurpleRightImg.setVisibility(View.INVISIBLE);

        guessColorBlueText.setText("");
        guessColorOrangleText.setText("");
        guessColorPurpleText.setText("");
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Binding must follow setContentView, because ButterKnife looks the views up in the content
     * that was just set.
     */
    private void initView() {
        setContentView(R.layout.dialog_guess_and_layout);
        ButterKnife.bind(this);
    }

    /**
     * Gives all six numbers the unselected look. The background comes from the colorSelected
     * field, so the same call also tints unselected numbers to match the current color.
     */
    private void restoreDefaultNum() {

        guessNumOneIv.setBackgroundResource(getNumNoSelectResId(colorSelected));
        guessNumOneIv.setTextColor(Color.parseColor("#7f878f"));

        guessNumTwoIv.setBackgroundResource(getNumNoSelectResId(colorSelected));
        guessNumTwoIv.setTextColor(Color.parseColor("#7f878f"));

        guessNumThreeIv.setBackgroundResource(getNumNoSelectResId(colorSelected));
        guessNumThreeIv.setTextColor(Color.parseColor("#7f878f"));

        guessNumFourIv.setBackgroundResource(getNumNoSelectResId(colorSelected));
        guessNumFourIv.setTextColor(Color.parseColor("#7f878f"));

        guessNumFiveIv.setBackgroundResource(getNumNoSelectResId(colorSelected));
        guessNumFiveIv.setTextColor(Color.parseColor("#7f878f"));

        guessNumSixIv.setBackgroundResource(getNumNoSelectResId(colorSelected));
        guessNumSixIv.setTextColor(Color.parseColor("#7f878f"));

    }

    /**
     * Works as a toggle. Tapping the chosen number again clears it and disables the bet. Any other
     * number is highlighted in the current color and enables the bet only if a color is also
     * chosen. Example: with color 2, tapping 4 highlights 4 in orange, enables the bet and shows
     * "4" on the orange label; tapping 4 again sets numSelected to -1 and shows the orange
     * checkmark instead.
     */
    private void selectNum(int cuNum) {
        if (isBetSuccess) return;
        // Resets every number first, so the number chosen before does not stay highlighted.
        restoreDefaultNum();

        switch (cuNum) {
            case 1:
                if (1 == numSelected) {
                    guessBetEnable(false);
                    numSelected = -1;
                } else {

                    if (-1 != colorSelected) {
                        guessBetEnable(true);
                    }

                    guessNumOneIv.setBackgroundResource(getNumSelectResId(colorSelected));
                    guessNumOneIv.setTextColor(Color.WHITE);

                    numSelected = 1;
                }

                // Shows the new number, or the checkmark, on the chosen color's label. With no
                // color chosen, nothing changes.
                updateColorText(colorSelected, numSelected);

                break;
            case 2:
                if (2 == numSelected) {
                    guessBetEnable(false);
                    numSelected = -1;
                } else {

                    if (-1 != colorSelected) {
                        guessBetEnable(true);
                    }

                    guessNumTwoIv.setBackgroundResource(getNumSelectResId(colorSelected));
                    guessNumTwoIv.setTextColor(Color.WHITE);

                    numSelected = 2;
                }

                updateColorText(colorSelected, numSelected);

                break;
            case 3:
                if (3 == numSelected) {
                    guessBetEnable(false);
                    numSelected = -1;
                } else {

                    if (-1 != colorSelected) {
                        guessBetEnable(true);
                    }
                    guessNumThreeIv.setBackgroundResource(getNumSelectResId(colorSelected));
                    guessNumThreeIv.setTextColor(Color.WHITE);

                    numSelected = 3;
                }
                updateColorText(colorSelected, numSelected);
                break;
            case 4:
                if (4 == numSelected) {
                    guessBetEnable(false);
                    numSelected = -1;
                } else {
                    if (-1 != colorSelected) {
                        guessBetEnable(true);
                    }
                    guessNumFourIv.setBackgroundResource(getNumSelectResId(colorSelected));
                    guessNumFourIv.setTextColor(Color.WHITE);

                    numSelected = 4;
                }
                updateColorText(colorSelected, numSelected);
                break;
            case 5:
                if (5 == numSelected) {
                    guessBetEnable(false);
                    numSelected = -1;
                } else {

                    if (-1 != colorSelected) {
                        guessBetEnable(true);
                    }
                    guessNumFiveIv.setBackgroundResource(getNumSelectResId(colorSelected));
                    guessNumFiveIv.setTextColor(Color.WHITE);

                    numSelected = 5;
                }
                updateColorText(colorSelected, numSelected);
                break;
            case 6:
                if (6 == numSelected) {
                    guessBetEnable(false);
                    numSelected = -1;
                } else {

                    if (-1 != colorSelected) {
                        guessBetEnable(true);
                    }

                    guessNumSixIv.setBackgroundResource(getNumSelectResId(colorSelected));
                    guessNumSixIv.setTextColor(Color.WHITE);
                    numSelected = 6;
                }
                updateColorText(colorSelected, numSelected);
                break;
        }

    }

    /**
     * Builds a new confirmation on each attempt, showing the stake as text.
     */
    private void showBetHintDialog() {
        cardResultHintDialog = new GuessHintDialog(context);
        cardResultHintDialog.setLivePointValue(basicScore + "");
        cardResultHintDialog.setCardResultHintListener(new GuessHintDialog.CardResultHintListener() {
            @Override
            public void onOkClick() {
                // The choices are checked again at confirm time, because updateOverState may have
                // reset them to -1 while the confirmation was open; in that case no bet is sent.
                if (GuessAndShowDialog.this.guessBallBetListener != null && numSelected != -1 && colorSelected != -1) {
                    // Number and color are sent as decimal strings; number 3 with blue becomes "3"
                    // and "1".
                    GuessAndShowDialog.this.guessBallBetListener.onGuessBetResult(subLiveId, "", "", "", "", numSelected + "", colorSelected + "", "1");
                }
                // dismiss() runs after OK whether or not a bet was sent; pressing cancel leaves
                // the dialogs as they are.
                dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
        cardResultHintDialog.show();
    }

    /**
     * Marks the chosen color's label with the number if one is picked, otherwise with its
     * checkmark image. A color of -1 or any other value matches no case, so nothing is cleared or
     * drawn.
     */
    private void updateColorText(int cuSelectedColor, int cuNumSelected) {

        switch (cuSelectedColor) {
            case 1:
                hideAllSelectedImg();
                if (cuNumSelected > 0) {
                    guessColorBlueText.setText(String.valueOf(cuNumSelected));
                } else {
                    guessColorBlueRightImg.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                hideAllSelectedImg();
                if (cuNumSelected > 0) {
                    guessColorOrangleText.setText(String.valueOf(cuNumSelected));
                } else {
                    guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideAllSelectedImg();
                if (cuNumSelected > 0) {
                    guessColorPurpleText.setText(String.valueOf(cuNumSelected));
                } else {
                    guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also closes the confirmation so it does not stay on screen after this dialog is gone.
        if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
            cardResultHintDialog.dismiss();
        }
    }

    //底部显示，宽度设为全屏
    @Override
    protected void onStart() {
        super.onStart();

        // The window is set up in onStart, when it exists; if it is null, nothing is changed.
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(R.style.GameCouponAnim);
            //设置全屏
            Display mDisplay = getWindow().getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = (int) mDisplay.getWidth(); //宽度设置为全屏
            getWindow().setAttributes(p);

        }
    }

    @OnClick({R.id.guess_num_six_text, R.id.guess_num_five_text, R.id.guess_num_four_text,
            R.id.guess_num_three_text, R.id.guess_num_two_text, R.id.guess_num_one_text,
            R.id.guess_color_blue_text, R.id.guess_color_orangle_text, R.id.guess_color_purple_text,
            R.id.back_step, R.id.guess_color_blue_right_img, R.id.guess_color_orangle_right_img,
            R.id.guess_color_purple_right_img, R.id.guess_bet_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_step:
                dismiss();
                break;
            case R.id.guess_bet_tv:
                // A bet needs both a number and a color, and then a balance of at least the stake.
                if (numSelected != -1 && colorSelected != -1) {
                    if (sumPoint >= basicScore) {
                        //估算可获得的积分
                        int giveScore = (int) ((basicScore * gameLiveFailPercentTwo) / 100.0f);
                        LogUtil2.logInfoWithTag(TAG, "可以获取积分：" + giveScore);

                        showBetHintDialog();
                    } else {
                        // The button gets its disabled background, but its text and the current
                        // choices stay as they are.
                        ToastUtils.showToast("积分不足，请充值！");
                        guessBetTv.setBackgroundResource(R.drawable.live_game_guess_bet_no_bg);
                    }


                } else {

                    // The number is checked first, so when neither is chosen only the number
                    // prompt appears.
                    if (numSelected == -1) {
                        ToastUtils.showToast("请先选择竞猜数字");
                    } else if (colorSelected == -1) {
                        ToastUtils.showToast("请先选择竞猜颜色");
                    }
                }

                break;
            case R.id.guess_num_one_text:
                selectNum(1);
                break;
            case R.id.guess_num_two_text:
                selectNum(2);
                break;
            case R.id.guess_num_three_text:
                selectNum(3);
                break;
            case R.id.guess_num_four_text:
                selectNum(4);
                break;
            case R.id.guess_num_five_text:
                selectNum(5);

                break;
            case R.id.guess_num_six_text:
                selectNum(6);

                break;
            // The checkmark image and the text of a color both map to the same color code.
            case R.id.guess_color_blue_right_img:
            case R.id.guess_color_blue_text:
                selectColor(1);
                break;
            case R.id.guess_color_orangle_right_img:
            case R.id.guess_color_orangle_text:
                selectColor(2);
                break;
            case R.id.guess_color_purple_right_img:
            case R.id.guess_color_purple_text:
                selectColor(3);
                break;
        }
    }

    /**
     * Mirrors selectNum for colors. Example: with number 5 chosen, tapping blue shows "5" on the
     * blue label, enables the bet, and setSelectByNum repaints 5 with the blue selected drawable.
     * Tapping blue again clears the color and disables the bet.
     */
    public void selectColor(int cuSelect) {
        if (isBetSuccess) return;

        // Clearing first means only the new color carries a marker; after a deselect, no color
        // shows one.
        hideAllSelectedImg();

        switch (cuSelect) {
            case 1:
                if (1 == colorSelected) {
                    guessBetEnable(false);
                    colorSelected = -1;
                } else {

                    if (-1 != numSelected) {
                        guessBetEnable(true);
                    }

                    // numSelected is either -1 or 1 to 6, so this test means a number has been
                    // chosen.
                    if (numSelected >= 0) {
                        guessColorBlueText.setText(String.valueOf(numSelected));
                    } else {
                        guessColorBlueRightImg.setVisibility(View.VISIBLE);
                    }
                    colorSelected = 1;
                }

                // Repaints the numbers for the new color. After a deselect, colorSelected is -1,
                // so the numbers return to neutral backgrounds.
                setSelectByNum(numSelected, colorSelected);

                break;
            case 2:
                if (2 == colorSelected) {
                    guessBetEnable(false);
                    colorSelected = -1;
                } else {

                    if (-1 != numSelected) {
                        guessBetEnable(true);
                    }

                    if (numSelected >= 0) {
                        guessColorOrangleText.setText(String.valueOf(numSelected));
                    } else {
                        guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                    }
                    colorSelected = 2;
                }

                setSelectByNum(numSelected, colorSelected);

                break;
            case 3:
                if (3 == colorSelected) {
                    guessBetEnable(false);
                    colorSelected = -1;
                } else {

                    if (-1 != numSelected) {
                        guessBetEnable(true);
                    }

                    if (numSelected >= 0) {
                        guessColorPurpleText.setText(String.valueOf(numSelected));
                    } else {
                        guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                    }
                    colorSelected = 3;
                }

                setSelectByNum(numSelected, colorSelected);

                break;
        }
    }

    /**
     * Null info changes nothing. Info whose StartGuessBall is null updates only subLiveId and
     * keeps the previous stake and rates.
     */
    public void setCardShowInfo(GuessSeiInfo cardShowInfo) {

        if (cardShowInfo != null) {
            GuessSeiInfo.StartGuessBall data = cardShowInfo.getStartGuessBall();
            subLiveId = cardShowInfo.getSubId();
            if (data != null) {
                basicScore = data.getBasicScore();
                maxDataRate = data.getMaxDataRate();
                maxDataRateTwo = data.getMaxDataRateTwo();
                maxDataRateThree = data.getMaxDataRateThree();
                gameLiveFailPercent = data.getGameLiveFailPercent();
                gameLiveFailPercentTwo = data.getGameLiveFailPercentTwo();
                gameLiveFailPercentThree = data.getGameLiveFailPercentThree();
            }
        }
    }

    public void setGuessBallBetListener(GuessBallBetListener guessBallBetListener) {
        this.guessBallBetListener = guessBallBetListener;
    }


    public void setIsBetCard(boolean isBetSuccess) {
        this.isBetSuccess = isBetSuccess;
    }

    /**
     * Highlights only cuNum, using selectColor's drawable; any other value, including -1, just
     * resets all six. Unselected backgrounds come from the colorSelected field rather than the
     * parameter; the callers here pass that field, so the two always match.
     */
    public void setSelectByNum(int cuNum, int selectColor) {


        switch (cuNum) {
            case 1:
                restoreDefaultNum();
                guessNumOneIv.setBackgroundResource(getNumSelectResId(selectColor));
                guessNumOneIv.setTextColor(Color.WHITE);
                break;
            case 2:
                restoreDefaultNum();
                guessNumTwoIv.setBackgroundResource(getNumSelectResId(selectColor));
                guessNumTwoIv.setTextColor(Color.WHITE);
                break;
            case 3:
                restoreDefaultNum();
                guessNumThreeIv.setBackgroundResource(getNumSelectResId(selectColor));
                guessNumThreeIv.setTextColor(Color.WHITE);
                break;
            case 4:
                restoreDefaultNum();
                guessNumFourIv.setBackgroundResource(getNumSelectResId(selectColor));
                guessNumFourIv.setTextColor(Color.WHITE);
                break;
            case 5:
                restoreDefaultNum();
                guessNumFiveIv.setBackgroundResource(getNumSelectResId(selectColor));
                guessNumFiveIv.setTextColor(Color.WHITE);
                break;
            case 6:
                restoreDefaultNum();
                guessNumSixIv.setBackgroundResource(getNumSelectResId(selectColor));
                guessNumSixIv.setTextColor(Color.WHITE);
                break;
            default:
                restoreDefaultNum();
                break;
        }


    }


    /**
     * The balance is compared with basicScore only when the bet button is tapped, so it must be
     * set before then.
     */
    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;

    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * 获取数字未选中背景
     */
    private int getNumNoSelectResId(int selectColor) {
        // Codes 1, 2 and 3 pick the tinted unselected drawables; any other value, including -1,
        // keeps the neutral default.
        int drawableId = R.drawable.dialog_guess_num_normal_bg;

        switch (selectColor) {
            case 1:
                drawableId = R.drawable.dialog_guess_android_normal_bg;
                break;
            case 2:
                drawableId = R.drawable.dialog_guess_android_normal_orangle_bg;
                break;
            case 3:
                drawableId = R.drawable.dialog_guess_android_normal_purple_bg;
                break;
            default:
                break;
        }
        return drawableId;
    }

    /**
     * 获取数字选中背景
     */
    private int getNumSelectResId(int selectColor) {
        // Same mapping for the selected state; with no color chosen, the neutral selected drawable
        // is used.
        int drawableId = R.drawable.dialog_guess_num_selected_bg;

        switch (selectColor) {
            case 1:
                drawableId = R.drawable.dialog_guess_and_selected_bg;
                break;
            case 2:
                drawableId = R.drawable.dialog_guess_and_selected_orangle_bg;
                break;
            case 3:
                drawableId = R.drawable.dialog_guess_and_selected_purple_bg;
                break;
            default:
                break;
        }
        return drawableId;
    }

    public void updateBetHintTv(String maxAward, String maxAmount) {
        // Both values are placed inside font tags, so they show highlighted. For example, "8" and
        // "50" read as an 8 折 coupon worth up to 50 元.
        guessBetHintTv.setText(Html.fromHtml("猜中可得<font color='#FE705C'>" + maxAward + "</font>折商品优惠券，最高可抵<font color='#FE705C'>" + maxAmount + "</font>元！"));
    }

    /**
     * 更新剩余时间
     *
     * @param leftTime 剩余时间文本
     */
    public void updateLeftTime(String leftTime) {
        // Null or empty text keeps the last value that was shown.
        if (!TextUtils.isEmpty(leftTime)) {
            guessBallCountdownTimeTv.setText(leftTime);

        }
    }

    /**
     * true covers the board with the overlay, hides the rate, disables the bet and clears both
     * choices. false only restores the views, not the earlier choices.
     */
    public void updateOverState(boolean isOverFlag) {
        if (isOverFlag) {
            dialogLuckyCardOverLayout.setVisibility(View.VISIBLE);
            guessNumContentLayout.setVisibility(View.INVISIBLE);
            guessBetRateTv.setVisibility(View.INVISIBLE);

            guessBetEnable(false);

            // The fields are reset before restoreDefaultNum, so the numbers redraw with the
            // neutral unselected background rather than the tint of the old color.
            colorSelected = -1;
            numSelected = -1;
            hideAllSelectedImg();
            restoreDefaultNum();

        } else {
            dialogLuckyCardOverLayout.setVisibility(View.GONE);
            guessNumContentLayout.setVisibility(View.VISIBLE);
            guessBetRateTv.setVisibility(View.VISIBLE);
        }
    }
}
