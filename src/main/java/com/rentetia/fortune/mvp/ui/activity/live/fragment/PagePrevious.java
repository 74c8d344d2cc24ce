/*
 * Shows a live room's past videos under at most one header row for a broadcast that is live now or
 * coming next. K (pull to refresh, or reload) and J (load more) both go through requestList to
 * e.loadLiveInfo. Answers come back in showLiveInfo or onLoadLiveInfoFailed, and an EventLiveInfo
 * from the event bus can feed showLiveInfo directly. showLiveInfo rebuilds the header through
 * addLiveItem and replaces or appends rows; after a refresh it picks the first video to play by
 * posting an EventVideo. That pick also needs liveState from onEventLiveState, so liveStatePending
 * lets whichever arrives second finish it.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.EditTextUtils;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.ErrorCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.di.component.DaggerCurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventLiveInfo;
import com.rentetia.fortune.mvp.model.entity.EventLiveState;
import com.rentetia.fortune.mvp.model.entity.EventVideo;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.VideoLstBean;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.adapter.PreviousVideoAdapter;
import com.rentetia.fortune.mvp.ui.util.LiveStateHelper;

import org.greenrobot.eventbus.Subscribe;


public class PagePrevious extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, k0 {
    @BindView(R.id.rv_previous_list)
    RecyclerView rvPreviousList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    private PreviousVideoAdapter adapter;
    /**
     * Paging cursor sent as udate. K clears it so the first page is asked for, and each answer's
     * getUDate sets it for the next J.
     */
    private String uDate;
    /**
     * Set true by K and by a received EventLiveInfo. showLiveInfo clears it when it picks a video
     * to play, so later pages do not pick again.
     */
    private boolean firstLoad = true;
    /**
     * Counts header rows too, so it is an adapter position, not a data index. 0 means the header
     * row is selected.
     */
    private int selectedPosition;//选中position
    private String liveRoomId;
    /**
     * Stays -1 until the first EventLiveState arrives. 0 means the first video is played without
     * being locked; any other value locks it.
     */
    private int liveState = -1;
    /**
     * Set when a refresh's first page arrives while liveState is still -1, so that
     * onEventLiveState makes the pick instead.
     */
    private boolean liveStatePending = false;//liveState = -1 需要重新设置 播放的视频
    /**
     * Set by K so that addLiveItem posts the live info once after each refresh, without a tap. An
     * EventLiveInfo alone does not set it again.
     */
    private boolean firstLiveDispatched; //刷新后第一次直播信息需手动发送
    /**
     * Total from the server, compared with the loaded row count to decide whether more pages
     * remain.
     */
    private int totalCount;
    /**
     * Tells showLiveInfo to replace the rows (true) or to append them (false).
     */
    private boolean isRefresh;

    private View rootView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. When reused it is first detached,
        // because a View that has a parent cannot be added to another; addView would throw
        // IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_previous_list, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments must carry mLiveRoomId, which is sent as id in every request.
        liveRoomId = bundle.getString("mLiveRoomId");
        h = a(rvPreviousList, this::onReload);
        initAdapter();
        // The spinner closes 600 ms later whatever the request does. The reply is handled
        // separately in showLiveInfo or onLoadLiveInfoFailed.
        srLayoutRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
                    refreshLayout.finishRefresh(600);
                    K();
                }
        );
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void onReload(View v) {
        // Shows LoadingCallback, then refreshes from the first page.
        h.showCallback(LoadingCallback.class);
        K();
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        ArmsUtils.configRecyclerView(rvPreviousList, new LinearLayoutManager(getContext()));
        adapter = new PreviousVideoAdapter(null);
        adapter.bindToRecyclerView(rvPreviousList);
        // J runs when the list is scrolled to its end and fetches the next page with the current
        // uDate.
        adapter.setOnLoadMoreListener(this::J, rvPreviousList);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (ListUtils.isNotEmpty(baseAdapter.getData())) {
                VideoLstBean listBean = (VideoLstBean) baseAdapter.getData().get(position);
                if (listBean != null) {
                    //多布局 position 校正
                    int headCount = 0;
                    if (baseAdapter.getHeaderLayout() != null) {
                        headCount = baseAdapter.getHeaderLayoutCount();
                    }
                    //有头部时 取消上一个选中视频的锁定
                    if (headCount != 0 && selectedPosition >= headCount)
                        ((VideoLstBean) baseAdapter.getData().get(selectedPosition - headCount)).setLock(false);
                    // Must run before selectedPosition changes, because it recolours the row
                    // stored there.
                    clearSelectedTitle();
                    listBean.setLock(true);
                    TextView title = view.findViewById(R.id.tv_live_title);
                    title.setTextColor(ContextCompat.getColor(d_4, R.color.tab_select_text_color));
                    selectedPosition = position + headCount;
                    EventVideo eventVideo = new EventVideo(listBean.getVideoId(), listBean.getVideoImg());
                    // The touch flag marks this change as a user tap. The automatic picks in
                    // showLiveInfo and onEventLiveState post without it.
                    eventVideo.setTouch(true);
                    //直播间视频改变
                    EventBusManager.getInstance().post(eventVideo);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void J() {
        // Keeps uDate, so the request continues from the last answer; init stays 0.
        isRefresh = false;
        requestList(0);
    }

    /**
     * 刷新
     */
    @Override
    public void K() {
        // Clearing uDate asks for the first page again. firstLiveDispatched and firstLoad re-arm
        // the one-time live post and the automatic video pick.
        isRefresh = true;
        uDate = null;
        firstLiveDispatched = true;
        firstLoad = true;
        requestList(0);
    }

    /**
     * 清除选中
     */
    private void clearSelectedTitle() {
        // A row that has a holder is recoloured directly; otherwise the item is marked changed so
        // the adapter rebinds it. When selectedPosition is 0 and a header is present, the header's
        // title is the one recoloured.
        RecyclerView.ViewHolder holder = (BaseViewHolder) rvPreviousList.findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null) {
            TextView titleLast = holder.itemView.findViewById(R.id.tv_live_title);
            titleLast.setTextColor(ContextCompat.getColor(d_4, R.color.blk_a));
        } else {
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * init is 1 only from onEventLiveInfo when the event carries no data, and 0 otherwise. A
     * missing uDate goes out as an empty udate.
     */
    private void requestList(int init) {
        StringMapper params = new StringMapper();
        params.put("utoken", UserUtils.getToken());
        params.put("id", liveRoomId);
        params.put("vnm", "");
        params.put("v", "1");
        params.put("init", init);
        if (!TextUtils.isEmpty(uDate)) {
            params.put("udate", uDate);
        } else {
            params.put("udate", "");
        }
        e.loadLiveInfo(params.toString());
    }

    //收到直播信息时刷新列表 没有信息则重新请求
    @Subscribe
    public void onEventLiveInfo(EventLiveInfo eventLiveInfo) {
        if (eventLiveInfo != null && eventLiveInfo.getUiLiveInfo() != null) {
            // Handled like a refresh: the rows are replaced and the first video may be picked
            // again. firstLiveDispatched is not touched, so the live info is reposted only if K
            // re-armed it.
            isRefresh = true;
            firstLoad = true;
            showLiveInfo(eventLiveInfo.getUiLiveInfo());
        } else {
            //需要重新加载数据
            requestList(1);
        }
    }

    //直播状态改变
    @Subscribe
    public void onEventLiveState(EventLiveState eventLiveState) {
        if (eventLiveState == null) return;
        this.liveState = eventLiveState.getLiveState();
        // Runs only when a refresh's first page arrived before any state. The first row's lock is
        // then changed after the rows are shown, so it must be redrawn; in showLiveInfo the lock
        // is set before setNewData.
        if (liveState != -1 && liveStatePending) {
            liveStatePending = false;
            VideoLstBean videoInfo = adapter.getData().get(0);
            if (liveState != 0) videoInfo.setLock(true);
            // The first data row is notified at the adapter position from getHeaderLayoutCount(), the same value the
            // click handler uses as headCount.
            int position = adapter.getHeaderLayoutCount();
            adapter.notifyItemChanged(position);
            int videoId = videoInfo.getVideoId();
            String videoImg = videoInfo.getVideoImg();
            EventBusManager.getInstance().post(new EventVideo(videoId, videoImg));
        }
    }

    @Override
    public void onLoadLiveInfoFailed(e_2 error) {
        if (h != null) {
            if (adapter != null) {
                // With rows already shown, only load-more is marked failed and the list stays. An
                // empty list shows ErrorCallback instead.
                if (ListUtils.isNotEmpty(adapter.getData())) {
                    adapter.loadMoreFail();
                } else {
                    h.showCallback(ErrorCallback.class);
                }
            } else {
                h.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * 添加直播
     *
     * @param info         直播信息
     * @param type         0 正在直播 1 预告
     * @param isAddHeadTop 是否放在列表最顶端
     */
    private void addLiveItem(UILiveInfo info, int type, boolean isAddHeadTop) {
        if (adapter == null) return;
        View todayLive = LayoutInflater.from(getContext()).inflate(R.layout.item_today_live, null);
        todayLive.setPadding(DensityUtil.dp2px(getContext(), 15.0F), DensityUtil.dp2px(getContext(), 15.0F), DensityUtil.dp2px(getContext(), 15.0F), 0);
        TextView title = todayLive.findViewById(R.id.tv_live_title);
        TextView author = todayLive.findViewById(R.id.tv_live_author);
        TextView time = todayLive.findViewById(R.id.tv_live_time);
        TextView todayState = todayLive.findViewById(R.id.tv_live_state);
        ImageView iv_live_state = todayLive.findViewById(R.id.iv_live_state);
        QMUIRoundLinearLayout qb_back_live = todayLive.findViewById(R.id.qb_back_live);
        // A null info returns here, before the header is touched, so any current header stays.
        if (info == null) return;
        if (type == 0) {
            if (info.getLiveInfo() != null) {
                if (!TextUtils.isEmpty(info.getLiveInfo().getLiveName())) {
                    title.setText(info.getLiveInfo().getLiveName());
                    title.setTextColor(ContextCompat.getColor(this.getContext(), R.color.tab_select_text_color));
                }
                String authorName = getString(R.string.live_in_start);
                author.setText(authorName);
                // Only the first live row after K posts the info by itself. Later answers show the
                // row without posting until it is tapped.
                if (firstLiveDispatched) {
                    firstLiveDispatched = false;
                    //发送通知更新直播内容
                    EventBusManager.getInstance().post(info);
                }
                // The helper gets 1 for a live row and 0 for a preview row, the reverse of type.
                LiveStateHelper.showLiveState(1, iv_live_state, todayState, qb_back_live);
                todayLive.setOnClickListener(v -> {
                    //发送通知更新直播内容
                    EventBusManager.getInstance().post(info);
                    clearSelectedTitle();
                    title.setTextColor(ContextCompat.getColor(this.getContext(), R.color.tab_select_text_color));
                    // 0 marks the header as selected, so the next clearSelectedTitle recolours it.
                    selectedPosition = 0;
                });
            }
        } else if (type == 1 && info.getNextLiveInfo() != null) {
            if (!TextUtils.isEmpty(info.getNextLiveInfo().getLiveName())) {
                title.setText(info.getNextLiveInfo().getLiveName());
            }
            author.setVisibility(View.GONE);
            // Both times are needed. Stamps at 09:30:00 and 10:15:00 show as 09:30-10:15; if
            // either is missing the time is blank.
            if (!TextUtils.isEmpty(info.getNextLiveInfo().getStatDate()) && !TextUtils.isEmpty(info.getNextLiveInfo().getEndDate())) {
                String str = TimeFormatter.formatDate(info.getNextLiveInfo().getStatDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + "-" +
                        TimeFormatter.formatDate(info.getNextLiveInfo().getEndDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                time.setText(str);
            } else {
                time.setText("");
            }
            LiveStateHelper.showLiveState(0, iv_live_state, todayState, qb_back_live);
            todayLive.setOnClickListener(v -> {
                //发送通知更新直播内容
                EventBusManager.getInstance().post(info);
                this.clearSelectedTitle();
                title.setTextColor(ContextCompat.getColor(this.getContext(), R.color.tab_select_text_color));
                selectedPosition = 0;
            });
        }
        // Each answer (a pull's, a further page's) brings the row again: it replaces the one shown.
        adapter.removeAllHeaderView();
        // All headers were just removed, so either call leaves this row as the only header.
        if (isAddHeadTop)
            adapter.addHeaderView(todayLive);
        else
            adapter.addHeaderView(todayLive, type);
    }

    @Override
    public void showLiveInfo(UILiveInfo info) {
        if (info != null) {
            // Saved first so that the next J continues from this answer.
            uDate = info.getUDate();
            // getIsVideoTime() of 1 gives a live row. Otherwise a non-empty next-live gives a
            // preview row. When neither applies, the header from an earlier answer is left in
            // place.
            if (info.getLiveInfo() != null && info.getLiveInfo().getIsVideoTime() == 1) {
                // The live header becomes the selection, so the row pick below is skipped for this
                // answer.
                selectedPosition = 0;
                addLiveItem(info, 0, false);
            } else {
                try {
                    if (info.getNextLiveInfo() != null && !EditTextUtils.isEmptyObject(info.getNextLiveInfo())) {
                        addLiveItem(info, 1, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (info.getVideoLst() != null) {
                totalCount = info.getVideoLst().getTotalCnt();
                if (ListUtils.isNotEmpty(info.getVideoLst().getData())) {
                    int size = info.getVideoLst().getData().size();
                    //首次 需要 设置播放视频
                    if (isRefresh) {
                        // The first video is picked automatically once per refresh, and only when
                        // no broadcast is live, since the live header is then the selection.
                        if (firstLoad && (info.getLiveInfo() == null || info.getLiveInfo().getIsVideoTime() != 1)) {
                            firstLoad = false;
                            // The adapter position of the first video: 1 under a preview header, 0
                            // with no header.
                            selectedPosition = adapter.getHeaderLayoutCount();
                            if (liveState != -1) {
                                //liveState 为 0 时不锁定第一条
                                if (liveState != 0) {
                                    // Set before setNewData, so the row is drawn locked without a
                                    // separate notify.
                                    info.getVideoLst().getData().get(0).setLock(true);
                                }
                                int videoId = info.getVideoLst().getData().get(0).getVideoId();
                                String videoImg = info.getVideoLst().getData().get(0).getVideoImg();
                                EventBusManager.getInstance().post(new EventVideo(videoId, videoImg));
                            } else {
                                //需要后续手动设置播放 (第一次liveState还未获取到)
                                liveStatePending = true;
                            }
                        }
                        adapter.setNewData(info.getVideoLst().getData());
                    } else {
                        if (size > 0) {
                            adapter.addData(info.getVideoLst().getData());
                        }
                    }
                    // With 25 in total, 20 loaded rows keep load-more open and 25 loaded rows end
                    // it.
                    if (totalCount > adapter.getData().size()) adapter.loadMoreComplete();
                    else adapter.loadMoreEnd();
                } else if (isRefresh) {
                    //没有视频时发送空视频
                    EventBusManager.getInstance().post(new EventVideo(0, null));
                } else {
                    adapter.loadMoreEnd();
                }
                // The page counts as shown if there are rows or a header. EmptyCallback appears
                // only when both are missing.
                if (adapter.getData().size() > 0)
                    h.showSuccess();
                else {
                    if (adapter.getHeaderLayoutCount() == 0)
                        h.showCallback(EmptyCallback.class);
                    else h.showSuccess();
                }
            } else {
                // An answer without a video list still clears the load-more spinner and shows the
                // page.
                adapter.loadMoreComplete();
                h.showSuccess();
            }
        } else {
            // A null answer shows EmptyCallback without clearing rows already in the adapter.
            h.showCallback(EmptyCallback.class);
        }
    }
}
