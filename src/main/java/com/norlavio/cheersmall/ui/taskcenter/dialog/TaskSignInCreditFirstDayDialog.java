/*
 * Shows a sign-in result (credit gained, consecutive days and a tip) above a two-column grid of
 * reward coupons the user picks from. The constructor binds views with ButterKnife, then initViews
 * makes sure a coupon is preselected and updateData fills the texts. Pressing tv_selected_good
 * passes the adapter's selected coupon to the caller's listener, posts its couponno to the
 * surprise-plan endpoint and dismisses the dialog.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.taskcenter.adapter.TaskSignInFirstDayItemAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskSignInCreditFirstDayDialog extends Dialog {

  @BindView(R.id.rv_good) RecyclerView rv_good;
  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.tv_sign_in_day) TextView tv_sign_in_day;
  @BindView(R.id.tv_sign_in_desc) TextView tv_sign_in_desc;
  private TaskSignInFirstDayItemAdapter adapter;

  /**
   * Told about the chosen coupon before the request is sent. It may be null.
   */
  private OnSelectedCouponListener listener;
  Context context;
  /**
   * Supplies the texts and the coupon list. It must be non-null, because initViews and updateData
   * dereference it without checks.
   */
  private TaskCenterSignplanSign.Result result;

  /**
   * Taps outside the dialog are ignored, so only the button closes it. ButterKnife.bind must run
   * before initViews and updateData, which use the bound views.
   */
  public TaskSignInCreditFirstDayDialog(Context context, TaskCenterSignplanSign.Result result,
      OnSelectedCouponListener listener) {
    super(context, R.style.AppDialogTheme);
    this.context = context;
    this.result = result;
    this.listener = listener;
    setContentView(R.layout.view_task_sign_in_first_day_dialog_layout);
    setCanceledOnTouchOutside(false);
    ButterKnife.bind(this);
    initViews();
    updateData();
  }

  private void initViews() {
    TaskCenterUtils.setDialogWindowBg(this, 0.8f);
    List<TaskCenterSignplanSign.Coupon> final_reward = result.getFinal_reward();
    // default to the first reward when none is preselected
    boolean flag = false;
    if(final_reward != null){
      // Looks for any coupon that is already selected and stops at the first one found.
      for (int i=0;i<final_reward.size();i++){
        if(final_reward.get(i).isSelected()){
          flag = true;
          break;
        }
      }
    }
    // For example, [A, B] with neither selected becomes A selected, while [A, B] with B selected
    // is left alone. A null or empty list gets no selection.
    if(!flag && final_reward !=null &&final_reward.size()>0){
      final_reward.get(0).setSelected(true);
    }
    // Span count 2 lays the coupons out two per row.
    rv_good.setLayoutManager(new GridLayoutManager(getContext(),2));
     adapter = new TaskSignInFirstDayItemAdapter(context, final_reward);
    rv_good.setAdapter(adapter);
  }

  private void onDismiss() {
    TaskCenterUtils.setDialogWindowBg(this, 0);
    TaskSignInCreditFirstDayDialog.this.dismiss();
  }

  /**
   * Does nothing unless the adapter has a selected coupon. Otherwise it notifies the listener
   * first and then posts the token and the coupon's couponno; a failure shows the server message
   * as a toast.
   */
  private void selectFinalReward() {
    if(adapter !=null && adapter.getSelectedCoupon() != null ){
      if(listener != null){
        listener.onSelectedCoupon(adapter.getSelectedCoupon());
      }
      Map<String,Object> params = new HashMap<>();
      params.put("token", Utils.getToken());
      params.put("couponno",adapter.getSelectedCoupon().getCouponno() );
     // This local RequestBuilder, named result, hides the result field inside this block.
     RequestBuilder<ApiResponse2> result =ParamsApi.taskCenterSignplanSurprise(params);
     if(result !=null){
       result.execute(new ResponseCallback<ApiResponse2>() {
         @Override public void onRequestSuccess(ApiResponse2 data, String msg) {
           if(data != null){
              data.getCode();
           }
         }

         @Override public void onRequestFailure(String code, String msg) {
          ToastUtils.showToast(msg);
         }

       });
     }
    }
  }


  /**
   * The request is only started, not awaited, before the dialog closes, so a failure toast appears
   * after the dialog is gone.
   */
  @OnClick(R.id.tv_selected_good) public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tv_selected_good) {
      selectFinalReward();
      TaskSignInCreditFirstDayDialog.this.dismiss();
    }
  }

  /**
   * Each time the dialog is shown, super.show() runs first and then the window gets full width and
   * content height.
   */
  @Override public void show() {
    super.show();
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
  }

  /**
   * For example, credit 10 and sign_day 3 give 签到成功，积分+10 and 已连续签到3天. The tip is shown as
   * received.
   */
  public void updateData() {
    tv_title.setText("签到成功，积分+"+result.getCredit());
    tv_sign_in_day.setText("已连续签到"+result.getSign_day()+"天");
    tv_sign_in_desc.setText(result.getFirst_tip());


  }

  /**
   * Receives the coupon the user confirmed.
   */
  public interface OnSelectedCouponListener{
    void onSelectedCoupon(TaskCenterSignplanSign.Coupon coupon);
  }
}
