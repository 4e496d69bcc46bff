/*
 * Wraps an article detail response by extending ApiResponse with one Data object. Data holds the
 * article id, title, tag and tag color, author, publish time, counters, article URL, share content
 * and a list of related VideoTwoResult items. Callers read through getData, which returns null
 * until setData is called, and then through Data's getters. Nothing here validates or transforms
 * the values.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.cheersmall.ui.home.entity.VideoTwoResult;
import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class ArticleResult extends ApiResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so each instance keeps a hidden reference to its
     * ArticleResult and is created as article.new Data(). Java serialization of a Data also tries
     * to write that enclosing object.
     */
    public class Data implements Serializable{

        private int articleId;
        private String title;
        private String articleTag;
        /**
         * tagColor is kept as text, and no parsing into a color value happens in this class.
         */
        private String tagColor;
        private String huanXinId;
        private String tranceInfo;
        /**
         * publishUser and shareContent are nested objects returned by reference, and both are null
         * until set.
         */
        private PublishUser publishUser;
        private long publishTime;
        /**
         * viewCount is an int here, unlike the long viewCount of Ad, so it cannot hold counts
         * above 2147483647.
         */
        private int viewCount;
        private int attentionAuthor;
        private String articleUrl;
        private ShareContent shareContent;
        /**
         * getArticleRelatedList returns this list itself, not a copy, and returns null until it is
         * set, so callers check for null before iterating.
         */
        private List<VideoTwoResult> articleRelatedList;

        public int getArticleId() {
            return articleId;
        }

        public List<VideoTwoResult> getArticleRelatedList() {
            return articleRelatedList;
        }

        public String getArticleTag() {
            return articleTag;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public int getAttentionAuthor() {
            return attentionAuthor;
        }

        public String getHuanXinId() {
            return huanXinId;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public PublishUser getPublishUser() {
            return publishUser;
        }

        public ShareContent getShareContent() {
            return shareContent;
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

        public int getViewCount() {
            return viewCount;
        }

        public void setArticleId(int articleId)
        {
            this.articleId = articleId;
        }

        public void setArticleRelatedList(List<VideoTwoResult> articleRelatedList)
        {
            this.articleRelatedList = articleRelatedList;
        }

        public void setArticleTag(String articleTag)
        {
            this.articleTag = articleTag;
        }

        public void setArticleUrl(String articleUrl)
        {
            this.articleUrl = articleUrl;
        }

        public void setAttentionAuthor(int attentionAuthor)
        {
            this.attentionAuthor = attentionAuthor;
        }

        public void setHuanXinId(String huanXinId)
        {
            this.huanXinId = huanXinId;
        }

        public void setPublishTime(long publishTime)
        {
            this.publishTime = publishTime;
        }

        public void setPublishUser(PublishUser publishUser)
        {
            this.publishUser = publishUser;
        }

        public void setShareContent(ShareContent shareContent)
        {
            this.shareContent = shareContent;
        }

        public void setTagColor(String tagColor)
        {
            this.tagColor = tagColor;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setTranceInfo(String tranceInfo)
        {
            this.tranceInfo = tranceInfo;
        }

        public void setViewCount(int viewCount)
        {
            this.viewCount = viewCount;
        }
    }
}
