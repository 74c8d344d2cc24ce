/*
 * Turns a received answer into the typed entity for one kind of quote data. Most builders accept
 * only an AnswerData whose stream is non-null, wrap that stream in the matching entity, and return
 * null for anything else. K-line answers are first parsed into AnsDayData and then passed through
 * disposeData. For keys 208 and 224, disposeData merges consecutive bars into quarter or year bars
 * using disposeSpecialData and isDataEnd. No state is kept between calls.
 */
package com.selrobex.sdk.message.api;

import com.selrobex.sdk.message.api.protocol.AnsInterface;
import com.selrobex.sdk.message.api.protocol.IBuildResponseParams;
import com.selrobex.sdk.message.entity.AnsDayData;
import com.selrobex.sdk.message.entity.AnsFinanceData;
import com.selrobex.sdk.message.entity.AnsGeneralSort;
import com.selrobex.sdk.message.entity.AnsHQColValue;
import com.selrobex.sdk.message.entity.AnsRealTime;
import com.selrobex.sdk.message.entity.AnsReportData;
import com.selrobex.sdk.message.entity.AnsSeverCalculate;
import com.selrobex.sdk.message.entity.AnsSimpleFile;
import com.selrobex.sdk.message.entity.AnsStockBaseData;
import com.selrobex.sdk.message.entity.AnsStockTick;
import com.selrobex.sdk.message.entity.AnsTransSearch;
import com.selrobex.sdk.message.entity.AnsTrendData;
import com.selrobex.sdk.message.entity.AnsTrendExtData;
import com.selrobex.sdk.message.entity.AnsVirtualAuction;
import com.selrobex.sdk.message.entity.AnswerData;
import com.selrobex.sdk.message.entity.DataHead;
import com.selrobex.sdk.message.entity.StockCompDayDataEx;

import java.util.ArrayList;

public class BuildResponseParams implements IBuildResponseParams {

	@Override
	public AnsSimpleFile buildExRightInfo(AnsInterface data) {
		// instanceof is false for null, so a null argument falls through to the null return.
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsSimpleFile(tempData.getStream(), 0);
		}
		return null;
	}

	@Override
	public AnsFinanceData buildFinanceInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsFinanceData(tempData.getStream(), 0);
		}
		return null;
	}

	@Override
	public AnsGeneralSort buildGeneralSortInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsGeneralSort(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsHQColValue buildHQColInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsHQColValue(tempData.getStream(),0);
		}
		return null;
	}

	@Override
	public AnswerData buildKLineInfo(AnsInterface data) {
		// An AnsDayData that is already parsed skips stream parsing and goes straight to
		// disposeData with key 0, so its own head key decides the merge.
		if (data instanceof AnsDayData) {
			return disposeData((AnsDayData) data, 0);
		}

		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null) {
				try {
					AnsDayData tempDayCol;
					// With a data head, the key is lowered by 12000 after parsing, so a head key
					// of 12208 becomes 208 and disposeData then merges by quarter.
					if(((AnswerData)data).getDataHead()!=null)
					{
						tempDayCol =new AnsDayData(tempData.getStream(), 0,true,((AnswerData)data).getDataHead());
						int k=tempDayCol.getDataHead().getKey()-12000;
						tempDayCol.getDataHead().setKey(k);
					}
					else
						tempDayCol = new AnsDayData(tempData.getStream(), true);
					return disposeData(tempDayCol, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	@Override
	public AnsStockTick buildLimitTickInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsStockTick(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsRealTime buildRealTimeExtInfo(AnsInterface data) {

		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			return new AnsRealTime(tempData.getStream(), 0,true);
		}
		return null;
	}

	@Override
	public AnsRealTime buildRealTimeInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsRealTime(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsReportData buildReportSortInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsReportData(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsSeverCalculate buildServerCalcInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsSeverCalculate(tempData.getStream(), 0);
		}
		return null;
	}

	@Override
	public AnsStockBaseData buildStockInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsStockBaseData(tempData.getStream(), 0);
		}
		return null;
	}

	@Override
	public AnsVirtualAuction buildStockTick(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsVirtualAuction(tempData.getStream(),0);
		}
		return null;
	}

	@Override
	public AnsTransSearch buildTranSearchInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsTransSearch(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsTrendExtData buildTrendExtInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsTrendExtData(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsTrendData buildTrendInfo(AnsInterface data) {
		if (data instanceof AnswerData) {
			AnswerData tempData = (AnswerData) data;
			if (tempData != null && tempData.getStream() != null)
				return new AnsTrendData(tempData.getStream());
		}
		return null;
	}

	@Override
	public AnsDayData disposeData(AnsDayData data, int key) {
		
		// A null argument or a missing head returns the argument unchanged, so null stays null.
		DataHead head = data == null ? null : data.getDataHead();
		if (data == null || head == null) {
			return data;
		}

		int k;
		// Key 0 means use the head's own key; a nonzero key overrides it, so disposeData(d, 224)
		// merges by year even when the head holds 208.
		if (key == 0)
			k = head.getKey();
		else
			k = key;

		// only keys 208 and 224 have their bars merged into longer periods
		switch (k) {
		case 208:
		case 224:
			// The bar list is replaced by the merged list; any other key leaves the bars
			// untouched.
			data.setData(disposeSpecialData(k, data.getData()));
			break;
		default:
			break;
		}
		return data;
	}

	/**
	 * Walks the bars in list order and merges each run that isDataEnd treats as one period. It
	 * only compares against the current group, so the list must already be sorted by date. A
	 * merged bar keeps the first bar's open price and big tag. It takes the highest max, the
	 * lowest min and the last close. Money, total and both ATP values are summed.
	 */
	private ArrayList<StockCompDayDataEx> disposeSpecialData(int type, ArrayList<StockCompDayDataEx> eqData) {
		ArrayList<StockCompDayDataEx> temp = new ArrayList<StockCompDayDataEx>();
		// cur counts the bars in the open group, and 0 forces a new group; count is that group's
		// index in temp.
		int cur = 0;
		long last = 0;
		int count = 0;
		boolean first = true;

		// Null or empty input gives a new empty list, not null.
		if (eqData == null || eqData.size() <= 0) {
			return temp;
		}

		for (int q = 0; q < eqData.size(); ++q) {
			StockCompDayDataEx data = eqData.get(q);
			// A null bar is skipped without closing the open group.
			if (data == null) {
				continue;
			}
			if (!first) {
				// The first bar has nothing to compare against and opens a group because cur
				// starts at 0.
				if (isDataEnd(type, last, data.getDate())) {
					cur = 0;
				}
			}
			if (cur == 0) {
				StockCompDayDataEx sumData = new StockCompDayDataEx();
				sumData.setDate(data.getDate());
				sumData.setTotal(data.getTotal());
				sumData.setMoney(data.getMoneyValue());
				sumData.setClosePrice(data.getClosePrice());
				sumData.setMinPrice(data.getMinPrice());
				sumData.setMaxPrice(data.getMaxPrice());
				sumData.setOpenPrice(data.getOpenPrice());
				sumData.setBigTag(data.isBigTag());
				sumData.setmATPTotal(data.getATPTotal());
				sumData.setmATPMoney(data.getATPMoney());
				// last is set only when a group opens, so later bars are compared with the group's
				// first date.
				last = data.getDate();
				temp.add(sumData);
				count = temp.size() - 1;
			} else {
				StockCompDayDataEx sumData = temp.get(count);
				if (sumData.getMaxPrice() < data.getMaxPrice()) {
					sumData.setMaxPrice(data.getMaxPrice());
				}
				if (sumData.getMinPrice() > data.getMinPrice()) {
					sumData.setMinPrice(data.getMinPrice());
				}
				sumData.setClosePrice(data.getClosePrice());
				sumData.setMoney(sumData.getMoneyValue() + data.getMoneyValue());
				sumData.setTotal(sumData.getTotal() + data.getTotal());
				sumData.setmATPMoney(sumData.getATPMoney() + data.getATPMoney());
				sumData.setmATPTotal(sumData.getATPTotal() + data.getATPTotal());
				// The merged bar carries the date of its latest bar.
				sumData.setDate(data.getDate());
			}
			first = false;
			++cur;
		}

		return temp;
	}

	/**
	 * Dates are read as YYYYMMDD numbers: dividing by 10000 leaves the year, and % 10000 / 100
	 * leaves the month. A boundary is reported when the year differs. For type 208 it is also
	 * reported when the quarter differs.
	 */
	private boolean isDataEnd(int type, long last, long date) {
		boolean isEnd = false;
		long lY = last / 10000;
		long lM = last % 10000 / 100;

		long nY = date / 10000;
		long nM = date % 10000 / 100;

		// Any change of year ends a group for both keys.
		if (nY != lY) {
			return true;
		}
		// key 208 also splits by quarter; other keys split only by year
		if (type == 208) {
			// Maps months 1–3 to quarter 1, 4–6 to 2, 7–9 to 3 and 10–12 to 4. For example, months
			// 3 and 4 give quarters 1 and 2, which ends the group.
			lM = ((lM - 1) / 3) + 1;
			nM = ((nM - 1) / 3) + 1;
			if (nM != lM) {
				isEnd = true;
			}
		}
		return isEnd;
	}
}
