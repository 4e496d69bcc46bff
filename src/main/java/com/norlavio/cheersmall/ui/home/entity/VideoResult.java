/*
 * Describes a single video as one flat API response. Unlike the sibling results it has no nested
 * Data, so the video's fields sit directly on the object that extends ApiResponse. Besides the
 * video itself it carries GameResult and TopCarouselAd lists and live-stream fields. Every method
 * is a plain field accessor with no checks or derived values.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.ShareContent;
import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class VideoResult extends ApiResponse {
    private String type;
    /** 云视频播放地址 **/
    private String videoUrl;
    /** 发布人 **/
    private String publishUserName;
    /** 分享内容 **/
    private ShareContent shareContent;

    private String videoLength;
    private String cover;
    private String videoId;
    private String url;
    /**
     * The int flags and counters (attentionPublish, viewCount, fanCount, likeCount,
     * inFavoritePlaylist, liveType) read 0 until set, so a caller cannot tell an unset value from
     * a real 0.
     */
    private int attentionPublish;
    private String categoryText;
    /**
     * Stored as text, unlike the long publishDate of a collection entry, so any ordering or date
     * arithmetic has to parse it first.
     */
    private String publishDate;
    private int viewCount;
    private String title;
    /**
     * tranceInfo is carried as an opaque string, and nothing here parses or checks it.
     */
    private String tranceInfo;
    private int fanCount;
    private int likeCount;
    private PublishUser publishUser;
    /**
     * gameList and topCarouselAd are returned as the same list objects that were set, so edits
     * through a getter show here too. Both are null until set.
     */
    private List<GameResult> gameList;
    private List<TopCarouselAd> topCarouselAd;
    private int inFavoritePlaylist;
    /**
     * liveType is an int here but a String in VideoTwoResult, so copying a live entry between the
     * two types needs a conversion.
     */
    private int liveType;
    private String liveId;

    public int getAttentionPublish() {
        return attentionPublish;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public String getCover() {
        return cover;
    }

    public int getFanCount() {
        return fanCount;
    }

    public List<GameResult> getGameList() {
        return gameList;
    }

    public int getInFavoritePlaylist() {
        return inFavoritePlaylist;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public PublishUser getPublishUser() {
        return publishUser;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public String getTitle() {
        return title;
    }

    public List<TopCarouselAd> getTopCarouselAd() {
        return topCarouselAd;
    }

    public String getTranceInfo() {
        return tranceInfo;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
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

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public void setGameList(List<GameResult> gameList) {
        this.gameList = gameList;
    }

    public void setInFavoritePlaylist(int inFavoritePlaylist) {
        this.inFavoritePlaylist = inFavoritePlaylist;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishUser(PublishUser publishUser) {
        this.publishUser = publishUser;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopCarouselAd(List<TopCarouselAd> topCarouselAd) {
        this.topCarouselAd = topCarouselAd;
    }

    public void setTranceInfo(String tranceInfo) {
        this.tranceInfo = tranceInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
