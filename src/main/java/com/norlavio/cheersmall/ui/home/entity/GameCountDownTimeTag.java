/*
 * Pairs a long time value with an int list position in one serializable object; the only
 * constructor needs both, and either can be changed later through its setter.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

/**
 * 问答有奖 答题倒计时 tag
 */
public class GameCountDownTimeTag implements Serializable {
    private long currentTime;
    private int position;
    public GameCountDownTimeTag(long currentTime, int position) {
        this.currentTime = currentTime;
        this.position = position;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public int getPosition() {
        return position;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
