package com.norvonix.sdk.simulation_trade;

import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.type;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.ArmsUtils;
import com.norvonix.sdk.simulation_trade.mvp.trade.EditTradeInfoActivity;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageCounselorTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageFirstUsrTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageNoteContent;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageOperationAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageSplash;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageStockOperatePanel;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageStrategyNote;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTodayDealTrade;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTodayEntrust;
import com.norvonix.sdk.simulation_trade.mvp.trade.PageTradeEdit;
import com.norvonix.sdk.simulation_trade.mvp.trade.fragment.PageSOPSell;
import com.norvonix.sdk.simulation_trade.service.TradePushService;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.StandIns;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The simulated-trade jobs as a user does them: the app's start, the SDK's entry route, then
 * the SDK's own screens and taps, against the stand-ins (the trade service of the HTTP stand-in, its
 * push on the live-room port of the socket stand-in). The stand-in keeps one user's accounts for the
 * class's JVM: the first-entry test runs first; the others enter through the form when it shows.
 */
@RunWith(AppHostRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SimTradeJobsTest {

    /** A stock of the stand-in's market and its last price, at which a buy fills. */
    private static final String CODE = "601899";
    private static final String NAME = "紫金矿冶";
    private static final double LAST = StandIns.MARKET.price(StandIns.MARKET.get(CODE), StandIns.TICK) / 1000.0;

    static {
        StandIns.start();
        // The trade server pushes each deal to the account's connection: its order and its position changed.
        StandIns.HTTP.setSimTradeDealListener(account -> {
            StandIns.SOCKETS.pushTrade(account, "B202", null);
            StandIns.SOCKETS.pushTrade(account, "B203", null);
        });
    }

    /** No account yet: the form, its style picked from the popup, opens the accounts page; the entry then goes there. */
    @Test
    public void test1FirstEntryOpensTheFormThatOpensTheAccount() throws Exception {
        MainActivity main = JobSteps.start();
        Activity form = enter(main);
        assertEquals(PageFirstUsrTrade.class, form.getClass());
        PageCounselorTrade accounts = createAccount((PageFirstUsrTrade) form, "稳健一号");
        View page = accounts.getWindow().getDecorView();
        assertTrue("the account's tab and its cash", waitForTimed(() -> shows(page, "稳健一号")
                && "1000000.00".contentEquals(((TextView) accounts.findViewById(R.id.tv_usr_fund)).getText())));

        assertEquals(PageCounselorTrade.class, enter(main).getClass());
    }

    /**
     * A buy typed into the panel (the code chosen from its search, the price
     * the quote fills, a quantity) and sent by its button; the push of the deal updates the accounts
     * page; two buys below the price wait: one is cancelled from today's orders, the other from the history's; today's deals list the fill;
     * with a third waiting, the accounts page's total assets and profit still count the cash it froze.
     */
    @Test
    public void test2BuyFromThePanelThenTodaysOrdersAndDeals() throws Exception {
        PageCounselorTrade accounts = accountsPage(JobSteps.start());
        tap(accounts.findViewById(R.id.ll_trade_buy));
        PageStockOperatePanel panel = follow(accounts);
        View window = panel.getWindow().getDecorView();
        assertTrue("trade push logged in", waitForTimed(() -> StandIns.SOCKETS.tradeConnectionCount() > 0));

        double price = buy(panel, 100, null);
        assertEquals(panel.getString(R.string.orderSubmitSuccess), ShadowToast.getTextOfLatestToast());
        String cash = String.format(Locale.ROOT, "%.2f", 1_000_000 - 100 * price);
        TextView fund = accounts.findViewById(R.id.tv_usr_fund);
        assertTrue("pushed to the accounts page: " + fund.getText(), waitForTimed(() -> cash.contentEquals(fund.getText())));

        buy(panel, 200, String.format(Locale.ROOT, "%.2f", LAST - 1));
        buy(panel, 100, String.format(Locale.ROOT, "%.2f", LAST - 1)); // cancelled from the history's orders
        tap(window, "查询");
        JobSteps.frames(window);
        tap(window, panel.getString(R.string.todayOrders));
        PageTodayEntrust orders = follow(panel);
        View list = orders.findViewById(R.id.rv_today_entrust);
        assertTrue(waitForTimed(() -> shows(list, panel.getString(R.string.all_business))
                && shows(list, panel.getString(R.string.withdraw_order))));
        tap(list, panel.getString(R.string.withdraw_order));
        JobSteps.confirm();
        assertTrue("cancelled", waitForTimed(() -> shows(list, panel.getString(R.string.letter_loser))));

        JobSteps.backTo(panel);
        tap(window, panel.getString(R.string.todayDeals));
        PageTodayDealTrade deals = follow(panel);
        View dealList = deals.findViewById(R.id.rv_business_info);
        assertTrue(waitForTimed(() -> shows(dealList, NAME)));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) dealList).getAdapter().getItemCount());

        JobSteps.backTo(panel);
        tap(window, panel.getString(R.string.hisOrders));
        View history = follow(panel).getWindow().getDecorView();
        assertTrue(waitForTimed(() -> shows(history, panel.getString(R.string.withdraw_order))));
        JobSteps.pause(); // the row's button takes one tap in 500 ms
        tap(history, panel.getString(R.string.withdraw_order));
        JobSteps.confirm();
        assertTrue("the week's orders reloaded", waitForTimed(() -> !shows(history, panel.getString(R.string.withdraw_order))));

        JobSteps.backTo(accounts); // the push updates the fund only: the holding comes with a pull, on the top panel
        View holdings = accounts.findViewById(R.id.rv_now_position);
        JobSteps.pullDown(accounts.findViewById(R.id.tv_usr_fund));
        assertTrue("the pull refreshed the holdings", waitForTimed(() -> shows(holdings, NAME)));

        tap(accounts.findViewById(R.id.ll_trade_buy)); // a buy below the price waits: the money it froze is still the account's
        double frozen = 100 * buy(follow(accounts), 100, String.format(Locale.ROOT, "%.2f", LAST - 1));
        JobSteps.backTo(accounts);
        JobSteps.pullDown(fund);
        String left = String.format(Locale.ROOT, "%.2f", Double.parseDouble(cash) - frozen);
        assertTrue("the cash left: " + fund.getText(), waitForTimed(() -> left.contentEquals(fund.getText())));
        double total = Double.parseDouble(left) + frozen + Double.parseDouble(JobSteps.text(accounts, R.id.tv_position_market));
        assertEquals("total assets: cash, frozen, shares", String.format(Locale.ROOT, "%.2f", total),
                JobSteps.text(accounts, R.id.tv_total_earnings));
        assertEquals("the profit", String.format(Locale.ROOT, "%.2f (%.2f)", total - 1_000_000, (total / 1_000_000 - 1) * 100),
                JobSteps.text(accounts, R.id.tv_total_profit));
    }

    /**
     * A sell of more than the account may sell, on the panel's sell page, is refused: the page shows
     * why; the panel back from the background and closed a moment later: the quotes it asked for find it closed.
     */
    @Test
    public void test3RefusedSellShowsWhyAndTheClosedPanelTakesNoQuote() throws Exception {
        PageCounselorTrade accounts = accountsPage(JobSteps.start());
        tap(accounts.findViewById(R.id.ll_trade_sell));
        PageStockOperatePanel panel = follow(accounts);
        View sell = JobSteps.page(panel, PageSOPSell.class).getView();
        choose(sell);
        type(sell.findViewById(R.id.num), "100000");
        Thread.sleep(1000); // the button takes one tap a second
        tap(sell.findViewById(R.id.btn_do));
        tap(JobSteps.shownDialog(Dialog.class).findViewById(R.id.tipDlg_sure)); // 委托卖出确认
        assertTrue("the refusal shown", waitForTimed(() -> "可卖数量不足".equals(ShadowToast.getTextOfLatestToast())));

        JobSteps.backTo(panel); // the user away and back: the panel asks for its quotes again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        shadowOf(Looper.getMainLooper()).runOneTask(); // 300 ms on: its pushes asked for
        Thread.sleep(100); // their answer comes while the main thread is busy yet
        panel.finish();
        JobSteps.backTo(accounts);
        JobSteps.settle(500); // no crash
    }

    /**
     * A note written, listed and read; the analysis and its periods; the account renamed and given
     * a gallery photo on the manage page (kept and served back by this machine's file server), the name saved to the accounts page.
     */
    @Test
    public void test4NotesAnalysisAndManage() throws Exception {
        PageCounselorTrade accounts = accountsPage(JobSteps.start());
        View page = accounts.getWindow().getDecorView();

        tap(accounts.findViewById(R.id.ll_right_note));
        Activity write = follow(accounts);
        type(write.findViewById(R.id.edit_add_note), "今天建仓" + NAME);
        tap(write.getWindow().getDecorView(), accounts.getString(R.string.write_public));
        assertTrue(waitForTimed(write::isFinishing));
        JobSteps.backTo(accounts);
        tap(page, accounts.getString(R.string.strategy_note));
        PageStrategyNote notes = follow(accounts);
        View list = notes.findViewById(R.id.rv_note_list);
        assertTrue(waitForTimed(() -> shows(list, "今天建仓" + NAME)));
        tap(list, "今天建仓" + NAME);
        PageNoteContent note = follow(notes);
        assertEquals("今天建仓" + NAME, JobSteps.text(note, R.id.tv_note_content));
        JobSteps.backTo(accounts);
        tap(page, accounts.getString(R.string.panel_analyze));
        PageOperationAnalyze analysis = follow(accounts);
        View analysed = analysis.getWindow().getDecorView();
        // the legend pads a name to four characters with four spaces a missing one
        assertTrue("the fund split's legend", waitForTimed(() -> shows(analysed, "现金" + " ".repeat(8))));
        JobSteps.tapTab(analysed, "近一年"); // the earning line's periods
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) analysis.findViewById(R.id.uv_earning_pager)).getCurrentItem());
        JobSteps.backTo(accounts);

        tap(accounts.findViewById(R.id.iv_add_note));
        PageTradeEdit manage = follow(accounts);
        View rows = manage.findViewById(R.id.rv_trade_list);
        assertTrue(waitForTimed(() -> shows(rows, "稳健一号")));
        tap(rows.findViewById(R.id.iv_edit_account));
        EditTradeInfoActivity edit = follow(manage);
        assertTrue("the account's detail", waitForTimed(() -> "价值投资".contentEquals(
                ((TextView) edit.findViewById(R.id.tv_user_strategy)).getText())));
        String detail = "{\"accountId\":\"" + edit.getIntent().getStringExtra("mAnalogAccountId") + "\"}";
        assertEquals("the form's person and certificate, each under its own name", "张三 A123", teacherAndCertificate(detail));
        assertEquals("and each in its own field", "张三 A123",
                JobSteps.text(edit, R.id.edit_strategy_people) + " " + JobSteps.text(edit, R.id.edit_credential_no));
        type(edit.findViewById(R.id.edit_strategy_name), "稳健二号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(edit.findViewById(R.id.rl_setting_header));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.setting_from_album_str));
        File photo = new File(edit.getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(edit).receiveResult(JobSteps.nextStarted(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        byte[] picked = Files.readAllBytes(photo.toPath());
        assertTrue("the upload's loading ends", waitForTimed(() -> !ShadowDialog.getLatestDialog().isShowing()));
        JobSteps.pause();
        tap(edit.findViewById(R.id.btn_submit));
        assertTrue("renamed", waitForTimed(() -> shows(rows, "稳健二号")));
        assertEquals("saved back, each under its own name", "张三 A123", teacherAndCertificate(detail));
        String picture = JobSteps.post("analog/getTacticsDetail", detail, null)
                .getAsJsonObject("data").get("picture").getAsString();
        assertTrue("the account's photo is kept: " + picture, picture.startsWith(StandIns.HTTP.baseUrl()));
        try (InputStream served = new URL(picture).openStream()) {
            assertArrayEquals("and served back", picked, served.readAllBytes());
        }
        tap(manage.getWindow().getDecorView(), accounts.getString(R.string.save));
        assertTrue("saved", waitForTimed(manage::isFinishing));
        JobSteps.backTo(accounts);
        assertTrue("the accounts page's tab renamed", waitForTimed(() -> shows(page, "稳健二号")));
    }

    // ------------------------------------------------------------------ steps

    /**
     * The SDK's entry as its host opens it: the host's key, the route /simulation/splash (no caller of
     * the SDK is in the repo, so the test opens the route as the host app would). Returns the screen
     * the entry chose.
     */
    private static Activity enter(MainActivity main) throws Exception {
        ArmsUtils.obtainAppComponentFromContext(main).extras().put("CACHE_WEB_KEY", "web-key"); // the host's key
        ARouter.getInstance().build("/simulation/splash").navigation(main);
        PageSplash splash = follow(main);
        // Robolectric runs no service: the trade push service the SDK's entry started runs as the system runs it
        Robolectric.buildService(TradePushService.class, JobSteps.startedService(TradePushService.class)).create().startCommand(0, 1);
        assertTrue("the entry chose", waitForTimed(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return follow(splash);
    }

    /** The accounts page, through the first-account form when the entry shows it. */
    private static PageCounselorTrade accountsPage(MainActivity main) throws Exception {
        Activity entered = enter(main);
        PageCounselorTrade accounts = entered instanceof PageFirstUsrTrade
                ? createAccount((PageFirstUsrTrade) entered, "稳健一号") : (PageCounselorTrade) entered;
        TextView fund = accounts.findViewById(R.id.tv_usr_fund);
        assertTrue("the accounts page loaded", waitForTimed(() -> fund != null && fund.isShown() && fund.length() > 0));
        return accounts;
    }

    /** The form filled in as a user does: name, introduction, people, certificate, the style from its popup, 提交. */
    private static PageCounselorTrade createAccount(PageFirstUsrTrade form, String name) throws Exception {
        View window = form.getWindow().getDecorView();
        type(form.findViewById(R.id.edit_strategy_name), name);
        type(form.findViewById(R.id.edit_strategy_info), "价值投资，长期持有");
        type(form.findViewById(R.id.edit_strategy_people), "张三");
        type(form.findViewById(R.id.edit_credential_no), "A123");
        tap(form.findViewById(R.id.rl_strategy_type));
        assertTrue("the style popup's rows", waitForTimed(() -> shows(window, "价值投资") && shows(window, "量化策略")));
        tap(window, "价值投资");
        assertEquals("价值投资", JobSteps.text(form, R.id.tv_user_strategy));
        assertTrue(waitForTimed(() -> form.findViewById(R.id.btn_submit).isEnabled()));
        tap(form.findViewById(R.id.btn_submit));
        return follow(form);
    }

    /**
     * A buy on the panel's buy page: a code typed key by key until the search lists the stock, the
     * stock chosen from the list, the price the quote fills (or the one given), the quantity, 买入, the confirmation.
     */
    private static double buy(PageStockOperatePanel panel, long quantity, String price) throws Exception {
        View window = panel.getWindow().getDecorView();
        EditText priceInput = choose(window);
        if (price != null) {
            type(priceInput, price);
        }
        double sent = Double.parseDouble(priceInput.getText().toString());
        type(window.findViewById(R.id.num), String.valueOf(quantity));
        Thread.sleep(1000); // the button takes one tap a second (its throttle runs on the real clock)
        tap(window.findViewById(R.id.btn_do));
        tap(JobSteps.shownDialog(Dialog.class).findViewById(R.id.tipDlg_sure)); // 委托买入确认
        assertTrue("the order is sent", waitForTimed(() -> window.<EditText>findViewById(R.id.stock_code).length() == 0));
        return sent;
    }

    /** On the page (the first in the view): the code typed key by key until the search lists the stock, the stock chosen from the list; the quote fills the price. */
    private static EditText choose(View page) throws Exception {
        EditText code = page.findViewById(R.id.stock_code);
        JobSteps.pause(); // the page's answers come before the user types
        tap(code);
        for (char key : CODE.substring(0, 5).toCharArray()) {
            code.getText().append(key); // the keyboard types the code key by key
        }
        assertTrue("the search lists the stock", waitForTimed(() -> popupShowing(NAME) != null));
        tap(popupShowing(NAME), NAME);
        EditText price = page.findViewById(R.id.price);
        assertTrue("the quote fills the price", waitForTimed(() -> price.length() > 0));
        return price;
    }

    /** The account's teacher and certificate number as the trade server keeps them. */
    private static String teacherAndCertificate(String account) throws Exception {
        com.google.gson.JsonObject data = JobSteps.post("analog/getTacticsDetail", account, null).getAsJsonObject("data");
        return data.get("belongTeacher").getAsString() + " " + data.get("certificateNum").getAsString();
    }

    /** The root of a shown window other than an activity's (the search's drop-down) that shows the text, or null. */
    @SuppressWarnings("unchecked")
    private static View popupShowing(String text) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new java.util.ArrayList<>((List<View>) views.get(global));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                boolean activityWindow = root.getContext() instanceof Activity
                        && ((Activity) root.getContext()).getWindow().peekDecorView() == root;
                if (!activityWindow && shows(root, text)) {
                    return root;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
