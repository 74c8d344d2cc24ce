package com.rentetia.fortune;

import static com.rentetia.fortune.HomeNewsJobsTest.child;
import static com.rentetia.fortune.HomeNewsJobsTest.rows;
import static com.rentetia.fortune.HomeNewsJobsTest.texts;
import static com.rentetia.fortune.HomeNewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.ChoiceStockFragmentNew;
import com.rentetia.fortune.fragment.SmartChoiceFragment;
import com.rentetia.fortune.fragment.SmartInvestFragment;
import com.rentetia.fortune.fragment.SmartInvestFragmentNew;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.http.StubHttpServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;

/**
 * SI-1 / SI-3 / SI-4 against the stand-in: the 智投 tab's content (counselor firms), and the 选股
 * tab's smart-choice page whose indicator gold stocks stay masked and locked for an unpaid,
 * unknown user (a tap asks for login; no stock detail opens).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartInvestJobsTest {

    private static final StubHttpServer HTTP = new StubHttpServer(0, null);
    private static final QuoteStubServer QUOTE;

    static {
        try {
            HTTP.start();
            QUOTE = new QuoteStubServer(0, 0, new Market(11, 100, 60_000));
            QUOTE.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:" + HTTP.getPort());
        System.setProperty("market.quote.http.host", QUOTE.getHttpBase());
    }

    @AfterClass
    public static void stopServers() {
        QUOTE.stop();
        HTTP.stop();
    }

    @Test
    public void smartInvestTabShowsTheCounselorFirms() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartInvestFragmentNew tab = new SmartInvestFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(waitFor(() -> !tab.getChildFragmentManager().getFragments().isEmpty()));
        SmartInvestFragment content = child(tab, SmartInvestFragment.class);
        RecyclerView firms = content.requireView().findViewById(R.id.rv_counselor);
        assertTrue("firms from client_simulated_market/product_type", waitFor(() -> rows(firms) > 0));
    }

    @Test
    public void indicatorGoldStocksStayMaskedAndLockedForAnUnpaidUser() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChoiceStockFragmentNew tab = new ChoiceStockFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(waitFor(() -> !tab.getChildFragmentManager().getFragments().isEmpty()));
        SmartChoiceFragment choice = child(tab, SmartChoiceFragment.class);
        RecyclerView gold = choice.requireView().findViewById(R.id.rv_gold_stock);
        assertTrue("indicator stocks from daily_stock/info", waitFor(() -> rows(gold) > 0));
        View first = gold.getLayoutManager().findViewByPosition(0);
        assertNotNull(first);
        assertTrue("codes stay masked", texts(first).stream().anyMatch(t -> t.contains("***")));
        first.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("a locked stock asks an unknown user to log in", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
