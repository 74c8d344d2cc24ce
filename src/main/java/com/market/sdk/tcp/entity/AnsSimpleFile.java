/*
 * Parses a list of AnsXR records. After the 16-byte head come a two-byte count, a one-byte version
 * and a two-byte element size, five bytes in all.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsSimpleFile extends AnswerData {
    private short size;
    private byte version;
    private short elementSize;
    private List<AnsXR> ansXRList;

    public AnsSimpleFile(byte[] data, int offset) {
        super(data, offset);

        int position = offset + 16;

        size = ByteArrayUtil.byteArrayToShort(data, position);
        position += 2;

        version = data[position++];

        elementSize = ByteArrayUtil.byteArrayToShort(data, position);
        position += 2;

        ansXRList = new ArrayList<AnsXR>(size);
        // Records are stepped by each AnsXR's own length, and the element size read above plays no
        // part in that.
        for (int i = 0; i < size; i++) {
            AnsXR ansXR = new AnsXR(data, position);
            position += ansXR.getLength();
            ansXRList.add(ansXR);
        }
    }

    public short getSize() {
        return size;
    }

    public List<AnsXR> getAnsXRList() {
        return ansXRList;
    }
}
