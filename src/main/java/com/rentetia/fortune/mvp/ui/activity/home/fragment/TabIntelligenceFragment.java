/*
 * Shows a paged, pull-to-refresh list of UIIntelligence items that can play inline video. K loads
 * the first page and J the next one; each sets the refreshing flag, which showIntelligenceList
 * later reads to decide between replacing and appending rows and how to close paging. Like state
 * changes in place on the adapter's items, either from an EventJumpNotyfiChange event or from the
 * onJumpSucceeded and onJumpCancelled callbacks. The GSYVideoManager player is shared, so
 * scrolling, pause, resume and N act on it only when its play tag equals TAG, while a refresh and
 * onDestroy release all videos.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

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
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.http.e_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.EventJumpNotyfiChange;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.IntelligenceAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TabIntelligenceFragment extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView,
        k0 {

    /**
     * Play tag handed to the adapter and compared with the player's current tag, so this fragment
     * only pauses, resumes or releases a video that belongs to this list.
     */
    public static final String TAG = "TabIntelligenceFragment";
    /**
     * Kept across initView calls so the inflated layout is reused instead of being inflated again.
     */
    private View rootView;
    @BindView(R.id.rv_intelligence_list)
    RecyclerView rvIntelligenceList;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    private IntelligenceAdapter adapter;
    private PageHelper pager;
    /**
     * True after K and false after J; showIntelligenceList uses it to replace or append data and
     * passes it to loadMoreEnd.
     */
    private boolean refreshing;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component with this fragment as the CurriculumModule argument and injects
        // this fragment's fields.
        CurriculumComponentBuilder
                .builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intelligence_info, container, false);
        } else {
            // A reused view can still be attached to its previous container, and adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            if (((ViewGroup)rootView.getParent()) != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        a(getString(R.string.exclusive_intelligence), rootView);
        pager = new PageHelper();
        // The lambda shows the loading state and restarts from the first page with K whenever it
        // runs.
        h = a(rvIntelligenceList, view -> {
            h.showCallback(LoadingCallback.class);
            K();
        });
        // initAdapter runs before K so the adapter exists before a result can reach
        // showIntelligenceList.
        initAdapter();
        K();
        rvIntelligenceList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                // 找到当前列表可视的第一个和最后一个item的position：
                int firstPosition = linearManager.findFirstVisibleItemPosition();
                int lastPosition = linearManager.findLastVisibleItemPosition();
                // The player is released only if it plays a row of this list and that row lies
                // outside the visible range, for example playing row 3 while rows 5 to 9 are
                // visible; a full-screen player is left running, and notifyDataSetChanged rebinds
                // the rows afterwards.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
                        if (position < firstPosition || position > lastPosition) {
                            if (GSYVideoManager.isFullState(getActivity())) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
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
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(600) closes the pull header after 600 ms whatever the request outcome,
            // while K reloads the first page.
            refreshLayout.finishRefresh(600);
            K();
        });
    }

    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvIntelligenceList, new LinearLayoutManager(getContext()));
        // Starts without data; the first page arrives through setNewData in showIntelligenceList.
        adapter = new IntelligenceAdapter(null, 1, TAG);
        adapter.bindToRecyclerView(rvIntelligenceList);
        adapter.setOnLoadMoreListener(this::J, rvIntelligenceList);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The empty check guards getData().get(position), and items of type 2 never open the
            // detail route.
            if (ListUtils.isNotEmpty(quickAdapter.getData())) {
                UIIntelligence item = (UIIntelligence) quickAdapter.getData().get(position);
                if (item != null && item.getItemType() != 2) {
                    ARouter.getInstance()
                            .build("/intelligence/detail")
                            .withString("mIntelligenceId", item.getId())
                            .withString("mIsLike", item.getIsLike())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                            .navigation(getContext());
                }
            }
        });
    }

    /**
     * 初始加载和下拉刷新
     */
    @Override
    public void K() {
        // Set before the request because showIntelligenceList reads it to replace the whole list.
        refreshing = true;
        pager.e();
        requestIntelligenceList();
    }

    /**
     * 加载更多
     */
    @Override
    public void J() {
        // Cleared before the request so the returned page is appended to the existing rows.
        refreshing = false;
        pager.d();
        requestIntelligenceList();
    }

    // 请求情报线列表
    private void requestIntelligenceList() {
        // The request string is StringMapper.a(pager) with utoken and level 1 added; the token is
        // read again on each call.
        e.loadIntelligenceList(StringMapper.a(pager)
                .put("utoken", UserUtils.getToken())
                .put("level", 1).toString());
    }

    @Override
    public void showIntelligenceList(BasePage<List<UIIntelligence>> page) {
        // A null record list counts as 0, so a missing page takes the short-page branch below and
        // ends paging.
        int size = page.getRecords() == null ? 0 : page.getRecords().size(); // 本页数量
        if (refreshing) {
            // A refresh stops all videos before the rows are replaced; a load-more appends only
            // when the page has records.
            GSYVideoManager.releaseAllVideos();
            adapter.setNewData(page.getRecords());
        } else {
            if (size > 0) {
                adapter.addData(page.getRecords());
            }
        }
        // A page shorter than pager.c() ends paging: for example, 7 records against 10. A full
        // page asks pager.b(pages) to choose between loadMoreEnd() and loadMoreComplete().
        if (size < pager.c()) {
            // With loadMoreEnd(true), used on a refresh, the footer is hidden; on a load-more the
            // footer shows that no more data follows.
            adapter.loadMoreEnd(refreshing);
        } else {
            if (pager.b(page.getPages())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        // The empty state is chosen from all adapter data, not from this page, so an empty next
        // page still leaves earlier rows visible.
        if (adapter.getData().size() > 0) {
            h.showSuccess();
        } else {
            h.showCallback(EmptyCallback.class);
        }
    }

    /**
     * 点赞事件
     */
    @Subscribe
    public void onEventIntelligence(EventIntelligence event) {
        // Only events of type 1 are handled; when Q() is false, g("LOGIN_BACK") runs instead of a
        // request.
        if (event != null && event.getmType() == 1) {
            if (Q()) {
                // isJump picks markLessonDone, otherwise updateProgress; both carry the event's
                // position along with the id.
                if (event.isJump()) {
                    requestJumpDetail(event.getmIntelligenceId(), event.getPosition());
                } else {
                    requestLikeDetail(event.getmIntelligenceId(), event.getPosition());
                }
            } else {
                g("LOGIN_BACK");
            }
        }
    }

    /**
     * 监听跳转通知
     */
    @Subscribe
    public void onEventJumpNotyfiChange(EventJumpNotyfiChange event) {
        // Ignored when the event has no jump id or the list has no data to search.
        if (event == null || TextUtils.isEmpty(event.getJumpId())) {
            return;
        }
        if (!ListUtils.isNotEmpty(adapter.getData())) {
            return;
        }
        // The id search runs on a new thread over a copy of the list, and the result is delivered
        // on the main thread because adapter notify calls must run there. -1 means no matching id.
        Observable.just(new ArrayList<>(adapter.getData())).flatMap(intelligences -> {
            for (int j = 0; j < intelligences.size(); j++) {
                UIIntelligence u = intelligences.get(j);
                if (u != null && !TextUtils.isEmpty(u.getId())) {
                    if (u.getId().equals(event.getJumpId())) {
                        return Observable.just(j);
                    }
                }
            }
            return Observable.just(-1);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The list can change while the search runs on another thread, so the index is
                    // bounds-checked and the id compared again before use.
                    if (-1 == integer || integer >= adapter.getData().size()) return;
                    UIIntelligence uic = adapter.getData().get(integer);
                    if (uic == null || !event.getJumpId().equals(uic.getId())) return;
                    // Flips the like state, for example "0" with 4 likes becomes "1" with 5, and
                    // "1" with 4 becomes "0" with 3; a count of 0 never goes negative, and an
                    // empty isLike leaves the item unchanged.
                    if (!TextUtils.isEmpty(uic.getIsLike())) {
                        if (!uic.getIsLike().equals("1")) {
                            uic.setIsLike("1");
                            uic.setLikeNum(uic.getLikeNum() + 1);
                            adapter.notifyItemChanged(integer);
                        } else {
                            uic.setIsLike("0");
                            uic.setLikeNum(uic.getLikeNum() > 0 ? uic.getLikeNum() - 1 : uic.getLikeNum());
                            adapter.notifyItemChanged(integer);
                        }
                    }
                });
    }

    /**
     * Both helpers send the id under the key informationId, with the list position passed
     * alongside.
     */
    private void requestLikeDetail(String intelligenceId, int position) {
        e.updateProgress(StringMapper.a("informationId", intelligenceId).toString(), position);
    }
    private void requestJumpDetail(String intelligenceId, int position) {
        e.markLessonDone(StringMapper.a("informationId", intelligenceId).toString(), position);
    }

    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess eventLoginSuccess) {
        // A login reloads from the first page, so the new request picks up the token current after
        // login.
        K();
    }

    /**
     * 失败回调，统一处理错误
     */
    @Override
    public void onRequestError(e_2 errorMessage) {
        // Nothing is shown while h is null; when pager.b() is above 1 and the adapter exists,
        // pager.c(0) runs and only the footer reports a failure, so loaded rows stay visible;
        // otherwise the whole page shows the error state.
        if (h != null) {
            if (pager != null) {
                if (pager.b() > 1) {
                    if (adapter != null) {
                        pager.c(0);
                        adapter.loadMoreFail();
                    }
                } else {
                    h.showCallback(ErrorCallback.class);
                }
            } else {
                h.showCallback(ErrorCallback.class);
            }
        }
    }

    @Override
    public void I() {
        // Makes the status bar transparent, fits vwTopBar below it as the title bar and asks for
        // dark status bar text, with 0.3 as the bar alpha on devices that cannot darken it.
        ImmersionBar.with(getActivity())
                .transparentStatusBar()
                .titleBar(vwTopBar, true)
                .statusBarDarkFont(true, 0.3f)
                .init();
    }

    @Override
    public boolean L() {
        return true;
    }

    @Override
    public void showFailMessage(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void showRequestFailMessage(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void b(boolean flush) {
        // Scrolls to the top only when flush is true and the list has been set up.
        if (flush) {
            if (adapter != null) {
                rvIntelligenceList.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only on a video tagged by this fragment, leaving other lists' playback alone.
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

    public boolean onBackPressed() {
        // 如果是全屏则先退出全屏
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void N() {
        // 正在播放本页视频时释放播放器
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onPause and N, this releases every video whatever its tag.
        GSYVideoManager.releaseAllVideos();// 销毁资源
    }

    @Override
    public void onJumpSucceeded(int itemPosition) {
        ((BaseActivity) getActivity()).b(getString(R.string.jump_it_ok), 2);
        BaseViewHolder holder;
        // itemPosition indexes adapter data directly; when the row's holder is attached only its
        // like count view is updated in place, otherwise notifyItemChanged rebinds the row.
        UIIntelligence uic = adapter.getData().get(itemPosition);
        uic.setLikeNum(uic.getLikeNum() + 1);
        uic.setIsLike("1");
        holder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition (itemPosition);
        if (holder != null) {
            adapter.setLikeCount((TextView) holder.itemView.findViewById(R.id.tv_jump_user), uic.getLikeNum());
        } else {
            adapter.notifyItemChanged(itemPosition);
        }
    }

    @Override
    public void onJumpCancelled(int itemPosition) {
        ((BaseActivity) getActivity()).b(getString(R.string.jump_it_cancel), 2);
        BaseViewHolder holder;
        UIIntelligence uic = adapter.getData().get(itemPosition);
        // Decrements but stops at zero, so a count of 0 stays 0 before isLike is set to "0".
        uic.setLikeNum(uic.getLikeNum() > 0 ? uic.getLikeNum() - 1 : uic.getLikeNum());
        uic.setIsLike("0");
        holder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition (itemPosition);
        if (holder != null) {
            adapter.setLikeCount((TextView) holder.itemView.findViewById(R.id.tv_jump_user), uic.getLikeNum());
        } else {
            adapter.notifyItemChanged(itemPosition);
        }

    }

    @Override
    public void setData(@Nullable Object o) {

    }


}
