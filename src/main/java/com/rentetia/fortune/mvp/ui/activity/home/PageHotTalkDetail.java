/*
 * Shows one topic: a header with the topic's title, description, stock tags and background image,
 * above a paged list of intelligence items whose rows can play video. The topic comes from the
 * launching intent and is rebound whenever showTopic delivers a fresh copy, which is requested
 * again on every resume. List pages are requested with paging parameters from a shared PageHelper,
 * and the refreshing flag set by refresh or loadMore decides whether a loaded page replaces or
 * extends the adapter data. Like and unlike requests start from EventBus events, and their
 * callbacks patch a single row. Video pause, resume and release act on the player only when its
 * play tag equals TAG.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseTitleActivity;
import com.jess.arms.base.PageHelper;
import com.jess.arms.base.RefreshLoadListener;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.IndexEmptyCallback;
import com.jess.arms.callback.IndexErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.UserUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.entity.EventIntelligence;
import com.rentetia.fortune.mvp.model.entity.EventOffset;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.IntelligenceAdapter;
import com.rentetia.fortune.mvp.ui.widget.StockListView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Navigation to this path must supply the topic as a Serializable extra under BUNDLE_TOPIC_INFO,
 * which initTopicFromIntent reads.
 */
@Route(path = "/user/hotTalkDetail")
public class PageHotTalkDetail extends BaseTitleActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView, RefreshLoadListener {

    /**
     * Compared with GSYVideoManager's play tag to tell whether the current video was started from
     * this list; the adapter is built with the same string.
     */
    public static final String TAG = "PageHotTalkDetail";
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.cl_content_view)
    ConstraintLayout clContentView;
    @BindView(R.id.iv_topic_bg)
    ImageView ivTopicBg;
    /**
     * Header data; set from the intent in initData, then replaced by each showTopic call.
     */
    UITopic topic;
    /**
     * Holds the current page number; created in initData before the first refresh, and moved
     * forward, reset or rolled back around each list request.
     */
    private PageHelper pager;
    private IntelligenceAdapter adapter;
    /**
     * True after refresh and false after loadMore; onIntelligenceListLoaded reads it to replace or
     * append the loaded page.
     */
    private boolean refreshing;
    /**
     * Set once the header image is laid out and 0 before that, so until then any upward offset
     * counts as past the threshold; a 400 px image gives 200.
     */
    private int topImageHalfHeight;
    @BindView(R.id.rv_intelligence_list)
    RecyclerView rvIntelligenceList;
    @BindView(R.id.sv_stock_flag)
    StockListView svStockFlag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_topic_desc)
    TextView tvTopicDesc;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.vw_top_bar)
    View vwTopBar;

    /**
     * Sends the cancel request through the presenter; position is handed on so onCancelLike can
     * update that row.
     */
    private void requestJumpIntelligence(String mIntelligenceId, int position) {
        String params = StringMapper.of("informationId", (mIntelligenceId)).toString();
        e.cancelJumpIntelligence(params, position);
    }

    /**
     * Reads the pager, so nextPage or resetPage must run first, as loadMore and refresh do.
     */
    private void requestTopicInfo() {
        e.getTopicIntelligenceList(StringMapper.fromPageParams(pager)
                .put("utoken", UserUtils.getToken())
                .put("topicId", topic.getId())
                .put("level", "")
                .toString());
    }

    private void initRecyclerView() {
        // When the scroll state changes, a video from this list that has left the visible rows is
        // stopped; for example, playing at position 3 with rows 5 to 9 visible releases it.
        rvIntelligenceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    //大于0说明有播放,
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        //当前播放的位置
                        int position = GSYVideoManager.instance().getPlayPosition();
                        //对应的播放列表TAG
                        if (GSYVideoManager.instance().getPlayTag().equals(TAG)
                                && (position < firstVisibleItemPosition
                                || position > lastVisibleItemPosition)) {
                            // In full screen the user is still watching the video, so it is left
                            // running.
                            if (GSYVideoManager.isFullState(PageHotTalkDetail.this)) {
                                return;
                            }
                            // Rows are rebound after the release so the one that held the player
                            // shows its idle state again.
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
        ArmsUtils.configRecyclerView(rvIntelligenceList, new LinearLayoutManager(this));
        // 4 is the same type value that onEventIntelligence accepts.
        adapter = new IntelligenceAdapter(null, 4, "PageHotTalkDetail");
        adapter.bindToRecyclerView(rvIntelligenceList);
        // Reaching the list end calls loadMore.
        adapter.setOnLoadMoreListener(this::loadMore, rvIntelligenceList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isNotEmpty(adapter.getData())) {
                    UIIntelligence item = (UIIntelligence) adapter.getData().get(position);
                    // type 2 items do not open the detail page
                    if (item != null && item.getItemType() != 2) {
                        // The detail page gets the item id and its current like state.
                        ARouter.getInstance().build("/intelligence/detail")
                                .withString("mIntelligenceId", item.getId())
                                .withString("mIsLike", item.getIsLike())
                                .withTransition(R.anim.move_right_in, R.anim.move_left_out)
                                .navigation(PageHotTalkDetail.this);
                    }
                }
            }
        });
    }

    private void initTopicFromIntent() {
        // Null when the extra is missing; bindTopicViews then does nothing.
        topic = (UITopic) getIntent().getSerializableExtra("BUNDLE_TOPIC_INFO");
    }

    /**
     * Blank title, content or image leaves the views as they were, so a later topic with empty
     * fields keeps the earlier text; the stock list is set each time, whatever its value.
     */
    private void bindTopicViews() {
        if (topic != null) {
            if (!TextUtils.isEmpty(topic.getTitle())) {
                // A title "Gold" is shown as "#Gold#".
                tvTopicTitle.setText("#" + topic.getTitle() + "#");
            }
            if (!TextUtils.isEmpty(topic.getContent())) {
                tvTopicDesc.setText(topic.getContent());
            }
            svStockFlag.setStockInfoList(topic.getStocks());
            if (!TextUtils.isEmpty(topic.getImg())) {
                // A failed image load shows the default picture.
                GlideArms.with(this)
                        .load(topic.getImg())
                        .error(R.drawable.bg_defaultpic)
                        .into(ivTopicBg);
            }
        }
    }

    private void requestTopicById() {
        // Asks only for the topic itself; the result comes back through showTopic.
        String params = StringMapper.of("id", topic.getId()).toString();
        e.loadTopic(params);
    }

    /**
     * Past page 1 the shown rows stay: the pager is rolled back and the footer shows a load
     * failure, for example on a failed page 3. On page 1, or with no pager, the whole list area
     * shows the error view, whose retry runs refresh.
     */
    @Override
    public void onTopicError(ErrorMessage error) {
        if (k_3 != null) {
            if (pager != null) {
                if (pager.getPageNo() > 1) {
                    if (adapter != null) {
                        pager.rollbackPage(0);
                        adapter.loadMoreFail();
                    }
                } else {
                    k_3.showCallback(IndexErrorCallback.class);
                }
            } else {
                k_3.showCallback(IndexErrorCallback.class);
            }
        }
    }

    @Override
    public void loadMore() {
        // Cleared before the request so the page that comes back is appended.
        refreshing = false;
        pager.nextPage();
        requestTopicInfo();
    }

    @Override
    public void refresh() {
        // Set before the request so the page that comes back replaces the list from page 1.
        refreshing = true;
        pager.resetPage();
        requestTopicInfo();
    }

    @Override
    protected void initImmersionBar() {
        g = ImmersionBar.with(this);
        // The status bar is made transparent and the top bar is padded by its height, so the
        // header image can sit under it.
        g.transparentStatusBar().titleBar(vwTopBar, true).statusBarDarkFont(true, 0.2f).init();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) clContentView.getLayoutParams();
        // Places the content below a 45 dp bar plus the status bar height.
        lp.topMargin = DensityUtil.dp2px(this, 45.0F) + ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    public void onCancelLike(int position) {
        // A count of 5 drops to 4; a count of 0 stays 0.
        showToast(getString(R.string.jump_it_cancel), 2);
        UIIntelligence item = adapter.getData().get(position);
        item.setLikeNum(item.getLikeNum() > 0 ? item.getLikeNum() - 1 : item.getLikeNum());
        item.setIsLike("0");
        // A visible row gets only its like text changed; a row off screen is marked changed so it
        // shows the new values when next bound.
        BaseViewHolder viewHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            TextView tvParise = viewHolder.itemView.findViewById(R.id.tv_jump_user);
            adapter.updateLikeView(tvParise, item.getLikeNum());
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onLoadTopicFailed(com.jess.arms.http.e_2 errorMessage) {
        // Failures show the server message as a toast of type 3, the same style as the two
        // handlers below.
        showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void onLikeError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void onCancelLikeError(ErrorMessage errorMessage) {
        showToast(errorMessage.getMessage(), 3);
    }

    /**
     * Sends the like request; a success returns through onLike with the same position.
     */
    private void requestIntelligence(String informationId, int position) {
        String params = StringMapper.of("informationId", (informationId)).toString();
        e.jumpIntelligence(params, position);
    }

    /**
     * Only events of type 4 are handled. Without a login the user is sent to log in, and no
     * request is sent. When isJump is true the cancel path is taken, and otherwise the like path.
     */
    @Subscribe
    public void onEventIntelligence(EventIntelligence event) {
        if (event != null && event.getmType() == 4) {
            if (isLogin()) {
                if (event.isJump()) {
                    requestJumpIntelligence(event.getmIntelligenceId(), event.getPosition());
                } else {
                    requestIntelligence(event.getmIntelligenceId(), event.getPosition());
                }
            } else {
                toLogin("LOGIN_BACK");
            }
        }
    }

    @Override
    public void onPause() {
        // Only a video started from this list is paused, so a player owned by another screen keeps
        // running.
        super.onPause();
        //这里需要注意的是普通播放器
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The topic is fetched again on every resume, including the first one after initData, so
        // header changes made elsewhere appear on return.
        requestTopicById();
        if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onIntelligenceListLoaded(BasePage<List<UIIntelligence>> basePage) {
        // Null records count as an empty page.
        int size = basePage.getRecords() == null ? 0 : basePage.getRecords().size();
        if (refreshing) {
            // On refresh, every row is replaced, so any playing video is released first.
            GSYVideoManager.releaseAllVideos();
            adapter.setNewData(basePage.getRecords());
        } else {
            if (size > 0) {
                adapter.addData(basePage.getRecords());
            }
        }

        // A short page ends paging; with a page size of 10, a refresh that returns 4 records
        // passes true, which hides the end footer of a list that fits on one page.
        if (size < pager.getPageSize()) {
            adapter.loadMoreEnd(refreshing);
        } else {
            // A full page can still be the last, judged against the total page count.
            if (pager.isLastPage(basePage.getPages())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        // The empty view depends on all loaded rows, not only on the latest page.
        if (adapter.getData().size() > 0) {
            k_3.showSuccess();
        } else {
            k_3.showCallback(IndexEmptyCallback.class);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_hot_talk_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection builds the presenter, which must exist before initData sends any request.
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        UITitleBar titleBar = initTitleBar("");
        // The bar starts transparent with an empty title; the offset listener below shows the
        // title later.
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        k_3 = registerLoadSir(rvIntelligenceList, view -> {
            // The retry shows the loading view and reloads from page 1.
            k_3.showCallback(LoadingCallback.class);
            refresh();
        });
        initTopicFromIntent();
        bindTopicViews();
        // The pager and the adapter must both exist before refresh sends the first request and its
        // result is applied.
        pager = new PageHelper();
        initRecyclerView();
        refresh();
        ivTopicBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Measured once, after the first layout pass; the listener removes itself so later
                // layouts do not change the threshold.
                topImageHalfHeight = ivTopicBg.getHeight() / 2;
                ivTopicBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            // Every offset is posted on the event bus for other subscribers.
            EventBusManager.getInstance().post(new EventOffset(verticalOffset));
            // At offset 0 the header is fully open. Past half the image height the title and a
            // white toolbar appear. Offsets in between keep the last state: with a half height of
            // 200, moving to -100 changes nothing.
            if (verticalOffset == 0) {
                titleBar.setTitleVisibility(View.GONE);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
            } else if (verticalOffset < -topImageHalfHeight) {
                titleBar.setTitleVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white_c));
            }
        });
    }

    @Override
    public void showTopic(UITopic topic) {
        // Replaces the header data and rebinds the views with it.
        this.topic = topic;
        bindTopicViews();
    }

    @Override
    public void onLike(int position) {
        // Updates the row the same way as onCancelLike, but adds one and marks the item as liked.
        showToast(getString(R.string.jump_it_ok), 2);
        UIIntelligence item = adapter.getData().get(position);
        item.setLikeNum(item.getLikeNum() + 1);
        item.setIsLike("1");
        BaseViewHolder viewHolder = (BaseViewHolder) rvIntelligenceList.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            TextView tvParise = viewHolder.itemView.findViewById(R.id.tv_jump_user);
            adapter.updateLikeView(tvParise, item.getLikeNum());
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video, and the screen closes only when no full-screen
        // player was open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any remaining player when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
