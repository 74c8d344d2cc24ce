package com.example.marketmain.ui.market;

import static com.example.marketmain.ui.market.MarketWatchListJobsTest.login;
import static com.example.marketmain.ui.market.MarketWatchListJobsTest.post;
import static com.rentetia.fortune.JobSteps.waitForTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.quote.Market;

/**
 * The watch-list's tools: OPT-6 a stock offered by an H5 page added to the watch-list (the server's list).
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "h2000dp")
public class WatchListToolsJobsTest {

    static {
        StandIns.start();
    }

    private static final Market MARKET = StandIns.MARKET;

    @Test
    public void stockOfferedByAnH5PageIsAddedToTheWatchList() throws Exception {
        String token = login("13900007777");
        Market.Instrument stock = MARKET.get("600036");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rentetia.fortune.activity.WebViewActivity.class)
                .putExtra("key_type", "h5").putExtra("key_url", StandIns.HTTP.baseUrl() + "zfxf-market-front/#/stock?code=" + stock.code);
        com.rentetia.fortune.activity.WebViewActivity web = Robolectric.buildActivity(com.rentetia.fortune.activity.WebViewActivity.class, intent).setup().get();
        // what the page's script calls through the bridge
        web.jsApi.jsBride_addOptionalButton_event("{\"secCode\":\"" + stock.code + "\",\"secName\":\"" + stock.name
                + "\",\"codeType\":\"" + stock.codeType + "\",\"isConcern\":\"0\"}");
        View add = web.findViewById(R.id.iv_option);
        assertEquals("the add button shows", View.VISIBLE, add.getVisibility());
        add.performClick();
        assertTrue("added", waitForTimed(() -> "添加自选股票成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue("in the server's list", post("zfxf-api/concern_stock/stock_list_page", "{\"groupId\":0,\"current\":1,\"size\":50}", token)
                .getAsJsonObject("data").getAsJsonArray("records").toString().contains(stock.code));
    }
}
