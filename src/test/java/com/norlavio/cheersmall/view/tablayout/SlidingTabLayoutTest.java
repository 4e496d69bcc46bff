/*
 * Checks SlidingTabLayout bound to a three-page ViewPager. It builds one tab per page title inside
 * its first child. A click on a tab moves the pager and reports select, and a click on the current
 * tab reports reselect. Title colours follow the pager's current item whichever way that item
 * changes.
 */
package com.norlavio.cheersmall.view.tablayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlidingTabLayoutTest {
    private static final String[] TITLES = {"全部", "待付款", "待收货"};

    @Test
    public void showsPagerTitlesFollowsThePagerAndReportsTabClicks() {
        Application app = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(app);
        // A minimal adapter of blank pages. Only getCount and getPageTitle shape the tabs; the
        // other methods let the ViewPager add and remove page views.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(app);
        tabs.setViewPager(pager);
        // The colours are set after the tabs are built, and the assertions below show they still
        // apply: opaque red for the selected tab, opaque black for the rest.
        tabs.setTextSelectColor(0xFFFF0000);
        tabs.setTextUnselectColor(0xFF000000);
        final List<String> events = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("待收货", title(strip, 2).getText().toString());

        // The first click on tab 2 selects it and moves the pager from 0 to 2. The second click,
        // on the now-current tab, gives reselect 2.
        strip.getChildAt(2).performClick();
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(List.of("select 2", "reselect 2"), events);
        assertEquals(0xFFFF0000, title(strip, 2).getCurrentTextColor());

        // Changing the pager directly, not through a tab, must also recolour the tabs: tab 1 turns
        // red and tab 2 goes back to black.
        pager.setCurrentItem(1);
        assertEquals(0xFFFF0000, title(strip, 1).getCurrentTextColor());
        assertEquals(0xFF000000, title(strip, 2).getCurrentTextColor());
    }

    /**
     * Each tab is a ViewGroup whose first child is its title TextView.
     */
    private static TextView title(ViewGroup strip, int position) {
        return (TextView) ((ViewGroup) strip.getChildAt(position)).getChildAt(0);
    }
}
