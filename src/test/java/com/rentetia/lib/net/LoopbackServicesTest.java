package com.rentetia.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.rentetia.fortune.request.AddStockRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.util.SpTools;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.http.StubHttpServer;

/**
 * The app's HTTP client (NetWorkManager.getApiService() with RetrofitUtils' headers) against the
 * HTTP stand-in on loopback: its observer's answer to a token the server never issued.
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
}
