/*
 * Response model for a payment request. Its result holds a Data object with order identifiers
 * (orderid, ordersn), error fields (error, iserror, message), payment parameters (appid,
 * partnerid, prepayid, noncestr, packages, timestamp, sign) and a url. Every value is a String,
 * including the timestamp and the iserror flag, so any caller checking success or time has to
 * compare or parse text itself. Data is an inner class, so each instance is tied to its
 * PayRechargeResult.
 */
package com.norlavio.cheersmall.ui.recharge.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class PayRechargeResult extends ApiResponse {
    /**
     * The payload sits directly under result here, whereas NewRechargeInfo nests it under data and
     * then result.
     */
    private Data result;

    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    /**
     * Every field stays null until its setter runs; the class has only the default constructor.
     */
    public class Data implements Serializable{

        private String appid;
        private String error;
        private String iserror;
        private String message;
        private String noncestr;
        private String orderid;
        private String ordersn;
        private String packages;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;
        private String url;

        public String getAppid() {
            return appid;
        }

        public String getError() {
            return error;
        }

        public String getIserror() {
            return iserror;
        }

        public String getMessage() {
            return message;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getPackages() {
            return packages;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setIserror(String iserror) {
            this.iserror = iserror;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
