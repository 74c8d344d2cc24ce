package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageFlashNewsFragment;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageHomeExcludeNews;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageHomeUserOptional;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.PageRecommendNews;
import com.rentetia.fortune.mvp.ui.activity.home.fragment.TabHomePageFragment;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.widget.IndexStockPopupView;
import com.rentetia.fortune.service.InitializeStartService;
import com.rentetia.fortune.service.PeoplePushService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The other version's account, profile, course and live pages, from its start. */
@RunWith(AppHostRunner.class)
public class OldPagesJobsTest {

    static {
        StandIns.start();
    }

    @After
    public void closeHome() {
        JobSteps.closeOld();
    }

    /** The signed-in user logs out on the account page (its confirm). */
    private static void logOut(HomeActivity home) throws Exception {
        Activity account = JobSteps.avatarOld(home);
        JobSteps.tap(account.findViewById(R.id.tv_logout));
        JobSteps.confirm();
        assertTrue("signed out", JobSteps.waitFor(() -> TextUtils.isEmpty(UserUtils.getToken())));
        assertTrue("back home", JobSteps.waitFor(() -> isHome(shadowOf(account).getNextStartedActivity())
                || isHome(shadowOf(home).getNextStartedActivity())));
        account.finish();
        JobSteps.reopenOld();
    }

    private static boolean isHome(android.content.Intent started) {
        return started != null && HomeActivity.class.getName().equals(started.getComponent().getClassName());
    }

    /** The password-login page: phone, password, 登录. */
    private static Activity passwordLogin(Activity codeLogin, String phone, String password) throws Exception {
        JobSteps.pause(); // the page drops a tap within 500 ms of the last one (its double-tap guard)
        JobSteps.tap(codeLogin.findViewById(R.id.tv_login_password));
        Activity page = JobSteps.follow(codeLogin);
        JobSteps.type(page.findViewById(R.id.edit_user_phone), phone);
        JobSteps.type(page.findViewById(R.id.edit_user_password), password);
        JobSteps.tap(page.findViewById(R.id.btn_login_user));
        return page;
    }

    /**
     * A new phone signs in by code on the Me tab and sets its password, logs out; the password page
     * refuses a wrong password and signs in with the right one; after a log-out the forgotten password is
     * reset by an SMS code and the new one signs in.
     */
    @Test
    public void codeSignInPasswordLoginAndForgottenPassword() throws Exception {
        String phone = "13900011102";
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, phone, "abc123");
        logOut(home);

        PageUserLogin login = JobSteps.avatarOld(home);
        Activity refused = passwordLogin(login, phone, "abc124");
        JobSteps.assertNoStart(refused);
        assertTrue(TextUtils.isEmpty(UserUtils.getToken()));
        passwordLogin(login, phone, "abc123");
        assertTrue("signed in with the password", JobSteps.waitFor(() -> !TextUtils.isEmpty(UserUtils.getToken())));
        assertTrue("back home", isHome(JobSteps.nextStarted(home)));
        JobSteps.reopenOld();
        logOut(home);

        login = JobSteps.avatarOld(home);
        JobSteps.tap(login.findViewById(R.id.tv_login_password));
        Activity password = JobSteps.follow(login);
        JobSteps.tap(password.findViewById(R.id.tv_forget_password));
        Activity forgot = JobSteps.follow(password);
        assertEquals(com.rentetia.fortune.mvp.ui.activity.user.PageForgetPassword.class, forgot.getClass());
        JobSteps.type(forgot.findViewById(R.id.edit_user_phone), phone);
        JobSteps.tap(forgot.findViewById(R.id.btn_get_code));
        Activity code = JobSteps.follow(forgot);
        assertEquals(com.rentetia.fortune.mvp.ui.activity.user.PageInputVerificationCode.class, code.getClass());
        JobSteps.enterCodeOld(code.findViewById(R.id.vi_verification_code), phone);
        Activity reset = JobSteps.follow(code);
        JobSteps.type(reset.findViewById(R.id.edit_user_password), "xyz789");
        JobSteps.type(reset.findViewById(R.id.edit_user_password_again), "xyz789");
        JobSteps.tap(reset.findViewById(R.id.btn_confirm));
        assertTrue("password reset", JobSteps.waitFor(() -> reset.getString(R.string.pass_update_success).equals(ShadowToast.getTextOfLatestToast())
                || reset.isFinishing()));
        passwordLogin(JobSteps.avatarOld(home), phone, "xyz789");
        assertTrue("signed in with the new password", JobSteps.waitFor(() -> !TextUtils.isEmpty(UserUtils.getToken())));
    }

    /**
     * A signed-in user changes the nickname (the Me tab shows it), sends feedback in the
     * first category, sees the service of 我的服务 and its way to a refund (退款服务, 申请), clears the cache
     * in the settings and opens "about" in the H5 page; the system messages are listed, newest first.
     */
    @Test
    public void nicknameFeedbackSettingsAndMessages() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011103", "abc123");

        Activity account = JobSteps.avatarOld(home);
        assertTrue("titled", JobSteps.shows(account.getWindow().getDecorView(), account.getString(R.string.account_safe)));
        JobSteps.tap(account.findViewById(R.id.rl_user_name));
        Activity nick = JobSteps.follow(account);
        JobSteps.type(nick.findViewById(R.id.nick_name), "老股民");
        JobSteps.tap(nick.getWindow().getDecorView(), nick.getString(R.string.save));
        assertTrue("saved", JobSteps.waitFor(nick::isFinishing));
        account.finish();
        JobSteps.reopenOld();
        View me = JobSteps.oldTab(home, 4);
        assertTrue("the Me tab shows the new name", JobSteps.waitFor(() -> JobSteps.shows(me, "老股民")));

        JobSteps.tap(me.findViewById(R.id.rl_feed_back));
        Activity feedback = JobSteps.follow(home);
        RecyclerView titles = feedback.findViewById(R.id.rv_feedback_title);
        assertTrue("categories", JobSteps.waitFor(() -> titles.getChildCount() > 0));
        assertTrue("the first checked", ((CheckBox) titles.getChildAt(0).findViewById(R.id.cb_feedback_show)).isChecked());
        assertFalse("提交 waits for the question", feedback.findViewById(R.id.btn_submit).isEnabled());
        JobSteps.type(feedback.findViewById(R.id.edit_question_info), "行情页偶尔不刷新");
        JobSteps.scrollTo(feedback.findViewById(R.id.edit_user_phone));
        JobSteps.type(feedback.findViewById(R.id.edit_user_phone), "13900011103");
        JobSteps.tap(feedback.findViewById(R.id.btn_submit));
        assertTrue("sent, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitFor(() -> feedback.isFinishing()
                || feedback.getString(R.string.submit_ok).equals(ShadowToast.getTextOfLatestToast())));

        JobSteps.tap(me.findViewById(R.id.rl_system_service));
        Activity services = JobSteps.follow(home);
        String assistant = JobSteps.post("api/user/getServiceInfo", "{}", UserUtils.getToken())
                .getAsJsonObject("data").get("customerServiceName").getAsString();
        assertTrue("the user's service", JobSteps.waitFor(() -> assistant.equals(JobSteps.text(services, R.id.tv_service_name))));
        JobSteps.tap(services.findViewById(R.id.rl_refund_service));
        Activity refunds = JobSteps.follow(services);
        assertEquals(com.rentetia.fortune.mvp.ui.activity.user.PageRefundService.class, refunds.getClass());
        JobSteps.tap(refunds.getWindow().getDecorView(), refunds.getString(R.string.apply));
        assertEquals(com.rentetia.fortune.mvp.ui.activity.user.PageRefund.class, JobSteps.follow(refunds).getClass());

        JobSteps.tap(me.findViewById(R.id.rl_system_setting));
        Activity settings = JobSteps.follow(home);
        JobSteps.tap(settings.findViewById(R.id.rl_clear_data));
        JobSteps.confirm();
        assertEquals(settings.getString(R.string.zero_M), JobSteps.text(settings, R.id.tv_cache_size));
        JobSteps.tap(settings.findViewById(R.id.rl_about_my));
        Activity about = JobSteps.follow(settings);
        WebView web = JobSteps.webOf(about);
        assertEquals("http://portal.example/zf-api/aboutus", shadowOf(web).getLastLoadedUrl());

        JobSteps.tap(me.findViewById(R.id.ll_user_message));
        Activity messages = JobSteps.follow(home);
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        assertTrue("messages shown", JobSteps.waitFor(() -> list.getChildCount() > 0));
        assertEquals("欢迎使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString());
    }

    /** The push service gives the unread count; a tapped message is read (one fewer), 全部已读 reads the rest. */
    @Test
    public void messageTapAndAllReadLowerTheCount() throws Exception {
        HomeActivity home = JobSteps.startOld();
        // the host runs the services the app started
        Robolectric.buildIntentService(InitializeStartService.class, JobSteps.startedService(InitializeStartService.class))
                .create().handleIntent();
        Robolectric.buildService(PeoplePushService.class, JobSteps.startedService(PeoplePushService.class)).create().startCommand(0, 1);
        int before = StandIns.SOCKETS.loggedInCount();
        JobSteps.signInOld(home, "13900011106", "abc123");
        assertTrue(JobSteps.waitFor(() -> StandIns.SOCKETS.loggedInCount() > before));
        JsonObject counts = new JsonObject();
        counts.addProperty("sysMsgCount", StandIns.HTTP.unreadCounts(UserUtils.getToken())[0]);
        StandIns.SOCKETS.push("user:" + UserUtils.getUserId(), 102, "", counts);
        assertTrue(JobSteps.waitFor(() -> UserUtils.getSysMsgCount() == 4));

        JobSteps.tap(JobSteps.oldTab(home, 4).findViewById(R.id.ll_user_message));
        Activity messages = JobSteps.follow(home);
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        assertTrue(JobSteps.waitFor(() -> list.getChildCount() > 0));
        JobSteps.tap(list.getChildAt(0));
        assertTrue("one read, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitFor(() -> UserUtils.getSysMsgCount() == 3));
        JobSteps.pause();
        JobSteps.tap(messages.getWindow().getDecorView(), messages.getString(R.string.all_read));
        assertTrue(JobSteps.waitFor(() -> "全部消息已读".equals(ShadowToast.getTextOfLatestToast()) && UserUtils.getSysMsgCount() == 0));
        assertEquals(0, StandIns.HTTP.unreadCounts(UserUtils.getToken())[0]);
    }

    /** A read message opened and left; a new one comes in on a pull; back in the app later, the new one is still unread. */
    @Test
    public void aReadMessageOpenedEarlierMarksNoNewOneRead() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011109", "abc123");
        StandIns.HTTP.socketStore().message(UserUtils.getToken(), 0, 0, "活动通知", "点击查看", "h5", StandIns.HTTP.baseUrl());
        JobSteps.tap(JobSteps.oldTab(home, 4).findViewById(R.id.ll_user_message));
        Activity messages = JobSteps.follow(home);
        RecyclerView list = messages.findViewById(R.id.rv_system_message);
        assertTrue(JobSteps.waitFor(() -> list.getChildCount() > 0));
        JobSteps.tap(messages.getWindow().getDecorView(), messages.getString(R.string.all_read));
        assertTrue(JobSteps.waitFor(() -> "全部消息已读".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(JobSteps.waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_message_title).getAlpha() == 0.5f));
        JobSteps.tap(list.getChildAt(0));
        assertTrue("opened", JobSteps.nextStarted(messages) != null);
        JobSteps.backTo(messages);
        StandIns.HTTP.socketStore().message(UserUtils.getToken(), 0, 0, "新消息", "第二条", "", "");
        assertTrue(JobSteps.pulledReloads(list));
        assertTrue(JobSteps.waitFor(() -> "新消息".equals(JobSteps.text(list.getChildAt(0), R.id.tv_message_title))));
        JobSteps.backTo(messages);
        assertEquals("still unread", 1f, list.getChildAt(0).findViewById(R.id.tv_message_title).getAlpha(), 0f);
    }

    /**
     * The home tab's index strip opens the index chart with its readout (均价); a tap above closes it. Its
     * news tabs end with 自选资讯, which lists the news of the stock the user keeps on the watch-list.
     */
    @Test
    public void homeIndexChartAndWatchListNews() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011107", "abc123");
        JobSteps.post("api/market/submitMarketRequest", "{\"target\":\"600519\"}", UserUtils.getToken()); // 茅台酒业, added on the user's other phone
        View tab = JobSteps.oldTab(home, 0);
        JobSteps.tap(tab.findViewById(R.id.cl_index_content));
        View window = home.getWindow().getDecorView();
        assertTrue("the chart's readout", JobSteps.waitForTimed(() -> JobSteps.texts(window).stream().anyMatch(t -> t.startsWith("均价:"))));
        TextView chosen = JobSteps.find(JobSteps.find(window, IndexStockPopupView.class).findViewById(R.id.tl_index_name), "上证指数");
        assertTrue("the chosen index's word reads on its fill", JobSteps.contrastOnFill(chosen) >= 4.5);
        JobSteps.press(tab.findViewById(R.id.tv_search_text));
        JobSteps.swipeTo(tab, "自选资讯");
        JobSteps.tapTab(tab, "自选资讯");
        assertTrue("the watch-list's news", JobSteps.waitForTimed(() -> JobSteps.tappable(JobSteps.find(tab, "茅台酒业：新产品线投产进展顺利"))));
        assertFalse(JobSteps.texts(tab).contains("浦江银行：新产品线投产进展顺利"));
        View news = JobSteps.child(JobSteps.page(home, TabHomePageFragment.class), PageHomeUserOptional.class).getView();
        RecyclerView list = news.findViewById(R.id.rv_user_optional);
        SmartRefreshLayout pulled = news.findViewById(R.id.sr_layout_refresh);
        AppBarLayout bar = tab.findViewById(R.id.appbar);
        for (int i = 0; i < 10 && bar.getTop() > -bar.getTotalScrollRange(); i++) {
            JobSteps.swipeUpScreen(tab); // the header folds away, the list's pull then refreshes it
        }
        java.util.List<String> rows = JobSteps.texts(list);
        for (int pull = 1; pull <= 2; pull++) {
            assertTrue("pull " + pull + " reloads", JobSteps.pulledReloads(list));
            assertTrue("pull " + pull + " done", JobSteps.waitForTimed(() -> pulled.getState() == RefreshState.None));
            assertEquals("pull " + pull + ": the same rows, none twice", rows, JobSteps.texts(list));
        }
    }

    /** Each news tab 专栏, 快讯, 推荐 reloads its list when the user pulls it down. */
    @Test
    public void newsTabsReloadOnAPullOverTheirList() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View tab = JobSteps.oldTab(home, 0);
        AppBarLayout bar = tab.findViewById(R.id.appbar);
        for (int i = 0; i < 10 && bar.getTop() > -bar.getTotalScrollRange(); i++) {
            JobSteps.swipeUpScreen(tab); // the header folds away, the news tabs stay on top
        }
        for (Object[] news : new Object[][]{{"专栏", PageHomeExcludeNews.class, R.id.rv_intelligence_list},
                {"快讯", PageFlashNewsFragment.class, R.id.rv_intelligence_list}, {"推荐", PageRecommendNews.class, R.id.rv_recommend_item}}) {
            JobSteps.tapTab(tab, (String) news[0]);
            RecyclerView list = JobSteps.child(JobSteps.page(home, TabHomePageFragment.class), (Class<Fragment>) news[1]).getView().findViewById((int) news[2]);
            assertTrue(news[0] + " listed", JobSteps.waitForTimed(() -> JobSteps.tappable(list.getChildAt(0))));
            assertTrue(news[0] + " reloaded", JobSteps.pulledReloads(list) && JobSteps.waitForTimed(() -> JobSteps.tappable(list.getChildAt(0))));
            assertFalse(news[0] + " rows under no failure", JobSteps.shows(list.getRootView(), "加载失败"));
            assertFalse(news[0] + " rows show no address as their source", JobSteps.texts(list).stream().anyMatch(t -> t.contains("://")));
        }
    }

    /**
     * The courses tab lists all courses by category; a free one opens with no buy views, a paid one with
     * them; a signed-in user rates the free one (去评分): the page confirms and closes, the course's score follows.
     */
    @Test
    public void coursePageShowsBuyViewsOnlyForAPaidCourse() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011104", "abc123");
        View tab = JobSteps.oldTab(home, 3);
        // 已购: its 已过期 half (the bought courses of state 3) slides in
        JobSteps.tapTab(tab, "已过期");
        androidx.fragment.app.Fragment bought = JobSteps.child(JobSteps.page(home,
                com.rentetia.fortune.mvp.ui.activity.home.fragment.TabCurriculumFragment.class),
                com.rentetia.fortune.mvp.ui.activity.curricukum.fragment.PageHaveBought.class);
        assertTrue("the expired half on the screen", bought.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                "3".equals(f.requireArguments().getString("mCurriculumState")) && JobSteps.tappable(f.getView())));
        assertTrue("the chosen half's word stands out", ((TextView) bought.getView().findViewById(R.id.rb_curriculum_right)).getCurrentTextColor()
                != ((TextView) bought.getView().findViewById(R.id.rb_curriculum_left)).getCurrentTextColor());
        JobSteps.tap(tab, "全部课程");
        assertTrue("courses listed", JobSteps.waitForTimed(() -> JobSteps.shows(tab, "读懂K线：从单根到组合")));
        JobSteps.tap(tab, "读懂K线：从单根到组合");
        Activity free = JobSteps.follow(home);
        assertTrue("free course open", JobSteps.waitFor(() -> free.findViewById(R.id.tv_curriculum_tip).getVisibility() == View.GONE));
        assertFalse(free.findViewById(R.id.btn_go_buy).isShown());
        assertTrue("scored", JobSteps.waitFor(() -> !JobSteps.text(free, R.id.tv_class_scope).isEmpty()));
        double score = Double.parseDouble(JobSteps.text(free, R.id.tv_class_scope));
        JobSteps.tap(free.findViewById(R.id.qb_scope_go));
        Activity rate = JobSteps.follow(free);
        JobSteps.press(rate.findViewById(R.id.mr_talk_class)); // the middle star
        JobSteps.type(rate.findViewById(R.id.edit_class_rate), "讲得清楚");
        JobSteps.tap(rate.findViewById(R.id.btn_login_user));
        assertTrue("confirmed and closed", JobSteps.waitFor(() -> rate.isFinishing()
                && rate.getString(R.string.submit_ok).equals(ShadowToast.getTextOfLatestToast())));
        free.finish();
        JobSteps.tap(tab, "读懂K线：从单根到组合");
        Activity again = JobSteps.follow(home);
        assertTrue("the score follows", JobSteps.waitFor(() -> !JobSteps.text(again, R.id.tv_class_scope).isEmpty()
                && Double.parseDouble(JobSteps.text(again, R.id.tv_class_scope)) < score));
        again.finish();
        JobSteps.tap(tab, "技术分析");
        // the host's frames draw the pager's slide to the category (Robolectric draws none by itself)
        assertTrue("the category's courses slide in", JobSteps.waitForTimed(() -> {
            JobSteps.frame(tab);
            return JobSteps.tappable(JobSteps.find(tab, "成交量里的主力痕迹"));
        }));
        JobSteps.tap(tab, "成交量里的主力痕迹");
        Activity paid = JobSteps.follow(home);
        assertTrue("paid course locked", JobSteps.waitFor(() -> paid.findViewById(R.id.btn_go_buy).isShown()));
        assertTrue("its buy button on the screen", JobSteps.tappable(paid.findViewById(R.id.btn_go_buy)));
        // its 目录 lists its three lessons, the first drawn as chosen (the page marks it) and the others not
        JobSteps.tapTab(paid.getWindow().getDecorView(), "目录");
        // the course pages before it are finished but not destroyed here, so their course may reach this 目录 first: the user
        // waits for its list (the page shows it loading until an answer comes) and pulls it to reload
        RecyclerView[] lessons = new RecyclerView[1];
        assertTrue("the 目录's list shown", JobSteps.waitForTimed(() ->
                (lessons[0] = JobSteps.onScreen(paid.getWindow().getDecorView(), R.id.rv_previous_list)) != null));
        assertTrue("reloaded", JobSteps.pulledReloads(lessons[0]));
        assertTrue("the lessons listed", JobSteps.waitForTimed(() -> JobSteps.shows(paid.getWindow().getDecorView(), "第1讲 成交量里的主（1）")));
        int chosen = androidx.core.content.ContextCompat.getColor(paid, R.color.tab_select_text_color);
        for (int k = 1; k <= 3; k++) {
            TextView lesson = (TextView) JobSteps.swipeTo(paid.getWindow().getDecorView(), "第" + k + "讲 成交量里的主（" + k + "）");
            assertEquals("lesson " + k + " drawn as chosen", k == 1, lesson.getCurrentTextColor() == chosen);
        }
    }

    /** A signed-out user's five-star rating (提交) is refused: the rating page says why and stays open. */
    @Test
    public void signedOutRatingIsRefusedAndSaysWhy() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View tab = JobSteps.oldTab(home, 3);
        JobSteps.tap(tab, "全部课程");
        assertTrue("courses listed", JobSteps.waitForTimed(() -> JobSteps.shows(tab, "读懂K线：从单根到组合")));
        JobSteps.tap(tab, "读懂K线：从单根到组合");
        Activity free = JobSteps.follow(home);
        assertTrue("scored", JobSteps.waitFor(() -> !JobSteps.text(free, R.id.tv_class_scope).isEmpty()));
        JobSteps.tap(free.findViewById(R.id.qb_scope_go));
        Activity rate = JobSteps.follow(free);
        // the bar draws its five stars side by side: a press on the fifth gives 5.0
        android.widget.RatingBar bar = rate.findViewById(R.id.mr_talk_class);
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(JobSteps.tappable(bar) && bar.getGlobalVisibleRect(r));
        float x = r.left + bar.getPaddingLeft() + 4.5f * bar.getProgressDrawable().getIntrinsicWidth();
        long t = android.os.SystemClock.uptimeMillis();
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, r.exactCenterY(), 0));
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, r.exactCenterY(), 0));
        assertEquals("the fifth star, bar " + bar.getWidth() + " px, star " + bar.getProgressDrawable().getIntrinsicWidth() + " px",
                5.0f, bar.getRating(), 0f);
        JobSteps.tap(rate.getWindow().getDecorView(), "提交");
        assertTrue("refused, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(rate.isFinishing());
    }

    /**
     * The home tab's latest live post opens the photo live, whose room's adviser is named; a signed-in
     * viewer sends a line on its 互动 tab, which lists it at once (its other tabs don't), and the room keeps it.
     */
    @Test
    public void latestLivePostOpensThePhotoLiveWhereASentLineIsListed() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011190", "abc123");
        JobSteps.oldTab(home, 0);
        Activity live = openLatestPost(home);
        assertEquals(com.rentetia.fortune.mvp.ui.activity.live.PagePhotoLive.class, live.getClass());
        assertTrue("the room's adviser named", JobSteps.waitFor(() -> !JobSteps.text(live, R.id.tv_user_name).isEmpty()));
        assertTrue("the adviser's row on the screen", JobSteps.tappable(live.findViewById(R.id.cl_top_content)));
        // its 直播 tab lists the adviser's posts
        assertTrue("the posts listed", JobSteps.waitForTimed(() -> JobSteps.items(JobSteps.onScreen(live.getWindow().getDecorView(), R.id.rv_interaction_list)) > 0));

        JobSteps.tapTab(live.getWindow().getDecorView(), "互动");
        JobSteps.tap(live.findViewById(R.id.edit_input_talk));
        android.app.Dialog panel = JobSteps.shownDialog(android.app.Dialog.class);
        JobSteps.type(JobSteps.find(panel.getWindow().getDecorView(), android.widget.EditText.class), "明天还能追吗");
        JobSteps.tap(panel.getWindow().getDecorView(), "发送");
        assertTrue("sent, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitForTimed(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        RecyclerView talk = JobSteps.onScreen(live.getWindow().getDecorView(), R.id.rv_interaction_list);
        assertTrue("the 互动 tab lists the line", JobSteps.waitFor(() -> JobSteps.shows(talk, "明天还能追吗")));
        JobSteps.tapTab(live.getWindow().getDecorView(), "简介"); // a tab of another type of the room's messages
        assertFalse("not on 简介", JobSteps.tappable(talk) || JobSteps.texts(live.getWindow().getDecorView()).contains("明天还能追吗"));
        String room = live.getIntent().getStringExtra("mRoomId");
        assertTrue("the room keeps it", JobSteps.post("api/curriculum/getLiveMessages", "{\"id\":\"" + room + "\",\"msgtype\":\"5\"}",
                UserUtils.getToken()).toString().contains("明天还能追吗"));
    }

    /**
     * Today's lives (the home tab's 直播) mark a coming show 未开始 and one that is over 已结束; a signed-in user opens
     * a coming show from them; its room's 简介 tab names the adviser and reserves the coming show (已预约, kept when the room
     * opens again); the adviser's card opens the adviser's page.
     */
    @Test
    public void liveRoomReservesTheComingShowAndOpensItsAdviser() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011191", "abc123");
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        View plan = today.getWindow().getDecorView();
        String coming = null, over = null; // the list marks which shows are coming (0) and over (2)
        for (com.google.gson.JsonElement e : JobSteps.post("api/home/getLivePlanPage", "{}", UserUtils.getToken())
                .getAsJsonObject("data").getAsJsonArray("records")) {
            int s = e.getAsJsonObject().get("state").getAsInt();
            if (s == 0 && coming == null) coming = e.getAsJsonObject().get("title").getAsString();
            if (s == 2 && over == null) over = e.getAsJsonObject().get("title").getAsString();
        }
        String show = coming != null ? coming : over; // a show not on air now, coming if one is (its room takes a reservation)
        View row = null;
        for (String each : new String[] {over, coming}) {
            if (each == null) continue;
            JobSteps.swipeTo(plan, each);
            row = JobSteps.reachRow(plan, each);
            String word = each.equals(coming) ? "未开始" : "已结束";
            assertFalse("no live button on a show not on air", JobSteps.tappable(JobSteps.find(row, R.id.qb_back_live)));
            assertTrue(each + " says " + word, JobSteps.tappable(JobSteps.find(row, R.id.tv_live_state)) && word.equals(JobSteps.text(row, R.id.tv_live_state)));
        }
        Activity room = openRoom(today, row);
        String adviser = JobSteps.text(room, R.id.tv_teacher_name);
        TextView countdown = room.findViewById(R.id.cv_live_start); // to the show, over the cover's darkened panel
        int panel = ((android.graphics.drawable.ColorDrawable) room.findViewById(R.id.ll_not_start_panel).getBackground()).getColor();
        assertTrue("the countdown reads", !JobSteps.tappable(countdown) || ColorUtils.calculateContrast(countdown.getCurrentTextColor(),
                ColorUtils.compositeColors(panel, Color.WHITE)) >= 4.5);
        assertTrue("its reserve button", JobSteps.tappable(room.findViewById(R.id.qb_touch_look)));
        JobSteps.tap(room.getWindow().getDecorView(), "预约");
        Activity reserved = room;
        assertTrue("reserved, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast())
                && "已预约".equals(JobSteps.text(reserved, R.id.qb_touch_look))));
        JobSteps.pause();
        JobSteps.tap(room.findViewById(R.id.cl_teacher_info));
        Activity index = JobSteps.follow(room);
        assertEquals(com.rentetia.fortune.mvp.ui.activity.live.PageInvestIndex.class, index.getClass());
        assertTrue("the adviser's page", JobSteps.waitForTimed(() -> JobSteps.texts(index.getWindow().getDecorView()).contains(adviser)));
        JsonObject video = investVideo(index.getIntent().getStringExtra("mAdviserInfoId"));
        if (video != null) { // the banner of the adviser's video room (0 coming, 1 on air)
            assertTrue("the live banner", JobSteps.waitForTimed(() -> !JobSteps.text(index, R.id.tv_live_info).isEmpty()));
            assertEquals("its live button only on air", video.get("state").getAsInt() == 1, JobSteps.tappable(index.findViewById(R.id.qr_live_btn)));
        } else {
            assertTrue("no live banner for an adviser with no video room", JobSteps.waitForTimed(() -> !JobSteps.tappable(index.findViewById(R.id.cl_title_view))));
        }
        index.finish();
        room.finish();
        Activity again = openRoom(today, JobSteps.reachRow(plan, show));
        assertEquals("the reservation kept", "已预约", JobSteps.text(again, R.id.qb_touch_look));
    }

    /**
     * A room of today's lives, on air now if one is (its 互动 tab first), opens on the tab its title names: 简介 shows
     * the adviser. The home lives' state is the room's own as its 简介 reads it (0 coming, 1 live, 2 over).
     */
    @Test
    public void liveRoomTabsNameTheirPages() throws Exception {
        for (com.google.gson.JsonElement e : JobSteps.post("api/home/getHomeLivePage", "{}", null).getAsJsonObject("data").getAsJsonArray("records")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            assertEquals("room " + id, JobSteps.post("api/curriculum/getLiveDetail", "{\"id\":\"" + id + "\"}", null)
                    .getAsJsonObject("data").get("state").getAsInt(), e.getAsJsonObject().get("state").getAsInt());
        }
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        String show = null; // the list's state 1: on air
        for (com.google.gson.JsonElement e : JobSteps.post("api/home/getLivePlanPage", "{}", null).getAsJsonObject("data").getAsJsonArray("records")) {
            if (show == null || e.getAsJsonObject().get("state").getAsInt() == 1) show = e.getAsJsonObject().get("title").getAsString();
        }
        JobSteps.swipeTo(today.getWindow().getDecorView(), show);
        Activity room = openRoom(today, JobSteps.reachRow(today.getWindow().getDecorView(), show));
        JobSteps.tapTab(room.getWindow().getDecorView(), "简介");
        assertTrue("简介 shows the adviser", JobSteps.tappable(room.findViewById(R.id.cl_teacher_info)));
    }

    /**
     * A show that goes on air now is marked 直播中 in today's lives; in its room a signed-in viewer sends a line on the
     * 互动 tab, which says 发送成功 and lists it.
     */
    @Test
    public void onAirRoomSaysSentForALineOnItsInteractionTab() throws Exception {
        JsonObject plan = JobSteps.post("api/home/getLivePlanPage", "{}", null).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        StandIns.HTTP.startShowNow(plan.get("broadcastId").getAsInt());
        String show = plan.get("title").getAsString();
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011287", "abc123");
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        JobSteps.swipeTo(today.getWindow().getDecorView(), show);
        View row = JobSteps.reachRow(today.getWindow().getDecorView(), show);
        assertTrue("marked 直播中", JobSteps.tappable(JobSteps.find(row, R.id.qb_back_live)) && JobSteps.shows(JobSteps.find(row, R.id.qb_back_live), "直播中"));
        assertTrue("its on-air mark", JobSteps.tappable(JobSteps.find(row, R.id.iv_live_state)));
        assertFalse("not 未开始", JobSteps.tappable(JobSteps.find(row, R.id.tv_live_state)));
        Activity room = openRoom(today, row);
        JobSteps.tapTab(room.getWindow().getDecorView(), "互动");
        JobSteps.tapWhenShown(room.getWindow().getDecorView(), R.id.edit_input_talk);
        android.app.Dialog panel = JobSteps.shownDialog(android.app.Dialog.class);
        JobSteps.type(JobSteps.find(panel.getWindow().getDecorView(), android.widget.EditText.class), "这波能上车吗");
        JobSteps.tap(panel.getWindow().getDecorView(), "发送");
        assertTrue("sent, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitForTimed(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the 互动 tab lists the line", JobSteps.shows(JobSteps.onScreen(room.getWindow().getDecorView(), R.id.rv_interaction_list), "这波能上车吗"));
    }

    /** The photo live of the home tab's latest post (below the banners), opened with a tap. */
    private static Activity openLatestPost(HomeActivity home) throws Exception {
        android.widget.ViewFlipper posts = home.findViewById(R.id.view_flipper);
        assertTrue("latest posts", JobSteps.waitForTimed(() -> posts.getChildCount() > 0));
        JobSteps.scrollTo(posts.getCurrentView());
        JobSteps.pause(); // a post ignores a tap within 500 ms of the last one
        JobSteps.tap(posts.getCurrentView());
        return JobSteps.follow(home);
    }

    /** A live room from a list's row, once its 简介 tab names the adviser. */
    private static Activity openRoom(Activity list, View row) throws Exception {
        JobSteps.pause();
        JobSteps.tap(row);
        Activity room = JobSteps.follow(list);
        assertTrue("the adviser named", JobSteps.waitForTimed(() -> !JobSteps.text(room, R.id.tv_teacher_name).isEmpty()));
        return room;
    }

    /** On the photo live's 小纸条 page a signed-in viewer sends the adviser a note; the page lists it when opened again. */
    @Test
    public void smallNoteIsListedWhenItsPageOpensAgain() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011192", "abc123");
        JobSteps.oldTab(home, 0);
        Activity live = openLatestPost(home);
        JobSteps.tap(live.findViewById(R.id.iv_scrip));
        Activity note = JobSteps.follow(live);
        assertTrue("titled", JobSteps.tappable(JobSteps.find(note.getWindow().getDecorView(), note.getString(R.string.small_scrip))));
        JobSteps.tap(note.getWindow().getDecorView(), "发送"); // the input bar's word, on the screen
        JobSteps.tap(note.findViewById(R.id.edit_input_talk));
        android.app.Dialog panel = JobSteps.shownDialog(android.app.Dialog.class);
        JobSteps.type(JobSteps.find(panel.getWindow().getDecorView(), android.widget.EditText.class), "想问下仓位怎么控制");
        JobSteps.tap(panel.getWindow().getDecorView(), "发送");
        assertTrue("sent, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitForTimed(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        note.finish();
        JobSteps.pause();
        JobSteps.tap(live.findViewById(R.id.iv_scrip));
        Activity again = JobSteps.follow(live);
        assertTrue("the note listed", JobSteps.waitForTimed(() -> JobSteps.texts(again.getWindow().getDecorView()).contains("想问下仓位怎么控制")));
    }

    /** The photo live's 直播 tab shows each post in the app's own row: its time and its text (no stand-in sender "user1"). */
    @Test
    public void photoLivePostsShowTheirOwnTimeAndText() throws Exception {
        HomeActivity home = JobSteps.startOld();
        Activity live = openLatestPost(home);
        assertTrue("the posts listed", JobSteps.waitForTimed(() -> JobSteps.items(JobSteps.onScreen(live.getWindow().getDecorView(), R.id.rv_interaction_list)) > 0));
        RecyclerView list = JobSteps.onScreen(live.getWindow().getDecorView(), R.id.rv_interaction_list);
        assertTrue(JobSteps.waitFor(() -> list.getChildCount() > 0));
        java.util.List<String> row = JobSteps.texts(list.getChildAt(0));
        assertTrue("its time: " + row, row.size() == 2 && row.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertFalse("its text: " + row, row.get(1).isEmpty() || row.contains("user1"));
    }

    /** The Me tab's 投诉建议 opens its sheet, titled above its channels. */
    @Test
    public void complaintSheetIsTitledAboveItsChannels() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View me = JobSteps.oldTab(home, 4);
        JobSteps.scrollTo(me.findViewById(R.id.rl_complaint_idea));
        JobSteps.tap(me.findViewById(R.id.rl_complaint_idea));
        View sheet = JobSteps.find(home.getWindow().getDecorView(), com.rentetia.fortune.mvp.ui.widget.ServiceListPopup.class);
        TextView title = JobSteps.find(sheet, home.getString(R.string.service_list_title));
        TextView first = JobSteps.find(sheet, home.getString(R.string.service_list_feedback));
        int[] at = new int[2], rowAt = new int[2];
        title.getLocationOnScreen(at);
        first.getLocationOnScreen(rowAt);
        assertTrue("the title above the first channel", JobSteps.tappable(title) && at[1] < rowAt[1]);
    }

    /**
     * A new avatar from the gallery (账号与安全) and a feedback photo go to this machine's file server,
     * which keeps them and serves them back at the urls it answers; the avatar is saved, the feedback sent.
     */
    @Test
    public void newAvatarAndFeedbackPhotoAreUploadedAndKept() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900011108", "abc123");
        Activity account = JobSteps.avatarOld(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JobSteps.tap(account.findViewById(R.id.rl_clear_data));
        byte[] avatar = pickFromGallery(account, Color.RED);
        assertTrue("the new avatar is saved", JobSteps.waitFor(() -> UserUtils.getAvatar().startsWith(StandIns.HTTP.baseUrl())));
        assertArrayEquals("and served back", avatar, served(UserUtils.getAvatar()));
        assertEquals("the account's avatar", UserUtils.getAvatar(), JobSteps.post("api/user/getUserInfo", "{}", UserUtils.getToken())
                .getAsJsonObject("data").get("avatar").getAsString());
        account.finish();
        JobSteps.reopenOld();

        View me = JobSteps.oldTab(home, 4);
        JobSteps.tap(me.findViewById(R.id.rl_feed_back));
        Activity feedback = JobSteps.follow(home);
        RecyclerView photos = feedback.findViewById(R.id.rv_question_photo);
        JobSteps.tap(photos.getChildAt(0)); // the add tile
        pickFromGallery(feedback, Color.BLUE);
        assertTrue("the photo is listed", JobSteps.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        JobSteps.type(feedback.findViewById(R.id.edit_question_info), "截图里的行情没有刷新");
        JobSteps.scrollTo(feedback.findViewById(R.id.btn_submit));
        JobSteps.tap(feedback.findViewById(R.id.btn_submit));
        assertTrue("sent with its photo, toast " + ShadowToast.getTextOfLatestToast(), JobSteps.waitFor(feedback::isFinishing));
    }

    /** 从相册中选择 on the page's picture menu; the gallery hands back a photo of that colour: its bytes. */
    private static byte[] pickFromGallery(Activity screen, int color) throws Exception {
        JobSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.setting_from_album_str));
        android.content.Intent gallery = JobSteps.nextStarted(screen);
        File photo = new File(screen.getCacheDir(), "photo.png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, color);
        ImageIO.write(image, "png", photo);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(photo)));
        return Files.readAllBytes(photo.toPath());
    }

    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * The adviser's page, from the 简介 adviser card of a video room of today's lives (its banner there at any hour):
     * its live banner names the room's show on air (the play icon and the live button) or else the coming one (未开始),
     * its 情报 list holds only this adviser's views, its 课程 tab this adviser's courses, and the banner opens the room.
     */
    @Test
    public void adviserPageListsOnlyItsOwnViewsAndCourses() throws Exception {
        String show = null, videoRoom = null; // a show of today's lives in its adviser's video room
        for (com.google.gson.JsonElement e : JobSteps.post("api/home/getLivePlanPage", "{}", null).getAsJsonObject("data").getAsJsonArray("records")) {
            String id = e.getAsJsonObject().get("broadcastId").getAsString();
            JsonObject video = investVideo(JobSteps.post("api/curriculum/getLiveDetail", "{\"id\":\"" + id + "\"}", null)
                    .getAsJsonObject("data").get("adviserId").getAsString());
            if (video != null && id.equals(video.get("videoRoom").getAsString())) {
                show = e.getAsJsonObject().get("title").getAsString();
                videoRoom = id;
                break;
            }
        }
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        JobSteps.swipeTo(today.getWindow().getDecorView(), show);
        Activity room = openRoom(today, JobSteps.reachRow(today.getWindow().getDecorView(), show));
        JobSteps.tapTab(room.getWindow().getDecorView(), "简介");
        JobSteps.pause();
        JobSteps.tap(room.findViewById(R.id.cl_teacher_info));
        Activity index = JobSteps.follow(room);
        View page = index.getWindow().getDecorView();
        assertTrue("the adviser named", JobSteps.waitForTimed(() -> !JobSteps.text(index, R.id.tv_user_name).isEmpty()));
        String adviser = JobSteps.text(index, R.id.tv_user_name);
        String adviserId = index.getIntent().getStringExtra("mAdviserInfoId");
        assertTrue("the live banner", JobSteps.waitForTimed(() -> !JobSteps.text(index, R.id.tv_live_info).isEmpty()));
        JsonObject video = investVideo(adviserId);
        JsonObject on = video.getAsJsonObject("LiveInfo");
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        boolean onAir = at.parse(on.get("VideoDate").getAsString()).getTime() <= now && now <= at.parse(on.get("EndDate").getAsString()).getTime();
        String named = (onAir ? on : video.getAsJsonObject("NextLiveInfo")).get("LiveName").getAsString(); // on air, else the coming show
        assertEquals("the banner names the show", named, JobSteps.text(index, R.id.tv_live_info));
        assertEquals(named + ": the play icon only on air", onAir, JobSteps.tappable(index.findViewById(R.id.iv_play_icon)));
        assertEquals(named + ": the live button only on air", onAir, JobSteps.tappable(index.findViewById(R.id.qr_live_btn)));
        android.content.res.ColorStateList fill = ((android.graphics.drawable.GradientDrawable) index.findViewById(R.id.qr_live_btn).getBackground()).getColor();
        assertTrue("the live button's fill is seen", fill != null && android.graphics.Color.alpha(fill.getDefaultColor()) > 0);
        assertEquals(named + ": 未开始 only when coming", !onAir, JobSteps.tappable(index.findViewById(R.id.tv_before_start))
                && "未开始".equals(JobSteps.text(index, R.id.tv_before_start)));
        assertEquals("the live button as the answer's state reads (1 on air)", video.get("state").getAsInt() == 1,
                JobSteps.tappable(index.findViewById(R.id.qr_live_btn)));
        // the views' page is built once the adviser's tabs are: the list is looked up while waiting
        assertTrue("views listed", JobSteps.waitForTimed(() -> JobSteps.<RecyclerView>find(page, R.id.rv_intelligence_list).getChildCount() > 0));
        RecyclerView views = JobSteps.find(page, R.id.rv_intelligence_list);
        JobSteps.scrollTo(views);
        for (int i = 0; i < views.getChildCount(); i++) {
            assertEquals("a view's author", adviser, JobSteps.text(views.getChildAt(i), R.id.tv_intelligence_source));
        }
        JobSteps.tapTab(page, "课程");
        JsonObject answer = JobSteps.post("api/curriculum/getCurriculumPage", "{\"adviserId\":\"" + adviserId + "\"}", null);
        String course = answer.getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue("the adviser's course " + course, JobSteps.waitForTimed(() -> JobSteps.shows(JobSteps.onScreen(page, R.id.rv_all_curriculum), course)));
        JobSteps.tapRow(JobSteps.onScreen(page, R.id.rv_all_curriculum), course);
        Activity detail = JobSteps.follow(index);
        assertTrue("the course page shows " + course, JobSteps.waitForTimed(() -> JobSteps.shows(detail.getWindow().getDecorView(), course)));
        JobSteps.pullDown(JobSteps.onScreen(page, R.id.mi_center_tab)); // back up to the adviser's live banner
        JobSteps.tap(index.findViewById(R.id.cl_title_view));
        Activity live = JobSteps.follow(index);
        assertEquals("the banner opens the live room", com.rentetia.fortune.mvp.ui.activity.live.PageLiveDetail.class, live.getClass());
        assertEquals("the adviser's video room", videoRoom, live.getIntent().getStringExtra("mLiveRoomId"));
    }

    /**
     * In the free video room 201 of today's lives, opened when its show of today is over, a tap on a replay of its
     * 往期 tab sets the room's player to that replay's url and starts it; a tap on another replay switches it to that one.
     */
    @Test
    public void replayTappedOnThePreviousTabPlaysInTheRoom() throws Exception {
        JsonObject show = null; // room 201's show of today
        for (com.google.gson.JsonElement e : JobSteps.post("api/home/getLivePlanPage", "{}", null).getAsJsonObject("data").getAsJsonArray("records")) {
            if ("201".equals(e.getAsJsonObject().get("broadcastId").getAsString())) show = e.getAsJsonObject();
        }
        java.time.LocalTime time = java.time.LocalTime.now(); // today's show moves within today: in the first 100 minutes, 100 minutes on
        if (show.get("state").getAsInt() != 2) StandIns.HTTP.startShowIn(201, time.getHour() * 60 + time.getMinute() < 100 ? 100 : -100); // over (its 90 minutes) 10 minutes ago
        com.google.gson.JsonArray replays = JobSteps.post("api/curriculum/getLiveInfo", "{\"id\":\"201\"}", null)
                .getAsJsonObject("data").getAsJsonObject("VideoLst").getAsJsonArray("Data");
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        JobSteps.swipeTo(today.getWindow().getDecorView(), show.get("title").getAsString());
        Activity room = openRoom(today, JobSteps.reachRow(today.getWindow().getDecorView(), show.get("title").getAsString()));
        JobSteps.tapTab(room.getWindow().getDecorView(), "往期");
        RecyclerView list = JobSteps.onScreen(room.getWindow().getDecorView(), R.id.rv_previous_list);
        com.rentetia.fortune.mvp.ui.widget.UIGSYVideoPlayer player = room.findViewById(R.id.gsy_live_player);
        for (int i : new int[] {0, 1}) { // the newest replay, then the one before it
            JsonObject replay = replays.get(i).getAsJsonObject();
            String url = StandIns.HTTP.baseUrl() + "stub-media/replay_" + replay.get("VideoId").getAsString() + ".mp4";
            JobSteps.swipeTo(list, replay.get("VideoNm").getAsString());
            JobSteps.pause();
            JobSteps.tapRow(list, replay.get("VideoNm").getAsString());
            assertTrue(replay.get("VideoNm") + " plays, url " + player.getUrl(), JobSteps.waitForTimed(() -> url.equals(player.getUrl())
                    && player.getCurrentState() == com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING));
        }
    }

    /** curriculum/getInvestVideo's answer for an adviser: the adviser's video room (null when none). */
    private static JsonObject investVideo(String adviserId) throws Exception {
        com.google.gson.JsonElement data = JobSteps.post("api/curriculum/getInvestVideo", "{\"adviserId\":\"" + adviserId + "\"}", null).get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** Today's lives (the home tab's 直播) reload their list when the user pulls it down. */
    @Test
    public void todaysLivesReloadOnAPullOverTheirList() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        RecyclerView list = today.findViewById(R.id.rv_live_home);
        assertTrue("listed", JobSteps.waitForTimed(() -> JobSteps.items(list) > 0));
        assertTrue("reloaded", JobSteps.pulledReloads(list) && JobSteps.waitForTimed(() -> JobSteps.items(list) > 0));
    }

    /**
     * The 往期 tab of a room of today's lives, its show coming (else not on air now), lists the room's next show (the
     * coming one) once at its top, also after a pull over the list, and ends below its replays (all come in one answer: no
     * further page is asked for).
     */
    @Test
    public void comingRoomListsItsNextShowOnceOnItsPreviousTab() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        View plan = today.getWindow().getDecorView();
        String show = null, id = null; // a show not on air now, coming if one is
        int state = 1;
        for (com.google.gson.JsonElement e : JobSteps.post("api/home/getLivePlanPage", "{}", null).getAsJsonObject("data").getAsJsonArray("records")) {
            int s = e.getAsJsonObject().get("state").getAsInt();
            if (s != 1 && (show == null || state == 2 && s == 0)) {
                show = e.getAsJsonObject().get("title").getAsString();
                id = e.getAsJsonObject().get("broadcastId").getAsString();
                state = s;
            }
        }
        String next = state == 0 ? show : JobSteps.post("api/curriculum/getLiveInfo", "{\"id\":\"" + id + "\"}", null).getAsJsonObject("data")
                .getAsJsonObject("NextLiveInfo").get("LiveName").getAsString(); // the row atop 往期: the coming show
        JobSteps.swipeTo(plan, show);
        Activity room = openRoom(today, JobSteps.reachRow(plan, show));
        JobSteps.tapTab(room.getWindow().getDecorView(), "往期");
        assertTrue("往期 listed", JobSteps.waitForTimed(() -> JobSteps.tappable(JobSteps.<RecyclerView>onScreen(room.getWindow().getDecorView(), R.id.rv_previous_list).getChildAt(0))));
        RecyclerView shows = JobSteps.onScreen(room.getWindow().getDecorView(), R.id.rv_previous_list);
        JobSteps.settle(1000); // the stand-in answers
        assertEquals("the next show once", 1, java.util.Collections.frequency(JobSteps.texts(shows), next));
        assertTrue("往期 reloaded", JobSteps.pulledReloads(shows));
        JobSteps.settle(1000);
        JobSteps.frames(shows);
        assertEquals("the next show once after a pull", 1, java.util.Collections.frequency(JobSteps.texts(shows), next));
        JobSteps.swipeTo(shows, "没有更多数据"); // the list ends below its replays
    }

    /**
     * In the paid video room 202, for a signed-out user, 往期 lists its replays none drawn as chosen, and a tap on
     * one is drawn chosen but gives the player no url: nothing plays.
     */
    @Test
    public void paidRoomReplayGivesNoUrlToAUserWhoHasNotBought() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 0).findViewById(R.id.tv_live_title));
        Activity today = JobSteps.follow(home);
        View list = today.getWindow().getDecorView();
        String replay = firstReplay("202").get("VideoNm").getAsString();
        JobSteps.swipeTo(list, "题材早知道");
        Activity paid = openRoom(today, JobSteps.reachRow(list, "题材早知道"));
        JobSteps.tapTab(paid.getWindow().getDecorView(), "往期");
        TextView title = (TextView) JobSteps.swipeTo(paid.getWindow().getDecorView(), replay); // 往期 lists it
        int chosen = androidx.core.content.ContextCompat.getColor(paid, R.color.tab_select_text_color);
        assertTrue("not drawn as chosen before a tap", title.getCurrentTextColor() != chosen);
        JobSteps.tapRow(paid.getWindow().getDecorView(), replay);
        assertEquals("drawn as chosen after it", chosen, title.getCurrentTextColor());
        JobSteps.settle(1000); // the stand-in answers
        com.rentetia.fortune.mvp.ui.widget.UIGSYVideoPlayer locked = paid.findViewById(R.id.gsy_live_player);
        assertTrue("no url, not " + locked.getUrl(), TextUtils.isEmpty(locked.getUrl()));
        assertTrue("nothing plays", locked.getCurrentState() != com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PREPAREING
                && locked.getCurrentState() != com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING);
    }

    /** The newest replay of a room, as its 往期 lists it first. */
    private static JsonObject firstReplay(String room) throws Exception {
        return JobSteps.post("api/curriculum/getLiveInfo", "{\"id\":\"" + room + "\"}", null).getAsJsonObject("data")
                .getAsJsonObject("VideoLst").getAsJsonArray("Data").get(0).getAsJsonObject();
    }
}
