/*
 * Serializable holder for the full detail of one video: playback URL and metadata, publisher
 * profile, share content, ad banners, and lists of related videos, related and popup products, and
 * tags. It composes the other entity types here, such as PublishUser and RelatedVideos, and holds
 * them by reference. Each field sits behind a plain getter and setter; nothing is computed,
 * validated or copied, so null lists and zero counts pass through unchanged.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and any field
 * change breaks loading of copies serialized earlier. Serializing an instance also walks every
 * nested list and object, so each referenced type has to be Serializable whenever it is present.
 */
public class VideoDetail implements Serializable {

    /**
     * A list of Ad banners, whereas VideoDetailResult.Data carries a single Ad.
     */
    private List<Ad> adBannerList;
    /**
     * Apart from the fields it shares with VideoDetailResult.Data, this class also carries
     * aliyunVideoType, isVertical, sceneId, tranceInfo and videoId.
     */
    private String aliyunVideoType;
    private int attentionPublish;
    private String categoryText;
    private String cover;
    private String description;
    /**
     * An int code paired with a separate tip string; neither value is read or derived here.
     */
    private int downloadable;
    private String downloadableTip;
    private String huanXinId;
    private int inFavoritePlaylist;
    /**
     * A String, not a boolean, so any check on it must compare its text.
     */
    private String isVertical;
    private List<PopupProduct> popupProductList;
    /**
     * A raw long; this class applies no unit or conversion to it.
     */
    private long publishDate;
    private PublishUser publishUser;
    private List<RelatedProducts> relatedProductList;
    /**
     * Each RelatedVideos entry carries its own ShareContent, separate from this object's
     * shareContent.
     */
    private List<RelatedVideos> relatedVideoList;
    private String sceneId;
    private ShareContent shareContent;
    private String source;
    private String title;
    private String tranceInfo;
    private String videoId;
    private String videoLength;
    /**
     * Tags are plain strings in list order; duplicates and empty strings are kept as received.
     */
    private List<String> videoTagList;
    private String videoUrl;
    private int viewCount;

    /**
     * Returns the stored list itself, not a copy, like the other list getters, so callers that
     * modify it change this object's state.
     */
    public List<Ad> getAdBannerList() {
        return adBannerList;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public int getAttentionPublish() {
        return attentionPublish;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getDownloadable() {
        return downloadable;
    }

    public String getDownloadableTip() {
        return downloadableTip;
    }

    public String getHuanXinId() {
        return huanXinId;
    }

    public int getInFavoritePlaylist() {
        return inFavoritePlaylist;
    }

    public String getIsVertical() {
        return isVertical;
    }

    public List<PopupProduct> getPopupProductList() {
        return popupProductList;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public PublishUser getPublishUser() {
        return publishUser;
    }

    public List<RelatedProducts> getRelatedProductList() {
        return relatedProductList;
    }

    public List<RelatedVideos> getRelatedVideoList() {
        return relatedVideoList;
    }

    public String getSceneId() {
        return sceneId;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public String getSource() {
        return source;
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

    public String getVideoLength() {
        return videoLength;
    }

    public List<String> getVideoTagList() {
        return videoTagList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setAdBannerList(List<Ad> adBannerList) {
        this.adBannerList = adBannerList;
    }

    public void setAliyunVideoType(String aliyunVideoType) {
        this.aliyunVideoType = aliyunVideoType;
    }

    public void setAttentionPublish(int attentionPublish) {
        this.attentionPublish = attentionPublish;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadable(int downloadable) {
        this.downloadable = downloadable;
    }

    public void setDownloadableTip(String downloadableTip) {
        this.downloadableTip = downloadableTip;
    }

    public void setHuanXinId(String huanXinId) {
        this.huanXinId = huanXinId;
    }

    public void setInFavoritePlaylist(int inFavoritePlaylist) {
        this.inFavoritePlaylist = inFavoritePlaylist;
    }

    public void setIsVertical(String isVertical) {
        this.isVertical = isVertical;
    }

    public void setPopupProductList(List<PopupProduct> popupProductList) {
        this.popupProductList = popupProductList;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishUser(PublishUser publishUser) {
        this.publishUser = publishUser;
    }

    public void setRelatedProductList(List<RelatedProducts> relatedProductList) {
        this.relatedProductList = relatedProductList;
    }

    public void setRelatedVideoList(List<RelatedVideos> relatedVideoList) {
        this.relatedVideoList = relatedVideoList;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setSource(String source) {
        this.source = source;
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

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoTagList(List<String> videoTagList) {
        this.videoTagList = videoTagList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
