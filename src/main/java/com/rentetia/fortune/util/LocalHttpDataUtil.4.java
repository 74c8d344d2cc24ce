package com.rentetia.fortune.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentetia.lib.bean.BannerResultBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 内置的默认列表数据（JSON），本地缓存为空时使用。
 */
public class LocalHttpDataUtil {
    // ---------- 投资 ----------
    public static final String INVEST_TACTIC_LIST_KEY = "CACHE_INVEST_TACTIC_LIST";
    /**
     * Each *_DATA string is the JSON default for the *_KEY cache entry just above it. Its field
     * names must match the bean it is parsed into, because Gson silently skips unknown names. rate
     * is a preformatted string with a percent sign, not a number.
     */
    public static final String INVEST_TACTIC_LIST_DATA = "[{\"id\":98,\"rate\":\"86.27%\",\"remark\":\"胜率大师\",\"resume\":\"累计胜率\",\"tacticName\":\"机构追踪\"},{\"id\":76,\"rate\":\"162.60%\",\"remark\":\"牛股猎手\",\"resume\":\"入选后最高涨幅\",\"tacticName\":\"超级换手\"}]";

    public static final String INVEST_QUOTA_LIST_KEY = "CACHE_INVEST_QUOTA_LIST";
    /**
     * "[]" parses to an empty list, not null, so callers get zero items rather than a missing
     * list.
     */
    public static final String INVEST_QUOTA_LIST_DATA = "[]";

    public static final String INVEST_STRATEGY_LIST_KEY = "CACHE_INVEST_STRATEGY_LIST";
    public static final String INVEST_STRATEGY_LIST_DATA = "[]";

    public static final String INVEST_COUNSELOR_LIST_KEY = "CACHE_INVEST_COUNSELOR_LIST";
    public static final String INVEST_COUNSELOR_LIST_DATA = "[]";

    public static final String INVEST_BULL_PEOPLE_LIST_KEY = "CACHE_INVEST_BULL_PEOPLE_LIST";
    /**
     * id and followAccountId hold the same value in every entry shown.
     */
    public static final String INVEST_BULL_PEOPLE_LIST_DATA = "[{\"followAccountId\":200,\"id\":200,\"img\":\"https://cdn.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"productName\":\"晨光远航2023\",\"productType\":1,\"rate\":\"57.07%\",\"remark\":\"总收益\"},{\"followAccountId\":225,\"id\":225,\"img\":\"https://cdn.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"productName\":\"青山远望2023\",\"productType\":1,\"rate\":\"9.37%\",\"remark\":\"月收益\"},{\"followAccountId\":207,\"id\":207,\"img\":\"https://cdn.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"productName\":\"智能量化-席位大师2-2023\",\"productType\":1,\"rate\":\"80.67%\",\"remark\":\"成功率\"}]";

    public static final String INVEST_BROADCAST_LIST_KEY = "CACHE_INVEST_BROADCAST_LIST";
    /**
     * Entries are newest first by ctime and id, from 9670 down to 9661. Each one carries a mobile
     * url and a separate pcUrl. contentNew is content prefixed with a category label and "｜".
     * fromType 2 entries link to tactics pages and fromType 4 entries link to share-pool pages.
     */
    public static final String INVEST_BROADCAST_LIST_DATA = "[{\"content\":\"“操盘密码”002137获利12.46%离场\",\"contentNew\":\"指标选股｜“操盘密码”002137获利12.46%离场\",\"ctime\":\"2023-11-28 14:53:31\",\"fromId\":15,\"fromType\":4,\"id\":9670,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=15&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=15&productCategoryId=15\"},{\"content\":\"“操盘线”603178获利5.94%离场\",\"contentNew\":\"指标选股｜“操盘线”603178获利5.94%离场\",\"ctime\":\"2023-11-28 14:51:26\",\"fromId\":11,\"fromType\":4,\"id\":9669,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800大涨10.57%\",\"contentNew\":\"指标选股｜“操盘线”持有000800大涨10.57%\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9668,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800涨停\",\"contentNew\":\"指标选股｜“操盘线”持有000800涨停\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9667,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有603000大涨10.11%\",\"contentNew\":\"指标选股｜“操盘线”持有603000大涨10.11%\",\"ctime\":\"2023-11-28 14:31:00\",\"fromId\":11,\"fromType\":4,\"id\":9666,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“决策主力线”持有600079涨停\",\"contentNew\":\"指标选股｜“决策主力线”持有600079涨停\",\"ctime\":\"2023-11-28 14:30:03\",\"fromId\":12,\"fromType\":4,\"id\":9665,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=12&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=12&productCategoryId=15\"},{\"content\":\"“超级换手”持有603037涨停\",\"contentNew\":\"智能策略｜“超级换手”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":76,\"fromType\":2,\"id\":9664,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=76&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=76&productCategoryId=4\"},{\"content\":\"“热点精选”持有603037涨停\",\"contentNew\":\"智能策略｜“热点精选”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":71,\"fromType\":2,\"id\":9663,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=71&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=71&productCategoryId=4\"},{\"content\":\"“量化二号”当日入选002813大涨5.02%\",\"contentNew\":\"智能策略｜“量化二号”当日入选002813大涨5.02%\",\"ctime\":\"2023-11-28 13:19:14\",\"fromId\":70,\"fromType\":2,\"id\":9662,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=70&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=70&productCategoryId=4\"},{\"content\":\"“运筹帷幄”持有603286涨停\",\"contentNew\":\"指标选股｜“运筹帷幄”持有603286涨停\",\"ctime\":\"2023-11-28 13:10:11\",\"fromId\":26,\"fromType\":4,\"id\":9661,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=26&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=26&productCategoryId=15\"}]";

    public static final String INVEST_ICON_LIST_KEY = "CACHE_INVEST_ICON_LIST";
    /**
     * actionType 1 always goes with action "h5" and a parameter.url in these lists. isLogin is 0
     * or 1 per entry, so login gating is set item by item.
     */
    public static final String INVEST_ICON_LIST_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":141,\"img\":\"https://cdn.example/static/upload/20231124/e4032769-980e-4698-a78f-7552cb99bf3a.png\",\"isLogin\":1,\"name\":\"数据版\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/data\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":140,\"img\":\"https://cdn.example/static/upload/20231124/390e7da0-1c5e-4135-a280-0ffc03f0df3f.png\",\"isLogin\":0,\"name\":\"首席直播\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/broadcast/home\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":139,\"img\":\"https://cdn.example/static/upload/20231124/999009d8-a1d4-4d95-9100-c71cc105a517.png\",\"isLogin\":0,\"name\":\"机构内参\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information/internal\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":138,\"img\":\"https://cdn.example/static/upload/20231124/4ee770aa-37e0-42b6-b1a9-7a0439a9a07a.png\",\"isLogin\":0,\"name\":\"知马研报\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=8\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":137,\"img\":\"https://cdn.example/static/upload/20231124/80f6e92c-1380-4989-b8d3-83e6f4c11844.png\",\"isLogin\":1,\"name\":\"仿真账号\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]";

    // ---------- 直播 ----------
    public static final String LIVE_TOP_BANNER_KEY = "CACHE_LIVE_TOP_BANNER";
    /**
     * Inside parameter, id and other values are JSON strings such as "16", not numbers. The bean
     * fields that read them must accept strings.
     */
    public static final String LIVE_TOP_BANNER_DATA = "[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":51,\"img\":\"https://cdn.example/static/upload/20230915/91c313e8-6e11-4f06-9f22-bdbd01e47cc9.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"16\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=2&id=16\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":50,\"img\":\"https://cdn.example/static/upload/20230915/3bc69f43-f9da-4eb7-9313-8ec64193cb0f.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"99\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=3&id=99\"}}]";

    public static final String LIVE_ICON_LIST_KEY = "CACHE_LIVE_ICON_LIST";
    /**
     * The last entry has an empty parameter object, which Gson parses as an object with no values
     * set, not as null. actionType 0 entries name an in-app action instead of carrying a URL.
     */
    public static final String LIVE_ICON_LIST_DATA = "[{\"action\":\"liveClass\",\"actionType\":0,\"id\":100,\"img\":\"https://cdn.example/static/upload/20230915/0d2e5060-eaf1-45d2-ae47-e4e287338e55.png\",\"isLogin\":0,\"name\":\"公开课\",\"parameter\":{\"categoryId\":\"1\",\"title\":\"公开课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=1\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":101,\"img\":\"https://cdn.example/static/upload/20230915/d7d3c9b2-31d2-42ec-9787-0d692cb5299d.png\",\"isLogin\":0,\"name\":\"私密课\",\"parameter\":{\"categoryId\":\"3\",\"title\":\"私密课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=3\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":102,\"img\":\"https://cdn.example/static/upload/20230915/7ad27082-3ada-42ac-9c86-5b0ade454fad.png\",\"isLogin\":0,\"name\":\"软件教学\",\"parameter\":{\"categoryId\":\"4\",\"title\":\"软件教学\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=4\"}},{\"action\":\"curriculum\",\"actionType\":0,\"id\":103,\"img\":\"https://cdn.example/static/upload/20230915/a157828c-897a-4018-8c7d-f7a104ab8a4d.png\",\"isLogin\":0,\"name\":\"精品课程\",\"parameter\":{}}]";

    // ---------- 我的 ----------
    public static final String ME_ICON_LIST_KEY = "CACHE_ME_ICON_LIST";
    /**
     * This list mixes actionType 0 in-app actions, which have an empty parameter, with actionType
     * 1 "h5" links. Most entries have isLogin 1.
     */
    public static final String ME_ICON_LIST_DATA = "[{\"action\":\"serviceSubscribe\",\"actionType\":0,\"id\":116,\"img\":\"https://cdn.example/static/upload/20231124/78dcd5d4-d918-4efb-b3aa-3e600fb49a49.png\",\"isLogin\":1,\"name\":\"订阅\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":117,\"img\":\"https://cdn.example/static/upload/20231124/2dd0fcaa-564b-4b1b-a4f8-58d865eda151.png\",\"isLogin\":0,\"name\":\"我的策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list/my\"}},{\"action\":\"attentionTeacher\",\"actionType\":0,\"id\":118,\"img\":\"https://cdn.example/static/upload/20231124/565735ee-ed20-49a2-98db-e46febd7559b.png\",\"isLogin\":1,\"name\":\"我的关注\",\"parameter\":{}},{\"action\":\"videoLesson\",\"actionType\":0,\"id\":119,\"img\":\"https://cdn.example/static/upload/20231124/76b9e321-ae06-407a-b779-815a1dd501ec.png\",\"isLogin\":1,\"name\":\"我的课程\",\"parameter\":{}},{\"action\":\"stockWarning\",\"actionType\":0,\"id\":120,\"img\":\"https://cdn.example/static/upload/20231124/4fb5148a-7c32-4579-a1f6-c071c25a9a5a.png\",\"isLogin\":1,\"name\":\"股票预警\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":121,\"img\":\"https://cdn.example/static/upload/20231124/cc5aab23-414c-4b31-83f9-be531ee01f95.png\",\"isLogin\":1,\"name\":\"仿真交易\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]";

    /**
     * 获取首页顶部横幅数据
     */
    public static List<BannerResultBean.DataDTO> getHomeTopBannerData() {
        // This key is a literal with no matching constant. It must equal the key the banner cache
        // is stored under, or this method will always return the built-in list.
        String cache = getCacheData("CACHE_HOME_TOP_BANNER");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type that erasure would drop. Passing
        // plain List.class would give Gson no element type, and the list would not hold DataDTO
        // objects.
        Type type = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // TextUtils.isEmpty treats both null and "" as a miss, so either falls back to the
        // built-in list. A non-empty cache is parsed as it stands, with no fallback if the parse
        // throws. A cached literal "null" makes Gson return null rather than the default.
        return !TextUtils.isEmpty(cache) ? gson.fromJson(cache, type) : gson.fromJson("[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":25,\"img\":\"https://cdn.example/static/upload/20231122/7e0176d8-d2ed-49ae-b359-fcaaaf2a0dbe.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"15\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":22,\"img\":\"https://cdn.example/static/upload/20221026/9c8114ab-d485-431f-896f-3276823be699.png\",\"isLogin\":0,\"parameter\":{\"id\":\"16\"}}]", type);
    }

    /**
     * 获取首页底部横幅数据
     */
    public static List<BannerResultBean.DataDTO> getHomeBottomBannerData() {
        // This key is a literal, like the top banner's, and must equal the stored key in the same
        // way.
        String cache = getCacheData("CACHE_HOME_BOTTOM_BANNER");
        Gson gson = new Gson();
        Type type = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // Every entry here uses actionType 1 with action "h5" and a parameter.url, the same
        // pairing the icon lists use. payWays is a comma-separated list inside the URL query, so
        // it travels as one string.
        return !TextUtils.isEmpty(cache) ? gson.fromJson(cache, type) : gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":46,\"img\":\"https://cdn.example/static/upload/20230904/5cd7a7f3-bac6-437e-ba0d-0f38b67a5c39.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=21&priceId=1155&deviceType=3&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://cdn.example/static/upload/20230914/3d2af28e-5049-45d0-96ef-fd443fe6858c.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=12&priceId=711&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://cdn.example/static/upload/20230914/f877ca7c-db9e-47c1-809f-f2e969f50ef7.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=13&priceId=712&payWays=3,2\"}}]", type);
    }

}
