/*
 * Serializable holder of ids, flags and a type code used when sending a comment. Every value is
 * stored and returned as given, with no cross-checks between fields, and primitives read 0 or
 * false until set.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class SendCommentBean implements Serializable {

    private int childId;
    private int id;
    private String isv_refer_id;
    /**
     * The accessors drop the "is" prefix of the field name: isParent() reads it and
     * setParent(boolean) writes it, and isParentChild follows the same pattern.
     */
    private boolean isParent;
    private boolean isParentChild;
    private int parentId;
    private boolean anonymouse;
    /**
     * reply_id and topic_id are long while the other ids are int, so only these two can hold
     * values above 2147483647.
     */
    private long reply_id;
    private String reply_nick;
    private long topic_id;
    private int type;

    public int getChildId() {
        return childId;
    }

    public int getId() {
        return id;
    }

    public String getIsv_refer_id() {
        return isv_refer_id;
    }

    public int getParentId() {
        return parentId;
    }

    public long getReply_id() {
        return reply_id;
    }

    public String getReply_nick() {
        return reply_nick;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public int getType() {
        return type;
    }

    public boolean isAnonymouse() {
        return anonymouse;
    }

    public boolean isParent() {
        return isParent;
    }

    public boolean isParentChild() {
        return isParentChild;
    }

    public void setAnonymouse(boolean anonymouse) {
        this.anonymouse = anonymouse;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsv_refer_id(String isv_refer_id) {
        this.isv_refer_id = isv_refer_id;
    }

    /**
     * Assigns without "this" because the parameter name parent differs from the field name
     * isParent.
     */
    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setParentChild(boolean parentChild) {
        isParentChild = parentChild;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_nick(String reply_nick) {
        this.reply_nick = reply_nick;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(int type) {
        this.type = type;
    }

}
