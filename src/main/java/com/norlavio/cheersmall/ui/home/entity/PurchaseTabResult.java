/*
 * Response model for the limited-time purchase list, nested as response, then data, then two
 * lists. Data holds the header recommendations as CommendList beans and the video items as
 * DataList beans. DataList repeats the CommendList video fields and adds the product title, price,
 * cover and a scan flag. Every level is plain getters and setters with no defaults, so the data
 * object, either list and any field can be null.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 限时购列表：头部推荐 commendList 与视频商品 list
 */
public class PurchaseTabResult extends ApiResponse {
    /**
     * Null when the response carried no data, so check it before calling getList or
     * getCommendList.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Header entries use the standalone CommendList bean, not the nested DataList.
         */
        private List<CommendList> commendList;
        private List<DataList> list;

        public List<CommendList> getCommendList() {
            return commendList;
        }

        public void setCommendList(List<CommendList> commendList) {
            this.commendList = commendList;
        }

        public List<DataList> getList() {
            return list;
        }

        public void setList(List<DataList> list) {
            this.list = list;
        }

        /**
         * Implements Serializable, as do Data and CommendList, so a whole item can be passed as
         * one serialized object.
         */
        public static class DataList implements Serializable {
            private String id;
            private String title;
            private String cover;
            private String videoUrl;
            private String discount;
            private List<String> tags;
            private String productTitle;
            /**
             * The price is stored as a string, so any number formatting or arithmetic is left to
             * the caller.
             */
            private String productPrice;
            private String productCover;
            // 扫码标识，"0" 不显示
            private String isScan;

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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public void setProductTitle(String productTitle) {
                this.productTitle = productTitle;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getProductCover() {
                return productCover;
            }

            public void setProductCover(String productCover) {
                this.productCover = productCover;
            }

            /**
             * Returns the raw flag string, so comparisons must use string equality rather than an
             * int check.
             */
            public String getIsScan() {
                return isScan;
            }

            public void setIsScan(String isScan) {
                this.isScan = isScan;
            }
        }
    }
}
