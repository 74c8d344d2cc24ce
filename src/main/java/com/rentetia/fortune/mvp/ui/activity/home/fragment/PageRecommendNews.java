/*
 * Shows a paged, pull-to-refresh list of news items and opens an item's source address when it is
 * tapped. A refresh (K) or a load-more (J) sets the refreshing flag, calls into pager and sends a
 * request through e. The answer arrives in showAllDayNews, which uses that flag to replace or
 * append rows, decides whether more pages may follow and switches h between the list and the empty
 * state; showAllDayNewsError shows a failed footer or the error state instead. initData builds h
 * and the refresh and touch handlers, and a sticky EventNetScroll event turns nested scrolling on
 * or off for the list, the refresh layout and each state view.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.di.component.CurriculumComponent;
import com.rentetia.fortune.di.module.HomeFragmentModule;
import com.rentetia.fortune.mvp.model.entity.EventNetScroll;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.presenter.HomePresenter;
import com.rentetia.fortune.mvp.ui.adapter.NewsAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PageRecommendNews extends BaseFragment<HomePresenter> implements HomeContract.LiveHomeView, k0 {

    @BindView(R.id.rv_recommend_item)
    RecyclerView rvRecommendItem;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * When the flag is true and the list is bound, jumps the list straight back to its first row.
     */
    @Override
    public void b(boolean isFirstPager) {
        if (isFirstPager && rvRecommendItem != null) {
            rvRecommendItem.scrollToPosition(0);
        }
    }

    /**
     * Inflated once and reused by initView whenever the view is created again.
     */
    private View rootView;
    private NewsAdapter adapter;
    private PageHelper pager;
    /**
     * True for a refresh, false for a load-more. showAllDayNews reads it to choose between
     * replacing and appending rows, so it must be set before each request. It starts true to match
     * the first load from S.
     */
    private boolean refreshing = true;
    private void requestNews() {
        // Builds the request text from pager with infoType set to "5". The reply arrives in
        // showAllDayNews or showAllDayNewsError.
        e.loadAllDayNews(StringMapper.a(pager).put("infoType", "5").toString());
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvRecommendItem, new LinearLayoutManager(getContext()));
        // Starts empty; rows arrive only through showAllDayNews.
        adapter = new NewsAdapter(null);
        adapter.bindToRecyclerView(rvRecommendItem);
        // Scrolling near the end calls J for the next page. With a preload number of 10, the call
        // fires once the list comes within 10 items of its end.
        adapter.setOnLoadMoreListener(() -> J(), rvRecommendItem);
        adapter.setPreLoadNumber(10);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Quick repeated taps are dropped whenever ClickUtils.isFastClick reports true.
            if (ClickUtils.isFastClick(view))
                return;
            // Checks for a missing or empty data list before indexing by position. Items without a
            // source address are ignored.
            if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                UIAllDayNews data = (UIAllDayNews) quickAdapter.getData().get(position);
                if (data != null && !TextUtils.isEmpty(data.getSourceAddress())) {
                    a("/web/detail", "webUrl", data.getSourceAddress());
                }
            }
        });
    }
    @Override
    public void J() {
        // Load-more: clearing refreshing makes the reply append to the list instead of replacing
        // it.
        refreshing = false;
        pager.d();
        requestNews();
    }

    @Override
    public void K() {
        // Refresh: also used for the first load, for pull-to-refresh and for the state-view
        // reload.
        refreshing = true;
        pager.e();
        requestNews();
    }


    @Override
    protected void S() {
        // Order matters: the adapter and pager must exist before K runs, because requestNews reads
        // pager and the reply writes into the adapter.
        initAdapter();
        pager = new PageHelper();
        K();
    }


    @Override
    public void showAllDayNews(BasePage<List<UIAllDayNews>> list) {
        // A null record list counts as zero rows, so the checks below never dereference it.
        int rows = (list.getRecords() == null) ? 0 : list.getRecords().size();
        if (refreshing) {
            adapter.setNewData(list.getRecords());
        } else {
            // On load-more, an empty page is not appended.
            if (rows > 0)
                adapter.addData(list.getRecords());
        }
        // Fewer rows than pager.c() ends loading, and passing refreshing to loadMoreEnd hides the
        // end footer after a refresh. For example, with pager.c() at 20, a reply of 12 rows ends
        // loading here. A reply of 20 rows goes on to the pages check, which either ends loading
        // or marks this load complete so that scrolling can ask again.
        if (rows < pager.c()) {
            adapter.loadMoreEnd(refreshing);
        } else {
            if (pager.b(list.getPages()))
                adapter.loadMoreEnd();
            else
                adapter.loadMoreComplete();
        }
        // The final state depends on the whole adapter, not just this reply: an empty load-more
        // after earlier pages still shows the list.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Subscribe(sticky = true)
    public void onEventNetScroll(EventNetScroll event) {
        scrollEnabled = event.isEnable();
        if (rvRecommendItem != null) {
            applyNestedScroll();
        }
    }

    /** Gives the three state views, the list and the refresh layout the stored scroll setting. */
    private void applyNestedScroll() {
        // Each state callback uses its own NestedScrollView id, so each one is set separately, and
        // each lambda runs against that callback's own view.
        h.setCallBack(IndexMovePlayholderCallback.class, (context, view) -> {
            NestedScrollView nestedScrollView = view.findViewById(R.id.ns_loading_view);
            nestedScrollView.setNestedScrollingEnabled(scrollEnabled);
        });
        h.setCallBack(IndexEmptyCallback.class, (context, view) -> {
            NestedScrollView nestedScrollView = view.findViewById(R.id.ns_view);
            nestedScrollView.setNestedScrollingEnabled(scrollEnabled);
        });
        h.setCallBack(IndexErrorCallback.class, (context, view) -> {
            NestedScrollView nestedScrollView = view.findViewById(R.id.ns_error_view);
            nestedScrollView.setNestedScrollingEnabled(scrollEnabled);
        });
        rvRecommendItem.setNestedScrollingEnabled(scrollEnabled);
        srLayoutRefresh.setEnableNestedScroll(scrollEnabled);
    }

    @Override
    public void showAllDayNewsError(e_2 errorMsg) {
        if (h != null && pager != null) {
            // For pager.b() above 1, the list stays in place and the load-more footer shows a
            // failure. Otherwise the whole area switches to the error state.
            if (pager.b() > 1) {
                if (adapter != null) {
                    pager.c(0);
                    adapter.loadMoreFail();
                }
            } else {
                h.showCallback(IndexErrorCallback.class);
            }
        } else if (h != null) {
            h.showCallback(IndexErrorCallback.class);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment's dependencies through Dagger, with HomeFragmentModule holding
        // this fragment as the view.
        CurriculumComponent.builder().appComponent(appComponent).homeFragmentModule(new HomeFragmentModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a reused rootView is first detached from its old
        // parent; adding it to the new container would otherwise throw.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_recommend_news, container, false);
        else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void setData(@Nullable Object data) {}

    private boolean scrollEnabled = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Wraps the list in LoadSir with the placeholder state as the default. The reload listener
        // shows the placeholder again and starts a refresh. applyNestedScroll below needs h, so it
        // must run after this assignment.
        h = new com.kingja.loadsir.core.LoadSir.Builder()
                .setDefaultCallback(IndexMovePlayholderCallback.class)
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexMovePlayholderCallback())
                .addCallback(new IndexEmptyCallback())
                .build().register(rvRecommendItem,v->{
                    h.showCallback(IndexMovePlayholderCallback.class);
                    K();
                });
        applyNestedScroll();
        srLayoutRefresh.setOnRefreshListener(refreshlayout -> {
            // Ends the refresh animation after 600 ms whatever the reply, then starts a new
            // first-page load.
            refreshlayout.finishRefresh(600);
            K();
        });


        // While nested scrolling is off, each move event is passed to LiveStateHelper.onTouchMove.
        // Returning false leaves normal scrolling to the list itself.
        rvRecommendItem.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (!rvRecommendItem.isNestedScrollingEnabled()) {
                    LiveStateHelper.onTouchMove(rvRecommendItem);
                }
            }
            return false;
        });

    }
}
