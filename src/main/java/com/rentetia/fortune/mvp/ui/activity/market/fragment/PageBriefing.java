/*
 * Shows a stock's company briefing: profile text fields, a leaders list, a shareholder list, and a
 * main-business breakdown drawn both as a list and as a rose chart. S() takes the stock from the
 * arguments unless one is already set, builds the three adapters, then starts the loads; a
 * stock-change event, a(Stock) or a segment click can start them again. Every request carries a
 * prodCode made of the stock code, a dot and the market suffix, plus the cached appKey. Results
 * arrive as Gson LinkedTreeMaps through b, e, c and d, which fill the leaders list, shareholder
 * list, main-business block and profile fields. Main-business rows are folded to at most four on
 * an io thread, and the chart is built from those same rows, so list colours and slice colours
 * match by index.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.chad.library.b.a.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableOtherTextView;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.evvovik.android.stock.style.chartview.other.RoseChart01View;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.PriceFormatter;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.FragmentViewHelper;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.model.entity.UIConcernStock;
import com.rentetia.fortune.mvp.model.entity.UIFundFlow;
import com.rentetia.fortune.mvp.model.entity.UIFundIn;
import com.rentetia.fortune.mvp.model.entity.UIFundInfo;
import com.rentetia.fortune.mvp.model.entity.UIFundItem;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.model.entity.UIPlateIngredient;
import com.rentetia.fortune.mvp.model.entity.UIPlateKLine;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.model.entity.UIPlateSearch;
import com.rentetia.fortune.mvp.model.entity.UIStockReal;
import com.rentetia.fortune.mvp.model.entity.UIUpDownCount;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.xclcharts.chart.PieData;

public class PageBriefing extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    /**
     * Views bound by ButterKnife in initView; they stay null until then, so initAdapters and the
     * show methods need initView to have run first.
     */
    @BindView(R.id.rg_chart_view)
    RoseChart01View rg_chart_view;
    @BindView(R.id.rv_office_dignitary)
    RecyclerView rv_office_dignitary;
    @BindView(R.id.rv_shareholder_list)
    RecyclerView rv_shareholder_list;
    @BindView(R.id.rv_main_detail)
    RecyclerView rv_main_detail;
    @BindView(R.id.segmentedButtonGroup)
    SegmentedButtonGroup segmentedButtonGroup;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_legal_people)
    TextView tv_legal_people;
    @BindView(R.id.tv_president_people)
    TextView tv_president_people;
    @BindView(R.id.tv_market_time)
    TextView tv_market_time;
    @BindView(R.id.tv_raise_money)
    TextView tv_raise_money;
    @BindView(R.id.tv_issue_price)
    TextView tv_issue_price;
    @BindView(R.id.tv_issue_rate)
    TextView tv_issue_rate;
    @BindView(R.id.tv_registered_address)
    TextView tv_registered_address;
    @BindView(R.id.tv_their_industry)
    TextView tv_their_industry;
    @BindView(R.id.et_more_text)
    ExpandableOtherTextView etMoreText;
    @BindView(R.id.tv_company_url)
    TextView tv_company_url;
    @BindView(R.id.tv_declare_date)
    TextView tv_declare_date;
    /**
     * Inflated once and reused; initView returns this same view on later calls, so the bound
     * fields stay valid when the fragment's view is created again.
     */
    private View         rootView;
    private Stock        stock;//行情数据
    /**
     * Read from the arguments with default 0; onEventStockChange ignores events whose type differs
     * from it.
     */
    private int          infoType;
    /**
     * Sum of the charted rates. It is reset at the start of each chart update.
     */
    private double totalRate = 0.0;
    /**
     * Largest charted rate of the current dataset, handed to the chart with the data. Like
     * totalRate, it is recomputed per dataset.
     */
    private Double maxRate = 0.0;

    /**
     * Created in initAdapters; a(Stock) uses a non-null mainDetailAdapter as the sign that the
     * fragment has been set up.
     */
    private BaseQuickAdapter shareholderAdapter;
    private BaseQuickAdapter officeAdapter;
    private BaseQuickAdapter mainDetailAdapter;
    /**
     * One sixth of the usable row width, set in initAdapters; row cells are sized in whole
     * multiples of it.
     */
    private int itemWidth;

    /**
     * Order matters: the adapters must exist before loadCompanyData, because the segment load and
     * the result callbacks fill them. getArguments() must be non-null, since infoType is read from
     * it in every case.
     */
    @Override
    protected void S() {
        Bundle bundle = getArguments();
        // Skipped when a stock was already set through a(Stock) or an event, so that stock is kept
        // over the argument.
        if(stock == null) {
            stock = (Stock) bundle.getSerializable("stockDetails");
        }

        infoType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);

        initAdapters();

        loadCompanyData();//加载公司资料
    }


    /**
     * Turns up to the first four main-business rows into pie slices on an io thread, then hands
     * them to the chart on the main thread. Slice i gets colour chart_one to chart_four, the same
     * colour mainDetailAdapter gives row i. A row's rate times 100 becomes its percentage, so 0.35
     * gives 35.0; a row with no rate still adds a slice that has only its colour.
     */
    private void updateChart(List<Map<String,Object>> dataSet){
        Observable<List<PieData>> observable = Observable.just(dataSet)
                .map(maps -> {
                    List<PieData> pieData = new LinkedList<>();
                    // Reset inside map because both fields carry over between calls; the
                    // subscriber reads maxRate only after this map has finished.
                    maxRate = 0.0;
                    totalRate = 0.0;

                    if(ListUtils.isNotEmpty(maps)){

                        // Caps the slices at four: two rows give len 2, six rows keep len 4.
                        int len = 4;
                        if (maps.size()<=len){
                            len = maps.size();
                        }

                        for(int i=0;i<len;i++){
                            Map<String,Object> mO = maps.get(i);

                            PieData piceDataHolder = new PieData();

                            switch (i){
                                case 0:
                                    piceDataHolder.setSliceColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.chart_one));
                                    break;

                                case 1:
                                    piceDataHolder.setSliceColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.chart_two));
                                    break;

                                case 2:
                                    piceDataHolder.setSliceColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.chart_three));
                                    break;

                                case 3:
                                    piceDataHolder.setSliceColor(androidx.core.content.ContextCompat.getColor(getContext(),R.color.chart_four));
                                    break;

                            }


                            if(mO!=null && mO.size()>0){
                                if(mO.get("main_oper_income_rate")!=null){
                                    // The value is parsed from its string form, so a Gson Double
                                    // and a numeric string both work; a non-numeric string throws
                                    // inside map.
                                    Double mainRate = Double.parseDouble(""+ mO.get("main_oper_income_rate"));
                                    // Example: rates 0.5, 0.25, 0.125 and 0.125 leave maxRate at
                                    // 0.5 and totalRate at 1.0.
                                    maxRate = maxRate > mainRate ? maxRate : mainRate;
                                    totalRate = totalRate + mainRate;
                                    piceDataHolder.setPercentage(mainRate*100D);
                                }
                            }
                            pieData.add(piceDataHolder);
                        }


                    }


                    return pieData;
                });
        // The cast to LinkedList holds because the map above builds a LinkedList. Binding to the
        // lifecycle drops the result once the fragment's lifecycle ends.
        observable.compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> rg_chart_view.setChartData((LinkedList<PieData>) data, maxRate));

    }

    /**
     * Starts every request for the current stock: three loads with the base parameters, then the
     * selected segment through loadMainDetail. Returns at once when e is null, which also skips
     * the segment request. stock must be set, since its code type and code form prodCode.
     */
    private void loadCompanyData() {
        if(e == null){
            return;
        }

        // appKey is taken from the app component's extras under CACHE_WEB_KEY and is put into the
        // parameters as found.
        Object appKey = ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");
        String code = NetworkState.getMarketSuffix(stock.getCodeType());
        // prodCode is the stock code, a dot and the market suffix for its code type, e.g. code
        // 600000 gives "600000.<suffix>". The same parameter string goes to all three loads.
        StringMapper parameter = StringMapper.a("prodCode", stock.getStockcode() + "." + code).put("appKey", appKey);
        e.loadQuote(parameter.toString());
        e.loadSummary(parameter.toString());
        e.loadDetail(parameter.toString());

        // The segment currently selected on the segmented button is loaded, so the data agrees
        // with the selection.
        loadMainDetail(segmentedButtonGroup.getPosition());
    }

    /**
     * Builds the three list adapters and binds each to its RecyclerView. Column widths come from
     * itemWidth: on a 1080 px screen where 32 dp is 96 px, (1080 - 96) / 6 = 164 px. The bound
     * views must exist when this runs.
     */
    private void initAdapters() {
        int width = DensityUtil.getScreenWidth(getContext());
        int padding = DensityUtil.dp2px(getContext(), 32);
        width = width-padding;

        itemWidth = width / 6;

        rv_shareholder_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shareholder rows: the name takes three units, the held amount one and the ratio two, six
        // units in all, which fills the usable width. A missing key clears its cell; a null or
        // empty item leaves the old texts and only resets the widths.
        shareholderAdapter = new BaseQuickAdapter(R.layout.layout_item_shareholder) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object data) {
                Map item = (Map) data;
                TextView tv_share_name = (TextView) helper.getView(R.id.tv_share_name);
                TextView tv_optional_num = (TextView) helper.getView(R.id.tv_optional_num);
                TextView tv_total_rate = (TextView) helper.getView(R.id.tv_total_rate);
                if(item!=null && item.size()>0){
                    if(item.get("sh_list")!=null){
                        tv_share_name.setText(""+item.get("sh_list"));
                    }else{
                        tv_share_name.setText("");
                    }
                    if(item.get("hold_sum")!=null){
                        tv_optional_num.setText(""+item.get("hold_sum"));
                    }else{
                        tv_optional_num.setText("");
                    }
                    if(item.get("pct_of_total_shares")!=null){
                        tv_total_rate.setText(""+item.get("pct_of_total_shares"));
                    }else{
                        tv_total_rate.setText("");
                    }
                }
                tv_share_name.setWidth(itemWidth * 3);
                tv_optional_num.setWidth(itemWidth);
                tv_total_rate.setWidth(itemWidth * 2);
            }

            // Passes the holder on as a BaseViewHolder; the cast throws if a holder of another
            // type arrives.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }
        };
        shareholderAdapter.bindToRecyclerView(rv_shareholder_list);

        rv_office_dignitary.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leader rows: four cells of two units each, so each cell is a third of the usable width.
        officeAdapter = new BaseQuickAdapter(R.layout.layout_item_office) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object data) {
                Map item = (Map) data;
                TextView tv_office_name = (TextView) helper.getView(R.id.tv_office_name);
                TextView tv_education_bg = (TextView) helper.getView(R.id.tv_education_bg);
                TextView tv_office_work = (TextView) helper.getView(R.id.tv_office_work);
                TextView tv_work_date = (TextView) helper.getView(R.id.tv_work_date);
                if(item!=null && item.size()>0){
                    if(item.get("leader_name")!=null){
                        tv_office_name.setText(""+item.get("leader_name"));
                    }else{
                        tv_office_name.setText("");
                    }
                    if(item.get("leader_degree")!=null){
                        tv_education_bg.setText(""+item.get("leader_degree"));
                    }else{
                        tv_education_bg.setText("");
                    }
                    // Like name and degree, title and date are cleared when missing, so a
                    // recycled row keeps no previous text for these two.
                    if(item.get("leader_title")!=null){
                        tv_office_work.setText(""+item.get("leader_title"));
                    }else{
                        tv_office_work.setText("");
                    }
                    if(item.get("earliestindate")!=null){
                        tv_work_date.setText(""+item.get("earliestindate"));
                    }else{
                        tv_work_date.setText("");
                    }
                }
                tv_office_name.setWidth(itemWidth * 2);
                tv_education_bg.setWidth(itemWidth * 2);
                tv_office_work.setWidth(itemWidth * 2);
                tv_work_date.setWidth(itemWidth * 2);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }
        };
        officeAdapter.bindToRecyclerView(rv_office_dignitary);

        ArmsUtils.configRecyclerView(rv_main_detail,new LinearLayoutManager(getContext()));
        // Rows come from showMainDetail, which caps the list at four, so every position gets one
        // of the four colours, matching the chart slice at the same index; position 3 is the
        // summed 其他 row when there were more than three entries.
        mainDetailAdapter = new BaseQuickAdapter(R.layout.item_main_detail) {
            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object data) {
                Map item = (Map) data;
                // The colour follows the row's adapter position, not any field of the item.
                int position = helper.getAdapterPosition();
                // x is the adapter's context
                switch (position){
                    case 0:
                        helper.setBackgroundColor(R.id.vw_main_color, androidx.core.content.ContextCompat.getColor(mContext,R.color.chart_one));

                        break;

                    case 1:
                        helper.setBackgroundColor(R.id.vw_main_color, androidx.core.content.ContextCompat.getColor(mContext,R.color.chart_two));
                        break;

                    case 2:
                        helper.setBackgroundColor(R.id.vw_main_color, androidx.core.content.ContextCompat.getColor(mContext,R.color.chart_three));
                        break;

                    case 3:
                        helper.setBackgroundColor(R.id.vw_main_color, androidx.core.content.ContextCompat.getColor(mContext,R.color.chart_four));
                        break;

                }


                if(item!=null && item.size()>0){
                    if(item.get("industry")!=null){
                        helper.setText(R.id.tv_main_title,""+item.get("industry"));
                    }else{
                        helper.setText(R.id.tv_main_title,"");
                    }

                    if(item.get("main_oper_income")!=null){
                        // For the 其他 row this is the string of a Java double, which is written in
                        // E notation from 10^7 up (e.g. 1.5E10) before formatAmount sees it; the
                        // first three rows pass the value as parsed from the response.
                        String MainIncome = ""+item.get("main_oper_income");
                       helper.setText(R.id.tv_main_money,PriceFormatter.formatAmount(MainIncome));
                    }else{
                        helper.setText(R.id.tv_main_money,"");
                    }
                }

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }
        };
        mainDetailAdapter.bindToRecyclerView(rv_main_detail);

    }

    /**
     * Requests the breakdown for one classification: classiStandard is the segment position plus
     * one, so segment 0 sends 1 and segment 2 sends 3. Builds prodCode and appKey the same way as
     * loadCompanyData. e and stock must be set before it runs, since it uses both without a check.
     */
    private void loadMainDetail(int position) {
        Object appKey = ArmsUtils.obtainAppComponentFromContext(getContext()).extras().get("CACHE_WEB_KEY");
        String code = NetworkState.getMarketSuffix(stock.getCodeType());
        StringMapper parameter = StringMapper.a("prodCode", stock.getStockcode() + "." + code).put("appKey", appKey);
        parameter.put("classiStandard",(position+1));
        e.submitOrder(parameter.toString());
    }

    @Override
    public void a(@NonNull String url) {
        com.jess.arms.mvp.c_2.showMessage(this, url);
    }

    /**
     * Builds the component from the app component and a FragmentModule over this fragment, then
     * injects into this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder().appComponent(appComponent).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object message) {}

    /**
     * Inflates and binds only on the first call. On later calls the cached view is first detached
     * from its old parent, because Android throws when a view that already has a parent is added
     * to another one.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_briefing, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void a(Object data, int type) {
        FragmentViewHelper.a(this, data, type);
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.launchActivity(this, intent);
    }

    @Override
    public void b() {
        com.jess.arms.mvp.c_2.a(this);
    }

    @Override
    public void c() {
        com.jess.arms.mvp.c_2.c(this);
    }

    @Override
    public void d() {
        FragmentViewHelper.a(this);
    }

    @Override
    public void e() {
        FragmentViewHelper.b(this);
    }

    /**
     * infoType is read again with the same key and default as in S(). A segment click reloads only
     * the main-business block for that position; the other blocks keep what they show.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        infoType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
        segmentedButtonGroup.setOnClickedButtonListener(position -> {
            //点击 引起的数据更新
            loadMainDetail(position);
        });
    }

    @Override
    public void a() {
        com.jess.arms.mvp.c_2.b(this);
    }

    /**
     * Most PlateContract.MarketView callbacks below hold no logic of their own and pass the
     * fragment and their argument to FragmentViewHelper.
     */
    @Override
    public void a(BasePage<List<UIPlateListBean>> listBasePage, String value) {
        FragmentViewHelper.a(this,listBasePage,value);
    }

    @Override
    public void f(List<UIPlateListBean> data) {
        FragmentViewHelper.b(this,data);
    }

    @Override
    public void c(List<UIPlateTimeLine> data) {
        FragmentViewHelper.f(this,data);
    }

    @Override
    public void d(List<UIPlateIngredient> uiPlateIngredients) {
        FragmentViewHelper.d(this,uiPlateIngredients);
    }

    @Override
    public void a(BasePage<List<UIPlateSearch>> listBasePage) {
        FragmentViewHelper.b(this,listBasePage);
    }

    @Override
    public void h(List<UIPlateKLine.StockCompDayDataExBean> data) {
        FragmentViewHelper.e(this,data);
    }

    @Override
    public void g(List<List<Object>> data) {
        FragmentViewHelper.g(this,data);
    }

    @Override
    public void a(List<List<Integer>> data) {
        FragmentViewHelper.h(this,data);
    }

    @Override
    public void e(List<UIFundIn> listBasePage) {
        FragmentViewHelper.c(this,listBasePage);
    }

    @Override
    public void b(BasePage<List<UIHotStock>> data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void a(UIFundFlow data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void a(UIStockReal data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void a(UIUpDownCount data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void a(UIPlateListBean data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void b(UIPlateListBean data) {
        FragmentViewHelper.b(this,data);
    }

    @Override
    public void a(EventAttent message) {
        FragmentViewHelper.a(this,message);
    }

    @Override
    public void b(EventAttent message) {
        FragmentViewHelper.b(this,message);
    }

    @Override
    public void a(List<UIIndexInfo> data, boolean isMinute) {
        FragmentViewHelper.a(this,data,isMinute);
    }

    @Override
    public void a(UIFundInfo data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void a(UIFundItem data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void a(Object value) {
        FragmentViewHelper.c(this,value);
    }

    @Override
    public void a(BaseResponse response) {
        FragmentViewHelper.a(this,response);
    }

    @Override
    public void a(Integer data) {
        FragmentViewHelper.a(this,data);
    }

    @Override
    public void b(List<UIConcernStock> listBasePage) {
        FragmentViewHelper.a(this,listBasePage);
    }

    @Override
    public void q(e_2 errorMessage) {
        FragmentViewHelper.c(this,errorMessage);
    }

    @Override
    public void a(e_2 errorMessage) {
        FragmentViewHelper.b(this,errorMessage);
    }

    @Override
    public void b(e_2 errorMessage) {
        FragmentViewHelper.f(this,errorMessage);
    }

    /**
     * Shows errorMessage.b() through the host activity's b; the fragment must be attached to a
     * BaseActivity, or the cast or call throws. d, m and v below do the same.
     */
    @Override
    public void z(e_2 errorMessage) {
        ((BaseActivity)getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void d(e_2 errorMessage) {
        ((BaseActivity)getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void c(e_2 errorMessage) {
        FragmentViewHelper.a(this,errorMessage);
    }

    @Override
    public void s(e_2 errorMessage) {
        FragmentViewHelper.i(this,errorMessage);
    }

    @Override
    public void e(e_2 errorMessage) {
        FragmentViewHelper.v(this,errorMessage);
    }

    @Override
    public void h(e_2 errorMessage) {
        FragmentViewHelper.t(this,errorMessage);
    }

    @Override
    public void g(e_2 errorMessage) {
        FragmentViewHelper.s(this,errorMessage);
    }

    @Override
    public void u(e_2 errorMessage) {
        FragmentViewHelper.w(this,errorMessage);
    }

    @Override
    public void l(e_2 errorMessage) {
        FragmentViewHelper.A(this,errorMessage);
    }

    @Override
    public void C(e_2 errorMessage) {
        FragmentViewHelper.q(this,errorMessage);
    }

    @Override
    public void o(e_2 errorMessage) {
        FragmentViewHelper.k(this,errorMessage);
    }

    @Override
    public void r(e_2 errorMessage) {
        FragmentViewHelper.u(this,errorMessage);
    }

    @Override
    public void y(e_2 errorMessage) {
        FragmentViewHelper.p(this,errorMessage);
    }

    @Override
    public void k(e_2 errorMessage) {
        FragmentViewHelper.r(this,errorMessage);
    }

    @Override
    public void t(e_2 errorMessage) {
        FragmentViewHelper.x(this,errorMessage);
    }

    @Override
    public void B(e_2 errorMessage) {
        FragmentViewHelper.l(this,errorMessage);
    }

    @Override
    public void f(e_2 errorMessage) {
        FragmentViewHelper.n(this,errorMessage);
    }

    @Override
    public void i(e_2 errorMessage) {
        FragmentViewHelper.o(this,errorMessage);
    }

    @Override
    public void p(e_2 errorMessage) {
        FragmentViewHelper.m(this,errorMessage);
    }

    @Override
    public void j(e_2 errorMessage) {
        FragmentViewHelper.h(this,errorMessage);
    }

    @Override
    public void A(e_2 errorMessage) {
        FragmentViewHelper.y(this,errorMessage);
    }

    @Override
    public void x(e_2 errorMessage) {
        FragmentViewHelper.j(this,errorMessage);
    }

    @Override
    public void m(e_2 errorMessage) {
        ((BaseActivity)getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void n(e_2 errorMessage) {
        FragmentViewHelper.d(this,errorMessage);
    }

    @Override
    public void v(e_2 errorMessage) {
        ((BaseActivity)getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void w(e_2 errorMessage) {
        FragmentViewHelper.z(this,errorMessage);
    }

    /**
     * Keys missing or null clear their field, so after a stock change no field keeps the old
     * stock's value. The value must be a Map, or the cast throws.
     */
    private void showCompanyInfo(Object data) {
        Map<String, Object> stringObjectMap =(Map<String, Object>)data;
        // Values are shown through ""+value, so a number that Gson read as a Double appears in
        // Double form, e.g. 12.5, or 3.0 for a whole number.
        if(stringObjectMap.get("chi_name") !=null){
            tv_company_name.setText(""+stringObjectMap.get("chi_name"));
        }else{
            tv_company_name.setText("");
        }

        if(stringObjectMap.get("legal_repr") !=null){
            tv_legal_people.setText(""+stringObjectMap.get("legal_repr"));
        }else{
            tv_legal_people.setText("");
        }

        if(stringObjectMap.get("general_manager") !=null){
            tv_president_people.setText(""+stringObjectMap.get("general_manager"));
        }else{
            tv_president_people.setText("");
        }

        if(stringObjectMap.get("list_date") !=null){
            tv_market_time.setText(""+stringObjectMap.get("list_date"));
        }else{
            tv_market_time.setText("");
        }

        if(stringObjectMap.get("ipo_proceeds") !=null){
            tv_raise_money.setText(""+stringObjectMap.get("ipo_proceeds"));
        }else{
            tv_raise_money.setText("");
        }

        if(stringObjectMap.get("ipo_proceeds") !=null){
            tv_raise_money.setText(""+stringObjectMap.get("ipo_proceeds"));
        }

        if(stringObjectMap.get("issue_price") !=null){
            tv_issue_price.setText(""+stringObjectMap.get("issue_price"));
        }else{
            tv_issue_price.setText("");
        }

        if(stringObjectMap.get("pe_ratio") !=null){
            tv_issue_rate.setText(""+stringObjectMap.get("pe_ratio"));
        }else{
            tv_issue_rate.setText("");
        }

        if(stringObjectMap.get("website") !=null){
            tv_company_url.setText(""+stringObjectMap.get("website"));
        }else{
            tv_company_url.setText("");
        }

        if(stringObjectMap.get("reg_addr") !=null){
            tv_registered_address.setText(""+stringObjectMap.get("reg_addr"));
        }else{
            tv_registered_address.setText("");
        }

        if(stringObjectMap.get("indurstry") !=null){
            tv_their_industry.setText(""+stringObjectMap.get("indurstry"));
        }else{
            tv_their_industry.setText("");
        }

        if(stringObjectMap.get("brief_intro") !=null){
            etMoreText.setContent(""+stringObjectMap.get("brief_intro"));
        }else{
            etMoreText.setContent("");
        }


    }

    /**
     * Expects a Gson LinkedTreeMap whose values are lists of leader rows; any other type, or a
     * call before initAdapters, is ignored. Each non-empty key with a non-null value replaces the
     * list in turn, so with several keys the last one in the map's insertion order is what stays
     * shown.
     */
    @Override
    public void b(Object data) {
        if(data instanceof LinkedTreeMap && officeAdapter != null) {
            LinkedTreeMap<String, Object> treeMap = (LinkedTreeMap<String, Object>) data;
            Set<String> keys = treeMap.keySet();
            for (String symbol : keys) {
                if (!TextUtils.isEmpty(symbol)) {
                    List<Map> colClData =(List<Map>) treeMap.get(symbol);
                    if (colClData != null) {
                        officeAdapter.setNewData(colClData);
                    }
                }
            }
        }
    }

    /**
     * Same handling as b, but it fills the shareholder list.
     */
    @Override
    public void e(Object data) {
        if(data instanceof LinkedTreeMap && shareholderAdapter != null) {
            LinkedTreeMap<String, Object> treeMap = (LinkedTreeMap<String, Object>) data;
            Set<String> keys = treeMap.keySet();
            for (String symbol : keys) {
                if (!TextUtils.isEmpty(symbol)) {
                    List<Map> shareholderData =(List<Map>) treeMap.get(symbol);
                    if (shareholderData != null) {
                        shareholderAdapter.setNewData(shareholderData);
                    }
                }
            }
        }
    }

    /**
     * Each non-empty key's value goes to showMainDetail, which starts its own io-thread pass; the
     * value must be a List of maps.
     */
    @Override
    public void c(Object data) {
        if(data instanceof LinkedTreeMap ) {
            LinkedTreeMap<String, Object> treeMap = (LinkedTreeMap<String, Object>) data;
            Set<String> keys = treeMap.keySet();
            for (String symbol : keys) {
                if (!TextUtils.isEmpty(symbol)) {
                    showMainDetail(treeMap.get(symbol));
                }
            }
        }
    }

    /**
     * Each non-empty key's value goes to showCompanyInfo, so with several keys the fields end up
     * with the last key's values.
     */
    @Override
    public void d(Object data) {
        if(data instanceof LinkedTreeMap ) {
            LinkedTreeMap<String, Object> treeMap = (LinkedTreeMap<String, Object>) data;
            Set<String> keys = treeMap.keySet();
            for (String symbol : keys) {
                if (!TextUtils.isEmpty(symbol)) {
                    showCompanyInfo(treeMap.get(symbol));
                }
            }
        }
    }

    /**
     * Folds the breakdown on an io thread: the first three entries stay as they are and every
     * later one is summed into a single row titled 其他. Example: rates 0.4, 0.2, 0.1, 0.25, 0.125
     * give rows 0.4, 0.2, 0.1 and 其他 at "0.375". On the main thread it then fills the list, the
     * date label and the chart.
     */
    private void showMainDetail(Object data) {
        Observable<List<Map>> observable = Observable.just((List<Map>) data)
                .map(maps -> {
                    List<Map> list = new ArrayList<>();
                    Map<String, Object> other = new HashMap<>();
                    for (int i = 0; i < maps.size(); i++) {
                        Map map = maps.get(i);
                        other.put("industry", "其他");
                        if (i < 3) {
                            list.add(map);
                        } else {
                            // The running totals are kept as strings in other and parsed back for
                            // each later entry; a missing value counts as 0.
                            Object otherRateT = other.get("main_oper_income_rate");
                            double otherRate = otherRateT != null ? Double.parseDouble("" + other.get("main_oper_income_rate")) : 0D;

                            Object otherIncomeT = other.get("main_oper_income");
                            double otherIncome = otherIncomeT != null ? Double.parseDouble("" + other.get("main_oper_income")) : 0D;

                            Object currentRateT = map.get("main_oper_income_rate");
                            double currentRate = currentRateT != null ? Double.parseDouble("" + map.get("main_oper_income_rate")) : 0D;


                            Object currentIncomeT = map.get("main_oper_income");
                            double currentIncome = currentIncomeT != null ? Double.parseDouble("" + map.get("main_oper_income")) : 0D;

                            other.put("main_oper_income_rate", "" + (otherRate + currentRate));
                            other.put("main_oper_income", "" + (otherIncome + currentIncome));
                        }
                    }

                    if (ListUtils.isNotEmpty(maps)) {
                        // 其他 is added only when there are more than three entries; with three or
                        // fewer the list holds exactly the input rows.
                        if(maps.size()>3) list.add(other);
                    }

                    return list;
                });

        observable.compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    if (mainDetailAdapter != null) mainDetailAdapter.setNewData(rows);

                    if (ListUtils.isNotEmpty(rows)) {
                        // The date comes from the first row, which is always an input entry
                        // because 其他 is added last; a missing report_date shows as "(null)".
                        tv_declare_date.setText("(" + rows.get(0).get("report_date") + ")");
                    } else {
                        tv_declare_date.setText("");
                    }

                    // The chart is rebuilt from the folded rows, so its slices line up with the
                    // list colours by index.
                    updateChart((List) rows);
                });
    }

    /**
     * EventBus handler: only an event that has a stock and a type equal to infoType switches the
     * stock and reloads every block.
     */
    @Subscribe
    public void onEventStockChange(EventStockChange event) {
        if (event != null && event.getStock() != null && event.getType() == infoType) {
            stock = event.getStock();
            loadCompanyData();
        }
    }

    /**
     * Stores the stock and reloads only once the adapters exist; before that the stock waits, and
     * S() keeps it because S() reads the argument only while stock is null.
     */
    public void a(Stock stock){
        this.stock = stock;
        if(mainDetailAdapter != null) {
            loadCompanyData();
        }
    }

}
