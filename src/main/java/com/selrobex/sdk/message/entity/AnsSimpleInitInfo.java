/*
 * Parses a code initialization answer starting at off itself: a market count, a version byte and a
 * classify count, then one 6-byte MarketCRC per market and one SimpleInitInfo block per
 * classification. Each block writes its code type and entry count into typeSizeMap, so the inner
 * class needs the outer instance's map to exist before it runs. The whole input buffer is kept in
 * lastbytes.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 即时行情 标准代码初始化 集合列表 回复数据
 */
public class AnsSimpleInitInfo  extends AnswerData {
	int crc;
	/**
	 * 数据条数
	 */
	private short marketSize;
	/**
	 * 版本 VECSION
	 */
	byte version;
	/**
	 * 分类个数
	 */
	short m_nClassifySize;

	private List<StockInfo> stockInfoList;// 产品 信息
	private Map<Short, Integer> typeSizeMap;
	public List<MarketCRC> mclist;
	 /**
	  * Parses from offset 0 and also keeps the buffer as the stream.
	  */
	 public AnsSimpleInitInfo(byte[] buff) {
			this(buff, 0);
			stream = buff;
		}

	public short getClassifySize() {
		return m_nClassifySize;
	}

	public byte[] lastbytes;
	 /**
	  * One classification block: a 2-byte code type, a 4-byte entry count and a 1-byte entry size,
	  * followed by that many fixed-size entries.
	  */
	 public class SimpleInitInfo{
		
		/**
		 * 代码类型 EMUCODETYPE
		 */
		 public short m_nCodeType;
		/**
		 * 长度
		 */
		public int m_lSize;
		/**
		 * 结构长度
		 */
	    public byte m_cStructSize;
	    
	    public SimpleInitInfo(byte[] buff, int off) {
	    
	    	m_nCodeType = ByteArrayUtil.byteArrayToShort(buff, off);
	    	off += 2;
	    	m_lSize = ByteArrayUtil.byteArrayToInt(buff, off);
	    	off += 4;
	    	// Writes to the outer instance's map; a repeated code type overwrites the earlier
	    	// count.
	    	typeSizeMap.put(m_nCodeType, m_lSize);
	    	m_cStructSize = buff[off++];
	    	 for (int i = 0; i < m_lSize; i++) {
	    		  // Chooses a code length of 6 bytes when byte 5 of the entry is nonzero, 5 when
	    		  // only byte 4 is nonzero, and 4 otherwise.
	    		  if (buff[off + 5] == 0) {
	    		           if (buff[off +4] == 0) {
	    		                new String(buff, off, 4); // 代码
	    		                    } 
	    		           else {
	    		            	    new String(buff, off, 5);
	    		                    }
	    		            } else {
	    		            	new String(buff, off, 6);
	    		            }
	    		 
	    		  // Entries are stepped by the declared struct size, whatever code length was
	    		  // chosen.
	    		  off += m_cStructSize;
	    	 }
	    	 
	  

	}
	    /**
	     * Seven covers the 2 + 4 + 1 header bytes; e.g. 10 entries of 12 bytes give 127.
	     */
	    public int getLength(){
	    	// 标准代码的长度
	    	return  m_cStructSize * m_lSize +7;
	    }
	 }


	 public List<StockInfo> getStockInfos() {
		return stockInfoList;

	}


	 public List<MarketCRC> getMarketList() {
		return mclist;
	}

	public byte[] getLastbytes() {
		return lastbytes;
	}

	public Map<Short, Integer> getTypeSizeMap() {
		return typeSizeMap;
	}

	public AnsSimpleInitInfo(byte[] buff, int off) {

		marketSize = ByteArrayUtil.byteArrayToShort(buff,  off);
	    off += 2;

	    version = buff[off++];
		m_nClassifySize = ByteArrayUtil.byteArrayToShort(buff,  off);
		off += 2;
		mclist = new ArrayList<MarketCRC>();
		for (int i = 0; i < marketSize; i++) {
			MarketCRC mc = new MarketCRC(buff, off);
			// Each MarketCRC is taken as exactly 6 bytes.
			off += 6;
			mclist.add(mc);
		}
		this.lastbytes = buff;
		stockInfoList =new ArrayList<StockInfo>();
	    // Must be created before the loop below, since each SimpleInitInfo writes into it.
	    typeSizeMap = new HashMap<Short, Integer>();
		for (int i =0 ; i <  m_nClassifySize ; i++){
			  SimpleInitInfo simpInfo  = new SimpleInitInfo(buff, off);
			  off+= simpInfo.getLength();
		}


	}


}
