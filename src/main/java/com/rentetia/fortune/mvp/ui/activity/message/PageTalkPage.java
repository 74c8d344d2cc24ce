/*
 * Shows a private chat with the customer service account whose name and Rong id UserUtils
 * currently holds, and reports whether that account is typing text or recording voice. initData
 * and onNewIntent both run setupListeners. It puts a ConversationFragment for the current id into
 * R.id.conversation, installs a RongIMClient typing listener and throttles clicks on the back
 * image. The typing listener posts one of three message codes through l_2, and a(Message) turns
 * those codes into the visibility and text of tvTalkState. A UIServiceChanger event saves the new
 * service details first, and onDestroy removes the typing and send listeners.
 */
package com.rentetia.fortune.mvp.ui.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;
import com.rentetia.fortune.R;
import com.rentetia.fortune.service.bean.UIServiceChanger;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.UriFragment;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天页面
 */
@Route(path = "/message/talkDetail", extras = 6886)
public class PageTalkPage extends BaseActivity {

    /**
     * Filled by PageTalkPage_ViewBinding from the layout id returned by initView. The fields are
     * package-private so that class can assign them.
     */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_talk_state)
    TextView tvTalkState;
    @BindView(R.id.iv_backup)
    ImageView ivBackup;
    /**
     * Message codes read once from AppManager.k() when the class loads. The typing listener sends
     * them, and a(Message) compares msg.what against them.
     */
    private static final int msgTyping = AppManager.k();
    private static final int msgVoice = AppManager.k();
    private static final int msgIdle = AppManager.k();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_page_talk_page;
    }

    @Override
    protected void S() {
        // Keeps the ImmersionBar builder in g, then applies the status bar colour, dark status bar
        // font, fitsSystemWindows and keyboardEnable before init().
        g = ImmersionBar.with(this);
        g.statusBarColor(R.color.market_bg_color).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).keyboardEnable(true).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // The typing listener is set statically on RongIMClient, and its lambda uses l_2, an
        // instance field, so it holds this activity. It is cleared here before destruction, along
        // with the send listener.
        RongIMClient.setTypingStatusListener(null);
        RongIM.getInstance().setSendMessageListener(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-running setup reloads the conversation for the id now returned by UserUtils.getCustomerRongId() and
        // replaces the typing listener.
        setupListeners();
    }

    private void setupListeners() {
        // The conversation loads for the stored id before the listener is installed. The listener
        // reads UserUtils.getCustomerRongId() again on every callback, so it follows whichever id
        // is stored at that moment.
        loadConversation();
        RongIMClient.setTypingStatusListener((conversationType,
                                              targetId,
                                              typingStatuses) -> {
            // Only private conversations whose target is the current service id count. Events from
            // other chats are ignored and leave the label unchanged.
            if (conversationType.equals(Conversation.ConversationType.PRIVATE) &&
                    targetId.equals(UserUtils.getCustomerRongId())) {
                // Only the first reported status is read. Its content type is matched against the
                // MessageTag value on TextMessage or VoiceMessage, and any other type posts
                // nothing. An empty collection posts the idle code instead.
                if (typingStatuses.size() > 0) {
                    TypingStatus typingStatus = typingStatuses.iterator().next();
                    String objectName = typingStatus.getTypingContentType();
                    MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                    MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                    if (objectName.equals(textTag.value())){
                        l_2.sendEmptyMessage(msgTyping);
                    }else if (objectName.equals(voiceTag.value())){
                        l_2.sendEmptyMessage(msgVoice);
                    }
                } else {
                    l_2.sendEmptyMessage(msgIdle);
                }
            }
        });

        // throttleFirst passes the first click and drops further clicks for 500 ms. compose ties
        // the subscription to this activity's lifecycle before e0() is wired in.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivBackup).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(unit -> e0());
    }

    @Override
    public boolean a(Message msg) {
        // Checks msgIdle, then msgTyping, then msgVoice; a code matching none changes nothing.
        // Every message, handled or not, is still passed on to super.a.
        if (msg.what==msgIdle){
            tvTalkState.setVisibility(View.GONE);
        }else if (msg.what==msgTyping){
            tvTalkState.setVisibility(View.VISIBLE);
            tvTalkState.setText("对方正在输入...");
        }else if (msg.what==msgVoice){
            tvTalkState.setVisibility(View.VISIBLE);
            tvTalkState.setText("对方正在讲话...");
        }
        return super.a(msg);
    }

    private void loadConversation() {
        // Both values are read fresh on each call, so a reload after saveCustomerService shows the
        // new service's name and chat.
        String id = UserUtils.getCustomerRongId();
        String name = UserUtils.getCustomerServiceName();
        tvTitleName.setText(name);

        UriFragment fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", id).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a second load from onNewIntent swaps out the earlier
        // conversation fragment instead of stacking another one in R.id.conversation.
        transaction.replace(R.id.conversation, fragment);
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIServiceChanger(UIServiceChanger changer) {
        // Runs on the main thread, as the Subscribe annotation asks. Saving comes first so any
        // later reload through getCustomerRongId sees the new id.
        saveCustomerService(changer);
        e("/message/talkDetail");
        a(getString(R.string.user_service_changer),((dialog, which) ->M()));
    }

    /**
     * Stores the new customer service's name, Rong id and avatar through UserUtils.
     */
    public void saveCustomerService(UIServiceChanger info) {
        String service = info.getCustomerServiceName();
        String userId = info.getCustomerRongId();
        String icon = info.getCustomerServiceAvatar();
        // Each value is stored as received; nothing here checks for null or empty values.
        UserUtils.saveCustomerServiceName(service);
        UserUtils.saveCustomerRongId(userId);
        UserUtils.saveCustomerServiceAvatar(icon);
    }
}
