/*
 * Message-type listing reply on ApiResponse2: data.result holds a list of MessageType entries.
 * Data and Result are inner classes nested in each other, and MessageType is an inner class of
 * MessageCenterType itself, so creating one with new needs an enclosing MessageCenterType. Any
 * level may be null when absent.
 */
package com.norlavio.cheersmall.ui.message.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class MessageCenterType extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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
             * One entry per message type; null when the reply omits it.
             */
            private List<MessageType> list;

            public List<MessageType> getList() {
                return list;
            }

            public void setList(List<MessageType> list) {
                this.list = list;
            }
        }
    }

    /**
     * Declared on the outer class, so it is referred to as MessageCenterType.MessageType. Each
     * entry carries the type key, display name, latest title and time, an avatar and a status.
     */
    public class MessageType implements Serializable {
        private String type;
        private String name;
        private String title;
        private String time;
        private String avatar;
        /**
         * Status kept as a string, so checks on it are text comparisons.
         */
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
