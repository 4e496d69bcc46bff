/*
 * Builds a game dialog whose texts depend on type. Type 0 asks to enter, with a cost message when
 * consume is true; type 1 reports insufficient points or coins and offers a recharge; type 2
 * offers to watch a game already started. The type is kept so that the main button reports it back
 * through onClickTag, while cancel calls onClickCancel; both dismiss only when a listener is set.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;

public class GameDialog extends BaseDialog implements View.OnClickListener {

  public interface onClickListener {
    void onClickTag(int type);

    void onClickCancel();
  }
  private onClickListener listener;
  private Context context;
  /**
   * Kept for onClick so onClickTag can tell which variant the user confirmed.
   */
  private int type;
  private  final TextView id_tv_title;
  private  final TextView dialog_title;
  private final Button dialog_tag;
  private final Button dialog_cancel;

  public GameDialog(Context context,boolean consume,int type,String title, onClickListener listener) {
    super(context, R.layout.game_dialog);
    this.listener = listener;
    this.context = context;
    Window window = getWindow();
    window.setWindowAnimations(R.style.AppDialogTheme);
    this.type=type;
    id_tv_title = (TextView) findViewById(R.id.id_tv_title);
    dialog_title = (TextView) findViewById(R.id.dialog_title);
    dialog_tag = (Button) findViewById(R.id.dialog_tag);
    dialog_cancel = (Button) findViewById(R.id.dialog_cancel);
    dialog_tag.setOnClickListener(this);
    dialog_cancel.setOnClickListener(this);
    // A type other than 0, 1 or 2 leaves the texts as the layout defines them, with only the
    // button listeners attached.
    if (type==0){
      if (consume){
        dialog_title.setText("确定消耗"+title+"进入本次游戏");
      }else {
        // Without consume the title is shown unchanged; concatenating with an empty string turns a
        // null title into the text null.
        dialog_title.setText(""+title);
      }
      dialog_tag.setText("进入");

      id_tv_title.setVisibility(View.GONE);
    }else if(type==1){
      id_tv_title.setVisibility(View.VISIBLE);
      dialog_title.setText("您的积分或金币不足");
      dialog_tag.setText("充值");
      SpannableStringBuilder spannableString = new SpannableStringBuilder("请充值或完成任务");
      spannableString.setSpan(new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setColor(Color.parseColor("#fa90f1"));    //设置文字颜色
          ds.setUnderlineText(true);      //设置下划线
        }

        @Override
        public void onClick(View widget) {
        }
      }, spannableString.length()-4,spannableString.length() ,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      id_tv_title.setHighlightColor(Color.TRANSPARENT);
      id_tv_title.setText(spannableString);
      id_tv_title.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A tap anywhere on the message, not only on the styled part, calls switchCartTabMenu
          // when the dialog was built with a HomeActivity, and always dismisses the dialog.
          if (context !=null&&context instanceof HomeActivity){
            ((HomeActivity) context).switchCartTabMenu();
          }
          dismiss();
        }
      });
    }else if (type==2){
      id_tv_title.setVisibility(View.VISIBLE);
      dialog_title.setText("游戏已开始");
      id_tv_title.setText("您可以观战本场游戏");
      dialog_tag.setText("观战");
    }

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_tag:
        if (listener != null) {
          listener.onClickTag(type);
          dismiss();
        }
        break;
      case R.id.dialog_cancel:
        if (listener != null) {
          listener.onClickCancel();
          dismiss();
        }
        break;
    }
  }
}
