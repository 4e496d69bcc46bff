// Stand-in for JMessage's Message: content, sender, and the callback told how sending went.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final MessageContent content;
    private final ContentType contentType;
    private final UserInfo fromUser;
    private BasicCallback sendCompleteCallback;

    Message(MessageContent content, ContentType contentType, UserInfo fromUser) {
        this.content = content;
        this.contentType = contentType;
        this.fromUser = fromUser;
    }

    static Message text(String text, UserInfo fromUser) {
        return new Message(new TextContent(text), ContentType.text, fromUser);
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    public BasicCallback sendCompleteCallback() {
        return sendCompleteCallback;
    }
}
