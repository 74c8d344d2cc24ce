package com.example.marketmain.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.market.sdk.tcp.service.MarketService;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.LoginResultBean;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.http.StubHttpServer;
import stubserver.quote.Market;
import stubserver.quote.QuoteStubServer;

/**
 * Market tab, stock detail and watch-list jobs (MKT-1/2, SD-1, OPT-1/2) against the stand-in servers:
 * the tabs' fragments in an AppCompat host (MainActivity is the start helper's), the stock added on its
 * detail page, the watch-list read back after the HTTP stand-in restarts on its state file, and the
 * watch-list's sorting.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketWatchListJobsTest {

    private static final Market MARKET = new Market(11, 100, 60_000);
    private static final int TICK = 100 * Market.TICKS_PER_MINUTE;
    private static final Path STATE;
    private static final int HTTP_PORT;
    private static StubHttpServer http;
    private static final QuoteStubServer QUOTE;

    static {
        try {
            MARKET.freezeAt(TICK);
            STATE = Files.createTempFile("w2mkt-state", ".json");
            Files.delete(STATE);
            http = new StubHttpServer(0, STATE).start();
            HTTP_PORT = http.getPort();
            QUOTE = new QuoteStubServer(0, 0, MARKET);
            QUOTE.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("app.host", "127.0.0.1:" + HTTP_PORT);
        System.setProperty("market.quote.http.host", QUOTE.getHttpBase());
    }

    @AfterClass
    public static void stopServers() {
        QUOTE.stop();
        http.stop();
    }

    @Test
    public void marketTabShowsTheIndexCardsFromTheQuoteStandIn() throws Exception {
        bindQuoteService();
        View root = host(new NavigationMarketFragment());
        Market.Instrument index = MARKET.get("1A0001");
        assertTrue("the four page titles", waitFor(() -> texts(root).containsAll(List.of("沪深", "科创板", "板块", "基金"))));
        assertTrue("上证指数 card with its price",
                waitFor(() -> texts(root).contains(index.name) && texts(root).contains(
                        String.format("%.2f", MARKET.price(index, TICK) / 1000.0))));
    }

    @Test
    public void watchListSortsByChangeUpThenDownAndCancelGoesBackToTheServerOrder() throws Exception {
        bindQuoteService();
        String token = login("13900002222");
        List<String> codes = List.of("600000", "600036", "600104", "000001");
        post("zfxf-api/concern_stock/add_stock_batch", "{\"groupId\":0,\"secCodes\":[\"" + String.join("\",\"", codes) + "\"]}", token);
        View page = host(new NavigationOptionalFragmentNew());
        assertTrue("four rows", waitFor(() -> names(page).size() == codes.size()));
        List<String> serverOrder = names(page);
        List<String> up = new ArrayList<>();
        codes.stream().map(MARKET::get).sorted(Comparator.comparingDouble(i -> MARKET.changePct(i, TICK)))
                .forEach(i -> up.add(i.name));
        List<String> down = new ArrayList<>(up);
        Collections.reverse(down);

        page.findViewById(R.id.tv_up_down_rate).performClick();
        assertTrue("first tap: rising change", waitFor(() -> names(page).equals(up)));
        Thread.sleep(600); // the column ignores a second tap within 500 ms
        page.findViewById(R.id.tv_up_down_rate).performClick();
        assertTrue("second tap: falling change", waitFor(() -> names(page).equals(down)));
        page.findViewById(R.id.tv_cancel_sort).performClick();
        assertTrue("cancel: the server's order", waitFor(() -> names(page).equals(serverOrder)));
    }

    @Test
    public void stockAddedOnItsDetailPageIsInTheWatchListAlsoAfterTheServerRestarts() throws Exception {
        bindQuoteService();
        login("13900001111");
        Market.Instrument stock = MARKET.get("600036");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndividualStockDetailActivityP.class)
                .putExtras(IndividualStockDetailActivityP.Companion.buildBundle(stock.code, stock.codeType, "0", false));
        IndividualStockDetailActivityP detail = Robolectric.buildActivity(IndividualStockDetailActivityP.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_stock_name);
        TextView button = detail.findViewById(R.id.tv_index_attensions);
        assertTrue("header from the quote", waitFor(() -> stock.name.contentEquals(name.getText())));
        String add = detail.getString(R.string.only_add_option);
        assertTrue("not yet in the watch-list", waitFor(() -> add.contentEquals(button.getText())));
        detail.findViewById(R.id.ll_bottom_panel).performClick();
        String remove = detail.getString(R.string.delete_option_stock);
        assertTrue("the button turns to remove", waitFor(() -> remove.contentEquals(button.getText())));

        View list = host(new NavigationOptionalFragmentNew());
        assertTrue("the watch-list shows " + stock.name, waitFor(() -> texts(list).contains(stock.name)));
        http.stop();
        http = new StubHttpServer(HTTP_PORT, STATE).start();
        View again = host(new NavigationOptionalFragmentNew());
        assertTrue("still there after the server restarts", waitFor(() -> texts(again).contains(stock.name)));
    }

    // ---------------------------------------------------------------- helpers

    /** The host's part of bindService (as AppStartTest does). */
    private static void bindQuoteService() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app); // what the utilcode library's provider does at start in the merged manifest
        MarketService service = Robolectric.setupService(MarketService.class);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, MarketService.class), service.onBind(new Intent()));
        }
    }

    /** Logs in on the stand-in with an SMS code and keeps the answer as the app's login does. */
    private static String login(String phone) throws Exception {
        post("zfxf-api/user/code", "{\"account\":\"" + phone + "\"}", null);
        JsonObject data = post("zfxf-api/user/login", "{\"loginType\":2,\"account\":\"" + phone
                + "\",\"code\":\"" + http.lastSmsCode(phone) + "\"}", null).getAsJsonObject("data");
        LoginResultBean.DataDTO user = new LoginResultBean.DataDTO();
        user.token = data.get("token").getAsString();
        user.userId = data.get("userId").getAsInt();
        user.userName = data.get("userName").getAsString();
        user.identityType = data.get("identityType").getAsInt();
        LoginUserModel.loginSuccess(RuntimeEnvironment.getApplication(), user, phone);
        return user.token;
    }

    private static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(http.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + answer, 200, answer.get("code").getAsInt());
            return answer;
        }
    }

    private static View host(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static View firstRow(RecyclerView rv) {
        if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return null;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /** The stock names of the laid-out rows, top to bottom. */
    private static List<String> names(View page) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = page.findViewById(R.id.rv_option_list);
        if (rv == null || firstRow(rv) == null) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_stock_name);
            if (name != null && name.getText().length() > 0 && !"--".contentEquals(name.getText())) out.add(name.getText().toString());
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Runs the main looper (and its clock, for posted frames) until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
