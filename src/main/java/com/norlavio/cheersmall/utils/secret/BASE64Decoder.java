/*
 * Wraps Android Base64 decoding in the abstract decoder's string-to-bytes contract.
 */
package com.norlavio.cheersmall.utils.secret;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 文本解码为二进制
 */
public class BASE64Decoder extends CharacterDecoder {

    @Override
    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Malformed input surfaces as an IOException, matching the declared signature.
            throw new IOException(e);
        }
    }
}
