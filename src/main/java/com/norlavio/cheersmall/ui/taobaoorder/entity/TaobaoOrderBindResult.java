/*
 * Holds the response to an order bind search as nested layers: the response carries data, data
 * carries a result, and the result carries a count and a list of orders. Every order field is a
 * String, and TaobaoOrderSearchListAdapter compares status and iconType against the literals "0"
 * and "1". Data, Result and Order are non-static inner classes, so each instance needs an
 * enclosing instance, for example outer.new Data(). Java serialization also writes that enclosing
 * instance, which works because each enclosing class here implements Serializable.
 */
package com.norlavio.cheersmall.ui.taobaoorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class TaobaoOrderBindResult extends ApiResponse2 implements Serializable {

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
             * The count is kept as a String, so it must be parsed before it is used in any
             * arithmetic.
             */
            private String count;
            private List<Order> list;

            public String getCount() {
                return count;
            }

            public List<Order> getList() {
                return list;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setList(List<Order> list) {
                this.list = list;
            }

            public class Order implements Serializable {
                private String date;
                private String estimateCashBack;
                /**
                 * "0" and "1" select one of the two store icons; any other value makes the adapter
                 * hide the icon.
                 */
                private String iconType;
                /**
                 * Shown in red in place of the payment line when status is "0".
                 */
                private String message;
                private String orderSn;
                private String price;
                /**
                 * The search adapter handles only "1" and "0"; other values leave the row's
                 * payment and status views unchanged.
                 */
                private String status;
                /**
                 * Shown raw beside the cashback, and only when status is "1".
                 */
                private String statusStr;
                /**
                 * The thumbnail URL; null or empty makes the row show the default drawable without
                 * loading anything.
                 */
                private String thumb;

                public String getDate() {
                    return date;
                }

                public String getEstimateCashBack() {
                    return estimateCashBack;
                }

                public String getIconType() {
                    return iconType;
                }

                public String getMessage() {
                    return message;
                }

                public String getOrderSn() {
                    return orderSn;
                }

                public String getPrice() {
                    return price;
                }

                public String getStatus() {
                    return status;
                }

                public String getStatusStr() {
                    return statusStr;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setEstimateCashBack(String estimateCashBack) {
                    this.estimateCashBack = estimateCashBack;
                }

                public void setIconType(String iconType) {
                    this.iconType = iconType;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setOrderSn(String orderSn) {
                    this.orderSn = orderSn;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStatusStr(String statusStr) {
                    this.statusStr = statusStr;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }
        }
    }
}
