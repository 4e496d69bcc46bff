/*
 * A two-button confirm dialog. The constructor inflates the layout and finds the content text, the
 * cancel button and the ensure button. The setters record texts and listeners, and show() copies
 * them onto the views just before the dialog appears. Labels, content and listeners therefore take
 * effect only at the next show(), while text colour and content size change the views at once. A
 * button with no listener falls back to a shared listener that dismisses the dialog.
 */
package com.norlavio.cheersmall.ui.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;

public class CommentDialog extends Dialog {
    private String cancel;
    private String content;
    private final Context mContext;
    private View.OnClickListener onCancelClickListener;
    /**
     * Shared fallback for both buttons: its onSingleClick only dismisses this dialog, through the
     * OnSingleClickListener wrapper.
     */
    private View.OnClickListener onClickListenerDismiss = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            CommentDialog.this.dismiss();
        }
    };
    private View.OnClickListener onEnsureClickListener;
    Button dialogCancel;
    TextView dialogContent;
    Button dialogEnsure;
    private String ensure;

    /**
     * Views are looked up right after setContentView, so the colour and size setters work any time
     * after construction; both buttons start with fixed default labels until setEnsure or
     * setCancel replaces them.
     */
    public CommentDialog(@NonNull Context context) {
        super(context, R.style.dialog_ios_style);
        this.mContext = context;
        this.ensure = "确定";
        this.cancel = "取消";
        setContentView(R.layout.dialog_comment);
        this.dialogContent = (TextView) findViewById(R.id.dialog_content);
        this.dialogCancel = (Button) findViewById(R.id.dialog_cancel);
        this.dialogEnsure = (Button) findViewById(R.id.dialog_ensure);
    }

    // Without a listener the button just dismisses the dialog
    private void setButtonOnClickListener(TextView textView, View.OnClickListener onClickListener) {
        if (textView != null) {
            if (onClickListener == null) {
                onClickListener = this.onClickListenerDismiss;
            }
            // A custom listener replaces the dismiss fallback rather than adding to it, so the
            // dialog stays open unless that listener dismisses it.
            textView.setOnClickListener(onClickListener);
        }
    }

    private void setTextViewTxt(TextView textView, String text) {
        if (textView != null) {
            // Null and empty both become "", so setContent(null) before show() blanks the content
            // view instead of keeping the old text.
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            textView.setText(text);
        }
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCancelTextColor(String color) {
        // Null or empty colour is skipped; Color.parseColor throws IllegalArgumentException on an
        // unrecognised string such as "blue1", which is caught and logged, leaving the previous
        // colour in place.
        try {
            if (!TextUtils.isEmpty(color)) {
                this.dialogCancel.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTextSize(int size) {
        try {
            if (this.dialogContent != null && size > 0) {
                // The size is in dp; zero or negative sizes are ignored.
                this.dialogContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnsure(String ensure) {
        this.ensure = ensure;
    }

    public void setEnsureTextColor(String color) {
        // Same handling as the cancel colour: empty input is ignored and a parse failure only
        // prints a stack trace.
        try {
            if (!TextUtils.isEmpty(color)) {
                this.dialogEnsure.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCancelClickListener(View.OnClickListener onClickListener) {
        this.onCancelClickListener = onClickListener;
    }

    public void setOnEnsureClickListener(View.OnClickListener onClickListener) {
        this.onEnsureClickListener = onClickListener;
    }

    @Override
    public void show() {
        // Texts and listeners are applied before super.show(), so any setContent, setCancel,
        // setEnsure or listener change made after this call appears only at the next show().
        setTextViewTxt(this.dialogContent, this.content);
        setTextViewTxt(this.dialogCancel, this.cancel);
        setTextViewTxt(this.dialogEnsure, this.ensure);
        setButtonOnClickListener(this.dialogCancel, this.onCancelClickListener);
        setButtonOnClickListener(this.dialogEnsure, this.onEnsureClickListener);
        super.show();
    }
}
