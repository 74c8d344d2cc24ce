/*
 * Screen opened when a push notification is tapped. It shows a fixed layout, parses the message
 * body and posts it as a sticky event, then opens the splash route and finishes itself 300 ms
 * later. Pressing back before that navigates to the home route instead. The finish is scheduled
 * through a handler that holds the activity only by weak reference.
 */
package com.rentetia.fortune.mvp.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.util.LogUtil;
import com.jess.arms.integration.EventBusManager;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;
import com.rentetia.fortune.R;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：from友盟推送点击触发
 */
public class UMengPushHomeActivity extends UmengNotifyClickActivity {
    /**
     * Used here only to schedule the delayed finish. Runnables posted with postDelayed run
     * directly from the handler's dispatch and do not pass through handleMessage.
     */
    public Handler messageHandler = new UMengPushHomeActivity.MessageHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_push_home);//自定义布局
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // launchHomeActivity always returns true, so a first back press is consumed here
            // rather than passed to the default back handling.
            boolean isHandler = launchHomeActivity();
            if (isHandler) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 启动HomeActivity
     */
    private boolean launchHomeActivity() {
        ARouter.getInstance().build("/home/activity").
                withTransition(R.anim.move_right_in, R.anim.move_left_out).
                navigation(this);
        return true;
    }

    /**
     * 启动闪屏
     */
    private void launchSplash() {
        ARouter.getInstance().build("/splash/laucher").navigation(this);
        messageHandler.postDelayed(this::finish,300);//延迟300毫秒后finish掉自己
    }
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        try {
            UMessage uMessage = new UMessage(new JSONObject(body));
            // Posted sticky so that a subscriber registered later, after the splash or home screen
            // starts, still receives the message.
            EventBusManager.getInstance().postSticky(uMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when the body fails to parse, so the user still moves on from this screen.
        launchSplash();
    }
    /**
     * true：message处理
     */
    public boolean canHandleMessage(Message message) {
        return true;
    }

    /**
     * 消息handler，对处理消息时的异常采取捕获的方式处理，避免崩溃
     */
    private static class MessageHandler extends Handler {
        WeakReference<UMengPushHomeActivity> activityRef;

        private MessageHandler() {}

        @Override
        public void handleMessage(Message msg) {
            boolean canHandle = false;
            try {
                // If the activity has already been collected, get() returns null. The resulting
                // exception is caught below, and the message is treated as not handled.
                canHandle = activityRef.get().canHandleMessage(msg);
            } catch (Exception ex) {
                LogUtil.e(MessageHandler.class.getName(), ex.getMessage());
                canHandle = false;
            }
            if (canHandle) {
                super.handleMessage(msg);
            }
        }

        public MessageHandler(UMengPushHomeActivity activity) {
            activityRef = new WeakReference<UMengPushHomeActivity>(activity);
        }
    }
}
