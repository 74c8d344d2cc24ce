/*
 * Launches the app's main activity, taps home-page icons and a banner by their labels, and checks
 * the class and extras of each Intent the activity starts next. It then switches bottom tabs and
 * confirms the market fragment becomes visible. The single test method runs these steps in a fixed
 * order because each tap assumes the screen the previous step left. StandIns.start() runs in the
 * static initialiser, so it happens once when the class loads, before the runner builds any
 * activity.
 */
package com.example.marketmain.util;

import static com.rentetia.fortune.JobSteps.nextStarted;
import static com.rentetia.fortune.JobSteps.frames;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tapTab;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.marketmain.ui.market.NavigationMarketFragment;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.CourseActivity;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.fortune.activity.TextLivingActivityNew;
import com.rentetia.fortune.activity.VideoLiveActivityNew;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the launcher: the home page's server-configured icons and banners go through the
 * router (HomeChannelJumpUtil) to their pages or to another bottom tab; an item for signed-in users
 * sends an unknown user to the login screen instead.
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeChannelJumpUtilTest {

    static {
        StandIns.start();
    }

    @Test
    public void homeIconsAndBannersOpenTheirPagesOrSwitchTheTab() throws Exception {
        MainActivity main = start();
        View decor = main.getWindow().getDecorView();
        // The icons are filled in asynchronously, so the test polls until the first one is
        // tappable before tapping anything.
        assertTrue("the 精选 page's icons from img/icon_list", waitForTimed(() -> tappable(JobSteps.find(decor, "价值课程"))));
        tap(decor, "价值课程");
        assertEquals(CourseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(decor, "投资顾问");
        Intent counselors = nextStarted(main);
        assertEquals(CounselorListActivity.class.getName(), counselors.getComponent().getClassName());
        // The counselor list is opened with an EVENT_KEY extra, so the Intent's extras are checked
        // as well as its target.
        assertEquals("adviser102", counselors.getStringExtra("EVENT_KEY"));
        tap(decor, "服务订阅");
        assertEquals("an item for signed-in users", LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        Banner banner = main.findViewById(R.id.top_banner);
        frames(banner);
        ViewPager pages = banner.getViewPager();
        int shown = pages.getCurrentItem();
        tap(shownPage(pages));
        Intent opened = nextStarted(main);
        // The banner may rest on any of its three pages, so the expected target is indexed by the
        // current item. Page 0 opens a course detail, page 1 a video live room, and page 2 sends
        // the user to login.
        String[] expected = {CourseDetailActivity.class.getName(), VideoLiveActivityNew.class.getName(), LoginActivity.class.getName()};
        assertEquals("banner " + shown, expected[shown], opened.getComponent().getClassName());
        // Only the first two pages carry an id. The course id is a String under
        // CourseDetailActivity.key_id, while the live room id is an int under "id".
        if (shown == 0) assertEquals("301", opened.getStringExtra(CourseDetailActivity.key_id));
        if (shown == 1) assertEquals(201, opened.getIntExtra("id", 0));

        tapTab(decor, "资讯");
        // The 资讯 tab's icons also load after the switch, so the wait is repeated before tapping.
        assertTrue("the 资讯 page's icons", waitForTimed(() -> tappable(JobSteps.find(decor, "图文直播"))));
        tap(decor, "图文直播");
        Intent room = nextStarted(main);
        assertEquals(TextLivingActivityNew.class.getName(), room.getComponent().getClassName());
        assertEquals(204, room.getIntExtra("id", 0));

        tapTab(decor, "精选");
        // This icon starts no activity. Success is therefore a visible NavigationMarketFragment
        // among the activity's fragments, polled because the switch is not immediate.
        tap(decor, "行情");
        assertTrue("the 行情 icon switches to the market tab", waitForTimed(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof NavigationMarketFragment && f.isVisible()) return true;
            }
            return false;
        }));
    }

    /** The banner page at rest in the middle of the pager (its neighbours peek in at the sides). */
    private static View shownPage(ViewPager pager) {
        // A ViewPager keeps neighbouring pages as children, so the shown page is found by
        // position: its left edge minus the pager's scroll must equal the left padding. For
        // example, with padding 40 and scroll 800, the child at left 840 is the one at rest.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == pager.getPaddingLeft()) return page;
        }
        // Reached when no child lines up with the padding, such as while the pager is still
        // between pages.
        throw new AssertionError("no banner page at rest");
    }
}
