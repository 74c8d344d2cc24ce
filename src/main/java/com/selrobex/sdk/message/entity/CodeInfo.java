/*
 * Represents a security by code string and a 16-bit code type, and converts it to and from an
 * 8-byte wire form: two bytes of type, then six bytes of code. When MarketTypeUtils.MakeMarket
 * returns 28672 for the type, the code travels as a four-byte integer instead of text. It can also
 * be built from a "type-code" string, and serves both as a request item and as the privateKey in
 * DataHead.
 */
package com.selrobex.sdk.message.entity;

import com.selrobex.sdk.message.api.protocol.IQuoteRequest;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.CommUtil;
import com.selrobex.sdk.message.utils.MarketTypeUtils;

import java.io.Serializable;

/**
 * 个股基础信息
 * 
 */
public class CodeInfo implements IQuoteRequest,Serializable {
	private String code;
	private int codeType;
	private String aliasCode;
	
	public CodeInfo(){}

	public CodeInfo(String code, int codeType) {
		super();
		this.code = code;
		this.codeType = codeType;
	}
	
	public CodeInfo(byte[] b) {
		this(b,0);
	}
	
	public CodeInfo(byte[] b, int offset) {
		// A null or short buffer leaves code null and codeType 0.
		if (b != null && b.length >= (offset + CodeInfo.LENGTH)) {
			// The low byte comes first and the high byte is signed, so the mask on the next line
			// brings the result into 0..65535: bytes 0x00, 0xFF give 0 + (-1)*256 = -256, masked
			// to 65280.
			this.codeType = ((b[offset] & 0xff) + b[offset+1]* 256);
			this.codeType = codeType & 0xffff;
			offset += 2;
			// 该市场的代码以整数形式存放
			if (28672 ==MarketTypeUtils.MakeMarket(codeType)){
				code =  String.valueOf(ByteArrayUtil.byteArrayToInt(b, offset));
			} else  {
				// Text codes take six bytes in the default charset and are cut at the first NUL,
				// so shorter codes arrive zero-padded.
				this.code = new String(b, offset, 6);
				int execPos = code.indexOf('\0');
				if(execPos >= 0){
					code = code.substring(0, execPos);
				}
			}
		}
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
		else if (codeType != other.getCodeType()) {
			return false;
		}
		return true;
	}

	public String getAliasCode() {
		return aliasCode;
	}

	public String getCode() {
		return code;
	}

	public int getCodeType() {
		return codeType;
	}

	public int getKind() {
		return (codeType) & 0xff;
	}
	public int getMarket() {
		// getKind keeps the low 8 bits of codeType; getMarket() keeps only the bits set in mask
		// 61440.
		return getMarket(61440);
	}
	
	public int getMarket(int mask) {
		return (mask) & codeType;
	}

	@Override
	public int hashCode() {
		// Hashes the code only, which stays consistent with equals because equal instances have
		// equal codes.
		final int prime = 31;
		int result = 1;
		result = prime * result +((code == null) ? 0 : code.hashCode());
		return result;
	}
	
	/**
	 * Same rule as equals(Object) and chosen when the argument's static type is CodeInfo; a null
	 * argument throws instead of returning false.
	 */
	public boolean equals(CodeInfo code) {
		if (this.code == null) {
			if (code.getCode() != null)
				return false;
		}else if (!this.code.equals(code.getCode()) || this.codeType != code.getCodeType())
			return false;
		return true;
	}

	public void setAliasCode(String aliasCode) {
		this.aliasCode = aliasCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Takes a short, so values above 32767 arrive negative and stay negative here, unlike the
	 * masked value the parser gives; toByteArray writes the same two bytes either way.
	 */
	public void setCodeType(short codeType) {
		this.codeType = codeType;
	}

	@Override
	public byte[] toByteArray() {
		byte[] b = new byte[LENGTH];
		int pos = 0;
		System.arraycopy(ByteArrayUtil.shortToByteArray((short) codeType), 0, b, pos, 2);
		pos += 2;
		byte[] bcode;
		if (28672 == MarketTypeUtils.MakeMarket(codeType)){
			bcode = new byte[6];
			// For the integer market the code must parse as a number; its four bytes fill the
			// start of the six-byte field and the last two are zero.
			System.arraycopy(ByteArrayUtil.intToByteArray(Integer.valueOf(code).intValue()) , 0, bcode, 0, 4);
			bcode[4] = 0;
			bcode[5] = 0;
		}else {
			// Other codes are copied as their default-charset bytes, so a code longer than six
			// bytes does not fit the 8-byte array.
			bcode = code.getBytes();
		}
		System.arraycopy(bcode, 0, b, pos, bcode.length);
		return b;
	}

	public CodeInfo(String code){
		if (code != null){
			// Input with fewer than two dash-separated parts leaves code null and codeType 0;
			// parts after the second are ignored.
			String[] info = code.split("-");
			if(info != null && info.length >= 2 ){
				this.code = info[1];
				this.codeType = CommUtil.stringToInt(info[0],4353);
			}
		}
	}
	
	public static final int LENGTH = 8;
	private static final long serialVersionUID = 1145134535151L;
	@Override
	public void check() {
	}
	@Override
	public int getLength() {
		return LENGTH;
	}
}
