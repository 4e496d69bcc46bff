/*
 * Checks DataUtils' relative date labels and duration formats. Timestamps are built as now minus
 * an offset, formatted by getdayYYYY and read back by formatDateForRule. Millisecond counts become
 * plain seconds or an hh:mm:ss countdown.
 */
package com.norlavio.cheersmall.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class DataUtilsTest {

    private static String ago(long millis) {
        return DataUtils.getdayYYYY(System.currentTimeMillis() - millis);
    }

    @Test
    public void datesShowByHowLongAgoTheyWere() {
        assertEquals("刚刚", DataUtils.formatDateForRule(ago(30 * 1000L)));
        // The extra second keeps each age clear of the exact minute or hour boundary.
        assertEquals("5分钟前", DataUtils.formatDateForRule(ago(5 * 60 * 1000L + 1000)));
        assertEquals("3小时前", DataUtils.formatDateForRule(ago(3 * 60 * 60 * 1000L + 1000)));

        // 00:00:01 of the previous day is always about 24 hours old or more (about 33 hours if the
        // test runs at 09:00). It therefore falls outside the hours bucket while still being on
        // yesterday's date.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 1);
        assertEquals("昨天", DataUtils.formatDateForRule(DataUtils.getdayYYYY(yesterday.getTimeInMillis())));

        // An old date keeps only its date part, and a string that does not parse comes back
        // unchanged.
        assertEquals("2001-02-03", DataUtils.formatDateForRule("2001-02-03 04:05:06"));
        assertEquals("not a date", DataUtils.formatDateForRule("not a date"));
    }

    @Test
    public void durationsAreShownInSecondsAndAsACountdown() {
        // 65000 ms gives 65 seconds, and empty or non-numeric input gives an empty string. 3723000
        // ms is 3723 s, or 1 h 2 min 3 s.
        assertEquals("65", DataUtils.LongtoSecond("65000"));
        assertEquals("", DataUtils.LongtoSecond(""));
        assertEquals("", DataUtils.LongtoSecond("soon"));
        assertEquals("01:02:03", DataUtils.getCountTimeByLong(3723000L));
    }
}
