/*
 * Shows the stocks that make up one plate, named by a code and a name read from the launching
 * intent. initData requests the plate's ingredients, and showIngredients turns a non-empty result
 * into a list of Stock objects and asks QuoteService for their realtime quotes. Realtime lists
 * handed to a(Message) then replace the adapter's rows. The price and change headers each cycle
 * through unsorted, one direction and the other. The sorted states call reportSort with the shared
 * sortCode and sortReversed, and the unsorted state reloads plain realtime quotes. Pull-to-refresh
 * clears both sort states and reloads the ingredients.
 */
package com.rentetia.fortune.mvp.ui.activity.market;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.entity.UIPlateIngredient;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

@Route(path = "/trade/plateIngredlientList")
public class PagePlateIngredient extends BaseActivity<MarketPresenter>
        implements PlateContract.MarketView {

    /**
     * Each row of this list is bound from one Realtime quote object.
     */
    @BindView(R.id.rv_option_list)
    RecyclerView rvOptionList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    /**
     * Header of the price column; a click advances priceSortState and swaps its right-hand icon.
     */
    @BindView(R.id.tv_stock_newprice)
    TextView tvStockNewPrice;
    /**
     * Header of the change column; a click advances bottomFloatSortState the same way.
     */
    @BindView(R.id.tv_tobottom_float)
    TextView tvToBottomFloat;

    /**
     * Both come from intent extras and are null when the extra is absent.
     */
    private String plateCode;
    private String plateName;
    private List ingredients;
    /**
     * Null until the first non-empty ingredient list arrives, then rebuilt as a new list on every
     * load, in ingredient order.
     */
    private ArrayList<Stock> stocks;
    /**
     * Rows are Realtime objects, and setNewData always replaces them as a whole list.
     */
    private BaseQuickAdapter adapter;
    // 0: unsorted, 1 and 2: sorted by the column in one or the other direction
    private int priceSortState;
    /**
     * Same 0/1/2 cycle as priceSortState; each header's click handler zeroes the other state, so
     * at most one column is ever sorted.
     */
    private int bottomFloatSortState;
    /**
     * Its bounds are set once in initData because setCompoundDrawables draws with the bounds a
     * drawable already has.
     */
    private Drawable defaultSortIcon;
    // sort field passed to reportSort: 10049 for the price column, 10057 for the change column
    private int sortCode = 10057;
    /**
     * False in state 1 and true in state 2 of either column; it is only read by
     * requestSortedQuotes.
     */
    private boolean sortReversed;

    /**
     * Does nothing for a null or empty list, so the previous stocks stay; otherwise it rebuilds
     * stocks and requests unsorted quotes for all of them.
     */
    private void handleIngredients(List<UIPlateIngredient> ingredients) {
        if (ListUtils.isNotEmpty(ingredients)) {
            this.ingredients = ingredients;
            stocks = new ArrayList<>();
            for (int i = 0; i < ingredients.size(); i++) {
                UIPlateIngredient ingredient = ingredients.get(i);
                if (ingredient != null) {
                    String secuCode = ingredient.getSecuCode();
                    // Example: mktype "3" gives new Stock(secuCode, 3), while an empty or "0"
                    // mktype leaves 0 and the entry gets no quote at all.
                    int mkType = 0;
                    if (!TextUtils.isEmpty(ingredient.getMktype()))
                        mkType = Integer.parseInt(ingredient.getMktype());

                    if (mkType != 0) {
                        Stock stock = new Stock(secuCode, mkType);
                        stocks.add(stock);
                    }
                }
            }
            // Sort icons and states are not touched here, so after a retry load the header icons
            // may not match the unsorted rows.
            requestRealTimeQuotes();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around a FragmentModule holding this activity and injects
        // this activity's fields.
        FragmentComponent.builder().appComponent(appComponent).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_plate_ingredient;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because the title and the ingredient request both read plateName and
        // plateCode.
        readIntentExtras();

        String headerTitle = "";
        if (!TextUtils.isEmpty(plateName))
            headerTitle = plateName;

        // A missing plate name gives an empty title rather than null.
        g(headerTitle);

        // Assigned before the request is sent because showIngredients and onIngredientsError both
        // use k_3; reloadIngredients is given as its retry handler.
        k_3 = a(rvOptionList, this::reloadIngredients);
        requestIngredients();

        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvOptionList, new LinearLayoutManager(this));

        // Binds one Realtime row: name and code only when non-empty, then price, then the signed
        // change percent and its colour.
        adapter = new BaseQuickAdapter(R.layout.item_plate_stock_inner) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                Realtime realtime = (Realtime) item;
                if (realtime != null) {
                    if (realtime.getStock() != null) {
                        Stock theStock = realtime.getStock();
                        if (!TextUtils.isEmpty(theStock.getStockName()))
                            holder.setText(R.id.tv_stock_name, theStock.getStockName());

                        if (!TextUtils.isEmpty(theStock.getStockcode()))
                            holder.setText(R.id.tv_stock_code, theStock.getStockcode());
                    }

                    // Example: a newPrice of exactly 0.0 shows the previous close instead, so a
                    // stock with no trade yet still shows a price.
                    holder.setText(R.id.tv_now_price, 0.0 != realtime.getNewPrice() ?
                            PriceFormatter.format(realtime.getNewPrice(), false) :
                            PriceFormatter.format(realtime.getPreClosePrice(), false));

                    String stockFloatStr = getString(R.string.default_str);
                    // When the percent is empty, the default string is shown in the default colour.
                    if (!TextUtils.isEmpty(realtime.getPriceChangePercent())) {
                        int colorId = R.color.blk_a;

                        // If parsing fails, the catch leaves the default string in place and
                        // colorId at blk_a.
                        try {
                            // Example: "1.5%" becomes 1.5, which is positive, so the text gets a
                            // "+" prefix and red; "-0.8%" stays unsigned and turns green; "0%"
                            // keeps blk_a.
                            double decRate = Double.parseDouble(realtime.getPriceChangePercent().replace("%", ""));
                            stockFloatStr = NumberFormatter.format(Double.valueOf(decRate), 2);
                            stockFloatStr = stockFloatStr + "%";
                            if (decRate > 0) {
                                stockFloatStr = "+" + stockFloatStr;
                                colorId = R.color.red_a;
                            } else if (decRate < 0) {
                                colorId = R.color.green_a;
                            }
                        } catch (Exception e) {
                        }

                        // The price text takes the same colour as the change, so both follow the
                        // sign of the percent.
                        holder.setTextColor(R.id.tv_now_price, ContextCompat.getColor(PagePlateIngredient.this, colorId));
                        holder.setTextColor(R.id.tv_stock_float, ContextCompat.getColor(mContext, colorId));
                    } else {
                        holder.setTextColor(R.id.tv_now_price, ContextCompat.getColor(PagePlateIngredient.this, R.color.blk_a));
                        holder.setTextColor(R.id.tv_stock_float, ContextCompat.getColor(PagePlateIngredient.this, R.color.blk_a));
                    }

                    // Set after the colour logic so the signed, formatted string wins whenever
                    // parsing succeeded.
                    holder.setText(R.id.tv_stock_float, stockFloatStr);
                }
            }
        };
        adapter.bindToRecyclerView(rvOptionList);

        // The lambda's adapter parameter shadows the field, and position indexes the current data,
        // which may be in sorted order.
        adapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    if (adapter != null) {
                        if (adapter.getData() != null && adapter.getData().size() > 0) {
                            Realtime option = (Realtime) adapter.getData().get(position);
                            if (option != null) {
                                // Rows without a stock code are ignored; otherwise the code and
                                // code type go to PageStockDetail.buildArguments.
                                if (option.getStock() != null && !TextUtils.isEmpty(option.getStock().getStockcode())) {
                                    a("/market/stockDetail",
                                            PageStockDetail.buildArguments(
                                                    option.getStock().getStockcode(),
                                                    option.getStock().getCodeType(), "0", false));
                                }
                            }
                        }
                    }
                });

        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The spinner is closed after a 600 ms delay whatever the request's outcome.
            refreshLayout.finishRefresh(600);
            priceSortState = 0;
            bottomFloatSortState = 0;
            tvStockNewPrice.setCompoundDrawables(null, null, defaultSortIcon, null);
            tvToBottomFloat.setCompoundDrawables(null, null, defaultSortIcon, null);
            // sortCode and sortReversed keep their last values; this is harmless because every
            // header click sets both before sorting again.
            requestIngredients();
        });

        defaultSortIcon = ContextCompat.getDrawable(this, R.mipmap.ic_paixu);
        // Bounds must be set before the refresh listener or the click handlers pass this icon to
        // setCompoundDrawables.
        defaultSortIcon.setBounds(0, 0, defaultSortIcon.getMinimumWidth(), defaultSortIcon.getMinimumHeight());

        bindSortClicks();
    }

    /**
     * Wires the two header clicks; each resets both icons, zeroes the other column's state, then
     * advances its own 0→1→2→0 cycle.
     */
    private void bindSortClicks() {
        // throttleFirst drops further clicks for 500 ms after one passes, and the lifecycle
        // binding ends the subscription with the activity.
        RxView.clicks(tvStockNewPrice).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this)).subscribe(o -> {
            i("");

            sortCode = 10049;

            // Resetting both icons first means only the clicked header can end up with a
            // directional icon.
            tvStockNewPrice.setCompoundDrawables(null, null, defaultSortIcon, null);
            tvToBottomFloat.setCompoundDrawables(null, null, defaultSortIcon, null);
            bottomFloatSortState = 0;

            // Example: three clicks go 0→1 (ic_paixu_t, sortReversed false, sorted), 1→2
            // (ic_paixu_b, true, sorted), 2→0 (default icon, unsorted quotes).
            switch (priceSortState) {
                case 0:
                    priceSortState = 1;
                    sortReversed = false;
                    Drawable img_down = ContextCompat.getDrawable(this, R.mipmap.ic_paixu_t);
                    img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
                    tvStockNewPrice.setCompoundDrawables(null, null, img_down, null);
                    // If no ingredients have loaded, requestSortedQuotes returns early, but the
                    // state and icon still advance.
                    requestSortedQuotes();
                    break;
                case 1:
                    priceSortState = 2;
                    sortReversed = true;
                    Drawable img_up = ContextCompat.getDrawable(this, R.mipmap.ic_paixu_b);
                    img_up.setBounds(0, 0, img_up.getMinimumWidth(), img_up.getMinimumHeight());
                    tvStockNewPrice.setCompoundDrawables(null, null, img_up, null);
                    requestSortedQuotes();
                    break;
                case 2:
                    priceSortState = 0;
                    sortReversed = true;
                    Drawable img_down2 = ContextCompat.getDrawable(this, R.mipmap.ic_paixu);
                    img_down2.setBounds(0, 0, img_down2.getMinimumWidth(), img_down2.getMinimumHeight());
                    tvStockNewPrice.setCompoundDrawables(null, null, img_down2, null);
                    requestRealTimeQuotes();
                    break;
            }
            // Scrolls to the top so the newly ordered list is seen from its first row.
            rvOptionList.scrollToPosition(0);
        });

        // Mirrors the price handler for the change column, with its own sortCode and state.
        RxView.clicks(tvToBottomFloat).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this)).subscribe(o -> {
            i("");

            sortCode = 10057;

            tvStockNewPrice.setCompoundDrawables(null, null, defaultSortIcon, null);
            tvToBottomFloat.setCompoundDrawables(null, null, defaultSortIcon, null);
            priceSortState = 0;

            switch (bottomFloatSortState) {
                case 0:
                    bottomFloatSortState = 1;
                    sortReversed = false;
                    Drawable img_down = ContextCompat.getDrawable(this, R.mipmap.ic_paixu_t);
                    img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
                    tvToBottomFloat.setCompoundDrawables(null, null, img_down, null);
                    requestSortedQuotes();
                    break;
                case 1:
                    bottomFloatSortState = 2;
                    sortReversed = true;
                    Drawable img_up = ContextCompat.getDrawable(this, R.mipmap.ic_paixu_b);
                    img_up.setBounds(0, 0, img_up.getMinimumWidth(), img_up.getMinimumHeight());
                    tvToBottomFloat.setCompoundDrawables(null, null, img_up, null);
                    requestSortedQuotes();
                    break;
                case 2:
                    bottomFloatSortState = 0;
                    sortReversed = true;
                    Drawable img_down2 = ContextCompat.getDrawable(this, R.mipmap.ic_paixu);
                    img_down2.setBounds(0, 0, img_down2.getMinimumWidth(), img_down2.getMinimumHeight());
                    tvToBottomFloat.setCompoundDrawables(null, null, img_down2, null);
                    requestRealTimeQuotes();
                    break;
            }
            rvOptionList.scrollToPosition(0);
        });
    }

    /**
     * Keys must match the ones the launching screen puts into the intent, or both fields stay
     * null.
     */
    private void readIntentExtras() {
        plateCode = getIntent().getStringExtra("BUNDLE_PLATE_STOCK_CODE");
        plateName = getIntent().getStringExtra("BUNDLE_PLATE_STOCK_NAME");
    }

    /**
     * Ranks the whole plate in one request: start 0 and count equal to the list size, e.g. 25
     * stocks give start 0 and count 25.
     */
    private void requestSortedQuotes() {
        // the stock list only exists once the plate's ingredients have been loaded
        if (stocks == null) return;
        ArrayList<CodeInfo> rankCodeList = new ArrayList<>();
        for (Stock stock : stocks) {
            rankCodeList.add(QuoteService.getInstance().toCodeInfo(stock));
        }
        QuoteService.getInstance().reportSort(
                (short) 2048,
                sortCode,
                0,
                rankCodeList.size(),
                sortReversed,
                rankCodeList,
                l_2
        );
    }

    /**
     * Requests quotes for the stocks list in ingredient order, which is how the unsorted state is
     * restored.
     */
    private void requestRealTimeQuotes() {
        QuoteService.getInstance().loadRealTime(stocks, l_2);
    }

    /**
     * With a null or empty plateCode nothing is requested, so the load-state view keeps whatever
     * it last showed.
     */
    private void requestIngredients() {
        if (!TextUtils.isEmpty(plateCode))
            e.loadPlateIngredients(StringMapper.a("classiCode", plateCode).toString());
    }

    // reload callback of the load-state view
    public void reloadIngredients(View view) {
        // The loading state is shown first, so the later success, empty or error callback replaces
        // it.
        k_3.showCallback(LoadingCallback.class);
        requestIngredients();
    }

    @Override
    public void showIngredients(List<UIPlateIngredient> ingredients) {
        // A null or empty list shows the empty state and leaves stocks and the rows unchanged.
        if (ingredients != null && ingredients.size() > 0) {
            handleIngredients(ingredients);
            k_3.showSuccess();
        } else k_3.showCallback(EmptyCallback.class);
    }

    @Override
    public void onIngredientsError(com.jess.arms.http.e_2 message) {
        // The error details in message are not used; only the error state is shown.
        k_3.showCallback(ErrorCallback.class);
    }

    /**
     * Codes 515 and 513 both install the Realtime list from msg.obj as the whole row data; true is
     * returned for every message, handled or not.
     */
    @Override
    public boolean a(Message msg) {
        if (msg.what == 515) {
            M();
            ArrayList<Realtime> result = (ArrayList<Realtime>) msg.obj;
            if (adapter != null) {
                adapter.setNewData(result);
            }
        } else if (msg.what == 513) {
            M();
            ArrayList<Realtime> result = (ArrayList<Realtime>) msg.obj;
            adapter.setNewData(result);
        }
        return true;
    }
}
