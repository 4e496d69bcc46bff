/*
 * Holds one coupon entry as plain serializable fields. It is the element type of
 * CouponResultBean's couponList, and because it is a top-level class it can be built on its own.
 */
package com.norlavio.cheersmall.ui.coupon.entity;

import java.io.Serializable;

public class CouponBean implements Serializable {
    /**
     * Every field except get is a String. Amounts such as deduct and enough must be parsed before
     * they are compared, and each field is null until set.
     */
    private String couponno;
    private String couponname;
    private String deduct;
    private String enough;
    private String timestr;
    private String expirestr;
    private String tagtitle;
    private String titlecolor;
    private String touseurl;
    private String gettypestr;
    /**
     * getstatus is a String here but an int in CouponContentBean, so values cannot be copied
     * between the two without conversion.
     */
    private String getstatus;
    /**
     * get defaults to false. Its accessor is isGet, following the bean convention for booleans.
     */
    private boolean get;

    public String getCouponno() {
        return couponno;
    }

    public void setCouponno(String couponno) {
        this.couponno = couponno;
    }

    public String getCouponname() {
        return couponname;
    }

    public void setCouponname(String couponname) {
        this.couponname = couponname;
    }

    public String getDeduct() {
        return deduct;
    }

    public void setDeduct(String deduct) {
        this.deduct = deduct;
    }

    public String getEnough() {
        return enough;
    }

    public void setEnough(String enough) {
        this.enough = enough;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getExpirestr() {
        return expirestr;
    }

    public void setExpirestr(String expirestr) {
        this.expirestr = expirestr;
    }

    public String getTagtitle() {
        return tagtitle;
    }

    public void setTagtitle(String tagtitle) {
        this.tagtitle = tagtitle;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    public void setTitlecolor(String titlecolor) {
        this.titlecolor = titlecolor;
    }

    public String getTouseurl() {
        return touseurl;
    }

    public void setTouseurl(String touseurl) {
        this.touseurl = touseurl;
    }

    public String getGettypestr() {
        return gettypestr;
    }

    public void setGettypestr(String gettypestr) {
        this.gettypestr = gettypestr;
    }

    public String getGetstatus() {
        return getstatus;
    }

    public void setGetstatus(String getstatus) {
        this.getstatus = getstatus;
    }

    public boolean isGet() {
        return get;
    }

    public void setGet(boolean get) {
        this.get = get;
    }
}
