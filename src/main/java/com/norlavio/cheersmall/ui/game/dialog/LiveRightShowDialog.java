/*
 * Shows an in-game point value and a next-question point value in a dialog that back presses and
 * outside taps cannot close, and closes it by itself three seconds after show(). The timer starts
 * in show and is cancelled in dismiss, so a dialog closed early gets no late onFinish call. The
 * point setters ignore empty values, and setLast hides the next-question section.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlavio.cheersmall.R;

public class LiveRightShowDialog extends Dialog {

    @BindView(R.id.live_in_game_point_text) TextView mLiveInGamePointText;
    @BindView(R.id.live_next_question_point_text) TextView mLiveNextQuestionPointText;
    @BindView(R.id.live_game_next_layout) LinearLayout nextLayout;

    public LiveRightShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    public LiveRightShowDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected LiveRightShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        /**
         * layout
         */
        setContentView(R.layout.dialog_live_right_show_layout);
        ButterKnife.bind(this);
    }

    /**
     * Three seconds in total with one-second ticks. The ticks do nothing, and onFinish dismisses
     * only if the dialog is still on screen.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(3*1000L, 1000L){
        @Override
        public void onTick(long millisUntilFinished) {}

        @Override
        public void onFinish() {
            if(isShowing()) {
                dismiss();
            }
        }
    };

    /**
     * Null or empty values are ignored, keeping the previous text; setLiveNextPointValue works the
     * same way.
     */
    public void setLivePointValue(String point) {
        if (TextUtils.isEmpty(point)) {
            return;
        }
        if (mLiveInGamePointText != null) {
            mLiveInGamePointText.setText(point);
        }
    }

    public void setLiveNextPointValue(String point) {
        if (TextUtils.isEmpty(point)) {
            return;
        }
        if (mLiveNextQuestionPointText != null) {
            mLiveNextQuestionPointText.setText(point);
        }
    }

    @Override
    public void show() {
        super.show();
        if(mCountDownTimer != null) {
            // Each show starts the three-second countdown to the automatic close.
            mCountDownTimer.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(mCountDownTimer != null) {
            // Cancelling stops a pending onFinish after a manual dismiss.
            mCountDownTimer.cancel();
        }
    }
    public void setLast(){
        if(nextLayout!=null){
            // INVISIBLE hides the next-question section but keeps its space, so the rest of the
            // layout does not shift.
            nextLayout.setVisibility(View.INVISIBLE);
        }
    }
}
