/*
 * Shows a full-width dialog at the bottom of the screen with two gender choices and a cancel
 * entry, and reports the choice through its own callback interface. The constructor inflates the
 * layout, sizes and places the window, stores the listener and then wires all three text views to
 * one shared click handler. A gender entry calls the matching callback before it dismisses the
 * dialog, while cancel only dismisses.
 */
package com.norlavio.cheersmall.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/**
 * @ClassName ChangeSexDialog
 * @Description 修改性别
 */

public class ChangeSexDialog extends Dialog implements View.OnClickListener {

    private TextView mCancelBtn;
    private ChangeSexDialog.OnClickListener listener;
    private Context mParentContext;

    /**
     * The listener must not be null if a gender entry can be tapped, because onClick calls it
     * without a check.
     */
    public ChangeSexDialog(Context context,ChangeSexDialog.OnClickListener l) {
        super(context, R.style.AppDialogTheme);
        this.mParentContext = context;
        setContentView(R.layout.popup_sex_select);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from the default display so the window spans the whole screen, and
        // setAttributes below is what applies the edited parameters to the window.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        this.listener = l;
        // initViews has to run after setContentView, because findViewById only finds views once
        // the layout has been inflated.
        initViews();
    }

    private void initViews() {
        TextView manTv = (TextView) findViewById(R.id.sex_man_tv);
        manTv.setOnClickListener(this);
        TextView WomanTv = (TextView) findViewById(R.id.sex_woman_tv);
        WomanTv.setOnClickListener(this);
        mCancelBtn = (TextView) findViewById(R.id.cancel_tv);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each gender case calls the listener first and dismisses second, so the callback runs
        // while the dialog is still showing; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.cancel_tv:
                this.dismiss();
                break;
            case R.id.sex_man_tv:
                listener.OnManClick();
                this.dismiss();
                break;
            case R.id.sex_woman_tv:
                listener.OnWomanClick();
                this.dismiss();
                break;
        }
    }

    /**
     * Callback for the two gender entries only; cancelling never reaches it.
     */
    public interface OnClickListener{
        void OnManClick();
        void OnWomanClick();
    }
}
