/*
 * Non-cancellable dialog that shows the outcome of one guessing round: the round number, the
 * user's pick and the correct ball. Each pick is drawn as a coloured circle (1 blue, 2 orange, 3
 * purple), as a number, or as both. setResultData fills all of it from a GuessBallSumData.
 * updateGuessBallResult and updateCardInfo redraw only the user's pick, using per-guess entries.
 * The continue button is the only way to close the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.GuessBallResult;

import java.util.List;

public class GuessErrorResultDialog extends Dialog {

    /**
     * Holds the argument of the last setResultData call.
     */
    private GuessBallResult.GuessBallSumData resultData;

    @BindView(R.id.guess_num_tv)
    TextView guessNumTv;
    @BindView(R.id.guess_result_text)
    TextView guessResultText;
    @BindView(R.id.guess_color_right_img)
    ImageView guessColorRightImg;
    @BindView(R.id.guess_right_text)
    TextView guessRightText;
    @BindView(R.id.guess_right_img)
    ImageView guessRightImg;

    /**
     * Every constructor binds the layout at once, so setters can be called right after the dialog
     * is created.
     */
    public GuessErrorResultDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    public GuessErrorResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected GuessErrorResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    private void init() {
        // Neither the back key nor an outside tap closes it; only continue_tv does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_guess_error_result_layout);
        ButterKnife.bind(this);
    }


    private void updateCardInfo(List<GuessBallResult.GuessBallSumData.GuessBallData> dataList) {
        // Applies at most the first three entries, in order. Each one redraws the same
        // guessResultText, so the last non-null entry among them decides what is shown; a null or
        // empty list changes nothing.
        if (dataList != null && dataList.size() > 0) {

            GuessBallResult.GuessBallSumData.GuessBallData guessBallData = dataList.get(0);

            if (guessBallData != null) {
                updateGuessBallResult(guessBallData);
            }

            if (dataList.size() > 1) {
                guessBallData = dataList.get(1);
                if (guessBallData != null) {
                    updateGuessBallResult(guessBallData);
                }
            }

            if (dataList.size() > 2) {
                guessBallData = dataList.get(2);
                if (guessBallData != null) {
                    updateGuessBallResult(guessBallData);
                }
            }
        }
    }

    // 更改正确的颜色
    private void updateRightColor(int color) {
        // Colour codes other than 1 to 3, such as 0, fall back to a grey circle with grey text.
        if (color == 1) {
            guessRightText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
            guessRightText.setTextColor(Color.parseColor("#ffffff"));
        } else if (color == 2) {
            guessRightText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            guessRightText.setTextColor(Color.parseColor("#ffffff"));
        } else if (color == 3) {
            guessRightText.setTextColor(Color.parseColor("#ffffff"));
            guessRightText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
        } else {
            guessRightText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessRightText.setTextColor(Color.parseColor("#858585"));
        }
    }

    // 更改正确的数字
    private void updateRightNum(int guessBall) {
        // Zero or a negative number hides the text and shows guessRightImg instead; e.g. 7 shows
        // '7' and hides the image.
        if (guessBall > 0) {
            guessRightImg.setVisibility(View.INVISIBLE);
            guessRightText.setText(String.valueOf(guessBall));
        } else {
            guessRightImg.setVisibility(View.VISIBLE);
            guessRightText.setText("");
        }
    }


    // 更改子标题
    private void updateSubText(int whichGame) {
        // For example, 3 gives '第3局'.
        guessNumTv.setText("第" + whichGame + "局");
    }

    // 修改猜的是颜色的结果
    private void updateUserColor(int guessColor) {
        if (guessColor == 1) {
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
            guessResultText.setTextColor(Color.parseColor("#ffffff"));
        } else if (guessColor == 2) {
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            guessResultText.setTextColor(Color.parseColor("#ffffff"));
        } else if (guessColor == 3) {
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
            guessResultText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            guessResultText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessResultText.setTextColor(Color.parseColor("#858585"));
        }
    }

    // 修改猜的是数字的结果

    private void updateUserNum(int guessNum) {
        // Zero or a negative number leaves the text empty; the image is hidden in both branches.
        if (guessNum > 0) {
            guessColorRightImg.setVisibility(View.INVISIBLE);
            guessResultText.setText(String.valueOf(guessNum));
        } else {
            guessColorRightImg.setVisibility(View.INVISIBLE);
            guessResultText.setText("");
        }
    }


    @OnClick(R.id.continue_tv)
    public void onViewClicked() {
        dismiss();
    }


    /**
     * The argument must be non-null because it is read straight away. The Num helpers set the text
     * and the Color helpers set the background and text colour, so the two calls on each view do
     * not overwrite each other.
     */
    public void setResultData(GuessBallResult.GuessBallSumData userGuessBallCheckResultMsg) {
        this.resultData = userGuessBallCheckResultMsg;

        updateSubText(userGuessBallCheckResultMsg.getWhichGame());

        int userChooseColor = userGuessBallCheckResultMsg.getUserChooseBallColor();
        int userChooseNum = userGuessBallCheckResultMsg.getUserChooseBallNum();

        updateUserNum(userChooseNum);
        updateUserColor(userChooseColor);

        int rightBallColor = userGuessBallCheckResultMsg.getRightBallColor();
        int rightBallNum = userGuessBallCheckResultMsg.getRightBallNum();

        updateRightColor(rightBallColor);
        updateRightNum(rightBallNum);


    }


    public void updateGuessBallResult(GuessBallResult.GuessBallSumData.GuessBallData guessBallData) {

        if (guessBallData != null) {
            int guessType = guessBallData.getGuessType();
            guessBallData.getGuessResult();

            // Guess types other than 1 to 3 leave the views unchanged, and colour codes other than
            // 1 to 3 keep the previous background.
            switch (guessType) {
                case 1: // 只猜颜色
                    int guessColor = guessBallData.getGuessColor();

                    // Type 1 does not touch the text, so a number set earlier still shows on top
                    // of the colour.
                    guessColorRightImg.setVisibility(View.INVISIBLE);

                    if (guessColor == 1) {
                        guessResultText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
                    } else if (guessColor == 2) {
                        guessResultText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
                    } else if (guessColor == 3) {
                        guessResultText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
                    }

                    break;
                case 2: // 只猜数字
                    // Type 2 always uses the neutral background, which replaces any colour left by
                    // an earlier entry.
                    int guessNum = guessBallData.getGuessBall();

                    guessResultText.setText(String.valueOf(guessNum));
                    guessResultText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);

                    guessColorRightImg.setVisibility(View.INVISIBLE);
                    break;
                case 3: // 猜颜色和数字

                    int guessNum2 = guessBallData.getGuessBall();
                    int guessColor2 = guessBallData.getGuessColor();

                    // Type 3 shows the number on the chosen colour's background.
                    guessResultText.setText(String.valueOf(guessNum2));

                    guessColorRightImg.setVisibility(View.INVISIBLE);

                    if (guessColor2 == 1) {
                        guessResultText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
                    } else if (guessColor2 == 2) {
                        guessResultText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
                    } else if (guessColor2 == 3) {
                        guessResultText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
                    }

                    break;

            }

        }
    }


}
