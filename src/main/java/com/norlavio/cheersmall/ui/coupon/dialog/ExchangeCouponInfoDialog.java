/*
 * Non-cancelable dialog that takes a redemption code and sends it to the server. Every constructor
 * first makes the dialog non-cancelable, then sets the layout and binds views, and binding must
 * come after setContentView so the views exist. onViewClicked routes the taps: OK checks the field
 * and calls requestCouponExchange, cancel dismisses, and the clear icon empties the field. Any
 * non-null server response is shown as a toast and closes the dialog, but only a successful one
 * notifies the ResultListenr first. A transport failure shows a toast and leaves the dialog open
 * so the user can retry.
 */
package com.norlavio.cheersmall.ui.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCouponInfoDialog extends Dialog {
    @BindView(R.id.express_id)
    EditText mExpressId;


    private final String TAG = ExchangeCouponInfoDialog.class.getSimpleName();




    public ExchangeCouponInfoDialog(@NonNull Context context) {
        // This constructor applies the shared LiveDialogTheme; the two-argument constructor lets
        // the caller choose a theme.
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }



    public ExchangeCouponInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected ExchangeCouponInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    private void init() {
        // With back-key and outside-touch cancel both off, the dialog closes only through the
        // cancel button or a server response.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_exchange_coupon_info_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @OnClick({R.id.cancel, R.id.ok, R.id.coupon_exchange_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // The text is not trimmed, so a code of only spaces passes the emptiness check and
                // is sent as is.
                String couponCode = mExpressId.getText().toString();
                if (TextUtils.isEmpty(couponCode)) {
                    ToastUtils.showToast("兑换码不能为空");
                    return;
                }
                requestCouponExchange(couponCode);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.coupon_exchange_clear_iv:
                mExpressId.setText("");

                break;
        }
    }

    public void requestCouponExchange(String couponCode) {
        Map<String, String> map = new HashMap<>();
        // The request sends the user's token together with the entered code.
        map.put("token", Utils.getToken());
        map.put("code", couponCode);
        RequestBuilder<ApiResponse2> couponExchangeData = ParamsApi.getCouponExchangeData(map);
        // If no request builder is returned, nothing is sent and the user gets no feedback.
        if (couponExchangeData != null) {
            couponExchangeData.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    ToastUtils.showToast("网络异常!");
                }

                @Override
                public void onRequestSuccess(ApiResponse2 response, String code) {
                    // A null response shows no toast and leaves the dialog open.
                    if (response != null) {
                        ToastUtils.showToast(response.getMsg());
                        if (response.isSuccess()) {
                            // The listener runs before dismiss, so the caller can refresh its
                            // coupon data while the dialog is still attached.
                            if (resultListenr != null) {
                                resultListenr.updateResult();
                            }
                            dismiss();
                        }
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * This is optional. When it is null, a successful exchange still toasts and closes but tells
     * no one.
     */
    private ResultListenr resultListenr;

    public void setResultListenr(ResultListenr resultListenr) {
        this.resultListenr = resultListenr;
    }

    /**
     * 更新结果
     */
    public interface ResultListenr {
        void updateResult();
    }

    @Override
    public void show() {
        super.show();

    }
}
