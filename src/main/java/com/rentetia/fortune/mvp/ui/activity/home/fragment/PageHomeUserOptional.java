/*
 * Shows a paged list of news, announcements or research reports, optionally narrowed to one stock,
 * with pull-to-refresh and load-more. S() reads the arguments and calls K(), which marks the
 * request as a reset and calls requestData. requestData picks loadResearch or loadAllDayNews from
 * infoType, and the answer returns through showAllDayNews, showResearch or their error methods.
 * Those methods replace or append adapter data according to isRefresh and switch the LoadSir views
 * held in h, which initData registers. Event bus messages reload the list for login or a matching
 * stock change, or store the nested-scroll setting for the views.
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

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexMovePlayholderCallback;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.di.component.DaggerHomeComponent;
import com.rentetia.fortune.di.module.HomeModule;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventNetScroll;
import com.rentetia.fortune.mvp.model.entity.EventStockChange;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.OptionalAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PageHomeUserOptional extends BaseFragment<HomePresenter> implements k0, HomeContract.LiveHomeView {

    @BindView(R.id.rv_user_optional)
    RecyclerView rvUserOptional;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    private View rootView;
    private PageHelper pager;
    /**
     * True for a reset (K) so the response replaces the list, and false for a load-more (J) so it
     * is appended.
     */
    private boolean isRefresh;
    private OptionalAdapter adapter;
    /**
     * Stays null when infoType is not "1", "2" or "3", and is passed as the detail page title.
     */
    private String webTitle;
    /**
     * Compared with EventStockChange.getType() to decide whether a stock change applies to this
     * list.
     */
    private int infoTypeCode;
    /**
     * Sent as the "type" request field and also given to OptionalAdapter.
     */
    private int stockNewType;
    String infoType;

    /**
     * Starts true, so views keep nested scrolling until an EventNetScroll says otherwise.
     */
    private boolean nestedScrollEnabled = true;

    private Stock stock;


    @Override
    protected void S() {
        // pager must exist before K(), which skips the request while it is null.
        pager = new PageHelper();
        // infoType must be set here, because K() runs below and requestData calls equals on it.
        infoType = getArguments().getString("BUNDLE_INFOMATION_INFO");
        // A stock already stored by onEventStockChange is kept rather than replaced by the
        // argument.
        if (stock == null) {
            stock = (Stock) getArguments().getSerializable("stockDetails");
        }

        infoTypeCode = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
        stockNewType = getArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0);
        K();
        initTitle();
        initAdapter();
    }

    private void requestData() {
        StringMapper mapper = new StringMapper(pager);
        mapper.put("infoType", infoType).put("type", stockNewType);
        // stockCode is always sent as an array: one element such as ["ABC"] when a code exists,
        // otherwise an empty array.
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            mapper.put("stockCode", new String[]{stock.getStockcode()});
        } else {
            mapper.put("stockCode", new String[]{});
        }

        // "3" routes to the research request, answered in showResearch or showResearchError; any
        // other value uses the all-day news request.
        if (infoType.equals("3")) {
            e.loadResearch(mapper.toString());
        } else {
            e.loadAllDayNews(mapper.toString());
        }

    }

    private void initTitle() {
        switch (infoType){
            case "1"://要闻
                webTitle = getString(R.string.information);
                break;
            case "2"://公告
                webTitle = getString(R.string.announcement);
                break;
            case "3"://研报
                webTitle = getString(R.string.research);
                break;
        }
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvUserOptional, new LinearLayoutManager(getContext()));
        // The adapter starts with no data, and rows appear only once a response calls setNewData
        // or addData.
        adapter = new OptionalAdapter(null, stockNewType);
        adapter.bindToRecyclerView(rvUserOptional);
        // Reaching the list end calls J() to fetch the next page.
        adapter.setOnLoadMoreListener(() -> J(), rvUserOptional);
        adapter.setPreLoadNumber(15);
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            if (ClickUtils.isFastClick(view))
                return;
            // Guards against clicks that arrive after the list was emptied.
            if (itemAdapter == null || itemAdapter.getData() == null || itemAdapter.getData().size() <= 0) {
                return;
            }
            Object o = itemAdapter.getData().get(position);
            if (o instanceof UIAllDayNews) {
                UIAllDayNews uiAllDayNews = (UIAllDayNews) o;
                if (uiAllDayNews==null)return;
                // sourceAddress wins and opens as given without a title; otherwise url is appended
                // to the viewer prefix and webTitle is passed. Items with neither do nothing.
                if (!TextUtils.isEmpty(uiAllDayNews.getSourceAddress())) {
                    a("/web/detail","webUrl",uiAllDayNews.getSourceAddress());
                } else if (!TextUtils.isEmpty(uiAllDayNews.getUrl())) {
                    a("/web/detail","webUrl",HostConfig.local("http://203.0.113.1/viewershow?path=")+ uiAllDayNews.getUrl(),"webTitle",webTitle);
                }
            } else if (o instanceof UIResearch) {
                UIResearch uiResearch = (UIResearch) o;
                if (uiResearch==null )return;
                // Research rows open only through report_path, and rows without it ignore the
                // click.
                if (!TextUtils.isEmpty(uiResearch.getReport_path())) {
                    a("/web/detail","webUrl",HostConfig.local("http://203.0.113.1/viewershow?path=")+ uiResearch.getReport_path(),"webTitle",webTitle);
                }
            }

        });
    }

    /**
     * h is assigned only in initData, so errors arriving earlier are dropped. The error view
     * replaces the content only when pager is missing or pager.b() is 1 or less. Otherwise the
     * shown list stays and only pager.c(0) and adapter.loadMoreFail() run.
     */
    private void handleError(e_2 errorMessage) {
        if (h != null) {
            if (pager != null) {
                if (pager.b() > 1) {
                    if (adapter != null) {
                        pager.c(0);
                        adapter.loadMoreFail();
                    }
                } else
                    h.showCallback(IndexErrorCallback.class);
            } else
                h.showCallback(IndexErrorCallback.class);

        }
    }

    @Override
    public void showAllDayNewsError(e_2 errorMessage) {
        handleError(errorMessage);
    }

    @Override
    public void J() {
        isRefresh = false;
        pager.d();
        requestData();
    }

    @Override
    public void K() {
        isRefresh = true;
        if (pager != null) {
            pager.e();
            requestData();
        }
    }

    @Override
    public void showAllDayNews(BasePage<List<UIAllDayNews>> page) {
        // A null page shows the empty view and leaves the adapter and its load-more state
        // untouched.
        if (page == null) {
            h.showCallback(IndexEmptyCallback.class);
            return;
        }
        int size = page.getRecords() == null ? 0 : page.getRecords().size();
        if (isRefresh) {
            // On a reset the list is replaced even by a null or empty record list; an append adds
            // only when records arrived.
            adapter.setNewData(page.getRecords());
        } else if (size > 0) {
            adapter.addData(page.getRecords());
        }
        // Example: if pager.c() returns 20 and 12 records arrive, loading ends with
        // loadMoreEnd(isRefresh). With 20 or more records it ends only if pager.b(page.getPages())
        // is true, and otherwise loading stays open.
        if (size < pager.c()) {
            adapter.loadMoreEnd(isRefresh);
        } else if (pager.b(page.getPages())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // The view state follows the whole adapter list, so an empty later page still leaves the
        // success view showing.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public void showResearch(BasePage<List<UIResearch>> page) {

        if (page == null) {
            h.showCallback(IndexEmptyCallback.class);
            return;
        }
        int size = page.getRecords() == null ? 0 : page.getRecords().size();
        if (isRefresh) {
            adapter.setNewData(page.getRecords());
        } else if (size > 0) {
            adapter.addData(page.getRecords());
        }
        if (size < pager.c()) {
            adapter.loadMoreEnd(isRefresh);
        } else if (pager.b(page.getPages())) {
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
    public void onEventLoginSuccess(EventLoginSuccess event) {
        K();
    }

    /**
     * This subscription is sticky, so a state posted before registration is still delivered. The
     * flag is stored so that initData can apply it to views built later. The null check covers
     * delivery before the views are bound.
     */
    @Subscribe(sticky = true)
    public void onEventNetScroll(EventNetScroll event) {
        nestedScrollEnabled = event.isEnable();
        if (rvUserOptional != null) {
            applyNestedScroll();
        }
    }

    /** Gives the three state views, the list and the refresh layout the stored scroll setting. */
    private void applyNestedScroll() {
        h.setCallBack(IndexMovePlayholderCallback.class, (context, findViewById) -> {
            NestedScrollView view = findViewById.findViewById(R.id.ns_loading_view);
            view.setNestedScrollingEnabled(nestedScrollEnabled);
        });
        h.setCallBack(IndexEmptyCallback.class, (context, view) -> view.<NestedScrollView>findViewById(R.id.ns_view).setNestedScrollingEnabled(nestedScrollEnabled));
        h.setCallBack(IndexErrorCallback.class, (context, view) -> view.<NestedScrollView>findViewById(R.id.ns_error_view).setNestedScrollingEnabled(nestedScrollEnabled));
        rvUserOptional.setNestedScrollingEnabled(nestedScrollEnabled);
        srLayoutRefresh.setEnableNestedScroll(nestedScrollEnabled);
    }

    @Subscribe
    public void onEventStockChange(EventStockChange event) {
        if (event == null || event.getStock() == null) {
            return;
        }

        if (event.getType() == this.infoTypeCode) {
            stock = event.getStock();
            if (pager == null) return;
            K();
        }
    }

    @Override
    public void showResearchError(e_2 errorMessage) {
        handleError(errorMessage);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public void b(boolean isRefresh) {
        if (isRefresh) {
            if (rvUserOptional != null)
                rvUserOptional.scrollToPosition(0);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
    public void initData(@Nullable Bundle savedInstanceState) {
        // Re-reads the arguments when infoType is empty, for example when initData runs before
        // S().
        if (TextUtils.isEmpty(infoType)) {
            infoType = getArguments().getString("BUNDLE_INFOMATION_INFO");
            infoTypeCode = getArguments().getInt("BUNDLE_INFOMATION_INFO_TYPE", 0);
            stockNewType = getArguments().getInt("BUNDLE_STOCK_NEW_TYPE", 0);
        }

        // Wraps rvUserOptional with the placeholder as the default view. Retry shows the
        // placeholder again and reloads from the first page.
        h = new LoadSir.Builder()
                .setDefaultCallback(IndexMovePlayholderCallback.class)
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexMovePlayholderCallback())
                .addCallback(new IndexEmptyCallback())
                .build()
                .register(rvUserOptional, v -> {
                    //点击重试时触发的操作
                    h.showCallback(IndexMovePlayholderCallback.class);
                    K();
                });
        // Applies a scroll setting stored before h existed, such as one from an earlier sticky
        // EventNetScroll.
        applyNestedScroll();
        if (stock == null) {
            stock = (Stock) getArguments().getSerializable("stockDetails");
        }
        // When a single stock is shown, pull-to-refresh is turned off and only load-more and
        // events reload the list.
        if (stock != null) {
            srLayoutRefresh.setEnableRefresh(false);
        }
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh header after 600 ms whether or not the request has finished.
            refreshLayout.finishRefresh(600);
            K();
        });

        rvUserOptional.setOnTouchListener((view, event) -> {
            // While nested scrolling is off, each move is also passed to LiveStateHelper.
            // Returning false lets the RecyclerView handle the touch as usual.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!rvUserOptional.isNestedScrollingEnabled())
                    LiveStateHelper.handleBlockedScroll(rvUserOptional);
            }
            return false;
        });

    }

    @Override
    public void setData(@Nullable Object data) {
    }

}
