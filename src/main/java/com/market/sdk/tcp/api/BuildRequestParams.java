/*
 * Builds outgoing quote request packets: each public method creates an AskData, gives it a
 * DataHead whose type number selects the request, and attaches the caller's request objects as the
 * body. K-line requests are assembled in buildKLine, which picks a ranged or count-based
 * ReqDayData, maps the period through acquirePeriod, and passes it to buildKlineParams for the
 * header type and key. When a request needs a second packet, such as an ex-right or finance query,
 * both AskData packets are grouped in a SuccessionAskData under one custom key. Some builders
 * change count fields on the request object they are given.
 */
package com.market.sdk.tcp.api;

import com.market.sdk.tcp.api.protocol.IBuildRequestParams;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.entity.AskData;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.DataHead;
import com.market.sdk.tcp.entity.ReqAnyReport;
import com.market.sdk.tcp.entity.ReqDataRange;
import com.market.sdk.tcp.entity.ReqDayData;
import com.market.sdk.tcp.entity.ReqGeneralSort;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.entity.ReqRangDayData;
import com.market.sdk.tcp.entity.ReqTransSearch;
import com.market.sdk.tcp.entity.SuccessionAskData;
import com.market.sdk.tcp.use.Stock;
import com.market.sdk.tcp.utils.ByteArrayUtil;
import com.market.sdk.tcp.utils.CommUtil;

import java.util.ArrayList;

public class BuildRequestParams implements IBuildRequestParams{

	/**
	 * Chooses the header type for a K-line request and sets its key. Ranged requests get 1042 and
	 * count-based ones 1041. When CommUtil.isKsh accepts the code, only the listed periods keep
	 * that type, and any other period switches to 1043. The request object itself becomes the
	 * packet body.
	 */
	private AskData buildKlineParams(IQuoteRequest iQuoteRequest) {
		AskData askData = new AskData();
		DataHead dataHead = new DataHead();
		if (iQuoteRequest instanceof ReqRangDayData) {
			ReqDayData dayData = (ReqRangDayData) iQuoteRequest;
			if(CommUtil.isKsh(dayData.getCodeInfo())){
				switch (dayData.getPeriod()) {
					case 48:
					case 64:
					case 80:
					case 96:
					case 112:
					case 192:
						dataHead.setType(1042);
						break;
					default:
						dataHead.setType(1043);
						break;
				}
			}else{
				dataHead.setType(1042);
			}
		} else {
			ReqDayData dayData = (ReqDayData) iQuoteRequest;
			if(CommUtil.isKsh(dayData.getCodeInfo())){
				switch (dayData.getPeriod()) {
					case 48:
					case 64:
					case 80:
					case 96:
					case 112:
					case 192:
						dataHead.setType(1041);
						break;
					default:
						dataHead.setType(1043);
						break;
				}
			}else{
				dataHead.setType(1041);
			}
		}
		// Both branches hold a ReqDayData, since ReqRangDayData is one, so this cast works for
		// either. The key is the period number plus the adjustment mode plus 12000. For example,
		// period 224 with mode 0 gives 12224, and BuildResponseParams.buildKLineInfo subtracts
		// 12000 again, leaving 224 to select the yearly merge.
		ReqDayData dayData = (ReqDayData) iQuoteRequest;
		// key 带 12000 的偏移
		dataHead.setKey((short) (dayData.getPeriodNum() + dayData.getRemitMode() + 12000));
		askData.setDataHead(dataHead);
		askData.addRequestData(iQuoteRequest);
		return askData;
	}

	@Override
	public AskData buildAutoPushRealTime(
			ArrayList<IQuoteRequest> iQuoteRequests) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		// Subscribing and cancelling share operator 1, type 2561 and option 0. The only difference
		// is that a subscription carries the code list, while buildCancelAutoPush sends none.
		dataHead.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
		dataHead.setType(2561);
		mAskData.setDataHead(dataHead);
		mAskData.setOption((short) 0);
		mAskData.setRequestData(iQuoteRequests);
		return mAskData;
	}

	@Override
	public AskData buildAutoPushRealTimeExt(ArrayList<IQuoteRequest> list) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		// Unlike buildCancelAutoPushExt, which uses the same type 2575, this subscription sets no
		// operator or option and sends the list as given.
		dataHead.setType(2575);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(list);
		return mAskData;
	}

	@Override
	public AskData buildBeforeStockTickData(IQuoteRequest iQuoteRequest) {
		AskData askData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(0x030e);
		askData.setDataHead(dataHead);
		askData.addRequestData(iQuoteRequest);
		return askData;
	}

	@Override
	public AskData buildCancelAutoPush() {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
		dataHead.setType(2561);
		mAskData.setDataHead(dataHead);
		mAskData.setOption((short) 0);
		return mAskData;
	}

	@Override
	public AskData buildCancelAutoPushExt() {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
		dataHead.setType(2575);
		mAskData.setDataHead(dataHead);
		mAskData.setOption((short) 0);
		return mAskData;
	}

	@Override
	public AskData buildExRightData(ArrayList<IQuoteRequest> iQuoteRequests) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(1037);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(iQuoteRequests);
		return mAskData;
	}

	@Override
	public AskData buildFinance(ArrayList<IQuoteRequest> iQuoteRequests) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(1036);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(iQuoteRequests);
		return mAskData;
	}

	@Override
	public AskData buildGeneralSortEx(short reqMarketType, short reqSortType,
			int startPos, int reqCount) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(0x0205);
		mAskData.setDataHead(dataHead);
		ReqGeneralSort sortData = new ReqGeneralSort();
		sortData.setReqMarketType(reqMarketType);
		sortData.setReqSortType(reqSortType);
		sortData.setReqBegin((short) startPos);
		// Counts above 999 are clamped to 999. Then startPos and the clamped count are narrowed to
		// short, so a start beyond 32767 wraps.
		reqCount = reqCount > 999 ? 999 : reqCount;
		sortData.setReqCount((short) reqCount);
		mAskData.addRequestData(sortData);
		return mAskData;
	}

	@Override
	public AskData buildHQColValueData(IQuoteRequest iRequestData) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(534);
		mAskData.setDataHead(dataHead);
		mAskData.addRequestData(iRequestData);
		return mAskData;
	}

	/**
	 * 构造K线请求，起止位置都不为0时为区间K线请求
	 */
	@Override
	public IQuoteRequest buildKLine(Stock mStock, short mPeriodNum,
			short mRemitMode, int mBeginPos, int mDay, long mStartRange,
			long mEndRange) {
		ReqDayData dayData = null;
		// 判断范围；
		CodeInfo mCodeInfo = new CodeInfo(mStock.getStockcode(),
				mStock.getCodeType());
		// A range is used only when both ends are non-zero, and in that case mBeginPos and mDay
		// are ignored. A single zero end falls back to a count-based request starting from
		// mBeginPos.
		if (mStartRange != 0 && mEndRange != 0) {
			dayData = new ReqRangDayData();
			dayData.setPeriodNum(mPeriodNum);
			dayData.setCodeInfo(mCodeInfo);
			
			// Periods of 208 and above are sent as 144. The ranged request carries one
			// ReqDataRange holding the raw start and end values.
			short period = acquirePeriod(mPeriodNum);
			dayData.setPeriod(period);

			ReqDataRange mReqRage = new ReqDataRange();
			mReqRage.setBeginPos( (mStartRange));
			mReqRage.setEndPos( (mEndRange));
			((ReqRangDayData) dayData).addReqDataRanges(mReqRage);
			// 设置复权类型
			dayData.setRemitMode(mRemitMode);
		} else {
			dayData = new ReqDayData();
			dayData.setPeriodNum(mPeriodNum);
			dayData.setCodeInfo(mCodeInfo);
			
			// 季K线、年K线按月数请求
			if (mPeriodNum == 208) {
				// Because 208 and 224 are sent as period 144, the count is scaled by 3 or 12, and
				// BuildResponseParams later merges the records by quarter or by year. For example,
				// mDay 10 asks for 30 with 208 and 120 with 224. The product is narrowed to short.
				mDay *= 3;
			} else if(mPeriodNum == 224){
				mDay *= 12;
			}
			dayData.setDay((short) mDay);
			
			dayData.setBeginPosition(mBeginPos);

			short period = acquirePeriod(mPeriodNum);
			dayData.setPeriod(period);

			dayData.setRemitMode(mRemitMode);
		}

		AskData askData = buildKlineParams(dayData);
		CodeInfo mInfo = dayData.getCodeInfo();
		// The stock code is set as the header's private key before any wrapping, so the K-line
		// packet keeps it even when grouped.
		askData.getDataHead().setPrivateKey(mInfo);
		// 如果不是不复权，则增加KEY值
		if (dayData.getRemitMode() != 0) {
			SuccessionAskData mSuccessionAskData =

			new SuccessionAskData();
			mSuccessionAskData.setCustomKey(askData.getDataHead().getKey());
			mSuccessionAskData.addAskData(askData);

			ArrayList<IQuoteRequest> rList = new ArrayList<IQuoteRequest>();
			rList.add(dayData.getCodeInfo());

			AskData finance = buildExRightData(rList);
			mSuccessionAskData.addAskData(finance);
			return mSuccessionAskData;
		}
		return askData;
	}

	@Override
	public AskData buildLimitTick(ReqLimitTick reqLimitTick) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		// A count of 0 sends only the code under 0x0601. Otherwise the count is raised on the
		// caller's object itself, so building twice from the same object adds two.
		if (reqLimitTick.getCount() == 0) {
			// 请求涨停板的基本信息
			dataHead.setType(0x0601);
			mAskData.addRequestData(reqLimitTick.getCodeInfo());
		} else {
			// 请求涨停板的日期信息
			dataHead.setType(0x0603);
			// 请求条数加一
			reqLimitTick.setCount((short) (reqLimitTick.getCount() + 1));
			mAskData.addRequestData(reqLimitTick);
		}
		mAskData.setDataHead(dataHead);

		return mAskData;
	}

	@Override
	public IQuoteRequest buildRealTime(ArrayList<IQuoteRequest> iQuoteRequest) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(513);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(iQuoteRequest);
		return mAskData;
	}

	/**
	 * 实时延伸接口 返回构造成功的数据包
	 */
	@Override
	public IQuoteRequest buildRealTimeExt(ArrayList<IQuoteRequest> iQuoteRequests) {
		SuccessionAskData mSuccessionAskData =

		new SuccessionAskData();
		// Both packets share the same list object and travel under custom key 14100: type 527 with
		// operator 1 first, then type 1036 for the same codes.
		mSuccessionAskData.setCustomKey(14100);

		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setOperator(ByteArrayUtil.shortOneToByteArray((short) 1));
		dataHead.setType(527);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(iQuoteRequests);
		mSuccessionAskData.addAskData(mAskData);

		AskData finance = new AskData();
		DataHead dataFiance = new DataHead();
		dataFiance.setType(1036);
		finance.setDataHead(dataFiance);
		finance.setRequestData(iQuoteRequests);
		mSuccessionAskData.addAskData(finance);
		return mSuccessionAskData;
	}

	@Override
	public AskData buildReportSort(int reqMarketType, int reqSortType,
			int startPos, int reqCount, boolean isOrderPos, ArrayList<CodeInfo> list) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(515);
		mAskData.setDataHead(dataHead);
		ReqAnyReport reqData = new ReqAnyReport();
		reqData.setMarketType(reqMarketType);
		reqData.setBegin((short) startPos);
		reqData.setReportDatas(list);
		reqData.setCount((short) reqCount);
		// Sorting is always switched on. The sort column is reqSortType, and isOrderPos true sends
		// order 1 while false sends 0. The caller's list is passed as the report codes as given.
		reqData.setSortFlag((byte) 1);
		reqData.setColId(reqSortType);
		reqData.setOrder((byte) (isOrderPos ? 1 : 0));
		mAskData.addRequestData(reqData);
		return mAskData;
	}

	@Override
	public AskData buildServerCalcData(ArrayList<IQuoteRequest> iQuoteRequests) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(519);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(iQuoteRequests);
		return mAskData;
	}

	@Override
	public AskData buildStockInfoData(ArrayList<IQuoteRequest> iQuoteRequests) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(1035);
		mAskData.setDataHead(dataHead);
		mAskData.setRequestData(iQuoteRequests);
		return mAskData;
	}

	@Override
	public AskData buildTickSearch(ReqTransSearch reqTransSearch) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(1548);
		mAskData.setDataHead(dataHead);

		// 这里每次都增加1
		if (reqTransSearch != null && -1 != reqTransSearch.getSize()) {
			reqTransSearch.setSize((short) (reqTransSearch.getSize() + 1));
		}
		mAskData.addRequestData(reqTransSearch);
		return mAskData;
	}

	@Override
	public AskData buildTrend(IQuoteRequest codeInfo) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(769);
		mAskData.setDataHead(dataHead);
		// The argument must be a CodeInfo: it is cast to one for the private key, and any other
		// request type fails here with ClassCastException. buildTrendEx and buildTrendLead follow
		// the same pattern with types 779 and 1794.
		mAskData.getDataHead().setPrivateKey((CodeInfo) codeInfo);
		mAskData.addRequestData(codeInfo);
		return mAskData;
	}

	@Override
	public AskData buildTrendEx(IQuoteRequest iQuoteRequest) {
		AskData mAskData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(779);
		mAskData.setDataHead(dataHead);
		mAskData.getDataHead().setPrivateKey((CodeInfo) iQuoteRequest);
		mAskData.addRequestData(iQuoteRequest);
		return mAskData;
	}

	/**
	 * 构造分时领先的请求包
	 */
	@Override
	public AskData buildTrendLead(IQuoteRequest codeInfo) {
		AskData askData = new AskData();
		DataHead dataHead = new DataHead();
		dataHead.setType(1794);
		askData.setDataHead(dataHead);
		askData.getDataHead().setPrivateKey((CodeInfo) codeInfo);
		askData.addRequestData(codeInfo);
		return askData;
	}

	/**
	 * 周期号不小于208时统一按144请求
	 *
	 * @param mPeriodNum
	 */
	private short acquirePeriod(short mPeriodNum) {
		// Any period below 208 passes through unchanged, so 192 stays 192 while 208 and 224 both
		// become 144.
		short period = mPeriodNum;
		if (period >= 208) {
			period = 144;
		}
		return period;
	}

}
