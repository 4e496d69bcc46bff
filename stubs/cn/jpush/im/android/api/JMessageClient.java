// Stand-in for JMessage's JMessageClient (a chat service that can't be had): there is no chat
// server here, so register, login and send each answer, on the main thread, with the NO_SERVER
// error code; no user is signed in and no message arrives for the registered event receivers.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    /** The result code of every request: the chat server can't be reached. */
    public static final int NO_SERVER = -1;
    static final String NO_SERVER_DESC = "chat service stand-in: no chat server";

    static void fail(final BasicCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(NO_SERVER, NO_SERVER_DESC);
            }
        });
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        fail(callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        fail(callback);
    }

    /** null: nobody is signed in. */
    public static UserInfo getMyInfo() {
        return null;
    }

    public static String getSdkVersionString() {
        return "stand-in";
    }

    /** null: no conversation has been made for the room. */
    public static Conversation getChatRoomConversation(long roomId) {
        return null;
    }

    public static void sendMessage(Message message) {
        fail(message.sendCompleteCallback());
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }
}
