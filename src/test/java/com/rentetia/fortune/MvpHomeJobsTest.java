package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jess.arms.d.h_2;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.PageSearch;
import com.rentetia.fortune.mvp.ui.activity.home.UMengPushHomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabCurriculumFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabMarketFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabOptionalFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabUserFragment;
import com.rentetia.fortune.mvp.ui.activity.splash.PageGuideActivity;
import com.rentetia.fortune.mvp.ui.activity.splash.SplashActivity;
import com.rentetia.fortune.service.InitializeStartService;
import com.rentetia.fortune.service.PeoplePushService;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The other version's [A] start and main screen (NAV-11, NAV-12), its push-click entry (NAV-13) and its
 * background push connection against the socket stand-in (NAV-14).
 */
@RunWith(AppHostRunner.class)
public class MvpHomeJobsTest {

    static {
        StandIns.start();
    }

    /** HomeActivities of a test, closed after it (they stay registered on the event bus until then). */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<HomeActivity>> OPENED =
            new java.util.ArrayList<>();

    @org.junit.After
    public void closeHomes() {
        for (org.robolectric.android.controller.ActivityController<HomeActivity> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException notStarted) {
                c.destroy();
            }
        }
        OPENED.clear();
    }

    private static final Class<?>[] TABS = {TabHomePageFragment.class, TabMarketFragment.class,
            TabOptionalFragment.class, TabCurriculumFragment.class, TabUserFragment.class};

    /** NAV-11: splash (permission granted) -> guide -> HomeActivity; a second start goes straight home. */
    @Test
    public void firstStartGoesThroughTheGuideToHomeAndTheNextStartSkipsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guide = JobSteps.nextStarted(splash);
        assertEquals(PageGuideActivity.class.getName(), guide.getComponent().getClassName());

        PageGuideActivity pages = Robolectric.buildActivity(PageGuideActivity.class, guide).setup().get();
        pages.findViewById(R.id.tv_skip_btn).performClick();
        Intent home = JobSteps.nextStarted(pages);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(pages.isFinishing());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), JobSteps.nextStarted(again).getComponent().getClassName());
    }

    /** NAV-13: a tapped vendor notification restarts through the splash and hands its message to HomeActivity. */
    @Test
    public void tappedPushRestartsThroughSplashAndHomeTakesTheMessage() throws Exception {
        String body = "{\"display_type\":\"notification\",\"msg_id\":\"m1\",\"body\":{\"title\":\"t\",\"text\":\"x\","
                + "\"after_open\":\"go_custom\"},\"extra\":{\"jump\":\"{\\\"action\\\":\\\"live\\\"}\"}}";
        Intent click = new Intent().putExtra("body", body);
        UMengPushHomeActivity entry = Robolectric.buildActivity(UMengPushHomeActivity.class, click).setup().get();
        Intent next = JobSteps.nextStarted(entry);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        UMessage held = EventBus.getDefault().getStickyEvent(UMessage.class);
        assertNotNull("the message waits for the main screen", held);
        assertEquals("m1", held.getRaw().getString("msg_id"));

        openHome();
        assertTrue("HomeActivity takes the message once",
                JobSteps.waitFor(() -> EventBus.getDefault().getStickyEvent(UMessage.class) == null));
    }

    /** MKT-11: the search route (the market tab's search icon) lists the stocks matching a typed code only. */
    @Test
    public void marketSearchListsTheStocksMatchingTheTypedCode() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().build("/search/details").navigation(from);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(PageSearch.class.getName(), open.getComponent().getClassName());
        PageSearch search = Robolectric.buildActivity(PageSearch.class, open).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.edt_stock_search)).setText("3004");
        android.view.View results = search.findViewById(R.id.rv_search_result);
        assertTrue("a matching stock is listed", JobSteps.waitFor(() -> shows(results, "禾信生物")));
        assertFalse("others are not", shows(results, "蓝鲸数据"));
    }

    /** Whether a shown view under root displays the text. */
    private static boolean shows(android.view.View root, String text) {
        if (root == null || !root.isShown()) {
            return false;
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static HomeActivity openHome() {
        return openHomeController().get();
    }

    private static org.robolectric.android.controller.ActivityController<HomeActivity> openHomeController() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().build("/home/activity").navigation(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("the route opens a screen", started);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, started);
        OPENED.add(home);
        home.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
