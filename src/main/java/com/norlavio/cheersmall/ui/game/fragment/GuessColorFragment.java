/*
 * Implements a game screen where the player picks any combination of three colours by tapping a
 * swatch or its check mark. ButterKnife binds the six image views and routes taps to
 * onViewClicked. That method maps each id to its colour and flips a "0"/"1" flag in the swatch's
 * tag, showing or hiding the paired check image to match. The BaseFragment lifecycle hooks are
 * left empty, so taps are the only thing that changes state.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;

public class GuessColorFragment extends BaseFragment {
    private final String TAG = GuessColorFragment.class.getSimpleName();
    /**
     * Each swatch is paired with a check-mark image: the swatch tag holds the state, and the image
     * only shows it.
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

    @Override
    protected void loadData() {

    }

    /**
     * This layout must contain all six bound ids, or binding throws when the views are looked up.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_guess_color_layout;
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

    /**
     * Each colour's swatch and check image share a case, so a tap on either flips the same swatch
     * tag. The three colours do not affect one another, so any combination can be selected.
     */
    @OnClick({R.id.guess_color_blue_text, R.id.guess_color_blue_right_img,
            R.id.guess_color_orangle_text, R.id.guess_color_orangle_right_img,
            R.id.guess_color_purple_text, R.id.guess_color_purple_right_img})
    public void onViewClicked(View view) {
        // Each color view's tag holds its selection state: "0" unselected, "1" selected
        switch (view.getId()) {
            case R.id.guess_color_blue_right_img:
            case R.id.guess_color_blue_text:
                // The tag must be preset in the layout because getTag() is read without a null
                // check, and anything but "0" is treated as selected. Example: "0" makes the check
                // visible and sets "1"; the next tap hides it with INVISIBLE, which keeps its
                // space, and sets "0".
                if (TextUtils.equals("0", guessColorBlueText.getTag().toString())) {
                    guessColorBlueRightImg.setVisibility(View.VISIBLE);
                    guessColorBlueText.setTag("1");
                } else {
                    guessColorBlueRightImg.setVisibility(View.INVISIBLE);
                    guessColorBlueText.setTag("0");
                }
                break;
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
