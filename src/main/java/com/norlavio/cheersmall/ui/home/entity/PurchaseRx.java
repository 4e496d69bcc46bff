/*
 * Immutable event that carries one int position, set once in the constructor.
 */
package com.norlavio.cheersmall.ui.home.entity;

/**
 * 限时购头部当前页，经 RxBus 发出
 */
public class PurchaseRx {
    private int position;

    public PurchaseRx(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
