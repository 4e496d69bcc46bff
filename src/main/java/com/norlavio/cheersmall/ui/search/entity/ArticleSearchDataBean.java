/*
 * Response body for an article search: total count and a list of ArticleBean under data.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class ArticleSearchDataBean extends ApiResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 0 when absent; a null or empty list means no article matched.
         */
        private int totalCount;
        private List<ArticleBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ArticleBean> getList() {
            return list;
        }

        public void setList(List<ArticleBean> list) {
            this.list = list;
        }
    }
}
