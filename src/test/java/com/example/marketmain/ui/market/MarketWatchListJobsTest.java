package com.example.marketmain.ui.market;

import static com.rentetia.fortune.JobSteps.backTo;
import static com.rentetia.fortune.JobSteps.child;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.pause;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.signIn;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.marketmain.helper.StockDetailHelper;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.market.sdk.tcp.pojo.Realtime;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.SearchStockActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.quote.Market;

/**
 * Stock detail and watch-list jobs against the stand-in servers, from the start: the
 * stock added on its detail page and seen there again, the detail's book and ticks, the watch-list tab's
 * pages, its hot stocks added and sorted, and the fund-flow and news lists its buttons open.
 */
@RunWith(AppHostRunner.class)
public class MarketWatchListJobsTest {

    static {
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;
    private static final int TICK = StandIns.TICK;

    /** The watch-list tab's two pages and its search button, as a signed-out user sees them. */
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
     * A new user's empty watch-list offers the hot stocks; two added there show as rows with
     * their quotes, sort by change up, then down, and 取消排序 brings back the server's order.
     */
    @Test
    public void hotStocksAddedToTheEmptyWatchListShowTheirQuotesAndSortByChange() throws Exception {
        MainActivity main = watchList("13900002222");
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
        List<String> shenzhen = new ArrayList<>(serverOrder);
        shenzhen.removeIf(name -> (byName(name).codeType & 0xff00) != 4608);
        assertTrue("only the Shenzhen A row of " + serverOrder, shenzhen.size() == 1 && waitForTimed(() -> names(rows(page)).equals(shenzhen)));
    }

    @Test
    public void stockAddedOnItsDetailPageIsInTheWatchList() throws Exception {
        MainActivity main = start();
        signIn(main, "13900001111");
        IndividualStockDetailActivityP detail = StockDetailJobsTest.openDetail(main);
        TextView button = detail.findViewById(R.id.tv_index_attensions);
        String add = detail.getString(R.string.only_add_option);
        assertTrue("not yet in the watch-list", waitForTimed(() -> add.contentEquals(button.getText())));
        tap(detail.findViewById(R.id.ll_bottom_panel));
        String remove = detail.getString(R.string.delete_option_stock);
        assertTrue("the button turns to remove", waitForTimed(() -> remove.contentEquals(button.getText())));
        detail.onBackPressed();
        backTo(main);
        TextView again = StockDetailJobsTest.openDetail(main).findViewById(R.id.tv_index_attensions);
        assertTrue("opened again, the stock is in the watch-list", waitForTimed(() -> remove.contentEquals(again.getText())));
    }

    @Test
    public void stockDetailTimeChartPageShowsTheFiveLevelBookAroundThePriceAndTheDaysTicks() throws Exception {
        IndividualStockDetailActivityP detail = StockDetailJobsTest.openDetail(start());
        int price = MARKET.price(StockDetailJobsTest.STOCK, TICK);
        // the stand-in's book steps a cent from the price: buy 1 below, sell 1 above (none at the limit up, the top riser's price)
        String sell1 = price < StockDetailJobsTest.STOCK.upPrice ? String.format("%.2f", (price + 10) / 1000.0) : "--";
        assertTrue("buy 1 and sell 1", waitForTimed(() -> {
            TextView buy = detail.findViewById(R.id.tv_buy_price1);
            TextView sell = detail.findViewById(R.id.tv_sell_price1);
            return buy != null && sell != null && tappable(buy) && tappable(sell)
                    && String.format("%.2f", (price - 10) / 1000.0).contentEquals(buy.getText())
                    && sell1.contentEquals(sell.getText());
        }));
        assertTrue("the ticks beside the book", waitForTimed(() -> tappable(detail.findViewById(R.id.tv_more_look))));
        tap(detail.findViewById(R.id.tv_more_look));
        RecyclerView rows = follow(detail).findViewById(R.id.rv_stock_tick);
        String last = String.format("%.2f", price / 1000.0);
        assertTrue("the day's ticks, the last (on top) at the price", waitForTimed(() -> rows.getChildCount() > 0
                && last.contentEquals(((TextView) rows.findChildViewUnder(1, 1).findViewById(R.id.tv_tick_price)).getText())));
    }

    /** The watch-list's 资金 and 资讯 buttons open the fund flow and the news of the watched stock. */
    @Test
    public void watchListFundFlowAndNewsButtonsOpenTheListsOfTheWatchedStocks() throws Exception {
        MainActivity main = watchList("13900004444");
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

    /** The watched stock's news rows show the day of each item, as the other news lists do. */
    @Test
    public void watchListNewsRowsShowTheDayOfEachItem() throws Exception {
        MainActivity main = watchList("13900004445");
        View page = myStocks(main);
        addHotStock(page, 0);
        assertTrue("one row", waitForTimed(() -> rows(page).size() == 1));
        tap(page.findViewById(R.id.ll_news));
        Activity news = follow(main);
        RecyclerView list = news.findViewById(R.id.rv_user_optional);
        assertTrue("a news row", waitForTimed(() -> list.getChildCount() > 0));
        String time = text(list.getChildAt(0), R.id.tv_optional_time);
        assertTrue("the day only: " + time, time.matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    /**
     * Quotes pushed to the watch-list's rows, one of a stock with no trade yet (its price shown "--") and one
     * that reorders the rows sorted by change, leave every row free to be recycled as the list scrolls.
     */
    @Test
    public void watchListRowsStayRecyclableAsPushedQuotesBlankAndReorderThem() throws Exception {
        MainActivity main = watchList("13900004446");
        View page = myStocks(main);
        addHotStock(page, 0);
        tap(page.findViewById(R.id.cl_bottom_view));
        addHotStock(page, 1);
        assertTrue("two rows", waitForTimed(() -> rows(page).size() == 2));
        OptionalMyFragment my = child(JobSteps.page(main, NavigationOptionalFragmentNew.class), OptionalMyFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_option_list);

        Realtime blank = quotes(list).get(0);
        blank.setNewPrice(0); // no trade yet
        assertTrue("the row shows no price", pushUntil(my, blank, () -> "--".equals(text(rows(page).get(0), R.id.tv_now_price))));
        assertTrue("the rows can be recycled", waitForTimed(() -> recyclable(list)));

        pause();
        tap(page.findViewById(R.id.tv_up_down_rate));
        pause();
        List<Realtime> sorted = quotes(list);
        Realtime riser = sorted.get(0);
        String top = riser.getStock().getStockName();
        riser.setPriceChangePercent(String.format(Locale.ROOT, "%.2f%%",
                Double.parseDouble(sorted.get(1).getPriceChangePercent().replace("%", "")) + 1));
        assertTrue("the riser moves down", pushUntil(my, riser, () -> names(rows(page)).indexOf(top) == 1));
        assertTrue("the moved rows can be recycled", waitForTimed(() -> recyclable(list)));
    }

    // ---------------------------------------------------------------- helpers

    /** The start, a new user's sign-in on the Me tab, then the tab bar's 自选: the watch-list tab. */
    static MainActivity watchList(String phone) throws Exception {
        MainActivity main = start();
        signIn(main, phone);
        tap(main.findViewById(R.id.ll_nav_option));
        return main;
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
        return child(JobSteps.page(main, NavigationOptionalFragmentNew.class), page).requireView();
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

    /** Copies of the quotes the list's rows show, in the list's order. */
    @SuppressWarnings("unchecked")
    private static List<Realtime> quotes(RecyclerView list) {
        return StockDetailHelper.deepCopy((List<Realtime>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /** Pushes the quote until the rows show it: the quote server's own answer may come in between and undo it. */
    private static boolean pushUntil(OptionalMyFragment my, Realtime quote, BooleanSupplier shown) throws Exception {
        return waitForTimed(() -> {
            if (shown.getAsBoolean()) {
                return true;
            }
            push(my, quote);
            return false;
        });
    }

    /** The quote as the quote server pushes it to the watch-list (2575). */
    private static void push(OptionalMyFragment my, Realtime quote) {
        Message msg = Message.obtain();
        msg.what = 2575;
        msg.obj = new ArrayList<>(List.of(quote));
        my.disposeMessage(msg);
    }

    /** Whether every row the list holds can go back to the pool when it scrolls away. */
    private static boolean recyclable(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!list.getChildViewHolder(list.getChildAt(i)).isRecyclable()) return false;
        }
        return true;
    }

    static List<String> names(List<View> rows) {
        List<String> out = new ArrayList<>();
        for (View row : rows) out.add(text(row, R.id.tv_stock_name));
        return out;
    }

    private static Market.Instrument byName(String name) {
        for (Market.Instrument i : MARKET.all()) if (i.name.equals(name)) return i;
        throw new AssertionError(name);
    }
}
