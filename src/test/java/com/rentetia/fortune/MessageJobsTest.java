package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.waitFor;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.dialog.CustomerlDialogNew;
import com.example.marketmain.dialog.IMVoiceHintDialog;
import com.example.marketmain.dialog.InformDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.rentetia.fortune.activity.MessageActivity;
import com.rentetia.fortune.activity.SubscribeMainActivity;
import com.rentetia.fortune.activity.SubscribeManagerActivity;
import com.rentetia.fortune.activity.SystemMessageActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.adapter.SessionListAdapter;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.util.SpTools;
import com.rentetia.fortune.activity.rtc.CallActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** From the start: the message centre, system messages and subscriptions of a signed-in new user; a call invitation pushed over the main screen, a push notice over the message centre. */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured by their fonts, as a device places them (a tab's badge at its title)
public class MessageJobsTest {

    static {
        StandIns.start();
    }

    /** The message centre from the Me tab's message button, after the sign-in. */
    public static MessageActivity centre(MainActivity main, String phone) throws Exception {
        JobSteps.signIn(main, phone);
        tap(JobSteps.meTab(main).findViewById(R.id.iv_msg));
        return follow(main);
    }

    @Test
    public void systemMessagesAreListedAndATappedOneIsRead() throws Exception {
        MainActivity main = JobSteps.start();
        MessageActivity centre = centre(main, "13900004401");
        assertTrue(waitFor(() -> "4".equals(JobSteps.text(centre, R.id.tv_system_msg_count))));
        assertTrue(JobSteps.tappable(centre.findViewById(R.id.tv_system_msg_count)));
        assertEquals("欢迎使用", JobSteps.text(centre, R.id.tv_system_msg_content));
        tap(centre.findViewById(R.id.rl_system_msg));
        SystemMessageActivity list = follow(centre);
        assertTrue(waitFor(() -> list.getThinkForAdapter().getData().size() == 4));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(waitFor(() -> rv.getChildCount() > 0));
        assertTrue(JobSteps.shows(rv.getChildAt(0), "欢迎使用") || ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString().endsWith("欢迎使用"));
        tap(rv.getChildAt(0));
        JobSteps.backTo(centre);
        assertTrue("one read, three unread", waitFor(() -> "3".equals(JobSteps.text(centre, R.id.tv_system_msg_count))));
    }

    @Test
    public void clearAllMarksEverySystemMessageRead() throws Exception {
        MainActivity main = JobSteps.start();
        MessageActivity centre = centre(main, "13900004402");
        tap(centre.findViewById(R.id.rl_system_msg));
        SystemMessageActivity list = follow(centre);
        assertTrue(waitFor(() -> list.getThinkForAdapter().getData().size() == 4));
        tap(list.findViewById(R.id.iv_delete));
        assertTrue(waitFor(() -> list.getThinkForAdapter().getData().size() == 4
                && list.getThinkForAdapter().getData().stream().allMatch(m -> Integer.valueOf(1).equals(m.state))));
        JobSteps.backTo(centre);
        assertTrue(waitFor(() -> centre.findViewById(R.id.tv_system_msg_count).getVisibility() == View.GONE));
        assertEquals("欢迎使用", JobSteps.text(centre, R.id.tv_system_msg_content));
    }

    /** More system messages than a page; the user scrolls to the second page, leaves the list and comes back to it: no message twice. */
    @Test
    public void aSecondPageOfSystemMessagesIsNotListedTwiceWhenTheListComesBack() throws Exception {
        MainActivity main = JobSteps.start();
        MessageActivity centre = centre(main, "13900004403");
        for (int i = 1; i <= 20; i++) {
            StandIns.HTTP.socketStore().message(LoginUserModel.getToken(), 0, 0, "公告" + i, "第" + i + "条", "", "");
        }
        tap(centre.findViewById(R.id.rl_system_msg));
        SystemMessageActivity list = follow(centre);
        assertTrue(waitFor(() -> list.getThinkForAdapter().getData().size() == 20));
        for (int i = 0; i < 20 && list.getThinkForAdapter().getData().size() < 24; i++) {
            JobSteps.swipeUpScreen(list.findViewById(R.id.rv));
            JobSteps.settle(200);
        }
        assertEquals("the second page", 24, list.getThinkForAdapter().getData().size());
        JobSteps.backTo(list);
        JobSteps.settle(1000);
        assertEquals(list.getThinkForAdapter().getData().size(),
                list.getThinkForAdapter().getData().stream().map(m -> m.messageId).distinct().count());
    }

    /** An adviser who wrote to the user over the message socket has a conversation row; a tap opens that conversation's chat, 删除 removes it. */
    @Test
    public void anAdviserWhoWroteHasAConversationThatOpensAndIsRemoved() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13900004404");
        StandIns.SOCKETS.sessionMessage(LoginUserModel.getToken(), 101, "今日持仓建议已发送", 0);
        tap(JobSteps.meTab(main).findViewById(R.id.iv_msg));
        MessageActivity centre = follow(main);
        RecyclerView rows = centre.findViewById(R.id.rv_session);
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        assertEquals("林嘉言", JobSteps.text(rows.getChildAt(0), R.id.tv_session_name));
        assertEquals("今日持仓建议已发送", JobSteps.text(rows.getChildAt(0), R.id.tv_session_content));
        int session = ((SessionListAdapter) rows.getAdapter()).getItem(0).id;
        tap(rows.getChildAt(0).findViewById(R.id.ll_session_msg));
        assertEquals("that session's chat", UrlConstantH5.H5_INVITATION_IM + "?id=" + session,
                follow(centre).getIntent().getStringExtra(WebViewActivity.key_url));
        JobSteps.backTo(centre);
        JobSteps.swipeLeft(rows.getChildAt(0));
        tap(rows.getChildAt(0).findViewById(R.id.tv_session_del));
        JobSteps.settle(1000); // the removal's answer reloads the list from the server
        assertEquals(0, JobSteps.items(rows));
    }

    /** The 智投 bell opens a tab per subscribed service, a message pushed to the user listed in its tab, its unread count on the tab's badge inside the strip; its settings list the services, locked for a new user; "解锁" offers the customer-service contact. */
    @Test
    public void subscriptionsHaveATabPerServiceAndTheManagerOffersToUnlock() throws Exception {
        SubscribeMainActivity sub = subscriptionsWithAMessage(JobSteps.start(), "13900004403");
        SlidingTabLayout tabs = sub.findViewById(R.id.tb_course_type);
        assertTrue(waitFor(() -> tabs.getTabCount() == 4));
        assertTrue(JobSteps.shows(tabs, "课程服务"));
        assertTrue(JobSteps.shows(tabs, "策略指标"));
        assertTrue("the count on a tab", waitFor(() -> JobSteps.shows(tabs, "1")));
        TextView badge = JobSteps.find(tabs, "1");
        assertTrue("the badge inside the strip", top(badge) >= top(tabs) && top(badge) + badge.getHeight() <= top(tabs) + tabs.getHeight()
                && left(badge) >= left(tabs) && left(badge) + badge.getWidth() <= left(tabs) + tabs.getWidth());
        assertTrue("the pushed message in its tab", waitForTimed(() -> JobSteps.shows(sub.getWindow().getDecorView(), "第三讲已上线")));
        tap(sub.findViewById(R.id.iv_setting));

        SubscribeManagerActivity manager = follow(sub);
        assertTrue(waitForTimed(() -> manager.findViewById(R.id.rv) != null
                && ((RecyclerView) manager.findViewById(R.id.rv)).getChildCount() > 0));
        View row = ((RecyclerView) manager.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("进阶课程包", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TextView unlock = row.findViewById(R.id.sub);
        assertEquals("解锁", unlock.getText().toString());
        tap(unlock);
        assertNotNull("customer-service contact offered", JobSteps.shownDialog(CustomerlDialogNew.class));
    }

    /** A subscription message tapped, and the user goes back before the server has marked it read: its late answer opens nothing. */
    @Test
    public void aSubscriptionMessageLeftBeforeItsReadAnswerOpensNothing() throws Exception {
        MainActivity main = JobSteps.start();
        SubscribeMainActivity sub = subscriptionsWithAMessage(main, "13900004406");
        assertTrue(waitForTimed(() -> JobSteps.shows(sub.getWindow().getDecorView(), "第三讲已上线")));
        StandIns.HTTP.hold(true);
        try {
            tap(sub.getWindow().getDecorView(), "第三讲已上线");
            tap(sub.findViewById(R.id.iv_back));
            JobSteps.backTo(main);
        } finally {
            StandIns.HTTP.hold(false);
        }
        JobSteps.settle(1000);
        JobSteps.assertNoStart(main);
    }

    /** The user signed in, a subscription message (课程更新: 第三讲已上线) pushed to them, and the 智投 bell tapped. */
    private static SubscribeMainActivity subscriptionsWithAMessage(MainActivity main, String phone) throws Exception {
        JobSteps.signIn(main, phone);
        StandIns.SOCKETS.newMessage(LoginUserModel.getToken(), 1, 7, "课程更新", "第三讲已上线", null);
        tap(main.findViewById(R.id.ll_nav_invest));
        JobSteps.tapWhenShown(main.getWindow().getDecorView(), R.id.fl_message);
        return follow(main);
    }

    /** A push of the push SDK's handler while the app is open (no push service here): jump action and parameter. */
    private static void push(String title, String action, JSONObject parameter) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "p" + System.nanoTime()).put("display_type", "notification")
                .put("body", new JSONObject().put("title", title).put("text", "今日研报已更新").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("jump", new JSONObject().put("action", action).put("parameter", parameter).toString())));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
    }

    /** An adviser's call invitation pushed while the main screen is in front rings at its top; accepting opens the call. */
    @Test
    public void callInvitationOverTheMainScreenOpensTheCallScreen() throws Exception {
        MainActivity main = JobSteps.start();
        // the host's media player plays the ring tone (Robolectric's knows no media until told)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        push("林嘉言", "imVoiceRtc", new JSONObject().put("name", "林嘉言").put("url", "").put("voiceCallRecordId", "77"));
        IMVoiceHintDialog prompt = JobSteps.shownDialog(IMVoiceHintDialog.class);
        assertEquals("林嘉言", JobSteps.text(prompt.getWindow().getDecorView(), R.id.tv_voice_name));
        tap(prompt.findViewById(R.id.iv_session_on));
        Intent call = JobSteps.nextStarted(main);
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("77", call.getStringExtra("meeting_channel_id"));
    }

    /** The caller ends the call (105, voiceType 2) while its invitation rings over the main screen: the hint closes. */
    @Test
    public void callerEndingTheCallClosesTheInvitationOverTheMainScreen() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13900004405");
        assertTrue("joined with the user's token", waitFor(() -> SpTools.getInt(main, "info_mess_unread_num", 0) > 0));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        push("林嘉言", "imVoiceRtc", new JSONObject().put("name", "林嘉言").put("url", "").put("voiceCallRecordId", "78"));
        IMVoiceHintDialog prompt = JobSteps.shownDialog(IMVoiceHintDialog.class);
        JsonObject ended = new JsonObject();
        ended.add("datas", new JsonObject());
        ended.getAsJsonObject("datas").addProperty("voiceType", 2);
        StandIns.SOCKETS.push(LoginUserModel.getToken(), 105, "", ended);
        assertTrue("the hint closes", waitFor(() -> !prompt.isShowing()));
    }

    /** Accepting a voice message's invitation over the main screen opens its chat page, which checks the host's WebView (Chrome/<version> in its user agent). */
    @Test
    public void voiceInvitationOverTheMainScreenOpensTheChatPage() throws Exception {
        MainActivity main = JobSteps.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        String chat = StandIns.HTTP.baseUrl() + "zfxf-component-mobile/#/user/chat/im?id=9";
        push("林嘉言", "imVoice", new JSONObject().put("name", "林嘉言").put("url", chat));
        tap(JobSteps.shownDialog(IMVoiceHintDialog.class).findViewById(R.id.iv_session_on));
        WebViewActivity page = follow(main);
        assertEquals(chat, page.getIntent().getStringExtra(WebViewActivity.key_url));
        JobSteps.settle(1000); // the server's answer on the X5 core comes; a current WebView needs none
        assertFalse(page.isFinishing());
    }

    /** A push while the message centre is open: its notice shows title, text, then 取消 and 打开 side by side in its box. */
    @Test
    public void pushNoticeShowsTitleTextAndItsButtonsInItsBox() throws Exception {
        centre(JobSteps.start(), "13900004404"); // the message centre is in front
        push("研报推送", "h5", new JSONObject().put("url", StandIns.HTTP.baseUrl() + "zfxf-market-front/report.html"));
        InformDialog notice = JobSteps.shownDialog(InformDialog.class);
        View title = notice.findViewById(R.id.title), content = notice.findViewById(R.id.content);
        View cancel = notice.findViewById(R.id.cancel), open = notice.findViewById(R.id.confirm);
        assertEquals("今日研报已更新", ((TextView) content).getText().toString());
        assertTrue(JobSteps.tappable(cancel) && JobSteps.tappable(open));
        assertTrue("title, text, buttons", top(title) < top(content) && top(content) < top(cancel));
        assertTrue("取消 and 打开 in a row", top(cancel) == top(open) && left(cancel) < left(open));
        View box = (View) title.getParent();
        assertTrue("a box, not the window", box.getWidth() < notice.getWindow().getDecorView().getWidth());
        assertTrue("the buttons in the box", top(open) + open.getHeight() <= top(box) + box.getHeight()
                && left(open) + open.getWidth() <= left(box) + box.getWidth());
        tap(cancel);
        assertFalse(notice.isShowing());
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private static int left(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }
}
