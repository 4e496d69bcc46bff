/*
 * Holds one task entry as listed on the task detail screen: TaskDetailListResult.Data carries a
 * list of these, and TaskDetailFragment hands that list to its adapter. It has every field of
 * TaskListInfo.TaskInfo and adds help, money and signBoxReward. Being Serializable, an entry can
 * travel whole through Java serialization. Every member is a plain getter or setter with no
 * checks.
 */
package com.norlavio.cheersmall.ui.task.entity;

import java.io.Serializable;

public class TaskTopInfo implements Serializable {

    private String id;

    private String name;

    private String description;

    private String cycle;

    private int times;

    private int finishedTimes;

    private int integral;

    private String url;

    private int game;

    /**
     * A plain int with no defined values in this class; it is 0 when the response leaves it out.
     */
    private int help;

    /**
     * Kept as a string, so it is neither parsed nor range-checked here; callers format or parse it
     * themselves.
     */
    private String money;         //金钱数

    /**
     * This class defines no constants for it, while TaskListInfo.TaskInfo defines 0 as not
     * finished and 1 as finished for its own finished field.
     */
    private int finished;


    // 观看视频时长	int
    private int duration;
    //观看视频可获得的积分
    private String durationIntegrals;
    //观看的时长次数
    private int durationTimes;
    //礼包奖励
    private String signBoxReward;

    public String getCycle() {
        return cycle;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationIntegrals() {
        return durationIntegrals;
    }

    public int getDurationTimes() {
        return durationTimes;
    }

    public int getFinished() {
        return finished;
    }

    public int getFinishedTimes() {
        return finishedTimes;
    }

    public int getGame() {
        return game;
    }

    public int getHelp() {
        return help;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the reward text as given, or null when the entry has none.
     */
    public String getSignBoxReward() {
        return signBoxReward;
    }

    public int getTimes() {
        return times;
    }

    public String getUrl() {
        return url;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationIntegrals(String durationIntegrals) {
        this.durationIntegrals = durationIntegrals;
    }

    public void setDurationTimes(int durationTimes) {
        this.durationTimes = durationTimes;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setFinishedTimes(int finishedTimes) {
        this.finishedTimes = finishedTimes;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public void setHelp(int help) {
        this.help = help;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignBoxReward(String signBoxReward) {
        this.signBoxReward = signBoxReward;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
