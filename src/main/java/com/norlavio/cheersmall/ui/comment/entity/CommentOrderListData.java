/*
 * Holds a response payload for one order. Data wraps a Result with the order's merchant and order
 * identifiers, a list of Good entries and a rule link string. Unlike CommentCenterData, the order
 * appears once at the top rather than inside each entry, and each goods entry carries an Operation
 * but no Comment. Every class here only stores and returns values.
 */
package com.norlavio.cheersmall.ui.comment.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class CommentOrderListData extends ApiResponse2 {
    private Data data;

    public static class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return this.result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Result implements Serializable {
        /**
         * The list reference is kept and returned as passed in, so it is null when unset, and
         * changes to it show through getGoodslist.
         */
        private List<Good> goodslist;
        /**
         * A single Order shared by every Good in the list; null until setOrder is called.
         */
        private Order order;
        private String rule_url;

        public List<Good> getGoodslist() {
            return this.goodslist;
        }

        public Order getOrder() {
            return this.order;
        }

        public String getRule_url() {
            return this.rule_url;
        }

        public void setGoodslist(List<Good> goodslist) {
            this.goodslist = goodslist;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }
    }

    /**
     * Order identifiers kept as strings; nothing links them to the goods beyond sitting in the
     * same Result.
     */
    public static class Order implements Serializable {
        private String merchname;
        private String merchno;
        private String ordersn;

        public String getMerchname() {
            return this.merchname;
        }

        public String getMerchno() {
            return this.merchno;
        }

        public String getOrdersn() {
            return this.ordersn;
        }

        public void setMerchname(String merchname) {
            this.merchname = merchname;
        }

        public void setMerchno(String merchno) {
            this.merchno = merchno;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }
    }

    /**
     * Has the same fields as CommentCenterData.Goodslist minus the comment, but it is a separate
     * type, so one cannot be passed where the other is expected.
     */
    public static class Good implements Serializable {
        private Operation operation;
        private String optionid;
        private String optiontitle;
        private String productid;
        private String thumb;
        private String title;

        public Operation getOperation() {
            return this.operation;
        }

        public String getOptionid() {
            return this.optionid;
        }

        public String getOptiontitle() {
            return this.optiontitle;
        }

        public String getProductid() {
            return this.productid;
        }

        public String getThumb() {
            return this.thumb;
        }

        public String getTitle() {
            return this.title;
        }

        public void setOperation(Operation operation) {
            this.operation = operation;
        }

        public void setOptionid(String optionid) {
            this.optionid = optionid;
        }

        public void setOptiontitle(String optiontitle) {
            this.optiontitle = optiontitle;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Separate from CommentCenterData.Operation despite identical fields; moving a value between
     * the two needs a field-by-field copy.
     */
    public static class Operation implements Serializable {
        private String name;
        private String type;

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
