/*
 * Shows the no_reason_smallvide layout as a themed dialog; a tap on its main layout reports
 * through OnContent and closes the dialog.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

public class NoReasonSmaliVideoDialog extends Dialog implements View.OnClickListener {
    private Activity videoDetailTwoActivity;
    private NoReasonSmaliVideoDialog.OnClickListener listener;
    public String id;
    private RelativeLayout mSmallRL;
    private ImageView imageView;
    private TextView tipTv;

    public interface OnClickListener {
        void OnContent();
    }

    /**
     * Uses the layout as inflated, unlike NoReasonSmaliVideoTwoDialog, which changes its image and
     * text; the listener must be non-null since onClick calls it without a check.
     */
    public NoReasonSmaliVideoDialog(Activity context,NoReasonSmaliVideoDialog.OnClickListener listener) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.no_reason_smallvide);
        videoDetailTwoActivity = context;
        this.listener = listener;
        id = id;
        initViews();
    }

    private void initViews() {
        mSmallRL = findViewById(R.id.smallvideo_RlId);
        mSmallRL.setOnClickListener(this);
        imageView =  findViewById(R.id.xing);
        tipTv =  findViewById(R.id.textfd);
    }

    @Override
    public void onClick(View v) {
        // Only the main layout is wired to clicks; the listener runs first, then the dialog
        // dismisses.
        switch (v.getId()) {
            case R.id.smallvideo_RlId:
                listener.OnContent();
                dismiss();
                break;
        }
    }
}
