/*
 * Stand-in HTTP server for the app's services: its own small content data set (advisers,
 * courses and chapters, live rooms and their schedule, viewpoints, news, banners and icons,
 * messages, subscription products) around the quote stand-in's Market, whose indices, stocks, funds
 * and plates it serves at their prices of the Market's tick. Written for the stand-in; all names,
 * figures and texts are made up. Times are laid out around "today" so that lists look current.
 */
package stubserver.http;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.quote.Market;

/** Read-only content the stand-in serves. Built once per server start. */
public class StubContent {

    /** Base of the image URLs handed out: the server's own stub-img/ path. */
    public final String img;

    // ------------------------------------------------------------------ records

    /** An instrument of the Market; price and change as of the last {@link #at} tick. */
    public static class Stock {
        public final String code;
        public final String name;
        public final int codeType;
        public final String industry;
        public final Market.Instrument instrument;
        public volatile double lastPx;
        public volatile double changeRate;

        Stock(Market.Instrument i) {
            this.code = i.code;
            this.name = i.name;
            this.codeType = i.codeType;
            this.industry = i.kind == Market.Kind.INDEX ? "指数" : i.blockName;
            this.instrument = i;
        }
    }

    public static class Adviser {
        public final int id;
        public final String name;
        public final String label;
        public final String introduction;
        public final String serialNum;

        Adviser(int id, String name, String label, String introduction, String serialNum) {
            this.id = id;
            this.name = name;
            this.label = label;
            this.introduction = introduction;
            this.serialNum = serialNum;
        }

        public String avatar;
    }

    public static class Course {
        public int id;
        public int categoryId;
        public int adviserId;
        public String title;
        public String introduction;
        public String content;
        /** 1 = free, 2 = paid. */
        public int freeType;
        public String score;
        public long ctime;
        public int productCategoryId;
        public List<Chapter> chapters = new ArrayList<>();
    }

    public static class Chapter {
        public int id;
        public int courseId;
        public String title;
        public long ctime;
        public int baseClicks;
    }

    public static class Live {
        public int id;
        public int categoryId;
        public int adviserId;
        public String title;
        public String videoTitle;
        public String content;
        /** 0 = text room, 1 = video room. */
        public int broadcastType;
        /** 1 = free, 2 = paid. */
        public int freeType;
        public int productCategoryId;
        public int baseSubs;
        public List<Plan> plans = new ArrayList<>();
    }

    /** One scheduled show of a live room. */
    public static class Plan {
        public int id;
        public int broadcastId;
        public String title;
        public long start;
        public long end;
    }

    public static class Information {
        public int id;
        public int categoryId;
        public int adviserId;
        public String title;
        public String content;
        public String payContent;
        /** 1 = free, 2 = paid. */
        public int freeType;
        public int baseLikes;
        public long ctime;
        public List<String> stocks = new ArrayList<>();
    }

    public static class News {
        public int id;
        public String title;
        public String summary;
        public String content;
        public String source;
        public String author;
        public long time;
        public List<String> stocks = new ArrayList<>();
        /** 1 news, 2 announcement, 3 research report. */
        public int kind;
    }

    public static class Message {
        public int id;
        /** 0 system, 1 subscription. */
        public int msgType;
        /** Subscription product category for msgType 1. */
        public int childType;
        public String title;
        public String content;
        public long ctime;
        public String action = "";
        public String url = "";
    }

    public static class Product {
        public int id;
        public int productCategoryId;
        public String name;
        public String content;
        public boolean isPrivate;
    }

    /** A hot topic of the [A] home: its stocks and the viewpoints (Information ids) filed under it. */
    public static class Topic {
        public int id;
        public String title;
        public String content;
        public long ctime;
        public List<String> stocks = new ArrayList<>();
        public List<Integer> informationIds = new ArrayList<>();
    }

    public static class Banner {
        public int id;
        public int imgType;
        public String name;
        public String action;
        public int actionType;
        public int isLogin;
        public String url;
        /** The router's parameter: a room's or course's id, a live category, a counselor tab's key. */
        public String paramId = "", categoryId = "", identifier = "";
    }

    // ------------------------------------------------------------------ data

    public final Market market;
    public final List<Stock> stocks = new ArrayList<>();
    public final List<Stock> indexes = new ArrayList<>();
    public final List<Stock> funds = new ArrayList<>();
    public final List<Stock> plates = new ArrayList<>();
    private int tick = -1;
    public final List<Adviser> advisers = new ArrayList<>();
    /** Customer-service assistants: {id, name}. */
    public final List<String[]> assistants = List.of(new String[]{"9101", "助理陈思"}, new String[]{"9102", "助理吴桐"});
    public final Map<Integer, String> courseCategories = new LinkedHashMap<>();
    public final List<Course> courses = new ArrayList<>();
    public final Map<Integer, String> liveCategories = new LinkedHashMap<>();
    public final List<Live> lives = new ArrayList<>();
    public final Map<Integer, String> infoCategories = new LinkedHashMap<>();
    public final List<Information> information = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    public final List<News> flashes = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<Integer, String> productCategories = new LinkedHashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Topic> topics = new ArrayList<>();
    public final Map<Integer, String> feedbackCategories = new LinkedHashMap<>();

    private final long today;
    /** A few minutes before the server started: newest news and messages are dated just before it. */
    private final long recent;

    /**
     * @param baseUrl the server's base URL, ending in "/"; images are served under it.
     * @param market  the quote stand-in's market, whose instruments are the stocks, funds and plates served
     */
    public StubContent(String baseUrl, Market market) {
        img = baseUrl + "stub-img/";
        this.market = market;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today = c.getTimeInMillis();
        recent = (System.currentTimeMillis() / 60_000L) * 60_000L - 5 * 60_000L;
        buildStocks();
        buildPeople();
        buildCourses();
        buildLives();
        buildInformation();
        buildNews();
        buildMessages();
        buildProducts();
        buildBanners();
        buildTopics();
        feedbackCategories.put(1, "功能异常");
        feedbackCategories.put(2, "行情数据");
        feedbackCategories.put(3, "课程与直播");
        feedbackCategories.put(4, "产品建议");
        feedbackCategories.put(5, "其他问题");
    }

    public long today() {
        return today;
    }

    private static final long H = 3600_000L;
    private static final long D = 24 * H;

    private void buildStocks() {
        for (Market.Instrument i : market.all()) {
            Stock st = new Stock(i);
            (i.kind == Market.Kind.INDEX ? indexes : i.kind == Market.Kind.STOCK ? stocks : i.kind == Market.Kind.FUND ? funds : plates).add(st);
        }
        at(market.nowTick());
    }

    /** Prices and changes of every instrument at a tick of the Market. */
    public synchronized void at(int t) {
        if (t == tick) return;
        tick = t;
        for (List<Stock> l : List.of(indexes, stocks, funds, plates)) {
            for (Stock st : l) {
                st.lastPx = market.price(st.instrument, t) / 1000.0;
                st.changeRate = market.changePct(st.instrument, t);
            }
        }
    }

    public Stock stock(String code) {
        for (List<Stock> l : List.of(stocks, funds, indexes, plates)) {
            for (Stock st : l) {
                if (st.code.equals(code)) return st;
            }
        }
        return null;
    }

    /** Code type of a code the data set doesn't hold, from its leading digits. */
    public static int guessCodeType(String code) {
        if (code == null || code.isEmpty()) return 4353;
        if (code.startsWith("6")) return 4353;
        if (code.startsWith("30")) return 4621;
        if (code.startsWith("002") || code.startsWith("003")) return 4614;
        if (code.startsWith("0")) return 4609;
        return 4353;
    }

    private void buildPeople() {
        advisers.add(new Adviser(101, "林嘉言", "趋势交易", "从业十二年，擅长以量价关系把握中期趋势。", "A0120611020001"));
        advisers.add(new Adviser(102, "周亦航", "价值投资", "关注消费与医药行业的长期价值，偏好稳健型组合。", "A0120612090002"));
        advisers.add(new Adviser(103, "沈书妍", "短线题材", "跟踪热点题材的轮动节奏，注重风险控制。", "A0120615030003"));
        advisers.add(new Adviser(104, "高明远", "宏观策略", "从宏观数据与政策出发研判市场方向。", "A0120618070004"));
        for (Adviser a : advisers) {
            a.avatar = img + "adviser_" + a.id + ".png";
        }
    }

    public Adviser adviser(int id) {
        for (Adviser a : advisers) {
            if (a.id == id) return a;
        }
        return null;
    }

    private void buildCourses() {
        courseCategories.put(1, "入门必修");
        courseCategories.put(2, "技术分析");
        courseCategories.put(3, "基本面研究");
        courseCategories.put(4, "实战进阶");
        String[][] t = {
                {"1", "101", "1", "股票账户与交易规则一课通", "从开户到第一笔交易，讲清交易时间、涨跌幅与费用。"},
                {"1", "102", "1", "读懂K线：从单根到组合", "认识阳线、阴线和常见组合形态的含义。"},
                {"2", "101", "1", "均线系统的三种用法", "用均线判断趋势、支撑与压力。"},
                {"2", "103", "2", "成交量里的主力痕迹", "结合量价变化识别资金进出。"},
                {"2", "101", "2", "MACD背离实战", "背离的成立条件与失效情形。"},
                {"3", "102", "1", "三张报表快速入门", "资产负债表、利润表、现金流量表的关键科目。"},
                {"3", "104", "2", "行业景气度跟踪方法", "用公开数据跟踪行业周期。"},
                {"4", "103", "2", "题材轮动的节奏把握", "热点的发酵、高潮与退潮。"},
                {"4", "104", "2", "仓位管理与止损纪律", "资金分配、止损位设置与复盘习惯。"},
                {"1", "104", "1", "宏观数据怎么看", "PMI、CPI、社融数据与市场的关系。"},
        };
        int chapterId = 5001;
        for (int i = 0; i < t.length; i++) {
            Course c = new Course();
            c.id = 301 + i;
            c.categoryId = Integer.parseInt(t[i][0]);
            c.adviserId = Integer.parseInt(t[i][1]);
            c.freeType = Integer.parseInt(t[i][2]);
            c.title = t[i][3];
            c.introduction = t[i][4];
            c.content = t[i][4] + "课程共分若干讲，配合案例讲解，适合有一定基础的投资者。";
            c.score = String.format(Locale.ROOT, "%.1f", 4.2 + (i % 7) * 0.1);
            c.ctime = today - (30 - i * 2) * D + 10 * H;
            c.productCategoryId = c.freeType == 1 ? 0 : 7;
            int n = 3 + i % 3;
            for (int k = 1; k <= n; k++) {
                Chapter ch = new Chapter();
                ch.id = chapterId++;
                ch.courseId = c.id;
                ch.title = "第" + k + "讲 " + c.title.substring(0, Math.min(6, c.title.length())) + "（" + k + "）";
                ch.ctime = c.ctime + k * D;
                ch.baseClicks = 120 + (c.id * 7 + k * 13) % 900;
                c.chapters.add(ch);
            }
            courses.add(c);
        }
    }

    public Course course(int id) {
        for (Course c : courses) {
            if (c.id == id) return c;
        }
        return null;
    }

    private void buildLives() {
        liveCategories.put(1, "早盘直播");
        liveCategories.put(2, "午间复盘");
        liveCategories.put(3, "投资课堂");
        String[][] t = {
                {"1", "101", "1", "1", "晨会：开盘前的三件事", "早盘要点"},
                {"1", "103", "1", "2", "题材早知道", "热点前瞻"},
                {"2", "102", "1", "1", "午间复盘：行业轮动", "半日复盘"},
                {"2", "104", "0", "1", "宏观观察室", "图文解读"},
                {"3", "101", "1", "2", "技术分析训练营", "K线实战"},
                {"3", "103", "0", "2", "短线情绪观察", "盘中图文"},
        };
        int planId = 7001;
        for (int i = 0; i < t.length; i++) {
            Live l = new Live();
            l.id = 201 + i;
            l.categoryId = Integer.parseInt(t[i][0]);
            l.adviserId = Integer.parseInt(t[i][1]);
            l.broadcastType = Integer.parseInt(t[i][2]);
            l.freeType = Integer.parseInt(t[i][3]);
            l.title = t[i][4];
            l.videoTitle = t[i][5];
            l.content = t[i][4] + "，每个交易日更新。";
            l.productCategoryId = l.freeType == 1 ? 0 : 9;
            l.baseSubs = 300 + i * 57;
            // Shows from three days ago to three days ahead, at a fixed hour per room.
            int hour = new int[]{8, 9, 11, 13, 19, 20}[i];
            for (int d = -3; d <= 3; d++) {
                Plan p = new Plan();
                p.id = planId++;
                p.broadcastId = l.id;
                p.title = l.title + "（" + day(today + d * D) + "）";
                p.start = today + d * D + hour * H;
                p.end = p.start + 90 * 60_000L;
                l.plans.add(p);
            }
            lives.add(l);
        }
    }

    public Live live(int id) {
        for (Live l : lives) {
            if (l.id == id) return l;
        }
        return null;
    }

    public Plan plan(int id) {
        for (Live l : lives) {
            for (Plan p : l.plans) {
                if (p.id == id) return p;
            }
        }
        return null;
    }

    /** The room's show of now's day starts at now's minute, keeping its length. */
    public void startShowNow(int liveId, long now) {
        for (Plan p : live(liveId).plans) {
            if (day(p.start).equals(day(now))) {
                long length = p.end - p.start;
                p.start = now / 60_000L * 60_000L;
                p.end = p.start + length;
            }
        }
    }

    /** 1 live, 2 coming, 3 over (replay). */
    public static int playState(Plan p, long now) {
        if (now < p.start) return 2;
        if (now <= p.end) return 1;
        return 3;
    }

    /** The show of a room that is on now, else the next one, else the last one. */
    public Plan currentPlan(Live l, long now) {
        Plan next = null;
        for (Plan p : l.plans) {
            if (now >= p.start && now <= p.end) return p;
            if (p.start > now && (next == null || p.start < next.start)) next = p;
        }
        return next != null ? next : l.plans.get(l.plans.size() - 1);
    }

    private void buildInformation() {
        infoCategories.put(1, "投顾观点");
        infoCategories.put(2, "7×24");
        infoCategories.put(3, "要闻");
        infoCategories.put(4, "自选");
        infoCategories.put(13, "机构内参");
        String[] titles = {
                "量能温和放大，关注电子板块的持续性", "银行板块估值修复的三个信号", "光伏产业链价格企稳",
                "消费复苏节奏观察", "半导体设备国产化进展", "汽车零部件出口数据点评", "医药集采之后的机会",
                "市场情绪指标回到中性", "计算机板块分化加剧", "地产政策边际变化", "资金面跟踪：两融余额回升",
                "环保板块的防御属性", "指数震荡期的仓位思路", "题材退潮后的选股方法",
        };
        for (int i = 0; i < titles.length; i++) {
            Information in = new Information();
            in.id = 401 + i;
            in.categoryId = i % 3 == 2 ? 13 : 1;
            in.adviserId = advisers.get(i % advisers.size()).id;
            in.title = titles[i];
            in.content = titles[i] + "。今日市场整体震荡，成交额与前一交易日基本持平，结构性机会仍在。";
            in.freeType = in.categoryId == 13 ? 2 : 1;
            in.payContent = in.freeType == 2 ? "后续跟踪要点与具体标的分析，开通服务后可见。" : "";
            in.baseLikes = 20 + (i * 37) % 200;
            in.ctime = recent - i * 5 * H;
            in.stocks.add(stocks.get(i % stocks.size()).code);
            information.add(in);
        }
    }

    public Information information(int id) {
        for (Information in : information) {
            if (in.id == id) return in;
        }
        return null;
    }

    private void buildNews() {
        int id = 9001;
        for (int i = 0; i < stocks.size() * 3; i++) {
            Stock st = stocks.get(i % stocks.size());
            News n = new News();
            n.id = id++;
            n.kind = 1 + i / stocks.size(); // each stock: a news item, an announcement and a report
            switch (n.kind) {
                case 1:
                    n.title = st.name + "：" + new String[]{"新产品线投产进展顺利", "获得大额订单", "召开业绩说明会"}[i % 3];
                    n.source = "示例财经";
                    break;
                case 2:
                    n.title = st.name + "关于" + new String[]{"董事会决议", "股东减持计划", "年度报告"}[i % 3] + "的公告";
                    n.source = "公司公告";
                    break;
                default:
                    n.title = st.name + "深度报告：" + st.industry + "景气度上行";
                    n.source = "示例证券研究所";
                    break;
            }
            n.author = n.source;
            n.summary = n.title + "。";
            n.content = n.title + "。详情见正文。";
            n.time = recent - i * 3 * H;
            n.stocks.add(st.code);
            news.add(n);
        }
        String[] flash = {
                "两市成交额突破八千亿元", "北向资金午后加速流入", "电子板块集体走强，多股涨超5%", "央行开展逆回购操作",
                "光伏板块午后拉升", "多家券商发布月度金股", "创业板指涨幅扩大至1%", "统计局公布最新PMI数据",
                "汽车板块盘中异动", "银行板块小幅走高", "半导体设备公司披露订单", "医药板块震荡分化",
        };
        for (int i = 0; i < flash.length; i++) {
            News n = new News();
            n.id = 9501 + i;
            n.kind = 1;
            n.title = flash[i];
            n.content = flash[i] + "，市场人士认为短期仍以结构性行情为主。";
            n.summary = n.content;
            n.source = "示例快讯";
            n.author = n.source;
            n.time = recent - i * 47 * 60_000L;
            n.stocks.add(stocks.get((i * 5) % stocks.size()).code);
            flashes.add(n);
        }
    }

    private void buildProducts() {
        productCategories.put(7, "课程服务");
        productCategories.put(9, "直播服务");
        productCategories.put(10, "VIP优选");
        productCategories.put(15, "策略指标");
        String[][] p = {
                {"601", "7", "进阶课程包", "技术分析与实战进阶课程"},
                {"602", "9", "盘中直播", "交易日盘中直播与图文解读"},
                {"603", "10", "VIP优选", "每日精选个股与跟踪"},
                {"604", "15", "实战彩带", "多空动态交替监控指标"},
                {"605", "15", "三彩筹码", "筹码分布观察指标"},
        };
        for (String[] r : p) {
            Product pr = new Product();
            pr.id = Integer.parseInt(r[0]);
            pr.productCategoryId = Integer.parseInt(r[1]);
            pr.name = r[2];
            pr.content = r[3];
            pr.isPrivate = pr.productCategoryId == 10;
            products.add(pr);
        }
    }

    private void buildMessages() {
        String[][] sys = {
                {"欢迎使用", "感谢注册，完成风险测评后可体验更多功能。"},
                {"服务时间调整", "节假日期间客服服务时间调整为9:00-17:00。"},
                {"版本更新说明", "新版本优化了自选股编辑与行情刷新。"},
                {"安全提醒", "请勿向任何人透露短信验证码。"},
        };
        int id = 8001;
        for (int i = 0; i < sys.length; i++) {
            Message m = new Message();
            m.id = id++;
            m.msgType = 0;
            m.title = sys[i][0];
            m.content = sys[i][1];
            m.ctime = recent - i * D - 2 * H;
            messages.add(m);
        }
        int[] cats = {7, 9, 10, 15};
        for (int i = 0; i < 8; i++) {
            Message m = new Message();
            m.id = id++;
            m.msgType = 1;
            m.childType = cats[i % cats.length];
            m.title = new String[]{"课程更新", "直播预告", "今日优选", "指标信号"}[i % 4];
            m.content = m.title + "：" + new String[]{"新的一讲已上线", "今晚19:00准时开播", "今日精选已更新", "出现新的提示信号"}[i % 4];
            m.ctime = recent - i * 7 * H - 30 * 60_000L;
            messages.add(m);
        }
    }

    private void buildBanners() {
        // Each item carries an action of the app's router (HomeChannelJumpUtil) and its parameter.
        String h5 = img.substring(0, img.length() - "stub-img/".length()) + "zfxf-component-mobile/#/";
        // Banner sets by imgType: 1 home, 3 course, 4 me, 5 live, 18 invest (and 7, 8 spare), 24/26 the
        // home's 精选 page (top/bottom), 25/27 its 资讯 page: a course, a video room, a service page
        // (signed-in users only).
        int id = 1101;
        int[] bannerTypes = {1, 3, 4, 5, 7, 8, 18};
        for (int type : bannerTypes) {
            id = bannerSet(id, type, h5);
        }
        // Icon sets by imgType: 2 market, 6 live, 9 and 15 me, 10 stock picking, 11 invest, 13 the 精选
        // page, 14 the 资讯 page: {type, name, action, parameter (id, categoryId or identifier), isLogin}.
        String[][] icons = {
                {"2", "涨停分析", "h5", "", "0"}, {"2", "龙虎榜", "h5", "", "0"}, {"2", "北上资金", "h5", "", "0"}, {"2", "限售解禁", "h5", "", "0"},
                {"6", liveCategories.get(1), "liveClass", "1", "0"}, {"6", liveCategories.get(2), "liveClass", "2", "0"},
                {"6", liveCategories.get(3), "liveClass", "3", "0"},
                {"9", "课程中心", "curriculum", "", "0"}, {"9", "我的课程", "videoLesson", "", "1"}, {"9", "我的订阅", "serviceSubscribe", "", "1"},
                {"9", "智能音箱", "DAC", "", "0"},
                {"10", "热门股", "h5", "", "0"}, {"10", "涨停原因", "h5", "", "0"}, {"10", "龙虎榜", "h5", "", "0"}, {"10", "北上资金", "h5", "", "0"},
                {"11", "投顾观点", "InvestAdvisor", "adviser" + advisers.get(0).id, "0"}, {"11", "股票预警", "stockWarning", "", "0"},
                {"11", "每日优选", "StockSelection", "", "0"},
                {"15", "意见反馈", "feedback", "", "0"}, {"15", "账户安全", "accountSafe", "", "1"}, {"15", "关于我们", "aboutUs", "", "0"},
        };
        id = iconSet(id, icons, h5);
        for (int type : new int[]{24, 25, 26, 27}) {
            id = bannerSet(id, type, h5);
        }
        String[][] pageIcons = {
                {"13", "行情", "Market", "", "0"}, {"13", "自选", "ChoiceStocks", "", "0"}, {"13", "智投", "aiinvest", "", "0"},
                {"13", "选股", "StockSelection", "", "0"}, {"13", "直播", "live", "", "0"}, {"13", "价值课程", "curriculum", "", "0"},
                {"13", "投资顾问", "InvestAdvisor", "adviser" + advisers.get(1).id, "0"}, {"13", "服务订阅", "serviceSubscribe", "", "1"},
                {"14", liveCategories.get(3), "liveClass", "3", "0"}, {"14", "图文直播", "broadcastWordInfo", String.valueOf(textRoom().id), "0"},
                {"14", "关注老师", "attentionTeacher", "", "1"}, {"14", "每日研报", "h5", "", "0"},
        };
        iconSet(id, pageIcons, h5);
    }

    private int bannerSet(int id, int type, String h5) {
        String[] names = {"新手课堂", "直播预告", "服务介绍"};
        String[] actions = {"curriculumInfo", "broadcastInfo", "h5"};
        for (int k = 0; k < 3; k++) {
            Banner b = new Banner();
            b.id = id++;
            b.imgType = type;
            b.name = names[k];
            b.action = actions[k];
            b.actionType = 0;
            b.isLogin = k == 2 ? 1 : 0;
            b.paramId = k == 0 ? String.valueOf(courses.get(0).id) : k == 1 ? String.valueOf(videoRoom().id) : "";
            b.url = k == 2 ? h5 + "banner/" + b.id : "";
            banners.add(b);
        }
        return id;
    }

    private int iconSet(int id, String[][] icons, String h5) {
        for (String[] ic : icons) {
            Banner b = new Banner();
            b.id = id++;
            b.imgType = Integer.parseInt(ic[0]);
            b.name = ic[1];
            b.action = ic[2];
            b.actionType = 0;
            b.isLogin = Integer.parseInt(ic[4]);
            b.paramId = ic[2].startsWith("broadcast") ? ic[3] : "";
            b.categoryId = ic[2].equals("liveClass") ? ic[3] : "";
            b.identifier = ic[2].equals("InvestAdvisor") ? ic[3] : "";
            b.url = ic[2].equals("h5") ? h5 + "data?id=" + b.id : "";
            banners.add(b);
        }
        return id;
    }

    private Live videoRoom() {
        for (Live l : lives) if (l.broadcastType == 1) return l;
        return lives.get(0);
    }

    private Live textRoom() {
        for (Live l : lives) if (l.broadcastType == 0) return l;
        return lives.get(0);
    }

    private void buildTopics() {
        String[][] t = {
                {"光伏储能新周期", "产业链价格企稳，装机预期上修", "403,404,412"},
                {"半导体国产替代", "设备与材料订单持续落地", "405,409"},
                {"消费复苏进行时", "节假日数据与渠道反馈跟踪", "402,404,407"},
                {"银行估值修复", "高股息与低估值的双重逻辑", "402,411"},
                {"汽车出海", "零部件与整车出口数据点评", "406,414"},
        };
        for (int i = 0; i < t.length; i++) {
            Topic tp = new Topic();
            tp.id = 701 + i;
            tp.title = t[i][0];
            tp.content = t[i][1];
            tp.ctime = recent - i * 7 * H;
            for (String id : t[i][2].split(",")) {
                Information in = information(Integer.parseInt(id));
                tp.informationIds.add(in.id);
                if (!tp.stocks.contains(in.stocks.get(0))) tp.stocks.add(in.stocks.get(0));
            }
            topics.add(tp);
        }
    }

    public Topic topic(long id) {
        for (Topic tp : topics) {
            if (tp.id == id) return tp;
        }
        return null;
    }

    // ------------------------------------------------------------------ formatting

    public static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t));
    }

    public static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(t));
    }

    public static String hm(long t) {
        return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(t));
    }
}
