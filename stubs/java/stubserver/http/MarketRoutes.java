/*
 * Stand-in HTTP server for the app's services: market-data endpoints of zfxf-hq-server (market
 * mood, up/down counts, hot lists, limit-up reasons, dragon-tiger lists, plates, stock details,
 * holders, finance), the zfxf-ai strategy / indicator / dynamic-group endpoints and the zfxf-trade
 * strategy list. Figures are derived from the quote stand-in's Market at its tick; paid products answer
 * unpaid (isBuy 0).
 */
package stubserver.http;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;
import stubserver.http.StubHttpServer.ApiError;
import stubserver.http.StubHttpServer.Call;
import stubserver.http.StubHttpServer.Route;

import static stubserver.http.StubHttpServer.m;
import static stubserver.http.StubHttpServer.page;

/** Market data, AI strategies and dynamic groups. */
class MarketRoutes {

    private final StubHttpServer srv;
    private final StubState st;
    private final StubContent ct;

    MarketRoutes(StubHttpServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.ct = srv.content;
    }

    /** A stock-picking strategy of the data set: a name and the rule that picks its stocks. */
    private static class Strategy {
        final int id;
        final String name;
        final String content;
        final int categoryId;
        final String categoryName;
        final Predicate<StubContent.Stock> rule;

        Strategy(int id, String name, String content, int categoryId, String categoryName, Predicate<StubContent.Stock> rule) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.rule = rule;
        }
    }

    private final List<Strategy> strategies = new ArrayList<>();

    void register(Map<String, Route> r) {
        strategies.add(new Strategy(1, "强势上攻", "当日涨幅大于2%的个股", 1, "技术形态", s -> s.changeRate > 2));
        strategies.add(new Strategy(2, "低价蓝筹", "股价低于10元的个股", 2, "价值选股", s -> s.lastPx < 10));
        strategies.add(new Strategy(3, "科技成长", "软件与电子行业个股", 3, "行业主题", s -> s.industry.equals("软件") || s.industry.equals("电子")));
        strategies.add(new Strategy(4, "超跌反弹", "当日下跌的个股", 1, "技术形态", s -> s.changeRate < 0));

        // Level-2 deal queries of the [A] tick pages (YRLevelTwoConfig's host): from the quote stand-in's walk
        for (String mk : new String[]{"sh", "sz"}) {
            r.put("level-stock/step_tread/" + mk, c -> stubserver.level2.LevelTwoStubServer.dealPage(level2Market(),
                    c.need("stockCode", "stockCode"), c.integer("page", 1), c.integer("pageSize", 20), c.integer("sort", 0) == 1));
            r.put("level-stock/step_tread/" + mk + "_all", c -> stubserver.level2.LevelTwoStubServer.dealsFrom(level2Market(),
                    c.need("stockCode", "stockCode"), c.integer("tradeIndex", 0), c.integer("limit", 20), c.integer("sort", 0) == 1));
        }

        // zfxf-hq-server: market overview
        r.put("quote/trade_day_state", c -> {
            Calendar now = Calendar.getInstance();
            int dow = now.get(Calendar.DAY_OF_WEEK);
            String day = String.format(Locale.ROOT, "%tF", now);
            return dow == Calendar.SATURDAY || dow == Calendar.SUNDAY || srv.holidays.contains(day) ? 0 : 1;
        });
        r.put("quote/up_down", c -> upDown());
        r.put("maket/feeling", c -> feeling());
        r.put("maket/block_focus", this::blockFocus);
        r.put("maket/analysis_reasons", this::analysisReasons);
        r.put("quote/stock_real", this::stockReal);
        // MVP watch-list tab [A] (MarketService on api/): hot stocks, the quote stand-in's stocks (the tab
        // shows their quotes) with the most turnover at its tick; market = the code type
        r.put("market/getHotStocks", c -> {
            stubserver.quote.Market mk = srv.market;
            List<stubserver.quote.Market.Instrument> hot = new ArrayList<>();
            if (mk != null) {
                for (stubserver.quote.Market.Instrument i : mk.all()) {
                    if (i.kind == stubserver.quote.Market.Kind.STOCK) hot.add(i);
                }
                int tick = mk.nowTick();
                hot.sort((a, b) -> Double.compare(mk.amount(b, tick), mk.amount(a, tick)));
            }
            List<Object> rows = new ArrayList<>();
            for (stubserver.quote.Market.Instrument h : hot) {
                rows.add(m("stockCode", h.code, "stockName", h.name, "market", String.valueOf(h.codeType), "isConcern", "0"));
            }
            return page(rows, c, 4);
        });
        // MVP market tab [A]: its up/down panel reads the same counts as the overview's
        r.put("market/getUpDownCount", r.get("quote/up_down"));
        // MVP search page [A] (UserService on api/): stocks whose code or name holds the keyword
        r.put("user/searchUserPage", c -> {
            String key = c.str("searchString", "").trim();
            List<Object> rows = new ArrayList<>();
            for (StubContent.Stock s : ct.stocks) {
                if (key.isEmpty() || !(s.code.contains(key) || s.name.contains(key))) continue;
                rows.add(m("stockCode", s.code, "stockName", s.name, "market", String.valueOf(s.codeType),
                        "hqTypeCode", String.valueOf(s.codeType), "isConcern", "0", "lastPrice", px(s.lastPx)));
            }
            return page(rows, c, 20);
        });
        // hot lists and rankings
        r.put("activity/ranking/list/page", this::hotRanking);
        r.put("activity/ranking/list/page_rank", this::hotRank);
        r.put("block_haet/hot_gold", this::hotTopics);
        r.put("reason/rise/stock/page_first", this::limitUp);
        r.put("lock/shares/future_page", this::lockShares);
        r.put("pledged/total/list", this::pledged);
        r.put("research_report/stock/page", this::researchRating);
        r.put("dragon/disclosure/top/list", this::dragonTop);
        r.put("dragon/department/organ/page", this::dragonOrgan);
        r.put("stock/dx_count", c -> dxCount());
        r.put("dc/organization/north/top", this::north);
        // plates of a stock and stocks of a plate
        r.put("block/stock_block_list", this::stockPlates);
        r.put("block/stock_block_list_new", this::stockPlates);
        r.put("block/stock_list", this::plateStocks);
        r.put("block/stock_list_new", this::plateStocks);
        // stock details
        r.put("stock/basic_information", this::brief);
        r.put("stock/finance", this::finance);
        r.put("score/finance_survey", this::financeSurvey);
        r.put("stock/main_business", this::mainBusiness);
        r.put("stock/company_bonus", this::bonus);
        r.put("stock/share_holders", c -> holders(c, false));
        r.put("stock/float_holders", c -> holders(c, true));
        r.put("stock/capital_flow", this::capitalFlow);
        r.put("stock/capital_flow_line", this::capitalFlowLine);
        r.put("stock/stock_fund_data", this::fundData);
        r.put("stock/watched", this::watched);
        // zfxf-ai
        r.put("stock_select_strategy/index_page", this::strategyPage);
        r.put("stock_select_dynamic_group/page", this::dynamicPage);
        r.put("stock_select_dynamic_group/refresh", this::dynamicRefresh);
        r.put("stock_select_dynamic_group/update", this::dynamicUpdate);
        r.put("stock_select_dynamic_group/update_batch", this::dynamicUpdateBatch);
        r.put("stock_select_dynamic_group/info", this::dynamicInfo);
        r.put("index_formula/list", this::indexFormulas);
        r.put("index_method/list", this::indexMethods);
        r.put("daily_stock/info", c -> quota(top(3), true));
        r.put("daily_stock/list", this::quotaList);
        r.put("tactic/selectTacticStockPool", this::tacticPool);
        r.put("tactic/selectChooseList", c -> {
            List<Object> l = new ArrayList<>();
            for (Strategy s : strategies) {
                l.add(m("id", s.id, "rate", pct(picks(s).size() * 1.7), "remark", s.content, "resume", s.categoryName, "tacticName", s.name));
            }
            return l;
        });
        r.put("follow_account/list", this::followAccounts);
        r.put("follow_account/standings_broadcast", c -> {
            List<Object> l = new ArrayList<>();
            int i = 0;
            for (StubContent.Stock s : top(5)) {
                String text = "跟投账户调入" + s.name + "，当日涨幅" + pct(s.changeRate);
                l.add(m("id", ++i, "content", text, "contentNew", text, "ctime", StubContent.dateTime(ct.today() + 10 * 3600_000L + i * 600_000L),
                        "fromId", 1, "fromType", 1, "pcUrl", "", "url", ""));
            }
            return l;
        });
        r.put("client_simulated_market/product_type", c -> {
            List<Object> l = new ArrayList<>();
            int i = 0;
            for (StubContent.Adviser a : ct.advisers) {
                l.add(m("id", ++i, "clientName", "", "evenKey", "adviser" + a.id, "img", a.avatar, "msgFlag", 0, "openFlag", 0,
                        "productId", 600 + i, "productName", a.name + "模拟组合", "productType", c.integer("queryType", 1),
                        "productTypeName", a.label, "remark", a.introduction, "status", 0, "statusDesc", "未开通",
                        "url", srv.baseUrl() + "zfxf-market-front/#/firm-offer?productId=" + (600 + i)));
            }
            return l;
        });
        r.put("ai_sys_release/page", this::releases);
        // zfxf-trade
        r.put("strategy/list", this::tradeStrategies);
        // MVP market pages [A] (MarketService on api/): plates, fund flows and limit counts from the quote
        // stand-in's market (useMarket) at its current tick; a plate is asked for by classiCode
        r.put("market/getPlateListPage", c -> {
            List<Map<String, Object>> rows = categoryRows(c);
            Comparator<Map<String, Object>> by = Comparator.comparingDouble(x -> Double.parseDouble((String) x.get("pxChangeRate")));
            rows.sort("2".equals(c.str("sortType", "1")) ? by : by.reversed());
            return page(rows, c, 20);
        });
        // the sector list pages' tabs: a category's plates, all of them, ordered by the column of sortType
        // (涨幅 1, 领涨股 2, 主力 4, 总金额 6, 上涨家数 7, 下跌家数 8, 总市值 12; the 主力资金 page's 涨跌幅 9,
        // 领涨股 10 by the leader's name, 涨幅 11 by the leader's rate), sortUpDown 1 descending, 2 ascending
        r.put("market/getPlateListAll", c -> {
            List<Map<String, Object>> rows = categoryRows(c);
            String sort = c.str("sortType", "1");
            String key = Map.of("2", "topPxChangeRate", "4", "netFundIn", "6", "businessBalance", "7", "upCount", "8", "downCount",
                    "11", "topPxChangeRate", "12", "marketValue").getOrDefault(sort, "pxChangeRate");
            Comparator<Map<String, Object>> by = "10".equals(sort)
                    ? Comparator.comparing(x -> (String) x.getOrDefault("topStockName", ""), java.text.Collator.getInstance(Locale.CHINA))
                    : Comparator.comparingDouble(x -> Double.parseDouble((String) x.getOrDefault(key, "0")));
            rows.sort("2".equals(c.str("sortUpDown", "1")) ? by : by.reversed());
            return rows;
        });
        r.put("market/getPlateListDetail", c -> "883900".equals(c.str("classiCode", "")) ? limitUpYesterday() : plateDetail(needPlate(c)));
        // the [A] K-line tab's VIP indexes: the index formulas, none open to a user who bought none
        r.put("market/getIndexInfos", c -> {
            List<Object> rows = new ArrayList<>();
            for (Object f : (List<?>) ((Map<?, ?>) indexFormulas(c)).get("records")) {
                Map<?, ?> x = (Map<?, ?>) f;
                rows.add(m("indexTitle", x.get("name"), "chartType", x.get("chartType"), "productCategoryId", x.get("productCategoryId"),
                        "productId", x.get("id"), "touchId", x.get("id"), "isOpen", x.get("isBuy")));
            }
            return rows;
        });
        // the [A] search pages: plates whose name or code holds the keyword
        r.put("market/searchPlates", c -> {
            String key = c.str("searchString", "").trim();
            List<Object> rows = new ArrayList<>();
            for (Market.Instrument p : plates()) {
                if (!key.isEmpty() && (p.name.contains(key) || p.code.contains(key))) {
                    rows.add(m("conceptualClassiCode", p.code, "conceptualClassiName", p.name, "chispelling", ""));
                }
            }
            return page(rows, c, 20);
        });
        r.put("market/getFundInflows", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Market.Instrument p : plates()) {
                Map<String, Object> row = plateRow(p);
                row.put("id", p.code);
                rows.add(row);
            }
            rows.sort(Comparator.comparingDouble((Map<String, Object> x) -> Double.parseDouble((String) x.get("netFundIn"))).reversed());
            return rows;
        });
        r.put("market/getPlateIngredients", c -> {
            Market.Instrument p = needPlate(c);
            List<Object> rows = new ArrayList<>();
            int seq = 0;
            for (Market.Instrument s : p.members) {
                rows.add(m("chiName", s.name, "companycode", s.code, "conceptualClassiCode", p.code,
                        "mktype", String.valueOf(s.codeType), "secuCode", s.code, "seq", String.valueOf(++seq)));
            }
            return rows;
        });
        r.put("market/getPlateTimeLines", c -> {
            Market.Instrument p = needPlate(c);
            Market mk = srv.market;
            int now = mk.nowTick();
            List<Object> rows = new ArrayList<>();
            double sum = 0, prevVol = 0;
            for (int min = 0; min * Market.TICKS_PER_MINUTE <= now; min++) {
                int t = Market.minuteCloseTick(min, now);
                double last = mk.price(p, t) / 1000.0, vol = mk.volume(p, t), amt = mk.amount(p, t);
                sum += last;
                rows.add(m("hqminute", String.valueOf(Market.hhmm(min)), "lastPx", px(last), "preClose", px(p.preClose / 1000.0),
                        "avgPrice", px(sum / (min + 1)), "volTrade", String.valueOf((long) (vol - prevVol)), "amount", px(amt),
                        "pctChg", pct(mk.changePct(p, t)), "changeTrade", px(last - p.preClose / 1000.0),
                        "tradeDate", String.valueOf(mk.todayDate()), "conceptualClassiCode", p.code, "conceptualClassiName", p.name,
                        "seq", min));
                prevVol = vol;
            }
            return rows;
        });
        // the sector detail's K-line tab: the plate's (m_ciCode) day bars, newest first, m_nDay of them before the
        // newest m_lBeginPosition ones; prices and m_lMoney in fen, m_lTotal in lots (the page divides by 100, multiplies by 100)
        r.put("market/getPlateKLineDetail", c -> {
            List<Market.Day> b = bars(needInstrument(c.str("m_ciCode", "")));
            List<Object> rows = new ArrayList<>();
            for (int d = b.size() - 1 - c.integer("m_lBeginPosition", 0); d >= 0 && rows.size() < c.integer("m_nDay", 150); d--) {
                Market.Day x = b.get(d);
                rows.add(m("m_lDate", String.valueOf(x.date), "m_lOpenPrice", px(x.open / 10.0), "m_lMaxPrice", px(x.high / 10.0),
                        "m_lMinPrice", px(x.low / 10.0), "m_lClosePrice", px(x.close / 10.0), "m_lTotal", String.valueOf(x.volume / 100),
                        "m_lMoney", String.valueOf(Math.round(x.amount * 100))));
            }
            return m("m_nSize", rows.size(), "stockCompDayDataEx", rows);
        });
        r.put("market/getIntegerGrid", c -> {
            // per minute: hhmm, stocks at the limit up, stocks at the limit down
            Market mk = srv.market;
            List<Object> rows = new ArrayList<>();
            if (mk == null) return rows;
            int now = mk.nowTick();
            for (int min = 0; min * Market.TICKS_PER_MINUTE <= now; min++) {
                int t = Market.minuteCloseTick(min, now), up = 0, down = 0;
                for (Market.Instrument s : mk.all()) {
                    if (s.kind != Market.Kind.STOCK) continue;
                    if (mk.price(s, t) >= s.upPrice) up++;
                    else if (mk.price(s, t) <= s.downPrice) down++;
                }
                rows.add(java.util.Arrays.asList(Market.hhmm(min), up, down));
            }
            return rows;
        });
        r.put("market/getFundInfo", c -> {
            Market.Instrument s = needInstrument(c.str("stockCode", ""));
            double[][] f = flows(s);
            double all = 0;
            for (double[] k : f) all += k[0] + k[1];
            List<String> percent = new ArrayList<>();
            for (int io = 0; io < 2; io++) for (double[] k : f) percent.add(pct(all > 0 ? k[io] * 100 / all : 0) + "%");
            // the amounts in 10k yuan, two places: the page shows each with "万" after it
            for (double[] k : f) for (int io = 0; io < 2; io++) k[io] = Math.round(k[io] / 100) / 100.0;
            return m("stockCode", s.code, "sp_in", f[0][0], "sp_out", f[0][1], "large_in", f[1][0], "large_out", f[1][1],
                    "medium_in", f[2][0], "medium_out", f[2][1], "little_in", f[3][0], "little_out", f[3][1],
                    "main_in", Math.round((f[0][0] + f[1][0]) * 100) / 100.0, "main_out", Math.round((f[0][1] + f[1][1]) * 100) / 100.0,
                    "main_sub", Math.round((f[0][0] + f[1][0] - f[0][1] - f[1][1]) * 100) / 100.0, "percent", percent);
        });
        r.put("market/getMarketGridData", c -> {
            // the main funds' inflow and outflow of the last "days" trading days: date, in, out
            Market.Instrument s = needInstrument(c.str("stockCode", ""));
            int days = Math.max(1, c.integer("days", 5));
            List<Object> rows = new ArrayList<>();
            for (int d = Math.max(0, s.days.size() - days); d < s.days.size(); d++) {
                Market.Day day = d == s.days.size() - 1 ? srv.market.todayBar(s, srv.market.nowTick()) : s.days.get(d);
                double[] io = mainFlow(s.code + day.date, day.amount * 0.5, day.prevClose == 0 ? 0 : (day.close - day.prevClose) * 100.0 / day.prevClose);
                String date = String.valueOf(day.date);
                rows.add(java.util.Arrays.asList(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6), io[0], io[1]));
            }
            return rows;
        });
        r.put("market/getFundItem", c -> {
            // the asked stocks (code.SH / code.SZ, comma-separated): name, code, main net inflow (10k),
            // change %, price; upData in rising order of the sortType's column (1 inflow, 2 change %, 3 price), downData falling
            List<List<String>> rows = new ArrayList<>();
            List<Double> nets = new ArrayList<>();
            int column = new int[]{2, 3, 4}[Math.max(1, Math.min(3, c.integer("sortType", 1))) - 1];
            Market mk = srv.market;
            for (String pc : c.str("prodCode", "").split(",")) {
                String code = pc.contains(".") ? pc.substring(0, pc.indexOf('.')) : pc;
                Market.Instrument s = mk == null || code.isEmpty() ? null : mk.get(code);
                if (s == null) continue;
                double[][] f = flows(s);
                double net = f[0][0] + f[1][0] - f[0][1] - f[1][1];
                nets.add(net);
                rows.add(java.util.Arrays.asList(s.name, s.code, px(net / 1e4), pct(mk.changePct(s, mk.nowTick())),
                        px(mk.price(s, mk.nowTick()) / 1000.0)));
            }
            List<Integer> idx = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) idx.add(i);
            idx.sort(Comparator.comparingDouble(i -> column == 2 ? nets.get(i) : Double.parseDouble(rows.get(i).get(column))));
            int limit = c.integer("limit", 20);
            List<List<String>> up = new ArrayList<>(), down = new ArrayList<>();
            for (int i = 0; i < idx.size() && i < limit; i++) {
                up.add(rows.get(idx.get(i)));
                down.add(rows.get(idx.get(idx.size() - 1 - i)));
            }
            return m("field", java.util.Arrays.asList("名称", "代码", "主力净流入(万)", "涨跌幅", "最新价"), "upData", up, "downData", down);
        });
        // [A] K-line VIP indicator data (dataType, stockCode code.SS, count, exp): a paid indicator, answered as unpaid
        r.put("market/deleteMarketItem", c -> {
            String code = c.str("stockCode", "");
            needInstrument(code.contains(".") ? code.substring(0, code.indexOf('.')) : code);
            throw new ApiError(403, "未开通该VIP指标");
        });
        r.put("market/getStockReal", c -> {
            Market.Instrument s = needInstrument(c.str("stockCode", ""));
            Market mk = srv.market;
            int t = mk.nowTick();
            double last = mk.price(s, t) / 1000.0, pre = s.preClose / 1000.0;
            long vol = mk.volume(s, t);
            long five = mk.fiveDayVolume(s);
            int[] rf = mk.riseFall(s, t);
            Map<String, Object> row = m("prod_name", s.name, "stock", s.code, "code_type", s.codeType,
                    "hq_type_code", String.valueOf(s.codeType), "last_px", px(last), "preclose_px", px(pre),
                    "open_px", px(mk.open(s) / 1000.0), "high_px", px(mk.high(s, t) / 1000.0), "low_px", px(mk.low(s, t) / 1000.0),
                    "up_px", px(s.upPrice / 1000.0), "down_px", px(s.downPrice / 1000.0), "px_change", px(last - pre),
                    "px_change_rate", pct(mk.changePct(s, t)), "business_amount", String.valueOf(vol),
                    "business_balance", px(mk.amount(s, t)), "circulation_amount", String.valueOf(s.floatShares),
                    "circulation_value", px(s.floatShares * last), "market_value", px(s.floatShares * last),
                    "hsl", s.floatShares > 0 ? Math.round(vol * 10000.0 / s.floatShares) / 100.0 : 0,
                    "lb", five > 0 ? Math.round(vol * 100.0 / five) / 100.0 : 0,
                    "syl", s.eps > 0 ? Math.round(last / s.eps * 100) / 100.0 : 0, "sjl", s.bvps > 0 ? Math.round(last / s.bvps * 100) / 100.0 : 0,
                    "eps", (double) s.eps, "bps", (double) s.bvps, "rise_count", rf[0], "fall_count", rf[1],
                    "trade_status", mk.isClosed() ? "BREAK" : "TRADE", "data_timestamp", System.currentTimeMillis());
            return row;
        });
        // MVP company briefing [A] (prodCode code.SS / code.SZ): each answer keyed by the asked symbol
        r.put("market/getMarketStatus", c -> {
            String sym = c.need("prodCode", "股票代码");
            StubContent.Stock s = briefStock(sym);
            return m(sym, m("chi_name", s.name + "股份有限公司", "legal_repr", "张明", "general_manager", "李华",
                    "list_date", "2010-11-05", "ipo_proceeds", px(5 + h(s.code, 25) * 50) + "亿元", "issue_price", px(s.lastPx / 3),
                    "pe_ratio", pct(10 + h(s.code, 28) * 40), "website", "",
                    "reg_addr", "示例市示例路" + (int) (h(s.code, 26) * 900 + 100) + "号", "indurstry", s.industry,
                    "brief_intro", s.name + "主要从事" + s.industry + "领域业务。"));
        });
        r.put("market/getPlateStatus", c -> {
            String sym = c.need("prodCode", "股票代码");
            briefStock(sym);
            String[][] ls = {{"张明", "硕士", "董事长", "2012-05-20"}, {"李华", "本科", "总经理", "2015-03-18"},
                    {"王芳", "硕士", "董事会秘书", "2016-07-01"}, {"赵磊", "博士", "独立董事", "2019-04-26"}};
            List<Object> rows = new ArrayList<>();
            for (String[] l : ls) rows.add(m("leader_name", l[0], "leader_degree", l[1], "leader_title", l[2], "earliestindate", l[3]));
            return m(sym, rows);
        });
        r.put("market/updateMarketSetting", c -> {
            String sym = c.need("prodCode", "股票代码");
            StubContent.Stock s = briefStock(sym);
            String[] names = {"示例投资控股有限公司", "示例市国有资产经营公司", "香港中央结算有限公司", "示例社保基金组合", "示例证券股份有限公司"};
            List<Object> rows = new ArrayList<>();
            double left = 60;
            for (int i = 0; i < names.length; i++) {
                double ratio = Math.round(left * 0.35 * 100) / 100.0;
                left -= ratio;
                rows.add(m("sh_list", names[i], "hold_sum", px(ratio * 1e6 * (1 + h(s.code, 70 + i))), "pct_of_total_shares", pct(ratio)));
            }
            return m(sym, rows);
        });
        r.put("market/updateMarketObject", c -> {
            // main business by classiStandard: 1 by product, 2 by region; the rate is a fraction
            String sym = c.need("prodCode", "股票代码");
            StubContent.Stock s = briefStock(sym);
            String[] parts = c.integer("classiStandard", 1) == 2 ? new String[]{"华东地区", "华南地区", "华北地区", "海外地区", "其他地区"}
                    : new String[]{s.industry + "产品", "技术服务", "配套业务", "其他业务"};
            double total = 10 + h(s.code, 30) * 200, left = 1;
            List<Object> rows = new ArrayList<>();
            String date = StubContent.day(ct.today() - 120L * 86400_000L);
            for (int i = 0; i < parts.length; i++) {
                double rate = i == parts.length - 1 ? left : Math.round(left * 0.6 * 10000) / 10000.0;
                left -= rate;
                rows.add(m("industry", parts[i], "main_oper_income", px(total * rate * 1e8), "main_oper_income_rate", Math.round(rate * 10000) / 10000.0,
                        "report_date", date));
            }
            return m(sym, rows);
        });
    }

    // ------------------------------------------------------------------ MVP [A] plates and fund flows

    /** The [A] plate categories: 1 region, 2 concept, 4 industry (as the quote stand-in types its plates). */
    private static final Map<String, Integer> PLATE_TYPES = m2("1", 0xA501, "2", 0xA502, "4", 0xA504);

    private static Map<String, Integer> m2(String a, int x, String b, int y, String c, int z) {
        Map<String, Integer> map = new java.util.HashMap<>();
        map.put(a, x);
        map.put(b, y);
        map.put(c, z);
        return map;
    }

    private List<Market.Instrument> plates() {
        List<Market.Instrument> l = new ArrayList<>();
        if (srv.market != null) for (Market.Instrument i : srv.market.all()) if (i.kind == Market.Kind.PLATE) l.add(i);
        return l;
    }

    private Market.Instrument needPlate(Call c) {
        String code = c.need("classiCode", "板块代码");
        for (Market.Instrument p : plates()) if (p.code.equals(code)) return p;
        Market.Instrument i = srv.market == null ? null : srv.market.get(code);
        if (i == null || !i.isIndexLike()) throw new ApiError(400, "未找到该板块");
        return i;
    }

    private Market.Instrument needInstrument(String code) {
        if (code == null || code.isEmpty()) throw new ApiError(400, "股票代码不能为空");
        Market.Instrument i = srv.market == null ? null : srv.market.get(code);
        if (i == null) throw new ApiError(400, "未找到该股票");
        return i;
    }

    private StubContent.Stock briefStock(String prodCode) {
        int dot = prodCode.indexOf('.');
        StubContent.Stock s = ct.stock(dot < 0 ? prodCode : prodCode.substring(0, dot));
        if (s == null) throw new ApiError(400, "未找到该股票");
        return s;
    }

    /**
     * Inflow and outflow of a turnover: buyers outweigh sellers as much as the price rose (a rise of
     * 10 % puts 65 % on the buying side), with a small stable spread per key.
     */
    private static double[] mainFlow(String key, double amount, double changePct) {
        double buy = 0.5 + Math.max(-0.15, Math.min(0.15, changePct / 66.0)) + (h(key, 7) - 0.5) * 0.06;
        return new double[]{Math.round(amount * buy), Math.round(amount * (1 - buy))};
    }

    /** Super, large, medium, small orders' {in, out} of today's turnover so far (a plate: its members'). */
    private double[][] flows(Market.Instrument s) {
        Market mk = srv.market;
        int t = mk.nowTick();
        double amount = mk.amount(s, t);
        if (amount <= 0) for (Market.Instrument x : s.members) amount += mk.amount(x, t);
        double[] share = {0.2, 0.3, 0.3, 0.2};
        double[][] f = new double[4][];
        for (int k = 0; k < 4; k++) {
            // big orders follow the move, small ones lean against it
            f[k] = mainFlow(s.code + k, amount * share[k], (k < 2 ? 1 : -0.5) * mk.changePct(s, t));
        }
        return f;
    }

    /**
     * The [A] market tab's 昨日涨停 panel (classiCode 883900): today's mean change of the stocks that closed at
     * their limit up (+10%, within rounding) on the previous trading day.
     */
    private Map<String, Object> limitUpYesterday() {
        Market mk = srv.market;
        int t = mk.nowTick(), n = 0;
        double sum = 0;
        for (Market.Instrument s : mk.all()) {
            if (s.kind != Market.Kind.STOCK || s.days.size() < 2) continue;
            Market.Day y = s.days.get(s.days.size() - 2);
            if (y.close >= Math.round(y.prevClose * 1.1 / 10.0) * 10 - 10) {
                sum += mk.changePct(s, t);
                n++;
            }
        }
        return m("conceptualClassiCode", "883900", "conceptualClassiName", "昨日涨停", "count", n,
                "pxChangeRate", pct(n == 0 ? 0 : sum / n));
    }

    /** The rows of the plates of the asked category (all plates without one). */
    private List<Map<String, Object>> categoryRows(Call c) {
        int type = PLATE_TYPES.getOrDefault(c.str("category", ""), 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Instrument p : plates()) if (type == 0 || p.codeType == type) rows.add(plateRow(p));
        return rows;
    }

    /** A plate as its detail page reads it (PagePlateDetail.updateQuote): prices in hundredths, rates as fractions. */
    private Map<String, Object> plateDetail(Market.Instrument p) {
        Map<String, Object> row = plateRow(p);
        for (String k : new String[]{"lastPx", "preClose", "openPx", "highPx", "lowPx", "pxChange"}) {
            row.put(k, px(Double.parseDouble((String) row.get(k)) * 100));
        }
        for (String k : new String[]{"pxChangeRate", "turnoverRatio"}) {
            row.put(k, String.format(Locale.ROOT, "%.4f", Double.parseDouble((String) row.get(k)) / 100));
        }
        return row;
    }

    /** A plate (or index) as the [A] plate lists read it (UIPlateListBean). */
    private Map<String, Object> plateRow(Market.Instrument p) {
        Market mk = srv.market;
        int t = mk.nowTick();
        double last = mk.price(p, t) / 1000.0, pre = p.preClose / 1000.0, high = mk.high(p, t) / 1000.0, low = mk.low(p, t) / 1000.0;
        int[] rf = mk.riseFall(p, t);
        Market.Instrument[] lead = mk.leaders(p, t);
        double[][] f = flows(p);
        double in = f[0][0] + f[1][0], out = f[0][1] + f[1][1];
        double value = 0, floatShares = 0, earnings = 0, bid = 0, ask = 0;
        for (Market.Instrument x : p.members) {
            value += x.floatShares * (mk.price(x, t) / 1000.0);
            floatShares += x.floatShares;
            earnings += x.floatShares * (double) x.eps;
            // the five levels of each member's book, as the quote stand-in quotes a stock (stock112)
            for (int lv = 1, px = mk.price(x, t); lv <= 5; lv++) {
                if (QuoteStubServer.bookPrice(x, px, lv) > 0) bid += QuoteStubServer.bookCount(x, t, lv);
                if (QuoteStubServer.bookPrice(x, px, -lv) > 0) ask += QuoteStubServer.bookCount(x, t, -lv);
            }
        }
        long vol = mk.volume(p, t);
        Map<String, Object> row = m("conceptualClassiCode", p.code, "conceptualClassiName", p.name, "count", p.members.size(),
                "lastPx", px(last), "preClose", px(pre), "openPx", px(mk.open(p) / 1000.0), "highPx", px(high), "lowPx", px(low),
                "pxChange", px(last - pre), "pxChangeRate", pct(mk.changePct(p, t)), "amplitude", pct(pre > 0 ? (high - low) * 100 / pre : 0),
                "upCount", String.valueOf(rf[0]), "downCount", String.valueOf(rf[1]),
                "flatCount", String.valueOf(p.members.size() - rf[0] - rf[1]),
                "businessAmount", String.valueOf(vol), "businessBalance", px(mk.amount(p, t)),
                "turnoverRatio", pct(floatShares > 0 ? vol * 100 / floatShares : 0),
                "fundIn", px(in), "fundOut", px(out), "netFundIn", px(in - out), "buyAmount", px(in), "sellAmount", px(out),
                "marketValue", px(value), "circulationValue", px(value),
                "min5Chgpct", pct(mk.speed(p, t)),
                "entrustRate", pct(bid + ask == 0 ? 0 : (bid - ask) * 100 / (bid + ask)), "peRate", pct(earnings > 0 ? value / earnings : 0),
                "updateTime", StubContent.hm(System.currentTimeMillis()),
                "h3type", String.valueOf(p.codeType));
        if (lead[0] != null) {
            row.put("topStockCode", lead[0].code);
            row.put("topStockName", lead[0].name);
            row.put("topPxChangeRate", pct(mk.changePct(lead[0], t)));
            row.put("topPxChange", px((mk.price(lead[0], t) - lead[0].preClose) / 1000.0));
            row.put("lowStockCode", lead[1].code);
            row.put("lowStockName", lead[1].name);
            row.put("lowPxChangeRate", pct(mk.changePct(lead[1], t)));
            row.put("lowPxChange", px((mk.price(lead[1], t) - lead[1].preClose) / 1000.0));
        }
        return row;
    }

    // ------------------------------------------------------------------ helpers

    private stubserver.quote.Market level2Market() {
        if (srv.market == null) throw new StubHttpServer.ApiError(404, "no market");
        return srv.market;
    }

    private static String pct(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** yyyy-MM-dd of a yyyyMMdd. */
    private static String ymd(int d) {
        return String.format(Locale.ROOT, "%d-%02d-%02d", d / 10000, d / 100 % 100, d % 100);
    }

    private static String px(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** A stable number in [0,1) for a code and a salt. */
    private static double h(String code, int salt) {
        int x = (code + "#" + salt).hashCode();
        x ^= x >>> 16;
        x *= 0x45d9f3b;
        x ^= x >>> 16;
        return (x & 0xffff) / 65536.0;
    }

    private List<StubContent.Stock> top(int n) {
        List<StubContent.Stock> l = new ArrayList<>(ct.stocks);
        l.sort(Comparator.comparingDouble((StubContent.Stock s) -> s.changeRate).reversed());
        return l.subList(0, Math.min(n, l.size()));
    }

    private StubContent.Stock needStock(Call c) {
        String code = c.str("secCode", c.str("stockCode", c.str("code", "")));
        if (code == null || code.isEmpty()) throw new ApiError(400, "股票代码不能为空");
        StubContent.Stock s = ct.stock(code);
        if (s == null) throw new ApiError(400, "未找到该股票");
        return s;
    }

    private boolean concern(Call c, String code) {
        StubState.User u = c.user();
        synchronized (st) {
            return AccountRoutes.concerned(u, code);
        }
    }

    private String today() {
        return StubContent.day(ct.today());
    }

    // ------------------------------------------------------------------ overview

    /** Rising, falling and flat stocks of the Market at its tick, by change band, and those at their limits. */
    private Object upDown() {
        int[] n = new int[13];
        for (StubContent.Stock s : ct.stocks) {
            double r = s.changeRate;
            int band = Math.abs(r) < 2 ? 3 : Math.abs(r) < 5 ? 5 : Math.abs(r) < 7 ? 7 : 9;
            if (r > 0) {
                n[1]++;
                n[band]++;
            } else if (r < 0) {
                n[2]++;
                n[band + 1]++;
            } else {
                n[0]++;
            }
            int price = srv.market.price(s.instrument, srv.market.nowTick());
            if (price >= s.instrument.upPrice) n[11]++;
            if (price <= s.instrument.downPrice) n[12]++;
        }
        return m("flatCount", n[0], "upCount", n[1], "downCount", n[2], "zeroTwoUp", n[3], "zeroTwoDown", n[4],
                "twoFiveUp", n[5], "twoFiveDown", n[6], "fiveSevenUp", n[7], "fiveSevenDown", n[8], "sevenUp", n[9],
                "sevenDown", n[10], "topCount", n[11], "lowCount", n[12]);
    }

    /**
     * The market's mood at its tick: share of rising stocks (degree), stocks at the limit up / down, those
     * that touched the limit up and left it (open), yesterday's limit-up stocks still at it today
     * (performance) and rising today (profit), and the stocks' turnover in 100 million yuan.
     */
    private Object feeling() {
        Market mk = srv.market;
        int t = mk.nowTick(), up = 0, down = 0, open = 0, rising = 0, yesterday = 0, again = 0, profit = 0;
        double amount = 0;
        for (StubContent.Stock s : ct.stocks) {
            Market.Instrument i = s.instrument;
            int price = mk.price(i, t);
            if (price > i.preClose) rising++;
            if (price >= i.upPrice) up++;
            else if (mk.high(i, t) >= i.upPrice) open++;
            if (price <= i.downPrice) down++;
            amount += mk.amount(i, t);
            Market.Day y = i.days.get(i.days.size() - 2);
            if ((y.close - y.prevClose) * 100.0 / y.prevClose >= (i.upPrice - i.preClose) * 100.0 / i.preClose - 0.1) { // at yesterday's limit
                yesterday++;
                if (price >= i.upPrice) again++;
                if (price > i.preClose) profit++;
            }
        }
        return m("date", StubContent.day(ct.today()), "degree", String.valueOf(rising * 100 / Math.max(1, ct.stocks.size())),
                "upNum", up, "dowmNum", down, "upOpenNum", open, "upOpenRatio", pct(up + open == 0 ? 0 : open * 100.0 / (up + open)),
                "upRatio", pct(up + open == 0 ? 0 : up * 100.0 / (up + open)),
                "performanceRatio", pct(yesterday == 0 ? 0 : again * 100.0 / yesterday),
                "profitRatio", pct(yesterday == 0 ? 0 : profit * 100.0 / yesterday), "balance", px(amount / 1e8));
    }

    /** Stocks that fell fast (sxcb) and rose fast (dxcg): 1 % or more over the last five minutes of the tick. */
    private Object dxCount() {
        Market mk = srv.market;
        int t = mk.nowTick(), before = Math.max(0, t - 5 * Market.TICKS_PER_MINUTE), fell = 0, rose = 0;
        for (StubContent.Stock s : ct.stocks) {
            double move = (mk.price(s.instrument, t) - mk.price(s.instrument, before)) * 100.0 / s.instrument.preClose;
            if (move <= -1) fell++;
            if (move >= 1) rose++;
        }
        return m("sxcbCount", fell, "dxcgCount", rose);
    }

    /** The day's moves up to the Market's tick: the biggest movers, each at a minute before now (HHmm), type 1 up / -1 down. */
    private Object blockFocus(Call c) {
        List<StubContent.Stock> l = new ArrayList<>(ct.stocks);
        l.sort(Comparator.comparingDouble((StubContent.Stock s) -> -Math.abs(s.changeRate)));
        int now = Market.minuteOf(srv.market.nowTick());
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 6 && i < l.size() && now - i * 15 >= 0; i++) {
            StubContent.Stock s = l.get(i);
            boolean up = s.changeRate >= 0;
            out.add(0, m("type", up ? 1 : -1, "blockName", s.industry, "title", s.industry + "板块异动，" + s.name + (up ? "领涨" : "领跌"),
                    "creationTime", String.format(Locale.ROOT, "%04d", Market.hhmm(now - i * 15))));
        }
        return out;
    }

    /** The stocks of one kind at the Market's tick: type 1 at the limit up, 2 at the limit down, 3 touched the limit up and left it. */
    private Object analysisReasons(Call c) {
        Market mk = srv.market;
        int t = mk.nowTick(), type = c.integer("type", 1);
        List<Object> rows = new ArrayList<>();
        for (StubContent.Stock s : ct.stocks) {
            Market.Instrument i = s.instrument;
            int price = mk.price(i, t);
            boolean at = type == 2 ? price <= i.downPrice : type == 3 ? price < i.upPrice && mk.high(i, t) >= i.upPrice : price >= i.upPrice;
            if (!at) continue;
            List<String> blocks = new ArrayList<>();
            blocks.add(s.industry);
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "pxChangeRate", pct(s.changeRate),
                    "lastPx", px(s.lastPx), "limitUpDays", 1 + (int) (h(s.code, 1) * 3), "blocks", blocks,
                    "reason", s.industry + "景气度提升，资金关注度上升", "creationTime", StubContent.dateTime(ct.today() + 10 * 3600_000L)));
        }
        return page(rows, c, 20);
    }

    /**
     * Share-capital figures of each asked code, one row per code in fixed column order
     * [zgb (total shares), sjl (P/B), syl (P/E), circulationAmount (float shares)], as strings —
     * the screens read them by position whatever "fileds" asked for.
     */
    private Object stockReal(Call c) {
        List<String> codes = c.list("secCodes");
        if (codes.isEmpty()) codes.add(needStock(c).code);
        List<Object> datas = new ArrayList<>();
        for (String code : codes) {
            StubContent.Stock s = ct.stock(code);
            if (s == null) continue;
            double total = Math.round(1e8 * (2 + h(s.code, 9) * 40));
            List<String> row = new ArrayList<>();
            row.add(String.format(Locale.ROOT, "%.0f", total));
            row.add(pct(1 + h(s.code, 31) * 6));
            row.add(pct(10 + h(s.code, 28) * 40));
            row.add(String.format(Locale.ROOT, "%.0f", Math.floor(total * (0.6 + h(s.code, 35) * 0.4))));
            datas.add(row);
        }
        if (datas.isEmpty()) throw new ApiError(400, "未找到该股票");
        return m("datas", datas);
    }

    // ------------------------------------------------------------------ rankings

    private Object hotRanking(Call c) {
        List<Object> rows = new ArrayList<>();
        int rank = 0;
        for (StubContent.Stock s : top(ct.stocks.size())) {
            rank++;
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "ranking", String.valueOf(rank),
                    "rankingChanges", String.valueOf((int) (h(s.code, 5) * 10) - 5), "blockName", new String[]{s.industry},
                    "activityCount30", 100 + (int) (h(s.code, 6) * 900), "pxChangeRate", pct(s.changeRate),
                    "isConcern", concern(c, s.code) ? "1" : "0"));
        }
        return m("date", today(), "pageData", page(rows, c, 20));
    }

    private Object hotRank(Call c) {
        List<Object> rows = new ArrayList<>();
        int rank = 0;
        for (StubContent.Stock s : top(ct.stocks.size())) {
            rank++;
            rows.add(m("codeType", s.codeType, "secCode", s.code, "secName", s.name, "seq", rank, "tdDate", today(),
                    "count", 100 + (int) (h(s.code, 6) * 900), "isConcern", concern(c, s.code) ? 1 : 0, "lastPx", px(s.lastPx),
                    "ranking", rank, "pxChangeRate", pct(s.changeRate), "blockName", s.industry,
                    "activityCount30", 300 + (int) (h(s.code, 7) * 3000), "rankingChanges", (int) (h(s.code, 5) * 10) - 5));
        }
        return page(rows, c, 20);
    }

    /** The Market's plates (industry first) with their members. */
    private Map<StubContent.Stock, List<StubContent.Stock>> plateMembers() {
        Map<StubContent.Stock, List<StubContent.Stock>> l = new java.util.LinkedHashMap<>();
        for (StubContent.Stock p : ct.plates) {
            List<StubContent.Stock> members = new ArrayList<>();
            for (Market.Instrument i : p.instrument.members) members.add(ct.stock(i.code));
            l.put(p, members);
        }
        return l;
    }

    private Object hotTopics(Call c) {
        List<Object> rows = new ArrayList<>();
        int id = 0;
        for (Map.Entry<StubContent.Stock, List<StubContent.Stock>> e : plateMembers().entrySet()) {
            id++;
            StubContent.Stock p = e.getKey();
            List<Object> stocks = new ArrayList<>();
            for (StubContent.Stock s : e.getValue()) {
                stocks.add(m("zsCode", p.code, "zsName", p.name, "secCode", s.code, "secName", s.name,
                        "codeType", s.codeType, "lastPx", px(s.lastPx), "pxChangeRate", pct(s.changeRate), "tdDate", today(), "tips", ""));
            }
            rows.add(m("id", id, "blockName", p.name, "blockCode", p.code, "codeType", p.codeType,
                    "pxChangeRate", pct(p.changeRate), "qd", String.valueOf(50 + (int) (p.changeRate * 5)), "lastNews", p.name + "板块资金持续流入",
                    "lastNewsDate", today(), "stockResponses", stocks));
        }
        return page(rows, c, 10);
    }

    private Object limitUp(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<StubContent.Stock, List<StubContent.Stock>> e : plateMembers().entrySet()) {
            StubContent.Stock p = e.getKey();
            if (p.codeType != 0xA504) continue;
            List<Object> data = new ArrayList<>();
            for (StubContent.Stock s : e.getValue()) {
                if (srv.market.price(s.instrument, srv.market.nowTick()) < s.instrument.upPrice) continue; // at the limit up, as maket/feeling counts
                int days = 1 + (int) (h(s.code, 1) * 3);
                data.add(m("zsCode", p.code, "zsName", p.name, "secCode", s.code, "secName", s.name,
                        "codeType", s.codeType, "limitNum", days, "limitNumDesc", days + "连板", "lastPx", px(s.lastPx),
                        "pxChangeRate", pct(s.changeRate), "turnoverRate", pct(h(s.code, 4) * 8), "blockName", p.name,
                        "tdDate", today(), "content", p.name + "方向资金活跃"));
            }
            if (data.isEmpty()) continue;
            rows.add(m("count", data.size(), "zsCode", p.code, "zsName", p.name, "codeType", p.codeType,
                    "pxChangeRate", pct(p.changeRate), "data", data));
        }
        return page(rows, c, 10);
    }

    private Object lockShares(Call c) {
        List<Object> rows = new ArrayList<>();
        for (StubContent.Stock s : ct.stocks) {
            if (h(s.code, 8) > 0.4) continue;
            double total = 1e8 * (1 + h(s.code, 9) * 20);
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "date", today(), "type", "首发原股东限售股份",
                    "freeNum", px(total * 0.05), "freeRio", pct(5), "allRio", pct(3.2), "totalShare", total,
                    "pxChangeRate", pct(s.changeRate), "lastPx", px(s.lastPx)));
        }
        return page(rows, c, 20);
    }

    private Object pledged(Call c) {
        List<Object> rows = new ArrayList<>();
        int seq = 0;
        for (StubContent.Stock s : ct.stocks) {
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "seq", ++seq,
                    "riskStatus", h(s.code, 10) > 0.7 ? "高" : "低", "industryName", s.industry,
                    "pxChangeRate", pct(s.changeRate), "pledgeTotalProportion", Math.round(h(s.code, 11) * 3000) / 100.0,
                    "pledgeTotalShare", Math.round(h(s.code, 12) * 1e6) / 100.0, "yearProfitRate", Math.round((h(s.code, 13) - 0.3) * 5000) / 100.0,
                    "pledgeTotalNumber", 1 + (int) (h(s.code, 14) * 20), "pledgeTotalNum", 1 + (int) (h(s.code, 14) * 20),
                    "announcementDate", today()));
        }
        return page(rows, c, 20);
    }

    private Object researchRating(Call c) {
        List<Object> rows = new ArrayList<>();
        int id = 0;
        for (StubContent.Stock s : ct.stocks) {
            int buy = 1 + (int) (h(s.code, 15) * 10);
            rows.add(m("id", ++id, "secCode", s.code, "secName", s.name, "codeType", s.codeType, "industryName", s.industry,
                    "buyNum", buy, "upHoldNum", buy / 2, "midNum", 1, "downHoldNum", 0,
                    "sellNum", 0, "totalNum", buy + buy / 2 + 1, "timeType", 1, "industryCode", ""));
        }
        return page(rows, c, 20);
    }

    private Object dragonTop(Call c) {
        List<Object> rows = new ArrayList<>();
        for (StubContent.Stock s : top(8)) {
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "count", 1 + (int) (h(s.code, 16) * 5),
                    "dragonTdDate", today(), "tdDate", today(), "explanation", "日涨幅偏离值达7%", "lastPx", px(s.lastPx),
                    "upRate", pct(s.changeRate), "pxChange", pct(s.changeRate), "reason", "日涨幅偏离值达7%",
                    "turnoverrate", pct(h(s.code, 4) * 8), "branchAmt", px(h(s.code, 17) * 1e8)));
        }
        return page(rows, c, 20);
    }

    private Object dragonOrgan(Call c) {
        List<Object> rows = new ArrayList<>();
        String[] orgs = {"示例证券上海分公司", "示例证券深圳营业部", "机构专用"};
        int i = 0;
        for (StubContent.Stock s : top(6)) {
            double buy = h(s.code, 18) * 8e7, sell = h(s.code, 19) * 5e7;
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "tdDate", today(), "pxChangeRate", pct(s.changeRate),
                    "branchName", orgs[i % orgs.length], "buyAmt", px(buy), "sellAmt", px(sell), "transAmt", px(buy - sell),
                    "buyCount", 1 + i, "sellCount", i));
            i++;
        }
        return page(rows, c, 20);
    }

    private Object north(Call c) {
        List<Object> rows = new ArrayList<>();
        for (StubContent.Stock s : ct.stocks) {
            rows.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "holdMarket", px(h(s.code, 20) * 5e9),
                    "fiveMarket", px((h(s.code, 21) - 0.4) * 2e8), "oneMarket", px((h(s.code, 22) - 0.4) * 5e7),
                    "pxChangeRate", pct(s.changeRate), "lastPx", px(s.lastPx), "tdDate", today()));
        }
        return page(rows, c, 20);
    }

    // ------------------------------------------------------------------ plates

    /** The Market's plates that hold the stock, as rows [code, name, codeType, change %]: industry, concept (and style), region. */
    private Object stockPlates(Call c) {
        StubContent.Stock s = needStock(c);
        List<Object> industry = new ArrayList<>(), concept = new ArrayList<>(), area = new ArrayList<>();
        for (StubContent.Stock p : ct.plates) {
            if (!p.instrument.members.contains(s.instrument)) continue;
            List<Object> row = Arrays.asList(p.code, p.name, p.codeType, pct(p.changeRate));
            (p.codeType == 0xA504 ? industry : p.codeType == 0xA501 ? area : concept).add(row);
        }
        return m("industryBlock", industry, "conceptBlock", concept, "areaBlock", area);
    }

    /**
     * Stocks of a plate of the Market, by conceptualClassiCode (or blockCode / blockName / zsCode).
     * sortType 1 = price, 2 = change rate; upType 1 = ascending.
     */
    private Object plateStocks(Call c) {
        String block = c.str("conceptualClassiCode", c.str("blockCode", c.str("blockName", c.str("zsCode", ""))));
        if (block == null || block.trim().isEmpty()) throw new ApiError(400, "板块代码不能为空");
        StubContent.Stock plate = null;
        for (StubContent.Stock p : ct.plates) if (block.equals(p.code) || block.equals(p.name)) plate = p;
        if (plate == null) throw new ApiError(400, "未找到该板块");
        List<StubContent.Stock> picked = new ArrayList<>();
        for (Market.Instrument i : plate.instrument.members) picked.add(ct.stock(i.code));
        Comparator<StubContent.Stock> order = c.integer("sortType", 2) == 1
                ? Comparator.comparingDouble(s -> s.lastPx) : Comparator.comparingDouble(s -> s.changeRate);
        if (c.integer("upType", 0) != 1) order = order.reversed();
        picked.sort(order);
        List<Object> out = new ArrayList<>();
        for (StubContent.Stock s : picked) {
            out.add(m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "lastPx", px(s.lastPx), "pxChangeRate", pct(s.changeRate)));
        }
        return out;
    }

    // ------------------------------------------------------------------ stock details

    private Object brief(Call c) {
        StubContent.Stock s = needStock(c);
        return m("industry", s.industry, "name", s.name + "股份有限公司", "legalRepresentative", "张明", "postcode", "200000",
                "regAsset", px(5 + h(s.code, 25) * 50) + "亿元", "registrationAddress", "示例市示例路" + (int) (h(s.code, 26) * 900 + 100) + "号",
                "officeAddressCn", "示例市示例路" + (int) (h(s.code, 26) * 900 + 100) + "号", "establishedDate", "2003-06-18",
                "ipoData", "2010-11-05", "orgWebsite", "", "email", "", "telephone", "", "fax", "",
                "operatingScope", s.industry + "相关产品的研发、生产与销售", "generalManager", "李华", "staffNum", String.valueOf(800 + (int) (h(s.code, 27) * 9000)),
                "secretary", "王芳", "secRepresentative", "赵磊", "accountingFirmName", "示例会计师事务所", "lawFirmName", "示例律师事务所",
                "companyProfile", s.name + "主要从事" + s.industry + "领域业务。", "price", px(s.lastPx),
                "pe", pct(10 + h(s.code, 28) * 40), "amount", px(h(s.code, 29) * 300) + "亿");
    }

    private Object finance(Call c) {
        StubContent.Stock s = needStock(c);
        double rev = 10 + h(s.code, 30) * 200;
        return m("reportPeriodDate", StubContent.day(ct.today() - 60L * 86400_000L), "reportPeriod", "三季报",
                "syl", pct(10 + h(s.code, 28) * 40), "sjl", pct(1 + h(s.code, 31) * 6), "f003n", pct(rev * 0.1),
                "f004n", pct(h(s.code, 32) * 2), "f024n", pct(rev), "f024nRate", pct((h(s.code, 33) - 0.3) * 40),
                "f027n", pct(rev * 0.12), "f027nRate", pct((h(s.code, 34) - 0.3) * 50));
    }

    private Object financeSurvey(Call c) {
        StubContent.Stock s = needStock(c);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Object> inner = new ArrayList<>();
        String[] titles = {"营业总收入", "归母净利润", "扣非净利润"}; // one per radio button of the row (rb_01..rb_03)
        for (int k = 0; k < titles.length; k++) {
            List<String> dates = new ArrayList<>(), vals = new ArrayList<>(), rates = new ArrayList<>();
            for (int i = 4; i >= 1; i--) {
                dates.add((year - i) + "");
                vals.add(pct((10 + h(s.code, 40 + i) * 100) * (k == 0 ? 1 : 0.12 / k)));
                rates.add(pct((h(s.code, 50 + i + 10 * k) - 0.3) * 40));
            }
            inner.add(m("title", titles[k], "value", vals.get(3), "rateValue", rates.get(3), "valuateType", 1, "valuate", "良好",
                    "dates", dates, "valueList", vals, "rateValueList", rates));
        }
        List<Object> dtos = new ArrayList<>();
        dtos.add(m("title", "成长能力", "reportPeriod", "年报", "chartPosition", 0, "labelType", 1, "label", "稳健", "dtos", inner));
        return m("dtos", dtos);
    }

    private Object mainBusiness(Call c) {
        StubContent.Stock s = needStock(c);
        String date = StubContent.day(ct.today() - 120L * 86400_000L);
        double[] ratio = {72.5, 20.1, 7.4};
        // the page's three switches (行业, 产品, 地区) each show the part of these names
        String[] names = {"行业", "产品", "地区"};
        String[][] parts = {{s.industry, "相关服务", "其他行业"}, {s.industry + "产品", "技术服务", "其他业务"}, {"国内", "海外", "其他地区"}};
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < names.length; k++) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < ratio.length; i++) {
                items.add(m("statementDate", date, "classiStandard", "按" + names[k], "projectAnnouncedName", parts[k][i],
                        "income", px(ratio[i] * 1e7), "incomeRatio", pct(ratio[i]), "cost", px(ratio[i] * 0.7e7), "costRatio", pct(ratio[i]),
                        "profit", px(ratio[i] * 0.3e7), "profitRatio", pct(ratio[i]), "grossProfitRatio", pct(30)));
            }
            out.add(m("name", names[k], "statementDate", date, "mainNcomeDetailsDtos", items));
        }
        return out;
    }

    private Object bonus(Call c) {
        StubContent.Stock s = needStock(c);
        List<Object> out = new ArrayList<>();
        List<Market.Day> days = s.instrument.days;
        // the quote market's ex-rights items (its 1037 answer), newest first; the record date is the trading day before
        for (int x = s.instrument.xr.size() - 1; x >= 0; x--) {
            Market.XR xr = s.instrument.xr.get(x);
            int record = 0;
            for (Market.Day d : days) if (d.date < xr.date) record = d.date;
            int period = xr.date / 10000 * 10000 + (xr.date / 100 % 100 > 6 ? 630 : -10000 + 1231); // last half-year's end
            // the fields the app's DividendRightEntity reads: report period, plan and ex-rights date
            out.add(m("secCode", s.code, "reportingPeriod", ymd(period), "project", "10派" + pct(xr.cashBonus * 10) + "元",
                    "cqcxr", ymd(xr.date), "recordDate", ymd(record), "progress", "实施方案"));
        }
        return out;
    }

    private Object holders(Call c, boolean floating) {
        StubContent.Stock s = needStock(c);
        String[] names = {"示例投资控股有限公司", "示例市国有资产经营公司", "香港中央结算有限公司", "示例社保基金组合", "示例证券股份有限公司",
                "示例资产管理计划", "示例人寿保险股份有限公司", "示例成长混合基金", "张某", "李某"};
        List<Object> out = new ArrayList<>();
        String date = StubContent.day(ct.today() - 60L * 86400_000L);
        double left = 60;
        for (int i = 0; i < names.length; i++) {
            double ratio = Math.round(left * 0.35 * 100) / 100.0;
            left -= ratio;
            double change = (h(s.code + i, floating ? 71 : 70) - 0.5) * 2;
            out.add(m("publishDate", date, "ed", date, "holderRank", String.valueOf(i + 1), "holderId", String.valueOf(i + 1),
                    "holderName", names[i], "holdNum", px(ratio * 1e6), "holdNumChange", px(change * 1e5), "holdRatio", pct(ratio),
                    "holdRatioChange", pct(change / 10), "holdChangeName", change > 0 ? "增持" : "减持",
                    "shareType", floating ? "流通A股" : "A股", "holderNewtype", "", "holderType", i < 2 ? "法人" : "其他", "isHolderOrg", i < 8 ? "1" : "0"));
        }
        return out;
    }

    private Object capitalFlow(Call c) {
        StubContent.Stock s = needStock(c);
        double base = h(s.code, 3) * 5e7 * s.lastPx / 10;
        double[] nets = new double[4];
        String[] names = {"large", "big", "middle", "small"};
        Map<String, Object> out = m("secCode", s.code, "tdDate", today());
        double in = 0, outAmt = 0;
        for (int i = 0; i < 4; i++) {
            double buy = base * (0.4 + h(s.code, 80 + i));
            double sell = base * (0.4 + h(s.code, 90 + i));
            nets[i] = buy - sell;
            in += buy;
            outAmt += sell;
            out.put(names[i] + "BuyAmt", px(buy));
            out.put(names[i] + "SellAmt", px(sell));
            out.put(names[i] + "NetBuyAmt", px(buy - sell));
        }
        out.put("capitalInflow", px(in));
        out.put("capitalOutflow", px(outAmt));
        out.put("capitalNetInflow", px(in - outAmt));
        List<String> x = new ArrayList<>(), flows = new ArrayList<>();
        List<Float> y = new ArrayList<>();
        String[] labels = {"超大单", "大单", "中单", "小单"};
        for (int i = 0; i < 4; i++) {
            x.add(labels[i]);
            flows.add(px(nets[i]));
            y.add((float) nets[i]);
        }
        out.put("xChartList", x);
        out.put("chartFlowList", flows);
        out.put("yChartValueList", y);
        return out;
    }

    private Object capitalFlowLine(Call c) {
        StubContent.Stock s = needStock(c);
        List<Object> lines = new ArrayList<>();
        double total = 0;
        String start = null, end = null;
        for (int i = 19; i >= 0; i--) {
            long day = ct.today() - i * 86400_000L;
            double v = (h(s.code + i, 100) - 0.5) * 4e7;
            total += v;
            List<Object> p = new ArrayList<>();
            p.add(StubContent.day(day));
            p.add(px(v));
            p.add(px(total));
            lines.add(p);
            if (start == null) start = StubContent.day(day);
            end = StubContent.day(day);
        }
        return m("lineList", lines, "totalCapitalInflow", px(total), "todayCapitalInflow", ((List<?>) lines.get(lines.size() - 1)).get(1),
                "startDate", start, "endDate", end);
    }

    /**
     * The watch-list's fund flow: one row a stock, [code, name, codeType, price, change, change %,
     * inflow, outflow, net inflow], sorted by sortType 1..5 (net, in, out, price, change %);
     * upType 1 = ascending; at most limit rows.
     */
    private Object fundData(Call c) {
        List<String> codes = c.list("secCodes");
        if (codes.isEmpty()) codes.add(needStock(c).code);
        List<List<String>> rows = new ArrayList<>();
        for (String code : codes) {
            StubContent.Stock s = ct.stock(code);
            if (s == null) continue;
            double in = (0.5 + h(s.code, 110)) * 1e8, out = (0.5 + h(s.code, 111)) * 1e8;
            double change = s.lastPx - s.lastPx / (1 + s.changeRate / 100);
            rows.add(Arrays.asList(s.code, s.name, String.valueOf(s.codeType), px(s.lastPx), px(change), pct(s.changeRate),
                    px(in), px(out), px(in - out)));
        }
        int column = new int[]{8, 6, 7, 3, 5}[Math.max(1, Math.min(5, c.integer("sortType", 1))) - 1];
        Comparator<List<String>> order = Comparator.comparingDouble(r -> Double.parseDouble(r.get(column)));
        rows.sort(c.integer("upType", 0) == 1 ? order : order.reversed());
        return m("data", rows.subList(0, Math.min(rows.size(), c.integer("limit", rows.size()))));
    }

    private Object watched(Call c) {
        StubContent.Stock s = needStock(c);
        List<Integer> year = new ArrayList<>(), half = new ArrayList<>(), quarter = new ArrayList<>(), month = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            year.add((int) (h(s.code, 120 + i) * 10));
            half.add((int) (h(s.code, 130 + i) * 6));
            quarter.add((int) (h(s.code, 140 + i) * 4));
            month.add((int) (h(s.code, 150 + i) * 2));
        }
        List<String> blocks = new ArrayList<>();
        blocks.add(s.industry);
        List<Object> holdings = new ArrayList<>();
        holdings.add(m("institutionalTypeNum", 3, "institutionalTypeName", "基金", "numberHolder", "12", "freeShares", px(h(s.code, 160) * 1e7),
                "freeSharesCap", px(h(s.code, 160) * 1e7 * s.lastPx), "freeSharesRatio", pct(h(s.code, 161) * 10),
                "totalSharesRatio", pct(h(s.code, 161) * 8), "id", "1", "secCode", s.code, "secName", s.name, "codeType", s.codeType,
                "lastPx", px(s.lastPx), "pxChangeRate", pct(s.changeRate), "type", 1, "creationTime", today(),
                "limitUpDays", 0, "reason", "", "blocks", blocks, "yearCount", 0));
        return m("secCode", s.code, "secName", s.name, "codeType", s.codeType,
                "dragonStockResponse", m("date", today(), "explanation", "近一年上榜" + (int) (h(s.code, 16) * 5) + "次", "yearCount", String.valueOf((int) (h(s.code, 16) * 5))),
                "lockSharesResponse", m("secCode", s.code, "secName", s.name, "codeType", String.valueOf(s.codeType), "type", "首发原股东限售股份",
                        "date", StubContent.day(ct.today() + 30L * 86400_000L), "freeNum", px(1e7), "freeRio", pct(2.5), "allRio", pct(1.8),
                        "waitFreeNum", px(2e7), "waitFreeCount", 2),
                "reportScoreResponse", m("reportValuate", "买入", "yearData", year, "halfYearData", half, "quarterData", quarter, "monthData", month),
                "institutionalHoldingInfoResponse", m("content", "机构持仓比例稳定", "date", today(), "institutionalHoldingResponses", holdings),
                "analysisReasonsFluctuationResponse", null);
    }

    // ------------------------------------------------------------------ AI: strategies, dynamic groups

    private List<StubContent.Stock> picks(Strategy s) {
        List<StubContent.Stock> l = new ArrayList<>();
        for (StubContent.Stock x : ct.stocks) if (s.rule.test(x)) l.add(x);
        return l;
    }

    private Strategy strategy(int id) {
        for (Strategy s : strategies) if (s.id == id) return s;
        return null;
    }

    private double avg(List<StubContent.Stock> l) {
        return l.stream().mapToDouble(x -> x.changeRate).average().orElse(0);
    }

    private Object strategyPage(Call c) {
        StubState.User u = c.user();
        int cat = c.integer("categoryId", 0);
        List<Object> rows = new ArrayList<>();
        for (Strategy s : strategies) {
            if (cat != 0 && s.categoryId != cat) continue;
            List<StubContent.Stock> picked = picks(s);
            List<Object> stockList = new ArrayList<>();
            for (StubContent.Stock x : picked) {
                stockList.add(m("codeType", x.codeType, "lastPx", px(x.lastPx), "pxChangeRate", pct(x.changeRate),
                        "secCode", x.code, "secName", x.name, "blockName", x.industry, "stockDayProfitList", new ArrayList<>()));
            }
            boolean collected = u != null && u.collectedStrategies.contains(s.id);
            rows.add(m("id", s.id, "name", s.name, "content", s.content, "categoryId", s.categoryId, "categoryName", s.categoryName,
                    "avgPxChangeRate", pct(avg(picked)), "stockCount", picked.size(), "stockList", stockList, "isBuy", 0, "isTop", 0,
                    "collectState", collected ? 1 : 0, "choice", 0, "state", 1, "userId", 0, "ctime", today(), "rtime", StubContent.dateTime(System.currentTimeMillis()),
                    "cycleId", 1, "cycleName", "日线", "styleId", 1, "styleName", s.categoryName, "typeId", s.categoryId, "typeName", s.categoryName,
                    "profitResponse", m("annualYield", pct(8 + s.id * 3.1), "successRate", pct(50 + s.id * 4.3), "profitRate", pct(avg(picked)),
                            "stockSelectStrategyId", s.id, "stockSelectStrategyName", s.name, "stockCount", picked.size(),
                            "backtestName", "近一年回测", "backtestLevelImg", "", "exceedHs300Rate", pct(s.id * 2.2), "initMoney", 1000000,
                            "maxProfit", pct(s.id * 5.5), "returnRate", pct(s.id * 6.1), "shareCycle", "5", "stockSelectBacktestId", s.id,
                            "stockSelectStrategyContent", s.content, "userId", 0, "utime", today())));
        }
        return page(rows, c, 20);
    }

    private Map<String, Object> dynamicRow(StubState.User u, StubState.DynamicGroup g) {
        List<StubContent.Stock> l = new ArrayList<>();
        for (String code : g.codes) {
            StubContent.Stock s = ct.stock(code);
            if (s != null) l.add(s);
        }
        return m("id", g.id, "userId", u.userId, "stockSelectStrategyId", g.strategyId, "stockSelectStrategyName", g.strategyName,
                "name", g.name, "isTop", g.isTop, "showIndex", g.showIndex, "state", g.state, "avgPxChangeRate", pct(avg(l)),
                "stockList", new ArrayList<>(g.codes), "rtime", StubContent.dateTime(g.rtime));
    }

    private List<StubState.DynamicGroup> sortedGroups(StubState.User u) {
        List<StubState.DynamicGroup> l = new ArrayList<>(u.dynamicGroups);
        l.sort(Comparator.comparingInt((StubState.DynamicGroup g) -> -g.isTop).thenComparingInt(g -> g.showIndex));
        return l;
    }

    private Object dynamicPage(Call c) {
        StubState.User u = c.requireUser();
        List<Object> rows = new ArrayList<>();
        synchronized (st) {
            for (StubState.DynamicGroup g : sortedGroups(u)) rows.add(dynamicRow(u, g));
        }
        return page(rows, c, 50);
    }

    private StubState.DynamicGroup dynamicGroup(StubState.User u, int id) {
        for (StubState.DynamicGroup g : u.dynamicGroups) if (g.id == id) return g;
        return null;
    }

    private Object dynamicRefresh(Call c) {
        StubState.User u = c.requireUser();
        Strategy s = strategy(c.needInt("stockSelectStrategyId", "选股策略"));
        if (s == null) throw new ApiError(400, "选股策略不存在");
        Map<String, Object> row;
        synchronized (st) {
            StubState.DynamicGroup g = null;
            for (StubState.DynamicGroup x : u.dynamicGroups) if (x.strategyId == s.id) g = x;
            if (g == null) {
                g = new StubState.DynamicGroup();
                g.id = (int) st.newId();
                g.strategyId = s.id;
                g.strategyName = s.name;
                g.name = s.name;
                g.showIndex = u.dynamicGroups.size();
                u.dynamicGroups.add(g);
            }
            g.codes.clear();
            for (StubContent.Stock x : picks(s)) g.codes.add(x.code);
            g.rtime = System.currentTimeMillis();
            row = dynamicRow(u, g);
        }
        srv.saved();
        return row;
    }

    private Object dynamicUpdate(Call c) {
        StubState.User u = c.requireUser();
        int id = c.needInt("id", "分组");
        synchronized (st) {
            StubState.DynamicGroup g = dynamicGroup(u, id);
            if (g == null) throw new ApiError(400, "分组不存在");
            if (c.body.has("name")) {
                String name = c.need("name", "分组名称");
                if (name.length() > 10) throw new ApiError(400, "分组名称不能超过10个字");
                g.name = name;
            }
            if (c.has("isTop")) g.isTop = c.integer("isTop", g.isTop);
            if (c.has("state")) g.state = c.integer("state", g.state);
            if (c.has("showIndex")) g.showIndex = c.integer("showIndex", g.showIndex);
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object dynamicUpdateBatch(Call c) {
        StubState.User u = c.requireUser();
        JsonElement list = c.body.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(400, "分组不能为空");
        synchronized (st) {
            int index = 0;
            List<StubState.DynamicGroup> kept = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject o = e.getAsJsonObject();
                if (!o.has("id")) continue;
                StubState.DynamicGroup g = dynamicGroup(u, o.get("id").getAsInt());
                if (g == null) throw new ApiError(400, "分组不存在");
                g.showIndex = index++;
                kept.add(g);
                if (o.has("isTop") && !o.get("isTop").isJsonNull()) g.isTop = o.get("isTop").getAsInt();
                if (o.has("state") && !o.get("state").isJsonNull()) g.state = o.get("state").getAsInt();
                if (o.has("name") && !o.get("name").isJsonNull() && !o.get("name").getAsString().trim().isEmpty()) {
                    g.name = o.get("name").getAsString().trim();
                }
            }
            u.dynamicGroups.retainAll(kept); // the groups the user deleted in the list are not sent
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object dynamicInfo(Call c) {
        StubState.User u = c.requireUser();
        List<Object> rows = new ArrayList<>();
        synchronized (st) {
            StubState.DynamicGroup g = dynamicGroup(u, c.needInt("id", "分组"));
            if (g == null) throw new ApiError(400, "分组不存在");
            for (String code : g.codes) {
                StubContent.Stock s = ct.stock(code);
                List<Object> row = new ArrayList<>();
                row.add(code);
                row.add(s == null ? code : s.name);
                row.add(s == null ? StubContent.guessCodeType(code) : s.codeType);
                row.add(""); // six places, as concern_stock/stock_list_page: AI tag at 4, risk tag at 5 (none)
                row.add("");
                row.add("");
                rows.add(row);
            }
        }
        return page(rows, c, 200);
    }

    private Object indexFormulas(Call c) {
        String[] names = {"实战彩带", "三彩筹码", "资金指数", "短线密码", "多空趋势", "量能异动"};
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            rows.add(m("id", 21 + i, "productCategoryId", 15, "name", names[i], "chartType", i % 2 + 1, "queryType", 1,
                    "indexType", i < 3 ? 1 : 2, "isBuy", 0));
        }
        return page(rows, c, 20);
    }

    private Object indexMethods(Call c) {
        List<Object> rows = new ArrayList<>();
        String[][] methods = {{"趋势跟踪", "实战彩带", "多空趋势"}, {"资金博弈", "资金指数", "三彩筹码"}, {"短线节奏", "短线密码", "量能异动"}};
        for (int i = 0; i < methods.length; i++) {
            List<Object> f = new ArrayList<>(), z = new ArrayList<>();
            f.add(m("id", 21 + i * 2, "name", methods[i][1]));
            z.add(m("id", 22 + i * 2, "name", methods[i][2]));
            rows.add(m("id", i + 1, "name", methods[i][0], "count", 2, "indexListF", f, "indexListZ", z));
        }
        return page(rows, c, 20);
    }

    /** A daily-pick product; paid, so stock codes are masked and isBuy is 0. */
    private Map<String, Object> quota(List<StubContent.Stock> picks, boolean detail) {
        List<Object> stocks = new ArrayList<>();
        int i = 0;
        for (StubContent.Stock s : picks) {
            stocks.add(m("id", ++i, "codeType", s.codeType, "secCode", s.code.substring(0, 3) + "***", "secName", "",
                    "date", today(), "pxChangeRate", pct(s.changeRate), "blockCode", "", "blockName", s.industry,
                    "increaseRate", pct(s.changeRate) + "%", "todayIncreaseRate", "", "reason", detail ? "开通服务后可查看入选理由" : null));
        }
        return m("id", 8, "name", "VIP优选", "content", "每日精选个股", "date", today(), "img", "", "increaseRate", "6.12%",
                "isBuy", 0, "lastTime", StubContent.hm(ct.today() + 14 * 3600_000L), "lastTimeHHmm", "14:00", "productCategoryId", 10,
                "stockCount", stocks.size(), "todayIncreaseRate", "0.35%", "todayWinningRate", "48.00%", "type", 1, "showType", 2,
                "utime", StubContent.dateTime(ct.today() + 15 * 3600_000L), "winningRate", "72.00%", "winningRateName", "5日成功率",
                "stockResponses", stocks);
    }

    private Object quotaList(Call c) {
        List<Object> rows = new ArrayList<>();
        String[] names = {"实战彩带", "三彩筹码", "资金指数"};
        List<java.util.function.ToDoubleFunction<Market.Instrument>> indicators = List.of(this::szcd, this::mainChips, this::fundIndex);
        for (int k = 0; k < names.length; k++) {
            // the stock its own indicator reads highest over the Market's daily bars, when that reading is positive
            Map<StubContent.Stock, Double> read = new java.util.HashMap<>();
            for (StubContent.Stock s : ct.stocks) read.put(s, indicators.get(k).applyAsDouble(s.instrument));
            List<StubContent.Stock> l = new ArrayList<>(ct.stocks);
            l.sort(Comparator.comparingDouble((StubContent.Stock s) -> read.get(s)).reversed());
            Map<String, Object> q = quota(l.subList(0, read.get(l.get(0)) > 0 ? 1 : 0), false);
            q.put("id", 21 + k);
            q.put("name", names[k]);
            q.put("productCategoryId", 15);
            q.put("type", 2);
            rows.add(q);
        }
        return page(rows, c, 20);
    }

    /** Daily bars of an instrument at the Market's tick: its history, then today's running bar. */
    private List<Market.Day> bars(Market.Instrument i) {
        List<Market.Day> l = new ArrayList<>(i.days.subList(0, i.days.size() - 1));
        l.add(ct.market.todayBar(i, ct.market.nowTick()));
        return l;
    }

    /** 实战彩带 (SZCDUtil): how far H2, the close's fast average, stands above H1, the slow one of the close pushed by its 34-day slope. */
    private double szcd(Market.Instrument i) {
        List<Market.Day> b = bars(i);
        double h1 = 0, h2 = 0;
        for (int j = 0; j < b.size(); j++) {
            double c = b.get(j).close, sc = c;
            if (j >= 33) { // plus 20 times the least-squares slope of the last 34 closes
                double sx = 0, sy = 0, sxy = 0, sxx = 0;
                for (int k = 0; k < 34; k++) {
                    double y = b.get(j - 33 + k).close;
                    sx += k;
                    sy += y;
                    sxy += k * y;
                    sxx += k * k;
                }
                sc = c + (34 * sxy - sx * sy) / (34 * sxx - sx * sx) * 20;
            }
            h1 = h1 == 0 ? sc : (2 * sc + 74 * h1) / 76;
            h2 = h2 == 0 ? c : (2 * c + 7 * h2) / 9;
        }
        return (h2 - h1) / h1;
    }

    /** 三彩筹码 (DeputyId06Util): the main chips, WINNER at 96 % of today's mean price over the float, in percent. */
    private double mainChips(Market.Instrument i) {
        List<Market.Day> b = bars(i);
        Market.Day t = b.get(b.size() - 1);
        double x = (t.open + t.high + t.low + t.close) / 4.0 * 0.96, w = 0;
        for (int j = 0; j < b.size(); j++) {
            Market.Day d = b.get(j);
            double y = d.high < x ? 1 : d.low > x ? 0 : d.high > d.low ? (x - d.low) / (d.high - d.low) : 1;
            double v = (double) d.volume / i.floatShares;
            w = j == 0 ? y : (1 - v) * w + y * v;
        }
        return w * 100;
    }

    /** 资金指数 (DeputyId15Util): the stock's line above its market index's line (as StockServiceApi.matchIndexStock pairs them). */
    private double fundIndex(Market.Instrument i) {
        return rangeLine(bars(i)) - rangeLine(bars(ct.market.get((i.codeType & 0xFF00) == 0x1100 ? "1A0001" : "2A01")));
    }

    /** EMA3 of where the close stands in the 34-day low-high range, 0..100. */
    private static double rangeLine(List<Market.Day> b) {
        double e = Double.NaN;
        for (int j = 1; j < b.size(); j++) {
            double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
            for (int k = Math.max(j - 33, 1); k <= j; k++) {
                lo = Math.min(lo, b.get(k).low);
                hi = Math.max(hi, b.get(k).high);
            }
            double dd = 100 * (b.get(j).close - lo) / (hi - lo);
            e = Double.isNaN(e) ? dd : (2 * dd + 2 * e) / 4;
        }
        return e;
    }

    private Object tacticPool(Call c) {
        List<Object> records = new ArrayList<>();
        for (Strategy s : strategies) {
            List<Object> pool = new ArrayList<>();
            int i = 0;
            for (StubContent.Stock x : picks(s)) {
                pool.add(m("id", ++i, "tacticId", s.id, "tacticName", s.name, "secCode", x.code.substring(0, 3) + "***", "secName", "",
                        "codeType", x.codeType, "entryType", 1, "entryTime", today(), "price", x.lastPx, "changeRatio", pct(x.changeRate),
                        "status", 1, "state", 1, "content", "", "ctime", today(), "holdDaysMax", 5, "holdDaysX", 1, "holdDaysCurr", 1));
            }
            records.add(m("id", s.id, "tacticName", s.name, "resume", s.content, "avgeRangeIncrease", Math.round(avg(picks(s)) * 100) / 100.0,
                    "isLock", true, "thirdpartId", "", "compWinningRate", 50.0 + s.id * 4, "maxHold", "5", "ctime", today(),
                    "state", 1, "online", true, "subNum", 100 + s.id * 37, "isSub", false, "entryNum", pool.size(),
                    "productCategoryId", 15, "stockPoolResponseList", pool));
        }
        return m("tacticResponseList", page(records, c, 10));
    }

    private Object followAccounts(Call c) {
        List<Object> rows = new ArrayList<>();
        int i = 0;
        for (StubContent.Adviser a : ct.advisers) {
            i++;
            rows.add(m("id", i, "followAccountId", 700 + i, "analystName", a.name, "analystContent", a.introduction,
                    "accountTypeName", "模拟账户", "img", a.avatar, "isBuy", 0, "isSaleOver", 0, "isSub", 0,
                    "backYields", pct(5 + i * 2.5), "dayYields", pct(i * 0.3), "weekYields", pct(i * 0.9), "monthlyYields", pct(i * 2.1),
                    "monthlyRatings", 5 - i % 3, "yields", pct(10 + i * 3.3), "position", pct(40 + i * 10), "positionCount", 2 + i,
                    "productCategoryId", 15, "productName", a.name + "跟投", "productType", 1, "profitCount", 10 + i,
                    "riskManagementName", "稳健", "successPercent", pct(55 + i * 3), "tradeCount", 20 + i * 4,
                    "tradeStyleName", a.label, "tradeTime", today(), "itemType", 0));
        }
        return page(rows, c, 10);
    }

    private Object releases(Call c) {
        List<Object> rows = new ArrayList<>();
        int i = 0;
        for (StubContent.Stock s : top(6)) {
            StubContent.Adviser a = ct.advisers.get(i % ct.advisers.size());
            i++;
            rows.add(m("id", i, "adviserName", a.name, "botName", "智能助手", "createTime", StubContent.dateTime(ct.today() + (9 + i) * 3600_000L),
                    "releaseTime", StubContent.dateTime(ct.today() + (9 + i) * 3600_000L), "releaseTitle", s.industry + "方向观察",
                    "profitRate", pct(s.changeRate), "reason", s.industry + "板块资金持续流入", "secCode", s.code, "secName", s.name,
                    "userName", "", "ztProductId", 15, "ztProductName", "策略指标"));
        }
        return page(rows, c, 10);
    }

    private Object tradeStrategies(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Strategy s : strategies) {
            List<List<String>> datas = new ArrayList<>();
            double v = 1.0, hs = 1.0;
            for (int d = 9; d >= 0; d--) {
                v *= 1 + (h(s.name + d, 200) - 0.45) / 50;
                hs *= 1 + (h("hs300" + d, 200) - 0.5) / 80;
                // [time, strategy yield, HS300 yield]: StrategyTrendChartView reads all three
                List<String> p = new ArrayList<>();
                p.add(StubContent.day(ct.today() - d * 86400_000L));
                p.add(String.format(Locale.ROOT, "%.4f", v));
                p.add(String.format(Locale.ROOT, "%.4f", hs));
                datas.add(p);
            }
            rows.add(m("id", s.id, "name", s.name, "introduce", s.content, "analogStockAccountId", 800 + s.id,
                    "annualYield", pct(8 + s.id * 3.1), "profitRate", pct((v - 1) * 100), "successRate", pct(50 + s.id * 4.3), "datas", datas));
        }
        return page(rows, c, 10);
    }
}
