package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.waitFor;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.custom.CustomMainActivity;
import com.rentetia.fortune.activity.custom.CustomSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The 智投 tab's "投顾观点" icon (the router's InvestAdvisor action) opens the counselor pages,
 * one tab per firm of the stand-in, on the firm the icon names; a firm of the tab's counselor row opens them on
 * that firm. The custom panel workspace (the home
 * header's panel button) has a tab per top panel of panel/user_list, each entry the page its action names; its
 * settings list the user's panels and save them.
 */
@RunWith(AppHostRunner.class)
public class CounselorPanelJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void investAdvisorIconOpensTheCounselorPagesOnTheFirmItNames() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_invest));
        View screen = main.getWindow().getDecorView();
        JobSteps.tapWhenShown(screen, "投顾观点");
        CounselorListActivity counselors = follow(main);
        SlidingTabLayout tabs = counselors.findViewById(R.id.stl_table);
        ViewPager pager = counselors.findViewById(R.id.vp_counselor);
        assertTrue(waitFor(() -> tabs.getTabCount() == 4));
        assertTrue(JobSteps.shows(tabs, "林嘉言模拟组合"));
        assertEquals("the firm the icon names (adviser101)", 0, pager.getCurrentItem());

        // A firm further along the 智投 tab's counselor row opens the pages on that firm
        JobSteps.backTo(main);
        RecyclerView firms = find(screen, R.id.rv_counselor);
        assertTrue(waitForTimed(() -> firms.getChildCount() > 2));
        JobSteps.scrollTo(firms);
        JobSteps.swipeLeft(firms); // the user's swipe along the row
        assertTrue(waitForTimed(() -> firms.findViewHolderForAdapterPosition(2) != null));
        tap(firms.findViewHolderForAdapterPosition(2).itemView);
        CounselorListActivity third = follow(main);
        ViewPager thirdPager = third.findViewById(R.id.vp_counselor);
        assertTrue("the firm tapped (adviser103)", waitForTimed(() -> thirdPager.getCurrentItem() == 2));
    }

    @Test
    public void customPanelHasATabPerTopPanelAndItsSettingsSaveThePanels() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13900001905");
        tap(main.findViewById(R.id.ll_nav_home));
        View screen = main.getWindow().getDecorView();
        JobSteps.tapWhenShown(screen, R.id.iv_custom_panel);
        CustomMainActivity workspace = follow(main);
        SlidingTabLayout tabs = workspace.findViewById(R.id.stl_table);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertTrue(JobSteps.shows(tabs, "我的服务"));
        assertTrue(JobSteps.shows(tabs, "常用工具"));
        // a panel's page is the one its action names: 我的订阅 (serviceSubscribe) lists the subscribed services
        View panel = workspace.getWindow().getDecorView();
        assertTrue("the subscriptions page", waitForTimed(() -> JobSteps.shows(panel, "课程服务")));

        tap(workspace.findViewById(R.id.iv_setting));
        CustomSettingActivity settings = follow(workspace);
        RecyclerView panels = settings.findViewById(R.id.rv);
        assertTrue("panels from panel/update_list", waitForTimed(() -> panels.getChildCount() > 0));
        tap(settings.findViewById(R.id.tv_sure));
        assertTrue("saved by panel/update", waitFor(settings::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
