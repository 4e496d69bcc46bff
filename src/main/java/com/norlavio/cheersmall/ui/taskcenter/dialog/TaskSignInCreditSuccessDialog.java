/*
 * Shows a sign-in success summary (credit gained, consecutive days and a caption) with a
 * horizontal strip of gift items from the result's gift list. The constructor binds the views with
 * ButterKnife before initViews and updateData read them. The tv_selected_good button only
 * dismisses the dialog and sends nothing.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.adapter.SignInCreditSuccessItemAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;

public class TaskSignInCreditSuccessDialog extends Dialog {

  @BindView(R.id.rv_good) RecyclerView rv_good;
  @BindView(R.id.tv_add_point_count) TextView tv_add_point_count;
  @BindView(R.id.tv_sign_in_day) TextView tv_sign_in_day;
  @BindView(R.id.tv_sign_in_desc) TextView tv_sign_in_desc;

  Context context;
  private TaskCenterSignplanSign.Result result;

  /**
   * Taps outside the dialog are ignored. result must be non-null, because initViews and updateData
   * dereference it.
   */
  public TaskSignInCreditSuccessDialog(Context context, TaskCenterSignplanSign.Result result) {
    super(context, R.style.AppDialogTheme);
    this.context = context;
    this.result = result;
    setContentView(R.layout.view_task_sign_in_success_dialog_layout);
    setCanceledOnTouchOutside(false);
    ButterKnife.bind(this);
    initViews();
    updateData();
  }

  private void initViews() {
    TaskCenterUtils.setDialogWindowBg(this, 0.8f);
    // Without a gift list or its gift entries, no layout manager or adapter is set and the strip
    // stays empty.
    if (result.getGift_list() != null && result.getGift_list().getGift() != null) {
      rv_good.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      SignInCreditSuccessItemAdapter adapter = new SignInCreditSuccessItemAdapter(context,result.getGift_list().getGift());
      rv_good.setAdapter(adapter);
    }
  }

  /**
   * Resets the background value set to 0.8 in initViews, then dismisses.
   */
  private void onDismiss() {
    TaskCenterUtils.setDialogWindowBg(this, 0);
    TaskSignInCreditSuccessDialog.this.dismiss();
  }


  @OnClick(R.id.tv_selected_good) public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tv_selected_good) {
      TaskSignInCreditSuccessDialog.this.dismiss();
    }
  }

  /**
   * For example, credit 5 and sign_day 2 give 积分+5 and 已连续签到2天. A missing gift list or missing
   * copywriting sets the caption to empty text, so it does not keep the layout's text.
   */
  public void updateData() {
    tv_add_point_count.setText("积分+" + result.getCredit());
    tv_sign_in_day.setText("已连续签到" + result.getSign_day() + "天");
    if (result.getGift_list() !=null && result.getGift_list().getCopywriting() !=null){
      tv_sign_in_desc.setText(result.getGift_list().getCopywriting());
    }else{
      tv_sign_in_desc.setText("");
    }
  }
}
