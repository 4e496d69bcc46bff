/*
 * Models a response whose data is a list of TaskInfo entries, each describing one task: its id,
 * name, description, cycle, allowed and completed counts, point reward, start URL, linked game,
 * completion flag and video-watching settings. TaskInfo is Serializable, so an entry can be passed
 * whole through Java serialization, such as in an Intent extra. The classes only store values; no
 * method checks or derives anything.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

//任务列表
public class TaskListInfo extends ApiResponse {
    //任务列表配置
    private List<TaskInfo> data;

    /**
     * Returns the stored list itself, or null if none was set, so callers must handle both a null
     * and an empty list.
     */
    public List<TaskInfo> getData() {
        return data;
    }

    public void setData(List<TaskInfo> data) {
        this.data = data;
    }

    public static class TaskInfo implements Serializable {
        /**
         * Compare getFinished() against these two constants rather than raw numbers. The field is
         * TASK_NO_FINISH (0) when unset.
         */
        public static final int TASK_FINISHED = 1;//任务完成状态
        public static final int TASK_NO_FINISH = 0;//任务完成状态

        // ID
        private String id;

        //任务名称
        private String name;

        //任务描述
        private String description;

        //任务周期
        private String cycle;

        //次数限制
        private int times;

        /**
         * No method here compares it with times, so any progress figure such as 1 of 3 must be
         * worked out by the caller.
         */
        private int finishedTimes;//已完成的次数

        //积分
        private int integral;

        //起始路径
        private String url;

        //关联游戏
        private int game;

        //0代表未完成任务，1代表已完成任务
        private int finished;

        //观看视频时长	int
        private int duration;

        //观看视频可获得的积分
        private String durationIntegrals;

        //观看的时长次数
        private int durationTimes;

        public String getCycle() {
            return cycle;
        }

        public String getDescription() {
            return description;
        }

        public int getDuration() {
            return duration;
        }

        /**
         * Returned as a string, unlike integral, which is an int, so callers must parse it before
         * doing arithmetic.
         */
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

        public String getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public String getName() {
            return name;
        }

        /**
         * Nothing ties times to finishedTimes; both are stored exactly as set.
         */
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

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
