package com.rentetia.fortune.request;

/**
 * DeviceType defaults to 1, the web code in its own list; timestamp starts at 0.
 */
public class News24Request extends HomePageSizeRequest{
    //终端类型 1：web，2：wap，3：app，4：手机web，5：qq小程序，6：微信小程序
    public int DeviceType=1;
    //时间 上拉下拉时使用 上拉使用当前页数据最小时间旧时间，下拉使用列表大值最新时间
    public long timestamp;
    //列表刷新方式 1向下获取更新 0向上获取旧数据
    public int typeTel;
}
