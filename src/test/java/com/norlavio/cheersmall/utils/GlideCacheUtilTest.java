/*
 * Checks getFormatSize's units: anything below 1024 stays in bytes (1023B), 1536 is 1536/1024 =
 * 1.50KB, and 1572864 is 1.5 × 1024 × 1024 = 1.50MB, each with two decimals.
 */
package com.norlavio.cheersmall.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GlideCacheUtilTest {

    @Test
    public void cacheSizeReadsZeroBytesAsClearedAndLargerSizesInUnits() {
        GlideCacheUtil util = GlideCacheUtil.getInstance();
        assertEquals("0B", util.getFormatSize(0));
        assertEquals("1023B", util.getFormatSize(1023));
        assertEquals("1.50KB", util.getFormatSize(1536));
        assertEquals("1.50MB", util.getFormatSize(1572864));
    }
}
