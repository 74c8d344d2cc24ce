package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.market.sdk.tcp.service.MarketService;
import com.rentetia.fortune.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;
import stubserver.socket.SocketStubServer;

/**
 * The start, as the README's run command runs it: the stand-in servers on loopback, the app from
 * its launcher through its own Application (DingApplication), the privacy consent accepted as a
 * new user does, then MainActivity; prints the texts it shows and writes target/start-main.png.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static final Market MARKET = new Market(11, 100, 60_000);
    private static final int TICK = 100 * Market.TICKS_PER_MINUTE;
    private static final StubHttpServer HTTP = new StubHttpServer(0, null);
    private static final QuoteStubServer QUOTE;
    private static final SocketStubServer SOCKETS;

    static {
        try {
            MARKET.freezeAt(TICK);
            HTTP.start();
            QUOTE = new QuoteStubServer(0, 0, MARKET);
            QUOTE.start();
            SOCKETS = new SocketStubServer(8090, 8091);
            SOCKETS.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // the setting that points the app's hosts at the stand-ins (read before the app's classes load)
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.quote.http.host", QUOTE.getHttpBase());
    }

    @AfterClass
    public static void stopServers() {
        SOCKETS.stop();
        QUOTE.stop();
        HTTP.stop();
    }

    @Test
    public void launcherConsentReachesMainActivityWithTheIndexQuoteFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part of bindService: the quote service the app bound at start gets its binder
        MarketService service = Robolectric.setupService(MarketService.class);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, MarketService.class), service.onBind(new Intent()));
        }

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("privacy consent shown to a new user", consent);
        consent.findViewById(R.id.confirm).performClick();

        Intent next = waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null)
                ? shadowOf(splash).getNextStartedActivity() : null;
        assertNotNull("splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView rate = main.findViewById(R.id.tv_index_rate);
        assertTrue("index quote in the bottom bar",
                waitFor(() -> rate.getText().length() > 0 && !"--".contentEquals(rate.getText())));
        Market.Instrument index = MARKET.get("1A0001");
        assertEquals(String.format("%.2f%%", MARKET.changePct(index, TICK)), rate.getText().toString().replace("+", ""));

        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("MainActivity shows: " + texts);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream(new File("target", "start-main.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper until the condition holds (answers come from the servers' threads). */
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

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
