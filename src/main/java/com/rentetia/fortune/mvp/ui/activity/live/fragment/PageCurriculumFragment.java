/*
 * Shows an adviser's curricula as a two-column grid with pull-to-refresh and load-more paging. S
 * reads the adviser id from the arguments, builds the adapter and calls K. K and J each set the
 * refreshing flag and then call requestCurriculumList, which sends a query to e.
 * showCurriculumList and onLoadCurriculumListFailed handle the outcomes, and the refreshing flag
 * decides whether a result replaces the list or appends to it. EventOffset events enable
 * pull-to-refresh only at offset zero.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventOffset;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumAdapter;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PageCurriculumFragment extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, k0 {

    @BindView(R.id.rv_all_curriculum) RecyclerView rvAllCurriculum;
    @BindView(R.id.sr_layout_refresh) SmartRefreshLayout srLayoutRefresh;

    private View rootView;

    private CurriculumAdapter adapter;
    private String adviserId;
    private PageHelper pageState;
    /**
     * True when the pending request came from K. showCurriculumList then replaces the adapter data
     * and passes true to loadMoreEnd; when false, it appends only non-empty pages.
     */
    private boolean refreshing;

    /**
     * 获取课程列表
     */
    private void requestCurriculumList() {
        // The query is built from pageState plus the adviser id and the user token. K and J both
        // go through here, so any parameter added here applies to every page request.
        e.loadCurriculumList(StringMapper.a(pageState)
                .put("adviserId",adviserId)
                .put("utoken",UserUtils.getToken()).toString());
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvAllCurriculum, new GridLayoutManager(getContext(), 2));
        adapter = new CurriculumAdapter(getContext(), null);
        adapter.bindToRecyclerView(rvAllCurriculum);
        adapter.setOnLoadMoreListener(()->J(), rvAllCurriculum);

        // Items are 10dp apart with a 16dp outer margin, converted to pixels for the device
        // density.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DensityUtil.a(getContext(), 10), 0, false, 1);
        spacingItemDecoration.setOuterSpacing(DensityUtil.a(getContext(), 16));
        rvAllCurriculum.addItemDecoration(spacingItemDecoration);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The click is handled only when ListUtils.c returns true for the data, and the cast
            // expects every item to be a UICurriculum.
            if(ListUtils.c(adapter.getData())) {
                UICurriculum curriculum = (UICurriculum) adapter.getData().get(position);
                if(curriculum != null) {
                    // Opens the detail route with the curriculum and video room ids, sliding in
                    // from the right.
                    ARouter.getInstance().build("/curriculum/detail")
                            .withString("mCurriculumId", curriculum.getCurriculumId())
                            .withString("mVideoRoomId", curriculum.getVideoRoom())
                            .withTransition(R.anim.move_right_in,R.anim.move_left_out)
                            .navigation(d_4);
                }
            }
        });
    }

    //加载下一页
    @Override
    public void J() {
        refreshing = false;
        pageState.d();
        requestCurriculumList();
    }

    //重新加载第一页
    @Override
    public void K() {
        refreshing = true;
        pageState.e();
        requestCurriculumList();
    }

    //初始化数据
    @Override
    protected void S() {
        // The fragment needs an arguments bundle; if the key is absent, adviserId is null and is
        // sent as such.
        adviserId = getArguments().getString("mAdviserInfoId");
        pageState = new PageHelper();
        initRecyclerView();
        // pageState and the adapter must exist before K, because the request and its handlers both
        // use them.
        K();
    }

    //监听顶部状态
    @Subscribe
    public void onEventOffset(EventOffset offset) {
        // Refresh is enabled only at an offset of exactly 0, so an offset of -5 disables it.
        if (offset.getOffset() == 0) {
            //开启刷新
            srLayoutRefresh.setEnableRefresh(true);
        } else {
            //禁止刷新
            srLayoutRefresh.setEnableRefresh(false);
        }
    }

    //显示异常
    @Override
    public void onLoadCurriculumListFailed(e_2 message) {
        // Nothing is shown until loadServiceSetup has assigned h.
        if(h != null) {
            if(null != pageState) {
                int page = pageState.b();
                // A failure past page 1 keeps the current items and marks load-more as failed. A
                // failure on page 1, or with no pageState, replaces the whole view with the error
                // callback.
                if(page > 1) {
                    if(adapter != null) {
                        pageState.c(0);
                        adapter.loadMoreFail();
                    }
                }else {
                    h.showCallback(IndexErrorCallback.class);
                }
            }else {
                h.showCallback(IndexErrorCallback.class);
            }
        }
    }

    @Override
    public void showCurriculumList(BasePage<List<UICurriculum>> data) {
        // Null records count as zero results.
        int resultCount = null == data.getRecords()? 0 : data.getRecords().size();
        if(refreshing) {
            adapter.setNewData(data.getRecords());
        }else if(resultCount > 0){
            adapter.addData(data.getRecords());
        }

        // A page shorter than pageState.c() stops load-more: if c() returns 10 and 7 records
        // arrive, loadMoreEnd(refreshing) runs. A full page also stops when pageState.b(pages) is
        // true; otherwise load-more stays open.
        if(resultCount < pageState.c()) {
            adapter.loadMoreEnd(refreshing);
        }else{
            if(pageState.b(data.getPages())) {
                adapter.loadMoreEnd();
            }else {
                adapter.loadMoreComplete();
            }
        }

        // The empty callback appears only when the adapter holds no items at all, so an empty
        // later page leaves the earlier items visible.
        if(adapter.getData().size() > 0) {
            h.showSuccess();
        }else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. On reuse it is first removed from its
        // old parent, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_curriculum_list, container, false);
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
        loadServiceSetup();
    }

    private void loadServiceSetup() {
        // h is assigned from a(rvAllCurriculum, ...); the listener given to it shows
        // LoadingCallback and restarts from page 1 with K.
        h = a(rvAllCurriculum, view -> {
            h.showCallback(LoadingCallback.class);
            K();
        });

        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            K();
            // The refresh indicator closes after 600 ms, whenever the response arrives.
            refreshLayout.finishRefresh(600);
        });
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
