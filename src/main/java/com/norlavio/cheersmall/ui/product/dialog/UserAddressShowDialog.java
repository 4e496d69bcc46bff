/*
 * Bottom sheet dialog with the same shell as the coupon dialog: a list, close views, and a claim
 * request for the coupon number of a tapped row. Its adapter is UserAddressAdapter over a
 * CouponBean list that show() clears. The other_address_tv view opens an area picker
 * (BottomDialog), which is built on the first tap and reused after that. A claim reply, a failed
 * claim or either close view dismisses this dialog, and each dismissal reports the coupon-close
 * event.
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
import com.norlavio.cheersmall.ui.address.entity.AddressArea;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.product.adapter.UserAddressAdapter;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.addresslibrary.widget.AddressSelector;
import com.norlavio.cheersmall.utils.addresslibrary.widget.BottomDialog;
import com.norlavio.cheersmall.utils.addresslibrary.widget.OnAddressSelectedListener;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserAddressShowDialog extends Dialog {

    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * The adapter holds mCouponInfos by reference, so changes to this list reach the rows after a
     * notify call.
     */
    private UserAddressAdapter mDeliveryAddressAdapter;
    /**
     * Created once in initView and never replaced, only cleared, so the adapter and this field
     * always share one list.
     */
    private List<CouponBean> mCouponInfos;
    private final String TAG = UserAddressShowDialog.class.getSimpleName();

    private Context context;

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Each constructor runs init and then initView, so the bound views and adapter exist before
     * show().
     */
    public UserAddressShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public UserAddressShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected UserAddressShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
     * setContentView must come before ButterKnife.bind, which looks up the bound views in that
     * content; refresh and load-more are turned off, so the list never pulls.
     */
    private void initView() {
        setContentView(R.layout.dialog_user_address_layout);
        ButterKnife.bind(this);

        //当前界面暂时不需要进行加载更多和下拉刷新
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(true);
        mCouponInfos = new ArrayList<>();
        mDeliveryAddressAdapter = new UserAddressAdapter(context, mCouponInfos);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);

        mDeliveryAddressAdapter.setCouponItemClickListener(new UserAddressAdapter.ItemClickListener() {
            @Override
            public void couponItemClick(int position) {
                // Taps from a logged-out user open the login screen, and the cast requires an
                // Activity context. Otherwise, a row inside the list with a non-empty coupon
                // number sends a claim and a statistics report.
                if (!Utils.isLogined(context)) {
                    LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    return;
                }
                if (mCouponInfos != null && position < mCouponInfos.size()) {
                    String couponno = mCouponInfos.get(position).getCouponno();
                    if (!TextUtils.isEmpty(couponno)) {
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
     * Each show starts from an empty list; the adapter is not notified here.
     */
    @Override
    public void show() {
        super.show();
        if (mCouponInfos != null) {
            mCouponInfos.clear();
        }
    }

    private void requestCouponInfo() {
    }

    /**
     * Unlike the claim in the coupon dialog, this one marks no row and notifies no listener:
     * success shows a toast, and a rejection shows the server message when it is non-empty.
     */
    private void getCouponRequest(@NonNull String couponNo) {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("couponno", couponNo);
        stringObjectHashMap.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "领取优惠券：" + couponNo);
        RequestBuilder<GetCouponResult> couponReceive = ParamsApi.getCouponReceive(stringObjectHashMap);
        if (couponReceive != null) {
            couponReceive.execute(new ResponseCallback<GetCouponResult>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    // A transport failure closes the dialog without a toast.
                    dismiss();
                }

                @Override
                public void onRequestSuccess(GetCouponResult result, String originalJson) {
                    LogUtil2.logInfoWithTag(TAG, "领取优惠券结果：" + originalJson);
                    if (result != null) {
                        if (result.isSuccess()) {
                            ToastUtils.showToast("领取成功");
                        } else {
                            String msg = result.getMsg();
                            if (msg != null) {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        }
                        // Any non-null reply closes the dialog; a null reply leaves it open.
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Area picker, created on the first other_address_tv tap and kept so later taps show the same
     * instance.
     */
    BottomDialog dialog;

    /**
     * close_img and close_layout dismiss this dialog; other_address_tv opens the area picker
     * without dismissing this one.
     */
    @OnClick({R.id.close_img, R.id.close_layout,R.id.other_address_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_img:
            case R.id.close_layout:
                dismiss();
                break;
            case R.id.other_address_tv:
                if (dialog != null) {
                    dialog.show();
                } else {
                    // Configuration happens once, right after construction; later taps skip it and
                    // only call show().
                    dialog = new BottomDialog(310, context);
                    dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(AddressArea.Data.Result province, AddressArea.Data.Result city, AddressArea.Data.Result county, AddressArea.Data.Result town) {

                        }
                    });
                    // The picker's own close callback dismisses the picker and leaves this dialog
                    // open.
                    dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                        @Override
                        public void dialogclose() {
                            dialog.dismiss();
                        }
                    });
                    // These setters run before the first show, so the picker is styled when it
                    // first appears; the color setters take resource ids, except the indicator,
                    // which takes a hex string.
                    dialog.setHideLine();
                    dialog.setTitleText("配送至");
                    dialog.setBackground();
                    dialog.setContentColor(R.color.address_selector_text_color_tab);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor("#6B90F0");
                    dialog.setTextSelectedColor(R.color.color_06121F);
                    dialog.setTextUnSelectedColor(R.color.color_6B90F0);

                    dialog.setSelectorAreaPositionListener(new AddressSelector.onSelectorAreaPositionListener() {
                        @Override
                        public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
                        }
                    });
                    dialog.show();

                }
                break;
        }
    }

    /**
     * On each start the window is pinned to the bottom edge, given its enter and exit animation
     * and stretched to the display width.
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
     * Every dismissal through this method, including those after a claim reply, reports the same
     * coupon-close event.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // 友盟统计
        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.GOODS_DETAILCLICK_COUPON_CLOSE_BUTTON, "");
    }
}
