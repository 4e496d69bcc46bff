/*
 * Asks the user to confirm a cache deletion for the given title and reports the choice through
 * onClickListener. The constructor passes the layout id to BaseDialog, then finds the title and
 * both buttons and routes the buttons to onClick.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

/**
 *  删除缓存dialog
 */

public class CacheDeleteDialog extends BaseDialog implements View.OnClickListener {


  public interface onClickListener {
    void onClickDelete();

    void onClickCancel();
  }
  private onClickListener listener;
  private Context context;
  public CacheDeleteDialog(Context context, String title, onClickListener listener) {
    super(context, R.layout.cache_delete_dialog);
    this.listener = listener;
    this.context = context;
    Window window = getWindow();
    window.setWindowAnimations(R.style.AppDialogTheme);
    TextView textView = (TextView) findViewById(R.id.id_tv_title);
    // A non-empty title is shown inside 「」 brackets, e.g. Video becomes 「Video」; a null or empty
    // title shows nothing.
    textView.setText((TextUtils.isEmpty(title)?"":("「"+title+"」")));
    findViewById(R.id.dialog_delete).setOnClickListener(this);
    findViewById(R.id.dialog_cancel).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_delete:
        // The dialog is dismissed only after the callback runs and only when a listener exists;
        // with a null listener both buttons leave it open.
        if (listener != null) {
          listener.onClickDelete();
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
