/*
 * The message RechargeDialog posts when the user pays: id carries the package's productid, and
 * pay_type holds the chosen option, 0 for WeChat and 1 for Alipay. Both values can be changed
 * through setters.
 */
package com.norlavio.cheersmall.ui.recharge.entity;

import java.io.Serializable;

/**
 * 支付
 */
public class VipPayBean implements Serializable{

    private  String id;
    private int pay_type;

    public VipPayBean(String id, int pay_type){
        this.id = id;
        this.pay_type = pay_type;
    }

    public String getId() {
        return id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
