/*
 * Full-width dialog at the bottom of the screen that loads the coupons available for a
 * comma-separated list of product ids and lets the user claim one. The constructor sets the layout
 * and window attributes and then calls initViews. initViews finds the views, sets up the shared
 * ExpandableViewHoldersUtil, creates the list and adapter, and starts the coupon request.
 * Depending on the result, the dialog shows the list, an empty view or a network-error view, and
 * tapping the error view sends the request again. Claiming a coupon sends its number with the
 * token and closes the dialog on success.
 */
package com.norlavio.cheersmall.ui.shoppingcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.product.adapter.ProdCouponInfoAdapter;
import com.norlavio.cheersmall.ui.product.entity.ProdCouponResultBean;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.recycleritemanim.ExpandableViewHoldersUtil;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppCarConponDialog extends Dialog implements View.OnClickListener {
    /**
     * The context passed in, used for the adapter, the layout manager and the progress dialog.
     */
    private Context mParentContext;
    private ProdCouponInfoAdapter mDeliveryAddressAdapter;
    /**
     * Shared with the adapter by reference; a successful load appends to it and then notifies the
     * adapter.
     */
    private List<CouponBean> mCouponInfos;
    private RecyclerView mRecyclerView;
    private OnClickListener listener;
    private LinearLayout id_empty_ll;
    private RelativeLayout id_net_error_ll_parent;
    /**
     * Comma-separated product ids; when null, getCouponUsable returns without sending a request.
     */
    private String goodids;

    public ShoppCarConponDialog(Context context, String goodids, OnClickListener listener) {
        super(context, R.style.AppDialogTheme);
        this.mParentContext = context;
        setContentView(R.layout.dialog_shoppcar_conpon);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the window to the display width and pins it to the bottom; setAttributes
        // applies the edited values.
        attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        this.listener = listener;
        this.goodids = goodids;
        // Must come after goodids is assigned, because initViews starts the request that reads it.
        initViews();
    }

    private void getCouponUsable() {
        if (goodids == null) return;
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The ids are sent as a String array, so "1,2" becomes ["1", "2"].
        map.put("productid", goodids.split(","));
        map.put("token", Utils.getToken());

        RequestBuilder<ProdCouponResultBean> requestBuilder = ParamsApi.getCartCouponUsable(map);
        requestBuilder.execute(new ResponseCallback<ProdCouponResultBean>() {
            @Override
            public void onRequestFailure(String code, String message) {
                PromptUtils.dismissProgressDialog();
                // With no connection, the error view replaces the list and the empty view, and
                // tapping it retries. Otherwise only a toast appears and the views stay as they
                // were.
                if (!NetUtils.isNetworkConnected()) {
                    mRecyclerView.setVisibility(View.GONE);
                    id_empty_ll.setVisibility(View.GONE);
                    id_net_error_ll_parent.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(ProdCouponResultBean result, String message) {
                PromptUtils.dismissProgressDialog();
                if (result != null && result.isSuccess()) {
                    // A null data chain or an empty coupon list shows the empty view and a toast.
                    // Otherwise the coupons are appended to whatever the list already holds.
                    if (result.getData() == null || result.getData().getResult() == null
                            || result.getData().getResult().getCouponList() == null || result.getData().getResult().getCouponList().size() <= 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        id_empty_ll.setVisibility(View.VISIBLE);
                        id_net_error_ll_parent.setVisibility(View.GONE);
                        ToastUtils.showToast("没有可领的优惠券");
                    } else {
                        mCouponInfos.addAll(result.getData().getResult().getCouponList());
                        mRecyclerView.setVisibility(View.VISIBLE);
                        id_empty_ll.setVisibility(View.GONE);
                        id_net_error_ll_parent.setVisibility(View.GONE);
                    }
                    if (mDeliveryAddressAdapter != null) {
                        mDeliveryAddressAdapter.notifyDataSetChanged();
                    }

                } else if (result != null && !result.isSuccess()) {
                    ToastUtils.showToast(mRecyclerView, result.getMsg());
                } else {
                    ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                }
            }
        });
    }

    private void initViews() {
        id_empty_ll = (LinearLayout) findViewById(R.id.id_empty_ll);
        id_net_error_ll_parent = (RelativeLayout) findViewById(R.id.id_net_error_ll_parent);
        ImageView imageView = findViewById(R.id.id_shopping_car_dialog_close_im);
        imageView.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.shopp_car_list_rv);

        // Both calls act on the shared instance returned by getInstance, setting it to keep one
        // row expanded before this list's adapter is created.
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(true);
        ExpandableViewHoldersUtil.getInstance().resetExpanedList();
        mCouponInfos = new ArrayList<>();
        mDeliveryAddressAdapter = new ProdCouponInfoAdapter(mParentContext, mCouponInfos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParentContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mDeliveryAddressAdapter);
        // The adapter is already attached here, so the success path only has to notify it after
        // adding items.
        getCouponUsable();
        mDeliveryAddressAdapter.setCouponItemClickListener(new ProdCouponInfoAdapter.CouponItemClickListener() {
            @Override
            public void couponItemExpand(int position, boolean isExpaned) {
            }

            @Override
            public void couponItemClick(int position) {
                PromptUtils.showProgressDialog(mParentContext, "", false);
                // A missing list or an out-of-range position returns before any request is built.
                if (mCouponInfos == null || position >= mCouponInfos.size()) {
                    return;
                }
                String couponNo = mCouponInfos.get(position).getCouponno();
                Map<String, String> map = new HashMap<>();
                map.put("couponno", couponNo);
                map.put("token", Utils.getToken());
                RequestBuilder<GetCouponResult> requestBuilder = ParamsApi.getCouponReceive(map);
                // A null builder means no claim request is sent.
                if (requestBuilder != null) {
                    requestBuilder.execute(new ResponseCallback<GetCouponResult>() {
                        @Override
                        public void onRequestFailure(String code, String message) {
                            PromptUtils.dismissProgressDialog();
                            if (!NetUtils.isNetworkConnected()) {
                                ToastUtils.showToast(mRecyclerView, R.string.str_net_error);
                            } else {
                                ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                            }
                        }

                        @Override
                        public void onRequestSuccess(GetCouponResult result, String message) {
                            PromptUtils.dismissProgressDialog();
                            // Only a successful claim closes the dialog; the failure paths leave
                            // it open with a toast.
                            if (result != null && result.isSuccess()) {
                                ToastUtils.showToast(mRecyclerView, "领取成功");
                                onDismiss();
                            } else if (result != null && !result.isSuccess()) {
                                ToastUtils.showToast(mRecyclerView, result.getMsg());
                            } else {
                                ToastUtils.showToast(mRecyclerView, R.string.str_server_error);
                            }
                        }
                    });
                }
            }
        });
        // Tapping the network-error view runs getCouponUsable again through onClick.
        id_net_error_ll_parent.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Handles the close icon and the retry view; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.id_shopping_car_dialog_close_im:
                onDismiss();
                break;
            case R.id.id_net_error_ll_parent:
                getCouponUsable();
                break;
            default:
                break;
        }

    }

    public interface OnClickListener {

        void OnFriendCicleClick();
    }

    /**
     * Wrapper around dismiss, used by the close icon and after a successful claim.
     */
    public void onDismiss() {
        this.dismiss();
    }

}
