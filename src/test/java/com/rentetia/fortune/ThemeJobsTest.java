package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.meTab;
import static com.rentetia.fortune.JobSteps.settle;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.swipeLeft;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.marketmain.util.DarkThemeUtils;
import com.rentetia.fortune.activity.ChangeSkinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The theme switch. A class of its own: the switch recreates every screen still open in
 * the JVM, and screens left over from other tests (their looper queues reset) can't be redrawn.
 */
@RunWith(AppHostRunner.class)
public class ThemeJobsTest {

    static {
        StandIns.start();
    }

    @Test
    public void theDarkThemeChosenOnTheMeTabIsKept() throws Exception {
        MainActivity main = start();
        assertTrue("the message socket joined", waitFor(() -> StandIns.SOCKETS.loggedInCount() == 1));
        tap(meTab(main).findViewById(R.id.iv_change_skin));
        ChangeSkinActivity skin = follow(main);
        assertEquals("浅色模式", text(skin, R.id.tv_skin_mode));
        swipeLeft(skin.findViewById(R.id.vp_skin)); // the user swipes to the next mode
        assertTrue(waitFor(() -> "深色模式".equals(text(skin, R.id.tv_skin_mode))));
        assertEquals("选用模式", text(skin, R.id.tv_skin_apply));
        tap(skin.findViewById(R.id.tv_skin_apply));
        assertEquals(2, DarkThemeUtils.getSkinMode());
        // the main screen, rebuilt in the new theme, keeps the app's one message socket
        settle(1500);
        assertEquals(1, StandIns.SOCKETS.loggedInCount());
    }
}
