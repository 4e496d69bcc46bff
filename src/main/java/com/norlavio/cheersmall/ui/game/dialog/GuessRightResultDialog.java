/*
 * Shows a result dialog after a correct guess in the ball-guessing game and offers a shortcut to
 * spend the coupon that was won. Each constructor inflates the layout and binds the views. Callers
 * then pass a GuessBallSumData to setResultData, which fills in the round number, the coupon
 * texts, the use-button background and the shared guessResultText circle. The dataBean stored
 * there is what goToUse later reads for the coupon id, while the continue button only dismisses
 * the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.game.entity.GuessBallResult.GuessBallSumData;
import com.norlavio.cheersmall.ui.game.entity.GuessBallResult.GuessBallSumData.GuessBallData;

import java.util.List;

public class GuessRightResultDialog extends Dialog {

    /**
     * Serves both as the dialog's base context and as the context that starts the coupon activity
     * in goToUse.
     */
    private Context context;

    @BindView(R.id.guess_num_tv)
    TextView guessNumTv;
    @BindView(R.id.guess_result_text)
    TextView guessResultText;
    @BindView(R.id.guess_color_right_img)
    ImageView guessColorRightImg;
    @BindView(R.id.color_name)
    TextView colorName;
    @BindView(R.id.color_des)
    TextView colorDes;
    @BindView(R.id.color_label)
    TextView colorLabel;
    @BindView(R.id.go_to_use_layout)
    RelativeLayout goToUseLayout;

    /**
     * Holds the data last passed to setResultData. It stays null until that call, and while it is
     * null goToUse returns without doing anything.
     */
    GuessBallSumData dataBean;

    /**
     * Back presses and taps outside do not close the dialog, so the user leaves through the
     * continue or use buttons handled in onViewClicked.
     */
    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public GuessRightResultDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public GuessRightResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected GuessRightResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_guess_right_result_layout);
        // Binding has to follow setContentView because the required ids are looked up in the
        // inflated content. A missing id makes the binding throw.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.continue_tv, R.id.go_to_use_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_tv:
                dismiss();
                break;
            case R.id.go_to_use_layout:
                goToUse();
                break;
        }
    }

    public void setResultData(GuessBallSumData dataBean) {
        this.dataBean = dataBean;
        // All views are filled from dataBean here, so setResultData must run after construction
        // and before or while the dialog is shown.
        updateSubText(dataBean.getWhichGame());
        String couponDiscount = dataBean.getCouponDiscount();
        String couponYuan = dataBean.getCouponYuan();
        String couponHighMoney = dataBean.getCouponHighMoney();

        // The coupon strings are concatenated as they are, so a null getter shows the literal text
        // "null".
        colorName.setText("猜中得" + couponDiscount + "折劵");
        colorDes.setText("最高可抵" + couponHighMoney + "元");
        colorLabel.setText(couponYuan + "元专区");

        int userChooseBallColor = dataBean.getUserChooseBallColor();
        int userChooseBallNum = dataBean.getUserChooseBallNum();

        // 猜中色和号
        if (userChooseBallColor > 0 && userChooseBallNum > 0) {
            // Picks the button artwork from the two values. For example, color 2 with num 0 gets
            // the color-only drawable. When both values are 0 or less, the layout's default
            // background is kept.
            goToUseLayout.setBackgroundResource(R.drawable.guess_right_and_to_use);
        } else if (userChooseBallColor > 0) {
            // 只是猜对色
            goToUseLayout.setBackgroundResource(R.drawable.guess_right_color_to_use);
        } else if (userChooseBallNum > 0) {
            // 只是猜对号
            goToUseLayout.setBackgroundResource(R.drawable.guess_right_num_to_use);
        }

        // Both calls write guessResultText, so the order matters: color sets the background and
        // text colour, then num sets the text and the check image. For example, color 0 with num 7
        // gives a grey circle showing "7" with the image hidden. Color 3 with num 0 gives a purple
        // circle with empty text and the image visible.
        updateUserColor(userChooseBallColor);
        updateUserNum(userChooseBallNum);
    }

    /**
     * 更新猜的结果
     */
    public void updateGuessBallResult(GuessBallData data) {
        // Applies one guess record to the same circle and image used by setResultData. Any
        // guessType outside 1 to 3 leaves the views unchanged. Case 1 changes only the background,
        // so any text already in the circle stays.
        if (data == null) return;
        int guessType = data.getGuessType(); // 竞猜类型：1-取色、2-取号、3-取色和号
        data.getGuessResult();
        switch (guessType) {
            case 1: // 猜色
                int guessColor = data.getGuessColor(); // 竞猜的颜色：1-蓝色、2-橙色、3-紫色
                // 不显示号，显示色
                guessColorRightImg.setVisibility(View.VISIBLE);
                if (guessColor == 1) {
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
                } else if (guessColor == 2) {
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
                } else if (guessColor == 3) {
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
                }
                break;
            case 2: // 猜号
                int guessBall = data.getGuessBall(); // 竞猜的号
                guessResultText.setText(String.valueOf(guessBall));
                // 显示号
                guessResultText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                // A shown number hides the check image so the two do not overlap in the circle.
                guessColorRightImg.setVisibility(View.INVISIBLE);
                break;
            case 3: // 号和色
                int guessBall1 = data.getGuessBall(); // 竞猜的号
                int guessColor1 = data.getGuessColor(); // 竞猜的颜色：1-蓝色、2-橙色、3-紫色
                guessResultText.setText(String.valueOf(guessBall1));
                guessColorRightImg.setVisibility(View.INVISIBLE);
                if (guessColor1 == 1) {
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
                } else if (guessColor1 == 2) {
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
                } else if (guessColor1 == 3) {
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
                }
                break;
        }
    }

    private void updateCardInfo(List<GuessBallData> guessList) {
        // Passes up to the first three records, in order, through updateGuessBallResult and skips
        // null entries. Each call overwrites the same views, so the last non-null record among
        // them decides what is displayed.
        if (guessList == null || guessList.size() <= 0) return;
        GuessBallData guessBallData = guessList.get(0);
        if (guessBallData != null) {
            updateGuessBallResult(guessBallData);
        }
        if (guessList.size() > 1) {
            GuessBallData guessBallData2 = guessList.get(1);
            if (guessBallData2 != null) {
                updateGuessBallResult(guessBallData2);

            }
        }
        if (guessList.size() > 2) {
            GuessBallData guessBallData3 = guessList.get(2);
            if (guessBallData3 != null) {
                updateGuessBallResult(guessBallData3);
            }
        }
    }

    /**
     * 更新第几局
     */
    private void updateSubText(int whichGane) {
        // For example, whichGane 3 produces "第3局".
        guessNumTv.setText("第" + whichGane + "局");
    }

    /**
     * 更新猜颜色的结果
     */
    private void updateUserColor(int userChooseBallColor) {
        // 更新用户猜的颜色
        if (userChooseBallColor == 1) {
            // 蓝色
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
            // The text is white on a coloured circle so the number stays readable.
            guessResultText.setTextColor(Color.parseColor("#ffffff"));
        } else if (userChooseBallColor == 2) {
            // 橙色
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            guessResultText.setTextColor(Color.parseColor("#ffffff"));
        } else if (userChooseBallColor == 3) {
            // 紫色
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
            guessResultText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // 没有猜中色
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            // A colour value other than 1 to 3 resets the circle to the plain background with grey
            // text.
            guessResultText.setTextColor(Color.parseColor("#858585"));
        }
    }

    /**
     * 更新猜号的结果
     */
    private void updateUserNum(int userChooseBallNum) {
        // Only a positive value counts as a correctly guessed number. Otherwise the text is
        // cleared and the check image is shown instead.
        if (userChooseBallNum > 0) {
            // 猜中号
            guessColorRightImg.setVisibility(View.INVISIBLE);
            guessResultText.setText(String.valueOf(userChooseBallNum));
        } else {
            // 没有猜中号
            guessColorRightImg.setVisibility(View.VISIBLE);
            guessResultText.setText("");
        }
    }

    /**
     * 去使用优惠券
     */
    private void goToUse() {
        // Tapping use before setResultData has run does nothing, and the dialog stays open.
        if (dataBean == null) return;
        String couponId = dataBean.getCouponId();
        // An empty or null coupon id also leaves the dialog open, with no navigation.
        if (TextUtils.isEmpty(couponId)) return;
        Intent intent = new Intent(context, CouponProductActivity.class);
        // The coupon product screen receives the id under the extra key "couponId".
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
        // The dialog closes only after the activity has been started, so a failed start leaves it
        // on screen.
        dismiss();
    }
}
