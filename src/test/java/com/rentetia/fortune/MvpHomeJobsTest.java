package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalk;
import com.rentetia.fortune.mvp.ui.activity.home.PageHotTalkDetail;
import com.rentetia.fortune.mvp.ui.activity.home.UMengPushHomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabCurriculumFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabMarketFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabOptionalFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabUserFragment;
import com.rentetia.fortune.mvp.ui.activity.live.PageIntelligenceDetail;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.activity.splash.SplashActivity;
import com.rentetia.fortune.mvp.ui.activity.webview.PageAuthenticationWebView;
import com.rentetia.fortune.mvp.ui.activity.webview.PageInnerWebView;
import com.rentetia.fortune.service.InitializeStartService;
import com.rentetia.fortune.service.PeoplePushService;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.quote.Market;

/**
 * The other version's [A] start and main screen, its push-click entry, its
 * background push connection against the socket stand-in, its home tab,
 * hot topics and search, each from its start chain.
 */
@RunWith(AppHostRunner.class)
public class MvpHomeJobsTest {

    static {
        StandIns.start();
    }

    @After
    public void closeHome() {
        JobSteps.closeOld();
    }

    private static final Class<?>[] TABS = {TabHomePageFragment.class, TabMarketFragment.class,
            TabOptionalFragment.class, TabCurriculumFragment.class, TabUserFragment.class};

    /**
     * A first start goes splash -> guide (skipped) -> HomeActivity with the privacy terms
     * agreed; each of the five bottom tabs shows its own page; the next start goes straight home.
     */
    @Test
    public void firstStartGoesThroughTheGuideToFiveTabsAndTheNextStartSkipsIt() throws Exception {
        HomeActivity home = JobSteps.startOld();
        for (int i = 0; i < TABS.length; i++) {
            View page = JobSteps.oldTab(home, i);
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.getView() == page) {
                    assertTrue("tab " + i + " shows " + TABS[i].getSimpleName(), TABS[i].isInstance(f));
                }
            }
        }
        assertEquals("the next start goes straight home", HomeActivity.class.getName(), JobSteps.launchOld().getComponent().getClassName());
    }

    /** A tapped vendor notification restarts through the splash and HomeActivity opens its page. */
    @Test
    public void tappedPushRestartsThroughSplashAndHomeOpensItsPage() throws Exception {
        String body = "{\"display_type\":\"notification\",\"msg_id\":\"m1\",\"body\":{\"title\":\"t\",\"text\":\"x\","
                + "\"after_open\":\"go_custom\"},\"extra\":{\"jump\":\"{\\\"action\\\":\\\"h5\\\",\\\"parameter\\\":"
                + "{\\\"url\\\":\\\"http://127.0.0.1/n\\\"}}\"}}";
        // the tap on a vendor-channel notification arrives through the push host, which isn't here
        Intent click = new Intent().putExtra("body", body);
        UMengPushHomeActivity entry = Robolectric.buildActivity(UMengPushHomeActivity.class, click).setup().get();
        Intent next = JobSteps.nextStarted(entry);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = JobSteps.startOld(next);
        assertTrue("HomeActivity takes the message",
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
     * The splash starts the start service, which starts the push service; a sign-in on the Me tab
     * logs the user in on the push socket; a push (103) adds one to the unread count, a count message (102)
     * sets it (the badges on the home tab's bell and the Me tab show it), and a login elsewhere (100) logs the
     * user out with a notice whose confirm goes back home.
     */
    @Test
    public void pushServiceCountsUnreadAndKicksOutOnLoginElsewhere() throws Exception {
        HomeActivity home = JobSteps.startOld();
        // the host runs the services the app started
        Robolectric.buildIntentService(InitializeStartService.class, JobSteps.startedService(InitializeStartService.class))
                .create().handleIntent();
        Robolectric.buildService(PeoplePushService.class, JobSteps.startedService(PeoplePushService.class)).create().startCommand(0, 1);
        int before = StandIns.SOCKETS.loggedInCount();

        JobSteps.signInOld(home, "13900014001", "abc12345");
        assertTrue("the push connection logs the user in", JobSteps.waitFor(() -> StandIns.SOCKETS.loggedInCount() > before));
        String user = "user:" + UserUtils.getUserId();
        int unread = UserUtils.getSysMsgCount();
        StandIns.SOCKETS.push(user, 103, "", new JsonObject());
        assertTrue(JobSteps.waitFor(() -> UserUtils.getSysMsgCount() == unread + 1));
        JsonObject counts = new JsonObject();
        counts.addProperty("sysMsgCount", 9);
        StandIns.SOCKETS.push(user, 102, "", counts);
        assertTrue(JobSteps.waitFor(() -> UserUtils.getSysMsgCount() == 9));
        float dp = home.getResources().getDisplayMetrics().density;
        assertBadge(JobSteps.oldTab(home, 0), 9, Math.round(24 * dp)); // the home header's bell
        assertBadge(JobSteps.oldTab(home, 4), 9, Math.round(40 * dp)); // the Me tab's message box

        StandIns.SOCKETS.push(user, 100, "", null);
        assertTrue("logged out", JobSteps.waitFor(() -> TextUtils.isEmpty(UserUtils.getToken())));
        JobSteps.confirm(); // the notice's confirm
        assertEquals(HomeActivity.class.getName(), JobSteps.nextStarted(home).getComponent().getClassName());
    }

    /** A volume key on the home screen is left to the system's handling, not swallowed. */
    @Test
    public void homeLeavesVolumeKeysToTheSystem() throws Exception {
        HomeActivity home = JobSteps.startOld();
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
    }

    /** The tab's unread badge shows the count over its target, of the target's size, on the screen. */
    private static void assertBadge(View tab, int count, int size) {
        q.rorbin.badgeview.QBadgeView badge = JobSteps.find(tab, q.rorbin.badgeview.QBadgeView.class);
        assertEquals(count, badge.getBadgeNumber());
        assertEquals(size, badge.getTargetView().getWidth());
        assertEquals("as big as its target", size + "x" + size, badge.getWidth() + "x" + badge.getHeight());
        assertTrue("on the screen", JobSteps.tappable(badge));
    }

    /** The market tab's search lists the stock matching a typed code; a tap opens its detail. */
    @Test
    public void marketSearchListsTheTypedStockAndOpensIt() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 1).findViewById(R.id.iv_search_marker));
        Activity search = JobSteps.follow(home);
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        JobSteps.type(search.findViewById(R.id.edt_stock_search), moutai.code);
        View results = search.findViewById(R.id.rv_search_result);
        assertTrue("the stock is listed", JobSteps.waitFor(() -> JobSteps.shows(results, moutai.name)));
        JobSteps.tap(results, moutai.name);
        Intent detail = JobSteps.nextStarted(search);
        assertEquals(PageStockDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(moutai.code, detail.getStringExtra("key_stock_code"));
    }

    /** The home tab's search strip shows its marker and word, and opens the stock search. */
    @Test
    public void homeSearchStripShowsItsWordAndOpensTheSearch() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View strip = JobSteps.oldTab(home, 0).findViewById(R.id.ll_stock_edit);
        android.widget.ImageView marker = strip.findViewById(R.id.iv_search_marker);
        assertTrue("its marker", marker.getDrawable() != null && JobSteps.tappable(marker));
        assertTrue("its word", JobSteps.shows(strip, "搜索股票"));
        JobSteps.tap(strip);
        assertEquals(com.rentetia.fortune.mvp.ui.activity.home.PageSearch.class.getName(),
                JobSteps.nextStarted(home).getComponent().getClassName());
    }

    /**
     * The home tab loads its sections from the stand-in: icons, hot topics, today's lives and
     * their latest posts, today-gold events, the intelligence and 7x24 news tabs; a signed-in user likes an
     * intelligence item on its page (whose article shows once loaded) and the count stays up when it is opened again.
     */
    @Test
    public void homeTabShowsItsSectionsAndAViewpointIsLiked() throws Exception {
        HomeActivity activity = JobSteps.startOld();
        View home = activity.getWindow().getDecorView();
        assertTrue("hot topics (home/getTopicPage)", JobSteps.waitForTimed(() -> JobSteps.shows(home, "光伏储能新周期")));
        assertTrue("today's lives (home/getHomeLivePage)", JobSteps.waitFor(() -> JobSteps.shows(home.findViewById(R.id.rv_live_list), "晨会：开盘前的三件事")));
        assertTrue("latest live posts (home/getLiveMessageList)",
                ((android.widget.ViewFlipper) home.findViewById(R.id.view_flipper)).getChildCount() > 0);
        assertTrue("today gold (home/getEventNuggets)", ((RecyclerView) home.findViewById(R.id.rv_today_gold)).getAdapter().getItemCount() > 0);
        assertTrue("the icon row (home/getHomeIcons)", JobSteps.waitFor(() -> JobSteps.shows(home.findViewById(R.id.ui_icon_view), "新手课堂")));
        String view = "量能温和放大，关注电子板块的持续性";
        assertTrue("intelligence tab (curriculum/getIntelligencePage)", JobSteps.waitForTimed(() -> JobSteps.shows(home, view)));

        JobSteps.signInOld(activity, "13900014002", "abc12345");
        View tab = JobSteps.oldTab(activity, 0);
        JobSteps.scrollTo(JobSteps.find(tab, view));
        JobSteps.tap(tab, view);
        PageIntelligenceDetail page = JobSteps.follow(activity);
        // no web engine runs here: the article page's load is finished by hand, and the article then shows
        View article = page.findViewById(R.id.cl_title_view);
        assertTrue(JobSteps.waitFor(() -> webIn(article) != null));
        assertTrue("the article's address, which carries the token, is https", webIn(article).getUrl().startsWith("https://"));
        shadowOf(webIn(article)).getWebViewClient().onPageFinished(webIn(article), webIn(article).getUrl());
        assertTrue("the article shows", JobSteps.waitForTimed(article::isShown));
        assertTrue(JobSteps.waitFor(() -> !JobSteps.text(page, R.id.tv_jump_count).isEmpty()));
        int likes = Integer.parseInt(JobSteps.text(page, R.id.tv_jump_count));
        JobSteps.tap(page.findViewById(R.id.ll_jump_panel));
        assertTrue("liked", JobSteps.waitFor(() -> JobSteps.text(page, R.id.tv_jump_count).equals(String.valueOf(likes + 1))));
        page.finish();
        JobSteps.pause(); // the list drops a tap within 500 ms of the last one (its double-tap guard)
        JobSteps.tap(tab, view);
        PageIntelligenceDetail again = JobSteps.follow(activity);
        assertTrue("the like is kept", JobSteps.waitFor(() -> JobSteps.text(again, R.id.tv_jump_count).equals(String.valueOf(likes + 1))));
    }

    /**
     * The home tab's 热门话题 opens the topic H5 page on this machine; its list opens a topic, whose
     * stocks show their change.
     */
    @Test
    public void hotTopicsOpenTheTopicPageAndATopicShowsItsStocksChange() throws Exception {
        HomeActivity home = JobSteps.startOld();
        assertTrue("its title says what it opens", JobSteps.shows(home.getWindow().getDecorView(), "热门话题"));
        JobSteps.scrollTo(home.findViewById(R.id.tv_hot_talk)); // below the banners
        JobSteps.tap(home.findViewById(R.id.tv_hot_talk));
        Activity web = JobSteps.follow(home);
        assertEquals(PageAuthenticationWebView.class, web.getClass());
        android.webkit.WebView shown = JobSteps.webOf(web);
        assertNotNull(shown);
        assertTrue("the page is on this machine: " + shadowOf(shown).getLastLoadedUrl(),
                shadowOf(shown).getLastLoadedUrl().startsWith(StandIns.HTTP.baseUrl()));

        // the H5 page's bridge opens the topic list (no JavaScript engine runs here)
        ARouter.getInstance().build("/home/hotTalkList").navigation(web);
        PageHotTalk list = JobSteps.follow(web);
        RecyclerView topics = list.findViewById(R.id.rv_hot_talk);
        assertTrue("topics listed", JobSteps.waitFor(() -> JobSteps.shows(topics, "半导体国产替代")));
        JobSteps.tap(topics, "半导体国产替代");
        PageHotTalkDetail topic = JobSteps.follow(list);
        assertEquals("#半导体国产替代#", JobSteps.text(topic, R.id.tv_topic_title));
        View stocks = topic.findViewById(R.id.sv_stock_flag);
        assertTrue("its stocks show their change in %", JobSteps.waitFor(() -> findText(stocks, "-?\\d+\\.\\d{2}%?")));
        assertFalse("not their code type", findText(stocks, "4353|4609|4614"));
        assertTrue("its viewpoints", JobSteps.waitFor(() -> JobSteps.shows(topic.findViewById(R.id.rv_intelligence_list), "半导体设备国产化进展")));
    }

    private static android.webkit.WebView webIn(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView web = webIn(((android.view.ViewGroup) v).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    private static boolean findText(View v, String regex) {
        return JobSteps.texts(v).stream().anyMatch(t -> t.matches(regex));
    }
}
