package com.rentetia.fortune.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.HomeNewsCategoryResult;
import com.rentetia.lib.bean.InvestBullPeopleBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Static helpers that return home, news and live-room data from the cache,
 * or from built-in JSON when the cache is empty.
 */
public class LocalHttpDataUtil {


    /**
     * Returns the list parsed from the cache entry CACHE_HOME_BULL_PEOPLE_LIST when it has text,
     * otherwise the built-in list. Each call parses a new list, so the caller may change it
     * without affecting later calls.
     */
    public static List<InvestBullPeopleBean> getHomeBullPeopleListData() {
        String dataJson = getCacheData("CACHE_HOME_BULL_PEOPLE_LIST");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type after erasure. Parsing with
        // List.class alone would give Gson maps instead of InvestBullPeopleBean objects.
        Type listType = new TypeToken<List<InvestBullPeopleBean>>() {
        }.getType();
        // TextUtils.isEmpty counts both null and "" as a cache miss, so either one falls through
        // to the built-in JSON. Any other string goes straight to Gson. If that string is
        // malformed JSON, Gson throws JsonSyntaxException and the built-in data is never used.
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // The built-in entries are ordered by yields from highest to lowest, 57.07% down to
            // 6.59%. All rates, including position and successPercent, are quoted strings with a
            // percent sign, while ids and counts are plain numbers.
            return gson.fromJson("[{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.05%\",\"followAccountId\":200,\"id\":200,\"img\":\"https://media.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"1.99%\",\"position\":\"99.90%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"勇闯股海2023\",\"productType\":1,\"profitCount\":125,\"riskManagementName\":\"中风险\",\"successPercent\":\"55.02%\",\"tradeCount\":229,\"tradeStyleName\":\"激进型\",\"weekYields\":\"-0.41%\",\"yields\":\"57.07%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.86%\",\"followAccountId\":231,\"id\":231,\"img\":\"https://media.example/static/upload/20230412/f55d632d-7a6d-483b-9f6d-b7973930cabd.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"7.15%\",\"position\":\"99.99%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"大展宏图2023·二期\",\"productType\":1,\"profitCount\":17,\"riskManagementName\":\"中风险\",\"successPercent\":\"50.00%\",\"tradeCount\":42,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"1.45%\",\"yields\":\"51.79%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.81%\",\"followAccountId\":224,\"id\":224,\"img\":\"https://media.example/static/upload/20230411/d787b533-a511-450d-9a2d-3201de062971.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"3.63%\",\"position\":\"99.79%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"大展宏图2023\",\"productType\":1,\"profitCount\":24,\"riskManagementName\":\"中风险\",\"successPercent\":\"66.67%\",\"tradeCount\":39,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"0.47%\",\"yields\":\"40.36%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.25%\",\"followAccountId\":202,\"id\":202,\"img\":\"https://media.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"2.77%\",\"position\":\"99.86%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"五轮驱动2023\",\"productType\":1,\"profitCount\":112,\"riskManagementName\":\"低风险\",\"successPercent\":\"54.11%\",\"tradeCount\":207,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"-0.61%\",\"yields\":\"28.88%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.00%\",\"followAccountId\":178,\"id\":178,\"img\":\"https://media.example/static/upload/20220805/3df8a13b-7231-47a5-ad02-f20687350468.png\",\"isSub\":0,\"monthlyRatings\":48,\"monthlyYields\":\"1.86%\",\"position\":\"0.00%\",\"positionCount\":0,\"productCategoryId\":5,\"productName\":\"涅槃重生2023\",\"productType\":1,\"profitCount\":32,\"riskManagementName\":\"高风险\",\"successPercent\":\"46.38%\",\"tradeCount\":69,\"tradeStyleName\":\"价值投资\",\"weekYields\":\"0.00%\",\"yields\":\"24.21%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"-0.31%\",\"followAccountId\":225,\"id\":225,\"img\":\"https://media.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"9.37%\",\"position\":\"99.64%\",\"positionCount\":6,\"productCategoryId\":5,\"productName\":\"一溪流水2023\",\"productType\":1,\"profitCount\":68,\"riskManagementName\":\"高风险\",\"successPercent\":\"45.33%\",\"tradeCount\":150,\"tradeStyleName\":\"激进型\",\"weekYields\":\"1.64%\",\"yields\":\"22.25%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"1.15%\",\"followAccountId\":266,\"id\":266,\"img\":\"https://media.example/static/upload/20220805/be3b6c03-4f24-420a-b1d6-a2c9561ecea7.png\",\"isSub\":0,\"monthlyRatings\":27,\"monthlyYields\":\"6.75%\",\"position\":\"34.45%\",\"positionCount\":2,\"productCategoryId\":5,\"productName\":\"步步为赢2023\",\"productType\":1,\"profitCount\":48,\"riskManagementName\":\"中风险\",\"successPercent\":\"71.01%\",\"tradeCount\":69,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"2.02%\",\"yields\":\"15.19%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.54%\",\"followAccountId\":188,\"id\":188,\"img\":\"https://media.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"-0.29%\",\"position\":\"91.28%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"智能量化-席位大师2023\",\"productType\":1,\"profitCount\":129,\"riskManagementName\":\"中风险\",\"successPercent\":\"77.84%\",\"tradeCount\":167,\"tradeStyleName\":\"激进型\",\"weekYields\":\"1.09%\",\"yields\":\"11.82%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.14%\",\"followAccountId\":214,\"id\":214,\"img\":\"https://media.example/static/upload/20220805/cb2d9cf7-1cfa-4b9f-8f70-25eea86cd08b.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"7.23%\",\"position\":\"99.78%\",\"positionCount\":4,\"productCategoryId\":5,\"productName\":\"道破天机2号2023\",\"productType\":1,\"profitCount\":46,\"riskManagementName\":\"中风险\",\"successPercent\":\"69.12%\",\"tradeCount\":68,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"-2.20%\",\"yields\":\"11.45%\"},{\"accountTypeName\":\"分析师账户\",\"dayYields\":\"0.46%\",\"followAccountId\":226,\"id\":226,\"img\":\"https://media.example/static/upload/20220805/8bb9cec8-740f-4704-a836-0719c0517c5c.png\",\"isSub\":0,\"monthlyRatings\":20,\"monthlyYields\":\"4.29%\",\"position\":\"99.93%\",\"positionCount\":5,\"productCategoryId\":5,\"productName\":\"千牛优选2023\",\"productType\":1,\"profitCount\":35,\"riskManagementName\":\"低风险\",\"successPercent\":\"65.45%\",\"tradeCount\":55,\"tradeStyleName\":\"稳健型\",\"weekYields\":\"0.74%\",\"yields\":\"6.59%\"}]", listType);
        }
    }


    /**
     * This follows the same cache-then-built-in order as the list getters. It parses a single
     * object rather than a list, so a plain class literal is enough and no TypeToken is needed.
     */
    public static HomeNewsCategoryResult.DataDTO getHomeNewsCategoryData() {
        String dataJson = getCacheData("CACHE_HOME_NEWS_CATEGORY");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, HomeNewsCategoryResult.DataDTO.class);
        } else {
            // Gson matches JSON keys to DataDTO field names and silently skips keys it has no
            // field for. If showList or notShowList is renamed in the bean, that list comes back
            // null instead of failing.
            return gson.fromJson("{\"notShowList\":[{\"fixPosition\":2,\"id\":27,\"isBuy\":2,\"name\":\"基金动向\",\"productCategoryId\":6,\"resume\":\"基金\"},{\"fixPosition\":2,\"id\":29,\"isBuy\":2,\"name\":\"债券风口\",\"productCategoryId\":6,\"resume\":\"债券\"}],\"showList\":[{\"fixPosition\":1,\"id\":1,\"isBuy\":0,\"name\":\"智投精选\",\"productCategoryId\":6,\"resume\":\"智选\"},{\"fixPosition\":1,\"id\":13,\"isBuy\":0,\"name\":\"机构内参\",\"productCategoryId\":6,\"resume\":\"内参\"},{\"fixPosition\":1,\"id\":11,\"isBuy\":2,\"name\":\"金牛策略\",\"productCategoryId\":6,\"resume\":\"金牛\"},{\"fixPosition\":1,\"id\":18,\"isBuy\":2,\"name\":\"张总友圈\",\"productCategoryId\":6,\"resume\":\"友圈\"},{\"fixPosition\":1,\"id\":8,\"isBuy\":0,\"name\":\"知马策略\",\"productCategoryId\":6,\"resume\":\"知马\"},{\"fixPosition\":1,\"id\":34,\"isBuy\":0,\"name\":\"操盘宝\",\"productCategoryId\":6,\"resume\":\"操盘\"},{\"fixPosition\":1,\"id\":19,\"isBuy\":2,\"name\":\"智投股评\",\"productCategoryId\":6,\"resume\":\"股评\"},{\"fixPosition\":1,\"id\":2,\"isBuy\":0,\"name\":\"7*24快报\",\"productCategoryId\":6,\"resume\":\"7*24\"},{\"fixPosition\":1,\"id\":3,\"isBuy\":0,\"name\":\"市场看点\",\"productCategoryId\":6,\"resume\":\"看点\"},{\"fixPosition\":2,\"id\":17,\"isBuy\":2,\"name\":\"财经早报\",\"productCategoryId\":6,\"resume\":\"早报\"},{\"fixPosition\":2,\"id\":10,\"isBuy\":2,\"name\":\"精品资讯\",\"productCategoryId\":6,\"resume\":\"精品\"},{\"fixPosition\":2,\"id\":9,\"isBuy\":2,\"name\":\"热荐头条\",\"productCategoryId\":6,\"resume\":\"头条\"},{\"fixPosition\":2,\"id\":26,\"isBuy\":2,\"name\":\"券报独家\",\"productCategoryId\":6,\"resume\":\"独家\"},{\"fixPosition\":2,\"id\":22,\"isBuy\":2,\"name\":\"焦点快讯\",\"productCategoryId\":6,\"resume\":\"快讯\"},{\"fixPosition\":2,\"id\":30,\"isBuy\":2,\"name\":\"市场要闻\",\"productCategoryId\":6,\"resume\":\"要闻\"},{\"fixPosition\":2,\"id\":25,\"isBuy\":2,\"name\":\"股市盯盘\",\"productCategoryId\":6,\"resume\":\"盯盘\"},{\"fixPosition\":2,\"id\":28,\"isBuy\":2,\"name\":\"热点聚焦\",\"productCategoryId\":6,\"resume\":\"热点\"},{\"fixPosition\":2,\"id\":23,\"isBuy\":2,\"name\":\"公司聚焦\",\"productCategoryId\":6,\"resume\":\"公司\"},{\"fixPosition\":2,\"id\":31,\"isBuy\":2,\"name\":\"新股策略\",\"productCategoryId\":6,\"resume\":\"新股\"},{\"fixPosition\":2,\"id\":24,\"isBuy\":2,\"name\":\"公告速递\",\"productCategoryId\":6,\"resume\":\"公告\"},{\"fixPosition\":2,\"id\":33,\"isBuy\":2,\"name\":\"机构风向\",\"productCategoryId\":6,\"resume\":\"机构\"},{\"fixPosition\":2,\"id\":32,\"isBuy\":2,\"name\":\"券业动向\",\"productCategoryId\":6,\"resume\":\"券业\"}]}", HomeNewsCategoryResult.DataDTO.class);
        }
    }


    /**
     * Returns the icon list parsed from CACHE_HOME_NEWS_ICON_LIST when that entry has text,
     * otherwise the built-in list below. A new list is returned on every call.
     */
    public static List<BannerResultBean.DataDTO> getHomeNewsIconListData() {
        String dataJson = getCacheData("CACHE_HOME_NEWS_ICON_LIST");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // This fallback has ten entries, and the last three all carry id 61, so id does not
            // tell entries apart in this list. Every parameter url is an empty string.
            return gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":34,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单1\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":38,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单2\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":52,\"img\":\"https://media.example/static/upload/20230228\",\"isLogin\":1,\"name\":\"菜单3\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单4\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":83,\"img\":\"https://media.example/static/upload/20230606\",\"isLogin\":1,\"name\":\"菜单5\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://media.example/static/upload/20220920\",\"isLogin\":1,\"name\":\"菜单6\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":65,\"img\":\"https://media.example/static/upload/20230301\",\"isLogin\":1,\"name\":\"菜单7\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单8\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单9\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单10\",\"parameter\":{\"url\":\"\"}}]", listType);
        }
    }

    /**
     * Same element type and fallback rule as the news icon list, read from CACHE_LIVE_TOP_BANNER.
     */
    public static List<BannerResultBean.DataDTO> getLiveTopBannerData() {
        String dataJson = getCacheData("CACHE_LIVE_TOP_BANNER");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // There are two banners here. Their parameter.id is a string ("16", "99") while the
            // outer id is a number. The same value appears again as the id query value in the url.
            return gson.fromJson("[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":51,\"img\":\"https://media.example/static/upload/20230915/91c313e8-6e11-4f06-9f22-bdbd01e47cc9.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"16\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=2&id=16\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":50,\"img\":\"https://media.example/static/upload/20230915/3bc69f43-f9da-4eb7-9313-8ec64193cb0f.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"99\",\"url\":\"https://app.example/market-front/#/broadcast?categoryId=3&id=99\"}}]", listType);
        }
    }

    /**
     * Same element type and fallback rule as the news icon list, read from CACHE_LIVE_ICON_LIST.
     */
    public static List<BannerResultBean.DataDTO> getLiveIconListData() {
        String dataJson = getCacheData("CACHE_LIVE_ICON_LIST");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        if (!TextUtils.isEmpty(dataJson)) {
            return gson.fromJson(dataJson, listType);
        } else {
            // The first three entries use action liveClass and pass categoryId 1, 3 and 4 both as
            // a field and in the url. The fourth uses action curriculum and has an empty parameter
            // object.
            return gson.fromJson("[{\"action\":\"liveClass\",\"actionType\":0,\"id\":100,\"img\":\"https://media.example/static/upload/20230915/0d2e5060-eaf1-45d2-ae47-e4e287338e55.png\",\"isLogin\":0,\"name\":\"公开课\",\"parameter\":{\"categoryId\":\"1\",\"title\":\"公开课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=1\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":101,\"img\":\"https://media.example/static/upload/20230915/d7d3c9b2-31d2-42ec-9787-0d692cb5299d.png\",\"isLogin\":0,\"name\":\"私密课\",\"parameter\":{\"categoryId\":\"3\",\"title\":\"私密课\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=3\"}},{\"action\":\"liveClass\",\"actionType\":0,\"id\":102,\"img\":\"https://media.example/static/upload/20230915/7ad27082-3ada-42ac-9c86-5b0ade454fad.png\",\"isLogin\":0,\"name\":\"软件教学\",\"parameter\":{\"categoryId\":\"4\",\"title\":\"软件教学\",\"url\":\"https://app.example/component-mobile/#/broadcast/category-list?categoryId=4\"}},{\"action\":\"curriculum\",\"actionType\":0,\"id\":103,\"img\":\"https://media.example/static/upload/20230915/a157828c-897a-4018-8c7d-f7a104ab8a4d.png\",\"isLogin\":0,\"name\":\"精品课程\",\"parameter\":{}}]", listType);
        }
    }
}
