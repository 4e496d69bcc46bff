/*
 * Serializable channel bean made of plain getter and setter pairs with no checks. All three
 * strings stay null until set, which code reading the cover must allow for.
 */
package com.norlavio.cheersmall.ui.home.entity;

import java.io.Serializable;

/**
 * 频道：id 与名称，分类列表里还带封面
 */
public class Content implements Serializable {
    private String id;
    private String name;
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
