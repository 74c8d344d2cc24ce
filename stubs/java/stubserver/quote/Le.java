/*
 * Little-endian byte writer/reader of the stand-in quote server (stubserver.quote.QuoteStubServer);
 * the quote protocol of com.market.sdk.tcp is little-endian throughout.
 */
package stubserver.quote;

import java.nio.charset.Charset;
import java.util.Arrays;

final class Le {
    private byte[] buf = new byte[256];
    private int len;

    private void ensure(int n) {
        if (len + n > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        }
    }

    Le u8(int v) {
        ensure(1);
        buf[len++] = (byte) v;
        return this;
    }

    Le i16(int v) {
        ensure(2);
        buf[len++] = (byte) v;
        buf[len++] = (byte) (v >> 8);
        return this;
    }

    Le i32(long v) {
        ensure(4);
        for (int k = 0; k < 4; k++) {
            buf[len++] = (byte) (v >> (8 * k));
        }
        return this;
    }

    Le i64(long v) {
        ensure(8);
        for (int k = 0; k < 8; k++) {
            buf[len++] = (byte) (v >> (8 * k));
        }
        return this;
    }

    Le f32(double v) {
        return i32(Float.floatToIntBits((float) v));
    }

    Le zeros(int n) {
        ensure(n);
        len += n;
        return this;
    }

    Le bytes(byte[] b) {
        return bytes(b, 0, b.length);
    }

    Le bytes(byte[] b, int off, int n) {
        ensure(n);
        System.arraycopy(b, off, buf, len, n);
        len += n;
        return this;
    }

    /** Text in exactly n bytes, NUL-padded or cut. */
    Le fixed(String s, int n, Charset cs) {
        byte[] b = s == null ? new byte[0] : s.getBytes(cs);
        ensure(n);
        System.arraycopy(b, 0, buf, len, Math.min(n, b.length));
        len += n;
        return this;
    }

    int length() {
        return len;
    }

    /** Overwrites a 16-bit value at a position already written. */
    void put16(int pos, int v) {
        buf[pos] = (byte) v;
        buf[pos + 1] = (byte) (v >> 8);
    }

    byte[] toArray() {
        return Arrays.copyOf(buf, len);
    }

    static int u16(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
    }

    static int s16(byte[] b, int off) {
        return (short) u16(b, off);
    }

    static int s32(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }
}
