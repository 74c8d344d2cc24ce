/*
 * Drives the app from launch through JobSteps and checks what the main screen does after consent:
 * the boot ad on a later start, the bottom tabs, the forced update dialog, the home pop-up, the
 * trade-day flag, push registration and push handling, event logging, the quote connection's
 * reaction to Wi-Fi, token refresh after a failed refresh, icon paging and the built-in icon
 * fallback, and the voice and RTC engine setup. Each test starts from JobSteps.start and reads
 * results from views, dialogs, SpTools preferences, the SDK singletons or the activities the app
 * started. Tests that change StandIns.HTTP undo the change in a finally block, so tests that run
 * after them start from the default server answers. The two started helpers drain Robolectric's
 * queue of started activities.
 */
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
import com.example.marketmain.ui.market.NavigationMarketFragment;
import com.example.marketmain.ui.market.NavigationOptionalFragmentNew;
import com.example.marketmain.widget.rec.PagerGridLayoutManager;
import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.client.MarketClient;
import com.market.sdk.tcp.server.connection.Connection;
import com.norravo.dingrtclib.DingApplication;
import com.rentetia.fortune.adapter.HomeCategoryAdapter;
import com.rentetia.fortune.adapter.OtherCategoryAdapter;
import com.rentetia.fortune.fragment.ChoiceStockFragmentNew;
import com.rentetia.fortune.fragment.HomeChoiceFragment;
import com.rentetia.fortune.fragment.HomeFragmentNew;
import com.rentetia.fortune.fragment.MeFragmentNew;
import com.rentetia.fortune.fragment.SmartInvestFragmentNew;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.push.MyPreferences;
import com.rentetia.fortune.view.dialog.HomeDialogNew;
import com.rentetia.fortune.view.dialog.UpdateDialogNew;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.util.SpTools;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * What the main screen starts after
 * the privacy consent, reached from the launcher (JobSteps.start) against the stand-ins.
 */
@RunWith(AppHostRunner.class)
public class MainScreenJobsTest {

    static {
        // Runs once when the class is loaded, before the runner creates any test instance, so
        // every test begins with StandIns already started.
        StandIns.start();
    }

    /** The next screen of this class that was started (from any context). */
    static Intent started(Class<?> type) throws InterruptedException {
        // Matches on the component's class name, so an implicit intent with no component never
        // matches here and needs the predicate overload instead.
        return started(i -> i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()));
    }

    /**
     * Polls until an intent that matches has been started, then returns the first match in start
     * order. Because getNextStartedActivity removes each intent it returns, intents that don't
     * match are used up as well; a second call sees only intents started after the first call took
     * them.
     */
    static Intent started(Predicate<Intent> wanted) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> seen = new ArrayList<>();
        JobSteps.waitFor(() -> {
            // The drain runs inside the wait condition, so intents started while the test is
            // waiting are collected on each poll.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                seen.add(i);
            }
            return seen.stream().anyMatch(wanted);
        });
        // If the wait ends without a match, the AssertionError lists every intent seen, which
        // shows what the app started instead.
        return seen.stream().filter(wanted).findFirst().orElseThrow(() -> new AssertionError("not started; started: " + seen));
    }

    /** A later start from the launcher: the boot ad the first start kept is shown, and the user taps 跳过. */
    static MainActivity restart() throws Exception {
        // Lets the previous start's pending work run for a second before the new launch, so the ad
        // the first start kept is in place when the splash screen looks for it.
        JobSteps.settle(1000);
        Activity splash = JobSteps.launch();
        TextView skip = splash.findViewById(R.id.tv_skip);
        // The text pins the countdown at its first value of 3, so this check must come before any
        // tick of the countdown.
        assertEquals("跳过 3", skip.getText().toString());
        JobSteps.tap(skip);
        // follow returns the activity the splash screen starts next, and the caller takes it as a
        // MainActivity.
        return JobSteps.follow(splash);
    }

    /** The first start keeps the server's boot ad; the next start shows it with its countdown, and 跳过 goes on. */
    @Test
    public void bootAdKeptOnTheFirstStartIsShownOnTheNextAndSkipped() throws Exception {
        JobSteps.start();
        // restart itself asserts the countdown text. The non-null check confirms that skipping the
        // ad leads on to a main screen.
        assertNotNull(restart());
    }

    /** Each bottom tab shows its page. */
    @Test
    public void bottomTabsShowTheirPages() throws Exception {
        MainActivity main = JobSteps.start();
        // tabs[i] pairs with pages[i] by index, so both arrays must keep the same order and
        // length. Home comes last, so the loop also checks that the first tab shows again after
        // the user has left it.
        int[] tabs = {R.id.ll_nav_invest, R.id.ll_nav_stock, R.id.ll_nav_option, R.id.ll_nav_market, R.id.ll_nav_me, R.id.ll_nav_home};
        Class<?>[] pages = {SmartInvestFragmentNew.class, ChoiceStockFragmentNew.class, NavigationOptionalFragmentNew.class,
                NavigationMarketFragment.class, MeFragmentNew.class, HomeFragmentNew.class};
        for (int i = 0; i < tabs.length; i++) {
            JobSteps.tap(main.findViewById(tabs[i]));
            Class<?> page = pages[i];
            // Checks isVisible and not only presence, because fragments of tabs opened earlier may
            // still be in the manager. The page's simple name is the failure message.
            assertTrue(page.getSimpleName(), JobSteps.waitForTimed(() -> main.getSupportFragmentManager().getFragments()
                    .stream().anyMatch(f -> page.isInstance(f) && f.isVisible())));
        }
    }

    /** An older app gets the forced update dialog (no close); its button opens the APK. */
    @Test
    public void olderAppGetsTheForcedUpdateDialogWhoseButtonOpensTheApk() throws Exception {
        String apk = StandIns.HTTP.baseUrl() + "download/app-9.9.9.apk";
        // The release is published before the start, so the start's version check sees 9.9.9
        // against the app's 1.2.7, as the assertion message below states.
        StandIns.HTTP.publishRelease("9.9.9", 2, "<p>修复问题</p>", apk);
        try {
            JobSteps.start();
            UpdateDialogNew update = JobSteps.shownDialog(UpdateDialogNew.class);
            assertNotNull("update dialog for version 1.2.7 < 9.9.9", update);
            assertEquals("9.9.9", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
            assertEquals("a forced update can't be closed", View.GONE, update.findViewById(R.id.iv_close).getVisibility());
            JobSteps.tap(update.findViewById(R.id.confirm));
            // The APK link is opened through an implicit ACTION_VIEW intent with no component, so
            // the predicate matches on the action and the exact data string.
            assertNotNull(started(i -> Intent.ACTION_VIEW.equals(i.getAction()) && apk.equals(i.getDataString())));
            // The dialog still shows after its button is tapped, because a forced update can't be
            // left.
            assertTrue(update.isShowing());
        } finally {
            // Publishing nulls takes the release away again, so later tests start without the
            // update dialog.
            StandIns.HTTP.publishRelease(null, 0, null, null);
        }
    }

    /** The home pop-up opens its H5 page from the image and, once dismissed, is confirmed and not shown again. */
    @Test
    public void homePopupOpensItsPageAndIsNotShownAgainAfterConfirm() throws Exception {
        String page = StandIns.HTTP.baseUrl() + "zfxf-market-front/activity.html";
        // The pop-up id ends with System.nanoTime(), so every run uses an id that has not been
        // confirmed before; an id already confirmed could keep the pop-up from showing at all.
        StandIns.HTTP.setHomePopup(StandIns.HTTP.baseUrl() + "stub-img/popup.png", 1, page, "popup-" + System.nanoTime());
        try {
            JobSteps.start();
            HomeDialogNew popup = JobSteps.shownDialog(HomeDialogNew.class);
            assertNotNull("home pop-up shown", popup);
            JobSteps.tap(popup.findViewById(R.id.iv_bg));
            // The image tap starts WebViewActivity with the pop-up's page in its key_url extra.
            assertEquals(page, started(WebViewActivity.class).getStringExtra(WebViewActivity.key_url));
            assertFalse(popup.isShowing());
            // Gives the confirmation that follows the dismissal time to complete before the
            // restart.
            JobSteps.settle(1000);

            restart();
            JobSteps.settle(1500);
            Dialog again = ShadowDialog.getLatestDialog();
            // The latest dialog is either this same pop-up, meaning no new dialog opened, or a
            // newer dialog that must not be showing. Either case means the confirmed pop-up was
            // not offered again.
            assertTrue("confirmed pop-up not offered again", again == popup || !again.isShowing());
        } finally {
            StandIns.HTTP.setHomePopup(null, 0, null, null);
        }
    }

    @Test
    public void marketClosedTodayClearsTheTradeDayFlag() throws Exception {
        // The flag is set to true first, so finding it cleared later proves the start's holiday
        // check ran.
        MarketHelper.INSTANCE.setTradeDay(true);
        // Marks today and the date ten minutes on (600000 ms) as holidays. For example, at 23:55
        // the two dates are today and tomorrow, so a query sent just after midnight still finds a
        // holiday.
        for (long at : new long[]{System.currentTimeMillis(), System.currentTimeMillis() + 600_000}) { // the query may come after midnight
            // Locale.ROOT keeps the yyyy-MM-dd digits in ASCII, whatever the default locale is.
            StandIns.HTTP.addHoliday(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(at)));
        }
        JobSteps.start();
        assertTrue(JobSteps.waitFor(() -> !MarketHelper.INSTANCE.isTradeDay()));
    }

    /** The first start after the consent registers push and keeps the device token. */
    @Test
    public void pushRegistersThroughThePushStandInAndKeepsTheDeviceToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobSteps.start();
        PushAgent push = PushAgent.getInstance(app);
        // Waits until the start has stored a non-empty device_token; the empty default stands for
        // not yet stored.
        assertTrue(JobSteps.waitFor(() -> !SpTools.getString(app, "device_token", "").isEmpty()));
        // The stored token must be the registration id that the push SDK holds.
        assertEquals(push.getRegistrationId(), SpTools.getString(app, "device_token", ""));
        assertNotNull("received pushes have the app's handler", push.getMessageHandler());
        assertNotNull("tapped pushes have the app's handler", push.getNotificationClickHandler());
    }

    /** On a later launch (consent given, SDKs started once before): the app's start registers push again. */
    @Test
    public void laterLaunchRegistersPushAgain() throws Exception {
        DingApplication app = (DingApplication) RuntimeEnvironment.getApplication();
        // Marks consent as given and the SDKs as started before, as a later launch would find
        // them.
        MyPreferences.getInstance(app).setAgreePrivacyAgreement(true);
        MyPreferences.getInstance(app).setSDKInit(true);
        // Removing the token and the message handler means only this launch's registration can
        // bring them back.
        SpTools.removeKey(app, "device_token");
        PushAgent.getInstance(app).setMessageHandler(null);
        // Calling onCreate again on the same application object replays the process start that a
        // later launch would run.
        app.onCreate(); // the host starts the later launch's process (Robolectric made the first)
        JobSteps.start();
        assertTrue(JobSteps.waitFor(() -> !SpTools.getString(app, "device_token", "").isEmpty()));
        assertNotNull("received pushes have the app's handler", PushAgent.getInstance(app).getMessageHandler());
    }

    /** A push while a screen is open (the stock search): the in-app notice's "打开" opens its page; tapping the notification does too. */
    @Test
    public void pushNoticeAndPushClickOpenTheTarget() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.tap(main.findViewById(R.id.ll_nav_invest));
        View screen = main.getWindow().getDecorView();
        // tapWhenShown waits until the search icon of the invest tab has appeared before tapping
        // it.
        JobSteps.tapWhenShown(screen, R.id.iv_invest_search);
        JobSteps.follow(main); // the stock search is open
        Application app = RuntimeEnvironment.getApplication();
        String page = StandIns.HTTP.baseUrl() + "zfxf-market-front/report.html";
        // The jump object goes into extra as its string form, because the push message's extra
        // values are strings.
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "研报推送").put("text", "今日研报已更新").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("jump", new JSONObject().put("action", "h5")
                        .put("parameter", new JSONObject().put("url", page)).toString())));
        // the push arrives through the push SDK's handler (no push service here)
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
        InformDialog notice = JobSteps.shownDialog(InformDialog.class);
        assertNotNull("in-app notice of the push", notice);
        assertEquals("研报推送", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        // The notice's confirm button (打开) starts WebViewActivity with the jump's h5 url.
        JobSteps.tap(notice.findViewById(R.id.confirm));
        assertEquals(page, started(WebViewActivity.class).getStringExtra(WebViewActivity.key_url));

        // the notification is tapped in the host's tray, which hands it to the push SDK's click handler
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        // The first start was already taken from the queue above, so this finds the start caused
        // by the click handler.
        assertEquals(page, started(WebViewActivity.class).getStringExtra(WebViewActivity.key_url));
    }

    /** A push with no jump (a plain notice) while a screen is open shows its in-app notice. */
    @Test
    public void pushWithoutJumpShowsItsNotice() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.tap(main.findViewById(R.id.ll_nav_invest));
        JobSteps.tapWhenShown(main.getWindow().getDecorView(), R.id.iv_invest_search);
        JobSteps.follow(main); // the stock search is open
        Application app = RuntimeEnvironment.getApplication();
        // This message has no extra and therefore no jump; it still has to show its notice.
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "m2").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "休市通知").put("text", "明日休市").put("after_open", "go_app")));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
        InformDialog notice = JobSteps.shownDialog(InformDialog.class);
        // The notice's title is the title from the push body.
        assertEquals("休市通知", ((TextView) notice.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void tabTapIsLoggedWithTheDeviceToken() throws Exception {
        MainActivity main = JobSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        JobSteps.tap(main.findViewById(R.id.ll_nav_market));
        // The logged line is the event name, a space, then the stored device token. If no token is
        // stored yet, the expected line ends with a bare space.
        String expected = "Home_enter_quotation_click " + SpTools.getString(app, "device_token", "");
        // On failure the message lists every event logged so far.
        assertTrue(StandIns.HTTP.loggedEvents().toString(),
                JobSteps.waitFor(() -> StandIns.HTTP.loggedEvents().contains(expected)));
    }

    /** Wi-Fi lost, the quote link stops reconnecting; Wi-Fi back, it reconnects on its own again. */
    @Test
    public void wifiChangesReachTheQuoteConnection() throws Exception {
        JobSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        // Waits until quotes are running before reading the connection, because the fields read
        // below are filled in by the start.
        assertTrue("quotes flow", JobSteps.waitFor(() -> MarketManager.getInstance().isRunning()));
        // Reflection reads the private fields client of MarketManager and connection of
        // MarketClient, so the test depends on those exact field names.
        Field client = MarketManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Field link = MarketClient.class.getDeclaredField("connection");
        link.setAccessible(true);
        Connection connection = (Connection) link.get(client.get(MarketManager.getInstance()));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // the host's network changes and its broadcast
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // The broadcast makes the app's receivers read the network info that was just set on the
        // ConnectivityManager shadow.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // While Wi-Fi is down, the connection's auto-reconnect is switched off.
        assertTrue(JobSteps.waitFor(() -> !connection.isAutoConnect()));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // With Wi-Fi back, auto-reconnect is on again and the quotes start running without any
        // other step.
        assertTrue(JobSteps.waitFor(connection::isAutoConnect));
        assertTrue(JobSteps.waitFor(() -> MarketManager.getInstance().isRunning()));
    }

    /** A token refresh that failed (its service down a moment) stops none after it: the server's next 401 refreshes the token. */
    @Test
    public void tokenIsRefreshedAfterARefreshThatFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13900007702");
        String token = LoginUserModel.getToken();
        // Element 0 of the server's unread counts for this token is the value the app stores once
        // it has joined with the token.
        int held = StandIns.HTTP.unreadCounts(token)[0];
        assertTrue("joined with the user's token", JobSteps.waitFor(() -> SpTools.getInt(app, "info_mess_unread_num", 0) == held));
        // The refresh endpoint is down while the first 401 is sent, so the refresh that 401
        // triggers fails.
        StandIns.HTTP.setDown("user/reftoken", true);
        try {
            StandIns.SOCKETS.sendAction(401, "", token);
            // Gives the failing refresh time to end before the endpoint comes back.
            JobSteps.settle(1500);
        } finally {
            StandIns.HTTP.setDown("user/reftoken", false);
        }
        // A second 401 after recovery must still lead to a refresh; the token changing shows it
        // went through.
        StandIns.SOCKETS.sendAction(401, "", token);
        assertTrue(JobSteps.waitFor(() -> !token.equals(LoginUserModel.getToken())));
    }

    /** A scroll to an icon on the 精选 page's second page of icons comes to rest on that page. */
    @Test
    public void featuredPageIconsScrolledToTheSecondPageRestOnIt() throws Exception {
        View root = JobSteps.child(JobSteps.page(JobSteps.start(), HomeFragmentNew.class), HomeChoiceFragment.class).requireView();
        // Waits until the icons loaded from img/icon_list are on screen before the data is
        // changed.
        assertTrue("icons from img/icon_list", JobSteps.waitForTimed(() -> JobSteps.shows(root, "价值课程")));
        RecyclerView icons = root.findViewById(R.id.rv_category);
        HomeCategoryAdapter adapter = (HomeCategoryAdapter) icons.getAdapter();
        // Doubling the 8 loaded icons gives 16. With 10 icons per page, positions 0 to 9 fill page
        // 0 and positions 10 to 15 fill page 1, so position 10 is the first icon of page index 1.
        adapter.addData(new ArrayList<>(adapter.getData())); // 16 icons: two pages of 2 x 5
        icons.smoothScrollToPosition(10);
        PagerGridLayoutManager pages = (PagerGridLayoutManager) icons.getLayoutManager();
        // Both conditions must hold together, because the page index can pass through values while
        // a scroll is still moving.
        assertTrue("at rest on the second page", JobSteps.waitForTimed(() -> icons.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && pages.getCurrentPagerIndex() == 1));
    }

    /** The stock-pick tab's icons while the icon service is down: the built-in set the app ships. */
    @Test
    public void stockPickIconsFallBackToTheBuiltInSetWhenTheServiceIsDown() throws Exception {
        // The icon service is down before the start, so the stock-pick tab has to use its built-in
        // icons.
        StandIns.HTTP.setDown("img/icon_list", true);
        try {
            MainActivity main = JobSteps.start();
            JobSteps.tap(main.findViewById(R.id.ll_nav_stock));
            List<String> names = new ArrayList<>();
            // The list is cleared on each poll, so names from an earlier partial layout don't pile
            // up; the wait ends when exactly 10 names are found.
            JobSteps.waitForTimed(() -> {
                names.clear();
                iconNames(main.getWindow().getDecorView(), names);
                return names.size() == 10;
            });
            // Checked again outside the wait, because the result of waitForTimed is ignored; on
            // failure the message prints the names found.
            assertEquals(names.toString(), 10, names.size());
            assertEquals("多维选股", names.get(0));
            assertEquals("操盘宝", names.get(9));
            // shows checks that the first built-in icon is actually on screen, not only in the
            // adapter's data.
            assertTrue(JobSteps.shows(main.getWindow().getDecorView(), "多维选股"));
        } finally {
            StandIns.HTTP.setDown("img/icon_list", false);
        }
    }

    /**
     * Walks the view tree depth first and appends, in tree order, the name of each item in every
     * RecyclerView whose adapter is an OtherCategoryAdapter. A match is still recursed into, so
     * nested lists are counted too, and two such lists would push the total past 10.
     */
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
        JobSteps.start();
        DingApplication app = (DingApplication) RuntimeEnvironment.getApplication();
        // After the start, the voice SDK holds the application as its context.
        assertSame(app, DcaSdk.getContext());
        // Two calls in a row return the same engine object, so the engine is created once and
        // kept.
        assertSame(app.getDingEngine(), app.getDingEngine());
        Object first = app.getDingEngine();
        app.restDingEngine();
        assertNotNull(app.getDingEngine());
        // After restDingEngine, the next call returns a different engine object.
        assertTrue(first != app.getDingEngine());
        // Runs the tasks the calls above posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
