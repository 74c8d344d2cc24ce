/*
 * Shows a paged list of news, announcements or research reports, optionally limited to one stock.
 * lazyLoad or initData read the fragment arguments, and initData sets up the loading, error and
 * empty state views over the list, builds the adapter and wires pull-to-refresh. onRefresh and
 * onLoadMore reset or advance the shared pager and then call loadData, which asks the presenter
 * for research (type "3") or all-day news. The presenter answers through showResearch,
 * showAllDayNews or the error methods, which read the refreshing flag to choose between replacing
 * and appending rows. Sticky scroll events and stock-change events update stored state and then
 * re-apply scroll settings or start a refresh.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import com.rentetia.lib.net.constant.HostConfig;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.ScrollablePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexLoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ClickUtils;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.HomeModel;
import com.rentetia.fortune.mvp.model.entity.EventNetScroll;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.OptionalAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 资讯单页
 * <p>
 * 1.资讯：1
 * 2.公告：2
 * 3.研报：3
 */
public class PageUserOptional extends BaseFragment<HomePresenter> implements ScrollablePage, HomeContract.LiveHomeView {

    /**
     * pager is created only in lazyLoad, so it is null before that; onEventStockChange and
     * handleError check for this.
     */
    private PageHelper pager;
    /**
     * refreshing is set by onRefresh and cleared by onLoadMore, and the show methods read it to
     * decide between replace and append; nestedScrollEnabled starts true until a sticky event
     * overwrites it.
     */
    private boolean refreshing, nestedScrollEnabled = true;

    private String title;
    /**
     * Holds "1", "2" or "3"; "3" selects the research request, and each value picks a title.
     */
    String infoType;
    private OptionalAdapter adapter;
    private View rootView;
    /**
     * Compared with EventStockChange.getType(), so only pages whose code matches react to a stock
     * change.
     */
    private int infoTypeCode;
    /**
     * Sent as the "type" request parameter and also given to the adapter.
     */
    private int stockNewType;
    private Stock stock;

    @BindView(R.id.rv_user_optional)
    RecyclerView rvUserOptional;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    private void loadData() {

        // The pager supplies the paging fields; without a stock, stockCode is sent as an empty
        // array, and otherwise as a one-element array.
        StringMapper mapper = new StringMapper(pager).put("infoType", infoType).put("type", stockNewType);
        if (stock == null || TextUtils.isEmpty(stock.getStockcode()))
            mapper.put("stockCode", new String[0]);
        else
            mapper.put("stockCode", new String[]{stock.getStockcode()});

        // infoType must already have been read from the arguments, because equals on a null
        // infoType would throw.
        if (infoType.equals("3"))
            mPresenter.loadResearch(mapper.toString());
        else mPresenter.loadAllDayNews(mapper.toString());
    }

    /**
     * Any value other than "1", "2" or "3" leaves title unchanged, and title is later passed as
     * the web page title.
     */
    private void resolveTitle() {
        switch (infoType) {
            case "1":
                title = getString(R.string.information);
                break;
            case "2":
                title = getString(R.string.announcement);
                break;
            case "3":
                title = getString(R.string.research);
                break;
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvUserOptional, new LinearLayoutManager(getContext()));
        // The adapter starts with no rows; rows arrive through setNewData or addData in the show
        // methods.
        adapter = new OptionalAdapter(null, stockNewType);
        adapter.bindToRecyclerView(rvUserOptional);
        adapter.setOnLoadMoreListener(this::onLoadMore, rvUserOptional);

        // Starts loading the next page while 15 rows are still left before the end of the list.
        adapter.setPreLoadNumber(15);
        adapter.setOnItemClickListener((source, view, position) -> {
            if (ClickUtils.isFastClick(view)) return;
            // position indexes the adapter's own data list, so the row type decides which URL is
            // built.
            if (source != null && source.getData() != null && source.getData().size() > 0) {

                Object ui = source.getData().get(position);
                if (ui instanceof UIAllDayNews) {
                    UIAllDayNews news = (UIAllDayNews) ui;
                    if (news != null) {
                        // A full source address opens as it is; otherwise the relative url is
                        // appended to the viewer prefix together with the title, and a row with
                        // neither does nothing.
                        if (!TextUtils.isEmpty(news.getSourceAddress()))
                            navigate("/web/detail", "webUrl", news.getSourceAddress());
                        else if (!TextUtils.isEmpty(news.getUrl())) {
                            navigate("/web/detail", "webUrl", HostConfig.local("http://203.0.113.10/viewershow?path=") + news.getUrl(),
                                    "webTitle", title);
                        }
                    }
                }
                else if (ui instanceof UIResearch) {
                    UIResearch research = (UIResearch) ui;
                    // Research rows open only when they have a report path, which is appended to
                    // the same viewer prefix.
                    if (research != null && !TextUtils.isEmpty(research.getReport_path())) {
                        navigate("/web/detail", "webUrl", HostConfig.local("http://203.0.113.10/viewershow?path=") + research.getReport_path(),
                                "webTitle", title);
                    }
                }

            }
        });

    }

    private void handleError(ErrorMessage message) {
        // Errors that arrive before initData has registered h are dropped.
        if (h == null) return;
        if (pager != null) {
            // A page number above 1 means a load-more request failed, so the rows already shown
            // stay and only the load-more footer shows the failure; a first-page failure replaces
            // the list with the error view.
            if (pager.getPageNum() > 1) {
                // 加载下一页请求失败
                if (adapter != null) {
                    pager.setState(0);
                    adapter.loadMoreFail();
                }
            } else
                h.showCallback(IndexErrorCallback.class);
        } else
            h.showCallback(IndexErrorCallback.class);
    }

    @Override
    public void onLoadMore() {
        // 加载更多
        refreshing = false;
        // The page is advanced before loadData so that the request carries the next page number.
        pager.nextPage();
        loadData();
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        refreshing = true;
        // Resetting to the first page, together with refreshing = true, makes the result replace
        // the list.
        pager.reset();
        loadData();
    }

    @Override
    public void lazyLoad() {
        // When no presenter was injected yet, one is built by hand from the app component.
        if (mPresenter == null) mPresenter = new HomePresenter(
                        new HomeModel(ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()),
                        this, ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler());

        pager = new PageHelper();
        infoType = getArguments().getString("BUNDLE_INFOMATION_INFO");
        // A stock already set by a stock-change event is kept rather than overwritten by the
        // argument.
        if (stock == null) stock = (Stock) getArguments().getSerializable("stockDetails");
        infoTypeCode = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
        stockNewType = getArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0);
        onRefresh();
    }

    @Subscribe(sticky = true)
    public void onEventNetScroll(EventNetScroll data) {
        // Because the subscription is sticky, the last posted value arrives on registration; the
        // views are updated only once they are bound.
        nestedScrollEnabled = data.isEnable();
        if (rvUserOptional != null) {
            applyNestedScroll();
        }

    }

    /** Gives the three state views, the list and the refresh layout the stored scroll setting. */
    private void applyNestedScroll() {
        // Each state view's nested scroll view gets the flag when it is set up; this needs the
        // registration made in initData first.
        h.setCallBack(IndexLoadingCallback.class, (context, view) -> {

            ((NestedScrollView) view.findViewById(R.id.ns_loading_view))
                    .setNestedScrollingEnabled(nestedScrollEnabled);
        });
        h.setCallBack(IndexEmptyCallback.class, (context, view) -> ((NestedScrollView) view.findViewById(R.id.ns_view))
                .setNestedScrollingEnabled(nestedScrollEnabled));
        h.setCallBack(IndexErrorCallback.class, (context, view) -> ((NestedScrollView) view.findViewById(R.id.ns_error_view))
                .setNestedScrollingEnabled(nestedScrollEnabled));
        rvUserOptional.setNestedScrollingEnabled(nestedScrollEnabled);
        srLayoutRefresh.setEnableNestedScroll(nestedScrollEnabled);
    }

    /*
     *   股票变化后按新股票刷新
     */
    @Subscribe
    public void onEventStockChange(EventStockChange data) {
        if (data != null && data.getStock() != null) {

            // The stock is stored even before lazyLoad has run, and lazyLoad then keeps it; a
            // refresh runs only once the pager exists.
            if (data.getType() == infoTypeCode) {
                stock = data.getStock();
                if (pager == null) return;
                onRefresh();
            }
        }
    }

    @Override
    public void showResearch(BasePage<List<UIResearch>> data) {
        // A null page shows the empty view and leaves the adapter untouched.
        if (data == null) {
            h.showCallback(IndexEmptyCallback.class);
            return;
        }
        // Null records count as zero rows, so a refresh with null records still calls setNewData.
        int size = data.getRecords() == null ? 0 : data.getRecords().size();
        if (refreshing) {
            adapter.setNewData(data.getRecords());
        } else if (size > 0) {
            adapter.addData(data.getRecords());
        }

        // Fewer rows than the page size means there are no more pages, for example 7 rows when the
        // page size is 20; a full page asks the pager whether the current page is the last of
        // data.getPages().
        if (size < pager.getPageSize()) {
            adapter.loadMoreEnd(refreshing);
        } else {
            if (pager.isLastPage(data.getPages()))
                adapter.loadMoreEnd();
            else adapter.loadMoreComplete();
        }

        // The choice between success and empty uses the adapter's total rows, so an empty later
        // page keeps the earlier rows visible.
        if (adapter.getData().size() > 0)
            h.showSuccess();
        else
            h.showCallback(IndexEmptyCallback.class);
    }

    @Override
    public void showAllDayNews(BasePage<List<UIAllDayNews>> data) {
        if (data == null) {
            h.showCallback(IndexEmptyCallback.class);
            return;
        }

        int size = data.getRecords() == null ? 0 : data.getRecords().size();
        if (refreshing) {
            adapter.setNewData(data.getRecords());
        } else if (size > 0) {
            adapter.addData(data.getRecords());
        }

        if (size < pager.getPageSize()) {
            adapter.loadMoreEnd(refreshing);
        } else {
            if (pager.isLastPage(data.getPages())) {
                adapter.loadMoreEnd();
            } else
                adapter.loadMoreComplete();
        }

        if (adapter.getData().size() > 0)
            h.showSuccess();
        else
            h.showCallback(IndexEmptyCallback.class);
    }

    /**
     * 返回顶部
     *
     * @param topStatus 是否是顶部
     */
    @Override
    public void scrollToTop(boolean topStatus) {
        if (topStatus && rvUserOptional != null)
            rvUserOptional.scrollToPosition(0);
    }

    ///////////////////////////////////////////////////////////////////
    //                          错误提示                              //
    ///////////////////////////////////////////////////////////////////

    @Override
    public void onResearchError(ErrorMessage message) {
        handleError(message);
    }

    @Override
    public void onAllDayNewsError(ErrorMessage message) {
        handleError(message);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CurriculumComponent.builder().appComponent(appComponent).homeFragmentModule(new HomeFragmentModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is inflated once and reused; on later calls it is detached from its old
        // parent first, because a View can have only one parent.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_user_optional, container, false);
        else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) p.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This fills the argument fields only when lazyLoad has not already done so.
        if (TextUtils.isEmpty(infoType)) {
            infoType = getArguments().getString("BUNDLE_INFOMATION_INFO");
            infoTypeCode = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
            stockNewType = getArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0);
        }

        // The state views are registered over the list with loading as the default; a retry on
        // them calls onReload.
        h = new LoadSir.Builder()
                .setDefaultCallback(IndexLoadingCallback.class)
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexLoadingCallback())
                .addCallback(new IndexEmptyCallback())
                .build()
                .register(rvUserOptional, this::onReload);

        // Applies the stored scroll flag to the state views, the list and the refresh layout; the
        // loading view is visible right after registration.
        applyNestedScroll();

        if (stock == null) {
            stock = (Stock) getArguments().getSerializable("stockDetails");

        }
        // With a stock set, pull-to-refresh is turned off, and new data comes from stock-change
        // events instead.
        if (stock != null) {
            srLayoutRefresh.setEnableRefresh(false);
        }

        resolveTitle();
        initAdapter();

        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh header is closed after a 600 ms delay, independent of when the request
            // finishes.
            refreshLayout.finishRefresh(600);
            onRefresh();
        });

        rvUserOptional.setOnTouchListener((v, event) -> {

            // When nested scrolling is off, move events are passed to LiveStateHelper; returning
            // false lets the list still handle the touch itself.
            if (event.getAction() == MotionEvent.ACTION_MOVE && !(rvUserOptional).isNestedScrollingEnabled())
                LiveStateHelper.handleMove(rvUserOptional);

            return false;
        });
    }

    public void onReload(View v) {
        // The loading view is shown before the refresh so the error view does not stay up while
        // the request is running.
        h.showCallback(IndexLoadingCallback.class);
        onRefresh();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

}
