/*
 * Holds a set of video-related values as plain Serializable properties, one getter and one setter
 * per field. No method transforms or checks a value. Unset Strings read null, the int reads 0 and
 * the boolean reads false.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or removing a field changes it and stops older serialized copies from being read.
 */
public class AbTestParamBean implements Serializable {
    private String action;
    private String aliyunVideoType;
    private String categoryid;
    private String cover;
    /**
     * goodVideo is an int rather than a boolean, and this class gives none of its values a
     * meaning.
     */
    private int goodVideo;
    private String playUrl;
    private String sceneid;
    private String title;
    private String transinfo;
    private String videoId;
    private boolean video_vertical;

    public String getAction() {
        return action;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getCover() {
        return cover;
    }

    public int getGoodVideo() {
        return goodVideo;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSceneid() {
        return sceneid;
    }

    public String getTitle() {
        return title;
    }

    public String getTransinfo() {
        return transinfo;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * The boolean getter uses the is-prefix form, isVideo_vertical.
     */
    public boolean isVideo_vertical() {
        return video_vertical;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setAliyunVideoType(String aliyunVideoType)
    {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setCategoryid(String categoryid)
    {
        this.categoryid = categoryid;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public void setGoodVideo(int goodVideo)
    {
        this.goodVideo = goodVideo;
    }

    public void setPlayUrl(String playUrl)
    {
        this.playUrl = playUrl;
    }

    public void setSceneid(String sceneid)
    {
        this.sceneid = sceneid;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTransinfo(String transinfo)
    {
        this.transinfo = transinfo;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }

    public void setVideo_vertical(boolean video_vertical)
    {
        this.video_vertical = video_vertical;
    }
}
