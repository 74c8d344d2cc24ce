/*
 * Shows a pull-to-refresh, paged list of records requested with infoType 4, with placeholder,
 * empty and error views managed through h. S() builds the adapter and the pager, then calls K()
 * for the first load. K() (refresh) and J() (load more) set the refreshing flag, adjust the pager
 * and call requestNewsList; results return through showQuikMews and failures through
 * onQuikMewsError. A sticky EventNetScroll stores a nested-scroll flag that applyNestedScroll
 * pushes to the list, the refresh layout and the three state views.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.os.Bundle;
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

import com.evvovik.android.stock.style.decoration.NewsItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexMovePlayholderCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.di.component.DaggerCurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.entity.EventNetScroll;
import com.rentetia.fortune.mvp.model.entity.UIQuikMews;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.FlashNewsAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 快讯列表->页面
 */
public class PageFlashNewsFragment extends BaseFragment<HomePresenter> implements k0, HomeContract.LiveHomeView {

    /**
     * Assigned by PageFlashNewsFragment_ViewBinding and set back to null by its unbind, which is
     * why onEventNetScroll and b check it for null.
     */
    @BindView(R.id.rv_intelligence_list)
    RecyclerView rvIntelligenceList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * The adapter and the decoration always receive the same records, as setNewData/setItems or
     * addData/addItems, so the decoration stays in step with the rows.
     */
    private FlashNewsAdapter newsAdapter;
    private NewsItemDecoration itemDecoration;
    private PageHelper pager;
    /**
     * Defaults to true and keeps the last EventNetScroll value, so initData can apply it once the
     * views exist.
     */
    private boolean nestedScrollEnabled = true;
    /**
     * Cached so that initView reuses the same inflated tree instead of inflating again.
     */
    private View rootView;
    /**
     * True when the request came from K() and false when it came from J(); showQuikMews reads it
     * to choose between replacing and appending.
     */
    private boolean refreshing;

    /**
     * The body comes from the current pager state plus infoType 4; the answer arrives later in
     * showQuikMews or onQuikMewsError.
     */
    private void requestNewsList() {
        e.loadQuikMews(StringMapper.a(pager).put("infoType", 4).toString());
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvIntelligenceList, new LinearLayoutManager(getContext()));
        newsAdapter = new FlashNewsAdapter(null);
        newsAdapter.bindToRecyclerView(rvIntelligenceList);
        // Reaching the end of the list calls J(), the load-more path.
        newsAdapter.setOnLoadMoreListener(() -> J(), rvIntelligenceList);
        newsAdapter.setPreLoadNumber(15);
        // The 15 dp spacing is converted to pixels for the current screen density.
        itemDecoration = new NewsItemDecoration(getContext(), UIUtil.dip2px(getContext(), 15.0), null);
        rvIntelligenceList.addItemDecoration(itemDecoration);
    }

    @Override
    public void J() {
        // Clearing the flag before the request makes showQuikMews append the next page rather than
        // replace the list.
        refreshing = false;
        pager.d();
        requestNewsList();
    }

    @Override
    public void K() {
        // Used by S(), the retry click and pull-to-refresh; setting the flag makes the result
        // replace the current list.
        refreshing = true;
        pager.e();
        requestNewsList();
    }

    @Override
    protected void S() {
        // The adapter and the pager must exist before K(), because K() uses the pager and
        // showQuikMews uses the adapter.
        initAdapter();
        pager = new PageHelper();
        K();
    }

    @Override
    public void showQuikMews(BasePage<List<UIQuikMews>> page) {
        // A null record list counts as size 0, so an empty response is handled without a null
        // check later.
        final int size = page.getRecords() == null ? 0 : page.getRecords().size();
        // On refresh, the new data is set even when it is empty, which clears the list; during
        // load more, an empty page adds nothing.
        if (refreshing) {
            newsAdapter.setNewData(page.getRecords());
            itemDecoration.setItems(page.getRecords());
        } else if (size > 0) {
            newsAdapter.addData(page.getRecords());
            itemDecoration.addItems(page.getRecords());
        }
        //完成本次结束刷新
        if (size < pager.c()) {
            newsAdapter.loadMoreEnd(refreshing);
        } else {
            if (pager.b(page.getPages())) {
                newsAdapter.loadMoreEnd();
            } else {
                newsAdapter.loadMoreComplete();
            }
        }
        // The state view depends on the adapter's total data, not on this page, so an empty
        // load-more page leaves the list visible.
        if (newsAdapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    /**
     * sticky = true makes EventBus deliver the most recent EventNetScroll on registration, even if
     * it was posted earlier.
     */
    @Subscribe(sticky = true)
    public void onEventNetScroll(EventNetScroll scroll) {
        nestedScrollEnabled = scroll.isEnable();
        if (rvIntelligenceList != null) {
            applyNestedScroll();
        }
    }

    /** Gives the three state views, the list and the refresh layout the stored scroll setting. */
    private void applyNestedScroll() {
        // Each lambda runs against its state view, so the NestedScrollView inside it follows the
        // same flag as the list.
        h.setCallBack(IndexMovePlayholderCallback.class, (context, view) -> ((NestedScrollView) view.findViewById(R.id.ns_loading_view)).setNestedScrollingEnabled(nestedScrollEnabled));
        h.setCallBack(IndexEmptyCallback.class, (context, view) -> ((NestedScrollView) view.findViewById(R.id.ns_view)).setNestedScrollingEnabled(nestedScrollEnabled));
        h.setCallBack(IndexErrorCallback.class, (context, view) -> ((NestedScrollView) view.findViewById(R.id.ns_error_view)).setNestedScrollingEnabled(nestedScrollEnabled));
        rvIntelligenceList.setNestedScrollingEnabled(nestedScrollEnabled);
        srLayoutRefresh.setEnableNestedScroll(nestedScrollEnabled);
    }

    @Override
    public void onQuikMewsError(e_2 ex) {
        // Returns when h has not been set yet, because the rest of the method uses it.
        if (this.h == null) {
            return;
        }
        if (pager == null) {
            this.h.showCallback(IndexErrorCallback.class);
        } else {
            // When pager.b() exceeds 1, the failure goes to the adapter's load-more footer after
            // pager.c(0); otherwise the error view replaces the list.
            if (pager.b() > 1) {
                if (newsAdapter != null) {
                    pager.c(0);
                    newsAdapter.loadMoreFail();
                }
            } else {
                this.h.showCallback(IndexErrorCallback.class);
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a HomeFragmentModule for this fragment and injects the
        // fields that it supplies.
        DaggerCurriculumComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b(boolean autoIndex) {
        // Scrolls to the top only when asked to and only while the list is still bound.
        if (autoIndex) {
            if (rvIntelligenceList != null) {
                rvIntelligenceList.scrollToPosition(0);
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_flash_news, container, false);
        } else {
            // A cached view may still be attached to its old container, and Android lets a view
            // have only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //关联加载页
        h = new LoadSir.Builder()
                .setDefaultCallback(IndexMovePlayholderCallback.class)
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexMovePlayholderCallback())
                .addCallback(new IndexEmptyCallback())
                .build()
                .register(rvIntelligenceList, view -> {
                    // The retry click shows the placeholder and reloads from the first page
                    // through K().
                    h.showCallback(IndexMovePlayholderCallback.class);
                    K();
                });
        // Runs after h is assigned, because applyNestedScroll sets callbacks on it.
        applyNestedScroll();
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh header closes after 600 ms, regardless of whether the request finishes.
            refreshLayout.finishRefresh(600);
            K();
        });
        // Returning false lets the RecyclerView still handle the touch; the listener only reports
        // drags made while nested scrolling is off.
        rvIntelligenceList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!rvIntelligenceList.isNestedScrollingEnabled()) {
                    LiveStateHelper.onNestedScrollBlocked(rvIntelligenceList);
                }
            }
            return false;
        });
    }

    /**
     * Intentionally empty; this fragment takes no external data.
     */
    @Override
    public void setData(@Nullable Object data) {
    }
}
