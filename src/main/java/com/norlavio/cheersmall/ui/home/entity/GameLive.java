/*
 * Holds one game live entry as six Strings, liveId included, read and written through plain
 * accessors with no checks; it is serializable, and every field stays null until its setter runs.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class GameLive implements Serializable {

    /**
     * liveId is a String here, while GameResult and JoinLiveGameResult.Data keep liveId as an int,
     * so matching them needs a conversion.
     */
    private String liveId;
    private String gameCover;
    private String gameTypeCover;
    private String title;
    private String description;
    private String liveType;

    public String getDescription() {
        return description;
    }

    public String getGameCover() {
        return gameCover;
    }

    public String getGameTypeCover() {
        return gameTypeCover;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGameCover(String gameCover) {
        this.gameCover = gameCover;
    }

    public void setGameTypeCover(String gameTypeCover) {
        this.gameTypeCover = gameTypeCover;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
