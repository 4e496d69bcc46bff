/*
 * Static helpers for pixel conversion, drawing a view into a bitmap, writing a JPEG, formatting
 * counts, decoding a downsampled image and reading the app version.
 */
package com.norlavio.cheersmall.utils.live;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * 分享与上传用的图片、版本号与数字显示
 */
public class Utils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest; for example, 10dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 把 view 按给定大小画成图片 */
    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view is laid out to the bitmap's size first, so it draws at that size even if it was
        // never attached.
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    /** 图片以 JPEG 保存到 path */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 is the highest JPEG setting. IO errors are printed and swallowed, so the
            // caller cannot tell whether the file was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 播放次数：不足一万原样显示，否则如 "1.2万"；非数字原样返回 */
    public static String getPlayTimes(String times) {
        try {
            long count = Long.parseLong(times.trim());
            if (count < 10000) {
                return String.valueOf(count);
            }
            // Divides by 10000 to one decimal place, rounding half up; for example, 12345 becomes
            // 1.2345, then "1.2万", and 15550 becomes "1.6万".
            return new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
        } catch (NumberFormatException e) {
            return times;
        }
    }

    /** 角标数字：超过 99 显示 "99+" */
    public static String getOrderCount(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /** 按不超过 480x800 的尺寸缩小读入图片，读不到时为 null */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving again would still leave at least 480 by 800. For
        // example, 4000x3000 goes to sample 2, because 3000/4 = 750 is under 800. An unreadable
        // file reports a width of -1, so the loop never runs.
        while (options.outWidth / (sample * 2) >= 480 && options.outHeight / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 应用的版本名 */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package info lookup fails.
            return "";
        }
    }
}
