/*
 * Parses a daily-bar reply: a 16-byte header, a 4-byte record count, then StockCompDayDataEx
 * records read back to back until the count or the end of the buffer is reached. Records with a
 * non-positive date are dropped, and so are records whose date equals the last kept one, so the
 * kept list can be shorter than the header count. The raw buffer is kept in stream.
 * addStockCompDayData can append a second reply with the same record length, rewriting both the
 * list and the buffer.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.CommUtil;

import java.util.ArrayList;

/**
 * 日线数据应答包
 *
 */

public class AnsDayData extends AnswerData{
    /**
     * 日线数据列表
     */
    private ArrayList<StockCompDayDataEx> data;
    /**
     * After parsing this holds the header count, not the number of kept records. setData(list,
     * stream) and a merge reset it to data.size().
     */
    private int size;//本数据包记录数目

    private byte[] stream;
    public AnsDayData(byte[] stream) {
        this(stream, 0);
    }

    /**
     * Does nothing for a null record or while the list has not been created.
     */
    private void addStockCompDayData(StockCompDayDataEx dayData){
        if(null != data && null != dayData){
            data.add(dayData);
        }
    }

    public ArrayList<StockCompDayDataEx> getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    @Override
    public byte[] getStream() {
        return stream;
    }

    /**
     * Replaces the list and the buffer together and derives size from the list, so a null list
     * throws NullPointerException.
     */
    public void setData(ArrayList<StockCompDayDataEx> data ,byte[] stream) {
        this.data = data;
        this.size =  data.size();
        this.stream = stream;

    }
    public AnsDayData(byte[] stream, int startPosition) {
        this(stream, startPosition,false);


    }
    public AnsDayData(byte[] stream, boolean isLove) {
        this(stream, 0,isLove);


    }

    public void addStockCompDayData(ArrayList<StockCompDayDataEx> addData , byte[] stream){
        if(null != data && null != addData && null != stream && data.size()>0 && addData.size()>0){

            // The merge runs only when the first records of both lists report the same length.
            // Otherwise, or if either list is empty or any argument is null, nothing changes.
            if(data.get(0).getLength() == addData.get(0).getLength()){
                data.addAll(addData);
                this.size =  data.size();

                // 合并两个数据包：包头 + 新的记录数 + 原有记录 + 追加记录
                byte[] sizebt = ByteArrayUtil.intToByteArray(this.size);
                // The new buffer drops the second reply's 16-byte header and 4-byte count. For
                // example, a 340-byte buffer (20 + 10 records of 32 bytes) plus a 180-byte one (20
                // + 5 × 32) gives 340 + 180 − 20 = 500 bytes.
                byte[] streamNew = new byte[this.stream.length + stream.length - 16 - 4];
                System.arraycopy(this.stream, 0, streamNew, 0, 16);
                // The count written is the merged list size, which can differ from the sum of the
                // two header counts because both lists were filtered.
                System.arraycopy(sizebt, 0, streamNew, 16, 4);

                System.arraycopy(this.stream, 16+4, streamNew, 16+4, this.stream.length - 16-4);
                // Records of the added reply start right after the last byte of the old buffer.
                System.arraycopy(stream, 16+4, streamNew, this.stream.length, stream.length - 16-4);

                this.stream = streamNew;
            }
        }
    }

    /**
     * Takes its header from the dataHead argument instead of super(stream, startPosition). It uses
     * the four-argument record constructor only when isKsh holds and the key is not one that
     * isMinute accepts.
     */
    public AnsDayData(byte[] stream, int startPosition,boolean isLove,DataHead dataHead) {
        super();
        this.dataHead = dataHead;
        int position = startPosition + 16; // 跳过包头
        size = ByteArrayUtil.byteArrayToInt(stream, position);

        position += 4;
        // The capacity is capped by initialCapacity, so a corrupt count can't size a huge list.
        data = new ArrayList<StockCompDayDataEx>(initialCapacity(size, stream, position));
        StockCompDayDataEx compdayData = null;
        long preData = 0;
        boolean isksh = CommUtil.isKsh(dataHead.getPrivateKey());
        boolean isMinute = isMinute(dataHead.getKey());
        // Stops at the header count or when position reaches the end of the buffer, whichever
        // comes first.
        for (int i = 0; i < size && position < stream.length; i++) {
            if(isksh && !isMinute){
                compdayData = new StockCompDayDataEx(stream, position, isLove, true);
            }else{
                compdayData = new StockCompDayDataEx(stream, position, isLove);
            }
            position += compdayData.getLength();
            // Only the last kept date is compared. Dates 5, 5, 0, 6 keep 5 and 6, while 5, 6, 5
            // keeps all three.
            if(compdayData.getDate()>0 && (preData<=0 || compdayData.getDate()!=preData)){
                preData = compdayData.getDate();
                addStockCompDayData(compdayData);
            }
        }

        this.stream = stream;

    }
    public void setData(ArrayList<StockCompDayDataEx> data) {
        this.data = data;
    }

    /**
     * Reads the header through super(stream, startPosition). It uses the four-argument record
     * constructor whenever isKsh holds, with no minute-key test.
     */
    public AnsDayData(byte[] stream, int startPosition,boolean isLove) {
        super(stream, startPosition);



        int position = startPosition + 16; // 跳过包头
        size = ByteArrayUtil.byteArrayToInt(stream, position);

        position += 4;
        data = new ArrayList<StockCompDayDataEx>(initialCapacity(size, stream, position));
        StockCompDayDataEx compdayData = null;
        long preData = 0;
        boolean isksh = CommUtil.isKsh(dataHead.getPrivateKey());
        for (int i = 0; i < size && position < stream.length; i++) {
            if(isksh){
                compdayData = new StockCompDayDataEx(stream, position, isLove, true);
            }else{
                compdayData = new StockCompDayDataEx(stream, position, isLove);
            }
            position += compdayData.getLength();
            if(compdayData.getDate()>0 && (preData<=0 || compdayData.getDate()!=preData)){
                preData = compdayData.getDate();
                addStockCompDayData(compdayData);
            }
        }

        this.stream = stream;

    }
    private static int initialCapacity(int count, byte[] stream, int position){
        // A count of 1000 with 200 bytes left gives 200, and a negative count or a position past
        // the end gives 0.
        return Math.max(0, Math.min(count, stream.length - position));
    }

    private boolean isMinute(int key){
        // Accepts exactly six offsets from 12000, so key 12048 (offset 0x30) matches and 12049
        // doesn't.
        key = key - 12000;
        return (key == 0x30 || key == 0x40 || key == 0x50 || key == 0x60 || key == 0x70 || key == 0xC0);
    }
}
