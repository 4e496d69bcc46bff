package com.norlavio.cheersmall.ui.detail.view;

import android.view.View;

import java.lang.reflect.Method;

/**
 * 通过反射获取view的滚动属性
 */
public class ViewUtils {
    /**
     * The compute* scroll methods are protected on View, so they are reached by reflection on the
     * view's class or the nearest superclass that declares them.
     */
    public static int computeVerticalScrollExtent(View v) throws Exception {
        // Compute the height of the scrolling range from the scrollbar metrics
        Method getVericalScrollExtent = getClassMethod(v.getClass(), "computeVerticalScrollExtent");
        return (Integer) getVericalScrollExtent.invoke(v);
    }

    public static int computeVerticalScrollOffset(View v) throws Exception {
        // Compute the distance to the top of the scrolling range from the scrollbar metrics
        Method getVericalScrollOffset = getClassMethod(v.getClass(), "computeVerticalScrollOffset");
        return (Integer) getVericalScrollOffset.invoke(v);
    }

    public static int computeVerticalScrollRange(View v) throws Exception {
        // Compute the height of the whole scrolling range from the scrollbar metrics
        Method getVericalScrollRange = getClassMethod(v.getClass(), "computeVerticalScrollRange");
        getVericalScrollRange.setAccessible(true);
        return (Integer) getVericalScrollRange.invoke(v);
    }

    /**
     * Returns null when no class up to the root declares the method; invoking it then throws, and
     * the callers pass that on as Exception.
     */
    private static Method getClassMethod(Class clazz, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {

        }

        // Don't recurse infinitely if there's no method
        if (method == null && clazz.getSuperclass() != null) {
            return getClassMethod(clazz.getSuperclass(), methodName, parameterTypes);

        } else if (method != null) {
            method.setAccessible(true);
        }

        return method;
    }
}
