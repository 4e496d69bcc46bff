/*
 * Models a response that extends ApiResponse and wraps Data, which holds a list of HtmlTaskList
 * entries, each with an id, a taskKeepTime and a url. Data and HtmlTaskList are non-static inner
 * classes, so each instance is tied to an enclosing object and is built through it.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class HtmlTaskListResult  extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * The list is returned by reference, with no copy, and is null until set.
         */
        private List<HtmlTaskList> htmlTaskList;

        public List<HtmlTaskList> getHtmlTaskList() {
            return htmlTaskList;
        }

        public void setHtmlTaskList(List<HtmlTaskList> htmlTaskList) {
            this.htmlTaskList = htmlTaskList;
        }

        public class HtmlTaskList implements Serializable{
            private String id;
            /**
             * taskKeepTime is text, not a number, so any use of it for timing needs parsing and a
             * null check.
             */
            private String taskKeepTime;
            private String url;

            public String getId() {
                return id;
            }

            public String getTaskKeepTime() {
                return taskKeepTime;
            }

            public String getUrl() {
                return url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTaskKeepTime(String taskKeepTime) {
                this.taskKeepTime = taskKeepTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

    }
}
