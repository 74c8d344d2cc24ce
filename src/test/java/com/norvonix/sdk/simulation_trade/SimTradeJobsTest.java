package com.norvonix.sdk.simulation_trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.mvp.model.TradeModel;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageAddNote;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageCounselorTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageFirstUsrTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageSplash;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTodayDealTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTodayEntrust;
import com.norvonix.sdk.simulation_trade.service.TradePushService;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;
import stubserver.socket.SocketStubServer;

/**
 * The simulated-trade jobs (SIM-1..9) as a user reaches them: the SDK's routes through ARouter,
 * against the stand-in servers (the trade service of the HTTP stand-in, its push on the live-room
 * port of the socket stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class SimTradeJobsTest {

    private static final StubHttpServer HTTP = new StubHttpServer(0, null);
    private static final QuoteStubServer QUOTE;
    private static final SocketStubServer SOCKETS;
    /** A stock of the stand-in's content and its last price: a buy at it fills, below it waits. */
    private static final String CODE = "600107";
    private static final String PRICE = "12.46";

    static {
        try {
            HTTP.start();
            QUOTE = new QuoteStubServer(0, 0, new Market(11, 100, 60_000));
            QUOTE.start();
            SOCKETS = new SocketStubServer(8090, 8091);
            SOCKETS.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        HTTP.setSimTradeDealListener(account -> SOCKETS.pushTrade(account, "B202", null));
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.quote.http.host", QUOTE.getHttpBase());
    }

    /** Runs the static block in the test's sandbox before the app starts (the app reads app.host once). */
    @BeforeClass
    public static void serversUp() {
    }

    /** The host's part of startService: the trade push service the SDK starts with the MVP layer. */
    @Before
    public void pushServiceStarted() {
        ArmsUtils.obtainAppComponentFromContext(app());
        Intent started;
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            if (TradePushService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(TradePushService.class, started).create().startCommand(0, 1);
            }
        }
    }

    @AfterClass
    public static void stopServers() {
        SOCKETS.stop();
        QUOTE.stop();
        HTTP.stop();
    }

    /** SIM-1, SIM-2: the entry finds no account, the first-account form creates one and opens the accounts page. */
    @Test
    public void entryWithoutAccountLeadsToTheFormThatOpensTheAccount() throws Exception {
        ArmsUtils.obtainAppComponentFromContext(app()).extras().put("CACHE_WEB_KEY", "web-key");
        Activity splash = open(PageSplash.class, ARouter.getInstance().build("/simulation/splash"));
        Intent form = nextStarted(splash);
        assertEquals(PageFirstUsrTrade.class.getName(), form.getComponent().getClassName());

        PageFirstUsrTrade page = Robolectric.buildActivity(PageFirstUsrTrade.class, form).setup().get();
        ((EditText) page.findViewById(R.id.edit_strategy_name)).setText("稳健一号");
        ((EditText) page.findViewById(R.id.edit_strategy_info)).setText("价值投资");
        ((EditText) page.findViewById(R.id.edit_strategy_people)).setText("张三");
        ((EditText) page.findViewById(R.id.edit_credential_no)).setText("A123");
        EventTactics tactics = new EventTactics();
        tactics.setTacticsType("1");
        tactics.setTacticsName("价值投资");
        EventBusManager.getInstance().post(tactics); // what the strategy popup does on a pick
        page.findViewById(R.id.btn_submit).performClick();

        Intent accounts = nextStarted(page);
        assertEquals(PageCounselorTrade.class.getName(), accounts.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<UIUserTradeAccount> list = (List<UIUserTradeAccount>) accounts.getSerializableExtra("mUserTradeAccountList");
        JsonObject created = call("getTacticsDetail", "{\"accountId\":\"" + list.get(0).getAccountId() + "\"}");
        assertEquals("稳健一号", created.getAsJsonObject("data").get("tacticsName").getAsString());
    }

    /** SIM-5: today's orders and deals list what the account traded; a waiting order is cancelled from its row. */
    @Test
    public void todayOrdersAndDealsShowTheTradesAndAWaitingOrderIsCancelled() throws Exception {
        String account = newAccount();
        call("submitEntrust", order(account, "1", PRICE, 200));
        call("submitEntrust", order(account, "1", "10.00", 100));

        PageTodayEntrust orders = open(PageTodayEntrust.class,
                ARouter.getInstance().build("/simulation/todayEntrust").withString("mAnalogAccountId", account));
        RecyclerView list = orders.findViewById(R.id.rv_today_entrust);
        assertTrue(waitFor(() -> texts(list).contains("撤单") && texts(list).contains("已成")));
        View cancel = findText(list, "撤单");
        cancel.performClick();
        assertTrue(waitFor(() -> { // the confirm dialog of the row, then the list reloads
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return texts(list).contains("已撤");
        }));

        PageTodayDealTrade deals = open(PageTodayDealTrade.class,
                ARouter.getInstance().build("/simulation/todayDeal").withString("mAnalogAccountId", account));
        RecyclerView dealList = deals.findViewById(R.id.rv_business_info);
        assertTrue(waitFor(() -> texts(dealList).contains("青禾电子")));
        assertEquals(1, dealList.getAdapter().getItemCount());
    }

    /** SIM-6: a note written and published is stored for the account. */
    @Test
    public void writtenNoteIsPublished() throws Exception {
        String account = newAccount();
        PageAddNote page = open(PageAddNote.class,
                ARouter.getInstance().build("/simulation/noteWrite").withString("mAnalogAccountId", account));
        ((EditText) page.findViewById(R.id.edit_add_note)).setText("今天建仓青禾电子");
        findText(page.getWindow().getDecorView(), page.getString(R.string.write_public)).performClick();
        assertTrue(waitFor(page::isFinishing));
        JsonObject notes = call("getStrategyNotePage", "{\"accountId\":\"" + account + "\",\"pageNum\":1,\"pageSize\":20}");
        assertEquals("今天建仓青禾电子", notes.getAsJsonObject("data").getAsJsonArray("records").get(0)
                .getAsJsonObject().get("text").getAsString());
    }

    /** SIM-9: the push connection logs in with the account; a deal made elsewhere reloads the open orders page. */
    @Test
    public void dealPushReloadsTheOpenOrdersPage() throws Exception {
        String account = newAccount();
        call("submitEntrust", order(account, "1", PRICE, 100));
        PageTodayEntrust orders = open(PageTodayEntrust.class,
                ARouter.getInstance().build("/simulation/todayEntrust").withString("mAnalogAccountId", account));
        RecyclerView list = orders.findViewById(R.id.rv_today_entrust);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        EntrustColorUtils.setAccountId(account);
        Robolectric.buildService(TradePushService.class).create().startCommand(0, 1); // the service again, now with an account
        assertTrue("trade push logged in", waitFor(() -> SOCKETS.tradeConnectionCount() > 0));
        call("submitEntrust", order(account, "1", PRICE, 100)); // e.g. from another device
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
    }

    /** The order rules the buy and sell pages rest on, as the presenter reports them: lot size, cash, T+1. */
    @Test
    public void orderRulesLotSizeCashAndTPlusOne() throws Exception {
        String account = newAccount();
        List<String> failures = new ArrayList<>();
        List<String> done = new ArrayList<>();
        TradeContract.TradeView view = new TradeContract.TradeView() {
            @Override public void onSubmitEntrustFail(ErrorMessage e) { failures.add(e.getMessage()); }
            @Override public void onSubmitEntrustSuccess() { done.add("ok"); }
        };
        TradePresenter presenter = new TradePresenter(
                new TradeModel(ArmsUtils.obtainAppComponentFromContext(app()).repositoryManager()), view,
                ArmsUtils.obtainAppComponentFromContext(app()).rxErrorHandler());

        presenter.submitEntrust(order(account, "1", PRICE, 150));
        assertTrue(waitFor(() -> failures.size() + done.size() == 1));
        presenter.submitEntrust(order(account, "1", PRICE, 100_000));
        assertTrue(waitFor(() -> failures.size() + done.size() == 2));
        presenter.submitEntrust(order(account, "1", PRICE, 100));
        assertTrue(waitFor(() -> failures.size() + done.size() == 3));
        presenter.submitEntrust(order(account, "2", PRICE, 100));
        assertTrue(waitFor(() -> failures.size() + done.size() == 4));

        assertEquals(1, done.size());
        assertTrue(failures.get(0), failures.get(0).contains("100股"));
        assertTrue(failures.get(1), failures.get(1).contains("资金不足"));
        assertTrue("shares bought today are not sellable", failures.get(2).contains("可卖数量不足"));
    }

    // ------------------------------------------------------------------ helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Follows the route as the app does, then starts the activity it names. */
    private static <T extends Activity> T open(Class<T> type, com.alibaba.android.arouter.facade.Postcard route) {
        route.navigation(app());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent nextStarted(Activity from) throws InterruptedException {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    private static String newAccount() throws Exception {
        JsonObject o = call("submitTactics", "{\"clientId\":\"sim-test\",\"tacticsName\":\"测试账户\",\"tacticsType\":\"1\"}");
        return o.getAsJsonObject("data").get("accountId").getAsString();
    }

    private static String order(String account, String inout, String price, long num) {
        return "{\"analog_stock_account_id\":\"" + account + "\",\"stockCode\":\"" + CODE + "\",\"inout\":\"" + inout
                + "\",\"orderPrice\":\"" + price + "\",\"orderNum\":" + num + "}";
    }

    /** One call of the stand-in's trade service (what another device of the user would send). */
    private static JsonObject call(String name, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HTTP.baseUrl() + "zfxf-trade/analog/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper (its clock with it) until the condition holds (answers come from the servers' threads). */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // delayed posts too
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    private static View findText(View view, String text) {
        List<View> hit = new ArrayList<>();
        collect(view, new ArrayList<>(), v -> {
            if (hit.isEmpty() && text.contentEquals(((TextView) v).getText())) {
                hit.add(v);
            }
        });
        assertTrue("no view shows " + text, !hit.isEmpty());
        return hit.get(0);
    }

    private static void collect(View view, List<String> out, java.util.function.Consumer<View> each) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (each != null) {
                each.accept(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, each);
            }
        }
    }
}
