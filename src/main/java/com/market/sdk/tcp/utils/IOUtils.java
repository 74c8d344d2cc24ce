package com.market.sdk.tcp.utils;

import com.market.sdk.tcp.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Input/Output utility.
 */
public final class IOUtils {

    /**
     * Close the given closeable.
     *
     * @param closeable the closeable
     */
    public static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Compress the given byte array using Deflater algorithm.
     *
     * @param data the byte array to compress.
     * @return the compressed byte array.
     * @see DeflaterOutputStream
     */
    public static byte[] compress(byte[] data) {
        // Initial capacity is only a sizing hint of a quarter of the input, and the stream grows
        // as needed. Null data throws NullPointerException here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length / 4);

        DeflaterOutputStream os = new DeflaterOutputStream(baos);
        try {
            os.write(data);
            // finish() writes the remaining deflate output and trailer into baos before it is
            // read. The second close in finally does nothing further.
            os.finish();
            os.close();
        } catch (IOException e) {
            // A write failure returns Constants.EMPTY_BYTES rather than throwing.
            return Constants.EMPTY_BYTES;
        } finally {
            IOUtils.close(os);
        }

        return baos.toByteArray();
    }

    /**
     * Uncompress the given input byte array using Inflater
     * algorithm.
     *
     * @param data the byte array to uncompress
     * @return the uncompressed byte array
     * @see InflaterInputStream
     */
    public static byte[] uncompress(byte[] data) {
        InflaterInputStream is = new InflaterInputStream(new ByteArrayInputStream(data));
        // Capacity starts at four times the compressed length as a guess.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length * 4);
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
        } catch (IOException e) {
            // Corrupt input returns Constants.EMPTY_BYTES, so callers see failure and empty output
            // alike.
            return Constants.EMPTY_BYTES;
        } finally {
            IOUtils.close(is);
        }
        return baos.toByteArray();
    }
}
