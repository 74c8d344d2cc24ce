/*
 * A sell-order screen for simulated trading. It shows a five-level order book and the account's
 * positions, and it submits sell entrusts. A stock is chosen from the arguments, from a search
 * popup or by tapping a position. Each path calls setCurrentStock, which makes stockList hold just
 * that stock and requests both a quote snapshot and a quote push. Quote replies come to
 * a(Message), which matches them against stockList and passes them to updateQuote; that method
 * fills the book and the limit prices and prefills the price once. Positions reload every 5
 * seconds through the REFRESH_WHAT message, and a matching position sets maxSellNum, which the
 * ratio buttons and the sell button use.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.b.a.BaseQuickAdapter;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.rentetia.fortune.mvp.ui.widget.suspension.LineItemDecoration;
import com.evvovik.android.stock.style.dialog.PopupDialog;
import com.evvovik.android.stock.style.view.LoadingView;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.LogUtil;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.evvovik.android.stock.util.StockConstants;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.s;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract;
import com.norvonix.sdk.simulation_trade.di.component.DaggerTradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.TradeModel;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.mvp.trade.adapter.OrderBookAdapter;
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;
import com.selrobex.sdk.message.use.FiveRangeData;
import com.selrobex.sdk.message.use.Realtime;
import com.market.sdk.tcp.use.Stock;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * O() reads the account and loads positions, P() starts quote loading and the refresh timer, and
 * N() stops the push and clears every pending message on i_4, which ends the refresh chain until
 * P() runs again.
 */
public class PageSOPSell extends BaseFragment<TradePresenter> implements TradeContract.TradeView {

    /**
     * The message code for the periodic position refresh. It is taken from AppManager.k() when the
     * class loads. When a() receives a message with this code, it reloads the positions and posts
     * refreshRunnable again.
     */
    private static final int REFRESH_WHAT = AppManager.k();
    /**
     * The last quote passed to updateQuote. The price buttons clamp against its limit prices, so
     * nothing is clamped until the first quote has arrived.
     */
    Realtime latestRealtime;
    @BindView(R.id.all_in)
    TextView allIn;
    @BindView(R.id.btn_do)
    Button btnDo;
    @BindView(R.id.buy_1_num)
    TextView buy1Num;
    @BindView(R.id.buy_1_price)
    TextView buy1Price;
    @BindView(R.id.buy_2_num)
    TextView buy2Num;
    @BindView(R.id.buy_2_price)
    TextView buy2Price;
    @BindView(R.id.buy_3_num)
    TextView buy3Num;
    @BindView(R.id.buy_3_price)
    TextView buy3Price;
    @BindView(R.id.buy_4_num)
    TextView buy4Num;
    @BindView(R.id.buy_4_price)
    TextView buy4Price;
    @BindView(R.id.buy_5_num)
    TextView buy5Num;
    @BindView(R.id.buy_5_price)
    TextView buy5Price;
    @BindView(R.id.half_in)
    TextView halfIn;
    /**
     * Injected request parameters. searchStock adds searchString to them before sending a search.
     */
    @Inject
    PageHelper paramMapper;
    /**
     * The preset quantity from the KEY_stockBuyNum argument. When it is not empty,
     * initArgumentsAndList writes it into the quantity field.
     */
    private String stockBuyNum;
    @BindView(R.id.limitDown)
    TextView limitDown;
    @BindView(R.id.limitUp)
    TextView limitUp;
    @BindView(R.id.max_available_num)
    TextView maxAvailableNum;
    /**
     * Kept after the first inflation, so initView can hand back the same view tree, with the same
     * ButterKnife bindings, on later calls.
     */
    private View rootView;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.numAdd)
    TextView numAdd;
    @BindView(R.id.numLess)
    TextView numLess;
    private OrderBookAdapter positionAdapter;
    @BindView(R.id.onefour_in)
    TextView onefourIn;
    @BindView(R.id.onethree_in)
    TextView onethreeIn;
    /**
     * Read from BUNDLE_ACCOUNT_ID in O(). Position loads and entrusts send it, and onEventPosition
     * compares incoming events against it.
     */
    private String accountId;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.priceAdd)
    TextView priceAdd;
    @BindView(R.id.priceLess)
    TextView priceLess;
    /**
     * Created in initData. setCurrentStock clears it and then adds one stock, so after a selection
     * it holds exactly that stock; findMatchingRealtime looks only at index 0.
     */
    private ArrayList<Stock> stockList;
    @BindView(R.id.rv_trade_list)
    RecyclerView rv_trade_list;
    /**
     * The market as an integer, parsed from the search result, the position or the KEY_stockType
     * argument. submitOrder converts it through EntrustColorUtils.toMarketCode.
     */
    int stockMarket;
    @BindView(R.id.sell_1_num)
    TextView sell1Num;
    @BindView(R.id.sell_1_price)
    TextView sell1Price;
    @BindView(R.id.sell_2_num)
    TextView sell2Num;
    @BindView(R.id.sell_2_price)
    TextView sell2Price;
    @BindView(R.id.sell_3_num)
    TextView sell3Num;
    @BindView(R.id.sell_3_price)
    TextView sell3Price;
    @BindView(R.id.sell_4_num)
    TextView sell4Num;
    @BindView(R.id.sell_4_price)
    TextView sell4Price;
    @BindView(R.id.sell_5_num)
    TextView sell5Num;
    @BindView(R.id.sell_5_price)
    TextView sell5Price;
    @BindView(R.id.sl_layout_refresh)
    SmartRefreshLayout slLayoutRefresh;
    @BindView(R.id.stock_code)
    EditText stockCode;
    @BindView(R.id.stock_name)
    TextView stockName;
    /**
     * Set whenever a new stock is selected. The next updateQuote clears it and prefills the price
     * only if the price field is still empty, which is why every selection path also clears the
     * price.
     */
    private boolean needInitPrice;
    @BindView(R.id.tv_entrust_money)
    TextView tvEntrustMoney;
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.tv_price_change)
    TextView tv_price_change;
    /**
     * The screen width minus 16dp, computed in initData.
     */
    private int dropdownWidth;
    /**
     * True only when the last edit inserted a single character at index 5, the sixth digit. For
     * example, typing 6 after 12345 gives start 5 and count 1. showSearchResults selects a lone
     * result directly only in this case.
     */
    private boolean stockCodeValid;
    /**
     * True when the last edit inserted six characters at once, as setText with a six-digit code
     * does. The debounced search skips searching in that case, so filling the code from a
     * selection or from the arguments does not start a new search.
     */
    private boolean isDeleteKey;
    PopupDialog searchDialog;
    /**
     * Picks three-decimal formatting and a 0.001 price step instead of two decimals and a 0.01
     * step.
     */
    private boolean isHighPrecision = false;// 股价是否为三位小数
    /**
     * Refreshed on every quote from its trade status. While it is true, the sell button only shows
     * a message.
     */
    private boolean isSuspended = false;// 该股票是否停盘
    /**
     * Null or empty means no stock is selected. numAdd, the ratio buttons and updateQuote do
     * nothing in that state.
     */
    String currentStockCode = null;
    /**
     * The last text the debounced pipeline handled, so the same code is not searched twice in a
     * row.
     */
    private String lastSearchText = "";
    /**
     * Posting this sends REFRESH_WHAT to i_4. Each tick handled in a() posts it again after 5
     * seconds, so there is one chain of refreshes.
     */
    private Runnable refreshRunnable = () -> i_4.sendEmptyMessage(REFRESH_WHAT);
    /**
     * Set from a position's stkBalanceSum and reset to 0 by resetViews. The ratio buttons do
     * nothing while it is 0.
     */
    int maxSellNum = 0;                         //可卖数量
    /**
     * When true, the next updateAvailableNum with a position copies maxSellNum into the quantity
     * field and clears the flag.
     */
    boolean shouldFillNum = false;
    int reservedCount = 0;

    /**
     * 从行情集合中找出与当前股票代码相同的行情
     */
    private Realtime findMatchingRealtime(List<Realtime> realtimeList) {
        // Returns the first quote whose stock code equals the code of stockList's first entry; the
        // market is not compared. It returns null when either list is empty or nothing matches.
        if (ListUtils.isNotEmpty(realtimeList) && ListUtils.isNotEmpty(stockList)) {
            Stock posStock = stockList.get(0);
            for (Realtime realtime : realtimeList) {
                if (realtime != null && realtime.getStock() != null && posStock != null && realtime.getStock().getStockcode().equals(posStock.getStockcode())) {
                    return realtime;
                }
            }
        }
        return null;
    }

    /**
     * Works in two modes. When exactly one result comes back just after the sixth digit was typed,
     * that stock is selected directly and any open popup is closed. Otherwise the popup lists
     * every result, and tapping a row makes the same selection.
     */
    private void showSearchResults(List<UISearchEntity> data) {
        if (ListUtils.isNotEmpty(data) && stockCodeValid && data.size() == 1) {
            UISearchEntity searchEntity = data.get(0);
            stockCode.setText(searchEntity.getStockCode());
            stockName.setText(searchEntity.getStockName());
            needInitPrice = true;
            stockCode.setSelection(searchEntity.getStockCode().length());//光标显示在最后一位
            setTradeButtonsEnabled(true);
            currentStockCode = searchEntity.getStockCode();
            // The market text must be numeric, or parseInt throws here.
            stockMarket = Integer.parseInt(searchEntity.getMarket());
            // The price is cleared so that the needInitPrice prefill in updateQuote can run,
            // because that prefill only fills an empty field.
            price.setText("");
            setCurrentStock(new Stock(currentStockCode, stockMarket));
            ((BaseActivity) getActivity()).R();
            if (searchDialog != null) {
                searchDialog.dismiss();
            }
            return;
        }
        Rect anchor = new Rect();
        Rect mPopupRegion = new Rect();
        // Nothing is shown while the code field is not visible on screen.
        if (stockCode.getGlobalVisibleRect(anchor)) {
            int dh = DensityUtil.getScreenHeight(getActivity());
            // The popup is created on the first call and reused; later calls only rebuild its
            // rows.
            if (searchDialog == null) {
                mPopupRegion.top = anchor.bottom;
                mPopupRegion.left = anchor.left;
                int dw = dropdownWidth;
                mPopupRegion.right = dw;
                mPopupRegion.bottom = dh - getResources().getDimensionPixelSize(R.dimen.dp_16);
                anchor.top = anchor.bottom;
                anchor.bottom = anchor.top + 300;
                View mPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_searchrlt, null);
                searchDialog = new PopupDialog(getActivity(), mPopupView, stockCode);
            }
            View.OnClickListener itemClickListener = view -> {
                searchDialog.dismiss();
                needInitPrice = true;
                UISearchEntity tag = (UISearchEntity) view.getTag();
                stockCode.setText(tag.getStockCode());
                stockName.setText(tag.getStockName());
                stockCode.setSelection(tag.getStockCode().length());//光标显示在最后一位
                setTradeButtonsEnabled(true);
                currentStockCode = tag.getStockCode();
                stockMarket = Integer.parseInt(tag.getMarket());
                price.setText("");
                setCurrentStock(new Stock(currentStockCode, stockMarket));
                ((BaseActivity) getContext()).R();
            };
            LinearLayout rltContainer = (LinearLayout) searchDialog.getContentView().findViewById(R.id.rlt_container);
            // Rows from the previous search are removed before the new results are added.
            rltContainer.removeAllViews();
            // Each row is 41dp high and carries its UISearchEntity as its tag, which the shared
            // click listener reads back.
            for (int i = 0; data != null && i < data.size(); i++) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pannel_list, null);
                TextView leftView = (TextView) itemView.findViewById(R.id.tv_left_stock);
                TextView centerView = (TextView) itemView.findViewById(R.id.tv_center_code);
                TextView rightView = (TextView) itemView.findViewById(R.id.tv_stock_jp);
                leftView.setText(data.get(i).getStockName());
                centerView.setText(data.get(i).getStockCode());
                rightView.setText(data.get(i).getNameChispel());
                itemView.setTag(data.get(i));
                itemView.setOnClickListener(itemClickListener);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 41));
                rltContainer.addView(itemView, layoutParams);
            }
            searchDialog.show();
        }
    }

    /**
     * With an empty or null list the adapter keeps its previous data and only the empty state is
     * shown over it.
     */
    public void showPositions(List<UIPosition> uiPositions) {
        if (ListUtils.isNotEmpty(uiPositions)) {
            positionAdapter.setNewData(uiPositions);
            h.showSuccess();
        } else {
            h.showCallback(EmptyCallback.class);
        }
    }

    /**
     * 重置页面
     */
    private void resetViews() {
        // Every quote label goes back to the default_str placeholder. Other code compares against
        // that same string to tell that no value is present: the price clicks, the limit clicks,
        // the sell-range check and the price prefill.
        String defaultStr = getResources().getString(R.string.default_str);
        limitDown.setText(defaultStr);
        limitUp.setText(defaultStr);
        maxAvailableNum.setText(defaultStr);
        sell5Price.setText(defaultStr);
        sell5Num.setText(defaultStr);
        sell4Price.setText(defaultStr);
        sell4Num.setText(defaultStr);
        sell3Price.setText(defaultStr);
        sell3Num.setText(defaultStr);
        sell2Price.setText(defaultStr);
        sell2Num.setText(defaultStr);
        sell1Price.setText(defaultStr);
        tv_new_price.setText(defaultStr);
        tv_price_change.setText(defaultStr);
        sell1Num.setText(defaultStr);
        buy1Price.setText(defaultStr);
        buy1Num.setText(defaultStr);
        buy2Price.setText(defaultStr);
        buy2Num.setText(defaultStr);
        buy3Price.setText(defaultStr);
        buy3Num.setText(defaultStr);
        buy4Price.setText(defaultStr);
        buy4Num.setText(defaultStr);
        buy5Price.setText(defaultStr);
        buy5Num.setText(defaultStr);
        limitDown.setText(defaultStr);
        limitUp.setText(defaultStr);

        price.setText("");
        stockName.setText("");
        stockCode.setText("");
        // Resetting this to 0 keeps the ratio buttons inactive until a position is matched again.
        maxSellNum = 0;
        num.setText("");
        tvEntrustMoney.setVisibility(View.GONE);
        setTradeButtonsEnabled(false);
    }

    /**
     * Does nothing while no stock is selected. Pushed quotes are delivered to i_4 and handled in
     * a().
     */
    private void startRealTimePush() {
        if (ListUtils.isEmpty(stockList)) {
            return;
        }
        s.b().autoPushRealTimeExt(stockList, (short) 0, i_4);
    }

    private void stopRealTimePush() {
        s.b().cancelAutoPushRealTimeExt(null);
    }

    /**
     * 从arguments 解析数据
     */
    private void initArgumentsAndList() {
        // Reads the starting stock, market and quantity from the arguments, then sets up the
        // position list. A missing KEY_stockType gives market 0, the Bundle.getInt default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getString("KEY_stockName") != null) {
                stockName.setText(arguments.getString("KEY_stockName"));
            }
            stockMarket = arguments.getInt("KEY_stockType");
            String arguCode = arguments.getString("KEY_stockCode");
            // A stock is selected here only when a code is present, and it goes through the same
            // setCurrentStock path as a search.
            if (!TextUtils.isEmpty(arguCode)) {
                currentStockCode = arguCode;
                stockCode.setText(arguCode);
                stockCode.setSelection(stockCode.length());
                setTradeButtonsEnabled(true);
                needInitPrice = true;
                setCurrentStock(new Stock(currentStockCode, stockMarket));
            }
            stockBuyNum = arguments.getString("KEY_stockBuyNum");
            if (!TextUtils.isEmpty(stockBuyNum)) {
                num.setText(stockBuyNum);
                num.setSelection(stockBuyNum.length());
            }

        }
        // The position list is drawn with 0.5dp dividers and uses the empty and error states that
        // initData sets up.
        ArmsUtils.configRecyclerView(rv_trade_list, new LinearLayoutManager(getActivity()));
        positionAdapter = new OrderBookAdapter(null);
        rv_trade_list.addItemDecoration(new LineItemDecoration(getActivity(), DensityUtil.dp2px(getActivity(), 0.5F), R.color.line_d, RecyclerView.VERTICAL));
        positionAdapter.bindToRecyclerView(rv_trade_list);

        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps on a row are ignored.
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                // Any exception, including a non-numeric codeType, is only logged, so fields set
                // before the failure stay as they are.
                try {
                    UIPosition uiPosition = (UIPosition) adapter.getData().get(position);
                    if (!LoadingView.isShowing()) {
                        // The loading view stays up until a() receives a message with what 527,
                        // which dismisses it.
                        LoadingView.show(getActivity(), true, true);
                    }

                    setTradeButtonsEnabled(true);
                    currentStockCode = uiPosition.getStkCode();
                    stockCode.setText(currentStockCode);
                    stockName.setText(uiPosition.getStkName());
                    needInitPrice = true;
                    stockMarket = Integer.parseInt(uiPosition.getCodeType());
                    price.setText("");
                    Stock currentStock = new Stock(currentStockCode, stockMarket);
                    setCurrentStock(currentStock);
                    // The available quantity comes straight from the tapped position, without
                    // waiting for selectMatchingPosition.
                    updateAvailableNum(uiPosition);
                } catch (Exception e) {
                    timber.log.Timber.d(getClass().getName(), e.getMessage());
                }
            }
        });
    }

    /**
     * Connects the code, price and quantity fields to the selection flags, the search, the
     * available-quantity label and the entrust amount.
     */
    private void bindInputListeners() {
        RxTextView.textChangeEvents(stockCode).subscribe(event -> {
            if (event.start() == 5) {
                if (event.count() == 1) {
                    stockCodeValid = true;
                } else {
                    stockCodeValid = false;
                }
            } else {
                stockCodeValid = false;
            }
            if (event.count() == 6) {
                isDeleteKey = true;
            } else {
                isDeleteKey = false;
            }
        });
        // skip(1) drops the value RxBinding emits when it subscribes. priceLess being enabled
        // means a stock was selected, so emptying the field after a selection stops the push and
        // resets the whole form.
        RxTextView.afterTextChangeEvents(stockCode).skip(1).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(charSequence -> {
            if (charSequence.editable().length() == 0 && priceLess.isEnabled()) {
                currentStockCode = null;
                stopRealTimePush();
                stockList.clear();
                resetViews();
            }
        });
        // Searches only after typing has paused for 300 ms. The search request is made on the io
        // thread. Closing the popup is posted back to the main thread because views may only be
        // touched there. All work happens in map, so the subscriber is empty.
        RxTextView.textChanges(stockCode).skip(1).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .map(charSequence -> charSequence.toString())
                .observeOn(Schedulers.io())
                .map(charSequence -> {
                    if (!lastSearchText.equals(charSequence)) {
                        lastSearchText = charSequence;
                        if (!isDeleteKey) {
                            if (!TextUtils.isEmpty(charSequence)) {
                                searchStock(charSequence);
                            } else {
                                if (searchDialog != null) {
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> searchDialog.dismiss());
                                }
                            }
                        }

                    }
                    return charSequence;

                }).subscribe(data -> {
        });
        // With a full six-character code, a non-empty price looks up the matching position again
        // to refresh the sellable quantity. An empty price shows 0 sellable whatever the code.
        RxTextView.textChanges(price).skip(1).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .map(charSequence -> charSequence.toString())
                .subscribe(data -> {
                    String code = EditTextUtils.getText(stockCode);
                    if (!TextUtils.isEmpty(code) && code.length() == 6) {
                        if (data.length() > 0) {
                            selectMatchingPosition();
                        } else {
                            maxAvailableNum.setText(Html.fromHtml("可卖<font color='#ec4c4c'>0</font>股"));
                        }
                    } else {
                        if (data.length() == 0) {
                            maxAvailableNum.setText(Html.fromHtml("可卖<font color='#ec4c4c'>0</font>股"));
                        }
                    }
                });
        // Shows quantity × price with two decimals, for example 200 × 10.50 = 2100.00. A
        // placeholder price counts as 0. If the price field is empty the label is left as it was,
        // and changing only the price does not update the amount.
        RxTextView.textChanges(num).skip(1)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .map(charSequence -> charSequence.toString())
                .subscribe(data -> {
                    if (!TextUtils.isEmpty(data)) {
                        float count = Float.parseFloat(data);
                        if (count > 0) {
                            if (!TextUtils.isEmpty(price.getText().toString())) {
                                tvEntrustMoney.setVisibility(View.VISIBLE);
                                float currentPrice = 0;
                                if (!price.getText().toString().equals(getString(R.string.default_str))) {
                                    currentPrice = Float.parseFloat(price.getText().toString());
                                }
                                tvEntrustMoney.setText(NumberFormatter.format(currentPrice * count, 2));
                            }
                        } else {
                            tvEntrustMoney.setVisibility(View.GONE);
                        }
                    } else {
                        tvEntrustMoney.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * A one-time quote snapshot for the selected stock, delivered to i_4. It does nothing with no
     * stock selected.
     */
    private void loadQuote() {
        if (ListUtils.isEmpty(stockList)) {
            return;
        }
        s.b().loadRealTimeExt(stockList, i_4);
    }

    /**
     * Nothing is requested while accountId is empty. onPositionsLoaded and onPositionsError show
     * the outcome.
     */
    private void refreshPositions() {
        if (!TextUtils.isEmpty(accountId)) {
            e.loadPositions(
                    StringMapper.a("analog_stock_account_id", accountId).toString());
        }
    }

    /**
     * Enables or disables the price and quantity steppers and the sell button together. The
     * afterTextChange listener reads priceLess's state as the marker that a stock is selected.
     */
    private void setTradeButtonsEnabled(boolean hasData) {
        priceLess.setEnabled(hasData);
        priceAdd.setEnabled(hasData);
        numLess.setEnabled(hasData);
        numAdd.setEnabled(hasData);
        btnDo.setEnabled(hasData);
    }

    // ----------选中持仓------------

    private void selectMatchingPosition() {
        if (positionAdapter == null) {
            return;
        }
        if (!ListUtils.isNotEmpty(positionAdapter.getData())) {
            return;
        }
        for (UIPosition position : positionAdapter.getData()) {
            if (position != null) {
                if (!TextUtils.isEmpty(currentStockCode) && currentStockCode.equals(position.getStkCode())) {
                    updateAvailableNum(position);
                    return;
                }
            }
        }
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.priceLess, R.id.priceAdd, R.id.numLess, R.id.numAdd, R.id.all_in, R.id.half_in, R.id.onethree_in, R.id.onefour_in, R.id.limitUp_area, R.id.limitDown_area})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.priceLess) {
            adjustNumOrPrice(R.id.priceLess);
        } else if (id == R.id.priceAdd) {
            adjustNumOrPrice(R.id.priceAdd);
        } else if (id == R.id.numLess) {
            adjustNumOrPrice(R.id.numLess);
        } else if (id == R.id.numAdd) {
            adjustNumOrPrice(R.id.numAdd);
        } else if (id == R.id.all_in) {
            fillNumByRatio(R.id.all_in);
        } else if (id == R.id.half_in) {
            fillNumByRatio(R.id.half_in);
        } else if (id == R.id.onethree_in) {
            fillNumByRatio(R.id.onethree_in);
        } else if (id == R.id.onefour_in) {
            fillNumByRatio(R.id.onefour_in);
        } else if (id == R.id.limitUp_area) {
            fillLimitPrice(R.id.limitUp_area);
        } else if (id == R.id.limitDown_area) {
            fillLimitPrice(R.id.limitDown_area);
        }
    }

    /**
     * 点击价格
     */
    @OnClick({3365, 3366, 3368, 3369, 3367, 3351, 3353, 3352, 3350, 3349})
    public void onClickPrice(View view) {
        if (view instanceof RelativeLayout) {
            String price = (String) ((TextView) ((RelativeLayout) view).getChildAt(1)).getText();
            if (price.equals(getString(R.string.default_str))) {
                return;
            }
            this.price.setText(price);
            EntrustColorUtils.scaleView(this.price, 1.5f);
        }
    }

    @Subscribe
    public void onEventPosition(EventPosition position) {
        if (position != null) {
            if (position.getAccountId().equals(accountId)) {
                refreshPositions();
            }
        }
    }

    @Override
    public void onPositionsLoaded(List<UIPosition> data) {
        showPositions(data);
    }

    @Override
    public void onEntrustSuccess() {
        ((BaseActivity) getActivity()).b(getString(R.string.orderSubmitSuccess), 2);
        stopRealTimePush();
        resetViews();
    }

    @Override
    public void onSearchResult(final BasePage<List<UISearchEntity>> data) {
        showSearchResults(data.getRecords());
    }

    @Override
    public void onEntrustError(e_2 error) {
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    @Override
    public void onPositionsError(e_2 error) {
        h.showCallback(ErrorCallback.class);
    }

    @Override
    public void N() {
        stopRealTimePush();
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void O() {
        if (e == null) {
            e = new TradePresenter(new TradeModel(
                    ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).repositoryManager()), this,
                    ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).rxErrorHandler());
        }
        readAccountId();
        refreshPositions();
    }

    @Override
    public void P() {
        loadQuote();
        i_4.postDelayed(refreshRunnable, 5 * 1000);
        i_4.postDelayed(() -> startRealTimePush(), 300);
    }

    @Override
    public void onSearchError(e_2 error) {
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    /**
     * Clears before adding so the list always holds one stock. The snapshot fills the screen right
     * away, and the push keeps it current.
     */
    private void setCurrentStock(Stock stock) {
        stockList.clear();
        stockList.add(stock);
        loadQuote();
        startRealTimePush();
    }

    @Override
    public boolean a(Message msg) {
        if (msg.what == 2575) {
            List<Realtime> realtimeList = (ArrayList<Realtime>) msg.obj;
            Realtime posRealTime = findMatchingRealtime(realtimeList);
            if (posRealTime != null) {
                updateQuote(posRealTime);
            }
        } else if (msg.what == 527) {
            if (LoadingView.isShowing()) {
                LoadingView.dismiss();
            }
            List<Realtime> realtimeList = (ArrayList<Realtime>) msg.obj;
            Realtime posRealTime = findMatchingRealtime(realtimeList);
            if (posRealTime != null) {
                updateQuote(posRealTime);
            }
        } else if (msg.what == REFRESH_WHAT) {
            refreshPositions();
            i_4.postDelayed(refreshRunnable, 5 * 1000);
        }
        return true;
    }

    /**
     * 根据操作类型调整价格或者数量
     */
    @SuppressLint("InvalidR2Usage")
    private void adjustNumOrPrice(int resId) {
        // numLess subtracts 100 but never goes below 100: 300 gives 200, and 150 or 100 give 100.
        // An empty field throws while parsing, is caught, and nothing changes.
        if (resId == R.id.numLess) {
            // 数量--
            try {
                int numValue = Integer.parseInt(num.getText().toString()) - 100;
                int min = 100;
                if (numValue <= 100) {
                    numValue = min;
                }
                num.setText(numValue + "");
                String text = EditTextUtils.getText(num);
                if (!TextUtils.isEmpty(text)) {
                    num.setSelection(text.length());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e1) {
                LogUtil.e(PageSOPSell.class.getName(), e1.getMessage());
            }

        } else if (resId == R.id.numAdd) {
            // 数量++
            try {
                // numAdd needs a selected stock. An empty field becomes 100; otherwise 100 is
                // added, so 200 becomes 300.
                if (!TextUtils.isEmpty(currentStockCode)) {
                    String numStr = num.getText().toString();
                    int numValue = 100;
                    if (!TextUtils.isEmpty(numStr)) {
                        numValue = 100 + Integer.parseInt(numStr);
                    }
                    num.setText(numValue + "");
                    String text = EditTextUtils.getText(num);
                    if (!TextUtils.isEmpty(text)) {
                        num.setSelection(text.length());
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e1) {
                LogUtil.e(PageSOPSell.class.getName(), e1.getMessage());
            }

        } else if (resId == R.id.priceLess) {
            // 价格--
            try {
                // The price is parsed as a float and moved down one step. If the result is at or
                // below the low limit it is set to that limit; for example 9.00 with a limit of
                // 9.00 stays 9.00.
                double priceStr = Float.parseFloat(price.getText().toString());
                double priceValue = priceStr - (!isHighPrecision ? 0.01 : 0.001);
                if (latestRealtime != null) {
                    if (latestRealtime.getLowLimitPrice() >= priceValue) {
                        priceValue = latestRealtime.getLowLimitPrice();
                    }
                }
                price.setText(PriceFormatter.formatPrice(priceValue, isHighPrecision));
                String text = EditTextUtils.getText(price);
                if (!TextUtils.isEmpty(text)) {
                    price.setSelection(text.length());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e1) {
                LogUtil.e(PageSOPSell.class.getName(), e1.getMessage());
            }
        } else if (resId == R.id.priceAdd) {
            // 价格++
            try {
                double priceStr = Float.parseFloat(price.getText().toString());
                // Moves up one step and caps at the high limit in the same way. Without a quote
                // there is no cap.
                double priceValue = priceStr + (!isHighPrecision ? 0.01 : 0.001);
                if (latestRealtime != null) {
                    if (latestRealtime.getHighLimitPrice() <= priceValue) {
                        priceValue = latestRealtime.getHighLimitPrice();
                    }
                }
                price.setText(PriceFormatter.formatPrice(priceValue, isHighPrecision));
                String text = EditTextUtils.getText(price);
                if (!TextUtils.isEmpty(text)) {
                    price.setSelection(text.length());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e1) {
                LogUtil.e(PageSOPSell.class.getName(), e1.getMessage());
            }
        }
    }

    /**
     * 下单请求
     */
    private void submitOrder(int num) {

        // Sends the account, the quantity captured when the button was clicked, the price text as
        // it is at submission, fixed inout and orderType values, the code and the converted
        // market.
        e.submitEntrust(StringMapper.a("analog_stock_account_id", accountId).put("inout", "2")
                .put("orderNum", num).put("orderPrice", EditTextUtils.getText(price)).put("orderType", "0")
                .put("stockCode", currentStockCode).put("market", EntrustColorUtils.toMarketCode(stockMarket)).toString());
    }

    public void updateQuote(Realtime realTime) {
        // Quotes are ignored while no stock is selected. A quote that passes this check is cached
        // for the price clamping.
        if (TextUtils.isEmpty(currentStockCode)) {
            return;
        }
        if (realTime != null) {
            latestRealtime = realTime;
            double preClosePrice = realTime.getPreClosePrice();
            // Each price is colored by ChangeColorUtil from its difference to the previous close.
            // For example, a bid of 10.10 against a close of 10.00 is colored from +0.10.
            int color = ChangeColorUtil.getChangeColor(getActivity(),
                    NumberFormatter.toFloat(realTime.getPriceChange()));
            tv_new_price.setTextColor(color);
            tv_new_price.setText(PriceFormatter.formatPrice(realTime.getNewPrice(), isHighPrecision));
            if (!TextUtils.isEmpty(realTime.getPriceChangePercent())) {
                tv_price_change.setTextColor(color);
                tv_price_change.setText(realTime.getPriceChangePercent());
            }
            FiveRangeData fiveRangeData = realTime.getFiveRangeData();
            if (fiveRangeData != null) {
                buy1Price.setText(
                        PriceFormatter.formatPrice(realTime.getFiveRangeData().getBuyPrice1(), isHighPrecision));
                buy1Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getBuyPrice1() - preClosePrice)));
                buy2Price.setText(
                        PriceFormatter.formatPrice(realTime.getFiveRangeData().getBuyPrice2(), isHighPrecision));
                buy2Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getBuyPrice2() - preClosePrice)));
                buy3Price.setText(PriceFormatter.formatPrice(fiveRangeData.getBuyPrice3(), isHighPrecision));
                buy3Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getBuyPrice3() - preClosePrice)));
                buy4Price.setText(PriceFormatter.formatPrice(fiveRangeData.getBuyPrice4(), isHighPrecision));
                buy4Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getBuyPrice4() - preClosePrice)));
                buy5Price.setText(PriceFormatter.formatPrice(fiveRangeData.getBuyPrice5(), isHighPrecision));
                buy5Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getBuyPrice5() - preClosePrice)));
                buy1Num.setText(PriceFormatter.formatVolume(fiveRangeData.getBuyCount1() + ""));
                buy2Num.setText(PriceFormatter.formatVolume(fiveRangeData.getBuyCount2() + ""));
                buy3Num.setText(PriceFormatter.formatVolume(fiveRangeData.getBuyCount3() + ""));
                buy4Num.setText(PriceFormatter.formatVolume(fiveRangeData.getBuyCount4() + ""));
                buy5Num.setText(PriceFormatter.formatVolume(fiveRangeData.getBuyCount5() + ""));


                sell1Price.setText(
                        PriceFormatter.formatPrice(fiveRangeData.getSellPrice1(), isHighPrecision));
                sell1Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getSellPrice1() - preClosePrice)));
                sell2Price.setText(PriceFormatter.formatPrice(fiveRangeData.getSellPrice2(), isHighPrecision));
                sell2Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getSellPrice2() - preClosePrice)));
                sell3Price.setText(PriceFormatter.formatPrice(fiveRangeData.getSellPrice3(), isHighPrecision));
                sell3Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getSellPrice3() - preClosePrice)));
                sell4Price.setText(PriceFormatter.formatPrice(fiveRangeData.getSellPrice4(), isHighPrecision));
                sell4Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getSellPrice4() - preClosePrice)));
                sell5Price.setText(PriceFormatter.formatPrice(fiveRangeData.getSellPrice5(), isHighPrecision));
                sell5Price.setTextColor(ChangeColorUtil.getChangeColor(getActivity(), (float) (fiveRangeData.getSellPrice5() - preClosePrice)));
                sell1Num.setText(PriceFormatter.formatVolume(fiveRangeData.getSellCount1() + ""));
                sell2Num.setText(PriceFormatter.formatVolume(fiveRangeData.getSellCount2() + ""));
                sell3Num.setText(PriceFormatter.formatVolume(fiveRangeData.getSellCount3() + ""));
                sell4Num.setText(PriceFormatter.formatVolume(fiveRangeData.getSellCount4() + ""));
                sell5Num.setText(PriceFormatter.formatVolume(fiveRangeData.getSellCount5() + ""));
            }

            // The suspension flag follows every quote, so the sell button's check always reflects
            // the latest trade status.
            if (realTime.getTradeStatus() == StockConstants.TRADE_STATUS_SUSPENDED) {
                isSuspended = true;
            } else {
                isSuspended = false;
            }

            // The flag is consumed even when the price was typed by hand. The prefill uses buy
            // level 1 and falls back to sell level 1 when buy 1 formats to the placeholder.
            if (needInitPrice) {
                needInitPrice = false;
                if (price.getText().length() == 0 && fiveRangeData != null) {//没有手动输入价格
                    String buy1Price = PriceFormatter.formatPrice(fiveRangeData.getBuyPrice1(), isHighPrecision);
                    if (!buy1Price.equals(getString(R.string.default_str))) {
                        price.setText(buy1Price);
                    } else {
                        String sell1Price = PriceFormatter.formatPrice(fiveRangeData.getSellPrice1(),
                                isHighPrecision);
                        if (!sell1Price.equals(getString(R.string.default_str))) {
                            price.setText(sell1Price);
                        }
                    }
                }
            }
            // The sell-range check parses these texts back into numbers, and fillLimitPrice copies
            // them into the price field.
            if (isHighPrecision) {
                limitUp.setText(NumberFormatter.format(realTime.getHighLimitPrice(), 3));
                limitDown.setText(NumberFormatter.format(realTime.getLowLimitPrice(), 3));
            } else {
                limitUp.setText(NumberFormatter.format(realTime.getHighLimitPrice(), 2));
                limitDown.setText(NumberFormatter.format(realTime.getLowLimitPrice(), 2));
            }

            if (!TextUtils.isEmpty(currentStockCode)) {
                // The quote's name replaces whatever name the search, position or arguments
                // showed.
                stockName.setText(realTime.getName());
            }

        }
    }

    /**
     * 数据刷新：可卖数量
     */
    private void updateAvailableNum(UIPosition uiPosition) {
        // stkBalanceSum is turned into text and parsed as an int. With a null position the
        // quantity drops to 0, and while shouldFillNum is false the quantity field is also set to
        // 0.
        if (uiPosition != null) {
            maxSellNum = Integer.parseInt(uiPosition.getStkBalanceSum() + "");
            if (maxSellNum >= 0) {
                maxAvailableNum.setText(Html.fromHtml("可卖<font color='#ec4c4c'>" + maxSellNum + "</font>股"));
                if (shouldFillNum) {
                    shouldFillNum = false;
                    num.setText(maxSellNum + "");
                }
            }
        } else {
            maxSellNum = 0;
            if (maxSellNum >= 0) {
                maxAvailableNum.setText(Html.fromHtml("可卖<font color='#ec4c4c'>" + maxSellNum + "</font>股"));
                if (!shouldFillNum) {
                    shouldFillNum = false;
                    num.setText(maxSellNum + "");
                }
            }
        }
    }

    /**
     * 数量 ： 全部 1/2 1/3 1/4，取整到100的倍数
     */
    @SuppressLint("InvalidR2Usage")
    private void fillNumByRatio(int resId) {
        // Rounds the chosen share of maxSellNum down to a multiple of 100. With 1050 available,
        // all gives 1000, half gives 525 → 500 and a quarter gives 262 → 200. A share below 100
        // writes 0. It needs a selected stock and a nonzero maxSellNum.
        if (TextUtils.isEmpty(currentStockCode)) {
            return;
        }
        int target;
        float multiple = 0;
        if (resId == R.id.all_in) {
            multiple = 1;
        } else if (resId == R.id.half_in) {
            multiple = 0.5f;
        } else if (resId == R.id.onethree_in) {
            multiple = 1f / 3;
        } else if (resId == R.id.onefour_in) {
            multiple = 0.25f;
        }
        if (multiple != 0 && maxSellNum != 0) {
            int tempNum = (int) (maxSellNum * multiple);
            if (tempNum >= 100) {
                target = tempNum - tempNum % 100;
                num.setText(target + "");
                num.setSelection(num.getText().length());
            } else {
                num.setText("0");
            }
            EntrustColorUtils.scaleView(num, 1.5f);
        }
    }


    /**
     * 按输入内容搜索股票
     *
     * @param content 输入的股票代码或名称
     */
    private void searchStock(final String content) {
        // Called on the io thread from the debounced code pipeline. Results come back through
        // onSearchResult or onSearchError.
        e.searchEntities(
                StringMapper.a(paramMapper).put("searchString", content).toString());
    }

    private void readAccountId() {
        // Expects the arguments to be present.
        accountId = getArguments().getString("BUNDLE_ACCOUNT_ID");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTradeComponent.builder().appComponent(appComponent).tradeModule(new TradeModule(this)).build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is detached from its old parent before it is returned,
        // because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sopsell, container, false);
            ButterKnife.bind(this, rootView);
            return rootView;
        }
        // 复用已创建的根布局，先从旧父容器中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the list's load states, whose retry reloads positions. stockList must exist
        // before the listeners and initArgumentsAndList run, because both of them clear it or fill
        // it.
        h = a(rv_trade_list, view -> refreshPositions());

        stockList = new ArrayList<>();

        resetViews();
        // The listeners are attached before the arguments are applied. A code filled from the
        // arguments is therefore seen as a six-character insert, and the debounced search skips
        // it.
        bindInputListeners();
        dropdownWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 16);
        // 刷新回调
        slLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The pull-to-refresh animation is closed after 600 ms, separately from the position
            // request it starts.
            refreshLayout.finishRefresh(600);
            refreshPositions();
        });
        // Limits typing in the code field to the characters listed in input_type_text.
        stockCode.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.input_type_text)));
        initArgumentsAndList();


        // throttleFirst drops extra clicks within one second. The code, price and quantity are
        // checked in that order, each with its own message, and then the price range is checked
        // before the dialog opens.
        com.jakewharton.rxbinding2.view.RxView.clicks(btnDo).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribe(o -> {
            if (!isSuspended) {
                ((BaseActivity) getActivity()).R();
                if (TextUtils.isEmpty(currentStockCode)) {
                    ((BaseActivity) getActivity()).b("股票代码不能为空", 4);
                    return;
                }
                if (TextUtils.isEmpty(price.getText())) {
                    ((BaseActivity) getActivity()).b("委托价格不能为空", 4);
                    return;
                }
                if (TextUtils.isEmpty(num.getText())) {
                    ((BaseActivity) getActivity()).b("委托数量不能为空", 4);
                    return;
                }
                int number = Integer.parseInt(num.getText().toString());
                String currentPine = EditTextUtils.getText(price);
                String limitDownStr = EditTextUtils.getText(limitDown);
                String limitUpStr = EditTextUtils.getText(limitUp);
                // The range check runs only when both limit labels have text. A price or lower
                // limit still showing the placeholder counts as 0; an upper limit showing it sets
                // no upper bound, so with no quote loaded any positive price passes the check.
                if (!TextUtils.isEmpty(limitUpStr) && !TextUtils.isEmpty(limitDownStr)) {
                    Double current;
                    if (currentPine.equals(getString(R.string.default_str))) {
                        current = 0.0;
                    } else {
                        current = Double.parseDouble(currentPine);
                    }

                    Double limitUp;
                    if (limitUpStr.equals(getString(R.string.default_str))) {
                        limitUp = Double.MAX_VALUE;
                    } else {
                        limitUp = Double.parseDouble(limitUpStr);
                    }

                    Double limitDown;

                    if (limitDownStr.equals(getString(R.string.default_str))) {
                        limitDown = 0.0;
                    } else {
                        limitDown = Double.parseDouble(limitDownStr);
                    }

                    if (current > limitUp || limitDown > current) {
                        ((BaseActivity) getActivity()).b(getString(R.string.wt_tip), 4);
                        return;
                    }
                }
                // The confirmation dialog reuses a layout with buy-named views for the sell
                // details. Cancel and confirm both close it, and confirm submits the quantity read
                // at click time.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tip_content, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tipDlg_title);
                TextView stockName1 = (TextView) view.findViewById(R.id.tv_stock_name);
                TextView stockCode1 = (TextView) view.findViewById(R.id.tv_stock_code);
                TextView buyCount = (TextView) view.findViewById(R.id.tv_buy_count);
                TextView buyPrice = (TextView) view.findViewById(R.id.tv_buy_price);
                stockName1.setText(stockName.getText().toString());
                stockCode1.setText(currentStockCode);
                buyCount.setText(num.getText().toString());
                buyPrice.setText(price.getText().toString());
                tvTitle.setText("委托卖出确认");
                view.findViewById(R.id.tipDlg_cancel).setOnClickListener(v -> {
                    ((BaseActivity) getActivity()).N();
                });
                TextView tvSureBuy = (TextView) view.findViewById(R.id.tipDlg_sure);
                tvSureBuy.setText("确认卖出");
                tvSureBuy.setOnClickListener(v -> {
                    submitOrder(number);
                    ((BaseActivity) getActivity()).N();
                });
                ((BaseActivity) getActivity()).createTipDlg(view);
            } else {
                ((BaseActivity) getActivity()).b("该股票已停盘", 4);
            }
        });
    }

    @Override
    public void setData(@Nullable Object data) {
    }


    @SuppressLint("InvalidR2Usage")
    private void fillLimitPrice(int resId) {
        // Copies the shown limit price into the price field. Nothing happens while the label is
        // empty or shows the placeholder.
        if (R.id.limitDown_area == resId) {
            String limitDownStr = EditTextUtils.getText(limitDown);
            if (!TextUtils.isEmpty(limitDownStr)) {
                if (limitDownStr.equals(getString(R.string.default_str))) {
                    return;
                }
                price.setText(limitDownStr);
                EntrustColorUtils.scaleView(price, 1.5f);
            }
        } else if (R.id.limitUp_area == resId) {

            String limitUpStr = EditTextUtils.getText(limitUp);
            if (!TextUtils.isEmpty(limitUpStr)) {
                if (limitUpStr.equals(getString(R.string.default_str))) {
                    return;
                }
                price.setText(limitUpStr);
                EntrustColorUtils.scaleView(price, 1.5f);
            }

        }
    }

}
