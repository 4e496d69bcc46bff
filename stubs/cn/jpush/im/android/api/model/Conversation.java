// Stand-in for JMessage's Conversation: a chat room's conversation, which makes the messages sent
// to it (from the signed-in user, nobody here).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;

public class Conversation {
    public static Conversation createChatRoomConversation(long roomId) {
        return new Conversation();
    }

    public Message createSendTextMessage(String text) {
        return Message.text(text, JMessageClient.getMyInfo());
    }
}
