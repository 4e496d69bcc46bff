/*
 * Shows the coupons of one sign-in gift in a two-column grid, with text giving the consecutive
 * days needed and the days still missing. The constructor sets the layout, binds the views through
 * ButterKnife, fills the grid in initViews and the texts in updateData. The bound fields stay null
 * until bind runs, so that order must be kept. The single button closes the dialog, and show
 * stretches the window to full width each time it opens.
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
import com.norlavio.cheersmall.ui.taskcenter.adapter.TaskSignInMultipleCouponItemAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;

import java.util.List;

/**
 * 任务中心-每日签到-商品提示 弹窗
 */
public class TaskSignInMultipleCouponDialog extends Dialog {
    public TaskSignInMultipleCouponDialog(Context context, TaskCenterSignplanSign.Gift gift) {
        super(context, R.style.AppDialogTheme);
        this.context = context;
        this.gift = gift;
        setContentView(R.layout.view_task_sign_in_multiple_coupon_dialog_layout);
        // Touches outside the dialog do not cancel it, so the bound button is the way to close it
        // from inside the dialog.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initViews();
        updateData();
    }

    @BindView(R.id.rv_good)
    RecyclerView          rv_good;
    @BindView(R.id.tv_sign_in_day)
    TextView              tv_sign_in_day;
    @BindView(R.id.tv_title)
    TextView              tv_title;
    @BindView(R.id.tv_sign_in_desc)
    TextView              tv_sign_in_desc;
    Context                        context;
    private TaskSignInMultipleCouponItemAdapter adapter;
    private TaskCenterSignplanSign.Gift         gift;

    private void initViews() {
        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
        // The gift's reward list goes to the adapter as it is, with no null or empty check here.
        List<TaskCenterSignplanSign.Coupon> coupons = gift.getReward();
        rv_good.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TaskSignInMultipleCouponItemAdapter(context, coupons);
        rv_good.setAdapter(adapter);
    }

    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0.0f);
        dismiss();
    }

    @OnClick({R.id.tv_selected_good})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_selected_good) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show so they apply to the shown window:
        // full screen width, with height wrapping the content.
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    /**
     * Public so it can be called again to redraw the texts from the gift's current getters. For
     * example, sign_days 7 and short_days 2 give the title 连签7天即可领取 and the middle line 再签到2天可获得.
     */
    public void updateData() {
        tv_title.setText("连签" + gift.getSign_days() + "天即可领取");
        tv_sign_in_day.setText("再签到" + gift.getShort_days() + "天可获得");
        tv_sign_in_desc.setText("以下任意商品免费领取，签到" + gift.getSign_days() + "天即可领取");
    }
}
