/*
 * Shows a detail screen for one item whose string id comes from the launching Intent under key_id,
 * and asks the server for that item's detail when the activity is created. The id is sent as a
 * JSON body, and the reply's code is read in onNext. A token-refresh event is posted when the
 * observer reports one is needed.
 */
package com.rentetia.fortune.activity;

import android.os.Bundle;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.SingleIdRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class InforDetailActivity extends BaseActivity {
    /**
     * Callers must put the id as a String extra; getStringExtra returns null if it is absent, and
     * Gson then leaves the null id out of the JSON.
     */
    public static final String key_id = "key_id";
    private String mId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infor_detail);
        mId = getIntent().getStringExtra(key_id);
        LogUtils.e("TAG", "---onCreate---mId=" + mId);
        getHomeInvestDetail();
    }
    @Override
    public void onHttpData(String responseString,int requestId){
        super.onHttpData(responseString,requestId);
        // Re-sends the same detail request, using the id held in mId, each time the base class
        // calls this hook.
        getHomeInvestDetail();
    }

    private void getHomeInvestDetail() {
        SingleIdRequest homePageSizeRequest = new SingleIdRequest();
        homePageSizeRequest.id = mId;
        RequestBody requestBody1 = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(homePageSizeRequest));
        NetWorkManager.getApiService().getHomeInvestDetail(requestBody1)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult value) {
                        super.onNext(value);
                        // intValue() throws a NullPointerException if the reply carries no code.
                        value.code.intValue();
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
