/*
 * Models a server reply that carries a list of task ads. TaskAdData adds a data field to
 * ApiResponse, TaskDataResult wraps the list under content, and each TaskAd holds one ad's id,
 * text, image, title and target URL type as strings. Every class is a plain holder with getters
 * and setters and no logic, so any field the reply leaves out stays null.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class TaskAdData extends ApiResponse {
    /**
     * Null until set. Callers reach the ad list through getData().getContent(), and either step
     * may yield null.
     */
    private TaskDataResult data;

    public TaskDataResult getData() {
        return data;
    }

    public void setData(TaskDataResult data) {
        this.data = data;
    }

    public static class TaskDataResult {
        private List<TaskAd> content;

        public List<TaskAd> getContent() {
            return content;
        }

        public void setContent(List<TaskAd> content) {
            this.content = content;
        }

        /**
         * Static nested, so a TaskAd can be created without an enclosing TaskDataResult.
         */
        public static class TaskAd {
            private String adId;
            private String content;
            private String img;
            private String targetUrlType;
            private String title;

            public String getAdId() {
                return adId;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getTargetUrlType() {
                return targetUrlType;
            }

            public String getTitle() {
                return title;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTargetUrlType(String targetUrlType) {
                this.targetUrlType = targetUrlType;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
