/*
 * Checks StateView, which is injected into a parent beside the content and shows one of its
 * loading, empty, retry or server-error layouts at a time. It stays GONE while the content shows.
 * The inject helper sets all four layouts before any show call. The tests find what is shown by
 * scanning the StateView's children for the one that is VISIBLE.
 */
package com.norlavio.cheersmall.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norlavio.cheersmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateViewTest {

    /**
     * Sets every layout resource straight after injection, so each state has a layout before any
     * state is shown.
     */
    private static StateView inject(android.view.ViewGroup parent) {
        StateView stateView = StateView.inject(parent);
        stateView.setLoadingResource(R.layout.page_loading);
        stateView.setRetryResource(R.layout.page_net_error);
        stateView.setEmptyResource(R.layout.page_empty);
        stateView.setServerErrorResource(R.layout.page_server_error);
        return stateView;
    }

    @Test
    public void switchesBetweenStatesAndContent() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        parent.addView(new View(app));
        StateView stateView = inject(parent);
        assertEquals("on top of the content", 1, parent.indexOfChild(stateView));
        assertEquals(View.GONE, stateView.getVisibility());

        stateView.showLoading();
        assertEquals(View.VISIBLE, stateView.getVisibility());
        assertEquals(1, visibleChildren(stateView));

        // The loading view is kept so the test can check that switching to empty hides it, rather
        // than leaving two layouts visible.
        View loading = visibleChild(stateView);
        stateView.showEmpty();
        assertEquals(1, visibleChildren(stateView));
        assertEquals(View.GONE, loading.getVisibility());

        stateView.showContent();
        assertEquals(View.GONE, stateView.getVisibility());
    }

    @Test
    public void retryAndServerErrorLayoutsReportClicks() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(app);
        parent.addView(new View(app));
        StateView stateView = inject(parent);
        // In a LinearLayout, where children stack instead of overlapping, injection puts the
        // StateView at index 0, ahead of the content. In the FrameLayout it went to index 1.
        assertEquals("first, so it fills a LinearLayout", 0, parent.indexOfChild(stateView));
        final int[] clicks = new int[2];
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                clicks[0]++;
            }
        });
        stateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
            @Override
            public void onServerErrorClick() {
                clicks[1]++;
            }
        });

        stateView.showRetry();
        // performClick returns true only when a click listener is attached, so the shown retry and
        // server-error layouts must each carry one. Each click reaches only its own listener,
        // giving one count apiece.
        assertTrue(visibleChild(stateView).performClick());
        stateView.showServerError();
        assertTrue(visibleChild(stateView).performClick());
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
    }

    /**
     * Counts VISIBLE children; a result of 1 means exactly one state layout is on show.
     */
    private static int visibleChildren(StateView stateView) {
        int n = 0;
        for (int i = 0; i < stateView.getChildCount(); i++) {
            if (stateView.getChildAt(i).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first VISIBLE child, or null when none is visible, in which case the callers'
     * click or visibility check throws.
     */
    private static View visibleChild(StateView stateView) {
        for (int i = 0; i < stateView.getChildCount(); i++) {
            if (stateView.getChildAt(i).getVisibility() == View.VISIBLE) {
                return stateView.getChildAt(i);
            }
        }
        return null;
    }
}
