/*
 * Parses a packed report of extended quotes, choosing a layout from the configured market type.
 * Both layouts read a two-byte count and a two-byte reserved value after the 16-byte head. They
 * then build RealTimeExtData records, collect their codes, and pass the codes and the list to
 * CommUtil.settingNeedCalc. For any type other than 1 or 2 nothing is parsed: size stays 0 and the
 * list stays null.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.client.MarketConfig;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;

import java.util.ArrayList;

/**
 * 报告打包
 * @see AnswerData.RealTimeExtData
 *
 */
public class AnsReportData extends AnswerData {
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
     * Returns the first quote whose CodeInfo equals the argument. It returns null when the
     * argument is null or when the list is null or empty.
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

    private void addRealTimeData(RealTimeData realTimeData) {
        this.realTimeData.add(realTimeData);
    }

    public short getSize() {
        return size;
    }

    public void setSize(short size) {
        this.size = size;
    }

    public short getReserved() {
        return reserved;
    }

    public AnsReportData(byte[] data) throws Exception {
        this(data, 0);
    }

    public AnsReportData(byte[] data, int offset) throws Exception {
        super(data, offset);

        if(MarketConfig.instance.getType() == 1) {
            int dataOffset = offset + 16;

            size = ByteArrayUtil.byteArrayToShort(data, dataOffset);
            dataOffset += 2;

            reserved = ByteArrayUtil.byteArrayToShort(data, dataOffset);
            dataOffset += 2;

            realTimeData = new ArrayList<RealTimeData>(size);
            String[] codes = new String[size];
            for (int i = 0; i < size; i++) {
                // Type 1 steps through the records by each record's own length.
                RealTimeData temp = new RealTimeExtData(data, dataOffset);
                dataOffset += temp.getLength();
                String code = temp.getCodeInfo().getCode();
                codes[i] = code;
                addRealTimeData(temp);
            }
            CommUtil.settingNeedCalc(codes, realTimeData);
        }else if(MarketConfig.instance.getType() == 2) {
            int dataOffset = offset + 16;

            size = ByteArrayUtil.byteArrayToShort(data, dataOffset);
            dataOffset += 2;

            reserved = ByteArrayUtil.byteArrayToShort(data, dataOffset);
            dataOffset += 2;

            realTimeData = new ArrayList<RealTimeData>(size);
            // Type 2 gives every record an equal share of the bytes left after the head and the
            // four count bytes: with 420 bytes, offset 0 and size 4, each record advances 100
            // bytes. A count of zero skips the division.
            int len = size > 0 ? (data.length - offset - 20) / size : 0;
            String[] codes = new String[size];
            for (int i = 0; i < size; i++) {
                RealTimeData temp = new RealTimeExtData(data, dataOffset);
                dataOffset += len;
                String code = temp.getCodeInfo().getCode();
                codes[i] = code;
                addRealTimeData(temp);
            }
            CommUtil.settingNeedCalc(codes, realTimeData);
        }
    }

}
