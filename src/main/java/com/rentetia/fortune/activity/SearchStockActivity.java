/*
 * Search screen for securities. Typing in the field fires three separate keyword searches (stock,
 * fund and plate), and each fills its own list; an empty field shows a hot-search grid and a
 * history grid instead. Search history is kept in three SpTools string keys holding names, codes
 * and type codes as parallel comma-joined strings, and these must stay index-aligned. Picking a
 * result adds it to history, then either opens a detail screen through ARouter or, in
 * self-selection mode, posts the choice on EventBus and closes. Network replies are checked
 * against the current keyWords, so late replies for older text are dropped.
 */
package com.rentetia.fortune.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.marketmain.base.util.ActivityCollector;
import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.entity.stockdetail.StockDetailSetupStockSelectionBean;
import com.example.marketmain.ui.stock.IndividualStockDetailActivityP;
import com.google.gson.Gson;
import com.market.sdk.tcp.pojo.Stock;
import com.rentetia.lib.bean.HotSearchListResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.HotSearchAdapter;
import com.rentetia.fortune.adapter.SearchHistoryAdapter;
import com.rentetia.fortune.adapter.SearchMatchAdapter;
import com.rentetia.fortune.adapter.SearchMatchPlateAdapter;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.fortune.request.SearchStockRequest;
import com.rentetia.fortune.view.keyboard.KeyBoardNumber;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.AppEventConstant;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SearchStockActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Custom numeric keyboard bound to etSearch; the touch listener set up in onCreate raises it.
     */
    private KeyBoardNumber keyBoard;
    ImageView ivBack;
    EditText etSearch;
    TextView tvSearch;
    RecyclerView rvHotRearch;
    ImageView ivDelete;
    LinearLayout llHis, llHot, llSearch;
    RecyclerView rvHis, rvHisOneLine, rvSearch;
    TextView tvHisDel, tvHide;
    /**
     * Latest text in the search field, updated on every change. searchStockByType compares each
     * reply's keyword against it to drop stale results, and the tv_search click checks it to
     * choose between searching and closing.
     */
    String keyWords = "";
    /**
     * Stock and fund results use separate instances of the same adapter class, so
     * onSearchItemClick routes both to the stock detail screen.
     */
    private SearchMatchAdapter mSearchMatchAdapter = new SearchMatchAdapter();
    private SearchMatchAdapter mSearchMatchFundAdapter = new SearchMatchAdapter();
    private SearchMatchPlateAdapter mSearchMatchPlateAdapter = new SearchMatchPlateAdapter();
    private HotSearchAdapter mHotSearchAdapter = new HotSearchAdapter();
    /**
     * Read from the launch extras and false when there are none. When true, picking any item
     * returns it via EventBus instead of opening a detail page, and the match adapters are told
     * so.
     */
    private boolean isSelfSelection;
    RecyclerView rvSearchFund;
    RecyclerView rvSearchPlate;
    /**
     * Type codes sent in SearchStockRequest.type; the code also decides which adapter and header a
     * reply fills.
     */
    private static final int TYPE_STOCK = 1;
    private static final int TYPE_FUND = 5;
    private static final int TYPE_PLATE = 4;
    TextView tvStock;
    TextView tvFund;
    TextView tvPlate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // A white status bar with the light-status-bar flag, so the system icons draw dark and
        // stay visible.
        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Injection runs before the extras are read; without extras isSelfSelection keeps its
        // default of false.
        ARouter.getInstance().inject(this);
        if (getIntent().getExtras() != null) {
            isSelfSelection = getIntent().getExtras().getBoolean(
                    "isSelfSelection", false);
        }
        ivBack = findViewById(R.id.iv_back);
        tvSearch = findViewById(R.id.tv_search);
        ivDelete = findViewById(R.id.iv_delete);
        etSearch = findViewById(R.id.et_search);
        keyBoard = new KeyBoardNumber(this, this, etSearch);
        // Shows the custom keyboard when the finger lifts; returning false lets the EditText still
        // handle the touch itself, such as placing the cursor.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    keyBoard.showKeyboard();
                }

                return false;
            }
        });
        rvHotRearch = findViewById(R.id.rv);
        tvStock = findViewById(R.id.tv_stock);
        rvSearch = findViewById(R.id.rv_search);
        tvFund = findViewById(R.id.tv_fund);
        rvSearchFund = findViewById(R.id.rv_search_fund);
        tvPlate = findViewById(R.id.tv_plate);
        rvSearchPlate = findViewById(R.id.rv_search_plate);
        llSearch = findViewById(R.id.ll_search);
        llHot = findViewById(R.id.ll_hot);
        llHis = findViewById(R.id.ll_history);
        tvHisDel = findViewById(R.id.tv_his_del);
        rvHis = findViewById(R.id.rv_history);
        rvHisOneLine = findViewById(R.id.rv_history_one_line);
        tvHide = findViewById(R.id.tv_hide);
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvHisDel.setOnClickListener(this);
        tvHide.setOnClickListener(this);

        etSearch.requestFocus();

        // The three history keys are parallel lists: entry i of the names, codes and types
        // describes one security.
        String info = SpTools.getString(this, "search_history", "");
        String ids = SpTools.getString(this, "search_history_id", "");
        String types = SpTools.getString(this, "search_history_type", "");

        LogUtils.e("---searchHistory---" + info);
        if (TextUtils.isEmpty(info)) {
            llHis.setVisibility(View.GONE);
        } else {
            llHis.setVisibility(View.VISIBLE);
            // Entries are saved with ", " separators, so splitting on "," leaves a leading space
            // on every item after the first. The type is trimmed before parseInt, and
            // onHisItemClick trims the code and name. Example: names "A, B", codes "600000,
            // 000001" and types "1, 5" give Stock("600000",1) named "A" and Stock(" 000001",5)
            // named " B".
            List<String> list = Arrays.asList(info.split(",").clone());
            List<String> idList = Arrays.asList(ids.split(",").clone());
            List<String> typeList = Arrays.asList(types.split(",").clone());
            List<Stock> data = new ArrayList<>();
            Stock stock;
            for (int i = 0; i < list.size(); i++) {
                stock = new Stock(idList.get(i), Integer.parseInt(typeList.get(i).trim()));
                stock.setStockName(list.get(i));
                data.add(stock);
            }

            // 一行显示3个
            if (list.size() > 0) {
                // Collapsed preview showing only the first three entries in one grid row; with 5
                // stored entries, subList(0, min(3,5)) keeps indices 0 to 2. The full list goes to
                // rvHis, which is shown when tv_hide expands the section.
                SearchHistoryAdapter adapterHis = new SearchHistoryAdapter(data.subList(0, Math.min(3, data.size())));
                adapterHis.setOnItemClickListener(this::onHisItemClick);
                rvHisOneLine.setLayoutManager(new GridLayoutManager(this, 3));
                rvHisOneLine.setAdapter(adapterHis);
            }

            SearchHistoryAdapter adapter = new SearchHistoryAdapter(data);
            adapter.setOnItemClickListener(this::onHisItemClick);
            rvHis.setLayoutManager(new GridLayoutManager(this, 3));
            rvHis.setAdapter(adapter);
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text fires all three searches, so replies may arrive out of
                // order; onNext filters them against keyWords.
                keyWords = s.toString();
                LogUtils.e("---onTextChanged---" + keyWords);
                if (!TextUtils.isEmpty(keyWords)) {

                    // Non-empty text switches the right-hand button label, shows the results block
                    // and hides the hot list; clearing the text reverses all of this.
                    tvSearch.setText("取消");
                    searchStock(keyWords);
                    llSearch.setVisibility(View.VISIBLE);
                    llHot.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    tvSearch.setText("搜索");
                    llSearch.setVisibility(View.GONE);
                    llHot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All three match lists share one click handler, which tells plate entries from stock and
        // fund entries by the adapter's class.
        LinearLayoutManager lineManager = new LinearLayoutManager(this);
        lineManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(lineManager);
        mSearchMatchAdapter.setOnItemClickListener(this::onSearchItemClick);
        mSearchMatchAdapter.setSelfSelection(isSelfSelection);
        rvSearch.setAdapter(mSearchMatchAdapter);

        LinearLayoutManager lineManagerFund = new LinearLayoutManager(this);
        lineManagerFund.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchFund.setLayoutManager(lineManagerFund);
        mSearchMatchFundAdapter.setOnItemClickListener(this::onSearchItemClick);
        mSearchMatchFundAdapter.setSelfSelection(isSelfSelection);
        rvSearchFund.setAdapter(mSearchMatchFundAdapter);

        LinearLayoutManager lineManagerPlate = new LinearLayoutManager(this);
        lineManagerPlate.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchPlate.setLayoutManager(lineManagerPlate);
        mSearchMatchPlateAdapter.setOnItemClickListener(this::onSearchItemClick);
        mSearchMatchPlateAdapter.setSelfSelection(isSelfSelection);
        rvSearchPlate.setAdapter(mSearchMatchPlateAdapter);

        // 2列网格
        GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        // The hot list starts empty and is filled by getHotSearchList from onResume and
        // onHttpData.
        rvHotRearch.setLayoutManager(gridManager);
        mHotSearchAdapter.setOnItemClickListener(this::onHotSearchItemClick);
        rvHotRearch.setAdapter(mHotSearchAdapter);
    }

    /**
     * Records the picked item in history, then navigates. The item is appended to all three keys
     * only if its name is not already a substring of the stored names string, which keeps the
     * lists aligned. The first entry is written without a separator.
     */
    private void onSearchItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HotSearchListResult.DataDTO.RecordsDTO item = (HotSearchListResult.DataDTO.RecordsDTO) adapter.getItem(position);

        String info = SpTools.getString(this, "search_history", "");
        String ids = SpTools.getString(this, "search_history_id", "");
        String types = SpTools.getString(this, "search_history_type", "");

        if (TextUtils.isEmpty(info)) {
            SpTools.setString(this, "search_history", item.secName);
            SpTools.setString(this, "search_history_id", item.secCode);
            SpTools.setString(this, "search_history_type", item.codeType + "");

        } else {
            if (!info.contains(item.secName)) {
                SpTools.setString(this, "search_history", info + ", " + item.secName);
                SpTools.setString(this, "search_history_id", ids + ", " + item.secCode);
                SpTools.setString(this, "search_history_type", types + ", " + item.codeType);
            }
        }
        // Plate results open the plate detail page. Stock and fund results, both from
        // SearchMatchAdapter instances, open the stock detail page. Both paths log a
        // Quotation_search_stock event with the code and type.
        if (adapter instanceof SearchMatchPlateAdapter) {
            startPlateDetailByType(item.secCode, item.codeType);
            addAppEventLog("Quotation_search_stock",AppEventConstant.getQuotationSearchStock(item.secCode,item.codeType));
        } else if(adapter instanceof SearchMatchAdapter) {
            startStockDetail(item.secCode, item.codeType, item.secName);
            addAppEventLog("Quotation_search_stock",AppEventConstant.getQuotationSearchStock(item.secCode,item.codeType));
        } else {
            startStockDetail(item.secCode, item.codeType, item.secName);
        }

    }

    /**
     * Hot-search picks skip history recording and event logging and go straight to the stock
     * detail flow.
     */
    private void onHotSearchItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HotSearchListResult.DataDTO.RecordsDTO item = (HotSearchListResult.DataDTO.RecordsDTO) adapter.getItem(position);
        startStockDetail(item.secCode, item.codeType, item.secName);
    }

    private void onHisItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Trimming removes the leading space that the ", " separator leaves when onCreate splits
        // the history.
        Stock item = (Stock) adapter.getItem(position);
        startStockDetail(item.getStockcode().trim(), item.getCodeType(), item.getStockName().trim());

    }

    /**
     * Opens the plate detail route with the code and type in the bundle, then finishes this screen
     * so that back navigation does not return to the search.
     */
    private void startPlateDetailByType(String secCode, Integer codeType) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PLATE_STOCK_CODE", secCode);
        bundle.putInt("BUNDLE_PLATE_STOCK_CODE_TYPE", codeType);
        ARouter
                .getInstance()
                .build("/market/plateDetail_P")
                .with(bundle)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                .navigation(this);

        ActivityCollector.killActivity(IndividualStockDetailActivityP.class);
        finish();
    }

    /**
     * In self-selection mode no screen opens: a StockDetailSetupStockSelectionBean carrying the
     * code, name and type is posted on the default EventBus, and this screen closes. Otherwise the
     * individual-stock route opens with only the code and type in the bundle; secName is not
     * passed.
     */
    private void startStockDetail(String secCode, Integer codeType, String secName) {
        if (isSelfSelection) {
            StockDetailSetupStockSelectionBean result = new StockDetailSetupStockSelectionBean(secCode, secName, codeType);
            EventBus.getDefault().post(result);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_stock_code", secCode);
            bundle.putInt("bundle_stock_code_type", codeType);
            ARouter
                    .getInstance()
                    .build("/market/individualStockDetail")
                    .with(bundle)
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(this);
            ActivityCollector.killActivity(IndividualStockDetailActivityP.class);
            finish();
        }
    }

    /**
     * Re-requests the hot list and, when the field holds non-blank text, reruns the three match
     * searches with the trimmed text.
     */
    @Override
    public void onHttpData(String methodName, int pullIndex) {
        super.onHttpData(methodName, pullIndex);
        getHotSearchList();
        String stock = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(stock)) {
            searchStock(stock);
        }
    }

    /**
     * Sends three independent requests; each reply updates only its own list and header.
     */
    private void searchStock(String stock) {
        searchStockByType(stock, TYPE_STOCK);
        searchStockByType(stock, TYPE_FUND);
        searchStockByType(stock, TYPE_PLATE);
    }

    //股票1 基金5 板块4
    private void searchStockByType(String stock, int type) {
        // Serialises SearchStockRequest to a JSON body with Gson and posts it to
        // getHotSearchMatchList.
        SearchStockRequest searchStockRequest = new SearchStockRequest();
        searchStockRequest.keyWords = stock;
        searchStockRequest.type = type;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(searchStockRequest)); //json 格式
        NetWorkManager
                .getApiService()
                .getHotSearchMatchList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<HotSearchListResult>() {
                    @Override
                    public void onNext(HotSearchListResult baseResult) {
                        super.onNext(baseResult);
                        // A reply is applied only when its code is 200 and its searched text,
                        // trimmed, still equals the current keyWords. Example: typing "60" then
                        // "600" sends two stock requests; if the "60" reply arrives last, "60"
                        // differs from "600" and that reply is discarded.
                        if (200 == baseResult.code && stock.trim().equals(keyWords.trim())) {
                            if (type == TYPE_STOCK) {
                                // The adapter gets the keyword before the data, and its header is
                                // shown only when the reply contains at least one record; the fund
                                // and plate branches follow the same rule.
                                mSearchMatchAdapter.setKeyWord(stock);
                                mSearchMatchAdapter.setNewInstance(baseResult.data.records);
                                if (mSearchMatchAdapter.getData().size() > 0) {
                                    tvStock.setVisibility(View.VISIBLE);
                                } else {
                                    tvStock.setVisibility(View.GONE);
                                }
                            } else if (type == TYPE_FUND) {
                                mSearchMatchFundAdapter.setKeyWord(stock);
                                mSearchMatchFundAdapter.setNewInstance(baseResult.data.records);
                                if (mSearchMatchFundAdapter.getData().size() > 0) {
                                    tvFund.setVisibility(View.VISIBLE);
                                } else {
                                    tvFund.setVisibility(View.GONE);
                                }
                            } else if (type == TYPE_PLATE) {
                                mSearchMatchPlateAdapter.setKeyWord(stock);
                                mSearchMatchPlateAdapter.setNewInstance(baseResult.data.records);
                                if (mSearchMatchPlateAdapter.getData().size() > 0) {
                                    tvPlate.setVisibility(View.VISIBLE);
                                } else {
                                    tvPlate.setVisibility(View.GONE);
                                }
                            }

                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    @Override
    protected void onResume() {
        // The hot list is requested again each time the screen resumes.
        super.onResume();
        getHotSearchList();
    }

    public void getHotSearchList() {
        // Asks for page 1 with 4 entries. Only replies with code 200 replace the hot adapter's
        // data; any other reply leaves the previous list in place.
        HomePageSizeRequest homePageSizeRequest = new HomePageSizeRequest();
        homePageSizeRequest.page = 1;
        homePageSizeRequest.pageSize = 4;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(homePageSizeRequest)); //json 格式
        NetWorkManager
                .getApiService()
                .getHotSearchStockList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<HotSearchListResult>() {
                    @Override
                    public void onNext(HotSearchListResult baseResult) {
                        super.onNext(baseResult);
                        if (200 == baseResult.code) {
                            mHotSearchAdapter.setNewInstance(baseResult.data.records);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Setting empty text triggers onTextChanged with an empty string, which restores
                // the hot list and hides the delete icon.
                etSearch.setText("");
                break;
            case R.id.tv_hide:
                // Toggles between the one-row preview and the full history grid; the clear-history
                // button is visible only while the grid is expanded.
                if (rvHisOneLine.getVisibility() == View.VISIBLE) {
                    rvHisOneLine.setVisibility(View.GONE);
                    rvHis.setVisibility(View.VISIBLE);
                    tvHide.setText("收起");
                    tvHisDel.setVisibility(View.VISIBLE);
                } else {
                    rvHisOneLine.setVisibility(View.VISIBLE);
                    rvHis.setVisibility(View.GONE);
                    tvHide.setText("展开");
                    tvHisDel.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_his_del:
                // All three keys are cleared together so the parallel lists stay in step. Only the
                // section is hidden; the grids keep their adapters until onCreate runs again.
                SpTools.setString(this, "search_history", "");
                SpTools.setString(this, "search_history_id", "");
                SpTools.setString(this, "search_history_type", "");
                llHis.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // With empty keyWords the button runs a search on the empty string; with text it
                // closes the screen.
                if (TextUtils.isEmpty(keyWords)) {
                    searchStock(keyWords);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
