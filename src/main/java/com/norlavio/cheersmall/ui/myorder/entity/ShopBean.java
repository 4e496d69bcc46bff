/*
 * Holds a merchant's id, its name and a status text for an order as plain strings. Each field has
 * a getter and setter with no checks, so any field may be null.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

/*******************************************************
 ** @Desc :   订单商家信息
 **
 ********************************************************/
public class ShopBean {

    private String merchid;

    private String merchname;

    private String statusstr;

    public String getMerchid() {
        return merchid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setMerchname(String merchname) {
        this.merchname = merchname;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }
}
