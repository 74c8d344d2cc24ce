/*
 * Decodes a fixed 32-byte block from consecutive 4-byte slots, in this order: ext1, stopFlag, a
 * float speedUp, two ints stored in res, and three ints stored in other.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

public class YRStockRealTimeOther extends AbstractRealTimeData {
    private int stopFlag;
    private int ext1;
    private float speedUp;
    private int[] res;
    private int[] other;

    public YRStockRealTimeOther() {
        super();
    }

    public YRStockRealTimeOther(byte[] values, int index) {
        // On the wire ext1 comes before stopFlag, which is the reverse of the field declaration
        // order.
        this.ext1 = ByteArrayUtil.byteArrayToInt(values, index);
        index = index + 4;
        this.stopFlag = ByteArrayUtil.byteArrayToInt(values, index);
        index = index + 4;
        this.speedUp = ByteArrayUtil.byteArrayToFloat(values, index);
        index = index + 4;
        int i = 0;
        this.res = new int[2];
        while(true) {
            int length = this.res.length;
            if(i >= length) {
                break;
            }
            this.res[i] = ByteArrayUtil.byteArrayToInt(values, index);
            index = index + 4;
            ++i;
        }
        this.other = new int[3];
        i = 0;
        while(true) {
            int length = this.other.length;
            if(i >= length) {
                break;
            }
            this.other[i] = ByteArrayUtil.byteArrayToInt(values, index);
            index = index + 4;
            ++i;
        }
    }

    @Override
    public int getLength() {
        // Matches the bytes the constructor consumes: 3 × 4 + 2 × 4 + 3 × 4 = 32.
        return 32;
    }
}
