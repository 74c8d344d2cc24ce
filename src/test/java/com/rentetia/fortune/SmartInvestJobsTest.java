package com.rentetia.fortune;

import static com.rentetia.fortune.HomeNewsJobsTest.child;
import static com.rentetia.fortune.HomeNewsJobsTest.main;
import static com.rentetia.fortune.HomeNewsJobsTest.page;
import static com.rentetia.fortune.HomeNewsJobsTest.rows;
import static com.rentetia.fortune.HomeNewsJobsTest.texts;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.ChoiceStockFragmentNew;
import com.rentetia.fortune.fragment.SmartChoiceFragment;
import com.rentetia.fortune.fragment.SmartInvestFragment;
import com.rentetia.fortune.fragment.SmartInvestFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * SI-1 / SI-3 / SI-4 against the stand-in: the 智投 tab's content (counselor firms), and the 选股
 * tab's smart-choice page whose indicator gold stocks stay masked and locked for an unpaid,
 * unknown user (a tap asks for login; no stock detail opens).
 */
@RunWith(AppHostRunner.class)
public class SmartInvestJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void smartInvestTabShowsTheCounselorFirms() throws Exception {
        SmartInvestFragmentNew tab = page(main(R.id.ll_nav_invest), SmartInvestFragmentNew.class);

        SmartInvestFragment content = child(tab, SmartInvestFragment.class);
        RecyclerView firms = content.requireView().findViewById(R.id.rv_counselor);
        assertTrue("firms from client_simulated_market/product_type", waitForTimed(() -> rows(firms) > 0));
    }

    @Test
    public void indicatorGoldStocksStayMaskedAndLockedForAnUnpaidUser() throws Exception {
        MainActivity host = main(R.id.ll_nav_stock);
        ChoiceStockFragmentNew tab = page(host, ChoiceStockFragmentNew.class);
        ViewPager pages = tab.requireView().findViewById(R.id.vp_optional);
        assertTrue(waitForTimed(() -> pages.getAdapter() != null));
        assertEquals("smart choice and the three H5 pages", 4, pages.getAdapter().getCount());

        SmartChoiceFragment choice = child(tab, SmartChoiceFragment.class);
        RecyclerView gold = choice.requireView().findViewById(R.id.rv_gold_stock);
        assertTrue("indicator stocks from daily_stock/info", waitForTimed(() -> rows(gold) > 0));
        assertTrue(waitForTimed(() -> gold.getLayoutManager().findViewByPosition(0) != null));
        View first = gold.getLayoutManager().findViewByPosition(0);
        assertTrue("codes stay masked", texts(first).stream().anyMatch(t -> t.contains("***")));
        first.performClick();
        assertEquals("a locked stock asks an unknown user to log in",
                LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }
}
