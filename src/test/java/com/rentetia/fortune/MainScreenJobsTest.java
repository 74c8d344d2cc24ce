package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aispeech.dca.DcaSdk;
import com.example.marketmain.dialog.InformDialog;
import com.example.marketmain.helper.MarketHelper;
import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.client.MarketClient;
import com.market.sdk.tcp.server.connection.Connection;
import com.norravo.dingrtclib.DingApplication;
import com.rentetia.fortune.activity.MessageActivity;
import com.rentetia.fortune.adapter.OtherCategoryAdapter;
import com.rentetia.fortune.activity.SplashActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.push.MyPreferences;
import com.rentetia.fortune.view.dialog.HomeDialogNew;
import com.rentetia.fortune.view.dialog.UpdateDialogNew;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.util.SpTools;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * NAV-4, NAV-5, NAV-10, MSG-1, MSG-2, OTH-6, OTH-7, OTH-8, OTH-9: what the main screen starts after the privacy consent,
 * reached from the launcher against the stand-ins.
 */
@RunWith(AppHostRunner.class)
public class MainScreenJobsTest {

    static {
        StandIns.start();
    }

    /** Launcher → (consent for a new user / skip the kept boot ad) → MainActivity. */
    static MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.confirm).performClick();
        }
        View skip = splash.findViewById(R.id.tv_skip);
        if (skip.getVisibility() == View.VISIBLE) {
            skip.performClick();
        }
        Intent next = JobSteps.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static <T extends Dialog> T shownDialog(Class<T> type) throws InterruptedException {
        JobSteps.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
    }

    /** The next screen of this class that was started (from any context). */
    static Intent started(Class<?> type) throws InterruptedException {
        return started(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    static Intent started(Predicate<Intent> wanted) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> seen = new ArrayList<>();
        JobSteps.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                seen.add(i);
            }
            return seen.stream().anyMatch(wanted);
        });
        return seen.stream().filter(wanted).findFirst().orElseThrow(() -> new AssertionError("not started; started: " + seen));
    }

    /** Lets the stand-ins answer for a while (the main looper runs). */
    static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void olderAppGetsTheForcedUpdateDialogWhoseButtonOpensTheApk() throws Exception {
        String apk = StandIns.HTTP.baseUrl() + "download/app-9.9.9.apk";
        StandIns.HTTP.publishRelease("9.9.9", 2, "<p>修复问题</p>", apk);
        try {
            MainActivity main = startMain();
            UpdateDialogNew update = shownDialog(UpdateDialogNew.class);
            assertNotNull("update dialog for version 1.2.7 < 9.9.9", update);
            assertEquals("9.9.9", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
            assertEquals("a forced update can't be closed", View.GONE, update.findViewById(R.id.iv_close).getVisibility());
            update.findViewById(R.id.confirm).performClick();
            assertNotNull(started(i -> Intent.ACTION_VIEW.equals(i.getAction()) && apk.equals(i.getDataString())));
            assertTrue(update.isShowing());
        } finally {
            StandIns.HTTP.publishRelease(null, 0, null, null);
        }
    }

    /** An optional update (type 1) can be closed; the app then goes on. */
    @Test
    public void optionalUpdateDialogCanBeClosed() throws Exception {
        StandIns.HTTP.publishRelease("1.3.0", 1, "<p>优化体验</p>", StandIns.HTTP.baseUrl() + "download/app-1.3.0.apk");
        try {
            startMain();
            UpdateDialogNew update = shownDialog(UpdateDialogNew.class);
            assertNotNull(update);
            assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());
            update.findViewById(R.id.iv_close).performClick();
            assertFalse(update.isShowing());
        } finally {
            StandIns.HTTP.publishRelease(null, 0, null, null);
        }
    }

    /** The home pop-up opens its H5 page from the image and, once dismissed, is confirmed and not shown again. */
    @Test
    public void homePopupOpensItsPageAndIsNotShownAgainAfterConfirm() throws Exception {
        String page = StandIns.HTTP.baseUrl() + "zfxf-market-front/activity.html";
        StandIns.HTTP.setHomePopup(StandIns.HTTP.baseUrl() + "stub-img/popup.png", 1, page, "popup-" + System.nanoTime());
        try {
            MainActivity main = startMain();
            HomeDialogNew popup = shownDialog(HomeDialogNew.class);
            assertNotNull("home pop-up shown", popup);
            popup.findViewById(R.id.iv_bg).performClick();
            assertEquals(page, started(WebViewActivity.class).getStringExtra(WebViewActivity.key_url));
            assertFalse(popup.isShowing());
            settle(1000);

            startMain();
            settle(1500);
            Dialog again = ShadowDialog.getLatestDialog();
            assertTrue("confirmed pop-up not offered again", again == popup || !again.isShowing());
        } finally {
            StandIns.HTTP.setHomePopup(null, 0, null, null);
        }
    }

    @Test
    public void marketClosedTodayClearsTheTradeDayFlag() throws Exception {
        MarketHelper.INSTANCE.setTradeDay(true);
        for (long at : new long[]{System.currentTimeMillis(), System.currentTimeMillis() + 600_000}) { // the query may come after midnight
            StandIns.HTTP.addHoliday(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(at)));
        }
        startMain();
        assertTrue(JobSteps.waitFor(() -> !MarketHelper.INSTANCE.isTradeDay()));
    }

    @Test
    public void pushRegistersThroughThePushStandInAndKeepsTheDeviceToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyPreferences.getInstance(app).setSDKInit(false);
        startMain();
        PushAgent push = PushAgent.getInstance(app);
        assertTrue(JobSteps.waitFor(() -> !SpTools.getString(app, "device_token", "").isEmpty()));
        assertEquals(push.getRegistrationId(), SpTools.getString(app, "device_token", ""));
        assertNotNull("received pushes have the app's handler", push.getMessageHandler());
        assertNotNull("tapped pushes have the app's handler", push.getNotificationClickHandler());
    }

    /** MSG-1 on a later launch (consent given, SDKs started once before): the app's start registers push again. */
    @Test
    public void laterLaunchRegistersPushAgain() throws Exception {
        DingApplication app = (DingApplication) RuntimeEnvironment.getApplication();
        MyPreferences.getInstance(app).setAgreePrivacyAgreement(true);
        MyPreferences.getInstance(app).setSDKInit(true);
        SpTools.removeKey(app, "device_token");
        PushAgent.getInstance(app).setMessageHandler(null);
        app.onCreate(); // the later launch's process start
        startMain();
        assertTrue(JobSteps.waitFor(() -> !SpTools.getString(app, "device_token", "").isEmpty()));
        assertNotNull("received pushes have the app's handler", PushAgent.getInstance(app).getMessageHandler());
    }

    /** A push while a screen is open: the in-app notice's "打开" opens its page; tapping the notification does too. */
    @Test
    public void pushNoticeAndPushClickOpenTheTarget() throws Exception {
        startMain();
        Application app = RuntimeEnvironment.getApplication();
        String page = StandIns.HTTP.baseUrl() + "zfxf-market-front/report.html";
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "研报推送").put("text", "今日研报已更新").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("jump", new JSONObject().put("action", "h5")
                        .put("parameter", new JSONObject().put("url", page)).toString())));
        MessageActivity open = Robolectric.buildActivity(MessageActivity.class).setup().get();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
        InformDialog notice = shownDialog(InformDialog.class);
        assertNotNull("in-app notice of the push", notice);
        assertEquals("研报推送", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        notice.findViewById(R.id.confirm).performClick();
        assertEquals(page, started(WebViewActivity.class).getStringExtra(WebViewActivity.key_url));

        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        assertEquals(page, started(WebViewActivity.class).getStringExtra(WebViewActivity.key_url));
    }

    @Test
    public void tabTapIsLoggedWithTheDeviceToken() throws Exception {
        MainActivity main = startMain();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.ll_nav_market).performClick();
        String expected = "Home_enter_quotation_click " + SpTools.getString(app, "device_token", "");
        assertTrue(StandIns.HTTP.loggedEvents().toString(),
                JobSteps.waitFor(() -> StandIns.HTTP.loggedEvents().contains(expected)));
    }

    /** Wi-Fi lost: the quote link stops reconnecting; Wi-Fi back: it reconnects on its own again. */
    @Test
    public void wifiChangesReachTheQuoteConnection() throws Exception {
        MainActivity main = startMain();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("quotes flow", JobSteps.waitFor(() -> MarketManager.getInstance().isRunning()));
        Field client = MarketManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Field link = MarketClient.class.getDeclaredField("connection");
        link.setAccessible(true);
        Connection connection = (Connection) link.get(client.get(MarketManager.getInstance()));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        assertTrue(JobSteps.waitFor(() -> !connection.isAutoConnect()));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        assertTrue(JobSteps.waitFor(connection::isAutoConnect));
        assertTrue(JobSteps.waitFor(() -> MarketManager.getInstance().isRunning()));
    }

    /** The stock-pick tab's icons while the icon service is down: the built-in set the app ships. */
    @Test
    public void stockPickIconsFallBackToTheBuiltInSetWhenTheServiceIsDown() throws Exception {
        StandIns.HTTP.setDown("img/icon_list", true);
        try {
            MainActivity main = startMain();
            main.findViewById(R.id.ll_nav_stock).performClick();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 100 && names.size() != 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
                names.clear();
                iconNames(main.getWindow().getDecorView(), names);
            }
            assertEquals(names.toString(), 10, names.size());
            assertEquals("多维选股", names.get(0));
            assertEquals("操盘宝", names.get(9));
        } finally {
            StandIns.HTTP.setDown("img/icon_list", false);
        }
    }

    private static void iconNames(View view, List<String> names) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof OtherCategoryAdapter) {
            for (BannerResultBean.DataDTO icon : ((OtherCategoryAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                names.add(icon.name);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                iconNames(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    @Test
    public void voiceSdkStartsAfterConsentAndTheRtcEngineIsHeldOnce() throws Exception {
        startMain();
        DingApplication app = (DingApplication) RuntimeEnvironment.getApplication();
        assertSame(app, DcaSdk.getContext());
        assertSame(app.getDingEngine(), app.getDingEngine());
        Object first = app.getDingEngine();
        app.restDingEngine();
        assertNotNull(app.getDingEngine());
        assertTrue(first != app.getDingEngine());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
