package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.example.marketmain.util.DarkThemeUtils;
import com.rentetia.fortune.activity.ChangeSkinActivity;
import com.rentetia.fortune.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The theme switch (PROF-4). A class of its own: the switch recreates every screen still open in
 * the JVM, and screens left over from other tests (their looper queues reset) can't be redrawn.
 */
@RunWith(AppHostRunner.class)
public class ThemeJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void prof4_darkThemeChosenIsKeptAndShownInSettings() throws Exception {
        ChangeSkinActivity skin = Robolectric.buildActivity(ChangeSkinActivity.class).setup().get();
        ((ViewPager2) skin.findViewById(R.id.vp_skin)).setCurrentItem(1, false);
        waitFor(() -> "深色模式".equals(text(skin, R.id.tv_skin_mode)));
        assertEquals("选用模式", text(skin, R.id.tv_skin_apply));
        skin.findViewById(R.id.tv_skin_apply).performClick();
        assertEquals(2, DarkThemeUtils.getSkinMode());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("深色模式", text(settings, R.id.tv_skin_value));
    }
}
