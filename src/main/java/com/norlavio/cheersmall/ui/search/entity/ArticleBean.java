/*
 * Holds one article entry for search, with its covers, highlight words, tag data and an embedded
 * author record. Values go in and out only through plain accessors, with no validation and no
 * derived values. The author lives in the inner PublishUser class, which is not static, so each
 * PublishUser belongs to an enclosing ArticleBean instance. Both classes implement Serializable,
 * so writing a bean out needs every object it holds, including the list stored in coverList, to be
 * serializable too.
 */
package com.norlavio.cheersmall.ui.search.entity;

import java.io.Serializable;
import java.util.List;

public class ArticleBean implements Serializable {
    /**
     * A primitive int, so a bean whose id was never set reads as 0 rather than null.
     */
    private int articleId;
    private String articleImgShowType;
    private String articleTag;
    /**
     * getCoverList and setCoverList pass this reference through unchanged, so a caller that edits
     * the returned list edits the bean's own list. A null is stored as given.
     */
    private List<String> coverList;
    /**
     * A plain long with no unit conversion here; it stays 0 when unset.
     */
    private long publishTime;
    private PublishUser publishUser;
    private String sceneId;
    private String title;
    private String videoType;
    private String tranceInfo;
    /**
     * An array shared by reference, like coverList: the array handed to setHighLightWord is the
     * one getHighLightWord returns. Its length is not checked against anything.
     */
    private String[] highLightWord;
    private String tagColor;

    public int getArticleId() {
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

    public String[] getHighLightWord() {
        return highLightWord;
    }

    public long getPublishTime() {
        return publishTime;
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

    public String getVideoType() {
        return videoType;
    }

    public void setArticleId(int articleId) {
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

    public void setHighLightWord(String[] highLightWord) {
        this.highLightWord = highLightWord;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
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

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Not static, so creating one needs an enclosing ArticleBean instance, written as outer.new
     * PublishUser(). The instance keeps a hidden reference to that bean, so serializing a
     * PublishUser also writes the enclosing ArticleBean.
     */
    public class PublishUser implements Serializable {
        /**
         * A String here, unlike the int fanCount in the PublishUserBean types of the search
         * response classes, so a caller must parse it before any numeric use.
         */
        private String fanCount;
        private String id;
        private String name;

        public String getFanCount() {
            return fanCount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setFanCount(String fanCount) {
            this.fanCount = fanCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
