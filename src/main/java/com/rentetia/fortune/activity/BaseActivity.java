package com.rentetia.fortune.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.marketmain.entity.event.EventRefTokenSuccess;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the app's plain (non view-model) screens. It keeps the screen as mContext, registers the
 * screen on the EventBus for its @Subscribe methods while it exists, asks the screen to load its
 * data again (onHttpData) after the session token was refreshed and logs app events.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The token was refreshed after a request was refused (401): the screen requests its data
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefTokenSuccess(EventRefTokenSuccess event) {
        onHttpData(null, 0);
    }

    /**
     * 请求网络数据 子类重写
     */
    public void onHttpData(String data, int requestCode) {
    }

    //埋点添加
    public void addAppEventLog(String event) {
        addAppEventLog(event, null);
    }

    //埋点添加
    public void addAppEventLog(String event, TreeMap<String, Object> eventKeys) {
        long startTime = System.currentTimeMillis();
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("event", event);
        param.put("startTimeStamp", startTime);
        param.put("endTimeStamp", startTime);
        addAppEventLog(param, eventKeys);
    }

    public void addAppEventLog(TreeMap<String, Object> event, TreeMap<String, Object> eventKeys) {
        String token = SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        event.put("deviceToken", token);
        if (eventKeys != null) {
            event.put("eventKeys", eventKeys);
        }
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(event));
        NetWorkManager.getApiService().addAppEventLog(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>());
    }
}
