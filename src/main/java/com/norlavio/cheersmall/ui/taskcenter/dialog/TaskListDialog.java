/*
 * Shows a full-width dialog at the bottom of the screen that lists two task groups, "daily" and
 * "growing", fetched from the task-center list API. The constructor sets the layout and then runs
 * initViews, which sets up the window and the two recycler views. It then runs loadData, whose
 * success callback fills the titles, the HTML counts and one TaskCenterTaskListAdapter per group.
 * Claim results come back from the adapters: on success the dialog closes and the host fragment
 * passed in refreshes, and both outcomes reset the adapter's static isCenterReceive flag.
 * Reward-video tasks go through onAwardAd, where the onReward field passes the ad's reward signal
 * on to its close callback.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ad.TencentRewardAD;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.fragment.HomeTaskFragment;
import com.norlavio.cheersmall.ui.home.fragment.SignInCenterFragment;
import com.norlavio.cheersmall.ui.taskcenter.adapter.TaskCenterTaskListAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterList;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description: 任务列表
 */
public class TaskListDialog extends Dialog implements View.OnClickListener {

  private Context mParentContext;

  private ImageView iv_close;
  private TextView tv_daily_title;
  private TextView tv_daily_desc;
  private TextView tv_growing_title;
  private TextView tv_growing_desc;
  private RecyclerView rv_daily;
  private RecyclerView rv_growing;
  private LinearLayout ll_daily;
  private LinearLayout ll_growing;

  private List<TaskCenterList.CheersList> dailyLists = new ArrayList<>();
  private List<TaskCenterList.CheersList> growingLists = new ArrayList<>();

  private TaskCenterTaskListAdapter dailyAdapter;
  private TaskCenterTaskListAdapter growingAdapter;

  /**
   * Set by the ad's onReward callback and cleared in onADClose. It is one field shared by every ad
   * this dialog starts, and it lets a close complete the task only after a reward was earned.
   */
  private boolean onReward = false;

  /**
   * Each constructor sets only one of these two hosts and leaves the other null, so the claim
   * callbacks null-check both before they refresh.
   */
  HomeTaskFragment fragment;
  SignInCenterFragment signInFragment;

  /**
   * The order matters: the layout must be set before initViews looks up views, and the views must
   * be bound before loadData's callback writes to them.
   */
  public TaskListDialog(Context context,HomeTaskFragment fragment) {
    super(context, R.style.AppDialogTheme);
    this.fragment=fragment;
    mParentContext = context;
    setContentView(R.layout.view_task_center_task_list);
    setCanceledOnTouchOutside(true);
    initViews();
    loadData();
  }

  private void initViews() {
    iv_close = findViewById(R.id.iv_close);
    tv_daily_title = findViewById(R.id.tv_daily_title);
    tv_daily_desc = findViewById(R.id.tv_daily_desc);
    tv_growing_title = findViewById(R.id.tv_growing_title);
    tv_growing_desc = findViewById(R.id.tv_growing_desc);

    ll_daily = findViewById(R.id.ll_daily);
    ll_growing = findViewById(R.id.ll_growing);

    iv_close.setOnClickListener(this);

    rv_daily = findViewById(R.id.rv_daily);
    rv_growing = findViewById(R.id.rv_growing);

    // Nested scrolling is turned off, and each list has a fixed size and cannot take focus, so
    // neither list scrolls or grabs focus on its own inside the dialog layout.
    rv_daily.setNestedScrollingEnabled(false);
    rv_daily.setHasFixedSize(true);
    rv_daily.setFocusable(false);

    rv_growing.setNestedScrollingEnabled(false);
    rv_growing.setHasFixedSize(true);
    rv_growing.setFocusable(false);

    Window window = getWindow();
    window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
    WindowManager.LayoutParams wlp = window.getAttributes();
    // The width comes from the default display, so the dialog spans the full screen width; gravity
    // places it at the bottom edge.
    wlp.width = window.getWindowManager().getDefaultDisplay().getWidth();
    wlp.gravity = Gravity.BOTTOM;

    window.setAttributes(wlp);

    // Sets the background value to 0.8. onDismissDialog sets it back with 0.
    TaskCenterUtils.setDialogWindowBg(this, 0.8f);

    // Every dismissal, including a tap outside, goes through onDismissDialog, so the background
    // value is always reset.
    setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        onDismissDialog();
      }
    });
  }

  /**
   * Sends the session token with type "daily". The response holds both the daily group and the
   * growing group, and each is handled separately. If the builder is null or the request fails,
   * nothing is bound and both sections stay as the layout defines them.
   */
  private void loadData() {
    Map<String, Object> params = new HashMap<>();
    params.put("token", Utils.getToken());
    params.put("type", "daily");

    RequestBuilder<TaskCenterList> builder = ParamsApi.taskCenterList(params);
    if (builder != null) {
      builder.execute(new ResponseCallback<TaskCenterList>() {
        @Override public void onRequestSuccess(TaskCenterList data, String msg) {
          // Every level of the response is null-checked and the code must be 200; otherwise
          // neither section is filled.
          if (data != null && data.getCode() == 200 && data.getData() != null
              && data.getData().getResult() != null) {
            TaskCenterList.Daily daily = data.getData().getResult().getDaily();
            // A group with a null list is skipped, and its section keeps its layout state. A list
            // with zero items still gets an adapter, but its section is hidden.
            if(daily !=null && daily.getList() !=null){
              if (daily.getName() != null) {
                tv_daily_title.setText(daily.getName());
              }else{
                tv_daily_title.setText("");
              }
              // The number and the credit are wrapped in orange font tags. For example, number 3
              // and credit 50 render as 还有3个任务，可赚50积分 with 3 and 50 highlighted.
              tv_daily_desc.setText(Html.fromHtml(
                  "还有<font color='#FC6D09'>" + daily.getNumber() + "</font>个任务，可赚<font color='#FC6D09'>"
                      + daily.getCredit() + "</font>积分"));
              rv_daily.setLayoutManager(
                  new LinearLayoutManager(TaskListDialog.this.getContext(), LinearLayoutManager.VERTICAL,
                      false));
              // The adapter receives this dialog as well as its context, so it can call back into
              // the listeners set below.
              dailyAdapter =new TaskCenterTaskListAdapter(TaskListDialog.this,TaskListDialog.this.getContext(), daily.getList());
              rv_daily.setAdapter(dailyAdapter);
              if(daily.getList().size()>0){
                ll_daily.setVisibility(View.VISIBLE);
              }else{
                ll_daily.setVisibility(View.GONE);
              }

              // On success the dialog closes before the host refreshes. In both branches the
              // static isCenterReceive flag is reset to false last.
              dailyAdapter.setCenterReceiveListener(new TaskCenterUtils.CenterReceiveListener() {
                @Override public void onFailure() {
                  TaskCenterTaskListAdapter.isCenterReceive = false;
                }

                @Override public void onSuccess() {
                  TaskListDialog.this.dismiss();
                  //刷新全部
                  if(fragment != null ){
                    fragment.refreshData();
                  }
                  if (signInFragment != null){
                    signInFragment.refreshData();
                  }
                  TaskCenterTaskListAdapter.isCenterReceive = false;
                }
              });
              // Reward-video tasks reach this dialog through this listener, with an ad slot id and
              // a task number.
              dailyAdapter.setCenterAwardAdListener(new TaskCenterUtils.CenterAwardAdListener() {
                @Override public void onAd(String adId, String taskNo) {
                  onAwardAd(adId, taskNo);
                }
              });
            }
            TaskCenterList.Growing growing = data.getData().getResult().getGrowing();
            if(growing !=null && growing.getList() != null){
              // Unlike the daily title, a null growing name is not cleared, so the layout's text
              // stays.
              if(growing.getCheers_name() !=null){
                tv_growing_title.setText(growing.getCheers_name());
              }
              tv_growing_desc.setText(Html.fromHtml(
                  "还有<font color='#FC6D09'>" + growing.getNumber() + "</font>个任务，可赚<font color='#FC6D09'>"
                      + growing.getCredit() + "</font>积分"));
              rv_growing.setLayoutManager(
                  new LinearLayoutManager(TaskListDialog.this.getContext(), LinearLayoutManager.VERTICAL,false));
              growingAdapter =new TaskCenterTaskListAdapter(TaskListDialog.this,TaskListDialog.this.getContext(), growing.getList());
              rv_growing.setAdapter(growingAdapter);
              if(growing.getList().size()>0){
                ll_growing.setVisibility(View.VISIBLE);
              }else{
                ll_growing.setVisibility(View.GONE);
              }
              // Claim handling is the same as for the daily adapter.
              growingAdapter.setCenterReceiveListener(new TaskCenterUtils.CenterReceiveListener() {
                @Override public void onFailure() {
                  TaskCenterTaskListAdapter.isCenterReceive = false;
                }

                @Override public void onSuccess() {
                  TaskListDialog.this.dismiss();
                  //刷新全部
                  if(fragment != null){
                    fragment.refreshData();
                  }
                  if (signInFragment != null){
                    signInFragment.refreshData();
                  }
                  TaskCenterTaskListAdapter.isCenterReceive = false;
                }
              });
            }
          }
        }

        @Override public void onRequestFailure(String code, String msg) {

        }
      });
    }
  }

  /**
   * Loads a reward video for adId. The task taskNo is completed through
   * centerDoCheersAndCenterReceive only when the ad closes after onReward has fired. A close
   * without a reward does nothing. A load error shows a retry toast and logs the ids together with
   * the error code and message.
   */
  private void onAwardAd(String adId, String taskNo) {
    TencentRewardAD.INSTANCE.loadAd(getContext(), adId, new TencentRewardAD.ResultListener() {
      @Override public void onADLoaded() {

      }

      @Override public void onVideoComplete() {

      }

      @Override public void onReward() {
        onReward = true;
      }

      @Override public void onADClose() {

        if (onReward) {
          // The flag is cleared before the task is completed, so a later close of another ad
          // cannot reuse this reward.
          onReward = false;
          Log.i("TencentRewardAD", "onADClose: taskNo = " + taskNo);

          TaskCenterUtils.centerDoCheersAndCenterReceive(taskNo);
        }
      }

      @Override public void onError(AdError error) {
        ToastUtils.showToast("视频加载失败，请稍后重试");
        Log.i("TencentRewardAD", String.format(Locale.getDefault(), "onError, appId : %s, adId : %s, taskNo : %s, "
                                                                    + "error code: %d, error msg: %s", "YOUR_TENCENT_AD_APP_ID", adId, taskNo,
            error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  /**
   * Resets the background value set in initViews, then dismisses. Both the close icon and the
   * dismiss listener end up here.
   */
  private void onDismissDialog() {
    TaskCenterUtils.setDialogWindowBg(this, 0);
    TaskListDialog.this.dismiss();
  }

  @Override public void onClick(View v) {
    int id = v.getId();

    if (id == R.id.iv_close) {
      onDismissDialog();
    }
  }

  /**
   * Does the same setup as the other constructor but for the sign-in center host, and leaves
   * fragment null.
   */
  public TaskListDialog(Context context, SignInCenterFragment signInCenterFragment) {
    super(context, R.style.AppDialogTheme);
    signInFragment= signInCenterFragment;
    mParentContext = context;
    setContentView(R.layout.view_task_center_task_list);
    setCanceledOnTouchOutside(true);
    initViews();
    loadData();
  }
}
