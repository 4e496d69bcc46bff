/*
 * Serializable holder for one entry of a related-video list: identity, display text, cover and
 * counts, plus a nested ShareContent. Every member is a private field behind a plain getter and
 * setter, with nothing checked or derived, so reads return exactly what the last setter or
 * deserializer stored. Lists of this type are held by both VideoDetail and VideoDetailResult.Data.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to load.
 */
public class RelatedVideos implements Serializable {

    private String adMasterDes;
    private String adTargetType;
    private String aliyunVideoType;
    /**
     * Stored as an int rather than a boolean; no value is interpreted here, and an unset field
     * reads 0.
     */
    private int attentionPublish;
    private String categoryName;
    private String content;
    private String cover;
    /**
     * The duration and isVertical are kept as strings, so callers must parse or compare them
     * themselves; both stay null until set.
     */
    private String duration;
    private String id;
    private String isVertical;
    /**
     * Only the publisher's id is carried here, whereas VideoDetail holds a whole PublishUser.
     */
    private String publishUserId;
    private String sceneId;
    /**
     * Default Java serialization writes this nested object too, so ShareContent must be
     * Serializable whenever this field is non-null, or writing the enclosing object fails.
     */
    private ShareContent shareContent;
    private String title;
    private String tranceInfo;
    private String type;
    private int viewCount;

    public String getAdMasterDes() {
        return adMasterDes;
    }

    public String getAdTargetType() {
        return adTargetType;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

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

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getIsVertical() {
        return isVertical;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public ShareContent getShareContent() {
        return shareContent;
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

    public int getViewCount() {
        return viewCount;
    }

    public void setAdMasterDes(String adMasterDes) {
        this.adMasterDes = adMasterDes;
    }

    public void setAdTargetType(String adTargetType) {
        this.adTargetType = adTargetType;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setAttentionPublish(int attentionPublish) {
        this.attentionPublish = attentionPublish;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVertical(String isVertical) {
        this.isVertical = isVertical;
    }

    public void setPublishUserId(String publishUserId) {
        this.publishUserId = publishUserId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
