/*
 * Decimal arithmetic helpers that turn double, int or String operands into BigDecimal and return
 * BigDecimal results, along with comparisons of numeric strings and DecimalFormat formatting to
 * text. Doubles go through Double.toString, so 0.1 becomes exactly 0.1 rather than its binary
 * expansion. Division and rounding pass rounding mode 4, BigDecimal.ROUND_HALF_UP, at scale
 * DEF_DIV_SCALE (2) unless a scale is given. String operands must be plain numbers: grouped text
 * such as "1,000", "" or null throws. Only the format methods strip commas first.
 */
package com.norlavio.cheersmall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精 确的浮点数运算，包括加减乘除和四舍五入。
 */
public class ThtBigDecimal {
    // 默认除法运算精度
    public static final int DEF_DIV_SCALE = 2;
    /**
     * This pattern groups thousands and always shows two decimals, so 1234.5 becomes "1,234.50".
     */
    public static final String format1 = ",##0.00";

    public static String formatString(BigDecimal bd) {
        // BigDecimal.toString may use exponent notation, so a value of 0.0000001 prints as "1E-7".
        // A null argument gives "null".
        String res = String.valueOf(bd);
        return res;
    }

    public static BigDecimal add(double v1, double v2) {
        // Parsing the shortest decimal string makes add(0.1, 0.2) return exactly 0.3. new
        // BigDecimal(0.1) would carry the binary error into the sum.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2);
    }
    public static BigDecimal add(String v1, String v2) {
        // new BigDecimal throws NumberFormatException for non-numeric text and
        // NullPointerException for null. Every String overload below shares this.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2);
    }
    public static BigDecimal add(BigDecimal v1, String v2) {
        BigDecimal b2 = new BigDecimal(v2);
        return v1.add(b2);
    }
    public static BigDecimal add(BigDecimal v1, BigDecimal v2) {
        return v1.add(v2);
    }
    public static BigDecimal add(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(Integer.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        return b1.add(b2);
    }

    public static BigDecimal sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2);
    }
    public static BigDecimal sub(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(Integer.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        return b1.subtract(b2);
    }
    public static BigDecimal sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2);
    }
    public static boolean smallOrequal(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The non-short-circuit | just ORs both tests, so the result equals compareTo ≤ 0.
        // compareTo ignores scale, so "1.0" and "1.00" count as equal.
        boolean smallOrequal = b1.compareTo(b2)<0|b1.compareTo(b2)==0;
        return smallOrequal;
    }
    public static boolean bigOrequal(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        boolean bigOrequal = b1.compareTo(b2)>0|b1.compareTo(b2)==0;
        return bigOrequal;
    }
    public static boolean bigThan(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        boolean bigThan= b1.compareTo(b2)>0;
        return bigThan;
    }
    public static boolean smallThan(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        boolean smallOrequal = b1.compareTo(b2)<0;
        return smallOrequal;
    }
    public static boolean equal(String v1, String v2){
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo is used rather than equals, so equal("2.50", "2.5") is true even though the
        // scales differ.
        boolean equal = b1.compareTo(b2)==0;
        return equal;
    }
    public static BigDecimal mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2);
    }
    public static BigDecimal mul(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(Integer.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));
        return b1.multiply(b2);
    }
    public static BigDecimal mul(String v1, int v2) {
        BigDecimal b1 = new BigDecimal(v1);
        // The int goes through Double.toString, becoming 3.0, which adds one decimal place:
        // mul("1.25", 3) gives 3.750, not 3.75.
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2);
    }
    public static BigDecimal mul(BigDecimal v1,int v2) {
        // new BigDecimal(int) is exact with scale 0, so mul(1.25, 3) here gives 3.75.
        BigDecimal b2 = new BigDecimal(v2);
        return v1.multiply(b2);
    }
    public static BigDecimal mul(BigDecimal v1,String v2) {
        BigDecimal b2 = new BigDecimal(v2);
        return v1.multiply(b2);
    }
    public static BigDecimal mul(BigDecimal v1,double v2) {
        // Double.toString gives the short decimal form, so 0.1 multiplies as exactly 0.1, like
        // mul(double, double).
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return v1.multiply(b2);
    }
    public static BigDecimal round(double v, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by 1 at the given scale just rounds half up. For example, round(2.345, 2) gives
        // 2.35 and round(-2.345, 2) gives -2.35.
        return (b1.divide(b2, scale, 4));
    }
    public static BigDecimal round(int v, int scale) {
        BigDecimal b1 = new BigDecimal(Integer.toString(v));
        BigDecimal b2 = new BigDecimal("1");
        return (b1.divide(b2, scale, 4));
    }
    public static BigDecimal round(String v, int scale) {
        BigDecimal b1 = new BigDecimal(v);
        BigDecimal b2 = new BigDecimal("1");
        return (b1.divide(b2, scale, 4));
    }
    public static BigDecimal div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }
    public static BigDecimal div(int v1, int v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }
    public static BigDecimal div(String v1, String v2) {
        // The string overload divides at scale 7, not DEF_DIV_SCALE, so div("1", "3") gives
        // 0.3333333 while div(1, 3) gives 0.33.
        return div(v1, v2, 7);
    }


    public static BigDecimal div(double v1, double v2, int scale) {
        // A negative scale is rejected up front. A zero divisor still throws ArithmeticException
        // from divide.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        // For example, div(10.0, 3.0) gives 3.33 and div(2.0, 3.0) gives 0.67.
        return b1.divide(b2, scale, 4);
    }

    public static BigDecimal div(int v1, int v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Integer.toString(v1));
        BigDecimal b2 = new BigDecimal(Integer.toString(v2));

        return b1.divide(b2, scale, 4);
    }

    public static BigDecimal div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, 4);
    }

    public static BigDecimal div(BigDecimal b1, String v2) {
        return div(b1, v2, DEF_DIV_SCALE);
    }

    public static BigDecimal div(BigDecimal b1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, 4);
    }

    public static BigDecimal div(String v1, String v2, int scale, int t) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // This overload rounds away from zero instead of half up, so div("10", "3", 2, 0) gives
        // 3.34 where div("10", "3", 2) gives 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_UP);
    }

    public static BigDecimal round(String v) {
        return round(v, DEF_DIV_SCALE);
    }

    public static BigDecimal round(double v) {
        return round(v, DEF_DIV_SCALE);
    }

    public static BigDecimal round(int v) {
        return round(v, DEF_DIV_SCALE);
    }


    /**
     * 按指定格式格式化，四舍五入
     *
     * @param object
     * @return
     */
    public static String format(Object object, String sss) {
        DecimalFormat format = new DecimalFormat(sss);
        // Sets HALF_UP explicitly; DecimalFormat rounds HALF_EVEN by default.
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Commas are removed before parsing, so text that was already grouped, such as "1,234.5",
        // can be formatted again. The value passes through Double, so digits beyond double
        // precision are lost. Non-numeric text throws NumberFormatException.
        return format.format(Double.valueOf(String.valueOf(object).replace(",", "")));
    }

    /**
     * 保留一位小数按四舍五入
     *
     * @param v 需要四舍五入的数字
     * @return 四舍五入后的结果
     */
    public static BigDecimal roundOnePoint(String v) {
        // Rounds half up to one decimal, so "2.45" gives 2.5.
        return round(v, 1);
    }

    /**
     * long 格式化成 0.00
     *
     * @param object
     * @return
     */
    public static String format(long object) {
        if (object == 0L) {
            return format(object, "0.00");
        }
        // The long argument resolves to format(long, String), so 5 gives "5.00".
        return format(object, "0.00");
    }

    /**
     * parseDouble double 格式化成 0.00
     *
     * @param object
     * @return
     */
    public static String format(double object) {
        if (object == 0.00) {
            return format(object, "0.00");
        }
        // The double argument resolves to format(double, String), which keeps DecimalFormat's
        // default HALF_EVEN, so 0.125 gives "0.12".
        return format(object,"0.00");
    }

    /**
     * parseDouble obj 格式化成 0.00
     *
     * @param object
     * @return
     */
    public static String format(Object object) {
        if (object != null) {
            // A boxed Double has no exact primitive match, so this resolves to format(Object,
            // String), which rounds HALF_UP: "0.125" gives "0.13". A null object prints "0.00".
            return format(Double.valueOf(String.valueOf(object).replace(",", "")), "0.00");
        }
        return format(0L, "0.00");
    }

    public static String formatPrice(Object object) {
        // Groups in threes with two fixed decimals after commas are stripped, so 1234567.891 gives
        // "1,234,567.89".
        DecimalFormat format = new DecimalFormat("##,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(Double.valueOf(String.valueOf(object).replace(",", "")));
    }

    /**
     * 格式化数字的方法
     *
     * @param longValue 需要格式化的数字
     * @return 格式化后的字符串
     */
    public static String format(double longValue, String strFormat) {
        DecimalFormat df = new DecimalFormat(strFormat);
        // No rounding mode is set here, so DecimalFormat's default HALF_EVEN applies.
        return df.format(longValue);
    }

    /**
     * 格式化数字
     *
     * @param longValue 需要格式化的数字
     * @return 格式化后的字符串
     */
    public static String format(long longValue, String strFormat) {
        DecimalFormat df = new DecimalFormat(strFormat);
        return df.format(longValue);
    }
}
