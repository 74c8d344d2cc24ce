/*
 * Builds a request packet: a 16-byte DataHead, a two-byte count, a two-byte option, then each
 * added IQuoteRequest serialized back to back. getLength and toByteArray both walk the request
 * list, so the packet length always follows the list. The count tracks additions unless manual is
 * set; calculateSize sets manual and, if the count is still zero, derives it from the payload
 * length.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 发出请求所有的基类，AskData包括：数据头+应答大小+应答参数选择+AnsData
 * 
 * 
 */
public class AskData implements IQuoteRequest {
	private short size = 0;// requestData总个数
	private short option;
	private DataHead dataHead;
	private boolean manual = false;// 是否手动设置大小
	private ArrayList<IQuoteRequest> requestData = new ArrayList<IQuoteRequest>();

	/**
	 * While manual is false each addition bumps size; after calculateSize or setManual(true) the
	 * count is left alone.
	 */
	public void addRequestData(IQuoteRequest requestData) {
		if (!manual){
			size++;
		}
		this.requestData.add(requestData);
	}

	public void calculateSize() {
		manual = true;
		// len is the payload after the 20 header bytes, and dataHead must be set when size is
		// zero. For type 3082 the count is the byte length itself; otherwise it is the number of
		// 8-byte CodeInfo slots rounded up, so 20 payload bytes give 3.
		int len = getLength()-20;
		if (size == 0) {
			if (dataHead.getType() == 3082) {
				size = (short) len;
			} else {
				size = (short) Math.ceil(len / (double) CodeInfo.LENGTH);
			}
		}
	}
	
	public DataHead getDataHead() {
		return dataHead;
	}

	@Override
	public int getLength() {
		int len = 20;
		if (requestData != null) {
			for (int i = 0; i < requestData.size(); i++) {
				len += requestData.get(i).getLength();
			}
		}
		return len;
	}
	public short getSize() {
		return size;
	}

	public void setDataHead(DataHead dataHead) {
		this.dataHead = dataHead;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public void setOption(short option) {
		this.option = option;
	}

	public void setRequestData(ArrayList<IQuoteRequest> requestData) {
		this.requestData = requestData;
		if (!manual){
			// Replacing the list resets the count to its size unless manual is set; the list must
			// not be null in that case.
			this.size = (short) requestData.size();
		}
	}

	public void setSize(short size) {
		this.size = size;
	}
	@Override
	public byte[] toByteArray() {
		this.check();
		byte[] b = new byte[this.getLength()];
		// dataHead must be set before serializing; the count goes at byte 16, the option at 18 and
		// the requests from 20.
		System.arraycopy(dataHead.toByteArray(), 0, b, 0, DataHead.LENGTH);
		System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, b, 16, 2);
		System.arraycopy(ByteArrayUtil.shortToByteArray(option), 0, b, 18, 2);
		if (requestData != null) {
			int pos = 20;
			for (int i = 0; i < requestData.size(); i++) {
				IQuoteRequest data = requestData.get(i);
				System.arraycopy(data.toByteArray(), 0, b, pos, data.getLength());
				pos += data.getLength();
			}
		}
		return b;
	}
	@Override
	public void check() {
		
	}
}
