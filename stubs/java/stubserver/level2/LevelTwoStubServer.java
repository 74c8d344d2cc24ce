/*
 * Stand-in for the Level-2 push service that the app's Level-2 SDK (com.selrobex.sdk.level2:
 * LevelTwoClient, Level2SnapshotLoader) talks to, and for its HTTP deal queries. Written from the
 * client code; the numbers are those of stubserver.quote.Market (the quote stand-in's seeded walk),
 * so the ten-level book's first five levels, the deals and the prices agree with the quote stand-in.
 *
 * TCP: JSON text messages, each ending with "$_". "0$_" (heartbeat) is answered "1$_".
 * {"action":"A101","appKey":..,"appSecret":..} registers: {"code":200,"action":"A101"} (1000 with a
 * missing key: blank, or "null"). {"action":"B201","cmd":"1"|"2"|"3","channels":"600519.SH","msgType":1004|2004|1001|2001}
 * subscribes (1), cancels (2) or asks once (3); before registering it gets code 1000. Answers and
 * pushes: {"code":200,"action":"B201","data":{"msgType":..,"stockCode":"600519.SH","index":n,"data":{..}}}:
 * 1004/2004 = the ten-level snapshot (StockMarketDataL2), 1001 = a Shanghai deal (StockStepTrade),
 * 2001 = a Shenzhen deal (SZStepTrade). A snapshot subscription gets the current snapshot at once, then
 * one per simulated tick; a deal subscription gets each new deal; a query (3) gets the current one.
 *
 * Deals: one per simulated tick k (0..now): index k + 1, the walk's price and the tick's volume, time
 * HHmmssSSS of the tick, buy ('B' = 66) when the price did not fall, else sell ('S' = 83).
 * Prices are x10000 (the SDK's unit), volumes in shares.
 *
 * HTTP (served by stubserver.http.StubHttpServer, see MarketRoutes): level-stock/step_tread/{sh|sz}
 * {stockCode, page, pageSize, sort} = a page of deals, and level-stock/step_tread/{sh_all|sz_all}
 * {stockCode, tradeIndex, limit, sort} = deals from an index as {fileds, datas, total}
 * (see {@link #dealPage} and {@link #dealsFrom}).
 *
 * Listens on 127.0.0.1 only. Start (with the quote stand-in's arguments, so the walks agree):
 *   java stubserver.level2.LevelTwoStubServer [tcpPort] [seed] [startMinute] [msPerMinute]
 * Point the app at it: -Dmarket.level2.host=127.0.0.1:<HTTP stand-in port> -Dmarket.level2.port=<tcpPort>.
 */
package stubserver.level2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import stubserver.quote.Market;
import stubserver.quote.Market.Instrument;
import stubserver.quote.QuoteStubServer;

public final class LevelTwoStubServer {

    private static final Gson GSON = new Gson();
    private static final byte[] END = "$_".getBytes(StandardCharsets.UTF_8);

    private final Market market;
    private final ServerSocket tcp;
    private final Set<Conn> conns = new CopyOnWriteArraySet<>();
    private volatile boolean running;

    public LevelTwoStubServer(int tcpPort, Market market) throws IOException {
        this.market = market;
        tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), tcpPort));
    }

    public int getPort() {
        return tcp.getLocalPort();
    }

    public void start() {
        running = true;
        Thread accept = new Thread(this::acceptLoop, "level2-stub-accept");
        accept.setDaemon(true);
        accept.start();
        Thread pusher = new Thread(this::pushLoop, "level2-stub-push");
        pusher.setDaemon(true);
        pusher.start();
    }

    public void stop() {
        running = false;
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) {
            c.close();
        }
    }

    // ------------------------------------------------------------------ computed values

    /** The stock of a channel ("600519.SH") or a plain code; null for unknown codes and indices. */
    public static Instrument stock(Market market, String channel) {
        if (channel == null) {
            return null;
        }
        int dot = channel.indexOf('.');
        Instrument i = market.get(dot > 0 ? channel.substring(0, dot) : channel);
        return i == null || i.isIndexLike() ? null : i;
    }

    /** HHmmssSSS of a tick (09:30:15 = 93015000). */
    static int time(int tick) {
        return Market.hhmm(Market.minuteOf(tick)) * 100000 + (tick % Market.TICKS_PER_MINUTE) * 15 * 1000;
    }

    static long tickVolume(Market market, Instrument i, int k) {
        return k == 0 ? market.volume(i, 0) : market.volume(i, k) - market.volume(i, k - 1);
    }

    /** Deal k as the SDK's Shanghai (StockStepTrade / SpecificDealUsePage) or Shenzhen (SZStepTrade) fields. */
    static Map<String, Object> deal(Market market, Instrument i, int k) {
        long price = market.price(i, k) * 10L;
        long qty = tickVolume(market, i, k);
        boolean buy = k == 0 || market.price(i, k) >= market.price(i, k - 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("actionDay", market.todayDate());
        d.put("id", k + 1);
        d.put("stockCode", i.code);
        if ((i.codeType & 0xFF00) == 0x1100) {
            d.put("market", "SH");
            d.put("tradeIndex", k + 1);
            d.put("tradeTime", time(k));
            d.put("tradePrice", price);
            d.put("tradeQty", qty);
            d.put("tradeMoney", price * qty / 10000);
            d.put("tradeBSflag", buy ? 66 : 83);
            d.put("tradeBuyNo", 2 * k + (buy ? 2 : 1));
            d.put("tradeSellNo", 2 * k + (buy ? 1 : 2));
            d.put("tradeChannel", 1);
        } else {
            d.put("market", "SZ");
            d.put("securityID", i.code);
            d.put("applSeqNum", k + 1);
            d.put("transactTime", time(k));
            d.put("lastPx", price);
            d.put("lastQty", qty);
            d.put("execType", 70);
            d.put("bidApplSeqNum", 2 * k + (buy ? 2 : 1));
            d.put("offerApplSeqNum", 2 * k + (buy ? 1 : 2));
            d.put("channelNo", 2011);
        }
        return d;
    }

    /** Ten-level snapshot (StockMarketDataL2) at a tick; levels 1..5 are the quote stand-in's book. */
    static Map<String, Object> snapshot(Market market, Instrument i, int tick) {
        int price = market.price(i, tick);
        int step = i.kind == Market.Kind.FUND ? 1 : 10;
        List<Long> bidPrice = new ArrayList<>(), bidVol = new ArrayList<>(), askPrice = new ArrayList<>(), askVol = new ArrayList<>();
        long totalBid = 0, totalAsk = 0;
        double bidSum = 0, askSum = 0;
        for (int lv = 1; lv <= 10; lv++) {
            int bp = price - lv * step;
            boolean bidOk = bp > 0 && (i.downPrice <= 0 || bp >= i.downPrice);
            long bv = bidOk ? QuoteStubServer.bookCount(i, tick, lv) : 0;
            bidPrice.add(bidOk ? bp * 10L : 0);
            bidVol.add(bv);
            int ap = price + lv * step;
            boolean askOk = i.upPrice <= 0 || ap <= i.upPrice;
            long av = askOk ? QuoteStubServer.bookCount(i, tick, -lv) : 0;
            askPrice.add(askOk ? ap * 10L : 0);
            askVol.add(av);
            totalBid += bv;
            totalAsk += av;
            bidSum += bv * (double) bp * 10;
            askSum += av * (double) ap * 10;
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("actionDay", market.todayDate());
        s.put("time", time(tick));
        s.put("status", market.isClosed() ? 0 : 1);
        s.put("tradingPhraseCode", market.isClosed() ? "E" : "T");
        s.put("prefix", "");
        s.put("preClose", i.preClose * 10L);
        s.put("open", market.open(i) * 10L);
        s.put("highPrice", market.high(i, tick) * 10L);
        s.put("low", market.low(i, tick) * 10L);
        s.put("match", price * 10L);
        s.put("highLimited", i.upPrice * 10L);
        s.put("lowLimited", i.downPrice * 10L);
        s.put("numTrades", tick + 1);
        s.put("volume", market.volume(i, tick));
        s.put("turnover", Math.round(market.amount(i, tick)));
        s.put("bidPrice", bidPrice);
        s.put("bidVol", bidVol);
        s.put("askPrice", askPrice);
        s.put("askVol", askVol);
        s.put("totalBidVol", totalBid);
        s.put("totalAskVol", totalAsk);
        s.put("weightedAvgBidPrice", totalBid == 0 ? 0 : Math.round(bidSum / totalBid));
        s.put("weightedAvgAskPrice", totalAsk == 0 ? 0 : Math.round(askSum / totalAsk));
        return s;
    }

    /** Deal indices 0..now in the asked order (sort = newest first). */
    private static List<Integer> order(int now, boolean newestFirst) {
        List<Integer> ks = new ArrayList<>();
        for (int k = 0; k <= now; k++) {
            ks.add(newestFirst ? now - k : k);
        }
        return ks;
    }

    /**
     * A page of deals (BaseInfoPage: records, total, size, current, pages); page counts from 1,
     * sort = newest first.
     */
    public static Map<String, Object> dealPage(Market market, String code, int page, int pageSize, boolean sort) {
        Instrument i = stock(market, code);
        int now = market.nowTick();
        int total = i == null ? 0 : now + 1;
        int size = Math.max(1, pageSize);
        int current = Math.max(1, page);
        List<Map<String, Object>> records = new ArrayList<>();
        if (i != null) {
            List<Integer> ks = order(now, sort);
            for (int n = (current - 1) * size; n < Math.min(total, current * size); n++) {
                records.add(deal(market, i, ks.get(n)));
            }
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("records", records);
        p.put("total", total);
        p.put("size", size);
        p.put("current", current);
        p.put("pages", (total + size - 1) / size);
        return p;
    }

    /**
     * Up to limit deals from trade index tradeIndex on (0 = from the newest when sorted, else from
     * the first), as SpecificDealPage {fileds, datas, total}.
     */
    public static Map<String, Object> dealsFrom(Market market, String code, int tradeIndex, int limit, boolean sort) {
        Instrument i = stock(market, code);
        int now = market.nowTick();
        List<String> fields = new ArrayList<>();
        List<List<Object>> rows = new ArrayList<>();
        if (i != null) {
            fields.addAll(deal(market, i, 0).keySet());
            for (int k : order(now, sort)) {
                if (rows.size() >= Math.max(0, limit)) {
                    break;
                }
                if (tradeIndex > 0 && (sort ? k + 1 > tradeIndex : k + 1 < tradeIndex)) {
                    continue;
                }
                rows.add(new ArrayList<>(deal(market, i, k).values()));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("fileds", fields);
        out.put("datas", rows);
        out.put("total", i == null ? 0 : now + 1);
        return out;
    }

    // ------------------------------------------------------------------ TCP

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = tcp.accept();
                s.setTcpNoDelay(true);
                Conn c = new Conn(s);
                conns.add(c);
                Thread t = new Thread(c, "level2-stub-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void pushLoop() {
        int last = market.nowTick();
        while (running) {
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                return;
            }
            int now = market.nowTick();
            if (now == last) {
                continue;
            }
            for (Conn c : conns) {
                for (Map.Entry<String, Integer> sub : c.subs.entrySet()) {
                    String channel = sub.getKey().substring(sub.getKey().indexOf('|') + 1);
                    int msgType = sub.getValue();
                    if (msgType % 1000 == 4) {
                        c.push(msgType, channel, now);
                    } else {
                        for (int k = last + 1; k <= now; k++) {
                            c.push(msgType, channel, k);
                        }
                    }
                }
            }
            last = now;
        }
    }

    private final class Conn implements Runnable {
        final Socket socket;
        final OutputStream out;
        /** "msgType|channel" -> msgType */
        final Map<String, Integer> subs = new ConcurrentHashMap<>();
        volatile boolean registered;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void send(String text) {
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                try {
                    out.write(body);
                    out.write(END);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void answer(int code, String action, String msg, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg);
            m.put("action", action);
            if (data != null) {
                m.put("data", data);
            }
            send(GSON.toJson(m));
        }

        /** A snapshot (msgType x004) at tick k, or deal k (x001). */
        void push(int msgType, String channel, int k) {
            Instrument i = stock(market, channel);
            if (i == null) {
                return;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("msgType", msgType);
            info.put("stockCode", channel);
            info.put("index", k + 1);
            info.put("data", msgType % 1000 == 4 ? snapshot(market, i, k) : deal(market, i, k));
            answer(200, "B201", "", info);
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream pending = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    pending.write(buf, 0, n);
                    byte[] all = pending.toByteArray();
                    int start = 0;
                    for (int k = 0; k + 1 < all.length; k++) {
                        if (all[k] == END[0] && all[k + 1] == END[1]) {
                            handle(new String(all, start, k - start, StandardCharsets.UTF_8).trim());
                            start = k + 2;
                            k = start - 1;
                        }
                    }
                    pending.reset();
                    pending.write(all, start, all.length - start);
                    if (pending.size() > (1 << 20)) {
                        break;
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        private void handle(String message) {
            if (message.isEmpty()) {
                return;
            }
            if (message.equals("0") || message.equals("1")) {
                send("1");
                return;
            }
            JsonObject req;
            try {
                req = JsonParser.parseString(message).getAsJsonObject();
            } catch (RuntimeException e) {
                answer(1000, "", "bad message", null);
                return;
            }
            String action = str(req, "action");
            if ("A101".equals(action)) {
                String key = str(req, "appKey");
                // a missing key: none, blank, or the "null" an app without YRMARKET_LEVEL2_APPKEY sends
                registered = key != null && !key.trim().isEmpty() && !"null".equals(key.trim()) && str(req, "appSecret") != null;
                answer(registered ? 200 : 1000, "A101", registered ? "" : "appKey missing", null);
            } else if ("B201".equals(action)) {
                if (!registered) {
                    answer(1000, "B201", "not registered", null);
                    return;
                }
                String channel = str(req, "channels");
                int msgType = req.has("msgType") ? req.get("msgType").getAsInt() : 0;
                if (!Arrays.asList(1001, 2001, 1004, 2004).contains(msgType) || stock(market, channel) == null) {
                    answer(1000, "B201", "unknown channel", null);
                    return;
                }
                String cmd = str(req, "cmd");
                String key = msgType + "|" + channel;
                if ("2".equals(cmd)) {
                    subs.remove(key);
                    return;
                }
                if ("1".equals(cmd)) {
                    subs.put(key, msgType);
                    if (msgType % 1000 == 1) {
                        return; // deals: only the new ones are pushed (the pages load the earlier ones over HTTP)
                    }
                }
                push(msgType, channel, market.nowTick());
            } else {
                answer(1000, action == null ? "" : action, "unknown action", null);
            }
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    // ------------------------------------------------------------------ main

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9101;
        long seed = args.length > 1 ? Long.parseLong(args[1]) : 1L;
        int startMinute = args.length > 2 ? Integer.parseInt(args[2]) : 60;
        long msPerMinute = args.length > 3 ? Long.parseLong(args[3]) : 4000L;
        LevelTwoStubServer s = new LevelTwoStubServer(port, new Market(seed, startMinute, msPerMinute));
        s.start();
        System.out.println("level-2 stand-in on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }
}
