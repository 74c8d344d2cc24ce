package com.rentetia.fortune.jobs;

import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.waitFor;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.activity.webview.PageInnerWebView;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.marketmain.dialog.InformDialog;
import com.example.marketmain.ui.market.MarketWarningActivity;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.MessageJobsTest;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.MessageActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.activity.rtc.CallActivity;
import com.rentetia.lib.net.LoginUserModel;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import wendu.dsbridge.DWebView;

/** From the start: the message centre, the adviser's voice calls, H5 pages and their bridge. */
@RunWith(AppHostRunner.class)
public class ImWebJobsTest {

    static {
        StandIns.start();
    }

    /** The 选股 tab's "热门股" icon (an h5 action of the router) opens its page in the H5 container. */
    private static WebViewActivity h5Page(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.ll_nav_stock));
        JobSteps.tapWhenShown(main.getWindow().getDecorView(), "热门股");
        return follow(main);
    }

    /** The 投顾观点 H5 tab, opened from the start with its web view shown. */
    private static CounselorListActivity counselorViews() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_invest));
        JobSteps.tapWhenShown(main.getWindow().getDecorView(), "投顾观点");
        CounselorListActivity list = follow(main);
        assertTrue(waitForTimed(() -> web(list) != null));
        return list;
    }

    private static DWebView web(Activity page) {
        return JobSteps.find(page.getWindow().getDecorView(), DWebView.class);
    }

    /** An adviser's voice message pushed while the app is open, through the push SDK's handler (no push service here). */
    private static void pushVoice(String name, String url, String callId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject parameter = new JSONObject().put("name", name).put("url", url);
        if (callId != null) {
            parameter.put("voiceCallRecordId", callId);
        }
        UMessage msg = new UMessage(new JSONObject().put("msg_id", "v" + System.nanoTime()).put("display_type", "notification")
                .put("body", new JSONObject().put("title", name).put("text", "语音通话").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("jump", new JSONObject().put("action", callId == null ? "imVoice" : "imVoiceRtc")
                        .put("parameter", parameter).toString())));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);
    }

    /** An H5 page gets the signed-in user's token and, asking for the watch-list button, adds its stock. */
    @Test
    public void h5PageGetsTheTokenAndAddsItsStockToTheWatchList() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13800000031");
        WebViewActivity page = h5Page(main);
        // the page's bridge calls (no JavaScript engine runs here)
        JSONObject answer = new JSONObject(web(page).dispatch("jsBride_sendToken_event", "{\"data\":\"\"}"));
        assertEquals(0, answer.getInt("code"));
        assertEquals(LoginUserModel.getToken(), new JSONObject(answer.getString("data")).getString("token"));
        web(page).dispatch("jsBride_addOptionalButton_event",
                "{\"data\":\"{\\\"secName\\\":\\\"贵州茅台\\\",\\\"secCode\\\":\\\"600519\\\",\\\"codeType\\\":\\\"4353\\\",\\\"isConcern\\\":\\\"0\\\"}\"}");
        View option = page.findViewById(R.id.iv_option);
        assertTrue(waitFor(() -> option.getVisibility() == View.VISIBLE));
        tap(option);
        assertTrue(waitFor(() -> "添加自选股票成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** An embedded H5 tab opened signed out sends the user to sign in; back on it, the page gets the new token. */
    @Test
    public void embeddedH5TabOpenedSignedOutGetsTheTokenOfTheSignIn() throws Exception {
        CounselorListActivity list = counselorViews();
        // the page's bridge calls (no JavaScript engine runs here)
        web(list).dispatch("jsBride_presentLoginPage_event", "{\"data\":\"\"}");
        LoginActivity login = follow(list);
        // the one-click stand-in asks for the login screen twice; the singleTop screen takes the second intent
        Intent again = shadowOf(list).peekNextStartedActivity();
        if (again != null && login.getComponentName().equals(again.getComponent())) {
            shadowOf(list).getNextStartedActivity();
        }
        JobSteps.signIn(login, "13800000037");
        JSONObject answer = new JSONObject(web(list).dispatch("jsBride_sendToken_event", "{\"data\":\"\"}"));
        assertEquals(LoginUserModel.getToken(), new JSONObject(answer.getString("data")).getString("token"));
    }

    /** The page's share opens the share card with its title; WeChat isn't here, so the share is cancelled. */
    @Test
    public void shareShowsTheCardAndReportsTheShareCancelled() throws Exception {
        WebViewActivity page = h5Page(JobSteps.start());
        // the page's bridge call (no JavaScript engine runs here)
        web(page).dispatch("jsBride_share_event", "{\"data\":\"{\\\"title\\\":\\\"午间复盘\\\",\\\"descr\\\":\\\"行业轮动\\\","
                + "\\\"shareUrl\\\":\\\"http://127.0.0.1/s\\\",\\\"type\\\":1,\\\"imgType\\\":1}\"}");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(waitForTimed(share::isShowing));
        assertEquals("午间复盘", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        tap(share.findViewById(R.id.ll_wechat));
        assertTrue(waitForTimed(() -> "分享取消了".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The pay page hands a WeChat pay link to WeChat; with no WeChat here the app says so. */
    @Test
    public void payHandOffWithoutWeChatSaysItIsMissing() throws Exception {
        WebViewActivity page = h5Page(JobSteps.start());
        // the page navigates to the pay link (no JavaScript engine runs here)
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(web(page), "weixin://wap/pay?prepayid=1"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The 智投 tab's "股票预警" icon opens the price alerts, the trigger page first. */
    @Test
    public void priceAlertsLoadTheirH5Pages() throws Exception {
        MainActivity main = JobSteps.start();
        tap(main.findViewById(R.id.ll_nav_invest));
        JobSteps.tapWhenShown(main.getWindow().getDecorView(), "股票预警");
        MarketWarningActivity alerts = follow(main);
        assertTrue(waitForTimed(() -> JobSteps.find(alerts.getWindow().getDecorView(), WebView.class) != null));
        WebView trigger = JobSteps.find(alerts.getWindow().getDecorView(), WebView.class);
        assertEquals(StandIns.HTTP.baseUrl() + "zfxf-market-front/#/warning/trigger", shadowOf(trigger).getLastLoadedUrl());
    }

    /** An embedded H5 tab (the counselor firms' pages) opens a page its H5 asks for in the H5 container. */
    @Test
    public void embeddedH5TabOpensTheAskedPage() throws Exception {
        CounselorListActivity list = counselorViews();
        String asked = StandIns.HTTP.baseUrl() + "zfxf-market-front/#/firm-offer/detail?id=3";
        // the page's bridge call (no JavaScript engine runs here)
        web(list).dispatch("jsBride_openNewWebPage_event", "{\"data\":\"" + asked + "\"}");
        WebViewActivity next = follow(list);
        assertEquals(asked, next.getIntent().getStringExtra(WebViewActivity.key_url));
    }

    /** A stock the H5 page taps without a code type opens that stock's page. */
    @Test
    public void h5PageOpensAStockTappedWithoutItsCodeType() throws Exception {
        WebViewActivity page = h5Page(JobSteps.start());
        // the page's bridge call (no JavaScript engine runs here)
        web(page).dispatch("jsBride_clickStock_event", "{\"data\":\"{\\\"secName\\\":\\\"贵州茅台\\\",\\\"secCode\\\":\\\"600519\\\"}\"}");
        assertEquals("600519", JobSteps.nextStarted(page).getStringExtra("bundle_stock_code"));
    }

    /** The message centre shows the unread system messages; "read all" clears the count. */
    @Test
    public void messageCentreReadsAll() throws Exception {
        MessageActivity centre = MessageJobsTest.centre(JobSteps.start(), "13800000034");
        TextView count = centre.findViewById(R.id.tv_system_msg_count);
        assertTrue(waitForTimed(() -> JobSteps.tappable(count) && !"0".contentEquals(count.getText())));
        tap(centre.findViewById(R.id.iv_delete));
        assertTrue(waitForTimed(() -> count.getVisibility() == View.GONE));
    }

    /**
     * A voice message pushed while a screen is open rings at the top; accepting opens the chat, which on a
     * system WebView too old for it (Chrome 66) offers the X5 core; "update" fetches the server's core file, which this
     * host can't install: no restart is offered.
     */
    @Test
    public void incomingVoicePromptOpensTheChatWhichOffersTheX5Core() throws Exception {
        MessageActivity centre = MessageJobsTest.centre(JobSteps.start(), "13800000035");
        // the host's media player plays the ring tone (Robolectric's knows no media until told)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        RoboWebSettings.setDefaultUserAgentOverride("Mozilla/5.0 (Linux; Android 9; MI 8) AppleWebKit/537.36 "
                + "(KHTML, like Gecko) Version/4.0 Chrome/66.0.3359.126 Mobile Safari/537.36");
        try {
            String chat = StandIns.HTTP.baseUrl() + "zfxf-component-mobile/#/user/chat/im?id=9";
            pushVoice("林嘉言", chat, null);
            Dialog prompt = JobSteps.shownDialog(Dialog.class);
            assertEquals("林嘉言", ((TextView) prompt.findViewById(R.id.tv_voice_name)).getText().toString());
            assertEquals("您有一条新的语音通话", ((TextView) prompt.findViewById(R.id.tv_voice_content)).getText().toString());
            tap(prompt.findViewById(R.id.iv_session_on));
            assertFalse(prompt.isShowing());
            WebViewActivity page = follow(centre);
            assertEquals(chat, page.getIntent().getStringExtra(WebViewActivity.key_url));

            Dialog offer = JobSteps.shownDialog(InformDialog.class);
            assertEquals(page.getString(R.string.x5_hint_content_download), ((TextView) offer.findViewById(R.id.content)).getText().toString());
            tap(offer.findViewById(R.id.confirm));
            Dialog progress = ShadowDialog.getLatestDialog();
            File core = new File(page.getFilesDir(), "x5.tbs");
            assertTrue(waitFor(() -> core.length() == 64 * 1024 && !progress.isShowing()));
            assertEquals(progress, ShadowDialog.getLatestDialog());
        } finally {
            RoboWebSettings.setDefaultUserAgentOverride(null);
        }
    }

    /** Accepting an adviser's call opens the call screen, which asks for the call; with no call service it says so. */
    @Test
    public void adviserCallReportsTheServiceUnavailableAndJoinsNothing() throws Exception {
        MessageActivity centre = MessageJobsTest.centre(JobSteps.start(), "13800000033");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        pushVoice("林嘉言", "", "9001");
        tap(JobSteps.shownDialog(Dialog.class).findViewById(R.id.iv_session_on));
        CallActivity call = follow(centre);
        assertTrue(waitFor(() -> "通话服务暂不可用".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(call.isFinishing());
        tap(call.findViewById(R.id.iv_rtc_mic));
        assertTrue("muted", call.findViewById(R.id.iv_rtc_mic).isSelected());
        tap(call.findViewById(R.id.iv_rtc_call_end));
        assertEquals("挂断通话", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }

    /** The home header's customer-service button opens the service H5 for the signed-in user. */
    @Test
    public void customerServiceOpensTheServicePageForTheUser() throws Exception {
        MainActivity main = JobSteps.start();
        JobSteps.signIn(main, "13800000036");
        tap(main.findViewById(R.id.ll_nav_home));
        JobSteps.tapWhenShown(main.getWindow().getDecorView(), R.id.iv_customer_service);
        WebViewActivity page = follow(main);
        assertEquals("1001", page.getIntent().getStringExtra(WebViewActivity.key_type));
        assertTrue(page.getIntent().getStringExtra(WebViewActivity.key_url).contains("?userId=" + LoginUserModel.getUserId() + "&"));
    }

    /** The H5 page's microphone is granted to the service's own pages only, not to a page of another host. */
    @Test
    public void h5PageMicrophoneGoesOnlyToTheServicePages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        WebViewActivity page = h5Page(JobSteps.start());
        List<String> granted = new ArrayList<>();
        for (String origin : new String[]{StandIns.HTTP.baseUrl(), "http://other.example/"}) {
            // the page's request for the microphone (no web engine runs here)
            web(page).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() { return Uri.parse(origin); }
                public String[] getResources() { return new String[]{RESOURCE_AUDIO_CAPTURE}; }
                public void grant(String[] resources) { granted.add(origin); }
                public void deny() { }
            });
        }
        assertEquals(List.of(StandIns.HTTP.baseUrl()), granted);
    }

    /**
     * The other version's web page that sent the user to sign in gets the user's token on its own host; a page
     * of another host that the user followed a link to doesn't.
     */
    @Test
    public void oldWebPageGetsTheTokenOnlyOnTheHostItWasOpenedWith() throws Exception {
        HomeActivity home = JobSteps.startOld();
        String opened = StandIns.HTTP.baseUrl() + "n";
        ARouter.getInstance().build("/web/detail").withString("webUrl", opened).navigation(home);
        PageInnerWebView page = follow(home);
        BridgeWebView web = (BridgeWebView) JobSteps.webOf(page);
        shadowOf(web).getWebViewClient().onPageFinished(web, opened); // no web engine runs here: the load is finished by hand
        // the page's bridge call and its link followed (no JavaScript engine runs here)
        web.handleMessage("{\"handlerName\":\"gotoLogin\",\"data\":\"\",\"callbackId\":\"c1\"}");
        web.loadUrl("http://other.example/p");
        JobSteps.signInOld((PageUserLogin) follow(page), "13900014009", "abc12345");
        assertFalse("another host's page gets no token", String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(UserUtils.getToken()));
        web.loadUrl(opened);
        EventBus.getDefault().post(new EventLoginSuccess());
        assertTrue("its own host's page does", String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(UserUtils.getToken()));
    }
}
