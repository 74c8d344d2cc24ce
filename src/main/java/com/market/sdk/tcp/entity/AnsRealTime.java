/*
 * Parses a batch of real-time quotes. After the 16-byte head come a two-byte count and two skipped
 * bytes, then that many variable-length RealTimeData records, or RealTimeExtData records when ext
 * is set. If the bytes left afterwards fit exactly one after-hours extension per record, each
 * extension is matched by code to a parsed quote and attached to it. The collected codes and
 * quotes are finally handed to CommUtil.settingNeedCalc. Lookups by CodeInfo or by code scan the
 * list in order and return the first match, or null.
 */
package com.market.sdk.tcp.entity;

import android.text.TextUtils;

import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;

import java.util.ArrayList;

/**
 * 实时行情数据
 */
public class AnsRealTime extends AnswerData {
    /**
     * 数据条数
     */
    private short size;
    private short reserved;
    /**
     * 实时行情数据集合
     */
    private ArrayList<RealTimeData> realTimeData;

    public ArrayList<RealTimeData> getRealTimeData() {
        return realTimeData;
    }
    
    /**
     * 获得实时行情数据中的某一个行情
     */
    public RealTimeData getRealTimeData(CodeInfo codeInfo) {
        if (codeInfo == null) {
            return null;
        }
        if (realTimeData!=null && realTimeData.size()>0) {
            for (int i = 0; i < realTimeData.size(); i++) {
                RealTimeData rt = realTimeData.get(i);
                if (codeInfo.equals(rt.getCodeInfo())) {
                    return rt;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null for a null or empty code, and otherwise the first quote whose code equals it.
     */
    public RealTimeData getRealTimeData(String code) {
        if (code == null || code.length() == 0) {
            return null;
        }
        if (realTimeData!=null && realTimeData.size()>0) {
            for (int i = 0; i < realTimeData.size(); i++) {
                RealTimeData rt = realTimeData.get(i);
                if (code.equals(rt.getCodeInfo().getCode())) {
                    return rt;
                }
            }
            return null;
        }
        return null;
    }


    /**
     * Called only while parsing, so the list must already exist.
     */
    private void addRealTimeData(RealTimeData realTimeData) {
        this.realTimeData.add(realTimeData);
    }

    public short getSize() {
        return size;
    }

    protected void setSize(short size) {
        this.size = size;
    }

    protected short getReserved() {
        return reserved;
    }

    public AnsRealTime(byte[] data) throws Exception {
        this(data, 0);
    }

    public AnsRealTime(byte[] data, int offset) throws Exception {
        this(data, offset, false);
    }

    /**
     * The ext flag selects the record class, and AnsRealTimeExt passes true.
     */
    public AnsRealTime(byte[] data, int offset, boolean ext) throws Exception {
        super(data, offset);
        int dataOffset = offset + 16;

        size = ByteArrayUtil.byteArrayToShort(data,dataOffset );
        dataOffset += 2;

        // The two bytes after the count are skipped, so the reserved field keeps its default
        // value.
        dataOffset += 2;

        realTimeData = new ArrayList<RealTimeData>(size);
        String[] codes = new String[size];
        // Both branches step through the records by each record's own getLength.
        if(MarketConfig.instance.getType() == 1) {
            for (int i = 0; i < size; i++) {

                RealTimeData time = null;
                if (ext) {
                    RealTimeExtData temp = new RealTimeExtData(data, dataOffset);
                    dataOffset += temp.getLength();
                    time = temp;
                } else {
                    RealTimeData temp = new RealTimeData(data, dataOffset);
                    dataOffset += temp.getLength();
                    time = temp;
                }
                codes[i] = time.getCodeInfo().getCode();

                addRealTimeData(time);
            }
        }else{
            int length = size == 0 ? 0 : (data.length-20)/size;
            for (int i = 0; i < size; i++) {

                RealTimeData time = null;
                if (ext) {
                    RealTimeExtData temp = new RealTimeExtData(data, dataOffset);
                    dataOffset += temp.getLength();
                    time = temp;
                } else {
                    RealTimeData temp = new RealTimeData(data, dataOffset);
                    dataOffset += temp.getLength();
                    time = temp;
                }
                codes[i] = time.getCodeInfo().getCode();

                addRealTimeData(time);
            }
        }
        // Integer division decides whether an extension block is present: with size 3 and
        // extension length L, any remainder from 3L up to 4L-1 bytes passes. With size 0 the check
        // also passes, but the loop does nothing.
        if ((data.length - dataOffset)/StockAfterRealTimeExt.getLengthEx() == size) {
            for (int i = 0; i < size; i++) {
                StockAfterRealTimeExt exData = new StockAfterRealTimeExt(data,dataOffset);
                dataOffset += exData.getLength();

                CodeInfo codeInfo = exData.getCodeInfo();
                // An extension with no code, or whose code matches no parsed quote, is skipped but
                // still consumed, since the cursor has already moved past it.
                if (codeInfo == null) {
                    continue;
                }
                String code = codeInfo.getCode();
                if (TextUtils.isEmpty(code)) {
                    continue;
                }

                RealTimeData realTime = getRealTimeData(code);
                if (realTime == null) {
                    continue;
                }

                AbstractRealTimeData tempData = realTime.getData();
                // Only quotes whose data is a StockRealTimeExt receive the extension, and all
                // others ignore it.
                if (tempData instanceof StockRealTimeExt) {
                    ((StockRealTimeExt) tempData).setStockAfterRealTimeExt(exData);
                }

            }
        }
        CommUtil.settingNeedCalc(codes,realTimeData);
    }
}
