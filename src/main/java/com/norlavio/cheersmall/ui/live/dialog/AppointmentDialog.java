/*
 * Shows a full-width dialog with a title and a close icon. The constructor inflates the layout,
 * stretches the window to the display width and then binds the views; tapping the close icon
 * dismisses it.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/**
 *  预约直播dialog
 */

public class AppointmentDialog extends Dialog implements View.OnClickListener {

  private TextView mTitleTv;
  private ImageView mCloseIv;

  private Context mContext;
  private String mTitle;

  public AppointmentDialog(Context context, String title) {
    super(context, R.style.AppDialogTheme);
    mContext = context;
    mTitle = title;
    setContentView(R.layout.dialog_appointment);
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    Display d = window.getWindowManager().getDefaultDisplay();
    // Only the width is overridden, so the height and gravity stay as the theme and layout define
    // them.
    params.width = d.getWidth();
    window.setAttributes(params);
    initViews();
  }

  private void initViews() {
    mTitleTv = (TextView) findViewById(R.id.title_tv);
    // A null or empty title leaves the text view blank.
    mTitleTv.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
    mCloseIv = (ImageView) findViewById(R.id.close_iv);
    mCloseIv.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.close_iv:
        dismiss();
        break;
    }
  }
}
