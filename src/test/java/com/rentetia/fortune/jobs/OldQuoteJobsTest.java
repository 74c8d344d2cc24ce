package com.rentetia.fortune.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.norvonix.sdk.kline.kline.KLineView;
import com.rentetia.fortune.AppHostRunner;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.R;
import com.rentetia.fortune.StandIns;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.market.PageEditStock;
import com.rentetia.fortune.mvp.ui.activity.market.PagePlateListInfo;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.activity.market.PageTickInfo;
import com.rentetia.fortune.mvp.ui.widget.KlineIndexPopup;
import com.rentetia.fortune.mvp.ui.widget.OptionStockPopupView;
import com.selrobex.sdk.level2.api.Level2SnapshotLoader;
import com.selrobex.sdk.level2.service.YRLevelTwoService;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import stubserver.quote.Market;

/** The other version's quote screens and its quote SDKs, from its start. */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them (without it no figure wraps), in one sandbox for all
public class OldQuoteJobsTest {

    static {
        StandIns.start();
    }

    private static final Market.Instrument MOUTAI = StandIns.MARKET.get("600519");

    @After
    public void closeHome() {
        JobSteps.closeOld();
    }

    /** The watch-list tab's hot stock 茅台酒业, tapped: its detail page. */
    private static PageStockDetail openDetail(HomeActivity home) throws Exception {
        return openDetail(home, MOUTAI.name);
    }

    private static PageStockDetail openDetail(HomeActivity home, String name) throws Exception {
        RecyclerView hot = JobSteps.oldTab(home, 2).findViewById(R.id.rv_hot_market);
        assertTrue("hot stocks", JobSteps.waitForTimed(() -> JobSteps.shows(hot, name)));
        JobSteps.tapRow(hot, name); // scrolled into the window first, as a user does (once on a CI run it lay below it)
        return JobSteps.follow(home);
    }

    /** The hot stock's detail opened, 加自选 tapped (已添加 then), and the user back on the home. */
    private static void addFromDetail(HomeActivity home, String name) throws Exception {
        PageStockDetail detail = openDetail(home, name);
        assertTrue(JobSteps.waitFor(() -> detail.getString(R.string.add_option).equals(JobSteps.text(detail, R.id.tv_index_attensions))));
        JobSteps.pause(); // the page's answers come before the user's tap
        JobSteps.tap(detail.findViewById(R.id.ll_bottom_panel));
        assertTrue("added", JobSteps.waitFor(() -> detail.getString(R.string.already_add).equals(JobSteps.text(detail, R.id.tv_index_attensions))));
        detail.finish();
        JobSteps.reopenOld();
    }

    /**
     * The detail shows the stand-in's price; its 分时 chart's readout and its quote header's
     * figures read apart, each on one line; its 明细 tab lists the ticks; its capital figures read in 万; 查看更多
     * opens all ticks with the price (loadRealTime) and the day's ticks (loadLimitTick); the 日K tab loads day bars.
     */
    @Test
    public void stockDetailShowsPriceTicksCapitalAndKLine() throws Exception {
        PageStockDetail page = openDetail(JobSteps.startOld());
        View root = page.getWindow().getDecorView();
        int price = StandIns.MARKET.price(MOUTAI, StandIns.TICK);
        String shown = PriceFormatter.formatPrice(price / 1000.0, false);
        assertTrue("price " + shown, JobSteps.waitFor(() -> shown.equals(JobSteps.text(page, R.id.tv_current_price))));
        assertEquals(MOUTAI.name, JobSteps.text(page, R.id.tv_stock_name));
        // the 分时 chart's readout (filled when its data loads) and the quote header's figures beside and under the
        // price: each on one line within its view, apart from the next in its row
        int[][] rows = {{R.id.tv_time, R.id.tv_price, R.id.tv_price_ratio, R.id.tv_avg_price},
                {R.id.tv_current_price, R.id.tv_open_price, R.id.tv_close_price, R.id.tv_today_price_value, R.id.tv_turnover_rate_value},
                {R.id.tv_max_price_value, R.id.tv_min_price_value, R.id.tv_stock_forehead_value, R.id.tv_amount_ten},
                {R.id.tv_price_rise, R.id.tv_price_percentage}};
        assertTrue("readout", JobSteps.waitForTimed(() -> JobSteps.find(root, R.id.tv_avg_price) != null
                && ((TextView) JobSteps.find(root, R.id.tv_avg_price)).length() > 0));
        assertTrue("the average worded 均价", ((TextView) JobSteps.find(root, R.id.tv_avg_price)).getText().toString().startsWith("均价:"));
        for (int[] row : rows) {
            for (int i = 0; i < row.length; i++) {
                TextView figure = JobSteps.find(root, row[i]);
                assertTrue(figure.getText() + " on one line within its view", figure.getLineCount() == 1 && figure.getPaint()
                        .measureText(figure.getText().toString()) <= figure.getWidth() - figure.getTotalPaddingLeft() - figure.getTotalPaddingRight());
                if (i == 0) continue;
                TextView before = JobSteps.find(root, row[i - 1]);
                int[] a = new int[2], b = new int[2];
                before.getLocationOnScreen(a);
                figure.getLocationOnScreen(b);
                assertTrue("room between " + before.getText() + " and " + figure.getText(), b[0] > a[0] + before.getWidth());
            }
        }

        assertTrue("the book's tab worded", JobSteps.shows(root, "五档"));
        JobSteps.tap(page.findViewById(R.id.ll_content));
        RecyclerView ticks = page.findViewById(R.id.rv_more_pen);
        assertTrue("the 明细 tab lists ticks", JobSteps.waitForTimed(() -> ticks.isShown() && ticks.getChildCount() > 0));

        TextView superIn = page.findViewById(R.id.tv_super_inner);
        TextView superNet = page.findViewById(R.id.tv_super_net_out);
        assertTrue("capital in 万, was " + superIn.getText(), JobSteps.waitForTimed(
                () -> superIn.getText().toString().matches("\\d+(\\.\\d{1,2})?万")));
        assertTrue("net capital in 万, was " + superNet.getText(), superNet.getText().toString().matches("-?\\d+\\.\\d{2}万"));
        assertTrue("the figures laid out, the main net inflow in 万", superNet.getHeight() > 0 && ((com.github.mikephil.charting.charts.PieChart) page.findViewById(R.id.pc_trade_fund)).getCenterText().toString().matches("主力净流入\n-?\\d+(\\.\\d{1,2})?万"));

        View more = page.findViewById(R.id.tv_more_look);
        JobSteps.scrollTo(more);
        JobSteps.tap(more);
        PageTickInfo all = JobSteps.follow(page);
        String allPrice = PriceFormatter.format(price / 1000.0, false);
        assertTrue("all ticks page shows " + allPrice, JobSteps.waitFor(() -> allPrice.equals(JobSteps.text(all, R.id.tv_new_price))));
        assertTrue("its title bar's back", JobSteps.tappable(all.findViewById(R.id.iv_details_back)));
        RecyclerView list = all.findViewById(R.id.rv_stock_tick);
        String last = NumberFormatter.format(price / 1000.0, 2);
        assertTrue("the ticks show " + last, JobSteps.waitForTimed(() -> JobSteps.shows(list, last)));
        assertTrue("the day's ticks after the call-auction ones", JobSteps.waitFor(
                () -> ((com.chad.library.b.a.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= StandIns.TICK + 1 + 20));

        JobSteps.tap(root, "日K");
        assertTrue("day bars loaded", JobSteps.waitForTimed(() -> {
            KLineView kline = root.findViewById(R.id.kline_chart);
            return kline != null && !kline.getTotalDataList().isEmpty();
        }));
    }

    /** 日K's sub-chart title, tapped, opens the index popup: its main-chart indexes (the stand-in's 实战彩带 among them) under one 主图指标 header. */
    @Test
    public void dayKLineIndexPopupShowsOneMainChartHeader() throws Exception {
        PageStockDetail page = openDetail(JobSteps.startOld());
        View root = page.getWindow().getDecorView();
        JobSteps.tapTab(root, "日K");
        assertTrue("day bars loaded", JobSteps.waitForTimed(() -> {
            KLineView kline = root.findViewById(R.id.kline_chart);
            return kline != null && !kline.getTotalDataList().isEmpty();
        }));
        KLineView kline = root.findViewById(R.id.kline_chart);
        // the sub chart's name, drawn at its pane's left (the price labels and dates are figures)
        RectF title = drawnTexts(kline).stream().filter(t -> t.second.left < 10 && !t.first.matches("[\\d./]+")).findFirst().get().second;
        int[] at = new int[2];
        kline.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + title.centerX(), at[1] + title.centerY(), 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, at[0] + title.centerX(), at[1] + title.centerY(), 0));
        assertTrue("the popup lists 实战彩带", JobSteps.waitForTimed(() -> JobSteps.find(root, KlineIndexPopup.class) != null
                && JobSteps.shows(JobSteps.find(root, KlineIndexPopup.class), "实战彩带")));
        List<String> shown = JobSteps.texts(JobSteps.find(root, KlineIndexPopup.class));
        assertEquals("one 主图指标 header: " + shown, 1, Collections.frequency(shown, "主图指标（单选）"));
    }

    /** A detail opened with the fund flag keeps a fund's price format (3 decimals) once its quotes come. */
    @Test
    public void fundFlaggedDetailShowsItsPriceToThreeDecimals() throws Exception {
        HomeActivity home = JobSteps.startOld();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/market/stockDetail")
                .with(PageStockDetail.createBundle(MOUTAI.code, MOUTAI.codeType, "1", false)).navigation(home);
        PageStockDetail page = JobSteps.follow(home);
        String shown = PriceFormatter.formatPrice(StandIns.MARKET.price(MOUTAI, StandIns.TICK) / 1000.0, true);
        assertTrue("price " + shown + ", was " + JobSteps.text(page, R.id.tv_current_price),
                JobSteps.waitForTimed(() -> shown.equals(JobSteps.text(page, R.id.tv_current_price))));
    }

    /**
     * A detail opened without a stock code shows 重要参数未取得 and nothing else runs (its timed quote reload
     * included); the message's button leaves the page.
     */
    @Test
    public void detailWithoutAStockCodeShowsTheMessage() throws Exception {
        HomeActivity home = JobSteps.startOld();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/market/stockDetail")
                .with(PageStockDetail.createBundle("", MOUTAI.codeType, "0", false)).navigation(home);
        PageStockDetail page = JobSteps.follow(home);
        assertTrue("the message", JobSteps.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && JobSteps.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重要参数未取得")));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6)); // the user reads it
        JobSteps.confirm();
        assertTrue("left", page.isFinishing());
    }

    /**
     * The app starts its Level-2 service, which registers with the manifest's key; the manifest gives
     * none, so the paid feed refuses it and a ten-level snapshot asked through the SDK never comes. (No [A]
     * screen asks Level-2 for a user: TimeShareFragment never calls updateLevelLabel, and nothing hosts
     * TimeSpecificDealFragment.)
     */
    @Test
    public void levelTwoRefusesTheAppWithoutAKey() throws Exception {
        JobSteps.startOld();
        JobSteps.startedService(YRLevelTwoService.class); // the app starts it
        StandIns.startLevelTwoService(); // the host runs the service the app started
        java.util.List<Object> got = new java.util.ArrayList<>();
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper(), msg -> got.add(msg.obj));
        // no screen built asks Level-2 for a user (see above): the SDK is asked as such a screen would ask it
        Level2SnapshotLoader.getInstance().loadSubLevelTwoSnapshoot(MOUTAI.code, MOUTAI.codeType, "3", handler);
        JobSteps.settle(3000);
        assertTrue("no Level-2 snapshot without a key, got " + got, got.isEmpty());
    }

    /**
     * The market tab's first page: the index strip quotes the stand-in's indexes, the up/down panel
     * counts the Market's stocks, 昨日涨停 shows its change, the rank list lists stand-in stocks with their prices;
     * a title for each of the tab's pages, 板块 the sectors', whose 地域板块 title, swiped to, opens the 地域 list.
     */
    @Test
    public void oldMarketTabShowsIndexStripUpDownCountsAndRankList() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View page = JobSteps.oldTab(home, 1);
        Market.Instrument sh = StandIns.MARKET.get("1A0001");
        String price = PriceFormatter.formatPrice(StandIns.MARKET.price(sh, StandIns.TICK) / 1000.0, false);
        assertTrue("index strip shows " + price,
                JobSteps.waitForTimed(() -> JobSteps.shows(page.findViewById(R.id.rv_stock_index), price)));
        View card = JobSteps.row(page.findViewById(R.id.rv_stock_index), price);
        TextView name = card.findViewById(R.id.tv_index_name);
        int[] at = new int[2], nameAt = new int[2];
        card.getLocationInWindow(at);
        name.getLocationInWindow(nameAt);
        assertTrue("the index's name within its card", JobSteps.tappable(name) && name.length() > 0
                && nameAt[1] + name.getHeight() <= at[1] + card.getHeight());
        int back = ((com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable) card.getBackground()).getColor().getDefaultColor();
        assertTrue("its price and name readable on the card's colour", JobSteps.find(card, price).getCurrentTextColor() != back
                && name.getCurrentTextColor() != back);
        TextView upDown = page.findViewById(R.id.tv_up_down_value);
        String counts = StandIns.MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK
                && StandIns.MARKET.price(i, StandIns.TICK) > i.preClose).count() + " / " + StandIns.MARKET.all().stream()
                .filter(i -> i.kind == Market.Kind.STOCK && StandIns.MARKET.price(i, StandIns.TICK) < i.preClose).count();
        assertTrue("up/down counts " + counts + ", was " + upDown.getText(),
                JobSteps.waitForTimed(() -> counts.equals(upDown.getText().toString())));
        List<String> drawn = drawnTexts(JobSteps.find(page, com.github.mikephil.charting.charts.BarChart.class)).stream()
                .map(label -> label.first).collect(java.util.stream.Collectors.toList()); // the up/down distribution's chart
        assertTrue("its figures rounded: " + drawn, drawn.contains("涨停") && drawn.stream().noneMatch(t -> t.matches("-?\\d*\\.\\d{3,}")));
        TextView yesterday = page.findViewById(R.id.tv_yesterday_rate);
        assertTrue("昨日涨停 (market/getPlateListDetail 883900), was " + yesterday.getText(),
                JobSteps.waitForTimed(() -> yesterday.getText().toString().matches("[+-]?\\d+\\.\\d{2}%")));
        RecyclerView rank = page.findViewById(R.id.rv_rank_list);
        assertTrue("rank rows", JobSteps.waitForTimed(() -> rank.getChildCount() > 0
                && StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code)) != null));
        Market.Instrument first = StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code));
        assertEquals(first.name, rowText(rank, R.id.tv_rank_name));
        assertEquals(PriceFormatter.formatPrice(StandIns.MARKET.price(first, StandIns.TICK) / 1000.0),
                rowText(rank, R.id.tv_rank_price));
        assertEquals("涨幅榜's column", "涨跌幅", JobSteps.text(page, R.id.tv_right_value));

        assertTrue("the tab's titles, one a page", JobSteps.texts(page).containsAll(java.util.List.of("沪深", "科创板", "板块")));
        JobSteps.tapTab(page, "板块");
        assertTrue("板块 opens the sectors: the industries", JobSteps.waitForTimed(() -> {
            View industries = JobSteps.onScreen(page, R.id.rv_industry_list);
            return industries != null && StandIns.MARKET.all().stream().anyMatch(p -> p.codeType == 0xA504 && JobSteps.shows(industries, p.name));
        }));
        JobSteps.swipeTo(page, "地域板块");
        assertFalse("a grid's slots past its sectors stay blank", JobSteps.texts(page).contains("正在加载…"));
        JobSteps.tap(page, "地域板块");
        PagePlateListInfo regions = JobSteps.follow(home);
        assertEquals("地域板块 opens the sector list on its 地域 page", 2,
                ((androidx.viewpager.widget.ViewPager) regions.findViewById(R.id.vp_plate_page)).getCurrentItem());
    }

    /**
     * 板块's 主力资金 chart: a sector's net outflow shows as a green bar that rises from the baseline the red inflow bars
     * stand on, as they do.
     */
    @Test
    public void oldSectorFundChartShowsOutflowBars() throws Exception {
        View page = JobSteps.oldTab(JobSteps.startOld(), 1);
        JobSteps.tapTab(page, "板块");
        assertTrue("the chart's bars", JobSteps.waitForTimed(() -> {
            com.github.mikephil.charting.charts.BarChart c = JobSteps.find(page, R.id.bc_plate_info);
            return c != null && c.getData() != null && c.getWidth() > 0;
        }));
        View chart = JobSteps.find(page, R.id.bc_plate_info);
        JobSteps.scrollTo(chart);
        int red = chart.getContext().getColor(R.color.red_color), green = chart.getContext().getColor(R.color.green_color);
        List<Pair<Integer, RectF>> bars = new java.util.ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == red || paint.getColor() == green) bars.add(new Pair<>(paint.getColor(), new RectF(left, top, right, bottom)));
            }
        });
        float base = bars.stream().filter(b -> b.first == red).map(b -> b.second.bottom).findFirst().get();
        assertTrue("an outflow sector's green bar", bars.stream().anyMatch(b -> b.first == green));
        for (Pair<Integer, RectF> bar : bars) {
            assertTrue("a bar rises from the baseline " + base + ": " + bar.second, Math.abs(bar.second.bottom - base) < 0.5f && bar.second.top < base);
        }
    }

    /** 换手率 heads its column so; 振幅榜 shows each row's amplitude (the day's high less its low, over the previous close). */
    @Test
    public void oldAmplitudeRankingShowsAmplitudes() throws Exception {
        View page = JobSteps.oldTab(JobSteps.startOld(), 1);
        JobSteps.tap(JobSteps.swipeTo(page, "换手率"));
        assertEquals("换手率's column", "换手率", JobSteps.text(page, R.id.tv_right_value));
        JobSteps.pause(); // the next tab comes after the list's double-tap guard
        JobSteps.tap(JobSteps.swipeTo(page, "振幅榜"));
        RecyclerView rank = page.findViewById(R.id.rv_rank_list);
        assertTrue("振幅榜 rows show their amplitudes", JobSteps.waitForTimed(() -> rank.getChildCount() > 0
                && StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code)) != null
                && amplitude(StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code))).equals(rowText(rank, R.id.tv_rank_value))));
    }

    /** The market tab's 科创板 page lists the STAR stocks with their prices. */
    @Test
    public void oldStarPageListsStarStocksWithPrices() throws Exception {
        View page = JobSteps.oldTab(JobSteps.startOld(), 1);
        JobSteps.tapTab(page, "科创板");
        assertTrue("STAR rows show their names and prices", JobSteps.waitForTimed(() -> {
            RecyclerView list = JobSteps.onScreen(page, R.id.rv_cotrun_list);
            return list != null && StandIns.MARKET.all().stream().filter(i -> i.codeType == 0x1106).allMatch(i ->
                    JobSteps.shows(list, i.name) && JobSteps.texts(JobSteps.row(list, i.name)).contains(
                            PriceFormatter.formatPrice(StandIns.MARKET.price(i, StandIns.TICK) / 1000.0)));
        }));
    }

    /**
     * 板块's 行业板块 opens the sector list, which lists the industries with their change rates; a sector
     * tapped on 板块 opens its detail (PagePlateDetail), which lists its constituents with their prices.
     */
    @Test
    public void oldSectorListShowsRatesAndDetailShowsConstituents() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View page = JobSteps.oldTab(home, 1);
        JobSteps.tapTab(page, "板块");
        Market.Instrument p = StandIns.MARKET.all().stream().filter(i -> i.codeType == 0xA504) // the list's first: the top riser
                .max(java.util.Comparator.comparingDouble(i -> StandIns.MARKET.changePct(i, StandIns.TICK))).get();
        assertTrue("the industries", JobSteps.waitForTimed(() -> JobSteps.onScreen(page, R.id.rv_industry_list) != null));
        JobSteps.tap(JobSteps.onScreen(page, R.id.rl_industry_title));
        PagePlateListInfo list = JobSteps.follow(home);
        String rate = String.format(java.util.Locale.ROOT, "%.2f", StandIns.MARKET.changePct(p, StandIns.TICK));
        assertTrue("the sector list shows " + p.name + " at " + rate, JobSteps.waitForTimed(() -> {
            View rows = JobSteps.onScreen(list.getWindow().getDecorView(), R.id.rv_stock_info);
            return rows != null && JobSteps.shows(rows, p.name) && JobSteps.texts(JobSteps.row(rows, p.name)).contains(rate);
        }));
        assertTrue("the columns' heads", JobSteps.shows(list.getWindow().getDecorView(), "领涨股"));
        View sector = JobSteps.row(JobSteps.onScreen(list.getWindow().getDecorView(), R.id.rv_stock_info), p.name);
        for (int id : new int[]{R.id.tv_plate_net_fund, R.id.tv_plate_balance, R.id.tv_plate_market_value}) {
            assertTrue("its amounts in 万/亿, was " + JobSteps.text(sector, id), JobSteps.text(sector, id).matches("-?\\d+\\.\\d{2}[万亿]"));
        }
        JobSteps.tapTab(list.getWindow().getDecorView(), "概念");
        assertTrue("the 概念 tab lists the concepts", JobSteps.waitForTimed(() -> {
            View rows = JobSteps.onScreen(list.getWindow().getDecorView(), R.id.rv_stock_info);
            return rows != null && StandIns.MARKET.all().stream().filter(i -> i.codeType == 0xA502).allMatch(i -> JobSteps.shows(rows, i.name));
        }));
        list.finish();
        JobSteps.reopenOld();

        View industries = JobSteps.onScreen(page, R.id.rv_industry_list);
        Market.Instrument shown = StandIns.MARKET.all().stream().filter(i -> i.codeType == 0xA504 && JobSteps.shows(industries, i.name)).findFirst().get();
        JobSteps.tap(industries, shown.name);
        com.rentetia.fortune.mvp.ui.activity.market.PagePlateDetail detail = JobSteps.follow(home);
        Market.Instrument member = shown.members.get(0);
        String price = PriceFormatter.formatPrice(StandIns.MARKET.price(member, StandIns.TICK) / 1000.0);
        View root = detail.getWindow().getDecorView();
        double close = StandIns.MARKET.price(shown, StandIns.TICK) / 1000.0;
        String head = PriceFormatter.formatPrice(close, false);
        assertTrue("the header shows " + head, JobSteps.waitForTimed(() -> head.equals(((TextView) root.findViewById(R.id.tv_current_price)).getText().toString())));
        assertEquals("the header's 成交额", turnover(StandIns.MARKET.amount(shown, StandIns.TICK)), JobSteps.text(root, R.id.tv_stock_forehead_value));
        View chartPage = JobSteps.onScreen(root, R.id.trend_chart_view); // the 分时 page, as drawn: no label over another
        while (!(chartPage.getParent() instanceof androidx.viewpager.widget.ViewPager)) chartPage = (View) chartPage.getParent();
        View timePage = chartPage;
        assertTrue("the chart's time line loaded", JobSteps.waitForTimed(() -> ((TextView) timePage.findViewById(R.id.tv_time)).length() > 0));
        List<Pair<String, RectF>> labels = drawnTexts(chartPage);
        for (int i = 0; i < labels.size(); i++) {
            for (int j = 0; j < i; j++) {
                assertFalse("the 分时 chart's " + labels.get(i).first + " over " + labels.get(j).first,
                        RectF.intersects(labels.get(i).second, labels.get(j).second));
            }
        }
        String preClose = String.format(java.util.Locale.ROOT, "%.2f", shown.preClose / 1000.0);
        assertTrue("its labels drawn, 昨收 " + preClose, labels.stream().anyMatch(label -> label.first.equals(preClose)));
        assertFalse("a tab for each chart page the detail holds", JobSteps.shows(root, "周K"));
        JobSteps.tapTab(root, "日K");
        assertTrue("the 日K chart ends with today's bar at " + close, JobSteps.waitForTimed(() -> {
            com.evvovik.android.stock.style.chartview.KLineChart chart = JobSteps.onScreen(root, R.id.kline_chart);
            List<com.evvovik.android.stock.style.chartview.KLineChart.KLineData> bars = chart == null ? List.of() : chart.getCurrentShowKLineData();
            return !bars.isEmpty() && Math.abs(bars.get(bars.size() - 1).close - close) < 0.01;
        }));
        JobSteps.swipeTo(root, member.name);
        View row = JobSteps.row(root, member.name);
        assertTrue("the detail lists " + member.name + " at " + price, JobSteps.waitForTimed(() -> JobSteps.texts(row).contains(price)));
        assertTrue("the quote panel's tab named for it", JobSteps.shows(root, "盘口") && !JobSteps.shows(root, "资讯"));
        JobSteps.tapTab(root, "盘口");
        Map<Integer, String> panel = handicap(shown);
        for (Map.Entry<Integer, String> e : panel.entrySet()) { // the user swipes down the panel to each
            TextView value = JobSteps.swipeTo(root, (TextView) root.findViewById(e.getKey()));
            assertTrue("the 盘口 panel shows " + e.getValue() + ", was " + value.getText(), JobSteps.waitForTimed(() -> e.getValue().equals(value.getText().toString())));
        }
        detail.finish();
        JobSteps.reopenOld();
        Market.Instrument least = StandIns.MARKET.all().stream().filter(i -> i.codeType == 0xA504 && JobSteps.shows(industries, i.name)) // the grid's sector of the least amount: in 万 if below 1亿
                .min(java.util.Comparator.comparingDouble(i -> StandIns.MARKET.amount(i, StandIns.TICK))).get();
        JobSteps.tap(industries, least.name);
        View other = JobSteps.follow(home).getWindow().getDecorView();
        String amount = turnover(StandIns.MARKET.amount(least, StandIns.TICK));
        JobSteps.waitForTimed(() -> amount.equals(JobSteps.text(other, R.id.tv_stock_forehead_value)));
        assertEquals("the header's 成交额 of " + least.name, amount, JobSteps.text(other, R.id.tv_stock_forehead_value));
    }

    /** An amount in yuan as the 盘口 panel shows a sector's 成交额: in 万 below 100000000, in 亿 from it. */
    private static String turnover(double amount) {
        return amount < 1e8 ? String.format(java.util.Locale.ROOT, "%.2f万", amount / 1e4) : String.format(java.util.Locale.ROOT, "%.2f亿", amount / 1e8);
    }

    /** A sector's 涨速 (its change over five minutes), 委比 (its members' five-level bids against asks) and 市盈率 (its members' value over their earnings), as the 盘口 panel shows them. */
    private static Map<Integer, String> handicap(Market.Instrument p) {
        Market mk = StandIns.MARKET;
        int t = StandIns.TICK, back = mk.price(p, t - 5 * Market.TICKS_PER_MINUTE);
        double value = 0, earnings = 0, bid = 0, ask = 0;
        for (Market.Instrument x : p.members) {
            value += x.floatShares * (mk.price(x, t) / 1000.0);
            earnings += x.floatShares * (double) x.eps;
            for (int lv = 1; lv <= 5; lv++) {
                if (mk.price(x, t) - lv * 10 >= x.downPrice) bid += stubserver.quote.QuoteStubServer.bookCount(x, t, lv);
                if (mk.price(x, t) + lv * 10 <= x.upPrice) ask += stubserver.quote.QuoteStubServer.bookCount(x, t, -lv);
            }
        }
        Map<Integer, String> panel = new java.util.LinkedHashMap<>();
        panel.put(R.id.tv_up_speed, String.format(java.util.Locale.ROOT, "%.2f%%", (mk.price(p, t) - back) * 100.0 / back));
        panel.put(R.id.tv_appoint_than, String.format(java.util.Locale.ROOT, "%.2f%%", (bid - ask) * 100 / (bid + ask)));
        panel.put(R.id.tv_pe_radio, String.format(java.util.Locale.ROOT, "%.2f", value / earnings));
        return panel;
    }

    private static String amplitude(Market.Instrument i) {
        return PriceFormatter.formatAmplitude((StandIns.MARKET.high(i, StandIns.TICK) - StandIns.MARKET.low(i, StandIns.TICK))
                * 100.0 / i.preClose, false, true);
    }

    private static String rowText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * With the detail's watch-list button: a user signed in on the Me tab adds the stock from the detail's
     * bottom bar; the watch-list tab lists it and sorts it (取消排序 ends the sort); its edit page deletes it and
     * the list no longer holds it.
     */
    @Test
    public void oldWatchListEditDeletesTheStockAddedFromTheDetail() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900017716", "abc12345");
        addFromDetail(home, MOUTAI.name);

        View page = JobSteps.oldTab(home, 2);
        RecyclerView list = page.findViewById(R.id.rv_option_list);
        assertTrue("listed", JobSteps.waitForTimed(() -> JobSteps.shows(list, MOUTAI.name)));
        String price = PriceFormatter.formatPrice(StandIns.MARKET.price(MOUTAI, StandIns.TICK) / 1000.0, false);
        assertTrue("its row shows the price and the change rate, was " + JobSteps.texts(JobSteps.row(list, MOUTAI.name)),
                JobSteps.waitFor(() -> JobSteps.texts(JobSteps.row(list, MOUTAI.name)).contains(price)
                        && JobSteps.texts(JobSteps.row(list, MOUTAI.name)).stream().anyMatch(t -> t.matches("[+-]?\\d+\\.\\d{2}%"))));
        // the sort heads are worded; a head's tap sorts, and 取消排序, shown while a sort is on, cancels it
        assertTrue("the price head", JobSteps.shows(page, "最新价"));
        JobSteps.tap(page, "涨跌幅");
        JobSteps.tap(page, "取消排序");
        assertEquals("the sort cancelled", View.GONE, page.findViewById(R.id.tv_cancel_sort).getVisibility());
        JobSteps.tap(JobSteps.find(page, UITitleBar.class).getLeftLayout().getChildAt(0));
        PageEditStock editor = JobSteps.follow(home);
        JobSteps.tap(editor.getWindow().getDecorView(), "全选");
        JobSteps.tap(editor.getWindow().getDecorView(), "删除");
        assertEquals("deleted from the edit list", 0,
                ((RecyclerView) editor.findViewById(R.id.rv_group_stock)).getAdapter().getItemCount());
        android.widget.LinearLayout actions = JobSteps.find(editor.getWindow().getDecorView(), UITitleBar.class).getRightLayout();
        JobSteps.tap(actions.getChildAt(actions.getChildCount() - 1));
        assertTrue("saved", JobSteps.waitFor(editor::isFinishing));
        JobSteps.reopenOld();
        assertTrue("gone", JobSteps.waitForTimed(() -> !JobSteps.shows(list, MOUTAI.name)));
        // the four cells under the list are worded; 研报 opens the news page of type 3
        int[] cells = {R.id.ll_fund, R.id.ll_news, R.id.ll_public_news, R.id.ll_research};
        String[] words = {"资金", "资讯", "公告", "研报"};
        JobSteps.scrollTo(page.findViewById(R.id.ll_research));
        for (int i = 0; i < cells.length; i++) {
            assertEquals(List.of(words[i]), JobSteps.texts(page.findViewById(cells[i])));
        }
        JobSteps.tap(page.findViewById(R.id.ll_research));
        assertEquals("3", JobSteps.nextStarted(home).getStringExtra("mInforMationType"));
    }

    /**
     * 板块's 主力资金 list and a live room's 往期 list, each the content of the SmartRefreshLayout that refreshes
     * it: a pull over the list reloads it.
     */
    @Test
    public void oldListsReloadOnAPullOverTheList() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View page = JobSteps.oldTab(home, 1);
        JobSteps.tapTab(page, "板块");
        JobSteps.tap(JobSteps.swipeTo(page, page.findViewById(R.id.rl_plate_main)));
        android.app.Activity plates = JobSteps.follow(home);
        RecyclerView rows = plates.findViewById(R.id.rv_stock_info);
        assertTrue("主力资金 listed", JobSteps.waitForTimed(() -> JobSteps.tappable(rows.getChildAt(0))));
        View heads = plates.getWindow().getDecorView();
        for (String head : new String[]{"名称代码", "涨跌幅", "领涨股", "涨幅"}) {
            assertTrue(head + " heads its column", JobSteps.tappable(JobSteps.find(heads, head)));
        }
        JobSteps.tap(heads, "涨跌幅"); // the column it is sorted by: now rising
        assertTrue("主力资金 re-sorted rising", JobSteps.waitFor(() -> rate(rows, 0) < rate(rows, rows.getChildCount() - 1)));
        java.text.Collator names = java.text.Collator.getInstance(java.util.Locale.CHINA);
        assertTrue("领涨股 orders the rows by the leading stock", sorts(heads, "领涨股", rows, R.id.tv_plate_top_name, names));
        assertTrue("涨幅 orders the rows by the leading stock's rate", sorts(heads, "涨幅", rows, R.id.tv_plate_top_rate,
                java.util.Comparator.comparingDouble(t -> Double.parseDouble(t.replaceAll("[^0-9.-]", "")))));
        assertTrue("主力资金 reloaded", JobSteps.pulledReloads(rows));
        plates.finish();
        JobSteps.reopenOld();

        View tab = JobSteps.oldTab(home, 0);
        RecyclerView lives = tab.findViewById(R.id.rv_live_list);
        assertTrue("lives listed", JobSteps.waitForTimed(() -> lives.getChildCount() > 0));
        JobSteps.scrollTo(lives.getChildAt(0));
        JobSteps.tap(lives.getChildAt(0));
        android.app.Activity room = JobSteps.follow(home);
        assertTrue("its tabs, with its info", JobSteps.waitForTimed(() -> JobSteps.shows(room.getWindow().getDecorView(), "往期")));
        JobSteps.tapTab(room.getWindow().getDecorView(), "往期");
        assertTrue("往期 listed", JobSteps.waitForTimed(() -> {
            RecyclerView shows = JobSteps.onScreen(room.getWindow().getDecorView(), R.id.rv_previous_list);
            return shows != null && JobSteps.tappable(shows.getChildAt(0));
        }));
        assertTrue("往期 reloaded", JobSteps.pulledReloads(JobSteps.onScreen(room.getWindow().getDecorView(), R.id.rv_previous_list)));
    }

    /** A user's tap on the head and a look at the rows once the answer has come: whether their texts of the id fall in the order. */
    private static boolean sorts(View heads, String head, RecyclerView rows, int id, java.util.Comparator<? super String> order)
            throws InterruptedException {
        JobSteps.tap(heads, head);
        JobSteps.settle(1000); // the stand-in answers
        return JobSteps.waitForTimed(() -> falling(rows, id, order));
    }

    /** Whether the shown rows' texts of the id fall in the order, row by row. */
    private static boolean falling(RecyclerView rows, int id, java.util.Comparator<? super String> order) {
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (order.compare(JobSteps.text(rows.getChildAt(i - 1), id), JobSteps.text(rows.getChildAt(i), id)) < 0) return false;
        }
        return rows.getChildCount() > 1;
    }

    /**
     * The watch-list's 资金 button opens its stocks' fund flows; 最新价 tapped orders them by price,
     * falling, and tapped again, rising.
     */
    @Test
    public void oldWatchListFundPageSortsByPrice() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900017718", "abc12345");
        // the watch-list tab's first two hot stocks: the stand-in's with the most turnover
        List<String> added = StandIns.MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK)
                .sorted(java.util.Comparator.comparingDouble((Market.Instrument i) -> -StandIns.MARKET.amount(i, StandIns.TICK)))
                .limit(2).map(i -> i.name).collect(java.util.stream.Collectors.toList());
        for (String name : added) {
            addFromDetail(home, name);
        }
        View page = JobSteps.oldTab(home, 2);
        RecyclerView watched = page.findViewById(R.id.rv_option_list);
        assertTrue("both listed", JobSteps.waitForTimed(() -> added.stream().allMatch(n -> JobSteps.shows(watched, n))));
        JobSteps.scrollTo(page.findViewById(R.id.ll_fund));
        JobSteps.tap(page.findViewById(R.id.ll_fund));
        android.app.Activity funds = JobSteps.follow(home);
        View fund = funds.getWindow().getDecorView();
        assertTrue("the fund page lists both", JobSteps.waitForTimed(() -> ((RecyclerView) JobSteps.onScreen(fund, R.id.rv_stock_info)).getChildCount() == 2));
        RecyclerView rows = JobSteps.onScreen(fund, R.id.rv_stock_info);
        java.util.Comparator<String> byPrice = java.util.Comparator.comparingDouble(Double::parseDouble);
        assertTrue("最新价 orders them by price, falling", sorts(fund, "最新价", rows, R.id.tv_fund_value3, byPrice));
        JobSteps.pause(); // the head's double-tap guard
        assertTrue("again, rising", sorts(fund, "最新价", rows, R.id.tv_fund_value3, byPrice.reversed()));
        funds.finish();
    }

    /**
     * The 资金 page of a user who keeps every stand-in stock (more than a page of 20): the first 20 listed;
     * scrolled to the end, it lists the others after them, each stock once.
     */
    @Test
    public void oldWatchListFundPageLoadsTheNextStocksOnce() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.signInOld(home, "13900017719", "abc12345");
        List<Market.Instrument> kept = StandIns.MARKET.all().stream().filter(i -> i.kind == Market.Kind.STOCK)
                .collect(java.util.stream.Collectors.toList());
        for (Market.Instrument i : kept) { // added on the user's other phone
            JobSteps.post("api/market/submitMarketRequest", "{\"target\":\"" + i.code + "\"}", com.jess.arms.utils.UserUtils.getToken());
        }
        View page = JobSteps.oldTab(home, 2);
        RecyclerView watched = page.findViewById(R.id.rv_option_list);
        assertTrue("all kept", JobSteps.waitForTimed(() -> JobSteps.items(watched) >= kept.size()));
        JobSteps.scrollTo(page.findViewById(R.id.ll_fund));
        JobSteps.tap(page.findViewById(R.id.ll_fund));
        android.app.Activity funds = JobSteps.follow(home);
        View fund = funds.getWindow().getDecorView();
        assertTrue("the first 20", JobSteps.waitForTimed(() -> fundCodes(JobSteps.onScreen(fund, R.id.rv_stock_info)).size() == 20));
        RecyclerView rows = JobSteps.onScreen(fund, R.id.rv_stock_info);
        for (int i = 0; i < 10 && fundCodes(rows).size() == 20; i++) {
            JobSteps.swipeUp(rows);
            JobSteps.settle(500); // the next page's answer (the app's clock stands: no timed reload meanwhile)
        }
        List<String> codes = fundCodes(rows);
        assertEquals("each of the " + kept.size() + " stocks listed once: " + codes, kept.size(), new java.util.HashSet<>(codes).size());
        assertEquals("each of the " + kept.size() + " stocks listed once: " + codes, kept.size(), codes.size());
        funds.finish();
    }

    /** The codes of the 资金 page's rows, in row order. */
    @SuppressWarnings("unchecked")
    private static List<String> fundCodes(RecyclerView rows) {
        List<String> codes = new java.util.ArrayList<>();
        for (Object row : ((com.chad.library.b.a.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            codes.add(((List<String>) row).get(1));
        }
        return codes;
    }

    private static double rate(RecyclerView rows, int row) {
        return Double.parseDouble(JobSteps.text(rows.getChildAt(row), R.id.tv_plate_rate).replaceAll("[^0-9.-]", ""));
    }

    /**
     * The watch-list's index strip opens the index popup with the stand-in's 上证指数: its name, price,
     * change and rate; its 深证成指 tag switches the popup to that index.
     */
    @Test
    public void oldWatchListIndexPopupShowsAndSwitchesTheIndex() throws Exception {
        HomeActivity home = JobSteps.startOld();
        JobSteps.tap(JobSteps.oldTab(home, 2).findViewById(R.id.cl_index_content));
        View window = home.getWindow().getDecorView();
        assertTrue("the popup shows 上证指数's figures", JobSteps.waitForTimed(() -> popupShows(window, "1A0001")));
        View chart = JobSteps.find(window, OptionStockPopupView.class).findViewById(R.id.tc_stock_time);
        assertTrue("the trend's price labels read over its fill", JobSteps.waitForTimed(() -> labelsReadOverFill(chart)));
        JobSteps.tap(JobSteps.find(window, OptionStockPopupView.class).findViewById(R.id.tl_index_name), "深证成指");
        assertTrue("the popup switched to 深证成指's figures", JobSteps.waitForTimed(() -> popupShows(window, "2A01")));
    }

    /** The texts that view draws, each with its box where it is drawn, in the order drawn. */
    private static List<Pair<String, RectF>> drawnTexts(View view) {
        List<Pair<String, RectF>> drawn = new java.util.ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                float[] m = new float[9];
                getMatrix().getValues(m);
                float w = paint.measureText(text), left = m[2] + x - (paint.getTextAlign() == Paint.Align.CENTER ? w / 2
                        : paint.getTextAlign() == Paint.Align.RIGHT ? w : 0);
                drawn.add(new Pair<>(text, new RectF(left, m[5] + y + paint.ascent(), left + w, m[5] + y + paint.descent())));
            }
        });
        return drawn;
    }

    /** Whether the chart fills a tenth of itself under the day's line in a colour that its rise, flat and fall labels read over. */
    private static boolean labelsReadOverFill(View chart) {
        View window = chart.getRootView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = at[0]; x < at[0] + chart.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + chart.getHeight(); y++) counts.merge(picture.getPixel(x, y), 1, Integer::sum);
        }
        counts.remove(Color.WHITE);
        Map.Entry<Integer, Integer> fill = Collections.max(counts.entrySet(), Map.Entry.comparingByValue());
        boolean read = fill.getValue() * 10 > chart.getWidth() * chart.getHeight();
        for (int label : new int[]{R.color.red_a, R.color.blk_a, R.color.green_a}) {
            read &= ColorUtils.calculateContrast(chart.getContext().getColor(label), fill.getKey()) >= 2;
        }
        return read;
    }

    /** Whether the index popup shows the stand-in's name, price, change and rate of the index. */
    private static boolean popupShows(View window, String code) {
        View popup = JobSteps.find(window, OptionStockPopupView.class);
        Market.Instrument index = StandIns.MARKET.get(code);
        int price = StandIns.MARKET.price(index, StandIns.TICK);
        List<String> shown = new java.util.ArrayList<>();
        for (int id : new int[]{R.id.tv_sh_index, R.id.fl_index_value, R.id.tv_index_amount, R.id.tv_index_rate}) {
            shown.add(JobSteps.tappable(popup.findViewById(id)) ? JobSteps.text(popup, id) : null);
        }
        return List.of(index.name, NumberFormatter.format(price / 1000.0, 2), String.format("%.2f", (price - index.preClose) / 1000.0),
                String.format("%.2f%%", StandIns.MARKET.changePct(index, StandIns.TICK))).equals(shown);
    }

    /**
     * A day chosen on a sector's 日K chart (a long press on its bar) shows that day's 成交额 in the detail's
     * header, in 万 or 亿 as its 盘口 panel reads an amount: for the grid's sector that trades below 1亿 today, today's
     * bar (万), and for another of the grid's sectors, a day in the chart's middle (亿).
     */
    @Test
    public void oldSectorKLineDayShowsItsAmount() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View page = JobSteps.oldTab(home, 1);
        JobSteps.tapTab(page, "板块");
        assertTrue("the industries", JobSteps.waitForTimed(() -> JobSteps.onScreen(page, R.id.rv_industry_list) != null));
        List<Market.Instrument> shown = StandIns.MARKET.all().stream().filter(i -> i.codeType == 0xA504
                && JobSteps.shows(JobSteps.onScreen(page, R.id.rv_industry_list), i.name)).collect(java.util.stream.Collectors.toList());
        Market.Instrument small = shown.stream().filter(i -> StandIns.MARKET.amount(i, StandIns.TICK) < 1e8).findFirst().get();
        Market.Instrument other = shown.stream().filter(i -> i != small).findFirst().get();
        for (Market.Instrument p : List.of(small, other)) {
            JobSteps.tap(JobSteps.onScreen(page, R.id.rv_industry_list), p.name);
            com.rentetia.fortune.mvp.ui.activity.market.PagePlateDetail detail = JobSteps.follow(home);
            View root = detail.getWindow().getDecorView();
            JobSteps.tapTab(root, "日K");
            assertTrue(p.name + "'s day bars", JobSteps.waitForTimed(() -> !((com.evvovik.android.stock.style.chartview.KLineChart)
                    JobSteps.onScreen(root, R.id.kline_chart)).getCurrentShowKLineData().isEmpty()));
            com.evvovik.android.stock.style.chartview.KLineChart chart = JobSteps.onScreen(root, R.id.kline_chart);
            android.graphics.Rect r = new android.graphics.Rect();
            assertTrue(JobSteps.tappable(chart) && chart.getGlobalVisibleRect(r));
            float x = p == small ? r.right - 2 : r.exactCenterX(), y = r.top + r.height() * 0.35f;
            List<com.evvovik.android.stock.style.chartview.KLineChart.KLineData> bars = chart.getCurrentShowKLineData();
            long date = bars.get((int) ((x - r.left) * bars.size() / r.width())).date; // the day of the candle under the finger
            long t = android.os.SystemClock.uptimeMillis(); // the finger held on it
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
            double yuan = date == p.today().date ? StandIns.MARKET.amount(p, StandIns.TICK) : StandIns.MARKET.dayByDate(p, (int) date).amount;
            String amount = turnover(yuan);
            assertTrue(p.name + " on " + date + ": the header's 成交额 " + amount + ", was " + JobSteps.text(root, R.id.tv_stock_forehead_value),
                    JobSteps.waitFor(() -> amount.equals(JobSteps.text(root, R.id.tv_stock_forehead_value))));
            detail.finish();
            JobSteps.reopenOld();
        }
    }

    /**
     * The arrow beside the market tab's 涨幅榜 list opens its full ranking: the table lists the list's stocks, each
     * row beginning with its stock's price.
     */
    @Test
    public void oldFullRankingListsTheRankedStocksWithTheirPrices() throws Exception {
        HomeActivity home = JobSteps.startOld();
        View market = JobSteps.oldTab(home, 1);
        RecyclerView rank = market.findViewById(R.id.rv_rank_list);
        assertTrue("rank rows", JobSteps.waitForTimed(() -> rank.getChildCount() > 0
                && StandIns.MARKET.get(rowText(rank, R.id.tv_rank_code)) != null));
        List<String> listed = new java.util.ArrayList<>();
        for (int row = 0; row < rank.getChildCount(); row++) {
            TextView code = rank.getChildAt(row).findViewById(R.id.tv_rank_code);
            if (code != null) listed.add(code.getText().toString());
        }
        View arrow = market.findViewById(R.id.iv_right_stock);
        // the lists above it may still grow as their rows come: scrolled to until it stays in sight
        assertTrue("the arrow scrolled to", JobSteps.waitFor(() -> { JobSteps.scrollTo(arrow); return JobSteps.tappable(arrow); }));
        JobSteps.tap(arrow);
        com.rentetia.fortune.mvp.ui.activity.market.PageAmountOfIncrease ranking = JobSteps.follow(home);
        com.evrencoskun.tableview.TableView table = ranking.findViewById(R.id.content_container);
        RecyclerView heads = table.getRowHeaderRecyclerView(), cells = table.getCellRecyclerView();
        assertTrue("the full ranking lists " + listed + ", was " + tableCodes(heads),
                JobSteps.waitForTimed(() -> tableCodes(heads).containsAll(listed)));
        for (int row = 0; row < heads.getChildCount(); row++) {
            Market.Instrument stock = StandIns.MARKET.get(JobSteps.text(heads.getChildAt(row), R.id.tv_stock_code));
            assertEquals(stock.name + "'s row begins with its price", PriceFormatter.formatPrice(StandIns.MARKET.price(stock, StandIns.TICK) / 1000.0),
                    JobSteps.texts(cells.getChildAt(row)).get(0));
        }
    }

    /** The codes of the ranking table's rows that have their stock, in row order. */
    private static List<String> tableCodes(RecyclerView heads) {
        List<String> codes = new java.util.ArrayList<>();
        for (int row = 0; row < heads.getAdapter().getItemCount(); row++) {
            Object item = ((com.evrencoskun.tableview.adapter.recyclerview.AbstractRecyclerViewAdapter<?>) heads.getAdapter()).getOtherItem(row);
            if (item != null) codes.add(((com.evrencoskun.tableview.model.RowHeader) item).getStockCode());
        }
        return codes;
    }
}
