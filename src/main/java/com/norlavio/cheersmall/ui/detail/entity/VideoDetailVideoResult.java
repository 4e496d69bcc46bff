/*
 * Response model for a page of videos related to a video. Its data object's content list carries
 * RelatedVideos entries beneath the fields of the API response base.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 视频相关视频分页
 */
public class VideoDetailVideoResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * content is null until it is set, so an absent list must be told apart from an empty one.
         */
        private List<RelatedVideos> content;

        public List<RelatedVideos> getContent() {
            return content;
        }

        public void setContent(List<RelatedVideos> content) {
            this.content = content;
        }
    }
}
