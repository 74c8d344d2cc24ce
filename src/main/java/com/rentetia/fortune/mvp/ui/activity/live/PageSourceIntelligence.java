/*
 * Shows a paged, pull-to-refresh list of intelligence items for one category and keeps it in step
 * with like changes, video playback and a customer-service lookup. initData sets the title,
 * creates the page counter and k_3, then calls onRefresh; requestIntelligenceList sends the
 * current page to the CurriculumPresenter, whose result comes back through showIntelligenceList or
 * onLoadIntelligenceListFailed. The isRefreshing flag, set by onRefresh or onLoadMore, decides
 * whether a result replaces or extends the adapter's data. Playback in GSYVideoManager is tied to
 * this list by pageTag and is released on refresh, when the playing row scrolls out of view, and
 * on destroy. EventBus events toggle likes, send like or progress requests, or reload service info
 * through a second, hand-built presenter.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import com.rentetia.fortune.mvp.ui.activity.market.fragment.ServicePermissionCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.ListUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.EventAuthorcation;
import com.jess.arms.base.RefreshLoadCallback;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.callback.NotAuthorcationCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.http.ErrorMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.UserContract;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.jess.arms.di.component.AppComponent;
import com.rentetia.fortune.mvp.model.UserModel;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.EventJumpNotyfiChange;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIServiceInfo;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.presenter.UserPresenter;
import com.rentetia.fortune.mvp.ui.adapter.IntelligenceAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/intelligenceSource")
public class PageSourceIntelligence extends MvpActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView, RefreshLoadCallback, UserContract.UserView {

    /**
     * Fallback title, used when the title extra is missing or empty.
     */
    @BindString(R.string.exclusive_news)
    String exclusiveNews;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;
    @BindView(R.id.rv_intelligence_list)
    RecyclerView rvIntelligenceList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    /**
     * Sent as categoryId on every list request; null or empty is sent as an empty string.
     */
    @Autowired(name = "mProductId")
    String productId;
    /**
     * Replaced by exclusiveNews in initData when empty, then passed to f.
     */
    @Autowired(name = "mIntelligenceTitle")
    String title;

    /**
     * Created in initData; reset by onRefresh, advanced by onLoadMore, and read when a result or
     * failure arrives to know which page it was.
     */
    private PageHelper pageCounter;
    private IntelligenceAdapter adapter;
    /**
     * Handed to the adapter and compared with GSYVideoManager's play tag, so only playback started
     * from this list is paused, resumed or released by this page.
     */
    public static final String pageTag = "PageSourceIntelligence";
    /**
     * True after onRefresh and false after onLoadMore; it is not cleared when a response arrives,
     * so it describes the most recent request.
     */
    private boolean isRefreshing;

    /**
     * Built by hand in setupActivityComponent rather than injected; used only for service info.
     */
    private UserPresenter userPresenter;

    @Override
    protected void initImmersionBar() {
        this.g = ImmersionBar.with(this);
        // titleBar pads the top bar below the status bar; dark status-bar text is requested, with
        // 0.2 as the darkening used where dark text is unavailable.
        this.g.reset().titleBar(this.vwTopBar, true).statusBarDarkFont(true, 0.2F).init();
    }

    /**
     * Dagger injects the CurriculumPresenter through CurriculumModule, while userPresenter is
     * built from the same app component's repository manager and error handler.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //Dagger2 实例化presenter注入
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
        //MVP下实例化
        userPresenter = new UserPresenter(new UserModel(ArmsUtils.obtainAppComponentFromContext(this).repositoryManager())
                , this, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_source;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (TextUtils.isEmpty(title)) {
            title = this.exclusiveNews;
        }
        f(title);
        // The counter and k_3 must exist before onRefresh runs, because requestIntelligenceList
        // and the result callbacks use both.
        this.pageCounter = new PageHelper();
        // The callbacks use k_3 to switch between loading, empty, error and content views.
        // Retry from those views goes through reloadContent.
        this.k_3 = registerLoadSir(this.rvIntelligenceList, this::reloadContent);
        initRecyclerView();
        // The first load goes through onRefresh, so isRefreshing is true and the first page
        // replaces the adapter's empty data.
        this.onRefresh();

    }

    private void requestIntelligenceList() {
        // The request body combines pageCounter's page parameters with the user token and category
        // id; the page sent is whatever onRefresh or onLoadMore last set.
        this.mPresenter.loadIntelligenceList(StringMapper.fromPageParams(pageCounter)
                .put("utoken", UserUtils.getUserToken())
                .put("categoryId", TextUtils.isEmpty(productId) ? "" : productId)
                .toString());
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(rvIntelligenceList, new LinearLayoutManager(this));
        // Starts with no data; pageTag is also passed in.
        this.adapter = new IntelligenceAdapter(null, 3, pageTag);
        this.adapter.bindToRecyclerView(rvIntelligenceList);
        // Scrolling to the footer calls onLoadMore, which advances the page before requesting.
        this.adapter.setOnLoadMoreListener(() -> PageSourceIntelligence.this.onLoadMore(), this.rvIntelligenceList);
        this.adapter.setOnItemClickListener((_adapter, view, position) -> {
            // Guards against a click arriving when the data list is empty.
            if (ListUtils.isNotEmpty(_adapter.getData())) {
                UIIntelligence uiIntelligence = (UIIntelligence) _adapter.getData().get(position);
                // Items of type 2 open nothing; any other item opens the detail route with its id
                // and current like state.
                if (uiIntelligence != null && uiIntelligence.getItemType() != 2) {
                    ARouter.getInstance().build("/intelligence/detail")
                            .withString("mIntelligenceId", uiIntelligence.getId())
                            .withString("mIsLike", uiIntelligence.getIsLike())
                            .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(PageSourceIntelligence.this);
                }
            }
        });
        // Releases playback from this list once the playing row leaves the visible range.
        this.rvIntelligenceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearManager.findLastVisibleItemPosition();

                    int lastPosition = GSYVideoManager.instance().getPlayPosition();
                    // A negative play position means nothing is playing. Example: rows 4 to 8
                    // visible and row 2 playing with this page's tag, so 2 < 4 and playback is
                    // released.
                    if (lastPosition >= 0) {
                        //大于0说明有播放
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals(PageSourceIntelligence.pageTag)
                                && (position < firstVisibleItem || position > lastVisibleItem)) {

                            //是否全屏
                            if (GSYVideoManager.isFullState(PageSourceIntelligence.this)) {
                                // Full-screen playback is left running even when its row is
                                // off-screen.
                                return;
                            }

                            GSYVideoManager.releaseAllVideos();
                            // Redraws every row so the released player's row shows its stopped
                            // state.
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
        this.srLayoutRefresh.setOnRefreshListener(r -> {
            // The spinner is closed after a fixed 600 ms delay, whether or not the request has
            // finished.
            r.finishRefresh(600);
            PageSourceIntelligence.this.onRefresh();
        });
    }

    @Override
    public void onLoadMore() {
        // False makes showIntelligenceList append the result instead of replacing the list.
        this.isRefreshing = false;
        this.pageCounter.nextPage();
        this.requestIntelligenceList();
    }

    @Override
    public void onRefresh() {
        // True makes the result replace the whole list; the page is reset before the request is
        // built.
        this.isRefreshing = true;
        this.pageCounter.resetPage();
        this.requestIntelligenceList();
    }

    @Override
    public void onLoadIntelligenceListFailed(com.jess.arms.http.e_2 errorMessage) {
        // If pageCounter is missing but k_3 exists, the full error view is shown; with no k_3
        // nothing happens. A first-page failure replaces the list with the error view.
        if (this.k_3 != null && this.pageCounter != null) {
            // a failed later page only fails the load-more footer
            if (this.pageCounter.getCurrentPage() > 1) {
                if (this.adapter != null) {
                    // revertPage(0) runs before the footer is marked failed, and rows already
                    // loaded stay visible.
                    this.pageCounter.revertPage(0);
                    this.adapter.loadMoreFail();
                }
            } else this.k_3.showCallback(IndexErrorCallback.class);
        } else if (this.k_3 != null) this.k_3.showCallback(IndexErrorCallback.class);
    }

    @Override
    public void onJumpIntelligenceError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void showIntelligenceList(BasePage<List<UIIntelligence>> response) {
        // Null records count as zero, so a null page is treated like an empty one.
        int size = response.getRecords() == null ? 0 : response.getRecords().size();
        //判断是否有权限，有权限继续
        if (response.getIsAuthorization() == 1) {
            this.k_3.showCallback(NotAuthorcationCallback.class);
            return;
        }
        if (this.isRefreshing) {
            // Rows are about to be replaced, so any player bound to them is released first; a
            // refresh replaces the list even when it returns no records.
            GSYVideoManager.releaseAllVideos();
            this.adapter.setNewData(response.getRecords());
        } else if (size > 0) this.adapter.addData(response.getRecords());
        // Example with page size 10: a refresh returning 4 records calls loadMoreEnd(true), which
        // hides the end footer; a later page of 4 calls loadMoreEnd() and shows it. A full page of
        // 10 still ends loading if isLastPage reports the total page count reached.
        if (size < this.pageCounter.getPageSize()) this.adapter.loadMoreEnd(this.isRefreshing);
        else if (this.pageCounter.isLastPage(response.getPages())) this.adapter.loadMoreEnd();
        else this.adapter.loadMoreComplete();
        // The empty view depends on everything in the adapter, not only the latest page, so an
        // empty later page keeps the list shown.
        if (this.adapter.getData().size() > 0) this.k_3.showSuccess();
        else this.k_3.showCallback(IndexEmptyCallback.class);
    }

    /**
     * Retry from the error, empty or not-authorized views shows loading and restarts from the
     * first page.
     */
    public void reloadContent(View view) {
        this.k_3.showCallback(LoadingCallback.class);
        this.onRefresh();
    }


    @Override
    public void onCancelJumpIntelligenceError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMessage(), 3);
    }

    /**
     * position is used as an adapter index for getData, so it must still match the row that was
     * unliked.
     */
    @Override
    public void onCancelJumpIntelligenceSuccess(int position) {
        showToast(getString(R.string.jump_it_cancel), 2);
        UIIntelligence uiIntelligence = this.adapter.getData().get(position);
        // The count never drops below zero: 0 stays 0, 5 becomes 4.
        uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() > 0 ? uiIntelligence.getLikeNum() - 1 : uiIntelligence.getLikeNum());
        uiIntelligence.setIsLike("0");
        // A visible row has its count text updated in place without a rebind; an off-screen row is
        // rebound through notifyItemChanged when next shown.
        RecyclerView.ViewHolder itemHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(position);
        if (itemHolder != null) {
            this.adapter.updateLikeNum((TextView) itemHolder.itemView.findViewById(R.id.tv_jump_user), uiIntelligence.getLikeNum());
        } else adapter.notifyItemChanged(position);
    }

    @Override
    public void onJumpIntelligenceSuccess(int position) {
        showToast(getString(R.string.jump_it_ok), 2);
        UIIntelligence uiIntelligence = this.adapter.getData().get(position);
        // Unlike cancellation, the increment has no upper bound.
        uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() + 1);
        uiIntelligence.setIsLike("1");
        RecyclerView.ViewHolder itemHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(position);
        if (itemHolder != null) {
            this.adapter.updateLikeNum((TextView) itemHolder.itemView.findViewById(R.id.tv_jump_user), uiIntelligence.getLikeNum());
        } else adapter.notifyItemChanged(position);
    }

    @Override
    public void showServiceInfo(UIServiceInfo uiServiceInfo) {
        // A null result is ignored, so no dialog appears.
        if (uiServiceInfo != null) {
            //处理客服信息
            userPresenter.saveServiceInfo(uiServiceInfo);
            //显示对话框
            showServiceDialog(uiServiceInfo);
        }
    }

    /**
     * 显示客服对话框
     */
    private void showServiceDialog(UIServiceInfo serviceInfo) {
        // Without a customer id a confirm dialog is shown, and confirming asks for external
        // storage permission with a ServicePermissionCallback; with an id the talk detail route
        // opens.
        if (TextUtils.isEmpty(serviceInfo.getCustomerRongId())) {
            showConfirmDialog(getString(R.string.user_not_service), (dialog, which) -> {
                dismissDialog();
                com.jess.arms.utils.PermissionUtil.externalStorage(new ServicePermissionCallback(PageSourceIntelligence.this)
                        , new RxPermissions(PageSourceIntelligence.this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler());
            }, (dialog, which) -> {
                dismissDialog();
            });
        } else {
            navigateTo("/message/talkDetail");
        }
    }


    @Override
    public void onDestroy() {
        // Releases all players, not only those tagged with pageTag.
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // True means a full-screen player was closed, so this back press does not close the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only playback tagged for this list is paused; playback tagged for another page is left
        // alone.
        if (GSYVideoManager.instance().getPlayTag().equals(pageTag)) GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GSYVideoManager.instance().getPlayTag().equals(pageTag)) GSYVideoManager.onResume();
    }

    /**
     * Runs on the main thread and reloads service info with an empty JSON object as the body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthorcation(EventAuthorcation event) {
        reloadUser();
    }

    private void reloadUser() {
        this.userPresenter.loadServiceInfo("{}");
    }


    @Subscribe
    public void onEventJumpNotyfiChange(EventJumpNotyfiChange event) {
        if (event != null && !TextUtils.isEmpty(event.getJumpId()) && ListUtils.isNotEmpty(adapter.getData())) {
            // The search walks a copy of the adapter data on a new thread, so later changes to the
            // adapter's list during the search do not affect it.
            Observable.just(new ArrayList<UIIntelligence>(adapter.getData()))
                    .flatMap((Function<List<UIIntelligence>, ObservableSource<Integer>>) uiJumpBeans -> {
                        int updatedPos = -1;
                        for (int i = 0; i < uiJumpBeans.size(); i++) {
                            UIIntelligence uiJump = uiJumpBeans.get(i);
                            // The first item whose id equals the event's jump id wins; null items
                            // and empty ids are skipped.
                            if (uiJump != null && !TextUtils.isEmpty(uiJump.getId()) && uiJump.getId().equals(event.getJumpId())) {
                                updatedPos = i;
                                break;
                            }
                        }
                        return Observable.just(updatedPos);
                    })
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // -1 means no match. The bound check covers the list having shrunk between
                        // the search and this main-thread callback.
                        if (-1 == integer || integer >= adapter.getData().size()) return;
                        int pos = integer;
                        UIIntelligence uiIntelligence = adapter.getData().get(pos);
                        // Rechecks the id because the row at that index may have changed after the
                        // search.
                        if (uiIntelligence == null || !event.getJumpId().equals(uiIntelligence.getId())) return;
                        // toggle the like state of the matching item
                        if (!TextUtils.isEmpty(uiIntelligence.getIsLike())) {
                            // Items with an empty like state are left untouched. Otherwise "1"
                            // becomes "0" with the count lowered but kept at zero or above, and
                            // any other value becomes "1" with the count raised by one.
                            if (!uiIntelligence.getIsLike().equals("1")) {
                                uiIntelligence.setIsLike("1");
                                uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() + 1);
                                adapter.notifyItemChanged(pos);
                            } else {
                                uiIntelligence.setIsLike("0");
                                uiIntelligence.setLikeNum(uiIntelligence.getLikeNum() > 0 ? uiIntelligence.getLikeNum() - 1 : uiIntelligence.getLikeNum());
                                adapter.notifyItemChanged(pos);
                            }
                        }
                    });
        }
    }

    @Subscribe
    public void onEventIntelligence(EventIntelligence event) {
        // Only events of type 3 are handled here; others are ignored.
        if (event != null && event.getmType() == 3) {
            if (this.isLogin()) {
                // Without a login nothing is sent and the login flow opens with LOGIN_BACK; the
                // event's jump flag picks which presenter call is made.
                if (event.isJump()) sendJumpInformation(event.getmIntelligenceId(), event.getPosition());
                else sendInformation(event.getmIntelligenceId(), event.getPosition());
            } else toLogin("LOGIN_BACK");
        }
    }

    private void sendInformation(String infoId, int pos) {
        // The body carries only informationId; the adapter position is passed alongside for the
        // presenter's use.
        this.mPresenter.updateProgress(StringMapper.of("informationId", infoId).toString(), pos);
    }

    private void sendJumpInformation(String infoId, int pos) {
        // Same body as sendInformation, sent through markLessonDone instead of updateProgress.
        this.mPresenter.markLessonDone(StringMapper.of("informationId", infoId).toString(), pos);
    }

    // Callbacks that more than one of the implemented views declare with a default: this page
    // runs each of those defaults.
    @Override
    public void onCancelLikeSuccess(int arg0) {
        // Runs the CurriculumView default first, then the UserView default.
        CurriculumContract.CurriculumView.super.onCancelLikeSuccess(arg0);
        UserContract.UserView.super.onCancelLikeSuccess(arg0);
    }

    @Override
    public void onCountError(com.jess.arms.http.e_2 arg0) {
        // Each of these overrides follows the same pattern: both interface defaults run in the
        // same order, with nothing added by this page.
        CurriculumContract.CurriculumView.super.onCountError(arg0);
        UserContract.UserView.super.onCountError(arg0);
    }

    @Override
    public void onDataCleared() {
        CurriculumContract.CurriculumView.super.onDataCleared();
        UserContract.UserView.super.onDataCleared();
    }

    @Override
    public void onDataLoaded() {
        CurriculumContract.CurriculumView.super.onDataLoaded();
        UserContract.UserView.super.onDataLoaded();
    }

    @Override
    public void onDeleteError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDeleteError(arg0);
        UserContract.UserView.super.onDeleteError(arg0);
    }

    @Override
    public void onDetailError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onDetailError(arg0);
        UserContract.UserView.super.onDetailError(arg0);
    }

    @Override
    public void onLikeSuccess(int arg0) {
        CurriculumContract.CurriculumView.super.onLikeSuccess(arg0);
        UserContract.UserView.super.onLikeSuccess(arg0);
    }

    @Override
    public void onLiveMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onLiveMessageError(arg0);
        UserContract.UserView.super.onLiveMessageError(arg0);
    }

    @Override
    public void onMessageError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onMessageError(arg0);
        UserContract.UserView.super.onMessageError(arg0);
    }

    @Override
    public void onQueryError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onQueryError(arg0);
        UserContract.UserView.super.onQueryError(arg0);
    }

    @Override
    public void onRateError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onRateError(arg0);
        UserContract.UserView.super.onRateError(arg0);
    }

    @Override
    public void onSubmitError(com.jess.arms.http.ErrorMessage arg0) {
        CurriculumContract.CurriculumView.super.onSubmitError(arg0);
        UserContract.UserView.super.onSubmitError(arg0);
    }

    @Override
    public void onUpdateError(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.onUpdateError(arg0);
        UserContract.UserView.super.onUpdateError(arg0);
    }

    @Override
    public void showBanners(java.util.List<com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity> arg0) {
        CurriculumContract.CurriculumView.super.showBanners(arg0);
        UserContract.UserView.super.showBanners(arg0);
    }

    @Override
    public void showErrorMessage(com.jess.arms.http.e_2 arg0) {
        CurriculumContract.CurriculumView.super.showErrorMessage(arg0);
        UserContract.UserView.super.showErrorMessage(arg0);
    }

    @Override
    public void onIntelligenceListLoaded(com.jess.arms.base.BasePage<java.util.List<com.rentetia.fortune.mvp.model.entity.UIIntelligence>> arg0) {
        // The list on this page is filled by showIntelligenceList; this override only runs the two
        // interface defaults.
        CurriculumContract.CurriculumView.super.onIntelligenceListLoaded(arg0);
        UserContract.UserView.super.onIntelligenceListLoaded(arg0);
    }
}
