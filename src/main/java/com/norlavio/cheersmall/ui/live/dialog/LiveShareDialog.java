/*
 * A bottom-anchored, full-width share dialog with two modes chosen by type. Type 0 shows an
 * invite-code entry area: the SecurityCodeView reports completion or deletion, which toggles the
 * confirm button, and confirm sends the code to the resurrect-card API. Any other type shows the
 * share row, whose taps are forwarded to the caller's OnClickListener. All clicks go through one
 * debounced onClick. dismiss() is overridden so type 0 waits 500 ms before closing and hides the
 * soft keyboard afterwards; outside touches also hide the keyboard.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.ResurrectCardBean;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.live.SecurityCodeView;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

/**
 * 分享的浮层
 */

public class LiveShareDialog extends Dialog implements View.OnClickListener,SecurityCodeView.InputCompleteListener{


    /**
     * Callbacks for the share targets, invoked from onClick after the debounce check; the dialog
     * does not dismiss itself after calling them, so closing is left to the implementer.
     */
    public interface OnClickListener {
        void OnFriendCicleClick();

        void OnWeChatClick();

        void OnWeiSina();

        void OnQQZone();

        void OnQQFriend();

        void OnCope();
    }
    /**
     * Minimum gap in milliseconds between two accepted clicks; a click inside the window is
     * dropped without updating lastClickTime.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1500;
    // ===========================================================
    // Fields
    // ===========================================================
    private Context mParentContext;
    private TextView shareHintText;
    private TextView shareGetHintText;
    private LinearLayout mPyqLl;
    private LinearLayout mWechatLl;
    private LinearLayout mWeiboLl;
    private LinearLayout mQzoneLl;
    private LinearLayout mQqLl;
    private OnClickListener listener;
    private View view;
    private String comefrom="";


    /**
     * 0 selects the code-input layout and the delayed dismiss; any other value selects the share
     * layout and immediate dismiss.
     */
    private int type;
    /**
     * Shown in id_tv_code; when non-empty, a successful code redemption also refreshes the cached
     * live info before closing.
     */
    private String liveInfoShareBean_code;
    private TextView id_tv_code;
    private RelativeLayout id_rl_write_description;
    private TextView id_tv_write;
    private LinearLayout id_ll_write;
    private View id_view_write;
    private LinearLayout id_ll_read;
    private RelativeLayout id_rl_share_tv;
    private LinearLayout id_ll_share;
    private SecurityCodeView edit_security_code;
    private Button id_bu_confirm;
    /**
     * Starts at 0, so the first click always passes the debounce test because currentTimeMillis is
     * far larger than 1500.
     */
    private long lastClickTime = 0;

    /**
     * Only the first comefrom vararg is kept; with none passed it stays "", so the focus-report
     * listener in initViews is not installed.
     */
    public LiveShareDialog(Context context, int type,String liveInfoShareBean_code,View view , LiveShareDialog.OnClickListener listener,String... comefrom) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        this.view = view;
        setContentView(R.layout.dialog_live_share);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnimTwo);
        WindowManager.LayoutParams params = window.getAttributes();
        // Taking the display width together with BOTTOM gravity makes the dialog span the screen
        // along its lower edge.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        this.listener = listener;
        this.type = type;
        this.liveInfoShareBean_code = liveInfoShareBean_code;
        if (comefrom!=null&&comefrom.length>0){
            this.comefrom=comefrom[0];
        }
        // Runs after setContentView so every findViewById lookup has the inflated layout to
        // search.
        initViews();
    }

    private void initViews() {
        mPyqLl = (LinearLayout) findViewById(R.id.pyq_ll);
        mPyqLl.setOnClickListener(this);
        mWechatLl = (LinearLayout) findViewById(R.id.wechat_ll);
        mWechatLl.setOnClickListener(this);
        mWeiboLl = (LinearLayout) findViewById(R.id.weibo_ll);
        mWeiboLl.setOnClickListener(this);
        mQzoneLl = (LinearLayout) findViewById(R.id.qzone_ll);
        mQzoneLl.setOnClickListener(this);
        mQqLl = (LinearLayout) findViewById(R.id.qq_ll);
        mQqLl.setOnClickListener(this);

        id_rl_write_description = (RelativeLayout) findViewById(R.id.id_rl_write_description);
        id_tv_code = (TextView) findViewById(R.id.id_tv_code);
        id_tv_write = (TextView) findViewById(R.id.id_tv_write);
        id_ll_write = (LinearLayout) findViewById(R.id.id_ll_write);
        id_view_write = (View) findViewById(R.id.id_view_write);
        id_ll_read = (LinearLayout) findViewById(R.id.id_ll_read);
        id_rl_share_tv = (RelativeLayout) findViewById(R.id.id_rl_share_tv);
        id_ll_share = (LinearLayout) findViewById(R.id.id_ll_share);



        edit_security_code = (SecurityCodeView) findViewById(R.id.edit_security_code);

        edit_security_code.setInputCompleteListener(LiveShareDialog.this);

        id_bu_confirm = (Button) findViewById(R.id.id_bu_confirm);
        id_bu_confirm.setOnClickListener(this);
        // The confirm button starts disabled with the inactive background; only inputComplete
        // enables it, and deleteContent puts it back to this state.
        id_bu_confirm.setEnabled(false);
        id_bu_confirm.setClickable(false);
        id_bu_confirm.setBackground(mParentContext .getResources().getDrawable(R.drawable.confirm_yaoqingma_live_bg_shape));

        // The two branches are exact opposites: type 0 shows the write/description views and hides
        // read and share, every other type does the reverse.
        if (type == 0){
            id_tv_write.setVisibility(View.VISIBLE);
            id_ll_write.setVisibility(View.VISIBLE);
            id_ll_read.setVisibility(View.GONE);
            id_view_write.setVisibility(View.VISIBLE);
            id_rl_write_description.setVisibility(View.VISIBLE);

            id_rl_share_tv.setVisibility(View.GONE);
            id_ll_share.setVisibility(View.GONE);
        }else {
            id_tv_write.setVisibility(View.GONE);
            id_ll_write.setVisibility(View.GONE);
            id_view_write.setVisibility(View.GONE);
            id_rl_write_description.setVisibility(View.GONE);
            id_ll_read.setVisibility(View.VISIBLE);
            id_rl_share_tv.setVisibility(View.VISIBLE);
            id_ll_share.setVisibility(View.VISIBLE);
        }

        // An empty or null code shows a loading placeholder; otherwise the code is shown with one
        // leading space, e.g. "AB12" becomes " AB12".
        String s = TextUtils.isEmpty(liveInfoShareBean_code)?"数据加载中...":" "+liveInfoShareBean_code;
        id_tv_code.setText(s);

        shareHintText = (TextView) findViewById(R.id.share_hint_text);
        shareGetHintText = (TextView) findViewById(R.id.share_get_hint_text);

        // Only when opened with comefrom "home_tab_live" does focusing the code input send an
        // analytics report, once per focus gain.
        if(TextUtils.equals(comefrom,"home_tab_live")){
            edit_security_code.getEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        Utils.reqesutReportAgent(mParentContext,"home_live_revicalcard_input_Alertclick","");
                    }
                }
            });
        }
    }

    /**
     * Touch coordinates are relative to this dialog's window, so negative values or values past
     * the decor size lie outside it; the system window slop adds tolerance, e.g. with slop 16 and
     * a 1080-wide decor, x = -10 or 1090 still counts as inside while x = -20 or 1100 is outside.
     */
    private boolean isOutOfBounds(Context context,MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    //清除数据
    @Override
    public void deleteContent(boolean isComplete) {
        // Any deletion disables confirm regardless of isComplete, so a partial code can never be
        // submitted.
        id_bu_confirm.setEnabled(false);
        id_bu_confirm.setClickable(false);
        id_bu_confirm.setBackground(mParentContext .getResources().getDrawable(R.drawable.confirm_yaoqingma_live_bg_shape));
    }
    //处理关闭软键盘
    @Override
     public void dismiss() {
        // In input mode the close is posted 500 ms later on a Handler bound to the calling
        // thread's Looper; super.dismiss runs first and the keyboard is then hidden from the
        // focused view, the code view and the confirm button.
        if (type == 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LiveShareDialog.super.dismiss();
                    InputMethodUtils.hideSoftInput(getCurrentFocus());
                    InputMethodUtils.hideSoftInput(edit_security_code);
                    InputMethodUtils.hideSoftInput(id_bu_confirm);
                }
            }, 500);
        }else {
            LiveShareDialog.super.dismiss();
            InputMethodUtils.hideSoftInput(getCurrentFocus());
            InputMethodUtils.hideSoftInput(edit_security_code);
            InputMethodUtils.hideSoftInput(id_bu_confirm);
        }

    }

    //先处理关闭软键盘
    public void hideKeyboard(Context con, EditText et) {
        // The EditText argument only feeds the log line; hiding always targets the current focus,
        // the code view and the confirm button, and only while the input method reports itself
        // active.
        InputMethodManager imm = (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.d("hideKeyboard---","hideKeyboard  imm.isActive() = "+imm.isActive()+"    et.getWindowToken() = "+et.getWindowToken());
        if(imm.isActive()){
            InputMethodUtils.hideSoftInput(getCurrentFocus());
            InputMethodUtils.hideSoftInput(edit_security_code);
            InputMethodUtils.hideSoftInput(id_bu_confirm);
        }
    }

    //输入完成
    @Override
    public void inputComplete() {
        // Called by SecurityCodeView once every box is filled; enabling and swapping to the
        // clickable background is what lets the confirm case in onClick run.
        id_bu_confirm.setEnabled(true);
        id_bu_confirm.setClickable(true);
        id_bu_confirm.setBackground(mParentContext .getResources().getDrawable(R.drawable.confirm_yaoqingma_live_click_bg_shape));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        long nowTime = System.currentTimeMillis();

        // Example: an accepted click at T sets lastClickTime to T; a second tap at T+800 fails 800
        // > 1500 and is ignored, while one at T+1600 is handled.
        if (nowTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = nowTime;

            switch (id){
                case R.id.id_bu_confirm:

                        try {
                            Utils.reqesutReportAgent(mParentContext,"home_live_revicalcard_input_Alertclick_determine_button","");
                            // Submits the text currently in the code view. A null response body
                            // does nothing; an empty result text shows an invalid-code toast and
                            // closes; otherwise the server text is toasted and the dialog closes
                            // either at once or after the live-info refresh below. The failure
                            // callbacks are empty, so on a failed request the dialog stays open.
                            ParamsApi
                                    .getResurrectCard(edit_security_code.getEditContent())
                                    .execute(new ResponseCallback<ResurrectCardBean>() {
                                        @Override
                                        public void onRequestSuccess(ResurrectCardBean data, String desc) {
                                            if (data != null){
                                                    if (TextUtils.isEmpty(data.getData().getText())) {
                                                        ToastUtils.showToast(view, "您输入的邀请码无效");
                                                        dismiss();

                                                    }else {
                                                        ToastUtils.showToast(view, data.getData().getText());
                                                        if (!TextUtils.isEmpty(liveInfoShareBean_code)){
                                                            // 刷新直播信息缓存并通知复活码已更新
                                                            ParamsApi.getLiveInfo(AppFlagStore.getInstance().getString(Constant.LIVE_ID))
                                                                    .execute(new ResponseCallback<LiveInfoBean>() {
                                                                        @Override
                                                                        public void onRequestSuccess(LiveInfoBean liveInfoBean, String desc) {
                                                                            CacheHelper.getInstance().put(Constant.LIVE_INFO_CACHE, liveInfoBean);

                                                                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_REFRESH_FUHUOMA);
                                                                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_LIVE_REFRESH_FUHUOMA);

                                                                            dismiss();
                                                                        }

                                                                        @Override
                                                                        public void onRequestFailure(String code, String msg) {

                                                                        }
                                                                    });
                                                        }else {
                                                            dismiss();
                                                        }
                                                    }

                                            }


                                        }

                                        @Override
                                        public void onRequestFailure(String code, String msg) {
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    break;
                case R.id.pyq_ll :
                    listener.OnFriendCicleClick();
                    break;
                case R.id.wechat_ll :
                    listener.OnWeChatClick();
                    break;
                case R.id.weibo_ll:
                    listener.OnWeiSina();
                    break;
                case R.id.qzone_ll:
                    listener.OnQQZone();
                    break;
                case R.id.qq_ll:
                    listener.OnQQFriend();
                    break;

            }
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down press outside the window hides the keyboard here; super.onTouchEvent still
        // runs afterwards, so the base Dialog's own outside-touch handling is kept.
        if (isShowing()) {
            if (shouldCloseOnTouch(getContext(), event)) {
                hideKeyboard(mParentContext,edit_security_code.getEdit());
            }
        }

        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // peekDecorView returns null rather than creating the decor, so this never forces window
        // creation just to test a touch.
        return event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context,event) && getWindow().peekDecorView() != null;
    }

    public void setShareHintText(String shareHintText) {
        // Empty text is ignored, keeping the layout's default, and a null view covers a layout
        // without that id.
        if (!TextUtils.isEmpty(shareHintText) && this.shareHintText != null)
            this.shareHintText.setText(shareHintText);
    }

    public void setShareGetHintText(String shareGetHintText) {
        if (!TextUtils.isEmpty(shareGetHintText) && this.shareGetHintText != null)
            this.shareGetHintText.setText(shareGetHintText);
    }



}
