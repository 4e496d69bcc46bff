/*
 * Response entity for a list of fans, holding no logic. The server payload extends ApiResponse,
 * puts a ResultData object in data, and ResultData's content list holds one FansInfoData per user,
 * with fan count, head image, user id and user name.
 */
package com.norlavio.cheersmall.ui.follow.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class FansInfo extends ApiResponse {

    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public static class ResultData {

        /**
         * Stays null until setContent is called, so callers must handle a null list as well as an
         * empty one.
         */
        private List<FansInfoData> content;

        public List<FansInfoData> getContent() {
            return content;
        }

        public void setContent(List<FansInfoData> content) {
            this.content = content;
        }

        public static class FansInfoData {

            /**
             * Defaults to 0 when the payload leaves the count out, since it is a primitive int.
             */
            private int fanCount;
            private String headImage;
            private int userId;
            private String userName;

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

            public void setFanCount(int fanCount) {
                this.fanCount = fanCount;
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
