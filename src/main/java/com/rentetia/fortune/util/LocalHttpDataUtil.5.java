package com.rentetia.fortune.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.bean.BannerTextResult;
import com.rentetia.lib.bean.HomeLiveListResult;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Static helpers that each read one cached JSON array and parse it into a list for the home page,
 * falling back to a built-in JSON array when nothing is cached.
 */
public class LocalHttpDataUtil {

    /**
     * 首页直播列表，缓存为空时使用内置数据
     */
    public static List<HomeLiveListResult.DataDTO> getHomeLiveListData() {
        // The key has to match the one the list is cached under exactly, or this method always
        // falls through to the built-in data.
        String localHttpDatas = getCacheData("CACHE_HOME_LIVE_LIST");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type after erasure; parsing
        // against plain List.class would give map objects instead of DataDTO items.
        Type beanType = new TypeToken<List<HomeLiveListResult.DataDTO>>() {
        }.getType();
        // TextUtils.isEmpty is true for both null and "", so either one selects the built-in
        // array. A string of only spaces is not empty, and it goes to Gson as cached data. Cached
        // text that is not valid JSON makes Gson throw instead of falling back.
        List<HomeLiveListResult.DataDTO> resultBean = TextUtils.isEmpty(localHttpDatas) ?
                gson.fromJson("[{\"adviserAvatar\":\"https://media.example/static/upload/20230131/afe67727-93cc-42f6-ba91-a8e3539058bf.png\",\"adviserId\":234,\"adviserName\":\"陈一 \",\"broadcastType\":1,\"id\":15,\"img\":\"https://media.example/static/upload/20231123/d9a55d1e-8996-4ddb-ae5d-1e2c9b4ce68a.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"牛股摇篮\",\"videoTitle\":\"2023-11-22：人民币急速升值，反转趋势确立\"},{\"adviserAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"adviserId\":237,\"adviserName\":\"示例投顾\",\"broadcastType\":1,\"id\":162,\"img\":\"https://media.example/static/upload/20231127/c5c90346-c0d2-4e8b-9a3e-3036daea8293.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"陪您看盘\",\"videoTitle\":\"1127示例投顾 陪您看盘（下）\"},{\"adviserAvatar\":\"https://media.example/static/upload/20220624/4a5c171b-ff76-49da-aaba-dd0473ebb731.jpeg\",\"adviserId\":27,\"adviserName\":\"王小雨\",\"broadcastType\":1,\"id\":16,\"img\":\"https://media.example/static/upload/20231126/3701bb5c-48f9-4be6-a873-05b23dca1275.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"王老师量化实战\",\"videoTitle\":\"市场调整加剧分化，跨月布局如何展开？\"},{\"adviserAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"adviserId\":237,\"adviserName\":\"示例投顾\",\"broadcastType\":1,\"id\":14,\"img\":\"https://replay.example/live/1701153892516LsHLqdvHL3.jpg\",\"imgTwo\":\"\",\"isBuy\":1,\"playState\":3,\"title\":\"股市正前方\",\"videoTitle\":\"首席实战：北交所沸腾过后 下一波市场热点会是谁\"}]"
                , beanType) : gson.fromJson(localHttpDatas, beanType);
        // Each call parses again, so callers get a new list every time, and changing it does not
        // affect later calls.
        return resultBean;
    }

    /**
     * 获取直播滚动文本，缓存为空时使用内置数据
     */
    public static List<BannerTextResult.DataDTO> getHomeLiveRollData() {
        // This key is separate from the live-list key; the two caches do not share data.
        String localHttpDatas = getCacheData("CACHE_HOME_LIVE_ROLL");
        Gson gson = new Gson();
        Type beanType = new TypeToken<List<BannerTextResult.DataDTO>>() {
        }.getType();
        // In the built-in content fields, the Java literal "\\n" becomes the JSON escape \n, which
        // Gson turns into a real line break in the parsed text.
        List<BannerTextResult.DataDTO> resultBean = TextUtils.isEmpty(localHttpDatas) ?
                gson.fromJson("[{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日资金流向\\n主力净流入行业板块前五：疫苗，重卡，在线教育，呼吸机，汽车销售；\\n主力净流入概念板块前五：氢能源/燃料电池，手势识别，直播/短视频，彩票，一体化压铸；\\n主力净流入个股前十：人民网、N思泰克、国机汽车、捷荣技术、五方光电、潍柴动力、星源材质、长春高新、海光信息、汉王科技\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57649,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:15:52\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701155752000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日收评：沪指震荡反弹涨0.23%，新能源车产业链掀涨停潮\\n三大指数今日震荡反弹，北证50指数跌超4%，近50只北交所个股跌超10%。新能源车产业链掀涨停潮，东安动力、湖南天雁、云内动力、一汽解放等近20股涨停，长安汽车大涨超9%，股价创出历史新高。MR头显概念股走强，瑞丰光电、双象股份、亚世光电、五方光电涨停，雷曼光电、智立方涨超10%。下跌方面，前期强势股继续下挫，天龙股份、引力传媒、龙版传媒、文一科技等多股跌停。个股涨多跌少，两市超3700股飘红，今日成交7728亿元。截止收盘沪指涨0.23%，深成指涨0.49%，创业板指涨0.63%。\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57647,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:00:50\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154850000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"一汽解放、一汽富维尾盘双双涨停，消息面上，华为余承东表示，新公司已向“四界”发出邀请，希望一汽集团加入\\n[stock=一汽解放&000800&4609][stock=一汽富维&600742&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57646,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:48:05\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154085000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"数据要素概念股异动拉升，人民网冲击涨停，新华网涨超5%，安妮股份、恒信东方、湖北广电等跟涨\\n[stock=湖北广电&000665&4609][stock=安妮股份&002235&4614][stock=恒信东方&300081&4621][stock=人民网&603000&4353][stock=新华网&603888&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57645,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:33:49\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701153229000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"整点回顾：指数午后震荡走低，三大股指集体转跌，北证50则逆势翻红，北交所个股继续活跃，三祥科技等多股涨停，逾20股涨超10%，此外氢燃料电池概念走强，纳尔股份涨停，个股依旧涨多跌少，两市近3000股飘红，成交达6160亿元\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例投顾\",\"id\":57644,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:01:23\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701151283000,\"type\":20}]"
                , beanType) :
                gson.fromJson(localHttpDatas, beanType);
        return resultBean;
    }

    /**
     * 图标列表
     */
    public static List<BannerResultBean.DataDTO> getHomeIconListData() {
        // The icon list has its own key, so its cache can be empty while the other lists are
        // cached, or the other way round.
        String localHttpData = getCacheData("CACHE_HOME_ICON_LIST");
        Gson gson = new Gson();
        Type beanType = new TypeToken<List<BannerResultBean.DataDTO>>() {
        }.getType();
        // Only null or an empty string selects the built-in entries. Their id values repeat, so
        // code using this list should not treat id as unique.
        List<BannerResultBean.DataDTO> resultBean = TextUtils.isEmpty(localHttpData) ?
                gson.fromJson("[{\"action\":\"h5\",\"actionType\":1,\"id\":34,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单1\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":38,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单2\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":52,\"img\":\"https://media.example/static/upload/20230228\",\"isLogin\":1,\"name\":\"菜单3\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":49,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单4\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":83,\"img\":\"https://media.example/static/upload/20230606\",\"isLogin\":1,\"name\":\"菜单5\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":48,\"img\":\"https://media.example/static/upload/20220920\",\"isLogin\":1,\"name\":\"菜单6\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":65,\"img\":\"https://media.example/static/upload/20230301\",\"isLogin\":1,\"name\":\"菜单7\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单8\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单9\",\"parameter\":{\"url\":\"\"}},{\"action\":\"h5\",\"actionType\":1,\"id\":61,\"img\":\"https://media.example/static/upload/20230306\",\"isLogin\":1,\"name\":\"菜单10\",\"parameter\":{\"url\":\"\"}}]"
                , beanType) :
                gson.fromJson(localHttpData, beanType);
        return resultBean;
    }

}
