/*
 * Plain serializable holder for one video entry: cover and play URL, ids, title, tag and type
 * strings, plus an int stick value; every accessor only reads or writes its own field, with no
 * checks.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class LifeVideo implements Serializable {
    private String aliyunVideoType;
    private String cover;
    private String playUrl;
    private String sceneId;
    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int stick;
    private String title;
    private String tranceInfo;
    /**
     * Shared by two accessor pairs: getVideoId/setVideoId and getVidoeId/setVidoeId both read and
     * write this one field.
     */
    private String videoId;
    private String videoTag;
    private String videoType;

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public String getCover() {
        return cover;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getStick() {
        return stick;
    }

    public String getTitle() {
        return title;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Returns the same videoId field as getVideoId, so either name gives the same value.
     */
    public String getVidoeId() {
        return videoId;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Writes the same field as setVideoId, and whichever setter runs last wins; for example,
     * setVideoId("a") then setVidoeId("b") leaves both getters returning "b".
     */
    public void setVidoeId(String videoId) {
        this.videoId = videoId;
    }
}
