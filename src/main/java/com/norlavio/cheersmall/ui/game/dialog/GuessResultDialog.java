/*
 * Shows the outcome of a ball-guessing round in a dialog that the back key and outside touches
 * cannot close. Each constructor inflates the layout and binds its views with ButterKnife. A
 * caller then passes a round summary to `setResultData`, which fills in the totals and routes up
 * to three guess entries to `updateGuessBallResult`. That method picks one of three rows by guess
 * type, then sets the row's ball color or number and a right or wrong icon. It also makes the row
 * visible. Within this class, the OK text is the only control that closes the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.GuessBallResult;

import java.util.List;

public class GuessResultDialog extends Dialog {

    /**
     * Row used for guess type 1 (color only): this icon, guessOneText and playCardResultLayout.
     */
    @BindView(R.id.play_card_result_img)
    ImageView playCardResultImg;
    @BindView(R.id.guess_result_one_text)
    TextView guessOneText;
    /**
     * Row used for guess type 3 (color and number): this icon, guessTwoText and
     * playCardResultLayout1.
     */
    @BindView(R.id.play_card_result_img1)
    ImageView playCardResultImg1;
    @BindView(R.id.guess_result_two_text)
    TextView guessTwoText;
    /**
     * Row used for guess type 2 (number only): this icon, guessThreeText and
     * playCardResultLayout2.
     */
    @BindView(R.id.play_card_result_img2)
    ImageView playCardResultImg2;
    @BindView(R.id.guess_result_three_text)
    TextView guessThreeText;
    @BindView(R.id.card_result_sub_text)
    TextView cardResultSubText;//多少局
    @BindView(R.id.card_all_right_point_text)
    TextView cardAllRightPointText;//总计中奖金额
    @BindView(R.id.card_result_this_right_text)
    TextView cardResultThisRightText;//本局猜对个数
    @BindView(R.id.card_result_this_point_text)
    TextView cardResultThisPointText;//本局中奖金额
    @BindView(R.id.play_card_ok_text)
    TextView playCardOkText;
    @BindView(R.id.play_card_result_layout)
    LinearLayout playCardResultLayout;
    @BindView(R.id.play_card_result_layout1)
    LinearLayout playCardResultLayout1;
    @BindView(R.id.play_card_result_layout2)
    LinearLayout playCardResultLayout2;
    private Context context;

    /**
     * All three constructors run init then initView, so every view field is bound whichever
     * constructor is used; this one fixes the theme to LiveDialogTheme.
     */
    public GuessResultDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        // With both flags off, the back key and taps outside the window leave the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_guess_result_layout);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view that the layout has just filled.
        ButterKnife.bind(this);
    }

    /**
     * Reads at most the first three entries; a null or empty list changes nothing, null entries
     * are skipped and any fourth or later entry is ignored. Rows are chosen by each entry's type,
     * not its position, so two entries of the same type write to the same row and the later one
     * wins. For example, the list [type 2, type 1] fills the number row, then the color row.
     */
    private void updateCardInfo(List<GuessBallResult.GuessBallSumData.GuessBallData> cardInfoList){

        if (cardInfoList != null && cardInfoList.size() > 0) {
            GuessBallResult.GuessBallSumData.GuessBallData item = cardInfoList.get(0);
            if (item != null) {
                updateGuessBallResult(item);
            }

            if (cardInfoList.size()>1){
                GuessBallResult.GuessBallSumData.GuessBallData item2 = cardInfoList.get(1);
                if (item2 != null) {
                    updateGuessBallResult(item2);
                }
            }

            if (cardInfoList.size()>2){
                GuessBallResult.GuessBallSumData.GuessBallData item3 = cardInfoList.get(2);
                if (item3 != null) {
                    updateGuessBallResult(item3);
                }
            }

        }
    }

    private void updateSubText(int sub){
        // For sub = 3, the text reads "第3局".
        cardResultSubText.setText("第"+sub+"局");
    }

    /**
     * Adds nothing to the base behaviour; it only calls super.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.play_card_ok_text)
    public void onViewClicked() {
        // Bound by ButterKnife to the OK text.
        dismiss();
    }

    /**
     * Lets the caller pick the theme; the rest of the setup is the same as the one-argument
     * constructor.
     */
    public GuessResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected GuessResultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    public void setResultData(GuessBallResult.GuessBallSumData data) {
        // A null summary leaves every view as it was. The rows are filled first, then the totals.
        // For example, rightNum = 2 gives "本局猜对2个球获得".
        if (data != null) {
            int allWinIntegral = data.getAllWinIntegral();
            List<GuessBallResult.GuessBallSumData.GuessBallData> guessBallList = data.getGuessBallList();
            int realWinIntegral = data.getRealWinIntegral();
            int rightNum = data.getRightNum();
            int whichGame = data.getWhichGame();
            updateCardInfo(guessBallList);
            cardAllRightPointText.setText(String.valueOf(allWinIntegral));
            cardResultThisPointText.setText(String.valueOf(realWinIntegral));
            cardResultThisRightText.setText("本局猜对"+rightNum+"个球获得");
            updateSubText(whichGame);
        }
    }

    /**
     * Public, so it can also be called for a single entry. Type 1 sets only the background color,
     * type 2 only the number text, and type 3 both. Any other type returns without changes. A
     * color outside 1–3 leaves the previous background, but the row is still shown.
     */
    public void updateGuessBallResult(GuessBallResult.GuessBallSumData.GuessBallData data) {
        if (data != null) {
            int guessType = data.getGuessType();
            //猜球结果  0错误   1正确
            int guessResult = data.getGuessResult();
            switch (guessType) {
                case 1://猜色

                    int guessColor = data.getGuessColor();
                    if (guessColor == 1) {
                        //蓝
                        guessOneText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
                    } else if (guessColor == 2) {
                        //橙
                        guessOneText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
                    } else if (guessColor == 3) {
                        //紫
                        guessOneText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
                    }
                    //显示布局
                    playCardResultLayout.setVisibility(View.VISIBLE);
                    // Only 0 shows the error icon; any other value, not only 1, shows the right
                    // icon.
                    if (guessResult==0){
                        playCardResultImg.setImageResource(R.drawable.guess_ball_result_error_icon);
                    }else {
                        playCardResultImg.setImageResource(R.drawable.guess_ball_result_right_icon);
                    }

                    break;
                case 2://猜号
                    int guessBall2 = data.getGuessBall();
                    guessThreeText.setText(String.valueOf(guessBall2));
                    playCardResultLayout2.setVisibility(View.VISIBLE);
                    if (guessResult==0){
                        playCardResultImg2.setImageResource(R.drawable.guess_ball_result_error_icon);
                    }else {
                        playCardResultImg2.setImageResource(R.drawable.guess_ball_result_right_icon);
                    }
                    break;
                case 3://猜色加号

                    int guessBall = data.getGuessBall();
                    int guessColor2 = data.getGuessColor();
                    guessTwoText.setText(String.valueOf(guessBall));
                    if (guessColor2 == 1) {
                        //蓝
                        guessTwoText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_bg);
                    } else if (guessColor2 == 2) {
                        //橙
                        guessTwoText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
                    } else if (guessColor2 == 3) {
                        //紫
                        guessTwoText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_bg);
                    }
                    //显示布局
                    playCardResultLayout1.setVisibility(View.VISIBLE);
                    if (guessResult==0){
                        playCardResultImg1.setImageResource(R.drawable.guess_ball_result_error_icon);
                    }else {
                        playCardResultImg1.setImageResource(R.drawable.guess_ball_result_right_icon);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
