package com.norvonix.sdk.simulation_trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import com.norvonix.sdk.simulation_trade.mvp.trade.PageOperationAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageStockOperatePanel;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTradeEdit;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageSplash;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTodayDealTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTodayEntrust;
import com.norvonix.sdk.simulation_trade.service.ObserverManager;
import com.norvonix.sdk.simulation_trade.service.TradePushService;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.StandIns;

/**
 * The simulated-trade jobs (SIM-1..9) as a user reaches them: the SDK's routes through ARouter,
 * against the stand-in servers (the trade service of the HTTP stand-in, its push on the live-room
 * port of the socket stand-in).
 */
@RunWith(AppHostRunner.class)
public class SimTradeJobsTest {

    /** A stock of the stand-in's market and its last price: a buy at it fills, below it waits. */
    private static final String CODE = "601899";
    private static final String NAME = "紫金矿冶";
    private static final double LAST = StandIns.MARKET.price(StandIns.MARKET.get(CODE), StandIns.TICK) / 1000.0;
    private static final String PRICE = String.format(java.util.Locale.ROOT, "%.2f", LAST);

    static {
        StandIns.start();
        StandIns.HTTP.setSimTradeDealListener(account -> StandIns.SOCKETS.pushTrade(account, "B202", null));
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

    /** The stand-in's "today" (today's orders and deals, T+1) is the JVM's date: no method runs across its midnight. */
    @Before
    public void notAcrossMidnight() throws InterruptedException {
        long left = java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDate.now().plusDays(1).atStartOfDay()).toMillis();
        if (left < 120_000) Thread.sleep(left + 1000);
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
        assertTrue(waitForTimed(() -> texts(list).contains("撤单") && texts(list).contains("已成")));
        View cancel = findText(list, "撤单");
        cancel.performClick();
        assertTrue(waitForTimed(() -> { // the confirm dialog of the row, then the list reloads
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return texts(list).contains("已撤");
        }));

        PageTodayDealTrade deals = open(PageTodayDealTrade.class,
                ARouter.getInstance().build("/simulation/todayDeal").withString("mAnalogAccountId", account));
        RecyclerView dealList = deals.findViewById(R.id.rv_business_info);
        assertTrue(waitForTimed(() -> texts(dealList).contains(NAME)));
        assertEquals(1, dealList.getAdapter().getItemCount());
    }

    /** SIM-6: a note written and published is stored for the account. */
    @Test
    public void writtenNoteIsPublished() throws Exception {
        String account = newAccount();
        PageAddNote page = open(PageAddNote.class,
                ARouter.getInstance().build("/simulation/noteWrite").withString("mAnalogAccountId", account));
        ((EditText) page.findViewById(R.id.edit_add_note)).setText("今天建仓" + NAME);
        findText(page.getWindow().getDecorView(), page.getString(R.string.write_public)).performClick();
        assertTrue(waitForTimed(page::isFinishing));
        JsonObject notes = call("getStrategyNotePage", "{\"accountId\":\"" + account + "\",\"pageNum\":1,\"pageSize\":20}");
        assertEquals("今天建仓" + NAME, notes.getAsJsonObject("data").getAsJsonArray("records").get(0)
                .getAsJsonObject().get("text").getAsString());
    }

    /** SIM-9: the push connection logs in with the account; a deal made elsewhere reloads the open orders page. */
    @Test
    public void dealPushReloadsTheOpenOrdersPage() throws Exception {
        String account = newAccount();
        EntrustColorUtils.setAccountId(account); // as the trade page does before it opens the orders page
        call("submitEntrust", order(account, "1", PRICE, 100));
        PageTodayEntrust orders = open(PageTodayEntrust.class,
                ARouter.getInstance().build("/simulation/todayEntrust").withString("mAnalogAccountId", account));
        RecyclerView list = orders.findViewById(R.id.rv_today_entrust);
        assertTrue(waitForTimed(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        ObserverManager.getObserver().observer(); // as a trade page's onPause: the push closes
        assertTrue(waitForTimed(() -> StandIns.SOCKETS.tradeConnectionCount() == 0));
        Robolectric.buildService(TradePushService.class).create().startCommand(0, 1); // the service again, now with an account
        assertTrue("trade push logged in", waitForTimed(() -> StandIns.SOCKETS.tradeConnectionCount() > 0));
        call("submitEntrust", order(account, "1", PRICE, 100)); // e.g. from another device
        assertTrue(waitForTimed(() -> list.getAdapter().getItemCount() == 2));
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
        assertTrue(waitForTimed(() -> failures.size() + done.size() == 1));
        presenter.submitEntrust(order(account, "1", PRICE, 100_000));
        assertTrue(waitForTimed(() -> failures.size() + done.size() == 2));
        presenter.submitEntrust(order(account, "1", PRICE, 100));
        assertTrue(waitForTimed(() -> failures.size() + done.size() == 3));
        presenter.submitEntrust(order(account, "2", PRICE, 100));
        assertTrue(waitForTimed(() -> failures.size() + done.size() == 4));

        assertEquals(1, done.size());
        assertTrue(failures.get(0), failures.get(0).contains("100股"));
        assertTrue(failures.get(1), failures.get(1).contains("资金不足"));
        assertTrue("shares bought today are not sellable", failures.get(2).contains("可卖数量不足"));
    }

    /** Issue 12: each screen of the SDK in the manifest opens with its layout (an account's id as the routes give it). */
    @Test
    public void eachScreenOfTheSdkOpens() throws Exception {
        String account = newAccount();
        List<String> failed = new ArrayList<>();
        for (android.content.pm.ActivityInfo info : app().getPackageManager()
                .getPackageInfo(app().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.startsWith("com.norvonix.sdk.simulation_trade.")) {
                continue;
            }
            Intent intent = new Intent().setClassName(app(), info.name).putExtra("mAnalogAccountId", account)
                    .putExtra("mUserTradeAccountList", accounts(account));
            try {
                Activity page = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
                if (((ViewGroup) page.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failed.add(info.name + ": no content");
                }
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertEquals(java.util.Collections.emptyList(), failed);
    }

    /** SIM-3: the accounts page shows the account's cash after a buy and the stock held. */
    @Test
    public void accountsPageShowsFundsAndPositions() throws Exception {
        String account = newAccount();
        call("submitEntrust", order(account, "1", PRICE, 200));
        PageCounselorTrade page = open(PageCounselorTrade.class, ARouter.getInstance().build("/simulation/tradeInfo")
                .withSerializable("mUserTradeAccountList", accounts(account)));
        TextView cash = page.findViewById(R.id.tv_usr_fund);
        RecyclerView positions = page.findViewById(R.id.rv_now_position);
        assertTrue("cash: " + cash.getText() + ", positions: " + texts(positions), waitForTimed(() ->
                String.format(java.util.Locale.ROOT, "%.2f", 1_000_000 - 200 * LAST).contentEquals(cash.getText())
                && texts(positions).contains(NAME)));
    }

    /** SIM-4: the buy panel opened on a stock shows its price and five levels from the quote stand-in. */
    @Test
    public void buyPanelShowsTheQuoteOfTheStock() throws Exception {
        StandIns.bindMarketService();
        assertTrue(waitForTimed(() -> com.market.sdk.tcp.MarketManager.getInstance().hasRunning()));
        String account = newAccount();
        stubserver.quote.Market.Instrument stock = StandIns.MARKET.get("600000");
        Activity panel = open(PageStockOperatePanel.class, ARouter.getInstance().build("/simulation/panel")
                .withString("mAnalogAccountId", account).withString("KEY_stockCode", stock.code)
                .withInt("KEY_stockType", stock.codeType));
        TextView price = panel.findViewById(R.id.tv_new_price);
        String expected = String.format(java.util.Locale.ROOT, "%.2f", StandIns.MARKET.price(stock, StandIns.TICK) / 1000.0);
        assertTrue("quote shown: " + price.getText(), waitForTimed(() -> expected.contentEquals(price.getText())));
    }

    /** SIM-7: the analysis page shows the account's statistics: turnover of one buy, no winning stock yet. */
    @Test
    public void analysisShowsTheAccountsStatistics() throws Exception {
        String account = newAccount();
        call("submitEntrust", order(account, "1", PRICE, 200));
        Activity page = open(PageOperationAnalyze.class,
                ARouter.getInstance().build("/simulation/analyze").withString("mAnalogAccountId", account));
        TextView turnover = page.findViewById(R.id.tv_hand_rate);
        TextView wins = page.findViewById(R.id.tv_win_people);
        assertTrue(waitForTimed(() -> String.format(java.util.Locale.ROOT, "%.2f", 200 * LAST / 1e4).contentEquals(turnover.getText())));
        assertEquals("0/1 (卖出 0 笔)", wins.getText().toString());
    }

    /** SIM-8: on the manage page an account switched off and saved is hidden; switching all off is refused. */
    @Test
    public void managePageHidesAnAccountAndKeepsOneShown() throws Exception {
        ArmsUtils.obtainAppComponentFromContext(app()).extras().put("CACHE_WEB_KEY", "web-key");
        String first = newAccount("");
        String second = newAccount("");
        try {
            Activity page = open(PageTradeEdit.class, ARouter.getInstance().build("/simulation/editType"));
            RecyclerView list = page.findViewById(R.id.rv_trade_list);
            assertTrue(waitForTimed(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                    && list.getChildCount() >= 2));
            for (int i = 0; i < list.getChildCount(); i++) {
                ((android.widget.CheckBox) list.getChildAt(i).findViewById(R.id.cb_show_account)).setChecked(false);
            }
            View save = findText(page.getWindow().getDecorView(), page.getString(R.string.save));
            save.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("1", showType(first));
            ((android.widget.CheckBox) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.cb_show_account)).setChecked(true);
            save.performClick();
            assertTrue(waitForTimed(() -> "0".equals(showType(first)) && "1".equals(showType(second))));
        } finally {
            call("deleteTactics", "{\"accounts\":[\"" + first + "\",\"" + second + "\"]}");
        }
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

    /** The screen an activity starts (the SDK's pages route after a short delay). */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        assertTrue("a next screen opens", waitForTimed(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    private static String newAccount() throws Exception {
        return newAccount("sim-test");
    }

    private static String newAccount(String client) throws Exception {
        JsonObject o = call("submitTactics", "{\"clientId\":\"" + client + "\",\"tacticsName\":\"测试账户\",\"tacticsType\":\"1\"}");
        return o.getAsJsonObject("data").get("accountId").getAsString();
    }

    /** The account as the account list gives it (what the entry hands to the accounts page). */
    private static ArrayList<UIUserTradeAccount> accounts(String account) throws Exception {
        ArrayList<UIUserTradeAccount> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : call("getUserTradeAccounts", "{\"clientId\":\"sim-test\"}").getAsJsonArray("data")) {
            if (account.equals(e.getAsJsonObject().get("accountId").getAsString())) {
                out.add(new com.google.gson.Gson().fromJson(e, UIUserTradeAccount.class));
            }
        }
        return out;
    }

    private static String showType(String account) {
        try {
            for (com.google.gson.JsonElement e : call("getUserTradeAccounts", "{\"clientId\":\"\"}").getAsJsonArray("data")) {
                if (account.equals(e.getAsJsonObject().get("accountId").getAsString())) {
                    return e.getAsJsonObject().get("showType").getAsString();
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String order(String account, String inout, String price, long num) {
        return "{\"analog_stock_account_id\":\"" + account + "\",\"stockCode\":\"" + CODE + "\",\"inout\":\"" + inout
                + "\",\"orderPrice\":\"" + price + "\",\"orderNum\":" + num + "}";
    }

    /** One call of the stand-in's trade service (what another device of the user would send). */
    private static JsonObject call(String name, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.HTTP.baseUrl() + "zfxf-trade/analog/" + name).openConnection();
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
