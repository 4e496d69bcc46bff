/*
 * Models the reply to a refund request. RefundInfo adds a data payload to ApiResponse2, Data wraps
 * one Result, and Result carries the refund number, amount, prompt texts, the refund types, the
 * reason options and a list of refund records. Callers reach the content by chaining
 * getData().getResult() and then its getters. Any level may be null if the reply omits it, so each
 * step needs a check. Money and id values are kept as strings, so any arithmetic or comparison has
 * to parse them first.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

/*******************************************************
 ** @Desc :   退款发起 退款原因类
 **
 ********************************************************/
public class RefundInfo extends ApiResponse2 {

    /**
     * Payload of the reply; it stays null until setData fills it, directly or through whatever
     * builds the object from the reply.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing RefundInfo; creating one by
     * hand needs an outer instance, as in outer.new Data().
     */
    public class Data implements Serializable {

        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * Holds everything the refund screen reads; the list fields may be null or empty when the
         * reply has no entries.
         */
        public class Result implements Serializable {

            private String ordersn;//退款单号

            private Reason reason;//退款原因

            /**
             * Refund records for the order; nothing here limits how many there are.
             */
            private List<Refund> refund;

            private List<Rtype> rtype;//退款类型

            /**
             * Amount as text, not a number, so it must be parsed before any calculation.
             */
            private String refundprice;//退款金额

            private String reminder;//提醒

            private String title;//提示语

            public String getOrdersn() {
                return ordersn;
            }

            public Reason getReason() {
                return reason;
            }

            public List<Refund> getRefund() {
                return refund;
            }

            public String getRefundprice() {
                return refundprice;
            }

            public String getReminder() {
                return reminder;
            }

            public List<Rtype> getRtype() {
                return rtype;
            }

            public String getTitle() {
                return title;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public void setReason(Reason reason) {
                this.reason = reason;
            }

            public void setRefund(List<Refund> refund) {
                this.refund = refund;
            }

            public void setRefundprice(String refundprice) {
                this.refundprice = refundprice;
            }

            public void setReminder(String reminder) {
                this.reminder = reminder;
            }

            public void setRtype(List<Rtype> rtype) {
                this.rtype = rtype;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One refund record; every field is a string, including the requested amount, the
             * reason id and the status.
             */
            public class Refund implements Serializable {
                private String applyprice;//申请金额

                private String content;//退货退款要求及相关描述

                /**
                 * Photo information held in a single string; any split into separate images is
                 * left to the reader.
                 */
                private String imgs;//照片信息

                private String reason;//原因id

                private String refundid;

                private String rtype;

                private String status;

                public String getApplyprice() {
                    return applyprice;
                }

                public String getContent() {
                    return content;
                }

                public String getImgs() {
                    return imgs;
                }

                public String getReason() {
                    return reason;
                }

                public String getRefundid() {
                    return refundid;
                }

                public String getRtype() {
                    return rtype;
                }

                public String getStatus() {
                    return status;
                }

                public void setApplyprice(String applyprice) {
                    this.applyprice = applyprice;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setImgs(String imgs) {
                    this.imgs = imgs;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setRefundid(String refundid) {
                    this.refundid = refundid;
                }

                public void setRtype(String rtype) {
                    this.rtype = rtype;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * One refund type choice, with its display name and an int flag.
             */
            public class Rtype implements Serializable {
                private String name;//退换类型

                /**
                 * Int flag for whether this type can be chosen; no value range is checked here.
                 */
                private int status;//是否可选

                public String getName() {
                    return name;
                }

                public int getStatus() {
                    return status;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            /**
             * Reason choices offered to the user, plus a reminder text shown with them.
             */
            public class Reason implements Serializable {

                private List<String> option;//退换原因选项
                private String reminder;//原因提醒
                public List<String> getOption() {
                    return option;
                }
                public String getReminder() {
                    return reminder;
                }
                public void setOption(List<String> option) {
                    this.option = option;
                }
                public void setReminder(String reminder) {
                    this.reminder = reminder;
                }
            }
        }
    }
}
