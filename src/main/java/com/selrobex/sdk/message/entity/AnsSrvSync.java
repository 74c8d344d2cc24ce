/*
 * Parses a server sync answer starting at off itself: an unsigned 16-bit session state, then a
 * 64-bit server id read four bytes later.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayTool;
import com.market.sdk.tcp.utils.ByteArrayUtil;

public class AnsSrvSync  extends AnswerData {
	
	  /**
	  * 状态
	  */
	 private int sessionState; //RTL_UINT16;
	  /**
	  * ID
	  */	
	 private long sessionServerId;//RTL_UINT64;

	 public AnsSrvSync(byte[] buff, int off) {
		 
		 	sessionState = ByteArrayUtil.byteArrayToUnsignedShort(buff, off);    //RTL_UINT16;
	        // The offset advances 4 bytes though only 2 are read, so two bytes between the fields
	        // are skipped.
	        off += 4;
	    	sessionServerId = ByteArrayTool.byteIntArrayToLong(buff, off);//RTL_UINT64;
		
	}

	public long getSessionServerId() {
		return sessionServerId;
	}

	public int getSessionState() {
		return sessionState;
	}
	 

}
