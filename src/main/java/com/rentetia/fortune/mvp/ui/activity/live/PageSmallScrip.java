/*
 * Shows and sends messages for one room, keyed by videoRoomId, through CurriculumPresenter. Full
 * loads go through requestMessages with init 1, incremental loads with init 0 and the last udate,
 * and pull-to-refresh goes through fetchLatestMessages. Responses come back through the view
 * callbacks, which merge messages into the shared messages list and the MsgListAdapter and update
 * lastMsgId and lastUpdateDate. Sending stores the text in pendingSendText first, because the
 * success callback builds the shown message from it. onResume starts a timed incremental refresh,
 * and onPause clears l_2 and sends the leave request.
 */
package com.rentetia.fortune.mvp.ui.activity.live;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.ListUtils;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.base.AppView;
import com.jess.arms.base.MvpActivity;
import com.jess.arms.base.StringMapper;
import com.jess.arms.callback.LoadingCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.integration.AppHolder;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.utils.UserUtils;
import com.galdavo.jianxiexpression.widget.ExpressionEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.ui.widget.LiveMsgImageLoader;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.model.entity.EventIsRead;
import com.rentetia.fortune.mvp.model.entity.EventSendMsg;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.holder.LiveMsgHolder;
import com.rentetia.fortune.mvp.ui.widget.EmojiPanelDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * <pre>
 *     desc   : 小纸条
 * </pre>
 */
@Route(
        path = "/user/smallPage",
        extras = 6886
)
public class PageSmallScrip extends MvpActivity<CurriculumPresenter> implements CurriculumContract.CurriculumView, AppView {

    /**
     * Message code for the refresh tick; handleMessage acts on no other code.
     */
    private final static int refreshWhat = AppHolder.generateId();

    @BindView(R.id.rv_interaction_list)
    MessageList rvInteractionList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;
    @BindView(R.id.tv_send_text)
    TextView tvSendText;
    @BindView(R.id.edit_input_talk)
    ExpressionEditText editInputTalk;
    @BindView(R.id.iv_emoji_icon)
    ImageView ivEmojiIcon;
    @BindView(R.id.cl_bottom_view)
    ConstraintLayout clBottomView;

    /**
     * Created in initMsgAdapter; while it is null, showLiveInfo drops responses.
     */
    private MsgListAdapter msgAdapter;
    /**
     * Local list of shown messages. showLiveMessages inserts at index 0, while
     * loadAndMergeMessages and onFavoriteRemoved append, and lastMsgId is read from index 0.
     */
    private List<LiveMsgBean> messages;
    /**
     * ID of the first element of messages, kept as a string. It is set by showLiveMessages or an
     * update merge, is sent as endid by fetchLatestMessages, and is null until one of those runs.
     */
    private String lastMsgId;
    /**
     * udate from the last showLiveInfo, reused by incremental requests; refreshMessages clears it.
     */
    private String lastUpdateDate;

    private EmojiPanelDialog emojiDialog;

    /**
     * 直播间id
     */
    @Autowired
    String videoRoomId;

    /**
     * The adapter gets the current user's id and LiveMsgImageLoader. Received text, voice and
     * photo messages share item_interaction_live, sent text uses item_interaction_live_send, and
     * LiveMsgHolder renders every type.
     */
    private void initMsgAdapter() {
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        msgAdapter = new MsgListAdapter<LiveMsgBean>(UserUtils.getUserId(), holdersConfig, new LiveMsgImageLoader());
        holdersConfig.setReceiverTxtMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        holdersConfig.setSenderTxtMsg(LiveMsgHolder.class, R.layout.item_interaction_live_send);
        holdersConfig.setReceiverVoiceMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        holdersConfig.setReceivePhotoMsg(LiveMsgHolder.class, R.layout.item_interaction_live);

        rvInteractionList.setAdapter(msgAdapter);
        // A zero change duration makes updated rows redraw without the change animation.
        rvInteractionList.getItemAnimator().setChangeDuration(0);
    }


    /**
     * 发送文本消息
     *
     * @param text
     */
    private void sendTextMessage(String text) {
        // Sent as msgtype 1 through removeFavorite. Success arrives in onFavoriteRemoved and
        // failure in onRemoveFavoriteFailed, so pendingSendText must already hold the text.
        mPresenter.removeFavorite(StringMapper.of("id", videoRoomId)
                .put("utoken", UserUtils.getToken()).put("msgtype", "1")
                .put("msg", text).toString());
    }

    private void leaveVideoRoom() {
        mPresenter.deleteCurriculum(StringMapper.of("utoken", UserUtils.getToken()).put("videoRoom", videoRoomId).toString());
    }

    private void scrollToLatest() {
        // Jumps to position 0 only when the list cannot scroll further in the positive direction.
        if (!rvInteractionList.canScrollVertically(1)) {
            rvInteractionList.scrollToPosition(0);
        }
    }

    @Override
    public void loadMoreMessages() {
        // init 0 with the stored udate; each refresh tick calls this.
        requestMessages(0);
    }

    @Override
    public void refreshMessages() {
        // Clearing the date makes requestMessages send init 1 with udate "".
        lastUpdateDate = null;
        requestMessages(1);
    }

    public void fetchLatestMessages() {
        // msgtype 99 with an empty startid and endid set to lastMsgId.
        mPresenter.loadLiveMessages(StringMapper.of("id", videoRoomId)
                .put("utoken", UserUtils.getToken()).put("msgtype", "99")
                .put("startid", "").put("endid", lastMsgId)
                .toString());
    }

    @Override
    public void onFavoriteRemoved() {
        // The shown message is built locally from pendingSendText, the user's avatar and name, and
        // the current time, not from the response.
        LiveMsgBean msg = new LiveMsgBean();
        msg.setMsg(pendingSendText);
        msg.setMsgType(IMessage.MessageType.SEND_TEXT.ordinal());
        msg.setUserAvatar(UserUtils.getAvatar());
        msg.setUserName(UserUtils.getUserName());
        msg.setIsMe(true);
        msg.setMsgDate(TimeFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        // Appended to the end of messages, while the adapter receives it at its start.
        messages.add(messages.size(), msg);
        msgAdapter.addToStart(msg, true);

        // Clearing both fields stops the next send from reusing the old text.
        pendingSendText = null;
        editInputTalk.setText("");

        showToast("发送成功", 2);
    }

    @Override
    public void onRemoveFavoriteFailed(com.jess.arms.http.e_2 msg) {
        showToast(msg.getErrorMsg(), 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventSendMsg(EventSendMsg msg) {
        // Null events and events with empty text are dropped; only type 2 leads to a send, and
        // other types do nothing.
        if (msg == null || TextUtils.isEmpty(msg.getmSendMsg())) {
            return;
        }
        switch (msg.getType()) {
            case 2:
                // Stored before the request because onFavoriteRemoved reads it.
                pendingSendText = msg.getmSendMsg();
                sendTextMessage(msg.getmSendMsg());
                break;
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // The new mode is also passed to KPSwitchConflictUtil.
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.onMultiWindowModeChanged(isInMultiWindowMode);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // On each pause the leave request goes out, EventIsRead(true) is posted, and everything
        // queued through l_2 is removed; onResume schedules the refresh again.
        leaveVideoRoom();
        EventBusManager.getInstance().post(new EventIsRead(true));
        l_2.removeCallbacksAndMessages(null);
    }

    /**
     * 文本发送中
     */
    private String pendingSendText;

    @Override
    public void showLiveMessages(List<LiveMsgBean> liveMsgList) {
        // Empty or null batches change nothing. Example: messages [m5, m6] plus the batch [m3, m4]
        // gives [m3, m4, m5, m6], and lastMsgId becomes m3's ID.
        if (ListUtils.isNotEmpty(liveMsgList)) {
            messages.addAll(0, liveMsgList);
            lastMsgId = messages.get(0).getID() + "";
            msgAdapter.addToEndChronologically(liveMsgList);
        }
    }

    @Override
    public void onRateError(ErrorMessage msg) {
        showToast(msg.getErrorMsg(), 3);
    }

    @Override
    public void onQueryError(ErrorMessage msg) {
        showToast(msg.getErrorMsg(), 3);
    }

    @Override
    public void onRoomError(ErrorMessage msg) {
        showToast(msg.getErrorMsg(), 3);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        CurriculumComponentBuilder
                .builder()
                .appComponent(appComponent)
                .curriculumModule(new CurriculumModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sends refreshWhat through l_2. onResume posts it after 5000 ms and handleMessage after 10000
     * ms.
     */
    private Runnable refreshRunnable = () -> l_2.sendEmptyMessage(refreshWhat);

    /**
     * Streams a copy of msgParams, so removing items from msgParams itself does not disturb the
     * iteration. Each message with getValid() == 0 is removed from targetList, msgParams and the
     * adapter on the main thread. On completion, what is left of msgParams is appended to
     * targetList; when isUpdate is set, it is also added to the adapter and lastMsgId is taken
     * from the first element of targetList. Example: [a(valid 1), b(valid 0), c(valid 1)] deletes
     * b and appends [a, c]. An error is only printed and skips the completion step, and the chain
     * ends with the activity's lifecycle.
     */
    private void loadAndMergeMessages(List<LiveMsgBean> msgParams, List<LiveMsgBean> targetList, boolean isUpdate) {
        Observable.fromIterable(new ArrayList<LiveMsgBean>(msgParams))
                .filter(msg -> msg != null && msg.getValid() == 0)
                .compose(RxUtils.<LiveMsgBean>bindToLifecycle((ActivityTransformer) this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(msg -> {
            targetList.remove(msg);
            msgParams.remove(msg);
            msgAdapter.delete(msg);
        }, Throwable::printStackTrace, () -> {
            // If every message was filtered out, nothing is added and the list does not scroll.
            if (ListUtils.isNotEmpty(msgParams)) {
                targetList.addAll(msgParams);
                if (isUpdate) {
                    lastMsgId = targetList.get(0).getID() + "";
                    msgAdapter.addToStartChronologically(msgParams);
                }
                scrollToLatest();
            }
        });
    }

    private void requestMessages(int msgType) {
        // init is 1 when called from refreshMessages and 0 when called from loadMoreMessages.
        // udate is the stored lastUpdateDate, or "" when that is null or empty; vnm is always ""
        // and v is always "2".
        StringMapper params = new StringMapper();
        params.put("utoken", UserUtils.getToken());
        params.put("id", videoRoomId);
        params.put("vnm", "");
        params.put("v", "2");
        params.put("init", msgType);
        if (!TextUtils.isEmpty(lastUpdateDate)) {
            params.put("udate", lastUpdateDate);
        } else {
            params.put("udate", "");
        }
        mPresenter.loadLiveInfo(params.toString());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.small_scrip));

        // The retry action shows LoadingCallback and runs a full refresh; showLiveInfo later calls
        // showSuccess on rootView.
        this.rootView = setupLoadService(rvInteractionList, view -> {
            rootView.showCallback(LoadingCallback.class);
            refreshMessages();
        });

        // Created before the adapter and before the first refreshMessages, so the callbacks always
        // have a list to merge into.
        messages = new ArrayList<>();

        initMsgAdapter();

        emojiDialog = new EmojiPanelDialog();
        Bundle emojBundle = new Bundle();
        emojBundle.putInt("BUNDLE_CATEGORY_TYPE", 2);
        emojiDialog.setArguments(emojBundle);

        // Asks for the latest messages and closes the indicator after 300 ms without waiting for
        // the response.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            fetchLatestMessages();
            refreshLayout.finishRefresh(300);
        });
        refreshMessages();


        editInputTalk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The send label's colour shows whether the input holds any text.
                if (editable.length() > 0) {
                    tvSendText.setTextColor(ContextCompat.getColor(PageSmallScrip.this, R.color.tab_select_text_color));
                } else {
                    tvSendText.setTextColor(ContextCompat.getColor(PageSmallScrip.this, R.color.other_login_color));
                }
            }
        });

        leaveVideoRoom();
        // Clicks are throttled to one per 500 ms and bound to the lifecycle. A logged-out user is
        // sent to login with LOGIN_BACK instead of getting the panel.
        com.jakewharton.rxbinding2.view.RxView.clicks(editInputTalk)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(v -> {

                    if (!isLogin()) {
                        goLogin("LOGIN_BACK");
                        return;
                    }
                    // Showing the dialog only when it is neither added nor found by its tag stops
                    // rapid clicks from opening a second copy.
                    if (!emojiDialog.isAdded()
                            && getSupportFragmentManager().findFragmentByTag(emojiDialog.getDialogTag()) == null) {
                        emojiDialog.show(getSupportFragmentManager());
                    }

                });

        com.jakewharton.rxbinding2.view.RxView.clicks(ivEmojiIcon)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.bindToLifecycle((ActivityTransformer) this))
                .subscribe(v -> {
                    // Navigates to /search/liveSearch first, then 100 ms later shows the emoji
                    // panel with the same duplicate check.
                    navigateTo("/search/liveSearch");
                    rvInteractionList.postDelayed(() -> {
                        if (!emojiDialog.isAdded()
                                && getSupportFragmentManager().findFragmentByTag(emojiDialog.getDialogTag()) == null) {
                            emojiDialog.show(getSupportFragmentManager());
                        }
                    }, 100);
                });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every message, including those with another what.
        if (msg.what == refreshWhat) {
            loadMoreMessages();
            // Each tick loads incremental messages and schedules the next tick 10000 ms later.
            l_2.postDelayed(refreshRunnable, 10000L);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first tick comes 5000 ms after resume.
        l_2.postDelayed(refreshRunnable, 5000L);
    }

    /**
     * Responses that arrive before the adapter exists are dropped. A null liveInfo still calls
     * rootView.showSuccess(), and the stored udate feeds the next incremental request.
     */
    @Override
    public void showLiveInfo(UILiveInfo liveInfo) {
        if (null != msgAdapter) {
            if (liveInfo != null) {
                lastUpdateDate = liveInfo.getUDate();
                // Only a non-empty private message list is merged, as an update into messages.
                if (ListUtils.isNotEmpty(liveInfo.getPrivateLiveMsgs()))
                    loadAndMergeMessages(liveInfo.getPrivateLiveMsgs(), messages, true);
            }
            rootView.showSuccess();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_small_scrip;
    }

    @Override
    public void onActionSuccess() {
    }
}
