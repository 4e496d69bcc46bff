package com.norlavio.cheersmall.ui.mine.view;

/**
 * Wheel adapter.
 * <p>
 * 接口  可以用来定义滚轮内容
 */
public interface WheelAdapter {

    /**
     * 返回滚轮中内容条目数量
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 返回滚轮对应索引的内容
     *
     * @return the label
     */
    String getItem(int index);

    /**
     * Returns maximum length of text item
     *
     * @return the maximum length of text item
     */
    int getMaximumLength();
}
