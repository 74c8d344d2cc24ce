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
            JobSteps.waitFor(() -> got.get(Level2SnapshotLoader.MSG_SPECIFIC_DEAL) != null);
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
}
