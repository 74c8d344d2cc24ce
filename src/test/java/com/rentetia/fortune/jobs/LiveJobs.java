package com.rentetia.fortune.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.net.LoginUserModel;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;
import stubserver.socket.SocketStubServer;

/**
 * The stand-in servers for the course / live / IM / web job tests (issues 22 and 23), started once
 * for the test JVM before any app class loads, and the few steps the tests share.
 */
final class LiveJobs {

    static final StubHttpServer HTTP = new StubHttpServer(0, null);
    static final SocketStubServer SOCKETS;

    static {
        try {
            HTTP.start();
            SOCKETS = new SocketStubServer(8090, 8091);
            SOCKETS.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.quote.http.host", "http://127.0.0.1:1/");
    }

    private LiveJobs() {
    }

    /** Signs a new user in on the stand-in (SMS code) and stores the session as the app's login does. */
    static LoginResultBean.DataDTO signIn(String phone) throws Exception {
        post("zfxf-api/user/code", "{\"account\":\"" + phone + "\",\"sign\":0}");
        String answer = post("zfxf-api/user/login",
                "{\"loginType\":2,\"account\":\"" + phone + "\",\"code\":\"" + HTTP.lastSmsCode(phone) + "\"}");
        LoginResultBean result = new Gson().fromJson(answer, LoginResultBean.class);
        Application app = RuntimeEnvironment.getApplication();
        LoginUserModel.loginSuccess(app, result.data, phone);
        return result.data;
    }

    static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HTTP.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (answers come from the servers' threads). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
