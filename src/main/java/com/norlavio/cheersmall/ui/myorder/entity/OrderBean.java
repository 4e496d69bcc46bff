/*
 * Holds one order's summary fields plus a list of OperationBean action/type pairs. It only stores
 * values and reads them back, with no checks and no derived data.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import java.util.List;

public class OrderBean {

    private String orderid;
    private String dispatchprice;
    private String price;
    private String status;
    private String merchid;
    /**
     * The only int field. It is 0 until set, and nothing ties it to the number of entries in any
     * list.
     */
    private int goods_num;
    private String refendstatus;
    /**
     * Null until setOperation runs. The getter hands back the same list, so edits made through it
     * change this bean.
     */
    private List<OperationBean> operation;

    public String getDispatchprice() {
        return dispatchprice;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getMerchid() {
        return merchid;
    }

    public List<OperationBean> getOperation() {
        return operation;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPrice() {
        return price;
    }

    public String getRefendstatus() {
        return refendstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setDispatchprice(String dispatchprice) {
        this.dispatchprice = dispatchprice;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setOperation(List<OperationBean> operation) {
        this.operation = operation;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRefendstatus(String refendstatus) {
        this.refendstatus = refendstatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested class, unlike the inner classes in the response types beside it. An
     * OperationBean can therefore be created without any OrderBean instance.
     */
    public static class OperationBean {
        /**
         * action : 取消订单
         * type : cancel
         */

        private String action;
        private String type;

        public OperationBean() {
        }

        public String getAction() {
            return action;
        }

        public String getType() {
            return type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
