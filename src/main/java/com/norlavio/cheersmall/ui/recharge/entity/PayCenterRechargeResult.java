/*
 * Response body for a pay-center recharge, holding under data.result either an alipay string or a
 * Wxpay block of request fields. Callers read getData().getResult() and then whichever payment
 * field applies; any level, and the field not in use, may be null.
 */
package com.norlavio.cheersmall.ui.recharge.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class PayCenterRechargeResult extends ApiResponse2 {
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
             * Passed on as a single string; this class does not parse or check it.
             */
            private String alipay;
            private Wxpay wxpay;

            public String getAlipay() {
                return alipay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }

            public Wxpay getWxpay() {
                return wxpay;
            }

            public void setWxpay(Wxpay wxpay) {
                this.wxpay = wxpay;
            }

            /**
             * Groups the fields a WeChat Pay app request needs, all as received strings, so the
             * caller copies them into the payment SDK's request without changing them.
             */
            public class Wxpay implements Serializable {
                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                /**
                 * A string here, so the caller converts it if the SDK expects another type.
                 */
                private String timestamp;
                private String packages;
                /**
                 * Checked against the other fields by the payment side, so every field must be
                 * passed exactly as received.
                 */
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public void setPartnerid(String partnerid) {
                    this.partnerid = partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public void setPrepayid(String prepayid) {
                    this.prepayid = prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public void setNoncestr(String noncestr) {
                    this.noncestr = noncestr;
                }

                public String getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(String timestamp) {
                    this.timestamp = timestamp;
                }

                public String getPackages() {
                    return packages;
                }

                public void setPackages(String packages) {
                    this.packages = packages;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
