/*
 * Sends each info message to logcat, then appends it with a time stamp to log.txt in the app's
 * files folder. The file is opened in append mode on every call.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.util.Log;

import com.norlavio.net.config.ContextHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志同时写入应用目录下的 log.txt
 */
public class FileLogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        Context context = ContextHolder.getContext();
        // Without a context from ContextHolder, only the logcat line is written.
        if (context == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "log.txt"), true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
