/*
 * Shows the points won from a treasure box and claims the box on the server as soon as the dialog
 * is built. The points figure goes into a bold HTML fragment, and the close icon dismisses.
 * signBoxGet sends the box id and broadcasts GET_BOX_CREDIT_SUCCESS_KEY when the server reports
 * success. Tapping the main area opens the points-product web page from the WelfareResult when one
 * exists, and otherwise only closes the dialog.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.entity.WelfareResult;
import com.norlavio.cheersmall.ui.task.entity.GetBoxCreditResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;

/**
 * 打开宝箱领取积分弹窗
 *
 */
public class GetCreditDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;

    private ImageView closeimg;
    private final RelativeLayout id_get_credit_rl;

    public GetCreditDialog(Context context, WelfareResult welfareResult, String integral, String boxid, onClickListener listener) {
        super(context, R.layout.get_credit_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;

        TextView id_two_part_tv = findViewById(R.id.id_two_part_tv);
        // With an integral of "20" this renders "+20积分" with the number in bold. The integral is
        // inserted as-is, so a null value shows as the text null.
        id_two_part_tv.setText(Html.fromHtml("+<font><b>" + integral + "</b></font>积分"));
        closeimg = findViewById(R.id.close_credit_img);
        closeimg.setOnClickListener(this);
        id_get_credit_rl = findViewById(R.id.id_get_credit_rl);
        // The claim is sent from the constructor, independent of show or dismiss, and its callback
        // updates no views.
        ParamsApi.signBoxGet(boxid).enqueue(new ResponseCallback<GetBoxCreditResult>() {
            @Override
            public void onRequestSuccess(GetBoxCreditResult response, String message) {
                // Success needs a non-null response, non-null data, and a result of exactly "1".
                // Anything else, including a null result, sends no notification.
                if (response != null && response.getData() != null && TextUtils.equals(response.getData().getResult(), "1")) {
                    //领取通知天天领宝箱
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.GET_BOX_CREDIT_SUCCESS_KEY);
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {

            }
        });
        id_get_credit_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // welfareResult may be null, so each link of the chain is checked before the URL
                // is used. A missing or empty URL falls back to just closing the dialog.
                if (welfareResult != null && welfareResult.getData() != null
                        && !TextUtils.isEmpty(welfareResult.getData().getIntegralProductUrl())) {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_url", welfareResult.getData().getIntegralProductUrl());
                    context.startActivity(intent);
                    dismiss();
                } else dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_credit_img:
                dismiss();
                break;
        }
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}
