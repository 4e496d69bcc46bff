/*
 * Response model extending ApiResponse2 that carries a single ordersn string at
 * data.result.ordersn. Data and Result are non-static inner classes, and each getter returns null
 * for a level that was never set.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class OrderCreateResult extends ApiResponse2 {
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
            private String ordersn;

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }
        }
    }
}
