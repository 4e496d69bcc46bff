/*
 * Hashes a string with MD5 and renders the digest as lowercase hex, returning an empty string for
 * null or empty input or when MD5 is unavailable.
 */
package com.norlavio.net.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * 计算字符串的MD5摘要，返回小写十六进制字符串
     */
    public static String md5(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // 生成一个MD5计算摘要
        MessageDigest md = null;
        try {
            StringBuilder sb = null;
            md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            byte[] bytes = md.digest();
            int i;
            sb = new StringBuilder();
            for (int offset = 0, len = bytes.length; offset < len; offset++) {
                i = bytes[offset];
                // Bytes are signed, so -1 becomes 255 and prints "ff"; values below 16 get a
                // leading zero, so 10 prints "0a", keeping two digits per byte and 32 for the
                // 16-byte digest.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
