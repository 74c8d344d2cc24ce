/*
 * Decompresses zlib-format byte arrays using one Inflater, one 1024-byte buffer and one output
 * stream. All three are kept on the instance and reused by every decompressBytes call, so calls on
 * one instance must not overlap. Each call starts by resetting the inflater, and close ends it, so
 * close must come last.
 */
package com.market.sdk.tcp.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 解压类
 */
public class InflaterUtil {
    //缓冲区大小
    private static int cacheSize = 1024;
    //解压缩时的缓冲区
    private byte[] buffer = null;
    //解压缩类
    private java.util.zip.Inflater decompressor = null;
    //解压缩后的数据输出流
    ByteArrayOutputStream outputBuffer = null;

    public InflaterUtil() {
        buffer = new byte[cacheSize];
        decompressor = new java.util.zip.Inflater();
        outputBuffer = new ByteArrayOutputStream();
    }

    public byte[] decompressBytes(byte[] abyte0) throws Exception {
        decompressor.reset();
        decompressor.setInput(abyte0);
        byte[] result = null;

        try {
            int i = 0;
            do {
                if (decompressor.finished()) {
                    break;
                }

                // Each pass fills at most the 1024-byte buffer. A zero count with needsInput means
                // the input is used up, so what was produced so far is returned; a zero count with
                // needsDictionary aborts.
                i = decompressor.inflate(buffer);
                if (i == 0) {
                    if (decompressor.needsInput()) {
                        break;
                    } else if (decompressor.needsDictionary()) {
                        throw new Exception("Need Dictionary");
                    }
                }

                outputBuffer.write(buffer, 0, i);
            } while (true);

            result = outputBuffer.toByteArray();
            decompressor.reset();
            outputBuffer.reset();

        } catch (Exception e) {
            // On failure the inflater is ended and replaced so the instance stays usable, and the
            // error is rethrown as a plain Exception carrying only the original message.
            decompressor.end();
            decompressor = new java.util.zip.Inflater();
            outputBuffer.reset();
            throw new Exception(e.getMessage());
        }

        return result;
    }

    /**
     * 关闭压缩和解压缩流
     */
    public void close() throws IOException {
        decompressor.end();
        outputBuffer.close();
    }
}
