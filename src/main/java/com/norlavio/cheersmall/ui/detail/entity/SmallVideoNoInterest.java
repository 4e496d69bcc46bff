/*
 * Serializable pair of a video id and an int position, both required by the only constructor; the
 * setters can still change either value afterwards.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class SmallVideoNoInterest implements Serializable {

    public SmallVideoNoInterest(String videoId, int postion) {
        this.videoId = videoId;
        this.postion = postion;
    }

    private String videoId;
    private int postion;

    public int getPostion() {
        return postion;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
