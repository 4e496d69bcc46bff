/*
 * A bottom-anchored input dialog posts a comment on a small video through ParamsApi.addComments.
 * The isParent and isParentChild flags on commentBean decide whether it goes out as a top-level
 * comment, a reply to a parent, or a reply inside a thread, and which ids are sent with it. The
 * send button is disabled while a request is in flight. It is re-enabled when the request fails or
 * returns a status other than 1 or 5. When the comment is accepted, the dialog broadcasts
 * KEY_SEND_SMALL_VIDEO_SUCCESS_COMMENT through DataChangeNotification and dismisses itself. A text
 * watcher strips emoji as they are typed, and an ACTION_DOWN outside the window hides the soft
 * keyboard.
 */
package com.norlavio.cheersmall.ui.smallvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.AddCommentResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.task.dialog.TaskHintNewDialog;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class SmallVideoCommentDialog extends Dialog {

    private EditText input_edit_msg;

    private RelativeLayout id_bu_send;

    private String orgId;

    private String title;

    private String cover;

    /**
     * Kept for creating TaskHintNewDialog. loginEM casts it to Activity, so that path needs an
     * Activity context.
     */
    private Context context;

    private String huanxinId;

    /**
     * Its two flags pick the request branch in the send handler, and it supplies the parent id,
     * reply id and reply nickname.
     */
    private SendCommentBean commentBean;
    private String video_id;
    /**
     * Anchor view for the toasts shown from the network callbacks.
     */
    private View view;

    public SmallVideoCommentDialog(Context context, SendCommentBean commentBean, String video_id
            , String huanxinId, View view) {
        super(context);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is already set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.small_video_comment_dialog);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(context.getResources().getColor(R.color
                .color_f6f6f6));
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height turns the dialog into a
        // full-width strip along the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.context = context;
        this.huanxinId = huanxinId;
        this.commentBean = commentBean;
        this.video_id = video_id;
        this.view = view;
        // Runs last because initView reads commentBean and view, which are only assigned just
        // above.
        initView();
    }

    private void initView() {
        input_edit_msg = (EditText) findViewById(R.id.input_edit_msg);
        id_bu_send = (RelativeLayout) findViewById(R.id.id_bu_send);
        id_bu_send.setFocusable(true);
        id_bu_send.setClickable(true);
        // Focusing the field here, together with the always-visible soft input mode set in
        // onStart, brings the keyboard up as soon as the dialog shows.
        input_edit_msg.requestFocus();
        input_edit_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 监听输入Emoji
                if (Utils.containsEmoji(s.toString())) {
                    ToastUtils.showToast(view, "不支持输入Emoji表情符号");
                    // Calling setText from inside onTextChanged fires this watcher again. The loop
                    // ends once Utils.containsEmoji no longer finds emoji in the filtered text.
                    input_edit_msg.setText(Utils.filterCharToNormal(s.toString()));//过滤掉表情;
                    // 设置新的光标所在位置
                    Editable e = input_edit_msg.getText();
                    // setText resets the cursor, so it is moved to the end of the filtered text so
                    // typing can continue where it left off.
                    if (e instanceof Spannable) {
                        //设置新的光标所在位置
                        Selection.setSelection(e, e.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (commentBean.isParent() || commentBean.isParentChild()) {
            // Only reply modes get the "@nickname" hint, and emoji are removed from the nickname
            // first.
            input_edit_msg.setHint("回复:@" + Utils.deleteEmoji(commentBean.getReply_nick()));
        }

        id_bu_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果为空的话
                if (TextUtils.isEmpty(input_edit_msg.getText().toString().trim())) {
                    ToastUtils.showToast(input_edit_msg, "请输入评论内容");
                    return;
                }
                // The send button stays disabled while the request is in flight so a second tap
                // cannot post the comment twice. It is turned back on when the comment is not posted.
                id_bu_send.setFocusable(false);
                id_bu_send.setClickable(false);
                input_edit_msg.clearFocus();
                // 不是子回复
                if (!commentBean.isParent() && !commentBean.isParentChild()) {
                    ParamsApi.addComments(input_edit_msg.getText().toString(), "", "", "", video_id).enqueue(new ResponseCallback<AddCommentResult>() {
                        @Override
                        public void onRequestFailure(String msg, String errorCode) {
                            ToastUtils.showToast(view, "发送失败!");
                            id_bu_send.setFocusable(true);
                            id_bu_send.setClickable(true);
                        }

                        @Override
                        public void onRequestSuccess(AddCommentResult data, String msg) {
                            // A status of 1 or 5 counts as posted. Any other status, or a null
                            // body, goes to the else branch.
                            if (data != null && data.getData() != null && (data.getData().getStatus() == 1 || data.getData().getStatus() == 5)) {
                                input_edit_msg.clearFocus();
                                // The field is not cleared before this call, so sendEM receives
                                // the same text that was just posted.
                                sendEM(input_edit_msg.getText().toString());
                                ToastUtils.showToast(view, data.getData().getMsg());
                                // 发送刷新事件
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_SMALL_VIDEO_SUCCESS_COMMENT);
                                // Status 5 also opens a non-cancelable TaskHintNewDialog showing
                                // the integral value from the response.
                                if (data.getData().getStatus() == 5) {
                                    TaskHintNewDialog taskHintNewDialog = new TaskHintNewDialog(context);
                                    taskHintNewDialog.setContext(data.getData().getIntegral());
                                    taskHintNewDialog.setCancelable(false);
                                    taskHintNewDialog.setCanceledOnTouchOutside(false);
                                    taskHintNewDialog.show();
                                }
                                // Dismissing only on success keeps the typed text available for a
                                // retry in every other case.
                                dismiss();
                            } else {
                                // Only status 0 shows the server's message. Other statuses and
                                // null bodies just re-enable the button without any toast.
                                if (data != null && data.getData() != null && data.getData().getStatus() == 0) {
                                    ToastUtils.showToast(view, data.getData().getMsg());
                                }
                                id_bu_send.setFocusable(true);
                                id_bu_send.setClickable(true);
                            }
                        }
                    });
                } else if (commentBean.isParent() && !commentBean.isParentChild()) {
                    ParamsApi.addComments(input_edit_msg.getText().toString(), "" + commentBean.getParentId(), "", "", video_id).enqueue(new ResponseCallback<AddCommentResult>() {
                        @Override
                        public void onRequestFailure(String msg, String errorCode) {
                            ToastUtils.showToast(view, "发送失败!");
                            id_bu_send.setFocusable(true);
                            id_bu_send.setClickable(true);
                        }

                        @Override
                        public void onRequestSuccess(AddCommentResult data, String msg) {
                            if (data != null && data.getData() != null && (data.getData().getStatus() == 1 || data.getData().getStatus() == 5)) {
                                input_edit_msg.clearFocus();
                                sendEM(input_edit_msg.getText().toString());
                                ToastUtils.showToast(view, data.getData().getMsg());
                                // 发送刷新事件
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_SMALL_VIDEO_SUCCESS_COMMENT);
                                if (data.getData().getStatus() == 5) {
                                    TaskHintNewDialog taskHintNewDialog = new TaskHintNewDialog(context);
                                    taskHintNewDialog.setContext(data.getData().getIntegral());
                                    taskHintNewDialog.setCancelable(false);
                                    taskHintNewDialog.setCanceledOnTouchOutside(false);
                                    taskHintNewDialog.show();
                                }
                                dismiss();
                            } else {
                                if (data != null && data.getData() != null && data.getData().getStatus() == 0) {
                                    ToastUtils.showToast(view, data.getData().getMsg());
                                }
                                id_bu_send.setFocusable(true);
                                id_bu_send.setClickable(true);
                            }
                        }
                    });
                } else if (!commentBean.isParent() && commentBean.isParentChild()) {
                    ParamsApi.addComments(input_edit_msg.getText().toString(), "" + commentBean.getParentId(), "" + commentBean.getReply_id(), "", video_id).enqueue(new ResponseCallback<AddCommentResult>() {
                        @Override
                        public void onRequestFailure(String msg, String errorCode) {
                            ToastUtils.showToast(view, "发送失败!");
                            id_bu_send.setFocusable(true);
                            id_bu_send.setClickable(true);
                        }

                        @Override
                        public void onRequestSuccess(AddCommentResult data, String msg) {
                            if (data != null && data.getData() != null && (data.getData().getStatus() == 1 || data.getData().getStatus() == 5)) {
                                input_edit_msg.clearFocus();
                                sendEM(input_edit_msg.getText().toString());
                                ToastUtils.showToast(view, data.getData().getMsg());
                                // 发送刷新事件
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_SMALL_VIDEO_SUCCESS_COMMENT);
                                if (data.getData().getStatus() == 5) {
                                    TaskHintNewDialog taskHintNewDialog = new TaskHintNewDialog(context);
                                    taskHintNewDialog.setContext(data.getData().getIntegral());
                                    taskHintNewDialog.setCancelable(false);
                                    taskHintNewDialog.setCanceledOnTouchOutside(false);
                                    taskHintNewDialog.show();
                                }
                                dismiss();
                            } else {
                                if (data != null && data.getData() != null && data.getData().getStatus() == 0) {
                                    ToastUtils.showToast(view, data.getData().getMsg());
                                }
                                id_bu_send.setFocusable(true);
                                id_bu_send.setClickable(true);
                            }
                        }
                    });
                }
            }
        });
    }

    private void sendEM(final String content) {
    }


    /**
     * 判断触屏位置是否在该窗口外
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // The event coordinates are relative to this window, so any negative value or a value past
        // the decor size lies outside it.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // The slop gives a tolerance band around the edges. With a slop of 16 and a decor width of
        // 1080, x values from -16 to 1096 still count as inside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    private void loginEM() {
        // The same id is passed to EMClient as both user name and password.
        String huanXinId = Utils.getHuanXinId();
        EMClient.getInstance().login(huanXinId, huanXinId, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // Replaying the click runs the full send path again, including the
                        // empty-text check, the button disabling and the branch selection.
                        id_bu_send.performClick();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // A failed login is only logged, and the send button state is left as it was.
                Log.d("main---onError---", code + "登录聊天服务器失败！" + message);
            }
        });
    }

    /**
     * et is only written to the log. The keyboard is hidden from the focused view, the input field
     * and the send button, so whichever one holds the input connection gets released.
     */
    public void hideKeyboard(Context activity, EditText et) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity
                .INPUT_METHOD_SERVICE);
        Log.d("hideKeyboard---", "hideKeyboard  imm.isActive() = " + imm.isActive() + "    " +
                "et.getWindowToken() = " + et.getWindowToken());
        // Nothing is hidden unless the input method manager reports that it is active.
        if (imm.isActive()) {
            InputMethodUtils.hideSoftInput(getCurrentFocus());
            InputMethodUtils.hideSoftInput(input_edit_msg);
            InputMethodUtils.hideSoftInput(id_bu_send);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Setting the mode in onStart applies it again each time the dialog is shown, not just on
        // the first show.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus is dropped on every touch that reaches this handler, not only on touches outside
        // the window.
        input_edit_msg.clearFocus();
        if (isShowing() && shouldCloseOnTouch(getContext(), event)) {
            hideKeyboard(context, input_edit_msg);
        }
        // The superclass may still cancel the dialog, depending on its cancel-on-touch-outside
        // setting, after the keyboard has been hidden.
        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // All three conditions must hold. peekDecorView returns null instead of creating a decor
        // view if none exists yet.
        return event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null;
    }
}
