/*
 * Holds one CodeInfo, a count and a list of 20-byte XRItem records, read from bytes and writable
 * back as a request. The 12-byte LENGTH is the fixed prefix: an 8-byte CodeInfo, a 2-byte count
 * and 2 reserved bytes. getLength adds 20 bytes per list entry, and toByteArray fills a buffer of
 * exactly that size.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsXR implements IQuoteRequest {
    public static final int LENGTH = 12;
    private CodeInfo codeInfo;
    private List<XRItem> xrItemList;
    private short size;

    public AnsXR(byte[]bytes,int offset) {
        codeInfo = new CodeInfo(bytes, offset);
        offset += CodeInfo.LENGTH;
        size = ByteArrayUtil.byteArrayToShort(bytes, offset);
        offset += 2 + 2; //跳过预留2字节
        // 按剩余数据长度限制个数
        int count = Math.max(0, (bytes.length - offset) / 20);
        if (size < 0) {
            size = 0;
        } else if (size > count) {
            size = (short) count;
        }
        xrItemList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            XRItem xrItem = new XRItem(bytes, offset);
            offset += 20;
            xrItemList.add(xrItem);
        }
    }

    public List<XRItem> getXrItemList() {
        return xrItemList;
    }

    /**
     * Performs no validation and returns normally.
     */
    @Override
    public void check() throws Exception {

    }

    @Override
    public byte[] toByteArray() {
        int length = getLength();
        byte[] b = new byte[length];
        int offset = 0;
        byte[] codeInfoByte = codeInfo.toByteArray();
        System.arraycopy(codeInfoByte, 0, b, offset, codeInfoByte.length);
        offset += codeInfoByte.length;
        System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, b, offset, 2);
        // The reserved bytes are not written and stay zero from the new array.
        offset += 2 + 2; //跳过预留2字节

        if (xrItemList != null && xrItemList.size() > 0) {
            for (XRItem item : xrItemList) {
                // A null entry is skipped, and the next item is written at the same offset.
                if (item == null) {
                    continue;
                }
                int itemLength = item.getLength();
                byte[] itemByte = item.toByteArray();
                System.arraycopy(itemByte, 0, b, offset, itemLength);
                offset += itemLength;
            }
        }
        return b;
    }

    @Override
    public int getLength() {
        int length=LENGTH;
        if(xrItemList!=null){
            // For example, 3 entries give 12 + 3 × 20 = 72 bytes.
            length+=xrItemList.size()*20;
        }
        return length;
    }
}
