/*
 * Search screen where the user types a stock keyword and picks results to pass back. Each edit is
 * stripped of special characters and then debounced by 300 ms on a Timer. The search then goes to
 * two presenters, and the user presenter's results arrive in showSearchResults. Results fill a
 * two-section vlayout list, a heading row plus one checkable row per entry, and tapping a row
 * flips that entry's lock flag. Done (button or keyboard) posts the locked entries as a sticky
 * EventLiveSearch and then calls e0(). searchResults and searchKeyword are shared by the adapters,
 * the timer task and the callbacks.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.di.component.UserComponent;
import com.rentetia.fortune.di.module.UserModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.EventLiveSearch;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.HomeSectionAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索
 */
@Route(path = "/search/liveSearch")
public class PageLiveSearch extends BaseActivity<UserPresenter> implements UserContract.UserView, PlateContract.MarketView {

    @BindView(R.id.edt_stock_search)
    EditText editStockSearch;   //输入框
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    //搜索结果集合
    private List<UISearchEntity> searchResults;
    /**
     * At most one pending search lives here; it is replaced on every non-empty edit and dropped
     * when the text empties or the page is destroyed.
     */
    private Timer searchTimer;

    /**
     * Built once in initData and reused for every request; each search adds only its searchString
     * to it.
     */
    private PageHelper requestParams;
    /**
     * Trimmed, filtered input; read by the timer task when it fires and by the stock rows to place
     * the highlight.
     */
    private String searchKeyword;
    private LayoutInflater inflater;
    private DelegateAdapter delegateAdapter;
    /**
     * Order in this list is the order of sections on screen: heading first, then stock rows.
     */
    private LinkedList<DelegateAdapter.Adapter> adapterList;

    private MarketPresenter marketPresenter;


    private HomeSectionAdapter titleAdapter;
    private HomeSectionAdapter stockAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_live_search;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);

        // Built by hand rather than injected, with this activity as its MarketView, from the same
        // app component's repository manager and error handler.
        marketPresenter = new MarketPresenter(new MarketModel(ArmsUtils.obtainAppComponentFromContext(this).repositoryManager())
                , PageLiveSearch.this, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before any edit can schedule a search, because the timer task reads it.
        requestParams = new PageHelper();

        initRecyclerView();

        tvSearchCancel.setText(getString(R.string.done));
        // afterTextChanged also fires for the setText inside onSearchTextChanged, which is how
        // filtered text gets searched.
        editStockSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onSearchTextChanged();
            }
        });

        KeyboardUtils.getInstance().showKeyboard(editStockSearch);


        // throttleFirst keeps the first tap and ignores further taps for 500 ms, so one burst of
        // taps sends one event.
        RxView.clicks(tvSearchCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) PageLiveSearch.this))  //自动取消订阅
                .subscribe(o -> {
                    sendLockedStocks();
                });


        //监听软件盘回车事件
        editStockSearch.setOnEditorActionListener((v, actionId, event) -> {
            Log.d(TAG, actionId + "," + event);
            // Only the Done action is consumed; returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendLockedStocks();
                return true;
            }
            return false;
        });

    }


    /**
     * With no results it calls only e0(). Otherwise it filters locked, non-null entries on the io
     * scheduler and posts them on the main thread before e0(). The event is posted even when
     * nothing is locked (empty list).
     */
    private void sendLockedStocks() {
        if (ListUtils.isEmpty(searchResults)) {
            e0();
        } else {
            Observable.fromIterable(searchResults)
                    .filter(stock -> stock != null && stock.isLock())
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(selectedStocks -> {
                        EventBusManager.getInstance().postSticky(new EventLiveSearch(selectedStocks));
                        e0();
                    });
        }
    }

    /**
     * A cancelled Timer cannot be rescheduled, so the field is nulled to let scheduleSearch build
     * a fresh one.
     */
    private void cancelSearchTimer() {
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
    }


    /****
     * 过滤用户输入的输入框内容中所有的特殊字符
     */
    private void onSearchTextChanged() {
        // Example: typing "abc!" matches "!", so the box is reset to "abc"; that edit re-enters
        // here, finds no match and schedules the search.
        searchKeyword = editStockSearch.getText().toString().trim();
        //需要过滤掉的特殊字符
        String regex = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f\\-]";
        // Compiled anew on every keystroke; any single character from the class counts as a match.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(searchKeyword);
        // The matching branch schedules nothing itself; the search comes from the re-entry that
        // setText triggers.
        if (m.find()) {
            //去掉特殊字符后回填输入框，输入框内容变化会再次触发本方法
            String filtered = m.replaceAll("").trim();
            if (filtered != null) {
                editStockSearch.setText(filtered);
                // Moves the cursor to the end, since setText would otherwise place it at the
                // start.
                editStockSearch.setSelection(filtered.length());
            }
        } else if (searchKeyword != null && searchKeyword.length() >= 0) {
            // Empty text cancels any pending search and hides the list; searchResults keeps its
            // old entries until new results replace them.
            if (searchKeyword.length() == 0) {
                cancelSearchTimer();
                if (rvSearchResult != null) {
                    rvSearchResult.setVisibility(View.GONE);
                }
            } else {
                scheduleSearch();
            }
        }
    }

    /*****
     * 初始化列表
     */
    private void initRecyclerView() {
        // Shown from the start, but both sections count zero rows until results arrive.
        rvSearchResult.setVisibility(View.VISIBLE);
        inflater = LayoutInflater.from(this);

        //1)、初始化layoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvSearchResult.setLayoutManager(layoutManager);


        //2)、创建适配器
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvSearchResult.setAdapter(delegateAdapter);

        //3)、初始化适配器
        adapterList = new LinkedList<>();
        initAdapters();
        // Set only after initAdapters has filled the list, so both sections are registered.
        delegateAdapter.setAdapters(adapterList);
    }

    /***
     * 创建标题和搜索结果的适配器
     */
    private void initAdapters() {


        //股票标题
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        // Heading row has a fixed 30 dp height, converted to pixels for the layout params.
        VirtualLayoutManager.LayoutParams layoutParams1 = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 30f));
        titleAdapter = new HomeSectionAdapter(this,
                linearLayoutHelper1, 1, layoutParams1) {
            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_search_name))
                        .setText(getString(R.string.stock));
            }


            @Override
            public int getItemCount() {
                // One heading row only when there is at least one result, so an empty search shows
                // no heading.
                return searchResults != null && searchResults.size() > 0 ? 1 : 0;
            }


            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.vlayout_tip_title, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                // Types 0 here and 1 in the stock section keep the two row layouts apart.
                return 0;
            }
        };
        adapterList.add(titleAdapter);


        //股票详细名称
        VirtualLayoutManager.LayoutParams layoutParams2 = new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        stockAdapter = new HomeSectionAdapter(this,
                linearLayoutHelper2, 0, layoutParams2) {
            @Override
            public void onBindViewHolder(HomeSectionViewHolder holder, int position) {
                TextView tvStockName = holder.itemView.findViewById(R.id.tv_stock_name);
                TextView tvStockCode = holder.itemView.findViewById(R.id.tv_stock_code);
                CheckBox checkBox = holder.itemView.findViewById(R.id.cb_add_attention);
                // Positions are local to this section, so they index searchResults directly.
                UISearchEntity searchEntity = searchResults.get(position);
                if (searchEntity != null) {


                    // An empty name leaves whatever text the recycled row last showed.
                    if (!TextUtils.isEmpty(searchEntity.getStockName())) {
                        tvStockName.setText(searchEntity.getStockName());
                    }

                    checkBox.setChecked(searchEntity.isLock());
                    if (!TextUtils.isEmpty(searchEntity.getStockCode())) {
                        SpannableString s = new SpannableString(searchEntity.getStockCode());
                        // Example: code "600519" and keyword "05" gives start 2, so characters 2
                        // to 3 are coloured. A keyword not in the code gives -1 and no highlight.
                        int start = searchEntity.getStockCode().indexOf(searchKeyword);
                        if (start != -1) {
                            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PageLiveSearch.this, R.color.tab_select_text_color)),
                                    start, start + searchKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvStockCode.setText(s); //代码
                    }
                }

                // The listener is set on every bind, replacing the one from the row's previous
                // entry.
                holder.itemView.setOnClickListener(v -> {
                    if (searchEntity != null) {
                        String stockCode = searchEntity.getStockCode();
                        // Rows without a market or a code cannot be toggled.
                        if ((!TextUtils.isEmpty(searchEntity.getMarket())) &&
                                !TextUtils.isEmpty(stockCode)&&searchEntity!=null) {
                            // The flag lives on the entity, so it survives rebinding and is what
                            // sendLockedStocks collects.
                            boolean currLock = !searchEntity.isLock();
                            searchEntity.setLock(currLock);
                            if (checkBox != null) {
                                checkBox.setChecked(currLock);
                            } else {
                                // Fallback for a layout without the checkbox: rebinding the row
                                // redraws it from the flipped flag.
                                stockAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }


            @Override
            public int getItemCount() {
                // Row count equals the result count, zero when no results have arrived yet.
                return searchResults != null && searchResults.size() > 0 ? searchResults.size() : 0;
            }

            @Override
            public HomeSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeSectionViewHolder(inflater.inflate(R.layout.item_search_live_result, parent, false));
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }
        };
        adapterList.add(stockAdapter);
    }

    /**
     * Debounce: typing "6", "60", "600" less than 300 ms apart cancels the first two tasks, so
     * only one search for "600" is sent.
     */
    private void scheduleSearch() {
        //防抖动
        cancelSearchTimer();
        // Always true after the cancel above, so every call starts a new Timer.
        if (searchTimer == null) {
            searchTimer = new Timer();
            // Runs on the Timer's own thread 300 ms later and reads searchKeyword then, not when
            // scheduled; both requests carry the same keyword.
            searchTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //搜索股票
                    mPresenter.loadSearchResults(StringMapper.a(requestParams)
                            .put("searchString", searchKeyword).toString());

                    //搜索专题产品
                    marketPresenter.searchPlates(StringMapper.a(requestParams)
                            .put("searchString", searchKeyword).toString());

                }
            }, 300);
        }
    }


    @Override
    public void showError(e_2 errorMessage) {
        b(errorMessage.b(), 3);
    }


    @Override
    public void showSearchResults(BasePage<List<UISearchEntity>> pageData) {
        // Only a non-empty page replaces the results; a null or empty page leaves the current list
        // and visibility as they are.
        if (pageData != null && pageData.getRecords() != null && pageData.getRecords().size() > 0) {
            rvSearchResult.setVisibility(View.VISIBLE);
            searchResults = pageData.getRecords();
            // Both sections are refreshed because the heading's row count depends on the results
            // too.
            titleAdapter.notifyDataSetChanged();
            stockAdapter.notifyDataSetChanged();
        }
    }


    private void submitStock(String stockCode, String stockName, int marketCode) {
        mPresenter.removeFavorite(StringMapper.a("stockCode", stockCode)
                .put("stockName", stockName)
                .put("market", marketCode)
                .toString());
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops a pending task from calling the presenters after the page
        // is gone.
        cancelSearchTimer();
        super.onDestroy();
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onAddConcernError(com.jess.arms.http.e_2 arg0) {
        // Java requires an override when two interfaces give the same default; each of these runs
        // the MarketView default first, then the UserView one.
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
    public void onSearchError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onSearchError(arg0);
        UserContract.UserView.super.onSearchError(arg0);
    }

    @Override
    public void onSubmitError(com.jess.arms.http.e_2 arg0) {
        PlateContract.MarketView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        // Same order as the other callbacks: MarketView's default, then UserView's.
        PlateContract.MarketView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }
}
