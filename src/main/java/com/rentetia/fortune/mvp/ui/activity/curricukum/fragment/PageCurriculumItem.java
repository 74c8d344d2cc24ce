/*
 * Shows the courses of one category in a two-column grid, with pull-to-refresh and paging on
 * scroll. The category id is read from the fragment arguments under BUNDLE_CATEGORY_TYPE. It is
 * sent with the user token to the presenter's loadCurriculumList. K starts a reload and J asks for
 * the next page, and each sets refreshing before the request. showCurriculumList then uses that
 * flag to decide whether the returned page replaces or extends the adapter data. Failures go to
 * onLoadCurriculumListFailed, which either marks the load-more as failed or switches to the error
 * view.
 */
package com.rentetia.fortune.mvp.ui.activity.curricukum.fragment;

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
import com.jess.arms.di.component.AppComponent;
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
import com.jess.arms.http.e_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.CurriculumAdapter;
import com.rentetia.fortune.mvp.ui.widget.SpacingItemDecoration;

import java.util.List;

/**
 * 按分类加载的课程列表页
 */
public class PageCurriculumItem extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, k0 {

    /**
     * Assigned by PageCurriculumItem_ViewBinding from the inflated layout and set back to null by
     * its unbind.
     */
    @BindView(R.id.rv_all_curriculum)
    RecyclerView rvAllCurriculum;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Cached so that later initView calls return the same inflated hierarchy instead of inflating
     * again.
     */
    private View rootView;
    private CurriculumAdapter adapter;

    private PageHelper pager;
    private String categoryType ;
    /**
     * True for a reload started by K and false for a next-page load started by J. Starts true, so
     * the first response replaces the data.
     */
    private boolean refreshing = true;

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
        // The first call inflates without attaching. Later calls must detach the cached view from
        // its old parent, because adding a View that already has a parent throws.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_curriculum_item,container,false);
        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // h must be assigned here, because onLoadCurriculumListFailed ignores every failure while
        // h is still null.
        h = a(rvAllCurriculum, v -> {
            h.showCallback(LoadingCallback.class);
            K();
        });

        // getArguments() is dereferenced directly, so a fragment created without arguments throws
        // here.
        categoryType = getArguments().getString("BUNDLE_CATEGORY_TYPE");

        initRecyclerView();

        // The refresh animation is closed after a fixed 600 ms delay, independent of when the
        // response arrives.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(600);
            K();
        });
    }

    @Override
    public void O() {
        // Replaces any earlier pager, so paging starts over from a new PageHelper.
        this.pager = new PageHelper();
        if(e == null) {
            e = new CurriculumPresenter(new CurriculumModel(ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getTopActivity()).repositoryManager()), this,ArmsUtils.obtainAppComponentFromContext(com.jess.arms.integration.AppManager.getAppManager().getTopActivity()).rxErrorHandler());
        }
        categoryType = getArguments().getString("BUNDLE_CATEGORY_TYPE");
        K();
    }

    private void loadCurriculum(){
        // categoryType is passed as is, so it is null if the argument was never put in the bundle.
        e.loadCurriculumList(StringMapper.a(pager).put("utoken", UserUtils.getToken()).put("categoryId",categoryType).toString());
    }

    private void initRecyclerView(){
        // Two columns per row.
        ArmsUtils.configRecyclerView(rvAllCurriculum,new GridLayoutManager(getContext(),2));
        adapter = new CurriculumAdapter(getContext(),null);
        adapter.bindToRecyclerView(rvAllCurriculum);
        // Reaching the end of the list calls J, which requests the next page.
        adapter.setOnLoadMoreListener(this::J,rvAllCurriculum);
        // 10 dp spacing between items and 15 dp outer spacing, converted to pixels for the current
        // screen density.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(DensityUtil.dip2px(getContext(),10.0F),0,false,1);
        spacingItemDecoration.setOuterSpacing(DensityUtil.dip2px(getContext(),15.0F));
        rvAllCurriculum.addItemDecoration(spacingItemDecoration);

        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Ignores clicks while the data list is empty, and skips null entries.
            if (ListUtils.isNotEmpty(baseAdapter.getData())) {
                UICurriculum item = (UICurriculum) baseAdapter.getData().get(position);
                if (item != null){
                        // Opens the detail route with the course id and video room id, using the
                        // slide-in/slide-out transition.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/curriculum/detail")
                                .withString("mCurriculumId", item.getCurriculumId())
                                .withString("mVideoRoomId", item.getVideoRoom())
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(d_4);
                }
            }
        });
    }

    @Override
    public void K() {
        // refreshing must be set before the request, so the response replaces the list rather than
        // appending to it.
        refreshing = true;
        pager.e();
        loadCurriculum();
    }

    @Override
    public void J() {
        // Cleared before the request, so the response is appended to the existing items.
        refreshing = false;
        pager.d();
        loadCurriculum();
    }

    @Override
    public void showCurriculumList(BasePage<List<UICurriculum>> pageData) {
        // A null record list counts as zero items.
        int count = pageData.getRecords() == null ? 0 : pageData.getRecords().size();
        // On refresh the data is replaced even when the page is empty, which clears the old items.
        // On a next-page load, an empty page leaves the list unchanged.
        if (refreshing) {
            adapter.setNewData(pageData.getRecords());
        } else if (count > 0) {
            adapter.addData(pageData.getRecords());
        }
        // A short page ends loading. For example, if pager.c() gives 10 and only 4 records arrive,
        // loadMoreEnd(refreshing) is called.
        if (count < pager.c()) {
            adapter.loadMoreEnd(refreshing);
        } else {
            /**是否有更多数据**/
            if (pager.b(pageData.getPages())) {
                adapter.loadMoreEnd(); //完成本次， 还有
            } else {
                adapter.loadMoreComplete();  ///完成本次， 全部加载完毕
            }
        }
        // Decided by the adapter's total data, so an empty next page after earlier pages still
        // shows success.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public void onLoadCurriculumListFailed(e_2 errorMessage) {
        // Failures arriving before h is assigned in initData are ignored.
        if (h != null) {
            // When pager.b() exceeds 1, the items already shown stay and only adapter.loadMoreFail() is
            // signalled; otherwise the page switches to the error view.
            if (pager != null && pager.b() > 1) {
                if (adapter != null) {
                    pager.c(0);
                    adapter.loadMoreFail();
                }
            } else { //显示错误状态
                h.showCallback(IndexErrorCallback.class);
            }
        }
    }

    /**
     * Intentionally empty; no external data is applied to this page.
     */
    @Override
    public void setData(@Nullable Object o) {

    }
}
