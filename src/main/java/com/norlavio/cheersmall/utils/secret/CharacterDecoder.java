/*
 * Abstract contract: turn text-encoded data back into bytes, failing with IOException.
 */
package com.norlavio.cheersmall.utils.secret;

import java.io.IOException;

/**
 * 文本编码的二进制数据的解码器
 */
public abstract class CharacterDecoder {

    public abstract byte[] decodeBuffer(String s) throws IOException;
}
