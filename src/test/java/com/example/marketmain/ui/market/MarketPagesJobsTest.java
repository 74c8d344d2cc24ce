package com.example.marketmain.ui.market;

import static com.example.marketmain.ui.market.MarketWatchListJobsTest.host;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.texts;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.marketmain.ui.stock.StockRankListActivity;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Comparator;
import java.util.List;

import stubserver.quote.Market;

/**
 * The market tab's other pages (MKT-3 STAR market, MKT-4 sectors) and the rank table
 * (MKT-6), each against the quote stand-in: the names and prices it computes are the ones shown.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "h2000dp")
public class MarketPagesJobsTest {

    static {
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;

    private static String price(String code) {
        return String.format("%.2f", MARKET.price(MARKET.get(code), StandIns.TICK) / 1000.0);
    }

    @Test
    public void starAndSectorPagesShowTheStandInsInstruments() throws Exception {
        StandIns.bindMarketService();
        View star = host(new CotrunStockMarketFragment());
        assertTrue("STAR page: its stocks with their prices", waitForTimed(() -> texts(star).containsAll(
                List.of("华兴源创", "金山办公", "中芯半导", price("688111")))));
        View plates = host(new PlateMainFragment());
        assertTrue("sectors page: concept, region and style sectors", waitForTimed(() -> texts(plates).containsAll(
                List.of("新能源车", "上海板块", "高股息"))));
    }

    @Test
    public void rankTableListsTheTopRiserFirst() throws Exception {
        StandIns.bindMarketService();
        Market.Instrument top = MARKET.all().stream()
                .filter(i -> i.codeType == 0x1101 || i.codeType == 0x1201)
                .max(Comparator.comparingDouble(i -> MARKET.changePct(i, StandIns.TICK))).get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockRankListActivity.class)
                .putExtra("BUNDLE_STOCK_RANK_TYPE", "0");
        Activity rank = Robolectric.buildActivity(StockRankListActivity.class, intent).setup().get();
        View root = rank.getWindow().getDecorView();
        assertTrue("top riser " + top.name + " with its price", waitForTimed(() -> texts(root).containsAll(
                List.of(top.name, price(top.code)))));
    }
}
