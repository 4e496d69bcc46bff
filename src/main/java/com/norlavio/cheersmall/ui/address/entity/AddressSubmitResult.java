package com.norlavio.cheersmall.ui.address.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class AddressSubmitResult extends ApiResponse2 {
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
            private String addressid;

            public String getAddressid() {
                return addressid;
            }

            public void setAddressid(String addressid) {
                this.addressid = addressid;
            }
        }
    }
}
