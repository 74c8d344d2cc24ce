/*
 * Shows the constituent stocks of one plate in a list with live quotes, where the plate is the
 * Stock passed in the arguments under "stockDetails". initData asks for the plate's ingredient
 * list by the plate's stock code, and the reply comes back through showPlateIngredients. That
 * reply rebuilds the stocks list and requests real-time quotes. Quote replies arrive as messages
 * in a(Message), which replaces the adapter data. A 5-second refresh loop runs only while the page
 * is resumed and visible. Taps on the header columns choose whether the loop asks for sorted or
 * plain real-time quotes.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.NumberFormatter;
import com.evvovik.android.stock.util.PriceFormatter;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.selrobex.sdk.message.entity.CodeInfo;
import com.selrobex.sdk.message.use.Realtime;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.QuoteService;
import com.rentetia.fortune.mvp.model.entity.UIPlateIngredient;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PagePlateIngredientFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {

    private static final int refreshWhat = com.jess.arms.integration.AppManager.k();

    // 0 默认， 1 升序， 2 降序
    private int sortState;
    /**
     * Neutral sort icon, with its bounds set once in initSortHeader; it is reused to reset both
     * header columns.
     */
    private Drawable normalSortIcon;

    @BindView(R.id.rv_plate_ingredient)
    RecyclerView rvPlateIngredient;
    private BaseQuickAdapter adapter;
    private View rootView;
    /**
     * Field code sent with sorted requests. The change-percent column sets 10057, which is also
     * the start value, and the price column sets 10049.
     */
    private int sortField = 10057;
    /**
     * The plate itself, read from the arguments only when the view is first inflated; its stock
     * code keys the ingredient request.
     */
    private Stock stock;
    /**
     * Constituents rebuilt by showIngredients and read by both quote request methods, so it must
     * exist before any request runs.
     */
    private ArrayList<Stock> stocks;
    private boolean descending;
    /**
     * Same 0/1/2 cycle as sortState, but for the change-percent column. A tap on either column
     * resets the other column's state to 0.
     */
    private int sortMode;
    // true 请求排序行情，false 请求实时行情
    private boolean useSortedRequest = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder().appComponent(appComponent).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the view is created again. It is first
        // detached from its old parent, since adding a View that still has a parent throws
        // IllegalStateException.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_ingredient_plate, container, false);
            Bundle bundle = getArguments();
            stock = (Stock) bundle.getSerializable("stockDetails");
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        h = a(rvPlateIngredient, this::onReload);
        // Created before initAdapter and the first request, because the request methods iterate
        // this list.
        stocks = new ArrayList<>();
        initAdapter();
        requestStockCodeInfo();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Reload handler registered in initData; it shows LoadingCallback and asks for the ingredient
     * list again from scratch.
     */
    public void onReload(View v) {
        h.showCallback(LoadingCallback.class);
        requestStockCodeInfo();
    }

    /**
     * Only sends the refresh message; the handling branch in a(Message) posts this task again,
     * which is what keeps the loop going.
     */
    private Runnable refreshTask = () -> {
        if (null != i_4) i_4.sendEmptyMessage(refreshWhat);
    };

    @Override
    public boolean a(Message msg) {
        if (msg.what == 515) {
            ArrayList<Realtime> realTimes = (ArrayList<Realtime>) msg.obj;
            if (adapter != null) {
                adapter.setNewData(realTimes);
            }
        } else if (msg.what == 513) {
            ArrayList<Realtime> realTimes = (ArrayList<Realtime>) msg.obj;
            if (adapter != null) {
                adapter.setNewData(realTimes);
            }
        } else if (msg.what == refreshWhat) {
            if (NetworkState.isAvailable()) {
                if (useSortedRequest) {
                    requestSortedQuotes();
                } else {
                    requestRealTimeQuotes();
                }
            }
            // Reposted even when the network is down, so polling resumes by itself once it comes
            // back. Only removeCallbacks in onPause or on losing visibility stops it.
            i_4.postDelayed(refreshTask, 5000L);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the loop only for the page the user sees. Removing first keeps a single copy
        // queued, since each extra post would add a second loop.
        if (getUserVisibleHint()) {
            i_4.removeCallbacks(refreshTask);
            i_4.postDelayed(refreshTask, 5000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        i_4.removeCallbacks(refreshTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes, such as switching pager pages, start or stop the loop without a
        // pause or resume.
        if (isVisibleToUser) {
            i_4.removeCallbacks(refreshTask);
            i_4.postDelayed(refreshTask, 5000L);
        } else {
            i_4.removeCallbacks(refreshTask);
        }
    }

    private void initAdapter() {
        com.jess.arms.utils.ArmsUtils.configRecyclerView(rvPlateIngredient, new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter(R.layout.item_plate_stock_inner) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Name and code fall back to default_str when empty. The price shows the new price
                // unless it is exactly 0.0, and then shows the previous close instead.
                Realtime realtime = (Realtime) item;
                if (realtime != null) {
                    if (realtime.getStock() != null) {
                        Stock s = realtime.getStock();
                        if (!TextUtils.isEmpty(s.getStockName())) {
                            helper.setText(R.id.tv_stock_name, s.getStockName());
                        } else {
                            helper.setText(R.id.tv_stock_name, mContext.getString(R.string.default_str));
                        }
                        if (!TextUtils.isEmpty(s.getStockcode())) {
                            helper.setText(R.id.tv_stock_code, s.getStockcode());
                        } else {
                            helper.setText(R.id.tv_stock_code, mContext.getString(R.string.default_str));
                        }
                    }
                    helper.setText(R.id.tv_now_price, 0.0 != realtime.getNewPrice() ?
                            PriceFormatter.format(realtime.getNewPrice(), false) : PriceFormatter.format(realtime.getPreClosePrice(), false));
                    String hqfloat = getString(R.string.default_str);
                    if (!TextUtils.isEmpty(realtime.getPriceChangePercent())) {
                        int color = R.color.blk_a;
                        try {
                            // The "%" is stripped before parsing and added back after formatting
                            // to 2 decimals. For example, "-0.5%" parses to -0.5 and turns green
                            // with no sign added, while a positive value gets a "+" and red. Zero
                            // keeps blk_a. If parsing throws, the text stays default_str and the
                            // colour stays blk_a.
                            double hqDefFloat = Double.parseDouble(realtime.getPriceChangePercent().replace("%", ""));
                            hqfloat = NumberFormatter.format(hqDefFloat, 2);
                            hqfloat = hqfloat + "%";
                            if (hqDefFloat > 0) {
                                hqfloat = "+" + hqfloat;
                                color = R.color.red_a;
                            } else if (hqDefFloat < 0) {
                                color = R.color.green_a;
                            }
                        } catch (Exception e) {
                        }
                        // The price takes the same colour as the change percent.
                        helper.setTextColor(R.id.tv_now_price, ContextCompat.getColor(mContext, color));
                        helper.setTextColor(R.id.tv_stock_float, ContextCompat.getColor(mContext, color));
                    } else {
                        helper.setTextColor(R.id.tv_now_price, ContextCompat.getColor(mContext, R.color.blk_a));
                        helper.setTextColor(R.id.tv_stock_float, ContextCompat.getColor(mContext, R.color.blk_a));
                    }
                    helper.setText(R.id.tv_stock_float, hqfloat);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        initSortHeader();
        adapter.bindToRecyclerView(rvPlateIngredient);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Opens stock detail only for an item with a non-empty stock code, passing its code
            // and codeType with the fixed "0" and false.
            if (baseAdapter != null && baseAdapter.getData() != null && baseAdapter.getData().size() > 0
            ) {
                Realtime item = (Realtime) baseAdapter.getData().get(position);
                if (item != null) {
                    if (item.getStock() != null && !TextUtils.isEmpty(item.getStock().getStockcode())) {
                        a("/market/stockDetail", PageStockDetail.buildArguments(item.getStock().getStockcode(),
                                item.getStock().getCodeType(), "0", false));
                    }
                }
            }
        });
    }

    private void initSortHeader() {
        // Builds a 30dp header row added to the adapter. Each column cycles 0→1→2→0: 1 is
        // ascending with the up icon, 2 is descending with the down icon, and 0 is the neutral
        // icon with plain real-time quotes. Each tap requests data at once, without waiting for
        // the loop, then scrolls to the top.
        normalSortIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu);
        normalSortIcon.setBounds(0, 0, normalSortIcon.getMinimumWidth(), normalSortIcon.getMinimumHeight());
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_plate_title, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 30)));
        TextView stockNowPrice = headView.findViewById(R.id.tv_stock_newprice);
        TextView stockFloatUp = headView.findViewById(R.id.tv_tobottom_float);
        stockNowPrice.setOnClickListener(v -> {
            // Returns early when ClickUtils.isFastClick reports the tap, leaving all sort state
            // unchanged.
            if (ClickUtils.isFastClick(v)) {
                return;
            }
            sortField = 10049;
            // Both icons go back to neutral before the tapped column gets its own icon, so only
            // one column ever shows a direction.
            stockNowPrice.setCompoundDrawables(null, null, normalSortIcon, null);
            stockFloatUp.setCompoundDrawables(null, null, normalSortIcon, null);
            // Resets the change-percent cycle, so that column's next tap starts again at
            // ascending.
            sortMode = 0;
            switch (sortState) {
                case 0:
                    sortState = 1;
                    descending = false;
                    useSortedRequest = true;
                    Drawable drawBujian1 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_t);
                    drawBujian1.setBounds(0, 0, drawBujian1.getMinimumWidth(), drawBujian1.getMinimumHeight());
                    stockNowPrice.setCompoundDrawables(null, null, drawBujian1, null);
                    requestSortedQuotes();
                    break;
                case 1:// 排序发送
                    sortState = 2;
                    descending = true;
                    useSortedRequest = true;
                    Drawable drawBujian2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_b);
                    drawBujian2.setBounds(0, 0, drawBujian2.getMinimumWidth(), drawBujian2.getMinimumHeight());
                    stockNowPrice.setCompoundDrawables(null, null, drawBujian2, null);
                    requestSortedQuotes();
                    break;
                case 2:
                    sortState = 0;
                    descending = true;
                    useSortedRequest = false;
                    Drawable drawTong = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu);
                    drawTong.setBounds(0, 0, drawTong.getMinimumWidth(), drawTong.getMinimumHeight());
                    stockNowPrice.setCompoundDrawables(null, null, drawTong, null);
                    requestRealTimeQuotes();
                    break;
            }
            rvPlateIngredient.scrollToPosition(0);
        });
        stockFloatUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                sortField = 10057;
                stockNowPrice.setCompoundDrawables(null, null, normalSortIcon, null);
                stockFloatUp.setCompoundDrawables(null, null, normalSortIcon, null);
                // Resets the price cycle, so only the tapped column keeps a sort state.
                sortState = 0;
                switch (sortMode) {
                    case 0:
                        sortMode = 1;
                        descending = false;
                        useSortedRequest = true;
                        Drawable drawBujian1 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_t);
                        drawBujian1.setBounds(0, 0, drawBujian1.getMinimumWidth(), drawBujian1.getMinimumHeight());
                        stockFloatUp.setCompoundDrawables(null, null, drawBujian1, null);
                        requestSortedQuotes();
                        break;
                    case 1:// 排序发送
                        sortMode = 2;
                        descending = true;
                        useSortedRequest = true;
                        Drawable drawBujian2 = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu_b);
                        drawBujian2.setBounds(0, 0, drawBujian2.getMinimumWidth(), drawBujian2.getMinimumHeight());
                        stockFloatUp.setCompoundDrawables(null, null, drawBujian2, null);
                        requestSortedQuotes();
                        break;
                    case 2:
                        sortMode = 0;
                        descending = true;
                        useSortedRequest = false;
                        Drawable drawTong = ContextCompat.getDrawable(getContext(), R.mipmap.ic_paixu);
                        drawTong.setBounds(0, 0, drawTong.getMinimumWidth(), drawTong.getMinimumHeight());
                        stockFloatUp.setCompoundDrawables(null, null, drawTong, null);
                        requestRealTimeQuotes();
                }
                rvPlateIngredient.scrollToPosition(0);
            }
        });
        adapter.setHeaderView(headView);
    }

    private void requestSortedQuotes() {
        // Each Stock is converted to CodeInfo by QuoteService. The request starts at index 0 with
        // a count equal to the list size, so the whole list comes back ordered by sortField in the
        // direction set by descending. The reply is delivered to i_4.
        ArrayList<CodeInfo> codeInfos = new ArrayList<>();
        for (Stock stock : stocks) {
            codeInfos.add(QuoteService.getInstance().toCodeInfo(stock));
        }
        QuoteService.getInstance().reportSort((short) 2048, sortField, 0, codeInfos.size(), descending, codeInfos, i_4);
    }

    private void requestRealTimeQuotes() {
        // Sends nothing while stocks is empty, such as before the ingredient list arrives; the
        // reply comes to i_4.
        if (ListUtils.isNotEmpty(stocks)) {
            QuoteService.getInstance().loadRealTime(stocks, i_4);
        }
    }

    private void requestStockCodeInfo() {
        // Sends no request when the arguments held no stock. The parameter pairs the key
        // "classiCode" with the plate's stock code.
        if (stock != null) {
            e.loadPlateIngredients(StringMapper.a("classiCode", stock.getStockcode()).toString());
        }
    }

    @Override
    public void onIngredientsError(e_2 error) {
        h.showCallback(IndexErrorCallback.class);
    }

    @Override
    public void showPlateIngredients(List<UIPlateIngredient> list) {
        showIngredients(list);
    }

    private List ingredients;


    public void showIngredients(List<UIPlateIngredient> ingredients) {
        // A null or empty reply leads to IndexEmptyCallback, and stocks keeps its previous
        // contents.
        if (ListUtils.isNotEmpty(ingredients)) {
            this.ingredients = ingredients;
            // Cleared first, so a reload replaces the constituents instead of adding duplicates.
            stocks.clear();
            for (int i = 0; i < ingredients.size(); i++) {
                UIPlateIngredient ingredient = ingredients.get(i);
                // Null entries and entries with an empty mktype are skipped, and mktype is parsed
                // as an int. For example, entries [{"600000","1"}, {"600001",""}, null] yield one
                // Stock.
                if (ingredient == null) {
                    continue;
                }
                String codeNumber = ingredient.getSecuCode();// 成分股代码
                Integer mktype = null;
                if (!TextUtils.isEmpty(ingredient.getMktype())) {
                    mktype = Integer.parseInt(ingredient.getMktype());
                }
                if (mktype != null) {
                    Stock stock = new Stock(codeNumber, mktype);
                    stocks.add(stock);
                }
            }
            // The first quotes after a load are always real-time, even with a sort column active;
            // the next loop tick applies the sort.
            requestRealTimeQuotes();
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

}
