/*
 * Response body that wraps a single CategoryBean under data.result rather than a list.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse2;

public class CateResultBean extends ApiResponse2 {
    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    public static class ResultBean {
        private CategoryBean result;

        public CategoryBean getResult() {
            return result;
        }

        public void setResult(CategoryBean result) {
            this.result = result;
        }
    }
}
