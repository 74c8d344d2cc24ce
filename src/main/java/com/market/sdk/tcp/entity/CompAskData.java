/*
 * Packs several AskData packets into one request of type 36862. The layout is a 16-byte DataHead,
 * a 2-byte count, a table of 2-byte lengths with one per packet, then the packets' bytes in the
 * same order. length starts at 18 for the head and count, and grows by 2 plus the packet length on
 * each add, so getLength is ready before serialization.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 压缩请求包：将多个请求数据包合并为一个请求发送
 */
public class CompAskData implements IQuoteRequest {

	/** 请求头*/
	private DataHead dataHead = new DataHead();
	/** 请求的个数*/
	private short size; //请求的个数
	/** 请求数据包集合*/
	private ArrayList<AskData> askData;
	/** 实际BODY中各请求数据包的长度*/
	private ArrayList<Short> askLength;
	/** 整个包的长度*/
	private int length = 18;
	private int customKey;

	public CompAskData() {
		dataHead.setType(36862);
		askData = new ArrayList<AskData>();
		size = 0;
		askLength = new ArrayList<Short>();
	}

	/**
	 * 向压缩请求包内添加请求数据包
	 * @param ask 请求数据包
	 */
	public void addAskData(AskData ask) {
		askData.add(ask);
		size++;
		// The length is captured now, so an AskData must be complete before it is added; later
		// changes are not reflected in the table or the total. For example, one 28-byte packet
		// makes length 18 + 2 + 28 = 48.
		short _length = (short) ask.getLength();
		length += 2;
		askLength.add(new Short(_length));
		length += _length;
	}
	
	public ArrayList<AskData> getAskData() {
		return askData;
	}
	
	public DataHead getDataHead() {
		return dataHead;
	}
	
	public short getSize() {
		return size;
	}

	public int getCustomKey() {
		return customKey;
	}

	public void setCustormKey(int custormKey) {
		this.customKey = custormKey;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public byte[] toByteArray() throws Exception {
		check();
		byte[] array = new byte[getLength()];
		System.arraycopy(dataHead.toByteArray(), 0, array, 0, 16);
		System.arraycopy(ByteArrayUtil.shortToByteArray(size), 0, array, 16, 2);
		int _offset = 16 + 2;
		for (int i = 0; i < askLength.size(); i++) {
			System.arraycopy(ByteArrayUtil.shortToByteArray(askLength.get(i).shortValue()), 0, array, _offset, 2);
			_offset += 2;
		}
		for (int i = 0; i < askData.size(); i++) {
			AskData askDataItem = askData.get(i);
			DataHead dataHead = askDataItem.getDataHead();
			// Any packet whose head key is still zero gets customKey; this changes the added
			// AskData's own head.
			if(dataHead != null && dataHead.getKey() == 0x0L){
				dataHead.setKey(customKey);
			}
			System.arraycopy(askDataItem.toByteArray(), 0, array, _offset, askDataItem.getLength());
			_offset += askDataItem.getLength();
		}
		return array;
	}

	@Override
	public void check() throws Exception {
		// Serializing with no packets fails here with an exception.
		if (askData.size() < 1) {
			throw new Exception("AskData is not initialized.");
		}
		// Reached only when size is below one although packets exist. size is then set to the
		// list's size, and the packets' summed lengths are added to length.
		if (size < 1) {
			size = (short) askData.size();
			Iterator<AskData> iterator = askData.iterator();
			int _length = 0;
			while (iterator.hasNext()) {
				AskData askDataItem = iterator.next();
				_length += askDataItem.getLength();
			}
			length += _length;
		}
	}
}
