package com.rentetia.fortune;

import static com.rentetia.fortune.HomeNewsJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.custom.CustomMainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.http.StubHttpServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;

/**
 * SI-2: the counselor pages are the stand-in's firms, one tab each, opened on the firm the
 * caller's EVENT_KEY names. SI-5: the custom panel workspace has a tab per top panel of
 * panel/user_list.
 */
@RunWith(RobolectricTestRunner.class)
public class CounselorPanelJobsTest {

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
    public void counselorPagesAreTheServersFirmsOpenedOnTheOneAsked() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CounselorListActivity.class)
                .putExtra("EVENT_KEY", "adviser103");
        CounselorListActivity screen = Robolectric.buildActivity(CounselorListActivity.class, intent).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.stl_table);
        ViewPager pager = screen.findViewById(R.id.vp_counselor);
        assertTrue(waitFor(() -> tabs.getTabCount() == 4 && "林嘉言模拟组合".contentEquals(tabs.getTitleView(0).getText())));
        assertTrue("the firm EVENT_KEY names", waitFor(() -> pager.getCurrentItem() == 2));
    }

    @Test
    public void customPanelHasATabPerTopPanel() throws Exception {
        CustomMainActivity screen = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.stl_table);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals("[我的服务, 常用工具]", titles.toString());
    }
}
