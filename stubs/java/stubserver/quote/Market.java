/*
 * Simulated market of the stand-in quote server (stubserver.quote.QuoteStubServer), which stands in
 * for the TCP quote service the com.market.sdk.tcp client talks to. Not the service's data: a
 * universe of its own (indices, A-shares, STAR and ChiNext shares, ETFs/LOFs, plates) whose prices
 * move on a seeded random walk from the listed previous closes. Every answer of the server is
 * computed from this one state, so realtime, trend, K-line, ticks, rank lists and pushes agree.
 *
 * Prices are int x1000 (the client's price unit), volumes in shares, amounts in yuan.
 * A trading day has 241 minute points (09:30..11:30, 13:01..15:00), 4 ticks each (every 15 s).
 * Index and plate levels are the previous close times 1 + the mean return of their members, so
 * their rise/fall counts and leading stock come from the same prices.
 */
package stubserver.quote;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Market {

    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    public static final int MINUTES = 241;
    public static final int TICKS_PER_MINUTE = 4;
    public static final int TICKS = MINUTES * TICKS_PER_MINUTE;
    /** Trading days of history before today. */
    public static final int HISTORY_DAYS = 480;
    /** The last KEEP_PATH_DAYS history days keep their whole tick path (minute K-lines, history trend). */
    public static final int KEEP_PATH_DAYS = 6;

    public enum Kind { INDEX, STOCK, FUND, PLATE }

    /** One trading day of one instrument. */
    public static final class Day {
        /** yyyyMMdd; for minute bars (yyyy-1990)MMddHHmm as an unsigned int. */
        public int date;
        public int prevClose;
        public int open, high, low, close;
        public long volume;
        public double amount;
        /** Whole day at tick resolution; null for older history days. */
        public int[] price;
        public long[] cumVol;
        public double[] cumAmt;

        Day(int date) {
            this.date = date;
        }
    }

    public static final class XR {
        public final int date;        // yyyyMMdd of the ex-date
        public final long epochSeconds;
        public final float cashBonus; // yuan per share

        XR(int date, long epochSeconds, float cashBonus) {
            this.date = date;
            this.epochSeconds = epochSeconds;
            this.cashBonus = cashBonus;
        }
    }

    public static final class Instrument {
        public final String code;
        public final String code2;
        public final int codeType;
        public final String name;
        public final Kind kind;
        public int preClose;
        public int upPrice, downPrice;
        public String blockName = "";
        /** Members (index or plate). */
        public final List<Instrument> members = new ArrayList<>();
        /** Float shares. */
        public long floatShares;
        public double dailyVol;       // daily return sigma
        public long baseVolume;       // shares per day, about
        public float eps, bvps;
        public int hand = 100;
        public final List<Day> days = new ArrayList<>(); // oldest first, last = today
        public final List<XR> xr = new ArrayList<>();

        Instrument(String code, String code2, int codeType, String name, Kind kind, int preClose) {
            this.code = code;
            this.code2 = code2;
            this.codeType = codeType;
            this.name = name;
            this.kind = kind;
            this.preClose = preClose;
        }

        public Day today() {
            return days.get(days.size() - 1);
        }

        public boolean isIndexLike() {
            return kind == Kind.INDEX || kind == Kind.PLATE;
        }

        public int market() {
            return codeType & 0xF000;
        }

        /** Limit move of a day (STAR and ChiNext 20 %, else 10 %; none for indices and plates). */
        double limit() {
            if (isIndexLike()) {
                return 0;
            }
            return codeType == 0x1106 || codeType == 0x110F || codeType == 0x120D ? 0.20 : 0.10;
        }

        /** Smallest price step in x1000 units. */
        int step() {
            return kind == Kind.FUND ? 1 : isIndexLike() ? 1 : 10;
        }
    }

    private final long seed;
    private final Map<String, Instrument> byCode = new LinkedHashMap<>();
    private final List<Instrument> all = new ArrayList<>();
    private final int[] dates; // HISTORY_DAYS + 1 trading dates, last = today
    private final long startMillis;
    private final long msPerMinute;
    private final int startTick;
    /** startMinute < 0: the clock follows the wall clock of Asia/Shanghai. */
    private final boolean realClock;
    private volatile int frozenTick = -1;

    /**
     * @param seed        random seed of the whole day and history
     * @param startMinute trading minute (0..240) the simulated clock starts at; negative = follow
     *                    the wall clock of Asia/Shanghai (before 09:30 the open, after 15:00 the close)
     * @param msPerMinute real milliseconds per simulated trading minute
     */
    public Market(long seed, int startMinute, long msPerMinute) {
        this.seed = seed;
        this.realClock = startMinute < 0;
        this.msPerMinute = Math.max(1, msPerMinute);
        this.startTick = Math.max(0, Math.min(MINUTES - 1, startMinute)) * TICKS_PER_MINUTE;
        this.dates = tradingDates(LocalDate.now(ZONE), HISTORY_DAYS + 1);
        buildUniverse();
        simulate();
        this.startMillis = System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ clock

    /** Current tick index of today (0..TICKS-1); stays at the last tick after the close. */
    public int nowTick() {
        if (frozenTick >= 0) {
            return frozenTick;
        }
        if (realClock) {
            java.time.LocalTime t = java.time.LocalTime.now(ZONE);
            int sec = t.toSecondOfDay();
            int minute;
            if (sec < 9 * 3600 + 30 * 60) {
                return 0;
            } else if (sec < 11 * 3600 + 30 * 60) {
                minute = (sec - (9 * 3600 + 30 * 60)) / 60;
            } else if (sec < 13 * 3600) {
                return 120 * TICKS_PER_MINUTE + TICKS_PER_MINUTE - 1;
            } else if (sec < 15 * 3600) {
                minute = 121 + (sec - 13 * 3600) / 60;
            } else {
                return TICKS - 1;
            }
            return Math.min(TICKS - 1, minute * TICKS_PER_MINUTE + (sec % 60) / 15);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        long t = startTick + elapsed * TICKS_PER_MINUTE / msPerMinute;
        return (int) Math.min(TICKS - 1, t);
    }

    /** Stops the clock at a tick (tests); a negative value lets it run again. */
    public void freezeAt(int tick) {
        frozenTick = tick < 0 ? -1 : Math.min(TICKS - 1, tick);
    }

    public static int minuteOf(int tick) {
        return tick / TICKS_PER_MINUTE;
    }

    public boolean isClosed() {
        return nowTick() >= TICKS - 1;
    }

    /** HHmm of a trading minute index (0 = 09:30, 120 = 11:30, 121 = 13:01, 240 = 15:00). */
    public static int hhmm(int minute) {
        int m = minute <= 120 ? 9 * 60 + 30 + minute : 13 * 60 + (minute - 120);
        return (m / 60) * 100 + m % 60;
    }

    public int todayDate() {
        return dates[dates.length - 1];
    }

    // ------------------------------------------------------------------ lookup

    public List<Instrument> all() {
        return all;
    }

    public Instrument get(String code) {
        return byCode.get(code);
    }

    /** By code and type; then by alias (mCode2) and type; then by code alone. */
    public Instrument get(int codeType, String code) {
        Instrument i = byCode.get(code);
        if (i != null && i.codeType == codeType) {
            return i;
        }
        for (Instrument x : all) {
            if (code.equals(x.code2) && x.codeType == codeType) {
                return x;
            }
        }
        return i;
    }

    // ------------------------------------------------------------------ snapshot values at a tick

    public int price(Instrument i, int tick) {
        return i.today().price[tick];
    }

    public long volume(Instrument i, int tick) {
        return i.today().cumVol[tick];
    }

    public double amount(Instrument i, int tick) {
        return i.today().cumAmt[tick];
    }

    public int high(Instrument i, int tick) {
        int[] p = i.today().price;
        int h = p[0];
        for (int k = 1; k <= tick; k++) {
            h = Math.max(h, p[k]);
        }
        return h;
    }

    public int low(Instrument i, int tick) {
        int[] p = i.today().price;
        int l = p[0];
        for (int k = 1; k <= tick; k++) {
            l = Math.min(l, p[k]);
        }
        return l;
    }

    public int open(Instrument i) {
        return i.today().price[0];
    }

    /** The change over the last five minutes (涨速), in percent. */
    public double speed(Instrument i, int tick) {
        int p0 = price(i, Math.max(0, tick - 5 * TICKS_PER_MINUTE));
        return p0 == 0 ? 0 : (price(i, tick) - p0) * 100.0 / p0;
    }

    /** Change in percent against the previous close. */
    public double changePct(Instrument i, int tick) {
        return i.preClose == 0 ? 0 : (price(i, tick) - i.preClose) * 100.0 / i.preClose;
    }

    /** Members rising / falling at a tick (indices and plates). */
    public int[] riseFall(Instrument i, int tick) {
        int rise = 0, fall = 0;
        for (Instrument m : i.members) {
            int p = price(m, tick);
            if (p > m.preClose) {
                rise++;
            } else if (p < m.preClose) {
                fall++;
            }
        }
        return new int[]{rise, fall};
    }

    /** Best and worst member at a tick. */
    public Instrument[] leaders(Instrument i, int tick) {
        Instrument best = null, worst = null;
        for (Instrument m : i.members) {
            if (best == null || changePct(m, tick) > changePct(best, tick)) {
                best = m;
            }
            if (worst == null || changePct(m, tick) < changePct(worst, tick)) {
                worst = m;
            }
        }
        return new Instrument[]{best, worst};
    }

    /** Average 5-day volume in shares. */
    public long fiveDayVolume(Instrument i) {
        long sum = 0;
        int n = 0;
        for (int d = i.days.size() - 2; d >= 0 && n < 5; d--, n++) {
            sum += i.days.get(d).volume;
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Minute close index for a tick: minute m closes at tick 4m+3, or at the current tick. */
    public static int minuteCloseTick(int minute, int nowTick) {
        return Math.min(minute * TICKS_PER_MINUTE + TICKS_PER_MINUTE - 1, nowTick);
    }

    // ------------------------------------------------------------------ universe

    private Instrument add(String code, String code2, int type, String name, Kind kind, double preClose) {
        Instrument i = new Instrument(code, code2, type, name, kind, (int) Math.round(preClose * 1000));
        byCode.put(code, i);
        all.add(i);
        return i;
    }

    private void buildUniverse() {
        // indices
        Instrument sh = add("1A0001", "000001", 0x1100, "上证指数", Kind.INDEX, 3050.120);
        Instrument sh50 = add("1B0016", "000016", 0x1100, "上证50", Kind.INDEX, 2480.560);
        Instrument hs300 = add("1B0300", "000300", 0x1100, "沪深300", Kind.INDEX, 3620.840);
        Instrument kc50 = add("1B0688", "000688", 0x1100, "科创50", Kind.INDEX, 880.250);
        Instrument sz = add("2A01", "399001", 0x1200, "深证成指", Kind.INDEX, 9630.450);
        Instrument zx = add("399005", "399005", 0x1200, "中小100", Kind.INDEX, 6120.330);
        Instrument cyb = add("399006", "399006", 0x1200, "创业板指", Kind.INDEX, 1890.770);

        // stocks: code, name, previous close, industry plate
        Object[][] shStocks = {
                {"600000", "浦江银行", 7.52, "银行"}, {"600028", "华石化工", 6.11, "化工"},
                {"600036", "招远银行", 33.48, "银行"}, {"600104", "沪上汽车", 14.62, "汽车"},
                {"600276", "恒瑞医研", 44.30, "医药"}, {"600309", "万华新材", 82.15, "化工"},
                {"600519", "茅台酒业", 1688.00, "食品饮料"}, {"600887", "伊利乳品", 27.93, "食品饮料"},
                {"601318", "平和保险", 45.66, "保险"}, {"601899", "紫金矿冶", 15.24, "有色金属"},
        };
        Object[][] szStocks = {
                {"000001", "平川银行", 10.85, "银行"}, {"000002", "万家地产", 8.36, "房地产"},
                {"000333", "美的电器", 61.20, "家电"}, {"000651", "格力电器", 38.74, "家电"},
                {"000858", "五粮酒业", 142.60, "食品饮料"}, {"002415", "海康视讯", 31.05, "电子"},
                {"002594", "比亚汽车", 256.80, "汽车"}, {"002714", "牧原农牧", 40.12, "农业"},
        };
        Object[][] starStocks = {
                {"688001", "华兴源创", 24.66, "电子"}, {"688111", "金山办公", 285.40, "软件"},
                {"688981", "中芯半导", 52.30, "电子"},
        };
        Object[][] cybStocks = {
                {"300015", "爱尔眼科", 16.48, "医药"}, {"300750", "宁德能源", 198.50, "电池"},
                {"300059", "东方财讯", 14.20, "软件"},
        };
        List<Instrument> shList = new ArrayList<>();
        List<Instrument> szList = new ArrayList<>();
        List<Instrument> starList = new ArrayList<>();
        List<Instrument> cybList = new ArrayList<>();
        for (Object[] s : shStocks) {
            shList.add(stock(s, 0x1101));
        }
        for (Object[] s : szStocks) {
            szList.add(stock(s, 0x1201));
        }
        for (Object[] s : starStocks) {
            starList.add(stock(s, 0x1106));
        }
        for (Object[] s : cybStocks) {
            cybList.add(stock(s, 0x120D));
        }
        sh.members.addAll(shList);
        sh.members.addAll(starList);
        sh50.members.addAll(shList.subList(0, 6));
        hs300.members.addAll(shList);
        hs300.members.addAll(szList);
        kc50.members.addAll(starList);
        sz.members.addAll(szList);
        sz.members.addAll(cybList);
        zx.members.addAll(szList.subList(5, szList.size()));
        cyb.members.addAll(cybList);

        // funds: ETF 4361 / 4617, LOF 4360 / 4616
        fund("510050", 0x1109, "上证50ETF", 2.612);
        fund("510300", 0x1109, "沪深300ETF", 3.745);
        fund("588000", 0x1109, "科创50ETF", 0.921);
        fund("159915", 0x1209, "创业板ETF", 1.876);
        fund("501018", 0x1108, "南方原油LOF", 1.203);
        fund("161005", 0x1208, "富国天惠LOF", 2.318);
        fund("163402", 0x1208, "兴全趋势LOF", 0.987);

        // plates as the app asks for them: 0xA504 industry, 0xA502 concept, 0xA501 region, 0xA506 style (blockLevel 2)
        Map<String, List<Instrument>> industries = new LinkedHashMap<>();
        for (Instrument s : all) {
            if (s.kind == Kind.STOCK) {
                industries.computeIfAbsent(s.blockName, k -> new ArrayList<>()).add(s);
            }
        }
        int n = 1;
        for (Map.Entry<String, List<Instrument>> e : industries.entrySet()) {
            Instrument p = add(String.format("BK%04d", n++), "", 0xA504, e.getKey(), Kind.PLATE, 1000.0 + 37.5 * n);
            p.members.addAll(e.getValue());
        }
        Instrument newEnergy = add("BK0501", "", 0xA502, "新能源车", Kind.PLATE, 1520.300);
        newEnergy.members.addAll(Arrays.asList(get("002594"), get("300750"), get("600104")));
        Instrument chips = add("BK0502", "", 0xA502, "半导体芯片", Kind.PLATE, 1288.660);
        chips.members.addAll(Arrays.asList(get("688981"), get("688001"), get("002415")));
        Instrument consumption = add("BK0503", "", 0xA502, "大消费", Kind.PLATE, 1675.900);
        consumption.members.addAll(Arrays.asList(get("600519"), get("000858"), get("600887"), get("000333")));
        Instrument shanghai = add("BK0701", "", 0xA501, "上海板块", Kind.PLATE, 1102.450);
        shanghai.members.addAll(Arrays.asList(get("600000"), get("600104"), get("601318"), get("688981")));
        Instrument dividend = add("BK0901", "", 0xA506, "高股息", Kind.PLATE, 980.120);
        dividend.members.addAll(Arrays.asList(get("600000"), get("600036"), get("600028"), get("000651")));
        Instrument growth = add("BK0902", "", 0xA506, "成长风格", Kind.PLATE, 1210.540);
        growth.members.addAll(Arrays.asList(get("300750"), get("300059"), get("688111"), get("002415")));
        Instrument guangdong = add("BK0702", "", 0xA501, "广东板块", Kind.PLATE, 1355.810);
        guangdong.members.addAll(Arrays.asList(get("000001"), get("000002"), get("000333"), get("000651"), get("300750")));

        for (Instrument i : all) {
            Random r = rng(i, -1);
            if (i.kind == Kind.STOCK) {
                i.dailyVol = 0.012 + r.nextDouble() * 0.015;
                i.floatShares = (long) (5e8 + r.nextDouble() * 2e9);
                i.baseVolume = (long) (i.floatShares * (0.005 + r.nextDouble() * 0.02));
                i.eps = (float) (i.preClose / 1000.0 / (8 + r.nextDouble() * 40));
                i.bvps = (float) (i.preClose / 1000.0 / (0.8 + r.nextDouble() * 5));
            } else if (i.kind == Kind.FUND) {
                i.dailyVol = 0.008 + r.nextDouble() * 0.01;
                i.floatShares = (long) (1e9 + r.nextDouble() * 1e10);
                i.baseVolume = (long) (i.floatShares * 0.02);
            }
            double lim = i.limit();
            if (lim > 0) {
                i.upPrice = roundTo(i.preClose * (1 + lim), i.step());
                i.downPrice = roundTo(i.preClose * (1 - lim), i.step());
            }
        }
    }

    private Instrument stock(Object[] s, int type) {
        Instrument i = add((String) s[0], (String) s[0], type, (String) s[1], Kind.STOCK, (Double) s[2]);
        i.blockName = (String) s[3];
        return i;
    }

    private void fund(String code, int type, String name, double preClose) {
        add(code, code, type, name, Kind.FUND, preClose);
    }

    // ------------------------------------------------------------------ simulation

    private Random rng(Instrument i, int day) {
        return new Random(seed * 1_000_003L + i.code.hashCode() * 7_919L + day * 104_729L);
    }

    static int roundTo(double v, int step) {
        return (int) (Math.round(v / step) * step);
    }

    private static int[] tradingDates(LocalDate today, int n) {
        int[] out = new int[n];
        LocalDate d = today;
        out[n - 1] = toInt(d);
        for (int k = n - 2; k >= 0; k--) {
            do {
                d = d.minusDays(1);
            } while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY);
            out[k] = toInt(d);
        }
        return out;
    }

    static int toInt(LocalDate d) {
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    static LocalDate toDate(int yyyymmdd) {
        return LocalDate.of(yyyymmdd / 10000, yyyymmdd / 100 % 100, yyyymmdd % 100);
    }

    /**
     * Normalised tick path of one base instrument (stock / fund) for one day: prices relative to
     * the day's reference close (1.0), volumes in shares. Seeded by instrument and day only.
     */
    private double[] walk(Instrument i, int dayIndex, long[] volOut, double pull, int limitTick) {
        Random r = rng(i, dayIndex);
        double[] raw = new double[TICKS];
        double lim = i.limit();
        double up = lim > 0 ? 1 + lim : Double.MAX_VALUE;
        double down = lim > 0 ? 1 - lim : 0;
        double sigma = i.dailyVol / Math.sqrt(TICKS);
        // a trend for the day, plus the pull that keeps the history near the listed price
        double drift = ((r.nextDouble() - 0.5) * i.dailyVol + pull) / TICKS;
        double p = 1 + r.nextGaussian() * i.dailyVol * 0.3;
        double dayVolume = i.baseVolume * (0.6 + r.nextDouble() * 0.8);
        for (int k = 0; k < TICKS; k++) {
            if (k > 0) {
                p *= Math.exp(drift + sigma * r.nextGaussian());
            }
            p = Math.max(down, Math.min(up, p));
            raw[k] = p;
            // U-shaped intraday volume
            double x = (k / TICKS_PER_MINUTE) / (double) (MINUTES - 1);
            double shape = 0.6 + 4.8 * (x - 0.5) * (x - 0.5);
            long v = (long) (dayVolume / TICKS * shape * (0.3 + r.nextDouble() * 1.4));
            volOut[k] = Math.max(100, v / 100 * 100);
        }
        // a strong up day: the path climbs to the limit up by limitTick and holds it from there
        for (int k = 0; limitTick >= 0 && k < TICKS; k++) {
            raw[k] = k >= limitTick ? up : raw[k] + (up - raw[k]) * k / limitTick;
        }
        return raw;
    }

    /** A day from a normalised path scaled by its reference close; the last price forced to close if > 0. */
    private Day build(int date, double[] raw, long[] vol, double ref, int step, int close, boolean keepPath) {
        Day d = new Day(date);
        int[] price = new int[TICKS];
        long[] cumVol = new long[TICKS];
        double[] cumAmt = new double[TICKS];
        long cv = 0;
        double ca = 0;
        for (int k = 0; k < TICKS; k++) {
            price[k] = Math.max(step, roundTo(raw[k] * ref, step));
            if (k == TICKS - 1 && close > 0) {
                price[k] = close;
            }
            cv += vol[k];
            ca += vol[k] * (price[k] / 1000.0);
            cumVol[k] = cv;
            cumAmt[k] = ca;
        }
        d.price = price;
        d.cumVol = cumVol;
        d.cumAmt = cumAmt;
        summarize(d, roundTo(ref, step), keepPath);
        return d;
    }

    private static void summarize(Day d, int prevClose, boolean keepPath) {
        d.prevClose = prevClose;
        d.open = d.price[0];
        d.close = d.price[TICKS - 1];
        int h = d.open, l = d.open;
        for (int p : d.price) {
            h = Math.max(h, p);
            l = Math.min(l, p);
        }
        d.high = h;
        d.low = l;
        d.volume = d.cumVol[TICKS - 1];
        d.amount = d.cumAmt[TICKS - 1];
        if (!keepPath) {
            d.price = null;
            d.cumVol = null;
            d.cumAmt = null;
        }
    }

    /**
     * Builds today and the history backwards: today starts from the listed previous close; each
     * earlier day is a fresh seeded path scaled so that it closes at the next day's reference.
     * Some stocks pay a cash dividend about three months back (the day after the ex-date starts
     * from the close minus the cash), listed as their ex-rights item.
     */
    private void simulate() {
        List<Instrument> base = new ArrayList<>();
        List<Instrument> derived = new ArrayList<>();
        for (Instrument i : all) {
            (i.isIndexLike() ? derived : base).add(i);
            i.days.clear();
        }
        int exDay = HISTORY_DAYS - 63;
        Map<Instrument, Integer> close = new LinkedHashMap<>();
        Map<Instrument, double[]> raws = new LinkedHashMap<>();
        Map<Instrument, long[]> vols = new LinkedHashMap<>();
        Day[][] built = new Day[all.size()][HISTORY_DAYS + 1];
        // two stocks, chosen by the seed, have a strong up day today: at their limit up from a minute in the first half hour
        List<Instrument> stocks = new ArrayList<>();
        for (Instrument i : base) {
            if (i.kind == Kind.STOCK) {
                stocks.add(i);
            }
        }
        Map<Instrument, Integer> limitTick = new LinkedHashMap<>();
        Random pick = new Random(seed);
        while (limitTick.size() < 2) {
            limitTick.putIfAbsent(stocks.get(pick.nextInt(stocks.size())), (1 + pick.nextInt(30)) * TICKS_PER_MINUTE);
        }
        for (int d = HISTORY_DAYS; d >= 0; d--) {
            boolean keep = d >= HISTORY_DAYS - KEEP_PATH_DAYS;
            raws.clear();
            for (Instrument i : base) {
                long[] vol = new long[TICKS];
                // going backwards, a day that closes above the listed price tends to have risen
                double pull = d == HISTORY_DAYS ? 0 : 0.08 * Math.log(close.get(i) / (double) i.preClose);
                double[] raw = walk(i, d, vol, pull, d == HISTORY_DAYS ? limitTick.getOrDefault(i, -1) : -1);
                raws.put(i, raw);
                vols.put(i, vol);
                int step = i.step();
                double ref = d == HISTORY_DAYS ? i.preClose : close.get(i) / raw[TICKS - 1];
                Day day = build(dates[d], raw, vol, ref, step, d == HISTORY_DAYS ? 0 : close.get(i), keep || d == HISTORY_DAYS);
                built[all.indexOf(i)][d] = day;
                int prevClose = day.prevClose;
                if (d == exDay && i.kind == Kind.STOCK && (i.code.hashCode() & 1) == 0) {
                    // the stock went ex-dividend this morning: yesterday closed 2 % higher
                    int before = roundTo(prevClose / 0.98, step);
                    i.xr.add(new XR(day.date, toDate(day.date).atStartOfDay(ZONE).toEpochSecond(),
                            (float) ((before - prevClose) / 1000.0)));
                    prevClose = before;
                }
                close.put(i, prevClose);
            }
            for (Instrument i : derived) {
                double[] raw = new double[TICKS];
                long[] vol = new long[TICKS];
                for (Instrument m : i.members) {
                    double[] mr = raws.get(m);
                    long[] mv = vols.get(m);
                    for (int k = 0; k < TICKS; k++) {
                        raw[k] += mr[k] - 1;
                        vol[k] += mv[k];
                    }
                }
                int n = Math.max(1, i.members.size());
                for (int k = 0; k < TICKS; k++) {
                    raw[k] = 1 + raw[k] / n;
                }
                double ref = d == HISTORY_DAYS ? i.preClose : close.get(i) / raw[TICKS - 1];
                Day day = build(dates[d], raw, vol, ref, 1, d == HISTORY_DAYS ? 0 : close.get(i), keep || d == HISTORY_DAYS);
                // amounts: the members' amounts (their prices, not the index level)
                if (day.cumAmt != null) {
                    double[] amt = new double[TICKS];
                    for (Instrument m : i.members) {
                        Day md = built[all.indexOf(m)][d];
                        if (md.cumAmt != null) {
                            for (int k = 0; k < TICKS; k++) {
                                amt[k] += md.cumAmt[k];
                            }
                        }
                    }
                    day.cumAmt = amt;
                }
                double total = 0;
                for (Instrument m : i.members) {
                    total += built[all.indexOf(m)][d].amount;
                }
                day.amount = total;
                built[all.indexOf(i)][d] = day;
                close.put(i, day.prevClose);
            }
        }
        for (int x = 0; x < all.size(); x++) {
            all.get(x).days.addAll(Arrays.asList(built[x]));
        }
    }

    /** Today's running bar at a tick. */
    public Day todayBar(Instrument i, int tick) {
        Day t = i.today();
        Day d = new Day(t.date);
        d.prevClose = t.prevClose;
        d.open = t.price[0];
        d.close = t.price[tick];
        d.high = high(i, tick);
        d.low = low(i, tick);
        d.volume = t.cumVol[tick];
        d.amount = t.cumAmt[tick];
        return d;
    }

    public Day dayByDate(Instrument i, int date) {
        for (Day d : i.days) {
            if (d.date == date) {
                return d;
            }
        }
        return null;
    }
}
