/*
 * Factory called from each SmoothRefreshLayout constructor for that layout's header and footer; a
 * null result leaves that side without a refresh view.
 */
package com.norlavio.cheersmall.view.srl;

import com.norlavio.cheersmall.view.srl.extra.IRefreshView;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;

/**
 * 为每个 SmoothRefreshLayout 创建默认的刷新头和加载尾（见 SmoothRefreshLayout.setDefaultCreator）。
 */
public interface IRefreshViewCreator {
    IRefreshView<IIndicator> createHeader(SmoothRefreshLayout layout);

    IRefreshView<IIndicator> createFooter(SmoothRefreshLayout layout);
}
