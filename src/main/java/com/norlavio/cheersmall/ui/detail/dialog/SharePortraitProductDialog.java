/*
 * Shows a full-width bottom sheet for sharing a product, with WeChat, copy link, poster and cancel
 * buttons. The listener is given after construction through setOnClickListener, and each button
 * except cancel calls one of its three methods; only the WeChat button also sends an analytics
 * event.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.Utils;

public class SharePortraitProductDialog extends Dialog implements View.OnClickListener {

    private LinearLayout mWechatLl;
    private LinearLayout cancel_ll;
    private LinearLayout poster_ll;
    private LinearLayout cope_ll;
    /**
     * Set only through setOnClickListener and used without a null check, so it must be set before
     * the dialog is shown and tapped.
     */
    private SharePortraitProductDialog.OnClickListener listener;
    private Context mParentContext;

    public SharePortraitProductDialog(final Context c) {
        super(c, R.style.AppDialogTheme);
        mParentContext = c;
        setContentView(R.layout.dialog_share_product_portrait);
        // The window is stretched to the display width and anchored to the bottom, as in
        // SharePortraitDialog.
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth(); // 宽度为屏幕宽度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        initViews();
    }

    private void initViews() {
        mWechatLl = (LinearLayout) findViewById(R.id.wechat_ll);
        mWechatLl.setOnClickListener(this);
        poster_ll = (LinearLayout) findViewById(R.id.poster_ll);
        poster_ll.setOnClickListener(this);
        cope_ll = (LinearLayout) findViewById(R.id.cope_ll);
        cope_ll.setOnClickListener(this);
        cancel_ll = (LinearLayout) findViewById(R.id.cancel_ll);
        cancel_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_ll:
                // Reports the same event name as the WeChat button in SharePortraitDialog, with an
                // empty extra value.
                Utils.reqesutReportAgent(mParentContext,"all_videowindow_more_share_wechat_click_cont","");
                listener.OnWeChatClick();
                break;
            case R.id.cope_ll:
                listener.OnCope();
                break;
            case R.id.poster_ll:
                //生成海报
                listener.OnPoster();

                break;
            case R.id.cancel_ll:
               // Cancel here uses dismiss(), so a cancel listener set on this dialog does not run.
               this.dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void OnWeChatClick();

        void OnCope();

        void OnPoster();
    }


    public void setOnClickListener(SharePortraitProductDialog.OnClickListener listener) {
        this.listener = listener;
    }


}
