/*
 * Input dialog that sends a text comment to the JMessage chat room identified by roomId. The
 * constructor drops the title, inflates the layout, focuses the EditText and registers the send
 * area as the click target; onStart then asks for the soft keyboard to stay visible. Tapping send
 * with non-empty text gets or creates the room conversation and sends a text message. On status 0
 * the callback builds a LiveChatBean, hands it to the optional CommentListener, clears the input,
 * dismisses and hides the keyboard; any other status shows a failure toast. An ACTION_DOWN outside
 * the window hides the keyboard before the normal Dialog touch handling runs.
 */
package com.norlavio.cheersmall.ui.game.dialog;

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
import android.widget.RelativeLayout;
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

public class GameCommentDialog extends Dialog implements View.OnClickListener {

    private EditText commentEditText;

    private CommentListener mCommentListener;

    private RelativeLayout commentSendLayout;

    /**
     * Chat room id that each send uses to look up or create the conversation.
     */
    private long roomId;

    /**
     * Used for toasts and the input method service; a successful send casts it to Activity to hide
     * the keyboard, so callers should pass an Activity.
     */
    private Context context;

    public GameCommentDialog(Context context,long roomId) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView, because window features cannot be
        // requested once content has been added.
        setContentView(R.layout.game_comment_dialog);
        this.roomId = roomId;
        this.context = context;
        initView();
    }

    private void initView() {
        commentEditText = findViewById(R.id.comment_input_edit_msg);
        commentSendLayout = findViewById(R.id.comment_send_layout);
        commentSendLayout.setOnClickListener(this);
        // 自动弹出键盘
        commentEditText.requestFocus();

        commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




    }

    /**
     * A touch counts as outside when it lies more than the system window touch slop beyond the
     * decor view's bounds. For example, with a slop of 16 and a width of 720, x = 740 is outside
     * but x = 730 is not.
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
     * The et argument appears only in the log; hiding targets the current focus and
     * commentEditText, and nothing happens while the input method manager reports it is not
     * active.
     */
    public void hideKeyboard(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.d("hideKeyboard---", "hideKeyboard  imm.isActive() = "+imm.isActive() +"    et.getWindowToken() = "+et.getWindowToken());
        if (imm.isActive()) {
            InputMethodUtils.hideSoftInput(getCurrentFocus());
            InputMethodUtils.hideSoftInput(commentEditText);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_send_layout){

            // TextUtils.isEmpty is false for whitespace, so a text such as "  " still goes to the
            // send path.
            if (!TextUtils.isEmpty(commentEditText.getText())) {

                // Reuses the conversation already known for roomId and creates one only when none
                // exists.
                Conversation mConv = JMessageClient.getChatRoomConversation(roomId);

                if (mConv == null) {
                    mConv = Conversation.createChatRoomConversation(roomId);
                }

                // 直接发送弹幕
                String text = commentEditText.getText().toString();
                // If creation also returns null, the tap has no visible effect: no message is sent
                // and no toast appears.
                if (mConv != null) {
                    final Message msg = mConv.createSendTextMessage(text);
                    // The completion callback is attached before sendMessage is called, so the
                    // send result is delivered to it.
                    msg.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            // Status 0 means success; any other code keeps the text and the open
                            // dialog so the user can try again.
                            if (status == 0){
                                LiveChatBean chatBean = new LiveChatBean();
                                chatBean.setName(msg.getFromUser().getNickname());
                                // Content that is not text falls back to a sentence naming the
                                // content type instead of casting to TextContent.
                                chatBean.setContent(ContentType.text == msg.getContentType() ? ((TextContent)msg.getContent()).getText() : "发了一条" + msg.getContentType() + "类型的消息");
                                if (mCommentListener != null){
                                    mCommentListener.sendComment(chatBean);
                                }
                                // The input is cleared before dismiss, so a reused dialog opens
                                // empty.
                                commentEditText.setText("");
                                dismiss();
                                InputMethodUtils.hideSoftInput((Activity) context);
                            }else {
                                ToastUtils.showToast("发送失败!");
                            }
                        }
                    });
                    JMessageClient.sendMessage(msg);

                }
            } else {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This is set on every start, so the keyboard opens with the dialog each time it is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isShowing()){
            // The check passes only for ACTION_DOWN outside the slop-extended bounds with an
            // existing decor view; super.onTouchEvent still decides whether the dialog closes.
            if (shouldCloseOnTouch(getContext(),event)){
                hideKeyboard(context,commentEditText);
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null;
    }

    public interface CommentListener {
        void sendComment(LiveChatBean chatBean);
    }

    public void setCommentListener(CommentListener commentListener) {
        this.mCommentListener = commentListener;
    }
}
