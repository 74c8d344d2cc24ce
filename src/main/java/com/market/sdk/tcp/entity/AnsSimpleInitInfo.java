/*
 * Parses a compact init answer that has no 16-byte head and begins directly at the offset. It
 * reads a market count, a version and a classification count, then six-byte MarketCRC entries,
 * then one SimpleInitInfo block per classification. Each block records its code type and element
 * count into typeSizeMap and skips over its elements. The stock list is left empty, and the whole
 * input array is kept in lastbytes.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnsSimpleInitInfo extends AnswerData{

    /**
     * This is an inner class so that each block can write into the enclosing typeSizeMap while
     * parsing.
     */
    public class SimpleInitInfo{
        public short m_nCodeType;
        public int m_lSize;
        public byte m_cStructSize;

        public SimpleInitInfo(byte[] data,int offset){
            m_nCodeType = ByteArrayUtil.byteArrayToShort(data,offset);
            offset += 2;

            m_lSize = ByteArrayUtil.byteArrayToInt(data,offset);
            offset += 4;

            // A repeated code type overwrites the count stored for it earlier.
            typeSizeMap.put(m_nCodeType,m_lSize);

            m_cStructSize = data[offset++];

            // 逐条跳过 m_cStructSize 大小的元素，标签长度由第5、6字节是否为0决定
            for(int i=0; i<m_lSize; i++){
                String label ;
                if(data[offset+5] == 0x00) {
                    if (data[offset + 4] == 0x00) {
                        label = new String(data, offset, 4);
                    } else {
                        label = new String(data, offset, 5);
                    }
                }else{
                    label = new String(data, offset, 6);
                }

                offset += m_cStructSize;
            }
        }
        public int getLength(){
            // Seven header bytes (2+4+1) plus the elements: 3 elements of 10 bytes give 37.
            return 7 + m_lSize*m_cStructSize;
        }
    }

    private short marketSize;
    byte version;
    short m_nClassifySize;
    int crc;
    public List<MarketCRC> mclist;
    public byte[] lastbytes = null;
    private List<StockInfo> stockInfoList;

    private Map<Short, Integer> typeSizeMap;

    public AnsSimpleInitInfo(byte[] data) throws Exception {
        // The one-argument form also stores the array as the stream.
        this(data,0);
        this.stream = data;
    }

    public AnsSimpleInitInfo(byte[] data,int offset){
        marketSize = ByteArrayUtil.byteArrayToShort(data,offset);
        offset += 2;

        version = data[offset++];

        m_nClassifySize = ByteArrayUtil.byteArrayToShort(data,offset);
        offset += 2;

        mclist = new ArrayList<>();
        for(int i=0; i<marketSize; i++){
            MarketCRC mc = new MarketCRC(data,offset);
            // Each market entry takes a fixed six bytes.
            offset += 6;

            mclist.add(mc);
        }
        lastbytes = data;
        stockInfoList = new ArrayList<>();

        // The map must exist before the block loop, because each block constructor writes into it.
        typeSizeMap = new HashMap<>();

        for(int i=0; i<(int)m_nClassifySize; i++){
            SimpleInitInfo sii = new SimpleInitInfo(data,offset);
            offset += sii.getLength();
        }
    }

    public short getClassifySize() {
        return m_nClassifySize;
    }

    public List<MarketCRC> getMarketList(){
        return this.mclist;
    }

    public List<StockInfo> getStockInfos(){
        return this.stockInfoList;
    }

    public Map<Short, Integer> getTypeSizeMap() {
        return typeSizeMap;
    }

    public byte[] getLastbytes() {
        return lastbytes;
    }
}
