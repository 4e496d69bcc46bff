/*
 * Groups identifiers, author details, a URL, promotional values and two int codes into one
 * Serializable bean, so the whole set can travel as a single object wherever Java serialization is
 * used. Every field is read and written only through a plain getter and setter. Nothing is
 * validated, converted or derived, so each value comes back exactly as it was set.
 */
package com.norlavio.cheersmall.ui.notify.entity;

import java.io.Serializable;

/**
 * The class relies on the default serialized form. Renaming, retyping, adding or removing a field
 * changes what is written, and can stop instances serialized before the change from reading back.
 */
public class HxExpandBean implements Serializable {


    private String huanxin_id;
    private String name;
    private String url;
    private String from_author_name;
    private String from_author_hy_id;
    private String from_author_head_url;
    private String video_id;
    private String uuid;
    /**
     * This is an int, so an instance whose setType was never called reports 0 rather than null.
     * The same holds for orgType.
     */
    private int type;

    /**
     * discount and promoCode are stored as the Strings passed in, and nothing here parses them as
     * numbers.
     */
    private String discount;
    private String promoCode;

    private int orgType;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFrom_author_name() {
        return from_author_name;
    }

    public void setFrom_author_name(String from_author_name) {
        this.from_author_name = from_author_name;
    }

    public String getFrom_author_hy_id() {
        return from_author_hy_id;
    }

    public void setFrom_author_hy_id(String from_author_hy_id) {
        this.from_author_hy_id = from_author_hy_id;
    }

    public String getFrom_author_head_url() {
        return from_author_head_url;
    }

    public void setFrom_author_head_url(String from_author_head_url) {
        this.from_author_head_url = from_author_head_url;
    }

    public String getHuanxin_id() {
        return huanxin_id;
    }

    public void setHuanxin_id(String huanxin_id) {
        this.huanxin_id = huanxin_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }
}
