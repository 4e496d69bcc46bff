/*
 * Reads, replaces and clears the system clipboard's primary clip through the application context;
 * each method catches any exception and prints it rather than throwing.
 */
package com.norlavio.cheersmall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.norlavio.cheersmall.global.MallApp;

/**
 * 剪贴板
 */
public class ClipBoardUtils {

    /**
     * Returns the text of the first item in the primary clip, or "" when the clipboard, clip, item
     * or text is missing or empty, or when an exception occurs.
     */
    public static String paste() {
        try {
            ClipboardManager cmb = (ClipboardManager) MallApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null
                    && cmb.getPrimaryClip() != null
                    && cmb.hasPrimaryClip()
                    && cmb.getPrimaryClip().getItemCount() > 0
                    && cmb.getPrimaryClip().getItemAt(0) != null) {
                CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
                if (text != null) {
                    String value = String.valueOf(text);
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 清除剪贴板
     */
    public static void clear() {
        ClipboardManager clipboardManager = (ClipboardManager) MallApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            if (clipboardManager != null) {
                ClipData current = clipboardManager.getPrimaryClip();
                if (current != null) {
                    // The current clip is set again before it is overwritten with an empty
                    // plain-text clip.
                    clipboardManager.setPrimaryClip(current);
                }
                // Clearing is done by putting in an empty clip, so a later paste() returns "".
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) MallApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            if (clipboardManager != null) {
                // The content is stored as plain text with an empty label and replaces whatever
                // clip was there.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", content));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
