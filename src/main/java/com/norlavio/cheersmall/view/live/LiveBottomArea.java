/*
 * A bottom bar for the live room with a coupon icon, a share button, a chat entry and two product
 * entries. Every click first passes a one-second gate shared by all buttons and is then routed by
 * view id. The coupon and share buttons broadcast KEY_WRITE_ADVANCE with 0 and 1. The chat entry
 * opens a LiveChatDialog for the room id given through setRoomId. The product entries open a
 * LiveProductDialog behind a second gate of their own. The bar also listens for
 * KEY_CHATBOTTOMAREA_KEYBORED_CLOSE to dismiss the open chat dialog. setLiveType switches the
 * visible buttons and the margin of the send area between preview (0) and live (1). The observer
 * group is read only in onFinishInflate, so it must be set before that call to take part in
 * registration.
 */
package com.norlavio.cheersmall.view.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.dialog.LiveProductDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class LiveBottomArea extends AutoLinearLayout implements View.OnClickListener, OnDataChangeObserver {

    private ObserverGroup observerGroup;
    private Context context;
    /**
     * Loaded with a linear interpolator in onFinishInflate; setOnDestory cancels it together with
     * iv_cover's animation.
     */
    private Animation circle_anim;
    private View id_view_message;
    private ImageView id_im_live_receive_counp, share_iv, iv_cover;
    private RelativeLayout id_rl_share, id_rl_product, id_rl_product_2;
    /**
     * Zero until setRoomId runs; a chat click while it is zero shows a loading toast instead of a
     * dialog.
     */
    private long roomId;
    /**
     * Holds the most recent chat dialog, so the back-key listener and onDataChanged can dismiss
     * it; each chat click replaces it with a new instance.
     */
    private LiveChatDialog chatDialog;
    private LiveInfoBean liveInfoBean;
    private LinearLayout id_ll_send_parent;
    private TextView id_tv_send;

    public final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Used only by the product entries, as a second gate inside the shared one.
     */
    private long lastClickTime = 0;
    /**
     * Shared by every button: tapping share and then chat half a second later drops the chat tap.
     */
    private long lastClickTime_Dialog = 0;

    public LiveBottomArea(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Both share callbacks are empty. The dialog closes on the back key or on a touch outside it.
     */
    private void showLiveProductDialog() {
        Dialog dialog = new LiveProductDialog(context,new LiveProductDialog.OnClickListener() {
            @Override
            public void OnWeChatClick() {

            }

            @Override
            public void OnFriendCicleClick() {

            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {

        long currentTime_dialog = System.currentTimeMillis();
        if (currentTime_dialog - lastClickTime_Dialog > MIN_CLICK_DELAY_TIME){
            lastClickTime_Dialog = currentTime_dialog;

            switch (v.getId()) {
                case R.id.id_im_live_receive_counp:
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_WRITE_ADVANCE, 0);// 填写邀请码弹窗
                    break;
                case R.id.id_rl_share:

                    liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
                    // The live-or-preview choice needs both dates to be non-empty. The window
                    // includes the start and excludes the end: with start 1000, end 5000 and now
                    // 5000, the preview branch is taken.
                    if (liveInfoBean != null && !TextUtils.isEmpty(liveInfoBean.getData().getStartDate()) && !TextUtils.isEmpty(liveInfoBean.getData().getEndDate())){
                        if (System.currentTimeMillis() >= Long.parseLong(liveInfoBean.getData().getStartDate()) && System.currentTimeMillis() < Long.parseLong(liveInfoBean.getData().getEndDate())){
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("live_share", "直播-分享按钮点击");
                        } else {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("advance_share", "预告-分享按钮点击");
                        }
                    }

                    // Value 1 separates the share button from the coupon icon, which sends 0 on
                    // the same key.
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_WRITE_ADVANCE, 1);// 填写邀请码弹窗
                    break;
                case R.id.id_view_message:
                    // The return also skips the break, so no dialog is built while the room id is
                    // unknown.
                    if (roomId == 0){
                        ToastUtils.showToast("正在加载数据");
                        return;
                    }

                    liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
                    if (liveInfoBean != null && !TextUtils.isEmpty(liveInfoBean.getData().getStartDate()) && !TextUtils.isEmpty(liveInfoBean.getData().getEndDate())){
                        if (System.currentTimeMillis() >= Long.parseLong(liveInfoBean.getData().getStartDate()) && System.currentTimeMillis() < Long.parseLong(liveInfoBean.getData().getEndDate())){
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("live_chat", "直播-聊天点击");
                        } else {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("advance_chat", "预告-聊天点击");
                        }
                    }

                    // A new dialog is created for each click and stored so that later events can
                    // dismiss it.
                    chatDialog = new LiveChatDialog(context, roomId);
                    chatDialog.show();
                    chatDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back dismisses the dialog if it is showing. Both branches return
                            // false, so default key handling still runs.
                            if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
                                if (chatDialog != null && chatDialog.isShowing()) {
                                    chatDialog.dismiss();
                                }
                                return false;
                            }
                            return false;
                        }
                    });
                    // The window is adjusted after show(): no padding, a light grey background,
                    // anchored to the bottom, full width and wrap-content height.
                    Window dialogWindow = chatDialog.getWindow();
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    dialogWindow.getDecorView().setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
                    dialogWindow.setAttributes(lp);
                    break;
                case R.id.id_rl_product:
                case R.id.id_rl_product_2:

                    liveInfoBean = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
                    if (liveInfoBean != null && !TextUtils.isEmpty(liveInfoBean.getData().getStartDate()) && !TextUtils.isEmpty(liveInfoBean.getData().getEndDate())){
                        if (System.currentTimeMillis() >= Long.parseLong(liveInfoBean.getData().getStartDate()) && System.currentTimeMillis() < Long.parseLong(liveInfoBean.getData().getEndDate())){
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("live_product", "直播-商品入口点击");
                        } else {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("advance_product", "预告-商品入口点击");
                        }
                    }


                    // A product click also needs more than a second since the last product click.
                    // Any exception from building or showing the dialog is caught and printed, so
                    // the click just does nothing visible.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        try {
                            showLiveProductDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDataChanged(IssueKey issueKey, Object result) {

        // Closes the chat dialog only if one has been created; an already dismissed dialog is
        // dismissed again without harm.
        if (issueKey.equals(IssueKey.KEY_CHATBOTTOMAREA_KEYBORED_CLOSE)) {
            if (null != chatDialog) {
                chatDialog.dismiss();
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registration happens before the child lookups, using whatever observerGroup holds at
        // this moment.
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_CHATBOTTOMAREA_KEYBORED_CLOSE, this, observerGroup);// 数据变更监听
        id_ll_send_parent = (LinearLayout) findViewById(R.id.id_ll_send_parent);
        id_im_live_receive_counp = (ImageView) findViewById(R.id.id_im_live_receive_counp);
        id_im_live_receive_counp.setOnClickListener(this);
        id_view_message = findViewById(R.id.id_view_message);// 消息框
        share_iv = (ImageView) findViewById(R.id.share_iv);// 分享
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        id_rl_share = (RelativeLayout) findViewById(R.id.id_rl_share);// 分享 布局
        id_rl_share.setOnClickListener(this);
        id_rl_product = (RelativeLayout) findViewById(R.id.id_rl_product);// 商品列表布局
        id_rl_product.setOnClickListener(this);
        id_rl_product_2 = (RelativeLayout) findViewById(R.id.id_rl_product_2);// 霸王商品列表布局
        id_rl_product_2.setOnClickListener(this);

        id_view_message.setOnClickListener(this);
        circle_anim = AnimationUtils.loadAnimation(context, R.anim.anim_round_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();  // 设置匀速旋转
        circle_anim.setInterpolator(interpolator);
    }

    // 0 : 预告中 , 1 : 直播中
    public void setLiveType(int type) {

        // Fresh RelativeLayout params replace the ones from the layout, so only the width, height
        // and right margin remain. Preview reserves 50dp on the right and live reserves 98dp. Any
        // type other than 0 or 1 changes nothing.
        if (type == 0) {
            id_rl_share.setVisibility(VISIBLE);// 分享按钮
            id_im_live_receive_counp.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DisplayUtils.dp2px(50), 0);
            id_ll_send_parent.setLayoutParams(lp);

        } else if (type == 1) {
            id_rl_share.setVisibility(View.GONE);// 分享按钮
            id_im_live_receive_counp.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DisplayUtils.dp2px(98), 0);
            id_ll_send_parent.setLayoutParams(lp);
        }
    }

    public void setRefreshProduct(String  INDRY_KEY){
    }

    public void setObserverGroup(ObserverGroup observerGroup) {
        this.observerGroup = observerGroup;
    }

    /**
     * Stops the cover's animation and cancels the shared rotation animation.
     */
    public void setOnDestory(){ // 执行停止
        iv_cover.clearAnimation();
        circle_anim.cancel();
    }

    public LiveBottomArea(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LiveBottomArea(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
