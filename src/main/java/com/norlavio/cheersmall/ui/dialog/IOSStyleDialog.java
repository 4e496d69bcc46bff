/*
 * Dialog with a content text and two buttons. The constructor inflates a fixed style and layout
 * and caches the three text views, which the setters then write to.
 */
package com.norlavio.cheersmall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/**
 * iOS 风格的提示框：一段内容，取消和确认两个按钮，点击交给调用方设置的监听
 */
public class IOSStyleDialog extends Dialog {

    private TextView mContentTv;
    private TextView mCancelTv;
    private TextView mEnsureTv;

    public IOSStyleDialog(Context context) {
        super(context, R.style.dialog_ios_style);
        setContentView(R.layout.dialog_ios_style);
        // The views are looked up once here, so every setter relies on these ids being present in
        // the layout.
        mContentTv = (TextView) findViewById(R.id.ios_dialog_content_tv);
        mCancelTv = (TextView) findViewById(R.id.ios_dialog_cancel_tv);
        mEnsureTv = (TextView) findViewById(R.id.ios_dialog_ensure_tv);
    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    public void setCancel(String cancel) {
        mCancelTv.setText(cancel);
    }

    public void setEnsure(String ensure) {
        mEnsureTv.setText(ensure);
    }

    /**
     * Nothing in this class dismisses the dialog on a click, so a listener has to call dismiss
     * itself when the dialog should close. A later call replaces the earlier listener.
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        mCancelTv.setOnClickListener(listener);
    }

    public void setOnEnsureClickListener(View.OnClickListener listener) {
        mEnsureTv.setOnClickListener(listener);
    }
}
