/*
 * Shows a bottom sheet of reasons for not wanting some content, with texts from a NoReasonInfo,
 * and reports the chosen reason through its OnClickListener. Each reason row calls its matching
 * callback and then closes the dialog; the cancel row only closes it. What a reason does is left
 * to the caller.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.NoReasonInfo;

public class NoInterestDialog extends Dialog implements View.OnClickListener {
    private NoInterestDialog.OnClickListener listener;
    private LinearLayout mnoreasonLl;

    public interface OnClickListener {
        void OnBad();

        void OnRepeat();

        void OnTag();

        void OnAuthor();
    }

    private Context mParentContext;
    private NoReasonInfo noReasonInfo;
    private TextView mtagTv, mrepeatTv, mbadTv, mauthorTv;

    /**
     * The window is stretched to the display width, anchored at the bottom and given the portrait
     * animation style; reasonNo and listener must be non-null, as initViews and onClick use them
     * without checks.
     */
    public NoInterestDialog(Context context, NoReasonInfo reasonNo, NoInterestDialog.OnClickListener listener) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        setContentView(R.layout.dialog_no_interest_detail);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        noReasonInfo = reasonNo;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        mtagTv = findViewById(R.id.tag_noTvId);
        // A null tag text hides the tag row with INVISIBLE, so the rows below keep their
        // positions; a non-null text shows the row.
        if (noReasonInfo.getContent_nointerest_tag() == null) {
            mtagTv.setVisibility(View.INVISIBLE);
        } else {
            mtagTv.setVisibility(View.VISIBLE);
            mtagTv.setText(noReasonInfo.getContent_nointerest_tag());
        }
        mtagTv.setOnClickListener(this);
        mrepeatTv = findViewById(R.id.repeat_no_TvId);
        // For the repeat, bad and author rows a null text keeps the text the layout gives them,
        // and those rows stay visible.
        if (noReasonInfo.getModule_repeat() != null) {
            mrepeatTv.setText(noReasonInfo.getModule_repeat());
        }
        mrepeatTv.setOnClickListener(this);
        mbadTv = findViewById(R.id.bad_no_TvId);
        if (noReasonInfo.getContent_bad() != null) {
            mbadTv.setText(noReasonInfo.getContent_bad());
        }
        mbadTv.setOnClickListener(this);
        mauthorTv =  findViewById(R.id.author_no_TvId);
        if (noReasonInfo.getContent_author_shield() != null) {
            mauthorTv.setText(noReasonInfo.getContent_author_shield());
        }
        mauthorTv.setOnClickListener(this);
        mnoreasonLl =  findViewById(R.id.id_ll_cancel);
        mnoreasonLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each reason calls the listener before dismissing, so a listener that throws leaves the
        // dialog open.
        switch (v.getId()) {
            case R.id.tag_noTvId:
                listener.OnTag();
                dismiss();
                break;
            case R.id.repeat_no_TvId:
                listener.OnRepeat();
                dismiss();
                break;
            case R.id.bad_no_TvId:
                listener.OnBad();
                dismiss();
                break;
            case R.id.author_no_TvId:
                listener.OnAuthor();
                dismiss();
                break;
            case R.id.id_ll_cancel:
                dismiss();
                break;
        }
    }
}
