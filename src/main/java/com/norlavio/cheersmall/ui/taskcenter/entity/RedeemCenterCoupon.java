/*
 * Plain holder for one coupon entry whose five fields, point and buttonType included, are all
 * strings. Callers must parse the numbers and compare button kinds with equals rather than ==.
 * Nothing is validated, and every field starts null.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

public class RedeemCenterCoupon {
    private String privce;
    private String desc;
    private String tip;
    private String point;
    private String buttonType;

    public String getPrivce() {
        return privce;
    }

    public void setPrivce(String privce) {
        this.privce = privce;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }
}
