/*
 * Shows a paged list of news, announcements or research reports for an optional stock, and opens a
 * tapped item in the web detail screen. refresh() and loadMore() set the page and the mode, then
 * call requestData(), which sends a research query or an all-day-news query to the presenter. The
 * matching show* callback then replaces or appends adapter rows and sets the load-more and page
 * state. inFlight, refreshing and pendingRefresh are shared by these paths, so a refresh asked for
 * during a load-more waits until finishRequest() sees no request left. Stock-change events swap
 * the stock and refresh.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BasePresenterFragment;
import com.jess.arms.base.BaseView;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.StringMapper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexMovePlayholderCallback;
import com.jess.arms.utils.FastClickUtils;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.UserOptionalAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PageStockUserOptional extends BasePresenterFragment<HomePresenter> implements BaseView, HomeContract.LiveHomeView {
    @BindView(R.id.rv_user_optional)
    RecyclerView rvUserOptional;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Created in initAdapter, which runs after the first refresh() call in initData; the show*
     * callbacks rely on it.
     */
    private UserOptionalAdapter adapter;
    /**
     * 1 资讯
     * 2 公告
     * 3 研报
     */
    String infoType;
    private int infoSubType;
    private int stockNewType;
    private Stock stock;

    /**
     * True while the latest request came from refresh(), so its rows replace the list; false after
     * loadMore(), so rows are appended.
     */
    private boolean refreshing;
    private PageHelper paging;
    /**
     * Count of requests sent and not yet answered; requestData() raises it and finishRequest()
     * lowers it, never below zero.
     */
    private int inFlight;
    /**
     * Set when refresh() is called while a load-more is outstanding; finishRequest() runs that
     * refresh once inFlight reaches 0.
     */
    private boolean pendingRefresh;

    /**
     * Each response and error path calls this first. It returns true when it has just started a
     * deferred refresh, and the caller then drops the data it holds. Example: loadMore() sends
     * page 2 (inFlight 1) and refresh() is deferred. When page 2 arrives, inFlight drops to 0 and
     * page 1 is requested, so page 2 is never shown.
     */
    private boolean finishRequest() {
        if (inFlight > 0) {
            inFlight--;
        }
        if (pendingRefresh && inFlight == 0) {
            pendingRefresh = false;
            refresh();
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // paging must exist before refresh() below, and before onEventStockChange is allowed to
        // refresh.
        paging = new PageHelper();
        infoType = getArguments().getString("BUNDLE_INFOMATION_INFO");

        // Keeps a stock already set by a stock-change event instead of the one in the arguments.
        if (null == stock) {
            stock = (Stock) getArguments().getSerializable("stockDetails");
        }
        infoSubType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
        stockNewType = getArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0);

        // Sets refreshing and sends the first page request, so its answer replaces the list.
        refresh();
        initTitle();
        initAdapter();
    }

    private String webTitle;

    private void initTitle() {
        // Maps infoType "1", "2" and "3" to the information, announcement and research titles; any
        // other value leaves webTitle null.
        int d = -1;
        switch (infoType) {
            case "1":
                d = 0;
                break;
            case "2":
                d = 1;
                break;
            case "3":
                d = 2;
                break;
        }
        if (d == 0) {
            webTitle = getString(R.string.information);
        } else if (d == 1) {
            webTitle = getString(R.string.announcement);
        } else if (d == 2) {
            webTitle = getString(R.string.research);
        }
    }

    private void requestData() {
        inFlight++;
        // stockCode is always sent as an array: one code when the stock has a non-empty code,
        // otherwise an empty array.
        StringMapper stringMapper = new StringMapper(paging);
        stringMapper.put("infoType", infoType)
                .put("type", stockNewType);
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            stringMapper.put("stockCode", new String[]{stock.getStockcode()});
        } else {
            stringMapper.put("stockCode", new String[]{});
        }
        // Type "3" goes to the research query, answered by showResearch; every other type goes to
        // showAllDayNews.
        if (infoType.equals("3")) {
            mPresenter.loadResearch(stringMapper.toString());
        } else {
            mPresenter.loadAllDayNews(stringMapper.toString());
        }
    }

    private void initAdapter() {
        RecyclerViewUtils.configRecyclerView(rvUserOptional, new LinearLayoutManager(getContext()));
        adapter = new UserOptionalAdapter(null, stockNewType);
        adapter.bindToRecyclerView(rvUserOptional);
        adapter.setOnLoadMoreListener(() -> loadMore(), rvUserOptional);
        // Asks the adapter to request the next page while 15 rows still remain below the visible
        // end.
        adapter.setPreLoadNumber(15);
        adapter.setOnItemClickListener((dataSource, view, position) -> {
            // Items with a source address open it as it is, with no title. Otherwise the relative
            // url or report path is appended to the viewer address from HostConfig, and the title
            // from initTitle is passed.
            if (FastClickUtils.isFastClick(view)) return;
            if (dataSource != null && dataSource.getData() != null && dataSource.getData().size() > 0) {
                Object object = dataSource.getData().get(position);
                if (object instanceof UIAllDayNews) {
                    UIAllDayNews uiAllDayNews = (UIAllDayNews) object;
                    if (uiAllDayNews != null) {
                        if (!TextUtils.isEmpty(uiAllDayNews.getSourceAddress())) {
                            navigate("/web/detail", "webUrl", uiAllDayNews.getSourceAddress());
                        } else if (!TextUtils.isEmpty(uiAllDayNews.getUrl())) {
                            navigate("/web/detail", "webUrl", HostConfig.local("http://203.0.113.10/viewershow?path=") + uiAllDayNews.getUrl(), "webTitle", webTitle);
                        }
                    }
                } else if (object instanceof UIResearch) {
                    UIResearch uiResearch = (UIResearch) object;
                    if (uiResearch != null && !TextUtils.isEmpty(uiResearch.getReport_path())) {
                        navigate("/web/detail", "webUrl", HostConfig.local("http://203.0.113.10/viewershow?path=") + uiResearch.getReport_path(), "webTitle", webTitle);
                    }
                }
            }
        });
    }

    @Override
    public void onRequestFailed(ErrorMessage errorMessage) {
        handleRequestError(errorMessage);
    }

    /**
     * Returns early when finishRequest() has started a deferred refresh, so the dropped request's
     * failure shows nothing. A failure past page 1 resets the paging state and marks the adapter's
     * load-more as failed. A first-page failure, or a missing paging, shows the error page in h.
     */
    private void handleRequestError(ErrorMessage errorMessage) {
        if (finishRequest()) {
            return;
        }
        if (null != h && null != paging) {
            if (paging.getPageIndex() > 1) {
                if (adapter != null) {
                    paging.setState(0);
                    adapter.loadMoreFail();
                }
            } else {
                h.showCallback(IndexErrorCallback.class);
            }
        } else if (null != h) {
            h.showCallback(IndexErrorCallback.class);
        }
    }

    @Override
    public void loadMore() {
        // The show*Page callbacks read this flag to decide between replacing and appending. A
        // response is handled as the request that produced it, since modes never overlap.
        if (inFlight > 0) {
            return;
        }
        refreshing = false;
        paging.nextPage();
        requestData();
    }

    @Override
    public void refresh() {
        // Only a load-more delays a refresh. A refresh during another refresh goes ahead and
        // raises inFlight to 2, and the older response is still shown until the newer one replaces
        // it.
        if (inFlight > 0 && !refreshing) {
            pendingRefresh = true;
            return;
        }
        refreshing = true;
        paging.resetPage();
        requestData();
    }

    @Override
    public void scrollToTop(boolean isTop) {
        if (isTop) {
            if(rvUserOptional!=null) {
                rvUserOptional.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showAllDayNews(BasePage<List<UIAllDayNews>> data) {
        if (finishRequest()) {
            return;
        }
        // A null page counts as empty and skips the load-more update.
        if (data == null) {
            h.showCallback(IndexEmptyCallback.class);
            return;
        }
        int dataSize = 0;
        if (null == data.getRecords()) {
            dataSize = 0;
        } else {
            dataSize = data.getRecords().size();
        }
        // A refresh replaces all rows, even with an empty list; a load-more appends only when
        // records came.
        if (refreshing) {
            adapter.setNewData(data.getRecords());
        } else if (dataSize > 0) {
            adapter.addData(data.getRecords());
        }
        // 不足一页时结束加载更多
        if (dataSize < paging.getPageSize()) {
            adapter.loadMoreEnd(refreshing);
        } else if (paging.isLastPage(data.getPages())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The empty state depends on all rows after the update, so an empty later page keeps the
        // earlier rows on screen.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public void showAllDayNewsError(e_2 msg) {
        // Only releases the request slot, which may start a deferred refresh; the list and the
        // page state stay as they are.
        finishRequest();
    }

    @Override
    public void showResearchError(e_2 msg) {
        finishRequest();
    }

    @Override
    public void showResearch(BasePage<List<UIResearch>> data) {
        // Same flow as showAllDayNews, with research rows.
        if (finishRequest()) {
            return;
        }
        if (data == null) {
            h.showCallback(IndexEmptyCallback.class);
            return;
        }
        int dataSize = 0;
        if (null == data.getRecords()) {
            dataSize = 0;
        } else {
            dataSize = data.getRecords().size();
        }

        if (refreshing) {
            adapter.setNewData(data.getRecords());
        } else if (dataSize > 0) {
            adapter.addData(data.getRecords());
        }
        // 不足一页时结束加载更多
        if (dataSize < paging.getPageSize()) {
            adapter.loadMoreEnd(refreshing);
        } else if (paging.isLastPage(data.getPages())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Subscribe
    public void onEventStockChange(EventStockChange event) {
        // Only events whose type equals this page's infoSubType apply. The stock is stored even
        // before initData, but the refresh waits until paging exists.
        if (event != null && event.getStock() != null && event.getType() == infoSubType) {
            this.stock = event.getStock();
            if (null == paging) {
                return;
            }
            refresh();
        }
    }

    @Override
    public void onRequestException(ErrorMessage errorMessage) {
        handleRequestError(errorMessage);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        CurriculumComponent.builder().appComponent(appComponent).homeFragmentModule(new HomeFragmentModule(this)).build().inject(this);
    }

    private View rootView;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the inflated view on later calls. It is detached from its old parent first,
        // because Android refuses to add a view that already has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_optional, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Reads the arguments here when initView runs before initData has set infoType.
        if (TextUtils.isEmpty(infoType)) {
            infoType = getArguments().getString("BUNDLE_INFOMATION_INFO");
            infoSubType = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
            stockNewType = getArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0);
        }
        // h wraps rvUserOptional and starts on the placeholder; on retry it shows the placeholder
        // again and refreshes.
        h = new LoadSir.Builder()
                .setDefaultCallback(IndexMovePlayholderCallback.class)
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexMovePlayholderCallback())
                .addCallback(new IndexEmptyCallback())
                .build()
                .register(rvUserOptional, v -> {
                    h.showCallback(IndexMovePlayholderCallback.class);
                    refresh();
                });
        if (null == stock) {
            stock = (Stock) getArguments().getSerializable("stockDetails");
        }
        // Pull-to-refresh is turned off when a stock is given.
        if (stock != null) {
            srLayoutRefresh.setEnableRefresh(false);
        }
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The pull animation ends after 600 ms, not when the data arrives.
            refreshLayout.finishRefresh(600);
            refresh();
        });
        // Returns false so the RecyclerView still handles the touch; on a drag with nested
        // scrolling off, LiveStateHelper.handleNestedScroll is called.
        rvUserOptional.setOnTouchListener((view, event) -> {
            if(event.getAction()== MotionEvent.ACTION_MOVE){
                if(!rvUserOptional.isNestedScrollingEnabled()){
                    LiveStateHelper.handleNestedScroll(rvUserOptional);
                }
            }
            return false;
        });
    }

    /**
     * Intentionally empty; this page reads its input from the arguments and events instead.
     */
    @Override
    public void setData(@Nullable Object data) {
    }
}
