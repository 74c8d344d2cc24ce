/*
 * Bridges the quote holders RealtimeManager and s to StockServiceApi by using dynamic proxies:
 * each interface call is dispatched by method name to a request on StockServiceApi. Arguments and
 * answers are moved between the page types and the SDK types with Gson. Each answer goes through a
 * wrapping Handler, which runs on the page handler's looper, converts msg.obj and forwards it with
 * the same what. The shared stops counter lets a push cancel silence real-time answers that were
 * requested before it. register must run before the pages' requests reach anything but the
 * not-connected default of s.
 */
package com.jess.arms.quote;

import android.os.Handler;
import android.os.Message;

import com.example.marketmain.net.StockServiceApi;
import com.google.gson.Gson;
import com.jess.arms.c.s;
import com.market.sdk.tcp.api.protocol.IDataCenterApi;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.ReqLimitTick;
import com.market.sdk.tcp.pojo.Stock;
import com.selrobex.sdk.message.api.protocol.IDataApi;
import com.selrobex.sdk.message.listener.CommonTick;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.StockTickDetail;
import com.selrobex.sdk.message.use.StockTickInfo;
import com.example.marketmain.entity.KChartEntity;
import com.example.marketmain.entity.TimeChartReplenishEntity;
import com.selrobex.sdk.message.use.StockKLine;
import com.selrobex.sdk.message.use.TrendDataModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins the trade pages' quote holders (RealtimeManager, s) to the app's quote SDK (StockServiceApi):
 * the real-time requests and pushes go to it, the stocks (and a sort's codes) and the answers are carried over
 * field by field into the types the pages use (quotes, rankings, K-line bars, time-share points, and the ticks of
 * loadLimitTick / loadBeforeStockTick). Other requests stay unanswered.
 */
public final class MarketQuotes {

    /**
     * Copies an object by serializing it to a JSON tree and parsing that tree as the target class,
     * so only fields whose JSON names match in both types carry over.
     */
    private static final Gson GSON = new Gson();

    /** Counts the pages' push stops (cancelAutoPush...): the quotes asked for before the last one reach no page. */
    private static volatile int stops;

    private MarketQuotes() {
    }

    /** Called once the quote SDK is started. */
    public static void register() {
        // After this call, s.b() returns this proxy instead of its not-connected service.
        RealtimeManager.register(proxy(IDataApi.class));
        s.a(proxy(IDataCenterApi.class));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type) {
        // Dispatch uses only the method name, so the argument positions below must match the
        // interface signatures. Every call returns null, and results reach the page only through
        // its Handler.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            // The SDK instance is looked up again on each call rather than being cached.
            StockServiceApi api = StockServiceApi.getInstances();
            switch (method.getName()) {
                case "loadRealTime":
                    // The four real-time requests capture the current stops value, so a later
                    // cancel can silence their answers.
                    api.requestRealTime(stocks(args[0]), answer((Handler) args[1], stops));
                    break;
                case "loadRealTimeExt":
                    api.requestRealTimeExt(stocks(args[0]), answer((Handler) args[1], stops));
                    break;
                case "autoPushRealTime":
                    api.subscriptionAutoPushRealTime(stocks(args[0]), answer((Handler) args[1], stops));
                    break;
                case "autoPushRealTimeExt":
                    api.subscriptionAutoPushRealTimeExt(stocks(args[0]), (Short) args[1], answer((Handler) args[2], stops));
                    break;
                case "loadKLine":
                    // The arguments are the stock, two shorts, two ints and two longs, with the
                    // handler at index 7. K-line answers take no stop count, so a push cancel
                    // never drops them.
                    api.requestKLine(GSON.fromJson(GSON.toJsonTree(args[0]), Stock.class), (Short) args[1], (Short) args[2],
                            (Integer) args[3], (Integer) args[4], (Long) args[5], (Long) args[6], answer((Handler) args[7]));
                    break;
                case "loadTrend":
                    api.requestTrend(GSON.fromJson(GSON.toJsonTree(args[0]), Stock.class), answer((Handler) args[1]));
                    break;
                case "reportSort":
                    // A null code list is passed on as null rather than as an empty list.
                    api.requestReportSort((Short) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3],
                            (Boolean) args[4], args[5] == null ? null : copies(args[5], CodeInfo.class), answer((Handler) args[6]));
                    break;
                case "cancelAutoPushRealTime":
                    // The counter is raised before the SDK cancel, so answers already queued in a
                    // wrapper are dropped as well. For example, a request made at stops == 3 is
                    // ignored once stops is 4.
                    stops++;
                    api.cancelSubscriptionAutoPushRealTime(null);
                    break;
                case "cancelAutoPushRealTimeExt":
                    stops++;
                    api.cancelSubscriptionAutoPushRealTimeExt(null);
                    break;
                case "loadLimitTick": {
                    // The request is rebuilt by hand, carrying over only the code, the code type
                    // and the count.
                    com.selrobex.sdk.message.entity.ReqLimitTick asked = (com.selrobex.sdk.message.entity.ReqLimitTick) args[0];
                    ReqLimitTick request = new ReqLimitTick();
                    request.setCodeInfo(new CodeInfo(asked.getCodeInfo().getCode(), asked.getCodeInfo().getCodeType()));
                    request.setCount(asked.getCount());
                    api.requestLimitTick(request, answer((Handler) args[1]));
                    break;
                }
                case "loadBeforeStockTick":
                    api.requestGatherBiddingTick(GSON.fromJson(GSON.toJsonTree(args[0]), Stock.class), answer((Handler) args[1]));
                    break;
                default:
                    break;
            }
            return null;
        }));
    }

    private static ArrayList<Stock> stocks(Object list) {
        return copies(list, Stock.class);
    }

    /** Each entry of the page's list carried over field by field into the SDK's type. */
    private static <T> ArrayList<T> copies(Object list, Class<T> type) {
        ArrayList<T> out = new ArrayList<>();
        for (Object entry : (List<?>) list) {
            out.add(GSON.fromJson(GSON.toJsonTree(entry), type));
        }
        return out;
    }

    /** The page's handler, given the answers as the trade pages read them. */
    private static Handler answer(Handler page) {
        // The value -1 takes the wrapper out of the stop check, so these answers are always
        // forwarded.
        return answer(page, -1);
    }

    /**
     * The same for quotes asked for when the stops counted asked: a page's push stop (its N(), which also
     * drops what the page's own handler holds) ends them, held here or still to come.
     */
    private static Handler answer(Handler page, int asked) {
        // The wrapper uses the page handler's looper, so the conversion and the forwarding run on
        // the page's thread.
        return new Handler(page.getLooper(), msg -> {
            // Returning true swallows the message, so the page never sees it.
            if (asked >= 0 && asked != stops) {
                return true;
            }
            Object data = msg.obj;
            // Tick details are rebuilt as the page's StockTickDetail, with the stock copied and
            // each tick converted.
            if (data instanceof com.market.sdk.tcp.pojo.StockTickDetail) {
                com.market.sdk.tcp.pojo.StockTickDetail ticks = (com.market.sdk.tcp.pojo.StockTickDetail) data;
                StockTickDetail detail = new StockTickDetail();
                detail.setStock(GSON.fromJson(GSON.toJsonTree(ticks.getStock()), com.selrobex.sdk.message.use.Stock.class));
                detail.setStockTickInfoList(ticks(ticks.getStockTickInfoList()));
                data = detail;
            } else if (data instanceof List) {
                ArrayList<Object> quotes = new ArrayList<>();
                for (Object quote : (List<?>) data) {
                    // A list mixes its two kinds entry by entry: each CommonTick becomes a
                    // StockTickInfo and any other entry becomes a Realtime.
                    quotes.add(quote instanceof CommonTick ? GSON.fromJson(GSON.toJsonTree(quote), StockTickInfo.class)
                            : GSON.fromJson(GSON.toJsonTree(quote), Realtime.class));
                }
                data = quotes;
            } else if (data instanceof KChartEntity) {
                // The page receives the bar list itself, not the KChartEntity.
                ArrayList<StockKLine> bars = new ArrayList<>();
                for (Object bar : ((KChartEntity) data).getStockKLineList()) {
                    bars.add(GSON.fromJson(GSON.toJsonTree(bar), StockKLine.class));
                }
                data = bars;
            } else if (data instanceof TimeChartReplenishEntity) {
                ArrayList<TrendDataModel> points = new ArrayList<>();
                for (com.market.sdk.tcp.pojo.TrendDataModel p : ((TimeChartReplenishEntity) data).getTrendDataModelList()) {
                    // Only price, average price, trade amount and time are set, and every other
                    // field keeps its default.
                    TrendDataModel point = new TrendDataModel();
                    point.setPrice(p.getPrice());
                    point.setAvgPrice(p.getAvgPrice());
                    point.setTradeAmount(p.getTradeAmount());
                    point.setTime(p.getTime());
                    points.add(point);
                }
                data = points;
            }
            // Message.obtain(page, ...) targets the page handler, and msg.what is kept so the page
            // can tell the answer kinds apart. Any other obj type is passed on unchanged.
            page.sendMessage(Message.obtain(page, msg.what, data));
            return true;
        });
    }

    private static List<CommonTick> ticks(List<CommonTick> list) {
        List<CommonTick> out = new ArrayList<>();
        for (CommonTick tick : list) {
            // Each tick becomes a StockTickInfo, whatever CommonTick class it arrived as.
            out.add(GSON.fromJson(GSON.toJsonTree(tick), StockTickInfo.class));
        }
        return out;
    }
}
