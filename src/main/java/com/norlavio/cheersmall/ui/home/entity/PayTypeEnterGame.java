/*
 * Serializable pair of an int payNumber and a payType string.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

public class PayTypeEnterGame implements Serializable {

    private int payNumber;

    private String payType;

    /**
     * The only constructor takes both values, so no instance exists without them; the setters can
     * still change either one later.
     */
    public PayTypeEnterGame(int payNumber, String payType) {
        this.payNumber = payNumber;
        this.payType = payType;
    }

    public int getPayNumber() {
        return payNumber;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayNumber(int payNumber) {
        this.payNumber = payNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
