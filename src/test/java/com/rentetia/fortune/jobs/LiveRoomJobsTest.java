package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.rentetia.fortune.AppHostRunner;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Issue 22: live rooms, run from their screens against the stand-in servers (live socket :8091). */
@RunWith(AppHostRunner.class)
public class LiveRoomJobsTest {

    static {
        StandIns.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** LIVE-1: the home page's live tab shows the stand-in's room categories and today's show. */
    @Test
    public void liveHomeShowsCategoriesAndTodaysShow() throws Exception {
        LiveJobs.signIn("13800000030");
        com.rentetia.fortune.MainActivity main = LiveJobs.main();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(2);
        assertTrue(waitForTimed(() -> liveTab(main) != null && LiveJobs.texts(main).contains("午间复盘")));
        TextView show = liveTab(main).findViewById(R.id.tv_live_title);
        assertTrue(waitForTimed(() -> show.getText().toString().matches(".+（\\d{4}-\\d{2}-\\d{2}）")));
    }

    private static View liveTab(Activity main) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.rentetia.fortune.fragment.VideoLiveFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** LIVE-2: the live list shows the stand-in's categories as tabs and the first category's rooms. */
    @Test
    public void liveListShowsCategoriesAndRooms() throws Exception {
        Intent intent = new Intent().putExtra("key_title", "直播").putExtra("key_categoryId", 1);
        Activity list = Robolectric.buildActivity(VideoLiveListActivity.class, intent).setup().get();
        assertTrue(waitForTimed(() -> LiveJobs.texts(list).contains("午间复盘")
                && LiveJobs.texts(list).contains("早盘要点")));
    }

    /** HOME-4: the home page's 直播 tab lists the live categories and the first category's rooms. */
    @Test
    public void homeLiveTabListsTheRooms() throws Exception {
        StandIns.bindMarketService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_home).performClick();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_tab)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertTrue(waitForTimed(() -> LiveJobs.texts(main).contains("早盘直播") && LiveJobs.texts(main).contains("早盘要点")));
    }

    /** LIVE-3: the video room shows its adviser; following from the room marks the button followed. */
    @Test
    public void videoRoomShowsItsAdviserAndFollows() throws Exception {
        LiveJobs.signIn("13800000026");
        Activity room = Robolectric.buildActivity(VideoLiveActivityNew.class, new Intent().putExtra("id", 201)).setup().get();
        assertTrue(waitForTimed(() -> "林嘉言".equals(text(room, R.id.name))));
        assertEquals("关注", text(room, R.id.follow));
        room.findViewById(R.id.follow).performClick();
        assertTrue(waitForTimed(() -> "已关注".equals(text(room, R.id.follow))));
    }

    /** LIVE-4: the text room lists the adviser's posts; a line another viewer sends reaches the chat tab (socket 303). */
    @Test
    public void textRoomShowsPostsAndAnotherViewersLine() throws Exception {
        String me = LiveJobs.signIn("13800000028").token;
        String other = LiveJobs.account("13800000128").token;
        JsonArray rows = JsonParser.parseString(LiveJobs.post("zfxf-live/broadcast_message/list", "{\"broadcastId\":204}", me))
                .getAsJsonObject().getAsJsonArray("data");
        String newestPost = null; // the adviser's posts follow the clock: the newest one so far
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("type").getAsInt() == 20) newestPost = row.getAsJsonObject().get("content").getAsString();
        }
        String post = newestPost;
        Activity room = Robolectric.buildActivity(TextLivingActivityNew.class, new Intent().putExtra("id", 204)).setup().get();
        assertTrue(waitForTimed(() -> LiveJobs.texts(room).contains(post)));
        assertTrue("room joined on the socket", waitForTimed(() -> StandIns.SOCKETS.roomSize("204") > 0));
        LiveJobs.post("zfxf-live/broadcast_message/send", "{\"broadcastId\":204,\"type\":5,\"content\":\"请问明天怎么看\"}", other);
        assertTrue(waitForTimed(() -> LiveJobs.texts(room).contains("请问明天怎么看")));
    }

    /** LIVE-5: searching a stock from the chat and picking it returns "[name&code&type]". */
    @Test
    public void liveSearchReturnsThePickedStock() throws Exception {
        Activity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("000651");
        RecyclerView results = search.findViewById(R.id.rv_search);
        assertTrue(waitForTimed(() -> results.getAdapter().getItemCount() > 0
                && results.findViewHolderForAdapterPosition(0) != null));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        assertEquals("[格力电器&000651&4609]", shadowOf(search).getResultIntent().getStringExtra("search_live"));
    }

    /** LIVE-6: the adviser studio shows the adviser's profile; follow marks the button followed. */
    @Test
    public void adviserStudioShowsProfileAndFollows() throws Exception {
        LiveJobs.signIn("13800000027");
        Intent intent = new Intent().putExtra(AdviserHomeActivity.adviser_id, 101);
        Activity studio = Robolectric.buildActivity(AdviserHomeActivity.class, intent).setup().get();
        assertTrue(waitForTimed(() -> "执业编号:A0120611020001".equals(text(studio, R.id.code))));
        assertEquals("林嘉言", text(studio, R.id.name));
        studio.findViewById(R.id.follow).performClick();
        assertTrue(waitForTimed(() -> "已关注".equals(text(studio, R.id.follow))));
    }

    /** LIVE-7: a followed adviser is listed; unfollowing (confirmed) empties the list. */
    @Test
    public void followedAdviserIsListedAndUnfollowed() throws Exception {
        String token = LiveJobs.signIn("13800000028").token;
        LiveJobs.post("zfxf-live/investment_adviser/concern", "{\"id\":\"102\",\"isConcern\":1}", token);
        Activity follows = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        RecyclerView rows = follows.findViewById(R.id.rv);
        boolean listed = waitForTimed(() -> LiveJobs.texts(follows).contains("周亦航")
                && rows.findViewHolderForAdapterPosition(0) != null);
        assertTrue(LiveJobs.texts(follows) + " / rows " + rows.getAdapter().getItemCount(), listed);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(waitForTimed(confirm::isShowing));
        confirm.findViewById(R.id.confirm).performClick();
        View empty = follows.findViewById(R.id.rl_no_data);
        assertTrue(waitForTimed(() -> empty.getVisibility() == View.VISIBLE));
        assertTrue(!LiveJobs.texts(follows).contains("周亦航"));
    }

    /** LIVE-8: the older video room shows its adviser; a free room's viewer reserves the next show. */
    @Test
    public void olderVideoRoomReservesTheNextShow() throws Exception {
        LiveJobs.signIn("13800000029");
        Activity room = Robolectric.buildActivity(VideoLiveActivity.class, new Intent().putExtra("id", 201)).setup().get();
        assertTrue(waitForTimed(() -> "林嘉言".equals(text(room, R.id.name))));
        assertEquals("预约观看", text(room, R.id.tv_subscribe));
        room.findViewById(R.id.tv_subscribe).performClick();
        assertTrue(waitForTimed(() -> "已预约".equals(text(room, R.id.tv_subscribe))));
    }
}
