/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each annotated method into a call
 * returning an RxJava Observable of a typed result bean. Every method but the last POSTs a
 * caller-built OkHttp RequestBody to a relative path. The last, tcp, sends a GET with the map
 * entries as query parameters. Paths are grouped by service prefix (user, live, order, market
 * data, upload, video box). The same path may appear twice with different result types, as
 * update_info does for updateUserInfor and userInforUpdate.
 */
package com.rentetia.net;

import com.rentetia.bean.AdviserInforResult;
import com.rentetia.bean.AdviserLiveListResult;
import com.rentetia.bean.AppUpdateResult;
import com.rentetia.bean.BannerResultBean;
import com.rentetia.bean.BaseInforOfResult;
import com.rentetia.bean.ContractListResult;
import com.rentetia.bean.CourseBuyListResult;
import com.rentetia.bean.CourseDetailListResult;
import com.rentetia.bean.CourseDetailResult;
import com.rentetia.bean.CourseListResult;
import com.rentetia.bean.CourseTypeResult;
import com.rentetia.bean.FeedbackCateListResult;
import com.rentetia.bean.FollowListResult;
import com.rentetia.bean.HomeInternalResult;
import com.rentetia.bean.HomeThinkForResult;
import com.rentetia.bean.HotSearchListResult;
import com.rentetia.bean.IsBindPhoneResult;
import com.rentetia.bean.LoginResultBean;
import com.rentetia.bean.LogoutResultBean;
import com.rentetia.bean.MessageCountResult;
import com.rentetia.bean.MessageTypeResult;
import com.rentetia.bean.News24Result;
import com.rentetia.bean.OptionNewsResult;
import com.rentetia.bean.PlateNewsResult;
import com.rentetia.bean.ProductPerResult;
import com.rentetia.bean.RefreshTokenResult;
import com.rentetia.bean.RiskTextResultBean;
import com.rentetia.bean.SetPwdResultBean;
import com.rentetia.bean.SmsCodeBean;
import com.rentetia.bean.SubManagerResult;
import com.rentetia.bean.SystemMessageListResult;
import com.rentetia.bean.UploadResult;
import com.rentetia.bean.UserInforBean;
import com.rentetia.bean.X5CoreDetailResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves each path against the base URL it was built with. A path without a leading
 * slash is appended to that URL's path, while the one path here that starts with a slash, used by
 * getX5CoreDetail, replaces the base path after the host. Each returned Observable performs its
 * request only when subscribed, once per subscription, and delivers the parsed bean or an error.
 * The body's content type and encoding come entirely from the RequestBody the caller passes in.
 */
public interface ApiService {

    //用户登录
    @POST("zfxf-api/user/login")
    Observable<LoginResultBean> userLogin(@Body RequestBody requestBody);

    //用户一键登录
    @POST("zfxf-api/user/ym_login")
    Observable<LoginResultBean> ymLogin(@Body RequestBody requestBody);

    //用户登出
    @POST("zfxf-api/user/logout")
    Observable<LogoutResultBean> userLogout(@Body RequestBody requestBody);

    //设置用户密码
    @POST("zfxf-api/user/set_pwd")
    Observable<SetPwdResultBean> userSetPwd(@Body RequestBody requestBody);

    //设置用户第三方绑定
    @POST("zfxf-api/user/bind_wx")
    Observable<BaseInforOfResult> bindWx(@Body RequestBody requestBody);

    //设置用户重置密码
    @POST("zfxf-api/user/reset_pwd")
    Observable<SetPwdResultBean> userReSetPwd(@Body RequestBody requestBody);

    //风险评测
    @POST("zfxf-api/user/risk")
    Observable<RiskTextResultBean> userRiskTest(@Body RequestBody requestBody);

    //用户信息
    @POST("zfxf-api/user/info")
    Observable<UserInforBean> userInfor(@Body RequestBody requestBody);

    //刷新token
    @POST("zfxf-api/user/reftoken")
    Observable<RefreshTokenResult> resfrshToken(@Body RequestBody requestBody);

    //清空用户信息
    @POST("zfxf-api/user/clear")
    Observable<BaseInforOfResult> userLogoutClear(@Body RequestBody requestBody);

    //校验短信验证码
    @POST("zfxf-api/user/verify_code")
    Observable<BaseInforOfResult> verifyCode(@Body RequestBody requestBody);

    //获取短信验证码
    @POST("zfxf-api/user/code")
    Observable<SmsCodeBean> userCode(@Body RequestBody requestBody);

    //登陆用户获取短信
    @POST("zfxf-api/user/user_code")
    Observable<SmsCodeBean> userCodeLogined(@Body RequestBody requestBody);

    //更新用户信息
    @POST("zfxf-api/user/update_info")
    Observable<UserInforBean> updateUserInfor(@Body RequestBody requestBody);

    //更新用户信息不用返回
    @POST("zfxf-api/user/update_info")
    Observable<BaseInforOfResult> userInforUpdate(@Body RequestBody requestBody);

    //获取 Appbanner
    @POST("zfxf-api/img/banner_list")
    Observable<BannerResultBean> getBannerList(@Body RequestBody requestBody);

    //用户端获取app最新版本
    @POST("zfxf-api/app_upgrade/version/new")
    Observable<AppUpdateResult> getAppUpdate(@Body RequestBody requestBody);

    //上传文件
    @POST("zfxf-upload/upload/file")
    Observable<UploadResult> getUploadFile(@Body RequestBody requestBody);

    //查询消息分类数据
    @POST("zfxf-api/message/message_type")
    Observable<MessageTypeResult> getMessageType(@Body RequestBody requestBody);

    //查询消息列表
    @POST("zfxf-api/message/list")
    Observable<SystemMessageListResult> getSystemMessageList(@Body RequestBody requestBody);

    //标记已读消息
    @POST("zfxf-api/message/read")
    Observable<BaseInforOfResult> getMessageRead(@Body RequestBody requestBody);

    //查询消息未读消息数量
    @POST("zfxf-api/message/message_count")
    Observable<MessageCountResult> getMessageCount(@Body RequestBody requestBody);

    //获取产品能获取的数据权限
    @POST("zfxf-order/product/version_buy")
    Observable<ProductPerResult> getProductPermission(@Body RequestBody requestBody);

    //查询订阅管理列表
    @POST("zfxf-order/product/sub_list")
    Observable<SubManagerResult> getSubManagerList(@Body RequestBody requestBody);

    //新增订阅记录
    @POST("zfxf-order/product/sub")
    Observable<BaseInforOfResult> getPorductSub(@Body RequestBody requestBody);

    //确认运营配置内容
    @POST("zfxf-api/configuration/confirm")
    Observable<BaseInforOfResult> confirmConfiguration(@Body RequestBody requestBody);

    //获取 用户投资顾问
    @POST("zfxf-live/investment_adviser/info")
    Observable<AdviserInforResult> getAdviserInfor(@Body RequestBody requestBody);

    //获取首页的资讯列表
    @POST("zfxf-live/information/list")
    Observable<HomeThinkForResult> getHomeInvestList(@Body RequestBody requestBody);

    //获取资讯的详情
    @POST("zfxf-live/information/info")
    Observable<BaseInforOfResult> getHomeInvestDetail(@Body RequestBody requestBody);

    //资讯点赞
    @POST("zfxf-live/information/like")
    Observable<BaseInforOfResult> getInforLike(@Body RequestBody requestBody);

    //根据关键字获取股票列表
    @POST("zfxf-api/stock/stock_sreach")
    Observable<HotSearchListResult> getHotSearchMatchList(@Body RequestBody requestBody);

    //获取热搜的展示列表
    @POST("zfxf-api/hot_stock/list")
    Observable<HotSearchListResult> getHotSearchStockList(@Body RequestBody requestBody);

    //获取24小时快讯列表
    @POST("zfxf-hq-server/stock/news_telegraph")
    Observable<News24Result> get24NewsList(@Body RequestBody requestBody);

    //获取板块资讯行情列表
    @POST("zfxf-hq-server/stock/time_information")
    Observable<PlateNewsResult> getPlateNewsList(@Body RequestBody requestBody);

    //获取用户关注的资讯行情列表
    @POST("zfxf-api/concern_stock/news_4002")
    Observable<OptionNewsResult> getOptionNewsList(@Body RequestBody requestBody);

    //获取内参列表
    @POST("zfxf-corp-wechat/internal_reference/list2")
    Observable<HomeInternalResult> getInternalReference(@Body RequestBody requestBody);

    //直播间列表
    @POST("zfxf-live/broadcast/adviser_broadcast_list")
    Observable<AdviserLiveListResult> getAdviderLivingList(@Body RequestBody requestBody);

    //关注投顾
    @POST("zfxf-live/investment_adviser/concern")
    Observable<BaseInforOfResult> getFollowAdviser(@Body RequestBody requestBody);

    //获取关注的投顾列表
    @POST("zfxf-live/investment_adviser/concern_list")
    Observable<FollowListResult> getFollowList(@Body RequestBody requestBody);

    //绑定扩音器盒子
    @POST("zfxf-video-box/device/config/bind")
    Observable<BaseInforOfResult> getBindLoudSpeakerBox(@Body RequestBody requestBody);

    //解绑扩音器盒子
    @POST("zfxf-video-box/device/config/unbind")
    Observable<BaseInforOfResult> getUnbindLoudSpeakerBox(@Body RequestBody requestBody);

    //直播 - 课程分类列表
    @POST("zfxf-live/curriculum/category_list")
    Observable<CourseTypeResult> getCourseType(@Body RequestBody requestBody);

    //直播 - 课程列表
    @POST("zfxf-live/curriculum/list")
    Observable<CourseListResult> getCourseList(@Body RequestBody requestBody);

    //新增股票
    @POST("zfxf-api/concern_stock/add_stock_batch")
    Observable<BaseInforOfResult> addStock(@Body RequestBody requestBody);

    //移除股票
    @POST("zfxf-api/concern_stock/cancal_stock_batch")
    Observable<BaseInforOfResult> removeStock(@Body RequestBody requestBody);

    //课程详情
    @POST("zfxf-live/curriculum/info")
    Observable<CourseDetailResult> getCourseDetail(@Body RequestBody requestBody);

    //课程已购列表
    @POST("zfxf-live/curriculum/buy_list")
    Observable<CourseBuyListResult> getCourseBuyList(@Body RequestBody requestBody);

    //获取课程详情列表
    @POST("zfxf-live/curriculum/detail_list")
    Observable<CourseDetailListResult> getCourseDetailList(@Body RequestBody requestBody);

    //发送课程内容
    @POST("zfxf-live/curriculum/send_content")
    Observable<BaseInforOfResult> getRemarkCourse(@Body RequestBody requestBody);

    //上报事件日志
    @POST("zfxf-api/a_app_event_log/add")
    Observable<BaseInforOfResult> addAppEventLog(@Body RequestBody requestBody);

    //绑定三方登陆 账号到 指定的手机号
    @POST("zfxf-api/user/bind_phone")
    Observable<BaseInforOfResult> bindPhoneNum(@Body RequestBody requestBody);

    //查询三方登陆账号是否绑定到手机号
    @POST("zfxf-api/user/other_login")
    Observable<IsBindPhoneResult> isBindPhoneNum(@Body RequestBody requestBody);

    //X5内核检测/上报结果
    @POST("/zfxf-api/app_root_level/detail")
    Observable<X5CoreDetailResult> getX5CoreDetail(@Body RequestBody requestBody);

    //新增反馈
    @POST("zfxf-api/suggest/add")
    Observable<BaseInforOfResult> getFeedback(@Body RequestBody requestBody);

    //反馈分类列表
    @POST("zfxf-api/suggest/category_list")
    Observable<FeedbackCateListResult> getFeedbackCateList(@Body RequestBody requestBody);

    //查询用户签署的合同
    @POST("zfxf-order/agreement/user_agreement_list")
    Observable<ContractListResult> getContractList(@Body RequestBody requestBody);

    //tcp 测试接口
    @GET("tcp")
    Observable<BaseInforOfResult> tcp(@QueryMap Map<String, String> querys);

}
