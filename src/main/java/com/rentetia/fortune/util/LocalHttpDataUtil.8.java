package com.rentetia.fortune.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BannerResultBean;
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
import com.rentetia.lib.bean.InvestQuotaBean;
import com.rentetia.lib.util.SpTools;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Each getter reads a JSON string stored under its own fixed key and parses it with Gson. When
 * that string is missing or empty, it parses a bundled default instead. The key passed to
 * cacheData must match the key read here exactly, or the getter keeps returning its default.
 */
public class LocalHttpDataUtil {

    /**
     * VIP优选数据
     */
    public static InvestQuotaBean getChoiceQuotaInfoData() {
        String cacheJson = getCacheData("CACHE_CHOICE_QUOTA_INFO");
        Gson gson = new Gson();
        InvestQuotaBean result = null;
        if (!TextUtils.isEmpty(cacheJson)) {
            // Only a non-empty cached string reaches this parse. If it is not valid JSON for
            // InvestQuotaBean, fromJson throws here and the bundled default below is not used as a
            // fallback.
            result = gson.fromJson(cacheJson, InvestQuotaBean.class);
        } else {
            // The bundled default is a single JSON object, matching the one-bean return type.
            // Whatever is cached under this key must also be an object, not an array.
            String defData = "{\"date\":\"2023-11-28\",\"id\":8,\"img\":\"https://cdn.example/static/upload/20230228/2b7aa853-572e-49ef-9212-2b74d72237fb.jpeg\",\"increaseRate\":\"8.14%\",\"isBuy\":0,\"isLogin\":0.0,\"name\":\"VIP优选\",\"productCategoryId\":10,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6953,\"reason\":\"物流+一带一路概念；该股放量涨停，股价形成W底突破形态且突破多根均线压制，主力资金净流入9810.5万元，叠加21.64%的实际换手率，说明资金持续看好未来走势。\",\"secCode\":\"603***\",\"secName\":\"\"},{\"codeType\":4609,\"date\":\"2023-11-28\",\"id\":6954,\"reason\":\"汽车电子+国企改革概念；该股放量涨停，股价形成箱体突破形态且创近期新高，主力资金净流入7584.1万元，叠加MACD指标多头强化，未来持续走高的概率较大。\",\"secCode\":\"000***\",\"secName\":\"\"},{\"codeType\":4614,\"date\":\"2023-11-28\",\"id\":6955,\"reason\":\"大数据+人工智能概念；该股放量涨停，股价形成箱体突破形态且破多根均线压制，主力资金净流入1.91亿元，叠加12.81%的实际换手率，后市有望得到更多的市场关注。\",\"secCode\":\"002***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"-0.24%\",\"todayWinningRate\":\"42.19%\",\"type\":1,\"utime\":\"2023.11.28 15:15\",\"winningRate\":\"78.95%\"}";
            result =  gson.fromJson(defData, InvestQuotaBean.class);
        }
        return result;
    }
    /**
     * 策略指标列表数据
     */
    public static List<InvestQuotaBean> getChoiceQuotaListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_QUOTA_LIST");
        Gson gson = new Gson();
        List<InvestQuotaBean> result = null;
        // The anonymous TypeToken subclass keeps the element type at runtime. Parsing against a
        // raw List instead would give generic map elements rather than InvestQuotaBean instances,
        // and callers casting them would fail.
        Type type = new TypeToken<List<InvestQuotaBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // The bundled default is an array of five strategy entries. Whatever is cached under
            // this key must likewise be a JSON array of InvestQuotaBean objects.
            String defData = "[{\"content\":\"通过监控红旗飘飘的多头市场和绿旗飘飘的空头市场的动态交替，捕捉市场资金不断流入的强势机会。\",\"id\":10,\"img\":\"\",\"increaseRate\":\"3.34%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=21\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"实战彩带\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7011,\"pxChangeRate\":\"4.24\",\"secCode\":\"603***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.01%\",\"todayWinningRate\":\"41.41%\",\"type\":2,\"uniqueId\":\"xE0537\",\"utime\":\"11.28 15:15\",\"winningRate\":\"93.55%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过筹码的角度反映市场状况，筹码的相互转换更能本质上发现股票运行的方向和动能大小。\",\"id\":16,\"img\":\"\",\"increaseRate\":\"5.28%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=15\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"三彩筹码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6977,\"pxChangeRate\":\"4.04\",\"secCode\":\"300***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.08%\",\"todayWinningRate\":\"52.74%\",\"type\":2,\"uniqueId\":\"bqulDL\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.67%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过动态监控资金净流入状态，结合模型量价关系的内在联系，捕捉个股上涨波段初期相对低点入选信号\",\"id\":26,\"img\":\"\",\"increaseRate\":\"5.81%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=22\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:51\",\"lastTimeHHmm\":\"14:51\",\"name\":\"运筹帷幄\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":7025,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.02%\",\"todayWinningRate\":\"36.65%\",\"type\":2,\"uniqueId\":\"bJIlIc\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.48%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"通过资金指数观测股票中主力资金及散户资金的强弱关系，寻求主力资金指数摆脱散户资金线上攻入场机会。\",\"id\":24,\"img\":\"\",\"increaseRate\":\"6.70%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=24\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:50\",\"lastTimeHHmm\":\"14:50\",\"name\":\"资金指数\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4621,\"date\":\"2023-11-28\",\"id\":6998,\"pxChangeRate\":\"5.30\",\"secCode\":\"301***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"46.17%\",\"type\":2,\"uniqueId\":\"AVxP20\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.21%\",\"winningRateName\":\"5日成功率\"},{\"content\":\"以量价关系为基础，通过每日成交量和价格的变化来分析主力是否具备足够的出货条件，以不变应万变，争取利润的最大化。\",\"id\":25,\"img\":\"\",\"increaseRate\":\"5.58%\",\"introduceUrl\":\"https://app.example/market-front/#/activity?id=23\",\"isBuy\":0,\"isSub\":0.0,\"lastTime\":\"11.28 14:48\",\"lastTimeHHmm\":\"14:48\",\"name\":\"短线密码\",\"productCategoryId\":15,\"showType\":2,\"stockResponses\":[{\"codeType\":4353,\"date\":\"2023-11-28\",\"id\":6993,\"pxChangeRate\":\"8.09\",\"secCode\":\"600***\",\"secName\":\"\"}],\"todayIncreaseRate\":\"0.07%\",\"todayWinningRate\":\"40.68%\",\"type\":2,\"uniqueId\":\"c75WGV\",\"utime\":\"11.28 15:15\",\"winningRate\":\"91.17%\",\"winningRateName\":\"5日成功率\"}]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 科技策略(默认空)数据
     */
    public static List<ChoiceStrategyBean> getChoiceTechnologyStrategyListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_TECHNOLOGY_STRATEGY_LIST");
        Gson gson = new Gson();
        List<ChoiceStrategyBean> result = null;
        Type type = new TypeToken<List<ChoiceStrategyBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // "[]" parses to an empty list, not null, so with nothing cached the caller gets zero
            // items. Every getter below with a "[]" default behaves the same way.
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 形态策略(默认空)数据
     */
    public static List<ChoiceStrategyBean> getChoicePatternStrategyListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_PATTERN_STRATEGY_LIST");
        Gson gson = new Gson();
        List<ChoiceStrategyBean> result = null;
        Type type = new TypeToken<List<ChoiceStrategyBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 热点题材(默认空)数据
     */
    public static List<ChoiceHotTopicsBean> getChoiceHotTopicsListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_HOT_TOPICS_LIST");
        Gson gson = new Gson();
        List<ChoiceHotTopicsBean> result = null;
        Type type = new TypeToken<List<ChoiceHotTopicsBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 涨停(默认空)数据
     */
    public static List<ChoiceLimitUpBean> getChoiceHotLimitUpListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_HOT_LIMIT_UP_LIST");
        Gson gson = new Gson();
        List<ChoiceLimitUpBean> result = null;
        Type type = new TypeToken<List<ChoiceLimitUpBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 热点个股(默认空)数据
     */
    public static List<ChoiceHotStockBean> getChoiceHotStockListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_HOT_STOCK_LIST");
        Gson gson = new Gson();
        List<ChoiceHotStockBean> result = null;
        Type type = new TypeToken<List<ChoiceHotStockBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 北向资金-类型1(默认空)数据
     */
    public static List<ChoiceNorthboundCapitalBean> getChoiceChoiceNorthboundCapitalType1ListData() {
        // Type1 and Type2 share the bean type but use separate keys, so each list is cached and
        // replaced independently of the other.
        String cacheJson = getCacheData("CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE1_LIST");
        Gson gson = new Gson();
        List<ChoiceNorthboundCapitalBean> result = null;
        Type type = new TypeToken<List<ChoiceNorthboundCapitalBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 北向资金-类型2(默认空)数据
     */
    public static List<ChoiceNorthboundCapitalBean> getChoiceChoiceNorthboundCapitalType2ListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_NORTHBOUND_CAPITAL_TYPE2_LIST");
        Gson gson = new Gson();
        List<ChoiceNorthboundCapitalBean> result = null;
        Type type = new TypeToken<List<ChoiceNorthboundCapitalBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 研究报告(默认空)数据
     */
    public static List<ChoiceResearchReportBean> getChoiceResearchReportListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_RESEARCH_REPORT_LIST");
        Gson gson = new Gson();
        List<ChoiceResearchReportBean> result = null;
        Type type = new TypeToken<List<ChoiceResearchReportBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 龙虎榜机构(默认空)数据
     */
    public static List<ChoiceDragonOrganBean> getChoiceDragonOrganListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_DRAGON_ORGAN_LIST");
        Gson gson = new Gson();
        List<ChoiceDragonOrganBean> result = null;
        Type type = new TypeToken<List<ChoiceDragonOrganBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 龙虎榜披露(默认空)数据
     */
    public static List<ChoiceDragonDisclosureBean> getChoiceDragonDisclosureListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_DRAGON_DISCLOSURE_LIST");
        Gson gson = new Gson();
        List<ChoiceDragonDisclosureBean> result = null;
        Type type = new TypeToken<List<ChoiceDragonDisclosureBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 股权质押(默认空)数据
     */
    public static List<ChoicePledgedBean> getChoicePledgedListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_PLEDGED_LIST");
        Gson gson = new Gson();
        List<ChoicePledgedBean> result = null;
        Type type = new TypeToken<List<ChoicePledgedBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 限售解禁(默认空)数据
     */
    public static List<ChoiceLockSharesBean> getChoiceLockSharesListData() {
        String cacheJson = getCacheData("CACHE_CHOICE_LOCK_SHARES_LIST");
        Gson gson = new Gson();
        List<ChoiceLockSharesBean> result = null;
        Type type = new TypeToken<List<ChoiceLockSharesBean>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            String defData = "[]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }
    /**
     * 个人中心-图标列表数据
     */
    public static List<BannerResultBean.DataDTO> getMeIconListData() {
        String cacheJson = getCacheData("CACHE_ME_ICON_LIST");
        Gson gson = new Gson();
        List<BannerResultBean.DataDTO> result = null;
        Type type = new TypeToken<List<BannerResultBean.DataDTO>>() {}.getType();
        if (!TextUtils.isEmpty(cacheJson)) {
            result = gson.fromJson(cacheJson, type);
        } else {
            // The bundled default holds six icon entries. Those with actionType 1 use action "h5"
            // and carry the page address in parameter.url, while actionType 0 entries have an
            // empty parameter object.
            String defData =  "[{\"action\":\"serviceSubscribe\",\"actionType\":0,\"id\":116,\"img\":\"https://cdn.example/static/upload/20231124/78dcd5d4-d918-4efb-b3aa-3e600fb49a49.png\",\"isLogin\":1,\"name\":\"订阅\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":117,\"img\":\"https://cdn.example/static/upload/20231124/2dd0fcaa-564b-4b1b-a4f8-58d865eda151.png\",\"isLogin\":0,\"name\":\"我的策略\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/strategic_master/strategic/list/my\"}},{\"action\":\"attentionTeacher\",\"actionType\":0,\"id\":118,\"img\":\"https://cdn.example/static/upload/20231124/565735ee-ed20-49a2-98db-e46febd7559b.png\",\"isLogin\":1,\"name\":\"我的关注\",\"parameter\":{}},{\"action\":\"videoLesson\",\"actionType\":0,\"id\":119,\"img\":\"https://cdn.example/static/upload/20231124/76b9e321-ae06-407a-b779-815a1dd501ec.png\",\"isLogin\":1,\"name\":\"我的课程\",\"parameter\":{}},{\"action\":\"stockWarning\",\"actionType\":0,\"id\":120,\"img\":\"https://cdn.example/static/upload/20231124/4fb5148a-7c32-4579-a1f6-c071c25a9a5a.png\",\"isLogin\":1,\"name\":\"股票预警\",\"parameter\":{}},{\"action\":\"h5\",\"actionType\":1,\"id\":121,\"img\":\"https://cdn.example/static/upload/20231124/cc5aab23-414c-4b31-83f9-be531ee01f95.png\",\"isLogin\":1,\"name\":\"仿真交易\",\"parameter\":{\"url\":\"https://app.example/component-mobile/#/mock-trading\"}}]";
            result =  gson.fromJson(defData, type);
        }
        return result;
    }

    /**
     * Serializes any object with a fresh Gson and overwrites whatever was stored under key. The
     * matching getter parses it back with its own fixed type, so the object stored under a key
     * must serialize to that shape. A null t is written as the string "null", which is non-empty,
     * so the getter skips its default and returns null.
     */
    public static final <T extends Object> void cacheData(String key,T t) {
        SpTools.setString(BaseApplication.getAppContext(), key, new Gson().toJson(t));
    }

    /**
     * A missing key comes back as "" rather than null. The getters' isEmpty check therefore treats
     * an absent entry and a stored empty string alike and falls back to the default.
     */
    public static final String getCacheData(String key) {
        return SpTools.getString(BaseApplication.getAppContext(), key, "");
    }
}
