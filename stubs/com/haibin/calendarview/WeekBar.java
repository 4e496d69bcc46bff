// Stand-in for haibin CalendarView's WeekBar (not served by any registry): the row of weekday
// names above the month, one child view per weekday, told which day is selected.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekBar extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
    }

    /** A day was selected, by a tap or when the month was shown. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** weekStart: 1 Sunday first, 2 Monday first, 7 Saturday first. */
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(NAMES[(i + firstWeekday(weekStart)) % 7]);
        }
    }

    /** The index of the calendar's weekday in a bar that starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.week - firstWeekday(weekStart) + 7) % 7;
    }

    static int firstWeekday(int weekStart) {
        return weekStart == 2 ? 1 : weekStart == 7 ? 6 : 0;
    }
}
