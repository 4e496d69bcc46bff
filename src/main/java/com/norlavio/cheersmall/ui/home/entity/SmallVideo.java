/*
 * Serializable holder for one short video item as a flat set of fields: ids, URLs, text, counts
 * held as strings, int flags, and a publisher, share content, popup product list and tag list.
 * Each getter returns its field as stored and each setter replaces it, with no validation or
 * copying, so lists and nested objects are shared with whoever set them. Two accessor pairs,
 * getVideoId/setVideoId and getVidoeId/setVidoeId, reach the same videoId field.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.ShareContent;

import java.io.Serializable;
import java.util.List;

public class SmallVideo implements Serializable {
    private String adTargetType;
    private String adUserIcon;
    private String aliyunVideoType;
    /**
     * attentionPublish, goodVideo and like are ints, so each reads 0 when never set; the class
     * gives no meaning to particular values.
     */
    private int attentionPublish;
    private String content;
    private String cover;
    /**
     * Duration is text, not a number; nothing here parses it, so callers must convert it
     * themselves.
     */
    private String duration;
    private int goodVideo;
    private String huanXinId;
    private String id;
    private int like;
    private String playUrl;
    /**
     * May be null rather than empty when never set, so guard against null before iterating.
     */
    private List<PopupProduct> popupProductList;
    private String publishDateStr;
    /**
     * Reference to a PublishUser object; null until setPublishUser runs.
     */
    private PublishUser publishUser;
    private String sceneId;
    private ShareContent shareContent;
    private String title;
    private String tranceInfo;
    private String type;
    /**
     * Backing field for both getVideoId and getVidoeId.
     */
    private String videoId;
    /**
     * May also be null rather than empty when never set, like popupProductList.
     */
    private List<String> videoTagList;
    private String videoType;
    /**
     * Held as a string, so any arithmetic needs parsing first, and the caller must handle null and
     * non-digit text.
     */
    private String viewCount;

    public String getAdTargetType() {
        return adTargetType;
    }

    public String getAdUserIcon() {
        return adUserIcon;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public int getAttentionPublish() {
        return attentionPublish;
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

    public int getGoodVideo() {
        return goodVideo;
    }

    public String getHuanXinId() {
        return huanXinId;
    }

    public String getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this object's list.
     */
    public List<PopupProduct> getPopupProductList() {
        return popupProductList;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public PublishUser getPublishUser() {
        return publishUser;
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

    public String getVideoId() {
        return videoId;
    }

    public List<String> getVideoTagList() {
        return videoTagList;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Same value as getVideoId; for example, after setVideoId("v1") both getters return "v1".
     */
    public String getVidoeId() {
        return videoId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setAdTargetType(String adTargetType) {
        this.adTargetType = adTargetType;
    }

    public void setAdUserIcon(String adUserIcon) {
        this.adUserIcon = adUserIcon;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setAttentionPublish(int attentionPublish) {
        this.attentionPublish = attentionPublish;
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

    public void setGoodVideo(int goodVideo) {
        this.goodVideo = goodVideo;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPopupProductList(List<PopupProduct> popupProductList) {
        this.popupProductList = popupProductList;
    }

    public void setPublishDateStr(String publishDateStr) {
        this.publishDateStr = publishDateStr;
    }

    public void setPublishUser(PublishUser publishUser) {
        this.publishUser = publishUser;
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

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setVideoTagList(List<String> videoTagList) {
        this.videoTagList = videoTagList;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Overwrites videoId, the same field that setVideoId writes.
     */
    public void setVidoeId(String videoId) {
        this.videoId = videoId;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
