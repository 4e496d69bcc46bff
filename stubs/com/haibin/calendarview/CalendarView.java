// Stand-in for haibin CalendarView's CalendarView (not served by any registry): a week bar over the
// current month. The layout may name the app's own month view and week bar classes in the
// month_view and week_bar_view attributes (res/values/libs.xml); without them plain ones are used.
// setSchemeDate marks days by their yyyyMMdd key, and today starts selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class CalendarView extends LinearLayout {
    private final int weekStart = 1;
    private final int curYear;
    private final int curMonth;
    private final WeekBar weekBar;
    private final MonthView monthView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;

        WeekBar bar = create(attribute(attrs, "week_bar_view"), WeekBar.class);
        if (bar == null) {
            bar = new WeekBar(context);
            for (int i = 0; i < 7; i++) {
                TextView name = new TextView(context);
                name.setGravity(Gravity.CENTER);
                bar.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        weekBar = bar;
        MonthView month = create(attribute(attrs, "month_view"), MonthView.class);
        monthView = month != null ? month : new PlainMonthView(context);
        monthView.calendarView = this;
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.onWeekStartChange(weekStart);
        fillMonth(today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    /** Marks each shown day whose yyyyMMdd key is in the map with that entry's scheme. */
    public void setSchemeDate(Map<String, ? extends Calendar> schemes) {
        for (Calendar day : monthView.items) {
            Calendar mark = schemes.get(day.toString());
            day.scheme = mark == null ? null : mark.scheme;
            day.schemeColor = mark == null ? 0 : mark.schemeColor;
        }
        monthView.invalidate();
    }

    void onDaySelected(Calendar day, boolean isClick) {
        weekBar.onDateSelected(day, weekStart, isClick);
    }

    /** The current month's days, with days of the months around it to fill whole weeks. */
    private void fillMonth(int today) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(curYear, curMonth - 1, 1);
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - 1 - WeekBar.firstWeekday(weekStart) + 7) % 7;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < lead + days || i % 7 != 0; i++) {
            Calendar day = new Calendar();
            day.year = c.get(java.util.Calendar.YEAR);
            day.month = c.get(java.util.Calendar.MONTH) + 1;
            day.day = c.get(java.util.Calendar.DAY_OF_MONTH);
            day.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            day.currentMonth = day.month == curMonth;
            day.currentDay = day.currentMonth && day.day == today;
            if (day.currentDay) monthView.selected = day;
            monthView.items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        onDaySelected(monthView.selected, false);
    }

    /** The value of the layout attribute with this name, if the layout sets it. */
    private static String attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private <T> T create(String className, Class<T> type) {
        if (className == null) return null;
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("calendar view class " + className, e);
        }
    }

    /** Day numbers, a dot under marked days, and a ring round the selected day. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            mCurDayTextPaint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mItemHeight / 3f, mCurDayTextPaint);
            mCurDayTextPaint.setStyle(android.graphics.Paint.Style.FILL);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mCurDayTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.currentMonth ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
