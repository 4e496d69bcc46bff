/*
 * Shows the coupons a user may claim after signing in, lets one be chosen in a two-column grid and
 * sends the claim to the server. initViews makes sure a coupon starts selected, then hands the
 * list to the adapter, which reports the current choice through getSelectedCoupon. The get button
 * calls getReWard and then dismisses at once, so the server's answer arrives after this dialog has
 * closed. A successful answer notifies the listener and opens a
 * TaskSignInSingleCouponSuccessDialog on the same context. The day shown and sent comes from the
 * shared TaskCenterUtils.signDay, not from a constructor argument.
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

public class TaskSignInMultipleCouponSuccessDialog extends Dialog {
    public TaskSignInMultipleCouponSuccessDialog(Context context, List<TaskCenterSignplanSign.Coupon> coupons,
                                                 TaskSignInGetRewardListener listener) {
        super(context, R.style.AppDialogTheme);
        this.context = context;
        // The caller's list is stored, not copied, so the selected flag that initViews may set is
        // also visible to the caller.
        this.coupons = coupons;
        this.listener = listener;
        setContentView(R.layout.view_task_sign_in_multiple_coupon_success_dialog_layout);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initViews();
        updateData();
    }

    @BindView(R.id.rv_good)
    RecyclerView            rv_good;
    @BindView(R.id.tv_sign_in_day)
    TextView                tv_sign_in_day;
    @BindView(R.id.tv_sign_in_desc)
    TextView                tv_sign_in_desc;
    @BindView(R.id.tv_get)
    TextView                tv_get;
    @BindView(R.id.tv_later_get)
    TextView                tv_later_get;
    Context                 context;
    private TaskSignInMultipleCouponSuccessItemAdapter adapter;
    private List<TaskCenterSignplanSign.Coupon>        coupons;
    private TaskSignInGetRewardListener                listener; // 结果回调

    private void initViews() {
        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
        // Stops at the first coupon already marked selected; a null list counts as nothing
        // selected.
        boolean isSelect = false;
        if (coupons != null) {
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).isSelected()) {
                    isSelect = true;
                    break;
                }
            }
        }
        // For example, with three coupons and none marked, coupon 0 becomes selected, so the get
        // button has a choice without any tap. A null or empty list leaves nothing marked.
        if (!isSelect) {
            if (coupons != null && coupons.size() > 0) {
                coupons.get(0).setSelected(true);
            }
        }
        rv_good.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TaskSignInMultipleCouponSuccessItemAdapter(context, coupons);
        rv_good.setAdapter(adapter);
    }

    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0.0f);
        dismiss();
    }

    @OnClick({R.id.tv_get, R.id.tv_later_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                getReWard();
                // The request set up in getReWard keeps its own callback, which still runs after
                // this dismiss closes the dialog.
                dismiss();
                break;
            case R.id.tv_later_get:
                dismiss();
                break;
        }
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
        // For example, with TaskCenterUtils.signDay at 5 the text reads 已连续签到5天. The description
        // line is always hidden in this dialog.
        tv_sign_in_day.setText("已连续签到" + TaskCenterUtils.signDay + "天");
        tv_sign_in_desc.setVisibility(View.GONE);
    }

    private void getReWard() {
        // Sends nothing unless the adapter exists and reports a selected coupon. The request
        // carries the login token, the shared sign day and that coupon's couponno.
        if (adapter != null && adapter.getSelectedCoupon() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", Utils.getToken());
            params.put("day", TaskCenterUtils.signDay);
            params.put("couponno", adapter.getSelectedCoupon().getCouponno());
            RequestBuilder<ApiResponse2> requestBuilder = ParamsApi.taskCenterSignplanReceive(params);
            // A null builder from ParamsApi means no request is sent and the listener is never
            // told a result.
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
                        // Only a non-null response with code 200 counts as success. Any other code
                        // gives neither a toast nor a listener call.
                        if (apiResponse != null && apiResponse.getCode() == 200) {
                            if (listener != null) {
                                listener.onGetRewardResult(true);
                            }
                            TaskSignInSingleCouponSuccessDialog dialog = new TaskSignInSingleCouponSuccessDialog(TaskSignInMultipleCouponSuccessDialog.this.getContext());
                            // The coupon is read from the adapter again when the answer arrives,
                            // and the first argument to setData is false.
                            dialog.setData(false, TaskCenterUtils.signDay, adapter.getSelectedCoupon());
                            dialog.show();
                        }
                    }
                });
            }
        }
    }
}
