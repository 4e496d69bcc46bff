/*
 * Holds one game result as a serializable bean: int status and type codes, game and live ids,
 * reward amounts, a name and cover, two long date values, and a flag for whether a countdown has
 * finished. All accessors store or return fields with no checks or conversions.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

/**
 * 问答有奖结果
 */
public class GameResult implements Serializable {
    /**
     * orderStatus, liveStatus, payType and type are bare int codes with no constants defined here,
     * so an unset field reads as 0 and cannot be told apart from a stored 0.
     */
    private int orderStatus;
    private int liveStatus;
    private int gameId;
    private long lastDate;
    private int gold;
    private int integral;
    private int payType;
    private String gameName;
    private int type;
    private String gameCover;
    private long startDate;
    private int liveId;
    /**
     * This is the only field with an explicit initializer, so it starts false. Its accessors
     * follow bean naming, isCountTimeDownOver and setCountTimeDownOver, so the setter drops the
     * "is" prefix.
     */
    private boolean isCountTimeDownOver = false;

    public String getGameCover() {
        return gameCover;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGold() {
        return gold;
    }

    public int getIntegral() {
        return integral;
    }

    public long getLastDate() {
        return lastDate;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }

    public boolean isCountTimeDownOver() {
        return isCountTimeDownOver;
    }

    public void setCountTimeDownOver(boolean countTimeDownOver) {
        isCountTimeDownOver = countTimeDownOver;
    }

    public void setGameCover(String gameCover) {
        this.gameCover = gameCover;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
