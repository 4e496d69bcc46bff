/*
 * Shows a result message from an IntegralToDoubleResult and one button whose label and target
 * depend on the result's status. The constructor reads dataResult at once, so the result and its
 * data must be non-null when the dialog is built. With status 1 the button opens
 * MallWebViewActivity on the result's success URL; any other status opens the stored
 * share-and-help URL. Either way the dialog dismisses itself after starting the activity, and the
 * close image only dismisses.
 */
package com.norlavio.cheersmall.ui.task.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.task.entity.IntegralToDoubleResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

/**
 * 活动翻倍/帮手活动
 */
public class IntegralDoubleDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    private onClickListener listener;

    private IntegralToDoubleResult dataResult;

    public IntegralDoubleDialog(Context context,IntegralToDoubleResult dataResult) {
        super(context, R.layout.integraldouble_dialog);
        this.context = context;
        //style动画
        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        this.dataResult  = dataResult;

        help_hand_close_img = (ImageView) findViewById(R.id.help_hand_close_img);

        id_open_help_hand_bu = (Button) findViewById(R.id.id_open_help_hand_bu);

        help_hand_close_img.setOnClickListener(this);
        id_open_help_hand_bu.setOnClickListener(this);

        // Padding is cleared so the label uses the full button area instead of the default inner
        // padding.
        id_open_help_hand_bu.setPadding(0, 0, 0, 0);

        id_help_hand_tv = (TextView) findViewById(R.id.id_help_hand_tv);

        id_help_hand_tv.setText(dataResult.getData().getMessage());

        // Status 1 labels the button "去查看", and every other value labels it "立即获得". onClick
        // repeats the same test, so the label and the page it opens always agree.
        if(dataResult.getData().getStatus() == 1){
            id_open_help_hand_bu.setText("去查看");
        }else {
            id_open_help_hand_bu.setText("立即获得");
        }

    }

    public interface onClickListener {
        void onClickCancel();

        void onClickTag();
    }

    /**
     * 取消按钮
     */
    private final ImageView help_hand_close_img;

    /**
     * 去查看按钮
     */
    private final Button id_open_help_hand_bu;

    private final TextView id_help_hand_tv;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_hand_close_img:
                dismiss();
                break;
            case R.id.id_open_help_hand_bu:
                if (dataResult.getData().getStatus() == 1) {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    //标题
                    intent.putExtra("web_title", "");
                    // 直接去已经帮好
                    intent.putExtra("web_url",dataResult.getData().getSuccessUrl());

                    // The launch uses the dialog's context directly, so that context must be able
                    // to start activities.
                    context.startActivity(intent);


                }else {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    //标题
                    intent.putExtra("web_title", "");
                    // 去帮忙帮好分享
                    String helpUrl = TextUtils.isEmpty(AppFlagStore.getInstance().getString("share_andhelp_url", null)) ?
                            (String) CacheHelper.getInstance().getValue("share_andhelp_url", null) :
                            AppFlagStore.getInstance().getString("share_andhelp_url", null);

                    intent.putExtra("web_url",helpUrl);
                    context.startActivity(intent);

                }
                // Dismissal follows the launch in both branches, so the dialog closes whichever
                // page was opened.
                dismiss();
                break;
        }
    }
}
