/*
 * Turns raw quote answers into typed result objects. Most builders accept only an AnswerData with
 * a non-null stream, pass that stream to the matching Ans* constructor, and return null for
 * anything else. K-line answers go through buildKLineInfo, which removes the 12000 key offset
 * added at request time and then calls disposeData. For keys 208 and 224, disposeData uses
 * disposeSpecialData and isDataEnd to merge the daily records into one record per quarter or per
 * year. Exceptions thrown by the constructors propagate to the caller.
 */
package com.market.sdk.tcp.api;

import com.market.sdk.tcp.api.protocol.AnsInterface;
import com.market.sdk.tcp.api.protocol.IBuildResponseParams;
import com.market.sdk.tcp.entity.AnsDayData;
import com.market.sdk.tcp.entity.AnsFinanceData;
import com.market.sdk.tcp.entity.AnsGeneralSort;
import com.market.sdk.tcp.entity.AnsHQColValue;
import com.market.sdk.tcp.entity.AnsLeadData;
import com.market.sdk.tcp.entity.AnsRealTime;
import com.market.sdk.tcp.entity.AnsReportData;
import com.market.sdk.tcp.entity.AnsSeverCalculate;
import com.market.sdk.tcp.entity.AnsSimpleFile;
import com.market.sdk.tcp.entity.AnsStockBaseData;
import com.market.sdk.tcp.entity.AnsStockTick;
import com.market.sdk.tcp.entity.AnsTransSearch;
import com.market.sdk.tcp.entity.AnsTrendData;
import com.market.sdk.tcp.entity.AnsTrendExtData;
import com.market.sdk.tcp.entity.AnsVirtualAuction;
import com.market.sdk.tcp.entity.AnswerData;
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.entity.StockCompDayDataEx;

import java.util.ArrayList;

public class BuildResponseParams implements IBuildResponseParams{

	/**
	 * 按周期合并生成季、年数据
	 */
	private ArrayList<StockCompDayDataEx> disposeSpecialData(int period,
			ArrayList<StockCompDayDataEx> data) {
		// Walks the records in order and folds each run that isDataEnd does not split into one
		// record. The first record of a run is copied to open it. Later records raise the high,
		// lower the low, replace the close and date, and add to the volume, money and ATP sums, so
		// the open stays that of the first record. Null entries are skipped, and null or empty
		// input gives an empty list.
		ArrayList<StockCompDayDataEx> reDatas = new ArrayList<StockCompDayDataEx>();
		if (data != null && data.size() > 0) {
			long lastData = 0;
			boolean isStart = true;
			int count = 0;
			int location = 0;
			for (int i = 0; i < data.size(); i++) {
				StockCompDayDataEx newData = null;
				StockCompDayDataEx oldData = data.get(i);
				if (oldData == null) {
					continue;
				}
				// lastData is set only when a run opens, so it holds the date of the run's first
				// record and each boundary test compares against the run's start. The first record
				// always opens a run because isStart suppresses the test and count is still 0.
				if (!isStart && isDataEnd(period, lastData, oldData.getDate())) {
					// 将计数器置零重新统计
					count = 0;
				}
				if (count == 0) {
					newData = new StockCompDayDataEx();
					newData.setDate(oldData.getDate());
					newData.setTotal(oldData.getTotal());
					newData.setMoney(oldData.getMoneyValue());
					newData.setClosePrice(oldData.getClosePrice());
					newData.setMinPrice(oldData.getMinPrice());
					newData.setMaxPrice(oldData.getMaxPrice());
					newData.setOpenPrice(oldData.getOpenPrice());

					newData.setBigTag(oldData.isBigTag());
					newData.setmATPTotal(oldData.getATPTotal());
					newData.setmATPMoney(oldData.getATPMoney());
					lastData = oldData.getDate();
					reDatas.add(newData);
					location = reDatas.size() - 1;
				} else {
					// location indexes the run being built, which is always the last element of
					// reDatas.
					newData = reDatas.get(location);
					if (newData.getMaxPrice() < oldData.getMaxPrice()) {
						newData.setMaxPrice(oldData.getMaxPrice());
					}

					if (newData.getMinPrice() > oldData.getMinPrice()) {
						newData.setMinPrice(oldData.getMinPrice());
					}
					newData.setClosePrice(oldData.getClosePrice());
					newData.setMoney(newData.getMoneyValue()
							+ oldData.getMoneyValue());
					newData.setTotal(newData.getTotal() + oldData.getTotal());
					newData.setmATPMoney(newData.getATPMoney()
							+ oldData.getATPMoney());
					newData.setmATPTotal(newData.getATPTotal()
							+ oldData.getATPTotal());
					newData.setDate((oldData.getDate()));
				}
				count++;
				isStart = false;
			}
		}

		return reDatas;
	}

	/**
	 * Dates are read as yyyyMMdd numbers, and a year change always ends a run. For 208 a quarter
	 * change also ends one: 20240329 gives ((3-1)/3)+1 = 1 and 20240401 gives ((4-1)/3)+1 = 2, so
	 * they split. For 224 only the year counts, and any other period returns false within one
	 * year.
	 */
	private boolean isDataEnd(int period, long lastData, long nowData) {
		boolean result = false;
		// 判断年份是否发生变化，如果变化标识一定是一个新的周期
		long nowYear = nowData / 10000;
		long lastYear = lastData / 10000;
		if (nowYear != lastYear) {
			return true;
		}

		if (period == 208) {
			// 判断是都是新的季度 01、02、03为一季度；04、05、06为二季度；07、08、09为三季度，10、11、12为四季度
			long lastDateRange = ((lastData % 10000) / 100 - 1) / 3 + 1; // 此公式为季度判断公式
			long nowDateRange = ((nowData % 10000) / 100 - 1) / 3 + 1; // 此公式为季度判断公式
			if (nowDateRange != lastDateRange) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public AnsSimpleFile buildExRightInfo(AnsInterface ansData) throws Exception {
		// Returns null unless the answer is an AnswerData with a stream. The other stream-based
		// builders below make the same check before calling their own constructors.
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsSimpleFile(mAnswerData.getStream(), 0);
			}
		}
		return null;
	}

	@Override
	public AnsFinanceData buildFinanceInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsFinanceData(mAnswerData.getStream(), 0);
			}
		}
		return null;
	}

	@Override
	public AnsGeneralSort buildGeneralSortInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsGeneralSort(mAnswerData.getStream());
			}
		}
		return null;
	}

	@Override
	public AnsHQColValue buildHQColInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsHQColValue(mAnswerData.getStream(), 0);
			}
		}
		return null;
	}

	@Override
	public AnswerData buildKLineInfo(AnsInterface ansData) throws Exception {
		// An answer already parsed as AnsDayData skips header handling and goes straight to
		// disposeData.
		if (ansData instanceof AnsDayData) {
			return disposeData((AnsDayData) ansData,0);
		}
		else if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				try {
					AnsDayData dayData = null;
					// 判断是否带有自定义包头，如果有，采用该包头进行解析
					if (((AnswerData) ansData).getDataHead() != null) {
						dayData = new AnsDayData(mAnswerData.getStream(), 0,
								true,
								((AnswerData) ansData).getDataHead());
						// 请求时key使用了一个偏移；在此去掉
						int key = dayData.getDataHead().getKey()
								- 12000;
						dayData.getDataHead().setKey(key);
					} else {
						dayData = new AnsDayData(mAnswerData.getStream(),
								true);
					}
					return disposeData(dayData,0);
				} catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
			}
		}
		return null;
	}

	@Override
	public AnsStockTick buildLimitTickInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsStockTick(mAnswerData.getStream());
			}
		}
		return null;
	}

	@Override
	public AnsRealTime buildRealTimeExtInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			// Any AnswerData reaches the three-argument AnsRealTime constructor here, whatever its
			// stream holds.
			return new AnsRealTime(mAnswerData.getStream(), 0, true);
		}
		return null;
	}

	@Override
	public AnsRealTime buildRealTimeInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsRealTime(mAnswerData.getStream());
			}

		}
		return null;
	}

	@Override
	public AnsReportData buildReportSortInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsReportData(mAnswerData.getStream());
			}
		}
		return null;
	}

	@Override
	public AnsSeverCalculate buildServerCalcInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				AnsSeverCalculate data = new AnsSeverCalculate(
						mAnswerData.getStream(), 0);
				return data;
			}
		}
		return null;
	}

	@Override
	public AnsStockBaseData buildStockInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsStockBaseData(mAnswerData.getStream(), 0);
			}
		}
		return null;
	}

	@Override
	public AnsVirtualAuction buildStockTick(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsVirtualAuction(mAnswerData.getStream(), 0);
			}
		}
		return null;
	}

	@Override
	public AnsTransSearch buildTranSearchInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				return new AnsTransSearch(mAnswerData.getStream());
			}
		}
		return null;
	}

	@Override
	public AnsTrendExtData buildTrendExtInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				AnsTrendExtData ansTrendExt = new AnsTrendExtData(
						mAnswerData.getStream());
				return ansTrendExt;
			}
		}
		return null;
	}

	@Override
	public AnsTrendData buildTrendInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				AnsTrendData mAnsTrendData = new AnsTrendData(
						mAnswerData.getStream());
				return mAnsTrendData;
			}
		}
		return null;
	}

	/**
	 * 构造分时领先的应答包
	 */
	@Override
	public AnsLeadData buildTrendLeadInfo(AnsInterface ansData) throws Exception {
		if (ansData instanceof AnswerData) {
			AnswerData mAnswerData = (AnswerData) ansData;
			if (mAnswerData != null && mAnswerData.getStream() != null) {
				AnsLeadData mAnsTrendData = new AnsLeadData(
						mAnswerData.getStream());
				return mAnsTrendData;
			}
		}
		return null;
	}

	/**
	 * 处理季K线、年K线数据
	 */
	@Override
	public AnsDayData disposeData(AnsDayData mAnswerData,int key) {
		DataHead dataHead = mAnswerData.getDataHead();
		// buildKLineInfo passes 0, so the header key decides; a non-zero argument overrides it.
		// Only 208 and 224 replace the data with merged records. Any other key, or a missing
		// header, leaves the answer untouched, and the same object is returned after being changed
		// in place.
		if (dataHead != null) {
			// key 为0时取包头中的key
			if(key == 0) {
				key = dataHead.getKey();
			}
			switch (key) {
			case 224:
			case 208:
				mAnswerData.setData(disposeSpecialData(key,
						mAnswerData.getData()));
				break;
			}
		}
		return mAnswerData;
	}
}
