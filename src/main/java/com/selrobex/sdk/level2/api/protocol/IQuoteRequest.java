/*
 * Contract for a quote request: key-value form, byte form, end flag.
 */
package com.selrobex.sdk.level2.api.protocol;

import com.selrobex.sdk.level2.utils.StringMapper;

public interface IQuoteRequest {
	StringMapper toRequestString();

	byte[] toByteArray();

	boolean isNeedEnd();
}
