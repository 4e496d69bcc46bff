/*
 * Login reply built on ApiResponse2, nested as data.result, which holds the token, account and
 * isreg strings. Data and Result are inner, non-static classes, so each one needs its enclosing
 * instance to be created with new, and every level can be null before it is reached.
 */
package com.norlavio.cheersmall.ui.login.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class LoginNewResult extends ApiResponse2 {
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
             * Token and account from the login reply, read through data.result after checking each
             * level for null.
             */
            private String token;
            private String account;
            /**
             * Registration flag kept as a string, so it has to be compared as text rather than as
             * a boolean.
             */
            private String isreg;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getIsreg() {
                return isreg;
            }

            public void setIsreg(String isreg) {
                this.isreg = isreg;
            }
        }
    }
}
