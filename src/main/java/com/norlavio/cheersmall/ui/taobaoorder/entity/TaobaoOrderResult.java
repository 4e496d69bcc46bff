/*
 * Holds the response for the paged order list as data, then result, then a list of orders plus an
 * int total page count. The orders feed TaobaoOrderListAdapter, which shows their text fields,
 * picks the store icon from iconType and loads thumb with Glide. Data, Result and Order are
 * non-static inner classes, so an Order can only be created through a Result instance, which in
 * turn needs a Data instance. Unlike the bind result, the orders here carry no status, only the
 * text in statusStr.
 */
package com.norlavio.cheersmall.ui.taobaoorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class TaobaoOrderResult extends ApiResponse2 implements Serializable {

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
             * The element type, Data.Result.Order, is the type of the list that
             * TaobaoOrderListAdapter takes.
             */
            private List<Order> list;
            /**
             * Unlike the bind result's String count, this is an int, so it reads 0 until it is
             * set.
             */
            private int totalpage;

            public List<Order> getList() {
                return list;
            }

            public int getTotalpage() {
                return totalpage;
            }

            public void setList(List<Order> list) {
                this.list = list;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            public class Order implements Serializable {
                private String date;
                private String estimateCashBack;
                /**
                 * "0" and "1" pick the store icon in the list adapter; any other value, including
                 * null, hides the icon.
                 */
                private String iconType;
                private String message;
                private String orderSn;
                private String price;
                /**
                 * Shown raw in the row's status view, with no label.
                 */
                private String statusStr;
                /**
                 * A null or empty value makes the row show the default drawable instead of loading
                 * anything through Glide.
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
