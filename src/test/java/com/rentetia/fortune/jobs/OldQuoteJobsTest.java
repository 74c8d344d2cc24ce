package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.mvp.ui.activity.market.PageEditStock;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.jess.arms.d.h_2;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.fortune.mvp.ui.activity.market.PageTickInfo;
import com.rentetia.fortune.mvp.ui.activity.market.PageTickMoreInfo;
import com.selrobex.sdk.level2.api.Level2SnapshotLoader;
import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.BaseInfoPage;
import com.selrobex.sdk.level2.entity.BaseResponse;
import com.selrobex.sdk.level2.entity.SpecificDealPage;
import com.selrobex.sdk.level2.entity.SpecificDealUsePage;
import com.selrobex.sdk.level2.entity.StockMarketDataL2;
import com.selrobex.sdk.level2.entity.StockStepTrade;
import com.selrobex.sdk.level2.service.YRLevelTwoService;
import com.norvonix.sdk.kline.kline.KLineView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabMarketFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabOptionalFragment;
import androidx.viewpager.widget.ViewPager;
import com.selrobex.sdk.message.use.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import stubserver.quote.Market;

/** OTH-3 / OTH-4: the [A] pages' quote SDK requests, run from their screens against the quote stand-in. */
@RunWith(AppHostRunner.class)
public class OldQuoteJobsTest {

    static {
        StandIns.start();
    }

    /** OTH-3: the tick page's loadRealTime (quote SDK v1 IDataApi) shows the stand-in's price of the stock. */
    @Test
    public void tickPageShowsTheRealtimePrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("BUNDLE_STOCK_INFO", new Stock(moutai.code, moutai.codeType));
        ARouter.getInstance().build("/trade/tickAll").with(extras).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route /trade/tickAll", intent);
        Activity page = Robolectric.buildActivity(PageTickInfo.class, intent).setup().get();
        String price = PriceFormatter.format(StandIns.MARKET.price(moutai, StandIns.TICK) / 1000.0, false);
        assertTrue("price " + price + " shown, was " + JobSteps.text(page, R.id.tv_new_price),
                JobSteps.waitFor(() -> price.equals(JobSteps.text(page, R.id.tv_new_price))));
    }

    /** OTH-4: the app starts the Level-2 SDK; it answers a ten-level snapshot and deal pushes (TCP) and a deal page (HTTP) from the walk. */
    @Test
    public void levelTwoSdkAnswersSnapshotAndDeals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boolean started = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started |= YRLevelTwoService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue("the app starts YRLevelTwoService", started);
        StandIns.startLevelTwoService();
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        long price = StandIns.MARKET.price(moutai, StandIns.TICK) * 10L;
        SparseArray<Object> got = new SparseArray<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            got.put(msg.what, msg.obj);
            return true;
        });
        Level2SnapshotLoader sdk = Level2SnapshotLoader.getInstance();
        assertTrue("snapshot answered", JobSteps.waitFor(() -> {
            if (got.get(Level2SnapshotLoader.LEVEL2_WHAT) == null) {
                sdk.loadSubLevelTwoSnapshoot(moutai.code, moutai.codeType, "3", handler);
            }
            return got.get(Level2SnapshotLoader.LEVEL2_WHAT) != null;
        }));
        StockMarketDataL2 book = (StockMarketDataL2) ((BaseInfo<?>) got.get(Level2SnapshotLoader.LEVEL2_WHAT)).getData();
        assertEquals(price, book.getMatch());
        assertEquals(10, book.getAskPrice().size());
        assertEquals("buy 1 = the quote stand-in's", price - 100, (long) book.getBidPrice().get(0));
        sdk.loadSpecificDealPage(moutai.code, moutai.codeType, 1, 20, true, handler);
        sdk.loadSpecificDealOffset(moutai.code, moutai.codeType, 0, 20, true, handler);
        sdk.loadSubSpecificDeal(moutai.code, moutai.codeType, "1", handler);
        try {
            JobSteps.waitFor(() -> got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL) != null && got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PAGE) != null);
            StandIns.MARKET.freezeAt(StandIns.TICK + 1); // the next deal
            assertTrue("deal push and pages", JobSteps.waitFor(() -> got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PUSH) != null
                    && got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PAGE) != null && got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL) != null));
        } finally {
            StandIns.MARKET.freezeAt(StandIns.TICK);
        }
        sdk.loadSubSpecificDeal(moutai.code, moutai.codeType, "2", handler);
        StockStepTrade next = (StockStepTrade) ((BaseInfo<?>) got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PUSH)).getData();
        assertEquals(StandIns.TICK + 2, next.getTradeIndex());
        assertEquals(StandIns.MARKET.price(moutai, StandIns.TICK + 1) * 10, next.getTradePrice());
        BaseInfoPage<?> page = (BaseInfoPage<?>) got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PAGE);
        assertEquals(StandIns.TICK + 1, page.getTotal());
        assertEquals(20, page.getRecords().size());
        assertEquals("newest first", price, ((SpecificDealUsePage) page.getRecords().get(0)).getTradePrice());
        SpecificDealPage from = ((BaseResponse<SpecificDealPage>) got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL)).getData();
        assertEquals(20, from.getDatas().size());
        assertEquals((double) price, from.getDatas().get(0).get(from.getFileds().indexOf("tradePrice")));
    }

    /** SD-13: the all-ticks page lists the quote stand-in's ticks (loadLimitTick); the tick-by-tick page the Level-2 deals. */
    @Test
    public void tickPagesListTheTicks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        int price = StandIns.MARKET.price(moutai, StandIns.TICK);
        Activity all = open(app, "/trade/tickAll", PageTickInfo.class, moutai);
        String shown = NumberFormatter.format(price / 1000.0, 2);
        assertTrue("all ticks show " + shown, JobSteps.waitForTimed(() -> rowTexts(all, R.id.tv_tick_price).contains(shown)));
        RecyclerView list = all.findViewById(R.id.rv_stock_tick);
        assertTrue("the day's ticks after the call-auction ones", JobSteps.waitFor(
                () -> ((com.chad.library.b.a.c_2<?, ?>) list.getAdapter()).d().size() >= StandIns.TICK + 1 + 20));
        Activity deals = open(app, "/trade/tickMoreAll", PageTickMoreInfo.class, moutai);
        String first = new BigDecimal(price).divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP).toString();
        assertTrue("deals show " + first, JobSteps.waitForTimed(() -> !rowTexts(deals, R.id.tv_tick_price).isEmpty()));
        assertEquals("newest first", first, rowTexts(deals, R.id.tv_tick_price).get(0));
    }

    private static Activity open(Application app, String route, Class<? extends Activity> page, Market.Instrument stock) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("BUNDLE_STOCK_INFO", new Stock(stock.code, stock.codeType));
        extras.putFloat("mPreClosePrice", stock.preClose / 1000f);
        ARouter.getInstance().build(route).with(extras).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route " + route, intent);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** The texts of one view of each row the page's list shows, top to bottom. */
    private static List<String> rowTexts(Activity page, int id) {
        RecyclerView list = page.findViewById(R.id.rv_stock_tick);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < list.getChildCount(); k++) {
            TextView v = list.getChildAt(k).findViewById(id);
            if (v != null) {
                out.add(v.getText().toString());
            }
        }
        return out;
    }

    /**
     * SD-12: the [A] stock detail opened by its route shows the stand-in's price in its header;
     * the K-line tab loads day bars from the quote stand-in.
     */
    @Test
    public void oldStockDetailShowsThePriceAndSwitchesToKLine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        ARouter.getInstance().build("/market/stockDetail")
                .with(PageStockDetail.createBundle(moutai.code, moutai.codeType, "0", false)).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route /market/stockDetail", intent);
        PageStockDetail page = Robolectric.buildActivity(PageStockDetail.class, intent).setup().get();
        String price = PriceFormatter.formatPrice(StandIns.MARKET.price(moutai, StandIns.TICK) / 1000.0, false);
        assertTrue("price " + price + " shown, was " + JobSteps.text(page, R.id.tv_current_price),
                JobSteps.waitFor(() -> price.equals(JobSteps.text(page, R.id.tv_current_price))));
        assertEquals(moutai.name, JobSteps.text(page, R.id.tv_stock_name));

        ViewPager charts = page.findViewById(R.id.vw_stock_content);
        assertTrue(JobSteps.waitFor(() -> charts.getAdapter() != null));
        charts.setCurrentItem(1);
        KLineView kline = ((Fragment) charts.getAdapter().instantiateItem(charts, 1)).getView().findViewById(R.id.kline_chart);
        assertTrue("day bars loaded", JobSteps.waitForTimed(() -> !kline.getTotalDataList().isEmpty()));

        ViewPager news = page.findViewById(R.id.vp_news_notice);
        news.setCurrentItem(4);
        assertTrue("briefing tab shows the company", JobSteps.waitForTimed(() -> {
            TextView company = page.findViewById(R.id.tv_company_name);
            return company != null && company.getText().toString().startsWith(moutai.name);
        }));
    }
    /**
     * MKT-10: the [A] market tab's first page: the index strip quotes the stand-in's indexes, the
     * up/down panel shows the counts of the HTTP stand-in, the rank list lists stand-in stocks.
     */
    @Test
    public void oldMarketTabShowsIndexStripUpDownCountsAndRankList() throws Exception {
        StandIns.bindMarketService();
        android.view.View page = openTab(1, TabMarketFragment.class);
        Market.Instrument sh = StandIns.MARKET.get("1A0001");
        String price = PriceFormatter.formatPrice(StandIns.MARKET.price(sh, StandIns.TICK) / 1000.0, false);
        assertTrue("index strip shows " + price,
                JobSteps.waitForTimed(() -> JobSteps.shows(page.findViewById(R.id.rv_stock_index), price)));
        TextView upDown = page.findViewById(R.id.tv_up_down_value);
        String counts = StandIns.MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK
                && StandIns.MARKET.price(i, StandIns.TICK) > i.preClose).count() + " / " + StandIns.MARKET.all().stream()
                .filter(i -> i.kind == Market.Kind.STOCK && StandIns.MARKET.price(i, StandIns.TICK) < i.preClose).count();
        assertTrue("up/down counts " + counts + ", was " + upDown.getText(),
                JobSteps.waitForTimed(() -> counts.equals(upDown.getText().toString())));
        RecyclerView rank = page.findViewById(R.id.rv_rank_list);
        boolean ranked = JobSteps.waitForTimed(() -> rank.getChildCount() > 0
                && StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code)) != null);
        assertTrue("rank rows: " + (rank.getChildCount() > 0 ? rowText(rank, R.id.tv_rank_code) + "/"
                + rowText(rank, R.id.tv_rank_name) : "none"), ranked);
        Market.Instrument first = StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code));
        assertEquals(first.name, rowText(rank, R.id.tv_rank_name));
        assertEquals(PriceFormatter.formatPrice(StandIns.MARKET.price(first, StandIns.TICK) / 1000.0),
                rowText(rank, R.id.tv_rank_price));
    }

    private static String rowText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * OPT-7: the [A] watch-list tab quotes its index (上证指数) and the hot stocks from the stand-ins;
     * a tapped hot stock opens the stock detail by its route.
     */
    @Test
    public void oldWatchListShowsIndexAndHotStocksAndOpensTheDetail() throws Exception {
        StandIns.bindMarketService();
        android.view.View page = openTab(2, TabOptionalFragment.class);
        Market.Instrument sh = StandIns.MARKET.get("1A0001");
        String index = PriceFormatter.formatPrice(StandIns.MARKET.price(sh, StandIns.TICK) / 1000.0, false);
        TextView indexPrice = page.findViewById(R.id.tv_index_price);
        assertTrue("index " + index + ", was " + indexPrice.getText(),
                JobSteps.waitForTimed(() -> index.contentEquals(indexPrice.getText())));
        RecyclerView hot = page.findViewById(R.id.rv_hot_market);
        assertTrue("hot stocks", JobSteps.waitForTimed(() -> JobSteps.shows(hot, "茅台酒业")));
        hot.getChildAt(0).performClick();
        Intent detail = JobSteps.nextStarted(home);
        assertEquals(PageStockDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("600519", detail.getStringExtra("key_stock_code"));
    }

    /**
     * OPT-7 (edit) with SD-12's watch-list button: a signed-in user adds the stock from the detail's
     * bottom bar; the watch-list tab lists it; its edit page (/market/operationCompile) deletes it
     * and the list no longer holds it.
     */
    @Test
    public void oldWatchListEditDeletesTheStockAddedFromTheDetail() throws Exception {
        StandIns.bindMarketService();
        JobSteps.setPasswords(JobSteps.signUp(StandIns.HTTP, "13900007716"), "abc12345", "abc12345");
        assertTrue(JobSteps.waitFor(LoginUserModel::isLogin));
        h_2.k(LoginUserModel.getToken());
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PageStockDetail.class)
                .putExtras(PageStockDetail.createBundle(moutai.code, moutai.codeType, "0", false));
        PageStockDetail detail = Robolectric.buildActivity(PageStockDetail.class, open).setup().get();
        String added = detail.getString(R.string.already_add);
        assertTrue(JobSteps.waitFor(() -> detail.getString(R.string.add_option).equals(JobSteps.text(detail, R.id.tv_index_attensions))));
        detail.findViewById(R.id.ll_bottom_panel).performClick();
        assertTrue("added", JobSteps.waitFor(() -> added.equals(JobSteps.text(detail, R.id.tv_index_attensions))));

        android.view.View page = openTab(2, TabOptionalFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_option_list);
        assertTrue("listed", JobSteps.waitForTimed(() -> JobSteps.shows(list, moutai.name)));
        find(page, UITitleBar.class).getLeftLayout().getChildAt(0).performClick();
        Intent edit = JobSteps.nextStarted(home);
        PageEditStock editor = Robolectric.buildActivity(PageEditStock.class, edit).setup().get();
        android.widget.CheckBox all = editor.findViewById(R.id.cb_select_all);
        all.setPressed(true);
        all.performClick();
        editor.findViewById(R.id.tv_delete_select).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("deleted from the edit list", 0,
                ((RecyclerView) editor.findViewById(R.id.rv_group_stock)).getAdapter().getItemCount());
        android.widget.LinearLayout actions = find(editor.getWindow().getDecorView(), UITitleBar.class).getRightLayout();
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        assertTrue("saved", JobSteps.waitFor(editor::isFinishing));
        homeController.pause().resume();
        boolean gone = JobSteps.waitForTimed(() -> !JobSteps.shows(list, moutai.name));
        assertTrue("gone: shown " + list.isShown() + ", rows " + list.getAdapter().getItemCount(), gone);
    }

    private HomeActivity home;
    private org.robolectric.android.controller.ActivityController<HomeActivity> homeController;

    /** The HomeActivity of a test is closed after it (its tab pages stay on the event bus until then). */
    @org.junit.After
    public void closeHome() {
        if (homeController != null) {
            homeController.pause().stop().destroy();
        }
    }

    /** The [A] HomeActivity opened by its route, on the given bottom tab: the tab page's view. */
    private android.view.View openTab(int tab, Class<?> page) throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().build("/home/activity").navigation(from);
        homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity());
        home = homeController.setup().get();
        ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(tab).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    /** The first view of the type under root. */
    private static <T> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
