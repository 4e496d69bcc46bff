/*
 * Serializable bean for one recommended video in the header. It is plain getter and setter pairs
 * with no checks or defaults, so every field stays null until it is set.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 限时购头部推荐视频
 */
public class CommendList implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String videoUrl;
    private String discount;
    /**
     * Held by reference: setTags stores the caller's list and getTags returns that same list, so
     * changes on either side are shared.
     */
    private List<String> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
