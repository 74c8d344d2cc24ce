package com.rentetia.fortune.util;

// Cache keys and the default JSON payloads stored under them.
public class LocalHttpDataUtil {

    /**
     * This is the only key without the CACHE_ prefix, and the only key without a paired payload
     * constant.
     */
    public static final String DEFAULT_KEY = "DEFAULT_KEY";//通用key

    public static final String HOME_BOTTOM_BANNER_KEY = "CACHE_HOME_BOTTOM_BANNER";//底部banner
    /**
     * These payloads are compile-time constants, so javac copies their values into every class
     * that reads them. After editing one, rebuild those classes too or they keep the old text.
     * Each value must stay valid JSON after the Java escaping is removed.
     */
    public static final String HOME_BOTTOM_BANNER_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":46,\"img\":\"https://static.example/static/upload/20230904/5cd7a7f3-bac6-437e-ba0d-0f38b67a5c39.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=21&priceId=1155&deviceType=3&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://static.example/static/upload/20230914/3d2af28e-5049-45d0-96ef-fd443fe6858c.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=12&priceId=711&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://static.example/static/upload/20230914/f877ca7c-db9e-47c1-809f-f2e969f50ef7.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=13&priceId=712&payWays=3,2\"}}]";

    public static final String CHOICE_ICON_LIST_KEY = "CACHE_CHOICE_ICON_LIST";//选股icon
    /**
     * The ten icon entries sit in a JSON array, which keeps their order. Every entry here has
     * isLogin 0, while the banner entries have 1. Each entry carries a name, which the banner
     * entries do not.
     */
    public static final String CHOICE_ICON_LIST_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":129,\"img\":\"https://static.example/static/upload/20231124/005d6c73-6dfe-49cc-8827-4911d415f02f.png\",\"isLogin\":0,\"name\":\"多维选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_stock_selection\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":124,\"img\":\"https://static.example/static/upload/20231124/0bb3dec2-73ad-40e5-b125-dcb1acca0b3e.png\",\"isLogin\":0,\"name\":\"智能策略\",\"parameter\":{\"url\":\"https://app.example/market-front/#/tactics\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":128,\"img\":\"https://static.example/static/upload/20231124/8015f9d9-5496-416b-85f7-10a416329768.png\",\"isLogin\":0,\"name\":\"技术选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=2\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":127,\"img\":\"https://static.example/static/upload/20231124/b37fa670-7a31-42a8-a913-9564c1122618.png\",\"isLogin\":0,\"name\":\"形态选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=1\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":126,\"img\":\"https://static.example/static/upload/20231124/f4417d96-6f6a-4b53-84a1-c68675dfae24.png\",\"isLogin\":0,\"name\":\"经典策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=3\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":125,\"img\":\"https://static.example/static/upload/20231124/0c413efc-85e1-46b0-8bc7-38ead4cdd2d8.png\",\"isLogin\":0,\"name\":\"指标金股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/gold-share-pool\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":123,\"img\":\"https://static.example/static/upload/20231124/7a7a2c39-366c-4cef-b27b-1c6a941b294a.png\",\"isLogin\":0,\"name\":\"风控精选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=25&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":130,\"img\":\"https://static.example/static/upload/20231124/da4787d3-41cb-4196-966c-8ca674b70014.png\",\"isLogin\":0,\"name\":\"风控优选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=23&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":132,\"img\":\"https://static.example/static/upload/20231124/237f93f2-63ea-4b56-aa92-913d24ff3322.png\",\"isLogin\":0,\"name\":\"智能诊股\",\"parameter\":{\"url\":\"https://app.example/market-front/#/diagnostic_unit\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":131,\"img\":\"https://static.example/static/upload/20231124/7166ca02-0104-45a2-bc42-025d959126a1.png\",\"isLogin\":0,\"name\":\"操盘宝\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=34\"}}]";

    public static final String CHOICE_QUOTA_LIST_KEY = "CACHE_CHOICE_QUOTA_LIST";//选股指标
    /**
     * Five indicator entries, each with one item in stockResponses. The percentages and times are
     * stored as display strings, not numbers, so they are shown without any formatting. The masked
     * secCode values and empty secName fields are part of the stored text.
     */
    public static final String CHOICE_QUOTA_LIST_DATA = "[{\"content\":\"通过监控红旗飘飘的多头市场和绿旗飘飘的空头市场的动态交替，捕捉市场资金不断流入的强势机会。\",\"id\":10,\"img\":\"\",\"increaseRate\":\"3.34%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=21\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"实战彩带\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7011,\"pxChangeRate\":\"4.24\",\"secCode\":\"603***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.01%\",\"todayWinningRate\":\"41.41%\",\"type\":2,\"uniqueId\":\"xE0537\",\"utime\":\"11.28 15:15\",\"winningRate\":\"93.55%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过筹码的角度反映市场状况，筹码的相互转换更能本质上发现股票运行的方向和动能大小。\",\"id\":16,\"img\":\"\",\"increaseRate\":\"5.28%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=15\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"三彩筹码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6977,\"pxChangeRate\":\"4.04\",\"secCode\":\"300***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.08%\",\"todayWinningRate\":\"52.74%\",\"type\":2,\"uniqueId\":\"bqulDL\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.67%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过动态监控资金净流入状态，结合模型量价关系的内在联系，捕捉个股上涨波段初期相对低点入选信号\",\"id\":26,\"img\":\"\",\"increaseRate\":\"5.81%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=22\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:51\",\"lastTimeHHmm\":\"14:51\",\"name\":\"运筹帷幄\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7025,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.02%\",\"todayWinningRate\":\"36.65%\",\"type\":2,\"uniqueId\":\"bJIlIc\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.48%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过资金指数观测股票中主力资金及散户资金的强弱关系，寻求主力资金指数摆脱散户资金线上攻入场机会。\",\"id\":24,\"img\":\"\",\"increaseRate\":\"6.70%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=24\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"资金指数\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6998,\"pxChangeRate\":\"5.30\",\"secCode\":\"301***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"46.17%\",\"type\":2,\"uniqueId\":\"AVxP20\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.21%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"以量价关系为基础，通过每日成交量和价格的变化来分析主力是否具备足够的出货条件，以不变应万变，争取利润的最大化。\",\"id\":25,\"img\":\"\",\"increaseRate\":\"5.58%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=23\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"短线密码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6993,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"40.68%\",\"type\":2,\"uniqueId\":\"c75WGV\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.17%\",\"winningRateName\":\"5日成功率\"}]";

    public static final String CHOICE_QUOTA_INFO_KEY = "CACHE_CHOICE_QUOTA_INFO";//选股指标
    /**
     * Unlike every other payload here, this is a single JSON object rather than an array, so a
     * reader that parses it as a list will fail. It shares its trailing comment with the list key
     * above, but the key string differs, so the two entries stay separate.
     */
    public static final String CHOICE_QUOTA_INFO_DATA = "{\"date\":\"2023-11-28\",\"id\":8,\"img\":\"https://static.example/static/upload/20230228/2b7aa853-572e-49ef-9212-2b74d72237fb.jpeg\",\"increaseRate\":\"8.14%\",\"isBuy\":0,\"isLogin\":0.0,\"name\":\"VIP优选\",\"productCategoryId\":10,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6953,\"reason\":\"物流+一带一路概念；该股放量涨停，股价形成W底突破形态且突破多根均线压制，主力资金净流入9810.5万元，叠加21.64%的实际换手率，说明资金持续看好未来走势。\",\"secCode\":\"603***\",\"secName\":\"\"},{\"codeType\":4609,\"date\":\"2023-11-28\",\"id\":6954,\"reason\":\"汽车电子+国企改革概念；该股放量涨停，股价形成箱体突破形态且创近期新高，主力资金净流入7584.1万元，叠加MACD指标多头强化，未来持续走高的概率较大。\",\"secCode\":\"000***\",\"secName\":\"\"},{\"codeType\":4614,\"date\":\"2023-11-28\",\"id\":6955,\"reason\":\"大数据+人工智能概念；该股放量涨停，股价形成箱体突破形态且破多根均线压制，主力资金净流1.91亿元，叠加12.81%的实际换手率，后市有望得到更多的市场关注。\",\"secCode\":\"002***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"-0.24%\",\"todayWinningRate\":\"42.19%\",\"type\":1,\"utime\":\"2023.11.28 15:15\",\"winningRate\":\"78.95%\"}";

    public static final String CHOICE_LOCK_SHARES_LIST_KEY = "CACHE_CHOICE_LOCK_SHARES_LIST";
    /**
     * An empty JSON array parses to a list with no items, not to null. This and the payloads below
     * give their keys an empty list rather than no value.
     */
    public static final String CHOICE_LOCK_SHARES_LIST_DATA = "[]";

    /**
     * TYPE1 and TYPE2 are separate keys with separate payloads, so each type is stored and
     * replaced on its own.
     */
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST_KEY = "CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST";
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST_DATA = "[]";

    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST_KEY = "CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST";
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST_DATA = "[]";

    public static final String CHOICE_PLEDGED_LIST_KEY = "CACHE_CHOICE_PLEDGED_LIST";
    public static final String CHOICE_PLEDGED_LIST_DATA = "[]";

    public static final String CHOICE_DRAGON_ORGAN_LIST_KEY = "CACHE_CHOICE_DRAGON_ORGAN_LIST";
    public static final String CHOICE_DRAGON_ORGAN_LIST_DATA = "[]";

    public static final String CHOICE_DRAGON_DISCLOSURE_LIST_KEY = "CACHE_CHOICE_DRAGON_DISCLOSURE_LIST";
    public static final String CHOICE_DRAGON_DISCLOSURE_LIST_DATA = "[]";

    public static final String CHOICE_TECHNOLOGY_STRATEGY_LIST_KEY = "CACHE_CHOICE_TECHNOLOGY_STRATEGY_LIST";
    public static final String CHOICE_TECHNOLOGY_STRATEGY_LIST_DATA = "[]";

    public static final String CHOICE_PATTERN_STRATEGY_LIST_KEY = "CACHE_CHOICE_PATTERN_STRATEGY_LIST";
    public static final String CHOICE_PATTERN_STRATEGY_LIST_DATA = "[]";

    public static final String CHOICE_RESEARCH_REPORT_LIST_KEY = "CACHE_CHOICE_RESEARCH_REPORT_LIST";
    public static final String CHOICE_RESEARCH_REPORT_LIST_DATA = "[]";

    public static final String CHOICE_HOT_TOPICS_LIST_KEY = "CACHE_CHOICE_HOT_TOPICS_LIST";
    public static final String CHOICE_HOT_TOPICS_LIST_DATA = "[]";

    public static final String CHOICE_HOT_STOCK_LIST_KEY = "CACHE_CHOICE_HOT_STOCK_LIST";
    public static final String CHOICE_HOT_STOCK_LIST_DATA = "[]";

    public static final String CHOICE_HOT_LIMIT_UP_LIST_KEY = "CACHE_CHOICE_HOT_LIMIT_UP_LIST";
    public static final String CHOICE_HOT_LIMIT_UP_LIST_DATA = "[]";

    /**
     * Each _KEY string is distinct from every other in this class. A new key that reused an
     * existing string would store under the same name and read the other entry's data.
     */
    public static final String COURSE_TOP_BANNER_KEY = "CACHE_COURSE_TOP_BANNER";
    public static final String COURSE_TOP_BANNER_DATA = "[]";

    public static final String COURSE_CATEGORY_LIST_KEY = "CACHE_COURSE_CATEGORY_LIST";
    public static final String COURSE_CATEGORY_LIST_DATA = "[]";
}
