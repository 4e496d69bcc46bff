/*
 * Serializable holder for the profile of the user who published a video: text fields plus a
 * follower count, each read and written through plain accessors with no validation, so any value,
 * null included, is stored exactly as given.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class PublishUser implements Serializable {

    private String description;
    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    private int fanCount;
    private String id;
    private String name;
    private String thumbHeadImg;

    public String getDescription() {
        return description;
    }

    public int getFanCount() {
        return fanCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbHeadImg() {
        return thumbHeadImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbHeadImg(String thumbHeadImg) {
        this.thumbHeadImg = thumbHeadImg;
    }
}
