/*
 * Builds the request objects the level-two quote client sends: two push-subscription requests
 * filled into a SubscriptionRequest, and two step_tread HTTP queries returned as lazy
 * IQuoteRequest implementations. Every method first rejects an empty stock code with a
 * NullPointerException. It then splits the code through CommUtil.disposeStock, whose second
 * element is matched against SH or SZ to pick a message type or URL suffix. The two query builders
 * defer that split, the host lookup and the code-type check until toRequestString is called, so
 * those failures surface then rather than at build time.
 */
package com.selrobex.sdk.level2.api;

import android.text.TextUtils;

import com.selrobex.sdk.level2.api.protocol.IBuildRequestParams;
import com.selrobex.sdk.level2.api.protocol.IQuoteRequest;
import com.selrobex.sdk.level2.api.protocol.QuoteConstants;
import com.selrobex.sdk.level2.client.YRLevelTwoConfig;
import com.selrobex.sdk.level2.entity.SubscriptionRequest;
import com.selrobex.sdk.level2.utils.CommUtil;
import com.selrobex.sdk.level2.utils.StringMapper;

public class BuildRequestParams implements IBuildRequestParams {

	@Override
	public IQuoteRequest buildLevelTwoSnapshot(String stockCode, int market, String cmd) {
		if (TextUtils.isEmpty(stockCode)) {
			throw new NullPointerException("stockCode Not NULL");
		}
		// A null result skips all setup, and an empty SubscriptionRequest is returned instead of
		// an error.
		String[] codeArray = CommUtil.disposeStock(stockCode, market);
		final SubscriptionRequest square = new SubscriptionRequest();
		if (codeArray != null) {
			// An empty code type is refused before any field is set, so the caller gets an
			// exception rather than a half-filled request.
			if (TextUtils.isEmpty(codeArray[1])) {
				throw new NullPointerException("codeType Invalid data");
			}
			square.setChannels(codeArray[0]);
			// A101获取验签 B201用来订阅
			square.setAction(QuoteConstants.ACTION_PUSH_SUBSCRIPTION);
			square.setCmd(cmd);
			// (1004=上海,2004=深圳)
			if (codeArray[1].equals(QuoteConstants.MARKET_TYPE_SH)) {
				square.setMessageType("1004");
				square.setMsgType(QuoteConstants.ACTION_SH_SUBSCRIPTION_DEAL_LEVEL_TWO);
			} else if (codeArray[1].equals(QuoteConstants.MARKET_TYPE_SZ)) {
				square.setMessageType("2004");
				square.setMsgType(QuoteConstants.ACTION_SZ_SUBSCRIPTION_DEAL_LEVEL_TWO);
			}
		}
		return square;
	}

	@Override
	public IQuoteRequest buildSpecificDeal(String stockCode, int market, String cmd) {
		if (TextUtils.isEmpty(stockCode)) {
			throw new NullPointerException("stockCode Not NULL");
		}
		String[] codeArray = CommUtil.disposeStock(stockCode, market);
		final SubscriptionRequest square = new SubscriptionRequest();
		// Unlike the snapshot builder, this one does not check the code type; the exchange branch
		// below follows the market int instead.
		if (codeArray == null) {
			return square;
		}
		square.setAction(QuoteConstants.ACTION_PUSH_SUBSCRIPTION);
		square.setCmd(cmd);
		square.setChannels(codeArray[0]);
		// Any market that isSHValue rejects takes the Shenzhen branch, so a value for neither
		// exchange still gets message type 2001.
		if (CommUtil.isSHValue(market)) {
			square.setMessageType("1001");
			square.setMsgType(QuoteConstants.ACTION_SH_SUBSCRIPTION_DEAL);
		} else {
			square.setMessageType("2001");
			square.setMsgType(QuoteConstants.ACTION_SZ_SUBSCRIPTION_DEAL);
		}
		return square;
	}

	@Override
	public IQuoteRequest buildSpecificDealOffset(final String stockCode, final int market, final int tradeIndex, final int limit, final boolean sort) {
		//按序号断层,查询的step_tread数据
		if (TextUtils.isEmpty(stockCode)) {
			throw new NullPointerException("stockCode Not NULL");
		}
		// The request is lazy: toRequestString builds a new map on each call from the captured
		// arguments and the server host at that moment.
		final IQuoteRequest baseParams = new IQuoteRequest() {
			@Override
			public boolean isNeedEnd() {
				return false;
			}

			@Override
			public byte[] toByteArray() {
				// Only the key-value form is used for this query, so the byte form stays empty.
				return new byte[0];
			}

			@Override
			public StringMapper toRequestString() {
				StringMapper map = new StringMapper();
				map.put(QuoteConstants.SPECIFIC_TRADE_INDEX, tradeIndex);
				map.put(QuoteConstants.SPECIFIC_TRADE_LIMIT, limit);
				// The boolean goes out as 1 for true and 0 for false.
				map.put(QuoteConstants.SPECIFIC_TRADE_SORT, sort ? 1 : 0);
				map.put(QuoteConstants.SPECIFIC_STOCK_CODE, stockCode);
				String[] codeArray = CommUtil.disposeStock(stockCode, market);
				if (codeArray != null) {
					// This check runs inside toRequestString, so the exception reaches whoever
					// serialises the request, not the caller of the builder.
					if (TextUtils.isEmpty(codeArray[1])) {
						throw new NullPointerException("codeType Invalid data");
					}
					String skeyword = null;
					if (codeArray[1].equals(QuoteConstants.MARKET_TYPE_SH)) {
						skeyword = "sh_all";
					} else if (codeArray[1].equals(QuoteConstants.MARKET_TYPE_SZ)) {
						skeyword = "sz_all";
					}
					// Without a recognised code type, no URL is stored under DEFALULT_KEY and the
					// map holds only the four query parameters.
					if (!TextUtils.isEmpty(skeyword)) {
						// The path ends in sh_all for SH and in sz_all for SZ.
						String urlp = "http://" + YRLevelTwoConfig.instance.getServerHost() +
							              "/level-stock/step_tread/" + skeyword;
						map.put(QuoteConstants.DEFALULT_KEY, urlp);
					}
				}

				return map;
			}
		};
		return baseParams;
	}

	@Override
	public IQuoteRequest buildSpecificDealPage(final String stockCode, final int market, final int page, final int pageSize, final boolean sort) {
		//按页查询的step_tread数据
		if (TextUtils.isEmpty(stockCode)) {
			throw new NullPointerException("stockCode Not NULL");
		}
		final IQuoteRequest baseParams = new IQuoteRequest() {
			@Override
			public boolean isNeedEnd() {
				return false;
			}

			@Override
			public byte[] toByteArray() {
				return new byte[0];
			}

			@Override
			public StringMapper toRequestString() {
				StringMapper map = new StringMapper();
				// Same shape as the offset query, except that page and pageSize take the place of
				// tradeIndex and limit.
				map.put(QuoteConstants.SPECIFIC_TRADE_PAGE, page);
				map.put(QuoteConstants.SPECIFIC_TRADE_PAGESIZE, pageSize);
				map.put(QuoteConstants.SPECIFIC_TRADE_SORT, sort ? 1 : 0);
				map.put(QuoteConstants.SPECIFIC_STOCK_CODE, stockCode);
				String[] codeArray = CommUtil.disposeStock(stockCode, market);
				if (codeArray != null) {
					if (TextUtils.isEmpty(codeArray[1])) {
						throw new NullPointerException("codeType Invalid data");
					}
					String skeyword = null;
					if (codeArray[1].equals(QuoteConstants.MARKET_TYPE_SH)) {
						// The page query's path ends in plain sh or sz, not in the _all suffixes
						// the offset query uses.
						skeyword = "sh";
					} else if (codeArray[1].equals(QuoteConstants.MARKET_TYPE_SZ)) {
						skeyword = "sz";
					}
					if (!TextUtils.isEmpty(skeyword)) {
						String urlp = "http://" + YRLevelTwoConfig.instance.getServerHost() +
							              "/level-stock/step_tread/" + skeyword;
						map.put(QuoteConstants.DEFALULT_KEY, urlp);
					}
				}

				return map;
			}
		};
		return baseParams;
	}
}
