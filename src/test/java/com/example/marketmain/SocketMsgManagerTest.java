package com.example.marketmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.marketmain.entity.event.EventLoginOut;
import com.example.marketmain.entity.event.EventRefToken;
import com.rentetia.lib.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.socket.SocketStubServer;

/**
 * NAV-6, NAV-7, MSG-3: the message socket MainActivity joins while the app is in the foreground
 * (SocketMsgManager on Host_Keep_Active:8090, the stand-in), its unread counts, token refresh (401)
 * and forced logout (402).
 */
@RunWith(RobolectricTestRunner.class)
public class SocketMsgManagerTest {

    private static final String TOKEN = "token-of-user-one";
    private static final SocketStubServer SOCKETS;

    static {
        try {
            SOCKETS = new SocketStubServer(8090, 0);
            SOCKETS.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:9");
    }

    @AfterClass
    public static void stopServer() {
        SOCKETS.stop();
    }

    /** Collects what the socket posts on the app's event bus. */
    public static class Events {
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventRefToken e) {
            got.add(e);
        }

        @Subscribe
        public void on(EventLoginOut e) {
            got.add(e);
        }
    }

    @Test
    public void signedInUserGetsUnreadCountsTokenRefreshAndForcedLogout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SpTools.setString(app, "user_token", TOKEN);
        SpTools.setBoolean(app, "user_login_on", true);
        Events events = new Events();
        EventBus.getDefault().register(events);
        SocketMsgManager manager = new SocketMsgManager();
        manager.connect();
        assertTrue("joined with the stored token", waitFor(() -> SOCKETS.loggedInCount() == 1));

        // 104: system + suggest counts make the message badge (sessions come as a list), plus the
        // subscription and suggest badges
        SOCKETS.setUnreadCounts(TOKEN, 2, 1, 3, 4);
        assertTrue(waitFor(() -> SpTools.getInt(app, "info_mess_unread_num", 0) == 6));
        assertEquals(1, SpTools.getInt(app, "info_sub_unread_num", 0));
        assertEquals(4, SpTools.getInt(app, "info_suggest_unread_num", 0));
        // 102 subscription message counts one more subscription unread
        SOCKETS.newMessage(TOKEN, 1, "report", "new report", null);
        assertTrue(waitFor(() -> SpTools.getInt(app, "info_sub_unread_num", 0) == 2));

        SOCKETS.sendAction(401, "", TOKEN);
        assertTrue("401 asks for a token refresh", waitFor(() -> events.got.stream().anyMatch(e -> e instanceof EventRefToken)));
        SOCKETS.sendAction(402, "signed in elsewhere", TOKEN);
        assertTrue("402 logs the user out", waitFor(() -> events.got.stream().anyMatch(e -> e instanceof EventLoginOut
                && "signed in elsewhere".equals(((EventLoginOut) e).getMessage()))));
        manager.disconnect(false);
        EventBus.getDefault().unregister(events);
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
