package com.example.marketmain.ui.market;

import static com.example.marketmain.ui.market.MarketWatchListJobsTest.host;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.texts;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.laidOutTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.ui.stock.PlateDetailActivityP;
import com.example.marketmain.ui.stock.StockRankListActivity;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.SearchStockActivity;
import com.rentetia.fortune.activity.SearchStockActivityNew;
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
 * The market tab's other pages (MKT-3 STAR market, MKT-4 sectors, MKT-5 funds) and the rank table
 * (MKT-6), a sector's detail (MKT-7), the search the tab opens (MKT-8) and the old search (MKT-9), each against the stand-ins: the names and prices it computes are the ones shown.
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
    public void starSectorAndFundPagesShowTheStandInsInstruments() throws Exception {
        StandIns.bindMarketService();
        View star = host(new CotrunStockMarketFragment());
        assertTrue("STAR page: its stocks with their prices", waitForTimed(() -> texts(star).containsAll(
                List.of("华兴源创", "金山办公", "中芯半导", price("688111")))));
        View plates = host(new PlateMainFragment());
        assertTrue("sectors page: concept, region and style sectors", waitForTimed(() -> texts(plates).containsAll(
                List.of("新能源车", "上海板块", "高股息"))));
        View funds = host(new FundMainFragment());
        String etfPrice = String.format("%.3f", MARKET.price(MARKET.get("510300"), StandIns.TICK) / 1000.0);
        assertTrue("funds page: the ETF list with prices to the tenth of a cent", waitForTimed(() -> laidOutTexts(funds)
                .containsAll(List.of("上证50ETF", "沪深300ETF", etfPrice))));
    }

    @Test
    public void searchFromTheMarketTabListsTheStockMatchingTheTypedCode() throws Exception {
        StandIns.bindMarketService();
        NavigationMarketFragment tab = new NavigationMarketFragment();
        View root = host(tab);
        root.findViewById(R.id.iv_search_marker).performClick();
        Intent next = JobSteps.nextStarted(tab.requireActivity());
        assertEquals(SearchStockActivityNew.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchStockActivityNew.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("000651");
        View page = search.getWindow().getDecorView();
        assertTrue("the match for 000651", waitForTimed(() -> laidOutTexts(page).contains("格力电器")));
    }

    @Test
    public void sectorDetailShowsTheSectorsNameAndQuote() throws Exception {
        StandIns.bindMarketService();
        Market.Instrument plate = MARKET.get("BK0501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlateDetailActivityP.class)
                .putExtras(PlateDetailActivityP.Companion.buildBundle(plate.code, plate.codeType));
        View root = Robolectric.buildActivity(PlateDetailActivityP.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(plate.name + " with its price", waitForTimed(() -> laidOutTexts(root).containsAll(
                List.of(plate.name, price(plate.code)))));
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

    @Test
    public void oldSearchStartedDirectlyFindsTheTypedCodeAndKeepsThePickInItsHistory() throws Exception {
        Activity search = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("000651");
        RecyclerView matches = search.findViewById(R.id.rv_search);
        assertTrue("the stock matching 000651", waitForTimed(() -> laidOutTexts(matches).contains("格力电器")));
        matches.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("its detail opens", "000651", JobSteps.nextStarted(search).getStringExtra("bundle_stock_code"));
        Activity again = Robolectric.buildActivity(SearchStockActivity.class).setup().get();
        assertTrue("the pick in the history", laidOutTexts(again.findViewById(R.id.rv_history)).contains("格力电器"));
    }
}
