package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.mvp.ui.activity.market.PageTickInfo;
import com.selrobex.sdk.message.use.Stock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.quote.Market;

/** OTH-3 / OTH-4: the [A] pages' quote SDK requests, run from their screens against the quote stand-in. */
@RunWith(AppHostRunner.class)
public class OldQuoteJobsTest {

    static {
        StandIns.start();
    }

    /** OTH-3: the tick page's loadRealTime (quote SDK v1 IDataApi) shows the stand-in's price of the stock. */
    @Test
    public void tickPageShowsTheRealtimePrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();
        Market.Instrument moutai = StandIns.MARKET.get("600519");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("BUNDLE_STOCK_INFO", new Stock(moutai.code, moutai.codeType));
        ARouter.getInstance().build("/trade/tickAll").with(extras).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("route /trade/tickAll", intent);
        Activity page = Robolectric.buildActivity(PageTickInfo.class, intent).setup().get();
        String price = PriceFormatter.format(StandIns.MARKET.price(moutai, StandIns.TICK) / 1000.0, false);
        assertTrue("price " + price + " shown, was " + JobSteps.text(page, R.id.tv_new_price),
                JobSteps.waitFor(() -> price.equals(JobSteps.text(page, R.id.tv_new_price))));
    }
}
