/*
 * Carries an error code, transaction, error text and openId as public fields, set once through the
 * constructor and read directly without getters.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

/**
 * 微信支付返回对象
 */

public class WXPayResult implements Serializable {
    public int errCode;
    public String transaction;
    public String errStr;
    public String openId;
    
    public WXPayResult(int errCode, String transaction, String errStr, String openId) {
        this.errCode = errCode;
        this.transaction = transaction;
        this.errStr = errStr;
        this.openId = openId;
    }
}
