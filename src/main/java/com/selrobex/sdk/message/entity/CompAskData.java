/*
 * Wraps several AskData requests into one combined packet: a 16-byte DataHead of type 36862, a
 * two-byte count, one two-byte length per request, then each request's bytes in order. addAskData
 * keeps size and the running length in step; toByteArray runs check, writes the length table and
 * stamps customKey into any request header whose key is still zero.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 组合请求包协议
 * 
 * 
 */
public class CompAskData implements IQuoteRequest {
	private ArrayList<AskData> askData;
	private ArrayList<Short> askLength;
	private short size = 0;
	private DataHead dataHead = new DataHead();
	/**
	 * Starts at 18 for the header plus the count; each addAskData adds 2 for its table entry plus
	 * the request length, so one 28-byte request gives 18 + 2 + 28 = 48.
	 */
	private int length = 18;// 总长度
	private int customKey = 0;// 自主保存的key，用于回调保持一致性

	public CompAskData() {
		super();
		dataHead.setType(36862);// 统一组合标志
		askData = new ArrayList<AskData>();
		askLength = new ArrayList<Short>();
	}

	/**
	 * 添加请求信息，如果存在dataHead且key==0的，在发送时会设置customKey的值.
	 * 
	 * @param askData
	 */
	public void addAskData(AskData askData) {
		this.askData.add(askData);
		this.size++;
		// The request length is captured at add time, so requests added to that AskData later are
		// not reflected in askLength or length.
		short i = (short) askData.getLength();
		length += 2;
		this.askLength.add(new Short(i));
		length += i;
	}

	@Override
	public void check() {
		try {
			// An empty list throws; the else branch runs only when askData is non-empty but size
			// is below 1, which addAskData does not produce while the count stays within short
			// range.
			if (askData.size() < 1) {
				throw new Exception("AskData is not initialized.");
			} else if (size < 1) { // 防止多次check
				size = (short) askData.size();
				for (int i = 0; i < askData.size(); i++) {
					AskData p = askData.get(i);
					length += p.getLength();
				}
			}
		} catch (Throwable e) {
			// The exception reaches callers of toByteArray unwrapped, although neither method
			// declares it.
			throw CompAskData.<RuntimeException>sneakyThrow(e);
		}
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public ArrayList<AskData> getAskData() {
		return askData;
	}

	/**
	 * 对于没有回调方法得回调得数据进行回调
	 * 
	 * @return
	 */
	public int getCustomKey() {
		return customKey;
	}

	public DataHead getDataHead() {
		return dataHead;
	}

	@Override
	public int getLength() {
		return length;
	}

	public short getSize() {
		return size;
	}

	/**
	 * 设置DataHead中的CustomKey
	 * 
	 * @param customKey
	 */
	public void setCustormKey(int customKey) {
		this.customKey = customKey;
	}

	@Override
	public byte[] toByteArray() {
		check();
		byte[] b = new byte[getLength()];
		System.arraycopy(dataHead.toByteArray(), 0, b, 0, DataHead.LENGTH);
		System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, b, 16, 2);
		int offset = 18;
		for (int i = 0; i < askLength.size(); i++) {
			Short len = askLength.get(i);
			System.arraycopy(ByteArrayUtil.shortToByteArray(len.shortValue()), 0, b, offset, 2);
			offset += 2;
		}
		for (int i = 0; i < askData.size(); i++) {
			AskData askData2 = askData.get(i);
			// A request without a header is copied as is, and one with a non-zero key keeps it;
			// setKey changes the caller's AskData header, so the stamped key stays after
			// serializing.
			if(askData2.getDataHead()!=null  && askData2.getDataHead().getKey()==0 ){
				askData2.getDataHead().setKey(customKey);
			}
			System.arraycopy(askData2.toByteArray(), 0, b, offset, askData2.getLength());
			offset = offset + askData2.getLength();
		}
		return b;
	}


}
