package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.JobSteps.waitFor;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.View;

import com.example.marketmain.SocketMsgManager;
import com.rentetia.lib.util.SpTools;
import com.example.marketmain.entity.event.EventIMVoice;
import com.example.marketmain.entity.push.JumpBean;
import com.example.marketmain.ui.market.MarketWarningActivity;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.MessageActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.rtc.CallActivity;
import com.rentetia.fortune.mvp.ui.activity.live.PageSourceIntelligence;
import com.rentetia.fortune.mvp.ui.activity.message.PageTalkPage;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.marketmain.dialog.InformDialog;
import com.jess.arms.base.event.EventAuthorcation;
import com.jess.arms.d.h_2;
import com.jess.arms.integration.EventBusManager;
import java.io.File;
import com.rentetia.lib.bean.LoginResultBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** Issue 23: IM, the adviser call and H5 pages with their bridge, against the stand-in servers. */
@RunWith(AppHostRunner.class)
public class ImWebJobsTest {

    static {
        StandIns.start();
    }

    private static WebViewActivity open(String path) {
        Intent intent = new Intent().putExtra(WebViewActivity.key_type, "1006")
                .putExtra(WebViewActivity.key_url, StandIns.HTTP.baseUrl() + path);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** WEB-1: an H5 stock page asks for the watch-list button; tapping it adds the stock on the server. */
    @Test
    public void h5StockPageAddsItsStockToTheWatchList() throws Exception {
        LiveJobs.signIn("13800000031");
        WebViewActivity page = open("zfxf-component-mobile/#/stock?code=600519");
        DWebView web = LiveJobs.find(page.getWindow().getDecorView(), DWebView.class);
        web.dispatch("jsBride_addOptionalButton_event",
                "{\"data\":\"{\\\"secName\\\":\\\"贵州茅台\\\",\\\"secCode\\\":\\\"600519\\\",\\\"codeType\\\":\\\"4353\\\",\\\"isConcern\\\":\\\"0\\\"}\"}");
        View option = page.findViewById(R.id.iv_option);
        assertTrue(waitFor(() -> option.getVisibility() == View.VISIBLE));
        option.performClick();
        assertTrue(waitFor(() -> "添加自选股票成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** WEB-2: the bridge answers the page's token request with the signed-in user's token. */
    @Test
    public void bridgeHandsTheSignedInTokenToThePage() throws Exception {
        LoginResultBean.DataDTO user = LiveJobs.signIn("13800000032");
        WebViewActivity page = open("zfxf-component-mobile/#/user/chat/im");
        DWebView web = LiveJobs.find(page.getWindow().getDecorView(), DWebView.class);
        JSONObject answer = new JSONObject(web.dispatch("jsBride_sendToken_event", "{\"data\":\"\"}"));
        assertEquals(0, answer.getInt("code"));
        assertEquals(user.token, new JSONObject(answer.getString("data")).getString("token"));
    }

    /** IM-3: the call screen asks the server for the call; with no call service it says so and joins nothing. */
    @Test
    public void adviserCallReportsTheServiceUnavailableAndJoinsNothing() throws Exception {
        LiveJobs.signIn("13800000033");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent().putExtra("meeting_channel_id", "9001");
        CallActivity call = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "通话服务暂不可用".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(call.isFinishing());
        call.findViewById(R.id.iv_rtc_mic).performClick();
        assertTrue("muted", call.findViewById(R.id.iv_rtc_mic).isSelected());
        call.findViewById(R.id.iv_rtc_call_end).performClick();
        assertEquals("挂断通话", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }

    /** IM-1: the message centre shows the unread system messages; "read all" clears the count. */
    @Test
    public void messageCentreReadsAll() throws Exception {
        LiveJobs.signIn("13800000034");
        Activity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TextView count = centre.findViewById(R.id.tv_system_msg_count);
        assertTrue(waitForTimed(() -> count.getVisibility() == View.VISIBLE && !"0".contentEquals(count.getText())));
        centre.findViewById(R.id.iv_delete).performClick();
        assertTrue(waitForTimed(() -> count.getVisibility() == View.GONE));
    }

    /** IM-4: a voice message pushed while a screen is open rings at the top; accepting opens its H5 page. */
    @Test
    public void incomingVoicePromptOpensItsPage() throws Exception {
        LiveJobs.signIn("13800000035");
        // the host's media player plays the ring tone (Robolectric's knows no media until told)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        JumpBean.ParameterDTO voice = new JumpBean.ParameterDTO();
        voice.name = "林嘉言";
        voice.url = StandIns.HTTP.baseUrl() + "zfxf-component-mobile/#/user/chat/im?id=9";
        EventBus.getDefault().post(new EventIMVoice(voice));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("林嘉言", ((TextView) prompt.findViewById(R.id.tv_voice_name)).getText().toString());
        assertEquals("您有一条新的语音通话", ((TextView) prompt.findViewById(R.id.tv_voice_content)).getText().toString());
        prompt.findViewById(R.id.iv_session_on).performClick();
        assertFalse(prompt.isShowing());
        Intent next = JobSteps.nextStarted(screen);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(voice.url, next.getStringExtra(WebViewActivity.key_url));
    }

    /** Issue 15: the message socket's login counts are the signed-in user's unread messages on the HTTP side. */
    @Test
    public void messageSocketCountsTheUsersUnreadMessages() throws Exception {
        LoginResultBean.DataDTO user = LiveJobs.signIn("13800000035");
        int unread = new JSONObject(LiveJobs.post("zfxf-api/message/message_count", "{}", user.token))
                .getJSONObject("data").getInt("sysMsgCount");
        assertTrue(unread > 0);
        SocketMsgManager socket = new SocketMsgManager();
        socket.connect();
        assertTrue(waitFor(() -> SpTools.getInt(RuntimeEnvironment.getApplication(), "info_mess_unread_num", -1) == unread));
        socket.disconnect(false);
    }

    /** WEB-3: the page's share opens the share card with its title; WeChat isn't here, so the share is cancelled. */
    @Test
    public void shareShowsTheCardAndReportsTheShareCancelled() throws Exception {
        WebViewActivity page = open("zfxf-component-mobile/#/article?id=1");
        DWebView web = LiveJobs.find(page.getWindow().getDecorView(), DWebView.class);
        web.dispatch("jsBride_share_event", "{\"data\":\"{\\\"title\\\":\\\"午间复盘\\\",\\\"descr\\\":\\\"行业轮动\\\","
                + "\\\"shareUrl\\\":\\\"http://127.0.0.1/s\\\",\\\"type\\\":1,\\\"imgType\\\":1}\"}");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(waitForTimed(share::isShowing));
        assertEquals("午间复盘", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        share.findViewById(R.id.ll_wechat).performClick();
        assertTrue(waitForTimed(() -> "分享取消了".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** WEB-5: price alerts show the trigger page first and "my alerts" on the second tab. */
    @Test
    public void priceAlertsLoadTheirH5Pages() throws Exception {
        Activity alerts = Robolectric.buildActivity(MarketWarningActivity.class,
                new Intent().putExtra("isConfig", false)).setup().get();
        assertTrue(waitForTimed(() -> LiveJobs.find(alerts.getWindow().getDecorView(), WebView.class) != null));
        WebView trigger = LiveJobs.find(alerts.getWindow().getDecorView(), WebView.class);
        assertEquals(StandIns.HTTP.baseUrl() + "zfxf-market-front/#/warning/trigger", shadowOf(trigger).getLastLoadedUrl());
    }

    /** WEB-6: the pay page hands a WeChat pay link to WeChat; with no WeChat here the app says so. */
    @Test
    public void payHandOffWithoutWeChatSaysItIsMissing() throws Exception {
        WebViewActivity page = open("zfxf-component-mobile/#/order_pay/pay?id=7");
        DWebView web = LiveJobs.find(page.getWindow().getDecorView(), DWebView.class);
        boolean handled = web.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertTrue(handled);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** IM-5: the home page's customer-service button opens the service H5 for the signed-in user. */
    @Test
    public void customerServiceOpensTheServicePageForTheUser() throws Exception {
        LoginResultBean.DataDTO user = LiveJobs.signIn("13800000036");
        Activity main = LiveJobs.main();
        main.findViewById(R.id.iv_customer_service).performClick();
        Intent next = JobSteps.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra(WebViewActivity.key_type));
        assertTrue(next.getStringExtra(WebViewActivity.key_url).contains("?userId=" + user.userId + "&"));
    }

    /** WEB-4: an embedded H5 tab (advisers' products) opens a page its H5 asks for in the H5 container. */
    @Test
    public void embeddedH5TabOpensTheAskedPage() throws Exception {
        Activity list = Robolectric.buildActivity(com.rentetia.fortune.activity.CounselorListActivity.class).setup().get();
        assertTrue(waitForTimed(() -> LiveJobs.find(list.getWindow().getDecorView(), DWebView.class) != null));
        DWebView web = LiveJobs.find(list.getWindow().getDecorView(), DWebView.class);
        web.dispatch("jsBride_openNewWebPage_event", "{\"data\":\"" + StandIns.HTTP.baseUrl() + "zfxf-market-front/#/firm-offer/detail?id=3\"}");
        Intent next = JobSteps.nextStarted(list);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StandIns.HTTP.baseUrl() + "zfxf-market-front/#/firm-offer/detail?id=3", next.getStringExtra(WebViewActivity.key_url));
    }

    /**
     * IM-2: the H5 chat on a system WebView too old for it (Chrome 66) offers the X5 core; "update" fetches the
     * server's core file, which this host can't install: no restart is offered.
     */
    @Test
    public void chatOnAnOldWebViewOffersTheX5CoreAndOffersNoRestartWithoutX5() throws Exception {
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 9; MI 8) AppleWebKit/537.36 "
                + "(KHTML, like Gecko) Version/4.0 Chrome/66.0.3359.126 Mobile Safari/537.36");
        try {
            WebViewActivity page = open("zfxf-component-mobile/#/user/chat/im?id=9");
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof InformDialog));
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals(page.getString(R.string.x5_hint_content_download), ((TextView) offer.findViewById(R.id.content)).getText().toString());
            offer.findViewById(R.id.confirm).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            File core = new File(page.getFilesDir(), "x5.tbs");
            assertTrue(waitFor(() -> core.length() == 64 * 1024 && !progress.isShowing()));
            assertEquals(progress, ShadowDialog.getLatestDialog());
        } finally {
            RoboWebSettings.setDefaultUserAgentOverride(null);
        }
    }

    /**
     * IM-6: on an [A] page the user may not see, "联系客服" (it posts EventAuthorcation) asks the server for the
     * user's assistant and opens the chat with them: the assistant's name over the conversation, not connected here.
     */
    @Test
    public void contactServiceOpensTheChatWithTheUsersAssistant() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/user/intelligenceSource").navigation(app);
        Activity page = Robolectric.buildActivity(PageSourceIntelligence.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String token = LiveJobs.account("13800000037").token;
        h_2.k(token);
        String assistant = new JSONObject(LiveJobs.post("zfxf-api/user/getServiceInfo", "{}", token))
                .getJSONObject("data").getString("customerServiceName");
        EventBusManager.getInstance().post(new EventAuthorcation());
        Intent chat = JobSteps.nextStarted(page);
        assertEquals(PageTalkPage.class.getName(), chat.getComponent().getClassName());
        Activity talk = Robolectric.buildActivity(PageTalkPage.class, chat).setup().get();
        assertTrue(LiveJobs.texts(talk).contains(assistant));
        assertTrue(LiveJobs.texts(talk).contains("not connected"));
    }
}
