/*
 * Response body for a product search, with the result list, page count and a display flag under
 * data.result. Callers walk getData().getResult(), and any level may be null.
 */
package com.norlavio.cheersmall.ui.productsearch.entity;

import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class TbKProductSearchInfo extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            /**
             * Null or empty when the search finds nothing.
             */
            private List<TBKProductData> data;
            /**
             * Both this and isshow are strings as received, so a caller comparing pages or testing
             * the flag must parse them and handle null.
             */
            private String totalpage;
            private String isshow;

            public List<TBKProductData> getData() {
                return data;
            }

            public void setData(List<TBKProductData> data) {
                this.data = data;
            }

            public String getTotalpage() {
                return totalpage;
            }

            public void setTotalpage(String totalpage) {
                this.totalpage = totalpage;
            }

            public String getIsshow() {
                return isshow;
            }

            public void setIsshow(String isshow) {
                this.isshow = isshow;
            }
        }
    }
}
