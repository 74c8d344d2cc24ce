/*
 * Carries quote rows as a list of field names and a list of rows, where each row's values line up
 * by position with those names.
 */
package com.selrobex.sdk.message.entity;

import java.util.List;

/**
 * 报价通知模板
 * 
 */
public class RealTimeTemplate {

	/**字段**/
	private List<String> fields;
	
	/**行情数据 和字段对应**/
	private List<List<Object>> data;

	public List<List<Object>> getData() {
		return data;
	}

	public List<String> getFields() {
		return fields;
	}

	public void setData(List<List<Object>> data) {
		this.data = data;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

	
}
