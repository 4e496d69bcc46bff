/*
 * Response body with a list of CategoryBean under data.result, identical in shape to
 * CategoryResultData.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class CategorySubResultData extends ApiResponse2 {
    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    public static class ResultBean {
        private List<CategoryBean> result;

        public List<CategoryBean> getResult() {
            return result;
        }

        public void setResult(List<CategoryBean> result) {
            this.result = result;
        }
    }
}
