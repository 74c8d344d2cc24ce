/*
 * Parses the same answer as AnsRealTime but decodes every record as RealTimeExtData.
 */
package com.selrobex.sdk.message.entity;

public class AnsRealTimeExt extends AnsRealTime {

	public AnsRealTimeExt(byte[] buff) {
		this(buff, 0);

	}

	public AnsRealTimeExt(byte[] buff, int off) {
		super(buff, off, true);

	}

}
