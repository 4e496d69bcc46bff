/*
 * Holds the response to an order payment request as a plain bean, extending ApiResponse2 and
 * marked Serializable so the whole object can be stored or passed along. The payload sits in one
 * data field typed as PayCenterRechargeResult.Data, so a filled instance takes its nested result
 * and payment fields from that class's tree. Below it, three inner classes, Data, Result and
 * Wxpay, repeat the same shape level by level, each wrapping the next level of the payload.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.cheersmall.ui.recharge.entity.PayCenterRechargeResult;
import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class OrderPayResult extends ApiResponse2 implements Serializable {
    /**
     * Typed with the recharge result's Data class and not the Data declared in this file, so code
     * that fills or reads this field works with PayCenterRechargeResult types; it stays null until
     * setData is called.
     */
    private PayCenterRechargeResult.Data data;

    public PayCenterRechargeResult.Data getData() {
        return data;
    }

    public void setData(PayCenterRechargeResult.Data data) {
        this.data = data;
    }

    /**
     * Declared without static, so each instance is tied to an enclosing OrderPayResult and can
     * only be created through one, as in outer.new Data(); serializing it also writes that
     * enclosing instance.
     */
    public class Data implements Serializable{
        private PayCenterRechargeResult.Data.Result result;

        public PayCenterRechargeResult.Data. Result getResult() {
            return result;
        }

        public void setResult(PayCenterRechargeResult.Data. Result result) {
            this.result = result;
        }

        /**
         * Also a non-static inner class, so creating one needs a Data instance, which in turn
         * needs an OrderPayResult.
         */
        public class Result implements Serializable{
            /**
             * Kept as a single string, while the other payment channel below gets a structured
             * object.
             */
            private String alipay;
            private PayCenterRechargeResult. Data.Result.Wxpay wxpay;

            public String getAlipay() {
                return alipay;
            }

            public PayCenterRechargeResult. Data.Result.Wxpay getWxpay() {
                return wxpay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }

            public void setWxpay(PayCenterRechargeResult. Data.Result.Wxpay wxpay) {
                this.wxpay = wxpay;
            }

            /**
             * Every field is a String, including iserror and timestamp, so callers compare or
             * parse the text themselves instead of reading a boolean or a number.
             */
            public class Wxpay implements Serializable{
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
            }
        }
    }
}
