/*
 * Packs several AskData requests into one buffer. addAskData keeps the count and the sum of item
 * lengths up to date, and toByteArray sizes the buffer from them. The first item is written as it
 * is; each later item is preceded by a 4-byte command code and its 4-byte length. Items whose data
 * head has key 0 get customKey written into them during serialization, so setCustomKey must be
 * called before toByteArray.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.Utils;

import java.util.ArrayList;

public class SuccessionAskData   implements IQuoteRequest
{

	private short   size=0;

	private ArrayList<AskData>  askData = new ArrayList<AskData>();

	private int customKey;

	private int length=0;

	public SuccessionAskData()
	{
	}

	public void addAskData(AskData ad){
		askData.add(ad);
		size++;
		// Running sum of item lengths, used by toByteArray to size the buffer.
		length+= ad.getLength();

	}


	/**
	 * 请求条目数量
	 * @return the size
	 */
	public short getSize()
	{
		return size;
	}

	/**
	 * @return the askData
	 */
	public ArrayList<AskData> getAskData()
	{
		return askData;
	}


	/**
	 * @return the customKey
	 */
	public int getCustomKey()
	{
		return customKey;
	}

	/**
	 * @param customKey the customKey to set
	 */
	public void setCustomKey(int customKey)
	{
		this.customKey = customKey;
	}


	@Override
	public byte[] toByteArray() throws Exception
	{

		byte[] buffer;
		//1个包头+n个包内容的结构
		int len =0;
		// Each item after the first adds 8 header bytes; e.g. three items of 30 bytes give 90 + 2
		// times 8 = 106.
		if(size!=0 && size!=1){
			len=8*(size-1);  //个数-1* 4字节长度 + 4字节命令号
		}
		buffer = new byte[length+len];

		AskData ad;
		int offset = 0;
		for (int i = 0; i < askData.size(); i++) {
			ad = askData.get(i);

			if(i!=0){
				//添加4字节命令号
				byte[] cmBytes = "2003".getBytes();
				System.arraycopy(cmBytes, 0, buffer, offset, cmBytes.length);
				offset += 4;

				//添加4字节长度信息
				byte[] lenBytes = ByteArrayUtil.intToByteArray(ad.getLength());
				System.arraycopy(lenBytes, 0, buffer, offset, 4);
				offset += 4;
			}

			//填充包参数信息，包括4个字节流水号和一个包的全部参数信息
			if(ad.getDataHead()!=null && ad.getDataHead().getKey()==0){
				// Changes the AskData in place, so the key stays set on the item after
				// serialization.
				ad.getDataHead().setKey(this.customKey);
			}

			byte[] md = ad.toByteArray();
			// Copies exactly getLength() bytes, so each item's toByteArray must return at least
			// that many.
			System.arraycopy(md, 0, buffer, offset, ad.getLength());
			offset += ad.getLength();
		}

		return buffer;
	}

	@Override
	public int getLength()
	{
		int len = 0;
		// Reports only the first item's length, not the size of the buffer toByteArray builds; 0
		// when the list is empty.
		if(Utils.isNotEmpty(askData))
			len = askData.get(0).getLength();
		return len;
	}

	@Override
	public void check() throws Exception
	{

	}

}
