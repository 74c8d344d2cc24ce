/*
 * Reads a session sync answer directly at the offset, with no answer head. It takes an unsigned
 * two-byte state, then a server id built from the bytes starting four bytes in, leaving the two
 * bytes between them unread.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsSrvSync extends AnswerData {

    private int sessionState;
    private long sessionServerId;

    public AnsSrvSync(byte[] data, int offset) {
        sessionState = ByteArrayUtil.byteArrayToUnsignedShort(data, offset);
        sessionServerId = ByteArrayTool.byteIntArrayToLong(data, offset + 4);
    }

    public int getSessionState() {
        return sessionState;
    }

    public long getSessionServerId() {
        return sessionServerId;
    }

}
