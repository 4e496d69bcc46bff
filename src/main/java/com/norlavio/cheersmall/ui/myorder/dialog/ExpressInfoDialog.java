/*
 * A dialog for entering a shipment for a refund: a carrier name and a tracking number, sent
 * together with the order and refund ids. show() fills any preset text and starts loading the
 * carrier list, which fills expressResults and the names in expresss. Tapping the carrier field
 * opens a StringWheelViewSelectedDialog over those names, and a pick sets express and code. OK
 * checks both fields, resolves the carrier code, posts the data through
 * ParamsApi.orderRefundExpress, and closes only on a successful reply after calling the
 * ExpressClickListener. setOrderId and setRefundId must be called before OK, since their values go
 * into the request as they are.
 */
package com.norlavio.cheersmall.ui.myorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.myorder.entity.ExpressInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpressInfoDialog extends Dialog {
    private final String TAG = ExpressInfoDialog.class.getSimpleName();
    private Context context;

    @BindView(R.id.express_name)
    TextView mExpressName;
    @BindView(R.id.express_id)
    EditText mExpressId;


    private String expressName;
    private String expressId;

    private String orderId;
    private String refundId;

    /**
     * Stays empty until a carrier is picked on the wheel or matched by name. It is sent as expresscom.
     */
    private String code = "";

    /**
     * Name of the carrier last taken from a wheel pick or a name match. It goes into the request
     * as express and stays null until one of those happens.
     */
    private String express;

    public ExpressInfoDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        // Back presses and outside touches do not close the dialog. In this class, only cancel, or
        // OK with a successful reply, dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_express_info_layout);
        ButterKnife.bind(this);
    }
    /**
     * Carrier records from the last successful load, kept in the same order as expresss. Null
     * until the first reply arrives.
     */
    List<ExpressInfo.Data.Result> expressResults;

    private void queryExpressInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", Utils.getToken());
        // The request is asynchronous, so the wheel has no names until the reply arrives. A failed
        // request leaves the earlier list unchanged.
        ParamsApi.express(param).request(new ResponseCallback<ExpressInfo>() {
            @Override
            public void onRequestFailure(String errorCode, String message) {

            }

            @Override
            public void onRequestSuccess(ExpressInfo expressInfo, String message) {
                if (expressInfo != null && expressInfo.getData() != null) {
                    expressResults = expressInfo.getData().getResult();
                    if (expressResults != null && expressResults.size() > 0) {
                        // The names are cleared and rebuilt in the order of expressResults, so
                        // wheel position n maps to expressResults.get(n).
                        expresss.clear();
                        for (ExpressInfo.Data.Result result : expressResults) {
                            expresss.add(result.getExpress());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.ok, R.id.cancel, R.id.express_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                String exName = mExpressName.getText().toString();
                String exId = mExpressId.getText().toString();
                // Empty carrier or tracking text shows a toast and returns before any request is
                // sent.
                if (TextUtils.isEmpty(exName)) {
                    ToastUtils.showToast("快递公司不能为空");
                    return;
                }
                if (TextUtils.isEmpty(exId)) {
                    ToastUtils.showToast("快递单号不能为空");
                    return;
                }

                HashMap<String, String> refundExpressMap = new HashMap<>();
                refundExpressMap.put("ordersn", orderId);
                refundExpressMap.put("refundno", refundId);
                // express and code are set by a wheel pick. Text preset through setExpressName
                // is matched by name against the loaded carrier list.
                if (!exName.equals(express) && expressResults != null) {
                    // For example, a preset name that equals the third loaded carrier's name takes
                    // that record's express and expresscom. With no match, express and code keep
                    // their earlier values.
                    for (ExpressInfo.Data.Result result : expressResults) {
                        if (result != null && exName.equals(result.getExpress())) {
                            express = result.getExpress();
                            code = result.getExpresscom();
                            break;
                        }
                    }
                }
                refundExpressMap.put("express", express);
                refundExpressMap.put("expresssn", exId);
                refundExpressMap.put("expresscom", code);
                refundExpressMap.put("token", Utils.getToken());

                ParamsApi.orderRefundExpress(refundExpressMap).request(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestFailure(String errorCode, String message) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onRequestSuccess(ApiResponse2 apiResponse2, String message) {
                        // A null reply shows nothing. A reply that is not a success shows its
                        // message and keeps the dialog open.
                        if (apiResponse2 != null) {
                            ToastUtils.showToast(apiResponse2.getMsg());
                            if (apiResponse2.isSuccess()) {
                                // The listener is told before the dialog closes.
                                if (expressClickListener != null) {
                                    expressClickListener.okClick();
                                }
                                dismiss();
                            }
                        }
                    }
                });

                // Stays open until the callback reports success, so the input is kept on failure.
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.express_name:
                showExpressSelectedDialog();
                break;
        }
    }


    /**
     * Carrier names shown in the wheel. While this list is empty, a tap on the carrier field does
     * nothing.
     */
    private List<String> expresss = new ArrayList<>();

    private void showExpressSelectedDialog() {
        if (expresss != null && expresss.size() > 0) {
            StringWheelViewSelectedDialog dialog = new StringWheelViewSelectedDialog(context, expresss);
            dialog.setTitle("快递选择");
            dialog.setVisibleCnt(5);
            dialog.setOnItemSelectedener(new StringWheelViewSelectedDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    // The bound check guards against a wheel position beyond the loaded records. A
                    // pick sets the shown text, express and code together, so the name match on OK
                    // is skipped.
                    if (position < expressResults.size()) {
                        ExpressInfo.Data.Result expressInfo = expressResults.get(position);
                        if (expressInfo != null) {
                            express = expressInfo.getExpress();
                            mExpressName.setText(express);
                            code = expressInfo.getExpresscom();
                        }
                    }
                }
            });
            dialog.show();
        }
    }


    public interface ExpressClickListener {
        public void okClick();
    }

    private ExpressClickListener expressClickListener;

    public void setExpressClickListener(ExpressClickListener expressClickListener) {
        this.expressClickListener = expressClickListener;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    @Override
    public void show() {
        super.show();

        // The carrier list is requested on each show, after super.show(), so reopening the dialog
        // refreshes it.
        queryExpressInfo();

        // Preset values fill the fields only when they are non-empty. This sets the carrier text
        // but not express or code, which OK then resolves by name.
        if (!TextUtils.isEmpty(expressName)) {
            mExpressName.setText(expressName);
        }

        if (!TextUtils.isEmpty(expressId)) {
            mExpressId.setText(expressId);
        }


    }



        /**
         * Every constructor runs init and initView, so the views are bound before show().
         */
        public ExpressInfoDialog(@NonNull Context context,int themeResId){
            super(context, themeResId);
            this.context=context;
            init();
            initView();
        }


        protected ExpressInfoDialog(@NonNull Context context,boolean cancelable,@Nullable DialogInterface.OnCancelListener cancelListener){
            super(context, cancelable, cancelListener);
            this.context=context;
            init();
            initView();
        }


}
