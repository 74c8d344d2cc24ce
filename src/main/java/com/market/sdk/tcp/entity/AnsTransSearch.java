/*
 * Parses one page of tick search results: a two-byte page count and a two-byte total after the
 * 16-byte head, then fixed-length ticks.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsTransSearch extends AnswerData {
    private short mTotalSize;// 总的个数
    private List<StockTick> mTickList;// TICK数据list

    public AnsTransSearch(byte [] data) throws Exception {
        this(data, 0);
    }

    public AnsTransSearch(byte [] data, int offset) throws Exception {

        super(data, offset);

        int dataOffset = offset + 16;

        int pagingSize = ByteArrayUtil.byteArrayToShort(data,dataOffset ) ;

        dataOffset += 2;

        mTotalSize = ByteArrayUtil.byteArrayToShort(data,dataOffset ) ;

        dataOffset += 2;

        mTickList = new ArrayList<StockTick>();

        int len = StockTick.getLength();
        long lastVol = 0;
        for(int i=0; i<pagingSize; i++){
            StockTick stockTick = new StockTick(data,dataOffset);
            long volume = stockTick.getVolume();//上一票的量
            // Differencing runs backwards: each earlier tick gets its raw volume minus the next
            // tick's raw volume. So raw volumes 300, 250, 100 become 50, 150, and the last tick
            // keeps 100.
            if (i != 0) {
                mTickList.get(mTickList.size()-1).setVolume(lastVol - stockTick.getVolume());
            }
            mTickList.add(stockTick);
            dataOffset += len;
            lastVol = volume;
        }
        // When the total differs from the page count, the last tick, whose volume was never
        // differenced, is dropped.
        if (mTotalSize != pagingSize && !mTickList.isEmpty()) {
            mTickList.remove(mTickList.size() - 1);
        }
    }

    //取得分笔逐笔数据，越界时返回null
    public StockTick getStockTick(int i){
        if(i>-1 && i<mTickList.size()){
            return mTickList.get(i);
        }
        return null;
    }

    //取得分笔逐笔列表
    public List<StockTick> getTickList(){
        return mTickList;
    }

    // 返回总的个数
    public int getTotalSize(){
        return mTotalSize;
    }
}
