package com.norlavio.cheersmall.base;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * PopupWindow 基类，子类设置内容、大小和显示方式
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }
}
