/*
 * Shows a non-cancelable dialog naming the lucky-card round that ended without a result. The
 * caller constructs it and passes the round number to setResultData; an OK text view dismisses it.
 * Each constructor applies the cancel rules, then inflates the layout, wires OK and caches the
 * round label, so setResultData is usable immediately after construction.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

public class PlayLuckyCardNoResultDialog extends Dialog {

    private Context context;
    private TextView guessNumTv;

    public PlayLuckyCardNoResultDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;

        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_play_guess_ball_no_result_layout);
        // Runs after setContentView so that both the OK view and the label view can be found in
        // the content.
        findViewById(R.id.play_card_ok_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        guessNumTv = (TextView)findViewById(R.id.guess_num_tv);
    }

    private void updateSubText(int roundNum) {

        // roundNum 4 gives the label 第4局. No bounds check is made, so any int is printed as
        // passed.
        guessNumTv.setText("第" + roundNum + "局");
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setResultData(int roundNum) {

        updateSubText(roundNum);
    }

    public PlayLuckyCardNoResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        init();
        initView();
    }

    protected PlayLuckyCardNoResultDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

        init();
        initView();
    }

}
