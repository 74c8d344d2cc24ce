package com.rentetia.fortune;

import static com.rentetia.fortune.HomeNewsJobsTest.rows;
import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.signUp;
import static com.rentetia.fortune.JobSteps.waitFor;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.custom.CustomMainActivity;
import com.rentetia.fortune.activity.custom.CustomSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * SI-2: the counselor pages are the stand-in's firms, one tab each, opened on the firm the
 * caller's EVENT_KEY names. SI-5: the custom panel workspace has a tab per top panel of
 * panel/user_list; its settings page lists a signed-in user's panels and saves them.
 */
@RunWith(AppHostRunner.class)
public class CounselorPanelJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void counselorPagesAreTheServersFirmsOpenedOnTheOneAsked() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CounselorListActivity.class)
                .putExtra("EVENT_KEY", "adviser103");
        CounselorListActivity screen = Robolectric.buildActivity(CounselorListActivity.class, intent).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.stl_table);
        ViewPager pager = screen.findViewById(R.id.vp_counselor);
        assertTrue(waitFor(() -> tabs.getTabCount() == 4 && "林嘉言模拟组合".contentEquals(tabs.getTitleView(0).getText())));
        assertTrue("the firm EVENT_KEY names", waitForTimed(() -> pager.getCurrentItem() == 2));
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

    @Test
    public void panelSettingsListTheUsersPanelsAndSaveThem() throws Exception {
        signUp(StandIns.HTTP, "13900001905");
        CustomMainActivity workspace = Robolectric.buildActivity(CustomMainActivity.class).setup().get();
        workspace.findViewById(R.id.iv_setting).performClick();
        CustomSettingActivity settings = Robolectric.buildActivity(CustomSettingActivity.class, nextStarted(workspace)).setup().get();
        RecyclerView panels = settings.findViewById(R.id.rv);
        assertTrue("panels from panel/update_list", waitForTimed(() -> rows(panels) > 0));
        settings.findViewById(R.id.tv_sure).performClick();
        assertTrue("saved by panel/update", waitFor(settings::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
