/*
 * Shows a live room's broadcast messages in a message list, loading them through a
 * CurriculumPresenter built from the room id in the fragment arguments. K() clears uDate and sends
 * a full load with init 1; P() starts a poll that, through run and a(Message), calls J() for an
 * incremental load with init 0, first after 5 s and then every 10 s, until N() removes everything
 * pending on i_4. showLiveInfo drops messages whose getValid() is 0 and adds the rest at the
 * adapter's start. Pull-to-refresh pages through loadMoreMessages with msgId as endid, and
 * showLiveMessages inserts the results at the front of mMessages. mIsEmptyViewState, uDate and
 * msgId are the state these paths share.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.k0;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.callback.EmptyCallback;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.mvp.ui.widget.LiveMsgImageLoader;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.model.entity.EventHideInput;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIInvestVideo;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.UILiveVideo;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.holder.LiveTextHolder;
import com.rentetia.fortune.mvp.ui.holder.LiveVoiceHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PageContentLive extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, k0 {

    /**
     * Bound by PageContentLive_ViewBinding; the code here casts its layout manager to
     * LinearLayoutManager, so it must use one.
     */
    @BindView(R.id.rv_interaction_list)
    MessageList rvContebntLive;

    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    private View rootView;

    /**
     * Built in initData; while attached it scrolls the list to the top on each layout. It is
     * removed 500 ms after a layout or as soon as a scroll starts, and checkMsg4Deletion attaches
     * it again.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onLayoutListener;

    /**
     * Read from the "mVideoRoomId" argument in O() and sent as id in every request.
     */
    private String videoRoomId;

    /**
     * The what code of the poll message; a(Message) acts only on messages carrying it.
     */
    private static final int MSG_REFRESH_WHAT = AppManager.k();

    private int scrollStep;

    /**
     * Created in initAdapter; while it is null, showLiveInfo drops its result.
     */
    private MsgListAdapter<LiveMsgBean> adapter;

    /**
     * Local copy of the shown messages: new broadcast messages are appended at the end, paged ones
     * are inserted at index 0.
     */
    private List<LiveMsgBean> mMessages;

    private boolean isLoading;

    /**
     * Last udate received in showLiveInfo and echoed by showLiveInfoPage; K() clears it so a full
     * load sends an empty udate.
     */
    private String uDate;

    /**
     * Sent as endid by loadMoreMessages; set from the first element of mMessages or of the new
     * page after each addition.
     */
    private String msgId;

    /**
     * True while the empty callback shows; makes pull-to-refresh reload with K() instead of
     * paging.
     */
    private boolean mIsEmptyViewState;

    /**
     * Lets h.showSuccess() run after the first layout only, not after later ones.
     */
    private boolean mIsFirst = true;

    /**
     * Each run leads a(Message) to repost run, so every poll round schedules the next one.
     */
    private Runnable run = () -> i_4.sendEmptyMessage(MSG_REFRESH_WHAT);

    // Scrolls the list by scrollStep pixels through RecyclerView's hidden scrollStep method.
    private void scrollRecyclerStep() {
        // getDeclaredMethod looks the method up on RecyclerView itself; if it is absent or the
        // call fails, the exception is printed and the list does not move.
        try {
            final Class cls = RecyclerView.class;
            final Method method = cls.getDeclaredMethod("scrollStep",
                    int.class, int.class, int[].class);
            method.setAccessible(true);
            method.invoke(rvContebntLive, 0, scrollStep, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After this, the next pull-to-refresh does a full reload, since mIsEmptyViewState is true.
     */
    private void showEmptyState() {
        mIsEmptyViewState = true;
        EventBusManager.getInstance().post(new EventHideInput(true, 1));
        h.showCallback(EmptyCallback.class);
    }

    private void addViewTreeObserver() {
        rvContebntLive.getViewTreeObserver()
                .addOnGlobalLayoutListener(onLayoutListener);
    }

    @Override
    public void O() {
        // getArguments() must be non-null; a missing key leaves videoRoomId null, which is then
        // sent as the room id.
        videoRoomId = getArguments().getString("mVideoRoomId");
        // The presenter is built from the top activity's repository manager and error handler and
        // assigned to e, which K() uses right away for the first full load.
        e = new CurriculumPresenter(new CurriculumModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager()
                .getTopActivity()).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager()
                .getTopActivity()).rxErrorHandler());
        K();
    }

    @Override
    public void J() {
        // Incremental load: init 0 together with the uDate stored from the last result.
        showLiveInfoPage(0);
    }

    @Override
    public void P() {
        // Starts the poll after 5000 ms; later rounds are 10000 ms apart, scheduled in a(Message).
        i_4.postDelayed(run, 5000L);
    }

    private void checkMsg4Deletion(final List<LiveMsgBean> list, final List<LiveMsgBean> mMessages) {
        // Iterates over a copy because the subscriber removes items from list while the source may
        // still be emitting on the io thread.
        Observable.fromIterable(new ArrayList<>(list))
                .filter(msg -> msg != null && msg.getValid() == 0)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    mMessages.remove(msg);
                    list.remove(msg);
                    adapter.delete(msg);
                }, Throwable::printStackTrace, () -> {
                    if (ListUtils.isNotEmpty(list)) {
                        mMessages.addAll(list);
                        msgId = String.valueOf(mMessages.get(0).getID());
                        adapter.addToStartChronologically(list);
                        // Re-attaching the layout listener scrolls the list to the top once the
                        // new items are laid out.
                        addViewTreeObserver();
                    }
                });
    }

    @Override
    public void showLiveInfo(UILiveInfo uiLiveInfo) {
        // A non-null result first clears the empty state and posts EventHideInput(false, 1); it is
        // set again below only when the result has no messages and none are shown.
        if (uiLiveInfo != null) {
            mIsEmptyViewState = false;
            EventBusManager.getInstance().post(new EventHideInput(false, 1));
            // Before initData has created the adapter, the result is dropped and uDate is left
            // unchanged.
            if (adapter != null) {
                uDate = uiLiveInfo.getUDate();
                if (ListUtils.isNotEmpty(uiLiveInfo.getBroadcastMsgs())) {
                    checkMsg4Deletion(uiLiveInfo.getBroadcastMsgs(), mMessages);
                } else if (ListUtils.isEmpty(mMessages)) {
                    showEmptyState();
                }
            }
        } else {
            showEmptyState();
        }
    }

    /**
     * what becomes the init field, 1 from K() and 0 from J(); a null or empty uDate is sent as an
     * empty udate.
     */
    private void showLiveInfoPage(int what) {
        StringMapper map = new StringMapper();
        map.put("utoken", com.jess.arms.utils.UserUtils.getToken());
        map.put("id", videoRoomId);
        map.put("vnm", "");
        map.put("v", "2");
        map.put("init", what);
        if (!TextUtils.isEmpty(uDate)) {
            map.put("udate", uDate);
        } else {
            map.put("udate", "");
        }
        e.loadLiveInfo(map.toString());
    }

    /**
     * Requests message type 20, category 2, with an empty startid and msgId as endid;
     * pull-to-refresh calls it when the empty state is not shown.
     */
    public void loadMoreMessages() {
        String params = StringMapper.a("id", videoRoomId)
                .put("utoken", com.jess.arms.utils.UserUtils.getToken())
                .put("msgtype", 20)
                .put("startid", "")
                .put("msgCategory", "2")
                .put("endid", msgId)
                .toString();
        e.loadLiveMessages(params);
    }

    @Override
    public void K() {
        // Clearing uDate first makes the request carry an empty udate with init 1.
        uDate = null;
        showLiveInfoPage(1);
    }

    @Override
    public void N() {
        // Passing null removes every pending run and MSG_REFRESH_WHAT message, which stops the
        // poll.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            // The page goes to the front of mMessages, and its first ID becomes the next endid.
            // Example: a page with IDs 40, 41, 42 sets msgId to "40".
            mMessages.addAll(0, list);
            msgId = String.valueOf(list.get(0).getID());
            adapter.addToEndChronologically(list);
        }
    }

    /**
     * chatID is used directly as an adapter position.
     */
    private void scrollToMessage(final int chatID) {
        LinearLayoutManager lm = (LinearLayoutManager)rvContebntLive.getLayoutManager();
        int firstItemPosition = lm.findFirstVisibleItemPosition();
        int lastItemPosition = lm.findLastVisibleItemPosition();
        final int position = chatID;
        // Three cases: at or above the first visible row it jumps there and offsets the row 500 px
        // from the top; inside the visible range it scrolls by the row's top; past the last
        // visible row it only jumps.
        if (position <= firstItemPosition) {
            rvContebntLive.scrollToPosition(position);
            lm.scrollToPositionWithOffset(position, 500);
        } else if (position <= lastItemPosition) {
            // Example: first visible row 3, target 5; child 2 is that row, and scrolling by its
            // top brings it to the top edge.
            int top = rvContebntLive.getChildAt(position - firstItemPosition).getTop();
            rvContebntLive.scrollBy(0, top);
        } else {
            rvContebntLive.scrollToPosition(position);
        }
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    @Override
    public void onSendFailed(e_2 msg) {
        ((BaseActivity)getActivity()).b(msg.b(), 3);
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws.
     */
    @Override
    public void onQueryFailed(e_2 msg) {
        ((BaseActivity)getActivity()).b(msg.b(), 3);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injection with a CurriculumModule bound to this fragment; O() still assigns e
        // itself.
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the fragment's view is recreated; on reuse it is detached
        // from its old parent first, because Android throws when a view that already has a parent
        // is added to another.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_interaction_photo_content, container, false);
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
        // The reload listener shows the loading callback and runs a full load again.
        h = a(rvContebntLive, (Callback.OnReloadListener) v -> {
            h.showCallback(LoadingCallback.class);
            K();
        });
        rvContebntLive.setBackgroundColor(Color.WHITE);

        // The cast requires margin layout params; the 41 dp bottom margin is converted with the
        // top activity's density.
        ViewGroup.LayoutParams params = rvContebntLive.getLayoutParams();
        ((ViewGroup.MarginLayoutParams)params)
                .bottomMargin = DensityUtil.dp2px(AppManager.getAppManager()
                .getTopActivity(), 41f);
        // mMessages and the adapter must exist before results arrive; showLiveInfo drops results
        // while adapter is null.
        mMessages = new ArrayList<>();
        initAdapter();
        // Once the list has been laid out, keep it at the top and show the content after a short delay.
        onLayoutListener = () -> {
            if (rvContebntLive != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)rvContebntLive.getLayoutManager();
                // Keep the list at the top.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            // After 500 ms the first pass swaps the loading view for content, and the listener
            // detaches so later layouts no longer jump to the top.
            i_4.postDelayed(() -> {
                if (mIsFirst) {
                    mIsFirst = false;
                    if (h != null) {
                        h.showSuccess();
                    }
                }
                if (rvContebntLive != null) {
                    rvContebntLive.getViewTreeObserver().removeOnGlobalLayoutListener(onLayoutListener);
                }
            }, 500L);
        };

        rvContebntLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Stop keeping the list at the top once the user scrolls.
                    rvContebntLive.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(onLayoutListener);
                }
            }
        });
        // While the empty state shows, refresh runs a full reload; otherwise it pages with
        // loadMoreMessages. The spinner closes after 300 ms whatever the request returns.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            if (mIsEmptyViewState) {
                K();
            } else {
                loadMoreMessages();
            }
            refreshLayout.finishRefresh(300);
        });

        // Logs each scroll's vertical delta.
        rvContebntLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                timber.log.Timber.d("addOnScrollListener " + dy, new Object[0]);
            }
        });
    }

    /**
     * Text and photo messages share LiveTextHolder and item_normal_image, voice messages use
     * LiveVoiceHolder, and the user id from UserUtils goes to the adapter.
     */
    private void initAdapter() {
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        adapter = new MsgListAdapter<>(com.jess.arms.utils.UserUtils.getUserId(), holdersConfig, new LiveMsgImageLoader());
        holdersConfig.setReceiverTxtMsg(LiveTextHolder.class, R.layout.item_normal_image);
        holdersConfig.setReceiverVoiceMsg(LiveVoiceHolder.class, R.layout.item_normal_voice);
        holdersConfig.setReceivePhotoMsg(LiveTextHolder.class, R.layout.item_normal_image);
        rvContebntLive.setAdapter(adapter);
        // A zero change duration makes updated items redraw without a cross-fade.
        rvContebntLive.getItemAnimator().setChangeDuration(0L);
    }

    /**
     * Every message is reported as handled; only MSG_REFRESH_WHAT runs J() and schedules the next
     * round.
     */
    @Override
    public boolean a(Message msg) {
        if (msg.what == MSG_REFRESH_WHAT) {
            J();
            i_4.postDelayed(run, 10000L);
        }
        return true;
    }

    /**
     * This and the following contract callbacks pass this fragment and their argument on to
     * CurriculumViewHelper.
     */
    @Override
    public void onAuthFailed(e_2 msg) {
        CurriculumViewHelper.onAuthFailed(this, msg);
    }

    @Override
    public void onDetailFailed(e_2 msg) {
        CurriculumViewHelper.onDetailFailed(this, msg);
    }

    @Override
    public void onNetworkRestored() {
        CurriculumViewHelper.onNetworkRestored(this);
    }

    @Override
    public void onTokenFailed(e_2 msg) {
        CurriculumViewHelper.onTokenFailed(this, msg);
    }

    @Override
    public void onCancelFailed(e_2 msg) {
        CurriculumViewHelper.onCancelFailed(this, msg);
    }

    @Override
    public void onSaveFailed(e_2 msg) {
        CurriculumViewHelper.onSaveFailed(this, msg);
    }

    /**
     * a(), b(), c() and the Intent and String overloads forward to c_2 with this fragment.
     */
    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void onIntResult(int val) {
        CurriculumViewHelper.onIntResult(this, val);
    }

    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void onAdviserInfo(UIAdviserInfo adviser) {
        CurriculumViewHelper.onAdviserInfo(this, adviser);
    }

    @Override
    public void onCurriculumDetail(UICurriculumDetail detail) {
        CurriculumViewHelper.onCurriculumDetail(this, detail);
    }

    @Override
    public void onInvestVideo(UIInvestVideo video) {
        CurriculumViewHelper.onInvestVideo(this, video);
    }

    @Override
    public void onJumpQuery(UIJumpQuery jmp) {
        CurriculumViewHelper.onJumpQuery(this, jmp);
    }

    @Override
    public void onLiveDetail(UILiveDetail detail) {
        CurriculumViewHelper.onLiveDetail(this, detail);
    }

    @Override
    public void onPhotoLiveInfo(UIPhotoLiveInfo pli) {
        CurriculumViewHelper.onPhotoLiveInfo(this, pli);
    }

    @Override
    public void onTopic(UITopic topic) {
        CurriculumViewHelper.onTopic(this, topic);
    }

    @Override
    public void a(@NonNull String val) {
        c_2.showMessage(this, val);
    }

    @Override
    public void onGroupFailed(e_2 msg) {
        CurriculumViewHelper.onGroupFailed(this, msg);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void onBoolResult(int code) {
        CurriculumViewHelper.onBoolResult(this, code);
    }

    @Override
    public void c() {
        c_2.c(this);
    }

    @Override
    public void onStringSaved(String str) {
        CurriculumViewHelper.onStringSaved(this, str);
    }

    @Override
    public void onStringDeleted(String str) {
        CurriculumViewHelper.onStringDeleted(this, str);
    }

    @Override
    public void onCommentFailed(e_2 msg) {
        CurriculumViewHelper.onCommentFailed(this, msg);
    }

    @Override
    public void onLikeFailed(e_2 msg) {
        CurriculumViewHelper.onLikeFailed(this, msg);
    }

    /**
     * Ignores its argument.
     */
    @Override
    public void setData(@Nullable Object obj) {
    }

    @Override
    public void onFavoriteFailed(e_2 msg) {
        CurriculumViewHelper.onFavoriteFailed(this, msg);
    }

    @Override
    public void onReplyFailed(e_2 msg) {
        CurriculumViewHelper.onReplyFailed(this, msg);
    }

    @Override
    public void onDataCleared() {
        CurriculumViewHelper.onDataCleared(this);
    }

    @Override
    public void onUploadFailed(e_2 msg) {
        CurriculumViewHelper.onUploadFailed(this, msg);
    }

    @Override
    public void onEmptyResult() {
        CurriculumViewHelper.onEmptyResult(this);
    }

    @Override
    public void onRemoveFailed(e_2 msg) {
        CurriculumViewHelper.onRemoveFailed(this, msg);
    }

    @Override
    public void onLoginFailed(e_2 msg) {
        CurriculumViewHelper.onLoginFailed(this, msg);
    }

    @Override
    public void onRegisterFailed(e_2 msg) {
        CurriculumViewHelper.onRegisterFailed(this, msg);
    }

    @Override
    public void onPayFailed(e_2 msg) {
        CurriculumViewHelper.onPayFailed(this, msg);
    }

    @Override
    public void onOrderFailed(e_2 msg) {
        CurriculumViewHelper.onOrderFailed(this, msg);
    }

    @Override
    public void onRefreshDone() {
        CurriculumViewHelper.onRefreshDone(this);
    }

    @Override
    public void onCurriculumPage(BasePage<List<UICurriculum>> page) {
        CurriculumViewHelper.onCurriculumPage(this, page);
    }

    @Override
    public void onAddFailed(e_2 msg) {
        CurriculumViewHelper.onAddFailed(this, msg);
    }

    @Override
    public void onLoadDone() {
        CurriculumViewHelper.onLoadDone(this);
    }

    @Override
    public void onCurriculumTypes(List<UICurriculumType> types) {
        CurriculumViewHelper.onCurriculumTypes(this, types);
    }

    @Override
    public void onCheckFailed(e_2 msg) {
        CurriculumViewHelper.onCheckFailed(this, msg);
    }

    @Override
    public void onSubmitFailed(e_2 msg) {
        CurriculumViewHelper.onSubmitFailed(this, msg);
    }

    @Override
    public void onEmptyRefresh() {
        CurriculumViewHelper.onEmptyRefresh(this);
    }

    @Override
    public void onClassPage(BasePage<List<UIClassItem>> page) {
        CurriculumViewHelper.onClassPage(this, page);
    }

    @Override
    public void onExitFailed(e_2 msg) {
        CurriculumViewHelper.onExitFailed(this, msg);
    }

    @Override
    public void onReportFailed(e_2 msg) {
        CurriculumViewHelper.onReportFailed(this, msg);
    }

    @Override
    public void onIntelligencePage(BasePage<List<UIIntelligence>> page) {
        CurriculumViewHelper.onIntelligencePage(this, page);
    }

    @Override
    public void onShareFailed(e_2 msg) {
        CurriculumViewHelper.onShareFailed(this, msg);
    }

    @Override
    public void onTalkPage(BasePage<List<UITalkInfo>> page) {
        CurriculumViewHelper.onTalkPage(this, page);
    }

    @Override
    public void onBanFailed(e_2 msg) {
        CurriculumViewHelper.onBanFailed(this, msg);
    }

    @Override
    public void onVoteFailed(e_2 msg) {
        CurriculumViewHelper.onVoteFailed(this, msg);
    }

    @Override
    public void onMuteFailed(e_2 msg) {
        CurriculumViewHelper.onMuteFailed(this, msg);
    }

    @Override
    public void onCurriculumListPage(BasePage<List<UICurriculum>> page) {
        CurriculumViewHelper.onCurriculumListPage(this, page);
    }

    @Override
    public void onLiveVideos(List<UILiveVideo> entities) {
        CurriculumViewHelper.onLiveVideos(this, entities);
    }

    @Override
    public void onClosed() {
        CurriculumViewHelper.onClosed(this);
    }
}
