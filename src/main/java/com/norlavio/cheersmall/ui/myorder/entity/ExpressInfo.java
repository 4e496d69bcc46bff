/*
 * Response model extending ApiResponse2 whose data.result is a list, not a single object, with
 * each Result entry holding two strings, express and expresscom. Data and Result are non-static
 * inner classes, and getResult() returns null until setResult fills the list.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class ExpressInfo extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private List<Result> result;

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private String express;
            private String expresscom;

            public String getExpress() {
                return express;
            }

            public void setExpress(String express) {
                this.express = express;
            }

            public String getExpresscom() {
                return expresscom;
            }

            public void setExpresscom(String expresscom) {
                this.expresscom = expresscom;
            }
        }
    }
}
