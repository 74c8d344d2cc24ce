/*
 * Both methods run a fresh Inflater or Deflater over a whole array in memory. They drain it
 * through a 4 KB buffer into a growing output stream and call end() in finally, so the native
 * engine is released on success and on failure.
 */
package com.market.sdk.tcp.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib (RFC 1950) compression of answer bodies (TransZipData).
 */
public final class ZlibTool {

    private ZlibTool() {
    }

    /**
     * Inflates a zlib stream.
     *
     * @throws DataFormatException for data that is not a complete zlib stream
     */
    public static byte[] unzip(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            // The starting capacity is only a guess (twice the input, at least 64 bytes); the
            // stream grows as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length * 2));
            byte[] buf = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // A step that yields no bytes while more input or a preset dictionary is needed
                // can make no progress, so it throws instead of looping forever; for example, a
                // stream cut off right after its header.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated zlib data");
                }
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            inflater.end();
        }
    }

    /** Deflates data into a zlib stream. */
    public static byte[] zip(byte[] data) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            // finish() marks the input complete, so deflate() writes the end of the stream and
            // finished() becomes true; without it the loop would never end.
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }
}
