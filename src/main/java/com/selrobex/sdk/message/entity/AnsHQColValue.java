/*
 * Decodes a column-value answer. After the 16-byte header it reads a column count and that many
 * variable-length HQColField descriptors, then a stock count. Each stock row is an 8-byte quote
 * part followed by one YRFieldItem per descriptor. Descriptor order fixes the field order in every
 * row, and each field is read with its descriptor's width and stored in the stock's map under the
 * descriptor's field id.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsHQColValue extends AnswerData {
	private short reserved;
	/**
	   * 排序字段个数
	   */
	private int colCount;
	/**
	   * 排序字段描述
	   */
	private List<HQColField> hqColFieldList;
	/**
	   * 股票个数
	   */
	private short stockCount;
	private List<YRHQColItem> yrhqColItemList;
	 
	public AnsHQColValue(byte[] buff, int off) {
		super(buff, off);
		
		  off += 16;

		  colCount = ByteArrayUtil.byteArrayToInt(buff, off);
		  off += 4;

		  // Capacity is clamped between zero and the bytes left, e.g. colCount 5 with 100 bytes
		  // left gives 5, and colCount -1 gives 0.
		  hqColFieldList = new ArrayList<HQColField>(Math.max(0, Math.min(colCount, buff.length - off)));
		  HQColField hcField;
		  // Stops early if the buffer runs out, so the list may hold fewer than colCount
		  // descriptors.
		  for (int i= 0; i <  colCount && off < buff.length; i++){

			  hcField = new HQColField(buff, off);
			  off += (hcField.getLength());
			  hqColFieldList.add(hcField);

		  }

		  stockCount = ByteArrayUtil.byteArrayToShort(buff, off);
		  off += 2;
		  // Two further bytes after the stock count are skipped before the rows.
		  off += 2;

		  yrhqColItemList = new ArrayList<YRHQColItem>(Math.max(0, Math.min(colCount, buff.length - off)));
		  YRHQColItem yrhqColItem;
		  YRFieldItem yrFieldItem;
		  HQColField hqColField;
		  for (short i =  0; i <  stockCount; i++){
			  //报价数据
			  yrhqColItem = new YRHQColItem(buff, off);
			  off += 8;
			  //指标数据
			  for (int j =  0; j <  hqColFieldList.size(); j++){
				  hqColField = hqColFieldList.get(j);
				  if (hqColField == null)
					  continue;

				  yrFieldItem = new YRFieldItem(buff, off, hqColField.getFieldWidth());
				  yrFieldItem.setSortPrecision(hqColField.getSortPrecision());
				  // The offset advances by the item's own length, so the descriptor widths drive
				  // the row layout.
				  off += (yrFieldItem.getLength());
				  yrhqColItem.getFieldHashMap().put(hqColField.getFieldId(), yrFieldItem);

			  }
			  yrhqColItemList.add(yrhqColItem);

		  }


	}
	public List<YRHQColItem> getColItemList() {
		return yrhqColItemList;
	}
	public List<HQColField> getHqColFieldList() {
		return hqColFieldList;
	}
	public void setColItemList(List<YRHQColItem> yrhqColItemList) {
		this.yrhqColItemList = yrhqColItemList;
	}


}
