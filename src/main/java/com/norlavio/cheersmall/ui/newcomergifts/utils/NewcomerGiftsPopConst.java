/*
 * Pixel size of the small gift image's square side and its offsets.
 */
package com.norlavio.cheersmall.ui.newcomergifts.utils;

import com.norlavio.cheersmall.utils.DisplayUtils;

/**
 * 新人礼小图的尺寸与位置（px）：小图为 PopSmallH 见方，顶边距屏幕底部 PopOffsetY，右边距 PopOffsetRight
 */
public class NewcomerGiftsPopConst {
    public static final int PopSmallH = DisplayUtils.dp2px(70);
    public static final int PopOffsetY = DisplayUtils.dp2px(240);
    /**
     * Raw pixels, not converted from dp.
     */
    public static final int PopOffsetRight = 14;
}
