// Stand-in for haibin CalendarView's Calendar under its shrunk name, with the setters that the
// code calls: f year, c(int) month, a(int) day, d scheme colour, c(String) scheme, a(a) addScheme.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class b extends Calendar {
    private final List<a> schemes = new ArrayList<>();

    /** Calendar.Scheme: one more mark on the day. */
    public static class a {
    }

    public void f(int year) {
        this.year = year;
    }

    public void c(int month) {
        this.month = month;
    }

    public void a(int day) {
        this.day = day;
    }

    public void d(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void c(String scheme) {
        this.scheme = scheme;
    }

    public void a(a scheme) {
        schemes.add(scheme);
    }
}
