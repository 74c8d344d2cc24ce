/*
 * Base for data objects that carry a code and code type, which subclasses supply, plus one shared
 * RealTimeComplement reference set from outside.
 */
package com.market.sdk.tcp.pojo;

import com.market.sdk.tcp.entity.RealTimeComplement;

import java.io.Serializable;

/**
 * 实现commData的类共有的方法和属性
 */

public abstract class CommData implements Serializable {


	/**
	 * Null until set; for Java serialization to succeed, a non-null value must itself be
	 * serializable.
	 */
	protected RealTimeComplement realTimeComplement;

	public RealTimeComplement getRealTimeComplement() {
		return realTimeComplement;
	}

	public void setRealTimeComplement(RealTimeComplement realTimeComplement) {
		this.realTimeComplement = realTimeComplement;
	}

	public abstract String getCode();
	public abstract int getCodeType();
}
