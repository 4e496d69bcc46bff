/*
 * Holds a recharge result's type string and an int status; an unset status reads as 0, not null.
 */
package com.norlavio.cheersmall.ui.webview;

public class PhoneRechargeRsult {
    private String type;
    private int status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
