/*
 * Parses a simple file answer: after the 16-byte header it reads a 2-byte count, a 1-byte version
 * and a 2-byte element size, then decodes that many AnsXR records back to back.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.entity.AnsXR;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsSimpleFile extends AnswerData {

	/**
	*数据条数
	*/
	 private short   size;
	/**
	 *版本
	 */
	 private byte  version;
	/**
	 *结构大小
	 */
	 private short elementSize;

	private List<AnsXR> ansXRList;
	public AnsSimpleFile(byte[] buff, int off) {
		super(buff, off);

		off += 16;
	    size = ByteArrayUtil.byteArrayToShort(buff,  off);
	    off += 2;
	    version = buff[off++];
	    elementSize = ByteArrayUtil.byteArrayToShort(buff,  off);
	    off += 2;
	    ansXRList = new ArrayList<AnsXR>(size);

		AnsXR ansXR;
		for (int i =0; i <  size; i++){
			ansXR = new AnsXR(buff,off);
			// Each record advances the offset by its own reported length; elementSize is stored
			// but not used as the stride.
			off += ansXR.getLength();
			ansXRList.add(ansXR);
		}

	}

	public List<AnsXR> getAnsXRList() {
		return ansXRList;
	}

	 public short getSize() {
		return size;
	}

}
