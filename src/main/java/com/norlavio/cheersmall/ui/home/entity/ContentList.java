/*
 * Holds one content item as a serializable bean: identity and title, cover and video address,
 * publisher and share data, several int counters, a publish date string and a list of pop-up
 * products. Every field is reached through a plain getter and setter with no checks, so values
 * come back exactly as set, with null for unset references and 0 for unset numbers. publishUser
 * and shareContent are also public, so code may read or replace them directly as well as through
 * their accessors.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.ShareContent;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, Java serialization also writes its non-null PublishUser,
 * ShareContent and PopupProduct references, so each of those objects must be serializable for the
 * write to succeed.
 */
public class ContentList implements Serializable {

    private int id;
    private String huanXinId;
    private String title;

    private String cover;
    private String videoUrl;
    /**
     * This field is public and also sits behind getPublishUser/setPublishUser; both paths reach
     * the same field, so a direct assignment is what the getter then returns.
     */
    public PublishUser publishUser;
    private int like;
    private int likeCount;
    private int comments;
    private int clickCount;
    private int attentionPublish;
    public ShareContent shareContent;
    /**
     * The publish date is kept only as text and is never parsed or checked here.
     */
    private String publishDateStr;
    private String aliyunVideoType;

    /**
     * The list is stored and returned as the same reference with no copy, so changes made through
     * the returned list show in this object; it is null until set.
     */
    private List<PopupProduct> popupProductList;
    private String tranceInfo;
    private String sceneId;

    public String getTranceInfo() {
        return tranceInfo;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public List<PopupProduct> getPopupProductList() {
        return popupProductList;
    }

    public void setPopupProductList(List<PopupProduct> popupProductList) {
        this.popupProductList = popupProductList;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHuanXinId() {
        return huanXinId;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getAttentionPublish() {
        return attentionPublish;
    }

    public void setAttentionPublish(int attentionPublish) {
        this.attentionPublish = attentionPublish;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public void setPublishDateStr(String publishDateStr) {
        this.publishDateStr = publishDateStr;
    }

    public PublishUser getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(PublishUser publishUser) {
        this.publishUser = publishUser;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }
}
