/*
 * Reads the main-site (总站) answer from fixed positions with no DataHead: a server name, a serial
 * number and three connection counts. The layout spans 32 + 12 + 4 × 3 = 56 bytes from the offset.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.nio.charset.Charset;

/** 总站应答**/
public class AnswerMainSite extends AnswerData {
	private byte[] serverName;//服务器名称
	private byte[] serialNo;//序列号
	private int totalCount;//总连接总数
	private int todayCount;//今日服务器访问总数
	private int nowCount;//服务器即时连接数

	public AnswerMainSite(byte[] msg) {
		this(msg, 0);
	}

	/**
	 * Layout is a 32-byte server name, a 12-byte serial number, then the total, today and now
	 * counts, 4 bytes each.
	 */
	public AnswerMainSite(byte[]msg,int offset) {
		serverName =new byte[32];
		// Copies one byte fewer than the array length, so the last byte of each text field always
		// stays zero.
		System.arraycopy(msg, offset, serverName, 0, serverName.length-1);
		offset+=32;
		serialNo=new byte[12];
		System.arraycopy(msg, offset, serialNo, 0, serialNo.length-1);
		offset+=12;
		// Each count sits in a 4-byte slot, which is why the offset advances by 4 after every
		// read.
		totalCount = ByteArrayUtil.byteArrayToUnsignedShort(msg, offset);
		offset+=4;
		todayCount = ByteArrayUtil.byteArrayToUnsignedShort(msg, offset);
		offset+=4;
		nowCount = ByteArrayUtil.byteArrayToUnsignedShort(msg, offset);
	}

	public String getServerName(){
		if(serverName!=null&&serverName.length>0){
				// Decodes the whole fixed-length array as UTF-8, so trailing zero bytes become
				// part of the returned string.
				return new String(serverName, Charset.forName("utf8"));
		}
		return null;
	}

	public String getSerialNo(){
		if(serialNo!=null&&serialNo.length>0){
				return new String(serialNo, Charset.forName("utf8"));
		}
		return null;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getTodayCount() {
		return todayCount;
	}

	public int getNowCount() {
		return nowCount;
	}
}
