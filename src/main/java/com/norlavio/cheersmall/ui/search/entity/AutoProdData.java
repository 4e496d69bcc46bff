/*
 * Response body for product autocompletion, holding a list of string lists under data.result.
 */
package com.norlavio.cheersmall.ui.search.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class AutoProdData extends ApiResponse2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each inner list is kept as the server sent it, so callers pick elements by position.
         */
        private List<List<String>> result;

        public List<List<String>> getResult() {
            return result;
        }

        public void setResult(List<List<String>> result) {
            this.result = result;
        }
    }
}
