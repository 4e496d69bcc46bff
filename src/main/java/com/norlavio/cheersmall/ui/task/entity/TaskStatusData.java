/*
 * Models a response that reports task status in two parts, SignBean and LiveBean. Each part has a
 * task id, a count and a point amount, and SignBean also has a duration. DataBean only groups the
 * two. Callers go through getData() and then getSign() or getLive(), and any level may be null if
 * the reply omits it.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

public class TaskStatusData extends ApiResponse {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested classes, so DataBean, SignBean and LiveBean can each be created on their own
     * without an outer instance.
     */
    public static class DataBean {
        private SignBean sign;

        private LiveBean live;


        public LiveBean getLive() {
            return live;
        }

        public SignBean getSign() {
            return sign;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public static class SignBean {
            private int times;
            private int integral;
            /**
             * Present only on SignBean. LiveBean has no duration, so code that treats both alike
             * must skip it.
             */
            private int duration;
            private String taskId;

            public int getDuration() {
                return duration;
            }

            public int getIntegral() {
                return integral;
            }

            public String getTaskId() {
                return taskId;
            }

            public int getTimes() {
                return times;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        public static class LiveBean {
            private int times;
            private int integral;
            /**
             * taskId is a string here, matching the id type used by TaskInfo and TaskTopInfo.
             */
            private String taskId;

            public int getIntegral() {
                return integral;
            }

            public String getTaskId() {
                return taskId;
            }

            public int getTimes() {
                return times;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }
    }
}
