/*
 * Serializable holder for a video id, scene, type and tranceInfo strings, a channel id, and an x/y
 * pair of ints.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class NewUserGif implements Serializable {
    /**
     * All fields are public and also have accessors, so direct writes skip the setters; both paths
     * reach the same field.
     */
    public String mChannelId;//投放渠道
    public String sceneId;
    public String tranceInfo;
    public String type;

    public String videoId;
    /**
     * viewx and viewy are ints that default to 0 when unset.
     */
    public int viewx;
    public int viewy;

    public String getSceneId() {
        return sceneId;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getViewx() {
        return viewx;
    }

    public int getViewy() {
        return viewy;
    }

    /**
     * The accessor name keeps the field's m prefix, giving getmChannelId and setmChannelId.
     */
    public String getmChannelId() {
        return mChannelId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setViewx(int viewx) {
        this.viewx = viewx;
    }

    public void setViewy(int viewy) {
        this.viewy = viewy;
    }

    public void setmChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }
}
