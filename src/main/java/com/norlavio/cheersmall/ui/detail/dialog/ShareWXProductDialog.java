/*
 * Shows a full-width share sheet at the bottom of the screen with two share rows and a cancel row.
 * The constructor applies the theme, layout and window attributes, and then initViews wires the
 * rows to onClick. For a share row, onClick passes an event key to Utils.reqesutReportAgent and
 * then calls the OnClickListener given by setListener.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.Utils;

public class ShareWXProductDialog extends Dialog implements View.OnClickListener {
    private Context mParentContext;

    private LinearLayout mWechatLl;
    private LinearLayout wechat_friend_ll;
    private LinearLayout cancel_ll;

    private OnClickListener listener;

    public ShareWXProductDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;

        setContentView(R.layout.dialog_share_product_wx);

        Window window = getWindow();
        //设置Dialog动画
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        //设置dialog宽度
        WindowManager.LayoutParams params = window.getAttributes();
        // Width equals the default display's width in pixels, so the sheet spans the screen; a
        // 1080-pixel-wide display gives params.width = 1080.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        //设置Dialog show的位置
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Runs after setContentView because findViewById only finds the rows once the layout is
        // inflated.
        initViews();
    }

    private void initViews() {
        mWechatLl = (LinearLayout) findViewById(R.id.wechat_ll);
        mWechatLl.setOnClickListener(this);
        wechat_friend_ll = (LinearLayout) findViewById(R.id.wechat_friend_ll);
        wechat_friend_ll.setOnClickListener(this);
        cancel_ll = (LinearLayout) findViewById(R.id.cancel_ll);
        cancel_ll.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Each share row reports its event first and then calls the listener; the sheet stays
        // open. Only cancel_ll dismisses the dialog here.
        switch (v.getId() ) {
            case R.id.wechat_ll:
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_wechat_click_cont","");
                listener.OnWeChatClick() ;
                break;
            case R.id.wechat_friend_ll:
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_wechatfriend_click_cont","");
                listener.OnWeChatFriendClick() ;
                break;
            case R.id.cancel_ll:
                dismiss();
                break;
        }
    }

    /**
     * Must be called before a share row is tapped, because onClick calls listener without a null
     * check.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void OnWeChatClick();
        void OnWeChatFriendClick();
    }

}
