/*
 * Collects the data for sharing one item in a serializable object: the constructor fills ten
 * fields in one call, and three more, the video type and two boolean video flags, are only set
 * afterwards through setters. No accessor validates or converts anything, so getters return
 * exactly what was stored, including null.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class HomeShareReslut implements Serializable {
    /**
     * The constructor always assigns flag, a bare int with no constants defined here, so unlike
     * the video fields it has no default left in place.
     */
    private int flag;
    private String title;
    private String description;
    private String url;
    private String cover;
    private String publishId;
    private String videoId;
    private String tranceInfo;
    private String sceneId;
    private String detailType;
    /**
     * isVerticalVideo, aliyunVideoType and isCollectionVideo are not in the constructor, so a
     * freshly built object reports false, null and false until setVerticalVideo,
     * setAliyunVideoType and setCollectionVideo run.
     */
    private boolean isVerticalVideo = false;
    private String aliyunVideoType;
    private boolean isCollectionVideo = false;

    /**
     * Parameters are taken by position, with nine adjacent String parameters after flag, so
     * swapping two arguments still compiles and stores the values in the wrong fields; for
     * example, passing sceneId before tranceInfo makes getTranceInfo return the scene id.
     */
    public HomeShareReslut(int flag,String title, String description, String url, String cover,String publishId,String videoId,String tranceInfo,String sceneId,String detailType) {
        this.flag = flag;
        this.title = title;
        this.description = description;
        this.url = url;
        this.cover = cover;
        this.publishId = publishId;
        this.videoId = videoId;
        this.tranceInfo = tranceInfo;
        this.sceneId = sceneId;
        this.detailType = detailType;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailType() {
        return detailType;
    }

    public int getFlag() {
        return flag;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getTitle() {
        return title;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isCollectionVideo() {
        return isCollectionVideo;
    }

    public boolean isVerticalVideo() {
        return isVerticalVideo;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setCollectionVideo(boolean collectionVideo) {
        isCollectionVideo = collectionVideo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerticalVideo(boolean verticalVideo) {
        isVerticalVideo = verticalVideo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
