/*
 * Decodes Base64 text into a bitmap or a UTF-8 string, turning malformed Base64 into null instead
 * of an exception.
 */
package com.norlavio.cheersmall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 数据解码(网页传来的图片、接口中的文字)
 */
public class Base64Utils {

    /** 解码为图片，数据无效时返回 null */
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray also returns null when the bytes are valid Base64 but not an image,
            // so null covers both cases.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** 解码为 UTF-8 文字，null 或无效数据返回 null */
    public static String getFromBASE64(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new String(Base64.decode(s, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
