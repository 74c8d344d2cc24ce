package com.rentetia.fortune.util;

/**
 * Cache keys paired by name with JSON payloads that act as built-in defaults. Each
 * `*_KEY`/`*_DATA` pair shares a prefix, so renaming one half means renaming the other.
 */
public class LocalHttpDataUtil {

    public static final String HOME_TOP_BANNER_KEY = "CACHE_HOME_TOP_BANNER";
    /**
     * JSON array of two banner objects. `parameter.id` is a quoted string while the outer `id` is
     * a number, so the types differ between the two levels.
     */
    public static final String HOME_TOP_BANNER_DATA = "[{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":25,\"img\":\"https://media.example/static/upload/20231122/7e0176d8-d2ed-49ae-b359-fcaaaf2a0dbe.jpg\",\"isLogin\":0,\"parameter\":{\"id\":\"15\"}},{\"action\":\"broadcastInfo\",\"actionType\":0,\"id\":22,\"img\":\"https://media.example/static/upload/20221026/9c8114ab-d485-431f-896f-3276823be699.png\",\"isLogin\":0,\"parameter\":{\"id\":\"16\"}}]";


    public static final String HOME_NEWS_ICON_LIST_KEY = "CACHE_HOME_NEWS_ICON_LIST";

    public static final String HOME_LIVE_ROLL_KEY = "CACHE_HOME_LIVE_ROLL";
    /**
     * JSON array of five messages ordered newest first: ids fall from 57649 to 57644 and `time`
     * (epoch milliseconds) falls with them. The Java escape `\\n` puts a literal `\n` into the
     * JSON, which a JSON parser turns into a line break inside `content`. Bracketed
     * `[stock=...&...&...]` tokens sit inside the text, so any edit must keep their `&`-separated
     * three-field shape intact.
     */
    public static final String HOME_LIVE_ROLL_DATA = "[{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日资金流向\\n主力净流入行业板块前五：疫苗，重卡，在线教育，呼吸机，汽车销售；\\n主力净流入概念板块前五：氢能源/燃料电池，手势识别，直播/短视频，彩票，一体化压铸；\\n主力净流入个股前十：人民网、N思泰克、国机汽车、捷荣技术、五方光电、潍柴动力、星源材质、长春高新、海光信息、汉王科技\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57649,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:15:52\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701155752000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"11月28日收评：沪指震荡反弹涨0.23%，新能源车产业链掀涨停潮\\n三大指数今日震荡反弹，北证50指数跌超4%，近50只北交所个股跌超10%。新能源车产业链掀涨停潮，东安动力、湖南天雁、云内动力、一汽解放等近20股涨停，长安汽车大涨超9%，股价创出历史新高。MR头显概念股走强，瑞丰光电、双象股份、亚世光电、五方光电涨停，雷曼光电、智立方涨超10%。下跌方面，前期强势股继续下挫，天龙股份、引力传媒、龙版传媒、文一科技等多股跌停。个股涨多跌少，两市超3700股飘红，今日成交7728亿元。截止收盘沪指涨0.23%，深成指涨0.49%，创业板指涨0.63%。\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57647,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 15:00:50\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154850000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"一汽解放、一汽富维尾盘双双涨停，消息面上，华为余承东表示，新公司已向“四界”发出邀请，希望一汽集团加入\\n[stock=一汽解放&000800&4609][stock=一汽富维&600742&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57646,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:48:05\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701154085000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"数据要素概念股异动拉升，人民网冲击涨停，新华网涨超5%，安妮股份、恒信东方、湖北广电等跟涨\\n[stock=湖北广电&000665&4609][stock=安妮股份&002235&4614][stock=恒信东方&300081&4621][stock=人民网&603000&4353][stock=新华网&603888&4353]\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57645,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:33:49\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701153229000,\"type\":20},{\"broadcastId\":5,\"clsName\":\"异动盯盘\",\"content\":\"整点回顾：指数午后震荡走低，三大股指集体转跌，北证50则逆势翻红，北交所个股继续活跃，三祥科技等多股涨停，逾20股涨超10%，此外氢燃料电池概念走强，纳尔股份涨停，个股依旧涨多跌少，两市近3000股飘红，成交达6160亿元\",\"fromAvatar\":\"https://media.example/static/upload/20221222/c9aaa6c7-6742-4e47-95f8-f2347b38df36.png\",\"fromId\":237,\"fromName\":\"示例资讯\",\"id\":57644,\"isMe\":false,\"isRead\":false,\"msgDate\":\"2023-11-28 14:01:23\",\"msgType\":1,\"sendType\":2,\"state\":1,\"suggest\":\"\",\"time\":1701151283000,\"type\":20}]";

    public static final String HOME_NEWS_CATEGORY_KEY = "CACHE_HOME_NEWS_CATEGORY";
    /**
     * JSON object rather than an array, with `showList` (22 entries) and `notShowList` (2
     * entries). Each entry carries `fixPosition`, `id`, `isBuy`, `name`, `productCategoryId` and
     * `resume`. Changing the top-level shape breaks any parse that expects these two list fields.
     */
    public static final String HOME_NEWS_CATEGORY_DATA = "{\"notShowList\":[{\"fixPosition\":2,\"id\":27,\"isBuy\":2,\"name\":\"基金动向\",\"productCategoryId\":6,\"resume\":\"基金\"},{\"fixPosition\":2,\"id\":29,\"isBuy\":2,\"name\":\"债券风口\",\"productCategoryId\":6,\"resume\":\"债券\"}],\"showList\":[{\"fixPosition\":1,\"id\":1,\"isBuy\":0,\"name\":\"智投精选\",\"productCategoryId\":6,\"resume\":\"智选\"},{\"fixPosition\":1,\"id\":13,\"isBuy\":0,\"name\":\"机构内参\",\"productCategoryId\":6,\"resume\":\"内参\"},{\"fixPosition\":1,\"id\":11,\"isBuy\":2,\"name\":\"金牛策略\",\"productCategoryId\":6,\"resume\":\"金牛\"},{\"fixPosition\":1,\"id\":18,\"isBuy\":2,\"name\":\"陈总友圈\",\"productCategoryId\":6,\"resume\":\"友圈\"},{\"fixPosition\":1,\"id\":8,\"isBuy\":0,\"name\":\"知马策略\",\"productCategoryId\":6,\"resume\":\"知马\"},{\"fixPosition\":1,\"id\":34,\"isBuy\":0,\"name\":\"操盘宝\",\"productCategoryId\":6,\"resume\":\"操盘\"},{\"fixPosition\":1,\"id\":19,\"isBuy\":2,\"name\":\"智投股评\",\"productCategoryId\":6,\"resume\":\"股评\"},{\"fixPosition\":1,\"id\":2,\"isBuy\":0,\"name\":\"7*24快报\",\"productCategoryId\":6,\"resume\":\"7*24\"},{\"fixPosition\":1,\"id\":3,\"isBuy\":0,\"name\":\"市场看点\",\"productCategoryId\":6,\"resume\":\"看点\"},{\"fixPosition\":2,\"id\":17,\"isBuy\":2,\"name\":\"财经早报\",\"productCategoryId\":6,\"resume\":\"早报\"},{\"fixPosition\":2,\"id\":10,\"isBuy\":2,\"name\":\"精品资讯\",\"productCategoryId\":6,\"resume\":\"精品\"},{\"fixPosition\":2,\"id\":9,\"isBuy\":2,\"name\":\"热荐头条\",\"productCategoryId\":6,\"resume\":\"头条\"},{\"fixPosition\":2,\"id\":26,\"isBuy\":2,\"name\":\"券报独家\",\"productCategoryId\":6,\"resume\":\"独家\"},{\"fixPosition\":2,\"id\":22,\"isBuy\":2,\"name\":\"焦点快讯\",\"productCategoryId\":6,\"resume\":\"快讯\"},{\"fixPosition\":2,\"id\":30,\"isBuy\":2,\"name\":\"市场要闻\",\"productCategoryId\":6,\"resume\":\"要闻\"},{\"fixPosition\":2,\"id\":25,\"isBuy\":2,\"name\":\"股市盯盘\",\"productCategoryId\":6,\"resume\":\"盯盘\"},{\"fixPosition\":2,\"id\":28,\"isBuy\":2,\"name\":\"热点聚焦\",\"productCategoryId\":6,\"resume\":\"热点\"},{\"fixPosition\":2,\"id\":23,\"isBuy\":2,\"name\":\"公司聚焦\",\"productCategoryId\":6,\"resume\":\"公司\"},{\"fixPosition\":2,\"id\":31,\"isBuy\":2,\"name\":\"新股策略\",\"productCategoryId\":6,\"resume\":\"新股\"},{\"fixPosition\":2,\"id\":24,\"isBuy\":2,\"name\":\"公告速递\",\"productCategoryId\":6,\"resume\":\"公告\"},{\"fixPosition\":2,\"id\":33,\"isBuy\":2,\"name\":\"机构风向\",\"productCategoryId\":6,\"resume\":\"机构\"},{\"fixPosition\":2,\"id\":32,\"isBuy\":2,\"name\":\"券业动向\",\"productCategoryId\":6,\"resume\":\"券业\"}]}";


    public static final String INVEST_BANNER_LIST_KEY = "CACHE_INVEST_BANNER_LIST";
    /**
     * An empty JSON array, so parsing it yields an empty list, not null.
     */
    public static final String INVEST_BANNER_LIST_DATA = "[]";


}
