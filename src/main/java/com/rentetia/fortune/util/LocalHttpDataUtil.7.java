package com.rentetia.fortune.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.CourseTypeResult;
import com.rentetia.lib.bean.InvestBroadcastResult;
import com.rentetia.lib.bean.InvestBullPeopleBean;
import com.rentetia.lib.bean.InvestCounselorResult;
import com.rentetia.lib.bean.InvestQuotaBean;
import com.rentetia.lib.bean.InvestStrategyBean;
import com.rentetia.lib.bean.InvestTacticResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Helpers that turn a cached JSON string into a typed list for one screen section. Every method
 * has the same shape: read the string stored under its own key, and if nothing is there, parse a
 * built-in JSON literal instead. Callers therefore get a list even before any cached copy exists.
 * The class keeps no state, and each call builds its own Gson and parses afresh.
 */
public class LocalHttpDataUtil {

    //课程 顶部banner
    public static List<BannerResultBean.DataDTO> getCourseTopBannerData() {
        // The key decides which payload is parsed, and the element type below must match what was
        // saved under that key. Several keys in this class share BannerResultBean.DataDTO, so
        // swapping keys between those methods would still parse but fill the wrong section.
        String localCacheData = getCacheData("CACHE_COURSE_TOP_BANNER");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime. With a raw
        // List type, Gson would fill the list with LinkedTreeMap objects instead of DataDTO, and
        // callers would get a ClassCastException on first element access.
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty stored
        // value both take the fallback. Parsing "[]" gives an empty list rather than null, so
        // callers need no null check on this path. A non-empty cached value is parsed as it is:
        // malformed JSON throws JsonSyntaxException out of this method, and the literal text null
        // yields a null list.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //课程 分类列表
    public static List<CourseTypeResult.DataDTO> getCourseCategoryListData() {
        String localCacheData = getCacheData("CACHE_COURSE_CATEGORY_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<CourseTypeResult.DataDTO>>() {}.getType();
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 icon
    public static List<BannerResultBean.DataDTO> getInvestIconListData() {
        String localCacheData = getCacheData("CACHE_INVEST_ICON_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // The fallback here is a fixed list of five entries, so the icon row is not blank before
        // the first cached copy exists. Field names in the literal must match the bean's field
        // names. Gson silently drops unknown names and leaves missing ones at their Java defaults,
        // so a renamed bean field shows up as empty values, not as an error.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":141,\"img\":\"https://static.example/static/upload/20231124/e4032769-980e-4698-a78f-7552cb99bf3a.png\",\"isLogin\":1,\"name\":\"数据版\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/data\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":140,\"img\":\"https://static.example/static/upload/20231124/390e7da0-1c5e-4135-a280-0ffc03f0df3f.png\",\"isLogin\":0,\"name\":\"首席直播\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/broadcast/home\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":139,\"img\":\"https://static.example/static/upload/20231124/999009d8-a1d4-4d95-9100-c71cc105a517.png\",\"isLogin\":0,\"name\":\"机构内参\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information/internal\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":138,\"img\":\"https://static.example/static/upload/20231124/4ee770aa-37e0-42b6-b1a9-7a0439a9a07a.png\",\"isLogin\":0,\"name\":\"知马研报\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=8\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":137,\"img\":\"https://static.example/static/upload/20231124/80f6e92c-1380-4989-b8d3-83e6f4c11844.png\",\"isLogin\":1,\"name\":\"仿真账号\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 直播
    public static List<InvestBroadcastResult.DataDTO> getInvestBroadcastListData() {
        String localCacheData = getCacheData("CACHE_INVEST_BROADCAST_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestBroadcastResult.DataDTO>>() {}.getType();
        // Same fallback rule as the icon list: these preset entries are returned exactly as
        // written until a cached copy is stored under the key. Nothing in them is refreshed or
        // recomputed.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"content\":\"“操盘密码”002137获利12.46%离场\",\"contentNew\":\"指标选股｜“操盘密码”002137获利12.46%离场\",\"ctime\":\"2023-11-28 14:53:31\",\"fromId\":15,\"fromType\":4,\"id\":9670,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=15&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=15&productCategoryId=15\"},{\"content\":\"“操盘线”603178获利5.94%离场\",\"contentNew\":\"指标选股｜“操盘线”603178获利5.94%离场\",\"ctime\":\"2023-11-28 14:51:26\",\"fromId\":11,\"fromType\":4,\"id\":9669,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800大涨10.57%\",\"contentNew\":\"指标选股｜“操盘线”持有000800大涨10.57%\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9668,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有000800涨停\",\"contentNew\":\"指标选股｜“操盘线”持有000800涨停\",\"ctime\":\"2023-11-28 14:46:29\",\"fromId\":11,\"fromType\":4,\"id\":9667,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“操盘线”持有603000大涨10.11%\",\"contentNew\":\"指标选股｜“操盘线”持有603000大涨10.11%\",\"ctime\":\"2023-11-28 14:31:00\",\"fromId\":11,\"fromType\":4,\"id\":9666,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=11&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=11&productCategoryId=15\"},{\"content\":\"“决策主力线”持有600079涨停\",\"contentNew\":\"指标选股｜“决策主力线”持有600079涨停\",\"ctime\":\"2023-11-28 14:30:03\",\"fromId\":12,\"fromType\":4,\"id\":9665,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=12&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=12&productCategoryId=15\"},{\"content\":\"“超级换手”持有603037涨停\",\"contentNew\":\"智能策略｜“超级换手”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":76,\"fromType\":2,\"id\":9664,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=76&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=76&productCategoryId=4\"},{\"content\":\"“热点精选”持有603037涨停\",\"contentNew\":\"智能策略｜“热点精选”持有603037涨停\",\"ctime\":\"2023-11-28 14:26:04\",\"fromId\":71,\"fromType\":2,\"id\":9663,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=71&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=71&productCategoryId=4\"},{\"content\":\"“量化二号”当日入选002813大涨5.02%\",\"contentNew\":\"智能策略｜“量化二号”当日入选002813大涨5.02%\",\"ctime\":\"2023-11-28 13:19:14\",\"fromId\":70,\"fromType\":2,\"id\":9662,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=0&id=70&productCategoryId=4\",\"url\":\"https://app.example/market-front/#/tactics/info?id=70&productCategoryId=4\"},{\"content\":\"“运筹帷幄”持有603286涨停\",\"contentNew\":\"指标选股｜“运筹帷幄”持有603286涨停\",\"ctime\":\"2023-11-28 13:10:11\",\"fromId\":26,\"fromType\":4,\"id\":9661,\"pcUrl\":\"https://app.example/component-pc/#/investment-advisor?type=0&tabId=1&id=26&productCategoryId=15\",\"url\":\"https://app.example/component-mobile/#/gold-share-pool?id=26&productCategoryId=15\"}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 人气牛人
    public static List<InvestBullPeopleBean> getInvestBullPeopleListData() {
        String localCacheData = getCacheData("CACHE_INVEST_BULL_PEOPLE_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestBullPeopleBean>>() {}.getType();
        // The preset fallback has three entries. Values such as "57.07%" are JSON strings that
        // include the percent sign, so the bean's rate field has to stay a String. A numeric field
        // would make this literal fail to parse.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"followAccountId\":200,\"id\":200,\"img\":\"https://static.example/static/upload/20220805/34319fa3-bea7-4539-94d6-6613fbaa3224.png\",\"productName\":\"示例用户A2023\",\"productType\":1,\"rate\":\"57.07%\",\"remark\":\"总收益\"},{\"followAccountId\":225,\"id\":225,\"img\":\"https://static.example/static/upload/20230131/7a721a94-0126-4859-a37a-0945b67ec50e.png\",\"productName\":\"示例用户B2023\",\"productType\":1,\"rate\":\"9.37%\",\"remark\":\"月收益\"},{\"followAccountId\":207,\"id\":207,\"img\":\"https://static.example/static/upload/20220805/100c9df3-9f8a-4f88-b65e-8460234630e9.png\",\"productName\":\"智能量化-席位大师2-2023\",\"productType\":1,\"rate\":\"80.67%\",\"remark\":\"成功率\"}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 热门策略
    public static List<InvestTacticResult.DataDTO> getInvestTacticListData() {
        String localCacheData = getCacheData("CACHE_INVEST_TACTIC_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestTacticResult.DataDTO>>() {}.getType();
        // The preset fallback has two entries. As above, rate values such as "162.60%" are
        // strings, while id is a JSON number.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"id\":98,\"rate\":\"86.27%\",\"remark\":\"胜率大师\",\"resume\":\"累计胜率\",\"tacticName\":\"机构追踪\"},{\"id\":76,\"rate\":\"162.60%\",\"remark\":\"牛股猎手\",\"resume\":\"入选后最高涨幅\",\"tacticName\":\"超级换手\"}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

    //投顾 老师
    public static List<InvestCounselorResult.DataDTO> getInvestCounselorListData() {
        String localCacheData = getCacheData("CACHE_INVEST_COUNSELOR_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestCounselorResult.DataDTO>>() {}.getType();
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 策略
    public static List<InvestStrategyBean> getInvestStrategyListData() {
        String localCacheData = getCacheData("CACHE_INVEST_STRATEGY_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestStrategyBean>>() {}.getType();
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 额度
    public static List<InvestQuotaBean> getInvestQuotaListData() {
        String localCacheData = getCacheData("CACHE_INVEST_QUOTA_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<InvestQuotaBean>>() {}.getType();
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //投顾 banner
    public static List<BannerResultBean.DataDTO> getInvestBannerData() {
        String localCacheData = getCacheData("CACHE_INVEST_BANNER_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[]", jsonType) : gson.fromJson(localCacheData, jsonType);
    }

    //精选 icon
    public static List<BannerResultBean.DataDTO> getChoiceIconListData() {
        String localCacheData = getCacheData("CACHE_CHOICE_ICON_LIST");
        Gson gson = new Gson();
        Type jsonType = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        // The preset fallback has ten entries. Gson keeps array order, so the list comes back in
        // the order written, not sorted by id: 129 comes first and 131 last.
        return TextUtils.isEmpty(localCacheData) ?
                gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":129,\"img\":\"https://static.example/static/upload/20231124/005d6c73-6dfe-49cc-8827-4911d415f02f.png\",\"isLogin\":0,\"name\":\"多维选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_stock_selection\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":124,\"img\":\"https://static.example/static/upload/20231124/0bb3dec2-73ad-40e5-b125-dcb1acca0b3e.png\",\"isLogin\":0,\"name\":\"智能策略\",\"parameter\":{\"url\":\"https://app.example/market-front/#/tactics\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":128,\"img\":\"https://static.example/static/upload/20231124/8015f9d9-5496-416b-85f7-10a416329768.png\",\"isLogin\":0,\"name\":\"技术选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=2\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":127,\"img\":\"https://static.example/static/upload/20231124/b37fa670-7a31-42a8-a913-9564c1122618.png\",\"isLogin\":0,\"name\":\"形态选股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=1\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":126,\"img\":\"https://static.example/static/upload/20231124/f4417d96-6f6a-4b53-84a1-c68675dfae24.png\",\"isLogin\":0,\"name\":\"经典策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list?type=3\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":125,\"img\":\"https://static.example/static/upload/20231124/0c413efc-85e1-46b0-8bc7-38ead4cdd2d8.png\",\"isLogin\":0,\"name\":\"指标金股\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/gold-share-pool\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":123,\"img\":\"https://static.example/static/upload/20231124/7a7a2c39-366c-4cef-b27b-1c6a941b294a.png\",\"isLogin\":0,\"name\":\"风控精选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=25&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":130,\"img\":\"https://static.example/static/upload/20231124/da4787d3-41cb-4196-966c-8ca674b70014.png\",\"isLogin\":0,\"name\":\"风控优选\",\"parameter\":{\"url\":\"https://app.example/market-front/#/risk_control/info?id=23&productCategoryId=9\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":132,\"img\":\"https://static.example/static/upload/20231124/237f93f2-63ea-4b56-aa92-913d24ff3322.png\",\"isLogin\":0,\"name\":\"智能诊股\",\"parameter\":{\"url\":\"https://app.example/market-front/#/diagnostic_unit\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":131,\"img\":\"https://static.example/static/upload/20231124/7166ca02-0104-45a2-bc42-025d959126a1.png\",\"isLogin\":0,\"name\":\"操盘宝\",\"parameter\":{\"url\":\"https://app.example/market-front/#/information?categoryId=34\"}}]", jsonType) :
                gson.fromJson(localCacheData, jsonType);
    }

}
