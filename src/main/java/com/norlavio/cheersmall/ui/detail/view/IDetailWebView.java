/*
 * Contract for a web view hosted in a DetailScrollView. It lets the container read the view's
 * scroll offset, range and content height, scroll or fling it, and observe scroll-bar display.
 */
package com.norlavio.cheersmall.ui.detail.view;

import com.norlavio.cheersmall.ui.detail.listener.OnScrollBarShowListener;

public interface IDetailWebView {
    boolean canScrollVertically(int distance);

    void setScrollView(DetailScrollView scrollView);

    void customScrollBy(int y);

    void customScrollTo(int y);

    int customComputeVerticalScrollRange();

    int customGetWebScrollY();

    int customGetContentHeight();

    void setOnScrollBarShowListener(OnScrollBarShowListener listener);

    void startFling(int y);
}
