/*
 * Parses the main site answer: a 32-byte server name, a 12-byte serial number, then three unsigned
 * short counters at fixed positions after them. The byte fields are decoded as UTF-8 only when
 * their getters are called, and trailing zero bytes stay in the decoded strings.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.nio.charset.Charset;

/**
 * 行情主站信息应答
 *
 */
public class AnswerMainSite extends AnswerData{

	private byte[] serverName = new byte[32];
	private byte[] serialNo;
	private int totalCount;
	private int todayCount;
	private int nowCount;

	public int getNowCount() {
		return nowCount;
	}

	public String getSerialNo() {
		String str = null ;
		if(serialNo!=null && serialNo.length>0){
			str = new String(serialNo, Charset.forName("utf8"));
		}
		return str;
	}

	/**
	 * 返回主站名称字串
	 * @return
	 */
	public String getServerName() {
		String str = null ;
		if(serverName!=null && serverName.length>0){
			str = new String(serverName, Charset.forName("utf8"));
		}
		return str;
	}

	public int getTodayCount() {
		return todayCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public AnswerMainSite(byte[] b){
		this(b,0);
	}

	/**
	 * Goes through AnswerData's no-arg constructor, so dataHead and stream stay null for this
	 * answer.
	 */
	public AnswerMainSite(byte[] b, int offset) {
		// Only 31 of the 32 bytes are copied, so the last byte of serverName stays zero; the
		// serial copy likewise fills 11 of its 12 bytes.
		System.arraycopy(b, offset, serverName, 0, serverName.length-1);
		offset  += 32;
		serialNo = new byte[12];
		System.arraycopy(b, offset, serialNo, 0, serialNo.length-1);
		// Skips the 12 serial bytes; the 4 bytes after them hold the total count.
		offset += 12+2+2;
		// With the serial starting at s, totalCount comes from s+12, todayCount from s+16 and,
		// after the next step, nowCount from s+20; the bytes at s+14 and s+18 are skipped.
		totalCount = ByteArrayUtil.byteArrayToUnsignedShort(b, offset - 4);
		todayCount = ByteArrayUtil.byteArrayToUnsignedShort(b, offset);
		offset += 4;
		nowCount = ByteArrayUtil.byteArrayToUnsignedShort(b, offset);
	}



}
