/*
 * Carries one ad record as private fields: descriptive text, cover, identifiers, counters, timing
 * and a nested ShareContent. Each field has one getter and one setter and there is no validation,
 * so values come back exactly as set.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

/**
 * Serializing an Ad also writes its shareContent, so that only succeeds if the ShareContent object
 * is itself serializable or is null.
 */
public class Ad implements Serializable{
    private String adMasterDes;
    private String adTargetType;
    private int attentionPublish;
    private String categoryName;
    private String content;
    private String cover;
    private String description;
    /**
     * duration is a String while startTime is a long, and nothing here converts or relates the
     * two.
     */
    private String duration;
    /**
     * id is a String but publishUserId is an int, so the two identifiers cannot be compared
     * without converting one of them.
     */
    private String id;
    private int publishUserId;
    private String sceneId;
    private ShareContent shareContent;
    private long startTime;
    private String title;
    private String tranceInfo;
    private String type;
    /**
     * viewCount and startTime are longs that read 0 until set, which looks the same as a real
     * zero.
     */
    private long viewCount;

    public String getAdMasterDes() {
        return adMasterDes;
    }

    public String getAdTargetType() {
        return adTargetType;
    }

    /**
     * attentionPublish is an int with no meaning assigned in this class.
     */
    public int getAttentionPublish() {
        return attentionPublish;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public int getPublishUserId() {
        return publishUserId;
    }

    public String getSceneId() {
        return sceneId;
    }

    /**
     * Returns the stored ShareContent itself, not a copy, so changes made through it show in this
     * Ad. It is null until setShareContent runs.
     */
    public ShareContent getShareContent() {
        return shareContent;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getType() {
        return type;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setAdMasterDes(String adMasterDes)
    {
        this.adMasterDes = adMasterDes;
    }

    public void setAdTargetType(String adTargetType)
    {
        this.adTargetType = adTargetType;
    }

    public void setAttentionPublish(int attentionPublish)
    {
        this.attentionPublish = attentionPublish;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPublishUserId(int publishUserId)
    {
        this.publishUserId = publishUserId;
    }

    public void setSceneId(String sceneId)
    {
        this.sceneId = sceneId;
    }

    public void setShareContent(ShareContent shareContent)
    {
        this.shareContent = shareContent;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTranceInfo(String tranceInfo)
    {
        this.tranceInfo = tranceInfo;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setViewCount(long viewCount)
    {
        this.viewCount = viewCount;
    }
}
