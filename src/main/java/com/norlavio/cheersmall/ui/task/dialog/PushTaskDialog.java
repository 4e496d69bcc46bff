/*
 * Asks the user to turn on notifications, offering an open button and a close image. The open
 * button calls Utils.toSettingNotification, dismisses the dialog, and then calls onClickTag. The
 * close image calls onClickCancel and then dismisses. The constructor's listener may be null, in
 * which case only the settings call and dismissal happen.
 */
package com.norlavio.cheersmall.ui.task.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.utils.Utils;

/**
 * 开启推送界面
 */
public class PushTaskDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    private onClickListener listener;

    public PushTaskDialog(Context context, onClickListener listener) {
        super(context, R.layout.push_task_dialog);
        this.context = context;
        //style动画
        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        // A null listener is allowed; both click branches check it before calling.
        this.listener = listener;

        push_close_img = (ImageView) findViewById(R.id.push_close_img);

        id_open_push_task_bu = (Button) findViewById(R.id.id_open_push_task_bu);

        push_close_img.setOnClickListener(this);
        id_open_push_task_bu.setOnClickListener(this);
    }

    public interface onClickListener {
        void onClickCancel();

        void onClickTag();
    }

    /**
     * 取消按钮
     */
    private ImageView push_close_img;

    /**
     * 开启任务按钮
     */
    private Button id_open_push_task_bu;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_open_push_task_bu:
                // The settings screen is requested before the dialog closes and before the
                // listener hears of the tap.
                Utils.toSettingNotification(context);
                dismiss();
                if (listener != null) {
                    listener.onClickTag();
                    dismiss();
                }
                break;
            case R.id.push_close_img:
                // The cancel callback runs while the dialog is still showing, and dismissal
                // follows.
                if (listener != null) {
                    listener.onClickCancel();
                }
                dismiss();
                break;
        }
    }
}
