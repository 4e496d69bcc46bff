/*
 * Shows a live room's chat in a RecyclerView and connects it to a JMessage chat room. initView
 * must run before any message or comment arrives, since it creates the list and adapter that
 * updateChatInfo writes to and registers this object for client events. registerChatData stores
 * the room id, registers the user, then logs in and enters the room; the room id is also what the
 * comment dialog is built with. Received room messages and comments sent from the dialog both go
 * through updateChatInfo into one list. destoryView closes the dialog, leaves the room and
 * unregisters the receiver.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.ResourceUtil;
import com.norlavio.cheersmall.ui.game.adapter.LiveCommentAdapter;
import com.norlavio.cheersmall.ui.game.dialog.GameCommentDialog;
import com.norlavio.cheersmall.ui.live.bean.LiveChatBean;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class LiveChatView {

    private final String TAG = LiveChatView.class.getSimpleName();

    //聊天数据对应的房间号
    private long roomId;

    //写评论页面
    private GameCommentDialog mGameCommentDialog;

    /**
     * One-shot retry flags for register and login. They are never reset, so each retry happens at
     * most once per instance.
     */
    private boolean isRetry = true;
    private boolean isRetryLogin = true;

    //聊天的评论列表
    RecyclerView mLiveCommentRecyclerView;
    private List<LiveChatBean > liveComments;
    private LiveCommentAdapter mLiveCommentAdapter;

    private   Activity activity;

    private View parentLayout;

    public LiveChatView(Activity activity){
        this.activity = activity;
        // The decor view is the search root for the comment list in initView and the anchor view
        // for toasts.
        this.parentLayout = activity.getWindow().getDecorView();

    }

    /**
     * Runs after a register result. On success it looks up the current user only for logging and
     * enters the room stored in roomId. On failure it calls itself once more, guarded by
     * isRetryLogin.
     */
    private void loginChatData(String userName, String passWord) {
        JMessageClient.login(userName, passWord, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String LoginDesc) {
                if (responseCode == 0) {
                    LogUtil2.logInfoWithTag(TAG, "极光登陆成功");
                    LogUtil2.logInfoWithTag(TAG, "JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                    // The room is not entered when getMyInfo returns null, even though login
                    // succeeded.
                    final UserInfo myInfo = JMessageClient.getMyInfo();
                    if (myInfo != null) {
                        if (null != myInfo) {
                            LogUtil2.logInfoWithTag(TAG, "当前已登录用户：" + myInfo.getUserName() + "\n");
                            LogUtil2.logInfoWithTag(TAG, "用户所属appkey：" + myInfo.getAppKey() + "\n");
                        }
                        LogUtil2.logInfoWithTag(TAG,"版本号：" + JMessageClient.getSdkVersionString());

                        // roomId must already be set by registerChatData. The callback logs
                        // success only for responseCode 0 and tells the user otherwise.
                        ChatRoomManager.enterChatRoom(roomId, new RequestCallback<Conversation>() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage, Conversation conversation) {

                                if (responseCode != 0) {
                                    LogUtil2.logInfoWithTag(TAG, "ChatRoomManager.enterChatRoom, responseCode = " + responseCode + " ; responseMessage = " + responseMessage);
                                    ToastUtils.showToast(parentLayout, R.string.str_net_error);
                                    return;
                                }
                                LogUtil2.logInfoWithTag(TAG,"获取到的聊天房间成功" + roomId);
                            }
                        });
                    }

                } else {
                    // 登陆失败，重试一次
                    if (isRetryLogin) {
                        // The flag is cleared before the recursive call, so a second failure only
                        // logs.
                        isRetryLogin = false;
                        loginChatData(userName, passWord);
                    }
                    LogUtil2.logInfoWithTag(TAG, "JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                }
            }
        });
    }

    /**
     * 销毁聊天相关
     */

    public void destoryView() {

        // The open dialog is closed, the room is left with the stored roomId and the result is
        // ignored. Removing the receiver stops further events reaching onEventMainThread.
        if (mGameCommentDialog != null && mGameCommentDialog.isShowing()) {
            mGameCommentDialog.dismiss();
        }

        ChatRoomManager.leaveChatRoom(roomId, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
            }
        });
        JMessageClient.unRegisterEventReceiver(this);
    }
    /**
     * 初始化组件
     */
    public void initView() {

        if (parentLayout != null) {
            mLiveCommentRecyclerView = (RecyclerView) parentLayout.findViewById(R.id.live_comment_recycler_view);
        }
        liveComments = new ArrayList<>();
        // The adapter is given liveComments, and updateChatInfo appends to that same list and then
        // calls notifyDataSetChanged.
        mLiveCommentAdapter = new LiveCommentAdapter(activity, liveComments);
        mLiveCommentRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mLiveCommentRecyclerView.setAdapter(mLiveCommentAdapter);

        // Registration is what lets the client deliver ChatRoomMessageEvent to onEventMainThread;
        // destoryView undoes it.
        JMessageClient.registerEventReceiver(this);

    }

    /**
     * 接收入聊天消息
     *
     * @param event event
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        // Each message becomes a LiveChatBean with the sender's nickname and the image from
        // ResourceUtil. Text messages keep their text, and any other type gets a placeholder
        // naming the content type. An event with no messages changes nothing.
        LogUtil2.logInfoWithTag(TAG,"接收聊天室消息 + ChatRoomMessageEvent received .");

        List<Message> messages = event.getMessages();

        List<LiveChatBean> items = new ArrayList<>();
        for (final Message message : messages) {
            LiveChatBean liveChatBean = new LiveChatBean();
            liveChatBean.setName(message.getFromUser().getNickname());
            // The cast to TextContent happens only when the content type is text.
            liveChatBean.setContent(ContentType.text == message.getContentType() ? ((TextContent) message.getContent()).getText() : "发了一条" + message.getContentType() + "类型的消息");
            liveChatBean.setImage(ResourceUtil.getLiveChatImageResource(activity));
            LogUtil2.logInfoWithTag(TAG, "收到聊天消息：" + liveChatBean.toString());
            items.add(liveChatBean);
        }
        if (items.size() > 0){
            updateChatInfo(items);
        }
    }


    /**
     * 注册聊天信息
     */

    public void registerChatData(final String userName, final String passWord, final String nickName, final long roomId) {

        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        info.setNickname(nickName);
        // roomId is saved before the asynchronous register so that the later login, room entry and
        // dialog all use it.
        this.roomId = roomId;
        JMessageClient.register(userName, passWord, info, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String registerDesc) {
                if (responseCode == 0) {
                    LogUtil2.logInfoWithTag(TAG, "JMessageClient.register , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);

                    loginChatData(userName, passWord);
                } else {
                    // Code 898001 takes the same path as success and goes straight to login. Any
                    // other failure retries register once, guarded by isRetry.
                    if (898001 == responseCode) {
                        loginChatData(userName, passWord);
                    } else {
                        if (isRetry) {
                            isRetry = false;
                            registerChatData(userName, passWord, nickName, roomId);
                        }
                    }
                    LogUtil2.logInfoWithTag(TAG, "JMessageClient.register , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);

                }
            }
        });
    }


    /**
     * 显示评论窗口
     */
    public void showCommentDialog() {

        // Without a network connection only a toast is shown and no dialog is created.
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast(parentLayout, R.string.str_net_error);
            return;
        }

        try {
            // Any open dialog is closed and replaced, so at most one comment dialog is held. Each
            // new one is built with the current roomId.
            if (mGameCommentDialog != null && mGameCommentDialog.isShowing()) {
                mGameCommentDialog.dismiss();
            }

            mGameCommentDialog = new GameCommentDialog(activity, roomId);
            mGameCommentDialog.setCommentListener(new GameCommentDialog.CommentListener() {
                @Override
                public void sendComment(LiveChatBean liveCommentL) {
                    // A sent comment gets the local image and is appended through the same path as
                    // received messages.
                    liveCommentL.setImage(ResourceUtil.getLiveChatImageResource(activity));
                    updateChatInfo(liveCommentL);
                }
            });

            mGameCommentDialog.show();

            mGameCommentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back closes the dialog; returning false still lets the default key handling
                    // run.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mGameCommentDialog != null && mGameCommentDialog.isShowing()) {
                            mGameCommentDialog.dismiss();
                        }
                    }
                    return false;
                }
            });
            // The window is reshaped after show: full width, content height, no padding, a fixed
            // background colour and anchored to the bottom.
            Window window = mGameCommentDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(activity.getResources().getColor(R.color.color_f6f6f6));
            window.setGravity(Gravity.BOTTOM);
            //设置窗口长宽
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            // An exception while building or showing the dialog is only printed, so no dialog
            // appears.
            e.printStackTrace();
        }
    }

    public void updateChatInfo(LiveChatBean messageInfo) {

        if (messageInfo != null) {

            liveComments.add(messageInfo);
            mLiveCommentAdapter.notifyDataSetChanged();
            // Scrolling to the last index keeps the newest comment in view; with a single item
            // there is nothing to scroll.
            if (liveComments.size() > 1) {
                mLiveCommentRecyclerView.scrollToPosition(liveComments.size() - 1);
            }

        }


    }
    /**
     * Batch form used for received messages: one notifyDataSetChanged for all items, then the same
     * scroll to the end. Null or empty lists change nothing.
     */
    public void updateChatInfo(List<LiveChatBean> List) {

        if (List != null && List.size() > 0) {

            liveComments.addAll(List);
            mLiveCommentAdapter.notifyDataSetChanged();
            if (liveComments.size() > 1) {
                mLiveCommentRecyclerView.scrollToPosition(liveComments.size() - 1);
            }

        }


    }



}
