package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One chat message; fields start as null or 0 until set.
 */
public class ChatBean implements Serializable {
    private String content;

    private JSONObject expand;

    private long msgTime;

    private String name;

    public String getContent() {
        return content;
    }

    public JSONObject getExpand() {
        return expand;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the given JSONObject itself, so later edits to it change this bean.
     */
    public void setExpand(JSONObject expand) {
        this.expand = expand;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
