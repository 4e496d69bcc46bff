/*
 * Runs a points-betting guessing game in a dialog anchored to the bottom of the screen, with three
 * modes on swipeable pages: pick a number from 1 to 6, pick one of three colours, or make a
 * combined group pick through GuessAndView. Number picks, colour picks, combined picks and rate
 * changes all go through updatePointValue. It computes the bet as basicScore × groupRate, adds the
 * reward for each active mode, and rejects the change when the bet exceeds sumPoint. Call
 * setCardShowInfo and setSumPoint before the user interacts, because the bet and the balance check
 * read their fields. Confirm opens a GuessHintDialog, whose OK reports the choices through
 * GuessGameListener and closes both dialogs. setIsBetCard(true) makes the selection, rate and
 * confirm handlers ignore input.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.norlavio.cheersmall.ui.game.adapter.ViewPagerViewAdapter;
import com.norlavio.cheersmall.ui.game.entity.GuessSeiInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GuessShowDialog extends Dialog implements View.OnClickListener {

    private final String TAG = GuessShowDialog.class.getSimpleName();

    /**
     * Overlay shown or hidden by updateOverState.
     */
    @BindView(R.id.dialog_lucky_card_over_layout)
    RelativeLayout dialogOverLayout;
    /**
     * The three underline views under the tab titles; onPageSelected makes exactly one of them
     * visible.
     */
    @BindView(R.id.dialog_guess_and_line)
    View dialogGuessAndLine;
    @BindView(R.id.dialog_guess_num_line)
    View dialogGuessNumLine;
    @BindView(R.id.dialog_guess_color_line)
    View dialogGuessColorLine;
    @BindView(R.id.dialog_guess_and_text)
    TextView dialogGuessAndText;
    @BindView(R.id.dialog_guess_num_text)
    TextView dialogGuessNumText;
    @BindView(R.id.dialog_guess_color_text)
    TextView dialogGuessColorText;
    /**
     * Shows the potential reward as a truncated int, and also serves as the anchor view for every
     * toast in this dialog.
     */
    @BindView(R.id.dialog_guess_right_point_text)
    TextView dialogGuessRightPointText;
    /**
     * Shows groupRate, but only after a rate change that updatePointValue accepted.
     */
    @BindView(R.id.dialog_lucky_rate_text)
    TextView dialogLuckyRateText;
    @BindView(R.id.dialog_count_time_text)
    TextView dialogCountTimeText;
    /**
     * Shows the current bet; its text, not a recomputed number, is what the confirmation dialog
     * displays.
     */
    @BindView(R.id.dialog_lucky_guess_value_text)
    TextView dialogLuckyGuessValueText;
    @BindView(R.id.dialog_lucky_card_add)
    ImageView dialogLuckyCardAdd;
    @BindView(R.id.dialog_lucky_card_dec)
    ImageView dialogLuckyCardDec;

    /**
     * Helper for the combined page; the code treats -1 from either of its group getters as "not
     * chosen".
     */
    private GuessAndView guessAndView;
    private GuessSeiInfo mCardShowInfo;

    /**
     * Base bet for one unit of rate, copied from setCardShowInfo; it stays 0 until then, so every
     * bet is 0.
     */
    private int basicScore;
    /**
     * Reward percentages for the number, colour and combined modes, in that order, applied to the
     * bet in updatePointValue.
     */
    private int gameLiveFailPercent;
    private int gameLiveFailPercentTwo;
    private int gameLiveFailPercentThree;

    // 翻倍率
    private int groupRate;
    // 精准游戏最大倍率
    private int maxDataRate;

    /**
     * Number options 1 to 6 on page 0, all routed to onClick.
     */
    TextView guessNumOneText;
    TextView guessNumTwoText;
    TextView guessNumThreeText;
    TextView guessNumFourText;
    TextView guessNumFiveText;
    TextView guessNumSixText;

    /**
     * Colour options on page 1; each colour has a tile and a check image, both clickable with the
     * same effect, and only the check image's visibility marks the selection.
     */
    ImageView guessColorBlueText;
    ImageView guessColorBlueRightImg;
    ImageView guessColorOrangleText;
    ImageView guessColorOrangleRightImg;
    ImageView guessColorPurpleText;
    ImageView guessColorPurpleRightImg;

    /**
     * Pages in index order: 0 number, 1 colour, 2 combined.
     */
    ViewPager dialogGuessViewpager;

    private Context context;
    private ViewPagerViewAdapter mFollowSumAdapter;

    /**
     * Index of the selected page, written only by onPageSelected.
     */
    private int currentPosition = 0;
    /**
     * Page views, not fragments; the order they are added fixes the page indices used elsewhere.
     */
    private List<View> fragments = new ArrayList<>();


    // 当前积分
    private int sumPoint;
    /**
     * Game id from setCardShowInfo, passed back as subId on confirm.
     */
    private String subLiveId;

    // 猜色
    private String color = "";
    // 猜数字
    private String number = "";

    /**
     * Kept as a field so dismiss can close it together with this dialog.
     */
    GuessHintDialog cardResultHintDialog;

    /**
     * When true, every selection, rate and confirm handler returns at once; tab switching still
     * works.
     */
    private boolean isBetSuccess;


    public GuessShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        groupRate = 1;
        sumPoint = 0;
        color = "";
        number = "";
        isBetSuccess = false;

        // The context must be stored before initView, which inflates the page layouts with it.
        this.context = context;
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        // setContentView has to run before ButterKnife.bind, or the bound views would not exist
        // yet.
        setContentView(R.layout.dialog_guess_layout);
        ButterKnife.bind(this);

        // The pages are inflated without a parent; the adapter attaches them to the ViewPager.
        View nunView = View.inflate(context, R.layout.fragment_guess_num_layout, null);
        View colorView = View.inflate(context, R.layout.fragment_guess_color_layout, null);
        View and = View.inflate(context, R.layout.fragment_guess_and_layout, null);

        // 初始化数字玩法
        initGuessNumView(nunView);

        // 初始化颜色玩法
        initGuessColorView(colorView);

        // 初始化交集玩法
        initGuessAndView(and);

        // This order makes number page 0, colour page 1 and combined page 2, as onPageSelected and
        // onViewClicked expect.
        fragments.add(nunView);
        fragments.add(colorView);
        fragments.add(and);

        dialogGuessViewpager = (ViewPager) findViewById(R.id.dialog_guess_content_vp);
        mFollowSumAdapter = new ViewPagerViewAdapter(fragments);

        dialogGuessViewpager.setAdapter(mFollowSumAdapter);
        // Keeps all three pages alive, so a pick made on one page stays in its views after swiping
        // away.
        dialogGuessViewpager.setOffscreenPageLimit(3);

        // Syncs the tab header to the page: the selected tab gets its underline and a 19sp title,
        // the others 15sp.
        dialogGuessViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) { // 数字
                    dialogGuessNumLine.setVisibility(View.VISIBLE);
                    dialogGuessColorLine.setVisibility(View.INVISIBLE);
                    dialogGuessAndLine.setVisibility(View.INVISIBLE);

                    dialogGuessNumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    dialogGuessColorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    dialogGuessAndText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    currentPosition = 0;
                } else if (position == 1) { // 颜色
                    dialogGuessNumLine.setVisibility(View.INVISIBLE);
                    dialogGuessColorLine.setVisibility(View.VISIBLE);
                    dialogGuessAndLine.setVisibility(View.INVISIBLE);

                    dialogGuessNumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    dialogGuessColorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    dialogGuessAndText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    currentPosition = 1;
                } else if (position == 2) { // 交集
                    dialogGuessNumLine.setVisibility(View.INVISIBLE);
                    dialogGuessColorLine.setVisibility(View.INVISIBLE);
                    dialogGuessAndLine.setVisibility(View.VISIBLE);

                    dialogGuessNumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    dialogGuessColorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    dialogGuessAndText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    currentPosition = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The dialog opens on the colour page.
        if (dialogGuessViewpager != null) {
            dialogGuessViewpager.setCurrentItem(1, true);
        }
    }

    private void initGuessNumView(View nunView) {
        guessNumOneText = (TextView) nunView.findViewById(R.id.guess_num_one_text);
        guessNumOneText.setOnClickListener(this);

        guessNumTwoText = (TextView) nunView.findViewById(R.id.guess_num_two_text);
        guessNumTwoText.setOnClickListener(this);

        guessNumThreeText = (TextView) nunView.findViewById(R.id.guess_num_three_text);
        guessNumThreeText.setOnClickListener(this);

        guessNumFourText = (TextView) nunView.findViewById(R.id.guess_num_four_text);
        guessNumFourText.setOnClickListener(this);

        guessNumFiveText = (TextView) nunView.findViewById(R.id.guess_num_five_text);
        guessNumFiveText.setOnClickListener(this);

        guessNumSixText = (TextView) nunView.findViewById(R.id.guess_num_six_text);
        guessNumSixText.setOnClickListener(this);


    }

    /**
     * Both the tile and the check image of a colour share one onClick case, so either one selects
     * the colour.
     */
    private void initGuessColorView(View colorView) {
        guessColorBlueText = (ImageView) colorView.findViewById(R.id.guess_color_blue_text);
        guessColorBlueText.setOnClickListener(this);

        guessColorBlueRightImg = (ImageView) colorView.findViewById(R.id.guess_color_blue_right_img);
        guessColorBlueRightImg.setOnClickListener(this);

        guessColorOrangleText = (ImageView) colorView.findViewById(R.id.guess_color_orangle_text);
        guessColorOrangleText.setOnClickListener(this);

        guessColorOrangleRightImg = (ImageView) colorView.findViewById(R.id.guess_color_orangle_right_img);
        guessColorOrangleRightImg.setOnClickListener(this);

        guessColorPurpleText = (ImageView) colorView.findViewById(R.id.guess_color_purple_text);
        guessColorPurpleText.setOnClickListener(this);

        guessColorPurpleRightImg = (ImageView) colorView.findViewById(R.id.guess_color_purple_right_img);
        guessColorPurpleRightImg.setOnClickListener(this);
    }

    /**
     * The argument is the combined page, despite its parameter name.
     */
    private void initGuessAndView(View nunView) {
        guessAndView = new GuessAndView(nunView);

        guessAndView.setGroupSelectListener(new GuessAndView.GroupSelectListener() {
            @Override
            public boolean onGroupSelected() {
                // A combined pick triggers the same balance check and reward refresh as the other
                // modes, and the helper gets the boolean result back.
                return updatePointValue();
            }
        });
    }

    /**
     * Resets all six number views to the normal look, so at most one appears selected after the
     * caller highlights its choice.
     */
    private void restoreNumSelectItem() {
        guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
        guessNumOneText.setTextColor(Color.parseColor("#7f878f"));
        guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
        guessNumTwoText.setTextColor(Color.parseColor("#7f878f"));
        guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
        guessNumThreeText.setTextColor(Color.parseColor("#7f878f"));
        guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
        guessNumFourText.setTextColor(Color.parseColor("#7f878f"));
        guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
        guessNumFiveText.setTextColor(Color.parseColor("#7f878f"));
        guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
        guessNumSixText.setTextColor(Color.parseColor("#7f878f"));
    }

    /**
     * Hides all three check images before one is shown again.
     */
    private void restoreColorItem() {
        guessColorBlueRightImg.setVisibility(View.INVISIBLE);
        guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
        guessColorPurpleRightImg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismiss() {
        // The hint dialog is closed as well, so it never remains on screen after this one.
        super.dismiss();
        if (cardResultHintDialog != null && cardResultHintDialog.isShowing()) {
            cardResultHintDialog.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Each case ignores clicks once a bet is placed, clears the old highlight, stores the new
     * value, then keeps it only if updatePointValue accepts. Numbers are stored as "1" to "6",
     * colours as "1" to "3".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guess_num_one_text:
                if (isBetSuccess) {
                    return;
                }
                // The highlight is cleared before the balance check, so a rejected click leaves no
                // number selected at all, not the previous one.
                restoreNumSelectItem();
                number = "1";

                if (updatePointValue()) {
                    guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumOneText.setTextColor(Color.WHITE);
                } else {
                    // An empty string marks "no number" for updatePointValue and for the confirm
                    // check.
                    number = "";
                }

                break;

            case R.id.guess_num_two_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                number = "2";

                if (updatePointValue()) {
                    guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumTwoText.setTextColor(Color.WHITE);
                } else {
                    number = "";
                }

                break;

            case R.id.guess_num_three_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                number = "3";

                if (updatePointValue()) {
                    guessNumThreeText.setTextColor(Color.WHITE);
                    guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                } else {
                    number = "";
                }

                break;

            case R.id.guess_num_four_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                number = "4";

                if (updatePointValue()) {
                    guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumFourText.setTextColor(Color.WHITE);
                } else {
                    number = "";
                }

                break;

            case R.id.guess_num_five_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                number = "5";
                if (updatePointValue()) {
                    guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumFiveText.setTextColor(Color.WHITE);
                } else {
                    number = "";
                }
                break;

            case R.id.guess_num_six_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                number = "6";

                if (updatePointValue()) {
                    guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumSixText.setTextColor(Color.WHITE);
                } else {
                    number = "";
                }

                break;
            // The tile and the check image of a colour share this case.
            case R.id.guess_color_blue_right_img:
            case R.id.guess_color_blue_text:
                if (isBetSuccess) {
                    return;
                }
                // As with numbers, a rejected click clears any earlier colour choice.
                restoreColorItem();
                color = "1";

                if (updatePointValue()) {
                    guessColorBlueRightImg.setVisibility(View.VISIBLE);
                } else {
                    color = "";
                }

                break;
            case R.id.guess_color_orangle_right_img:
            case R.id.guess_color_orangle_text:
                if (isBetSuccess) {
                    return;
                }
                restoreColorItem();
                color = "2";

                if (updatePointValue()) {
                    guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                } else {
                    color = "";
                }

                break;
            case R.id.guess_color_purple_right_img:
            case R.id.guess_color_purple_text:
                if (isBetSuccess) {
                    return;
                }
                restoreColorItem();
                color = "3";

                if (updatePointValue()) {
                    guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                } else {
                    color = "";
                }

                break;
        }
    }

    /**
     * Returns false when the bet exceeds the balance, leaving both texts unchanged. Example:
     * basicScore 10 and groupRate 2 give a bet of 20. With a number chosen at 150 percent the
     * reward is 30, and a colour at 90 percent adds 18, so the text shows 48. The bet itself does
     * not grow with the number of modes chosen.
     */
    private boolean updatePointValue() {
        float reward = 0;
        // Integer product; the rate is bounded by maxDataRate in handleGuessAndRate.
        int betValue = basicScore * groupRate;

        if (!TextUtils.isEmpty(number)) {
            reward += (float) (betValue * gameLiveFailPercent) / 100f;
        }
        if (!TextUtils.isEmpty(color)) {
            reward += (float) (betValue * gameLiveFailPercentTwo) / 100f;
        }

        int colorData = guessAndView.getGroupForColor();
        int numData = guessAndView.getGroupForNumber();
        // The combined mode counts only when both groups are chosen; one group alone adds nothing.
        if (colorData != -1 && numData != -1) {
            reward += (float) (betValue * gameLiveFailPercentThree) / 100f;
        }

        // The check depends on the bet alone, not on any selection. With sumPoint still at its
        // initial 0 and a positive basicScore, every pick is rejected.
        if (betValue > sumPoint) {
            ToastUtils.showToast(dialogGuessRightPointText, "积分余额不足，请前往任务获取积分");
            return false;
        } else {
            // The cast truncates, so a reward of 48.9 is shown as 48.
            dialogGuessRightPointText.setText(String.valueOf((int) reward));
        }

        dialogLuckyGuessValueText.setText(String.valueOf(betValue));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window is pinned to the bottom, animated, and stretched to the full display width
        // each time the dialog starts.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.GameCouponAnim); // 添加动画
            Display d = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = (int) d.getWidth();
            getWindow().setAttributes(p);
        }

    }

    @OnClick({R.id.dialog_guess_and_layout, R.id.dialog_guess_color_layout, R.id.dialog_guess_num_layout,
            R.id.dialog_lucky_card_add, R.id.dialog_lucky_card_dec, R.id.dialog_lucky_guess_layout})
    public void onViewClicked(View view) {
        // The three tab headers switch pages, the plus and minus buttons change the rate, and the
        // guess layout confirms the bet.
        switch (view.getId()) {
            case R.id.dialog_guess_and_layout:
                if (dialogGuessViewpager != null) {
                    dialogGuessViewpager.setCurrentItem(2, true);
                }
                break;
            case R.id.dialog_guess_color_layout:
                if (dialogGuessViewpager != null) {
                    dialogGuessViewpager.setCurrentItem(1, true);
                }
                break;
            case R.id.dialog_guess_num_layout:
                if (dialogGuessViewpager != null) {
                    dialogGuessViewpager.setCurrentItem(0, true);
                }
                break;
            case R.id.dialog_lucky_card_add:  // 增加倍率
                if (isBetSuccess) {
                    return;
                }
                handleGuessAndRate(true);
                break;
            case R.id.dialog_lucky_card_dec:  // 减小倍率
                if (isBetSuccess) {
                    return;
                }

                handleGuessAndRate(false);
                break;
            case R.id.dialog_lucky_guess_layout: // 确认按钮
                if (isBetSuccess) {
                    return;
                }

                /**
                 * color  1、2、3
                 * number 1、2、3...6
                 *
                 */

                int groupForColor = guessAndView.getGroupForColor();
                int groupForNumber = guessAndView.getGroupForNumber();

                // 校验选择项
                if (TextUtils.isEmpty(color) && TextUtils.isEmpty(number) &&
                        ((-1 == groupForColor) || (-1 == groupForNumber))) {
                    // Reached when there is no number, no colour and the combined pick is
                    // incomplete; for example, a combined colour group alone still counts as
                    // nothing chosen.
                    ToastUtils.showToast(dialogGuessRightPointText, "请先进行选择");
                    return;
                }

                // A new hint dialog is built on each confirm and shows the bet text as it
                // currently stands.
                cardResultHintDialog = new GuessHintDialog(context);
                cardResultHintDialog.setLivePointValue(dialogLuckyGuessValueText.getText().toString());
                cardResultHintDialog.setCardResultHintListener(new GuessHintDialog.CardResultHintListener() {
                    @Override
                    public void onOkClick() {
                        if (playLuckyCardListener != null) {
                            // Group values that are not positive, including -1, are sent as empty
                            // strings.
                            String colorResult = groupForColor > 0 ? String.valueOf(groupForColor) : "";
                            String numberResult = groupForNumber > 0 ? String.valueOf(groupForNumber) : "";

                            // color and number go out as stored, so an unused mode arrives as an
                            // empty string; the rate is sent as decimal text.
                            playLuckyCardListener.onGuessResult(subLiveId, String.valueOf(GuessShowDialog.this.color),
                                    String.valueOf(GuessShowDialog.this.number),
                                    colorResult, numberResult, String.valueOf(groupRate));
                        }

                        // Runs even without a listener, so confirming always closes this dialog
                        // and, through dismiss, the hint dialog too.
                        dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                cardResultHintDialog.show();

                break;
        }
    }

    /**
     * Needs at least one pick, using the same test as confirm. The rate moves one step within 1 to
     * maxDataRate and is kept only if updatePointValue accepts. Example: basicScore 10, sumPoint
     * 25, rate 2: raising it gives a bet of 30, which exceeds 25, so the rate goes back to 2.
     */
    private void handleGuessAndRate(boolean isAdd) {
        int groupForColor = guessAndView.getGroupForColor();
        int groupForNumber = guessAndView.getGroupForNumber();

        // 校验倍率选项
        if (TextUtils.isEmpty(color) && TextUtils.isEmpty(number) &&
                ((-1 == groupForColor) || (-1 == groupForNumber))) {
            ToastUtils.showToast(dialogGuessRightPointText, "请先进行选择");
            return;
        }

        if (isAdd) { // 增加倍率
            // maxDataRate is 0 until setCardShowInfo, so before that every increase hits this
            // limit.
            if (groupRate >= maxDataRate) {
                ToastUtils.showToast(dialogGuessRightPointText, "已是最大倍率");
                return;
            }
            groupRate++;

            if (!updatePointValue()) {
                // Reverted before logging, so the log line shows the restored rate.
                groupRate--;

                LogUtil2.logInfoWithTag(TAG, "猜组合 -- 增加倍率失败：" + groupRate);
            } else {
                LogUtil2.logInfoWithTag(TAG, "猜组合 -- 增加倍率成功：" + groupRate);
                dialogLuckyRateText.setText(String.valueOf(groupRate));
            }
        } else {
            // The rate never drops below 1, matching its initial value.
            if (groupRate <= 1) {
                LogUtil2.logInfoWithTag(TAG, "猜组合 -- 已经减小到1，不能再进行减小");
                ToastUtils.showToast(dialogGuessRightPointText, "已是最小倍率");
                return;
            }
            groupRate--;

            // Lowering the bet can still fail if setSumPoint has since reduced the balance below
            // it.
            if (!updatePointValue()) {
                groupRate++;

                LogUtil2.logInfoWithTag(TAG, "猜组合 -- 减少倍率失败：" + groupRate);
            } else {
                dialogLuckyRateText.setText(String.valueOf(groupRate));

                LogUtil2.logInfoWithTag(TAG, "猜组合 -- 减少倍率成功：" + groupRate);
            }
        }
    }

    /**
     * Ignores null info. When the ball data is null, subLiveId is still updated but the scoring
     * fields keep their earlier values. groupRate and the reward text are not reset here.
     */
    public void setCardShowInfo(GuessSeiInfo cardShowInfo) {
        if (cardShowInfo != null) {
            GuessSeiInfo.StartGuessBall startGuessBall = cardShowInfo.getStartGuessBall();
            subLiveId = cardShowInfo.getSubId();

            if (startGuessBall != null) {
                basicScore = startGuessBall.getBasicScore();

                if (dialogLuckyGuessValueText != null) {
                    // Shows the base score as the bet, which matches the starting rate of 1.
                    dialogLuckyGuessValueText.setText(String.valueOf(basicScore));
                }

                maxDataRate = startGuessBall.getMaxDataRate();
                gameLiveFailPercent = startGuessBall.getGameLiveFailPercent();
                gameLiveFailPercentTwo = startGuessBall.getGameLiveFailPercentTwo();
                gameLiveFailPercentThree = startGuessBall.getGameLiveFailPercentThree();
            }
        }
    }

    /**
     * Shows the overlay when true and removes it from layout when false.
     */
    public void updateOverState(boolean isOver) {
        if (isOver) {
            dialogOverLayout.setVisibility(View.VISIBLE);
        } else {
            dialogOverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty strings are ignored, so the last countdown text stays visible.
     */
    public void updateLeftTime(String leftTimeStr) {
        if (!TextUtils.isEmpty(leftTimeStr)) {
            dialogCountTimeText.setText(leftTimeStr);
        }
    }

    /**
     * Only future updatePointValue calls read the new balance; current picks are not checked
     * again.
     */
    public void setSumPoint(int sumPoint) {
        this.sumPoint = sumPoint;
    }

    /**
     * Every value is passed as a string: empty for an unused colour, number or group, and the rate
     * in decimal form.
     */
    public interface GuessGameListener {
        void onGuessResult(String subId, String color, String number, String colorGroup, String numberGroup, String rate);
    }

    /**
     * Public and settable directly; when it is null, confirm just dismisses.
     */
    public GuessGameListener playLuckyCardListener;


    public void setPlayLuckyCardListener(GuessGameListener playLuckyCardListener) {
        this.playLuckyCardListener = playLuckyCardListener;
    }

    /**
     * Also forwards the lock to the combined page, so its group picks follow the same bet state.
     */
    public void setIsBetCard(boolean isBetGuess) {
        this.isBetSuccess = isBetGuess;
        if (guessAndView != null) {
            guessAndView.setIsBetCard(isBetSuccess);
        }
    }
}
