/*
 * Shows a confirmation dialog that asks whether to spend a given number of points on a bet, with
 * cancel and OK buttons. The constructors set the cancel rules first and then inflate the layout,
 * whose views ButterKnife binds into the annotated fields. A caller sets an optional listener and
 * the point value. Each button click reports to that listener first and then dismisses the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class CardResultHintDialog extends Dialog {

    @BindView(R.id.card_result_pay_point_text)
    TextView cardResultPayPointText;

    @BindView(R.id.card_result_cancel_text)
    TextView cardResultCancelText;

    @BindView(R.id.card_result_ok_text)
    TextView cardResultOkText;

    private CardResultHintDialog.CardResultHintListener cardResultHintListener;

    /**
     * Uses LiveDialogTheme when no theme is given. Every constructor runs init before initView, so
     * the cancel settings are in place before the content is bound.
     */
    public CardResultHintDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.init();
        this.initView();
    }

    public CardResultHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.init();
        this.initView();
    }

    protected CardResultHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.init();
        this.initView();
    }

    private void init() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        this.setContentView(R.layout.dialog_play_card_guess_layout);
        ButterKnife.bind(this);
    }

    /**
     * Both bound buttons route here. A missing listener is tolerated. The listener is called
     * before dismiss, so it runs while the dialog is still showing, and the dialog closes on
     * either choice.
     */
    @OnClick({R.id.card_result_cancel_text, R.id.card_result_ok_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_result_cancel_text:
                if(cardResultHintListener!=null){
                    cardResultHintListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.card_result_ok_text:
                if(cardResultHintListener!=null){
                    cardResultHintListener.onOkClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * 回调
     */
    public interface CardResultHintListener{
        void onOkClick();
        void onCancelClick();
    }

    public void setCardResultHintListener(CardResultHintListener cardResultHintListener) {
        this.cardResultHintListener = cardResultHintListener;
    }

    /**
     * Leaves the text unchanged for null or empty input, or when the view is not bound. For "50",
     * the HTML wraps 50 and the points word in a colored font tag, and Html.fromHtml renders that
     * span highlighted inside the question.
     */
    public void setLivePointValue(String guessPoint){
        if(!TextUtils.isEmpty(guessPoint)&&cardResultPayPointText!=null){
            String s = "确定要支付<font color='#FF1E58'>" + guessPoint + "积分</font>参与投注？";
            cardResultPayPointText.setText(Html.fromHtml(s));
        }
    }
}
