/*
 * Identifies a security by a 16-bit type and a code string, and converts it to and from an 8-byte
 * wire form of 2 type bytes followed by 6 code bytes. The market and kind are bit fields of the
 * type, read through getMarket and getKind. It serves as a request item inside AskData and as a
 * prefix in other records. Equality needs both code and type, while hashCode uses the code alone;
 * this stays consistent because equal objects always share the code.
 */
package com.market.sdk.tcp.entity;

import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;
import com.market.sdk.tcp.utils.MarketTypeUtils;

import java.io.Serializable;

public class CodeInfo implements IQuoteRequest, Serializable {
	public static final int LENGTH = 8;
	private static final long serialVersionUID = 1145134535151L;

	public CodeInfo() {

	}

	/**
	 * Expects "type-code": for example, "4353-600000" gives type 4353 and code 600000. Only the
	 * first two dash-separated parts are used, and input without a dash leaves both fields unset.
	 * CommUtil.stringToInt is given 0x1101 as its fallback.
	 */
	public CodeInfo(String code_market) {
		if (code_market == null) {
			return;
		}
		String[] code_mk = code_market.split("-");
		if (code_mk == null || code_mk.length < 2) {
			return;
		}
		code = code_mk[1];
		codeType = CommUtil.stringToInt(code_mk[0], 0x1101);
	}

	public CodeInfo(String code, int codeType) {
		this.code = code;
		this.codeType = codeType;
	}

	public CodeInfo(byte[] msg) {
		this(msg, 0);
	}

	/**
	 * 构造证券信息类
	 *
	 * @param mgs
	 *            原始数据
	 * @param offset
	 *            开始的位置
	 */
	public CodeInfo(byte[] mgs, int offset) {
		// A null or too-short buffer leaves codeType at 0 and code null.
		if (mgs == null || mgs.length < LENGTH + offset) {
			return;
		}
		// Reads the type little-endian: the low byte plus the high byte times 256, masked to 16
		// bits. Bytes 0x01, 0x11 give 0x1101. Addition binds before &, so the mask applies to the
		// sum and clears the sign of a negative high byte.
		codeType = (mgs[offset] & 0x00ff) + mgs[offset + 1] * 0x100 & 0xffff;
		offset += 2;
		// For market 0x7000 the code is a 4-byte int written as decimal text. Otherwise it is 6
		// bytes in the platform charset, cut at the first zero byte.
		if (0x7000 == MarketTypeUtils.MakeMarket(codeType)) {
			code = String.valueOf(ByteArrayUtil.byteArrayToInt(mgs, offset));
		} else {
			code = new String(mgs, offset, 6);
			int len = code.indexOf(0x00);
			if (len >= 0) {
				code = code.substring(0, len);
			}
		}
	}


	/** 证券的类型 */
	public int getCodeType() {
		return codeType;
	}

	public void setCodeType(short codeType) {
		this.codeType = codeType;
	}

	/** 证券的行情简码 */
	public String getAliasCode() {
		return aliasCode;
	}

	public void setAliasCode(String aliasCode) {
		this.aliasCode = aliasCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/** 证券的类型 */
	private int codeType;
	/** 证券代码简称 */
	private String aliasCode;
	/** 证券代码 */
	private String code;

	/**
	 * 获取数据流
	 *
	 * @return byte[] 数据流
	 */
	public byte[] toByteArray() {
		byte[] byteArray = new byte[LENGTH];
		System.arraycopy(ByteArrayUtil.shortToByteArray((short) codeType), 0, byteArray, 0, 2);

		byte[] codeByte;
		if (0x7000 == MarketTypeUtils.MakeMarket(codeType)) {
			codeByte = new byte[6];
			// The code must be decimal text here, or Integer.valueOf throws NumberFormatException;
			// the last two code bytes are zero.
			System.arraycopy(ByteArrayUtil.intToByteArray(Integer.valueOf(code)), 0, codeByte, 0, 4);
			codeByte[4] = 0x00;
			codeByte[5] = 0x00;
		} else {
			// Encodes the code in the platform charset. More than 6 bytes does not fit the 8-byte
			// array, and arraycopy throws. Shorter codes leave trailing zeros, which the byte
			// constructor cuts off when reading.
			codeByte = code.getBytes();
		}
		System.arraycopy(codeByte, 0, byteArray, 2, codeByte.length);
		return byteArray;
	}

	@Override
	public void check() {
	}

	/**
	 * 获取市场
	 *
	 * @return
	 */
	public int getMarket() {
		// For example, type 0x1101 gives market 0x1000.
		return getMarket(0xf000);
	}

	/**
	 * 获取市场
	 *
	 * @param mask
	 *            掩码
	 * @return
	 */
	public int getMarket(int mask) {
		return codeType & mask;
	}

	/**
	 * 获取证券种类
	 *
	 * @return
	 */
	public int getKind() {
		// Keeps the low byte, so 0x1101 gives kind 0x01.
		return codeType & 0x00ff;
	}

	@Override
	public int getLength() {
		return LENGTH;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CodeInfo other = (CodeInfo) obj;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		else {
			if (codeType != other.getCodeType()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares code and type like equals(Object). Java selects this overload at compile time when
	 * the argument's static type is CodeInfo.
	 */
	public boolean equals(CodeInfo other) {
		if (code == null) {
			if (other.getCode() != null) {
				return false;
			}
		} else if (!code.equals(other.getCode()))
			return false;
		else {
			if (codeType != other.getCodeType()) {
				return false;
			}
		}
		return true;
	}

}
