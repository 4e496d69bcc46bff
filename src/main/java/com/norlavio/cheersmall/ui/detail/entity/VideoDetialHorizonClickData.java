/*
 * Serializable holder for five video identifiers and flags plus an optional countdown string; all
 * are supplied at construction and can be changed afterwards through setters.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class VideoDetialHorizonClickData implements Serializable {

    /**
     * The trailing varargs accept zero or more strings, but only the first is kept: new
     * VideoDetialHorizonClickData("v", "t", "s", "a", "1", "5", "9") stores "5" as countDownFive
     * and drops "9". With no trailing arguments Java passes an empty array, and an explicit
     * (String[]) null fails the null check; both leave countDownFive null.
     */
    public VideoDetialHorizonClickData(String videoId, String tranceInfo, String sceneId, String aliyunvideotype,
            String isVertical, String... countDown) {
        this.videoId = videoId;
        this.tranceInfo = tranceInfo;
        this.sceneId = sceneId;
        this.aliyunvideotype = aliyunvideotype;
        this.isVertical = isVertical;
        if (countDown != null && countDown.length > 0) {
            this.countDownFive = countDown[0];
        }
    }

    private String videoId;
    private String tranceInfo;
    private String sceneId;
    private String aliyunvideotype;
    private String isVertical;
    /**
     * Null unless the constructor received at least one countdown argument or setCountDownFive was
     * called.
     */
    private String countDownFive;

    public String getAliyunvideotype() {
        return aliyunvideotype;
    }

    public String getCountDownFive() {
        return countDownFive;
    }

    public String getIsVertical() {
        return isVertical;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setAliyunvideotype(String aliyunvideotype) {
        this.aliyunvideotype = aliyunvideotype;
    }

    public void setCountDownFive(String countDownFive) {
        this.countDownFive = countDownFive;
    }

    public void setIsVertical(String isVertical) {
        this.isVertical = isVertical;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
