/*
 * Shows the chat stream of one live room and lets a logged-in user post text into it. Two lists
 * hold the messages: liveMsgs has every message and teacherLiveMsgs the lecturer-only ones, and
 * the switch chooses which one the MsgListAdapter renders. Data arrives through presenter
 * callbacks (showLiveInfo, showLiveMessages, onFavoriteRemoved) and EventBus events
 * (EventLiveInfo, EventLoadMore, EventSendMsg), and these paths update the lists and the adapter
 * together and may re-arm the scroll listener. initData must run before any of them, since it
 * creates the lists, the adapter and the emoji dialog they use.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.example.marketmain.widget.SwitchButton;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.Refreshable;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.mvp.MvpHelper;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.utils.UserUtils;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.widget.LiveMsgImageLoader;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.contract.CurriculumViewHelper;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventLiveInfo;
import com.rentetia.fortune.mvp.model.entity.EventLoadMore;
import com.rentetia.fortune.mvp.model.entity.EventSendMsg;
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
import com.rentetia.fortune.mvp.ui.holder.LiveMsgHolder;
import com.rentetia.fortune.mvp.ui.widget.EmojiPanelDialog;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment view for the curriculum presenter that also implements Refreshable, so a host can call
 * refreshData or reloadData. Only the live-message callbacks carry logic here; the remaining
 * CurriculumView and base-view callbacks near the end are forwarded to CurriculumViewHelper or
 * MvpHelper.
 */
public class PageInteractionLive extends com.jess.arms.base.BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView, Refreshable {

    /**
     * Views bound from fragment_interaction_content: the input box, the message list, the
     * pull-to-refresh wrapper, the send label whose color tracks the input, the teacher-only
     * switch and the emoji icon.
     */
    @BindView(R.id.edit_input_talk)
    ExpressionEditText editInputTalk;
    @BindView(R.id.rv_interaction_list)
    MessageList rvInteractionList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.tv_send_text)
    TextView tvSendText;
    @BindView(R.id.switch_view)
    SwitchButton switchView;
    @BindView(R.id.iv_emoji_icon)
    ImageView ivEmojiIcon;

    /**
     * Inflated on the first initView call and kept, so later calls reuse it instead of inflating
     * again.
     */
    private View rootView;
    /**
     * Time of element 0 of the list being shown, read from getTime(); requestMoreMessages sends it
     * as the time parameter, so it is reset whenever the shown list or its head changes.
     */
    private long lastMsgTime;
    /**
     * Read from the mLiveRoomId argument in initData and sent as id in every request; without
     * arguments getArguments() returns null and initData throws.
     */
    private String liveRoomId;
    /**
     * Text from an EventSendMsg, held while the send request is out so onFavoriteRemoved can echo
     * it, then set back to null.
     */
    private String pendingSendText;
    private MsgListAdapter msgAdapter;
    /**
     * Sent as udate by loadMessages, as an empty string when null or empty; reloadData sets it to
     * null before its request.
     */
    private String lastUpdateDate;
    private boolean teacherMode;  // true 只显示讲师消息  false 显示全部消息
    /**
     * Every message received, in the order it was added; the adapter shows this list while
     * teacherMode is false.
     */
    private List<LiveMsgBean> liveMsgs;
    /**
     * Teacher-only messages, shown instead of liveMsgs while the switch is on; both lists start
     * empty in initData.
     */
    private List<LiveMsgBean> teacherLiveMsgs;
    /**
     * Emoji panel dialog built in initData; the input box and the emoji icon show it only when it
     * is neither added nor found by its tag.
     */
    private EmojiPanelDialog categoryFragment;
    // 布局完成后滚动到第一条消息
    private ViewTreeObserver.OnGlobalLayoutListener scrollToTopListener;

    /**
     * Arms scrollToTopListener only when the list cannot scroll further down, i.e. the view is
     * already at the end. Removing before adding keeps the listener registered at most once. Once
     * armed it runs on every layout pass, so newly added items keep the view pinned, until a
     * scroll gesture removes it in the listener set up in initData.
     */
    private void scrollToBottom() {
        if (!rvInteractionList.canScrollVertically(1)) {
            ViewTreeObserver vto = rvInteractionList.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(scrollToTopListener);
            vto.addOnGlobalLayoutListener(scrollToTopListener);
        }
    }

    /**
     * Builds the live-info request: init carries reqType (0 from refreshData, 1 from reloadData)
     * and udate carries lastUpdateDate or an empty string. Example: right after reloadData,
     * lastUpdateDate is null, so the request goes out with init 1 and udate empty.
     */
    private void loadMessages(int reqType) {
        StringMapper map = new StringMapper();
        map.put("utoken", "");
        map.put("id", liveRoomId);
        map.put("vnm", "");
        map.put("v", "1");
        map.put("init", reqType);
        if (!TextUtils.isEmpty(lastUpdateDate)) {
            map.put("udate", lastUpdateDate);
        } else {
            map.put("udate", "");
        }
        mPresenter.loadLiveInfo(map.toString());
    }

    /**
     * Posts a text message (msgtype 0) to the room through the presenter's removeFavorite call;
     * onFavoriteRemoved echoes pendingSendText, so the caller sets that field before calling here.
     */
    private void sendTextMessage(String msg) {
        mPresenter.removeFavorite(StringMapper.of("id", liveRoomId)
                .put("utoken", "")
                .put("msgtype", 0)
                .put("msg", msg)
                .toString());
    }

    /**
     * Creates the adapter with the current user id; every holder type uses LiveMsgHolder, and only
     * sent text has its own layout, while received voice and photo messages reuse the received
     * text layout.
     */
    private void initAdapter() {
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        msgAdapter = new MsgListAdapter<>(UserUtils.getUserId(), holdersConfig, new LiveMsgImageLoader());
        holdersConfig.setReceiverTxtMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        holdersConfig.setSenderTxtMsg(LiveMsgHolder.class, R.layout.item_interaction_live_send);
        holdersConfig.setReceiverVoiceMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        holdersConfig.setReceivePhotoMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        rvInteractionList.setAdapter(msgAdapter);
        // A zero change duration turns off item-change animation, so rebinding an item does not
        // flash.
        rvInteractionList.getItemAnimator().setChangeDuration(0);
    }

    /**
     * 请求直播消息
     */
    @Override
    public void refreshData() {
        // Keeps lastUpdateDate, so udate carries whatever value is stored there.
        loadMessages(0);
    }

    /**
     * 清空更新时间后重新请求直播消息
     */
    @Override
    public void reloadData() {
        lastUpdateDate = null;
        loadMessages(1);
    }

    /**
     * 请求更多消息
     */
    public void requestMoreMessages(){
        // Asks for messages relative to lastMsgTime with msgCategory 2 and msgtype 5;
        // showLiveMessages then moves lastMsgTime to the head of each non-empty batch it receives,
        // so the next pull starts from there.
        mPresenter.loadLiveMessages(StringMapper.of("id", liveRoomId)
                .put("utoken", "")
                .put("msgCategory", "2")
                .put("msgtype", 5)
                .put("time", lastMsgTime).toString());
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> liveMsgs) {
        // A non-empty batch goes to whichever list is shown now: it is inserted at index 0 and
        // lastMsgTime takes the time of the batch's first item. Example: with liveMsgs [C, D] and
        // a batch [A, B], liveMsgs becomes [A, B, C, D] and lastMsgTime becomes A's time. An empty
        // or null batch changes nothing.
        if (teacherMode) {
            if (ListUtils.isNotEmpty(liveMsgs)) {
                teacherLiveMsgs.addAll(0, liveMsgs);
                lastMsgTime = liveMsgs.get(0).getTime();
                if (msgAdapter != null) msgAdapter.addToEndChronologically(liveMsgs);
            }
        } else {
            if (ListUtils.isNotEmpty(liveMsgs)) {
                this.liveMsgs.addAll(0, liveMsgs);
                lastMsgTime = liveMsgs.get(0).getTime();
                if (msgAdapter != null) msgAdapter.addToEndChronologically(liveMsgs);
            }
        }
    }

    @Override
    public void onFavoriteRemoved() {
        // Echoes the sent text locally as a SEND_TEXT item with the user's avatar and name and the
        // current time, so it shows without waiting for a reload. It is appended to liveMsgs
        // whatever teacherMode is, and addToStart with scroll true puts it at the adapter start
        // and scrolls to it.
        LiveMsgBean liveMsg = new LiveMsgBean();
        liveMsg.setMsg(pendingSendText);
        liveMsg.setMsgType(IMessage.MessageType.SEND_TEXT.ordinal());
        liveMsg.setUserAvatar(UserUtils.getUserAvatar());
        liveMsg.setUserName(UserUtils.getUserName());
        liveMsg.setIsMe(true);
        liveMsg.setMsgDate(TimeFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        liveMsgs.add(liveMsg);
        msgAdapter.addToStart(liveMsg, true);
        // Clearing the pending text and the input box readies both for the next send.
        pendingSendText = null;
        editInputTalk.setText("");
        ((MvpActivity) getActivity()).showToast("发送成功", 2);
    }

    /**
     * Shows the error's message in a type-3 toast; this handler and the two below cast the host to
     * MvpActivity, so the fragment must live inside one.
     */
    @Override
    public void onRemoveFavoriteFailed(com.jess.arms.http.e_2 errorMessage) {
        ((MvpActivity) getActivity()).showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void onLoadLiveInfoFailed(com.jess.arms.http.e_2 errorMessage) {
        ((MvpActivity) getActivity()).showToast(errorMessage.getMessage(), 3);
    }

    @Override
    public void onLoadLiveMessagesFailed(com.jess.arms.http.e_2 errorMessage) {
        ((MvpActivity) getActivity()).showToast(errorMessage.getMessage(), 3);
    }

    /**
     * Builds the dependency component with a CurriculumModule bound to this fragment as its view,
     * then injects this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CurriculumComponentBuilder.builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    /**
     * Inflates and wraps the layout through registerLoadSir, with onReload as the retry action, on
     * the first call only. Later calls return the same wrapper after detaching it from its old
     * parent, because Android throws when a view that already has a parent is added to another.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_interaction_content, container, false);
            h = registerLoadSir(rootView, this::onReload);
        } else {
            ViewGroup parent = (ViewGroup) h.getLoadLayout().getParent();
            if (parent != null) {
                parent.removeView(h.getLoadLayout());
            }
        }
        return h.getLoadLayout();
    }

    /**
     * Retry action for the load wrapper: it shows the loading page first, then requests again with
     * init 1 and an empty udate.
     */
    public void onReload(View v) {
        // The loading page stays up until showLiveInfo or onLiveMsgsBean switches to content.
        h.showCallback(LoadingCallback.class);
        reloadData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must finish before any data callback, since those use the lists, adapter and dialog
        // created here.
        liveRoomId = getArguments().getString("mLiveRoomId");
        initAdapter();

        liveMsgs = new ArrayList<>();
        teacherLiveMsgs = new ArrayList<>();
        // A pull-down asks for more messages; the refresh indicator finishes after 300 ms without
        // waiting for the reply.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            requestMoreMessages();
            refreshLayout.finishRefresh(300);
        });

        editInputTalk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send label uses one color while the input holds any text and another while
                // it is empty.
                if (s.length() > 0) {
                    tvSendText.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_select_text_color));
                } else {
                    tvSendText.setTextColor(ContextCompat.getColor(getContext(), R.color.other_login_color));
                }
            }
        });
        // Swaps the adapter contents to the chosen list and resets lastMsgTime from that list's
        // head, so paging continues for the new list; teacherMode changes only after the swap.
        // Example: switching on with teacherLiveMsgs [T1, T2] clears the adapter, adds T1 and T2
        // and sets lastMsgTime to T1's time; with an empty list the adapter stays empty and
        // lastMsgTime keeps its old value.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                msgAdapter.clear();
                if (ListUtils.isNotEmpty(teacherLiveMsgs)) {
                    lastMsgTime = teacherLiveMsgs.get(0).getTime();
                    msgAdapter.addToEndChronologically(teacherLiveMsgs);
                }
            } else {
                msgAdapter.clear();
                if (ListUtils.isNotEmpty(liveMsgs)) {
                    lastMsgTime = liveMsgs.get(0).getTime();
                    msgAdapter.addToEndChronologically(liveMsgs);
                }
            }
            teacherMode = isChecked;
            scrollToBottom();
        });

        /**表情窗口*/
        categoryFragment = new EmojiPanelDialog();
        // Category type 0 is handed to the dialog through its arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_CATEGORY_TYPE", 0);
        categoryFragment.setArguments(bundle);
        // 布局完成后滚动到第一条消息
        scrollToTopListener = () -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvInteractionList.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        };
        // Any non-idle scroll state means the list is being moved, so the listener armed by
        // scrollToBottom is dropped and later layouts stop pulling the view back to position 0.
        rvInteractionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    rvInteractionList.getViewTreeObserver().removeOnGlobalLayoutListener(scrollToTopListener);
                }
            }
        });

        // throttleFirst keeps only the first tap in each 500 ms window, so rapid taps on the input
        // box open the emoji dialog at most once per window.
        RxView.clicks(editInputTalk)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(click -> {
                    // A logged-out user is sent to login with LOGIN_BACK and nothing else happens.
                    if (!isLogin()) {
                        goLogin("LOGIN_BACK");
                        return;
                    }
                    // The dialog is shown only when it is not added and no fragment with its tag
                    // exists, so a second tap cannot add it twice.
                    if (categoryFragment != null && !categoryFragment.isAdded()) {
                        Fragment fragmentFound = getChildFragmentManager()
                                .findFragmentByTag(categoryFragment.getFragmentTag());
                        if (fragmentFound == null) {
                            categoryFragment.show(getChildFragmentManager());
                        }
                    }
                });

        // The emoji icon first opens the /search/liveSearch route, then after a 100 ms delay shows
        // the same dialog under the same double-add guard.
        RxView.clicks(ivEmojiIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(click -> {
                    if (!isLogin()) {
                        goLogin("LOGIN_BACK");
                        return;
                    }
                    startRoute("/search/liveSearch");
                    i_4.postDelayed(() -> {
                        if (categoryFragment != null && !categoryFragment.isAdded()) {
                            Fragment fragmentFound = getChildFragmentManager()
                                    .findFragmentByTag(categoryFragment.getFragmentTag());
                            if (fragmentFound == null) {
                                categoryFragment.show(getChildFragmentManager());
                            }
                        }
                    }, 100);

                });
    }

    @Override
    public void showLiveInfo(UILiveInfo uiLiveInfo) {
        // Each non-empty list in the response is merged into its stored list by
        // removeInvalidMessages. isAdd is true only for the list on screen (liveMsgs when
        // teacherMode is false, teacherLiveMsgs when true), so the hidden list is updated without
        // touching the adapter. While msgAdapter is null nothing happens, and the loading page is
        // not left.
        if (msgAdapter != null) {
            // 过滤无效消息
            if (ListUtils.isNotEmpty(uiLiveInfo.getLiveMsgs())) {
                removeInvalidMessages(uiLiveInfo.getLiveMsgs(), liveMsgs, teacherMode ? false : true);
            }
            if (ListUtils.isNotEmpty(uiLiveInfo.getTeacherLiveMsgs())) {
                removeInvalidMessages(uiLiveInfo.getTeacherLiveMsgs(), teacherLiveMsgs, teacherMode ? true : false);
            }

            // The page switches to success only if it still shows the loading callback; this runs
            // at once, before the asynchronous merges above finish.
            Class page = h.getCurrentCallback();
            if (page == LoadingCallback.class) {
                h.showSuccess();
            }
        }
    }

    /**
     * Walks a copy of bioc on an io thread and keeps items whose getValid() is 0; on the main
     * thread each such item is removed from container, from bioc and from the adapter, and the
     * copy is what lets bioc change during the walk. On completion the items left in bioc are
     * appended to container and, when isAdd, added to the adapter start in time order, then
     * scrollToBottom may re-pin. Example: bioc [A valid 1, B valid 0, C valid 1] drops B from all
     * three places and appends A and C.
     */
    private void removeInvalidMessages(List<LiveMsgBean> bioc, List<LiveMsgBean> container, boolean isAdd) {
        Observable.fromIterable(new ArrayList<>(bioc))

                .filter(it -> it != null && it.getValid() == 0)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveMsgBean -> {
                    container.remove(liveMsgBean);
                    bioc.remove(liveMsgBean);
                    msgAdapter.delete(liveMsgBean);
                }, throwable -> {
                    // After an error RxJava does not call the completion step, so the surviving
                    // items are not added anywhere.
                    throwable.printStackTrace();
                }, () -> {
                    if (ListUtils.isNotEmpty(bioc)) {
                        container.addAll(bioc);
                        if (isAdd) {
                            msgAdapter.addToStartChronologically(bioc);
                        }
                        scrollToBottom();
                    }
                });

    }

    @Subscribe
    public void onEventSendMsg(EventSendMsg msg) {
        // Null events and empty text are ignored; only type 0 is handled, and other types are
        // dropped without a response.
        if (msg == null) return;
        if (TextUtils.isEmpty(msg.getmSendMsg())) return;
        switch (msg.getType()) {
            case 0:
                // Stored before the request so onFavoriteRemoved can echo it.
                pendingSendText = msg.getmSendMsg();
                sendTextMessage(msg.getmSendMsg());
                break;
        }
    }

    @Subscribe
    public void onLiveMsgsBean(EventLiveInfo eventLiveMsgs) {
        // Appends the payload's messages to both lists, then loads liveMsgs into the adapter
        // whatever teacherMode is and takes lastMsgTime from its head. showSuccess runs even when
        // the payload holds no info.
        if (eventLiveMsgs.getUiLiveInfo() != null) {
            UILiveInfo uiLiveInfo = eventLiveMsgs.getUiLiveInfo();
            if (ListUtils.isNotEmpty(uiLiveInfo.getLiveMsgs())) {
                liveMsgs.addAll(uiLiveInfo.getLiveMsgs());
            }
            if (ListUtils.isNotEmpty(uiLiveInfo.getTeacherLiveMsgs())) {
                teacherLiveMsgs.addAll(uiLiveInfo.getTeacherLiveMsgs());
            }
            if (msgAdapter != null && ListUtils.isNotEmpty(liveMsgs)) {
                lastMsgTime = liveMsgs.get(0).getTime();
                msgAdapter.addToEndChronologically(liveMsgs);
                scrollToBottom();
            }
        }
        h.showSuccess();
    }

    @Subscribe
    public void onEventLoadMore(EventLoadMore eventLoadMore) {
        // Load-more payloads reuse showLiveInfo, so invalid-message removal and the loading-page
        // switch apply to them too; a null event or payload is ignored.
        if (eventLoadMore == null || eventLoadMore.getUiLiveInfo() == null) return;
        showLiveInfo(eventLoadMore.getUiLiveInfo());
    }

    /**
     * Required by the base type; this page takes no data here.
     */
    @Override
    public void setData(@Nullable Object o) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These CurriculumView callbacks are forwarded unchanged to CurriculumViewHelper with this
     * fragment.
     */
    @Override
    public void onUserBuyCurriculumPage(BasePage<List<UIUserBuyCurriculum>> basePage) {
        CurriculumViewHelper.onUserBuyCurriculumPage(this, basePage);
    }

    @Override
    public void onIntelligencePage(BasePage<List<UIIntelligence>> basePage) {
        CurriculumViewHelper.onIntelligencePage(this, basePage);
    }

    @Override
    public void onLiveVideos(List<UILiveVideo> basePage) {
        CurriculumViewHelper.onLiveVideos(this, basePage);
    }

    @Override
    public void onCurriculumDetailError(ErrorMessage error) {
        CurriculumViewHelper.onCurriculumDetailError(this, error);
    }

    @Override
    public void onLiveDetailError(ErrorMessage error) {
        CurriculumViewHelper.onLiveDetailError(this, error);
    }

    @Override
    public void onAdvert(String advert) {
        CurriculumViewHelper.onAdvert(this, advert);
    }

    @Override
    public void onLiveDetail(UILiveDetail uiLiveDetail) {
        CurriculumViewHelper.onLiveDetail(this, uiLiveDetail);
    }



    @Override
    public void onPhotoLiveInfo(UIPhotoLiveInfo uiPhotoLiveInfo) {
        CurriculumViewHelper.onPhotoLiveInfo(this, uiPhotoLiveInfo);
    }

    @Override
    public void onAdviserInfo(UIAdviserInfo uiAdviserInfo) {
        CurriculumViewHelper.onAdviserInfo(this, uiAdviserInfo);
    }

    @Override
    public void onTopic(UITopic uiTopic) {
        CurriculumViewHelper.onTopic(this, uiTopic);
    }

    @Override
    public void onJumpQuery(UIJumpQuery uiJumpQuery) {
        CurriculumViewHelper.onJumpQuery(this, uiJumpQuery);
    }

    @Override
    public void onInvestVideo(UIInvestVideo uiInvestVideo) {
        CurriculumViewHelper.onInvestVideo(this, uiInvestVideo);
    }

    @Override
    public void onUid(int uid) {
        CurriculumViewHelper.onUid(this, uid);
    }

    @Override
    public void onArchiveId(int archiveId) {
        CurriculumViewHelper.onArchiveId(this, archiveId);
    }

    @Override
    public void onVideoJson(String videoJsonStr) {
        CurriculumViewHelper.onVideoJson(this, videoJsonStr);
    }

    @Override
    public void onCurriculumDetail(UICurriculumDetail uiCurriculumDetail) {
        CurriculumViewHelper.onCurriculumDetail(this, uiCurriculumDetail);
    }

    @Override
    public void onClassItemPage(BasePage<List<UIClassItem>> uiClassItemBasePage) {
        CurriculumViewHelper.onClassItemPage(this, uiClassItemBasePage);
    }

    @Override
    public void onTalkInfoPage(BasePage<List<UITalkInfo>> uiTalkInfoBasePage) {
        CurriculumViewHelper.onTalkInfoPage(this, uiTalkInfoBasePage);
    }

    @Override
    public void onCurriculumPage(BasePage<List<UICurriculum>> uiTalkInfoBasePage) {
        CurriculumViewHelper.onCurriculumPage(this, uiTalkInfoBasePage);
    }

    @Override
    public void onCurriculumTypes(List<UICurriculumType> basePage) {
        CurriculumViewHelper.onCurriculumTypes(this, basePage);
    }

    @Override
    public void onJumpQueryError(ErrorMessage error) {
        CurriculumViewHelper.onJumpQueryError(this, error);
    }

    @Override
    public void onCurriculumTypesError(ErrorMessage error) {
        CurriculumViewHelper.onCurriculumTypesError(this, error);
    }

    @Override
    public void onUnfollowError(ErrorMessage error) {
        CurriculumViewHelper.onUnfollowError(this, error);
    }

    @Override
    public void onUidError(ErrorMessage error) {
        CurriculumViewHelper.onUidError(this, error);
    }

    @Override
    public void onVideoJsonError(ErrorMessage error) {
        CurriculumViewHelper.onVideoJsonError(this, error);
    }

    @Override
    public void onAdvertError(ErrorMessage error) {
        CurriculumViewHelper.onAdvertError(this, error);
    }

    @Override
    public void onLiveVideosError(ErrorMessage error) {
        CurriculumViewHelper.onLiveVideosError(this, error);
    }

    @Override
    public void onFavoriteRemoveError(ErrorMessage error) {
        CurriculumViewHelper.onFavoriteRemoveError(this, error);
    }

    @Override
    public void onCurriculumPageError(ErrorMessage error) {
        CurriculumViewHelper.onCurriculumPageError(this, error);
    }

    @Override
    public void onArchiveIdError(ErrorMessage error) {
        CurriculumViewHelper.onArchiveIdError(this, error);
    }

    @Override
    public void onPhotoLiveInfoError(ErrorMessage error) {
        CurriculumViewHelper.onPhotoLiveInfoError(this, error);
    }

    @Override
    public void onFollowError(ErrorMessage error) {
        CurriculumViewHelper.onFollowError(this, error);
    }

    @Override
    public void onTopicError(ErrorMessage error) {
        CurriculumViewHelper.onTopicError(this, error);
    }

    @Override
    public void onClassItemPageError(ErrorMessage error) {
        CurriculumViewHelper.onClassItemPageError(this, error);
    }

    @Override
    public void onAdviserInfoError(ErrorMessage error) {
        CurriculumViewHelper.onAdviserInfoError(this, error);
    }

    @Override
    public void onInvestVideoError(ErrorMessage error) {
        CurriculumViewHelper.onInvestVideoError(this, error);
    }

    @Override
    public void onLikeError(ErrorMessage error) {
        CurriculumViewHelper.onLikeError(this, error);
    }

    @Override
    public void onFavoriteAddError(ErrorMessage error) {
        CurriculumViewHelper.onFavoriteAddError(this, error);
    }

    @Override
    public void onTalkInfoPageError(ErrorMessage error) {
        CurriculumViewHelper.onTalkInfoPageError(this, error);
    }

    @Override
    public void onIntelligencePageError(ErrorMessage error) {
        CurriculumViewHelper.onIntelligencePageError(this, error);
    }

    @Override
    public void onUserBuyCurriculumPageError(ErrorMessage error) {
        CurriculumViewHelper.onUserBuyCurriculumPageError(this, error);
    }

    /**
     * Base-view lifecycle and loading calls go to MvpHelper in the same way.
     */
    @Override
    public void killMyself() {
        MvpHelper.killMyself(this);
    }

    @Override
    public void onFollowed() {
        CurriculumViewHelper.onFollowed(this);
    }

    @Override
    public void onUnfollowed() {
        CurriculumViewHelper.onUnfollowed(this);
    }

    @Override
    public void onFavoriteAdded() {
        CurriculumViewHelper.onFavoriteAdded(this);
    }

    @Override
    public void onSubscribeError(ErrorMessage error) {
        CurriculumViewHelper.onSubscribeError(this, error);
    }

    @Override
    public void hideLoading() {
        MvpHelper.hideLoading(this);
    }

    @Override
    public void onSubscribed() {
        CurriculumViewHelper.onSubscribed(this);
    }

    @Override
    public void onLiked() {
        CurriculumViewHelper.onLiked(this);
    }

    @Override
    public void showLoading() {
        MvpHelper.showLoading(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MvpHelper.launchActivity(this, intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        MvpHelper.showMessage(this, message);
    }
}
