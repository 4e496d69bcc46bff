/*
 * Response body whose cart count sits under data.result.count, reached through
 * getData().getResult().getCount(). Any level may be null when the server omits it.
 */
package com.norlavio.cheersmall.ui.product.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class CartCount extends ApiResponse2 {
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
             * Kept as the string the server sent; a caller needing a number must parse it and
             * handle a missing or non-numeric value.
             */
            private String count;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
