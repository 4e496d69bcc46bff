/*
 * Holds one address record as eleven String fields, each with a plain getter and setter. Nothing
 * is checked, converted or derived, so every getter returns exactly the value last passed to its
 * setter, and null until then.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or renaming a field changes it for any stored or transmitted form.
 */
public class AddressBean implements Serializable {
    private String openid;
    private String uniacid;
    private String addressid;
    private String realname;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * isdefault is text, not a boolean, so any test of it must compare strings, and a null here
     * stays distinct from every value a setter could supply.
     */
    private String isdefault;
    /**
     * street is separate from address, and no combined line is built here; a full address must be
     * joined by the caller, which must skip any parts that are null.
     */
    private String street;

    public String getAddress() {
        return address;
    }

    public String getAddressid() {
        return addressid;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public String getRealname() {
        return realname;
    }

    public String getStreet() {
        return street;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }
}
