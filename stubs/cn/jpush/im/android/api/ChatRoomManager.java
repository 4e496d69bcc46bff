// Stand-in for JMessage's ChatRoomManager (a chat service that can't be had): entering or leaving
// a room answers with JMessageClient.NO_SERVER.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

public class ChatRoomManager {
    public static void enterChatRoom(long roomId, final RequestCallback<Conversation> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(JMessageClient.NO_SERVER, JMessageClient.NO_SERVER_DESC, null);
            }
        });
    }

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        JMessageClient.fail(callback);
    }
}
