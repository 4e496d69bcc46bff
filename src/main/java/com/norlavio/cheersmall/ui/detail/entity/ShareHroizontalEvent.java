/*
 * Carries a single int type fixed at construction. There is no setter, so the value never changes.
 */
package com.norlavio.cheersmall.ui.detail.entity;

/**
 * 分享平台点击事件
 */
public class ShareHroizontalEvent {
    private int type;

    public ShareHroizontalEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
