package com.norlavio.cheersmall.ui.comment.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class CommentDetailData extends ApiResponse2 {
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
            private String thumb;
            private String comment_level;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getComment_level() {
                return comment_level;
            }

            public void setComment_level(String comment_level) {
                this.comment_level = comment_level;
            }
        }
    }
}
