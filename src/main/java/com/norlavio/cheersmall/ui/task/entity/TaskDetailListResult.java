/*
 * Models the response for the task detail list screen. Beyond ApiResponse it carries one Data
 * object with the user's total points, the points gained today, the daily video limit, the points
 * per video view and the list of TaskTopInfo entries. TaskDetailFragment reads all five values
 * from it after a successful request.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

/**
 * description:任务详情列表
 */
public class TaskDetailListResult extends ApiResponse {


    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner (non-static) class, so each instance is tied to an enclosing
     * TaskDetailListResult. Its int fields are 0 when never set.
     */
    public class Data {
        private int userTotalIntegral;
        private int todayGetIntegral;
        private int videoTotal;
        private int lookVideoIntegral;
        private List<TaskTopInfo> taskList;

        public int getLookVideoIntegral() {
            return lookVideoIntegral;
        }

        public List<TaskTopInfo> getTaskList() {
            return taskList;
        }

        public int getTodayGetIntegral() {
            return todayGetIntegral;
        }

        public int getUserTotalIntegral() {
            return userTotalIntegral;
        }

        public int getVideoTotal() {
            return videoTotal;
        }

        public void setLookVideoIntegral(int lookVideoIntegral) {
            this.lookVideoIntegral = lookVideoIntegral;
        }

        public void setTaskList(List<TaskTopInfo> taskList) {
            this.taskList = taskList;
        }

        public void setTodayGetIntegral(int todayGetIntegral) {
            this.todayGetIntegral = todayGetIntegral;
        }

        public void setUserTotalIntegral(int userTotalIntegral) {
            this.userTotalIntegral = userTotalIntegral;
        }

        public void setVideoTotal(int videoTotal) {
            this.videoTotal = videoTotal;
        }
    }

}
