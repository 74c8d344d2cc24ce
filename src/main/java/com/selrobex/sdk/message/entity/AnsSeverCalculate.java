/*
 * Parses a server calculation answer: after the 16-byte header it reads a 4-byte count and decodes
 * up to that many variable-length SeverCalculateData records, stopping when the buffer ends.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsSeverCalculate  extends AnswerData {
	  /**
	  * 数据条数
	  */
	  private int size;
	  private List<SeverCalculateData> severCalculateDataList;

	  public AnsSeverCalculate(byte[] buff, int off) {
	        super(buff, off);

	        off += 16;
	        size = ByteArrayUtil.byteArrayToInt(buff, off);
	        off += 4;
	        // Capacity is clamped between zero and the bytes left, e.g. size 1000 with 40 bytes
	        // left gives 40.
	        severCalculateDataList = new ArrayList<SeverCalculateData>(Math.max(0, Math.min(size, buff.length - off)));
	        SeverCalculateData data ;
	        for (int i =0 ; i < size && off < buff.length; i++){
	        	data = new SeverCalculateData(buff, off);
	        	off += data.getLength();
	        	severCalculateDataList.add(data);
	        }

	  }
    public List<SeverCalculateData> getSeverCalculateDataList() {
		return severCalculateDataList;
	}

	 public int getSize() {
		return size;
	}

}
