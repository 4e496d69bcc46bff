/*
 * Holds one item shown over video playback: display text, an image, a shop link, an ad target type
 * and its timing. It is a plain serializable bean, not a response.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

/**
 * 视频播放中弹出的商品或广告，从 startTime 起显示 duration 秒
 */
public class PopupProduct implements Serializable {
    private String id;
    private String title;
    private String description;
    /**
     * price is a String, so it is shown as given and must be parsed before any arithmetic.
     */
    private String price;
    private String img;
    private String shopUrl;
    // VIDEO / URL / GAME / LIVE
    private String adTargetType;
    private String content;
    /**
     * startTime is a long while duration is an int. This class computes no end time or visibility
     * check, so callers combine startTime and duration themselves.
     */
    private long startTime;
    private int duration;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getAdTargetType() {
        return adTargetType;
    }

    public void setAdTargetType(String adTargetType) {
        this.adTargetType = adTargetType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
