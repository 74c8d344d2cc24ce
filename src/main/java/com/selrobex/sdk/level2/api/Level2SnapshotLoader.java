package com.selrobex.sdk.level2.api;

import android.os.Handler;
import android.os.Message;

import com.selrobex.sdk.level2.YRLevelTwo;
import com.selrobex.sdk.level2.api.protocol.IQuoteRequest;
import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.BaseInfoPage;
import com.selrobex.sdk.level2.entity.BaseResponse;
import com.selrobex.sdk.level2.entity.SpecificDealPage;
import com.selrobex.sdk.level2.entity.StockMarketDataL2;
import com.selrobex.sdk.level2.http.RtTaskCallBack;
import com.selrobex.sdk.level2.listener.CommonSpecificDeal;
import com.selrobex.sdk.level2.listener.OnMessageCallback;

/**
 * Level-2 requests of the screens, answered on the screen's Handler:
 * <ul>
 * <li>depth snapshot subscription: what = {@link #LEVEL2_WHAT}, obj = BaseInfo&lt;StockMarketDataL2&gt;</li>
 * <li>step-trade subscription: what = {@link #MSG_SPECIFIC_DEAL_PUSH}, obj = BaseInfo&lt;CommonSpecificDeal&gt;</li>
 * <li>deal page (HTTP): what = {@link #MSG_SPECIFIC_DEAL_PAGE}, obj = BaseInfoPage&lt;CommonSpecificDeal&gt; (null on failure)</li>
 * <li>deals from an index (HTTP): what = {@link #MSG_SPECIFIC_DEAL}, obj = BaseResponse&lt;SpecificDealPage&gt; (null on failure)</li>
 * </ul>
 * The subscription commands are QuoteConstants' REQUEST_TYPE_* ("1" subscribe, "2" cancel).
 */
public final class Level2SnapshotLoader {

    public static final int LEVEL2_WHAT = 0x4C04;
    public static final int MSG_SPECIFIC_DEAL_PUSH = 0x4C01;
    public static final int MSG_SPECIFIC_DEAL_PAGE = 0x4C02;
    public static final int MSG_SPECIFIC_DEAL = 0x4C03;

    private static final Level2SnapshotLoader INSTANCE = new Level2SnapshotLoader();

    private final BuildRequestParams requestParams = new BuildRequestParams();
    private final BuildResponseParams responseParams = new BuildResponseParams();

    private Level2SnapshotLoader() {
    }

    public static Level2SnapshotLoader getInstance() {
        return INSTANCE;
    }

    /** Subscribes (cmd "1") or cancels (cmd "2") the depth snapshot of a stock. */
    public void loadSubLevelTwoSnapshoot(String stockCode, int codeType, String cmd, final Handler handler) {
        IQuoteRequest request = requestParams.buildLevelTwoSnapshot(stockCode, codeType, cmd);
        YRLevelTwo.getInstance().sendMsg(request, new OnMessageCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                BaseInfo<StockMarketDataL2> info = responseParams.buildStockMarketDataL2(response);
                if (info != null) {
                    send(handler, LEVEL2_WHAT, info);
                }
            }
        });
    }

    /** Subscribes (cmd "1") or cancels (cmd "2") the step trades of a stock. */
    public void loadSubSpecificDeal(String stockCode, int codeType, String cmd, final Handler handler) {
        IQuoteRequest request = requestParams.buildSpecificDeal(stockCode, codeType, cmd);
        YRLevelTwo.getInstance().sendMsg(request, new OnMessageCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                BaseInfo<CommonSpecificDeal> info = responseParams.buildStockStepTrade(response);
                if (info != null) {
                    send(handler, MSG_SPECIFIC_DEAL_PUSH, info);
                }
            }
        });
    }

    /** One page of deals (page counted from 1). */
    public void loadSpecificDealPage(String stockCode, final int codeType, int page, int pageSize, boolean sort,
                                     final Handler handler) {
        IQuoteRequest request = requestParams.buildSpecificDealPage(stockCode, codeType, page, pageSize, sort);
        YRLevelTwo.getInstance().sendMsg(request, new RtTaskCallBack() {
            @Override
            public void onSuccess(String response) {
                BaseInfoPage<CommonSpecificDeal> data = null;
                try {
                    BaseResponse<BaseInfoPage<CommonSpecificDeal>> parsed =
                            responseParams.buildSpecificDealPage(codeType, response);
                    if (parsed != null) {
                        data = parsed.getData();
                    }
                } catch (RuntimeException ignored) {
                    // an answer that is not the page JSON counts as a failed page
                }
                send(handler, MSG_SPECIFIC_DEAL_PAGE, data);
            }

            @Override
            public void onError(String error) {
                send(handler, MSG_SPECIFIC_DEAL_PAGE, null);
            }
        });
    }

    /** limit deals from trade index tradeIndex on. */
    public void loadSpecificDealOffset(String stockCode, int codeType, int tradeIndex, int limit, boolean sort,
                                       final Handler handler) {
        IQuoteRequest request = requestParams.buildSpecificDealOffset(stockCode, codeType, tradeIndex, limit, sort);
        YRLevelTwo.getInstance().sendMsg(request, new RtTaskCallBack() {
            @Override
            public void onSuccess(String response) {
                BaseResponse<SpecificDealPage> parsed = null;
                try {
                    parsed = responseParams.buildSpecificDealOffset(response);
                } catch (RuntimeException ignored) {
                    // an answer that is not the deal JSON counts as a failure
                }
                send(handler, MSG_SPECIFIC_DEAL, parsed);
            }

            @Override
            public void onError(String error) {
                send(handler, MSG_SPECIFIC_DEAL, null);
            }
        });
    }

    private static void send(Handler handler, int what, Object obj) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }
}
