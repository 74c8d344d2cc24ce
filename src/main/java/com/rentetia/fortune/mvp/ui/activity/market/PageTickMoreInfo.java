/*
 * Shows the tick-by-tick deal list for one stock, under a header with its latest price, change and
 * traded volume. initData reads the stock and previous close from the intent and loads the first
 * page of deal records; later pages load as the list scrolls, and pushed deals are inserted at the
 * top. a(Message) sorts incoming messages by msg.what: page results go to showPage, realtime lists
 * to showRealtime and pushed deals to appendStepTrade. showPage and appendStepTrade both turn raw
 * records into UISpecificDeal rows through buildDeal and share repeatCount, so both lock on the
 * activity. onResume and onPause start and stop the realtime push and switch the deal subscription
 * between "1" and "2".
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.StringUtil;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.quote.RealtimeManager;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.selrobex.sdk.level2.entity.BaseInfo;
import com.selrobex.sdk.level2.entity.BaseInfoPage;
import com.selrobex.sdk.level2.entity.SZStepTrade;
import com.selrobex.sdk.level2.entity.SpecificDealUsePage;
import com.selrobex.sdk.level2.entity.SpecificSZDealUsePage;
import com.selrobex.sdk.level2.entity.StockStepTrade;
import com.selrobex.sdk.level2.listener.CommonSpecificDeal;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.selrobex.sdk.level2.api.Level2SnapshotLoader;
import com.rentetia.fortune.mvp.model.entity.UISpecificDeal;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * The caller must put a Stock under "BUNDLE_STOCK_INFO" and may put "mPreClosePrice"; every loader
 * call reads stock.getStockcode() and stock.getCodeType().
 */
@Route(path = "/trade/tickMoreAll")
public class PageTickMoreInfo extends BaseActivity implements k0 {

    /**
     * Holds UISpecificDeal rows in record order; row 0 is the one each pushed deal is compared
     * with and inserted before.
     */
    private BaseQuickAdapter liveAdapter;
    private PageHelper pageHelper;
    /**
     * Starts from the intent, 0 when the extra is absent, and is replaced by each matching 513
     * realtime message; buildDeal colours every price against it.
     */
    private float preClosePrice;
    private Stock stock;
    /**
     * Written only by J and K; showPage reads it both to choose between replacing and appending
     * and to decide whether a null page keeps the current rows.
     */
    private boolean isLoadMore;
    /**
     * Length of the current run of deals with the same raw time. showPage resets it to 1 and
     * buildDeal raises or resets it per row, so it must only be changed under the activity lock.
     */
    private int repeatCount;
    /**
     * Lets onEventMarketConnect skip restarting the push while the screen is in the background.
     */
    private boolean isPaused;
    /**
     * Single-element list holding the current stock, created by loadRealTime; until then
     * startPushRealTime does nothing.
     */
    private ArrayList<Stock> stockList;


    @BindView(R.id.rv_stock_tick)
    RecyclerView rvStockTick;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_stock_rate)
    TextView tvStockRate;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_right_refresh)
    ImageView ivRightRefresh;
    @BindView(R.id.iv_details_back)
    ImageView ivDetailsBack;


    /**
     * 从实时行情列表对象中查找当前股票的列表对象
     */
    private Realtime findRealtime(List<Realtime> realtimeList) {
        if (!ListUtils.isNotEmpty(realtimeList)) {
            return null;
        }

        // Matches on the stock code string only and returns the first match; null entries and a
        // null stock match nothing.
        for (Realtime realtime : realtimeList) {
            if (realtime != null && realtime.getStock() != null && stock != null) {
                if (realtime.getStock().getStockcode().equals(stock.getStockcode())) {
                    return realtime;
                }
            }
        }

        return null;
    }

    /**
     * 开始推送
     */
    private void startPushRealTime() {

        if (stockList == null) {
            return;
        }

        // Passes the same list object that loadRealTime refills, and onPause cancels it through
        // cancelAutoPushRealTimeExt with the same l_2 argument.
        RealtimeManager.getInstance().autoPushRealTimeExt(stockList, (short) 0, l_2);

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvStockTick, linearLayoutManager);
        // Sets the change animation to zero length, so rows updated by notifyDataSetChanged redraw
        // without animating.
        rvStockTick.getItemAnimator().setChangeDuration(0);
        liveAdapter = new BaseQuickAdapter(R.layout.item_tick_info) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // The cast holds because showPage and appendStepTrade add only UISpecificDeal
                // rows.
                UISpecificDeal itemStock = (UISpecificDeal) item;
                TextView tvTime = helper.getView(R.id.tv_stock_time);

                if (itemStock != null) {
                    if (!TextUtils.isEmpty(itemStock.getTradeTime())) {
                        tvTime.setText(itemStock.getTradeTime());
                    } else {
                        tvTime.setText(mContext.getString(R.string.default_str));
                    }

                    if (TextUtils.isEmpty(itemStock.getTradePrice())) {
                        helper.setText(R.id.tv_tick_price, mContext.getString(R.string.default_str));
                    } else {
                        helper.setText(R.id.tv_tick_price, itemStock.getTradePrice());
                    }

                    if (TextUtils.isEmpty(itemStock.getTradeAmount())) {
                        helper.setText(R.id.tv_tick_amount, mContext.getString(R.string.default_str));
                    } else {
                        helper.setText(R.id.tv_tick_amount, itemStock.getTradeAmount());
                    }

                    // The price colour was already chosen in buildDeal by comparing the price with
                    // preClosePrice.
                    helper.setTextColor(R.id.tv_tick_price, itemStock.getColor());

                    // 'B' uses the same colour as a price above the previous close, 'S' the green
                    // of a price below it, and any other flag falls back to blk_a.
                    if (itemStock.getTradeBSFlag() == 'B') {
                        helper.setTextColor(R.id.tv_tick_amount, ContextCompat.getColor(mContext, R.color.tab_select_text_color));
                    } else if (itemStock.getTradeBSFlag() == 'S') {
                        helper.setTextColor(R.id.tv_tick_amount, ContextCompat.getColor(mContext, R.color.green_a));
                    } else {
                        helper.setTextColor(R.id.tv_tick_amount, ContextCompat.getColor(mContext, R.color.blk_a));
                    }
                }
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        liveAdapter.bindToRecyclerView(rvStockTick);
        // The next page is requested while 15 rows are still left below the visible ones, not only
        // when the list reaches its end.
        liveAdapter.setPreLoadNumber(15);
        // Scrolling near the end calls J, which fetches the next page and appends it.
        liveAdapter.setOnLoadMoreListener(() -> J(), rvStockTick);
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

    }

    private void readIntentExtras() {
        // With the 0f default every positive price is coloured as above the close until a 513
        // message brings the real value.
        preClosePrice = getIntent().getFloatExtra("mPreClosePrice", 0f);
        stock = (Stock) getIntent().getSerializableExtra("BUNDLE_STOCK_INFO");
    }

    /**
     * Called with "1" from onResume and "2" from onPause; it needs stock to be set.
     */
    private void subscribeSpecificDeal(String subType) {
        Level2SnapshotLoader.getInstance().loadSubSpecificDeal(stock.getStockcode(), stock.getCodeType(), subType, l_2);
    }

    /**
     * Reuses one list, cleared and refilled with exactly the current stock, so the object handed
     * to the push stays the same across reloads.
     */
    private void loadRealTime() {
        if (stockList == null) {
            stockList = new ArrayList<>();
        }
        stockList.clear();
        stockList.add(stock);
        RealtimeManager.getInstance().loadRealTime(stockList, l_2);
    }

    /**
     * The paging arguments are read from pageHelper at call time, so J and K move pageHelper
     * before calling this.
     */
    private void loadSpecificDealPage() {

        Level2SnapshotLoader.getInstance().loadSpecificDealPage(stock.getStockcode(), stock.getCodeType(), pageHelper.b(),
                pageHelper.c(), true, l_2);
    }

    @Override
    public void J() {
        // Advances the page through pageHelper.d(). With isLoadMore false, showPage appends the
        // result.
        isLoadMore = false;
        pageHelper.d();
        loadSpecificDealPage();
    }

    @Override
    public void K() {
        // Restarts paging through pageHelper.e(). With isLoadMore true, showPage replaces the list.
        isLoadMore = true;
        pageHelper.e();
        loadSpecificDealPage();
    }

    @Override
    protected void onDestroy() {
        // Drops everything still queued on l_2, so no queued update reaches the list after the
        // activity is destroyed.
        l_2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        // After a reconnect the snapshot is always reloaded, but the push starts again only when
        // not paused; onResume restarts it on return.
        loadRealTime();
        if (!isPaused) {
            startPushRealTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Set before the push is cancelled, so a reconnect event arriving from here on does not
        // start it again.
        isPaused = true;

        RealtimeManager.getInstance().cancelAutoPushRealTimeExt(l_2);
        subscribeSpecificDeal("2");
        // Runs after the cancel and the subscription switch, so messages already queued do not
        // update the list while paused.
        l_2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared first, so a reconnect event from here on restarts the push as well.
        isPaused = false;

        loadRealTime();
        startPushRealTime();
        subscribeSpecificDeal("1");

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_page_tick_info;
    }

    /**
     * pageHelper and the intent extras must be set before the first K(), which reads both, and
     * initAdapter must have run before any page result reaches showPage, which uses liveAdapter.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initData(@Nullable Bundle savedInstanceState) {

        pageHelper = new PageHelper();
        readIntentExtras();

        // The lambda given with rvStockTick shows LoadingCallback and reloads from the first page
        // through K.
        k_3 = a(rvStockTick, v -> {
            k_3.showCallback(LoadingCallback.class);
            K();

        });

        K();
        loadRealTime();
        startPushRealTime();
        initAdapter();
        // Back clicks are throttled to at most one per 500 ms and stop when the lifecycle ends.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivDetailsBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(o -> e0());
        // The refresh button calls i("") and then reloads from the first page, which replaces all
        // rows, pushed ones included.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivRightRefresh)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(o -> {
                    i("");
                    K();

                });


    }

    /**
     * The synchronized keyword covers only building the chain; the conversion itself runs later on
     * an io thread and takes the lock again.
     */
    private synchronized void showPage(BaseInfoPage<CommonSpecificDeal> data) {

        if (data == null) {
            // A failed further page keeps the rows, steps the page back and lets the footer retry it.
            if (!isLoadMore && liveAdapter.getData().size() > 0) {
                pageHelper.c(0);
                liveAdapter.loadMoreFail();
                return;
            }
            // 分页信息返回失败，显示空页面
            k_3.showCallback(EmptyCallback.class);
            return;
        }

        // Records are converted on an io thread and the adapter is only touched on the main
        // thread.
        Observable.just(data)
                .map(page -> {
                    if (ListUtils.isNotEmpty(page.getRecords())) {
                        return page.getRecords();
                    }
                    return Collections.<CommonSpecificDeal>emptyList();
                })
                .map(list -> {
                    // Takes the same lock as appendStepTrade, because both change repeatCount
                    // through buildDeal.
                    synchronized (PageTickMoreInfo.this) {

                    List<UISpecificDeal> tickList = new ArrayList<>();
                    // Starts each page as a fresh run, so runs never continue from an earlier
                    // page.
                    repeatCount = 1;
                    if (ListUtils.isNotEmpty(list)) {
                        int size = list.size();
                        // Walks from the last record to the first, so each record is compared with
                        // the one after it. For records of times 93001000, 93000000, 93000000 the
                        // last shows "09:30:00", the middle shows "2" and the first "09:30:01".
                        for (int i = size - 1; i >= 0; i--) {
                            Integer bsFlag = null;
                            String time = "";
                            long amount = 0l;
                            long price = 0l;

                            CommonSpecificDeal tick = list.get(i);
                            if (tick instanceof SpecificDealUsePage) {
                                SpecificDealUsePage onePage = (SpecificDealUsePage) tick;
                                price = onePage.getTradePrice();
                                amount = onePage.getTradeQty();
                                time += onePage.getTradeTime();
                                bsFlag = onePage.getTradeBSflag();

                            } else if (tick instanceof SpecificSZDealUsePage) {

                                SpecificSZDealUsePage onePage = (SpecificSZDealUsePage) tick;
                                amount = onePage.getLastQty();
                                price = onePage.getLastPx();
                                time += onePage.getTransactTime();
                                // These records carry no buy/sell flag, so 'B' is used when the
                                // bid sequence number is at least the offer one, ties included,
                                // and 'S' otherwise.
                                bsFlag = onePage.getBidApplSeqNum() >= onePage.getOfferApplSeqNum() ? (int) 'B' : (int) 'S';
                            }

                            // The last record has no neighbour, so its time is always shown. The
                            // loop ends at index 0, which leaves repeatCount at that row's run
                            // length for the next pushed deal.
                            tickList.add(i == size - 1 ?
                                    buildDeal(time, amount, price, bsFlag, null) :
                                    buildDeal(time, amount, price, bsFlag, list.get(i + 1)));
                        }

                        // Reversing restores record order, since rows were built back to front.
                        Collections.reverse(tickList);
                    }
                    return tickList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(filterTickList -> {

                            // Counts the raw records, not the built rows. A further page that returns
                            // nothing adds no rows.
                            int size = data.getRecords() == null ? 0 : data.getRecords().size();

                            if (isLoadMore) {
                                liveAdapter.setNewData(filterTickList);
                            } else {
                                if (size > 0) {
                                    liveAdapter.addData(filterTickList);
                                }
                            }

                            // A page with fewer raw records than pageHelper.c() ends loading;
                            // loadMoreEnd gets isLoadMore, which is true for a fresh load from K.
                            if (size < pageHelper.c()) {
                                liveAdapter.loadMoreEnd(isLoadMore);
                            } else if (pageHelper.b(data.getPages())) {
                                liveAdapter.loadMoreEnd();
                            } else {
                                liveAdapter.loadMoreComplete();
                            }

                            // Chooses the empty or success view from all rows in the adapter, not
                            // from this page alone.
                            if (liveAdapter.getData().size() > 0) {
                                k_3.showSuccess();

                            } else {
                                k_3.showCallback(EmptyCallback.class);
                            }

                        },
                        e -> {
                            // A failed conversion is only printed; the rows, the footer and the
                            // page state stay as they were.
                            e.printStackTrace();
                        });
    }


    /**
     * totalVal / 100 is whole-number division before any rounding. For 123456789 it gives 1234567,
     * which falls between 10000 and 100000000 and shows as "123.46万". Below 10000 the whole number
     * is shown, and from 100000000 up the value is divided into "亿" with two decimals.
     */
    private void setAmount(TextView tvAmount, long totalVal) {
        BigDecimal totalAmount = new BigDecimal(totalVal / 100);
        BigDecimal bigDecimal = new BigDecimal(10000);
        BigDecimal bigDecimal1 = new BigDecimal(100000000);
        if (totalAmount.compareTo(bigDecimal) == -1) {
            tvAmount.setText("" + totalAmount.intValue());
        } else if (totalAmount.compareTo(bigDecimal) >= 0 && (totalAmount.compareTo(bigDecimal1) == -1)) {
            String amount = totalAmount.divide(bigDecimal, 2, BigDecimal.ROUND_HALF_UP).toString();
            if (tvAmount != null) {
                tvAmount.setText(StringUtil.format(amount + "万"));
            }
        } else {
            String amount = totalAmount.divide(bigDecimal1, 2, BigDecimal.ROUND_HALF_UP).toString();
            tvAmount.setText(StringUtil.format(amount + "亿"));
        }
    }

    /**
     * data is the neighbouring deal to compare times with; null means there is none, so the time
     * is shown and repeatCount is left as it is.
     */
    private UISpecificDeal buildDeal(String time, long amount, long price, Integer bsFlag, Object data) {
        String timeContent = "";
        UISpecificDeal deal = new UISpecificDeal();

        if (data == null) {
            // Times shorter than 9 digits get one leading zero for the "HHmmssSSS" pattern, so
            // "93000000" becomes "093000000" and shows "09:30:00".
            timeContent = TimeFormatter.formatTime(time.length() < 9 ? "0" + time : time, "HHmmssSSS", "HH:mm:ss");
        } else {
            String preTime = "";
            if (data instanceof SpecificDealUsePage) {
                preTime += ((SpecificDealUsePage) data).getTradeTime();
            } else if (data instanceof SpecificSZDealUsePage) {
                preTime += ((SpecificSZDealUsePage) data).getTransactTime();
            } else if (data instanceof SZStepTrade) {
                preTime += ((SZStepTrade) data).getTransactTime();
            } else if (data instanceof StockStepTrade) {
                preTime += ((StockStepTrade) data).getTradeTime();
            } else if (data instanceof UISpecificDeal) {
                // UISpecificDeal rows keep the raw time, so a pushed deal can be compared with row
                // 0 of the adapter.
                preTime += ((UISpecificDeal) data).getTradeTimeOrgin();
            }
            if (time.equals(preTime)) { // 时间 一样
                repeatCount++;
                timeContent = "";
            } else { // 和上一条时间不一样
                repeatCount = 1;
                timeContent = TimeFormatter.formatTime(time.length() < 9 ? "0" + time : time, "HHmmssSSS", "HH:mm:ss");
            }
        }

        // Keeps the raw time for the next comparison, since the shown time may be replaced by a
        // count.
        deal.setTradeTimeOrgin(time);
        // A row inside a run shows its position in the run instead of the time, so the third deal
        // of one time shows "3".
        if (repeatCount == 1) {
            deal.setTradeTime(timeContent);
        } else {
            deal.setTradeTime("" + repeatCount);
        }

        // Prices are scaled by 10000 and rounded half up to two places, so 123456 becomes 12.35.
        BigDecimal priceBd = new BigDecimal(price).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);

        // Below the previous close is green_a, above it tab_select_text_color, and equal is blk_a,
        // compared as floats.
        deal.setColor(preClosePrice > priceBd.floatValue()
                ? ContextCompat.getColor(this, R.color.green_a)
                : preClosePrice < priceBd.floatValue()
                ? ContextCompat.getColor(this, R.color.tab_select_text_color)
                : ContextCompat.getColor(this, R.color.blk_a));
        deal.setTradePrice(priceBd.toString());
        // Quantity is divided by 100 and rounded up, so 150 shows 2 and 1 shows 1.
        deal.setTradeAmount(new BigDecimal(amount).divide(BigDecimal.valueOf(100), 0, RoundingMode.UP).toString());
        deal.setTradeBSFlag(bsFlag);

        return deal;
    }

    /**
     * Returns true for every message, including those whose what value matches no branch.
     */
    @Override
    public boolean a(Message msg) {

        if (msg.what == Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PAGE) {
            M();
            BaseInfoPage<CommonSpecificDeal> page = (BaseInfoPage<CommonSpecificDeal>) msg.obj;
            showPage(page);

        } else if (msg.what == 2575) {
            ArrayList<Realtime> list = (ArrayList<Realtime>) msg.obj;
            Realtime realtime = findRealtime(list);
            if (realtime != null) {
                showRealtime(realtime);
            }
        } else if (msg.what == 513) {
            // 推送行情同时更新昨收价
            ArrayList<Realtime> list = (ArrayList<Realtime>) msg.obj;
            Realtime realtime = findRealtime(list);
            if (realtime != null) {
                preClosePrice = (float) realtime.getPreClosePrice();
                showRealtime(realtime);
            }
        } else if (msg.what == Level2SnapshotLoader.MSG_SPECIFIC_DEAL_PUSH) {

            BaseInfo baseInfo = (BaseInfo) msg.obj;
            if (baseInfo != null && baseInfo.getData() != null) {
                // A message whose BaseInfo or data is null is ignored.
                appendStepTrade((CommonSpecificDeal) baseInfo.getData());
            }

        }
        return true;
    }

    /**
     * Records of any other type leave an empty time, zero price and quantity and a null flag, so
     * such a deal is still inserted.
     */
    private synchronized void appendStepTrade(CommonSpecificDeal data) {

        Integer bsFlag = null;
        String time = "";
        long volume = 0l;
        long price = 0l;
        if (data instanceof SZStepTrade) {
            time += ((SZStepTrade) data).getTransactTime();
            price = ((SZStepTrade) data).getLastPx();
            volume = ((SZStepTrade) data).getLastQty();
            bsFlag = ((SZStepTrade) data).getBidApplSeqNum() >= ((SZStepTrade) data).getOfferApplSeqNum() ? (int) 'B' : (int) 'S';

        } else if (data instanceof StockStepTrade) {
            time += ((StockStepTrade) data).getTradeTime();
            price = ((StockStepTrade) data).getTradePrice();
            volume = ((StockStepTrade) data).getTradeQty();
            bsFlag = (int) ((StockStepTrade) data).getTradeBSflag();
        }

        // Compares the new deal with row 0, so a deal with the same time as that row continues its
        // run count.
        UISpecificDeal deal = buildDeal(time, volume, price, bsFlag,
                liveAdapter.getData().size() > 0 ? liveAdapter.getData().get(0) : null);
        // When the list is scrolled away from the top the deal is inserted with an item insert; at
        // the top the whole list is redrawn.
        if (rvStockTick.canScrollVertically(-1)) {
            liveAdapter.addData(0, deal);
        } else {
            liveAdapter.getData().add(0, deal);
            liveAdapter.notifyDataSetChanged();
        }
    }

    private void showRealtime(Realtime realtime) {
        if (realtime != null) {
            // The name is kept when the realtime entry has none, while price, change and volume
            // are always rewritten.
            if (!TextUtils.isEmpty(realtime.getStock().getStockName())) {
                tvSearchName.setText(realtime.getStock().getStockName());
            }
            tvNewPrice.setText(PriceFormatter.formatPrice(realtime.getNewPrice(), false));

            if (tvStockRate != null) {
                // Both the rate and the new price take their colour from the sign of the price
                // change.
                tvStockRate.setTextColor(ChangeColorUtil.getColor(this, NumberFormatter
                        .sign(realtime.getPriceChange())));
            }
            tvNewPrice.setTextColor(
                    ChangeColorUtil.getColor(this, NumberFormatter.sign(realtime.getPriceChange())));
            // The percent value is shown as it is, with no formatting or sign.
            tvStockRate.setText(realtime.getPriceChangePercent() + "");
            setAmount(tvAmount, realtime.getTotalVolume());
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
