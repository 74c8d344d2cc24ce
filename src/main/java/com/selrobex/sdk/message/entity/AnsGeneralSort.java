/*
 * Parses a general sort answer from a byte buffer. AnswerData handles the 16-byte header; this
 * class then reads the sort type, the record count and the minute window, and decodes that many
 * 16-byte GeneralSortData records. The record codes are collected in parse order and passed with
 * the list to CommUtil.settingNeedCalc once every record is read.
 */
package com.selrobex.sdk.message.entity;

import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.selrobex.sdk.message.utils.CommUtil;

import java.util.ArrayList;

public class AnsGeneralSort extends AnswerData {
	private short sortType;//排序类型
	private short size;// 一次获取的返回条数
	private short minuteCount;// 分钟涨速时间 表示几分钟之前

	ArrayList<GeneralSortData> sortDatas = null;// 数据集
	private byte[] stream;

	/**
	 * Parses from offset 0 and keeps the whole buffer as the stream that getStream returns.
	 */
	public AnsGeneralSort(byte[] buff) {
		this(buff, 0);
		stream = buff;
	}

	private void addGeneralSortData(GeneralSortData data) {
		sortDatas.add(data);
	}

	public short getMinuteCount() {
		return minuteCount;
	}

	public short getSize() {
		return size;
	}

	public ArrayList<GeneralSortData> getSortDatas() {
		return sortDatas;
	}

	public short getSortType() {
		return sortType;
	}

	@Override
	public byte[] getStream() {
		return stream;
	}

	public void setMinuteCount(short minuteCount) {
		this.minuteCount = minuteCount;
	}

	public void setSortType(short sortType) {
		this.sortType = sortType;
	}

	public AnsGeneralSort(byte[] buff, int off) {
		super(buff, off);

		off += 16;
		sortType = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 2;

		size = ByteArrayUtil.byteArrayToShort(buff, off);
		// Skips the size field plus two more bytes. Example with off 0: sortType is at 16, size at
		// 18, minuteCount at 22, and records start at 24.
		off = off + 2 + 2;

		minuteCount = ByteArrayUtil.byteArrayToShort(buff, off);
		off += 2;

		sortDatas = new ArrayList<GeneralSortData>(size);
		GeneralSortData data = null;
		String codes[] = new String[size];
		for (int i = 0; i < size; i++) {
			data = new GeneralSortData(buff, off);
			codes[i] = data.getCodeInfo().getCode();
			// Each record is stepped over as exactly 16 bytes, whatever GeneralSortData itself
			// reads.
			off += 16;
			addGeneralSortData(data);
		}

		// 子分析
		CommUtil.settingNeedCalc(codes, sortDatas);

	}

}
