/*
 * Decodes a fixed 32-byte extension record: an extension int, a halt flag and a float speed value,
 * then two ints and three more ints read into arrays.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

/**拓展信息
 */
public class StockRealTimeOther extends AbstractRealTimeData
{
    /**扩展字段*/
    private int ext1;
    
    /**停牌标志 0：普通状态 1：永久停牌 2：临时停牌*/
    private int stopFlag;
    /**涨速*/
    private float speedUp;
    private int[] res;
    private int[] other;
    
    /**
     * Leaves every field at its default, including null arrays, for building the object without a
     * buffer.
     */
    public StockRealTimeOther(){}
    
    public StockRealTimeOther(byte[] buf, int offset){
   
        ext1 = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        
        stopFlag = ByteArrayUtil.byteArrayToInt(buf, offset);
        offset += 4;
        
        speedUp = ByteArrayUtil.byteArrayToFloat(buf, offset);
        offset += 4;
        
        res = new int[2];
        for(int i=0; i<res.length; i++){
            res[i] = ByteArrayUtil.byteArrayToInt(buf, offset);
            offset += 4;
        }
        
        other = new int[3];
        for(int i=0; i<other.length; i++){
            other[i] = ByteArrayUtil.byteArrayToInt(buf, offset);
            offset += 4;
        }
        
    }

    @Override
    public int getLength()
    {
        // 4 + 4 + 4 + 2 times 4 + 3 times 4 = 32, matching what the buffer constructor consumes.
        return 32;
    }
}
