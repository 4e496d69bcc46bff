/*
 * Shows a full-width popup whose one tappable layout copies the text given at construction to the
 * system clipboard. It then confirms with a toast and closes itself.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.ToastUtils;

public class CommentCopePop extends PopupWindow implements View.OnClickListener {

    private final View view;
    private LinearLayout id_comment_cope_parent_ll;

    public interface OnClickListener {
        void OnContent();
    }

    private Context context;
    private OnClickListener listener;
    private String content;

    /**
     * Keeps the context for the clipboard service and the toast string. Sizes the popup to full
     * width and content height; the caller still has to show it.
     */
    public CommentCopePop(Context context, String content) {
        view = View.inflate(context, R.layout.comment_cope_pop, null);
        setContentView(view);
        this.context = context;
        this.content = content;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        id_comment_cope_parent_ll = (LinearLayout) view.findViewById(R.id.id_comment_cope_parent_ll);
        id_comment_cope_parent_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_comment_cope_parent_ll:
                // Above API level 11 the ClipData clipboard is used with an empty label; at 11 or
                // below the older text-only clipboard class is used, fetched under the same
                // service name.
                if (Build.VERSION.SDK_INT > 11) {
                    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("", content));
                } else {
                    android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(content);
                }
                ToastUtils.showToast(context.getResources().getString(R.string.cope_sucess));
                this.dismiss();
                break;
        }
    }
}
