/*
 * Shows the outcome of a help request from a JudeCommandResult: its message, plus a button whose
 * label and action depend on the status. With status 1 the button reads 去助力 and opens the
 * share-and-help URL in MallWebViewActivity. Any other status gives 确定 and only closes the dialog.
 * The close icon always dismisses. The context must be an Activity, because the button handler
 * casts it.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.home.entity.JudeCommandResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

/**
 * 助力弹窗
 *
 */
public class HelpHandDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;
    private JudeCommandResult dataResult;
    private final ImageView help_hand_close_img;
    private final Button id_open_help_hand_bu;
    private final TextView id_help_hand_tv;

    public HelpHandDialog(Context context, JudeCommandResult dataResult) {
        super(context, R.layout.help_hand_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.dataResult=dataResult;
        help_hand_close_img = findViewById(R.id.help_hand_close_img);
        id_open_help_hand_bu = findViewById(R.id.id_open_help_hand_bu);
        help_hand_close_img.setOnClickListener(this);
        id_open_help_hand_bu.setOnClickListener(this);
        // Sets the button's padding to zero on all four sides.
        id_open_help_hand_bu.setPadding(0,0,0,0);
        id_help_hand_tv = findViewById(R.id.id_help_hand_tv);
        // dataResult and its getData() must be non-null, since both are read here and again on
        // click.
        id_help_hand_tv.setText(dataResult.getData().getMessage());
        // The label chosen here and the action in onClick test the same status, so what the button
        // says matches what it does.
        if (dataResult.getData().getStatus()==1){
            id_open_help_hand_bu.setText("去助力");
        }else {
            id_open_help_hand_bu.setText("确定");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.help_hand_close_img:
                dismiss();
                break;
            case R.id.id_open_help_hand_bu: //去助力
                if (dataResult.getData().getStatus()==1){
                    Intent intent=new Intent(context, MallWebViewActivity.class);
                    // When the host activity's class name contains WebViewActivity, SINGLE_TOP
                    // lets Android reuse a MallWebViewActivity already on top rather than stacking
                    // another.
                    if (((Activity)context).getClass().getSimpleName().contains("WebViewActivity")) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    // Sends an empty title, so the page is opened from web_url alone.
                    intent.putExtra("web_title","");
                    intent.putExtra("web_url",dataResult.getData().getShareAndHelpUrl());
                    context.startActivity(intent);
                }
                dismiss();
                break;
        }
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}
