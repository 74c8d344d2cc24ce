/*
 * Parses a real-time push answer: after the header, a 4-byte stock count is read with
 * ByteArrayTool into size, and one CommRealTimeDataExt is built from the bytes right after it. The
 * setters replace either value without touching the stream.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;

/**
 * 多主站实时推送数据类
 */
public class AnsHSAutoPushData_Ext extends AnswerData {
    /**
     * 推送数据股票个数(s)
     */
    private int size;
    /**
     * 推送数据内容
     */
    private CommRealTimeDataExt commRealTimeData_ext;

    public AnsHSAutoPushData_Ext(byte[] stream, int start) throws Exception {
        super(stream, start);
        int off = start + HEADLENGTH;
        size = ByteArrayTool.byteArrayToInt(stream, off);
        off += 4;
        commRealTimeData_ext = new CommRealTimeDataExt(stream, off);

    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public CommRealTimeDataExt getCommRealTimeData_ext() {
        return commRealTimeData_ext;
    }

    public void setCommRealTimeData_ext(CommRealTimeDataExt commRealTimeData_ext) {
        this.commRealTimeData_ext = commRealTimeData_ext;
    }

}
