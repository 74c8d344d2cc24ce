package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.lib.bean.LoginResultBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

/** Issue 23: H5 pages with their bridge, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class ImWebJobsTest {

    static {
        LiveJobs.HTTP.getPort();
    }

    private static WebViewActivity open(String path) {
        Intent intent = new Intent().putExtra(WebViewActivity.key_type, "1006")
                .putExtra(WebViewActivity.key_url, LiveJobs.HTTP.baseUrl() + path);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** WEB-1: an H5 stock page asks for the watch-list button; tapping it adds the stock on the server. */
    @Test
    public void h5StockPageAddsItsStockToTheWatchList() throws Exception {
        LiveJobs.signIn("13800000031");
        WebViewActivity page = open("zfxf-component-mobile/#/stock?code=600519");
        DWebView web = CourseLiveJobsTest.find(page.getWindow().getDecorView(), DWebView.class);
        web.dispatch("jsBride_addOptionalButton_event",
                "{\"data\":\"{\\\"secName\\\":\\\"贵州茅台\\\",\\\"secCode\\\":\\\"600519\\\",\\\"codeType\\\":\\\"4353\\\",\\\"isConcern\\\":\\\"0\\\"}\"}");
        View option = page.findViewById(R.id.iv_option);
        assertTrue(LiveJobs.waitFor(() -> option.getVisibility() == View.VISIBLE));
        option.performClick();
        assertTrue(LiveJobs.waitFor(() -> "添加自选股票成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** WEB-2: the bridge answers the page's token request with the signed-in user's token. */
    @Test
    public void bridgeHandsTheSignedInTokenToThePage() throws Exception {
        LoginResultBean.DataDTO user = LiveJobs.signIn("13800000032");
        WebViewActivity page = open("zfxf-component-mobile/#/user/chat/im");
        DWebView web = CourseLiveJobsTest.find(page.getWindow().getDecorView(), DWebView.class);
        JSONObject answer = new JSONObject(web.dispatch("jsBride_sendToken_event", "{\"data\":\"\"}"));
        assertEquals(0, answer.getInt("code"));
        assertEquals(user.token, new JSONObject(answer.getString("data")).getString("token"));
    }
}
