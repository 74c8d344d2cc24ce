/*
 * Last inbound stage of the long connection: it reads the action code of each decoded text frame,
 * reacts to it, and drives reconnection when the channel drops. channelRead0 parses every frame
 * first as BaseProResponse only to get the action. It then reparses the frame with the payload
 * type for that action and posts the payload on EventBusManager or updates stored counters.
 * channelInactive schedules a reconnect with a growing delay on a shared single-thread scheduler
 * while a user token exists, and channelActive resets the delay counter. Action 201 builds a
 * MarketPresenter around the anonymous view field, whose callbacks only forward to static helpers.
 */
package com.rentetia.fortune.service;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseProResponse;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.AppHolder;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.MvpHelper;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.FragmentViewHelper;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.UIConcernStock;
import com.rentetia.fortune.mvp.model.entity.UIFundFlow;
import com.rentetia.fortune.mvp.model.entity.UIFundIn;
import com.rentetia.fortune.mvp.model.entity.UIFundInfo;
import com.rentetia.fortune.mvp.model.entity.UIFundItem;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.model.entity.UIPlateIngredient;
import com.rentetia.fortune.mvp.model.entity.UIPlateKLine;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.model.entity.UIPlateSearch;
import com.rentetia.fortune.mvp.model.entity.UIStockReal;
import com.rentetia.fortune.mvp.model.entity.UIUpDownCount;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.service.bean.UIMessagePush;
import com.rentetia.fortune.service.bean.UIPushMessage;
import com.rentetia.fortune.service.bean.UIServiceChanger;

import timber.log.Timber;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class JsonClientHandler extends SimpleChannelInboundHandler<Object> {

    private static final String TAG = "JsonClientHandler";
    /**
     * Static, so one scheduler thread serves every handler instance; reconnect tasks run off the
     * Netty event loop, one after another, and this class never shuts the thread down.
     */
    private static final ScheduledExecutorService RECONNECT_SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Timber.tag(TAG).v("Client active ");
        // A successful connection resets the backoff, so the next disconnect starts again from the
        // shortest delay.
        attempts = 0;
        super.channelActive(ctx);
    }

    /**
     * Number of reconnects scheduled since the last channelActive on this handler, capped at 12;
     * it serves as the exponent of the reconnect delay.
     */
    private int attempts;

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Timber.tag(TAG).v("长连接与服务器断开channelInactive");
        // With no stored login token, no reconnect is scheduled here.
        if (!TextUtils.isEmpty(UserUtils.getToken())){
            if (attempts < 12) {
                attempts++;
            }
            // The delay in seconds is 2 shifted left by attempts: a first drop raises attempts
            // from 0 to 1 and waits 2 << 1 = 4 s, and the third waits 16 s. The cap at 12 limits
            // the delay to 2 << 12 = 8192 s, so the shift never overflows.
            int timeout = 2 << attempts;
            RECONNECT_SCHEDULER.schedule(() ->{
                Timber.tag(TAG).d("长连接正在重连...");
                // The observer is looked up when the task fires, not when it is scheduled, so
                // whichever connect observer is registered at that moment performs the reopen.
                if (ObserverManager.getConnectObserver() != null){
                    Timber.tag(TAG).d("长连接正在重连open...");
                    ObserverManager.getConnectObserver().openConnect();
                }
            },timeout,TimeUnit.SECONDS);
        }
        // Runs on every disconnect, whether or not a reconnect was scheduled; closing a channel
        // that is already closed does no further work.
        ctx.close();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx,
                                Object msg) throws Exception {
        Timber.tag(TAG).v(msg.toString());
        // msg is a String here because StringDecoder sits ahead of this handler in the pipeline
        // that MyClientInitializer builds; the cast would throw for any other type.
        String s = (String) msg;
        // The frame is parsed twice: this first pass reads only the action field, and each case
        // reparses the same text into the typed BaseResponse it needs. Invalid JSON throws here
        // and reaches exceptionCaught, which closes the channel.
        int action = JSON.parseObject(s, BaseProResponse.class).getAction();
        switch (action){
            case 100://本设备其他地方登陆，提示弹窗，跳退到主页
                // Stored user data is cleared before the observer is notified and before the
                // dialog opens, so both run against the logged-out state.
                UserUtils.clearUserInfo();
                if (ObserverManager.getObserver() != null){
                    ObserverManager.getObserver().observer();
                }
                // The top activity must be a BaseActivity or the cast throws; a null top activity
                // skips the dialog.
                com.jess.arms.base.BaseActivity currentActivity = (com.jess.arms.base.BaseActivity) AppHolder.getAppManager().getTopActivity();
                if (currentActivity != null){
                    // b receives a title, a text and a click lambda. When the lambda runs, it
                    // calls N and then starts HomeActivity with NEW_TASK | CLEAR_TASK, which
                    // discards the activities of the existing task before HomeActivity opens.
                    currentActivity.b("提示","用户账户在其他设备登录,您已被迫下线", view -> {
                        currentActivity.N();
                        currentActivity.startActivity(new Intent(currentActivity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        currentActivity.overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
                    });
                }
                break;
            case 103://推送消息，未读数加一
                // The anonymous TypeReference subclass keeps the generic type
                // BaseResponse<UIPushMessage> at runtime, so fastjson builds the payload as
                // UIPushMessage rather than as a plain map.
                BaseResponse<UIPushMessage> finalData = JSON.parseObject(s, new TypeReference<BaseResponse<UIPushMessage>>() {});
                int count = UserUtils.getSysMsgCount();
                // Read, increment and write on the stored counter: a stored 4 becomes 5.
                UserUtils.saveSysMsgCount(count + 1);
                EventBusManager.getInstance().post(finalData.getData());
                break;
            case 201://行情token初始化
                Application app = (Application) AppHolder.getAppManager().getApplication();
                // GET_META_DATA is needed for info.metaData to be filled; without it the metadata
                // bundle is null.
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                        PackageManager.GET_META_DATA);

                initMarketToken(info,app);
                break;
            case 105://服务变更等消息

                BaseResponse< UIServiceChanger> finalData2 = JSON.parseObject(s, new TypeReference<BaseResponse<UIServiceChanger>>() {});
                if (finalData2 != null && finalData2.getData() != null){
                    EventBusManager.getInstance().post(finalData2.getData());
                }
                break;
            case 102:
                BaseResponse<UIMessagePush> finalData3 = JSON.parseObject(s, new TypeReference<BaseResponse<UIMessagePush>>() {});
                if (finalData3 != null && finalData3.getData() != null){
                    // Unlike action 103, which adds one, this action overwrites the stored count
                    // with the payload's sysMsgCount.
                    UserUtils.saveSysMsgCount(finalData3.getData().getSysMsgCount());
                }
                EventBusManager.getInstance().post(finalData3.getData());
                break;
            // Any other action code, including 101, is ignored.
            default:
                break;
        }
    }

    /**
     * Builds a MarketPresenter from the app component's repositoryManager and rxErrorHandler, with
     * the anonymous view below as its view. It calls logResponse with a StringMapper string
     * holding the manifest metadata entries YRMARKET_APPKEY and YRMARKET_APPSECRET plus devicetype
     * 2. A new presenter is created for every action 201 frame.
     */
    private void initMarketToken(ApplicationInfo info, Application app) {
        new MarketPresenter(new MarketModel(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()), view,ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler())
                .logResponse(StringMapper.of("appkey", info.metaData.get("YRMARKET_APPKEY")).put("appsecret",
                        info.metaData.get("YRMARKET_APPSECRET")).put("devicetype", 2)
                        .toString());
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // super forwards the exception to the next handler in the pipeline; close then fires
        // channelInactive, which is where a reconnect gets scheduled.
        super.exceptionCaught(ctx, cause);
        ctx.close();
        Timber.tag(TAG).e("长连接异常" + cause.toString());
    }

    /**
     * Stateless view handed to the presenter in initMarketToken; every callback passes itself and
     * its argument to a static MvpHelper or FragmentViewHelper method and stores nothing.
     */
    private PlateContract.MarketView view = new PlateContract.MarketView() {
        @Override
        public void a() {
            MvpHelper.b(this);
        }

        @Override
        public void a(@NonNull Intent intent) {
            MvpHelper.a(this, intent);
        }

        @Override
        public void a(@NonNull String string) {
            MvpHelper.showMessage(this, string);
        }

        @Override
        public void b() {
            MvpHelper.a(this);
        }

        @Override
        public void c() {
            MvpHelper.c(this);
        }

        @Override
        public void d() {
            FragmentViewHelper.a(this);
        }

        @Override
        public void e() {
            FragmentViewHelper.b(this);
        }

        // Each ErrorMessage callback goes to its own FragmentViewHelper method, and the pairs
        // follow no single naming pattern (a goes to b, d to C, e to v), so each pair has to be
        // checked on its own.
        @Override
        public void a(ErrorMessage message) {
            FragmentViewHelper.b(this, message);
        }

        @Override
        public void b(ErrorMessage message) {
            FragmentViewHelper.f(this, message);
        }

        @Override
        public void c(ErrorMessage message) {
            FragmentViewHelper.a(this, message);
        }

        @Override
        public void b(EventAttent response) {
            FragmentViewHelper.b(this, response);
        }

        // This two-argument a and the one-argument a(List<List<Integer>>) further down both take a
        // List, but they differ in arity, so both can be declared.
        @Override
        public void a(List<UIIndexInfo> uiIndexInfo, boolean fromCache) {
            FragmentViewHelper.a(this, uiIndexInfo, fromCache);
        }

        // The helper overload is chosen by the argument's static type, so this b reaches the
        // list-taking FragmentViewHelper.a, while b(BasePage) reaches a different a overload.
        @Override
        public void b(List<UIConcernStock> response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void b(BasePage<List<UIHotStock>> response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void a(UIPlateListBean response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void b(UIPlateListBean response) {
            FragmentViewHelper.b(this, response);
        }

        @Override
        public void a(BasePage<List<UIPlateSearch>> response) {
            FragmentViewHelper.b(this, response);
        }

        @Override
        public void c(List<UIPlateTimeLine> response) {
            FragmentViewHelper.f(this, response);
        }

        @Override
        public void e(List<UIFundIn> response) {
            FragmentViewHelper.c(this, response);
        }

        @Override
        public void d(ErrorMessage message) {
            FragmentViewHelper.C(this, message);
        }

        @Override
        public void a(UIFundInfo response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void a(UIFundFlow uiFundFlow) {
            FragmentViewHelper.a(this, uiFundFlow);
        }

        @Override
        public void a(UIFundItem response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void a(UIStockReal data) {
            FragmentViewHelper.a(this, data);
        }

        @Override
        public void a(UIUpDownCount map) {
            FragmentViewHelper.a(this, map);
        }

        @Override
        public void e(ErrorMessage message) {
            FragmentViewHelper.v(this, message);
        }

        @Override
        public void f(List<UIPlateListBean> items) {
            FragmentViewHelper.b(this, items);
        }

        @Override
        public void g(List<List<Object>> result) {
            FragmentViewHelper.g(this, result);
        }

        @Override
        public void d(List<UIPlateIngredient> response) {
            FragmentViewHelper.d(this, response);
        }

        @Override
        public void f(ErrorMessage message) {
            FragmentViewHelper.n(this, message);
        }

        @Override
        public void g(ErrorMessage message) {
            FragmentViewHelper.s(this, message);
        }

        @Override
        public void h(ErrorMessage message) {
            FragmentViewHelper.t(this, message);
        }

        @Override
        public void i(ErrorMessage message) {
            FragmentViewHelper.o(this, message);
        }

        @Override
        public void j(ErrorMessage message) {
            FragmentViewHelper.h(this, message);
        }

        @Override
        public void k(ErrorMessage message) {
            FragmentViewHelper.r(this, message);
        }

        @Override
        public void l(ErrorMessage message) {
            FragmentViewHelper.A(this, message);
        }

        @Override
        public void m(ErrorMessage message) {
            FragmentViewHelper.e(this, message);
        }

        @Override
        public void n(ErrorMessage message) {
            FragmentViewHelper.d(this, message);
        }

        @Override
        public void o(ErrorMessage message) {
            FragmentViewHelper.k(this, message);
        }

        @Override
        public void p(ErrorMessage message) {
            FragmentViewHelper.m(this, message);
        }

        @Override
        public void q(ErrorMessage message) {
            FragmentViewHelper.c(this, message);
        }

        @Override
        public void r(ErrorMessage message) {
            FragmentViewHelper.u(this, message);
        }

        @Override
        public void s(ErrorMessage message) {
            FragmentViewHelper.i(this, message);
        }

        @Override
        public void t(ErrorMessage message) {
            FragmentViewHelper.x(this, message);
        }

        @Override
        public void u(ErrorMessage message) {
            FragmentViewHelper.w(this, message);
        }

        @Override
        public void v(ErrorMessage message) {
            FragmentViewHelper.B(this, message);
        }

        @Override
        public void w(ErrorMessage message) {
            FragmentViewHelper.z(this, message);
        }

        @Override
        public void x(ErrorMessage message) {
            FragmentViewHelper.j(this, message);
        }

        @Override
        public void y(ErrorMessage message) {
            FragmentViewHelper.p(this, message);
        }

        @Override
        public void z(ErrorMessage message) {
            FragmentViewHelper.g(this, message);
        }

        @Override
        public void A(ErrorMessage message) {
            FragmentViewHelper.y(this, message);
        }

        @Override
        public void C(ErrorMessage message) {
            FragmentViewHelper.q(this, message);
        }

        @Override
        public void h(List<UIPlateKLine.StockCompDayDataExBean> response) {
            FragmentViewHelper.e(this, response);
        }

        @Override
        public void a(List<List<Integer>> result) {
            FragmentViewHelper.h(this, result);
        }

        // A call whose argument is statically typed Integer binds to this a, not to a(Object)
        // below; a boxed value typed as Object goes to the Object overload instead.
        @Override
        public void a(Integer response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void a(BasePage<List<UIPlateListBean>> response, String string) {
            FragmentViewHelper.a(this, response, string);
        }

        @Override
        public void B(ErrorMessage message) {
            FragmentViewHelper.l(this, message);
        }

        // The raw BaseResponse parameter means any BaseResponse argument binds here rather than to
        // a(Object).
        @Override
        public void a(BaseResponse response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void b(Object response) {
            FragmentViewHelper.d(this, response);
        }

        @Override
        public void c(Object response) {
            FragmentViewHelper.b(this, response);
        }

        @Override
        public void d(Object response) {
            FragmentViewHelper.a(this, response);
        }

        @Override
        public void e(Object response) {
            FragmentViewHelper.e(this, response);
        }

        @Override
        public void a(Object response) {
            FragmentViewHelper.c(this, response);
        }

        // The extra int selects this overload over a(Object); both the response and the code go
        // unchanged to FragmentViewHelper.a.
        @Override
        public void a(Object response, int code) {
            FragmentViewHelper.a(this, response, code);
        }

        // The final modifier does not change the signature, so this a(EventAttent) differs from
        // b(EventAttent) only by name.
        @Override
        public void a(final EventAttent response) {
            FragmentViewHelper.a(this, response);
        }
    };
}
