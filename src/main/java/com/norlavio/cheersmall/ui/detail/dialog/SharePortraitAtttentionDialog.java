/*
 * Builds a full-width sheet, anchored to the bottom of the screen, for one video. It offers share
 * targets, copy-link, follow-author, favorite and close actions. The constructor stores the video
 * and publisher ids and calls initViews. initViews wires the clicks and, for a logged-in user,
 * fetches the video's follow and favorite status; the follow and favorite rows stay disabled until
 * that status arrives. onClick reports each action through Utils.reqesutReportAgent and hands
 * share and copy-link work to the caller's OnClickListener. It runs the follow and favorite
 * toggles itself through ParamsApi, and the shared videoStatusResult flags decide which request
 * each click sends.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoStatusResult;
import com.norlavio.cheersmall.ui.home.entity.HomeShareReslut;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;

/**
 * @描述: 视频详情分享的dialog 关注功能
 * @包名: com.norlavio.cheersmall.ui.detail.dialog
 */
public class SharePortraitAtttentionDialog extends Dialog implements View.OnClickListener {

    /**
     * Share-target rows and the cancel row; initViews registers this dialog as their click
     * listener, and onClick dispatches on the clicked view's id.
     */
    private LinearLayout mPyqLl;
    private LinearLayout mWechatLl;
    private LinearLayout mWeiboLl;
    private LinearLayout mQzoneLl;
    private LinearLayout mQqLl;
    private LinearLayout mCancelBtn;
    /**
     * Row bound to R.id.no_reason_LlId; in onClick its only effect is to dismiss the dialog, with
     * no report and no listener call.
     */
    private LinearLayout delereason_ll;
    private LinearLayout cope_ll;

    /**
     * Context given to the constructor. It is used for login checks, reports and task completion,
     * and it is cast to Activity when a guest is sent to login, so callers must pass an Activity.
     */
    private Context mParentContext;
    private LinearLayout follow_ll;
    private LinearLayout collection_ll;
    /**
     * Caller's callback for the share targets and copy-link; follow and favorite are handled
     * inside this class and never reach it.
     */
    private OnClickListener listener;
    private String videoId;
    private String publishid;//发布者ID
    /**
     * Status from ParamsApi.userVideoStatus; it stays null until that request returns data. Its
     * attention and favorite flags (0 = no, 1 = yes) choose which request the follow and favorite
     * rows send. Each successful toggle updates them in place.
     */
    VideoStatusResult videoStatusResult;//视频关注、收藏 返回值

    /**
     * Source of the video and publisher ids and of the trace, scene, detail-type and video-type
     * values sent with every report. Its isVerticalVideo flag picks the favorite endpoint, and
     * isCollectionVideo sets what happens after a follow or an unfavorite.
     */
    HomeShareReslut homeShareReslut;
    private ImageView id_attention_im_type;
    private TextView id_attention_tv_type;
    private ImageView id_collection_im_type;
    private TextView id_collection_tv_type;

    /**
     * homeShareReslut must be non-null because its ids are read at once. The content view is set
     * before initViews so that findViewById can resolve the rows.
     */
    public SharePortraitAtttentionDialog(Context context, HomeShareReslut homeShareReslut, OnClickListener onClickListener) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        //设置窗口内容
        setContentView(R.layout.dialog_share_attention_portrait);
        //设置dialog的相关属性，让其从底部弹出铺满全屏
        Window window = getWindow();
        // Assigns the portrait window animation style to this dialog's window.
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);

        // The width is set to the display width and the gravity to bottom, so the sheet spans the
        // screen along its lower edge; setAttributes then applies the changed parameters.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度填充屏幕
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;

        window.setAttributes(lp);

        // Copied once; later changes to homeShareReslut's ids are not seen by this dialog.
        videoId = homeShareReslut.getVideoId();
        publishid = homeShareReslut.getPublishId();
        this.homeShareReslut = homeShareReslut;
        listener = onClickListener;
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        mPyqLl = findViewById(R.id.pyq_ll);
        mPyqLl.setOnClickListener(this);
        mWechatLl = findViewById(R.id.wechat_ll);
        mWechatLl.setOnClickListener(this);
        mWeiboLl = findViewById(R.id.weibo_ll);
        mWeiboLl.setOnClickListener(this);
        mQzoneLl = findViewById(R.id.qzone_ll);
        mQzoneLl.setOnClickListener(this);
        mQqLl = findViewById(R.id.qq_ll);
        mQqLl.setOnClickListener(this);
        mCancelBtn = findViewById(R.id.id_ll_cancel);
        mCancelBtn.setOnClickListener(this);
        cope_ll = findViewById(R.id.cope_ll);
        cope_ll.setOnClickListener(this);

        // The follow and favorite rows get their listeners only after the status request below is
        // started, but they are disabled first for logged-in users.
        follow_ll = (LinearLayout) findViewById(R.id.follow_ll);
        collection_ll = (LinearLayout) findViewById(R.id.collection_ll);
        delereason_ll = findViewById(R.id.no_reason_LlId);

        id_attention_im_type = findViewById(R.id.id_attention_im_type);
        id_attention_tv_type = findViewById(R.id.id_attention_tv_type);

        id_collection_im_type = findViewById(R.id.id_collection_im_type);
        id_collection_tv_type = findViewById(R.id.id_collection_tv_type);

        // Only logged-in users trigger the status request. For guests both rows stay enabled, and
        // their clicks take the login branches in onClick. For logged-in users both rows are
        // disabled first, so no click can read videoStatusResult before it is filled.
        if (Utils.isLogined(mParentContext)) {
            //获取视频状态,是否收藏,是否关注作者
            follow_ll.setClickable(false);
            follow_ll.setEnabled(false);

            collection_ll.setClickable(false);
            collection_ll.setEnabled(false);
            ParamsApi.userVideoStatus(videoId).enqueue(new ResponseCallback<VideoStatusResult>() {
                @Override
                public void onRequestFailure(String code, String errMsg) {
                    // On failure only a toast is shown; both rows stay disabled, so follow and
                    // favorite cannot be used in this dialog instance.
                    ToastUtils.showToast(mPyqLl, "数据异常");
                }

                @Override
                public void onRequestSuccess(VideoStatusResult result, String s) {
                    // A null result or null data is ignored without a message, which also leaves
                    // both rows disabled.
                    if (result != null && result.getData() != null) {
                        videoStatusResult = result;
                        // A flag of 0 shows the follow icon and label, and 1 shows the unfollow
                        // label. Any other value keeps the layout's default icon and text; the row
                        // is still enabled, but a click then matches neither branch in onClick and
                        // sends nothing.
                        if (videoStatusResult.getData().getAttentionPublish() == 0) {//0=否，1=是；
                            id_attention_im_type.setImageResource(R.drawable.share_follow_author_pre);
                            id_attention_tv_type.setText("关注作者");
                        } else if (videoStatusResult.getData().getAttentionPublish() == 1) {
                            id_attention_im_type.setImageResource(R.drawable.share_follow_author);
                            id_attention_tv_type.setText("取消关注");
                        }
                        // Same 0/1 mapping for the favorite row: 0 offers to favorite, and 1
                        // offers to remove the favorite.
                        if (videoStatusResult.getData().getInFavoritePlaylist() == 0) {
                            id_collection_im_type.setImageResource(R.drawable.share_collection_pre);
                            id_collection_tv_type.setText("收藏");
                        } else if (videoStatusResult.getData().getInFavoritePlaylist() == 1) {
                            id_collection_im_type.setImageResource(R.drawable.share_collection);
                            id_collection_tv_type.setText("取消收藏");
                        }
                        // The rows are re-enabled only after the status is stored. That ordering
                        // is what lets onClick read videoStatusResult.getData() without checking
                        // for null.
                        follow_ll.setClickable(true);
                        follow_ll.setEnabled(true);

                        collection_ll.setClickable(true);
                        collection_ll.setEnabled(true);
                    }
                }
            });

        }
        // Listeners are attached whatever the login state; a guest's clicks are routed to login
        // inside onClick.
        follow_ll.setOnClickListener(this);
        collection_ll.setOnClickListener(this);
        delereason_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each share case sends two reports with the same trace, scene, detail-type and video-type
        // values: one under a literal event name and one under a MobclickAgentReportConstent key.
        // It then delegates the share to the listener, and the dialog stays open.
        switch (view.getId()) {
            case R.id.pyq_ll:
                //友盟统计===朋友圈
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_wechatfriend_click_cont", videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_SHARELIST_PYQ_SHARE_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                listener.OnFriendCicleClick();
                break;
            case R.id.wechat_ll:
                //微信
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_wechat_click_cont", videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_SHARELIST_WECHAT_SHARE_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                listener.OnWeChatClick();
                break;
            // Weibo share, same pattern of two reports and then the listener call.
            case R.id.weibo_ll:
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_weibo_click_cont", videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_SHARELIST_WEIBO_SHARE_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                listener.OnWeiSina();
                //微博
                break;
            case R.id.qzone_ll:
                //qq空间
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_Qqzone_click_cont", videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_SHARELIST_QQZONE_SHARE_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                listener.OnQQZone();
                break;
            case R.id.qq_ll:
                //qq好友
                Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_share_QQ_click_cont", videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_SHARELIST_QQ_SHARE_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                listener.OnQQFriend();
                break;

            case R.id.follow_ll://关注
                // Login is checked again because guests can click this row; a guest is sent to the
                // login screen and the dialog is dismissed.
                if (Utils.isLogined(mParentContext)) {

                    Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_follow_icon_click", TextUtils.isEmpty(publishid) ? "" : publishid, homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());

                    // The value joins the video id and publisher id with a dash. For example,
                    // video 42 and publisher 7 give "42-7", and an empty publisher id gives "42-".
                    Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_COLLECTFOLLOW_FOLLOW_FOLLOW_RECOMMEND, "" + videoId + "-" + (!TextUtils.isEmpty(publishid) ? publishid : ""), homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                    //请求关注的接口
                    if (TextUtils.isEmpty(publishid)) {
                        // Both reports above are already sent when this check fails, so a click
                        // with an empty publisher id is still counted although no request follows.
                        ToastUtils.showToast("当前发布者信息异常");
                        return;
                    }
                    // The cached flag selects the request: 0 sends follow (true) and 1 sends
                    // unfollow (false). The flag changes only on success, so a second click while
                    // a request is in flight sends the same request again.
                    if (videoStatusResult.getData().getAttentionPublish() == 0) {//未关注
                        ParamsApi.requestattentionUser(true, publishid).enqueue(new ResponseCallback<PublicBaseResult>() {
                            @Override
                            public void onRequestFailure(String code, String errMsg) {
                                // Network state is checked when the failure arrives; no
                                // connectivity gives a network toast, and anything else a
                                // service-error toast.
                                if (!NetUtils.isNetworkConnected()) {
                                    ToastUtils.showToast(mPyqLl, "网络异常!");
                                } else {
                                    ToastUtils.showToast(mPyqLl, "服务异常,稍后再试");
                                }
                            }

                            @Override
                            public void onRequestSuccess(PublicBaseResult result, String s) {
                                if (result != null && result.getData() != null) {
                                    // Only a result value of 1 counts as success; any other value
                                    // changes nothing and shows no message.
                                    if (result.getData().getResult() == 1) {
                                        // The cached flag is flipped first so the next click
                                        // unfollows. The row and toast are then updated, and
                                        // "publisherId,1" is broadcast under
                                        // HOME_SMALL_VIDEO_ATTENT_AUTHOR_KEY for other listeners.
                                        videoStatusResult.getData().setAttentionPublish(1);
                                        id_attention_im_type.setImageResource(R.drawable.share_follow_author);
                                        id_attention_tv_type.setText("取消关注");
                                        ToastUtils.showToast(mPyqLl, "关注成功!");

                                        // The extra follow report is sent only when the dialog was
                                        // opened for a video from the favorites list.
                                        if (homeShareReslut.isCollectionVideo()) {
                                            //如果是收藏就上报
                                            Utils.reqesutReportAgent(mParentContext, "collection_videoUserfollow_click", TextUtils.isEmpty(publishid) ? "" : publishid, homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                                        }

                                        //通知关注状态变化
                                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.HOME_SMALL_VIDEO_ATTENT_AUTHOR_KEY, publishid + "," + 1);
                                    }
                                }
                            }
                        });
                    } else if (videoStatusResult.getData().getAttentionPublish() == 1) {//已关注取消关注
                        // Unfollow request; on failure it shows the same two toasts and keeps the
                        // dialog open.
                        ParamsApi.requestattentionUser(false, publishid).enqueue(new ResponseCallback<PublicBaseResult>() {
                            @Override
                            public void onRequestFailure(String code, String errMsg) {
                                if (!NetUtils.isNetworkConnected()) {
                                    ToastUtils.showToast(mPyqLl, "网络异常!");
                                } else {
                                    ToastUtils.showToast(mPyqLl, "服务异常,稍后再试");

                                }
                            }

                            @Override
                            public void onRequestSuccess(PublicBaseResult result, String s) {
                                if (result != null && result.getData() != null) {
                                    if (result.getData().getResult() == 1) {
                                        // Mirror of the follow success path. The flag goes back to
                                        // 0, the row offers follow again, and "publisherId,0" is
                                        // broadcast under the same key.
                                        videoStatusResult.getData().setAttentionPublish(0);
                                        id_attention_im_type.setImageResource(R.drawable.share_follow_author_pre);
                                        id_attention_tv_type.setText("关注作者");
                                        ToastUtils.showToast(mPyqLl, "取消关注成功!");

                                        //通知关注状态变化
                                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.HOME_SMALL_VIDEO_ATTENT_AUTHOR_KEY, publishid + "," + 0);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // A fresh empty Intent is passed to the login helper. The cast requires an
                    // Activity context, and the dialog is dismissed right after starting login.
                    LoginUtils.getInstance().startLoginActivity((Activity) mParentContext, new Intent());
                    SharePortraitAtttentionDialog.this.dismiss();
                }
                break;
            case R.id.collection_ll://收藏
                if (Utils.isLogined(mParentContext)) {


                    // Both favorite reports carry only the video id, unlike the follow reports,
                    // which include the publisher id.
                    Utils.reqesutReportAgent(mParentContext, "all_videowindow_more_collection_icon_click_cont", videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                    Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_COLLECTFOLLOW_COLLECT_COLLECT_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                    //请求收藏的接口
                    if (videoStatusResult.getData().getInFavoritePlaylist() == 0) {//0:未收藏
                        // Vertical videos are favorited through the like endpoint, which takes an
                        // int id; others go through the collect endpoint, which takes the string
                        // id. Here videoId must parse as an int, because Integer.valueOf throws
                        // NumberFormatException otherwise.
                        if (homeShareReslut.isVerticalVideo()) {
                            //竖屏视频收藏-点击赞接口
                            ParamsApi.requestlikeVideo(true, Integer.valueOf(videoId)).enqueue(new ResponseCallback<PublicBaseResult>() {
                                @Override
                                public void onRequestFailure(String code, String errMsg) {
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(mPyqLl, "网络异常!");
                                    } else {
                                        ToastUtils.showToast(mPyqLl, "服务异常,稍后再试");
                                    }
                                }

                                @Override
                                public void onRequestSuccess(PublicBaseResult result, String s) {
                                    if (result != null && result.getData() != null) {
                                        // On success the flag is set to 1, so the next click
                                        // removes the favorite, and the row switches to its remove
                                        // label.
                                        if (result.getData().getResult() == 1) {//收藏成功
                                            videoStatusResult.getData().setInFavoritePlaylist(1);
                                            id_collection_im_type.setImageResource(R.drawable.share_collection);
                                            id_collection_tv_type.setText("取消收藏");
                                            ToastUtils.showToast(mPyqLl, "收藏成功!");
                                            // Login is checked again when the response arrives,
                                            // before the "collectvideo" task is completed, so a
                                            // logout during the request skips that task.
                                            if (Utils.isLogined(mParentContext)) {
                                                //完成收藏视频任务
                                                FinishTaskUtil.finishTaskById("collectvideo", mParentContext);
                                            }

                                        }
                                    }
                                }
                            });
                        } else {
                            //横屏视频收藏
                            ParamsApi.requestCollectVideo(true, videoId).enqueue(new ResponseCallback<PublicBaseResult>() {
                                @Override
                                public void onRequestFailure(String code, String errMsg) {
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(mPyqLl, "网络异常!");
                                    } else {
                                        ToastUtils.showToast(mPyqLl, "服务异常,稍后再试");
                                    }
                                }

                                @Override
                                public void onRequestSuccess(PublicBaseResult result, String s) {
                                    if (result != null && result.getData() != null) {
                                        // Same success handling as the vertical branch: flag to 1,
                                        // row updated, toast, and the "collectvideo" task if still
                                        // logged in.
                                        if (result.getData().getResult() == 1) {
                                            videoStatusResult.getData().setInFavoritePlaylist(1);
                                            id_collection_im_type.setImageResource(R.drawable.share_collection);
                                            id_collection_tv_type.setText("取消收藏");
                                            ToastUtils.showToast(mPyqLl, "收藏成功!");
                                            if (Utils.isLogined(mParentContext)) {
                                                //完成收藏视频任务
                                                FinishTaskUtil.finishTaskById("collectvideo", mParentContext);
                                            }

                                        }
                                    }
                                }
                            });
                        }
                    } else if (videoStatusResult.getData().getInFavoritePlaylist() == 1) {//1:收藏

                        // Removal is split by isVerticalVideo just like favoriting, but both
                        // failure handlers here also dismiss the dialog.
                        if (homeShareReslut.isVerticalVideo()) {
                            //竖屏视频取消收藏-点击赞接口
                            ParamsApi.requestlikeVideo(false, Integer.valueOf(videoId)).enqueue(new ResponseCallback<PublicBaseResult>() {
                                @Override
                                public void onRequestFailure(String code, String errMsg) {
                                    // This handler shows a toast only when offline; a service
                                    // error closes the dialog with no message.
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(mPyqLl, "网络异常!");
                                    }
                                    // Runs after any failure, with or without a toast.
                                    SharePortraitAtttentionDialog.this.dismiss();
                                }

                                @Override
                                public void onRequestSuccess(PublicBaseResult result, String s) {
                                    if (result != null && result.getData() != null) {
                                        if (result.getData().getResult() == 1) {
                                            // On success the flag goes back to 0 and the row
                                            // offers to favorite again.
                                            videoStatusResult.getData().setInFavoritePlaylist(0);
                                            id_collection_im_type.setImageResource(R.drawable.share_collection_pre);
                                            id_collection_tv_type.setText("收藏");
                                            ToastUtils.showToast(mPyqLl, "取消收藏成功!");

                                            //收藏列表中取消收藏后刷新列表并关闭弹框
                                            if (homeShareReslut.isCollectionVideo()) {
                                                // When opened from the favorites list, this posts
                                                // KEY_REFRESH_COLLECTION_DATA so that list reloads,
                                                // then closes the dialog; outside that list the
                                                // dialog stays open.
                                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_REFRESH_COLLECTION_DATA);
                                                SharePortraitAtttentionDialog.this.dismiss();
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            //横屏视频取消收藏
                            ParamsApi.requestCollectVideo(false, videoId).enqueue(new ResponseCallback<PublicBaseResult>() {
                                @Override
                                public void onRequestFailure(String code, String errMsg) {
                                    // Unlike the vertical removal path, this handler shows a toast
                                    // for both offline and service failures before closing.
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(mPyqLl, "网络异常!");
                                    } else {
                                        ToastUtils.showToast(mPyqLl, "服务异常,稍后再试");

                                    }
                                    SharePortraitAtttentionDialog.this.dismiss();
                                }

                                @Override
                                public void onRequestSuccess(PublicBaseResult result, String s) {
                                    if (result != null && result.getData() != null) {
                                        if (result.getData().getResult() == 1) {
                                            // Same state flip as the vertical removal: flag to 0,
                                            // favorite icon and label restored.
                                            videoStatusResult.getData().setInFavoritePlaylist(0);
                                            id_collection_im_type.setImageResource(R.drawable.share_collection_pre);
                                            id_collection_tv_type.setText("收藏");
                                            ToastUtils.showToast(mPyqLl, "取消收藏成功!");

                                            //收藏列表中取消收藏后关闭弹框
                                            if (homeShareReslut.isCollectionVideo()) {
                                                // For favorites-list videos the horizontal path
                                                // closes the dialog but posts no refresh
                                                // notification, unlike the vertical path.
                                                SharePortraitAtttentionDialog.this.dismiss();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                } else {
                    // Same guest handling as the follow row: start login with an empty Intent,
                    // then dismiss.
                    LoginUtils.getInstance().startLoginActivity((Activity) mParentContext, new Intent());
                    SharePortraitAtttentionDialog.this.dismiss();
                }
                break;
            case R.id.no_reason_LlId:
                // Closes the dialog with no report and no listener call.
                SharePortraitAtttentionDialog.this.dismiss();
                break;
            case R.id.cope_ll://复制链接
                // The listener runs before the report here, the reverse of the share cases, and
                // only one report is sent.
                listener.OnCope();
                Utils.reqesutReportAgent(mParentContext, MobclickAgentReportConstent.MOREPOPVIEW_SHARELIST_PASTEURL_SHARE_RECOMMEND, videoId + "", homeShareReslut.getTranceInfo(), homeShareReslut.getSceneId(), homeShareReslut.getDetailType(), homeShareReslut.getAliyunVideoType());
                break;
            //点击后退
            case R.id.id_ll_cancel:
                // Uses cancel() rather than dismiss(), so any cancel listener set on this dialog
                // is notified before it closes.
                cancel();
                break;
            default:
                break;
        }
    }


    /**
     * 监听接口
     */
    public interface OnClickListener {

        /**
         * 点击分享到朋友圈
         */
        void OnFriendCicleClick();

        /**
         * 点击分享到微信
         */
        void OnWeChatClick();

        /**
         * 点击分享到微博
         */
        void OnWeiSina();

        /**
         * 分享到qq空间
         */
        void OnQQZone();

        /**
         * 点击分享到qq好友
         */
        void OnQQFriend();

        /**
         * 复制链接
         */
        void OnCope();

    }

}
