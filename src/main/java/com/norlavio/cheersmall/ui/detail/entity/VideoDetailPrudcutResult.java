/*
 * Response model for a page of products related to a video. It extends the API response base with
 * a data object whose content list holds RelatedProducts entries.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 视频相关商品分页
 */
public class VideoDetailPrudcutResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * content is null until it is set, so callers have to handle a missing list as well as an
         * empty one.
         */
        private List<RelatedProducts> content;

        public List<RelatedProducts> getContent() {
            return content;
        }

        public void setContent(List<RelatedProducts> content) {
            this.content = content;
        }
    }
}
