package com.norlavio.cheersmall.view;

import com.norlavio.cheersmall.view.cardscale.PurchaseScaleTransformer;

/** 卡片式 ViewPager 的缩放效果：两侧卡片纵向缩小，与 PurchaseScaleTransformer 相同 */
public class ScaleTransformer extends PurchaseScaleTransformer {
}
