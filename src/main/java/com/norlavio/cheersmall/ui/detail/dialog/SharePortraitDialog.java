/*
 * Shows a full-width bottom sheet of share targets: timeline, WeChat, Weibo, QQ zone, QQ, copy
 * link and cancel. Optional string arguments give a video id list and up to four more values that
 * each share tap sends with its analytics event through Utils.reqesutReportAgent. Each share
 * button reports its event and then calls the matching method on the OnClickListener given to the
 * constructor; copy only calls the listener and cancel closes the dialog.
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

public class SharePortraitDialog extends Dialog implements View.OnClickListener {
  private LinearLayout mPyqLl;//朋友圈
  private LinearLayout mWechatLl;//微信
  private LinearLayout mWeiboLl;//微博
  private LinearLayout mQzoneLl;//qq空间
  private LinearLayout mQqLl;//QQ
  private LinearLayout mCancelBtn;//取消按钮
  private LinearLayout cope_ll;//复制链接
  private Context mParentContext;
  private OnClickListener listener;
  /**
   * All report values start as empty strings, so every report call gets non-null strings even when
   * no extra parameters are passed.
   */
  String video_ids="";
  private String transinfo ="";
  private String scsenid ="";

  /**
   * 视频类型
   */
  private String detailType ="";
  /**
   * 阿里云视频类型
   */
  private String aliyunvideotype ="";


  public SharePortraitDialog(final Context context, OnClickListener listener, final String ... param) {
    super(context, R.style.AppDialogTheme);
    mParentContext = context;
    setContentView(R.layout.dialog_share_portrait);
    // The window is stretched to the display width and anchored to the bottom with its own enter
    // and exit animation.
    Window dialogWindow = this.getWindow();
    dialogWindow.setWindowAnimations(R.style.dialogPortraitWindowAnim);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    Display d = dialogWindow.getWindowManager().getDefaultDisplay();
    lp.width = d.getWidth(); // 宽度为屏幕宽度
    lp.gravity = Gravity.BOTTOM;
    dialogWindow.setAttributes(lp);
    this.listener = listener;

    // Values fill by position: ("12", "t", "s") sets video_ids "12", transinfo "t", scsenid "s"
    // and leaves the other two empty; with more than five arguments only video_ids is taken.
    if (param!=null&&param.length>0){
      this.video_ids = param[0];
      if (param.length==2){
        transinfo = param[1];
      }else if (param.length==3){
        transinfo = param[1];
        scsenid = param[2];
      }else if (param.length==4){
        transinfo = param[1];
        scsenid = param[2];
        detailType = param[3];
      }else if (param.length==5){
        transinfo = param[1];
        scsenid = param[2];
        detailType = param[3];
        aliyunvideotype = param[4];
      }

    }

    // Drops a trailing comma. "12,34," becomes "12,34", and "12,34"
    // stays as it is.
    if (video_ids.endsWith(",")){
      video_ids = video_ids.substring(0,video_ids.length()-1);
    }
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
    mCancelBtn = (LinearLayout) findViewById(R.id.id_ll_cancel);
    mCancelBtn.setOnClickListener(this);
    cope_ll = (LinearLayout) findViewById(R.id.cope_ll);
    cope_ll.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The listener is called without a null check, so the constructor must be given a non-null
    // one.
    switch (v.getId()) {
      case R.id.pyq_ll:
        // Each share case sends its report before the listener runs, using the same five values
        // with a different event name.
        Utils.reqesutReportAgent(mParentContext,"all_videowindow_more_share_wechatfriend_click_cont",video_ids,transinfo,scsenid,detailType,aliyunvideotype);
        listener.OnFriendCicleClick();
        break;
      case R.id.wechat_ll:
        Utils.reqesutReportAgent(mParentContext,"all_videowindow_more_share_wechat_click_cont",video_ids,transinfo,scsenid,detailType,aliyunvideotype);
        listener.OnWeChatClick();
        break;
      case R.id.weibo_ll:
        Utils.reqesutReportAgent(mParentContext,"all_videowindow_more_share_weibo_click_cont",video_ids,transinfo,scsenid,detailType,aliyunvideotype);
        listener.OnWeiSina();
        break;
      case R.id.qzone_ll:
        Utils.reqesutReportAgent(mParentContext,"all_videowindow_more_share_Qqzone_click_cont",video_ids,transinfo,scsenid,detailType,aliyunvideotype);
        listener.OnQQZone();
        break;
      case R.id.qq_ll:
        Utils.reqesutReportAgent(mParentContext,"all_videowindow_more_share_QQ_click_cont",video_ids,transinfo,scsenid,detailType,aliyunvideotype);
        listener.OnQQFriend();
        break;
      case R.id.cope_ll:
        // Copy link sends no report event.
        listener.OnCope();
        break;
      case R.id.id_ll_cancel:
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        this.cancel();
        break;
      default:
        break;
    }

  }

  public interface OnClickListener {
   void  OnFriendCicleClick();
   void OnWeChatClick();
    void  OnWeiSina();
    void OnQQZone();
    void OnQQFriend();
   void OnCope();
  }
}
