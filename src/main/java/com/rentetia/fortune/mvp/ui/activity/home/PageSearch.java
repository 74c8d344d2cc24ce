/*
 * Runs the stock search screen: on open it loads a two-column grid of hot stocks, and while the
 * user types it sends stock and plate searches for the current keyword. Each edit passes through
 * handleSearchInput, which strips listed punctuation, then either hides the results or restarts a
 * 300 ms timer that sends both searches with the shared searchKeyword. The two presenters call
 * back into showSearchResults and showSearchResult, which fill the stockResults and plateResults
 * lists behind a four-section vlayout list. Tapping a row's attention icon posts an EventAttent
 * that onEventAttent turns into an add or toggle request, and the matching callback updates that
 * row's concern flag.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evvovik.android.stock.util.StockNameUtils;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.selrobex.sdk.message.YRMarket;
import com.selrobex.sdk.message.entity.RealTimeComplement;
import com.selrobex.sdk.message.use.Stock;
import com.selrobex.sdk.message.utils.CommUtil;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.DaggerUserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.model.entity.UIPlateSearch;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;
import com.rentetia.fortune.mvp.ui.adapter.HomeSectionAdapter;
import com.rentetia.fortune.mvp.ui.adapter.HotStockAdapter;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索页面
 */
@Route(path = "/search/details")
public class PageSearch extends BaseActivity<UserPresenter> implements UserContract.UserView,PlateContract.MarketView {

    @BindView(R.id.edt_stock_search)
    EditText editStockSearch;

    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    private PageHelper hotSearchParams;

    /**
     * Shared by both requests in scheduleSearch. Each call copies it and adds searchString, so the
     * field itself is never changed by a search.
     */
    private PageHelper searchParams;

    private HotStockAdapter hotSearchAdapter;

    /**
     * List order is display order: stock title, stock rows, plate title, plate rows.
     * DelegateAdapter stacks the sections in this order.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;
    private LayoutInflater inflater;
    private HomeSectionAdapter stockTitleAdapter;
    private HomeSectionAdapter stockResultAdapter;
    /**
     * Stays null until the first non-empty stock response. After that it points at the page's own
     * record list and is cleared in place on an empty response.
     */
    private List<UISearchEntity> stockResults;
    private HomeSectionAdapter plateTitleAdapter;
    private HomeSectionAdapter plateResultAdapter;
    /**
     * Takes whatever getRecords returns, so it may be null or empty. Both plate adapters and the
     * visibility checks treat null and empty alike.
     */
    private List<UIPlateSearch> plateResults;
    /**
     * Trimmed, punctuation-free text of the search box. The timer task reads it when it fires, and
     * row binding reads it for highlighting, so both always see the latest keystroke, not the
     * value at scheduling time.
     */
    private String searchKeyword;
    private MarketPresenter marketPresenter;
    /**
     * Holds at most one pending search. It is null when nothing is pending, because
     * cancelSearchTimer nulls it after cancelling.
     */
    private Timer searchTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the user component with this page as its view. The MarketPresenter below
        // is built by hand from the same app component's repository manager and error handler, so
        // this page is the view for both presenters.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(PageSearch.this))
                .build().inject(this);
        marketPresenter = new MarketPresenter(new MarketModel(ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()),
                PageSearch.this, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Set the paging helpers and build both lists before the first request. showHotStocks
        // needs hotSearchAdapter to exist when the hot-stock response arrives.
        searchParams = new PageHelper();
        searchParams.f(5);
        hotSearchParams = new PageHelper();
        hotSearchParams.f(4);
        initHotSearch();
        initSearchList();
        requestHotStocks();

        // Every edit, including a programmatic setText, ends in afterTextChanged. That makes this
        // watcher the single entry point for searching, clearing and the clear icon.
        editStockSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the icon update. If it rewrites the text, the nested watcher call
                // has already set the icon for the cleaned text, and this outer call then sets the
                // same state again.
                handleSearchInput();
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        // Opens the keyboard on the search box as soon as the page is set up.
        KeyboardUtils.getInstance().showKeyboard(editStockSearch);

        // throttleFirst drops further taps within 500 ms of the first one. Binding to the
        // lifecycle ends the subscription with the page.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvSearchCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) PageSearch.this))
                .subscribe(object -> {
                    e0();
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(ivClear)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) PageSearch.this))
                .subscribe(object -> {
                    // Emptying the text re-enters the watcher, which cancels any pending search,
                    // hides the result list and hides this icon.
                    editStockSearch.setText("");
                });
    }

    private void initHotSearch(){
        // Hot stocks show as a two-column grid. The adapter starts with null data until
        // showHotStocks supplies records.
        ArmsUtils.configRecyclerView(rvHotSearch, new GridLayoutManager(PageSearch.this,2));
        hotSearchAdapter = new HotStockAdapter(null);
        hotSearchAdapter.bindToRecyclerView(rvHotSearch);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {

            // position indexes the adapter's current data, so the click is ignored when that data
            // is missing or empty.
            if (adapter != null&&adapter.getData()!=null&&adapter.getData().size()>0){
                UIHotStock uiHotStock = (UIHotStock) adapter.getData().get(position);
                if (uiHotStock!=null){
                    String stockCode = uiHotStock.getStockCode();
                    String market = uiHotStock.getMarket();
                    if (!TextUtils.isEmpty(market)&&!TextUtils.isEmpty(stockCode)){
                        Stock stock = new Stock();
                        stock.setStockName(StockNameUtils.formatName(uiHotStock.getStockName()));
                        stock.setStockcode(stockCode);
                        // market must be a numeric string because it becomes the stock's code
                        // type. Rows with an empty market or code do nothing.
                        stock.setCodeType(Integer.parseInt(market));
                        a("/market/stockDetail", PageStockDetail.createBundle(stock.getStockcode(), stock.getCodeType(), "0",false));
                    }
                }
            }
        });
        // Adds a 0.5 dp spacing between grid cells.
        rvHotSearch.addItemDecoration(new SpacingItemDecoration(DensityUtil.dp2px(this, 0.5f), 0,1));

    }

    private void initSearchList() {
        inflater = LayoutInflater.from(this);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        rvSearchResult.setLayoutManager(virtualLayoutManager);
        // The adapters list is filled by initStockList and initPlateList before setAdapters is
        // called. Adapters added after that call would not be shown.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        rvSearchResult.setAdapter(delegateAdapter);

        adapters = new LinkedList<>();

        // Stock sections go first, so stock matches appear above plate matches.
        initStockList();

        initPlateList();

        delegateAdapter.setAdapters(adapters);
    }

    private void initStockList() {
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 30));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Section header for stocks. It is 30 dp high and returns a count of 1 only when
        // stockResults has entries, so the header disappears together with its rows.
        stockTitleAdapter = new HomeSectionAdapter(this, linearLayoutHelper, 1, layoutParams) {
            @Override
            public int getItemCount() {
                return stockResults != null && stockResults.size() > 0 ? 1 : 0;
            }
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                // Each of the four section adapters returns its own fixed view type (0 to 3), so
                // header and row layouts never share a type.
                return 0;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {

                TextView textView = holder.itemView.findViewById(R.id.tv_search_name);
                textView.setText(PageSearch.this.getString(R.string.stock));

            }
        };
        adapters.add(stockTitleAdapter);

        VirtualLayoutManager.LayoutParams layoutParams1 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();

        // One row per stock result. The count is read from stockResults every time, so
        // notifyDataSetChanged after replacing or clearing that list is enough to redraw.
        stockResultAdapter = new HomeSectionAdapter(this, linearLayoutHelper1, 0, layoutParams1) {

            @Override
            public int getItemCount() {
                return stockResults != null && stockResults.size() > 0 ? stockResults.size() : 0;
            }
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.item_search_results, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {

                TextView tv_stock_name = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tv_stock_code = holder.itemView.findViewById(R.id.tv_stock_code);
                ImageView iv_add_attention = holder.itemView.findViewById(R.id.iv_add_attention);

                UISearchEntity uiSearchEntity = stockResults.get(position);
                if (uiSearchEntity != null) {
                    if (!TextUtils.isEmpty(uiSearchEntity.getStockName())) {
                        tv_stock_name.setText(uiSearchEntity.getStockName());
                    }

                    if (!TextUtils.isEmpty(uiSearchEntity.getStockCode())) {
                        SpannableString spannableString = new SpannableString(uiSearchEntity.getStockCode());
                        // Colours the first place the keyword occurs in the code. For example,
                        // code "600519" with keyword "05" gives index 2, so characters 2 to 4 are
                        // coloured. Codes that do not contain the keyword stay plain.
                        int color_1 = uiSearchEntity.getStockCode().indexOf(searchKeyword);
                        if (color_1 != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PageSearch.this, R.color.tab_select_text_color)),
                                    color_1,
                                    color_1 + searchKeyword.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv_stock_code.setText(spannableString);
                    }

                    // "1" means the stock is already followed and shows the delete icon. Any other
                    // non-empty value shows the add icon.
                    if (!TextUtils.isEmpty(uiSearchEntity.getIsConcern())) {
                        if ("1".equals(uiSearchEntity.getIsConcern())) {
                            iv_add_attention.setImageResource(R.mipmap.ic_del_stock);
                        } else {
                            iv_add_attention.setImageResource(R.mipmap.ic_add_stock);
                        }
                    }

                    // Posts over the event bus and does not call the presenter directly, so
                    // onEventAttent can run its check and choose type "1" (add) or "2" (toggle) in
                    // one place.
                    iv_add_attention.setOnClickListener(view -> {
                        if (!TextUtils.isEmpty(uiSearchEntity.getIsConcern())) {
                            EventAttent eventAttent = new EventAttent();
                            // The bind-time position is carried through so onAddConcernSuccess and
                            // onCancelConcernSuccess can update the same row. If the list was
                            // replaced in between, findStockRow leaves the rows untouched.
                            eventAttent.setPosition(position);
                            eventAttent.setTarget(uiSearchEntity.getStockCode() + "." + uiSearchEntity.getMarket());
                            if ("1".equals(uiSearchEntity.getIsConcern())) {
                                eventAttent.setType("2");
                            } else {
                                eventAttent.setType("1");
                            }
                            EventBusManager.getInstance().post(eventAttent);
                        }
                    });

                }

                // Row tap records the search, resolves the code and opens stock detail, then
                // finishes this page.
                holder.itemView.setOnClickListener(view -> {
                    if (uiSearchEntity != null) {
                        String code = uiSearchEntity.getStockCode();
                        String market = uiSearchEntity.getMarket();
                        if (!TextUtils.isEmpty(market)&&!TextUtils.isEmpty(code)){
                            Stock stock = new Stock();
                            stock.setStockcode(code);
                            int codeType = Integer.parseInt(market);
                            stock.setCodeType(codeType);
                            // The record keeps the code as the user saw it. The alias substitution
                            // below only changes the code sent to the detail page.
                            addSearchRecord(stock.getStockcode(),uiSearchEntity.getStockName(),stock.getCodeType());
                            // For index code types, an alias code is swapped for the code found by
                            // YRMarket. If no match is found, the searched code is kept.
                            if (CommUtil.isIndex(codeType)) {
                                RealTimeComplement realTimeComplement = YRMarket.getInstance().findByAliasStockCode(code);
                                if (realTimeComplement != null) {
                                    stock.setStockcode(realTimeComplement.getCode());
                                }
                            }
                            Bundle bundle = PageStockDetail.createBundle(stock.getStockcode(), stock.getCodeType(), "0",false);
                            PageSearch.this.a("/market/stockDetail",bundle);
                            PageSearch.this.finish();
                        }
                    }

                });

            }

        };
        adapters.add(stockResultAdapter);

    }

    private void initPlateList(){
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 30));
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Plate section header, same pattern as the stock header: one item only while plateResults
        // has entries.
        plateTitleAdapter = new HomeSectionAdapter(this, linearLayoutHelper, 1, layoutParams) {
            @Override
            public int getItemCount() {
                return plateResults != null && plateResults.size() > 0 ? 1 : 0;
            }
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                return 2;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {

                TextView textView = holder.itemView.findViewById(R.id.tv_search_name);
                textView.setText(PageSearch.this.getString(R.string.plate_item));

            }
        };
        adapters.add(plateTitleAdapter);

        VirtualLayoutManager.LayoutParams layoutParams1 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();

        // One row per plate result, using the search-add layout. Code highlighting works the same
        // way as for stocks.
        plateResultAdapter = new HomeSectionAdapter(this, linearLayoutHelper1, 0, layoutParams1) {

            @Override
            public int getItemCount() {
                return plateResults != null && plateResults.size() > 0 ? plateResults.size() : 0;
            }
            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.item_search_add, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                return 3;
            }

            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {

                UIPlateSearch search = plateResults.get(position);
                TextView tv_stock_name = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tv_stock_code = holder.itemView.findViewById(R.id.tv_stock_code);
                if (search != null) {
                    if (!TextUtils.isEmpty(search.getConceptualClassiName())) {
                        tv_stock_name.setText(search.getConceptualClassiName());
                    }

                    if (!TextUtils.isEmpty(search.getConceptualClassiCode())) {
                        SpannableString spannableString = new SpannableString(search.getConceptualClassiCode());
                        int color_1 = search.getConceptualClassiCode().indexOf(searchKeyword);
                        if (color_1 != -1) {
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PageSearch.this, R.color.tab_select_text_color)),
                                    color_1,
                                    color_1 + searchKeyword.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tv_stock_code.setText(spannableString);
                    }

                    // Opens plate detail only when a code is present. The name is added to the
                    // bundle only when it is non-empty.
                    holder.itemView.setOnClickListener(view -> {

                        if (!TextUtils.isEmpty(search.getConceptualClassiCode())){
                            Bundle bundle = new Bundle();
                            bundle.putString("BUNDLE_PLATE_STOCK_CODE",search.getConceptualClassiCode());
                            if (!TextUtils.isEmpty(search.getConceptualClassiName())){
                                bundle.putString("BUNDLE_PLATE_STOCK_NAME",search.getConceptualClassiName());
                            }
                            PageSearch.this.a("/trade/plateDetail",bundle);
                        }

                    });

                }

            }

        };
        adapters.add(plateResultAdapter);
    }

    /**
     * 存储搜索记录
     * @param stockCode 代码
     * @param stockName 名称
     * @param market 市场
     */
    private void addSearchRecord(String stockCode,String stockName,int market){
        // Builds a stockCode, stockName and market map and hands its string form to
        // saveSearchRecord.
        e.saveSearchRecord(StringMapper.a("stockCode",stockCode).put("stockName",stockName).put("market",market).toString());
    }

    /**
     * 添加关注
     */
    private void addConcern(String target, EventAttent eventAttent) {

        // The EventAttent is passed along so onAddAttention gets back the row position and target
        // that were posted.
        marketPresenter.addAttention(StringMapper.a("target",target).toString(), eventAttent);

    }

    /**
     * 查询热门搜索
     */
    private void requestHotStocks() {
        // Hot stocks use their own paging helper, separate from the keyword searches.
        marketPresenter.loadHotStocks(StringMapper.a(hotSearchParams).toString());
    }

    private void handleSearchInput() {

        // trim means a box holding only spaces counts as empty and clears the results.
        searchKeyword = editStockSearch.getText().toString().trim();

        String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-]";
        // 这里把想要过滤的字符写进去即可
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(searchKeyword);
        // When any listed character is found, the cleaned text is written back. That setText fires
        // the watcher again with text that no longer matches, and that second pass does the
        // searching. Example: typing "600-" becomes "600", and a search for "600" is scheduled.
        if(mat.find()){
            String content = mat.replaceAll("").trim();
            if (content!=null){
                // Keeps the cursor at the end of the cleaned text.
                editStockSearch.setText(content);
                editStockSearch.setSelection(content.length());
            }
            // 这里已经执行过相关操作，后续方法就不需要执行,直接返回
            return;
        }

        // An empty keyword cancels any pending search and hides the result list. Any other length
        // restarts the search delay.
        if (searchKeyword != null) {
            if (searchKeyword.length() == 0) {
                cancelSearchTimer();
                if (rvSearchResult != null){
                    rvSearchResult.setVisibility(View.GONE);
                }
            } else if (searchKeyword.length() >= 0) {
                scheduleSearch();
            }
        }
    }


    /**
     * Cancelling discards a task that has not yet run. Setting the field to null lets
     * scheduleSearch create a fresh Timer, since a cancelled Timer cannot take new tasks.
     */
    private void cancelSearchTimer() {
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
    }

    /**
     * Debounces typing. Each call drops the pending timer and starts a new 300 ms one, so for "6",
     * "60", "600" typed within 300 ms of each other only one search for "600" is sent.
     */
    private void scheduleSearch() {
        cancelSearchTimer();
        if (searchTimer == null) {
            searchTimer = new Timer();
            searchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread. It sends the stock search
                    // and then the plate search with the same keyword and paging.
                    e.loadSearchResults(StringMapper.a(searchParams).put("searchString",searchKeyword).toString());
                    marketPresenter.searchPlates(StringMapper.a(searchParams).put("searchString",searchKeyword).toString());
                }
            }, 300);
        }
    }

    @Override
    public void showHotStocks(BasePage<List<UIHotStock>> page) {
        // Replaces the hot-stock grid data with the page's records.
        hotSearchAdapter.setNewData(page.getRecords());
    }

    @Override
    public void showSearchResults(BasePage<List<UISearchEntity>> page) {

        // Responses that arrive after the box was emptied are dropped, so clearing the text is not
        // undone by a late result.
        if (page!=null && !TextUtils.isEmpty(searchKeyword)){
            if (page.getRecords()!=null&&page.getRecords().size()>0){
                // Non-empty results replace the list and show the list view, even if the plate
                // section is empty.
                stockResults = page.getRecords();
                stockTitleAdapter.notifyDataSetChanged();
                stockResultAdapter.notifyDataSetChanged();
                rvSearchResult.setVisibility(View.VISIBLE);
            }else {
                // Old stock rows are cleared so only the plate section can remain. With no
                // stocks and no plates, the whole list is hidden.
                if (ListUtils.isNotEmpty(stockResults)){
                    stockResults.clear();
                }
                stockTitleAdapter.notifyDataSetChanged();
                stockResultAdapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(plateResults)){
                    rvSearchResult.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Plate counterpart of showSearchResults. It also drops responses once the keyword is empty,
     * but it stores empty or null records as they are instead of clearing in place.
     */
    @Override
    public void showSearchResult(BasePage<List<UIPlateSearch>> data) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        plateResults = data.getRecords();
        plateTitleAdapter.notifyDataSetChanged();
        plateResultAdapter.notifyDataSetChanged();
        // The list is hidden only when both sections are empty. Either section alone keeps it
        // visible.
        if (ListUtils.isNotEmpty(plateResults)){
            rvSearchResult.setVisibility(View.VISIBLE);
        }else {
            if (ListUtils.isEmpty(stockResults)){
                rvSearchResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the matched row as followed and redraws the stock rows. A stale position or target
     * leaves the rows unchanged.
     */
    @Override
    public void onAddAttention(EventAttent data) {

        if (data != null) {
            if (ListUtils.isNotEmpty(stockResults)) {
                UISearchEntity uiSearchEntity = findStockRow(data);
                if (uiSearchEntity != null) {
                    uiSearchEntity.setIsConcern("1");
                    stockResultAdapter.notifyDataSetChanged();
                }
            }
        }

        // The success message is shown even when no row matched, for example when the results
        // changed while the request was in flight.
        b(getString(R.string.add_select_success),2);

    }

    /**
     * Clears the concern flag on the matched row. The emptiness check is left to findStockRow,
     * which returns null for a null or short list.
     */
    @Override
    public void onToggleAttention(EventAttent data) {
        if (data != null) {
            UISearchEntity uiSearchEntity = findStockRow(data);
            if (uiSearchEntity != null) {
                uiSearchEntity.setIsConcern("0");
                stockResultAdapter.notifyDataSetChanged();
            }
        }
        b(getString(R.string.cancel_select_success), 2);
    }

    /**
     * Returns the row only when the stored position is in range and that row still has the posted
     * target. Example: position 1 with target "000001.2" matches only if row 1 has code "000001"
     * and market "2". A position of 3 in a two-row list returns null.
     */
    private UISearchEntity findStockRow(EventAttent data) {
        if (stockResults == null || data.getPosition() < 0 || data.getPosition() >= stockResults.size()) {
            return null;
        }
        UISearchEntity entity = stockResults.get(data.getPosition());
        if (entity == null || !TextUtils.equals(data.getTarget(), entity.getStockCode() + "." + entity.getMarket())) {
            return null;
        }
        return entity;
    }

    /**
     * Receives every EventAttent posted on the bus. Type "1" adds the stock, type "2" goes to
     * toggleAttention, and any other type does nothing.
     */
    @Subscribe
    public void onEventAttent(EventAttent eventAttent) {
        // When T() is false, h is called with "LOGIN_BACK" and no request is sent.
        if (!T()) {
            h("LOGIN_BACK");
            return;
        }

        if ("1".equals(eventAttent.getType())) {
            addConcern(eventAttent.getTarget(), eventAttent);
        } else if ("2".equals(eventAttent.getType())) {
            marketPresenter.toggleAttention(StringMapper.a("target",eventAttent.getTarget()).toString(), eventAttent);
        }
    }

    /**
     * Cancels the pending search first, so no request is sent after the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        cancelSearchTimer();
        super.onDestroy();

    }

    /**
     * The error callbacks from here on share one body. Each passes its error's b() text, with 3,
     * to b, and they differ only in which request failed.
     */
    @Override
    public void onToggleError(e_2 errorMessage) {
        b(errorMessage.b(),3);
    }

    @Override
    public void onAttentionError(e_2 errorMessage) {
        b(errorMessage.b(),3);
    }

    @Override
    public void onSearchError(e_2 errorMessage) {
        b(errorMessage.b(),3);
    }

    @Override
    public void onHotStocksError(e_2 errorMessage) {
        b(errorMessage.b(),3);
    }

    @Override
    public void onSearchResultsError(e_2 errorMessage) {

        b(errorMessage.b(),3);
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onAddConcernError(com.jess.arms.http.e_2 arg0) {
        // The MarketView default runs first, then the UserView default. The same order holds in
        // every combined callback below.
        PlateContract.MarketView.super.onAddConcernError(arg0);
        UserContract.UserView.super.onAddConcernError(arg0);
    }

    @Override
    public void onAddConcernSuccess() {
        PlateContract.MarketView.super.onAddConcernSuccess();
        UserContract.UserView.super.onAddConcernSuccess();
    }

    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onCountError(arg0);
        UserContract.UserView.super.onCountError(arg0);
    }

    @Override
    public void onDeleteError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onDeleteError(arg0);
        UserContract.UserView.super.onDeleteError(arg0);
    }

    @Override
    public void onDetailError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onDetailError(arg0);
        UserContract.UserView.super.onDetailError(arg0);
    }

    @Override
    public void onLoadError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onLoadError(arg0);
        UserContract.UserView.super.onLoadError(arg0);
    }

    @Override
    public void onOrderError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onOrderError(arg0);
        UserContract.UserView.super.onOrderError(arg0);
    }

    @Override
    public void onRemoveConcernError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onRemoveConcernError(arg0);
        UserContract.UserView.super.onRemoveConcernError(arg0);
    }

    @Override
    public void onRemoveConcernSuccess() {
        PlateContract.MarketView.super.onRemoveConcernSuccess();
        UserContract.UserView.super.onRemoveConcernSuccess();
    }

    @Override
    public void onSubmitError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void showError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.showError(arg0);
        UserContract.UserView.super.showError(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }
}
