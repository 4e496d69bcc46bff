/*
 * Holds only a two-value status enum, with no layout behaviour.
 */
package com.norlavio.cheersmall.view;

/**
 * 商品页上下两屏（商品信息 / 图文详情）的切换状态；页面只用到它的状态。
 */
public class SlideDetailsLayout {

    public enum Status {
        /** 显示图文详情 */
        OPEN,
        /** 显示商品信息 */
        CLOSE
    }
}
