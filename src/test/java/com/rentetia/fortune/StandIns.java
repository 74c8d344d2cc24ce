package com.rentetia.fortune;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.gson.Gson;
import com.market.sdk.tcp.service.MarketService;
import com.selrobex.sdk.level2.service.YRLevelTwoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.http.StubHttpServer;
import stubserver.level2.LevelTwoStubServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;
import stubserver.socket.SocketStubServer;

/**
 * The stand-in servers on loopback, started once per test JVM from a job test's static block (the
 * AppHostRunner runs it before the Application starts), with the setting that points the app at them.
 */
public final class StandIns {

    public static final Market MARKET = new Market(11, 100, 60_000);
    /** The quote stand-in's clock stays here, so what a screen shows can be worked out. */
    public static final int TICK = 100 * Market.TICKS_PER_MINUTE;
    public static final StubHttpServer HTTP = new StubHttpServer(0, null);
    public static QuoteStubServer QUOTE;
    public static SocketStubServer SOCKETS;
    public static LevelTwoStubServer LEVEL2;

    private StandIns() {
    }

    public static synchronized void start() {
        if (QUOTE != null) {
            return;
        }
        try {
            MARKET.freezeAt(TICK);
            HTTP.useMarket(MARKET);
            HTTP.start();
            QUOTE = new QuoteStubServer(0, 0, MARKET);
            QUOTE.start();
            LEVEL2 = new LevelTwoStubServer(0, MARKET);
            LEVEL2.start();
            SOCKETS = new SocketStubServer(8090, 8091);
            SOCKETS.start();
            SOCKETS.setTokenValidator(HTTP::isUserToken);
            SOCKETS.setStore(HTTP.socketStore());
            HTTP.setRoomMessageListener((room, line) -> SOCKETS.postToRoom(room, new Gson().toJsonTree(line).getAsJsonObject()));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.quote.http.host", QUOTE.getHttpBase());
        System.setProperty("market.quote.server", "127.0.0.1:" + QUOTE.getTcpPort());
        System.setProperty("market.level2.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.level2.port", String.valueOf(LEVEL2.getPort()));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            SOCKETS.stop();
            QUOTE.stop();
            LEVEL2.stop();
            HTTP.stop();
        }));
    }

    /** The host's part of bindService: the quote service the app bound at start gets its binder. */
    public static void bindMarketService() {
        Application app = RuntimeEnvironment.getApplication();
        MarketService service = Robolectric.setupService(MarketService.class);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, MarketService.class), service.onBind(new Intent()));
        }
    }

    /** The host's part of startService: the Level-2 service the app started runs (it connects to LEVEL2). */
    public static void startLevelTwoService() {
        Robolectric.buildService(YRLevelTwoService.class).create().startCommand(0, 1);
    }
}
