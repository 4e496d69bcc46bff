/*
 * Bottom sheet dialog that, each time it is shown, asks the server for the coupons available on
 * the set product, lists them, and lets a logged-in user claim one by tapping a row. The tap
 * handler in initView stores the row in getPosition and sends a claim request. Its reply marks
 * that row as claimed, redraws the list and passes the coupon number to notifyCouponGetListener.
 * setProductId must be called before show(), because show() reads productId for the list request.
 * Empty or rejected list replies show a toast and close the dialog, and so do failed claims and
 * any non-null claim reply.
 */
package com.norlavio.cheersmall.ui.product.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.product.adapter.ProdCouponInfoAdapter;
import com.norlavio.cheersmall.ui.product.entity.ProdCouponResultBean;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName ProdGetCouponShowDialog
 * @Description 描 述：商详界面 领券弹框部分
 */
public class ProdGetCouponShowDialog extends Dialog {

    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * Adapter over mCouponInfos; that list object is created once and only its contents change, so
     * notifyDataSetChanged is enough to redraw.
     */
    private ProdCouponInfoAdapter mDeliveryAddressAdapter;
    private List<CouponBean> mCouponInfos;
    private final String TAG = ProdGetCouponShowDialog.class.getSimpleName();

    private Context context;

    private String productId;
    /**
     * Holds the row of the latest claim tap. Each claim request copies it when sent, so every
     * reply marks the row that was tapped for that request.
     */
    private int getPosition = 0;
    /**
     * Set to true on each successful coupon-list reply and never reset in this class.
     */
    private boolean isRequested = false;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * All three constructors run init and then initView, so the layout, bindings and adapter exist
     * before any call to show().
     */
    public ProdGetCouponShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public ProdGetCouponShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected ProdGetCouponShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * ButterKnife.bind must follow setContentView, because it looks up the bound views in the
     * content that was just set.
     */
    private void initView() {
        setContentView(R.layout.dialog_prod_get_coupon_layout);
        ButterKnife.bind(this);

        //当前界面暂时不需要进行加载更多和下拉刷新
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(true);
        mCouponInfos = new ArrayList<>();
        mDeliveryAddressAdapter = new ProdCouponInfoAdapter(context, mCouponInfos);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);

        mDeliveryAddressAdapter.setCouponItemClickListener(new ProdCouponInfoAdapter.CouponItemClickListener() {
            @Override
            public void couponItemClick(int position) {
                // A logged-out tap opens the login screen instead of claiming; the context is cast
                // to Activity, so the dialog must be built with an Activity context.
                if (!Utils.isLogined(context)) {
                    LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    return;
                }
                // Positions past the end of the list and coupons with no number are ignored, so no
                // request or report is sent for them.
                if (mCouponInfos != null && position < mCouponInfos.size()) {
                    String couponno = mCouponInfos.get(position).getCouponno();
                    if (!TextUtils.isEmpty(couponno)) {
                        getPosition = position;
                        // 领取优惠券
                        getCouponRequest(couponno);
                        // 友盟统计
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.GOODS_DETAILCLICK_RECEIVECOUPON_BUTTON, couponno);
                    }
                }
            }

            @Override
            public void couponItemExpand(int position, boolean isExpand) {
            }
        });

    }

    /**
     * Every show triggers a fresh list request, so the rows are reloaded each time the dialog
     * opens.
     */
    @Override
    public void show() {
        super.show();
        requestCouponInfo();
    }

    private void requestCouponInfo() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // The product id is sent wrapped in a one-element array, e.g. "P1" becomes {"P1"}; a null
        // productId is sent as {null}.
        stringObjectHashMap.put("productid", new String[]{productId});
        stringObjectHashMap.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "请求商品可用优惠券");
        RequestBuilder<ProdCouponResultBean> usabled = ParamsApi.getCouponUsable(stringObjectHashMap);
        // When ParamsApi returns no request builder, nothing is sent and the list keeps its
        // previous contents.
        if (usabled != null) {
            usabled.execute(new ResponseCallback<ProdCouponResultBean>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    // A failed request shows the server message if there is one and leaves the
                    // dialog open with its current rows.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showToast(message);
                    }

                }

                @Override
                public void onRequestSuccess(ProdCouponResultBean resultBean, String originalJson) {
                    isRequested = true;
                    LogUtil2.logInfoWithTag(TAG, "请求商品可用优惠券：" + originalJson);
                    if (resultBean != null) {
                        // The list is only replaced when the reply is marked successful and every
                        // level from data down to couponList is present; if any level is missing,
                        // the else branch shows a toast and closes the dialog.
                        if (resultBean.isSuccess() && resultBean.getData() != null && resultBean.getData().getResult() != null &&
                                resultBean.getData().getResult().getCouponList() != null) {
                            List<CouponBean> couponList = resultBean.getData().getResult().getCouponList();
                            // Replacing the contents in place keeps the adapter bound to the same
                            // list object; an empty coupon list instead shows a toast and closes
                            // the dialog, and the old rows stay.
                            if (couponList != null && couponList.size() > 0) {
                                mCouponInfos.clear();
                                mCouponInfos.addAll(couponList);
                            } else {
                                // 显示没有可领优惠券并且关闭当前弹框
                                ToastUtils.showToast("没有可领的优惠券");
                                dismiss();
                            }
                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (resultBean != null) {
                                String msg = resultBean.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                    dismiss();
                                } else {
                                    ToastUtils.showToast("没有可领的优惠券");
                                    dismiss();
                                }
                            } else {
                                ToastUtils.showToast("没有可领的优惠券");
                                dismiss();
                            }
                        }
                    }
                    // Runs for every success reply, including a null bean, which skips both
                    // branches and only stops the refresh animation.
                    mSmoothRefreshLayout.refreshComplete(); // 刷新动画终止
                }
            });
        }
    }

    /**
     * Claims one coupon by number and, on success, marks the row captured at send time; a
     * transport failure and any non-null reply both close the dialog.
     */
    private void getCouponRequest(@NonNull String couponNo) {
        final int requestPosition = getPosition;
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("couponno", couponNo);
        stringObjectHashMap.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "领取优惠券：" + couponNo);
        RequestBuilder<GetCouponResult> couponReceive = ParamsApi.getCouponReceive(stringObjectHashMap);
        if (couponReceive != null) {
            couponReceive.execute(new ResponseCallback<GetCouponResult>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    // A transport failure closes the dialog silently, with no toast.
                    dismiss();
                }

                @Override
                public void onRequestSuccess(GetCouponResult result, String originalJson) {
                    LogUtil2.logInfoWithTag(TAG, "领取优惠券结果：" + originalJson);
                    if (result != null) {
                        if (result.isSuccess()) {
                            ToastUtils.showToast("领取成功");
                            // The index check skips marking when the list has shrunk since the
                            // tap, e.g. requestPosition 3 with only two rows now; in that case the
                            // listener is not called either.
                            if (requestPosition < mCouponInfos.size()) {
                                CouponBean couponBean = mCouponInfos.get(requestPosition);
                                // The flag is set on the bean held in mCouponInfos, the list the
                                // adapter was given, so the redraw that follows sees it.
                                couponBean.setGet(true);
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                                if (notifyCouponGetListener != null) {
                                    notifyCouponGetListener.nofityCouponGet(couponBean.getCouponno());
                                }
                            }
                        } else {
                            String msg = result.getMsg();
                            if (msg != null) {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        }
                        // Closes after any non-null reply, success or not; a null reply leaves the
                        // dialog open.
                        dismiss();
                    }
                }
            });
        }
    }


    /**
     * Both close views share one handler, and each one dismisses the dialog.
     */
    @OnClick({R.id.close_img, R.id.close_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.close_layout:
                dismiss();
                break;
        }
    }

    /**
     * Runs each time the dialog starts: pins the window to the bottom, sets its animation and
     * widens it to the full display width in pixels.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GameCouponAnim);
            Display d = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = d.getWidth();
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Every dismissal through this method, whether from a close view or a request reply, sends the
     * same close event to the statistics report.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // 友盟统计
        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.GOODS_DETAILCLICK_COUPON_CLOSE_BUTTON, "");
    }

    public void setNotifyCouponGetListener(NotifyCouponGetListener notifyCouponGetListener) {
        this.notifyCouponGetListener = notifyCouponGetListener;
    }

    /**
     * Optional listener that receives the coupon number after a successful claim; when it is null,
     * no one is told.
     */
    NotifyCouponGetListener notifyCouponGetListener;
    public interface NotifyCouponGetListener{
        public void nofityCouponGet(String couponNo);
    }
}
