package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

/**
 * Response body for hot searches, where data is the list itself rather than an object holding one.
 */
public class HotSearchResult extends ApiResponse {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The search term text for one entry; may be null.
         */
        private String hot;

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }
    }
}
