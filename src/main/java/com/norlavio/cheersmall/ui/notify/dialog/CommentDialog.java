/*
 * Bottom-anchored, full-width dialog for typing and sending a comment on a video. A text watcher
 * removes emoji with a toast and caps input at 180 characters, updating the count label. Send
 * rejects blank text, disables the button and posts through ParamsApi.addComments. The parent,
 * reply and comment ids come from the flags on commentBean. A result status of 1 or 5 notifies
 * DataChangeNotification and RxBus and dismisses; status 5 first shows a TaskHintNewDialog with
 * the reward. A touch outside the window hides the keyboard, and onStart forces the keyboard
 * visible.
 */
package com.norlavio.cheersmall.ui.notify.dialog;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.AddCommentResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.smallvideo.entity.SmallTakePost;
import com.norlavio.cheersmall.ui.task.dialog.TaskHintNewDialog;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.RxBus;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class CommentDialog extends Dialog {
    private String video_id;
    /**
     * Used as the anchor for result toasts.
     */
    private View view;
    private String huanxinId;
    private EditText input_edit_msg;
    private RelativeLayout id_bu_send;
    private TextView id_comment_count_tv;
    private boolean resetText;
    private String inputAfterText;
    private int cursorPos;
    /**
     * Used for the TaskHintNewDialog, which therefore outlives this dialog, and cast to Activity
     * in loginEM.
     */
    private Context context;
    /**
     * isParent and isParentChild choose between a top-level comment and a reply, and supply the
     * ids and the nickname for the reply hint.
     */
    private SendCommentBean commentBean;

    public CommentDialog(final Context context, SendCommentBean commentBean, final String video_id, final String huanxinId, final View v) {
        super(context);
        // Must come before setContentView, as Android rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.comment_dialog);

        Window dialogWindow = getWindow();
        // Zero decor padding together with MATCH_PARENT width below makes the input bar span the
        // full screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.color_f6f6f6));

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        this.context = context;
        this.huanxinId = huanxinId;
        this.commentBean = commentBean;
        this.video_id = video_id;
        this.view = v;
        initView();
        // Sets the counter for the empty field; afterTextChanged keeps it current after that.
        id_comment_count_tv.setText("0/180");

    }

    private void initView() {
        id_comment_count_tv = findViewById(R.id.id_comment_count_tv);
        input_edit_msg = findViewById(R.id.input_edit_msg);
        id_bu_send = findViewById(R.id.id_bu_send);
        id_bu_send.setFocusable(true);
        id_bu_send.setClickable(true);
        input_edit_msg.requestFocus();
        //文字输入
        input_edit_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                // setText runs this watcher again on the replaced text. The loop ends once
                // filterCharToNormal's result no longer contains emoji. The selection is then
                // moved to the end, because setText would otherwise leave the cursor at the start.
                if (Utils.containsEmoji(s.toString())) {
                    ToastUtils.showToast(input_edit_msg, "不支持输入Emoji表情符号");
                    String str = Utils.filterCharToNormal(s.toString());
                    input_edit_msg.setText(str);
                    // 新字符串的长度
                    CharSequence charsequence = input_edit_msg.getText();
                    if (charsequence instanceof Spannable) {
                        Spannable spanText = (Spannable) charsequence;
                        Selection.setSelection(spanText, charsequence.length());
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: pasting 200 characters shows "200/180", trims to 180 and calls
                    // setText. The watcher then runs again with 180, shows "180/180" and trims
                    // nothing more.
                    id_comment_count_tv.setText(s.length() + "/180");
                    if (s.length() >= 181) {
                        ToastUtils.showToast("最多只能输入180位!");
                        s.delete(180, s.length());
                        input_edit_msg.setText(s);
                        // The selection moves to the end because setText would otherwise leave the
                        // cursor at the start.
                        input_edit_msg.setSelection(s.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A reply shows its target as the hint, with emoji removed from the nickname.
        if ((commentBean.isParent() || commentBean.isParentChild())){
            input_edit_msg.setHint("回复@" + Utils.deleteEmoji(commentBean.getReply_nick()) + ":");
        }

        id_bu_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.getHuanXinId();
                // Only the check trims; the text sent to the server keeps its surrounding spaces.
                if (TextUtils.isEmpty(input_edit_msg.getText().toString().trim())){
                    ToastUtils.showToast(input_edit_msg, "请输入评论内容");
                } else {
                    // Failures and any response other than status 1 or 5 enable the button
                    // again.
                    id_bu_send.setFocusable(false);
                    // Disabling blocks a second tap from posting the same comment twice while the
                    // request is in flight.
                    id_bu_send.setClickable(false);
                    // With neither flag set this is a top-level comment, so parent, reply and
                    // comment id are sent as empty strings.
                    if (!(commentBean.isParent() || commentBean.isParentChild())){
                        ParamsApi.addComments(input_edit_msg.getText().toString(), "", "", "", video_id)
                                .request(new ResponseCallback<AddCommentResult>() {
                                    @Override
                                    public void onRequestFailure(String s, String s1) {
                                        ToastUtils.showToast(CommentDialog.this.view,"发送失败!");
                                        id_bu_send.setFocusable(true);
                                        id_bu_send.setClickable(true);
                                    }

                                    @Override
                                    public void onRequestSuccess(AddCommentResult addCommentResult, String s) {
                                        // Status 1 or 5 counts as success; 5 also shows the
                                        // integral hint. Other statuses keep the dialog open and
                                        // enable the button; status 0 also shows the server message.
                                        if (addCommentResult!=null&&addCommentResult.getData()!=null&&(addCommentResult.getData().getStatus()==1
                                        ||addCommentResult.getData().getStatus()==5)){
                                            sendEM(input_edit_msg.getText().toString());
                                            ToastUtils.showToast(CommentDialog.this.view,addCommentResult.getData().getMsg());
                                            // Tells listeners of KEY_SEND_SUCCESS_COMMENT, and
                                            // RxBus subscribers of SmallTakePost, that a comment
                                            // was added, so other screens can refresh.
                                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_SUCCESS_COMMENT);
                                            RxBus.getInstance().post(new SmallTakePost());
                                            // The hint dialog cannot be dismissed by back or
                                            // outside touch and shows the reward integral.
                                            if (addCommentResult.getData().getStatus()==5){
                                                TaskHintNewDialog taskHintNewDialog = new TaskHintNewDialog(context);
                                                taskHintNewDialog.setContext(addCommentResult.getData().getIntegral());
                                                taskHintNewDialog.setCancelable(false);
                                                taskHintNewDialog.setCanceledOnTouchOutside(false);
                                                taskHintNewDialog.show();
                                            }
                                            // Dismissed after the hint is shown; the hint uses the
                                            // outer context, so it stays up.
                                            dismiss();
                                        }else {
                                            if (addCommentResult!=null&&addCommentResult.getData()!=null&&addCommentResult.getData().getStatus()==0){
                                                ToastUtils.showToast(CommentDialog.this.view,addCommentResult.getData().getMsg());
                                            }
                                            id_bu_send.setFocusable(true);
                                            id_bu_send.setClickable(true);
                                        }
                                    }
                                });
                        
                    } else if ((commentBean.isParent() && !commentBean.isParentChild())){
                        // Reply to a parent comment: sends parentId, reply_id and the comment id.
                        // Success and failure handling match the top-level case.
                        ParamsApi.addComments(input_edit_msg.getText().toString(), commentBean.getParentId() + "", String.valueOf(commentBean.getReply_id()), String.valueOf(commentBean.getId()), video_id)
                                .request(new ResponseCallback<AddCommentResult>() {
                                    @Override
                                    public void onRequestFailure(String s, String s1) {
                                        ToastUtils.showToast(CommentDialog.this.view,"发送失败!");
                                        id_bu_send.setFocusable(true);
                                        id_bu_send.setClickable(true);
                                    }

                                    @Override
                                    public void onRequestSuccess(AddCommentResult addCommentResult, String s) {
                                        if (addCommentResult!=null&&addCommentResult.getData()!=null&&(addCommentResult.getData().getStatus()==1
                                                ||addCommentResult.getData().getStatus()==5)){
                                            sendEM(input_edit_msg.getText().toString());
                                            ToastUtils.showToast(CommentDialog.this.view,addCommentResult.getData().getMsg());
                                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_SUCCESS_COMMENT);
                                            RxBus.getInstance().post(new SmallTakePost());
                                            if (addCommentResult.getData().getStatus()==5){
                                                TaskHintNewDialog taskHintNewDialog = new TaskHintNewDialog(context);
                                                taskHintNewDialog.setContext(addCommentResult.getData().getIntegral());
                                                taskHintNewDialog.setCancelable(false);
                                                taskHintNewDialog.setCanceledOnTouchOutside(false);
                                                taskHintNewDialog.show();
                                            }
                                            dismiss();
                                        }else {
                                            if (addCommentResult!=null&&addCommentResult.getData()!=null&&addCommentResult.getData().getStatus()==0){
                                                ToastUtils.showToast(CommentDialog.this.view,addCommentResult.getData().getMsg());
                                            }
                                            id_bu_send.setFocusable(true);
                                            id_bu_send.setClickable(true);
                                        }
                                    }
                                });
                    } else if (!( commentBean.isParent()) && (commentBean.isParentChild())){
                        // Reply inside a thread (isParentChild only) sends the same three ids,
                        // with reply_id turned into a string by concatenation.
                        ParamsApi.addComments(input_edit_msg.getText().toString(), commentBean.getParentId() + "", commentBean.getReply_id()+"", String.valueOf(commentBean.getId()), video_id)
                                .request(new ResponseCallback<AddCommentResult>() {
                                    @Override
                                    public void onRequestFailure(String s, String s1) {
                                        ToastUtils.showToast(CommentDialog.this.view,"发送失败!");
                                        id_bu_send.setFocusable(true);
                                        id_bu_send.setClickable(true);
                                    }

                                    @Override
                                    public void onRequestSuccess(AddCommentResult addCommentResult, String s) {
                                        if (addCommentResult!=null&&addCommentResult.getData()!=null&&(addCommentResult.getData().getStatus()==1
                                                ||addCommentResult.getData().getStatus()==5)){
                                            sendEM(input_edit_msg.getText().toString());
                                            ToastUtils.showToast(CommentDialog.this.view,addCommentResult.getData().getMsg());
                                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SEND_SUCCESS_COMMENT);
                                            RxBus.getInstance().post(new SmallTakePost());
                                            if (addCommentResult.getData().getStatus()==5){
                                                TaskHintNewDialog taskHintNewDialog = new TaskHintNewDialog(context);
                                                taskHintNewDialog.setContext(addCommentResult.getData().getIntegral());
                                                taskHintNewDialog.setCancelable(false);
                                                taskHintNewDialog.setCanceledOnTouchOutside(false);
                                                taskHintNewDialog.show();
                                            }
                                            dismiss();
                                        }else {
                                            if (addCommentResult!=null&&addCommentResult.getData()!=null&&addCommentResult.getData().getStatus()==0){
                                                ToastUtils.showToast(CommentDialog.this.view,addCommentResult.getData().getMsg());
                                            }
                                            id_bu_send.setFocusable(true);
                                            id_bu_send.setClickable(true);
                                        }
                                    }
                                });
                    }
                }
            }
        });

    }

    /**
     * Event coordinates are relative to the dialog window, so anything past its edges by more than
     * the window touch slop counts as outside. Example: decor 1080 wide with slop 16, x = 1100 is
     * outside since 1100 > 1096.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Logs in to the chat server using the same id as username and password. On success it loads
     * groups and conversations on the UI thread and clicks send again. The context must be an
     * Activity for that hop. A failed login is only logged.
     */
    private void loginEM(){
        String huanxinId = Utils.getHuanXinId();
        EMClient.getInstance().login(huanxinId, huanxinId, new EMCallBack() {

            public void onSuccess() {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        id_bu_send.performClick();
                    }
                });
            }
            @Override
            public void onProgress(int arg0, String arg1) {}
            @Override
            public void onError(int code, String error) {
                Log.d("main---onError---", code + "登录聊天服务器失败！" + error);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        input_edit_msg.clearFocus();
        if (isShowing() && shouldCloseOnTouch(getContext(), event)) {
            hideKeyboard(context, input_edit_msg);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Hides the keyboard for the focused view, the input and the send button in turn, so it closes
     * whichever view holds it. It does this only when the input method reports itself active.
     */
    public void hideKeyboard(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.d("hideKeyboard---", "hideKeyboard  imm.isActive() = " + imm.isActive() + "    et.getWindowToken() = " + et.getWindowToken());
        if (imm.isActive()) {
            InputMethodUtils.hideSoftInput(getCurrentFocus());
            InputMethodUtils.hideSoftInput(input_edit_msg);
            InputMethodUtils.hideSoftInput(id_bu_send);
        }
    }

    /**
     * All three must hold: a down press, outside the window plus slop, and a decor view that has
     * already been created.
     */
    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forces the soft keyboard open whenever the dialog starts, so typing can begin at once in
        // the focused input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void sendEM(String text) {
    }

}
