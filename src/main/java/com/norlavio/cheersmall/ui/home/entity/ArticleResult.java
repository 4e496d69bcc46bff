/*
 * Plain mutable holder for one article entry, with a getter and a setter per field and no
 * validation, defaults or copying. No field is derived from another. Every field is a reference
 * type, so each one is null until it is set.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.PublishUser;

import java.util.List;

public class ArticleResult {
    private String aliyunVideoType;
    private String articleId;
    private String articleImgShowType;
    private String articleTag;
    /**
     * The list is stored by reference: setCoverList keeps the caller's instance and getCoverList
     * returns that same instance, so edits made through either side show up in both.
     */
    private List<String> coverList;
    private String publishTime;
    /**
     * Kept separately from publishTime, and nothing here converts one into the other, so the two
     * can disagree if they are set independently.
     */
    private String publishTimeStr;
    /**
     * The publisher object is kept by reference, the same way as the cover list, and is never
     * copied.
     */
    private PublishUser publishUser;
    private String sceneId;
    /**
     * Held as a plain string, with no format check here.
     */
    private String tagColor;
    private String title;
    private String tranceInfo;

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleImgShowType() {
        return articleImgShowType;
    }

    public String getArticleTag() {
        return articleTag;
    }

    public List<String> getCoverList() {
        return coverList;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public PublishUser getPublishUser() {
        return publishUser;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getTagColor() {
        return tagColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleImgShowType(String articleImgShowType) {
        this.articleImgShowType = articleImgShowType;
    }

    public void setArticleTag(String articleTag) {
        this.articleTag = articleTag;
    }

    public void setCoverList(List<String> coverList) {
        this.coverList = coverList;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public void setPublishUser(PublishUser publishUser) {
        this.publishUser = publishUser;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }
}
