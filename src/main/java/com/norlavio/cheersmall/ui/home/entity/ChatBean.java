/*
 * Chat message holder that keeps an extra JSONObject and still supports Java serialization by
 * writing that object as its JSON text. The expand field is transient, so default serialization
 * skips it. writeObject appends its string after the default fields, and readObject reads it back
 * in the same order and rebuilds it.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatBean implements Serializable {
    private String content;

    private transient JSONObject expand;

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

    public void setExpand(JSONObject expand) {
        this.expand = expand;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(expand == null ? null : expand.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // A null string restores expand as null. Text that fails to parse is rethrown as
        // IOException, so deserialization fails instead of producing a half-built object.
        String json = (String) in.readObject();
        try {
            expand = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
