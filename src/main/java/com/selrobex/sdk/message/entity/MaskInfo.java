/*
 * Extends CodeInfo with a low and a high 4-byte mask, and serializes only those two masks.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/**
 * 更新股票基本信息的股票信息
 */
public class MaskInfo extends CodeInfo {

    private int mLowMask;

    private int mHighMask;

    public void setHighMask(int highMask) {
        mHighMask = highMask;
    }

    public void setLowMask(int lowMask) {
        mLowMask = lowMask;
    }

    @Override
    public byte[] toByteArray() {
        // The buffer is sized by the inherited getLength, which must be at least 8. The masks go
        // to bytes 0–3 and 4–7, and any further bytes stay zero.
        byte[] in = new byte[getLength()];
        System.arraycopy(ByteArrayUtil.intToByteArray(mLowMask), 0, in, 0, 4);
        System.arraycopy(ByteArrayUtil.intToByteArray(mHighMask), 0, in, 4, 4);

        return in;
    }
}
