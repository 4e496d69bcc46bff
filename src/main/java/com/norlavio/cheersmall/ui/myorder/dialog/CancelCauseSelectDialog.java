/*
 * A bottom, full-width dialog for picking a cancel reason from a single-choice list shown by
 * RefundCauseSelectAdapter. Construction inflates the layout, fills a built-in list of reasons and
 * wires the adapter, whose click callback enables OK and stores the index in currPos. show() can
 * replace the reasons and the hint text from a Reason set beforehand through setReason. Pressing
 * OK with a choice passes the chosen string to the ItemSelectedListener, reports it through
 * Utils.reqesutReportAgent and dismisses. Close and cancel report their own events and dismiss.
 */
package com.norlavio.cheersmall.ui.myorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.myorder.adapter.RefundCauseSelectAdapter;
import com.norlavio.cheersmall.ui.myorder.entity.RefundInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CancelCauseSelectDialog extends Dialog implements View.OnClickListener {
    private final String TAG = CancelCauseSelectDialog.class.getSimpleName();
    private Context context;

    TextView mRefundHintTv;
    FrameLayout closeLayout;
    Button mOk;
    RecyclerView mContentRv;
    Button cancelBtn;

    /**
     * Holds the reasons shown. The adapter keeps this same list, so show() refills it in place and
     * notifies the adapter instead of building a new one.
     */
    private List<String> mCouponInfos;

    private RefundCauseSelectAdapter mDeliveryAddressAdapter;

    public CancelCauseSelectDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        // The dialog can also be dismissed by a back press or an outside touch, and these skip the
        // report calls made in onClick.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_cancel_order_cause_layout);
        mRefundHintTv = findViewById(R.id.refund_hint_tv);
        closeLayout = findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(this);
        mOk = findViewById(R.id.ok);
        mOk.setOnClickListener(this);
        cancelBtn = findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(this);
        mContentRv = findViewById(R.id.content_rv);
        // The default hint text is set but the view is hidden; show() changes only its text, not
        // its visibility.
        mRefundHintTv.setText(Html.fromHtml("<font color='#333333' size='12dp'>温馨提示：</font>订单取消，该订单所消耗积分、优惠券返回至账户中，请及时使用；订单金额原路返还；"));
        mRefundHintTv.setVisibility(View.GONE);

        mCouponInfos = new ArrayList<>();
        mCouponInfos.add("我买错了");
        mCouponInfos.add("卖家缺货");
        mCouponInfos.add("质量问题");
        mCouponInfos.add("收货信息填写错误");
        mCouponInfos.add("其他");

        mDeliveryAddressAdapter = new RefundCauseSelectAdapter(context, mCouponInfos);
        mContentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mContentRv.setAdapter(mDeliveryAddressAdapter);
        // This callback is the only place that sets currPos, so OK acts only after a row has been
        // tapped.
        mDeliveryAddressAdapter.setCouponItemClickListener(new RefundCauseSelectAdapter.ItemClickListener() {
            @Override
            public void couponItemClick(int position) {
                mOk.setEnabled(true);
                currPos = position;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ItemSelectedListener {
        public void selectItem(String cause);
    }

    ItemSelectedListener mItemSelectedListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout:
            case R.id.close_img:
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.CANCEL_ORDER_POP_UPS_SHUT_DOWN_CLICK, "");
                dismiss();
                break;
            case R.id.ok:
                // With no row tapped, currPos stays -1 and OK leaves the dialog open without
                // reporting anything.
                if (currPos != -1) {
                    // currPos indexes mCouponInfos, the same list the adapter shows, so the tapped
                    // text is what gets passed on. For example, tapping the second built-in reason
                    // sends mCouponInfos.get(1).
                    String cause = mCouponInfos.get(currPos);
                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.selectItem(cause);
                    }
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.CANCEL_ORDER_POP_UPS_SUBMIT_CLICK, cause);
                    dismiss();
                }
                break;
            case R.id.cancel:
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.CANCEL_ORDER_POP_UPS_CANCEL_CLICK, "");
                dismiss();
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window settings go in onStart, which runs after the window exists, so they are applied
        // each time the dialog is shown.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);//可设置dialog的位置
            dialogWindow.setWindowAnimations(R.style.GameCouponAnim);
            Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
            // Display.getWidth gives the full display width in pixels, so the dialog spans the
            // screen.
            p.width = (int) (display.getWidth()); //宽度设置为屏幕
            getWindow().setAttributes(p);
        }
    }

    /**
     * -1 means no reason is chosen. Nothing resets it on show or dismiss, so a reused dialog keeps
     * the earlier index.
     */
    private int currPos = -1;

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.mItemSelectedListener = itemSelectedListener;
    }

    private RefundInfo.Data.Result.Reason reason;

    public void setReason(RefundInfo.Data.Result.Reason reason) {
        this.reason = reason;
    }

    @Override
    public void show() {
        super.show();

        if (reason != null) {
            String reminderStr = reason.getReminder();
            if (!TextUtils.isEmpty(reminderStr)) {
                // The reminder follows a fixed styled prefix and is parsed as HTML, so any markup
                // in it is rendered too.
                String reminderTextStr = "<font color='#333333' size='12dp'>温馨提示：</font>" + reminderStr;
                mRefundHintTv.setText(Html.fromHtml(reminderTextStr));
            }

            List<String> option = reason.getOption();

            // Only a non-empty option list replaces the reasons; a null or empty one keeps the
            // current list.
            if (option != null && option.size() > 0) {
                mCouponInfos.clear();
                mCouponInfos.addAll(option);
                if (mDeliveryAddressAdapter != null) {
                    mDeliveryAddressAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Every constructor runs init and then initView, so the built-in reasons and listeners are
     * ready before show().
     */
    public CancelCauseSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected CancelCauseSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }
}
