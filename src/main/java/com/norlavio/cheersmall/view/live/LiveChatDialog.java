/*
 * A Dialog with a text field and a send button that posts text into the JMessage chat room
 * identified by roomId. Sending checks that the text is not empty, then reuses or creates the chat
 * room conversation and builds a text message. It attaches a completion callback before handing
 * the message to JMessageClient. On result code 0 the callback broadcasts a LiveChatBean with the
 * sender's nickname and text under KEY_NEW_CHAT_DATA, clears the field, dismisses the dialog and
 * hides the keyboard; any other code shows a failure toast. onStart forces the soft keyboard
 * visible, and a touch-down outside the window plus the touch slop hides the keyboard.
 */
package com.norlavio.cheersmall.view.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveChatBean;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;

public class LiveChatDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText id_edit_message_dialog;
    private TextView id_tv_send_dialog;
    private long roomId;

    /**
     * requestWindowFeature must come before setContentView, or Android throws when the feature is
     * requested after content exists. initView runs last because findViewById needs the inflated
     * content.
     */
    public LiveChatDialog(Context context, long roomId) {
        super(context, R.style.selectorDialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.live_chat_dialog);
        this.roomId = roomId;
        this.context = context;
        initView();
    }

    private void initView() {

        id_edit_message_dialog = (EditText) findViewById(R.id.id_edit_message_dialog);
        id_tv_send_dialog = (TextView) findViewById(R.id.id_tv_send_dialog);
        id_tv_send_dialog.setOnClickListener(this);



        // Focus on the field combines with the always-visible soft input mode set in onStart, so
        // the keyboard opens on the field.
        id_edit_message_dialog.requestFocus();// 获取 焦点
        id_edit_message_dialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * 判断给定的点是否在当前弹窗外
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // The coordinates are relative to the dialog window. A point counts as outside only beyond
        // the slop margin: with a slop of 16 and a width of 720, x = -10 is inside while x = -20
        // or x = 737 is outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }



    /**
     * 隐藏输入法
     */
    public void hideKeyboard(Context mContext, EditText et) {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.d("hideKeyboard---","hideKeyboard  imm.isActive() = " + imm.isActive() + "    et.getWindowToken() = " + et.getWindowToken());
        // The keyboard is hidden both for whatever view has focus and for the message field
        // itself.
        if (imm.isActive()) {
            InputMethodUtils.hideSoftInput(getCurrentFocus());
            InputMethodUtils.hideSoftInput(id_edit_message_dialog);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.id_tv_send_dialog:

                // TextUtils.isEmpty only checks for zero length, so text made only of spaces is
                // still sent.
                if (!TextUtils.isEmpty(id_edit_message_dialog.getText())) {

                    // The existing chat room conversation is reused when there is one; otherwise
                    // one is created for roomId.
                    Conversation conv = JMessageClient.getChatRoomConversation(roomId);
                    if (conv == null) {
                        conv = Conversation.createChatRoomConversation(roomId);
                    }
                    final Message msg = conv.createSendTextMessage(id_edit_message_dialog.getText().toString());
                    msg.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // Result code 0 means success; any other code only shows a toast,
                            // leaving the text and the dialog in place for a retry.
                            if (i == 0) {
                                LiveChatBean liveChatBean = new LiveChatBean();
                                liveChatBean.setName(msg.getFromUser().getNickname());
                                // A fallback description for non-text messages; text messages use
                                // their actual text instead.
                                String content = "发了一条" + msg.getContentType() + "类型的消息";
                                if (ContentType.text == msg.getContentType()) {
                                    content = ((TextContent) msg.getContent()).getText();
                                }
                                liveChatBean.setContent(content);
                                // Observers of KEY_NEW_CHAT_DATA receive the bean as the result
                                // object.
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_NEW_CHAT_DATA, liveChatBean);// 新数据更新
                                id_edit_message_dialog.setText("");
                                dismiss();
                                // The cast requires the dialog's context to be an Activity; any
                                // other context throws ClassCastException here.
                                InputMethodUtils.hideSoftInput((Activity) context);
                            } else {
                                ToastUtils.showToast("发送失败!");
                            }
                        }
                    });
                    // The callback is attached before sending, so the send result reaches it.
                    JMessageClient.sendMessage(msg);
                } else {
                    Toast.makeText(LiveChatDialog.this.context, "请输入内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, so the keyboard reopens each time the dialog is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only hides the keyboard on an outside touch-down; super still runs, so the dialog's own
        // outside-touch handling applies afterwards.
        if (this.isShowing()) {
            if (shouldCloseOnTouch(this.getContext(), event)) {
                hideKeyboard(LiveChatDialog.this.context, id_edit_message_dialog);// 隐藏输入法
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 判断触碰是否为弹窗外的按下动作
     */
    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        // Only ACTION_DOWN counts, so a gesture that starts inside and moves outside does not hide
        // the keyboard.
        return event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null;

    }
}
