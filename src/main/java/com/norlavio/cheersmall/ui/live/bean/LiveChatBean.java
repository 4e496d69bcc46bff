/*
 * Mutable holder for one live chat message: the sender name, the message text, and an int image
 * that holds an avatar resource id rather than a URL.
 */
package com.norlavio.cheersmall.ui.live.bean;

/**
 * 直播聊天消息，image 为头像资源 id
 */
public class LiveChatBean {
    private String name;
    private String content;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
