/*
 * Plain data holder for one video entry: strings for ids, titles, cover, play URL, duration and
 * types, an int like count, and a list of ProductFeaturedProductList items. Each field is only
 * read and written through its matching getter and setter, and nothing is validated, parsed or
 * derived here.
 */
package com.norlavio.cheersmall.ui.productfeatured.entity;

import java.util.List;

public class ProductFeaturedAppVideoList {
    private String aliyunVideoType;
    /**
     * A primitive int, so it reads 0 until setLike is called, while every String field and the
     * list start as null.
     */
    private int like;
    /**
     * The getter returns the same list reference the setter stored, so later changes the caller
     * makes to that list show through here.
     */
    private List<ProductFeaturedProductList> productList;
    private String sceneId;
    private String tranceInfo;
    private String videoCover;
    /**
     * Kept as a String: no parsing into a number or time value happens in this class.
     */
    private String videoDuration;
    private String videoId;
    private String videoPlayUrl;
    private String videoTitle;
    private String videoType;

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public int getLike() {
        return like;
    }

    public List<ProductFeaturedProductList> getProductList() {
        return productList;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /**
     * Stores the argument as given, including null; no copy or empty-list default is made.
     */
    public void setProductList(List<ProductFeaturedProductList> productList) {
        this.productList = productList;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
