package com.market.sdk.tcp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.marketmain.helper.DefaultJsonFormat;
import com.market.sdk.tcp.MarketManager;
import com.market.sdk.tcp.entity.AnsDayData;
import com.market.sdk.tcp.entity.AnsRealTime;
import com.market.sdk.tcp.entity.AnsReportData;
import com.market.sdk.tcp.entity.AnsVirtualAuction;
import com.market.sdk.tcp.entity.CodeInfo;
import com.market.sdk.tcp.entity.RealTimeData;
import com.market.sdk.tcp.entity.StockCompDayDataEx;
import com.market.sdk.tcp.listener.ClientListener;
import com.market.sdk.tcp.pojo.DtkConfig;
import com.market.sdk.tcp.pojo.Stock;
import com.market.sdk.tcp.server.BuildRequestParams;
import com.market.sdk.tcp.server.BuildResponseParams;
import com.market.sdk.tcp.server.protocol.AnsInterface;
import com.market.sdk.tcp.server.protocol.IQuoteRequest;
import com.market.sdk.tcp.server.protocol.QuoteConstants;
import com.market.sdk.tcp.service.MarketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;

/**
 * The quote SDK started as StockServiceApi.initServer starts it (MarketConfig type 2, the app's
 * DefaultJsonFormat, MarketManager.checkInit/setClientConfig/startService binding MarketService)
 * finds the stand-in quote server through the allot lookup on loopback, logs in, loads the code
 * table, and answers realtime and day K-line requests built and parsed as StockServiceApi does
 * (server.BuildRequestParams / BuildResponseParams, prices divided by DtkConfig's priceUnit).
 * StockServiceApi itself is in the build (no longer in build/not-yet-built.txt); this test drives the SDK directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = QuoteSdkStubServerTest.QuoteApp.class)
public class QuoteSdkStubServerTest {

    static {
        // nothing here may reach a host the code names; the quote lookup is set per test
        System.setProperty("app.host", "127.0.0.1:9");
    }

    /**
     * The allot lookup's OkHttp client (RetrofitUtils) reads BaseApplication.getAppContext() and
     * AndroidUtilCode's AppUtils, which the library's own provider initialises in the app.
     */
    public static class QuoteApp extends com.market.commonmodule.base.BaseApplication {
        @Override
        public void onCreate() {
            super.onCreate();
            com.blankj.utilcode.util.Utils.init(this);
        }
    }

    /** Trading minute 100 (11:10), frozen so the answers are fixed. */
    private static final int TICK = 100 * Market.TICKS_PER_MINUTE + 2;

    private QuoteStubServer server;
    private Market market;

    @Before
    public void startSdkAgainstStubServer() throws Exception {
        market = new Market(7, 60, 60_000);
        market.freezeAt(TICK);
        server = new QuoteStubServer(0, 0, market);
        server.start();
        System.setProperty(QuoteConstants.PROP_HOST, server.getHttpBase());

        Application app = RuntimeEnvironment.getApplication();
        // the lookup's request header carries the app's version name, which the Gradle build sets
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // Robolectric does not create a bound service itself: hand bindService the real one.
        MarketService service = Robolectric.setupService(MarketService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MarketService.class), service.onBind(new Intent()));

        CountDownLatch templateOk = new CountDownLatch(1);
        MarketConfig config = MarketConfig.build().setType(2)
                .setLogEnabled(true)
                .setJsonFormat(new DefaultJsonFormat())
                .setClientListener(new ClientListener() {
                    @Override public void onConnected() { }
                    @Override public void onDisConnected() { }
                    @Override public void onLoginServerOk() { }
                    @Override public void onLoginServerError(int errorCode, String errorInfo) { }
                    @Override public void onSyncTemplateOk() { templateOk.countDown(); }
                    @Override public void onTemplateOK() { }
                });
        MarketManager.getInstance().checkInit(app).setClientConfig(config).startService();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("login and code table", templateOk.await(20, TimeUnit.SECONDS));
    }

    @After
    public void stopSdk() throws Exception {
        MarketManager.getInstance().stopService();
        MarketManager.getInstance().destroy(true); // MarketClient.destroy: link closed, ExecutorManager shut down
        server.stop();
        System.clearProperty(QuoteConstants.PROP_HOST);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("market-")) {
                t.join(5000);
                assertTrue("SDK thread still running: " + t.getName(), !t.isAlive());
            }
        }
    }

    private static AnsInterface send(IQuoteRequest request) throws Exception {
        CompletableFuture<AnsInterface> answer = new CompletableFuture<>();
        MarketManager.getInstance().sendMsg(request, answer::complete);
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void realtimeRequestGivesTheServersPriceAndPreviousClose() throws Exception {
        Market.Instrument stock = market.get("600519");
        ArrayList<IQuoteRequest> codes = new ArrayList<>();
        codes.add(new CodeInfo(stock.code, stock.codeType));

        AnsRealTime answer = new BuildResponseParams().buildRealTimeInfo(
                send(new BuildRequestParams().buildRealTime(codes)));

        assertEquals(1, answer.getRealTimeData().size());
        RealTimeData row = answer.getRealTimeData().get(0);
        assertEquals("600519", row.getCodeInfo().getCode());
        double unit = DtkConfig.getInstance().getPriceUnit();
        assertEquals(market.price(stock, TICK) / 1000.0, row.getData().getNewPrice() / unit, 1e-9);
        // the previous close comes from the code table the SDK stored in its database
        assertEquals(stock.preClose / 1000.0, row.getRealTimeComplement().getPreClose() / unit, 1e-6);
    }

    @Test
    public void dayKLineRequestGivesTheServersBarsInDateOrder() throws Exception {
        Market.Instrument stock = market.get("600519");
        IQuoteRequest request = new BuildRequestParams().buildKLine(
                new Stock(stock.code, stock.codeType), (short) 16, (short) 0, 0, 30, 0, 0);

        AnsDayData answer = (AnsDayData) new BuildResponseParams().buildKLineInfo(send(request));

        List<Market.Day> expected = new ArrayList<>(stock.days.subList(stock.days.size() - 30, stock.days.size() - 1));
        expected.add(market.todayBar(stock, TICK));
        List<StockCompDayDataEx> bars = answer.getData();
        assertEquals(30, bars.size());
        double unit = DtkConfig.getInstance().getPriceUnit();
        for (int k = 0; k < bars.size(); k++) {
            if (k > 0) {
                assertTrue(bars.get(k).getDate_YYYYMMDD() > bars.get(k - 1).getDate_YYYYMMDD());
            }
            assertEquals(expected.get(k).date, bars.get(k).getDate_YYYYMMDD());
            assertEquals(expected.get(k).close / 1000.0, bars.get(k).getClosePrice() / unit, 1e-9);
        }
    }

    @Test
    public void reportSortPastTheLastRowGivesNoRows() throws Exception {
        Market.Instrument stock = market.get("600519");
        AnsReportData answer = new BuildResponseParams().buildReportSortInfo(
                send(new BuildRequestParams().buildReportSort(stock.codeType, 10049, 30000, 20, false, null)));

        assertEquals(0, answer.getRealTimeData().size());
    }

    @Test
    public void callAuctionAnswerWithoutDataGivesNoTicks() throws Exception {
        // the 16-byte head, then the count -1: the server's marker for a stock without call-auction data
        byte[] answer = new byte[20];
        Arrays.fill(answer, 16, 20, (byte) 0xFF);

        assertEquals(0, new AnsVirtualAuction(answer, 0).getStockVirtualAuctions().size());
    }
}
