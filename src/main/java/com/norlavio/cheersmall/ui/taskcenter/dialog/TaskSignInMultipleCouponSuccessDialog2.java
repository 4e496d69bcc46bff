/*
 * Lets the user pick one consecutive-sign-in reward coupon, by tapping it or by a random pick, and
 * claims it from the server. initViews clears every selected flag, so no coupon is chosen at the
 * start. An item tap or a random pick hides the random button and shows the get button. The get
 * button sends the claim through getReWard and dismisses straight away; the answer then reports to
 * the listener and, on code 200, opens a TaskSignInSingleCouponSuccessDialog. The request uses the
 * signDay given to the constructor, while the heading and the success dialog read
 * TaskCenterUtils.signDay.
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
import com.norlavio.cheersmall.ui.taskcenter.adapter.TaskSignInMultipleCouponSuccessItemAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskSignInGetRewardListener;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 任务中心-每日签到-连签奖励选择弹窗
 */
public class TaskSignInMultipleCouponSuccessDialog2 extends Dialog {
    public TaskSignInMultipleCouponSuccessDialog2(Context context, int signDay, List<TaskCenterSignplanSign.Coupon> coupons,
                                                  TaskSignInGetRewardListener listener) {
        super(context, R.style.AppDialogTheme);
        this.context = context;
        this.signDay = signDay;
        this.coupons = coupons;
        this.listener = listener;
        setContentView(R.layout.view_task_sign_in_multiple_coupon_success_dialog_layout2);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initViews();
        updateData();
    }

    @BindView(R.id.tv_sign_in_day)
    TextView                tv_sign_in_day;
    @BindView(R.id.tv_get)
    TextView                tv_get;
    @BindView(R.id.tv_random)
    TextView                tv_random;
    @BindView(R.id.rv_good)
    RecyclerView            rv_good;
    /**
     * Sent as the day parameter of the claim; it is set only in the constructor.
     */
    private int                                        signDay = 0;
    Context                 context;
    private TaskSignInMultipleCouponSuccessItemAdapter adapter;
    private List<TaskCenterSignplanSign.Coupon>        coupons;
    private TaskSignInGetRewardListener                listener; // 结果回调

    private void initViews() {
        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
        // The flags are cleared on the caller's own coupon objects, so any selection already set
        // on them is dropped before the adapter sees the list.
        for (int i = 0; i < coupons.size(); i++) {
            coupons.get(i).setSelected(false);
        }
        rv_good.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TaskSignInMultipleCouponSuccessItemAdapter(context, coupons);
        // This listener only swaps the buttons. Which item is selected is kept by the adapter and
        // read back through getSelectedCoupon.
        adapter.setListener(new TaskSignInMultipleCouponSuccessItemAdapter.OnItemSelectedListener() {
            @Override
            public void OnItemSelected(int pos) {
                tv_random.setVisibility(View.GONE);
                tv_get.setVisibility(View.VISIBLE);
            }
        });
        rv_good.setAdapter(adapter);
    }

    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0.0f);
        dismiss();
    }

    @OnClick({R.id.tv_get, R.id.tv_random})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                getReWard();
                dismiss();
                break;
            case R.id.tv_random:
                randomSelect();
                break;
        }
    }

    /**
     * Picks an index with a fresh Random, evenly spread over 0 to size minus one. For example,
     * with four coupons nextInt(4) gives 0 to 3; if it gives 2, coupon 2 is marked, the grid is
     * redrawn and scrolled so that item is in view.
     */
    public void randomSelect() {
        try {
            if (coupons != null && coupons.size() > 0) {
                int second = new Random().nextInt(coupons.size());
               if(coupons.size()<=second){second=0;}
                // Only the drawn coupon's flag is set here; the flags of the other coupons are
                // left as they are.
                coupons.get(second).setSelected(true);
                adapter.notifyDataSetChanged();
                rv_good.scrollToPosition(second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even for a null or empty list, so the get button appears even when nothing could be
        // picked.
        tv_random.setVisibility(View.GONE);
        tv_get.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    public void updateData() {
        // For example, with TaskCenterUtils.signDay at 7 the heading reads 获得连签7天奖励.
        tv_sign_in_day.setText("获得连签" + TaskCenterUtils.signDay + "天奖励");
    }

    private void getReWard() {
        // Sends nothing unless the adapter reports a selected coupon. The parameters are the login
        // token, this dialog's signDay and the coupon's couponno.
        if (adapter != null && adapter.getSelectedCoupon() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", Utils.getToken());
            params.put("day", signDay);
            params.put("couponno", adapter.getSelectedCoupon().getCouponno());
            RequestBuilder<ApiResponse2> requestBuilder = ParamsApi.taskCenterSignplanReceive(params);
            if (requestBuilder != null) {
                requestBuilder.execute(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestFailure(String code, String msg) {
                        ToastUtils.showToast(msg);
                        if (listener != null) {
                            listener.onGetRewardResult(false);
                        }
                    }

                    @Override
                    public void onRequestSuccess(ApiResponse2 apiResponse, String msg) {
                        // A null response is ignored. A non-200 code shows the server's message
                        // but does not call the listener, which hears false only when
                        // onRequestFailure runs.
                        if (apiResponse != null) {
                            if (apiResponse.getCode() == 200) {
                                if (listener != null) {
                                    listener.onGetRewardResult(true);
                                }
                                //领取成功弹窗
                                TaskSignInSingleCouponSuccessDialog dialog = new TaskSignInSingleCouponSuccessDialog(TaskSignInMultipleCouponSuccessDialog2.this.getContext());
                                // The success dialog gets the shared TaskCenterUtils.signDay, not
                                // the signDay field that was sent in the request.
                                dialog.setData(false, TaskCenterUtils.signDay, adapter.getSelectedCoupon());
                                dialog.show();
                            } else {
                                ToastUtils.showToast(apiResponse.getMsg());
                            }
                        }
                    }
                });
            }
        }
    }
}
