/*
 * Holds the content, item image, time and item brief of one comment as plain strings. Each field
 * is read and written only through its getter and setter, with no checks, so it stays null until
 * set.
 */
package com.norlavio.cheersmall.ui.notify.entity;

public class CommentInfo {

    private String commentContent;
    private String commentItemImg;
    /**
     * Kept as a String, so no time parsing or ordering happens here.
     */
    private String commentTime;
    private String commentItemBrief;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentItemImg() {
        return commentItemImg;
    }

    public void setCommentItemImg(String commentItemImg) {
        this.commentItemImg = commentItemImg;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentItemBrief() {
        return commentItemBrief;
    }

    public void setCommentItemBrief(String commentItemBrief) {
        this.commentItemBrief = commentItemBrief;
    }
}
