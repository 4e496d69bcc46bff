/*
 * Shows six numbered choices for a challenge quiz and lets the user switch each one on or off by
 * tapping it. The binding class fills the six TextView fields and sends every tap to
 * onViewClicked, which flips the tapped view between a selected look and a normal look. Selection
 * state is kept only in each view's tag, "0" for off and "1" for on, so the choices are
 * independent and several can be on at once. The lifecycle hooks inherited from BaseFragment are
 * left empty here.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;

//挑战答题选号
public class GuessNumFragment  extends BaseFragment {
    private final String TAG = GuessNumFragment.class.getSimpleName();
    @BindView(R.id.guess_num_one_text)
    TextView guessNumOneText;
    @BindView(R.id.guess_num_two_text)
    TextView guessNumTwoText;
    @BindView(R.id.guess_num_three_text)
    TextView guessNumThreeText;
    @BindView(R.id.guess_num_four_text)
    TextView guessNumFourText;
    @BindView(R.id.guess_num_five_text)
    TextView guessNumFiveText;
    @BindView(R.id.guess_num_six_text)
    TextView guessNumSixText;
    @Override
    public int setContentView() {
        return R.layout.fragment_guess_num_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }


    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {

    }

    /**
     * Handles a tap on any of the six options by matching the tapped view's id and toggling only
     * that view, so the other options keep their state. Each case expects the view to already
     * carry a tag, because getTag().toString() is read before anything is set. A tag equal to "0"
     * switches the option on, and any other tag switches it off. Two taps on an option that starts
     * at "0" leave its tag at "1" and then back at "0".
     */
    @OnClick({R.id.guess_num_one_text, R.id.guess_num_two_text, R.id.guess_num_three_text, R.id.guess_num_four_text, R.id.guess_num_five_text, R.id.guess_num_six_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guess_num_one_text://选项一
                if(TextUtils.equals("0",guessNumOneText.getTag().toString())){
                    // Selected look: the selected background, tag "1" and opaque white text (ARGB
                    // 0xffffffff). Background, tag and color always change together, so the tag
                    // matches what the user sees.
                    guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumOneText.setTag("1");
                    guessNumOneText.setTextColor(0xffffffff);
                }else{
                    // Normal look: the normal background comes back, the tag returns to "0" so the
                    // next tap selects again, and the text color is parsed from the hex string.
                    guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                    guessNumOneText.setTag("0");
                    guessNumOneText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            // Options two to six repeat the same toggle on their own fields, so any change to the
            // looks or tag values has to be made in all six cases to keep them consistent.
            case R.id.guess_num_two_text://选项二
                if(TextUtils.equals("0",guessNumTwoText.getTag().toString())){
                    guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumTwoText.setTag("1");
                    guessNumTwoText.setTextColor(0xffffffff);
                }else{
                    guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                    guessNumTwoText.setTag("0");
                    guessNumTwoText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_three_text://选项三
                if(TextUtils.equals("0",guessNumThreeText.getTag().toString())){
                    guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumThreeText.setTag("1");
                    guessNumThreeText.setTextColor(0xffffffff);
                }else{
                    guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                    guessNumThreeText.setTag("0");
                    guessNumThreeText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_four_text://选项四
                if(TextUtils.equals("0",guessNumFourText.getTag().toString())){
                    guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumFourText.setTag("1");
                    guessNumFourText.setTextColor(0xffffffff);
                }else{
                    guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                    guessNumFourText.setTag("0");
                    guessNumFourText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_five_text://选项五
                if(TextUtils.equals("0",guessNumFiveText.getTag().toString())){
                    guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumFiveText.setTag("1");
                    guessNumFiveText.setTextColor(0xffffffff);
                }else{
                    guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                    guessNumFiveText.setTag("0");
                    guessNumFiveText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_six_text://选项六
                if(TextUtils.equals("0",guessNumSixText.getTag().toString())){
                    guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumSixText.setTag("1");
                    guessNumSixText.setTextColor(0xffffffff);
                }else{
                    guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
                    guessNumSixText.setTag("0");
                    guessNumSixText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
