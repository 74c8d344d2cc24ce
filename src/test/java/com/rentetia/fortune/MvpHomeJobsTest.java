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

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jess.arms.d.h_2;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalk;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalkDetail;
import com.rentetia.fortune.mvp.ui.activity.live.PageIntelligenceDetail;
import com.rentetia.fortune.mvp.ui.activity.live.PageSourceIntelligence;
import com.rentetia.fortune.mvp.ui.activity.user.PageInputVerificationCode;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.widget.PhoneCode;
import com.rentetia.fortune.mvp.ui.activity.home.PageSearch;
import com.rentetia.fortune.mvp.ui.activity.home.UMengPushHomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabCurriculumFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabMarketFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabOptionalFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabUserFragment;
import com.rentetia.fortune.mvp.ui.activity.splash.PageGuideActivity;
import com.rentetia.fortune.mvp.ui.activity.splash.SplashActivity;
import com.rentetia.fortune.mvp.ui.activity.webview.PageInnerWebView;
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
                EventBus.getDefault().unregister(c.get());
            }
        }
        OPENED.clear();
    }

    private static final Class<?>[] TABS = {TabHomePageFragment.class, TabMarketFragment.class,
            TabOptionalFragment.class, TabCurriculumFragment.class, TabUserFragment.class};

    /** NAV-12: the route opens HomeActivity with five bottom tabs; each tab shows its own page. */
    @Test
    public void homeRouteOpensFiveTabsAndEachTabShowsItsPage() throws Exception {
        StandIns.bindMarketService();
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = openHomeController();
        HomeActivity home = controller.get();
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < TABS.length; i++) {
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment visible = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    assertNull("one tab page visible at a time", visible);
                    visible = f;
                }
            }
            assertNotNull("tab " + i + " shows a page", visible);
            assertTrue("tab " + i + " shows " + TABS[i].getSimpleName(), TABS[i].isInstance(visible));
            assertTrue(visible.getView() != null && visible.getView().isShown());
        }
        // the "index" extra of a new start selects the tab (the user tab here)
        controller.newIntent(new Intent().putExtra("index", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, tabs.getSelectedTabPosition());
    }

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
                + "\"after_open\":\"go_custom\"},\"extra\":{\"jump\":\"{\\\"action\\\":\\\"h5\\\",\\\"parameter\\\":"
                + "{\\\"url\\\":\\\"http://127.0.0.1/n\\\"}}\"}}";
        Intent click = new Intent().putExtra("body", body);
        UMengPushHomeActivity entry = Robolectric.buildActivity(UMengPushHomeActivity.class, click).setup().get();
        Intent next = JobSteps.nextStarted(entry);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        UMessage held = EventBus.getDefault().getStickyEvent(UMessage.class);
        assertNotNull("the message waits for the main screen", held);
        assertEquals("m1", held.getRaw().getString("msg_id"));

        HomeActivity home = openHome();
        assertTrue("HomeActivity takes the message once",
                JobSteps.waitFor(() -> EventBus.getDefault().getStickyEvent(UMessage.class) == null));
        assertTrue("the message's page (h5: the web page, its url) opens", JobSteps.waitForTimed(() -> {
            for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (PageInnerWebView.class.getName().equals(i.getComponent().getClassName())
                        && "http://127.0.0.1/n".equals(i.getStringExtra("webUrl"))) return true;
            }
            return false;
        }));
    }

    /**
     * NAV-14: the start service starts the push service, which logs the user in on the message socket;
     * a push (103) adds one to the unread count, a count message (102) sets it, and a login elsewhere
     * (100) logs the user out with a notice whose confirm goes back to HomeActivity.
     */
    @Test
    public void pushServiceCountsUnreadAndKicksOutOnLoginElsewhere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = openHome();
        h_2.a("7014");
        h_2.k("token-7014-abcdef");
        h_2.c(2);

        InitializeStartService.start(app);
        Intent init = startedService(InitializeStartService.class);
        Robolectric.buildIntentService(InitializeStartService.class, init).create().handleIntent();
        Intent push = startedService(PeoplePushService.class);
        Robolectric.buildService(PeoplePushService.class, push).create().startCommand(0, 1);
        boolean in = JobSteps.waitFor(() -> StandIns.SOCKETS.loggedInCount() > 0);
        assertTrue("the push connection logs the user in", in);

        StandIns.SOCKETS.push("user:7014", 103, "", new JsonObject());
        assertTrue(JobSteps.waitFor(() -> h_2.l() == 3));
        JsonObject counts = new JsonObject();
        counts.addProperty("sysMsgCount", 9);
        StandIns.SOCKETS.push("user:7014", 102, "", counts);
        assertTrue(JobSteps.waitFor(() -> h_2.l() == 9));

        StandIns.SOCKETS.push("user:7014", 100, "", null);
        assertTrue("logged out", JobSteps.waitFor(() -> h_2.b() == null || h_2.b().isEmpty()));
        assertTrue(JobSteps.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        androidx.appcompat.app.AlertDialog notice =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(h_2.q() != null && !h_2.q().isEmpty());
    }

    /** The next start of the given service (the app's own start also starts the quote service). */
    private static Intent startedService(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    /** MKT-11: the search route (the market tab's search icon) lists the stocks matching a typed code only. */
    @Test
    public void marketSearchListsTheStocksMatchingTheTypedCode() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().build("/search/details").navigation(from);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(PageSearch.class.getName(), open.getComponent().getClassName());
        PageSearch search = Robolectric.buildActivity(PageSearch.class, open).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.edt_stock_search)).setText("3007");
        android.view.View results = search.findViewById(R.id.rv_search_result);
        assertTrue("a matching stock is listed", JobSteps.waitFor(() -> JobSteps.shows(results, "宁德能源")));
        assertFalse("others are not", JobSteps.shows(results, "东方财讯"));
    }

    /**
     * HOME-7 / SI-6 / NEWS-8: the home tab loads its sections from the stand-in: hot topics, today's lives and
     * their latest posts, today-gold events with their concept and change, the intelligence and 7x24 news tabs.
     */
    @Test
    public void homeTabShowsTopicsLivesTodayGoldAndNewsTabs() throws Exception {
        HomeActivity activity = openHome();
        View home = activity.getWindow().getDecorView();
        assertTrue("hot topics (home/getTopicPage)", JobSteps.waitForTimed(() -> JobSteps.shows(home, "光伏储能新周期")));
        assertTrue("today's lives (home/getHomeLivePage)", JobSteps.waitFor(() -> JobSteps.shows(home.findViewById(R.id.rv_live_list), "晨会：开盘前的三件事")));
        assertTrue("latest live posts (home/getLiveMessageList)",
                ((android.widget.ViewFlipper) home.findViewById(R.id.view_flipper)).getChildCount() > 0);
        View gold = home.findViewById(R.id.rv_today_gold);
        assertTrue("today gold (home/getEventNuggets)", JobSteps.shows(gold, "两市成交额突破八千亿元") && JobSteps.shows(gold, "银行"));
        assertTrue("intelligence tab (curriculum/getIntelligencePage)",
                JobSteps.waitForTimed(() -> JobSteps.shows(home, "量能温和放大，关注电子板块的持续性")));
        ((com.tmall.ultraviewpager.UltraViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue("7x24 tab (home/getQuikMewsPage)", JobSteps.waitForTimed(() -> JobSteps.shows(home, "北向资金午后加速流入")));
    }

    /** HOME-8: the hot-topic list shows the topics; a topic opens its page with its viewpoints. */
    @Test
    public void hotTopicListOpensATopicWithItsViewpoints() throws Exception {
        android.app.Activity list = Robolectric.buildActivity(PageHotTalk.class, route("/home/hotTalkList")).setup().get();
        RecyclerView topics = list.findViewById(R.id.rv_hot_talk);
        assertTrue("topics listed", JobSteps.waitFor(() -> JobSteps.shows(topics, "半导体国产替代")));
        topics.getChildAt(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PageHotTalkDetail.class.getName(), open.getComponent().getClassName());
        android.app.Activity topic = Robolectric.buildActivity(PageHotTalkDetail.class, open).setup().get();
        assertEquals("#半导体国产替代#", JobSteps.text(topic, R.id.tv_topic_title));
        View views = topic.findViewById(R.id.rv_intelligence_list);
        assertTrue("its viewpoints", JobSteps.waitFor(() -> JobSteps.shows(views, "半导体设备国产化进展")));
        assertFalse("only its own", JobSteps.shows(views, "银行板块估值修复的三个信号"));
    }

    /**
     * NEWS-8: a signed-in user likes a viewpoint on its detail page (the count goes up and stays up when the
     * page is opened again) and comments on it (the comment is listed); a column lists its views, a paid one is locked.
     */
    @Test
    public void intelligenceDetailLikeAndCommentAreKept() throws Exception {
        String phone = "13900011901";
        JobSteps.signUp(StandIns.HTTP, phone);
        PageUserLogin login = Robolectric.buildActivity(PageUserLogin.class, route("/user/verificationCodeLogin")).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.edit_user_phone)).setText(phone);
        login.findViewById(R.id.btn_login_user).performClick();
        PageInputVerificationCode code = Robolectric.buildActivity(PageInputVerificationCode.class, JobSteps.nextStarted(login)).setup().get();
        android.widget.EditText cell = ((PhoneCode) code.findViewById(R.id.vi_verification_code)).getEtCode();
        for (char digit : StandIns.HTTP.lastSmsCode(phone).toCharArray()) cell.setText(String.valueOf(digit));
        assertEquals(HomeActivity.class.getName(), JobSteps.nextStarted(code).getComponent().getClassName());

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PageIntelligenceDetail.class).putExtra("mIntelligenceId", "403");
        PageIntelligenceDetail page = Robolectric.buildActivity(PageIntelligenceDetail.class, detail).setup().get();
        assertTrue(JobSteps.waitFor(() -> !JobSteps.text(page, R.id.tv_jump_count).isEmpty()));
        int likes = Integer.parseInt(JobSteps.text(page, R.id.tv_jump_count));
        page.findViewById(R.id.ll_jump_panel).performClick();
        assertTrue("liked", JobSteps.waitFor(() -> JobSteps.text(page, R.id.tv_jump_count).equals(String.valueOf(likes + 1))));
        page.sendTalk("产业链数据很及时");
        assertTrue(JobSteps.waitFor(() -> "评论成功，请等待系统审核~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        page.refreshTalk();
        assertTrue("comment listed", JobSteps.waitForTimed(() -> JobSteps.shows(page.findViewById(R.id.rv_intelligence_talk_list), "产业链数据很及时")));

        PageIntelligenceDetail again = Robolectric.buildActivity(PageIntelligenceDetail.class, detail).setup().get();
        assertTrue("the like is kept", JobSteps.waitFor(() -> JobSteps.text(again, R.id.tv_jump_count).equals(String.valueOf(likes + 1))));
        assertEquals("1", JobSteps.text(again, R.id.tv_talk_count));

        Intent column = new Intent(RuntimeEnvironment.getApplication(), PageSourceIntelligence.class).putExtra("mProductId", "1");
        android.app.Activity views = Robolectric.buildActivity(PageSourceIntelligence.class, column).setup().get();
        assertTrue("a free column lists its views", JobSteps.waitFor(() -> JobSteps.shows(views.findViewById(R.id.rv_intelligence_list).getRootView(), "量能温和放大，关注电子板块的持续性")));
        android.app.Activity paid = Robolectric.buildActivity(PageSourceIntelligence.class, column.putExtra("mProductId", "13")).setup().get();
        assertTrue("a paid column is locked", JobSteps.waitFor(() -> shows(paid.findViewById(R.id.btn_get_code))));
    }

    private static Intent route(String path) {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().build(path).navigation(from);
        return shadowOf(from).getNextStartedActivity();
    }

    private static boolean shows(View view) {
        return view != null && view.isShown();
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
