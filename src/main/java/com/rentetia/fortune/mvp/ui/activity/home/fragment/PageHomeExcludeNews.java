/*
 * Shows a paged list of intelligence items with inline video, a "look more" footer and like
 * counts. The lazy load builds the adapter and starts a refresh. refresh and loadMore set
 * isRefresh and the page in pageHelper before requestList sends the query through the presenter,
 * and showIntelligenceList later reads both to replace or append rows and to pick the load-more
 * state. EventBus handlers send like and jump actions to the presenter, sync like state changed
 * elsewhere, refresh after login and switch nested scrolling. Video playback is paused, resumed or
 * released only when the player's play tag equals TAG.
 */
package com.rentetia.fortune.mvp.ui.activity.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.BaseLazyFragment;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.HomeTabPage;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.IndexMovePlayholderCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.RecyclerViewUtils;
import com.jess.arms.utils.UserUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.util.ActionNavigator;
import com.rentetia.fortune.di.component.DaggerCurriculumComponent;
import com.rentetia.fortune.di.component.DaggerCurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.EventJumpNotyfiChange;
import com.rentetia.fortune.mvp.model.entity.EventLoginSuccess;
import com.rentetia.fortune.mvp.model.entity.EventNetScroll;
import com.rentetia.fortune.mvp.model.entity.ParameterEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.IntelligenceAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页专栏板块
 */
public class PageHomeExcludeNews extends BaseLazyFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, HomeTabPage {

    /**
     * Passed to the adapter and compared with the player's play tag, so pause, resume and release
     * only touch videos started from this list.
     */
    public static final String TAG = "TabIntelligenceFragment";

    @BindView(R.id.rv_intelligence_list)
    RecyclerView rvIntelligenceList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    private View rootView;

    private IntelligenceAdapter adapter;

    /**
     * Set before each request and read when the response arrives: true replaces the rows, false
     * appends them.
     */
    private boolean isRefresh;
    private PageHelper pageHelper;
    /**
     * Starts as true and is replaced by any EventNetScroll, including a sticky one delivered
     * before the views exist.
     */
    private boolean isNestedScrollEnabled = true;

    /**
     * 请求列表数据
     */
    private void requestList() {
        // Combines the paging fields from pageHelper with the user token, so pageHelper must
        // already exist, which initData ensures.
        StringMapper json = StringMapper.fromPageParams(pageHelper).put("utoken", UserUtils.getUserToken());
        mPresenter.loadIntelligenceList(json.toString());
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {

        // The adapter starts with null data, so rows appear only after the first
        // showIntelligenceList.
        RecyclerViewUtils.configRecyclerView(rvIntelligenceList, new LinearLayoutManager(getContext()));
        adapter = new IntelligenceAdapter(null, 1, PageHomeExcludeNews.TAG);
        adapter.bindToRecyclerView(rvIntelligenceList);

        adapter.setOnItemClickListener((adapterDataSource, view, pos) -> {
            // Rapid repeat taps, an empty list, null items and rows of item type 2 are ignored;
            // every other row opens the detail route with its id and like flag.
            if (ClickUtils.isFastClick(view))
                return;
            if (!ListUtils.isNotEmpty(adapterDataSource.getData()))
                return;
            UIIntelligence intelligence = (UIIntelligence) adapterDataSource.getData().get(pos);
            if (intelligence == null)
                return;
            if (intelligence.getItemType() == 2)
                return;

            ARouter.getInstance().build("/intelligence/detail")
                    .withString("mIntelligenceId", intelligence.getId())
                    .withString("mIsLike", intelligence.getIsLike())
                    .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                    .navigation(getContext());
        });

        // Must run after adapter is assigned, since it calls adapter.setFooterView(lookMoreView).
        addLookMoreView();
    }


    /**
     * Example with a page size of 10: a refresh that returns 7 rows replaces the data and ends
     * load-more. A later page of 10 rows either ends load-more, when isLastPage accepts the
     * reported page count, or completes it so another page can load.
     */
    @Override
    public void showIntelligenceList(BasePage<List<UIIntelligence>> list) {
        //处理接口请求成功后页面样式逻辑
        int size = list.getRecords() == null ? 0 : list.getRecords().size();
        // Videos are released before the rows are replaced, so no player stays bound to a row that
        // is gone.
        if (isRefresh){
            GSYVideoManager.releaseAllVideos();
            adapter.setNewData(list.getRecords());
        }else if (size > 0){
            adapter.addData(list.getRecords());
        }

        if (size < pageHelper.getPageSize()){
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        }else if (pageHelper.isLastPage(list.getPages())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Checks the adapter's total rows rather than this response, so an empty later page still
        // shows the success view over the rows already loaded.
        if (adapter.getData().size() > 0)
            h.showSuccess();
        else
            h.showCallback(IndexEmptyCallback.class);
    }

    @Override
    public void onLikeSuccess(int pos) {
        ((MvpActivity)getActivity()).showToast(getString(R.string.jump_it_ok), 2);
        // pos is the adapter data index from the event. For example, a count of 5 becomes 6 and
        // the flag becomes "1".
        UIIntelligence item = adapter.getData().get(pos);
        item.setLikeNum(item.getLikeNum() + 1);
        item.setIsLike("1");

        //局部刷新
        BaseViewHolder vh = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(pos);
        // A visible row gets only its count text updated, which leaves a playing video alone; an
        // off-screen row is rebound when it scrolls back in.
        if (vh != null){
            TextView tvLikeNum = vh.itemView.findViewById(R.id.tv_jump_user);
            adapter.updateLikeNum(tvLikeNum, item.getLikeNum());
        } else
            adapter.notifyItemChanged(pos);
    }

    @Override
    public void onJumpCancelSuccess(int pos) {
        ((MvpActivity)getActivity()).showToast(getString(R.string.jump_it_cancel), 2);
        UIIntelligence item = adapter.getData().get(pos);
        // The count never goes below zero: 3 becomes 2, but 0 stays 0.
        item.setLikeNum(item.getLikeNum() > 0 ? (item.getLikeNum() - 1) : item.getLikeNum());
        item.setIsLike("0");


        BaseViewHolder viewHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(pos);
        if (viewHolder != null){
            TextView tvLikeNum = viewHolder.itemView.findViewById(R.id.tv_jump_user);
            adapter.updateLikeNum(tvLikeNum, item.getLikeNum());
        } else
            adapter.notifyItemChanged(pos);
    }

    @Override
    public void scrollToTopIfNeeded(boolean scrollTop) {
        // Does nothing before onLazyLoad has created the adapter.
        if (scrollTop && adapter != null){
            rvIntelligenceList.scrollToPosition(0);
        }
    }

    @Override
    public void showRequestError(ErrorMessage errorMessage) {
        // With no state views yet, the error is dropped.
        if (h != null) {
            if (pageHelper != null) {
                // A failed later page keeps the rows already shown and calls restorePage(0) and
                // adapter.loadMoreFail(). Only a failed first page, or a missing pageHelper, swaps in the
                // error view.
                if (pageHelper.getPage() > 1) {
                    if (adapter != null) {
                        pageHelper.restorePage(0);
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

    @Override
    public void onOperateError(ErrorMessage errorMessage) {
        ((MvpActivity) getActivity()).showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void onSubmitError(ErrorMessage errorMessage) {
        ((MvpActivity) getActivity()).showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * The list is built and first loaded only when the fragment is lazily shown, not when it is
     * created.
     */
    @Override
    protected void onLazyLoad() {
        initAdapter();
        refresh();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // showIntelligenceList reads isRefresh when the response arrives, so it must be set before
        // the request.
        isRefresh = false;
        pageHelper.nextPage();
        requestList();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Resetting the page means the response takes the replace branch and starts again from the
        // first page.
        isRefresh = true;
        pageHelper.resetPage();
        requestList();
    }

    public void reloadData(View view){
        // Shows the placeholder state first, so the retry shows loading rather than the old error
        // view.
        h.showCallback(IndexMovePlayholderCallback.class);
        refresh();
    }

    /**
     * 视频全屏时退出全屏
     */
    public boolean onBackPressed() {
        // Returns true only when the player left full screen, so the caller can consume the back
        // press.
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a player started from this list; players with other tags are left alone.
        if(GSYVideoManager.instance().getPlayTag().equals(TAG)){
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(GSYVideoManager.instance().getPlayTag().equals(TAG)){
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void releaseVideoPlayer() {
        // Tag-gated, unlike onDestroy, which releases every video whatever its tag.
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)){
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Subscribe
    public void onEventIntelligence(EventIntelligence event) {
        if (event == null)
            return;
        // Only type 1 events are handled; other types are ignored here.
        if (event.getmType() != 1){
            return;
        }
        // A logged-out user is sent to login instead, and a later EventLoginSuccess reloads the
        // list.
        if (isLogin()){
            if (event.isJump()){
                // Jump events go to updateProgress and like events to markLessonDone, each with
                // the row position so the success callback can update that row.
                jumpToIntelligence(event.getmIntelligenceId(), event.getPosition());
            }else {
                likeIntelligence(event.getmIntelligenceId(), event.getPosition());
            }
        } else
            toLogin("LOGIN_BACK");
    }

    private void likeIntelligence(String id, int pos) {
        StringMapper json = StringMapper.of("informationId", id);
        mPresenter.markLessonDone(json.toString(), pos);
    }

    private void jumpToIntelligence(String id, int pos) {
        StringMapper json = StringMapper.of("informationId", id);
        mPresenter.updateProgress(json.toString(), pos);
    }

    @Subscribe
    public void onEventJumpNotyfiChange(EventJumpNotyfiChange event) {
        if (event == null || TextUtils.isEmpty(event.getJumpId()) || adapter == null || !ListUtils.isNotEmpty(adapter.getData()))
            return;

        // The search runs on a new thread over a copy of the rows, so it is not affected by
        // changes to the adapter's list while it runs.
        Observable.just(new ArrayList<>(adapter.getData()))
                .flatMap(list -> {
                    for (int i = 0; i < list.size(); i++) {
                        UIIntelligence intelligence = list.get(i);
                        if (intelligence != null && !TextUtils.isEmpty(intelligence.getId()) &&
                                intelligence.getId().equals(event.getJumpId()))
                            return Observable.just(i);

                    }
                    return Observable.just(-1);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> {
                    // The list may change before the result reaches the main thread, so the index
                    // is range-checked and the id compared again before anything is changed.
                    if (-1 == index || index >= adapter.getData().size())
                        return;
                    UIIntelligence intelligence = adapter.getData().get(index);
                    if (intelligence == null || !event.getJumpId().equals(intelligence.getId()))
                        return;
                    // Flips the like state: "1" becomes "0" with the count lowered but not below
                    // zero, any other non-empty flag becomes "1" with the count raised by one, and
                    // an empty flag leaves the row unchanged.
                    if (!TextUtils.isEmpty(intelligence.getIsLike())) {
                        if (!intelligence.getIsLike().equals("1")) {
                            intelligence.setIsLike("1");
                            intelligence.setLikeNum(intelligence.getLikeNum() + 1);
                            adapter.notifyItemChanged(index);
                        } else {
                            intelligence.setIsLike("0");
                            intelligence.setLikeNum(intelligence.getLikeNum() > 0 ?
                                    (intelligence.getLikeNum() - 1) : intelligence.getLikeNum());
                            adapter.notifyItemChanged(index);
                        }
                    }
                });


    }

    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess eventLoginSuccess) {
        refresh();
    }

    private void addLookMoreView() {

        // Makes a full-width footer, 44dp tall, that opens the web section through
        // navigateWithPermission, passing the item's permission and the item as JSON under
        // "webParam".
        View lookMoreView = LayoutInflater.from(getContext()).inflate(R.layout.vlayout_look_more, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 44.0F));
        lookMoreView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_select_color));
        lookMoreView.setLayoutParams(lp);
        lookMoreView.setOnClickListener(view -> {
            UIHomeIconEntity item = ActionNavigator.createIconEntity("newSection", new ParameterEntity());
            // Sent as given; the key is not derived from anything in this list.
            item.setModuleKey("kDf6FPRhj56SIT7h");
            String s = ActionNavigator.toJson(item);
            ActionNavigator.navigateWithPermission(mContext, item.getPermission(), "/web/authentication", "webParam",  s);
        });
        adapter.setFooterView(lookMoreView);
    }

    @Subscribe(sticky = true)
    public void onEventNetScroll(EventNetScroll event){
        // Being sticky, this may arrive before the views are bound; then the flag is only stored,
        // and initData applies it later.
        isNestedScrollEnabled = event.isEnable();
        if (rvIntelligenceList != null){
            applyNestedScroll();
        }
    }

    /** Gives the three state views, the list and the refresh layout the stored scroll setting. */
    private void applyNestedScroll() {
        // Each state view gets the current flag when it is shown, so a state view not yet created
        // still picks it up.
        h.setCallBack(IndexMovePlayholderCallback.class , (context, view) -> {
            NestedScrollView nsView = view.findViewById(R.id.ns_loading_view);
            nsView.setNestedScrollingEnabled(isNestedScrollEnabled);
        });
        h.setCallBack(IndexEmptyCallback.class, (context, view) -> {
            NestedScrollView nsView = view.findViewById(R.id.ns_view);
            nsView.setNestedScrollingEnabled(isNestedScrollEnabled);
        });
        h.setCallBack(IndexErrorCallback.class, (context, view) -> {
            NestedScrollView nsView = view.findViewById(R.id.ns_error_view);
            nsView.setNestedScrollingEnabled(isNestedScrollEnabled);
        });

        rvIntelligenceList.setNestedScrollingEnabled(isNestedScrollEnabled);
        srLayoutRefresh.setEnableNestedScroll(isNestedScrollEnabled);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. Before it is returned again it is
        // removed from its old parent, because Android throws when a view that already has a
        // parent is added to another one.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_exclusive_news, container, false);
        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module for this view and injects the fields,
        // including the presenter that requestList uses.
        DaggerCurriculumComponentBuilder
                .builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before any request, because refresh, loadMore and requestList all depend on it.
        pageHelper = new PageHelper();
        Callback.OnReloadListener onReloadListener = v -> {
            reloadData(v);
        };

        // The placeholder is the default state, so it covers the list until the first response or
        // error replaces it.
        h = new LoadSir.Builder()
                .setDefaultCallback(IndexMovePlayholderCallback.class)
                .addCallback(new IndexErrorCallback())
                .addCallback(new IndexMovePlayholderCallback())
                .addCallback(new IndexEmptyCallback())
                .build()
                .register(rvIntelligenceList, onReloadListener);


        // Applies the current flag, which a sticky EventNetScroll may have stored before the views
        // existed, to all three state views, the list and the refresh layout.
        applyNestedScroll();

        // When scrolling changes state and this list's playing position is outside the visible
        // rows, the video is released. For example, playback at position 2 with rows 5 to 9
        // visible releases it, unless the player is full screen.
        rvIntelligenceList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断是当前layoutManager是否为LinearLayoutManager
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();

                    if (GSYVideoManager.instance().getPlayPosition() >= 0){
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals(TAG)){
                            //当前播放的位置 不在 可见的item范围内，说明离开了可视界面
                            if (position < firstItemPosition || position > lastItemPosition){
                                //全屏时不处理
                                if (GSYVideoManager.isFullState(getActivity())){
                                    return;
                                }
                                GSYVideoManager.releaseAllVideos();
                                // Rebinds every row so the released player's row goes back to its
                                // idle view.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Closes the pull indicator after 600 ms whether or not the request has finished, then
        // reloads from the first page.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(600);
            PageHomeExcludeNews.this.refresh();
        });

        // Returns false so normal scrolling goes on. Move events are passed to LiveStateHelper
        // only while nested scrolling is off.
        rvIntelligenceList.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!rvIntelligenceList.isNestedScrollingEnabled()) {
                    LiveStateHelper.onTouchMove(rvIntelligenceList);
                }
            }
            return false;
        });
    }
}
