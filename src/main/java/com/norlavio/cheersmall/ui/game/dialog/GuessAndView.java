/*
 * Keeps the selection state of a guessing grid and repaints its views as the user taps them. The
 * grid has six number items and three color items, and each color has a side image. The
 * constructor finds the twelve views under a given content view and makes this object their click
 * listener. onClick then updates groupForNumber (1 to 6) or groupForColor (1 to 3), with -1
 * meaning none, and restyles the items. Before a choice is kept, updateSelectResult may consult an
 * optional GroupSelectListener, which can veto it once both groups are chosen. The number styles
 * depend on the selected color, and setIsBetCard(true) freezes all further selection.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/**
 * One instance serves as the click listener for all twelve views and dispatches on the view id.
 */
public class GuessAndView implements View.OnClickListener{

    TextView guessNumOneText;
    TextView guessNumTwoText;
    TextView guessNumThreeText;

    TextView guessNumFourText;

    TextView guessNumFiveText;
    TextView guessNumSixText;

    /**
     * Each color is a pair: a text view that shows the chosen number, and an image that is shown
     * instead when no number is chosen. Both views of a pair are handled by the same click case.
     */
    TextView guessColorBlueText;
    ImageView guessColorBlueRightImg;
    TextView guessColorOrangleText;

    ImageView guessColorOrangleRightImg;
    TextView guessColorPurpleText;
    ImageView guessColorPurpleRightImg;

    // 选中的数字
    private TextView selectNumTv = null;

    // 选中的颜色
    private TextView selectColorText = null;

    // 是否已经有投注结果
    private boolean isBetSuccess = false;

    /**
     * Selected color group: 1 for the Blue pair, 2 for the Orangle pair, 3 for the Purple pair, or
     * -1 for none.
     */
    private int groupForColor = -1;

    /**
     * Selected number group, 1 to 6 for guessNumOne through guessNumSix, or -1 for none. It is
     * also the text written into the selected color item.
     */
    private int groupForNumber = -1;

    /**
     * Lets the owner veto a selection: returning true keeps the tapped item, and returning false
     * undoes it.
     */
    public interface GroupSelectListener{
        //是否允许选中，点击事件回调
        boolean onGroupSelected();
    }
    /**
     * May stay null, in which case every selection is accepted.
     */
    private GroupSelectListener groupSelectListener;

    public void setGroupSelectListener(GroupSelectListener groupSelectListener) {
        this.groupSelectListener = groupSelectListener;
    }

    /**
     * Each id must exist under contentView, because findViewById returns null otherwise and the
     * following setOnClickListener call would throw.
     */
    public GuessAndView(View contentView){
        guessNumOneText = contentView.findViewById(R.id.guess_num_one_text);
        guessNumOneText.setOnClickListener(this);

        guessNumTwoText = contentView.findViewById(R.id.guess_num_two_text);
        guessNumTwoText.setOnClickListener(this);

        guessNumThreeText = contentView.findViewById(R.id.guess_num_three_text);
        guessNumThreeText.setOnClickListener(this);

        guessNumFourText = contentView.findViewById(R.id.guess_num_four_text);
        guessNumFourText.setOnClickListener(this);

        guessNumFiveText = contentView.findViewById(R.id.guess_num_five_text);
        guessNumFiveText.setOnClickListener(this);

        guessNumSixText = contentView.findViewById(R.id.guess_num_six_text);
        guessNumSixText.setOnClickListener(this);

        guessColorBlueText = contentView.findViewById(R.id.guess_color_blue_text);
        guessColorBlueText.setOnClickListener(this);
        guessColorBlueRightImg = contentView.findViewById(R.id.guess_color_blue_right_img);
        guessColorBlueRightImg.setOnClickListener(this);

        guessColorOrangleText = contentView.findViewById(R.id.guess_color_orangle_text);
        guessColorOrangleText.setOnClickListener(this);
        guessColorOrangleRightImg = contentView.findViewById(R.id.guess_color_orangle_right_img);
        guessColorOrangleRightImg.setOnClickListener(this);

        guessColorPurpleText = contentView.findViewById(R.id.guess_color_purple_text);
        guessColorPurpleText.setOnClickListener(this);
        guessColorPurpleRightImg = contentView.findViewById(R.id.guess_color_purple_right_img);
        guessColorPurpleRightImg.setOnClickListener(this);
    }


    /**
     * 获取数字分组，未选中的样式
     */
    private int getNumNoSelectResId() {
        // Picks the style by comparing selectColorText by identity against the three color text
        // views. With no color selected, the neutral init background is kept.
        int resId = R.drawable.dialog_guess_android_init_bg;
        if (selectColorText != null) {
            if (selectColorText == guessColorBlueText) {
                resId = R.drawable.dialog_guess_android_normal_bg;
            } else if (selectColorText == guessColorOrangleText) {
                resId = R.drawable.dialog_guess_android_normal_orangle_bg;
            } else if (selectColorText == guessColorPurpleText) {
                resId = R.drawable.dialog_guess_android_normal_purple_bg;
            }
        }
        return resId;
    }

    /**
     * 获取数字分组，已经选中的样式
     */
    private int getNumSelectResId() {
        // Same lookup as getNumNoSelectResId but returns the highlighted variant, for example the
        // purple selected background when selectColorText is guessColorPurpleText.
        int resId = R.drawable.dialog_guess_android_init_selected_bg;
        if (selectColorText != null) {
            if (selectColorText == guessColorBlueText) {
                resId = R.drawable.dialog_guess_and_selected_bg;
            } else if (selectColorText == guessColorOrangleText) {
                resId = R.drawable.dialog_guess_and_selected_orangle_bg;
            } else if (selectColorText == guessColorPurpleText) {
                resId = R.drawable.dialog_guess_and_selected_purple_bg;
            }
        }
        return resId;
    }

    /**
     * Hides all three tick images and empties all three color texts, so no color is visibly marked
     * afterwards. The selection fields are not changed here.
     */
    private void restoreColorItem() {
        guessColorBlueRightImg.setVisibility(View.INVISIBLE);
        guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
        guessColorPurpleRightImg.setVisibility(View.INVISIBLE);
        guessColorBlueText.setText("");
        guessColorOrangleText.setText("");
        guessColorPurpleText.setText("");
    }

    private void restoreNumSelectItem() {
        // Every background follows the current selectColorText, so callers must set the new color
        // first if they want its style applied.
        guessNumOneText.setBackgroundResource(getNumNoSelectResId());
        guessNumOneText.setTextColor(Color.parseColor("#7f878f"));
        guessNumTwoText.setBackgroundResource(getNumNoSelectResId());
        guessNumTwoText.setTextColor(Color.parseColor("#7f878f"));
        guessNumThreeText.setBackgroundResource(getNumNoSelectResId());
        guessNumThreeText.setTextColor(Color.parseColor("#7f878f"));
        guessNumFourText.setBackgroundResource(getNumNoSelectResId());
        guessNumFourText.setTextColor(Color.parseColor("#7f878f"));
        guessNumFiveText.setBackgroundResource(getNumNoSelectResId());
        guessNumFiveText.setTextColor(Color.parseColor("#7f878f"));
        guessNumSixText.setBackgroundResource(getNumNoSelectResId());
        guessNumSixText.setTextColor(Color.parseColor("#7f878f"));
    }

    /**
     * Runs after selectColorText changes. It first repaints all numbers in the new color's normal
     * style, then re-highlights the remembered number with the new color's selected style and
     * white text.
     */
    private void updateSelectColor() {
        //重置数字分组
        restoreNumSelectItem();
        if (selectNumTv != null) {
            //刷新左边选中的数字分组，样式
            selectNumTv.setBackgroundResource(getNumSelectResId());
            selectNumTv.setTextColor(Color.WHITE);
        }
    }

    /**
     *
     * 判断是否允许快速投注
     */
    private boolean updateSelectResult() {
        // Returns true without asking the listener when there is no listener or either group is
        // still -1, so the veto only applies once a tap completes both groups. For example, with
        // groupForColor at -1, tapping number 3 is accepted directly; with groupForColor at 2, the
        // listener decides.
        return groupSelectListener == null || -1 == groupForNumber ||
                -1 == groupForColor || groupSelectListener.onGroupSelected();
    }

    /**
     * Returns 1 to 3 for the selected color or -1 for none. A vetoed color tap resets it to -1.
     */
    public int getGroupForColor(){
        return groupForColor;
    }

    /**
     * Returns 1 to 6 for the selected number or -1 for none, with a veto likewise resetting it to
     * -1.
     */
    public int getGroupForNumber(){
        return groupForNumber;
    }

    /**
     * 点击数字或颜色分组
     */
    @Override
    public void onClick(View view) {
        // Ids not listed match no case, so such a click does nothing.
        switch (view.getId()) {
            /**
             * 左边数字
             */
            case R.id.guess_num_one_text:
                // Once setIsBetCard(true) has been called, every case returns here and leaves the
                // current selection and styling untouched.
                if (isBetSuccess) {
                    return;
                }
                // All numbers are reset first, so on acceptance only the tapped number is
                // highlighted, and on a veto none is.
                restoreNumSelectItem();
                // Set before the check because updateSelectResult reads it, and this tentative
                // value decides whether the listener is consulted.
                groupForNumber = 1;
                if (updateSelectResult()) {
                    guessNumOneText.setBackgroundResource(getNumSelectResId());
                    guessNumOneText.setTextColor(Color.WHITE);
                    selectNumTv = guessNumOneText;
                    groupForNumber = 1;
                    // If a color is already chosen, its tick or old number is cleared and it now
                    // shows this number. For example, choosing blue and then tapping number one
                    // writes 1 into the blue text.
                    if (selectColorText != null) {
                        restoreColorItem();
                        selectColorText.setText(String.valueOf(groupForNumber));
                    }
                } else {
                    // A veto drops the number selection entirely, while any selected color keeps
                    // its state.
                    selectNumTv = null;
                    groupForNumber = -1;
                }
                break;
            case R.id.guess_num_two_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                groupForNumber = 2;
                if (updateSelectResult()) {
                    guessNumTwoText.setBackgroundResource(getNumSelectResId());
                    guessNumTwoText.setTextColor(Color.WHITE);
                    selectNumTv = guessNumTwoText;
                    groupForNumber = 2;
                    if (selectColorText != null) {
                        restoreColorItem();
                        selectColorText.setText(String.valueOf(groupForNumber));
                    }
                } else {
                    selectNumTv = null;
                    groupForNumber = -1;
                }
                break;
            case R.id.guess_num_three_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                groupForNumber = 3;
                if (updateSelectResult()) {
                    guessNumThreeText.setBackgroundResource(getNumSelectResId());
                    guessNumThreeText.setTextColor(Color.WHITE);
                    selectNumTv = guessNumThreeText;
                    groupForNumber = 3;
                    if (selectColorText != null) {
                        restoreColorItem();
                        selectColorText.setText(String.valueOf(groupForNumber));
                    }
                } else {
                    selectNumTv = null;
                    groupForNumber = -1;
                }
                break;
            case R.id.guess_num_four_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                groupForNumber = 4;
                if (updateSelectResult()) {
                    guessNumFourText.setBackgroundResource(getNumSelectResId());
                    guessNumFourText.setTextColor(Color.WHITE);
                    selectNumTv = guessNumFourText;
                    groupForNumber = 4;
                    if (selectColorText != null) {
                        restoreColorItem();
                        selectColorText.setText(String.valueOf(groupForNumber));
                    }
                } else {
                    selectNumTv = null;
                    groupForNumber = -1;
                }
                break;
            case R.id.guess_num_five_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                groupForNumber = 5;
                if (updateSelectResult()) {
                    guessNumFiveText.setBackgroundResource(getNumSelectResId());
                    guessNumFiveText.setTextColor(Color.WHITE);
                    selectNumTv = guessNumFiveText;
                    groupForNumber = 5;
                    if (selectColorText != null) {
                        restoreColorItem();
                        selectColorText.setText(String.valueOf(groupForNumber));
                    }
                } else {
                    selectNumTv = null;
                    groupForNumber = -1;
                }
                break;
            case R.id.guess_num_six_text:
                if (isBetSuccess) {
                    return;
                }
                restoreNumSelectItem();
                groupForNumber = 6;
                if (updateSelectResult()) {
                    guessNumSixText.setBackgroundResource(getNumSelectResId());
                    guessNumSixText.setTextColor(Color.WHITE);
                    selectNumTv = guessNumSixText;
                    groupForNumber = 6;
                    if (selectColorText != null) {
                        restoreColorItem();
                        selectColorText.setText(String.valueOf(groupForNumber));
                    }
                } else {
                    selectNumTv = null;
                    groupForNumber = -1;
                }
                break;
            /**
             * 右边颜色
             */
            case R.id.guess_color_blue_right_img:
            // The image and text of a pair share this case, so tapping either one selects the
            // color.
            case R.id.guess_color_blue_text:
                if (isBetSuccess) {
                    return;
                }
                // Clears every color's tick and text, so only the newly chosen color is marked
                // afterwards.
                restoreColorItem();
                groupForColor = 1;
                if (updateSelectResult()) {
                    // With a number chosen, the color shows that number; for example,
                    // groupForNumber 4 writes 4 into the blue text. Otherwise the tick image is
                    // shown instead.
                    if (groupForNumber > 0) {
                        guessColorBlueText.setText(String.valueOf(groupForNumber));
                    } else {
                        guessColorBlueRightImg.setVisibility(View.VISIBLE);
                    }
                    // Assigned before updateSelectColor because the number styles are derived from
                    // selectColorText.
                    selectColorText = guessColorBlueText;
                    groupForColor = 1;
                    updateSelectColor();
                } else {
                    // On a veto the color is cleared, but updateSelectColor is not called, so the
                    // number backgrounds keep the color style they last had.
                    selectColorText = null;
                    groupForColor = -1;
                }
                break;
            case R.id.guess_color_orangle_right_img:
            case R.id.guess_color_orangle_text:
                if (isBetSuccess) {
                    return;
                }
                restoreColorItem();
                groupForColor = 2;
                if (updateSelectResult()) {
                    if (groupForNumber > 0) {
                        guessColorOrangleText.setText(String.valueOf(groupForNumber));
                    } else {
                        guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                    }
                    selectColorText = guessColorOrangleText;
                    groupForColor = 2;
                    updateSelectColor();
                } else {
                    selectColorText = null;
                    groupForColor = -1;
                }
                break;
            case R.id.guess_color_purple_right_img:
            case R.id.guess_color_purple_text:
                if (isBetSuccess) {
                    return;
                }
                restoreColorItem();
                groupForColor = 3;
                if (updateSelectResult()) {
                    if (groupForNumber > 0) {
                        guessColorPurpleText.setText(String.valueOf(groupForNumber));
                    } else {
                        guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                    }
                    selectColorText = guessColorPurpleText;
                    groupForColor = 3;
                    updateSelectColor();
                } else {
                    selectColorText = null;
                    groupForColor = -1;
                }
                break;

        }
    }

    /**
     * 设置是否已有投注记录
     */
    public void setIsBetCard(boolean isBetSuccess) {
        // Only gates onClick and repaints nothing, so the items keep their current look when this
        // is set to true.
        this.isBetSuccess = isBetSuccess;
    }

}
