package com.example.marketmain.ui.market;

import static com.example.marketmain.ui.market.MarketWatchListJobsTest.laidOutTexts;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.login;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.post;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.texts;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.helper.MarketHelper;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.google.gson.JsonObject;
import com.market.marketlibrary.chart.kline.BaseCandlestickViewEx;
import com.market.marketlibrary.chart.kline.KData;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.quote.Market;

/**
 * The stock detail's K-line and its settings dialog, landscape page and bottom tabs (SD-3, SD-4, SD-5, SD-6, SD-7, SD-8, SD-9,
 * SD-10, SD-11) for one stock of the quote stand-in, whose figures the HTTP stand-in answers for too: what each tab shows is that stock's.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "h2000dp")
public class StockDetailJobsTest {

    static {
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;
    private static final Market.Instrument STOCK = MARKET.get("600000");

    private static IndividualStockDetailActivityP detail() throws Exception {
        StandIns.bindMarketService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndividualStockDetailActivityP.class)
                .putExtras(IndividualStockDetailActivityP.Companion.buildBundle(STOCK.code, STOCK.codeType, "0", false));
        IndividualStockDetailActivityP detail = Robolectric.buildActivity(IndividualStockDetailActivityP.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_stock_name);
        assertTrue("header from the quote", waitForTimed(() -> STOCK.name.contentEquals(name.getText())));
        return detail;
    }

    /** The bottom tab (简况 资金 资讯 研报 公告 F10 董秘问答) chosen as the user does; the page's view. */
    private static View tab(IndividualStockDetailActivityP detail, int position) throws Exception {
        ViewPager pager = detail.findViewById(R.id.vp_news_notice);
        assertTrue("bottom pages", waitForTimed(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 7));
        pager.setCurrentItem(position, false);
        return pager;
    }

    @Test
    public void dayKLineHoldsTheStandInsDailyBars() throws Exception {
        IndividualStockDetailActivityP detail = detail();
        ViewPager charts = detail.findViewById(R.id.vw_stock_detail);
        charts.setCurrentItem(1, false); // 日K
        BaseCandlestickViewEx chart = waitForChart(detail, charts);
        List<KData> bars = bars(chart);
        Market.Day today = MARKET.todayBar(STOCK, StandIns.TICK);
        KData last = bars.get(bars.size() - 1);
        assertEquals("today's close", today.close / 1000.0, last.getClosePrice(), 0.005);
        assertEquals("today's open", today.open / 1000.0, last.getOpenPrice(), 0.005);
        assertEquals("yesterday's close", STOCK.preClose / 1000.0, bars.get(bars.size() - 2).getClosePrice(), 0.005);
    }

    @Test
    public void capitalFlowTabShowsTheDaysInAndOutflow() throws Exception {
        JsonObject flow = post("zfxf-hq-server/stock/capital_flow", "{\"secCode\":\"" + STOCK.code + "\"}", null)
                .getAsJsonObject("data");
        View page = tab(detail(), 1);
        assertTrue("main in- and outflow", waitForTimed(() -> texts(page).containsAll(List.of(
                MarketHelper.INSTANCE.disposeBigData(flow.get("capitalInflow").getAsString()),
                MarketHelper.INSTANCE.disposeBigData(flow.get("capitalOutflow").getAsString())))));
    }

    @Test
    public void f10TabShowsTheCompanysData() throws Exception {
        View f10 = tab(detail(), 5);
        shows("company name and its largest holder", f10, STOCK.name + "股份有限公司", "示例投资控股有限公司");
    }

    @Test
    public void bottomBarOpensTheDiagnosisAndTheAlertForTheStock() throws Exception {
        login("13900003333");
        IndividualStockDetailActivityP detail = detail();
        detail.findViewById(R.id.ll_trade_zg).performClick();
        Intent judge = nextStarted(detail);
        assertTrue(judge.getStringExtra("key_url"), judge.getStringExtra("key_url").endsWith("?code=" + STOCK.code));
        Thread.sleep(600); // taps within 500 ms of another are ignored
        detail.findViewById(R.id.ll_early_warning).performClick();
        Intent warning = nextStarted(detail);
        assertTrue(warning.getStringExtra("url"), warning.getStringExtra("url").endsWith(STOCK.code));
    }

    @Test
    public void landscapeButtonOpensTheFullScreenPageOfTheStock() throws Exception {
        IndividualStockDetailActivityP detail = detail();
        assertTrue("time chart page", waitForTimed(() -> detail.findViewById(R.id.iv_layout_landscape) != null));
        detail.findViewById(R.id.iv_layout_landscape).performClick();
        Intent intent = nextStarted(detail);
        android.app.Activity land = Robolectric.buildActivity(com.example.marketmain.ui.stock.IndividualStockDetailActivityL.class, intent)
                .setup().get();
        shows("the stock in landscape", land.getWindow().getDecorView(), STOCK.name);
    }

    @Test
    public void handicapTabShowsTheStocksPlatesAndRestrictedShares() throws Exception {
        String body = "{\"secCode\":\"" + STOCK.code + "\"}";
        JsonObject plates = post("zfxf-hq-server/block/stock_block_list_new", body, null).getAsJsonObject("data");
        JsonObject watched = post("zfxf-hq-server/stock/watched", body, null).getAsJsonObject("data");
        IndividualStockDetailActivityP detail = detail();
        tab(detail, 0);
        rowsShow("industry, region and concept plates; restricted shares", detail, 0,
                plate(plates, "industryBlock"), plate(plates, "areaBlock"), plate(plates, "conceptBlock"),
                watched.getAsJsonObject("lockSharesResponse").get("type").getAsString());
    }

    @Test
    public void newsResearchAndAnnouncementTabsListTheStocksItems() throws Exception {
        String body = "{\"secCodes\":[\"" + STOCK.code + "\"]}";
        IndividualStockDetailActivityP detail = detail();
        String[] lists = {"news_4002", "research_report", "announcement_list"}; // tabs 资讯 研报 公告
        for (int i = 0; i < lists.length; i++) {
            JsonObject first = post("zfxf-hq-server/stock/" + lists[i], body, null).getAsJsonObject("data")
                    .getAsJsonArray("records").get(0).getAsJsonObject();
            tab(detail, 2 + i);
            rowsShow(lists[i], detail, 2 + i, first.get("title").getAsString());
        }
    }

    @Test
    public void boardSecretaryTabShowsTheQuestionsAndAnswers() throws Exception {
        JsonObject first = post("zfxf-hq-server/stock/news_secretary_qa", "{\"secCode\":\"" + STOCK.code + "\"}", null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        IndividualStockDetailActivityP detail = detail();
        tab(detail, 6);
        rowsShow("the first question and its answer", detail, 6, first.get("question").getAsString(), first.get("answer").getAsString());
    }

    @Test
    public void chartSettingsDialogSavesTheSubChartCountAndTheKLineShowsThatMany() throws Exception {
        IndividualStockDetailActivityP detail = detail();
        ViewPager charts = detail.findViewById(R.id.vw_stock_detail);
        charts.setCurrentItem(1, false); // 日K
        BaseCandlestickViewEx chart = waitForChart(detail, charts);
        detail.findViewById(R.id.bt_setup).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the K-line settings open", dialog != null && dialog.isShowing());
        android.widget.RadioButton three = dialog.findViewById(R.id.rb_count_3);
        three.setPressed(true); // a finger on it, as a tap does
        three.performClick();
        assertTrue("saved", waitForTimed(() -> Integer.valueOf(3).equals(com.example.marketmain.util.KvUtils.INSTANCE
                .decodeInt("MMKV_STRING_KSETTING_DEPUTY_COUNT", 0))));
        assertTrue("three sub-charts under the K-line", waitForTimed(() -> deputies(chart).size() == 3));
        assertTrue("the dialog closes", !dialog.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    /** The bottom tab's page laid out on a 1080 px wide screen (its lists lay out their rows) shows the texts. */
    private static void rowsShow(String what, IndividualStockDetailActivityP detail, int position, String... wanted) throws Exception {
        ViewPager pager = detail.findViewById(R.id.vp_news_notice);
        String tag = "android:switcher:" + pager.getId() + ":" + position;
        List<String>[] seen = new List[]{List.of()};
        boolean ok = waitForTimed(() -> {
            androidx.fragment.app.Fragment page = detail.getSupportFragmentManager().findFragmentByTag(tag);
            seen[0] = page == null || page.getView() == null ? List.of() : laidOutTexts(page.getView());
            return seen[0].containsAll(List.of(wanted));
        });
        assertTrue(what + ": " + List.of(wanted) + " in " + seen[0], ok);
    }

    private static String plate(JsonObject plates, String block) {
        return plates.getAsJsonArray(block).get(0).getAsJsonArray().get(1).getAsString();
    }

    private static void shows(String what, View page, String... wanted) throws Exception {
        boolean ok = waitForTimed(() -> texts(page).containsAll(List.of(wanted)));
        assertTrue(what + ": " + List.of(wanted) + " in " + texts(page), ok);
    }

    private static BaseCandlestickViewEx waitForChart(IndividualStockDetailActivityP detail, ViewPager charts) throws Exception {
        BaseCandlestickViewEx[] chart = new BaseCandlestickViewEx[1];
        String tag = "android:switcher:" + charts.getId() + ":1";
        assertTrue("the day K-line's bars", waitForTimed(() -> {
            androidx.fragment.app.Fragment page = detail.getSupportFragmentManager().findFragmentByTag(tag);
            chart[0] = page == null || page.getView() == null ? null : find(page.getView());
            return chart[0] != null && bars(chart[0]).size() > 2;
        }));
        return chart[0];
    }

    private static BaseCandlestickViewEx find(View view) {
        if (view instanceof BaseCandlestickViewEx) return (BaseCandlestickViewEx) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BaseCandlestickViewEx found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<KData> bars(BaseCandlestickViewEx chart) {
        try {
            Field f = BaseCandlestickViewEx.class.getDeclaredField("mTotalDataList");
            f.setAccessible(true);
            return (List<KData>) f.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<?> deputies(BaseCandlestickViewEx chart) {
        try {
            Field f = BaseCandlestickViewEx.class.getDeclaredField("deputyIndexTypeList");
            f.setAccessible(true);
            return (List<?>) f.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
