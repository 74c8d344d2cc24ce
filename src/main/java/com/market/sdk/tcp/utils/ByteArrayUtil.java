package com.market.sdk.tcp.utils;

/**
 * Little-endian conversions between primitive values and the byte layout of the quote protocol
 * (low byte first, as ByteArrayTool and CodeInfo read it). Readers index the array directly, so
 * a frame too short for the field it is read as throws ArrayIndexOutOfBoundsException and the
 * answer parser that asked for it fails.
 */
public final class ByteArrayUtil {

    private ByteArrayUtil() {
    }

    /** 2 bytes, low byte first, signed. */
    public static short byteArrayToShort(byte[] b, int offset) {
        return (short) ((b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8));
    }

    /** 2 bytes, low byte first, 0..65535. */
    public static int byteArrayToUnsignedShort(byte[] b, int offset) {
        return (b[offset] & 0xFF) | ((b[offset + 1] & 0xFF) << 8);
    }

    /** 4 bytes, low byte first. */
    public static int byteArrayToInt(byte[] b, int offset) {
        return (b[offset] & 0xFF)
                | ((b[offset + 1] & 0xFF) << 8)
                | ((b[offset + 2] & 0xFF) << 16)
                | ((b[offset + 3] & 0xFF) << 24);
    }

    /** 4 bytes, low byte first, IEEE 754 single. */
    public static float byteArrayToFloat(byte[] b, int offset) {
        return Float.intBitsToFloat(byteArrayToInt(b, offset));
    }

    /** The low byte of a short (the one-byte fields of DataHead). */
    public static byte shortOneToByteArray(short value) {
        return (byte) (value & 0xFF);
    }

    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] floatToByteArray(float value) {
        return intToByteArray(Float.floatToIntBits(value));
    }

    /** 8 bytes, low byte first; callers that need a 4-byte field copy the first 4. */
    public static byte[] longToByteArray(long value) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
        return b;
    }
}
