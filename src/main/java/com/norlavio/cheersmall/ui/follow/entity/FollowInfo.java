/*
 * Response entity for a list of followed users, with the same shape as the fan list. ApiResponse
 * is extended, data holds a ResultData, and its content list holds FollowUserInfo records. Each
 * record adds a follow flag that the UI can flip locally with setFollow.
 */
package com.norlavio.cheersmall.ui.follow.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class FollowInfo extends ApiResponse {

    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public static class ResultData {
        /**
         * Null until setContent is called; an empty list and a missing list have to be told apart
         * by the caller.
         */
        private List<FollowUserInfo> content;

        public List<FollowUserInfo> getContent() {
            return content;
        }

        public void setContent(List<FollowUserInfo> content) {
            this.content = content;
        }

        public static class FollowUserInfo {

            private int fanCount;
            private String headImage;
            private int userId;
            private String userName;
            /**
             * Starts as true, so any entry whose flag is never set is treated as already followed.
             */
            private boolean isFollow = true;

            public int getFanCount() {
                return fanCount;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public boolean isFollow() {
                return isFollow;
            }

            public void setFanCount(int fanCount) {
                this.fanCount = fanCount;
            }

            /**
             * The boolean property is named follow, so the accessors are isFollow and setFollow
             * rather than getter and setter names built from the field name.
             */
            public void setFollow(boolean follow) {
                isFollow = follow;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
