/*
 * Holds one guess and its bet: the guess kind, a rate, the points staked and won, and the chosen
 * number and color. It is plain state with getters, setters and a toString.
 */
package com.norlavio.cheersmall.ui.game.entity;

/**
 * 我的竞猜数据结构
 */
public class GuessBallBean {

    /**
     * Codes for type that match its comment; the class does not check that type holds one of them.
     */
    public static final int GUESS_NUM_TYPE = 1;
    public static final int GUESS_COLOR_TYPE = 2;
    public static final int GUESS_AND_TYPE = 3;

    //竞猜的类型 1 号球，2 颜色，3 和值
    private int type;
    //赔率
    private int rate = 1;
    //下注积分
    private int betPoint;
    //若竞猜正确，获取积分数
    private int getPoint;
    //号码
    private int num;
    //颜色
    private int color;

    public int getBetPoint() {
        return betPoint;
    }

    public int getColor() {
        return color;
    }

    public int getGetPoint() {
        return getPoint;
    }

    public int getNum() {
        return num;
    }

    /**
     * Returns 1 when setRate was never called, because the field starts at 1 while every other int
     * here starts at 0.
     */
    public int getRate() {
        return rate;
    }

    public int getType() {
        return type;
    }

    public void setBetPoint(int betPoint) {
        this.betPoint = betPoint;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Stores the value as given; nothing in this class derives it from rate and betPoint.
     */
    public void setGetPoint(int getPoint) {
        this.getPoint = getPoint;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GuessBallBean{" +
                "type=" + type +
                ", rate=" + rate +
                ", betPoint=" + betPoint +
                ", getPoint=" + getPoint +
                ", num=" + num +
                ", color=" + color +
                '}';
    }
}
