/*
 * Declares a single no-argument callback, onShow, for implementers to supply.
 */
package com.norlavio.cheersmall.ui.detail.listener;

/**
 * 滚动条显示时 的监听器
 */
public interface OnScrollBarShowListener {

  void onShow();
}
