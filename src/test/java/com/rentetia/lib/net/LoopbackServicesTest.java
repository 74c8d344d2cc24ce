package com.rentetia.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.example.marketmain.SocketMsgManager;
import com.example.marketmain.entity.event.EventPush;
import com.google.gson.Gson;
import com.rentetia.fortune.request.AddStockRequest;
import com.rentetia.fortune.request.CodeInforRequest;
import com.rentetia.fortune.request.LoginRequest;
import com.rentetia.fortune.request.SearchStockRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.HotSearchListResult;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.http.StubHttpServer;
import stubserver.socket.SocketStubServer;

/**
 * The app's HTTP client (NetWorkManager.getApiService() with RetrofitUtils' headers) against the
 * HTTP stand-in, and its message socket (SocketMsgManager) against the socket stand-in, on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class LoopbackServicesTest {

    private static final int HTTP_PORT;

    static {
        // HostConfig reads app.host once, when it loads; an earlier class may already have set it.
        String host = System.getProperty("app.host");
        if (host == null || !host.contains(":")) {
            try (ServerSocket s = new ServerSocket(0)) {
                host = "127.0.0.1:" + s.getLocalPort();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.host", host);
        }
        HTTP_PORT = Integer.parseInt(host.substring(host.indexOf(':') + 1));
    }

    private static StubHttpServer http;

    @BeforeClass
    public static void startServer() throws Exception {
        http = new StubHttpServer(HTTP_PORT, null).start();
        http.setQuiet(true);
    }

    @AfterClass
    public static void stopServer() {
        http.stop();
    }

    @Before
    public void pointedAtLoopback() {
        // Guards the property route: nothing here may reach the hosts the code names.
        assertEquals("http://127.0.0.1:" + HTTP_PORT + "/", HostConfig.service_host_address);
        assertEquals("127.0.0.1", HostConfig.Host_Keep_Active);
        // The Version header is the package's versionName, which Gradle sets and this manifest lacks.
        Context ctx = ApplicationProvider.getApplicationContext();
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).versionName = "5.2.0";
    }

    private static RequestBody json(Object request) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
    }

    private static Integer isConcern(String code) {
        SearchStockRequest search = new SearchStockRequest();
        search.keyWords = code;
        search.type = 1;
        HotSearchListResult r = NetWorkManager.getApiService().getHotSearchMatchList(json(search)).blockingFirst();
        assertEquals(Integer.valueOf(200), r.code);
        return r.data.records.get(0).isConcern;
    }

    /** SMS code login as InputCodeActivity does it, then a stock added to the default group and read back. */
    @Test
    public void smsLoginThenWatchListChangeIsReadBack() {
        Context ctx = ApplicationProvider.getApplicationContext();
        String phone = "13800001111";

        CodeInforRequest codeRequest = new CodeInforRequest();   // getSmsCode(0, 1)
        codeRequest.account = phone;
        codeRequest.sign = 0;
        codeRequest.smsType = 1;
        assertEquals(Integer.valueOf(200), NetWorkManager.getApiService().userCode(json(codeRequest)).blockingFirst().code);

        LoginRequest login = new LoginRequest();                 // userLogin(2, code, otherId)
        login.account = phone;
        login.deviceType = 1;
        login.deviceToken = UUID.randomUUID().toString();
        login.registerSourceId = 4;
        login.loginType = 2;
        login.code = "000000".equals(http.lastSmsCode(phone)) ? "111111" : "000000";
        LoginResultBean wrong = NetWorkManager.getApiService().userLogin(json(login)).blockingFirst();
        assertEquals(Integer.valueOf(400), wrong.code);
        login.code = http.lastSmsCode(phone);
        LoginResultBean bean = NetWorkManager.getApiService().userLogin(json(login)).blockingFirst();
        assertEquals(Integer.valueOf(200), bean.code);
        assertEquals("1", bean.data.isRes);
        LoginUserModel.loginSuccess(ctx, bean.data, phone);

        assertEquals(Integer.valueOf(0), isConcern("600519"));
        AddStockRequest add = new AddStockRequest();              // SearchMatchAdapter.addStock
        add.secCodes = Collections.singletonList("600519");
        BaseInforOfResult added = NetWorkManager.getApiService().addStock(json(add)).blockingFirst();
        assertEquals(Integer.valueOf(200), added.code);
        assertEquals(Integer.valueOf(1), isConcern("600519"));
    }

    /** A token the server never issued: the envelope says 401 and the app's observer asks for a refresh. */
    @Test
    public void unknownTokenGets401AndObserverAsksForRefresh() {
        SpTools.setString(ApplicationProvider.getApplicationContext(), "user_token", "never-issued-token-1");
        AddStockRequest add = new AddStockRequest();
        add.secCodes = Collections.singletonList("600519");
        List<Integer> codes = new ArrayList<>();
        boolean[] refresh = {false};
        NetWorkManager.getApiService().addStock(json(add)).subscribe(new NewObserver<BaseInforOfResult>() {
            @Override
            public void onNext(BaseInforOfResult result) {
                codes.add(result.code);
                super.onNext(result);
            }

            @Override
            public void onRefreshRequest() {
                refresh[0] = true;
            }
        });
        assertEquals(Collections.singletonList(401), codes);
        assertTrue(refresh[0]);
    }

    public static class PushCatcher {
        final List<EventPush> events = new ArrayList<>();

        @Subscribe
        public void onPush(EventPush e) {
            events.add(e);
        }
    }

    /** SocketMsgManager connects to 127.0.0.1:8090, logs in with the stored token, and a pushed message reaches EventBus. */
    @Test
    public void messageSocketDeliversNewMessageAsEventPush() throws Exception {
        SocketStubServer socket = new SocketStubServer(8090, 8091);
        socket.start();
        PushCatcher catcher = new PushCatcher();
        EventBus.getDefault().register(catcher);
        SocketMsgManager manager = new SocketMsgManager();
        try {
            LoginResultBean.DataDTO user = new LoginResultBean.DataDTO();
            user.token = "socket-test-token-1";
            user.userId = 7;
            user.identityType = 1;
            LoginUserModel.loginSuccess(ApplicationProvider.getApplicationContext(), user, "13800002222");
            manager.connect();
            waitFor(() -> socket.loggedInCount() == 1);
            socket.newMessage("socket-test-token-1", 0, "新消息", "内容", null);
            waitFor(() -> catcher.events.stream().anyMatch(e -> e.tcp102 != null));
            EventPush push = catcher.events.stream().filter(e -> e.tcp102 != null).findFirst().get();
            assertEquals("新消息", push.tcp102.title);
            assertEquals("内容", push.tcp102.content);
            waitFor(() -> EventBus.getDefault().getStickyEvent(EventPush.class) != null
                    && EventBus.getDefault().getStickyEvent(EventPush.class).tcp101 != null);
            assertEquals(1, SpTools.getInt(ApplicationProvider.getApplicationContext(), "info_mess_unread_num", 0));
        } finally {
            EventBus.getDefault().unregister(catcher);
            EventBus.getDefault().removeAllStickyEvents();
            manager.disconnect(false);
            socket.stop();
        }
    }

    private interface Condition {
        boolean met();
    }

    private static void waitFor(Condition c) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (c.met()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
