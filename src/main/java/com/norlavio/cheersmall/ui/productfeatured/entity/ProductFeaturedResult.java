/*
 * Response body listing featured-page videos directly under data.appVideos, with no result level,
 * unlike the ApiResponse2 entities. Callers read getData().getAppVideos(), and either level may be
 * null.
 */
package com.norlavio.cheersmall.ui.productfeatured.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class ProductFeaturedResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        /**
         * Null when the server sends no list, so check before iterating.
         */
        private List<ProductFeaturedAppVideoList> appVideos;

        public List<ProductFeaturedAppVideoList> getAppVideos() {
            return appVideos;
        }

        public void setAppVideos(List<ProductFeaturedAppVideoList> appVideos) {
            this.appVideos = appVideos;
        }
    }
}
