/*
 * Decodes one 16-byte ranking record: an 8-byte CodeInfo, a 4-byte newPrice and a 4-byte value,
 * read in that order by unpack, which both constructors call. getCode and getCodeType delegate to
 * the CodeInfo and return null and 0 when it is absent.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.pojo.CommData;
import com.market.sdk.tcp.utils.ByteArrayUtil;

/***
 * 股票综合排名数据
 *
 */
public class GeneralSortData extends CommData {
    public static final int LENGTH = 16;

    private CodeInfo codeInfo;

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }


    public int getNewPrice() {
        return newPrice;
    }


    public int getValue() {
        return value;
    }

    private int newPrice;
    private int value;

    public GeneralSortData(byte[] data) throws Exception {
        unpack(data, 0);
    }

    public GeneralSortData(byte[] data, int index) throws Exception {
        unpack(data, index);
    }

    private void unpack(byte[] data, int index) throws Exception {
        codeInfo = new CodeInfo(data, index);
        // Skips the 8 bytes read by CodeInfo, so the price is read from offset 8.
        index += 8;
        newPrice = ByteArrayUtil.byteArrayToInt(data, index);
        index += 4;
        value = ByteArrayUtil.byteArrayToInt(data, index);
    }

    @Override
    public String getCode() {
        if (null != codeInfo) {
            return codeInfo.getCode();
        }
        return null;
    }

    @Override
    public int getCodeType() {
        if (null != codeInfo) {
            return codeInfo.getCodeType();
        }
        return 0;
    }

    public int getLength() {
        return LENGTH;
    }
}
