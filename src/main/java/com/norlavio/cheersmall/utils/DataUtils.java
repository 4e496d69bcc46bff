/*
 * Formats millisecond timestamps into fixed date patterns in the device's default time zone, and
 * turns a date string into a relative label. Each call builds a fresh SimpleDateFormat through
 * format, so no formatter instance is shared between threads.
 */
package com.norlavio.cheersmall.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长格式化，时间参数均为毫秒
 */
public class DataUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** 毫秒数(字符串)转秒数，如 "65000" 得 "65"；空或非数字得 "" */
    public static String LongtoSecond(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            // Integer division drops the remainder: "65999" gives "65"; surrounding spaces are
            // trimmed first, and "-1500" gives "-1".
            return String.valueOf(Long.parseLong(millis.trim()) / 1000);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getdayYYYY(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** yyyy-MM-dd */
    public static String getday(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** yyyyMMdd，按天区分的键 */
    public static String getdayYY(long millis) {
        return format("yyyyMMdd", millis);
    }

    public static String getCurrentYear(long millis) {
        return format("yyyy", millis);
    }

    public static String getCurrentMonth(long millis) {
        return format("MM", millis);
    }

    public static String getCurrentDay(long millis) {
        return format("dd", millis);
    }

    /** MM月dd日 */
    public static String getDataFormatMd(long millis) {
        return format("MM月dd日", millis);
    }

    /** HH:mm */
    public static String getDataFormatHm(long millis) {
        return format("HH:mm", millis);
    }

    /** 倒计时 HH:mm:ss，如 3723000 得 "01:02:03" */
    public static String getCountTimeByLong(long millis) {
        // Negative durations show as 00:00:00; hours are not capped, so 90000000 ms gives
        // "25:00:00".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 把 yyyy-MM-dd HH:mm:ss 按与现在的距离显示：一分钟内 "刚刚"，一小时内 "N分钟前"，
     * 一天内 "N小时前"，昨天 "昨天"，今年内 "MM-dd"，更早 "yyyy-MM-dd"；无法解析时原样返回
     */
    public static String formatDateForRule(String date) {
        Date time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
        long now = System.currentTimeMillis();
        long diff = now - time.getTime();
        // A date in the future gives a negative diff and so also shows as "刚刚".
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Whole units only: a diff of 150 minutes falls through to the hour branch and shows
            // "2小时前".
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // Reached only for diffs of at least 24 hours: at 10:00, a time 30 hours earlier shows
        // "昨天", while 23 hours earlier had shown "23小时前".
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Compares text: the input's first 10 characters against yesterday formatted the same way.
        if (TextUtils.equals(format("yyyy-MM-dd", yesterday.getTimeInMillis()), date.substring(0, 10))) {
            return "昨天";
        }
        // In the same calendar year only MM-dd, characters 5 to 9, is kept.
        if (TextUtils.equals(format("yyyy", now), date.substring(0, 4))) {
            return date.substring(5, 10);
        }
        return date.substring(0, 10);
    }
}
