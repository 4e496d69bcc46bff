/*
 * Response type extending ApiResponse, and Serializable, whose Data payload carries the detail of
 * one video: playback URL and metadata, a single ad, publisher profile, share content, and lists
 * of related videos, related and popup products, and tags. Callers reach the payload through
 * getData and read each value through plain getters. Every field is stored and returned as given,
 * with no defaults beyond Java's null and 0. The nested types are shared with VideoDetail, which
 * holds a list of ads instead of one and adds id and playback fields.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class VideoDetailResult extends ApiResponse implements Serializable {

    /**
     * Null until setData runs or a deserializer fills it, so callers of getData must check for
     * null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each Data holds a hidden reference to the enclosing
     * VideoDetailResult, so Java serialization of a Data also writes that result, and code that
     * builds one by hand needs an enclosing instance, as in result.new Data().
     */
    public class Data implements Serializable {
        //广告
        private Ad ad;
        //是否关注
        private int attentionPublish;
        //视频标签
        private String categoryText;
        //视频封面
        private String cover;
        //简介
        private String description;
        //视频可否下载
        private int downloadable;
        //视频可否下载描述
        private String downloadableTip;
        //环信id
        private String huanXinId;
        /**
         * Stored as an int code rather than a boolean; this class does not interpret its values,
         * and it reads 0 until set.
         */
        private int inFavoritePlaylist;
        //推送好物信息列表
        private List<PopupProduct> popupProductList;
        //发布时间
        private long publishDate;
        //发布人
        private PublishUser publishUser;
        //相关的好物列表
        private List<RelatedProducts> relatedProductList;
        //相连的视频列表
        private List<RelatedVideos> relatedVideoList;
        //分享信息
        private ShareContent shareContent;
        //来源
        private String source;
        //标题
        private String title;
        //视频长度
        private String videoLength;
        //标签列表
        private List<String> videoTagList;
        //视频地址
        private String videoUrl;
        //阅读次数
        private int viewCount;

        /**
         * Returns a single Ad, whereas VideoDetail keeps a list of banners.
         */
        public Ad getAd() {
            return ad;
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

        /**
         * Returns the raw int code; the matching text comes separately from getDownloadableTip.
         */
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

        public List<PopupProduct> getPopupProductList() {
            return popupProductList;
        }

        /**
         * A raw long value; this class applies no unit or formatting to it.
         */
        public long getPublishDate() {
            return publishDate;
        }

        public PublishUser getPublishUser() {
            return publishUser;
        }

        /**
         * The list getters return the stored list itself, not a copy, so changes made by callers
         * alter this Data.
         */
        public List<RelatedProducts> getRelatedProductList() {
            return relatedProductList;
        }

        public List<RelatedVideos> getRelatedVideoList() {
            return relatedVideoList;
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

        /**
         * The length arrives as a String, so callers that need a number must parse it and handle
         * text that does not parse.
         */
        public String getVideoLength() {
            return videoLength;
        }

        public List<String> getVideoTagList() {
            return videoTagList;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * When unset, this reads 0, which cannot be told apart from a real zero count.
         */
        public int getViewCount() {
            return viewCount;
        }

        public void setAd(Ad ad) {
            this.ad = ad;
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

        public void setPopupProductList(List<PopupProduct> popupProductList) {
            this.popupProductList = popupProductList;
        }

        public void setPublishDate(long publishDate) {
            this.publishDate = publishDate;
        }

        /**
         * Stores the PublishUser reference as is, so later changes to that object show through
         * getPublishUser.
         */
        public void setPublishUser(PublishUser publishUser) {
            this.publishUser = publishUser;
        }

        public void setRelatedProductList(List<RelatedProducts> relatedProductList) {
            this.relatedProductList = relatedProductList;
        }

        public void setRelatedVideoList(List<RelatedVideos> relatedVideoList) {
            this.relatedVideoList = relatedVideoList;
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

}
