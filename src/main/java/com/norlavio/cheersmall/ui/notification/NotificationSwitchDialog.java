/*
 * Dialog that asks the user to turn notifications on and cannot be closed by touching outside it.
 * It dims the screen behind to 0.3 when built. Both buttons report a JSON event under
 * OPEN_NOTIFICATION with button_name "close" or "open". Close only dismisses; open launches the
 * system notification settings through NotificationSwitchUtils and then dismisses. Dismissal goes
 * through onDismiss, which first drops the dim to 0.
 */
package com.norlavio.cheersmall.ui.notification;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Purpose 通知栏总开关打开弹框
 */

public class NotificationSwitchDialog extends Dialog implements View.OnClickListener{

  /**
   * Kept for launching the settings screen.
   */
  private Context mParentContext;
  private ImageView iv_cancel,iv_togo;

  public NotificationSwitchDialog(Context context) {
    super(context, R.style.AppDialogTheme);
    mParentContext = context;
    setContentView(R.layout.view_notification_switch_dialog);
    setCanceledOnTouchOutside(false);
    initViews();
  }

  private void initViews() {
    iv_cancel = findViewById(R.id.iv_cancel);
    iv_togo = findViewById(R.id.iv_togo);
    iv_cancel.setOnClickListener(this);
    iv_togo.setOnClickListener(this);

    setDialogWindowBg(this, 0.3f);
  }

  /**
   * The dim is reset to 0 before dismiss so the backdrop clears together with the dialog.
   */
  private void onDismiss() {
    setDialogWindowBg(this, 0.0f);
    dismiss();
  }

  /**
   * Writes dimAmount, whose range is 0 (no dim) to 1 (fully dark), back into the window
   * attributes, so it takes effect on a dialog that is already showing.
   */
  private void setDialogWindowBg(Dialog dialog, float dim) {
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.dimAmount = dim;
    window.setAttributes(lp);
  }

  private void toSetSwitch() {
    //跳转到系统通知设置界面
    NotificationSwitchUtils.INSTANCE.openNotifySetting(mParentContext);
    // The settings screen is launched first and the dialog then dismissed, so returning to the app
    // does not find the prompt still open.
    onDismiss();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_cancel:
          // The report body is built as nested maps, here giving
          // {"content":{"button_name":"close"}}.
          HashMap map = new HashMap<>();
      map.put("button_name","close");
          HashMap mainImpMap = new HashMap<>();
          mainImpMap.put("content",map);
          String  params = JSON.toJSONString(mainImpMap);
          Utils.reqesutNewReportAgent(getContext(), MobclickAgentReportConstent.OPEN_NOTIFICATION,params);
          onDismiss();
        break;
      case R.id.iv_togo:
          // Same shape as the close report, with button_name "open".
          HashMap map1 = new HashMap<>();
          map1.put("button_name","open");
              HashMap onpenMap = new HashMap<>();
              onpenMap.put("content",map1);
              String  params1 = JSON.toJSONString(onpenMap);
              Utils.reqesutNewReportAgent(getContext(), MobclickAgentReportConstent.OPEN_NOTIFICATION,params1);
          toSetSwitch();
        break;
      default:
        break;
    }
  }
}
