/*
 * Shows one list of up to 100 rows from get24NewsList. It reloads on pull-to-refresh and when a
 * 30-second countdown runs out, and the countdown shows the seconds left and then restarts itself.
 * onCreateView builds the view once, sets up the refresh header, timer and adapter, and makes the
 * first request; onResume starts the timer and onStop cancels it. Each successful reply replaces
 * the whole adapter content and sets the date label from the first row's release time. The page
 * and lasttime fields are passed to every request and never changed here, so every call sends the
 * same page and timestamp.
 */
package com.rentetia.fortune.fragment.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.News24AdapterNew;
import com.rentetia.fortune.request.News24Request;
import com.rentetia.lib.bean.News24Result;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class News24HourFragment extends HomeBaseFragment {

    private View mView;
    private TextView remainTime;

    private TextView date;
    private RecyclerView rv;
    private SmartRefreshLayout srl;
    /**
     * Sent as the request timestamp; it stays 0, as nothing in this class assigns it.
     */
    private long lasttime = 0;

    /**
     * Stays 1; no code in this class changes it.
     */
    int page = 1;
    CountDownTimer mTimer;

    News24AdapterNew news24Adapter = new News24AdapterNew();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_news24_hour, container, false);
        }

        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        LogUtils.e("TAG", "---onNext33---");

        remainTime = (TextView) mView.findViewById(R.id.remain_time);
        date = (TextView) mView.findViewById(R.id.date);

        srl = (SmartRefreshLayout) mView.findViewById(R.id.srl);

        rv = (RecyclerView) mView.findViewById(R.id.rv);

        // Transparent background and primary colour, so only the header's accent-coloured text and
        // icons show above the list.
        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setBackgroundResource(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.navigation_home_color_news_srl_txt_red);
        srl.setRefreshHeader(classicsHeader);

        // 30000 ms in total with a tick every 1000 ms; the label shows whole seconds left, e.g.
        // 12500 ms left shows "12S后更新".
        mTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTime.setText(millisUntilFinished / 1000 + "S后更新");
            }

            @Override
            public void onFinish() {
                remainTime.setText("0");
                // Restarting before the request keeps the cycle going however the request ends, so
                // a reload comes every 30 seconds while the timer runs.
                mTimer.start();
                news24(page, lasttime);
            }
        };


        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(news24Adapter);
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                news24(page, lasttime);
                // The refresh header closes after 500 ms whether or not the reply has arrived.
                srl.finishRefresh(500);
                // Restarting the countdown after a manual refresh puts the next automatic reload a
                // full 30 seconds away.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer.start();
                }
            }

        });


        news24(page, lasttime);


        return mView;
    }

    /**
     * Acts only when isVisible() is true; clearing the adapter first leaves the list empty until
     * the reply arrives.
     */
    public void upHttpData() {
        if (isVisible()) {
            news24Adapter.setNewInstance(null);
            news24(page, lasttime);
        }
    }

    @Override
    public void setEnableRefresh(boolean b) {
        // srl is set in onCreateView, so calls made before then are ignored.
        if (srl == null) {
            return;
        }
        srl.setEnableRefresh(b);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts the countdown again from 30 seconds, and onStop cancels it.
        if (mTimer != null) {
            mTimer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTimer != null) {
            mTimer.cancel();
        }

    }


    private void news24(int page, long time) {
        News24Request req = new News24Request();
        req.page = page;
        // The page size of 100 and typeTel of -1 are the same for every request.
        req.pageSize = 100;
        req.timestamp = time;
        req.typeTel = -1;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(req));
        NetWorkManager.getApiService().get24NewsList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<News24Result>() {
                    @Override
                    public void onNext(@NonNull News24Result data) {
                        super.onNext(data);
                        if (200 == data.code) {
                            if (data.data.records != null && !data.data.records.isEmpty()) {
                                // The first 10 characters of the first row's releaseTime fill the
                                // date label, so that string must hold at least 10 characters.
                                String time = data.data.records.get(0).releaseTime;
                                date.setText(time.substring(0, 10));
                            }
                            // The reply always replaces the list; an empty records list empties it
                            // and leaves the date label as it was.
                            news24Adapter.setNewInstance(data.data.records);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();

                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

}
