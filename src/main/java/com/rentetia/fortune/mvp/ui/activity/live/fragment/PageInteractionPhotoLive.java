/*
 * Shows one live room's messages of a single type in a jiguang MessageList inside a
 * SmartRefreshLayout. O() reads the room id and type from the arguments and stores a
 * CurriculumPresenter in e. initData builds the adapter and its holders, hooks up pull-down and
 * starts the first load. Each load sends the presenter a request built from the room, the token,
 * the type and the cursor msgId. A page that comes back through showLiveMessages moves that cursor
 * forward. loadMessages needs O() to have run first, and showLiveMessages and onEventLive need the
 * adapter that initData creates.
 */
package com.rentetia.fortune.mvp.ui.activity.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;

import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.CurriculumComponentBuilder;
import com.rentetia.fortune.di.module.CurriculumModule;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.CurriculumModel;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIEventLive;
import com.rentetia.fortune.mvp.presenter.CurriculumPresenter;
import com.rentetia.fortune.mvp.ui.holder.LiveMsgHolder;
import com.rentetia.fortune.mvp.ui.widget.LiveMsgImageLoader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * An interaction tab of the photo live (PagePhotoLive): the room's messages of one type
 * (BUNDLE_LIVE_TYPE), newest at the bottom; pulling down loads the next older page.
 */
public class PageInteractionPhotoLive extends BaseFragment<CurriculumPresenter> implements CurriculumContract.CurriculumView {

    /**
     * Filled by ButterKnife from the inflated layout; a missing id there makes binding fail.
     */
    @BindView(R.id.rv_interaction_list)
    MessageList rvInteractionList;
    @BindView(R.id.sr_layout_refresh)
    SmartRefreshLayout srLayoutRefresh;

    /**
     * Kept across view re-creation so the same inflated tree is returned instead of a new one.
     */
    private View rootView;
    private String videoRoomId;
    private String liveType;
    /**
     * Paging cursor: the ID of the first message of the last non-empty page, or null before any
     * page, in which case the request sends an empty endid.
     */
    private String msgId;
    /**
     * Created in initData; null until then.
     */
    private MsgListAdapter<LiveMsgBean> adapter;

    @Override
    public void O() {
        // getArguments() must not be null here; an absent key leaves the field null, and a null
        // liveType makes onEventLive ignore every event.
        videoRoomId = getArguments().getString("mVideoRoomId");
        liveType = getArguments().getString("BUNDLE_LIVE_TYPE");
        // The repository manager and error handler both come from the app component of the
        // activity currently on top, looked up once for each.
        e = new CurriculumPresenter(new CurriculumModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager()
                .getTopActivity()).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager()
                .getTopActivity()).rxErrorHandler());
    }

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
        // A view can have only one parent, so a cached view is detached from its old container
        // first; adding it again while still attached would throw IllegalStateException.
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
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // The first argument is the current user's id, which the list uses as its own side; text
        // messages use a separate send layout, while received text, voice and photo messages share
        // one layout.
        adapter = new MsgListAdapter<>(com.jess.arms.utils.UserUtils.getUserId(), holdersConfig, new LiveMsgImageLoader());
        holdersConfig.setReceiverTxtMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        holdersConfig.setSenderTxtMsg(LiveMsgHolder.class, R.layout.item_interaction_live_send);
        holdersConfig.setReceiverVoiceMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        holdersConfig.setReceivePhotoMsg(LiveMsgHolder.class, R.layout.item_interaction_live);
        rvInteractionList.setAdapter(adapter);
        // Each pull repeats loadMessages with the current msgId, so it asks for the page before
        // the last one received; the indicator closes after 300 ms whether or not the request has
        // answered.
        srLayoutRefresh.setOnRefreshListener(refreshLayout -> {
            loadMessages();
            refreshLayout.finishRefresh(300);
        });
        // First request: msgId is still null, so endid is "".
        loadMessages();
    }

    /** The page of messages of this tab's type older than msgId (the newest page first). */
    private void loadMessages() {
        // startid is always empty. For example, if the last page's first message had ID 120, the
        // next request carries endid "120".
        e.loadLiveMessages(StringMapper.a("id", videoRoomId)
                .put("utoken", com.jess.arms.utils.UserUtils.getToken())
                .put("msgtype", liveType)
                .put("startid", "")
                .put("endid", msgId == null ? "" : msgId)
                .toString());
    }

    @Override
    public void showLiveMessages(List<LiveMsgBean> list) {
        // A null or empty page leaves msgId as it was, so the next pull sends the same request
        // again.
        if (ListUtils.isNotEmpty(list)) {
            // The list's first element gives the cursor, so the server's order decides which end
            // the next page continues from.
            msgId = String.valueOf(list.get(0).getID());
            adapter.addToEndChronologically(list);
        }
    }

    /** The user's own line the page sent (PagePhotoLive.onFavoriteRemoved): the 互动 tab (type 5) adds it at the bottom. */
    @Subscribe
    public void onEventLive(UIEventLive event) {
        // Only the tab whose type is "5" shows these lines; other tabs drop them.
        if ("5".equals(liveType)) adapter.addToStart(event.getLiveMsgsBean(), true);
    }

    /**
     * getActivity() must be a BaseActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onQueryFailed(e_2 msg) {
        ((BaseActivity) getActivity()).b(msg.b(), 3);
    }
}
