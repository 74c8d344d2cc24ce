/*
 * Declares the app's HTTP endpoints for Retrofit. Each method binds one path to a call whose body
 * the caller builds as a RequestBody, and whose reply the Retrofit converter turns into the named
 * result bean, delivered through an RxJava Observable that sends nothing until it is subscribed.
 * Paths without a leading slash resolve under the path of the base URL given to the Retrofit
 * instance. getX5CoreDetail starts with a slash, so it resolves from the host root instead. The
 * first path segment picks the server-side service, such as zfxf-api, zfxf-order, zfxf-live,
 * zfxf-hq-server, zfxf-corp-wechat, zfxf-video-box or zfxf-upload.
 */
package com.rentetia.lib.net;

import com.rentetia.lib.bean.AdviserInforResult;
import com.rentetia.lib.bean.AdviserLiveListResult;
import com.rentetia.lib.bean.AppUpdateResult;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.net.constant.UrlConstant;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.ContractListResult;
import com.rentetia.lib.bean.CourseBuyListResult;
import com.rentetia.lib.bean.CourseDetailListResult;
import com.rentetia.lib.bean.CourseDetailResult;
import com.rentetia.lib.bean.CourseListResult;
import com.rentetia.lib.bean.CourseTypeResult;
import com.rentetia.lib.bean.FeedbackCateListResult;
import com.rentetia.lib.bean.FollowListResult;
import com.rentetia.lib.bean.HomeInternalResult;
import com.rentetia.lib.bean.HomeThinkForResult;
import com.rentetia.lib.bean.HotSearchListResult;
import com.rentetia.lib.bean.IsBindPhoneResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.bean.LogoutResultBean;
import com.rentetia.lib.bean.MessageCountResult;
import com.rentetia.lib.bean.MessageTypeResult;
import com.rentetia.lib.bean.News24Result;
import com.rentetia.lib.bean.OptionNewsResult;
import com.rentetia.lib.bean.PlateNewsResult;
import com.rentetia.lib.bean.ProductPerResult;
import com.rentetia.lib.bean.RefreshTokenResult;
import com.rentetia.lib.bean.RiskTextResultBean;
import com.rentetia.lib.bean.SetPwdResultBean;
import com.rentetia.lib.bean.SmsCodeBean;
import com.rentetia.lib.bean.SubManagerResult;
import com.rentetia.lib.bean.SystemMessageListResult;
import com.rentetia.lib.bean.UploadResult;
import com.rentetia.lib.bean.UserInforBean;
import com.rentetia.lib.bean.X5CoreDetailResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every method except tcp is a POST with a body; tcp is a GET whose query parameters come from the
 * map. Endpoints that report only a status return BaseInforOfResult. updateUserInfor and
 * userInforUpdate call the same path but parse the reply into different beans, so choose by the
 * fields the caller reads. The splash-ad and tourist-token paths join UrlConstant fields inside
 * the annotation, which Java allows only when those fields are compile-time constant strings. The
 * vip/ paths reach whichever host the creating Retrofit instance targets.
 */
public interface ApiService {

    //获取轮播图
    @POST("zfxf-api/img/banner_list")
    Observable<BannerResultBean> getBannerList(@Body RequestBody requestBody);

    //上传文件
    @POST("zfxf-upload/upload/file")
    Observable<UploadResult> getUploadFile(@Body RequestBody requestBody);

    //tcp检测
    @GET("tcp")
    Observable<BaseInforOfResult> tcp(@QueryMap Map<String,String> maps);

    //登陆接口
    @POST("zfxf-api/user/login")
    Observable<LoginResultBean> userLogin(@Body RequestBody requestBody);

    //第三方登陆接口
    @POST("zfxf-api/user/other_login")
    Observable<IsBindPhoneResult> isBindPhoneNum(@Body RequestBody requestBody);

    //绑定手机号接口
    @POST("zfxf-api/user/bind_phone")
    Observable<BaseInforOfResult> bindPhoneNum(@Body RequestBody requestBody);

    //绑定微信号接口
    @POST("zfxf-api/user/bind_wx")
    Observable<BaseInforOfResult> bindWx(@Body RequestBody requestBody);

    //ym登录接口
    @POST("zfxf-api/user/ym_login")
    Observable<LoginResultBean> ymLogin(@Body RequestBody requestBody);

    //获取验证码(未登陆状态)
    @POST("zfxf-api/user/code")
    Observable<SmsCodeBean> userCode(@Body RequestBody requestBody);

    //获取验证码(已登陆状态)
    @POST("zfxf-api/user/user_code")
    Observable<SmsCodeBean> userCodeLogined(@Body RequestBody requestBody);

    //验证验证码接口
    @POST("zfxf-api/user/verify_code")
    Observable<BaseInforOfResult> verifyCode(@Body RequestBody requestBody);

    //设置密码接口
    @POST("zfxf-api/user/set_pwd")
    Observable<SetPwdResultBean> userSetPwd(@Body RequestBody requestBody);

    //重置密码接口
    @POST("zfxf-api/user/reset_pwd")
    Observable<SetPwdResultBean> userReSetPwd(@Body RequestBody requestBody);

    //用户信息获得接口
    @POST("zfxf-api/user/info")
    Observable<UserInforBean> userInfor(@Body RequestBody requestBody);

    //风险等级测试结果接口
    @POST("zfxf-api/user/risk")
    Observable<RiskTextResultBean> userRiskTest(@Body RequestBody requestBody);

    //用户修昵称或头像信息接口
    @POST("zfxf-api/user/update_info")
    Observable<UserInforBean> updateUserInfor(@Body RequestBody requestBody);

    //用户反馈信息接口
    @POST("zfxf-api/suggest/add")
    Observable<BaseInforOfResult> getFeedback(@Body RequestBody requestBody);

    //用户设置里信息接口
    @POST("zfxf-api/user/update_info")
    Observable<BaseInforOfResult> userInforUpdate(@Body RequestBody requestBody);

    //退出登录接口
    @POST("zfxf-api/user/logout")
    Observable<LogoutResultBean> userLogout(@Body RequestBody requestBody);

    //退出登录清理一些状态接口
    @POST("zfxf-api/user/clear")
    Observable<BaseInforOfResult> userLogoutClear(@Body RequestBody requestBody);

    //刷新token
    @POST("zfxf-api/user/reftoken")
    Observable<RefreshTokenResult> resfrshToken(@Body RequestBody requestBody);

    //产品版本购买权限接口
    @POST("zfxf-order/product/version_buy")
    Observable<ProductPerResult> getProductPermission(@Body RequestBody requestBody);

    //订阅产品接口
    @POST("zfxf-order/product/sub")
    Observable<BaseInforOfResult> getPorductSub(@Body RequestBody requestBody);

    //个人订阅产品清单接口
    @POST("zfxf-order/product/sub_list")
    Observable<SubManagerResult> getSubManagerList(@Body RequestBody requestBody);

    //合同清单列表接口
    @POST("zfxf-order/agreement/user_agreement_list")
    Observable<ContractListResult> getContractList(@Body RequestBody requestBody);

    //消息页面类型列表接口
    @POST("zfxf-api/message/message_type")
    Observable<MessageTypeResult> getMessageType(@Body RequestBody requestBody);

    //系统消息列表接口
    @POST("zfxf-api/message/list")
    Observable<SystemMessageListResult> getSystemMessageList(@Body RequestBody requestBody);

    //获取未读消息数接口
    @POST("zfxf-api/message/message_count")
    Observable<MessageCountResult> getMessageCount(@Body RequestBody requestBody);

    //请求为已读接口
    @POST("zfxf-api/message/read")
    Observable<BaseInforOfResult> getMessageRead(@Body RequestBody requestBody);

    //往目录中添加股票接口
    @POST("zfxf-api/concern_stock/add_stock_batch")
    Observable<BaseInforOfResult> addStock(@Body RequestBody requestBody);

    //往目录中移除股票接口
    @POST("zfxf-api/concern_stock/cancal_stock_batch")
    Observable<BaseInforOfResult> removeStock(@Body RequestBody requestBody);

    //往目录中添加股票接口(插件)
    @POST("vip/pick/batch/add")
    Observable<BaseInforOfResult> addStockPlugin(@Body RequestBody requestBody);

    //往目录中移除股票接口(插件)
    @POST("vip/pick/batch/del")
    Observable<BaseInforOfResult> removeStockPlugin(@Body RequestBody requestBody);

    // 24小时新闻接口
    @POST("zfxf-hq-server/stock/news_telegraph")
    Observable<News24Result> get24NewsList(@Body RequestBody requestBody);

    // 分时新闻（行情新闻）接口
    @POST("zfxf-hq-server/stock/time_information")
    Observable<PlateNewsResult> getPlateNewsList(@Body RequestBody requestBody);

    // 4002期权新闻
    @POST("zfxf-api/concern_stock/news_4002")
    Observable<OptionNewsResult> getOptionNewsList(@Body RequestBody requestBody);

    // 股票搜索匹配列表
    @POST("zfxf-api/stock/stock_sreach")
    Observable<HotSearchListResult> getHotSearchMatchList(@Body RequestBody requestBody);

    // 板块热搜股票列表
    @POST("zfxf-api/hot_stock/list")
    Observable<HotSearchListResult> getHotSearchStockList(@Body RequestBody requestBody);

    // 投资顾问看法列表接口（首页和投资榜接口）
    @POST("zfxf-live/information/list")
    Observable<HomeThinkForResult> getHomeInvestList(@Body RequestBody requestBody);
    // 投资顾问看法详情接口
    @POST("zfxf-live/information/info")
    Observable<BaseInforOfResult> getHomeInvestDetail(@Body RequestBody requestBody);
    // 投资顾问看法点赞
    @POST("zfxf-live/information/like")
    Observable<BaseInforOfResult> getInforLike(@Body RequestBody requestBody);
    //获取投资顾问信息
    @POST("zfxf-live/investment_adviser/info")
    Observable<AdviserInforResult> getAdviserInfor(@Body RequestBody requestBody);
    // 获取关注投资顾问列表
    @POST("zfxf-live/investment_adviser/concern_list")
    Observable<FollowListResult> getFollowList(@Body RequestBody requestBody);
    // 投资顾问关注
    @POST("zfxf-live/investment_adviser/concern")
    Observable<BaseInforOfResult> getFollowAdviser(@Body RequestBody requestBody);
    // 获取已开播投资顾问列表
    @POST("zfxf-live/broadcast/adviser_broadcast_list")
    Observable<AdviserLiveListResult> getAdviderLivingList(@Body RequestBody requestBody);
    // 获取课程类型列表接口
    @POST("zfxf-live/curriculum/category_list")
    Observable<CourseTypeResult> getCourseType(@Body RequestBody requestBody);
    // 获取课程详情接口
    @POST("zfxf-live/curriculum/info")
    Observable<CourseDetailResult> getCourseDetail(@Body RequestBody requestBody);
    // 获取购买该期课程用户列表
    @POST("zfxf-live/curriculum/buy_list")
    Observable<CourseBuyListResult> getCourseBuyList(@Body RequestBody requestBody);
    // 课程发送内容
    @POST("zfxf-live/curriculum/send_content")
    Observable<BaseInforOfResult> getRemarkCourse(@Body RequestBody requestBody);
    // 获取课程列表
    @POST("zfxf-live/curriculum/list")
    Observable<CourseListResult> getCourseList(@Body RequestBody requestBody);
    // 查询课程讲解详情列表
    @POST("zfxf-live/curriculum/detail_list")
    Observable<CourseDetailListResult> getCourseDetailList(@Body RequestBody requestBody);

    // 内参列表接口
    @POST("zfxf-corp-wechat/internal_reference/list2")
    Observable<HomeInternalResult> getInternalReference(@Body RequestBody requestBody);

    //绑定设备接口
    @POST("zfxf-video-box/device/config/bind")
    Observable<BaseInforOfResult> getBindLoudSpeakerBox(@Body RequestBody requestBody);

    //解绑设备接口
    @POST("zfxf-video-box/device/config/unbind")
    Observable<BaseInforOfResult> getUnbindLoudSpeakerBox(@Body RequestBody requestBody);

    // 获取反馈类型列表
    @POST("zfxf-api/suggest/category_list")
    Observable<FeedbackCateListResult> getFeedbackCateList(@Body RequestBody requestBody);

    //应用埋点接口
    @POST("zfxf-api/a_app_event_log/add")
    Observable<BaseInforOfResult> addAppEventLog(@Body RequestBody requestBody);

    //获取x5内核文件地址
    @POST("/zfxf-api/app_root_level/detail")
    Observable<X5CoreDetailResult> getX5CoreDetail(@Body RequestBody requestBody);

    //更新接口
    @POST("zfxf-api/app_upgrade/version/new")
    Observable<AppUpdateResult> getAppUpdate(@Body RequestBody requestBody);

    //确认配置接口
    @POST("zfxf-api/configuration/confirm")
    Observable<BaseInforOfResult> confirmConfiguration(@Body RequestBody body);

    //开屏广告
    @POST("zfxf-api/" + UrlConstant.SPLASH_AD)
    Observable<BannerResultBean> getSplashAd(@Body RequestBody requestBody);

    //游客登录
    @POST("zfxf-api/" + UrlConstant.TOURIST_TOKEN)
    Observable<RefreshTokenResult> getTouristToken(@Body RequestBody requestBody);

}
