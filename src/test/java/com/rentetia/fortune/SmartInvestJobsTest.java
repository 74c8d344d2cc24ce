package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentetia.fortune.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * SI-1 / SI-3 / SI-4 / NAV-9 from the start: the 智投 tab shows its content (the counselor firms), and the
 * 选股 tab's four pages, whose smart-choice indicator gold stocks stay masked and locked for a signed-out
 * user: a tap opens the login screen.
 */
@RunWith(AppHostRunner.class)
public class SmartInvestJobsTest {

    static {
        StandIns.start();
    }

    static int rows(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void smartInvestTabShowsTheCounselorFirms() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_invest));
        View screen = main.getWindow().getDecorView();
        assertTrue("firms from client_simulated_market/product_type",
                waitForTimed(() -> rows(find(screen, R.id.rv_counselor)) > 0));
        assertTrue(JobSteps.shows(screen, "智投"));
        assertTrue("the 智能跟投 section with its 更多 row", JobSteps.shows(find(screen, R.id.ll_bull_people), "智能跟投"));
    }

    @Test
    public void indicatorGoldStocksStayMaskedAndASignedOutTapOpensTheLogin() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_stock));
        View screen = main.getWindow().getDecorView();
        assertTrue(waitForTimed(() -> find(screen, R.id.vp_optional) != null
                && ((ViewPager) find(screen, R.id.vp_optional)).getAdapter() != null));
        assertEquals("smart choice and the three H5 pages", 4, ((ViewPager) find(screen, R.id.vp_optional)).getAdapter().getCount());
        assertTrue(JobSteps.shows(screen, "智能选股"));

        assertTrue("indicator stocks from daily_stock/info", waitForTimed(() -> rows(find(screen, R.id.rv_gold_stock)) > 0
                && ((RecyclerView) find(screen, R.id.rv_gold_stock)).getChildCount() > 0));
        View first = ((RecyclerView) find(screen, R.id.rv_gold_stock)).getChildAt(0);
        assertTrue("codes stay masked", texts(first).stream().anyMatch(t -> t.contains("***")));
        tap(first);
        assertEquals("a locked stock asks a signed-out user to log in",
                LoginActivity.class.getName(), JobSteps.nextStarted(main).getComponent().getClassName());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
