/*
 * Flat holder for one refund record. It keeps amount, content, id, merchant and order ids, reason,
 * rtype and status as strings, plus an imgs list of unknown element type. It only stores values;
 * nothing is parsed or checked.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import java.util.List;

public class RefundData {

    /**
     * applyprice is text, so any arithmetic on it needs parsing first.
     */
    private String applyprice;
    private String content;
    private String id;
    private String merchid;
    private String orderid;
    private String reason;
    private String rtype;
    private String status;
    /**
     * Because of the wildcard element type, entries can only be read as Object, and setImgs
     * accepts a list of any element type. Callers must know the real type and cast.
     */
    private List<?> imgs;
    public String getApplyprice() {
        return applyprice;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public List<?> getImgs() {
        return imgs;
    }

    public String getMerchid() {
        return merchid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getReason() {
        return reason;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(List<?> imgs) {
        this.imgs = imgs;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
