// Stand-in for haibin CalendarView's Calendar (not served by any registry): one day of the month
// grid, with the scheme text that marks it.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    int year;
    int month;
    int day;
    String scheme;
    int schemeColor;
    boolean currentDay;
    boolean currentMonth;
    /** 0 is Sunday ... 6 is Saturday. */
    int week;
    private final List<Scheme> schemes = new ArrayList<>();

    /** One more mark on the day. */
    public static class Scheme {
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public String getScheme() {
        return scheme;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** The day's key in a scheme map: yyyyMMdd. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
