/*
 * Opens one stock's detail the way a user reaches it and checks its pages against StandIns.MARKET
 * at StandIns.TICK. STOCK, the instrument with the largest change among two code types, is
 * computed once when the class loads. openDetail reaches STOCK through the 行情 tab's riser list and
 * returns the detail activity once its header names that stock, and every test starts from there.
 * The helpers then reach the inner pages: tab opens a bottom tab and returns its fragment view,
 * and chart finds the day K-line view. bars and deputies read private lists of that chart by
 * reflection.
 */
package com.example.marketmain.ui.market;

import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.flingUp;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.pause;
import static com.rentetia.fortune.JobSteps.press;
import static com.rentetia.fortune.JobSteps.swipeTo;
import static com.rentetia.fortune.JobSteps.swipeUpScreen;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tapTab;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.texts;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.state.Constant;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityL;
import com.example.marketmain.widget.StockInfoView;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.market.marketlibrary.chart.kline.BaseCandlestickViewEx;
import com.market.marketlibrary.chart.kline.KData;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.quote.Market;

/**
 * The stock detail as a user reaches it: the start, the tab bar's 行情, the 沪深 page's
 * top riser; then its chart pages, its settings, landscape page, bottom tabs and bottom bar. What each
 * shows is what the stand-ins compute for that stock.
 */
@RunWith(AppHostRunner.class)
public class StockDetailJobsTest {

    static {
        // Static initialisers run in textual order, so the servers are started here before MARKET
        // and STOCK below read the market.
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;

    /** The A-share riser the 沪深 page's rank list puts first: the stock these tests open. */
    static final Market.Instrument STOCK = MARKET.all().stream().filter(i -> i.codeType == 0x1101 || i.codeType == 0x1201)
            .max(Comparator.comparingDouble(i -> MARKET.changePct(i, StandIns.TICK))).get();

    /** The tab bar's 行情 and, on its 沪深 page, the first row of the risers' list (STOCK): the stock's detail with its quote. */
    static IndividualStockDetailActivityP openDetail(MainActivity main) throws Exception {
        View root = main.getWindow().getDecorView();
        tap(root, "行情");
        // A one-element array lets the lambda hand out the list it found, since a lambda may
        // capture only effectively final locals.
        RecyclerView[] risers = new RecyclerView[1];
        assertTrue("the risers' list", waitForTimed(() -> (risers[0] = find(root, R.id.rv_rank_list)) != null
                && risers[0].getChildCount() > 0));
        // The first row is taken to be STOCK; if it were another stock, the header check below
        // would fail.
        tap(swipeTo(root, risers[0].getChildAt(0)));
        IndividualStockDetailActivityP detail = follow(main);
        TextView name = detail.findViewById(R.id.tv_stock_name);
        assertTrue("header from the quote", waitForTimed(() -> STOCK.name.contentEquals(name.getText())));
        return detail;
    }

    /**
     * Starts the app afresh for tests that need no sign-in before opening the detail.
     */
    private static IndividualStockDetailActivityP openDetail() throws Exception {
        return openDetail(JobSteps.start());
    }

    @Test
    public void dayKLineHoldsTheStandInsDailyBarsAlsoAfterTheServerSwitch() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        tap(detail.findViewById(R.id.btn_47)); // switches the quote server; the quote setting points it here
        tapTab(detail.getWindow().getDecorView(), "日K");
        // chart waits for more than two bars, so the last and second-to-last indexes used below
        // always exist.
        List<KData> bars = bars(chart(detail));
        Market.Day today = MARKET.todayBar(STOCK, StandIns.TICK);
        KData last = bars.get(bars.size() - 1);
        // Market prices are divided by 1000 to compare with the chart's decimal prices; the 0.005
        // tolerance allows for rounding, so 12.344 still matches 12.34.
        assertEquals("today's close", today.close / 1000.0, last.getClosePrice(), 0.005);
        assertEquals("today's open", today.open / 1000.0, last.getOpenPrice(), 0.005);
        // The second-to-last bar must close at STOCK.preClose, so the day bars end with yesterday
        // and today's bar follows them.
        assertEquals("yesterday's close", STOCK.preClose / 1000.0, bars.get(bars.size() - 2).getClosePrice(), 0.005);
    }

    @Test
    public void chartSettingsDialogSavesTheSubChartCountAndTheKLineShowsThatMany() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        tapTab(detail.getWindow().getDecorView(), "日K");
        BaseCandlestickViewEx chart = chart(detail);
        tap(detail.findViewById(R.id.bt_setup));
        // Robolectric's ShadowDialog returns the last dialog shown, which is the settings dialog
        // opened by bt_setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the K-line settings open", dialog.isShowing());
        press(find(dialog.getWindow().getDecorView(), "3副图")); // the dialog takes only a finger's press
        // The count is read from the chart's private deputyIndexTypeList, so the chart itself must
        // have taken the saved setting.
        assertTrue("three sub-charts under the K-line", waitForTimed(() -> deputies(chart).size() == 3));
        assertTrue("the dialog closes", !dialog.isShowing());
    }

    @Test
    public void landscapeButtonOpensTheFullScreenPageOfTheStock() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        assertTrue("time chart page", waitForTimed(() -> tappable(detail.findViewById(R.id.iv_layout_landscape))));
        tap(detail.findViewById(R.id.iv_layout_landscape));
        // Reads the landscape activity's declared orientation; only when it asks for landscape are
        // the Robolectric qualifiers switched, so that its landscape resources are used.
        ActivityInfo page = detail.getPackageManager().getActivityInfo(new ComponentName(detail, IndividualStockDetailActivityL.class), 0);
        if (page.screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            RuntimeEnvironment.setQualifiers("+land"); // the host turns the screen as the page asks
        }
        Activity land = follow(detail);
        assertEquals(IndividualStockDetailActivityL.class, land.getClass());
        View root = land.getWindow().getDecorView();
        TextView name = land.findViewById(R.id.tv_stock_name);
        assertTrue("the stock in landscape, its time chart with the book and ticks tabs and the bidding modes", waitForTimed(() ->
                STOCK.name.contentEquals(name.getText()) && tappable(find(root, "五档")) && tappable(find(root, "明细"))
                && tappable(find(root, "智能竞价"))));
        tapTab(root, "日K");
        // Once 日K is shown, the adjustment mode 前复权 must be tappable and the bidding mode 智能竞价
        // must be gone from the view tree.
        assertTrue("the day K-line's adjustment modes instead", tappable(find(root, "前复权")) && find(root, "智能竞价") == null);
        List<Market.Day> days = STOCK.days; // the day before yesterday's and yesterday's closes end the day bars
        // The chart's third-to-last close must match the third-to-last day and its second-to-last
        // close must match preClose; a chart not yet on screen yields an empty list, so the wait
        // goes on.
        assertTrue("日K shows the day K-line", waitForTimed(() -> {
            BaseCandlestickViewEx shown = JobSteps.onScreen(root, R.id.kline_chart);
            List<KData> k = shown == null || bars(shown) == null ? List.of() : bars(shown);
            return k.size() > 2 && Math.abs(days.get(days.size() - 3).close / 1000.0 - k.get(k.size() - 3).getClosePrice()) < 0.005
                    && Math.abs(STOCK.preClose / 1000.0 - k.get(k.size() - 2).getClosePrice()) < 0.005;
        }));
    }

    @Test
    public void handicapTabShowsTheStocksIndustryAndRegionPlates() throws Exception {
        // 0 is the tab's place in the seven-page bottom pager, and tab builds the fragment tag
        // from it.
        View page = tab(openDetail(), "简况", 0);
        shows("industry and region plates", page, plates());
    }

    @Test
    public void capitalFlowTabShowsTheMainInAndOutflow() throws Exception {
        View page = tab(openDetail(), "资金", 1);
        TextView in = page.findViewById(R.id.tv_main_inner_value);
        TextView out = page.findViewById(R.id.tv_main_out_value);
        // Each value must be digits and dots ending in 万 or 亿, for example 1.23亿; a value with no
        // unit does not match.
        assertTrue("main in- and outflow in 万 or 亿", waitForTimed(() -> in.getText().toString().matches("[0-9.]+[万亿]")
                && out.getText().toString().matches("[0-9.]+[万亿]") && tappable(in)));
        // For each of the eight buy and sell keys, the fill colour of the background drawable is
        // read; a null colour or zero alpha would make the key unseen.
        for (int key : new int[]{R.id.qb_super_btn, R.id.qb_big_btn, R.id.qb_center_btn, R.id.qb_small_btn,
                R.id.qb_super_sell_btn, R.id.qb_big_sell_btn, R.id.qb_center_sell_btn, R.id.qb_small_sell_btn}) {
            android.content.res.ColorStateList fill = ((android.graphics.drawable.GradientDrawable) page.findViewById(key).getBackground()).getColor();
            assertTrue("the flow chart's colour keys are seen", fill != null && android.graphics.Color.alpha(fill.getDefaultColor()) > 0);
        }
    }

    @Test
    public void newsResearchAndAnnouncementTabsListTheStocksItems() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        String[] tabs = {"资讯", "研报", "公告"};
        for (int i = 0; i < tabs.length; i++) {
            // The three tabs sit at pager positions 2, 3 and 4, so 2 + i gives each tab its
            // fragment tag.
            View page = tab(detail, tabs[i], 2 + i);
            // An item counts if its text starts with the stock's name and carries more than two
            // further characters, so a bare name, or a name with a short suffix, does not pass.
            assertTrue(tabs[i] + ": an item on " + STOCK.name, waitForTimed(() -> texts(page).stream()
                    .anyMatch(t -> t.startsWith(STOCK.name) && t.length() > STOCK.name.length() + 2)));
        }
    }

    @Test
    public void boardSecretaryTabShowsTheQuestionsAndAnswers() throws Exception {
        // 董秘问答 is the seventh bottom page, at position 6.
        View page = tab(openDetail(), "董秘问答", 6);
        shows("the first question and its answer", page, "公司新产品的产能情况如何？", "目前产线运行正常，具体数据请以定期报告为准。");
    }

    @Test
    public void f10TabShowsTheCompanysData() throws Exception {
        // F10 sits at position 5, after 公告 and before 董秘问答.
        View page = tab(openDetail(), "F10", 5);
        // The company name is expected to be the stock's name followed by 股份有限公司.
        shows("company name and its legal representative", page, STOCK.name + "股份有限公司", "张明");
        // The pie chart must have data with at least one entry before the finance row is opened.
        assertTrue("the main business chart of the checked 行业", waitForTimed(() -> page.findViewById(R.id.pc_main_business) != null
                && ((com.github.mikephil.charting.charts.PieChart) page.findViewById(R.id.pc_main_business)).getData() != null
                && ((com.github.mikephil.charting.charts.PieChart) page.findViewById(R.id.pc_main_business)).getData().getEntryCount() > 0));
        tap(page, "财务");
        CombinedChart[] chart = new CombinedChart[1];
        // The finance row's chart must first show the data set labelled 营业总收入.
        assertTrue("the finance row charts its first tab", waitForTimed(() -> (chart[0] = find(page, CombinedChart.class)) != null
                && chart[0].getData() != null && "营业总收入".equals(chart[0].getData().getBarData().getDataSetByIndex(0).getLabel())));
        // The check relies on texts listing each caption right before its value: 市盈率 must be
        // followed by a number such as 15.32.
        assertTrue("the summary's captions, each before its value", waitForTimed(() -> {
            List<String> shown = texts(page);
            int pe = shown.indexOf("市盈率");
            return pe >= 0 && pe + 1 < shown.size() && shown.get(pe + 1).matches("[0-9.]+");
        }));
        // The chart's parent holds the three radio buttons, whose labels must match the three
        // entries in order.
        View row = (View) chart[0].getParent();
        assertEquals("an entry for each of the row's three buttons", List.of("营业总收入", "归母净利润", "扣非净利润"), List.of(text(row, R.id.rb_01),
                text(row, R.id.rb_02), text(row, R.id.rb_03)));
        tap(swipeTo(page, "扣非净利润"));
        // After the third button is tapped, the chart's first data set must be relabelled 扣非净利润.
        assertTrue("its third button charts the third entry", waitForTimed(() -> (chart[0] = find(page, CombinedChart.class)) != null
                && chart[0].getData() != null && "扣非净利润".equals(chart[0].getData().getBarData().getDataSetByIndex(0).getLabel())));
        tap(page, "简况");
        List<String> xr = new ArrayList<>(); // the quote market's ex-rights of the stock, newest first: plan and ex-date
        // Walks STOCK.xr from its last entry back to the first; cashBonus is scaled by ten for the
        // 10派 wording, so 0.35 becomes 10派3.50元, and the int date is split by /10000, /100 % 100
        // and % 100 into year, month and day.
        for (int i = STOCK.xr.size() - 1; i >= 0; i--) {
            int d = STOCK.xr.get(i).date;
            xr.add(String.format(Locale.ROOT, "10派%.2f元", STOCK.xr.get(i).cashBonus * 10));
            xr.add(String.format(Locale.ROOT, "%d-%02d-%02d", d / 10000, d / 100 % 100, d % 100));
        }
        Set<String> seen = new HashSet<>(); // what the user reads, swiping down to the holders below the dividends
        // Each round gathers the texts shown and then swipes up, so the dividend rows seen on the
        // way down to the holders are all kept.
        assertTrue("the holders", waitForTimed(() -> {
            seen.addAll(texts(page));
            swipeUpScreen(page);
            return seen.contains("示例投资控股有限公司");
        }));
        // Keeps only plan texts (those starting with 10派) and the expected dates, then compares
        // them as sets, so an extra plan shown fails while order and repeats are ignored.
        seen.removeIf(t -> !t.startsWith("10派") && !xr.contains(t));
        assertEquals("the dividends are the market's", new HashSet<>(xr), seen);
    }

    @Test
    public void bottomBarOpensTheDiagnosisTheAlertAndTheFunctionsOfTheStock() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13900003333");
        IndividualStockDetailActivityP detail = openDetail(main);
        View root = detail.getWindow().getDecorView();
        tap(root, "诊股");
        // nextStarted gives the intent the tap sent; its key_url must end with the stock's code as
        // the code parameter.
        String judge = nextStarted(detail).getStringExtra("key_url");
        assertTrue(judge, judge.endsWith("?code=" + STOCK.code));
        pause(); // taps within 500 ms of another are ignored
        tap(root, "更多");
        assertTrue("the functions grid", waitForTimed(() -> find(root, "服务介绍") != null));
        tap(root, "服务介绍");
        String function = nextStarted(detail).getStringExtra("key_url");
        assertTrue(function, function.endsWith("?secCode=" + STOCK.code));
        // Counting the '?' characters catches a URL whose existing query had a second ?secCode
        // appended.
        assertEquals("one query: " + function, 1, function.chars().filter(ch -> ch == '?').count());
        // Opens a real HTTP connection to that URL and expects status 200, so the address must be
        // reachable during the test.
        assertEquals("the page loads", 200, ((java.net.HttpURLConnection) new java.net.URL(function).openConnection()).getResponseCode());
        pause();
        tap(root, "预警");
        Activity warning = follow(detail);
        // The alert page must hold exactly one fragment with a url argument, and that url must end
        // with the stock's code.
        assertTrue("the stock's alert settings page", waitForTimed(() -> warningUrls(warning).size() == 1
                && warningUrls(warning).get(0).endsWith(STOCK.code)));
        tap(warning.getWindow().getDecorView(), "我的预警");
        Activity mine = follow(warning);
        View tabs = mine.getWindow().getDecorView();
        assertTrue("the market and stock alert tabs", waitForTimed(() -> find(tabs, "市场预警") != null && find(tabs, "个股预警") != null));
        tap(tabs, "个股预警");
        // Tapping 个股预警 must turn the ViewPager2 to its second page, index 1.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) mine.findViewById(R.id.vp_2)).getCurrentItem());
    }

    @Test
    public void chartFootListsTheIndexMethods() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        // Scrolls to the first method name, then looks up the method list from the root view,
        // since the text view itself is not the list.
        View methods = swipeTo(detail.getWindow().getDecorView(), "趋势跟踪").getRootView().findViewById(R.id.rv_index_method);
        // Compares the list's texts in their order, so both a missing method and a reordered one
        // fail.
        assertEquals("the stand-in's index methods under the chart", List.of("趋势跟踪", "资金博弈", "短线节奏"), texts(methods));
    }

    @Test
    public void allTicksPageKeepsEachTickOnceAsItRefreshes() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        assertTrue("the ticks beside the book", waitForTimed(() -> tappable(detail.findViewById(R.id.tv_more_look))));
        tap(detail.findViewById(R.id.tv_more_look));
        RecyclerView rows = follow(detail).findViewById(R.id.rv_stock_tick);
        // JobSteps.items counts the list's rows; the count is taken once it is above zero.
        assertTrue("the day's ticks", waitForTimed(() -> JobSteps.items(rows) > 0));
        int shown = JobSteps.items(rows);
        waitForTimed(() -> false); // ten seconds of the page's 5 s refresh
        // The row count must stay the same, so a refresh that appended ticks already shown would
        // fail here.
        assertEquals("as many rows after two refreshes", shown, JobSteps.items(rows));
    }

    /** A long-suspended stock's header: 停牌 in small gray text where the change would be, and the price in gray. */
    @Test
    public void suspendedStockHeaderShowsItsLabelSmallAndGray() throws Exception {
        IndividualStockDetailActivityP detail = openDetail();
        StockInfoView info = detail.findViewById(R.id.sv_stock_info);
        // The view needs its quote and a non-zero width before it is drawn, because the bitmap
        // below is sized from it.
        assertTrue("the quote in the header", waitForTimed(() -> info.getMRealtime() != null && info.getWidth() > 0));
        info.getMRealtime().setTradeStatus(Constant.PANEL_LONG_STOP); // the quote's stop flag of a long suspension
        String label = detail.getString(R.string.suspended_stock);
        int gray = ContextCompat.getColor(detail, R.color.stock_detail_color_txt_all_99);
        List<Integer> colors = new ArrayList<>(); // of the label, then of the price
        List<Float> sizes = new ArrayList<>();
        // Draws the header into an offscreen bitmap through a Canvas subclass that records the
        // paint colour and text size of the label's drawText call and of the call right after it.
        info.draw(new Canvas(Bitmap.createBitmap(info.getWidth(), info.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Recording stops at two calls; once the label has been recorded,
                // !colors.isEmpty() admits the next text drawn, which is taken to be the price.
                if (colors.size() < 2 && (text.equals(label) || !colors.isEmpty())) {
                    colors.add(paint.getColor());
                    sizes.add(paint.getTextSize());
                }
                // The text is still drawn, so the view's own drawing goes on as usual.
                super.drawText(text, x, y, paint);
            }
        });
        assertEquals("the label and the price", 2, colors.size());
        // Colours are compared as hex strings, so a failure prints them in a readable form.
        assertEquals("the label in gray", Integer.toHexString(gray), Integer.toHexString(colors.get(0)));
        // The label's size must equal 14 dp converted to pixels by AdaptScreenUtils, within half a
        // pixel.
        assertEquals("the label at the change's size", AdaptScreenUtils.dip2px(detail, 14.0), sizes.get(0), 0.5);
        assertEquals("the price in gray", Integer.toHexString(gray), Integer.toHexString(colors.get(1)));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The bottom tab (简况 资金 资讯 研报 公告 F10 董秘问答) as a user opens it: a quick swipe up on the price panel folds
     * the header away and brings the tabs under the title bar, then the tab's title. The tab's page.
     */
    private static View tab(IndividualStockDetailActivityP detail, String title, int position) throws Exception {
        View root = detail.getWindow().getDecorView();
        ViewPager pager = detail.findViewById(R.id.vp_news_notice);
        // All seven bottom pages must exist, so every position that callers pass has its fragment.
        assertTrue("bottom pages", waitForTimed(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 7));
        // The panel is flung up only when the title cannot yet be tapped; otherwise the tab is
        // tapped directly.
        if (!tappable(find(root, title))) {
            flingUp(detail.findViewById(R.id.sv_stock_info));
        }
        tapTab(root, title);
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // position must match the title or another tab's page is returned.
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        View[] page = new View[1];
        assertTrue(title + " page", waitForTimed(() -> {
            Fragment f = detail.getSupportFragmentManager().findFragmentByTag(tag);
            page[0] = f == null ? null : f.getView();
            return page[0] != null && tappable(page[0]);
        }));
        return page[0];
    }

    /** The names of the industry and region plates that hold STOCK (concept and style plates have their own rows). */
    private static String[] plates() {
        // Selects plates of two code types whose members include STOCK; the tests expect all of
        // these names on the 简况 page.
        return MARKET.all().stream().filter(p -> (p.codeType == 0xA501 || p.codeType == 0xA504) && p.members.contains(STOCK))
                .map(p -> p.name).toArray(String[]::new);
    }

    private static void shows(String what, View page, String... wanted) throws Exception {
        // containsAll ignores order and any other texts, so only the absence of a wanted text
        // fails.
        boolean ok = waitForTimed(() -> texts(page).containsAll(List.of(wanted)));
        assertTrue(what + ": " + List.of(wanted) + " in " + texts(page), ok);
    }

    private static List<String> warningUrls(Activity warning) {
        List<String> urls = new ArrayList<>();
        // Collects the url argument of every fragment that has one; fragments without arguments
        // are skipped.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) warning).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getString("url") != null) urls.add(f.getArguments().getString("url"));
        }
        return urls;
    }

    /** The day K-line chart of the chart pager's second page, once it holds its bars. */
    private static BaseCandlestickViewEx chart(IndividualStockDetailActivityP detail) throws Exception {
        ViewPager charts = detail.findViewById(R.id.vw_stock_detail);
        // The day K-line is page 1 of the chart pager, found by the same fragment tag scheme that
        // tab uses.
        String tag = "android:switcher:" + charts.getId() + ":1";
        BaseCandlestickViewEx[] chart = new BaseCandlestickViewEx[1];
        assertTrue("the day K-line's bars", waitForTimed(() -> {
            Fragment page = detail.getSupportFragmentManager().findFragmentByTag(tag);
            chart[0] = page == null || page.getView() == null ? null : find(page.getView(), BaseCandlestickViewEx.class);
            // More than two bars are required, because callers index the last two or three bars.
            return chart[0] != null && tappable(chart[0]) && bars(chart[0]).size() > 2;
        }));
        return chart[0];
    }

    /** The bars the chart draws. */
    @SuppressWarnings("unchecked")
    private static List<KData> bars(BaseCandlestickViewEx chart) {
        // Reads the chart's private mTotalDataList by reflection, so the test depends on that
        // field's name.
        return (List<KData>) field(chart, "mTotalDataList");
    }

    /** The sub-charts drawn under the candles. */
    private static List<?> deputies(BaseCandlestickViewEx chart) {
        return (List<?>) field(chart, "deputyIndexTypeList");
    }

    private static Object field(BaseCandlestickViewEx chart, String name) {
        try {
            // Looks up the field declared on BaseCandlestickViewEx itself; a missing name or
            // denied access becomes an AssertionError, which fails the test.
            Field f = BaseCandlestickViewEx.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
