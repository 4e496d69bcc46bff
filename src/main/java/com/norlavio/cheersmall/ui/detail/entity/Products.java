/*
 * Holds one item's cover, share cover, playback URL, title and live identifiers as private fields
 * behind getters and setters, with no logic. Unset Strings read null and unset ints read 0.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

public class Products implements Serializable{
    private String cover;
    /**
     * liveId and subLiveId are independent ints, and nothing links one to the other.
     */
    private int liveId;
    private String liveType;
    private String playBackUrl;
    private String shareCover;
    /**
     * showShareButton is an int rather than a boolean. This class gives its values no meaning, so
     * callers compare the number themselves.
     */
    private int showShareButton;
    private int subLiveId;
    private String title;
    /**
     * type is an int while liveType is a String. They are separate fields, and nothing keeps them
     * consistent.
     */
    private int type;

    public String getCover()
    {
        return cover;
    }

    public int getLiveId()
    {
        return liveId;
    }

    public String getLiveType()
    {
        return liveType;
    }

    public String getPlayBackUrl()
    {
        return playBackUrl;
    }

    public String getShareCover()
    {
        return shareCover;
    }

    public int getShowShareButton()
    {
        return showShareButton;
    }

    public int getSubLiveId()
    {
        return subLiveId;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public void setLiveId(int liveId)
    {
        this.liveId = liveId;
    }

    public void setLiveType(String liveType)
    {
        this.liveType = liveType;
    }

    public void setPlayBackUrl(String playBackUrl)
    {
        this.playBackUrl = playBackUrl;
    }

    public void setShareCover(String shareCover)
    {
        this.shareCover = shareCover;
    }

    public void setShowShareButton(int showShareButton)
    {
        this.showShareButton = showShareButton;
    }

    public void setSubLiveId(int subLiveId)
    {
        this.subLiveId = subLiveId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
