package com.norlavio.cheersmall.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.norlavio.cheersmall.R;

/**
 * dialog 基类
 *
 */
public class BaseDialog extends Dialog {

    /**
     * @param context
     * @param layResId 布局文件
     * */
    public BaseDialog(Context context, int layResId) {
        // Defaults to wrap-content size, centred.
        this(context, layResId ,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /*
       获取当前Activity 主题里的 dialog 样式
     */
    private static int getTheme(Context context) {
        // The fallback style is kept when there is no theme, no attributes, or the theme lacks the
        // attribute. Otherwise the value read replaces it.
        int dialog = R.style.Dialog_Standard;
        Resources.Theme  theme = context.getTheme();
        if(theme != null){
            TypedArray attributes = theme.obtainStyledAttributes(R.attr.dialogStyle, R.styleable.AppTheme_style);
            if(attributes != null){
                dialog = attributes.getResourceId(0, dialog);
                attributes.recycle();
            }
        }
        return dialog;
    }

    /**
     * @param context
     * @param layResId 布局文件
     * @param width 宽度
     * @param height 高度
     * */
    public BaseDialog(Context context, int layResId, int width, int height) {
        this(context, layResId, width, height, Gravity.CENTER);
    }

    /**
     * @param context
     * @param layResId 布局文件
     * @param width 宽度
     * @param height 高度
     * @param gravity 显示在Window 的位置
     * */
    public BaseDialog(Context context, int layResId, int width, int height, int gravity) {
        super(context, getTheme(context));
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layResId);

        Window m = getWindow();
        WindowManager.LayoutParams params = m.getAttributes();
        m.setWindowAnimations(R.style.DialogMoveAnimation); // 添加动画
        // Transparent background so only the layout's own drawing shows.
        m.setBackgroundDrawableResource(android.R.color.transparent);// 透明背景
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        // Size and gravity take effect only once the params are set back on the window.
        m.setAttributes(params);
        // Touching outside the dialog or pressing back both cancel it.
        setCanceledOnTouchOutside(true);//点击外部可以关闭dialog
        setCancelable(true);//点击返回键可以关闭dialog
    }
}
