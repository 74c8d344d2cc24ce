package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.JobSteps.backTo;
import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.onScreen;
import static com.rentetia.fortune.JobSteps.reachRow;
import static com.rentetia.fortune.JobSteps.row;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.tapRow;
import static com.rentetia.fortune.JobSteps.tapTab;
import static com.rentetia.fortune.JobSteps.tappable;
import static com.rentetia.fortune.JobSteps.type;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.AdviserHomeActivity;
import com.rentetia.fortune.activity.FollowListActivity;
import com.rentetia.fortune.activity.LiveSearchActivity;
import com.rentetia.fortune.activity.TextLivingActivityNew;
import com.rentetia.fortune.activity.VideoLiveActivity;
import com.rentetia.fortune.activity.VideoLiveActivityNew;
import com.rentetia.fortune.activity.VideoLiveListActivity;
import com.rentetia.fortune.view.dialog.LiveOrderHintDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Live rooms, from the app's start, against the stand-ins (live socket :8091). */
@RunWith(AppHostRunner.class)
public class LiveRoomJobsTest {

    static {
        StandIns.start();
    }

    private static final String EMPTY_REFRESH = "The content view in SmartRefreshLayout is empty. Do you forget to add it in xml layout file?";

    /**
     * The home page's 直播 tab (首页, then 直播) once its category lists have come, swiped up to the
     * lists (the banner, icons and plan scroll away): the list pager.
     */
    static View liveTab(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.ll_nav_home));
        tapTab(((ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(2));
        View lists = main.findViewById(R.id.vp_video_live);
        assertTrue("the live rooms are listed", waitForTimed(() -> shows(lists, "早盘要点")));
        reachRow(lists, "早盘要点");
        return lists;
    }

    /** The live tab's category tab of that index, tapped: its list shows. */
    static void category(View lists, int index) {
        tapTab(((ViewGroup) ((ViewGroup) ((View) lists.getParent()).findViewById(R.id.tl_fragment)).getChildAt(0)).getChildAt(index));
    }

    /**
     * The live tab shows today's plan, its categories and each category's rooms; a
     * signed-in user reserves the plan's show still to come, and a free room's dialog then offers
     * its later shows under a button with its word.
     */
    @Test
    public void liveTabListsPlanCategoriesAndRooms() throws Exception {
        // the free room 201's show of today is still to come at any hour: its adviser moves it to 5 minutes from now
        StandIns.HTTP.startShowIn(201, 5);
        String at = null;
        for (com.google.gson.JsonElement e : JobSteps.post("zfxf-live/broadcast/plan_page", "{}", null).getAsJsonObject("data")
                .getAsJsonObject("pageDto").getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("broadcastId").getAsInt() == 201) at = e.getAsJsonObject().get("startTime").getAsString();
        }
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13800000033");
        tap(main.findViewById(R.id.ll_nav_home));
        tapTab(((ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(2));
        TextView order = main.findViewById(R.id.tv_live_order);
        assertTrue(waitForTimed(() -> ((TextView) main.findViewById(R.id.tv_live_title)).getText().length() > 0));
        tapRow(main.findViewById(R.id.rv_live_plan), at); // its time in today's plan (another show may be on air before it)
        assertTrue(JobSteps.text(main, R.id.tv_live_title), JobSteps.text(main, R.id.tv_live_title).startsWith("晨会：开盘前的三件事"));
        tap(JobSteps.swipeTo(main.getWindow().getDecorView(), order));
        Dialog ask = JobSteps.shownDialog(LiveOrderHintDialog.class);
        assertEquals("确定", JobSteps.text(ask.getWindow().getDecorView(), R.id.bt_confirm));
        tap(ask.findViewById(R.id.bt_confirm));
        assertFalse(ask.isShowing());
        View lists = liveTab(main);
        View page = (View) lists.getParent();
        TextView show = page.findViewById(R.id.tv_live_title);
        assertTrue(show.getText().toString().matches(".+（\\d{4}-\\d{2}-\\d{2}）"));
        ImageView banner = find(page.findViewById(R.id.top_banner), ImageView.class);
        assertTrue("the banner's page shows its picture", banner != null && banner.getWidth() > 0 && banner.getHeight() > 0 && banner.getDrawable() != null);
        assertFalse(shows(page, EMPTY_REFRESH));
        category(lists, 2);
        assertTrue(waitForTimed(() -> tappable(row(lists, "K线实战"))));
    }

    /** 更多直播 lists the rooms by category; another category's tab shows its rooms. */
    @Test
    public void moreLiveListsRoomsByCategory() throws Exception {
        MainActivity main = JobSteps.start();
        View lists = liveTab(main);
        tap(((View) lists.getParent()).findViewById(R.id.iv_more));
        VideoLiveListActivity more = follow(main);
        View pager = more.findViewById(R.id.vp_video_live);
        assertTrue(waitForTimed(() -> shows(pager, "早盘要点")));
        tapTab(((ViewGroup) ((ViewGroup) more.findViewById(R.id.tl_fragment)).getChildAt(0)).getChildAt(2));
        assertTrue(waitForTimed(() -> shows(pager, "K线实战")));
    }

    /**
     * An unbought video room offers its unlock button; the adviser's row opens the
     * studio, which lists the adviser's views and follows the adviser for a signed-in user; the room's
     * share card offers its targets.
     */
    @Test
    public void videoRoomOffersUnlockAndOpensTheStudio() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13800000026");
        View lists = liveTab(main);
        category(lists, 2);
        tapRow(lists, "K线实战");
        VideoLiveActivityNew room = follow(main);
        assertTrue(waitForTimed(() -> "林嘉言".contentEquals(((TextView) room.findViewById(R.id.name)).getText())));
        TextView unlock = room.findViewById(R.id.bt_sign_up);
        assertTrue(waitForTimed(() -> tappable(unlock)));
        assertEquals("立即解锁", unlock.getText().toString());

        tap(room.findViewById(R.id.rl_name));
        AdviserHomeActivity studio = follow(room);
        View views = studio.findViewById(R.id.vp_studio);
        assertTrue("the studio's views (information/list)", waitForTimed(() -> shows(views, "林嘉言")
                && ((TextView) studio.findViewById(R.id.code)).getText().toString().startsWith("执业编号:")));
        tap(studio.findViewById(R.id.follow));
        assertTrue(waitForTimed(() -> "已关注".contentEquals(((TextView) studio.findViewById(R.id.follow)).getText())));

        // the room's share card: its title and QR, and a target for each way to share; WeChat isn't here, so the share is cancelled
        backTo(room);
        tap(room.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(waitForTimed(share::isShowing));
        assertTrue(tappable(share.findViewById(R.id.tv_share_title)) && tappable(share.findViewById(R.id.iv_info_qrcode)));
        for (int target : new int[]{R.id.ll_wechat, R.id.ll_wechat_circle, R.id.ll_qq, R.id.ll_qzone, R.id.ll_save}) {
            assertTrue(tappable(share.findViewById(target)));
        }
        tap(share.findViewById(R.id.ll_wechat));
        assertTrue(waitForTimed(() -> "分享取消了".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * A signed-out viewer opens the text room from the home page's live lines: the adviser's
     * posts show, and a line another viewer sends reaches the chat tab over the live socket.
     */
    @Test
    public void textRoomShowsPostsAndAnotherViewersLine() throws Exception {
        MainActivity main = JobSteps.start();
        String post = firstLine(main);
        tapRow(main.findViewById(R.id.rv_text_banner), post);
        TextLivingActivityNew room = follow(main);
        View pages = room.findViewById(R.id.vp_course2);
        assertTrue(waitForTimed(() -> shows(pages, post)));
        int id = room.getIntent().getIntExtra("id", 0);
        assertTrue("a signed-out viewer joins the room", waitForTimed(() -> StandIns.SOCKETS.roomSize(String.valueOf(id)) > 0));

        tapTab(chatTab(room));
        // Another viewer's line: that viewer's phone isn't here, so it is posted over HTTP as that user.
        String other = token("13800000128");
        JobSteps.post("zfxf-live/broadcast_message/send", "{\"broadcastId\":" + id + ",\"type\":5,\"content\":\"请问明天怎么看\"}", other);
        assertTrue(waitForTimed(() -> shows(pages, "请问明天怎么看")));
    }

    /**
     * In the text room's chat a signed-in viewer taps +, searches a stock of the market and
     * picks it; the line sent with it shows once.
     */
    @Test
    public void chatInsertsAPickedStockAndShowsTheLineOnce() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13800000028");
        String line = firstLine(main);
        tapRow(main.findViewById(R.id.rv_text_banner), line);
        TextLivingActivityNew room = follow(main);
        View pages = room.findViewById(R.id.vp_course2);
        tapTab(chatTab(room));
        int id = room.getIntent().getIntExtra("id", 0);
        assertTrue(waitForTimed(() -> StandIns.SOCKETS.roomSize(String.valueOf(id)) > 0));

        View add = onScreen(pages, R.id.send_add);
        tap(add);
        Intent asked = shadowOf(room).peekNextStartedActivityForResult().intent;
        LiveSearchActivity search = follow(room);
        type(search.findViewById(R.id.et_search), "000651");
        RecyclerView results = search.findViewById(R.id.rv_search);
        assertTrue(waitForTimed(() -> results.getChildCount() > 0 && shows(results, "格力电器")));
        tap(results.getChildAt(0));
        assertTrue(search.isFinishing());
        // The finished search's answer goes back to the room that asked for it, as the system hands it.
        shadowOf(room).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TextView input = onScreen(pages, R.id.et_word);
        assertEquals("$格力电器 000651$", input.getText().toString());

        tap(onScreen(pages, R.id.tv_send));
        assertTrue(waitForTimed(() -> count(pages, "格力电器") > 0));
        JobSteps.waitFor(() -> false);
        assertEquals("the sender's line shows once", 1, count(pages, "格力电器"));
    }

    /**
     * A room counts down to its coming show; an adviser followed in a room is listed
     * under 关注老师 (资讯); unfollowing (confirmed) empties the list. The older video room shows the adviser followed and asks before
     * unfollowing, in a dialog 80% of the screen wide, and left and come back to counts down on one clock: nothing built opens that room any more (the
     * push handler routes to VideoLiveActivityNew; com.rentetia.fortune.push.PushJumpUtil, which
     * opened it, is called by nothing), so it is opened here with the intent that util made.
     */
    @Test
    public void followedAdviserIsListedAndUnfollowed() throws Exception {
        StandIns.HTTP.startShowIn(201, 5); // the room's show is to come at any hour (at 08:00-09:30 it is on air)
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13800000031");
        View lists = liveTab(main);
        assertEquals("预告", ((TextView) row(lists, "早盘要点").findViewById(R.id.tv_status)).getText().toString());
        tapRow(lists, "早盘要点");
        VideoLiveActivityNew room = follow(main);
        TextView followButton = room.findViewById(R.id.follow);
        assertTrue(waitForTimed(() -> "林嘉言".contentEquals(((TextView) room.findViewById(R.id.name)).getText())));
        // The free room counts down to its coming show, under a day away (a show a day)
        assertTrue(waitForTimed(() -> tappable(room.findViewById(R.id.ll_last_time))));
        assertTrue(JobSteps.text(room, R.id.hour), Integer.parseInt(JobSteps.text(room, R.id.hour)) < 24);
        tap(followButton);
        assertTrue(waitForTimed(() -> "已关注".contentEquals(followButton.getText())));

        // a screen nothing built opens: built with the intent PushJumpUtil made
        ActivityController<VideoLiveActivity> olderRoom = Robolectric.buildActivity(VideoLiveActivity.class, new Intent(main, VideoLiveActivity.class).putExtra("id", 201)).setup();
        Activity older = olderRoom.get();
        TextView olderFollow = older.findViewById(R.id.follow);
        assertTrue(waitForTimed(() -> "已关注".contentEquals(olderFollow.getText())));
        tap(olderFollow);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(waitForTimed(ask::isShowing));
        assertEquals((int) (older.getResources().getDisplayMetrics().widthPixels * 0.8), ask.getWindow().getAttributes().width);
        tap(ask.findViewById(R.id.cancel));
        // left for a few seconds and come back to, its clock to the show only goes down (one countdown, not two)
        assertTrue(waitForTimed(() -> older.findViewById(R.id.rl_last_time).isShown()));
        olderRoom.pause().stop();
        Thread.sleep(3000);
        olderRoom.restart().resume();
        int left = secondsLeft(older);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            int now = secondsLeft(older);
            assertTrue(now + " s left, after " + left, now <= left);
            left = now;
        }
        backTo(main);

        tapTab(((ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(1));
        View news = main.findViewById(R.id.vp_home);
        assertTrue(waitForTimed(() -> shows(news, "关注老师")));
        tapRow(news, "关注老师");
        FollowListActivity follows = follow(main);
        View list = follows.findViewById(R.id.rv);
        assertTrue(waitForTimed(() -> shows(list, "林嘉言")));
        assertFalse(shows(follows.getWindow().getDecorView(), EMPTY_REFRESH));
        tap(((RecyclerView) list).getChildAt(0).findViewById(R.id.follow));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(waitForTimed(confirm::isShowing));
        tap(confirm.findViewById(R.id.confirm));
        View empty = follows.findViewById(R.id.rl_no_data);
        assertTrue(waitForTimed(() -> empty.getVisibility() == View.VISIBLE));
    }

    /** The older video room of a free show on air plays it (opened as in followedAdviserIsListedAndUnfollowed); closed (×), it releases its player. */
    @Test
    public void olderVideoRoomPlaysAFreeShowOnAirAndReleasesItsPlayerWhenClosed() throws Exception {
        StandIns.HTTP.startShowNow(201);
        MainActivity main = JobSteps.start();
        ActivityController<VideoLiveActivity> room = Robolectric.buildActivity(VideoLiveActivity.class, new Intent(main, VideoLiveActivity.class).putExtra("id", 201)).setup();
        AliPlayer player = ReflectionHelpers.getField(room.get(), "aliPlayer");
        assertTrue(waitForTimed(() -> player.getState() == IPlayer.started));
        tap(room.get().findViewById(R.id.iv_close));
        room.pause().stop().destroy();
        assertEquals(IPlayer.idle, player.getState());
    }

    /** The older video room of a room that is gone: a tap on the adviser's name opens nothing (no adviser came). */
    @Test
    public void olderVideoRoomThatIsGoneOpensNoAdviserOnTheName() throws Exception {
        MainActivity main = JobSteps.start();
        Activity room = Robolectric.buildActivity(VideoLiveActivity.class, new Intent(main, VideoLiveActivity.class).putExtra("id", 999)).setup().get();
        assertTrue(waitForTimed(() -> "直播间不存在".equals(ShadowToast.getTextOfLatestToast())));
        tap(room.findViewById(R.id.rl_name));
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    /** The older video room's clock to its coming show, in seconds. */
    private static int secondsLeft(Activity room) {
        return Integer.parseInt(JobSteps.text(room, R.id.hour)) * 3600 + Integer.parseInt(JobSteps.text(room, R.id.min)) * 60
                + Integer.parseInt(JobSteps.text(room, R.id.second));
    }

    /** The home page's live lines (首页): the first line's text, once they have come. */
    private static String firstLine(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.ll_nav_home));
        RecyclerView lines = main.findViewById(R.id.rv_text_banner);
        assertTrue(waitForTimed(() -> lines.getChildCount() > 0));
        return ((TextView) lines.getChildAt(0).findViewById(R.id.content)).getText().toString();
    }

    /** The text room's second tab, its chat. */
    private static View chatTab(TextLivingActivityNew room) {
        return ((ViewGroup) ((ViewGroup) room.findViewById(R.id.tb_course_type2)).getChildAt(0)).getChildAt(1);
    }

    /** Another user of the stand-in, signed in by SMS code there over HTTP (that user's phone isn't here): the user's token. */
    private static String token(String phone) throws Exception {
        JobSteps.post("zfxf-api/user/code", "{\"account\":\"" + phone + "\",\"sign\":0}", null);
        return JobSteps.post("zfxf-api/user/login", "{\"loginType\":2,\"account\":\"" + phone + "\",\"code\":\""
                + StandIns.HTTP.lastSmsCode(phone) + "\"}", null).getAsJsonObject("data").get("token").getAsString();
    }

    /** How many shown texts under root (inputs left out) hold the part. */
    static int count(View root, String part) {
        if (!root.isShown() || root instanceof android.widget.EditText) {
            return 0;
        }
        if (root instanceof TextView) {
            return ((TextView) root).getText().toString().contains(part) ? 1 : 0;
        }
        int n = 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), part);
            }
        }
        return n;
    }
}
