/*
 * Implements a game screen where the player picks any number of six numbers and any of three
 * colours, each pick toggling on and off with a tap. ButterKnife fills the view fields and sends
 * every tap to onViewClicked. That method switches on the tapped view's id and flips the state
 * held in a view tag. Each number view shows its state through its background and text colour.
 * Each colour shows its state through a paired check-mark image, but the state itself lives only
 * on the swatch's tag. The lifecycle hooks required by BaseFragment are left empty, so taps are
 * the only thing that changes the screen.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;

public class GuessAndFragment extends BaseFragment {
    private final String TAG = GuessAndFragment.class.getSimpleName();
    /**
     * The six number TextViews are toggled independently of one another, and each one's tag is its
     * own "0"/"1" selection flag.
     */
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
    /**
     * The swatches and their check-mark images come in pairs: the swatch tag holds the state, and
     * the paired image only shows it by its visibility.
     */
    @BindView(R.id.guess_color_blue_text)
    ImageView guessColorBlueText;
    @BindView(R.id.guess_color_blue_right_img)
    ImageView guessColorBlueRightImg;
    @BindView(R.id.guess_color_orangle_text)
    ImageView guessColorOrangleText;
    @BindView(R.id.guess_color_orangle_right_img)
    ImageView guessColorOrangleRightImg;
    @BindView(R.id.guess_color_purple_text)
    ImageView guessColorPurpleText;
    @BindView(R.id.guess_color_purple_right_img)
    ImageView guessColorPurpleRightImg;

    /**
     * Left empty: nothing is loaded and no listeners are added here, because clicks reach
     * onViewClicked through the binding instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * This is the layout resource id returned to BaseFragment. The layout must contain every id
     * bound above, or binding throws when the views are looked up.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_guess_and_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initdata() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.guess_num_one_text, R.id.guess_num_two_text, R.id.guess_num_three_text,
            R.id.guess_num_four_text, R.id.guess_num_five_text, R.id.guess_num_six_text,
            R.id.guess_color_blue_text, R.id.guess_color_blue_right_img, R.id.guess_color_orangle_text,
            R.id.guess_color_orangle_right_img, R.id.guess_color_purple_text, R.id.guess_color_purple_right_img})
    public void onViewClicked(View view) {
        // Each view's tag holds its selection state: "0" unselected, "1" selected
        switch (view.getId()) {
            // Example: a tag of "0" gets the selected background, tag "1" and white text. The next
            // tap takes the else branch, which puts back the normal background, tag "0" and the
            // grey text parsed from the hex string.
            case R.id.guess_num_one_text:
                // Any tag other than "0" counts as selected. getTag() is read without a null
                // check, so the layout must preset the tag on each toggled view, or toString()
                // throws NullPointerException.
                if (TextUtils.equals("0", guessNumOneText.getTag().toString())) {
                    guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_and_selected_bg);
                    guessNumOneText.setTag("1");
                    guessNumOneText.setTextColor(Color.WHITE);
                } else {
                    guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_android_normal_bg);
                    guessNumOneText.setTag("0");
                    guessNumOneText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            // Numbers two to six repeat the same toggle on their own view. Selecting one never
            // clears another, so several numbers can be selected at once.
            case R.id.guess_num_two_text:
                if (TextUtils.equals("0", guessNumTwoText.getTag().toString())) {
                    guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_and_selected_bg);
                    guessNumTwoText.setTag("1");
                    guessNumTwoText.setTextColor(Color.WHITE);
                } else {
                    guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_android_normal_bg);
                    guessNumTwoText.setTag("0");
                    guessNumTwoText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_three_text:
                if (TextUtils.equals("0", guessNumThreeText.getTag().toString())) {
                    guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_and_selected_bg);
                    guessNumThreeText.setTag("1");
                    guessNumThreeText.setTextColor(Color.WHITE);
                } else {
                    guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_android_normal_bg);
                    guessNumThreeText.setTag("0");
                    guessNumThreeText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_four_text:
                if (TextUtils.equals("0", guessNumFourText.getTag().toString())) {
                    guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_and_selected_bg);
                    guessNumFourText.setTag("1");
                    guessNumFourText.setTextColor(Color.WHITE);
                } else {
                    guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_android_normal_bg);
                    guessNumFourText.setTag("0");
                    guessNumFourText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_five_text:
                if (TextUtils.equals("0", guessNumFiveText.getTag().toString())) {
                    guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_and_selected_bg);
                    guessNumFiveText.setTag("1");
                    guessNumFiveText.setTextColor(Color.WHITE);
                } else {
                    guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_android_normal_bg);
                    guessNumFiveText.setTag("0");
                    guessNumFiveText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            case R.id.guess_num_six_text:
                if (TextUtils.equals("0", guessNumSixText.getTag().toString())) {
                    guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_and_selected_bg);
                    guessNumSixText.setTag("1");
                    guessNumSixText.setTextColor(Color.WHITE);
                } else {
                    guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_android_normal_bg);
                    guessNumSixText.setTag("0");
                    guessNumSixText.setTextColor(Color.parseColor("#7f878f"));
                }
                break;
            // The swatch and its check image share one case, so tapping either one flips the same
            // state, which is stored on guessColorBlueText's tag.
            case R.id.guess_color_blue_right_img:
            case R.id.guess_color_blue_text:
                if (TextUtils.equals("0", guessColorBlueText.getTag().toString())) {
                    // INVISIBLE rather than GONE keeps the check mark's space in the layout, so
                    // nothing shifts when it toggles.
                    guessColorBlueRightImg.setVisibility(View.VISIBLE);
                    guessColorBlueText.setTag("1");
                } else {
                    guessColorBlueRightImg.setVisibility(View.INVISIBLE);
                    guessColorBlueText.setTag("0");
                }
                break;
            // Orange and purple follow the same pattern, independently of blue, so any mix of the
            // three colours can be selected.
            case R.id.guess_color_orangle_right_img:
            case R.id.guess_color_orangle_text:
                if (TextUtils.equals("0", guessColorOrangleText.getTag().toString())) {
                    guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                    guessColorOrangleText.setTag("1");
                } else {
                    guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
                    guessColorOrangleText.setTag("0");
                }
                break;
            case R.id.guess_color_purple_right_img:
            case R.id.guess_color_purple_text:
                if (TextUtils.equals("0", guessColorPurpleText.getTag().toString())) {
                    guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                    guessColorPurpleText.setTag("1");
                } else {
                    guessColorPurpleRightImg.setVisibility(View.INVISIBLE);
                    guessColorPurpleText.setTag("0");
                }
                break;
        }
    }
}
