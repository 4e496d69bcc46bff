/*
 * Paged message-center reply on ApiResponse2: data.result holds a totalpage count and a list of
 * Message entries. Data and Result are inner, non-static classes nested in each other. Message is
 * an inner class of MessageCenterList itself, not of Result, so a new Message needs a
 * MessageCenterList instance. Each level may be null when the reply omits it.
 */
package com.norlavio.cheersmall.ui.message.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class MessageCenterList extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner class, so each instance keeps a reference to its enclosing MessageCenterList.
     */
    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            /**
             * Total page count; a paging caller can stop requesting once the page it has loaded
             * reaches this number.
             */
            private int totalpage;
            /**
             * Messages for the requested page; null if the reply omits the list.
             */
            private List<Message> list;

            public int getTotalpage() {
                return totalpage;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            public List<Message> getList() {
                return list;
            }

            public void setList(List<Message> list) {
                this.list = list;
            }
        }
    }

    /**
     * Declared on the outer class, so it is written as MessageCenterList.Message rather than being
     * nested under Data.Result.
     */
    public class Message implements Serializable {
        private String id;
        private String title;
        private String content;
        private String time;
        /**
         * Status and time are kept as raw strings; any check on them is a text comparison.
         */
        private String status;
        /**
         * Extra data passed through untouched as one string.
         */
        private String extras;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExtras() {
            return extras;
        }

        public void setExtras(String extras) {
            this.extras = extras;
        }
    }
}
