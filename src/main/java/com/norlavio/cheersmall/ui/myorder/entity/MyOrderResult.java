/*
 * Models the paged order-list response. MyOrderResult extends ApiResponse2 with one Data, whose
 * Result holds a list of Order entries and an int page count. Each Order groups a goodslist of
 * Good items, one Merchent and one OrderDetail, and OrderDetail in turn holds a list of Operation
 * name/type pairs. MyOrderData refers to the Good, Merchent and OrderDetail types by their nested
 * names and stores them by reference. Every nested class here is non-static and only stores and
 * returns values.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * 我的订单页面 响应数据
 */
public class MyOrderResult extends ApiResponse2 {
    /**
     * 我的订单列表
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so creating one needs an existing MyOrderResult, written
     * as result.new Data(). The same rule applies at every deeper level, down to Operation.
     */
    public class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result {
            /**
             * Stays null until set, so callers iterating it need a null check. An empty list
             * simply yields no orders.
             */
            private List<Order> list;
            /**
             * Defaults to 0 when never set. Nothing here checks it against the size of list, so
             * the page count and the number of orders on this page are independent values.
             */
            private int totalpage;

            /**
             * Returns the stored list itself, not a copy, so changes a caller makes to it are
             * visible through this Result.
             */
            public List<Order> getList() {
                return list;
            }

            public int getTotalpage() {
                return totalpage;
            }

            /**
             * Keeps the given reference as is. Null is accepted and is later returned by getList.
             */
            public void setList(List<Order> list) {
                this.list = list;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }

            /**
             * One order row. Goods, shop and order details are separate objects, and any of the
             * three may be null if never set.
             */
            public class Order {
                private List<Good> goodslist;
                private Merchent merchent;
                private OrderDetail order;

                public List<Good> getGoodslist() {
                    return goodslist;
                }

                public Merchent getMerchent() {
                    return merchent;
                }

                public OrderDetail getOrder() {
                    return order;
                }

                public void setGoodslist(List<Good> goodslist) {
                    this.goodslist = goodslist;
                }

                public void setMerchent(Merchent merchent) {
                    this.merchent = merchent;
                }

                public void setOrder(OrderDetail order) {
                    this.order = order;
                }

                public class Good {
                    private String optionid;
                    private String optiontitle;
                    /**
                     * Held as text, so the caller receives the exact string that was stored. Any
                     * sum over several Good items needs the caller to parse each price first.
                     */
                    private String price;
                    private String productid;
                    private String seckilltag;
                    private String tags;
                    private String thumb;
                    private String tips;
                    private String title;
                    /**
                     * The only numeric field of Good. It is 0 when never set, which cannot be told
                     * apart from an explicit zero.
                     */
                    private int total;

                    public String getOptionid() {
                        return optionid;
                    }

                    public String getOptiontitle() {
                        return optiontitle;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getProductid() {
                        return productid;
                    }

                    public String getSeckilltag() {
                        return seckilltag;
                    }

                    public String getTags() {
                        return tags;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public String getTips() {
                        return tips;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public int getTotal() {
                        return total;
                    }

                    public void setOptionid(String optionid) {
                        this.optionid = optionid;
                    }

                    public void setOptiontitle(String optiontitle) {
                        this.optiontitle = optiontitle;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setProductid(String productid) {
                        this.productid = productid;
                    }

                    public void setSeckilltag(String seckilltag) {
                        this.seckilltag = seckilltag;
                    }

                    public void setTags(String tags) {
                        this.tags = tags;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    public void setTips(String tips) {
                        this.tips = tips;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setTotal(int total) {
                        this.total = total;
                    }
                }

                /**
                 * Shop data for one order, with a status string beside the shop name and number.
                 * It is a different type from the Merchent nested in OrderDetailInfo, so values
                 * cannot be passed between the two without copying fields.
                 */
                public class Merchent {
                    private String merchname;
                    private String merchno;
                    private String statusStr;

                    public String getMerchname() {
                        return merchname;
                    }

                    public String getMerchno() {
                        return merchno;
                    }

                    public String getStatusStr() {
                        return statusStr;
                    }

                    public void setMerchname(String merchname) {
                        this.merchname = merchname;
                    }

                    public void setMerchno(String merchno) {
                        this.merchno = merchno;
                    }

                    public void setStatusStr(String statusStr) {
                        this.statusStr = statusStr;
                    }
                }

                /**
                 * Every amount here is a string: price, paidprice, deposit, tailprice,
                 * dispatchprice, commission and goodstotal. No code in this class parses them or
                 * checks that they add up.
                 */
                public class OrderDetail {
                    private String activity;
                    private String commission;
                    private String deposit;
                    private String dispatchprice;
                    private String goodstotal;
                    /**
                     * Keeps the order given to setOperation. Null until set, and the getter
                     * returns the same list rather than a copy.
                     */
                    private List<Operation> operation;
                    private String ordersn;
                    private String paidprice;
                    private String price;
                    /**
                     * Both refundstatus and statusstr are free strings; no set of allowed values
                     * is enforced here.
                     */
                    private String refundstatus;
                    private String statusstr;
                    private String tailprice;

                    public String getActivity() {
                        return activity;
                    }

                    public String getCommission() {
                        return commission;
                    }

                    public String getDeposit() {
                        return deposit;
                    }

                    public String getDispatchprice() {
                        return dispatchprice;
                    }

                    public String getGoodstotal() {
                        return goodstotal;
                    }

                    public List<Operation> getOperation() {
                        return operation;
                    }

                    public String getOrdersn() {
                        return ordersn;
                    }

                    public String getPaidprice() {
                        return paidprice;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getRefundstatus() {
                        return refundstatus;
                    }

                    public String getStatusstr() {
                        return statusstr;
                    }

                    public String getTailprice() {
                        return tailprice;
                    }

                    public void setActivity(String activity) {
                        this.activity = activity;
                    }

                    public void setCommission(String commission) {
                        this.commission = commission;
                    }

                    public void setDeposit(String deposit) {
                        this.deposit = deposit;
                    }

                    public void setDispatchprice(String dispatchprice) {
                        this.dispatchprice = dispatchprice;
                    }

                    public void setGoodstotal(String goodstotal) {
                        this.goodstotal = goodstotal;
                    }

                    public void setOperation(List<Operation> operation) {
                        this.operation = operation;
                    }

                    public void setOrdersn(String ordersn) {
                        this.ordersn = ordersn;
                    }

                    public void setPaidprice(String paidprice) {
                        this.paidprice = paidprice;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setRefundstatus(String refundstatus) {
                        this.refundstatus = refundstatus;
                    }

                    public void setStatusstr(String statusstr) {
                        this.statusstr = statusstr;
                    }

                    public void setTailprice(String tailprice) {
                        this.tailprice = tailprice;
                    }

                    /**
                     * Name and type are both plain strings with no enum behind them. Code that
                     * reacts to an operation has to compare the type text.
                     */
                    public class Operation {
                        private String name;
                        private String type;

                        public String getName() {
                            return name;
                        }

                        public String getType() {
                            return type;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }
                    }
                }


            }
        }
    }
}
