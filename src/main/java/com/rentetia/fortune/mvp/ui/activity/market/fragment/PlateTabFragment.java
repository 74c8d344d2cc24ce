/*
 * Builds a market tab with a bar chart of net fund inflow per plate and three three-column grids
 * of six plates each: concept, industry and territory, which the code identifies by category codes
 * "2", "4" and "1". S creates the presenter e, sends the four requests, and then creates the
 * adapters, value formatter and typeface. The view callbacks showPlateListPage and showFundInflow
 * then fill the grids and the chart. A refresh cycle runs through i_4: refreshRunnable sends a
 * refreshMessageWhat message, and a(Message) requests again and reposts the runnable 10 s later.
 * The cycle continues until onPause, N or onDestroy removes what is pending.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.ChangeColorUtil;
import com.evvovik.android.stock.util.PriceFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.jakewharton.rxbinding3.view.RxView;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.widget.AxisLabelFormatter;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.ui.widget.ValueFormatter;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.UIFundIn;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * （板块首页 - Tab 导航页）
 */
public class PlateTabFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {

    /**
     * Chart of net fund inflow per plate; setupChart configures its axes once per response, and
     * updateBarChart then fills it.
     */
    @BindView(R.id.bc_plate_info)
    BarChart bcPlateInfo;
    @BindView(R.id.ll_concept_plate)
    LinearLayout llConceptPlate;
    @BindView(R.id.ll_industry_plate)
    LinearLayout llIndustryPlate;
    @BindView(R.id.ll_territory_plate)
    LinearLayout llTerritoryPlate;
    @BindView(R.id.rl_concept_title)
    RelativeLayout rlConceptTitle;
    @BindView(R.id.rl_industry_title)
    RelativeLayout rlIndustryTitle;
    /**
     * Tapping this header passes an empty category to openPlateList, which takes the inner-list
     * route.
     */
    @BindView(R.id.rl_plate_main)
    RelativeLayout rlPlateMain;
    @BindView(R.id.rl_territory_title)
    RelativeLayout rlTerritoryTitle;
    @BindView(R.id.rv_concept_list)
    RecyclerView rvConceptList;
    @BindView(R.id.rv_industry_list)
    RecyclerView rvIndustryList;
    @BindView(R.id.rv_territory_list)
    RecyclerView rvTerritoryList;
    /**
     * A pull on this layout re-runs every request; see initData.
     */
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.ll_plate_inner)
    LinearLayout llPlateInner;
    /**
     * Inflated once and kept, so initView can hand back the same view tree when the fragment's
     * view is recreated.
     */
    private View rootView;

    /**
     * Taken from AppManager.k() once per instance; a(Message) acts only on messages with this
     * what.
     */
    private final int refreshMessageWhat = com.jess.arms.integration.AppManager.k();
    /**
     * Set in onPause. onResume restarts the refresh cycle only when this is true, so the first
     * resume after creation posts nothing itself.
     */
    private boolean paused = false;

    /**
     * Six references to one empty bean. All three adapters start on this list, so the grids draw
     * six cells before any response arrives.
     */
    private List<UIPlateListBean> plateList;

    /**
     * Used for the bar value labels in both branches of updateBarChart; S assigns it after the
     * requests have been sent.
     */
    private ValueFormatter valueFormatter;
    private Typeface typeface;

    private BaseQuickAdapter industryAdapter;
    private BaseQuickAdapter conceptAdapter;
    private BaseQuickAdapter territoryAdapter;

    /**
     * When run, sends a refreshMessageWhat message through i_4; a(Message) handles it.
     */
    private Runnable refreshRunnable;

    {
        refreshRunnable = () -> {
            // Skips the send while i_4 is null.
            if (i_4 != null) {
                i_4.sendMessage(Message.obtain(i_4, refreshMessageWhat));
            }
        };
    }

    /**
     * throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a double tap
     * opens one screen. Each subscription is bound to the fragment lifecycle so it ends with the
     * fragment.
     */
    private void bindClickListeners() {
        RxView.clicks(rlIndustryTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).
                subscribe(aVoid -> openPlateList("4"));

        RxView.clicks(rlConceptTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).
                subscribe(aVoid -> openPlateList("2"));

        RxView.clicks(rlTerritoryTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).
                subscribe(aVoid -> openPlateList("1"));

        RxView.clicks(rlPlateMain)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).
                subscribe(aVoid -> openPlateList(""));
    }

    /**
     * Wires a MarketPresenter to a MarketModel; both the repository manager and the error handler
     * come from the AppComponent of the current activity.
     */
    private void initPresenter() {
        // When AppManager.getAppManager() returns null, e is not assigned here.
        if (com.jess.arms.integration.AppManager.getAppManager() != null) {
            e = new MarketPresenter(
                    new MarketModel(ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).repositoryManager()),
                    this,
                    ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity()).rxErrorHandler());
        }
    }

    /**
     * Asks for page 1 with six rows and sortType "1". Six matches the fixed item count of each
     * grid. The trailing "2" matches the code showPlateListPage switches on to choose the concept
     * adapter.
     */
    private void requestConceptPlates() {
        // 概念板块
        e.loadPlateListPage(
                StringMapper.a("category", "2")
                        .put("page", 1)
                        .put("pageSize", 6)
                        .put("sortType", "1")
                        .toString(),
                "2"
        );
    }

    /**
     * Same request as the concept one, with category "4"; the trailing "4" routes the result to
     * the industry adapter in showPlateListPage.
     */
    private void requestIndustryPlates() {
        // 行业板块
        e.loadPlateListPage(
                StringMapper.a("category", "4")
                        .put("page", 1)
                        .put("pageSize", 6)
                        .put("sortType", "1")
                        .toString(),
                "4"
        );
    }

    /**
     * Same request with category "1"; its result goes to the territory adapter.
     */
    private void requestTerritoryPlates() {
        // 地域板块
        e.loadPlateListPage(
                StringMapper.a("category", "1")
                        .put("page", 1)
                        .put("pageSize", 6)
                        .put("sortType", "1")
                        .toString(),
                "1"
        );
    }

    /**
     * Sends four independent requests whose replies may arrive in any order. S, the
     * pull-to-refresh listener and the timed refresh in a(Message) all call this.
     */
    private void requestAllPlates() {
        requestConceptPlates();
        requestIndustryPlates();
        requestTerritoryPlates();
        requestPlateSummary();
    }

    private void requestPlateSummary() {
        // Sends an empty JSON object as parameters; the result reaches showFundInflow.
        e.loadFundInflow("{}");
    }

    /**
     * Both routes receive the category under the key mStockPlateType. An empty category, sent only
     * by the main header, selects "/trade/plateInnerList" instead of "/trade/plateList".
     */
    private void openPlateList(String category) {
        if (TextUtils.isEmpty(category)) {
            a("/trade/plateInnerList", "mStockPlateType", category);
        } else {
            a("/trade/plateList", "mStockPlateType", category);
        }
    }

    /**
     * Each grid gets a three-column GridLayoutManager. Combined with the fixed count of six, this
     * gives two rows of three.
     */
    private void initAdapter() {
        // Adapter data placeholder
        plateList = new ArrayList<>();
        UIPlateListBean placeholderBean = new UIPlateListBean();
        plateList.add(placeholderBean);
        plateList.add(placeholderBean);
        plateList.add(placeholderBean);
        plateList.add(placeholderBean);
        plateList.add(placeholderBean);
        plateList.add(placeholderBean);

        // 初始化【行业列表】 Adapter
        ArmsUtils.configRecyclerView(rvIndustryList,
                new GridLayoutManager(getContext(), 3));
        // getItemCount is fixed at six, matching the pageSize of six in each request.
        industryAdapter = new BaseQuickAdapter(
                R.layout.item_plate_info,
                plateList
        ) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object bean) {
                PlateTabFragment.this.convertPlateItem(baseViewHolder, bean);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        };
        industryAdapter.bindToRecyclerView(rvIndustryList);
        // Every grid forwards taps to onPlateItemClick, which reads the bean from the adapter that
        // was tapped.
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPlateItemClick(adapter, view, position);
            }
        });

        // 初始化【概念列表】 Adapter
        ArmsUtils.configRecyclerView(rvConceptList,
                new GridLayoutManager(getContext(), 3));
        conceptAdapter = new BaseQuickAdapter(
                R.layout.item_plate_info,
                plateList
        ) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object bean) {
                PlateTabFragment.this.convertPlateItem(baseViewHolder, bean);
            }

            @Override
            protected int getDefItemViewType(int position) {
                return super.getDefItemViewType(position);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        };
        conceptAdapter.bindToRecyclerView(rvConceptList);
        conceptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPlateItemClick(adapter, view, position);
            }
        });

        // 初始化【地区列表】 Adapter
        ArmsUtils.configRecyclerView(rvTerritoryList,
                new GridLayoutManager(getContext(), 3));
        territoryAdapter = new BaseQuickAdapter(
                R.layout.item_plate_info,
                plateList
        ) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object bean) {
                PlateTabFragment.this.convertPlateItem(baseViewHolder, bean);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        };
        territoryAdapter.bindToRecyclerView(rvTerritoryList);
        territoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPlateItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Builds one entry and one colour per non-null value, so the two lists stay parallel for
     * setColors. It then reuses the chart's existing data set or creates a new one.
     */
    public void updateBarChart(List<Float> list) {
        // The flag stays true only when every non-null value is zero, so value labels are hidden
        // only for a chart made entirely of placeholder bars.
        boolean allPositiveData = true;
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int size = list.size();
        float max = 0;
        for (int i = 0; i < size; i++) {
            if (list.get(i) == null) {
                continue;
            }
            // Evaluates to 2 * i, so bars sit two x units apart, at 0, 2, 4 and so on. A skipped
            // null keeps its slot empty because x comes from i and not from the entry count.
            int alpha = i * 1 + i;
            Float temp = null;
            // A negative value is plotted at its absolute value, its green colour telling the sign,
            // so every bar rises from zero and max is the largest magnitude, e.g. -5 and 3 give max 5.
            Float entryValue = list.get(i);

            // 红柱
            if (list.get(i) > 0) {
                temp = list.get(i);
                colors.add(ContextCompat.getColor(getContext(), R.color.red_color));
                allPositiveData = false;
            }
            // 绿柱
            else if (list.get(i) < 0) {
                temp = list.get(i);
                temp = Math.abs(temp);
                entryValue = temp;
                colors.add(ContextCompat.getColor(getContext(), R.color.green_color));
                allPositiveData = false;
            }
            // 零值：以占位高度显示
            else {
                // Gives a zero value a grey placeholder bar whose height falls and then rises with
                // position. For i = 0 to 5, offset 3 - i is 3, 2, 1, 0, -1, -2; values of zero or
                // less become |offset| + 1, giving heights 3, 2, 1, 1, 2, 3.
                int offset = 3 - i;
                offset = (offset > 0) ? offset : Math.abs(offset) + 1;
                temp = Float.valueOf(offset);
                entryValue = temp;
                colors.add(ContextCompat.getColor(getContext(), R.color.normal_color));
            }
            if (temp > max) {
                max = temp;
            }
            entries.add(new BarEntry(
                    alpha,
                    entryValue
            ));
        }
        // The left axis runs from 0 (set in setupChart) up to the largest bar, so the tallest bar
        // fills the chart height. With only nulls, max stays 0.
        bcPlateInfo.getAxisLeft().setAxisMaximum(max);

        // On later calls the first data set is updated in place, and its label text size stays at
        // whatever was set when the set was created.
        if (bcPlateInfo.getData() != null &&
                bcPlateInfo.getData().getDataSetCount() > 0) {

            BarDataSet set = (BarDataSet) bcPlateInfo.getData().getDataSetByIndex(0);
            set.setValues(entries);
            set.setColors(colors);
            set.setValueFormatter(valueFormatter);
            set.setValueTypeface(typeface);
            if (allPositiveData) {
                set.setDrawValues(false);
            } else {
                set.setDrawValues(true);
            }
            set.setValueTextColor(ContextCompat.getColor(getContext(), R.color.blk_b));
            // Notifies the data first and then the chart, so the chart recalculates its bounds
            // from the new entries before invalidate redraws it.
            bcPlateInfo.getData().notifyDataChanged();
            bcPlateInfo.notifyDataSetChanged();
        } else {
            // First call: creates a data set with no label and 12 sp value text.
            com.github.mikephil.charting.data.DataSet<BarEntry> set = new BarDataSet(entries, "");
            set.setColors(colors);
            set.setValueFormatter(valueFormatter);
            set.setValueTypeface(typeface);
            if (allPositiveData) {
                set.setDrawValues(false);
            } else {
                set.setDrawValues(true);
            }
            set.setValueTextSize(12f);
            set.setValueTextColor(ContextCompat.getColor(getContext(), R.color.blk_b));

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            // Bar width is in x units. Since bars are two units apart, 0.9 leaves a gap of 1.1
            // between neighbours.
            data.setBarWidth(0.9f);
            bcPlateInfo.setData(data);
        }
        bcPlateInfo.invalidate();
    }

    @Override
    public void showFundInflow(List<UIFundIn> list) {
        // A null or empty reply returns early and leaves the chart as it was.
        if (list == null || list.size() <= 0) {
            return;
        }
        List<String> titles = new ArrayList<>();
        // An item missing either its name or its net fund-in value is skipped as a whole, so
        // titles and values stay index-aligned.
        List<Float> values = new ArrayList<>();
        for (UIFundIn item : list) {
            if (item == null) {
                continue;
            }
            String title = item.getConceptualClassiName();
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(item.getNetFundIn())) {
                continue;
            }
            if (!TextUtils.isEmpty(title)) {
                // Cuts names longer than four characters to their first four plus "...". A
                // six-character name becomes four characters followed by the ellipsis, while a
                // four-character name is kept whole.
                if (title.length() > 4) {
                    title = title.substring(0, 4) + "...";
                }
                titles.add(title);
            }
            if (!TextUtils.isEmpty(item.getNetFundIn())) {
                // The parsed number is narrowed to float because the chart takes Float values.
                values.add( (float)
                        PriceFormatter.parse(
                                item.getNetFundIn()
                        ));
            }
        }
        // Runs on every reply, so the axis setup is applied again each time before the bars are
        // replaced.
        setupChart(titles, values);
    }

    @Override
    public void N() {
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void P() {
        i_4.postDelayed(refreshRunnable, 3000);
    }

    @Override
    protected void S() {
        initPresenter();
        requestAllPlates(); // 请求各类板块信息
        initAdapter(); // 初始化各类板块表格的适配器
        valueFormatter = new ValueFormatter();
        // Loads the DIN font from the app assets for the bar value labels.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "DIN-Regular.ttf");
    }

    public void setupChart(List<String> titles, List<Float> values) {
        // Description, legend, right axis and all touch, pinch and scale handling are turned off,
        // which makes the chart display-only.
        bcPlateInfo.getDescription().setEnabled(false);
        bcPlateInfo.setPinchZoom(false);
        bcPlateInfo.setScaleEnabled(false);
        bcPlateInfo.setTouchEnabled(false);

        // 自定义轴线值重写
        AxisLabelFormatter axisLabelFormatter = new AxisLabelFormatter(titles);

        XAxis xAxis = bcPlateInfo.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setDrawAxisLine(false);
        xAxis.setValueFormatter(axisLabelFormatter);
        // One label is requested per title, and granularity keeps labels from being placed at
        // fractional x values.
        xAxis.setLabelCount(titles.size());
        xAxis.setGranularityEnabled(true);

        YAxis axisLeft = bcPlateInfo.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Every bar is drawn at a non-negative height (negatives are plotted as magnitudes), so
        // the axis starts at zero.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.l(true);
        bcPlateInfo.getAxisRight().setEnabled(false);
        bcPlateInfo.getLegend().setEnabled(false);

        updateBarChart(values);
        // The extra offsets are set after the data. They leave room below for the category labels
        // and above for the value labels.
        bcPlateInfo.setExtraBottomOffset(15f);
        bcPlateInfo.setExtraTopOffset(11f);
    }

    /**
     * Guards against a null adapter, null or empty data, and a position past the end before
     * casting the item.
     */
    private void onPlateItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (adapter != null &&
                adapter.getData() != null &&
                adapter.getData().size() > 0 &&
                i < adapter.getData().size()) {
            UIPlateListBean bean = (UIPlateListBean) adapter.getData().get(i);
            // A bean without a plate code opens nothing. The name is optional, so the detail
            // extras may carry only the code.
            if (bean != null &&
                    !TextUtils.isEmpty(bean.getConceptualClassiCode())) {
                Bundle extras = new Bundle();
                extras.putString("BUNDLE_PLATE_STOCK_CODE", bean.getConceptualClassiCode());
                if (!TextUtils.isEmpty(bean.getConceptualClassiName())) {
                    extras.putString("BUNDLE_PLATE_STOCK_NAME", bean.getConceptualClassiName());
                }
                a("/trade/plateDetail", extras);
            }
        }
    }

    /**
     * 板块数据加载完成回调（分页后的数据）
     */
    @Override
    public void showPlateListPage(BasePage<List<UIPlateListBean>> page, String category) {
        // Categories other than "2", "4" and "1" are ignored. Each case passes the page's records
        // to the matching adapter's setNewData.
        switch (category) {
            case "2": // 概念板块
                conceptAdapter.setNewData(page.getRecords());
                break;
            case "4": // 行业板块
                industryAdapter.setNewData(page.getRecords());
                break;
            case "1": // 地域板块
                territoryAdapter.setNewData(page.getRecords());
                break;
        }
    }

    @Override
    public void onPlateListPageError(com.jess.arms.http.e_2 error) {
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    @Override
    public void onFundInflowError(com.jess.arms.http.e_2 error) {
        ((BaseActivity) getActivity()).b(error.b(), 3);
    }

    /**
     * Sets each view only when the matching field is non-empty. An empty field leaves the view as
     * it was, which for a reused holder is the text of the item it showed before.
     */
    private void convertPlateItem(BaseViewHolder baseViewHolder, Object bean) {
        UIPlateListBean item = (UIPlateListBean) bean;
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getConceptualClassiName())) {
            baseViewHolder.setText(R.id.tv_plate_name,
                    item.getConceptualClassiName());
        }
        if (!TextUtils.isEmpty(item.getPxChangeRate())) {
            // Writes the change rate into tv_plate_rose with three true flags, leaving the
            // formatting and colouring to ChangeColorUtil.
            ChangeColorUtil.setChangeRate(
                    getContext(),
                    baseViewHolder.getView(R.id.tv_plate_rose),
                    item.getPxChangeRate(),
                    true,
                    true,
                    true
            );
        }
        if (!TextUtils.isEmpty(item.getTopStockName())) {
            baseViewHolder.setText(R.id.tv_top_stock,
                    item.getTopStockName());
        }
    }

    @Override
    public boolean a(Message msg) {
        // Messages with any other what are ignored but still reported handled, because the method
        // returns true.
        if (msg.what == refreshMessageWhat) {
            // Offline, no request is sent, yet the cycle still reposts itself 10 s later and
            // resumes fetching once the network is back.
            if (NetworkState.isAvailable()) {
                requestAllPlates();
            }
            i_4.postDelayed(refreshRunnable, 10000);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes only a pending refreshRunnable and marks the pause so onResume can restart the
        // cycle.
        i_4.removeCallbacks(refreshRunnable);
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only while the fragment is the visible page and only after a pause, posting the
        // first refresh 3 s later.
        if (getUserVisibleHint()) {
            if (paused) {
                paused = false;
                i_4.postDelayed(refreshRunnable, 3000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears everything pending on i_4, so no refresh runs against the destroyed fragment.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injection through a component built on the app component, with a module holding
        // this fragment.
        FragmentComponent.builder().appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_market_tab, container, false);
        } else {
            // A view can have only one parent. The cached root is detached from its previous
            // container, because adding it again would otherwise throw an IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(final @Nullable Bundle savedInstanceState) {

        bindClickListeners(); // 绑定各类点击事件

        // Text the chart shows until updateBarChart gives it data.
        bcPlateInfo.setNoDataText(getString(R.string.no_data));

        // Pull-to-refresh sends all four requests again.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            requestAllPlates();
            // Ends the refresh animation after 600 ms, whether or not the replies have come back.
            refreshLayout.finishRefresh(600);
        });

    }

    @Override
    public void setData(@Nullable Object data) {}

}
