/*
 * Popup that shows a short message next to a view and hides itself after a delay. setContentMsg
 * sets the text. Each show override first shows through the base class and then restarts a Handler
 * timer whose runnable calls dismiss. A tap outside also closes it, and the popup draws a fully
 * transparent background.
 */
package com.norlavio.cheersmall.ui.task.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BasePopupWindow;

/**
 * 任务风控
 *
 */
public class TaskRiskManagementPop extends BasePopupWindow {

    private Context context;

    private final TextView toastMessage;

    /**
     * new Handler() binds to the Looper of the constructing thread, so the popup must be built on
     * a thread that has one, normally the main thread.
     */
    private Handler handler;

    private Runnable autoDismiss;

    public TaskRiskManagementPop(Context context) {
        super(context);
        this.context = context;

        View view = View.inflate(context, R.layout.task_remind_toast_layout, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent drawable gives the popup a background without visible colour, so only
        // the inflated layout is seen.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击pop外部可关闭
        setOutsideTouchable(true);
        toastMessage = (TextView) view.findViewById(R.id.toastMessage);
        // The timer starts at each show. After 5000 ms from the latest show, dismiss() runs.
        handler = new Handler();
        autoDismiss = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
    }

    private void scheduleAutoDismiss() {
        // Removing the pending runnable first keeps a single timer. For example, showing at 0 ms
        // and again at 3000 ms closes the popup at 8000 ms, not 5000 ms.
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, 5000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setContentMsg(String contentMsg){
        toastMessage.setText(contentMsg);
    }

    /**设置pop展示的位置
     * @param parent 依附的View
     */
    @Override
    public void showAsDropDown(View parent) {
        super.showAsDropDown(parent);
        // The timer starts only after the base class has shown the popup, so a failed show never
        // schedules a dismissal. Every show overload below follows the same order.
        scheduleAutoDismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        scheduleAutoDismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
        scheduleAutoDismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        scheduleAutoDismiss();
    }
}
