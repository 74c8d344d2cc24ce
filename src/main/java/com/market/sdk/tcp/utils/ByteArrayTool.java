/*
 * Decodes shorts, ints, longs, chars and floats from raw byte arrays starting at a given offset,
 * in low-byte-first order by default and high-byte-first order in the variants ending in _C. Each
 * read masks every byte to 0..255 through byteToShort_unsigned, then adds the shifted bytes
 * together. Most readers first check for a null array and enough bytes after the offset, and
 * return zero when that check fails, so a zero result can also mean the input was too short. The
 * one-argument overloads read from offset 0, and the class keeps no state.
 */
package com.market.sdk.tcp.utils;

public final class ByteArrayTool {
    /**
     * 将bt的前两个字节转成unsigned short(占2个字节)
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前两个字节组成的的值，范围为0到65535
     */
    public static int byteArrayToShort_unsigned(byte[] bt, int offset) {
        int value = 0;
        // The guard needs both bytes offset and offset+1 inside the array; for example, a one-byte
        // array fails it and yields 0.
        if ((bt != null) && (offset + 1 < bt.length)) {
            // Low byte first: bytes {0x01, 0x02} give 0x0201 = 513.
            value = byteToShort_unsigned(bt[offset + 0])
                    + (byteToShort_unsigned(bt[offset + 1]) << 8);
        }
        return value;
    }

    public static int byteArrayToShort_unsigned(byte[] bt) {
        return byteArrayToShort_unsigned(bt, 0);
    }

    /**
     * 将bt的前两个字节转成unsigned short(占2个字节)C模式
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前两个字节组成的的值，范围为0到65535
     */
    public static int byteArrayToShort_unsigned_C(byte[] bt, int offset) {
        int value = 0;
        if ((bt != null) && (offset + 1 < bt.length)) {
            // High byte first: bytes {0x01, 0x02} give 0x0102 = 258.
            value = (byteToShort_unsigned(bt[offset + 0]) << 8)
                    + byteToShort_unsigned(bt[offset + 1]);
        }
        return value;
    }

    public static int byteArrayToShort_unsigned_C(byte[] bt) {
        return byteArrayToShort_unsigned_C(bt, 0);
    }

    /**
     * 将bt的前两个字节转成signed short(占2个字节)
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前两个字节组成的的值，范围为-32768到32767
     */
    public static short byteArrayToShort(byte[] bt, int offset) {
        short value = 0;
        if ((bt != null) && (offset + 1 < bt.length)) {
            // The sum is at most 65535, and the short cast wraps it into the signed range, so
            // {0xFF, 0xFF} gives 65535, which becomes -1.
            value = (short) (byteToShort_unsigned(bt[offset + 0]) + (byteToShort_unsigned(bt[offset + 1]) << 8));
        }
        return value;
    }

    public static short byteArrayToShort(byte[] bt) {
        return byteArrayToShort(bt, 0);
    }

    /**
     * 将bt的前两个字节转成signed short(占2个字节)C模式
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前两个字节组成的的值，范围为-32768到32767
     */
    public static short byteArrayToShort_C(byte[] bt, int offset) {
        short value = 0;
        if ((bt != null) && (offset + 1 < bt.length)) {
            // The high byte is shifted and cast on its own, so {0x80, 0x01} first gives (short)
            // 0x8000 = -32768, and adding the low byte 1 then gives -32767.
            value = (short) ((byteToShort_unsigned(bt[offset + 0])) << 8);
            value = (short) (value + byteToShort_unsigned(bt[offset + 1]));
        }
        return value;
    }

    public static short byteArrayToShort_C(byte[] bt) {
        return byteArrayToShort_C(bt, 0);
    }


    public static int byteArrayToInt(byte[] bt, int offset) {
        int value = 0;
        if ((bt != null) && (offset + 3 < bt.length)) {
            // The last term shifts into bit 31 of an int, so the result is signed: {0, 0, 0, 0x80}
            // gives Integer.MIN_VALUE.
            value = byteToShort_unsigned(bt[offset + 0])
                    + (byteToShort_unsigned(bt[offset + 1]) << 8)
                    + (byteToShort_unsigned(bt[offset + 2]) << 16)
                    + (byteToShort_unsigned(bt[offset + 3]) << 24);
        }
        return value;
    }


    /**
     * 将bt的前四个字节转成int(占4个字节)
     *
     * @param bt     字节数组
     * @return 数值
     */
    public static int byteArrayToInt(byte[] bt) {
        return byteArrayToInt(bt, 0);
    }

    /**
     * 将bt的前四个字节转成signed int(占4个字节)C模式
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前四个字节组成的的值
     */
    public static int byteArrayToInt_C(byte[] bt, int offset) {
        int value = 0;
        if ((bt != null) && (offset + 3 < bt.length)) {
            value = (byteToShort_unsigned(bt[offset + 0]) << 24)
                    + (byteToShort_unsigned(bt[offset + 1]) << 16)
                    + (byteToShort_unsigned(bt[offset + 2]) << 8)
                    + byteToShort_unsigned(bt[offset + 3]);
        }
        return value;
    }

    public static int byteArrayToInt_C(byte[] bt) {
        return byteArrayToInt_C(bt, 0);
    }

    /**
     * 将bt的前四个字节转成unsigned int(占4个字节)
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前四个字节组成的的值，范围为0到4294967295
     */
    public static long byteArrayToInt_unsigned(byte[] bt, int offset) {
        long value = 0;
        if ((bt != null) && (offset + 3 < bt.length)) {
            // Casting the first term makes the whole sum a long, and the explicit long cast on
            // byte 3 keeps its shift by 24 from reaching the int sign bit. Bytes 1 and 2 shifted
            // stay below 0x1000000 as ints, so {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295.
            value = (long) byteToShort_unsigned(bt[offset + 0])
                    + (byteToShort_unsigned(bt[offset + 1]) << 8)
                    + (byteToShort_unsigned(bt[offset + 2]) << 16)
                    + ((long) byteToShort_unsigned(bt[offset + 3]) << 24);
        }
        return value;
    }

    public static long byteArrayToInt_unsigned(byte[] bt) {
        return byteArrayToInt_unsigned(bt, 0);
    }


    public static long byteArrayToInt_unsigned_C(byte[] bt, int offset) {
        long value = 0;
        if ((bt != null) && (offset + 3 < bt.length)) {
            // The long cast on the top byte keeps, for example, {0x80, 0, 0, 0} at 2147483648
            // instead of a negative int.
            value = ((long) byteToShort_unsigned(bt[offset + 0]) << 24)
                    + (byteToShort_unsigned(bt[offset + 1]) << 16)
                    + (byteToShort_unsigned(bt[offset + 2]) << 8)
                    + byteToShort_unsigned(bt[offset + 3]);
        }
        return value;
    }

    public static long byteArrayToInt_unsigned_C(byte[] bt) {
        return byteArrayToInt_unsigned_C(bt, 0);
    }

    /**
     * 将bt的前两个字节转成char(占2个字节)
     *
     * @param bt     :保存数据的缓冲
     * @param offset :数据的偏移量
     * @return 返回bt前两个字节组成的的值，范围为0到65535
     */
    public static char byteArrayToChar(byte[] bt, int offset) {
        char value = 0;
        if ((bt != null) && (offset + 1 < bt.length)) {
            value = (char) ((byteToShort_unsigned(bt[offset + 0]) << 8) + (byteToShort_unsigned(bt[offset + 1])));
        }
        return value;
    }

    /**
     * 将bt的两个字节按低字节在前转成char(占2个字节)
     *
     */
    public static char byteArrayToCharForMacs(byte[] bt, int offset) {
        char ii = 0;
        int b0 = bt[offset + 0];//低字节
        int b1 = bt[offset + 1];//高字节
        // Masking drops the sign extension from widening the byte to int, so byte 0xFF contributes
        // 0xFF and not 0xFFFFFFFF.
        b0 &= 0xff;//最低字节不扩展
        ii |= b0;
        b1 <<= 8;
        // After the shift, any sign-extended bits sit above bit 15, and this mask clears them, so
        // {0x34, 0x12} gives 0x1234.
        b1 &= 0xff00;//最高次字节不扩，变无符号，高两位相当于补完了
        ii |= b1;
        return ii;
    }

    public static char byteArrayToChar(byte[] bt) {
        return byteArrayToChar(bt, 0);
    }

    public static long byteArrayToLong(byte[] bt, int offset) {
        long value = 0;
        // All eight bytes from offset must exist, or the result is 0.
        if ((bt != null) && (offset + 7 < bt.length)) {
            // The first three terms fit in an int; from byte 3 on, each term is cast to long
            // before shifting so the shift does not overflow 32 bits.
            value = byteToShort_unsigned(bt[offset + 0])
                    + (byteToShort_unsigned(bt[offset + 1]) << 8)
                    + (byteToShort_unsigned(bt[offset + 2]) << 16)
                    + ((long) byteToShort_unsigned(bt[offset + 3]) << 24)
                    + ((long) byteToShort_unsigned(bt[offset + 4]) << 32)
                    + ((long) byteToShort_unsigned(bt[offset + 5]) << 40)
                    + ((long) byteToShort_unsigned(bt[offset + 6]) << 48)
                    + ((long) byteToShort_unsigned(bt[offset + 7]) << 56);

        }
        return value;
    }

    /**
     * 低字节在前读取long，前四个字节必须存在，其余字节只在数组中存在时才累加
     */
    public static long byteIntArrayToLong(byte[] bt, int offset) {
        long value = 0L;
        if (bt != null) {
            int length = bt.length;
            value = byteToShort_unsigned(bt[offset + 0])
                    + (byteToShort_unsigned(bt[offset + 1]) << 8)
                    + (byteToShort_unsigned(bt[offset + 2]) << 16)
                    + ((long) byteToShort_unsigned(bt[offset + 3]) << 24);
            // Each high byte is added only when the array reaches it, so a six-byte array read at
            // offset 0 combines bytes 0 through 5 and leaves the top two bytes zero.
            if (offset + 4 < length) {
                value += ((long) byteToShort_unsigned(bt[offset + 4]) << 32);
            }
            if (offset + 5 < length) {
                value += ((long) byteToShort_unsigned(bt[offset + 5]) << 40);
            }
            if (offset + 6 < length) {
                value += ((long) byteToShort_unsigned(bt[offset + 6]) << 48);
            }
            if (offset + 7 < length) {
                value += ((long) byteToShort_unsigned(bt[offset + 7]) << 56);
            }
        }
        return value;
    }

    public static long byteArrayToLong(byte[] bt) {
        return byteArrayToLong(bt, 0);
    }


    public static float byteArrayToFloat(byte[] bt, int offset) {
        // The four bytes, taken low byte first, are read as IEEE 754 single-precision bits. A
        // too-short array gives bits 0, and therefore 0.0f.
        return Float.intBitsToFloat(byteArrayToInt(bt, offset));
    }


    private static short byteToShort_unsigned(byte b) {
        // Masking keeps the 0..255 value of a byte; for example, byte -1 becomes 255, so later
        // shifts never carry sign bits.
        return (short) (b & 0xFF);
    }
}
