/*
 * Runs the buy-order screen of a simulated stock account. The user picks a stock by typing a code,
 * choosing a search result, tapping a held position or receiving one through the arguments. Each
 * path calls subscribeStock, which makes that stock the only entry in stockList and asks
 * RealtimeManager for quotes; these arrive as handler messages in onHandleMessage and go through
 * findMatchingRealtime to updateQuote. updateQuote fills the order book and limit prices and may
 * prefill the price, while the fund balance and the price feed updateMaxAvailableNum. The buy
 * button validates the form, shows a confirmation dialog and submits through the presenter. Quote
 * push and the five-second fund refresh loop run only between onVisible and onInvisible.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.LogUtil;
import com.evvovik.android.stock.util.TradeStatus;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.style.DividerDecoration;
import com.evvovik.android.stock.style.dialog.SearchPopup;
import com.evvovik.android.stock.style.view.LoadingHelper;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.MvpFragment;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.quote.RealtimeManager;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.AppHolder;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.MvpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
import com.norvonix.sdk.simulation_trade.mvp.model.TradeModel;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccountProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEaringLine;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEntrust;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFund;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFundFound;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIStrategyNote;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITacticsDetail;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITradeDeal;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.OrderBookAdapter;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;
import com.selrobex.sdk.message.use.FiveRangeData;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import logging.core.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageSOPBuy extends MvpFragment<TradePresenter> implements TradeContract.TradeView {
    /**
     * Handler message code for the fund refresh loop: refreshRunnable sends it, and the matching
     * branch in onHandleMessage reloads the fund and posts refreshRunnable again.
     */
    private static final int REFRESH_WHAT = AppHolder.nextMessageId();

    @BindView(3486)
    TextView priceLess;
    @BindView(3485)
    TextView priceAdd;
    @BindView(3438)
    TextView numLess;
    @BindView(3435)
    TextView numAdd;
    @BindView(3337)
    TextView limitDown;
    @BindView(3339)
    TextView limitUp;
    @BindView(3145)
    Button btnDo;
    @BindView(3618)
    EditText stockCode;
    @BindView(3619)
    TextView stockName;
    @BindView(3484)
    EditText price;
    @BindView(3434)
    EditText num;
    @BindView(3390)
    TextView maxAvailableNum;
    @BindView(3096)
    TextView allIn;
    @BindView(3442)
    TextView onefourIn;
    @BindView(3443)
    TextView onethreeIn;
    @BindView(3273)
    TextView halfIn;

    @BindView(3161)
    TextView buy5Price;
    @BindView(3160)
    TextView buy5Num;
    @BindView(3159)
    TextView buy4Price;
    @BindView(3158)
    TextView buy4Num;
    @BindView(3157)
    TextView buy3Price;
    @BindView(3156)
    TextView buy3Num;
    @BindView(3155)
    TextView buy2Price;
    @BindView(3154)
    TextView buy2Num;
    @BindView(3153)
    TextView buy1Price;
    @BindView(3152)
    TextView buy1Num;
    @BindView(3570)
    TextView sell1Price;
    @BindView(3569)
    TextView sell1Num;
    @BindView(3572)
    TextView sell2Price;
    @BindView(3571)
    TextView sell2Num;
    @BindView(3574)
    TextView sell3Price;
    @BindView(3573)
    TextView sell3Num;
    @BindView(3576)
    TextView sell4Price;
    @BindView(3575)
    TextView sell4Num;
    @BindView(3578)
    TextView sell5Price;
    @BindView(3577)
    TextView sell5Num;
    @BindView(3743)
    TextView tv_price_change;
    @BindView(3729)
    TextView tv_new_price;

    /**
     * Latest fund of the account, set by onQueryFundSuccess or by a pushed UIFund event for the
     * same account; while it is null, updateMaxAvailableNum returns at once.
     */
    private UIFund fund;
    /**
     * Inflated once and returned again on later initView calls, so field values and bindings
     * survive view recreation.
     */
    private View rootView;
    /**
     * Simulated account id read from the arguments in onLazyInit; fund and position requests send
     * nothing while it is empty, and the event handlers compare incoming account ids against it.
     */
    private String accountId;
    @BindView(3542)
    RecyclerView rv_trade_list;

    @Inject
    PageHelper dataHolder;
    @BindString(4172)
    String mDefaultStr;

    /**
     * Set by the raw change listener when one edit inserts exactly six characters, which is what a
     * setText with a six-character code from a selection produces; the debounced search skips
     * texts flagged this way.
     */
    private boolean isFundCode;
    /**
     * Screen width minus 16dp, computed once in initData.
     */
    private int panelWidth;
    /**
     * Switches price formatting, limit formatting and the price stepper between three and two
     * decimals; it starts false.
     */
    private boolean isPriceDecimal3 = false;
    /**
     * 是否暂停交易
     */
    private boolean isSuspended = false;

    /**
     * Shows price times quantity, and is hidden whenever the quantity is empty or not positive.
     */
    @BindView(3706)
    TextView tvEntrustMoney;

    @BindView(3583)
    SmartRefreshLayout slLayoutRefresh;

    /**
     * True only when the latest edit typed one character at index 5, the sixth character of a
     * code; only then may a single search result be selected without the popup.
     */
    boolean isStockCodeValid = false;

    /**
     * Quantity passed in the arguments; when present it is written into num and turns the one-time
     * quantity auto-fill off.
     */
    private String stockBuyNum;

    boolean pendingPriceFill = false;    //多角度判断是否无需填写单价

    /**
     * Search results popup, built on the first search that does not auto-select and reused after
     * that.
     */
    SearchPopup searchPopup;

    /**
     * Kept a multiple of 100 by updateMaxAvailableNum; the percentage shortcuts do nothing while
     * it is 0.
     */
    int maxBuyNum = 0;  //最大可买量    , 以此值来判断是否应进行可购买量的计算

    /**
     * Lists the account's positions; tapping a row selects that stock for buying.
     */
    private OrderBookAdapter orderBookAdapter;

    /**
     * Holds at most the one stock being quoted, because subscribeStock clears it before adding;
     * while it is empty, snapshot loading and push both return without a request.
     */
    private ArrayList<Stock> stockList;

    /**
     * Market type of the selected stock, taken from the arguments, a position's code type or a
     * search result's market; submitBuyOrder converts it with EntrustColorUtils.getMarketCode.
     */
    int marketType;
    /**
     * Code of the selected stock; null or empty means nothing is selected, which blocks the buy
     * button, the quantity plus stepper, updateQuote and updateMaxAvailableNum.
     */
    String stockCodeValue;

    /**
     * Consumed by the first updateMaxAvailableNum that reaches the display step; at that point a
     * quantity of exactly "0" is replaced by the computed maximum.
     */
    boolean autoFillNum = true;   // 如果是从其他 地方过来的, 则只填充委托数量,只填充一次, 后续用户自己更改委托单价, 需要计算最大可交易量的

    /**
     * Last text handled by the debounced search; an identical text passes through without a new
     * request.
     */
    private String lastSearchText = "";

    @SuppressLint({"InvalidR2Usage"})
    @OnClick({3486, 3485, 3438, 3435, 3096, 3273, 3443, 3442, 3340, 3338})
    public void onClick(View view) {
        // Butter Knife routes the listed ids here; the view's R.id is matched and the same numeric
        // id is forwarded, since the helper methods switch on those numbers.
        int id = view.getId();
        if (id == R.id.priceLess) {
            onStepperClick(3486);
        } else if (id == R.id.priceAdd) {
            onStepperClick(3485);
        } else if (id == R.id.numLess) {
            onStepperClick(3438);
        } else if (id == R.id.numAdd) {
            onStepperClick(3435);
        } else if (id == R.id.all_in) {
            onPercentClick(3096);
        } else if (id == R.id.half_in) {
            onPercentClick(3273);
        } else if (id == R.id.onethree_in) {
            onPercentClick(3443);
        } else if (id == R.id.onefour_in) {
            onPercentClick(3442);
        } else if (id == R.id.limitUp_area) {
            onLimitPriceClick(3340);
        } else if (id == R.id.limitDown_area) {
            onLimitPriceClick(3338);
        }
    }

    @OnClick({3365, 3366, 3368, 3369, 3367, 3351, 3353, 3352, 3350, 3349})
    //点击买卖五档填入委托价格
    public void onClickPrice(View v) {
        // Each order-book row is a RelativeLayout whose child at index 1 is its price label;
        // tapping a row copies that price into the price field and highlights it. A row still
        // showing the placeholder, or a view of another type, changes nothing.
        if (v instanceof RelativeLayout) {
            RelativeLayout item = (RelativeLayout) v;
            TextView t = (TextView) item.getChildAt(1);
            String s = (String) t.getText();
            if (s.equals(mDefaultStr)) return;
            price.setText(s);
            EntrustColorUtils.highlight(price, 1.5f);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the trade component with a TradeModule bound to this view and injects the fields
        // marked @Inject, such as dataHolder.
        TradeComponent.builder().appComponent(appComponent).tradeModule(new TradeModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only on the first call; later calls detach it from its old
        // parent first, because a view can have only one parent and attaching it to the new
        // container would otherwise throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sop_buy, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Wraps the positions list in a load-state container whose retry calls onReload, which
        // reloads positions only.
        loadService = this.registerLoadSir(rv_trade_list, this::onReload);
        stockList = new ArrayList<>();
        // Arguments are applied before the listeners subscribe, and the price, quantity and
        // debounced code listeners drop their initial emission with skip(1), so prefilled values
        // do not count as user edits.
        initArguments();
        bindListeners();

        //修改输入法
        stockCode.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.input_type_text)));

        panelWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 16.0F);   //参考系从屏幕转为布局的中央区域

        slLayoutRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // The pull-to-refresh indicator closes after 600 ms whether or not the fund and
            // position requests have finished.
            refreshLayout.finishRefresh(600);
            requestFund();
            requestPositions();
        });
    }

    /**
     * Retry target of the load-state container around the positions list.
     */
    public void onReload(View view) {
        requestPositions();
    }

    @Override
    public void onLazyInit() {
        // When injection left the presenter null, one is built here from the application
        // component's repository manager and error handler.
        if (presenter == null) {
            presenter = new TradePresenter(new TradeModel(RecyclerViewUtils.obtainAppComponent(AppHolder.getInstance().getContext()).repositoryManager()), this,
                    RecyclerViewUtils.obtainAppComponent(AppHolder.getInstance().getContext()).rxErrorHandler());
        }
        // The account id must be read before the two requests, since both return without sending
        // anything while it is empty.
        readAccountId();
        requestFund();
        requestPositions();
    }

    @Override
    public void onVisible() {
        // Loads one quote snapshot now, starts realtime push after 300 ms and the fund refresh
        // loop after 5 s. The quote calls return at once while no stock is subscribed.
        loadRealtimeData();
        handler.postDelayed(refreshRunnable, 5000L);
        handler.postDelayed(() -> startRealtimePush(), 300L);
    }

    @Override
    public void onInvisible() {
        // Stops push, then removes every pending callback and message on the handler; this ends
        // the fund refresh loop and cancels a delayed push start that has not run yet.
        stopRealtimePush();
        handler.removeCallbacksAndMessages(null);
    }

    private void initArguments() {
        // Prefills name, market, code and quantity from the fragment arguments, then sets up the
        // positions list and its click handling.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("KEY_stockName") != null) {
                stockName.setText(bundle.getString("KEY_stockName"));
            }

            // getInt yields 0 when the key is absent.
            marketType = bundle.getInt("KEY_stockType");
            stockBuyNum = bundle.getString("KEY_stockBuyNum");
            String code = bundle.getString("KEY_stockCode");
            if (!TextUtils.isEmpty(code)) {
                // A passed code is treated as already selected: the trade buttons are enabled, the
                // price is left for the first quote to fill, and the stock is subscribed for
                // quotes.
                stockCodeValue = code;
                stockCode.setText(code);
                stockCode.setSelection(this.stockCode.length());
                setTradeButtonsEnabled(true);

                //仅填充委托单价
                pendingPriceFill = true;
                subscribeStock(new Stock(stockCodeValue, marketType));
            }

            if (!TextUtils.isEmpty(stockBuyNum)) {
                // A passed quantity disables auto-fill so that updateMaxAvailableNum will not
                // overwrite it.
                autoFillNum = false;
                num.setText(stockBuyNum);
                num.setSelection(stockBuyNum.length());
            } else {
                autoFillNum = true;
            }
        } else {
            // Without arguments every quote label is reset to the placeholder and the trade
            // buttons are disabled.
            resetQuoteViews();
        }

        RecyclerViewUtils.configRecyclerView(rv_trade_list, new LinearLayoutManager(getContext()));
        orderBookAdapter = new OrderBookAdapter(null);
        rv_trade_list.addItemDecoration(new DividerDecoration(getActivity(), 0, DensityUtil.dp2px(getActivity(), 0.5f), ContextCompat.getColor(getActivity(), R.color.line_d)));
        orderBookAdapter.bindToRecyclerView(rv_trade_list);
        // Tapping a position selects it the same way a search result does. Fast repeated taps are
        // dropped; the price is cleared because the quote auto-fill only writes into an empty
        // field. The loading indicator opened here is closed by the 527 branch of onHandleMessage.
        // Any exception, such as a non-numeric code type, is only logged.
        orderBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick(view)) return;
            try {
                UIPosition item = (UIPosition) adapter.getData().get(position);
                stockCode.setText(item.getStkCode());
                stockCode.setSelection(item.getStkCode().length());
                stockName.setText(item.getStkName());
                LoadingHelper.show(getActivity(), true, true);

                stockCodeValue = item.getStkCode();
                pendingPriceFill = true;
                marketType = Integer.parseInt(item.getCodeType());
                price.setText("");

                setTradeButtonsEnabled(true);
                subscribeStock(new Stock(stockCodeValue, marketType));
            } catch (Exception e) {
                Logger.log(PageSOPBuy.class.getName(), e.getMessage());
            }
        });
    }


    private void bindListeners() {

        // The buyable label starts at zero until a fund and price are known.
        maxAvailableNum.setText(Html.fromHtml("可买<font color='#ec4c4c'>0</font>股"));

        // Classifies every edit of the code field. Typing the sixth character gives start 5 and
        // count 1, which sets isStockCodeValid; setting a six-character code in one call gives
        // count 6, which sets isFundCode; any other edit clears the flag it does not match.
        RxTextView.textChangeEvents(stockCode)
                .subscribe(
                        textViewAfterTextChangeEvent -> {

                            if (textViewAfterTextChangeEvent.getStart() == 5) {
                                if (textViewAfterTextChangeEvent.getCount() == 1) {
                                    isStockCodeValid = true;
                                } else {
                                    isStockCodeValid = false;
                                }
                            } else {
                                isStockCodeValid = false;
                            }

                            if (textViewAfterTextChangeEvent.getCount() == 6) {
                                isFundCode = true;
                            } else {
                                isFundCode = false;
                            }
                        });

        //stockCode
        RxTextView
                .afterTextChangeEvents(stockCode)
                .skip(1)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(
                        textViewTextChangeEvent -> {
                            // When the code field is emptied while a stock is selected (an enabled
                            // priceLess marks that, since setTradeButtonsEnabled switches it with
                            // the other buttons), the selection is dropped: stockCodeValue is
                            // nulled so later quotes are ignored by updateQuote, push stops, the
                            // list is emptied and all quote views reset.
                            if (textViewTextChangeEvent.getEditable().length() == 0) {

                                if (priceLess.isEnabled()) {
                                    stockCodeValue = null;
                                    stopRealtimePush();   //清空stockCode自动清除行情
                                    stockList.clear();
                                    resetQuoteViews();
                                }
                            }
                        });


        // Searches while the code is typed: edits are debounced by 300 ms and handled on the main
        // thread, and a text equal to the previous one is passed through without a request. Texts
        // flagged by isFundCode are not searched, and an empty text only dismisses the popup. The
        // work happens in map; the empty subscribe is what starts the chain.
        RxTextView.textChanges(stockCode)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .map(CharSequence::toString)
                .map(
                        text -> {
                            if (!lastSearchText.equals(text)) {
                                lastSearchText = text;
                            } else {
                                return text;
                            }
                            if (!isFundCode) {
                                if (!TextUtils.isEmpty(text)) {   //股票编号输入变化进行请求
                                    searchStock(text);
                                } else {
                                    if (searchPopup != null) {
                                        searchPopup.dismiss();
                                    }
                                }
                            }
                            return text;
                        })
                .subscribe(s -> {

                });

        //price
        RxTextView.textChanges(price)
                .skip(1)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .map(CharSequence::toString)
                .subscribe(
                        s -> {
                            // With a six-character code, a non-empty price recomputes the buyable
                            // count and an empty price resets the label to zero; with a shorter or
                            // empty code nothing is computed, and only clearing the price resets
                            // the label.
                            String stockCodeStr = EditTextUtils.getText(stockCode);
                            if (!TextUtils.isEmpty(stockCodeStr)) {
                                if (stockCodeStr.length() == 6) {   //代码长度为6位时才计算可买数量
                                } else {   //代码无效, 正在输入股票代码, 也不进行计算,可买数量直接为0
                                    if (s.length() == 0)
                                        maxAvailableNum.setText(Html.fromHtml("可买<font color='#ec4c4c'>0</font>股"));  //委托价格输入变化
                                    return;
                                }
                            } else {  //股票代码为空, 也不进行计算,可买数量直接为0
                                if (s.length() == 0)
                                    maxAvailableNum.setText(Html.fromHtml("可买<font color='#ec4c4c'>0</font>股"));  //委托价格输入变化
                                return;
                            }
                            if (s.length() > 0) {
                                updateMaxAvailableNum();
                            } else
                                maxAvailableNum.setText(Html.fromHtml("可买<font color='#ec4c4c'>0</font>股"));  //委托价格输入变化

                        });

        // Observables
        RxTextView.textChanges(num)
                .skip(1)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .map(CharSequence::toString)
                .subscribe(
                        s -> {
                            // Shows the order amount as price times quantity with two decimals;
                            // for example price 10.50 and quantity 200 give 2100. A price showing
                            // the placeholder counts as 0, an empty price leaves the label
                            // unchanged, and an empty or non-positive quantity hides it.
                            if (!TextUtils.isEmpty(s)) {
                                float inputValue = Float.parseFloat(s);
                                if (inputValue > 0) {
                                    if (TextUtils.isEmpty(price.getText().toString())) {

                                    } else {
                                        tvEntrustMoney.setVisibility(View.VISIBLE);
                                        float priceVlaue = 0;
                                        if (!price.getText().toString().equals(mDefaultStr)) {
                                            priceVlaue = Float.parseFloat(price.getText().toString());
                                        }
                                        tvEntrustMoney.setText(NumberFormatter.format(Float.valueOf(priceVlaue * inputValue), 2));
                                    }
                                } else {
                                    tvEntrustMoney.setVisibility(View.GONE);
                                }
                            } else {
                                tvEntrustMoney.setVisibility(View.GONE);
                            }

                        });

        // Observables
        RxView.clicks(btnDo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(
                        v -> {
                            if (!isSuspended) {
                                if (TextUtils.isEmpty(stockCodeValue)) {
                                    ((MvpActivity) getActivity()).showTip("股票代码不能为空", 4);
                                    return;
                                }
                                if (TextUtils.isEmpty(price.getText())) {
                                    ((MvpActivity) getActivity()).showTip("委托价格不能为空", 4);
                                    return;
                                }


                                if (TextUtils.isEmpty(num.getText())) {
                                    ((MvpActivity) getActivity()).showTip("委托数量不能为空", 4);
                                    return;
                                }

                                // The quantity is parsed here and captured by the confirm
                                // listener, while submitBuyOrder reads the price from the field
                                // again when the user confirms.
                                int fcount = Integer.parseInt(num.getText().toString());

                                String priceStr = EditTextUtils.getText(price);
                                String limitDownp = EditTextUtils.getText(limitDown);
                                String limitUpp = EditTextUtils.getText(limitUp);

                                // The range check runs only when both limit labels have text. A
                                // price or lower limit showing the placeholder is treated as 0; an
                                // upper limit showing it sets no upper bound. A price outside
                                // the range shows the wt_tip message and stops the order.
                                if (!TextUtils.isEmpty(limitUpp) && !TextUtils.isEmpty(limitDownp)) {

                                    Double fprice = null;
                                    if (priceStr.equals(mDefaultStr)) {
                                        fprice = Double.valueOf(0);
                                    } else {
                                        fprice = Double.parseDouble(priceStr);
                                    }

                                    Double ldw = null;
                                    if (limitDownp.equals(mDefaultStr)) {
                                        ldw = Double.valueOf(0);
                                    } else {
                                        ldw = Double.parseDouble(limitDownp);
                                    }

                                    Double lup = null;
                                    if (limitUpp.equals(mDefaultStr)) {
                                        lup = Double.MAX_VALUE;
                                    } else {
                                        lup = Double.parseDouble(limitUpp);
                                    }

                                    if (fprice > lup || ldw > fprice) {
                                        String dlgTitlep = getString(R.string.wt_tip);
                                        ((MvpActivity) getActivity()).showTip(dlgTitlep, 4);
                                        return;
                                    }
                                }

                                // Builds the confirmation dialog from layout_tip_content showing
                                // name, code, quantity and price; cancel only closes it, while
                                // confirm submits the order and then closes it.
                                View dsView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tip_content, null);
                                TextView titleTv = dsView.findViewById(R.id.tipDlg_title);
                                TextView tv_stock_name = dsView.findViewById(R.id.tv_stock_name);
                                TextView tv_stock_code = dsView.findViewById(R.id.tv_stock_code);
                                TextView tv_buy_count = dsView.findViewById(R.id.tv_buy_count);
                                TextView tv_buy_price = dsView.findViewById(R.id.tv_buy_price);

                                tv_stock_name.setText(stockName.getText().toString());
                                tv_stock_code.setText(stockCodeValue);
                                tv_buy_count.setText(num.getText().toString());
                                tv_buy_price.setText(price.getText().toString());

                                String dlgTitle = "委托买入确认";
                                titleTv.setText(dlgTitle);
                                dsView.findViewById(R.id.tipDlg_cancel).setOnClickListener(v1 -> ((MvpActivity) getActivity()).dismissTipDlg());
                                TextView tipDlg_sure = dsView.findViewById(R.id.tipDlg_sure);
                                tipDlg_sure.setText("确认买入");
                                tipDlg_sure.setOnClickListener(v2 -> {
                                    submitBuyOrder(fcount);
                                    ((MvpActivity) getActivity()).dismissTipDlg();
                                });
                                ((MvpActivity) getActivity()).createTipDlg(dsView);

                            } else {
                                ((MvpActivity) getActivity()).showTip("该股票已停盘", 4);
                            }
                            ((MvpActivity) getActivity()).hideSoftInput();
                        });


    }


    /**
     * Returns the screen to the no-stock state: quote labels get the placeholder, the name, code,
     * price and quantity fields are emptied, maxBuyNum becomes 0, the amount is hidden and the
     * suspension flag is cleared. stockList and stockCodeValue are left as they are.
     */
    private void resetQuoteViews() {
        limitDown.setText(mDefaultStr);
        limitUp.setText(mDefaultStr);
        maxAvailableNum.setText(mDefaultStr);

        sell5Price.setText(mDefaultStr);
        sell5Num.setText(mDefaultStr);
        sell4Price.setText(mDefaultStr);
        sell4Num.setText(mDefaultStr);
        sell3Price.setText(mDefaultStr);
        sell3Num.setText(mDefaultStr);
        sell2Price.setText(mDefaultStr);
        sell2Num.setText(mDefaultStr);
        sell1Price.setText(mDefaultStr);
        sell1Num.setText(mDefaultStr);

        buy1Price.setText(mDefaultStr);
        buy1Num.setText(mDefaultStr);
        buy2Price.setText(mDefaultStr);
        buy2Num.setText(mDefaultStr);
        buy3Price.setText(mDefaultStr);
        buy3Num.setText(mDefaultStr);
        buy4Price.setText(mDefaultStr);
        buy4Num.setText(mDefaultStr);

        tv_new_price.setText(mDefaultStr);
        tv_price_change.setText(mDefaultStr);

        buy5Price.setText(mDefaultStr);
        buy5Num.setText(mDefaultStr);

        price.setText("");

        stockName.setText("");
        // Emptying the code field also fires the code-field listeners registered in bindListeners.
        stockCode.setText("");
        num.setText("");
        maxBuyNum = 0;
        tvEntrustMoney.setVisibility(View.GONE);
        isSuspended = false;
        // Disabling the buttons last also clears the priceLess marker that the empty-code listener
        // checks.
        setTradeButtonsEnabled(false);
    }

    @Override
    public void onQueryFundFail(ErrorMessage message) {
        ((MvpActivity) getActivity()).showTip(message.getMessage(), 3);
    }


    @Override
    public void onQueryPositionsFail(ErrorMessage message) {
        // A failed position load switches the list to the error view, whose retry is onReload.
        loadService.showCallback(ErrorCallback.class);
    }


    @Override
    public void onSearchStockFail(ErrorMessage message) {
        ((MvpActivity) getActivity()).showTip(message.getMessage(), 3);
    }

    @Override
    public void onSubmitEntrustFail(ErrorMessage message) {
        ((MvpActivity) getActivity()).showTip(message.getMessage(), 3);
    }


    @Override
    public void onSearchStockSuccess(BasePage<List<UISearchEntity>> result) {
        // Only the records of the returned page are used.
        List<UISearchEntity> results = result.getRecords();
        showSearchResults(results);
    }

    private void showSearchResults(List<UISearchEntity> results) {

        // One result is selected directly only when the last edit typed the sixth character;
        // otherwise even a single result goes to the popup.
        if (ListUtils.isNotEmpty(results) && isStockCodeValid && results.size() == 1) {   //唯一结果直接选中

            UISearchEntity rlt = results.get(0);
            stockCode.setText(rlt.getStockCode());
            stockName.setText(rlt.getStockName());
            // Setting pendingPriceFill and clearing the price lets the first quote with order-book
            // data fill the price.
            pendingPriceFill = true;
            stockCode.setSelection(rlt.getStockCode().length());
            setTradeButtonsEnabled(true);


            stockCodeValue = rlt.getStockCode();
            marketType = Integer.parseInt(rlt.getMarket());
            price.setText("");

            subscribeStock(new Stock(stockCodeValue, marketType));

            ((MvpActivity) getActivity()).hideSoftInput();

            if (searchPopup != null) searchPopup.dismiss();

        } else {
            // The popup is shown only while the code field is visible on screen. It is created
            // once and reused; its rows are rebuilt from the results on every call.
            Rect frame = new Rect();
            Rect view = new Rect();
            if (stockCode.getGlobalVisibleRect(frame)) {  //当前视图可见
            /*
             * 屏幕高度,
             */
                int screenHeight = DensityUtil.getScreenHeight(getActivity());
                if (searchPopup == null) {
                    view.top = frame.bottom;
                    view.left = frame.left;
                    view.right = panelWidth;
                    view.bottom = screenHeight - getResources().getDimensionPixelSize(R.dimen.dp_16);
                    frame.top = frame.bottom;
                    frame.bottom = frame.top + 300;

                    View searchView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_searchrlt, null);
                    searchPopup = new SearchPopup(getActivity(), searchView, stockCode);
                }


                // Shared by all rows: each row carries its UISearchEntity as its tag, and a tap
                // closes the popup and selects that entity with the same steps as automatic
                // selection.
                View.OnClickListener listener = v -> {
                    searchPopup.dismiss();
                    pendingPriceFill = true;
                    UISearchEntity rlt = (UISearchEntity) v.getTag();
                    stockCode.setText(rlt.getStockCode());
                    stockName.setText(rlt.getStockName());
                    stockCode.setSelection(rlt.getStockCode().length());
                    setTradeButtonsEnabled(true);
                    stockCodeValue = rlt.getStockCode();
                    marketType = Integer.parseInt(rlt.getMarket());
                    price.setText("");
                    subscribeStock(new Stock(stockCodeValue, marketType));
                    ((MvpActivity) getContext()).hideSoftInput();
                };
                LinearLayout rltContainer = searchPopup.getContentView().findViewById(R.id.rlt_container);
                rltContainer.removeAllViews();

                // A null list leaves the container empty, yet the popup is still shown.
                for (int i = 0; results != null && i < results.size(); i++) {
                    View tempView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pannel_list, null);
                    TextView tempName = tempView.findViewById(R.id.tv_left_stock);
                    TextView tempCode = tempView.findViewById(R.id.tv_center_code);
                    TextView tempPinyin = tempView.findViewById(R.id.tv_stock_jp);

                    tempName.setText(results.get(i).getStockName());
                    tempCode.setText(results.get(i).getStockCode());
                    tempPinyin.setText(results.get(i).getNameChispel());
                    tempView.setTag(results.get(i));
                    tempView.setOnClickListener(listener);
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 41.0F));
                    rltContainer.addView(tempView, lp);
                }
                searchPopup.show();
            }
        }
    }


    @Override
    public void onQueryFundSuccess(UIFund result) {
        // A new fund snapshot immediately recomputes the buyable count for the current price.
        fund = result;
        updateMaxAvailableNum();
    }

    /**
     * Fund and position requests send the account id as their only parameter and do nothing while
     * it is empty.
     */
    private void requestFund() {
        if (!TextUtils.isEmpty(accountId)) {
            String params = StringMapper.of("analog_stock_account_id", accountId).toString();
            presenter.loadFund(params);
        }
    }

    @Override
    public void onQueryPositionsSuccess(List<UIPosition> result) {
        showPositions(result);
    }

    @Override
    public void onSubmitEntrustSuccess() {
        ((MvpActivity) getActivity()).showTip(getString(R.string.orderSubmitSuccess), 2);
        // After a successful order the quote stream stops and the form is reset for the next
        // order.
        stopRealtimePush();
        resetQuoteViews();
        stockList.clear();
    }

    /**
     * Asks RealtimeManager to push updates for the subscribed stock to this fragment's handler,
     * where onHandleMessage receives them; nothing is requested while no stock is subscribed.
     */
    private void startRealtimePush() {
        if (ListUtils.isEmpty(stockList)) return;
        short isc = 0;
        RealtimeManager.getInstance().autoPushRealTimeExt(stockList, isc, handler);
    }

    private void stopRealtimePush() {
        RealtimeManager.getInstance().cancelAutoPushRealTimeExt(null);
    }

    /**
     * Requests a one-time snapshot for the subscribed stock, delivered to the same handler as the
     * push updates.
     */
    private void loadRealtimeData() {
        if (ListUtils.isEmpty(stockList)) return;
        RealtimeManager.getInstance().loadRealTimeExt(stockList, handler);
    }

    private void requestPositions() {
        if (!TextUtils.isEmpty(accountId)) {
            String params = StringMapper.of("analog_stock_account_id", accountId).toString();
            presenter.loadPositions(params);
        }
    }

    private void searchStock(String code) {
        // Search parameters are the page parameters held by dataHolder plus the typed text under
        // searchString.
        String parms = StringMapper.fromPageParams(dataHolder).put("searchString", code).toString();
        presenter.searchEntities(parms);
    }

    private void readAccountId() {
        // Requires fragment arguments; the id is null when BUNDLE_ACCOUNT_ID is missing, and the
        // requests then send nothing.
        accountId = getArguments().getString("BUNDLE_ACCOUNT_ID");
    }

    public void showPositions(List<UIPosition> results) {
        // An empty or null list shows the empty view and leaves the adapter's previous rows in
        // place.
        if (ListUtils.isNotEmpty(results)) {
            orderBookAdapter.setNewData(results);
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public boolean onHandleMessage(Message msg) {
        // Both quote message codes carry a list of Realtime, and only the entry for the subscribed
        // stock updates the screen. The 527 branch also closes the loading indicator opened on a
        // position tap. The refresh branch reloads the fund and posts refreshRunnable again 5000
        // ms later, so the loop lasts until onInvisible clears the handler. Every message is
        // reported as handled.
        int what = msg.what;
        if (what == 2575) {
            ArrayList<Realtime> target = (ArrayList<Realtime>) msg.obj;
            Realtime r = findMatchingRealtime(target);
            if (r != null) updateQuote(r);
        } else if (what == 527) {
            if (LoadingHelper.isShowing()) LoadingHelper.dismiss();
            ArrayList<Realtime> target_push = (ArrayList<Realtime>) msg.obj;
            Realtime matchingRealtime = findMatchingRealtime(target_push);
            if (matchingRealtime != null) updateQuote(matchingRealtime);
        } else if (what == REFRESH_WHAT) {//更新余额或可转
            requestFund();
            handler.postDelayed(refreshRunnable, 500 * 10);
        }
        return true;
    }

    private void subscribeStock(Stock stock) {
        // Clearing first keeps exactly one stock in the list, so snapshot and push cover only the
        // new selection; push is started here directly, not only from onVisible.
        stockList.clear();
        stockList.add(stock);
        loadRealtimeData();
        startRealtimePush();

    }

    @SuppressLint("InvalidR2Usage")
    private void onStepperClick(int id) {
        // The price steppers move by 0.01, or 0.001 in three-decimal mode, so 10.00 becomes 9.99
        // or 10.01; the cursor is then moved to the end of the field.
        switch (id) {
            case 3486: {        //委托价格 递减
                try {
                    // A non-numeric or empty price throws here and is only logged, leaving the
                    // field unchanged.
                    float priceDouble = Float.parseFloat(price.getText().toString());
                    double dv = isPriceDecimal3 ? 0.001 : 0.01;
                    dv = priceDouble - dv;
                    price.setText(PriceFormatter.format(dv, isPriceDecimal3));
                    String stp = EditTextUtils.getText(price);
                    if (!TextUtils.isEmpty(stp)) {
                        price.setSelection(stp.length());
                    }
                } catch (Exception e) {
                    LogUtil.log(PageSOPBuy.class.getName(), e.getMessage());
                }
                break;
            }
            case 3485: {   //委托价格  递加
                try {
                    float priceDouble = Float.parseFloat(price.getText().toString());
                    double dv = isPriceDecimal3 ? 0.001 : 0.01;
                    dv = priceDouble + dv;
                    price.setText(PriceFormatter.format(dv, isPriceDecimal3));
                    String stp = EditTextUtils.getText(price);
                    if (!TextUtils.isEmpty(stp)) {
                        price.setSelection(stp.length());
                    }
                } catch (Exception e) {
                    LogUtil.log(PageSOPBuy.class.getName(), e.getMessage());
                }
                break;
            }
            case 3438: {   //委托数量 递减
                try {
                    String snum = num.getText().toString();
                    //减去100后不超过100时,取100
                    int inum = Integer.parseInt(snum);
                    // Traced: 300 becomes 200; 200 becomes 100 because 100 minus 100 is not above
                    // 0; 150 and 100 also become 100, so the result never drops below 100.
                    inum = inum - 100;
                    inum = (inum - 100 <= 0) ? (100) : (inum);

                    num.setText(inum + "");
                    String numstr = EditTextUtils.getText(num);
                    if (!TextUtils.isEmpty(numstr)) {
                        num.setSelection(numstr.length());
                    }

                } catch (Exception e) {
                    LogUtil.log(PageSOPBuy.class.getName(), e.getMessage());
                }

                break;
            }
            case 3435: {   //委托数量 递加
                try {
                    // Without a selected stock the plus stepper does nothing; an empty field
                    // becomes 100, and any other value gains 100 without rounding, so 250 becomes
                    // 350.
                    if (TextUtils.isEmpty(stockCodeValue)) {   //代码无效, 正在输入股票代码, 也不进行计算
                        return;
                    }
                    String snum = num.getText().toString();
                    int count;
                    if (!TextUtils.isEmpty(snum)) {
                        count = 100 + Integer.parseInt(snum);
                    } else { //初次则全部都被置为100
                        count = 100;
                    }
                    num.setText(count + "");
                    String numstr = EditTextUtils.getText(num);
                    if (!TextUtils.isEmpty(numstr)) {
                        num.setSelection(numstr.length());
                    }

                } catch (Exception e) {
                    LogUtil.log(PageSOPBuy.class.getName(), e.getMessage());
                }

                break;
            }

            default: {
                break;
            }
        }

    }

    @SuppressLint("InvalidR2Usage")
    private void onPercentClick(int id) {
        //此处应该 根据当前可买数量, 重新计算数量
        float ratio = 0;
        if (3096 == id) {
            ratio = 1.0f;
        } else if (3273 == id) {
            ratio = 0.5f;
        } else if (3443 == id) {
            ratio = 0.33333333331f;
        } else if (3442 == id) {
            ratio = 0.25f;
        }

        if (ratio != 0 && maxBuyNum != 0) {

            // Worked example: with maxBuyNum 1000 the one-third shortcut gives 333, rounded down
            // to 300, and the half shortcut gives 500. A maxBuyNum of 0, or an unknown id, leaves
            // the quantity unchanged.
            int count = (int) (maxBuyNum * (ratio));
            //整百数
            count = count - count % 100;
            num.setText(count + "");
            String numstr = EditTextUtils.getText(num);
            if (!TextUtils.isEmpty(numstr)) {
                num.setSelection(numstr.length());
            }
            EntrustColorUtils.highlight(num, 1.5f);
        }
    }

    @SuppressLint("InvalidR2Usage")
    private void onLimitPriceClick(int id) {
        // Copies the chosen limit label into the price field and highlights it; an empty label or
        // one showing the placeholder changes nothing.
        if (3338 == id) {
            String lmtPrice = EditTextUtils.getText(limitDown);
            if (!TextUtils.isEmpty(lmtPrice)) {
                if (lmtPrice.equals(mDefaultStr)) return;
                price.setText(lmtPrice);
                EntrustColorUtils.highlight(price, 1.5f);
            }
        } else if (3340 == id) {
            String lmtPrice = EditTextUtils.getText(limitUp);
            if (!TextUtils.isEmpty(lmtPrice)) {
                if (lmtPrice.equals(mDefaultStr)) return;
                price.setText(lmtPrice);
                EntrustColorUtils.highlight(price, 1.5f);
            }
        }
    }

    @Subscribe
    public void onEventPosition(EventPosition event) {
        // A position change for this account reloads the list; events for other accounts are
        // ignored.
        if (event == null) return;
        if (accountId.equals(event.getAccountId())) {
            requestPositions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIPushProfit(UIFund event) {
        // Pushed fund updates arrive on the main thread; those with an empty account id or another
        // account's id are ignored.
        if (TextUtils.isEmpty(event.getAccountId())) return;
        if (accountId.equals(event.getAccountId())) {
            fund = event;
            updateMaxAvailableNum();
        }
    }

    @Override
    public void onDestroy() {
        // The shared loading indicator is closed and released before the fragment itself is
        // destroyed.
        if (LoadingHelper.isShowing()) LoadingHelper.dismiss();
        LoadingHelper.release();
        super.onDestroy();
    }

    //确认委托

    private void submitBuyOrder(int count) {
        // Sends the buy order with the account, the fixed inout and orderType values, the count
        // captured at the button press, the price currently in the field, the selected code and
        // the market code derived from marketType.
        String params = StringMapper.of("analog_stock_account_id", accountId)
                .put("inout", "1")
                .put("orderNum", count)
                .put("orderPrice", EditTextUtils.getText(price))
                .put("orderType", "0")
                .put("stockCode", stockCodeValue)
                .put("market", EntrustColorUtils.getMarketCode(marketType))
                .toString();
        presenter.submitEntrust(params);
    }


    public void updateQuote(Realtime realtime) {

        // With no selected stock the quote is ignored, so messages arriving after the code is
        // cleared do not refill the screen.
        if (TextUtils.isEmpty(stockCodeValue)) return;
        if (realtime != null) {
            FiveRangeData fiveRangeData = null;
            double lastClose = realtime.getPreClosePrice();  //昨收

            // Colours follow the sign of the value given to ChangeColorUtil: the price change for
            // the last price, and each level's price minus the previous close for the order book.
            int changedColor = ChangeColorUtil.getColor(getActivity(), NumberFormatter.toFloat(realtime.getPriceChange()));
            tv_new_price.setTextColor(changedColor);
            tv_new_price.setText(PriceFormatter.format(realtime.getNewPrice(), isPriceDecimal3));
            if (!TextUtils.isEmpty(realtime.getPriceChangePercent())) {
                String rate = realtime.getPriceChangePercent();
                tv_price_change.setTextColor(changedColor);
                tv_price_change.setText(rate);
            }

            fiveRangeData = realtime.getFiveRangeData();
            if (fiveRangeData != null) {
                buy1Price.setText(PriceFormatter.format(realtime.getFiveRangeData().getBuyPrice1(), isPriceDecimal3));
                buy1Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getBuyPrice1() - lastClose)));

                buy2Price.setText(PriceFormatter.format(realtime.getFiveRangeData().getBuyPrice2(), isPriceDecimal3));
                buy2Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getBuyPrice2() - lastClose)));

                buy3Price.setText(PriceFormatter.format(fiveRangeData.getBuyPrice3(), isPriceDecimal3));
                buy3Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getBuyPrice3() - lastClose)));

                buy4Price.setText(PriceFormatter.format(fiveRangeData.getBuyPrice4(), isPriceDecimal3));
                buy4Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getBuyPrice4() - lastClose)));

                buy5Price.setText(PriceFormatter.format(fiveRangeData.getBuyPrice5(), isPriceDecimal3));
                buy5Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getBuyPrice5() - lastClose)));

                // Volumes are passed to formatVolume in their string form.
                buy1Num.setText(NumberFormatter.formatVolume(fiveRangeData.getBuyCount1() + ""));
                buy2Num.setText(NumberFormatter.formatVolume(fiveRangeData.getBuyCount2() + ""));
                buy3Num.setText(NumberFormatter.formatVolume(fiveRangeData.getBuyCount3() + ""));
                buy4Num.setText(NumberFormatter.formatVolume(fiveRangeData.getBuyCount4() + ""));
                buy5Num.setText(NumberFormatter.formatVolume(fiveRangeData.getBuyCount5() + ""));

                sell1Price.setText(PriceFormatter.format(fiveRangeData.getSellPrice1(), isPriceDecimal3));
                sell1Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getSellPrice1() - lastClose)));

                sell2Price.setText(PriceFormatter.format(fiveRangeData.getSellPrice2(), isPriceDecimal3));
                sell2Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getSellPrice2() - lastClose)));

                sell3Price.setText(PriceFormatter.format(fiveRangeData.getSellPrice3(), isPriceDecimal3));
                sell3Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getSellPrice3() - lastClose)));

                sell4Price.setText(PriceFormatter.format(fiveRangeData.getSellPrice4(), isPriceDecimal3));
                sell4Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getSellPrice4() - lastClose)));

                sell5Price.setText(PriceFormatter.format(fiveRangeData.getSellPrice5(), isPriceDecimal3));
                sell5Price.setTextColor(ChangeColorUtil.getColor(getActivity(), (float) (fiveRangeData.getSellPrice5() - lastClose)));

                sell1Num.setText(NumberFormatter.formatVolume(fiveRangeData.getSellCount1() + ""));
                sell2Num.setText(NumberFormatter.formatVolume(fiveRangeData.getSellCount2() + ""));
                sell3Num.setText(NumberFormatter.formatVolume(fiveRangeData.getSellCount3() + ""));
                sell4Num.setText(NumberFormatter.formatVolume(fiveRangeData.getSellCount4() + ""));
                sell5Num.setText(NumberFormatter.formatVolume(fiveRangeData.getSellCount5() + ""));
            }

            //停牌判断
            if (realtime.getTradeStatus() == TradeStatus.SUSPENDED) {
                // The suspension flag is updated on every quote and read by the buy button and
                // updateMaxAvailableNum; the buyable count is not recomputed here, so its label
                // follows the new status only at the next recalculation.
                isSuspended = true;
            } else {
                isSuspended = false;
            }

            /*
             * 第一次有效数据的时候且为点击自选填写委托单价,用户没有手动填写数据之前才需要
             */
            if (pendingPriceFill && fiveRangeData != null) {
                // This flag is consumed by the first quote with five-level data after a selection. The best ask is
                // used, falling back to the best bid; if both format to the placeholder, the price
                // stays empty. A price already in the field is never overwritten.
                pendingPriceFill = false;
                if (price.getText().length() == 0) {  //尚未填写数据才进行填写数据

                    // For example, a best ask that formats to 10.52 puts 10.52 into the empty
                    // price field, and the best bid is used only when the ask formats to the
                    // placeholder.
                    String sellPStr = PriceFormatter.format(fiveRangeData.getSellPrice1(), isPriceDecimal3);
                    if (!sellPStr.equals(mDefaultStr)) {
                        price.setText(sellPStr);
                    } else {
                        String buyPStr = PriceFormatter.format(fiveRangeData.getBuyPrice1(), isPriceDecimal3);
                        if (!buyPStr.equals(mDefaultStr)) {
                            price.setText(buyPStr);
                        } else {
                            //均为 --
                        }
                    }
                }
            }
            // A limit price of 0 is shown as the placeholder, which the buy-button range check
            // then reads as 0 for the lower limit and as no bound for the upper limit.
            if (isPriceDecimal3) {
                String tmpStr = realtime.getHighLimitPrice() == 0 ? mDefaultStr : NumberFormatter.format(realtime.getHighLimitPrice(), 3);
                limitUp.setText(tmpStr);
                tmpStr = realtime.getLowLimitPrice() == 0 ? mDefaultStr : NumberFormatter.format(realtime.getLowLimitPrice(), 3);
                limitDown.setText(tmpStr);

            } else {
                String tmpStr = realtime.getHighLimitPrice() == 0 ? mDefaultStr : NumberFormatter.format(realtime.getHighLimitPrice(), 2);
                limitUp.setText(tmpStr);
                tmpStr = realtime.getLowLimitPrice() == 0 ? mDefaultStr : NumberFormatter.format(realtime.getLowLimitPrice(), 2);
                limitDown.setText(tmpStr);
            }
            if (!TextUtils.isEmpty(stockCodeValue)) {  //只有在代码有效的情况下才能填写名称
                stockName.setText(realtime.getName());
            }
        }
    }


    private void setTradeButtonsEnabled(boolean enabled) {
        // priceLess's enabled state doubles as the selected-stock marker for the empty-code
        // listener; the percentage and limit shortcuts are outside this set and guard themselves
        // through maxBuyNum and placeholder checks.
        priceLess.setEnabled(enabled);
        priceAdd.setEnabled(enabled);
        numLess.setEnabled(enabled);
        numAdd.setEnabled(enabled);
        btnDo.setEnabled(enabled);
    }

    /**
     * Finds the quote for the first entry of stockList by stock code alone; it returns null for an
     * empty list, no subscribed stock or no match, and skips null entries.
     */
    private Realtime findMatchingRealtime(List<Realtime> target) {
        Realtime r = null;
        if (ListUtils.isNotEmpty(target)) {
            if (ListUtils.isNotEmpty(stockList)) {
                Stock stock = stockList.get(0);
                for (Realtime temp : target) {
                    if (temp != null && temp.getStock() != null && stock != null) {
                        if (temp.getStock().getStockcode().equals(stock.getStockcode())) {
                            r = temp;
                            break;
                        }
                    }
                }
            }
        }
        return r;
    }

    /**
     * Computes the buyable count as the balance divided by the price scaled by 1.003, cut to whole
     * hundreds. Example: balance 10000 at price 10 gives 10000 / 10.03 = 997, so 900. It needs a
     * fund with a non-empty balance and a selected stock.
     */
    private void updateMaxAvailableNum() {
        if (fund == null) return;
        if (!TextUtils.isEmpty(fund.getBalance())) {
            if (isSuspended) {   //停牌不进行计算, 直接显示 --
                maxBuyNum = 0;
                maxAvailableNum.setText(Html.fromHtml("可买<font color='#ec4c4c'>--</font>股"));
            } else {
                if (TextUtils.isEmpty(stockCodeValue))
                    return;   //代码无效, 正在输入股票代码, 也不进行计算
                //委托价格发生变化,重新计算最大交易量
                try {
                    float costValue = Float.parseFloat(price.getText().toString());
                    float tmp = Float.parseFloat(fund.getBalance());
                    // An empty or non-numeric price or balance throws during parsing, and the
                    // catch sets the count to 0.
                    int count = (int) (tmp / (costValue * 1.003));
                    maxBuyNum = count;
                    //应买的量按照整百的数进行计算
                    maxBuyNum = maxBuyNum - maxBuyNum % 100;
                } catch (Exception e) {
                    maxBuyNum = 0;
                }
                if (maxBuyNum >= 0) {
                    maxAvailableNum.setText(Html.fromHtml("可买<font color='#ec4c4c'>" + maxBuyNum + "</font>股"));
                    // Runs once: the flag is cleared on the first display, and num is filled only
                    // when it holds exactly "0".
                    if (autoFillNum) {
                        autoFillNum = false;
                        String numstr = EditTextUtils.getText(num);
                        if (!TextUtils.isEmpty(numstr) && numstr.equals("0")) {
                            num.setText("" + maxBuyNum);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted by onVisible and re-posted by the refresh branch of onHandleMessage; each run sends
     * REFRESH_WHAT to the handler.
     */
    private Runnable refreshRunnable = () -> handler.sendEmptyMessage(REFRESH_WHAT);

    //以下为重写接口代码
    @Override
    public void showLoading() {
        // The base view callbacks delegate to MvpHelper.
        MvpHelper.showLoading(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        MvpHelper.showMessage(this, message);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onUnfollowTacticsSuccess() {
        // The remaining TradeView callbacks serve other trade screens; this fragment forwards each
        // to TradeViewHelper without handling it itself.
        TradeViewHelper.onUnfollowTacticsSuccess(this);
    }

    @Override
    public void onQueryUserTradeAccountsSuccess(List<UIUserTradeAccount> uiUserTradeAccounts) {
        TradeViewHelper.onQueryUserTradeAccountsSuccess(this, uiUserTradeAccounts);
    }

    @Override
    public void onQueryFundFoundFail(ErrorMessage message) {
        TradeViewHelper.onQueryFundFoundFail(this, message);
    }

    @Override
    public void onQueryAccountProfitAnalyzeFail(ErrorMessage message) {
        TradeViewHelper.onQueryAccountProfitAnalyzeFail(this, message);
    }

    @Override
    public void onQueryEntrustsFail(ErrorMessage message) {
        TradeViewHelper.onQueryEntrustsFail(this, message);
    }

    @Override
    public void onQueryProfitAnalyzeFail(ErrorMessage message) {
        TradeViewHelper.onQueryProfitAnalyzeFail(this, message);
    }

    @Override
    public void onQueryTradeDealsFail(ErrorMessage message) {
        TradeViewHelper.onQueryTradeDealsFail(this, message);
    }

    @Override
    public void onQueryAccountFail(ErrorMessage message) {
        TradeViewHelper.onQueryAccountFail(this, message);
    }

    @Override
    public void onQueryEarningLineFail(ErrorMessage message) {
        TradeViewHelper.onQueryEarningLineFail(this, message);
    }

    @Override
    public void onQueryTradeDealsSuccess(BasePage<List<UITradeDeal>> data) {
        TradeViewHelper.onQueryTradeDealsSuccess(this, data);
    }

    @Override
    public void onQueryTacticsDetailFail(ErrorMessage message) {
        TradeViewHelper.onQueryTacticsDetailFail(this, message);
    }

    @Override
    public void onQueryStrategyNotesFail(ErrorMessage message) {
        TradeViewHelper.onQueryStrategyNotesFail(this, message);
    }

    @Override
    public void onQueryUserTradeAccountsFail(ErrorMessage message) {
        TradeViewHelper.onQueryUserTradeAccountsFail(this, message);
    }

    @Override
    public void onResetAccountFail(ErrorMessage message) {
        TradeViewHelper.onResetAccountFail(this, message);
    }

    @Override
    public void onOpenAccountFail(ErrorMessage message) {
        TradeViewHelper.onOpenAccountFail(this, message);
    }

    @Override
    public void onCancelEntrustFail(ErrorMessage message) {
        TradeViewHelper.onCancelEntrustFail(this, message);
    }

    @Override
    public void onOpenAccountSuccess() {
        TradeViewHelper.onOpenAccountSuccess(this);
    }

    @Override
    public void onQueryProfitAnalyzeSuccess(UIProfitAnalyze data) {
        TradeViewHelper.onQueryProfitAnalyzeSuccess(this, data);
    }

    @Override
    public void onQueryAccountProfitAnalyzeSuccess(UIAccountProfitAnalyze data) {
        TradeViewHelper.onQueryAccountProfitAnalyzeSuccess(this, data);
    }

    @Override
    public void onQueryEarningLineSuccess(UIEaringLine data) {
        TradeViewHelper.onQueryEarningLineSuccess(this, data);
    }

    @Override
    public void onQueryTacticsFail(ErrorMessage message) {
        TradeViewHelper.onQueryTacticsFail(this, message);
    }

    @Override
    public void onQueryTacticsSuccess(List<EventTactics> data) {
        TradeViewHelper.onQueryTacticsSuccess(this, data);
    }

    @Override
    public void onQueryAccountSuccess(UIAccount data) {
        TradeViewHelper.onQueryAccountSuccess(this, data);
    }

    @Override
    public void onFollowTacticsFail(ErrorMessage message) {
        TradeViewHelper.onFollowTacticsFail(this, message);
    }

    @Override
    public void onQueryEntrustsSuccess(BasePage<List<UIEntrust>> data) {
        TradeViewHelper.onQueryEntrustsSuccess(this, data);
    }

    @Override
    public void onQueryTacticsDetailSuccess(UITacticsDetail data) {
        TradeViewHelper.onQueryTacticsDetailSuccess(this, data);
    }

    @Override
    public void onUnfollowTacticsFail(ErrorMessage message) {
        TradeViewHelper.onUnfollowTacticsFail(this, message);
    }

    @Override
    public void onQueryFundFoundSuccess(UIFundFound data) {
        TradeViewHelper.onQueryFundFoundSuccess(this, data);
    }

    @Override
    public void onCancelEntrustSuccess() {
        TradeViewHelper.onCancelEntrustSuccess(this);
    }

    @Override
    public void onQueryStrategyNotesSuccess(BasePage<List<UIStrategyNote>> data) {
        TradeViewHelper.onQueryStrategyNotesSuccess(this, data);
    }

    @Override
    public void onFollowTacticsSuccess() {
        TradeViewHelper.onFollowTacticsSuccess(this);
    }

    @Override
    public void onResetAccountSuccess() {
        TradeViewHelper.onResetAccountSuccess(this);
    }

}
