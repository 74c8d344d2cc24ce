package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.items;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.texts;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.fortune.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

/**
 * From the start: the 智投 tab shows its content (the counselor firms), and the
 * 选股 tab's four pages, whose smart-choice indicator gold stocks stay masked and locked for a signed-out
 * user: a tap opens the login screen.
 */
@RunWith(AppHostRunner.class)
public class SmartInvestJobsTest {

    static {
        // start returns at once once QUOTE is set, so each job class's static block can call it
        // and the servers still start once per JVM, with their host properties set before the app
        // reads them.
        StandIns.start();
    }

    @Test
    public void smartInvestTabShowsTheCounselorFirms() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_invest));
        View screen = main.getWindow().getDecorView();
        assertTrue("firms from client_simulated_market/product_type",
                waitForTimed(() -> items(find(screen, R.id.rv_counselor)) > 0));
        assertTrue(JobSteps.shows(screen, "智投"));
        assertTrue("the 智能跟投 section with its 更多 row", JobSteps.shows(find(screen, R.id.ll_bull_people), "智能跟投"));
    }

    @Test
    public void indicatorGoldStocksStayMaskedAndASignedOutTapOpensTheLogin() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_stock));
        View screen = main.getWindow().getDecorView();
        // The pager and its adapter both appear only once the tab has loaded; checking both keeps
        // the getAdapter call below from failing on null.
        assertTrue(waitForTimed(() -> find(screen, R.id.vp_optional) != null
                && ((ViewPager) find(screen, R.id.vp_optional)).getAdapter() != null));
        assertEquals("smart choice and the three H5 pages", 4, ((ViewPager) find(screen, R.id.vp_optional)).getAdapter().getCount());
        assertTrue(JobSteps.shows(screen, "智能选股"));

        // A non-zero item count alone does not mean rows are laid out; the child count check makes
        // getChildAt(0) below return a row.
        assertTrue("indicator stocks from daily_stock/info", waitForTimed(() -> items(find(screen, R.id.rv_gold_stock)) > 0
                && ((RecyclerView) find(screen, R.id.rv_gold_stock)).getChildCount() > 0));
        View first = ((RecyclerView) find(screen, R.id.rv_gold_stock)).getChildAt(0);
        assertTrue("codes stay masked", texts(first).stream().anyMatch(t -> t.contains("***")));
        // The tap only records a started intent, so nextStarted reads which screen was asked for.
        tap(first);
        assertEquals("a locked stock asks a signed-out user to log in",
                LoginActivity.class.getName(), JobSteps.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void indicatorCardsShowEachThePickOfItsOwnIndicator() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_stock));
        View screen = main.getWindow().getDecorView();
        assertTrue("the three cards of daily_stock/list", waitForTimed(() -> items(find(screen, R.id.rv_quota)) == 3));
        RecyclerView cards = find(screen, R.id.rv_quota);
        Map<String, String> rates = new HashMap<>(); // card name -> its stock's change
        // Fewer than three cards may be laid out at once, so the visible cards are read, the list
        // swiped left, and read again; keying by name merges cards seen in both passes.
        for (int pass = 0; pass < 2; pass++, JobSteps.swipeLeft(cards)) {
            for (int i = 0; i < cards.getChildCount(); i++) rates.put(text(cards.getChildAt(i), R.id.tv_quota_name), text(cards.getChildAt(i), R.id.tv_quota_rate));
        }
        assertEquals(rates.toString(), 3, rates.size());
        Map<String, String> picks = new HashMap<>(); // card name -> the change of the stock its own indicator picks
        for (com.google.gson.JsonElement card : JobSteps.post("daily_stock/list", "{}", null).getAsJsonObject("data").getAsJsonArray("records")) {
            String change = card.getAsJsonObject().getAsJsonArray("stockResponses").get(0).getAsJsonObject().get("pxChangeRate").getAsString();
            // Builds the text the card is expected to show: "1.25" becomes "+1.25%", "-0.5" stays
            // "-0.5%", and "0" gets no plus, giving "0%".
            picks.put(card.getAsJsonObject().get("name").getAsString(), (Double.parseDouble(change) > 0 ? "+" : "") + change + "%");
        }
        assertEquals("each card its own pick", picks, rates);
    }
}
