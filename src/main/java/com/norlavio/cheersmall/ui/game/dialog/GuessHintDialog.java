/*
 * Shows a confirmation dialog that asks the user to pay a number of points to join a guess, and
 * reports which of its two buttons was pressed. Every constructor sets the cancel rules, then
 * inflates the layout and binds the views, so the text view exists before setLivePointValue runs.
 * A caller sets the optional listener and the point text before show(). Either button notifies the
 * listener and then closes the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class GuessHintDialog extends Dialog {

  @BindView(R.id.card_result_pay_point_text) TextView cardResultPayPointText;
  @BindView(R.id.card_result_cancel_text) TextView cardResultCancelText;
  @BindView(R.id.card_result_ok_text) TextView cardResultOkText;
  private CardResultHintListener cardResultHintListener;

  public GuessHintDialog(@NonNull Context context) {
    super(context, R.style.LiveDialogTheme);
    init();
    initView();
  }

  public GuessHintDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    init();
    initView();
  }

  protected GuessHintDialog(@NonNull Context context, boolean cancelable, @Nullable
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    init();
    initView();
  }

  /**
   * Back presses and outside touches are both turned off, so only the cancel and OK buttons or a
   * call to dismiss() close this dialog.
   */
  private void init() {
    this.setCancelable(false);
    this.setCanceledOnTouchOutside(false);
  }

  private void initView() {
    setContentView(R.layout.dialog_guess_hint_layout);
    ButterKnife.bind(this);
  }

  @Override public void show() {
    super.show();
  }

  /**
   * The listener runs before dismiss(), so it sees the dialog still showing. With no listener set,
   * a button only closes the dialog.
   */
  @OnClick({ R.id.card_result_cancel_text, R.id.card_result_ok_text })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.card_result_cancel_text:
        if (cardResultHintListener != null) cardResultHintListener.onCancelClick();
        dismiss();
        break;
      case R.id.card_result_ok_text:
        if (cardResultHintListener != null) cardResultHintListener.onOkClick();
        dismiss();
        break;
      default:
        break;
    }
  }

  public void setCardResultHintListener(CardResultHintListener cardResultHintListener) {
    this.cardResultHintListener = cardResultHintListener;
  }

  /**
   * A null or empty value keeps the layout's own text. For example, "30" gives a prompt asking the
   * user to pay 30 points.
   */
  public void setLivePointValue(String livePointValue) {
    if (!TextUtils.isEmpty(livePointValue) && cardResultPayPointText != null) {
      String payPointTxt = "确定要支付" + livePointValue + "积分参与竞猜？";
      cardResultPayPointText.setText(payPointTxt);
    }
  }

  public interface CardResultHintListener {
    void onCancelClick();

    void onOkClick();
  }
}
