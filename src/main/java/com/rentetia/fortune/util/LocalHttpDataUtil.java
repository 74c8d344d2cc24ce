/*
 * Gives each app screen a data source that works before anything has been saved: every getter
 * reads a JSON string through getCacheData, and if that string is non-empty it parses it with Gson
 * into the bean type that screen uses; otherwise it parses a JSON literal written inside the
 * getter itself. cacheData is the write side. It serializes any object with Gson and stores it
 * under a key, and the getter for that key parses that text on its next call. The public KEY and
 * DATA constants restate the same keys and defaults, but the getters pass their key and fallback
 * as inline literals, so a constant and its getter must be edited together. The class holds no
 * state of its own; everything lives in the store reached through SpTools and the application
 * context, and every call builds a fresh Gson and a fresh result object.
 */
package com.rentetia.fortune.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.BannerTextResult;
import com.rentetia.lib.bean.ChoiceDragonDisclosureBean;
import com.rentetia.lib.bean.ChoiceDragonOrganBean;
import com.rentetia.lib.bean.ChoiceHotStockBean;
import com.rentetia.lib.bean.ChoiceHotTopicsBean;
import com.rentetia.lib.bean.ChoiceLimitUpBean;
import com.rentetia.lib.bean.ChoiceLockSharesBean;
import com.rentetia.lib.bean.ChoiceNorthboundCapitalBean;
import com.rentetia.lib.bean.ChoicePledgedBean;
import com.rentetia.lib.bean.ChoiceResearchReportBean;
import com.rentetia.lib.bean.ChoiceStrategyBean;
import com.rentetia.lib.bean.CourseTypeResult;
import com.rentetia.lib.bean.HomeLiveListResult;
import com.rentetia.lib.bean.HomeNewsCategoryResult;
import com.rentetia.lib.bean.InvestBroadcastResult;
import com.rentetia.lib.bean.InvestBullPeopleBean;
import com.rentetia.lib.bean.InvestCounselorResult;
import com.rentetia.lib.bean.InvestQuotaBean;
import com.rentetia.lib.bean.InvestStrategyBean;
import com.rentetia.lib.bean.InvestTacticResult;
import com.rentetia.lib.util.SpTools;

import java.lang.reflect.Type;
import java.util.List;

// Cache keys and the default JSON payloads stored under them.
public class LocalHttpDataUtil {

    /**
     * Unlike every other key in this class, its value has no CACHE_ prefix. All keys share one
     * store, so each value must stay distinct, or one entry would overwrite another and later be
     * parsed as the wrong bean type.
     */
    public static final String DEFAULT_KEY = "DEFAULT_KEY";//通用key

    /**
     * Key for the home bottom banner list. getHomeBottomBannerData looks up the same text as a
     * literal, so the constant and the getter must change together or reads and writes will use
     * different entries.
     */
    public static final String HOME_BOTTOM_BANNER_KEY = "CACHE_HOME_BOTTOM_BANNER";//底部banner
    /**
     * Three banner entries, each an h5 action with isLogin 1 and a parameter.url, shaped for
     * List<BannerResultBean.DataDTO>. getHomeBottomBannerData parses its own inline array rather
     * than this field, so editing this string does not change that getter's fallback.
     */
    public static final String HOME_BOTTOM_BANNER_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":46,\"img\":\"https://static.example/static/upload/20230904/5cd7a7f3-bac6-437e-ba0d-0f38b67a5c39.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=21&priceId=1155&deviceType=3&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://static.example/static/upload/20230914/3d2af28e-5049-45d0-96ef-fd443fe6858c.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=12&priceId=711&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://static.example/static/upload/20230914/f877ca7c-db9e-47c1-809f-f2e969f50ef7.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=13&priceId=712&payWays=3,2\"}}]";

    /**
     * Key for the stock-selection icon row that getChoiceIconListData reads.
     */
    public static final String CHOICE_ICON_LIST_KEY = "CACHE_CHOICE_ICON_LIST";//选股icon
    /**
     * Ten icon entries, all h5 actions with isLogin 0, each with a name and a parameter.url.
     * getChoiceIconListData holds its own inline copy, so this field and that copy have to be kept
     * in step by hand.
     */
    public static final String CHOICE_ICON_LIST_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":129,\"img\":\"https://static.example/static/upload/20231124/005d6c73-6dfe-49cc-8827-4911d415f02f.png\",\"isLogin\":0,\"name\":\"多维选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_stock_selection\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":124,\"img\":\"https://static.example/static/upload/20231124/0bb3dec2-73ad-40e5-b125-dcb1acca0b3e.png\",\"isLogin\":0,\"name\":\"智能策略\",\"parameter\":{\"url\":\"https://app.example/market-front/#/tactics\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":128,\"img\":\"https://static.example/static/upload/20231124/8015f9d9-5496-416b-85f7-10a416329768.png\",\"isLogin\":0,\"name\":\"技术选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=2\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":127,\"img\":\"https://static.example/static/upload/20231124/b37fa670-7a31-42a8-a913-9564c1122618.png\",\"isLogin\":0,\"name\":\"形态选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=1\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":126,\"img\":\"https://static.example/static/upload/20231124/f4417d96-6f6a-4b53-84a1-c68675dfae24.png\",\"isLogin\":0,\"name\":\"经典策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=3\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":125,\"img\":\"https://static.example/static/upload/20231124/0c413efc-85e1-46b0-8bc7-38ead4cdd2d8.png\",\"isLogin\":0,\"name\":\"指标金股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/gold-share-pool\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":123,\"img\":\"https://static.example/static/upload/20231124/7a7a2c39-366c-4cef-b27b-1c6a941b294a.png\",\"isLogin\":0,\"name\":\"风控精选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=25&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":130,\"img\":\"https://static.example/static/upload/20231124/da4787d3-41cb-4196-966c-8ca674b70014.png\",\"isLogin\":0,\"name\":\"风控优选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=23&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":132,\"img\":\"https://static.example/static/upload/20231124/237f93f2-63ea-4b56-aa92-913d24ff3322.png\",\"isLogin\":0,\"name\":\"智能诊股\",\"parameter\":{\"url\":\"https://app.example/market-front/#/diagnostic_unit\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":131,\"img\":\"https://static.example/static/upload/20231124/7166ca02-0104-45a2-bc42-025d959126a1.png\",\"isLogin\":0,\"name\":\"操盘宝\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=34\"}}]";

    /**
     * Key for the indicator list returned by getChoiceQuotaListData. Only its last word separates
     * it from CHOICE_QUOTA_INFO_KEY. Swapping the two would make the list getter meet a JSON
     * object where it expects an array, and Gson throws in that case.
     */
    public static final String CHOICE_QUOTA_LIST_KEY = "CACHE_CHOICE_QUOTA_LIST";//选股指标
    /**
     * Five indicator entries for List<InvestQuotaBean>, each with exactly one stockResponses item,
     * ordered by winningRate from 93.55% down to 91.17%. Rates and times are strings with units
     * attached, so any sorting or arithmetic on them needs parsing first.
     */
    public static final String CHOICE_QUOTA_LIST_DATA = "[{\"content\":\"通过监控红旗飘飘的多头市场和绿旗飘飘的空头市场的动态交替，捕捉市场资金不断流入的强势机会。\",\"id\":10,\"img\":\"\",\"increaseRate\":\"3.34%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=21\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"实战彩带\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7011,\"pxChangeRate\":\"4.24\",\"secCode\":\"603***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.01%\",\"todayWinningRate\":\"41.41%\",\"type\":2,\"uniqueId\":\"xE0537\",\"utime\":\"11.28 15:15\",\"winningRate\":\"93.55%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过筹码的角度反映市场状况，筹码的相互转换更能本质上发现股票运行的方向和动能大小。\",\"id\":16,\"img\":\"\",\"increaseRate\":\"5.28%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=15\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"三彩筹码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6977,\"pxChangeRate\":\"4.04\",\"secCode\":\"300***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.08%\",\"todayWinningRate\":\"52.74%\",\"type\":2,\"uniqueId\":\"bqulDL\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.67%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过动态监控资金净流入状态，结合模型量价关系的内在联系，捕捉个股上涨波段初期相对低点入选信号\",\"id\":26,\"img\":\"\",\"increaseRate\":\"5.81%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=22\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:51\",\"lastTimeHHmm\":\"14:51\",\"name\":\"运筹帷幄\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7025,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.02%\",\"todayWinningRate\":\"36.65%\",\"type\":2,\"uniqueId\":\"bJIlIc\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.48%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过资金指数观测股票中主力资金及散户资金的强弱关系，寻求主力资金指数摆脱散户资金线上攻入场机会。\",\"id\":24,\"img\":\"\",\"increaseRate\":\"6.70%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=24\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"资金指数\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6998,\"pxChangeRate\":\"5.30\",\"secCode\":\"301***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"46.17%\",\"type\":2,\"uniqueId\":\"AVxP20\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.21%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"以量价关系为基础，通过每日成交量和价格的变化来分析主力是否具备足够的出货条件，以不变应万变，争取利润的最大化。\",\"id\":25,\"img\":\"\",\"increaseRate\":\"5.58%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=23\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"短线密码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6993,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"40.68%\",\"type\":2,\"uniqueId\":\"c75WGV\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.17%\",\"winningRateName\":\"5日成功率\"}]";

    /**
     * Key for the single quota object that getChoiceQuotaInfoData returns. The value stored here
     * is a JSON object, not an array, so only an object may be written under it.
     */
    public static final String CHOICE_QUOTA_INFO_KEY = "CACHE_CHOICE_QUOTA_INFO";//选股指标
    /**
     * One InvestQuotaBean object, not a list, carrying three stockResponses entries that each have
     * a reason text. The inline default in getChoiceQuotaInfoData has the same shape and is parsed
     * with a plain Class, so no TypeToken is involved.
     */
    public static final String CHOICE_QUOTA_INFO_DATA = "{\"date\":\"2023-11-28\",\"id\":8,\"img\":\"https://static.example/static/upload/20230228/2b7aa853-572e-49ef-9212-2b74d72237fb.jpeg\",\"increaseRate\":\"8.14%\",\"isBuy\":0,\"isLogin\":0.0,\"name\":\"VIP优选\",\"productCategoryId\":10,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6953,\"reason\":\"物流+一带一路概念；该股放量涨停，股价形成W底突破形态且突破多根均线压制，主力资金净流入9810.5万元，叠加21.64%的实际换手率，说明资金持续看好未来走势。\",\"secCode\":\"603***\",\"secName\":\"\"},{\"codeType\":4609,\"date\":\"2023-11-28\",\"id\":6954,\"reason\":\"汽车电子+国企改革概念；该股放量涨停，股价形成箱体突破形态且创近期新高，主力资金净流入7584.1万元，叠加MACD指标多头强化，未来持续走高的概率较大。\",\"secCode\":\"000***\",\"secName\":\"\"},{\"codeType\":4614,\"date\":\"2023-11-28\",\"id\":6955,\"reason\":\"大数据+人工智能概念；该股放量涨停，股价形成箱体突破形态且破多根均线压制，主力资金净流1.91亿元，叠加12.81%的实际换手率，后市有望得到更多的市场关注。\",\"secCode\":\"002***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"-0.24%\",\"todayWinningRate\":\"42.19%\",\"type\":1,\"utime\":\"2023.11.28 15:15\",\"winningRate\":\"78.95%\"}";

    /**
     * Key for the lock-up release list that getChoiceLockSharesListData reads.
     */
    public static final String CHOICE_LOCK_SHARES_LIST_KEY = "CACHE_CHOICE_LOCK_SHARES_LIST";
    /**
     * Empty JSON array. Gson turns it into an empty list, not null, and the getter falls back to
     * its own inline "[]" with the same result.
     */
    public static final String CHOICE_LOCK_SHARES_LIST_DATA = "[]";

    /**
     * Key for the first northbound-capital list. It differs from the TYPE2 key only in its digit,
     * and each key has its own getter. A list written under the wrong one is returned by the other
     * getter without any error, because both parse into ChoiceNorthboundCapitalBean.
     */
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST_KEY = "CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST";
    /**
     * Empty array default. With nothing cached, callers get an empty list they can iterate without
     * a null check.
     */
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST_DATA = "[]";

    /**
     * Key for the second northbound-capital list, read by
     * getChoiceChoiceNorthboundCapitalType2ListData.
     */
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST_KEY = "CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST";
    /**
     * Empty array default, parsed to an empty list in the same way as the type 1 default.
     */
    public static final String CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST_DATA = "[]";

    /**
     * Key for the share-pledge list that getChoicePledgedListData reads.
     */
    public static final String CHOICE_PLEDGED_LIST_KEY = "CACHE_CHOICE_PLEDGED_LIST";
    /**
     * Empty array default. The getter reaches this case only when the stored string is null or
     * empty; a cached "[]" gives the same empty list through the other branch.
     */
    public static final String CHOICE_PLEDGED_LIST_DATA = "[]";

    /**
     * Key for the ranking-institution list that getChoiceDragonOrganListData reads.
     */
    public static final String CHOICE_DRAGON_ORGAN_LIST_KEY = "CACHE_CHOICE_DRAGON_ORGAN_LIST";
    /**
     * Empty array default for ChoiceDragonOrganBean.
     */
    public static final String CHOICE_DRAGON_ORGAN_LIST_DATA = "[]";

    /**
     * Key for the ranking-disclosure list. It sits beside the organ key with a similar name, but
     * the two lists parse into different bean types.
     */
    public static final String CHOICE_DRAGON_DISCLOSURE_LIST_KEY = "CACHE_CHOICE_DRAGON_DISCLOSURE_LIST";
    /**
     * Empty array default for ChoiceDragonDisclosureBean.
     */
    public static final String CHOICE_DRAGON_DISCLOSURE_LIST_DATA = "[]";

    /**
     * Key for the technology strategy list. This key and CHOICE_PATTERN_STRATEGY_LIST_KEY both
     * feed ChoiceStrategyBean. JSON cached under the wrong one parses without error and simply
     * appears in the other list.
     */
    public static final String CHOICE_TECHNOLOGY_STRATEGY_LIST_KEY = "CACHE_CHOICE_TECHNOLOGY_STRATEGY_LIST";
    /**
     * Empty array default for the technology strategy getter.
     */
    public static final String CHOICE_TECHNOLOGY_STRATEGY_LIST_DATA = "[]";

    /**
     * Key for the pattern strategy list, the second of the two ChoiceStrategyBean sources.
     */
    public static final String CHOICE_PATTERN_STRATEGY_LIST_KEY = "CACHE_CHOICE_PATTERN_STRATEGY_LIST";
    /**
     * Empty array default for the pattern strategy getter.
     */
    public static final String CHOICE_PATTERN_STRATEGY_LIST_DATA = "[]";

    /**
     * Key for the research report list that getChoiceResearchReportListData reads.
     */
    public static final String CHOICE_RESEARCH_REPORT_LIST_KEY = "CACHE_CHOICE_RESEARCH_REPORT_LIST";
    /**
     * Empty array default for ChoiceResearchReportBean.
     */
    public static final String CHOICE_RESEARCH_REPORT_LIST_DATA = "[]";

    /**
     * Key for the hot topic list that getChoiceHotTopicsListData reads.
     */
    public static final String CHOICE_HOT_TOPICS_LIST_KEY = "CACHE_CHOICE_HOT_TOPICS_LIST";
    /**
     * Empty array default for ChoiceHotTopicsBean.
     */
    public static final String CHOICE_HOT_TOPICS_LIST_DATA = "[]";

    /**
     * Key for the hot stock list. Its name is close to CHOICE_HOT_LIMIT_UP_LIST_KEY, but the two
     * lists parse into different bean types.
     */
    public static final String CHOICE_HOT_STOCK_LIST_KEY = "CACHE_CHOICE_HOT_STOCK_LIST";
    /**
     * Empty array default for ChoiceHotStockBean.
     */
    public static final String CHOICE_HOT_STOCK_LIST_DATA = "[]";

    /**
     * Key for the limit-up list. getChoiceHotLimitUpListData uses this same text, including HOT in
     * the middle.
     */
    public static final String CHOICE_HOT_LIMIT_UP_LIST_KEY = "CACHE_CHOICE_HOT_LIMIT_UP_LIST";
    /**
     * Empty array default for ChoiceLimitUpBean.
     */
    public static final String CHOICE_HOT_LIMIT_UP_LIST_DATA = "[]";

    /**
     * Key for the course screen's top banner. Its entries share BannerResultBean.DataDTO with the
     * home, live and invest banners, but each screen keeps its own key.
     */
    public static final String COURSE_TOP_BANNER_KEY = "CACHE_COURSE_TOP_BANNER";
    /**
     * Empty array default, so the course banner area gets an empty list, not null, until something
     * is cached.
     */
    public static final String COURSE_TOP_BANNER_DATA = "[]";

    /**
     * Key for the course category list, parsed into CourseTypeResult.DataDTO.
     */
    public static final String COURSE_CATEGORY_LIST_KEY = "CACHE_COURSE_CATEGORY_LIST";
    /**
     * Empty array default for the course categories.
     */
    public static final String COURSE_CATEGORY_LIST_DATA = "[]";

    // Built-in home screen data (bull people list, icon list, live list) and the cache keys it is stored under
    public static final String HOME_BULL_PEOPLE_LIST_KEY = "CACHE_HOME_BULL_PEOPLE_LIST";
    /**
     * Ten analyst-account entries for List<InvestBullPeopleBean>, ordered by yields from 57.07%
     * down to 6.59%. Rates are percent strings, while counts such as tradeCount, profitCount and
     * positionCount are plain numbers. getHomeBullPeopleListData carries its own inline copy of
     * this array.
     */
    public static final String HOME_BULL_PEOPLE_LIST_DATA = "[{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.05%\",\"followAccountId\":200,\"id\":200,\"img\":\"https://cdn.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"1.99%\",\"position\":\"99.90%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"勇闯股海2023\",\"productType\":1,\"profitCount\":125,\"riskManagementName\":\"中风险\",\"successPercent\":\"55.02%\",\"tradeCount\":229,\"tradeStyleName\":\"激进型\",\"weekYields\":\"-0.41%\",\"yields\":\"57.07%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.86%\",\"followAccountId\":231,\"id\":231,\"img\":\"https://cdn.example/static/upload/20230412/f55d632d-7a6d-483b-9f6d-b7973930cabd.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"7.15%\",\"position\":\"99.99%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"大展宏兔2023·二期\",\"productType\":1,\"profitCount\":17,\"riskManagementName\":\"中风险\",\"successPercent\":\"50.00%\",\"tradeCount\":42,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"1.45%\",\"yields\":\"51.79%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.81%\",\"followAccountId\":224,\"id\":224,\"img\":\"https://cdn.example/static/upload/20230411/d787b533-a511-450d-9a2d-3201de062971.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"3.63%\",\"position\":\"99.79%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"大展宏兔2023\",\"productType\":1,\"profitCount\":24,\"riskManagementName\":\"中风险\",\"successPercent\":\"66.67%\",\"tradeCount\":39,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"0.47%\",\"yields\":\"40.36%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.25%\",\"followAccountId\":202,\"id\":202,\"img\":\"https://cdn.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"2.77%\",\"position\":\"99.86%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"五轮驱动2023\",\"productType\":1,\"profitCount\":112,\"riskManagementName\":\"低风险\",\"successPercent\":\"54.11%\",\"tradeCount\":207,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"-0.61%\",\"yields\":\"28.88%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.00%\",\"followAccountId\":178,\"id\":178,\"img\":\"https://cdn.example/static/upload/20220805/3df8a13b-7231-47a5-ad02-f20687350468.png\",\"isSub\":0,\"monthlyRatings\":48,\"monthlyYields\":\"1.86%\",\"position\":\"0.00%\",\"positionCount\":0,\"productCategoryId\":5,\"productName\":\"涅槃重生2023\",\"productType\":1,\"profitCount\":32,\"riskManagementName\":\"高风险\",\"successPercent\":\"46.38%\",\"tradeCount\":69,\"tradeStyleName\":\"价值投资\",\"weekYields\":\"0.00%\",\"yields\":\"24.21%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.31%\",\"followAccountId\":225,\"id\":225,\"img\":\"https://cdn.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"9.37%\",\"position\":\"99.64%\",\"positionCount\":6,\"productCategoryId\":5,\"productName\":\"一溪流水2023\",\"productType\":1,\"profitCount\":68,\"riskManagementName\":\"高风险\",\"successPercent\":\"45.33%\",\"tradeCount\":150,\"tradeStyleName\":\"激进型\",\"weekYields\":\"1.64%\",\"yields\":\"22.25%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"1.15%\",\"followAccountId\":266,\"id\":266,\"img\":\"https://cdn.example/static/upload/20220805/be3b6c03-4f24-420a-b1d6-a2c9561ecea7.png\",\"isSub\":0,\"monthlyRatings\":27,\"monthlyYields\":\"6.75%\",\"position\":\"34.45%\",\"positionCount\":2,\"productCategoryId\":5,\"productName\":\"步步为赢2023\",\"productType\":1,\"profitCount\":48,\"riskManagementName\":\"中风险\",\"successPercent\":\"71.01%\",\"tradeCount\":69,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"2.02%\",\"yields\":\"15.19%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.54%\",\"followAccountId\":188,\"id\":188,\"img\":\"https://cdn.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"-0.29%\",\"position\":\"91.28%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"智能量化-席位大师2023\",\"productType\":1,\"profitCount\":129,\"riskManagementName\":\"中风险\",\"successPercent\":\"77.84%\",\"tradeCount\":167,\"tradeStyleName\":\"激进型\",\"weekYields\":\"1.09%\",\"yields\":\"11.82%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.14%\",\"followAccountId\":214,\"id\":214,\"img\":\"https://cdn.example/static/upload/20220805/cb2d9cf7-1cfa-4b9f-8f70-25eea86cd08b.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"7.23%\",\"position\":\"99.78%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"道破天机2号2023\",\"productType\":1,\"profitCount\":46,\"riskManagementName\":\"中风险\",\"successPercent\":\"69.12%\",\"tradeCount\":68,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"-2.20%\",\"yields\":\"11.45%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.46%\",\"followAccountId\":226,\"id\":226,\"img\":\"https://cdn.example/static/upload/20220805/8bb9cec8-740f-4704-a836-0719c0517c5c.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"4.29%\",\"position\":\"99.93%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"千牛优选2023\",\"productType\":1,\"profitCount\":35,\"riskManagementName\":\"低风险\",\"successPercent\":\"65.45%\",\"tradeCount\":55,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"0.74%\",\"yields\":\"6.59%\"}]";

    /**
     * Key for the home icon grid. getHomeNewsIconListData uses a different key but falls back to
     * the same ten entries.
     */
    public static final String HOME_ICON_LIST_KEY = "CACHE_HOME_ICON_LIST";
    /**
     * Ten h5 menu entries with isLogin 1 and an empty parameter.url in every one. Ids repeat (61
     * appears three times), so an id does not pick out a single entry in this default.
     */
    public static final String HOME_ICON_LIST_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":34,\"img\":\"https://cdn.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单1\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":38,\"img\":\"https://cdn.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单2\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":52,\"img\":\"https://cdn.example/static/upload/20230228\",\"isLogin\":1,\"name\":\"菜单3\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://cdn.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单4\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":83,\"img\":\"https://cdn.example/static/upload/20230606\",\"isLogin\":1,\"name\":\"菜单5\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://cdn.example/static/upload/20220920\",\"isLogin\":1,\"name\":\"菜单6\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":65,\"img\":\"https://cdn.example/static/upload/20230301\",\"isLogin\":1,\"name\":\"菜单7\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://cdn.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单8\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://cdn.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单9\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://cdn.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单10\",\"parameter\":{\"url\":\"\"}}]";

    /**
     * Key for the home live list, parsed into HomeLiveListResult.DataDTO.
     */
    public static final String HOME_LIVE_LIST_KEY = "CACHE_HOME_LIVE_LIST";
    /**
     * Four live entries, every one with playState 3, isBuy 1 and an empty imgTwo.
     * getHomeLiveListData carries its own copy, which it uses when the cache is empty.
     */
    public static final String HOME_LIVE_LIST_DATA = "[{\"adviserAvatar\":\"https://cdn.example/static/upload/20230131/afe67727-93cc-42f6-ba91-a8e3539058bf.png\",\"adviserId\":234,\"adviserName\":\"陈一 \",\"broadcastType\":1,\"id\":15,\"img\":\"https://cdn.example/static/upload/20231123/d9a55d1e-8996-4ddb-ae5d-1e2c9b4ce68a.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"牛股摇篮\",\"videoTitle\":\"2023-11-22：人民币急速升值，反转趋势确立\"},{\"adviserAvatar\":\"https://cdn.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"adviserId\":237,\"adviserName\":\"示例投顾\",\"broadcastType\":1,\"id\":162,\"img\":\"https://cdn.example/static/upload/20231127/c5c90346-c0d2-4e8b-9a3e-3036daea8293.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"陪您看盘\",\"videoTitle\":\"1127示例投顾 陪您看盘（下）\"},{\"adviserAvatar\":\"https://cdn.example/static/upload/20220624/4a5c171b-ff76-49da-aaba-dd0473ebb731.jpeg\",\"adviserId\":27,\"adviserName\":\"周二\",\"broadcastType\":1,\"id\":16,\"img\":\"https://cdn.example/static/upload/20231126/3701bb5c-48f9-4be6-a873-05b23dca1275.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"周老师量化实战\",\"videoTitle\":\"市场调整加剧分化，跨月布局如何展开？\"},{\"adviserAvatar\":\"https://cdn.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"adviserId\":237,\"adviserName\":\"示例投顾\",\"broadcastType\":1,\"id\":14,\"img\":\"https://replay.example/live_demo/1701153892516LsHLqdvHL3.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"股市正前方\",\"videoTitle\":\"首席实战：北交所沸腾过后 下一波市场热点会是谁\"}]";

    /**
     * Key for the home top banner that getHomeTopBannerData reads.
     */
    public static final String HOME_TOP_BANNER_KEY = "CACHE_HOME_TOP_BANNER";
    /**
     * Two broadcastInfo banners whose parameter.id values are JSON strings ("15", "16"), not
     * numbers. Any field that reads them must accept a string.
     */
    public static final String HOME_TOP_BANNER_DATA = "[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":25,\"img\":\"https://media.example/static/upload/20231122/7e0176d8-d2ed-49ae-b359-fcaaaf2a0dbe.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"15\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":22,\"img\":\"https://media.example/static/upload/20221026/9c8114ab-d485-431f-896f-3276823be699.png\",\"isLogin\":0,\"parameter\":{\"id\":\"16\"}}]";


    /**
     * This key has no DATA constant beside it. getHomeNewsIconListData falls back to the same
     * ten-entry menu array that getHomeIconListData uses, so both show identical defaults until
     * one of them has its own cached list.
     */
    public static final String HOME_NEWS_ICON_LIST_KEY = "CACHE_HOME_NEWS_ICON_LIST";

    /**
     * Key for the scrolling live message list that getHomeLiveRollData reads.
     */
    public static final String HOME_LIVE_ROLL_KEY = "CACHE_HOME_LIVE_ROLL";
    /**
     * Five messages ordered by time, largest first, each carrying both a numeric time and a text
     * msgDate. The doubled backslash in the Java source becomes a \n escape in the JSON, and Gson
     * turns that into a real line break inside content.
     */
    public static final String HOME_LIVE_ROLL_DATA = "[{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日资金流向\\n主力净流入行业板块前五：疫苗，重卡，在线教育，呼吸机，汽车销售；\\n主力净流入概念板块前五：氢能源/燃料电池，手势识别，直播/短视频，彩票，一体化压铸；\\n主力净流入个股前十：人民网、N思泰克、国机汽车、捷荣技术、五方光电、潍柴动力、星源材质、长春高新、海光信息、汉王科技\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57649,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:15:52\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701155752000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日收评：沪指震荡反弹涨0.23%，新能源车产业链掀涨停潮\\n三大指数今日震荡反弹，北证50指数跌超4%，近50只北交所个股跌超10%。新能源车产业链掀涨停潮，东安动力、湖南天雁、云内动力、一汽解放等近20股涨停，长安汽车大涨超9%，股价创出历史新高。MR头显概念股走强，瑞丰光电、双象股份、亚世光电、五方光电涨停，雷曼光电、智立方涨超10%。下跌方面，前期强势股继续下挫，天龙股份、引力传媒、龙版传媒、文一科技等多股跌停。个股涨多跌少，两市超3700股飘红，今日成交7728亿元。截止收盘沪指涨0.23%，深成指涨0.49%，创业板指涨0.63%。\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57647,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:00:50\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154850000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"一汽解放、一汽富维尾盘双双涨停，消息面上，华为余承东表示，新公司已向“四界”发出邀请，希望一汽集团加入\\n[stock=一汽解放&000800&4609][stock=一汽富维&600742&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57646,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:48:05\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154085000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"数据要素概念股异动拉升，人民网冲击涨停，新华网涨超5%，安妮股份、恒信东方、湖北广电等跟涨\\n[stock=湖北广电&000665&4609][stock=安妮股份&002235&4614][stock=恒信东方&300081&4621][stock=人民网&603000&4353][stock=新华网&603888&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57645,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:33:49\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701153229000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"整点回顾：指数午后震荡走低，三大股指集体转跌，北证50则逆势翻红，北交所个股继续活跃，三祥科技等多股涨停，逾20股涨超10%，此外氢燃料电池概念走强，纳尔股份涨停，个股依旧涨多跌少，两市近3000股飘红，成交达6160亿元\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57644,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:01:23\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701151283000,\"type\":20}]";

    /**
     * Key for the news category object. Its value is a JSON object holding two lists, not an
     * array.
     */
    public static final String HOME_NEWS_CATEGORY_KEY = "CACHE_HOME_NEWS_CATEGORY";
    /**
     * A single object with showList (22 entries: nine with fixPosition 1 followed by thirteen with
     * fixPosition 2) and notShowList (two entries). It is parsed into
     * HomeNewsCategoryResult.DataDTO, not into a list.
     */
    public static final String HOME_NEWS_CATEGORY_DATA = "{\"notShowList\":[{\"fixPosition\":2,\"id\":27,\"isBuy\":2,\"name\":\"基金动向\",\"productCategoryId\":6,\"resume\":\"基金\"},{\"fixPosition\":2,\"id\":29,\"isBuy\":2,\"name\":\"债券风口\",\"productCategoryId\":6,\"resume\":\"债券\"}],\"showList\":[{\"fixPosition\":1,\"id\":1,\"isBuy\":0,\"name\":\"智投精选\",\"productCategoryId\":6,\"resume\":\"智选\"},{\"fixPosition\":1,\"id\":13,\"isBuy\":0,\"name\":\"机构内参\",\"productCategoryId\":6,\"resume\":\"内参\"},{\"fixPosition\":1,\"id\":11,\"isBuy\":2,\"name\":\"金牛策略\",\"productCategoryId\":6,\"resume\":\"金牛\"},{\"fixPosition\":1,\"id\":18,\"isBuy\":2,\"name\":\"陈总友圈\",\"productCategoryId\":6,\"resume\":\"友圈\"},{\"fixPosition\":1,\"id\":8,\"isBuy\":0,\"name\":\"知马策略\",\"productCategoryId\":6,\"resume\":\"知马\"},{\"fixPosition\":1,\"id\":34,\"isBuy\":0,\"name\":\"操盘宝\",\"productCategoryId\":6,\"resume\":\"操盘\"},{\"fixPosition\":1,\"id\":19,\"isBuy\":2,\"name\":\"智投股评\",\"productCategoryId\":6,\"resume\":\"股评\"},{\"fixPosition\":1,\"id\":2,\"isBuy\":0,\"name\":\"7*24快报\",\"productCategoryId\":6,\"resume\":\"7*24\"},{\"fixPosition\":1,\"id\":3,\"isBuy\":0,\"name\":\"市场看点\",\"productCategoryId\":6,\"resume\":\"看点\"},{\"fixPosition\":2,\"id\":17,\"isBuy\":2,\"name\":\"财经早报\",\"productCategoryId\":6,\"resume\":\"早报\"},{\"fixPosition\":2,\"id\":10,\"isBuy\":2,\"name\":\"精品资讯\",\"productCategoryId\":6,\"resume\":\"精品\"},{\"fixPosition\":2,\"id\":9,\"isBuy\":2,\"name\":\"热荐头条\",\"productCategoryId\":6,\"resume\":\"头条\"},{\"fixPosition\":2,\"id\":26,\"isBuy\":2,\"name\":\"券报独家\",\"productCategoryId\":6,\"resume\":\"独家\"},{\"fixPosition\":2,\"id\":22,\"isBuy\":2,\"name\":\"焦点快讯\",\"productCategoryId\":6,\"resume\":\"快讯\"},{\"fixPosition\":2,\"id\":30,\"isBuy\":2,\"name\":\"市场要闻\",\"productCategoryId\":6,\"resume\":\"要闻\"},{\"fixPosition\":2,\"id\":25,\"isBuy\":2,\"name\":\"股市盯盘\",\"productCategoryId\":6,\"resume\":\"盯盘\"},{\"fixPosition\":2,\"id\":28,\"isBuy\":2,\"name\":\"热点聚焦\",\"productCategoryId\":6,\"resume\":\"热点\"},{\"fixPosition\":2,\"id\":23,\"isBuy\":2,\"name\":\"公司聚焦\",\"productCategoryId\":6,\"resume\":\"公司\"},{\"fixPosition\":2,\"id\":31,\"isBuy\":2,\"name\":\"新股策略\",\"productCategoryId\":6,\"resume\":\"新股\"},{\"fixPosition\":2,\"id\":24,\"isBuy\":2,\"name\":\"公告速递\",\"productCategoryId\":6,\"resume\":\"公告\"},{\"fixPosition\":2,\"id\":33,\"isBuy\":2,\"name\":\"机构风向\",\"productCategoryId\":6,\"resume\":\"机构\"},{\"fixPosition\":2,\"id\":32,\"isBuy\":2,\"name\":\"券业动向\",\"productCategoryId\":6,\"resume\":\"券业\"}]}";


    /**
     * Key for the invest screen banner, read by getInvestBannerData.
     */
    public static final String INVEST_BANNER_LIST_KEY = "CACHE_INVEST_BANNER_LIST";
    /**
     * Empty array default. The invest banner has no built-in entries, unlike the home and live
     * banners.
     */
    public static final String INVEST_BANNER_LIST_DATA = "[]";

    // ---------- 投资 ----------
    public static final String INVEST_TACTIC_LIST_KEY = "CACHE_INVEST_TACTIC_LIST";
    /**
     * Two tactic entries, each pairing a rate string with a remark and a resume label.
     * getInvestTacticListData carries an identical inline copy.
     */
    public static final String INVEST_TACTIC_LIST_DATA = "[{\"id\":98,\"rate\":\"86.27%\",\"remark\":\"胜率大师\",\"resume\":\"累计胜率\",\"tacticName\":\"机构追踪\"},{\"id\":76,\"rate\":\"162.60%\",\"remark\":\"牛股猎手\",\"resume\":\"入选后最高涨幅\",\"tacticName\":\"超级换手\"}]";

    /**
     * Key for the invest quota list. It is parsed into the same InvestQuotaBean as the choice
     * indicator list, but it is stored separately.
     */
    public static final String INVEST_QUOTA_LIST_KEY = "CACHE_INVEST_QUOTA_LIST";
    /**
     * Empty array default for the invest quota list.
     */
    public static final String INVEST_QUOTA_LIST_DATA = "[]";

    /**
     * Key for the invest strategy list, parsed into InvestStrategyBean.
     */
    public static final String INVEST_STRATEGY_LIST_KEY = "CACHE_INVEST_STRATEGY_LIST";
    /**
     * Empty array default for the invest strategy list.
     */
    public static final String INVEST_STRATEGY_LIST_DATA = "[]";

    /**
     * Key for the adviser list, parsed into InvestCounselorResult.DataDTO.
     */
    public static final String INVEST_COUNSELOR_LIST_KEY = "CACHE_INVEST_COUNSELOR_LIST";
    /**
     * Empty array default for the adviser list.
     */
    public static final String INVEST_COUNSELOR_LIST_DATA = "[]";

    public static final String INVEST_BULL_PEOPLE_LIST_KEY = "CACHE_INVEST_BULL_PEOPLE_LIST";
    /**
     * Three entries holding only ids, img, productName, productType, rate and remark. They parse
     * into the same InvestBullPeopleBean as the home list, so fields the home list fills (yields,
     * tradeCount and so on) are left at whatever the bean itself sets.
     */
    public static final String INVEST_BULL_PEOPLE_LIST_DATA = "[{\"followAccountId\":200,\"id\":200,\"img\":\"https://cdn.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"productName\":\"晨光远航2023\",\"productType\":1,\"rate\":\"57.07%\",\"remark\":\"总收益\"},{\"followAccountId\":225,\"id\":225,\"img\":\"https://cdn.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"productName\":\"青山远望2023\",\"productType\":1,\"rate\":\"9.37%\",\"remark\":\"月收益\"},{\"followAccountId\":207,\"id\":207,\"img\":\"https://cdn.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"productName\":\"智能量化-席位大师2-2023\",\"productType\":1,\"rate\":\"80.67%\",\"remark\":\"成功率\"}]";

    /**
     * Key for the invest notice feed that getInvestBroadcastListData reads.
     */
    public static final String INVEST_BROADCAST_LIST_KEY = "CACHE_INVEST_BROADCAST_LIST";
    /**
     * Ten notices ordered newest first by ctime. Each carries a mobile url and a pcUrl, and
     * contentNew is content with a category label and separator put in front.
     */
    public static final String INVEST_BROADCAST_LIST_DATA = "[{\"content\":\"“操盘密码”002137获利12.46%离场\",\"contentNew\":\"指标选股｜“操盘密码”002137获利12.46%离场\",\"ctime\":\"2023-11-28 14:53:31\",\"fromId\":15,\"fromType\":4,\"id\":9670,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=15&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=15&productCategoryId=15\"},{\"content\":\"“操盘线”603178获利5.94%离场\",\"contentNew\":\"指标选股｜“操盘线”603178获利5.94%离场\",\"ctime\":\"2023-11-28 14:51:26\",\"fromId\":11,\"fromType\":4,\"id\":9669,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800大涨10.57%\",\"contentNew\":\"指标选股｜“操盘线”持有000800大涨10.57%\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9668,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800涨停\",\"contentNew\":\"指标选股｜“操盘线”持有000800涨停\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9667,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有603000大涨10.11%\",\"contentNew\":\"指标选股｜“操盘线”持有603000大涨10.11%\",\"ctime\":\"2023-11-28 14:31:00\",\"fromId\":11,\"fromType\":4,\"id\":9666,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“决策主力线”持有600079涨停\",\"contentNew\":\"指标选股｜“决策主力线”持有600079涨停\",\"ctime\":\"2023-11-28 14:30:03\",\"fromId\":12,\"fromType\":4,\"id\":9665,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=12&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=12&productCategoryId=15\"},{\"content\":\"“超级换手”持有603037涨停\",\"contentNew\":\"智能策略｜“超级换手”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":76,\"fromType\":2,\"id\":9664,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=76&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=76&productCategoryId=4\"},{\"content\":\"“热点精选”持有603037涨停\",\"contentNew\":\"智能策略｜“热点精选”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":71,\"fromType\":2,\"id\":9663,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=71&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=71&productCategoryId=4\"},{\"content\":\"“量化二号”当日入选002813大涨5.02%\",\"contentNew\":\"智能策略｜“量化二号”当日入选002813大涨5.02%\",\"ctime\":\"2023-11-28 13:19:14\",\"fromId\":70,\"fromType\":2,\"id\":9662,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=70&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=70&productCategoryId=4\"},{\"content\":\"“运筹帷幄”持有603286涨停\",\"contentNew\":\"指标选股｜“运筹帷幄”持有603286涨停\",\"ctime\":\"2023-11-28 13:10:11\",\"fromId\":26,\"fromType\":4,\"id\":9661,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=26&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=26&productCategoryId=15\"}]";

    /**
     * Key for the invest icon row, read by getInvestIconListData.
     */
    public static final String INVEST_ICON_LIST_KEY = "CACHE_INVEST_ICON_LIST";
    /**
     * Five h5 icons in which isLogin is 1 for some and 0 for others. Callers therefore cannot
     * assume one login rule for the whole row.
     */
    public static final String INVEST_ICON_LIST_DATA = "[{\"action\":\"h5\",\"actionType\":1,\"id\":141,\"img\":\"https://cdn.example/static/upload/20231124/e4032769-980e-4698-a78f-7552cb99bf3a.png\",\"isLogin\":1,\"name\":\"数据版\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/data\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":140,\"img\":\"https://cdn.example/static/upload/20231124/390e7da0-1c5e-4135-a280-0ffc03f0df3f.png\",\"isLogin\":0,\"name\":\"首席直播\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/broadcast/home\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":139,\"img\":\"https://cdn.example/static/upload/20231124/999009d8-a1d4-4d95-9100-c71cc105a517.png\",\"isLogin\":0,\"name\":\"机构内参\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information/internal\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":138,\"img\":\"https://cdn.example/static/upload/20231124/4ee770aa-37e0-42b6-b1a9-7a0439a9a07a.png\",\"isLogin\":0,\"name\":\"知马研报\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=8\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":137,\"img\":\"https://cdn.example/static/upload/20231124/80f6e92c-1380-4989-b8d3-83e6f4c11844.png\",\"isLogin\":1,\"name\":\"仿真账号\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]";

    // ---------- 直播 ----------
    public static final String LIVE_TOP_BANNER_KEY = "CACHE_LIVE_TOP_BANNER";
    /**
     * Two broadcastInfo banners whose parameter holds both a string id and a url, where the home
     * top banner defaults hold only the id.
     */
    public static final String LIVE_TOP_BANNER_DATA = "[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":51,\"img\":\"https://cdn.example/static/upload/20230915/91c313e8-6e11-4f06-9f22-bdbd01e47cc9.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"16\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=2&id=16\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":50,\"img\":\"https://cdn.example/static/upload/20230915/3bc69f43-f9da-4eb7-9313-8ec64193cb0f.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"99\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=3&id=99\"}}]";

    public static final String LIVE_ICON_LIST_KEY = "CACHE_LIVE_ICON_LIST";
    /**
     * Four entries: three liveClass actions whose parameter carries categoryId, title and url, and
     * one curriculum action with an empty parameter object. Gson parses {} into a parameter
     * instance with its fields unset, not into null.
     */
    public static final String LIVE_ICON_LIST_DATA = "[{\"action\":\"liveClass\",\"actionType\":0,\"id\":100,\"img\":\"https://cdn.example/static/upload/20230915/0d2e5060-eaf1-45d2-ae47-e4e287338e55.png\",\"isLogin\":0,\"name\":\"公开课\",\"parameter\":{\"categoryId\":\"1\",\"title\":\"公开课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=1\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":101,\"img\":\"https://cdn.example/static/upload/20230915/d7d3c9b2-31d2-42ec-9787-0d692cb5299d.png\",\"isLogin\":0,\"name\":\"私密课\",\"parameter\":{\"categoryId\":\"3\",\"title\":\"私密课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=3\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":102,\"img\":\"https://cdn.example/static/upload/20230915/7ad27082-3ada-42ac-9c86-5b0ade454fad.png\",\"isLogin\":0,\"name\":\"软件教学\",\"parameter\":{\"categoryId\":\"4\",\"title\":\"软件教学\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=4\"}},{\"action\":\"curriculum\",\"actionType\":0,\"id\":103,\"img\":\"https://cdn.example/static/upload/20230915/a157828c-897a-4018-8c7d-f7a104ab8a4d.png\",\"isLogin\":0,\"name\":\"精品课程\",\"parameter\":{}}]";

    // ---------- 我的 ----------
    public static final String ME_ICON_LIST_KEY = "CACHE_ME_ICON_LIST";
    /**
     * Six entries mixing h5 actions, which carry a url, with native actions whose parameter object
     * is empty. A handler must dispatch on action, not on whether a url is present.
     */
    public static final String ME_ICON_LIST_DATA = "[{\"action\":\"serviceSubscribe\",\"actionType\":0,\"id\":116,\"img\":\"https://cdn.example/static/upload/20231124/78dcd5d4-d918-4efb-b3aa-3e600fb49a49.png\",\"isLogin\":1,\"name\":\"订阅\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":117,\"img\":\"https://cdn.example/static/upload/20231124/2dd0fcaa-564b-4b1b-a4f8-58d865eda151.png\",\"isLogin\":0,\"name\":\"我的策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list/my\"}},{\"action\":\"attentionTeacher\",\"actionType\":0,\"id\":118,\"img\":\"https://cdn.example/static/upload/20231124/565735ee-ed20-49a2-98db-e46febd7559b.png\",\"isLogin\":1,\"name\":\"我的关注\",\"parameter\":{}},{\"action\":\"videoLesson\",\"actionType\":0,\"id\":119,\"img\":\"https://cdn.example/static/upload/20231124/76b9e321-ae06-407a-b779-815a1dd501ec.png\",\"isLogin\":1,\"name\":\"我的课程\",\"parameter\":{}},{\"action\":\"stockWarning\",\"actionType\":0,\"id\":120,\"img\":\"https://cdn.example/static/upload/20231124/4fb5148a-7c32-4579-a1f6-c071c25a9a5a.png\",\"isLogin\":1,\"name\":\"股票预警\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":121,\"img\":\"https://cdn.example/static/upload/20231124/cc5aab23-414c-4b31-83f9-be531ee01f95.png\",\"isLogin\":1,\"name\":\"仿真交易\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]";

    /**
     * 获取首页顶部横幅数据
     */
    public static List<BannerResultBean.DataDTO> getHomeTopBannerData() {
        // getCacheData asks for "" as the default, and TextUtils.isEmpty is true for both null and
        // "". A key that was never written therefore leads to the built-in banners below.
        String cache = getCacheData("CACHE_HOME_TOP_BANNER");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type that erasure would
        // otherwise drop. Without it, Gson would build generic maps instead of DataDTO objects.
        Type type = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // A non-empty cached string always wins, even "[]". If the cache holds "[]", this returns
        // an empty list and the two built-in banners are not used. Malformed cached JSON makes
        // fromJson throw JsonSyntaxException, which this method does not catch.
        return !TextUtils.isEmpty(cache) ? gson.fromJson(cache, type) : gson.fromJson("[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":25,\"img\":\"https://cdn.example/static/upload/20231122/7e0176d8-d2ed-49ae-b359-fcaaaf2a0dbe.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"15\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":22,\"img\":\"https://cdn.example/static/upload/20221026/9c8114ab-d485-431f-896f-3276823be699.png\",\"isLogin\":0,\"parameter\":{\"id\":\"16\"}}]", type);
    }

    /**
     * 获取首页底部横幅数据
     */
    public static List<BannerResultBean.DataDTO> getHomeBottomBannerData() {
        // Same lookup as the top banner, on the bottom banner key. The two banner lists are stored
        // and returned independently.
        String cache = getCacheData("CACHE_HOME_BOTTOM_BANNER");
        Gson gson = new Gson();
        // The TypeToken is created on every call. Nothing is kept between calls, so each caller
        // receives its own new list.
        Type type = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // Falls back to three h5 banners with isLogin 1 when nothing is cached. A stored text
        // "null" is not empty, so it bypasses this default and Gson returns a null list.
        return !TextUtils.isEmpty(cache) ? gson.fromJson(cache, type) : gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":46,\"img\":\"https://cdn.example/static/upload/20230904/5cd7a7f3-bac6-437e-ba0d-0f38b67a5c39.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=21&priceId=1155&deviceType=3&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://cdn.example/static/upload/20230914/3d2af28e-5049-45d0-96ef-fd443fe6858c.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=12&priceId=711&payWays=3,2,9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://cdn.example/static/upload/20230914/f877ca7c-db9e-47c1-809f-f2e969f50ef7.jpeg\",\"isLogin\":1,\"parameter\":{\"url\":\"https://app.example/market-front/#/order_pay/info?productCategoryId=1&productId=13&priceId=712&payWays=3,2\"}}]", type);
    }

    /**
     * 首页直播列表，缓存为空时使用内置数据
     */
    public static List<HomeLiveListResult.DataDTO> getHomeLiveListData() {
        // Reads the cached live list text, which is "" when the key has never been written.
        String localHttpDatas = getCacheData("CACHE_HOME_LIVE_LIST");
        Gson gson = new Gson();
        Type beanType = new TypeToken<List<HomeLiveListResult.DataDTO>>() {
        }.getType();
        // The condition here is the reverse of the top banner's: the built-in literal comes first
        // when the cache is empty, and the cached text is parsed otherwise. The result is the same
        // either way.
        List<HomeLiveListResult.DataDTO> resultBean = TextUtils.isEmpty(localHttpDatas) ?
                gson.fromJson("[{\"adviserAvatar\":\"https://media.example/static/upload/20230131/afe67727-93cc-42f6-ba91-a8e3539058bf.png\",\"adviserId\":234,\"adviserName\":\"陈一 \",\"broadcastType\":1,\"id\":15,\"img\":\"https://media.example/static/upload/20231123/d9a55d1e-8996-4ddb-ae5d-1e2c9b4ce68a.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"牛股摇篮\",\"videoTitle\":\"2023-11-22：人民币急速升值，反转趋势确立\"},{\"adviserAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"adviserId\":237,\"adviserName\":\"示例投顾\",\"broadcastType\":1,\"id\":162,\"img\":\"https://media.example/static/upload/20231127/c5c90346-c0d2-4e8b-9a3e-3036daea8293.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"陪您看盘\",\"videoTitle\":\"1127示例投顾 陪您看盘（下）\"},{\"adviserAvatar\":\"https://media.example/static/upload/20220624/4a5c171b-ff76-49da-aaba-dd0473ebb731.jpeg\",\"adviserId\":27,\"adviserName\":\"王小雨\",\"broadcastType\":1,\"id\":16,\"img\":\"https://media.example/static/upload/20231126/3701bb5c-48f9-4be6-a873-05b23dca1275.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"王老师量化实战\",\"videoTitle\":\"市场调整加剧分化，跨月布局如何展开？\"},{\"adviserAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"adviserId\":237,\"adviserName\":\"示例投顾\",\"broadcastType\":1,\"id\":14,\"img\":\"https://replay.example/live/1701153892516LsHLqdvHL3.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"股市正前方\",\"videoTitle\":\"首席实战：北交所沸腾过后 下一波市场热点会是谁\"}]"
                , beanType) : gson.fromJson(localHttpDatas, beanType);
        // The list is returned as built by Gson, with no filtering or sorting, so its order is the
        // order of the JSON array.
        return resultBean;
    }

    /**
     * 获取直播滚动文本，缓存为空时使用内置数据
     */
    public static List<BannerTextResult.DataDTO> getHomeLiveRollData() {
        // Reads the scrolling message list. Its entries parse into BannerTextResult.DataDTO, not
        // into the banner image type.
        String localHttpDatas = getCacheData("CACHE_HOME_LIVE_ROLL");
        Gson gson = new Gson();
        Type beanType = new TypeToken<List<BannerTextResult.DataDTO>>() {
        }.getType();
        // The built-in messages arrive newest first. Entries keep bracketed stock tags in content
        // as plain text, because this method only parses and does not interpret them.
        List<BannerTextResult.DataDTO> resultBean = TextUtils.isEmpty(localHttpDatas) ?
                gson.fromJson("[{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日资金流向\\n主力净流入行业板块前五：疫苗，重卡，在线教育，呼吸机，汽车销售；\\n主力净流入概念板块前五：氢能源/燃料电池，手势识别，直播/短视频，彩票，一体化压铸；\\n主力净流入个股前十：人民网、N思泰克、国机汽车、捷荣技术、五方光电、潍柴动力、星源材质、长春高新、海光信息、汉王科技\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57649,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:15:52\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701155752000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日收评：沪指震荡反弹涨0.23%，新能源车产业链掀涨停潮\\n三大指数今日震荡反弹，北证50指数跌超4%，近50只北交所个股跌超10%。新能源车产业链掀涨停潮，东安动力、湖南天雁、云内动力、一汽解放等近20股涨停，长安汽车大涨超9%，股价创出历史新高。MR头显概念股走强，瑞丰光电、双象股份、亚世光电、五方光电涨停，雷曼光电、智立方涨超10%。下跌方面，前期强势股继续下挫，天龙股份、引力传媒、龙版传媒、文一科技等多股跌停。个股涨多跌少，两市超3700股飘红，今日成交7728亿元。截止收盘沪指涨0.23%，深成指涨0.49%，创业板指涨0.63%。\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57647,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:00:50\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154850000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"一汽解放、一汽富维尾盘双双涨停，消息面上，华为余承东表示，新公司已向“四界”发出邀请，希望一汽集团加入\\n[stock=一汽解放&000800&4609][stock=一汽富维&600742&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57646,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:48:05\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154085000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"数据要素概念股异动拉升，人民网冲击涨停，新华网涨超5%，安妮股份、恒信东方、湖北广电等跟涨\\n[stock=湖北广电&000665&4609][stock=安妮股份&002235&4614][stock=恒信东方&300081&4621][stock=人民网&603000&4353][stock=新华网&603888&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57645,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:33:49\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701153229000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"整点回顾：指数午后震荡走低，三大股指集体转跌，北证50则逆势翻红，北交所个股继续活跃，三祥科技等多股涨停，逾20股涨超10%，此外氢燃料电池概念走强，纳尔股份涨停，个股依旧涨多跌少，两市近3000股飘红，成交达6160亿元\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57644,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:01:23\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701151283000,\"type\":20}]"
                , beanType) :
                gson.fromJson(localHttpDatas, beanType);
        // Both branches give a freshly parsed list, so a caller can change it without affecting
        // later calls.
        return resultBean;
    }

    /**
     * 图标列表
     */
    public static List<BannerResultBean.DataDTO> getHomeIconListData() {
        // Reads the home icon grid key, which is separate from the news icon key even though both
        // fall back to the same defaults.
        String localHttpData = getCacheData("CACHE_HOME_ICON_LIST");
        Gson gson = new Gson();
        Type beanType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // With an empty cache, the ten menu entries below are parsed; with cached text, whatever
        // list was stored is returned, whatever its length.
        List<BannerResultBean.DataDTO> resultBean = TextUtils.isEmpty(localHttpData) ?
                gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":34,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单1\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":38,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单2\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":52,\"img\":\"https://media.example/static/upload/20230228\",\"isLogin\":1,\"name\":\"菜单3\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单4\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":83,\"img\":\"https://media.example/static/upload/20230606\",\"isLogin\":1,\"name\":\"菜单5\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://media.example/static/upload/20220920\",\"isLogin\":1,\"name\":\"菜单6\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":65,\"img\":\"https://media.example/static/upload/20230301\",\"isLogin\":1,\"name\":\"菜单7\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单8\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单9\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单10\",\"parameter\":{\"url\":\"\"}}]"
                , beanType) :
                gson.fromJson(localHttpData, beanType);
        // Returned without a null check. It can be null only if the stored text itself was the
        // JSON literal null.
        return resultBean;
    }

    /**
     * Uses an if/else instead of the ternary form, but the rule is the same: a non-empty cache is
     * parsed, otherwise the built-in ten-account list is.
     */
    public static List<InvestBullPeopleBean> getHomeBullPeopleListData() {
        // InvestBullPeopleBean is shared with getInvestBullPeopleListData. Both getters parse into
        // it, but each reads its own key.
        String dataJson = getCacheData("CACHE_HOME_BULL_PEOPLE_LIST");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<InvestBullPeopleBean>>() {
        }.getType();
        // A stored empty array passes this check and returns an empty list, which does not bring
        // back the ten defaults.
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // The fallback keeps the accounts ordered by yields, highest first. No sorting happens
            // in code, so a cached list keeps whatever order it was written in.
            return gson.fromJson("[{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.05%\",\"followAccountId\":200,\"id\":200,\"img\":\"https://media.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"1.99%\",\"position\":\"99.90%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"勇闯股海2023\",\"productType\":1,\"profitCount\":125,\"riskManagementName\":\"中风险\",\"successPercent\":\"55.02%\",\"tradeCount\":229,\"tradeStyleName\":\"激进型\",\"weekYields\":\"-0.41%\",\"yields\":\"57.07%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.86%\",\"followAccountId\":231,\"id\":231,\"img\":\"https://media.example/static/upload/20230412/f55d632d-7a6d-483b-9f6d-b7973930cabd.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"7.15%\",\"position\":\"99.99%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"大展宏图2023·二期\",\"productType\":1,\"profitCount\":17,\"riskManagementName\":\"中风险\",\"successPercent\":\"50.00%\",\"tradeCount\":42,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"1.45%\",\"yields\":\"51.79%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.81%\",\"followAccountId\":224,\"id\":224,\"img\":\"https://media.example/static/upload/20230411/d787b533-a511-450d-9a2d-3201de062971.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"3.63%\",\"position\":\"99.79%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"大展宏图2023\",\"productType\":1,\"profitCount\":24,\"riskManagementName\":\"中风险\",\"successPercent\":\"66.67%\",\"tradeCount\":39,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"0.47%\",\"yields\":\"40.36%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.25%\",\"followAccountId\":202,\"id\":202,\"img\":\"https://media.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"2.77%\",\"position\":\"99.86%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"五轮驱动2023\",\"productType\":1,\"profitCount\":112,\"riskManagementName\":\"低风险\",\"successPercent\":\"54.11%\",\"tradeCount\":207,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"-0.61%\",\"yields\":\"28.88%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.00%\",\"followAccountId\":178,\"id\":178,\"img\":\"https://media.example/static/upload/20220805/3df8a13b-7231-47a5-ad02-f20687350468.png\",\"isSub\":0,\"monthlyRatings\":48,\"monthlyYields\":\"1.86%\",\"position\":\"0.00%\",\"positionCount\":0,\"productCategoryId\":5,\"productName\":\"涅槃重生2023\",\"productType\":1,\"profitCount\":32,\"riskManagementName\":\"高风险\",\"successPercent\":\"46.38%\",\"tradeCount\":69,\"tradeStyleName\":\"价值投资\",\"weekYields\":\"0.00%\",\"yields\":\"24.21%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.31%\",\"followAccountId\":225,\"id\":225,\"img\":\"https://media.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"9.37%\",\"position\":\"99.64%\",\"positionCount\":6,\"productCategoryId\":5,\"productName\":\"一溪流水2023\",\"productType\":1,\"profitCount\":68,\"riskManagementName\":\"高风险\",\"successPercent\":\"45.33%\",\"tradeCount\":150,\"tradeStyleName\":\"激进型\",\"weekYields\":\"1.64%\",\"yields\":\"22.25%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"1.15%\",\"followAccountId\":266,\"id\":266,\"img\":\"https://media.example/static/upload/20220805/be3b6c03-4f24-420a-b1d6-a2c9561ecea7.png\",\"isSub\":0,\"monthlyRatings\":27,\"monthlyYields\":\"6.75%\",\"position\":\"34.45%\",\"positionCount\":2,\"productCategoryId\":5,\"productName\":\"步步为赢2023\",\"productType\":1,\"profitCount\":48,\"riskManagementName\":\"中风险\",\"successPercent\":\"71.01%\",\"tradeCount\":69,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"2.02%\",\"yields\":\"15.19%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.54%\",\"followAccountId\":188,\"id\":188,\"img\":\"https://media.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"-0.29%\",\"position\":\"91.28%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"智能量化-席位大师2023\",\"productType\":1,\"profitCount\":129,\"riskManagementName\":\"中风险\",\"successPercent\":\"77.84%\",\"tradeCount\":167,\"tradeStyleName\":\"激进型\",\"weekYields\":\"1.09%\",\"yields\":\"11.82%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.14%\",\"followAccountId\":214,\"id\":214,\"img\":\"https://media.example/static/upload/20220805/cb2d9cf7-1cfa-4b9f-8f70-25eea86cd08b.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"7.23%\",\"position\":\"99.78%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"道破天机2号2023\",\"productType\":1,\"profitCount\":46,\"riskManagementName\":\"中风险\",\"successPercent\":\"69.12%\",\"tradeCount\":68,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"-2.20%\",\"yields\":\"11.45%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.46%\",\"followAccountId\":226,\"id\":226,\"img\":\"https://media.example/static/upload/20220805/8bb9cec8-740f-4704-a836-0719c0517c5c.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"4.29%\",\"position\":\"99.93%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"千牛优选2023\",\"productType\":1,\"profitCount\":35,\"riskManagementName\":\"低风险\",\"successPercent\":\"65.45%\",\"tradeCount\":55,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"0.74%\",\"yields\":\"6.59%\"}]", listType);
        }
    }


    /**
     * Returns one object rather than a list, so no TypeToken is needed; a plain Class is enough
     * for a non-generic type.
     */
    public static HomeNewsCategoryResult.DataDTO getHomeNewsCategoryData() {
        // The stored value must be a JSON object with showList and notShowList. An array stored
        // under this key would make Gson throw.
        String dataJson = getCacheData("CACHE_HOME_NEWS_CATEGORY");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(dataJson)) {
            // Lists inside DataDTO are typed by its own fields, so Gson builds their elements
            // without any extra type information here.
            return gson.fromJson(dataJson, HomeNewsCategoryResult.DataDTO.class);
        } else {
            // The fallback puts 22 categories in showList and 2 in notShowList. Gson keeps the
            // array order, so showList has its fixPosition 1 entries ahead of its fixPosition 2
            // entries.
            return gson.fromJson("{\"notShowList\":[{\"fixPosition\":2,\"id\":27,\"isBuy\":2,\"name\":\"基金动向\",\"productCategoryId\":6,\"resume\":\"基金\"},{\"fixPosition\":2,\"id\":29,\"isBuy\":2,\"name\":\"债券风口\",\"productCategoryId\":6,\"resume\":\"债券\"}],\"showList\":[{\"fixPosition\":1,\"id\":1,\"isBuy\":0,\"name\":\"智投精选\",\"productCategoryId\":6,\"resume\":\"智选\"},{\"fixPosition\":1,\"id\":13,\"isBuy\":0,\"name\":\"机构内参\",\"productCategoryId\":6,\"resume\":\"内参\"},{\"fixPosition\":1,\"id\":11,\"isBuy\":2,\"name\":\"金牛策略\",\"productCategoryId\":6,\"resume\":\"金牛\"},{\"fixPosition\":1,\"id\":18,\"isBuy\":2,\"name\":\"张总友圈\",\"productCategoryId\":6,\"resume\":\"友圈\"},{\"fixPosition\":1,\"id\":8,\"isBuy\":0,\"name\":\"知马策略\",\"productCategoryId\":6,\"resume\":\"知马\"},{\"fixPosition\":1,\"id\":34,\"isBuy\":0,\"name\":\"操盘宝\",\"productCategoryId\":6,\"resume\":\"操盘\"},{\"fixPosition\":1,\"id\":19,\"isBuy\":2,\"name\":\"智投股评\",\"productCategoryId\":6,\"resume\":\"股评\"},{\"fixPosition\":1,\"id\":2,\"isBuy\":0,\"name\":\"7*24快报\",\"productCategoryId\":6,\"resume\":\"7*24\"},{\"fixPosition\":1,\"id\":3,\"isBuy\":0,\"name\":\"市场看点\",\"productCategoryId\":6,\"resume\":\"看点\"},{\"fixPosition\":2,\"id\":17,\"isBuy\":2,\"name\":\"财经早报\",\"productCategoryId\":6,\"resume\":\"早报\"},{\"fixPosition\":2,\"id\":10,\"isBuy\":2,\"name\":\"精品资讯\",\"productCategoryId\":6,\"resume\":\"精品\"},{\"fixPosition\":2,\"id\":9,\"isBuy\":2,\"name\":\"热荐头条\",\"productCategoryId\":6,\"resume\":\"头条\"},{\"fixPosition\":2,\"id\":26,\"isBuy\":2,\"name\":\"券报独家\",\"productCategoryId\":6,\"resume\":\"独家\"},{\"fixPosition\":2,\"id\":22,\"isBuy\":2,\"name\":\"焦点快讯\",\"productCategoryId\":6,\"resume\":\"快讯\"},{\"fixPosition\":2,\"id\":30,\"isBuy\":2,\"name\":\"市场要闻\",\"productCategoryId\":6,\"resume\":\"要闻\"},{\"fixPosition\":2,\"id\":25,\"isBuy\":2,\"name\":\"股市盯盘\",\"productCategoryId\":6,\"resume\":\"盯盘\"},{\"fixPosition\":2,\"id\":28,\"isBuy\":2,\"name\":\"热点聚焦\",\"productCategoryId\":6,\"resume\":\"热点\"},{\"fixPosition\":2,\"id\":23,\"isBuy\":2,\"name\":\"公司聚焦\",\"productCategoryId\":6,\"resume\":\"公司\"},{\"fixPosition\":2,\"id\":31,\"isBuy\":2,\"name\":\"新股策略\",\"productCategoryId\":6,\"resume\":\"新股\"},{\"fixPosition\":2,\"id\":24,\"isBuy\":2,\"name\":\"公告速递\",\"productCategoryId\":6,\"resume\":\"公告\"},{\"fixPosition\":2,\"id\":33,\"isBuy\":2,\"name\":\"机构风向\",\"productCategoryId\":6,\"resume\":\"机构\"},{\"fixPosition\":2,\"id\":32,\"isBuy\":2,\"name\":\"券业动向\",\"productCategoryId\":6,\"resume\":\"券业\"}]}", HomeNewsCategoryResult.DataDTO.class);
        }
    }


    /**
     * Reads a key that has no matching DATA constant, which can only be filled by cacheData.
     */
    public static List<BannerResultBean.DataDTO> getHomeNewsIconListData() {
        String dataJson = getCacheData("CACHE_HOME_NEWS_ICON_LIST");
        Gson gson = new Gson();
        // Element type is BannerResultBean.DataDTO, the same as the home icon grid, so a list
        // cached for one screen can be written to the other's key unchanged.
        Type listType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // Nothing cached means the default below, which matches the home icon grid's fallback
        // entry for entry.
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // Ten h5 entries with empty urls and repeated id 61, identical to
            // getHomeIconListData's default.
            return gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":34,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单1\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":38,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单2\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":52,\"img\":\"https://media.example/static/upload/20230228\",\"isLogin\":1,\"name\":\"菜单3\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单4\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":83,\"img\":\"https://media.example/static/upload/20230606\",\"isLogin\":1,\"name\":\"菜单5\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://media.example/static/upload/20220920\",\"isLogin\":1,\"name\":\"菜单6\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":65,\"img\":\"https://media.example/static/upload/20230301\",\"isLogin\":1,\"name\":\"菜单7\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单8\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单9\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单10\",\"parameter\":{\"url\":\"\"}}]", listType);
        }
    }

    /**
     * Reads the live screen's top banner. It uses the same bean type as the home and course
     * banners but its own key.
     */
    public static List<BannerResultBean.DataDTO> getLiveTopBannerData() {
        String dataJson = getCacheData("CACHE_LIVE_TOP_BANNER");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // Cached text takes priority. An empty stored array returns no banners instead of the two
        // built-in ones.
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // Two banners, each with a string id and a url inside parameter.
            return gson.fromJson("[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":51,\"img\":\"https://media.example/static/upload/20230915/91c313e8-6e11-4f06-9f22-bdbd01e47cc9.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"16\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=2&id=16\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":50,\"img\":\"https://media.example/static/upload/20230915/3bc69f43-f9da-4eb7-9313-8ec64193cb0f.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"99\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=3&id=99\"}}]", listType);
        }
    }

    /**
     * Reads the live screen icon row.
     */
    public static List<BannerResultBean.DataDTO> getLiveIconListData() {
        String dataJson = getCacheData("CACHE_LIVE_ICON_LIST");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // Same rule as the other getters: null or "" from the store selects the built-in four
        // entries below.
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // Three liveClass entries carry categoryId "1", "3" and "4" as strings, and the fourth
            // (curriculum) has an empty parameter object.
            return gson.fromJson("[{\"action\":\"liveClass\",\"actionType\":0,\"id\":100,\"img\":\"https://media.example/static/upload/20230915/0d2e5060-eaf1-45d2-ae47-e4e287338e55.png\",\"isLogin\":0,\"name\":\"公开课\",\"parameter\":{\"categoryId\":\"1\",\"title\":\"公开课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=1\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":101,\"img\":\"https://media.example/static/upload/20230915/d7d3c9b2-31d2-42ec-9787-0d692cb5299d.png\",\"isLogin\":0,\"name\":\"私密课\",\"parameter\":{\"categoryId\":\"3\",\"title\":\"私密课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=3\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":102,\"img\":\"https://media.example/static/upload/20230915/7ad27082-3ada-42ac-9c86-5b0ade454fad.png\",\"isLogin\":0,\"name\":\"软件教学\",\"parameter\":{\"categoryId\":\"4\",\"title\":\"软件教学\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=4\"}},{\"action\":\"curriculum\",\"actionType\":0,\"id\":103,\"img\":\"https://media.example/static/upload/20230915/a157828c-897a-4018-8c7d-f7a104ab8a4d.png\",\"isLogin\":0,\"name\":\"精品课程\",\"parameter\":{}}]", listType);
        }
    }

    //课程 顶部banner
    public static List<BannerResultBean.DataDTO> getCourseTopBannerData() {
        // Reads the course screen's top banner, which has no built-in entries.
        String localCacheData = getCacheData("CACHE_COURSE_TOP_BANNER");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // Both branches parse JSON, so even the empty default goes through Gson and comes back as
        // a new empty list, not as a shared or immutable one.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //课程 分类列表
    public static List<CourseTypeResult.DataDTO> getCourseCategoryListData() {
        // Reads the course category list.
        String localCacheData = getCacheData("CACHE_COURSE_CATEGORY_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<CourseTypeResult.DataDTO>>() {}.getType();
        // An empty cache gives an empty list of CourseTypeResult.DataDTO, so a caller that only
        // needs a count gets zero without a null check.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 icon
    public static List<BannerResultBean.DataDTO> getInvestIconListData() {
        // Reads the invest icon row, which has five built-in entries.
        String localCacheData = getCacheData("CACHE_INVEST_ICON_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // With nothing cached, five h5 icons are parsed from the literal below; otherwise the
        // stored list is returned as is.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":141,\"img\":\"https://static.example/static/upload/20231124/e4032769-980e-4698-a78f-7552cb99bf3a.png\",\"isLogin\":1,\"name\":\"数据版\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/data\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":140,\"img\":\"https://static.example/static/upload/20231124/390e7da0-1c5e-4135-a280-0ffc03f0df3f.png\",\"isLogin\":0,\"name\":\"首席直播\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/broadcast/home\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":139,\"img\":\"https://static.example/static/upload/20231124/999009d8-a1d4-4d95-9100-c71cc105a517.png\",\"isLogin\":0,\"name\":\"机构内参\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information/internal\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":138,\"img\":\"https://static.example/static/upload/20231124/4ee770aa-37e0-42b6-b1a9-7a0439a9a07a.png\",\"isLogin\":0,\"name\":\"知马研报\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=8\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":137,\"img\":\"https://static.example/static/upload/20231124/80f6e92c-1380-4989-b8d3-83e6f4c11844.png\",\"isLogin\":1,\"name\":\"仿真账号\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 直播
    public static List<InvestBroadcastResult.DataDTO> getInvestBroadcastListData() {
        // Reads the invest notice feed.
        String localCacheData = getCacheData("CACHE_INVEST_BROADCAST_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestBroadcastResult.DataDTO>>() {}.getType();
        // The fallback holds ten notices, newest first. Cached data replaces all of them rather
        // than being merged with them.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"content\":\"“操盘密码”002137获利12.46%离场\",\"contentNew\":\"指标选股｜“操盘密码”002137获利12.46%离场\",\"ctime\":\"2023-11-28 14:53:31\",\"fromId\":15,\"fromType\":4,\"id\":9670,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=15&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=15&productCategoryId=15\"},{\"content\":\"“操盘线”603178获利5.94%离场\",\"contentNew\":\"指标选股｜“操盘线”603178获利5.94%离场\",\"ctime\":\"2023-11-28 14:51:26\",\"fromId\":11,\"fromType\":4,\"id\":9669,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800大涨10.57%\",\"contentNew\":\"指标选股｜“操盘线”持有000800大涨10.57%\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9668,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800涨停\",\"contentNew\":\"指标选股｜“操盘线”持有000800涨停\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9667,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有603000大涨10.11%\",\"contentNew\":\"指标选股｜“操盘线”持有603000大涨10.11%\",\"ctime\":\"2023-11-28 14:31:00\",\"fromId\":11,\"fromType\":4,\"id\":9666,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“决策主力线”持有600079涨停\",\"contentNew\":\"指标选股｜“决策主力线”持有600079涨停\",\"ctime\":\"2023-11-28 14:30:03\",\"fromId\":12,\"fromType\":4,\"id\":9665,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=12&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=12&productCategoryId=15\"},{\"content\":\"“超级换手”持有603037涨停\",\"contentNew\":\"智能策略｜“超级换手”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":76,\"fromType\":2,\"id\":9664,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=76&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=76&productCategoryId=4\"},{\"content\":\"“热点精选”持有603037涨停\",\"contentNew\":\"智能策略｜“热点精选”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":71,\"fromType\":2,\"id\":9663,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=71&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=71&productCategoryId=4\"},{\"content\":\"“量化二号”当日入选002813大涨5.02%\",\"contentNew\":\"智能策略｜“量化二号”当日入选002813大涨5.02%\",\"ctime\":\"2023-11-28 13:19:14\",\"fromId\":70,\"fromType\":2,\"id\":9662,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=70&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=70&productCategoryId=4\"},{\"content\":\"“运筹帷幄”持有603286涨停\",\"contentNew\":\"指标选股｜“运筹帷幄”持有603286涨停\",\"ctime\":\"2023-11-28 13:10:11\",\"fromId\":26,\"fromType\":4,\"id\":9661,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=26&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=26&productCategoryId=15\"}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 人气牛人
    public static List<InvestBullPeopleBean> getInvestBullPeopleListData() {
        // Reads the invest screen's featured accounts, a separate key from the home bull list even
        // though both use InvestBullPeopleBean.
        String localCacheData = getCacheData("CACHE_INVEST_BULL_PEOPLE_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestBullPeopleBean>>() {}.getType();
        // The three built-in entries fill only rate, remark and the identity fields, so code that
        // shows yields or counts finds them unset in this default.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"followAccountId\":200,\"id\":200,\"img\":\"https://static.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"productName\":\"示例用户A2023\",\"productType\":1,\"rate\":\"57.07%\",\"remark\":\"总收益\"},{\"followAccountId\":225,\"id\":225,\"img\":\"https://static.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"productName\":\"示例用户B2023\",\"productType\":1,\"rate\":\"9.37%\",\"remark\":\"月收益\"},{\"followAccountId\":207,\"id\":207,\"img\":\"https://static.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"productName\":\"智能量化-席位大师2-2023\",\"productType\":1,\"rate\":\"80.67%\",\"remark\":\"成功率\"}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 热门策略
    public static List<InvestTacticResult.DataDTO> getInvestTacticListData() {
        // Reads the invest tactic list.
        String localCacheData = getCacheData("CACHE_INVEST_TACTIC_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestTacticResult.DataDTO>>() {}.getType();
        // Two built-in tactics. Their rate strings include a percent sign (for example "162.60%"),
        // so numeric use needs the sign stripped first.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"id\":98,\"rate\":\"86.27%\",\"remark\":\"胜率大师\",\"resume\":\"累计胜率\",\"tacticName\":\"机构追踪\"},{\"id\":76,\"rate\":\"162.60%\",\"remark\":\"牛股猎手\",\"resume\":\"入选后最高涨幅\",\"tacticName\":\"超级换手\"}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 老师
    public static List<InvestCounselorResult.DataDTO> getInvestCounselorListData() {
        // Reads the adviser list, which has no built-in entries.
        String localCacheData = getCacheData("CACHE_INVEST_COUNSELOR_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestCounselorResult.DataDTO>>() {}.getType();
        // An empty cache and a cached "[]" both end up as an empty list, so a caller cannot tell
        // the two apart from the result.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 策略
    public static List<InvestStrategyBean> getInvestStrategyListData() {
        // Reads the invest strategy list.
        String localCacheData = getCacheData("CACHE_INVEST_STRATEGY_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestStrategyBean>>() {}.getType();
        // Empty default. The result is never null unless the stored text was the JSON literal
        // null.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 额度
    public static List<InvestQuotaBean> getInvestQuotaListData() {
        // Reads the invest quota list, stored apart from the choice indicator list that uses the
        // same bean.
        String localCacheData = getCacheData("CACHE_INVEST_QUOTA_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestQuotaBean>>() {}.getType();
        // An empty default is parsed through Gson like every other fallback, giving a new empty
        // list each call.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 banner
    public static List<BannerResultBean.DataDTO> getInvestBannerData() {
        // Reads the invest banner key, the only banner getter besides the course banner whose
        // fallback is empty.
        String localCacheData = getCacheData("CACHE_INVEST_BANNER_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // With nothing cached the invest banner list is empty, where the home and live banners
        // fall back to built-in entries.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //精选 icon
    public static List<BannerResultBean.DataDTO> getChoiceIconListData() {
        // Reads the stock-selection icon row.
        String localCacheData = getCacheData("CACHE_CHOICE_ICON_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // Ten built-in icons, all with isLogin 0. The cached list, when present, replaces them
        // completely.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":129,\"img\":\"https://static.example/static/upload/20231124/005d6c73-6dfe-49cc-8827-4911d415f02f.png\",\"isLogin\":0,\"name\":\"多维选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_stock_selection\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":124,\"img\":\"https://static.example/static/upload/20231124/0bb3dec2-73ad-40e5-b125-dcb1acca0b3e.png\",\"isLogin\":0,\"name\":\"智能策略\",\"parameter\":{\"url\":\"https://app.example/market-front/#/tactics\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":128,\"img\":\"https://static.example/static/upload/20231124/8015f9d9-5496-416b-85f7-10a416329768.png\",\"isLogin\":0,\"name\":\"技术选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=2\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":127,\"img\":\"https://static.example/static/upload/20231124/b37fa670-7a31-42a8-a913-9564c1122618.png\",\"isLogin\":0,\"name\":\"形态选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=1\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":126,\"img\":\"https://static.example/static/upload/20231124/f4417d96-6f6a-4b53-84a1-c68675dfae24.png\",\"isLogin\":0,\"name\":\"经典策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=3\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":125,\"img\":\"https://static.example/static/upload/20231124/0c413efc-85e1-46b0-8bc7-38ead4cdd2d8.png\",\"isLogin\":0,\"name\":\"指标金股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/gold-share-pool\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":123,\"img\":\"https://static.example/static/upload/20231124/7a7a2c39-366c-4cef-b27b-1c6a941b294a.png\",\"isLogin\":0,\"name\":\"风控精选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=25&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":130,\"img\":\"https://static.example/static/upload/20231124/da4787d3-41cb-4196-966c-8ca674b70014.png\",\"isLogin\":0,\"name\":\"风控优选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=23&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":132,\"img\":\"https://static.example/static/upload/20231124/237f93f2-63ea-4b56-aa92-913d24ff3322.png\",\"isLogin\":0,\"name\":\"智能诊股\",\"parameter\":{\"url\":\"https://app.example/market-front/#/diagnostic_unit\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":131,\"img\":\"https://static.example/static/upload/20231124/7166ca02-0104-45a2-bc42-025d959126a1.png\",\"isLogin\":0,\"name\":\"操盘宝\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=34\"}}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    /**
     * VIP优选数据
     */
    public static InvestQuotaBean getChoiceQuotaInfoData() {
        // Reads a single object, unlike the quota list getter that reads an array under a similar
        // key.
        String cacheJson = getCacheData("CACHE_CHOICE_QUOTA_INFO");
        Gson gson = new Gson();
        // Both branches below assign this variable, so the null it starts with is never what gets
        // returned.
        InvestQuotaBean result = null;
        if (!TextUtils.isEmpty(cacheJson)) {
            // Parsed with a plain Class because InvestQuotaBean is not generic, and its
            // stockResponses list is typed by the bean's own field.
            result = gson.fromJson(cacheJson, InvestQuotaBean.class);
        } else {
            // A single default object with three stockResponses entries, each carrying a reason
            // text and a masked secCode.
            String defData = "{\"date\":\"2023-11-28\",\"id\":8,\"img\":\"https://cdn.example/static/upload/20230228/2b7aa853-572e-49ef-9212-2b74d72237fb.jpeg\",\"increaseRate\":\"8.14%\",\"isBuy\":0,\"isLogin\":0.0,\"name\":\"VIP优选\",\"productCategoryId\":10,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6953,\"reason\":\"物流+一带一路概念；该股放量涨停，股价形成W底突破形态且突破多根均线压制，主力资金净流入9810.5万元，叠加21.64%的实际换手率，说明资金持续看好未来走势。\",\"secCode\":\"603***\",\"secName\":\"\"},{\"codeType\":4609,\"date\":\"2023-11-28\",\"id\":6954,\"reason\":\"汽车电子+国企改革概念；该股放量涨停，股价形成箱体突破形态且创近期新高，主力资金净流入7584.1万元，叠加MACD指标多头强化，未来持续走高的概率较大。\",\"secCode\":\"000***\",\"secName\":\"\"},{\"codeType\":4614,\"date\":\"2023-11-28\",\"id\":6955,\"reason\":\"大数据+人工智能概念；该股放量涨停，股价形成箱体突破形态且破多根均线压制，主力资金净流入1.91亿元，叠加12.81%的实际换手率，后市有望得到更多的市场关注。\",\"secCode\":\"002***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"-0.24%\",\"todayWinningRate\":\"42.19%\",\"type\":1,\"utime\":\"2023.11.28 15:15\",\"winningRate\":\"78.95%\"}";
            // The default is parsed again on every call, so each caller gets a separate object.
            result =  gson.fromJson(defData, InvestQuotaBean.class);
        }
        return result;
    }
    /**
     * 策略指标列表数据
     */
    public static List<InvestQuotaBean> getChoiceQuotaListData() {
        // Reads the indicator array. Storing the single quota-info object here instead would make
        // Gson throw when it meets an object where it expects an array.
        String cacheJson = getCacheData("CACHE_CHOICE_QUOTA_LIST");
        Gson gson = new Gson();
        List<InvestQuotaBean> result = null;
        // The List type is built before the branch because both the cached and default paths need
        // it.
        Type type = new TypeToken<List<InvestQuotaBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            // A non-empty cached array is returned whatever its length, including zero.
            result = gson.fromJson(cacheJson, type);
        } else {
            // Five indicators ordered by winningRate, highest first, each holding exactly one
            // stock in stockResponses.
            String defData = "[{\"content\":\"通过监控红旗飘飘的多头市场和绿旗飘飘的空头市场的动态交替，捕捉市场资金不断流入的强势机会。\",\"id\":10,\"img\":\"\",\"increaseRate\":\"3.34%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=21\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"实战彩带\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7011,\"pxChangeRate\":\"4.24\",\"secCode\":\"603***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.01%\",\"todayWinningRate\":\"41.41%\",\"type\":2,\"uniqueId\":\"xE0537\",\"utime\":\"11.28 15:15\",\"winningRate\":\"93.55%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过筹码的角度反映市场状况，筹码的相互转换更能本质上发现股票运行的方向和动能大小。\",\"id\":16,\"img\":\"\",\"increaseRate\":\"5.28%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=15\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"三彩筹码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6977,\"pxChangeRate\":\"4.04\",\"secCode\":\"300***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.08%\",\"todayWinningRate\":\"52.74%\",\"type\":2,\"uniqueId\":\"bqulDL\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.67%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过动态监控资金净流入状态，结合模型量价关系的内在联系，捕捉个股上涨波段初期相对低点入选信号\",\"id\":26,\"img\":\"\",\"increaseRate\":\"5.81%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=22\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:51\",\"lastTimeHHmm\":\"14:51\",\"name\":\"运筹帷幄\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7025,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.02%\",\"todayWinningRate\":\"36.65%\",\"type\":2,\"uniqueId\":\"bJIlIc\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.48%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过资金指数观测股票中主力资金及散户资金的强弱关系，寻求主力资金指数摆脱散户资金线上攻入场机会。\",\"id\":24,\"img\":\"\",\"increaseRate\":\"6.70%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=24\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"资金指数\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6998,\"pxChangeRate\":\"5.30\",\"secCode\":\"301***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"46.17%\",\"type\":2,\"uniqueId\":\"AVxP20\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.21%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"以量价关系为基础，通过每日成交量和价格的变化来分析主力是否具备足够的出货条件，以不变应万变，争取利润的最大化。\",\"id\":25,\"img\":\"\",\"increaseRate\":\"5.58%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=23\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"短线密码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6993,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"40.68%\",\"type\":2,\"uniqueId\":\"c75WGV\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.17%\",\"winningRateName\":\"5日成功率\"}]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 科技策略(默认空)数据
     */
    public static List<ChoiceStrategyBean> getChoiceTechnologyStrategyListData() {
        // Reads the technology strategy list, one of two getters that return ChoiceStrategyBean.
        String cacheJson = getCacheData("CACHE_CHOICE_TECHNOLOGY_STRATEGY_LIST");
        Gson gson = new Gson();
        List<ChoiceStrategyBean> result = null;
        Type type = new TypeToken<List<ChoiceStrategyBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            // Cached text parsed as-is. Data for pattern strategies written here would also parse
            // and be shown without error, because the bean types match.
            result = gson.fromJson(cacheJson, type);
        } else {
            // With nothing cached, the empty array yields an empty list rather than null.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 形态策略(默认空)数据
     */
    public static List<ChoiceStrategyBean> getChoicePatternStrategyListData() {
        // Reads the pattern strategy list, the other ChoiceStrategyBean source.
        String cacheJson = getCacheData("CACHE_CHOICE_PATTERN_STRATEGY_LIST");
        Gson gson = new Gson();
        List<ChoiceStrategyBean> result = null;
        Type type = new TypeToken<List<ChoiceStrategyBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Same empty fallback as the technology list, so both strategy tabs start empty until
            // data is cached.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 热点题材(默认空)数据
     */
    public static List<ChoiceHotTopicsBean> getChoiceHotTopicsListData() {
        // Reads the hot topic list.
        String cacheJson = getCacheData("CACHE_CHOICE_HOT_TOPICS_LIST");
        Gson gson = new Gson();
        List<ChoiceHotTopicsBean> result = null;
        Type type = new TypeToken<List<ChoiceHotTopicsBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // An empty array default keeps the result non-null, so callers can iterate it
            // directly.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 涨停(默认空)数据
     */
    public static List<ChoiceLimitUpBean> getChoiceHotLimitUpListData() {
        // Reads the limit-up list under the key with HOT in its middle.
        String cacheJson = getCacheData("CACHE_CHOICE_HOT_LIMIT_UP_LIST");
        Gson gson = new Gson();
        List<ChoiceLimitUpBean> result = null;
        Type type = new TypeToken<List<ChoiceLimitUpBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoiceLimitUpBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 热点个股(默认空)数据
     */
    public static List<ChoiceHotStockBean> getChoiceHotStockListData() {
        // Reads the hot stock list, a key distinct from the limit-up one despite the similar name.
        String cacheJson = getCacheData("CACHE_CHOICE_HOT_STOCK_LIST");
        Gson gson = new Gson();
        List<ChoiceHotStockBean> result = null;
        Type type = new TypeToken<List<ChoiceHotStockBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoiceHotStockBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 北向资金-类型1(默认空)数据
     */
    public static List<ChoiceNorthboundCapitalBean> getChoiceChoiceNorthboundCapitalType1ListData() {
        // Reads the type 1 northbound list. The method name repeats Choice as it stands, and
        // callers must use it exactly.
        String cacheJson = getCacheData("CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST");
        Gson gson = new Gson();
        List<ChoiceNorthboundCapitalBean> result = null;
        Type type = new TypeToken<List<ChoiceNorthboundCapitalBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback. Type 1 and type 2 have no shared default, and each parses its own
            // "[]".
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 北向资金-类型2(默认空)数据
     */
    public static List<ChoiceNorthboundCapitalBean> getChoiceChoiceNorthboundCapitalType2ListData() {
        // Reads the type 2 northbound list, stored apart from type 1.
        String cacheJson = getCacheData("CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST");
        Gson gson = new Gson();
        List<ChoiceNorthboundCapitalBean> result = null;
        Type type = new TypeToken<List<ChoiceNorthboundCapitalBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for the type 2 list.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 研究报告(默认空)数据
     */
    public static List<ChoiceResearchReportBean> getChoiceResearchReportListData() {
        // Reads the research report list.
        String cacheJson = getCacheData("CACHE_CHOICE_RESEARCH_REPORT_LIST");
        Gson gson = new Gson();
        List<ChoiceResearchReportBean> result = null;
        Type type = new TypeToken<List<ChoiceResearchReportBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoiceResearchReportBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 龙虎榜机构(默认空)数据
     */
    public static List<ChoiceDragonOrganBean> getChoiceDragonOrganListData() {
        // Reads the ranking-institution list.
        String cacheJson = getCacheData("CACHE_CHOICE_DRAGON_ORGAN_LIST");
        Gson gson = new Gson();
        List<ChoiceDragonOrganBean> result = null;
        Type type = new TypeToken<List<ChoiceDragonOrganBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoiceDragonOrganBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 龙虎榜披露(默认空)数据
     */
    public static List<ChoiceDragonDisclosureBean> getChoiceDragonDisclosureListData() {
        // Reads the ranking-disclosure list, a separate key and bean type from the institution
        // list.
        String cacheJson = getCacheData("CACHE_CHOICE_DRAGON_DISCLOSURE_LIST");
        Gson gson = new Gson();
        List<ChoiceDragonDisclosureBean> result = null;
        Type type = new TypeToken<List<ChoiceDragonDisclosureBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoiceDragonDisclosureBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 股权质押(默认空)数据
     */
    public static List<ChoicePledgedBean> getChoicePledgedListData() {
        // Reads the share-pledge list.
        String cacheJson = getCacheData("CACHE_CHOICE_PLEDGED_LIST");
        Gson gson = new Gson();
        List<ChoicePledgedBean> result = null;
        Type type = new TypeToken<List<ChoicePledgedBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoicePledgedBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 限售解禁(默认空)数据
     */
    public static List<ChoiceLockSharesBean> getChoiceLockSharesListData() {
        // Reads the lock-up release list.
        String cacheJson = getCacheData("CACHE_CHOICE_LOCK_SHARES_LIST");
        Gson gson = new Gson();
        List<ChoiceLockSharesBean> result = null;
        Type type = new TypeToken<List<ChoiceLockSharesBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // Empty fallback for ChoiceLockSharesBean.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 个人中心-图标列表数据
     */
    public static List<BannerResultBean.DataDTO> getMeIconListData() {
        // Reads the personal-center icon row.
        String cacheJson = getCacheData("CACHE_ME_ICON_LIST");
        Gson gson = new Gson();
        List<BannerResultBean.DataDTO> result = null;
        Type type = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            // A cached list replaces all six built-in entries. There is no merging, so an icon
            // left out of the cached list does not appear.
            result = gson.fromJson(cacheJson, type);
        } else {
            // Six entries. Only the two h5 actions carry a url; the native actions (subscribe,
            // follow, lessons, warnings) have an empty parameter object.
            String defData =  "[{\"action\":\"serviceSubscribe\",\"actionType\":0,\"id\":116,\"img\":\"https://cdn.example/static/upload/20231124/78dcd5d4-d918-4efb-b3aa-3e600fb49a49.png\",\"isLogin\":1,\"name\":\"订阅\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":117,\"img\":\"https://cdn.example/static/upload/20231124/2dd0fcaa-564b-4b1b-a4f8-58d865eda151.png\",\"isLogin\":0,\"name\":\"我的策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list/my\"}},{\"action\":\"attentionTeacher\",\"actionType\":0,\"id\":118,\"img\":\"https://cdn.example/static/upload/20231124/565735ee-ed20-49a2-98db-e46febd7559b.png\",\"isLogin\":1,\"name\":\"我的关注\",\"parameter\":{}},{\"action\":\"videoLesson\",\"actionType\":0,\"id\":119,\"img\":\"https://cdn.example/static/upload/20231124/76b9e321-ae06-407a-b779-815a1dd501ec.png\",\"isLogin\":1,\"name\":\"我的课程\",\"parameter\":{}},{\"action\":\"stockWarning\",\"actionType\":0,\"id\":120,\"img\":\"https://cdn.example/static/upload/20231124/4fb5148a-7c32-4579-a1f6-c071c25a9a5a.png\",\"isLogin\":1,\"name\":\"股票预警\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":121,\"img\":\"https://cdn.example/static/upload/20231124/cc5aab23-414c-4b31-83f9-be531ee01f95.png\",\"isLogin\":1,\"name\":\"仿真交易\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]";
            // Parsed on each call, so the returned list is new and can be changed without touching
            // later results.
            result =  gson.fromJson(defData, type);
        }
        return result;
    }

    /**
     * Serializes t with a new Gson and stores the text under key, overwriting any earlier value.
     * For example, cacheData(HOME_TOP_BANNER_KEY, list) stores the JSON array that
     * getHomeTopBannerData parses next time. Passing an empty list stores "[]", which stops that
     * getter from falling back to its defaults, and passing null stores the text "null", which the
     * getter then parses into null.
     */
    public static final <T extends Object> void cacheData(String key,T t) {
        // Gson serializes t by its runtime class, so the written shape must match the type the
        // matching getter parses, or that getter will throw or leave fields unset.
        SpTools.setString(BaseApplication.getAppContext(), key, new Gson().toJson(t));
    }

    /**
     * Every getter reads through this method, so the value it returns is what decides whether a
     * default is used.
     */
    public static final String getCacheData(String key) {
        // Passes "" as the default. Each getter treats "" (and null) as having nothing cached and
        // parses its built-in JSON instead.
        return SpTools.getString(BaseApplication.getAppContext(), key, "");
    }
}
