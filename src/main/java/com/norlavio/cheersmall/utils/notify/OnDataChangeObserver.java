/*
 * Callback receiving an IssueKey and its accompanying value on data changes.
 */
package com.norlavio.cheersmall.utils.notify;

/**
 * <关注相同事件>
 */
public interface OnDataChangeObserver {
    void onDataChanged(IssueKey key, Object value);
}
