/*
 * Models one item of a category video feed, of the kind VideoListCategoryResult holds in its
 * videoList. Fields for single videos, live streams, articles and ads sit side by side with nested
 * lists of SmallVideo, LifeVideo and ArticleResult entries and with ad and tag lists. Apart from
 * one alias pair for videoId, every method reads or writes exactly one field. The class keeps no
 * rules between fields, so which fields matter for an item is left to whoever reads its type
 * values.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.ShareContent;

import java.io.Serializable;
import java.util.List;

/**
 * 分类视频
 */
public class VideoTwoResult implements Serializable {
    /**
     * Unlike the Data and entry classes nested in the response types, this is a top-level class
     * that implements Serializable itself. It has no hidden reference to an enclosing object and
     * can be created with new VideoTwoResult().
     */
    private String title;
    private String img;
    private String videoId;
    /**
     * type, videoType, aliyunVideoType and articleImgShowType are all plain strings that are never
     * checked here, so any value set, including null, comes back as is.
     */
    private String type;

    /**
     * 视频播放地址
     */
    private String playUrl;
    /**
     * 阿里云视频
     */
    private String aliyunVideoType;

    private String videoType;


    private String description;
    private String adId;
    private String liveId;
    /**
     * liveType is a String here, while VideoResult stores liveType as an int.
     */
    private String liveType;
    private String jumpToAppUrl;
    /**
     * tagColor is kept as a raw string and is not parsed or validated here.
     */
    private String tagColor;//分类标签颜色
    /**
     * 发布用户
     **/
    private PublishUser publishUser;
    /**
     * 分享内容
     **/
    private ShareContent shareContent;
    private String content;
    private String cover;
    /**
     * coverList holds several cover strings beside the single cover field. Nothing ties the two,
     * so cover need not equal any element of coverList.
     */
    private List<String> coverList;
    private String duration;
    /**
     * videoList and smallVideoList share the element type SmallVideo but are separate fields with
     * separate accessors. Setting one leaves the other null or unchanged.
     */
    private List<SmallVideo> videoList;
    private List<ArticleResult> articleList;
    private List<LifeVideo> lifeVideoList;//生活小视频
    private List<SmallVideo> smallVideoList;//小视频列表
    private String articleImgShowType;//文章图片展示类型
    private String sceneId;
    private String hobbyCover;
    private String buttonText;
    private String gameTypeCover;
    /**
     * viewCount, stick and goodVideo are ints that read 0 until set.
     */
    private int viewCount;//点击量
    private int stick;
    private GameLive gameLive;
    private String gameCover;

    private String articleId;
    private String articleTag;

    private String tranceInfo;
    /**
     * publishTime is a long and publishTimeStr a separate string. Neither setter updates the
     * other, so a caller changing one must change both to keep them in step.
     */
    private long publishTime;
    private String publishTimeStr;
    private int goodVideo;

    /**
     * mesAd is a single AdBanner, while adBanner holds a list of the same type. The two fields are
     * independent.
     */
    private AdBanner mesAd;
    private List<CategoryResult> categoryAdList;
    /**
     * hotTopicList and videoTagList are plain string lists, held exactly as given.
     */
    private List<String> hotTopicList;
    private List<String> videoTagList;
    private List<AdBanner> adBanner;


    /**
     * The list getters return the stored list itself, with no copy and no empty default, so a list
     * that was never set comes back as null.
     */
    public List<AdBanner> getAdBanner() {
        return adBanner;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Reads adUserIcon, which is declared at the end of the class. Java lets instance methods use
     * a field declared after them, so that position has no effect.
     */
    public String getAdUserIcon() {
        return adUserIcon;
    }

    public String getAliyunVideoType() {
        return aliyunVideoType;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleImgShowType() {
        return articleImgShowType;
    }

    public List<ArticleResult> getArticleList() {
        return articleList;
    }

    public String getArticleTag() {
        return articleTag;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<CategoryResult> getCategoryAdList() {
        return categoryAdList;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getCoverList() {
        return coverList;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getGameCover() {
        return gameCover;
    }

    public GameLive getGameLive() {
        return gameLive;
    }

    public String getGameTypeCover() {
        return gameTypeCover;
    }

    public int getGoodVideo() {
        return goodVideo;
    }

    public String getHobbyCover() {
        return hobbyCover;
    }

    public List<String> getHotTopicList() {
        return hotTopicList;
    }

    public String getImg() {
        return img;
    }

    public String getJumpToAppUrl() {
        return jumpToAppUrl;
    }

    public List<LifeVideo> getLifeVideoList() {
        return lifeVideoList;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveType() {
        return liveType;
    }

    public AdBanner getMesAd() {
        return mesAd;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getPublishTime() {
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

    public ShareContent getShareContent() {
        return shareContent;
    }

    public List<SmallVideo> getSmallVideoList() {
        return smallVideoList;
    }

    public int getStick() {
        return stick;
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

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<SmallVideo> getVideoList() {
        return videoList;
    }

    public List<String> getVideoTagList() {
        return videoTagList;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * getVidoeId and setVidoeId read and write the same videoId field as getVideoId and
     * setVideoId. After setVidoeId("v1"), getVideoId() also returns "v1".
     */
    public String getVidoeId() {
        return videoId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setAdBanner(List<AdBanner> adBanner) {
        this.adBanner = adBanner;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdUserIcon(String adUserIcon) {
        this.adUserIcon = adUserIcon;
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

    public void setArticleList(List<ArticleResult> articleList) {
        this.articleList = articleList;
    }

    public void setArticleTag(String articleTag) {
        this.articleTag = articleTag;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCategoryAdList(List<CategoryResult> categoryAdList) {
        this.categoryAdList = categoryAdList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverList(List<String> coverList) {
        this.coverList = coverList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGameCover(String gameCover) {
        this.gameCover = gameCover;
    }

    public void setGameLive(GameLive gameLive) {
        this.gameLive = gameLive;
    }

    public void setGameTypeCover(String gameTypeCover) {
        this.gameTypeCover = gameTypeCover;
    }

    public void setGoodVideo(int goodVideo) {
        this.goodVideo = goodVideo;
    }

    public void setHobbyCover(String hobbyCover) {
        this.hobbyCover = hobbyCover;
    }

    public void setHotTopicList(List<String> hotTopicList) {
        this.hotTopicList = hotTopicList;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpToAppUrl(String jumpToAppUrl) {
        this.jumpToAppUrl = jumpToAppUrl;
    }

    public void setLifeVideoList(List<LifeVideo> lifeVideoList) {
        this.lifeVideoList = lifeVideoList;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMesAd(AdBanner mesAd) {
        this.mesAd = mesAd;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPublishTime(long publishTime) {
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

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setSmallVideoList(List<SmallVideo> smallVideoList) {
        this.smallVideoList = smallVideoList;
    }

    public void setStick(int stick) {
        this.stick = stick;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoList(List<SmallVideo> videoList) {
        this.videoList = videoList;
    }

    public void setVideoTagList(List<String> videoTagList) {
        this.videoTagList = videoTagList;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Writes videoId and overwrites any value set through setVideoId, so whichever of the two
     * setters runs last wins.
     */
    public void setVidoeId(String videoId) {
        this.videoId = videoId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Backs getAdUserIcon and setAdUserIcon and, like the other references, is null until set.
     */
    private String adUserIcon;


}
