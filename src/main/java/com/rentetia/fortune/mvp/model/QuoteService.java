package com.rentetia.fortune.mvp.model;

import android.os.Handler;

import com.google.gson.Gson;
import com.jess.arms.quote.RealtimeManager;
import com.market.sdk.tcp.MarketManager;
import com.selrobex.sdk.message.api.protocol.IDataApi;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote service of the pages (getInstance()): the quote requests go to the market connection's IDataApi
 * (RealtimeManager, results arrive on the given Handler); the code look-ups read the code table of the
 * quote SDK the app starts (MarketManager), its entries carried over into the pages' type.
 */
public final class QuoteService {

    private static final QuoteService INSTANCE = new QuoteService();
    private static final Gson GSON = new Gson();

    private QuoteService() {
    }

    public static QuoteService getInstance() {
        return INSTANCE;
    }

    private static IDataApi api() {
        return RealtimeManager.getInstance();
    }

    public void loadRealTime(ArrayList<Stock> stocks, Handler handler) {
        api().loadRealTime(stocks, handler);
    }

    public void loadRealTimeExt(ArrayList<Stock> stocks, Handler handler) {
        api().loadRealTimeExt(stocks, handler);
    }

    public void autoPushRealTime(ArrayList<Stock> stocks, Handler handler) {
        api().autoPushRealTime(stocks, handler);
    }

    public void autoPushRealTimeExt(ArrayList<Stock> stocks, short kind, Handler handler) {
        api().autoPushRealTimeExt(stocks, kind, handler);
    }

    public void cancelAutoPushRealTime(Handler handler) {
        api().cancelAutoPushRealTime(handler);
    }

    public void cancelAutoPushRealTimeExt(Handler handler) {
        api().cancelAutoPushRealTimeExt(handler);
    }

    public void loadTrend(Stock stock, Handler handler) {
        api().loadTrend(stock, handler);
    }

    public void reportSort(short type, int cur, int count, int sort, boolean small, ArrayList<CodeInfo> stocks, Handler handler) {
        api().reportSort(type, cur, count, sort, small, stocks, handler);
    }

    /** The request code of a stock. */
    public CodeInfo toCodeInfo(Stock stock) {
        return new CodeInfo(stock.getStockcode(), stock.getCodeType());
    }

    /** The quote code of a stock: an index is looked up by its alias code; other codes stay. */
    public String formatCode(String stockCode, int codeType) {
        if (CommUtil.isIndex(codeType)) {
            com.market.sdk.tcp.entity.RealTimeComplement complement = MarketManager.getInstance().findByAliasStockCode(stockCode);
            if (complement != null && complement.getCode() != null) {
                return complement.getCode();
            }
        }
        return stockCode;
    }

    /** Number of stocks of the given code types in the code table (all when none is given). */
    public long getCount(String[] codeTypes) {
        return MarketManager.getInstance().getStockCount(codeTypes);
    }

    /** The code table's entries of one code type. */
    public List<RealTimeComplement> getComplements(String codeType) {
        List<RealTimeComplement> complements = new ArrayList<>();
        for (com.market.sdk.tcp.entity.RealTimeComplement complement : MarketManager.getInstance().findStockList(new String[]{codeType})) {
            complements.add(GSON.fromJson(GSON.toJsonTree(complement), RealTimeComplement.class));
        }
        return complements;
    }

    public List<RealTimeComplement> getComplementList(String codeType) {
        return getComplements(codeType);
    }
}
