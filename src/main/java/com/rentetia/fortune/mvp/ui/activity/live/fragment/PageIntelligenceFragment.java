/*
 * Shows a paged, pull-to-refresh list of intelligence items for one adviser and keeps inline video
 * playback and per-item like state in step with it. initData reads the adviser id and creates
 * pageState. S builds the adapter and calls K for the first page; later refreshes, retries and
 * load-more go through K or J, and both call requestIntelligenceList. The presenter answers
 * through showIntelligenceList or onLoadIntelligenceListFailed, where isRefreshing decides whether
 * rows are replaced or appended. Like and jump requests come in as events, go to the presenter,
 * and return through onJumpSucceeded or onJumpCancelled, which patch the row in place.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.EventJumpNotyfiChange;
import com.rentetia.fortune.mvp.model.entity.EventOffset;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.IntelligenceAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PageIntelligenceFragment extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, k0 {

    /**
     * Play tag handed to the adapter; playback whose GSYVideoManager tag equals it counts as this
     * fragment's, so the scroll, pause, resume and release logic here leaves videos from other
     * screens alone.
     */
    public static final String TAG = "PageIntelligenceFragment";
    @BindView(R.id.rv_intelligence_list) RecyclerView rvIntelligenceList;
    @BindView(R.id.sr_layout_refresh) SmartRefreshLayout srLayoutRefresh;
    private String adviserId;
    private IntelligenceAdapter adapter;
    private PageHelper pageState;
    private View rootView;
    /**
     * True while the pending request came from K and false when it came from J;
     * showIntelligenceList reads it to choose between replacing and appending rows and passes it
     * to loadMoreEnd.
     */
    private boolean isRefreshing;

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
        // The inflated view is cached and reused when the view is recreated; a cached view still
        // attached to an old parent is detached first, since a view that already has a parent
        // cannot be added again.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_intelligence_list, container, false);
        } else {
            ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pageState = new PageHelper();
        // Arguments must be set or getArguments() returns null and this throws; a missing key
        // leaves adviserId null, and null is then sent with every request.
        adviserId = getArguments().getString("mAdviserInfoId");
        // The reload listener passed here routes retries to onRetry, which restarts loading from
        // the first page.
        h = a(rvIntelligenceList, (Callback.OnReloadListener) v -> onRetry(v));
    }

    @Override
    public void setData(@Nullable Object data) {}


    private void requestIntelligenceList() {
        // pageState goes into the request string, so J and K must update it before this runs;
        // level is always sent empty.
        String logicalParams = StringMapper.a(pageState)
                .put("utoken", UserUtils.getToken())
                .put("adviserId", adviserId)
                .put("level", "")
                .toString();
        mPresenter.loadIntelligenceList(logicalParams);
    }


    @Override
    protected void S() {
        // The adapter has to exist before K runs, because the response handler writes straight
        // into it.
        initAdapter();
        K();
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvIntelligenceList, new LinearLayoutManager(getContext()));
        // Starts with no data. The 5 passed here is the same value that onEventIntelligence
        // requires of event.getmType().
        adapter = new IntelligenceAdapter(null, 5, TAG);
        adapter.bindToRecyclerView(rvIntelligenceList);
        // Reaching the list's end calls J, which asks for the next page and appends it.
        adapter.setOnLoadMoreListener(() -> J(), rvIntelligenceList);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (ListUtils.isNotEmpty(quickAdapter.getData())) {
                UIIntelligence uiIntelligence = (UIIntelligence) quickAdapter.getData().get(position);
                // 类型 2 的条目不进入详情页
                if (uiIntelligence != null && uiIntelligence.getItemType() != 2) {
                    // Opens the detail route with the item's id and its like flag as extras,
                    // sliding in from the right.
                    ARouter.getInstance().build("/intelligence/detail")
                            .withString("mIntelligenceId", uiIntelligence.getId())
                            .withString("mIsLike", uiIntelligence.getIsLike())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(getContext());
                }
            }
        });
        // Stops this fragment's video once its row leaves the screen: with rows 3 to 8 visible,
        // play position 10 is past 8, so playback is released, while play position 5 keeps
        // playing.
        rvIntelligenceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        int playPosition = GSYVideoManager.instance().getPlayPosition();
                        // 正在播放的条目滑出可见范围时停止播放
                        if (GSYVideoManager.instance().getPlayTag().equals(TAG) && (playPosition < firstItemPosition || playPosition > lastItemPosition)) {

                            // Full-screen playback keeps running even when its row is scrolled off
                            // screen.
                            if (GSYVideoManager.isFullState(getActivity())) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            // Rows are rebound after the release so they redraw without the
                            // stopped player.
                            adapter.notifyDataSetChanged();

                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The refresh indicator is closed after 600 ms whatever the response, and K reloads the
        // first page.
        srLayoutRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshLayout
                    .finishRefresh(600);
            K();
        });
    }


    /**
     * Sends the item id; the position is passed through so the presenter's callback can patch the
     * same row.
     */
    private void reportLike(String mIntelligenceId, int position) {
        String logicalParams = StringMapper.a("informationId", mIntelligenceId).toString();
        mPresenter.reportLike(logicalParams, position);
    }

    private void reportJump(String mIntelligenceId, int position) {
        String logicalParams = StringMapper.a("informationId", mIntelligenceId).toString();
        mPresenter.reportJump(logicalParams, position);
    }


    /**
     * Shows the loading state through h before K restarts from the first page.
     */
    private void onRetry(View v) {
        h.showCallback(LoadingCallback.class);
        K();
    }

    @Override
    public void J() {
        isRefreshing = false;
        pageState.d();
        requestIntelligenceList();
    }

    @Override
    public void K() {
        isRefreshing = true;
        pageState.e();
        requestIntelligenceList();
    }

    @Override
    public void N() {
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)
                && GSYVideoManager.instance().getPlayer().isPlaying()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void showIntelligenceList(BasePage<List<UIIntelligence>> list) {
        // Null records count as zero rows.
        int listSize = 0;
        if (list.getRecords() != null) listSize = list.getRecords().size();

        // On a refresh, playing video is released before the rows are replaced, so a player tied
        // to an old row does not keep running over new data.
        if (isRefreshing) {
            if (GSYVideoManager.instance().getPlayTag().equals(TAG)
                    && GSYVideoManager.instance().getPlayer().isPlaying()) {
                GSYVideoManager.releaseAllVideos();
            }
            adapter.setNewData(list.getRecords());
        } else if (listSize > 0) adapter.addData(list.getRecords());
        // A short page means there is nothing more to load: with pageState.c() at 10, 4 records
        // end loading here, while 10 records leave the choice to pageState.b(list.getPages()). On
        // a refresh, loadMoreEnd(true) hides the end footer.
        if (listSize < pageState.c()) {
            adapter.loadMoreEnd(isRefreshing);
        } else {
            if (pageState.b(list.getPages())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        // Empty state depends on every row held, not on this page alone, so an empty later page
        // keeps the earlier rows on screen.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public void onLoadIntelligenceListFailed(e_2 errorMessage) {
        // A failure that arrives while h is null is ignored.
        if (h != null) {
            if (pageState != null) {
                // When pageState.b() is above 1, the failure counts as a load-more failure:
                // pageState.c(0) is set and the footer shows its retry state, while existing rows
                // stay. Otherwise the full error screen is shown.
                if (pageState.b() > 1) {// 加载更多失败
                    if (adapter != null) {
                        pageState.c(0);
                        adapter.loadMoreFail();
                    }
                } else {
                    h.showCallback(IndexErrorCallback.class);
                }
            } else {
                h.showCallback(IndexErrorCallback.class);
            }
        }
    }

    /**
     * Both this method and showRequestError show errorMessage.b() through the host activity with
     * 3; the cast requires the host to be a BaseActivity.
     */
    @Override
    public void showRequestFailure(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void showRequestError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    /**
     * The position is the one given to reportJump; the like count goes up by one, for example 7 to
     * 8, and the flag becomes "1". A row on screen has its count text set directly, and an
     * off-screen row is marked changed so it rebinds later.
     */
    @Override
    public void onJumpSucceeded(int position) {
        ((BaseActivity) getActivity()).b(getString(R.string.jump_it_ok), 2);
        UIIntelligence uiIntelligence = adapter.getData().get(position);
        uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() + 1);
        uiIntelligence.setIsLike("1");
        BaseViewHolder viewHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            adapter.updateLikeNum((TextView) viewHolder.itemView.findViewById(R.id.tv_jump_user), uiIntelligence.getLikeNum());
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The like count never goes below zero: 3 becomes 2, and 0 stays 0.
     */
    @Override
    public void onJumpCancelled(int position) {
        ((BaseActivity) getActivity()).b(getString(R.string.jump_it_cancel), 2);
        UIIntelligence uiIntelligence = adapter.getData().get(position);
        uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() > 0 ? uiIntelligence.getLikeNum() - 1 : uiIntelligence.getLikeNum());
        uiIntelligence.setIsLike("0");
        BaseViewHolder viewHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            adapter.updateLikeNum((TextView) viewHolder.itemView.findViewById(R.id.tv_jump_user), uiIntelligence.getLikeNum());
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Returns true when the video player used the back press to leave full screen, so the caller
     * should not handle it further.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity()))
            return true;
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this fragment's video when it is still playing as the fragment is destroyed.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)
                && GSYVideoManager.instance().getPlayer().isPlaying()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Only type 5 events are handled. When Q() is false, g("LOGIN_BACK") is called instead and
     * nothing is reported; otherwise isJump picks between a jump report and a like report.
     */
    @Subscribe
    public void onEventIntelligence(EventIntelligence event) {
        if (event != null) {
            if (event.getmType() == 5) {
                if (Q()) {
                    if (event.isJump()) {
                        reportJump(event.getmIntelligenceId(), event.getPosition());
                    } else {
                        reportLike(event.getmIntelligenceId(), event.getPosition());
                    }
                } else {
                    g("LOGIN_BACK");
                }
            }
        }
    }

    @Subscribe
    public void onEventOffset(EventOffset event) {
        // Refresh is allowed only at an offset of exactly 0; any other offset, positive or
        // negative, turns it off.
        if (event.getOffset() == 0) {
            srLayoutRefresh.setEnableRefresh(true);
        } else {
            srLayoutRefresh.setEnableRefresh(false);
        }
    }

    @Subscribe
    public void onEventJumpNotyfiChange(EventJumpNotyfiChange event) {
        // Toggles the like state of the row whose id matches jumpId. A copy of the rows is
        // searched on a new thread, so the search reads a list that cannot change while it runs.
        if (event != null && !TextUtils.isEmpty(event.getJumpId()) && ListUtils.isNotEmpty(adapter.getData())) {
            // 在后台线程中查找 jumpId 对应的条目位置，找不到时为 -1
            Observable.just(new ArrayList<>(adapter.getData()))
                    .flatMap(uiIntelligenceList -> {
                        for (int index = 0; index < uiIntelligenceList.size(); index++) {
                            UIIntelligence intelligence = uiIntelligenceList.get(index);
                            if (intelligence != null
                                    && !TextUtils.isEmpty(intelligence.getId())
                                    && intelligence.getId().equals(event.getJumpId())) {
                                return Observable.just(index);
                            }
                        }
                        return Observable.just(-1);
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(index -> {
                        // The index is checked again on the main thread because rows may have
                        // changed during the search: index 4 from a list that has since shrunk to
                        // 3 rows is skipped, as is a row whose id no longer matches.
                        if (-1 == index || index >= adapter.getData().size()) return;
                        UIIntelligence foundIntelligence = adapter.getData().get(index);
                        if (foundIntelligence == null || !event.getJumpId().equals(foundIntelligence.getId())) return;
                        // Rows with an empty like flag are left unchanged; "1" becomes "0" with
                        // the count lowered but kept at zero or above, and any other value becomes
                        // "1" with the count raised by one.
                        if (!TextUtils.isEmpty(foundIntelligence.getIsLike())) {
                            if (!foundIntelligence.getIsLike().equals("1")) {
                                foundIntelligence.setIsLike("1");
                                foundIntelligence.setLikeNum(foundIntelligence.getLikeNum() + 1);
                                adapter.notifyItemChanged(index);
                            } else {
                                foundIntelligence.setIsLike("0");
                                foundIntelligence.setLikeNum(foundIntelligence.getLikeNum() > 0 ? foundIntelligence.getLikeNum() - 1 : foundIntelligence.getLikeNum());
                                adapter.notifyItemChanged(index);
                            }
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume act only when the current play tag is this fragment's, so playback
        // owned by another screen is left alone.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }
}
