package com.example.marketmain.ui.market;

import static com.rentetia.fortune.JobSteps.backTo;
import static com.rentetia.fortune.JobSteps.signIn;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.widget.QuickTextView;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.SearchStockActivityNew;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubserver.quote.Market;

/**
 * Market tab, stock detail and watch-list jobs (MKT-1/2, SD-1/2, OPT-1/2/5) against the stand-in servers:
 * the tabs' fragments in an AppCompat host (MainActivity is the start helper's), the stock added on its
 * detail page, the watch-list read back by a new watch-list screen, the watch-list's sorting, and the
 * fund-flow and news lists its buttons open.
 */
@RunWith(AppHostRunner.class)
public class MarketWatchListJobsTest {

    static {
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;
    private static final int TICK = StandIns.TICK;

    @Before
    public void signedOut() {
        LoginUserModel.logoutSuccess(RuntimeEnvironment.getApplication()); // each test starts as a new user
    }

    @Test
    public void marketTabShowsTheIndexCardsFromTheQuoteStandIn() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.ll_nav_market));
        Market.Instrument index = MARKET.get("1A0001");
        assertTrue("the four page titles", waitForTimed(() -> texts(root).containsAll(List.of("沪深", "科创板", "板块", "基金"))));
        assertTrue("上证指数 card with its price",
                waitForTimed(() -> texts(root).contains(index.name) && texts(root).contains(
                        String.format("%.2f", MARKET.price(index, TICK) / 1000.0))));
    }

    /** OPT-1: the watch-list tab's two pages and its search button, as a signed-out user sees them. */
    @Test
    public void watchListTabShowsItsTwoPagesAndOpensTheSearch() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.ll_nav_option));
        ViewPager pages = root.findViewById(R.id.vp_optional);
        assertTrue("the my-stocks page asks the user to sign in", waitForTimed(() -> shows(root, "登录后查看")));
        turnTo(main, "动态");
        assertEquals("the dynamic groups page", 1, pages.getCurrentItem());
        turnTo(main, "自选");
        assertTrue("back on my stocks", pages.getCurrentItem() == 0 && shows(root, "登录后查看"));
        tap(root.findViewById(R.id.iv_search_marker));
        assertEquals(SearchStockActivityNew.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * OPT-2: a new user's empty watch-list offers the hot stocks; two added there show as rows with
     * their quotes, sort by change up, then down, and 取消排序 brings back the server's order.
     */
    @Test
    public void hotStocksAddedToTheEmptyWatchListShowTheirQuotesAndSortByChange() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        signIn(main, "13900002222");
        tap(main.findViewById(R.id.ll_nav_option));
        View page = myStocks(main);
        addHotStock(page, 0);
        tap(page.findViewById(R.id.cl_bottom_view)); // the hot stocks again, under the new row
        addHotStock(page, 1);
        assertTrue("two rows", waitForTimed(() -> rows(page).size() == 2));
        for (View row : rows(page)) {
            Market.Instrument stock = MARKET.get(text(row, R.id.tv_stock_code));
            assertEquals(stock.name, text(row, R.id.tv_stock_name));
            assertEquals(String.format("%.2f", MARKET.price(stock, TICK) / 1000.0), text(row, R.id.tv_now_price));
            double change = MARKET.changePct(stock, TICK);
            assertEquals((change > 0 ? "+" : "") + String.format("%.2f%%", change), text(row, R.id.tv_stock_float));
        }
        List<String> serverOrder = names(rows(page));
        List<String> up = new ArrayList<>(serverOrder);
        up.sort(Comparator.comparingDouble(name -> MARKET.changePct(byName(name), TICK)));
        List<String> down = new ArrayList<>(up);
        Collections.reverse(down);

        tap(page.findViewById(R.id.tv_up_down_rate));
        assertTrue("first tap: rising change", waitForTimed(() -> names(rows(page)).equals(up)));
        pause(); // the column ignores a second tap within 500 ms
        tap(page.findViewById(R.id.tv_up_down_rate));
        assertTrue("second tap: falling change", waitForTimed(() -> names(rows(page)).equals(down)));
        tap(page.findViewById(R.id.tv_cancel_sort));
        assertTrue("cancel: the server's order", waitForTimed(() -> names(rows(page)).equals(serverOrder)));

        pause();
        tap(page.findViewById(R.id.bt_top_screen));
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(filter, "深A");
        tap(filter, "确定");
        assertTrue("a market filter is on", waitForTimed(() -> shows(page, "清除")));
    }

    @Test
    public void stockAddedOnItsDetailPageIsInTheWatchList() throws Exception {
        com.rentetia.fortune.MainActivity main = com.rentetia.fortune.JobSteps.start();
        com.rentetia.fortune.JobSteps.signIn(main, "13900001111");
        IndividualStockDetailActivityP detail = StockDetailJobsTest.openDetail(main);
        TextView button = detail.findViewById(R.id.tv_index_attensions);
        String add = detail.getString(R.string.only_add_option);
        assertTrue("not yet in the watch-list", waitForTimed(() -> add.contentEquals(button.getText())));
        com.rentetia.fortune.JobSteps.tap(detail.findViewById(R.id.ll_bottom_panel));
        String remove = detail.getString(R.string.delete_option_stock);
        assertTrue("the button turns to remove", waitForTimed(() -> remove.contentEquals(button.getText())));
        detail.onBackPressed();
        com.rentetia.fortune.JobSteps.backTo(main);
        TextView again = StockDetailJobsTest.openDetail(main).findViewById(R.id.tv_index_attensions);
        assertTrue("opened again, the stock is in the watch-list", waitForTimed(() -> remove.contentEquals(again.getText())));
    }

    @Test
    public void stockDetailTimeChartPageShowsTheFiveLevelBookAroundThePriceAndTheDaysTicks() throws Exception {
        IndividualStockDetailActivityP detail = StockDetailJobsTest.openDetail(com.rentetia.fortune.JobSteps.start());
        int price = MARKET.price(StockDetailJobsTest.STOCK, TICK);
        // the stand-in's book steps a cent from the price: buy 1 below, sell 1 above
        assertTrue("buy 1 and sell 1", waitForTimed(() -> {
            TextView buy = detail.findViewById(R.id.tv_buy_price1);
            TextView sell = detail.findViewById(R.id.tv_sell_price1);
            return buy != null && sell != null && com.rentetia.fortune.JobSteps.tappable(buy) && com.rentetia.fortune.JobSteps.tappable(sell)
                    && String.format("%.2f", (price - 10) / 1000.0).contentEquals(buy.getText())
                    && String.format("%.2f", (price + 10) / 1000.0).contentEquals(sell.getText());
        }));
        assertTrue("the ticks beside the book", waitForTimed(() -> com.rentetia.fortune.JobSteps.tappable(detail.findViewById(R.id.tv_more_look))));
        com.rentetia.fortune.JobSteps.tap(detail.findViewById(R.id.tv_more_look));
        RecyclerView rows = com.rentetia.fortune.JobSteps.follow(detail).findViewById(R.id.rv_stock_tick);
        String last = String.format("%.2f", price / 1000.0);
        assertTrue("the day's ticks, the last (on top) at the price", waitForTimed(() -> rows.getChildCount() > 0
                && last.contentEquals(((TextView) rows.findChildViewUnder(1, 1).findViewById(R.id.tv_tick_price)).getText())));
    }

    /** OPT-5: the watch-list's 资金 and 资讯 buttons open the fund flow and the news of the watched stock. */
    @Test
    public void watchListFundFlowAndNewsButtonsOpenTheListsOfTheWatchedStocks() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        signIn(main, "13900004444");
        tap(main.findViewById(R.id.ll_nav_option));
        View page = myStocks(main);
        addHotStock(page, 0);
        assertTrue("one row", waitForTimed(() -> rows(page).size() == 1));
        String name = text(rows(page).get(0), R.id.tv_stock_name);

        tap(page.findViewById(R.id.ll_fund));
        Activity fund = follow(main);
        View fundPage = fund.getWindow().getDecorView();
        assertTrue("the fund flow of the watched stock", waitForTimed(() -> shows(fundPage, "资金") && shows(fundPage, name)));
        tap(fund.findViewById(R.id.iv_back_last));
        assertTrue("closed", fund.isFinishing());
        backTo(main);

        tap(page.findViewById(R.id.ll_news));
        Activity news = follow(main);
        RecyclerView list = news.findViewById(R.id.rv_user_optional);
        assertTrue("the news of the watched stock", waitForTimed(() -> shows(news.getWindow().getDecorView(), "资讯")
                && list.getChildCount() > 0 && shows(list, name)));
    }

    // ---------------------------------------------------------------- helpers

    /** The texts of the view after a layout at 1080 x 6000 px (lists lay out their rows). */
    static List<String> laidOutTexts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return texts(root);
    }

    /** The watch-list page of that title, tapped, once the pager has scrolled to it. */
    static void turnTo(MainActivity main, String title) throws InterruptedException {
        View root = main.getWindow().getDecorView();
        assertTrue("the page title " + title, waitForTimed(() -> shows(root, title)));
        tap(root, title);
        ViewPager pages = root.findViewById(R.id.vp_optional);
        assertTrue("the pager shows the page " + title, waitForTimed(() -> {
            JobSteps.frame(root);
            return pages.getScrollX() == pages.getCurrentItem() * pages.getWidth();
        }));
    }

    /** The view of the watch-list tab's page of that class. */
    static View watchPage(MainActivity main, Class<? extends Fragment> page) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("the page " + page.getSimpleName(), waitForTimed(() -> {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (!(tab instanceof NavigationOptionalFragmentNew)) continue;
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(f) && f.getView() != null) found[0] = f.getView();
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    static View myStocks(MainActivity main) throws InterruptedException {
        return watchPage(main, OptionalMyFragment.class);
    }

    /** The hot stock at that place of the empty watch-list's hot cards, added with its 自选 button. */
    static void addHotStock(View page, int place) throws Exception {
        RecyclerView hot = page.findViewById(R.id.rv_hot_market);
        int before = rows(page).size();
        assertTrue("the hot stocks with their quotes", waitForTimed(() -> hot.getChildCount() > place
                && text(hot.getChildAt(place), R.id.tv_new_price).matches("[0-9.]+")
                && JobSteps.tappable(hot.getChildAt(place).findViewById(R.id.qb_top_add))));
        pause();
        tap(hot.getChildAt(place).findViewById(R.id.qb_top_add));
        assertTrue("one row more", waitForTimed(() -> rows(page).size() == before + 1));
    }

    /** A user's pause: many buttons ignore a tap within 500 ms of the last one (some by the wall clock, some by the app's). */
    static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The stock rows the list shows, top to bottom. */
    static List<View> rows(View page) {
        RecyclerView rv = page.findViewById(R.id.rv_option_list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.tv_stock_name) != null && JobSteps.tappable(row)) out.add(row);
        }
        out.sort(Comparator.comparingInt(View::getTop));
        return out;
    }

    static List<String> names(List<View> rows) {
        List<String> out = new ArrayList<>();
        for (View row : rows) out.add(text(row, R.id.tv_stock_name));
        return out;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Market.Instrument byName(String name) {
        for (Market.Instrument i : MARKET.all()) if (i.name.equals(name)) return i;
        throw new AssertionError(name);
    }

    /** Logs in on the stand-in with an SMS code and keeps the answer as the app's login does. */
    static String login(String phone) throws Exception {
        post("zfxf-api/user/code", "{\"account\":\"" + phone + "\"}", null);
        JsonObject data = post("zfxf-api/user/login", "{\"loginType\":2,\"account\":\"" + phone
                + "\",\"code\":\"" + StandIns.HTTP.lastSmsCode(phone) + "\"}", null).getAsJsonObject("data");
        LoginResultBean.DataDTO user = new LoginResultBean.DataDTO();
        user.token = data.get("token").getAsString();
        user.userId = data.get("userId").getAsInt();
        user.userName = data.get("userName").getAsString();
        user.identityType = data.get("identityType").getAsInt();
        LoginUserModel.loginSuccess(RuntimeEnvironment.getApplication(), user, phone);
        return user.token;
    }

    static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.HTTP.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + answer, 200, answer.get("code").getAsInt());
            return answer;
        }
    }

    static View host(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForTimed(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static View firstRow(RecyclerView rv) {
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return null;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /** The stock names of the laid-out rows, top to bottom. */
    private static List<String> names(View page) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = page.findViewById(R.id.rv_option_list);
        if (rv == null || firstRow(rv) == null) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_stock_name);
            if (name != null && name.getText().length() > 0 && !"--".contentEquals(name.getText())) out.add(name.getText().toString());
        }
        return out;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof QuickTextView) { // the lists' own text view draws the text it is given
            try {
                java.lang.reflect.Field text = QuickTextView.class.getDeclaredField("mText");
                text.setAccessible(true);
                if (text.get(view) != null) out.add(text.get(view).toString());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
