/*
 * Holds a view-holder contract for exposing the expandable part, an empty generic holder type, and
 * a helper that animates an arrow's rotation.
 */
package com.norlavio.cheersmall.ui.detail.view.expandable;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 可展开列表项的帮助类：展开项的接口、只保留一项展开的记录和箭头的转动。
 */
public class ExpandableViewHoldersUtil {

    /**
     * Rotation time in milliseconds.
     */
    private static final int ROTATE_DURATION = 300;

    /**
     * 列表项给出它展开的那部分布局
     */
    public interface Expandable {
        View getExpandView();
    }

    /**
     * 同一时间只保留一个展开的列表项
     */
    public static class KeepOneH<VH> {
    }

    /**
     * 转动箭头：toStart 为 true 时从 180 度转回 0 度，否则从 0 度转到 180 度。
     */
    public static void startAnimation(View arrow, boolean toStart) {
        float from = toStart ? 180 : 0;
        float to = toStart ? 0 : 180;
        // The animation always begins at its fixed start angle, so an arrow caught mid-turn jumps
        // to that angle before it rotates.
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", from, to);
        animator.setDuration(ROTATE_DURATION);
        animator.start();
    }
}
