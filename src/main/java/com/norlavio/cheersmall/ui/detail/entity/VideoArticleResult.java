/*
 * Response type extending ApiResponse whose Data payload holds two lists, one of article results
 * and one of small videos; each list is stored and returned by reference and stays null until set.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.cheersmall.ui.home.entity.SmallVideo;
import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class VideoArticleResult extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * ArticleResult is named by its full package path instead of an import; like SmallVideo,
         * it comes from the home entity package.
         */
        private List<com.norlavio.cheersmall.ui.home.entity.ArticleResult> articleList;
        private List<SmallVideo> videoList;

        public List<com.norlavio.cheersmall.ui.home.entity.ArticleResult> getArticleList() {
            return articleList;
        }

        public List<SmallVideo> getVideoList() {
            return videoList;
        }

        public void setArticleList(List<com.norlavio.cheersmall.ui.home.entity.ArticleResult> articleList) {
            this.articleList = articleList;
        }

        public void setVideoList(List<SmallVideo> videoList) {
            this.videoList = videoList;
        }
    }

}
