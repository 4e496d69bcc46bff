package com.norlavio.cheersmall.ui.comment.utils;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 辅助
 */
public class RecyclerViewUtils {

    /** 是否已滑到底部（不能再向下滚动） */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null
                && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
}
