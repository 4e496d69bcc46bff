/*
 * Response type whose own fields hold one item directly, with no nested data object: click and
 * like counts as ints, plus id, cover, title, sceneId, tranceInfo and type strings.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

/**
 * Unlike the other response classes in this package, the payload is not wrapped in a data field;
 * its values sit on the response object itself.
 */
public class SmallVideoListResult extends ApiResponse {
    /**
     * clickCount and likeCount are ints that read 0 when not set.
     */
    private int clickCount;
    private String cover;
    private String id;
    //喜欢
    private int likeCount;
    private String sceneId;
    private String title;
    private String tranceInfo;
    private String type;

    public int getClickCount() {
        return clickCount;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getSceneId() {
        return sceneId;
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

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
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
}
