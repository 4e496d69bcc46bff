/*
 * Shows the same layout as NoReasonSmaliVideoDialog, but stretched over the whole window, with its
 * image hidden and a fixed tip text. Tapping the main layout calls OnContent and closes the
 * dialog.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

public class NoReasonSmaliVideoTwoDialog extends Dialog implements View.OnClickListener {
    private Activity videoDetailTwoActivity;
    private NoReasonSmaliVideoTwoDialog.OnClickListener listener;
    private RelativeLayout mSmallRL;
    private ImageView imageView;
    private TextView tipTv;

    public interface OnClickListener {
        void OnContent();
    }

    public NoReasonSmaliVideoTwoDialog(Activity context,NoReasonSmaliVideoTwoDialog.OnClickListener listener) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.no_reason_smallvide);
        videoDetailTwoActivity = context;
        this.listener = listener;
        // Runs after setContentView, so the MATCH_PARENT width and height apply to the dialog
        // window holding the layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
    }

    private void initViews() {
        mSmallRL = findViewById(R.id.smallvideo_RlId);
        mSmallRL.setOnClickListener(this);
        imageView =  findViewById(R.id.xing);
        // GONE drops the image from the layout so only the tip text stays on screen; the fixed
        // text replaces whatever the layout sets.
        imageView.setVisibility(View.GONE);
        tipTv =  findViewById(R.id.textfd);
        tipTv.setText("已为你减少类似推荐内容");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smallvideo_RlId:
                listener.OnContent();
                dismiss();
                break;
        }
    }
}
