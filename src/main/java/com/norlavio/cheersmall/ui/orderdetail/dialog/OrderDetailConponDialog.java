/*
 * Lets the user pick a different coupon for an order and recomputes the order with it. The
 * constructor makes the window a full-width sheet at the bottom, then initViews builds the list
 * and calls initNetData, which loads the coupons for the order's key. Tapping a coupon stores its
 * id in mConponid and calls orderComputed at once; the confirm button sends "0" instead. On
 * success, orderComputed hands the recomputed OrderDetailResult to OnConfirmClickListener and
 * closes the dialog. Tapping the offline panel retries the coupon load.
 */
package com.norlavio.cheersmall.ui.orderdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.orderdetail.adapter.OrderDetailUseConponAdapter;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailCouponResult;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.recycleritemanim.ExpandableViewHoldersUtil;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 重新选择优惠券界面
 */
public class OrderDetailConponDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the last successful coupon response, and is set only when that list is non-empty.
     */
    OrderDetailCouponResult coupondata;
    private Context mParentContext;
    private RecyclerView mRecyclerView;
    /**
     * Coupon id that orderComputed sends as coupondataid; an item tap sets it to that coupon's id
     * and the confirm button sets it to "0", so it always reflects the last action before the
     * request.
     */
    private String mConponid = "";
    private Button id_confirm_bt;
    private OnConfirmClickListener listener;
    private OrderDetailUseConponAdapter mOrderDetailConponAdapter;
    private RelativeLayout id_loading;
    private LinearLayout id_empty_ll;
    private RelativeLayout id_net_error_ll_parent;
    private OrderDetailResult orderDetailResult;


    public OrderDetailConponDialog(Context context, OrderDetailResult orderDetailResult, boolean islive,
                                   String from, String shopName, OnConfirmClickListener listener) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        setContentView(R.layout.dialog_order_detail_conpon);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full display width plus bottom gravity makes the dialog span the screen edge to edge
        // along the bottom.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        wl.width = width;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        this.listener = listener;
        this.orderDetailResult = orderDetailResult;
        initViews();
    }

    /**
     * 初始化数据
     */
    private void initNetData() {
        // The request is keyed by the key of the OrderDetailResult passed in, so that result must
        // carry data and a result object before the dialog is built.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("key", orderDetailResult.getData().getResult().getKey());
        ParamsApi.orderCoupon(map).execute(new ResponseCallback<OrderDetailCouponResult>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // The inline loading view and the global progress dialog are both hidden on every
                // outcome, success or failure.
                id_loading.setVisibility(View.GONE);
                PromptUtils.dismissProgressDialog();
                // An offline failure swaps the list and empty view for the error panel, which can
                // be tapped to retry; other failures keep the current views and show a server
                // error toast.
                if (!NetUtils.isNetworkConnected()) {
                    mRecyclerView.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    id_net_error_ll_parent.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(OrderDetailCouponResult loginResult, String mes) {
                id_loading.setVisibility(View.GONE);
                PromptUtils.dismissProgressDialog();
                if (loginResult != null && loginResult.isSuccess()) {
                    // A successful response with a null or empty list shows the empty view, and
                    // the confirm button stays hidden as set in initViews.
                    if (loginResult.getData().getResult() != null && loginResult.getData().getResult().size() > 0) {
                        coupondata = loginResult;
                        mRecyclerView.setVisibility(View.VISIBLE);
                        id_confirm_bt.setVisibility(View.VISIBLE);
                        id_empty_ll.setVisibility(View.GONE);
                        id_net_error_ll_parent.setVisibility(View.GONE);
                        // The order's current coupondataid is passed alongside the list, so the
                        // adapter receives the id already applied to this order.
                        mOrderDetailConponAdapter.updateData(loginResult.getData().getResult(),orderDetailResult.getData().getResult().getCoupondataid());
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        id_empty_ll.setVisibility(View.VISIBLE);
                        id_net_error_ll_parent.setVisibility(View.GONE);
                    }
                } else {
                    // A null response shows nothing beyond hiding the loading views.
                    if (loginResult != null && !loginResult.isSuccess()) {
                        ToastUtils.showToast(mRecyclerView, loginResult.getMsg());
                    }
                }
            }
        });
    }

    private void initViews() {
        id_empty_ll = (LinearLayout) findViewById(R.id.id_empty_ll);
        id_net_error_ll_parent = (RelativeLayout) findViewById(R.id.id_net_error_ll_parent);

        ImageView dialog_close = (ImageView) findViewById(R.id.id_shopping_car_dialog_close_im);
        dialog_close.setOnClickListener(this);
        //初始化加载圈
        id_loading = (RelativeLayout) findViewById(R.id.id_loading);
        id_confirm_bt = (Button) findViewById(R.id.id_confirm_bt);
        // Stays hidden until a non-empty coupon list arrives, so the "0" choice is offered only
        // when there are coupons listed.
        id_confirm_bt.setVisibility(View.GONE);
        id_confirm_bt.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.shopp_car_list_rv);
        // ExpandableViewHoldersUtil is reached through getInstance, so its settings are shared;
        // here it is set to expand one item at a time and reset before this dialog's adapter
        // starts using it.
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(true);
        ExpandableViewHoldersUtil.getInstance().resetExpanedList();
        // Starts empty; initNetData fills it through updateData once the coupons arrive.
        mOrderDetailConponAdapter = new OrderDetailUseConponAdapter(mParentContext, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mOrderDetailConponAdapter);
        initNetData();
        id_net_error_ll_parent.setOnClickListener(this);
        // A coupon tap recomputes the order straight away rather than waiting for the confirm
        // button.
        mOrderDetailConponAdapter.setCouponItemClickListener(new OrderDetailUseConponAdapter.CouponItemClickListener() {
            @Override
            public void couponItemClick(String id) {
                mConponid = id;
                orderComputed();
            }
        });
    }


    /**
     * Builds the recompute request from the order as it stands and changes only coupondataid. For
     * example, an order with no address and an empty usecredit sends addressid "" and usecredit
     * "0" together with the chosen coupon id.
     */
    private void orderComputed() {
        PromptUtils.showProgressDialog(mParentContext, "", false);
        orderDetailResult.getData().getResult().getGoods().getInvalid();
        String addressId = "";
        if (orderDetailResult.getData().getResult().getAddress() != null && !TextUtils.isEmpty(orderDetailResult
                        .getData().getResult().getAddress().getAddressid())) {
            addressId = orderDetailResult.getData().getResult().getAddress().getAddressid();
        }
        String usecredit;
        usecredit = TextUtils.isEmpty(orderDetailResult.getData().getResult().getUsecredit()) ? "0" :
                orderDetailResult.getData().getResult().getUsecredit();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("key", orderDetailResult.getData().getResult().getKey());
        map.put("addressid", addressId);
        map.put("coupondataid", mConponid);
        map.put("usecredit", usecredit);
        // The order's gift card numbers are passed through unchanged, so only the coupon differs
        // from the current order.
        map.put("giftcardno", orderDetailResult.getData().getResult().getGiftcardno());
        map.put("useredenvelopes", "0");
        ParamsApi.orderComputed(map).execute(new ResponseCallback<OrderDetailResult>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                PromptUtils.dismissProgressDialog();
                // Re-enables the confirm button that onClick disabled, so a failed recompute can
                // be tried again.
                id_confirm_bt.setEnabled(true);
                id_confirm_bt.setClickable(true);
                PromptUtils.dismissProgressDialog();
                if (!NetUtils.isNetworkConnected()) {
                    mRecyclerView.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    id_net_error_ll_parent.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(OrderDetailResult loginResult, String mes) {
                PromptUtils.dismissProgressDialog();
                id_confirm_bt.setEnabled(true);
                id_confirm_bt.setClickable(true);
                // The dialog closes only when a listener exists; without one, a successful
                // recompute leaves it open.
                if (loginResult != null && loginResult.isSuccess()) {
                    if (listener != null) {
                        listener.OnConfirmClick(loginResult);

                        dismiss();
                    }
                } else {
                    if (loginResult != null && !loginResult.isSuccess()) {
                        ToastUtils.showToast(mRecyclerView, loginResult.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_shopping_car_dialog_close_im:
                dismiss();
                break;
            case R.id.id_confirm_bt:
                // Stays disabled until an orderComputed callback re-enables it, which blocks
                // repeat requests from quick taps.
                id_confirm_bt.setEnabled(false);
                id_confirm_bt.setClickable(false);
                // 没有折扣传0
                mConponid = "0";
                orderComputed();
                break;
            case R.id.id_net_error_ll_parent://重新加载
                initNetData();
                break;
        }
    }

    /**
     * Receives the recomputed order after a successful request, before the dialog dismisses.
     */
    public interface OnConfirmClickListener {
        void OnConfirmClick(OrderDetailResult orderdetail);
    }
}
