/*
 * Carries a category video listing from an API call as one Data object with three separate lists:
 * AdBanner entries, CategoryResult ads and VideoTwoResult videos. Each method only stores or
 * returns one reference. Data is an inner class, so it needs an enclosing response to be created,
 * and its lists stay null until set.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 分类视频列表
 */
public class VideoListCategoryResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private List<AdBanner> adBanner;
        private List<CategoryResult> categoryAdList;
        private List<VideoTwoResult> videoList;

        public List<AdBanner> getAdBanner() {
            return adBanner;
        }

        public List<CategoryResult> getCategoryAdList() {
            return categoryAdList;
        }

        public List<VideoTwoResult> getVideoList() {
            return videoList;
        }

        public void setAdBanner(List<AdBanner> adBanner) {
            this.adBanner = adBanner;
        }

        public void setCategoryAdList(List<CategoryResult> categoryAdList) {
            this.categoryAdList = categoryAdList;
        }

        public void setVideoList(List<VideoTwoResult> videoList) {
            this.videoList = videoList;
        }
    }
}
