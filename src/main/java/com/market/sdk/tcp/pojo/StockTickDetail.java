/*
 * Pairs one Stock with its list of trade ticks. Both fields stay null until set, and the list is
 * kept as the reference the caller gives.
 */
package com.market.sdk.tcp.pojo;

import com.selrobex.sdk.message.listener.CommonTick;

import java.util.List;

/**
 * 走势成交明细
 */

public class StockTickDetail {

	private Stock stock;
	private List<CommonTick> stockTickInfoList;

	public Stock getStock() {
		return stock;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this detail.
	 */
	public List<CommonTick> getStockTickInfoList() {
		return stockTickInfoList;
	}

	public void setStockTickInfoList(List<CommonTick> stockTickInfoList) {
		this.stockTickInfoList = stockTickInfoList;
	}



}
