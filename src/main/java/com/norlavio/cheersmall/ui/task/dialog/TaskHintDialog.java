/*
 * Plain Dialog that tells the user a task earned points, with an optional button that opens a URL.
 * Every constructor sets the layout and binds the views, so the setters work right after
 * construction. setTaskNameText and setToTaskUrl configure the dialog, and showTaskHintDialog
 * fills in the point text and shows it once. Both the close image and the URL button clear
 * NewcomerGiftsPopManager.newcomerGiftsToTaskUrl, so that pending URL no longer stays in the
 * manager once the user closes the dialog either way.
 */
package com.norlavio.cheersmall.ui.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.ad.utils.JumpPageUtils;
import com.norlavio.cheersmall.ui.newcomergifts.pop.NewcomerGiftsPopManager;
import com.norlavio.cheersmall.utils.Utils;

/**
 * @Description: 任务提示对话框
 */
public class TaskHintDialog extends Dialog {
    private Context context;
    private ImageView closeImg;
    private Button toUrlImg;
    private TextView pointValueTv;
    private TextView taskNameTv;

    public TaskHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // init runs before initView, so the cancel settings are in place before the layout and
        // listeners are set up.
        init();
        initView();
    }

    public TaskHintDialog(@NonNull Context context) {
        super(context,R.style.TaskHintDialogTheme);
        this.context = context;
        init();
        initView();
    }

    protected TaskHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);

    }

    private void initView() {
        setContentView(R.layout.task_hint_dialog_layout);

        closeImg = (ImageView) findViewById(R.id.task_hint_close_img);
        toUrlImg = (Button) findViewById(R.id.task_hint_to_url_img);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the manager's URL on close means a later newcomer-gift flow does not
                // find this task URL still waiting.
                if (NewcomerGiftsPopManager.INSTANCE.newcomerGiftsToTaskUrl != null) {
                    NewcomerGiftsPopManager.INSTANCE.newcomerGiftsToTaskUrl = null;
                }
                TaskHintDialog.this.dismiss();
            }
        });
        pointValueTv = (TextView) findViewById(R.id.task_hint_value_tv);
        taskNameTv = (TextView) findViewById(R.id.task_name_tv);
    }

    public void setTaskNameText(String messageText) {
        // A null or empty name keeps whatever text the layout already shows.
        if(!TextUtils.isEmpty(messageText) && taskNameTv != null) {
            taskNameTv.setText(messageText);
        }
    }

    public void setToTaskUrl(final String url) {
        // A null or empty url changes no visibility and sets no listener, so both views keep the
        // state the layout gives them.
        if(url != null && url.length() != 0) {
            closeImg.setVisibility(View.VISIBLE);
            toUrlImg.setVisibility(View.VISIBLE);

            toUrlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The statistics event is sent before the jump, and the manager's URL is
                    // cleared before the dialog closes.
                    Utils.mobclickAgent(context, "new_comer_gifts_to_task", "新手礼任务购买", "42");
                    JumpPageUtils.INSTANCE.jumpToPage(context,JumpPageUtils.INSTANCE.TYPE_URL,url);
                    NewcomerGiftsPopManager.INSTANCE.newcomerGiftsToTaskUrl = null;
                    TaskHintDialog.this.dismiss();
                }
            });
        }
    }

    public void showTaskHintDialog(String pointValue) {
        // An empty point value keeps the existing text. The isShowing check means a repeated call
        // only updates the text and does not show the dialog again.
        if(pointValueTv != null && !TextUtils.isEmpty(pointValue)) {
            pointValueTv.setText(pointValue);
        }
        if(!this.isShowing()) {
            this.show();
        }
    }
}
