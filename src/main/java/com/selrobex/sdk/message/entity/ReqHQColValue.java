/*
 * Encodes a request for column values over a list of codes. The layout is a 4-byte count of
 * non-zero column ids, then those ids at 4 bytes each, then a 2-byte code count and 2 reserved
 * bytes, then each code entry's own bytes. getLength and toByteArray both skip zero ids, so zeros
 * act as empty slots. count is recomputed on every serialization, which overrides any value given
 * to setCount.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

public class ReqHQColValue implements IQuoteRequest {
  
    private int count;//这个字段要根据mColList里面的值重新计算
    private short codeSize;//CodeData的个数
    private short reserved;
    public static final int MAX_HQCOL_COUNT=8;
    public static final int LENGTH=8;
    
    //colId列表最多容纳8个元素
    private int[] mColList = new int[MAX_HQCOL_COUNT];
    private ArrayList<IQuoteRequest> codeDatas=null;
    
    
    /**
     * 返回count参数。
     */
    public int getCount() {
        return count;
    }
    /**
     * 返回codeSize参数。
     */
    public short getCodeSize () {
        return codeSize;
    }
    
    public void setCodeSize(short codeSize) {
		this.codeSize = codeSize;
	}
	/**
     * 设置count参数。
     * @param count count
     */
    public void setCount(int count) {
        this.count = count;
    }
    
    /**
     * <pre>
     * 设置指定下标的不为0的mColList值。mColList仅支持前8个元素。
     * </pre>
     */
    public void setFiled(int index, int value)
    {
        // index must lie within the current mColList. With the default array that is 0 to 7;
        // anything else throws ArrayIndexOutOfBoundsException.
        mColList[index] = value;
    }
    
    /**
     * setColList
     * <p/>
     * Direction:             in Accmod:NULL
     * Param: mColList         colId列表数组
     * Return:                 无
     * <p/>
     * 说明   mColList中为类似COL_NEWAVG的值 mColList仅支持前8个元素
     * colId列表最多容纳8个元素
     */
    
    public void setColList(int[] mColList)
    {
        // An array longer than MAX_HQCOL_COUNT is ignored without error, and the previous list
        // stays in effect.
        if (mColList.length > MAX_HQCOL_COUNT)
        {
        	 return;
        }
        this.mColList = mColList;
    }
    
    /**
     * 添加代码
     * @param codeDatas
     */
    public void setCodeDatas(ArrayList<IQuoteRequest> codeDatas){ 
    	this.codeDatas=codeDatas;
    	// codeSize follows the list size only when the list is non-null; passing null leaves the
    	// old codeSize in place.
    	if(null!=this.codeDatas)
    		this.codeSize=(short)this.codeDatas.size();
    }
    @Override
	public int getLength() {
		// The base of 8 covers the count int plus the codeSize and reserved shorts. Example: ids
		// {5,0,9} and one 8-byte code entry give 8+4+4+8=24.
		int length=8;
		for(int i:mColList){
			if(0!=i){
				length+=4;
			}
		}
		if(null!=codeDatas){
			for(int i=0;i<codeDatas.size();i++){
				length+=codeDatas.get(i).getLength();
			}
		}
		return length;
	}
	/** 
     * toByteArray
     * <p/>
     * Direction:             in Accmod:NULL
     * Param: 无 
     * Return:                 输入数据缓冲
     * <p/>
     * 说明  转换输入数据到字节数据 
     */
	@Override
	public byte[] toByteArray() {		
		byte[] buffer=new byte[getLength()];
		// Ids start at offset 4 because the count in front of them is only known after the loop,
		// and is written last at offset 0.
		int start=4;
		count=0;
		for(int i:mColList)
        {
            if (0 != i)
            {
                System.arraycopy(ByteArrayUtil.intToByteArray(i), 0, buffer, start, 4);
                start+=4;
                count++;
            }
        }
		System.arraycopy(ByteArrayUtil.intToByteArray(count), 0, buffer, 0, 4);
		System.arraycopy(ByteArrayUtil.shortToByteArray(this.codeSize), 0, buffer, start, 2);
		start+=2;
		// Skips the 2 reserved bytes, which stay zero.
		start+=2;
		if(null!=this.codeDatas&&this.codeDatas.size()>0){
			for(IQuoteRequest codeData:this.codeDatas){
				// Null entries add no bytes here.
				if(null!=codeData){
					System.arraycopy(codeData.toByteArray(), 0, buffer, start, codeData.getLength());
					start+=codeData.getLength();
				}
			}
		}
		return buffer;
	}

	@Override
	public void check() {
	
		
	}
	
}
