/*
 * Resets the global property-animation duration scale to 1 by reflection.
 */
package com.norlavio.cheersmall.ui.product.util;

import android.animation.ValueAnimator;

import com.norlavio.net.util.LogUtil2;

/**
 * 属性动画时长缩放：开发者选项里把"动画程序时长缩放"关掉(0)时，属性动画会直接跳到结束，
 * 这里把全局缩放重置为 1，让商品详情里的动画照常播放。
 */
public class ValueAnimatorUtil {

    public static void resetDurationScale() {
        try {
            // The method is static, so invoke gets a null receiver; any lookup or call failure is
            // caught and logged, leaving the current scale in place.
            ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
        } catch (Exception e) {
            LogUtil2.logError("resetDurationScale: " + e);
        }
    }
}
