/*
 * Response model extending ApiResponse2 whose data.result carries a boolean flag, two strings and
 * an optional Pop holding an activity string and a url. Unlike the sibling models, Result and Pop
 * are inner classes of FirstPayData itself, not of Data, so code names them FirstPayData.Result
 * and FirstPayData.Pop. All three nested classes are non-static, and every level reads as null, or
 * false for the flag, until a setter fills it.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class FirstPayData extends ApiResponse2 {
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
    }

    public class Result implements Serializable {
        /**
         * Defaults to false when never set.
         */
        private boolean fristOrder;
        private String orderdeduct;
        private String conponCateId;
        /**
         * Null when no pop object was set.
         */
        private Pop pop;

        public boolean isFristOrder() {
            return fristOrder;
        }

        public void setFristOrder(boolean fristOrder) {
            this.fristOrder = fristOrder;
        }

        public String getOrderdeduct() {
            return orderdeduct;
        }

        public void setOrderdeduct(String orderdeduct) {
            this.orderdeduct = orderdeduct;
        }

        public String getConponCateId() {
            return conponCateId;
        }

        public void setConponCateId(String conponCateId) {
            this.conponCateId = conponCateId;
        }

        public Pop getPop() {
            return pop;
        }

        public void setPop(Pop pop) {
            this.pop = pop;
        }
    }

    public class Pop implements Serializable {
        private String activity;
        private String url;

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
