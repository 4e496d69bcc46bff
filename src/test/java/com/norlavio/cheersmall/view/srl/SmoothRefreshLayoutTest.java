/*
 * Drives SmoothRefreshLayout with synthetic touch drags over a 480 × 800 layout holding one
 * content view whose scrollability the tests control. setUp installs a default header and footer
 * creator, counts refresh and load-more callbacks, and lays the view out. drag sends a down event,
 * ten moves and an up event, then runs the main looper for a second so spring-back and refresh
 * animations finish before the counters are checked.
 */
package com.norlavio.cheersmall.view.srl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norlavio.cheersmall.view.srl.extra.IRefreshView;
import com.norlavio.cheersmall.view.srl.extra.footer.ClassicFooter;
import com.norlavio.cheersmall.view.srl.extra.header.ClassicHeader;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmoothRefreshLayoutTest {
    private SmoothRefreshLayout layout;
    /**
     * With both flags true the content can scroll neither way, as if it were shorter than the
     * layout; clearing one makes it scrollable in that direction.
     */
    private boolean contentAtTop = true, contentAtBottom = true;
    private int refreshes, loads;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the layout is constructed, the creator gives it a ClassicHeader for
        // downward pulls and a ClassicFooter for upward ones.
        SmoothRefreshLayout.setDefaultCreator(new IRefreshViewCreator() {
            @Override
            public IRefreshView<IIndicator> createHeader(SmoothRefreshLayout layout) {
                return new ClassicHeader<>(layout.getContext());
            }

            @Override
            public IRefreshView<IIndicator> createFooter(SmoothRefreshLayout layout) {
                return new ClassicFooter<>(layout.getContext());
            }
        });
        layout = new SmoothRefreshLayout(app);
        layout.addView(new View(app) {
            @Override
            public boolean canScrollVertically(int direction) {
                // A negative direction asks about scrolling up toward the start, so at the top it
                // answers false and the layout may take a downward pull. Any other direction
                // checks the bottom.
                return direction < 0 ? !contentAtTop : !contentAtBottom;
            }
        });
        layout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                refreshes++;
            }

            @Override
            public void onLoadingMore() {
                loads++;
            }
        });
        // Measured and placed at exactly 480 × 800, so touch points such as y = 700 fall inside
        // the layout.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten moves split the distance evenly: drag(100, 500) steps 40 px at a time, while
        // drag(100, 150) steps only 5 px.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesUntilComplete() {
        drag(100, 150);
        assertEquals("a short pull springs back", 0, refreshes);

        drag(100, 500);
        assertEquals(1, refreshes);
        drag(100, 500);
        assertEquals("no second refresh while one runs", 1, refreshes);

        // refreshComplete plus a second of idling returns the layout to rest, after which a new
        // pull starts another refresh.
        layout.refreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(100, 500);
        assertEquals(2, refreshes);
    }

    @Test
    public void pullsOnlyWhenTheContentIsAtThatEnd() {
        contentAtTop = false;
        drag(100, 500);
        assertEquals(0, refreshes);

        layout.setDisableRefresh(true);
        contentAtTop = true;
        drag(100, 500);
        assertEquals(0, refreshes);
    }

    @Test
    public void pullingUpAtTheBottomLoadsMore() {
        // With both ends unscrollable the content counts as not full, so the first upward pull
        // loads nothing. Clearing contentAtTop makes the content scrollable, and the same pull
        // then loads more.
        layout.setDisableLoadMoreWhenContentNotFull(true);
        drag(700, 300);
        assertEquals("content not full", 0, loads);

        contentAtTop = false;
        drag(700, 300);
        assertEquals(1, loads);
        layout.refreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        layout.setDisableLoadMore(true);
        drag(700, 300);
        assertEquals(1, loads);
        // None of the upward drags has triggered a refresh.
        assertEquals(0, refreshes);
    }
}
