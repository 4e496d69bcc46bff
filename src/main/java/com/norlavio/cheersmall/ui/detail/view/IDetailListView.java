/*
 * Contract for a list view hosted in a DetailScrollView: vertical scroll checks, programmatic
 * scrolling and flinging, a scroll-bar listener, and a jump back to the first item.
 */
package com.norlavio.cheersmall.ui.detail.view;

import com.norlavio.cheersmall.ui.detail.listener.OnScrollBarShowListener;

public interface IDetailListView {
    boolean canScrollVertically(int distance);

    void customScrollBy(int distance);

    void setOnScrollBarShowListener(OnScrollBarShowListener listener);

    boolean startFling(int y);

    void setScrollView(DetailScrollView scrollView);

    void scrollToFirst();
}
