/*
 * Drives the app from its start to the 行情 tab, tapping and swiping as a user would, and checks
 * each page's numbers against values computed here from StandIns.MARKET at StandIns.TICK.
 * marketTab starts the app and stores the activity in the shared static main. follow later uses
 * main to get the activity that a tap launched, so every test begins with marketTab. Expected
 * prices are built as text by price, and count gives the rising and falling stock totals the page
 * should show. The search tests count the answers the search screen's view model emits, so a query
 * is checked only after its own answers have come in.
 */
package com.example.marketmain.ui.market;

import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.swipeTo;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tapTab;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.texts;
import static com.rentetia.fortune.JobSteps.type;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.example.marketmain.ui.stock.PlateDetailActivityL;
import com.example.marketmain.ui.stock.PlateDetailActivityP;
import com.example.marketmain.ui.stock.PlateRankListActivity;
import com.example.marketmain.ui.stock.StockRankListActivity;
import com.market.sdk.tcp.pojo.Stock;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.SearchStockActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;


import java.util.List;

import stubserver.quote.Market;

/**
 * The market tab and its pages: 沪深, 科创板, 板块, 基金, the full
 * rank table, a sector's detail and the search the tab opens, reached from the
 * start by the tab bar's 行情 and the screens' own taps; what they show is what the stand-ins compute
 * from their one market at its frozen tick.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketPagesJobsTest {

    static {
        // Runs once when the class loads, before the MARKET field below reads the market and
        // before any test.
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;

    /**
     * Formats an instrument's price at the tick as the pages print it: the integer price over 1000
     * to two decimals, so 12340 gives "12.34".
     */
    private static String price(String code) {
        return String.format("%.2f", MARKET.price(MARKET.get(code), StandIns.TICK) / 1000.0);
    }

    /**
     * Counts the stocks whose price at the tick is above their previous close (sign 1) or below it
     * (sign -1); other kinds of instrument are left out.
     */
    private static long count(int sign) {
        return MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK
                && Integer.signum(MARKET.price(i, StandIns.TICK) - i.preClose) == sign).count();
    }

    /**
     * Set by marketTab on each test's start and passed to follow, so the activity a tap opens is
     * taken from this run's main screen.
     */
    private static MainActivity main;

    /** The start, then the tab bar's 行情. */
    private static View marketTab() throws Exception {
        main = JobSteps.start();
        View root = main.getWindow().getDecorView();
        tap(root, "行情");
        // waitForTimed retries the condition and returns whether it came true; all four page
        // titles must show before any test taps inside the tab.
        assertTrue("the tab's four pages", waitForTimed(() -> texts(root).containsAll(List.of("沪深", "科创板", "板块", "基金"))));
        return root;
    }

    @Test
    public void shanghaiShenzhenPageShowsIndexCardsRiseFallCountsAndTheRiserList() throws Exception {
        View root = marketTab();
        // Passes once the card title and the price of instrument 1A0001, formatted by price, are
        // both among the shown texts.
        assertTrue("the index cards", waitForTimed(() -> texts(root).contains("上证指数") && texts(root).contains(price("1A0001"))));
        TextView up = root.findViewById(R.id.tv_up_count);
        TextView down = root.findViewById(R.id.tv_down_count);
        // Both counts must match the market's counts, and the up count must also be tappable; on
        // failure the message prints the expected and the shown values.
        boolean counted = waitForTimed(() -> String.valueOf(count(1)).contentEquals(up.getText())
                && String.valueOf(count(-1)).contentEquals(down.getText()) && tappable(up));
        assertTrue("rise and fall counts of the market " + count(1) + "/" + count(-1) + ", shown " + up.getText() + "/"
                + down.getText() + " " + tappable(up), counted);
        // Sums every stock's amount at the tick and divides it by 1e8 to two places, so a total of
        // 123456789012 reads 1234.57.
        String turnover = String.format("%.2f", MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK)
                .mapToDouble(i -> MARKET.amount(i, StandIns.TICK)).sum() / 1e8);
        assertTrue("the day's turnover (100 million yuan) of the market", texts(root).contains(turnover));
        // StockDetailJobsTest.STOCK is the instrument with the largest change, so the riser list
        // must hold it, with its price, once it is scrolled into view.
        Market.Instrument top = StockDetailJobsTest.STOCK; // the top riser
        swipeTo(root, top.name);
        assertTrue("the top riser with its price", texts(root).contains(price(top.code)));
    }

    @Test
    public void starAndFundPagesListTheirInstrumentsWithPrices() throws Exception {
        View root = marketTab();
        tapTab(root, "科创板");
        swipeTo(root, "金山办公");
        assertTrue("科创板: a STAR share with its price", texts(root).contains(price("688111")));
        tapTab(root, "基金");
        swipeTo(root, "沪深300ETF");
        // The fund page prints three decimals, so the expected ETF price uses %.3f: 4123 gives
        // "4.123".
        String etf = String.format("%.3f", MARKET.price(MARKET.get("510300"), StandIns.TICK) / 1000.0);
        assertTrue("基金: an ETF with its price to the tenth of a cent", texts(root).contains(etf));
    }

    @Test
    public void sectorPageOpensTheIndustryRankingWithIndustriesOnlyAndTheRegionTab() throws Exception {
        View root = marketTab();
        tapTab(root, "板块");
        swipeTo(root, "行业");
        tap(root, "行业");
        // follow(main) returns the activity that the tap started; here it must be the plate
        // ranking.
        Activity ranking = follow(main);
        assertEquals(PlateRankListActivity.class, ranking.getClass());
        View list = ranking.getWindow().getDecorView();
        swipeTo(list, "银行");
        // The industry list is checked for the absence of a region name before the tab switch and
        // for its presence after it, so each tab lists only its own kind of plate.
        assertFalse("the industry tab lists no region", texts(list).contains("上海板块"));
        tapTab(list, "地域");
        assertTrue("the region tab lists the regions", waitForTimed(() -> texts(list).contains("上海板块")));
    }

    @Test
    public void moreOpensTheFullRankTableWithTheTopRiserFirst() throws Exception {
        View root = marketTab();
        Market.Instrument top = StockDetailJobsTest.STOCK; // the top riser
        swipeTo(root, top.name);
        // swipeTo returns the view it scrolled to, and tap then presses 查看更多 itself.
        tap(swipeTo(root, "查看更多"));
        Activity table = follow(main);
        assertEquals(StockRankListActivity.class, table.getClass());
        assertTrue("titled 涨幅榜", JobSteps.text(table, R.id.tv_title_info).endsWith("涨幅榜"));
        View page = table.getWindow().getDecorView();
        swipeTo(page, top.name);
        assertTrue("top riser " + top.name + " with its price", texts(page).contains(price(top.code)));
    }

    @Test
    public void sectorDetailShowsItsQuoteAndItsMembersAndTurnsToLandscape() throws Exception {
        View root = marketTab();
        tapTab(root, "板块");
        swipeTo(root, "半导体芯片");
        tap(root, "半导体芯片");
        Activity detail = follow(main);
        assertEquals(PlateDetailActivityP.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        // The detail must show the sector's name, find a view for its code BK0502 and show that
        // instrument's price.
        assertTrue("name and price", waitForTimed(() -> texts(page).contains("半导体芯片")
                && find(page, "BK0502") != null && texts(page).contains(price("BK0502"))));
        tap(detail.findViewById(R.id.cl_stock_panel));
        // Robolectric's shadow of the application returns the last popup window shown, so the
        // quote popup that the panel tap opened can be read.
        android.widget.PopupWindow quote = org.robolectric.Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow();
        View popup = quote.getContentView();
        TextView rate = popup.findViewById(R.id.tv_top_rate);
        // The rate must look like +1.23% or -0.50%, with an optional sign and two decimals, and
        // the popup must show the four labels next to that same rate text.
        assertTrue("the quote popup's labelled rate and values, shown " + texts(popup), waitForTimed(() -> quote.isShowing()
                && rate != null && rate.getText().toString().matches("[+-]?\\d+\\.\\d{2}%")
                && texts(popup).containsAll(List.of("涨幅", rate.getText().toString(), "量比", "均价", "流通值"))));
        quote.dismiss();
        // pause lets the screens' double-tap guard pass before the landscape button is tapped.
        JobSteps.pause();
        tap(detail.findViewById(R.id.iv_layout_landscape));
        Activity landscape = follow(detail);
        assertEquals(PlateDetailActivityL.class, landscape.getClass());
        assertTrue("landscape: the sector's name", waitForTimed(() -> texts(landscape.getWindow().getDecorView()).contains("半导体芯片")));
        // Each member is scrolled into view on the sector page, and a stock from outside the
        // sector must not be found there.
        for (String member : new String[]{"中芯半导", "华兴源创", "海康视讯"}) {
            swipeTo(page, member);
        }
        assertTrue("no other stock", find(page, "茅台酒业") == null);
    }

    @Test
    public void searchListsStocksFundsAndSectorsEachInItsOwnListAndOpensAStock() throws Exception {
        View root = marketTab();
        tap(root.findViewById(R.id.iv_search_marker));
        Activity search = follow(main);
        assertEquals(SearchStockActivityNew.class, search.getClass());
        View page = search.getWindow().getDecorView();
        int[] answers = {0}; // the answers the screen gets: three a query (stocks, funds, sectors), each applied as it comes
        ((SearchStockActivityNew) search).getMViewModel().getMSearchEntityState().observeForever(a -> answers[0]++);
        // Each search first notes the answer count, so answers left over from the previous query
        // are not counted for the next one.
        search(search, answers, "159915");
        assertTrue("a fund by its code", waitForTimed(() -> texts(page).contains("创业板ETF") && tappable(search.findViewById(R.id.tv_fund))));
        search(search, answers, "半导体");
        // A sector query must leave only the plate list tappable; the stock and fund lists must
        // not be tappable.
        assertTrue("a sector by its name, listed as a sector only", waitForTimed(() -> texts(page).contains("半导体芯片")
                && tappable(search.findViewById(R.id.tv_plate)) && !tappable(search.findViewById(R.id.tv_stock))
                && !tappable(search.findViewById(R.id.tv_fund))));
        search(search, answers, "格力");
        assertTrue("a stock by its name", waitForTimed(() -> texts(page).contains("格力电器")));
        tap(page, "格力电器");
        // nextStarted gives the intent that the tap sent from search; only its target class and
        // its bundle_stock_code extra "000651" are checked.
        Intent opened = JobSteps.nextStarted(search);
        assertEquals(IndividualStockDetailActivityP.class.getName(), opened.getComponent().getClassName());
        assertEquals("000651", opened.getStringExtra("bundle_stock_code"));
    }

    /**
     * A hot stock (热搜) tapped on the search page opens its detail, first in the searched stocks
     * the detail steps through, ahead of one searched before.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aTappedHotStockOpensFirstInTheSearchedStocks() throws Exception {
        View root = marketTab();
        // names[i] keeps the stock tapped on pass i: the first hot row on pass 0 and the second on
        // pass 1, so two different rows are opened.
        String[] names = new String[2];
        Intent opened = null;
        for (int i = 0; i < 2; i++) {
            // A fresh search page is opened from main on each pass, after the pause lets the
            // double-tap guard pass.
            JobSteps.pause(); // a next tap on the search comes after the screens' double-tap guard
            tap(root.findViewById(R.id.iv_search_marker));
            Activity search = follow(main);
            RecyclerView hot = search.findViewById(R.id.rv_hot_stock);
            // At least two rows are needed, and the second must be tappable, because pass 1 taps
            // child 1.
            assertTrue("the hot stocks", waitForTimed(() -> hot.getChildCount() > 1 && tappable(hot.getChildAt(1))));
            names[i] = ((TextView) hot.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
            tap(hot.getChildAt(i));
            opened = JobSteps.nextStarted(search);
        }
        // The intent from the last pass carries the searched-stock list, and the list is expected
        // to be the later tap followed by the earlier one.
        List<Stock> stocks = (List<Stock>) opened.getSerializableExtra("bundle_skip_stock_list");
        // Position 0 means the detail opens on the head of that list, which is the stock tapped
        // last.
        assertEquals(0, opened.getIntExtra("bundle_current_pos", -1));
        assertEquals(List.of(names[1], names[0]), stocks.stream().map(Stock::getStockName).collect(java.util.stream.Collectors.toList()));
    }

    /** Types the query, then waits as a user reads the answer before typing on: till its three answers have all come in. */
    private static void search(Activity search, int[] answers, String query) throws InterruptedException {
        // Counting from the number of answers seen before typing means only this query's three
        // answers satisfy the wait.
        int before = answers[0];
        type(search.findViewById(R.id.et_search), query);
        assertTrue(query + ": its stock, fund and sector answers", waitForTimed(() -> answers[0] >= before + 3));
    }
}
