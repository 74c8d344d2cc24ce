/*
 * Shows the user's contracts in a paged pull-to-refresh list. The page field tracks the current
 * page: pull refresh resets it to 1, and load-more increments it before requesting. A failed later
 * page rolls it back so the next load-more asks for the same page again. A page-1 response builds
 * a new adapter, and later pages append to it.
 */
package com.rentetia.fortune.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.ContractAdapter;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.fortune.view.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.rentetia.lib.bean.ContractListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ContractActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;
    PullLoadMoreRecyclerView rv;
    RelativeLayout rlNoData;
    int page = 1;
    ContractAdapter optionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);

        Window window = this.getWindow();
        //设置状态栏白底
        window.setStatusBarColor(Color.WHITE);
        // White status bar with the light-status-bar flag, so the status bar icons are drawn dark
        // on it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的合同");
        rlNoData = findViewById(R.id.rl_no_data);
        rv = findViewById(R.id.rv);

        ivBack.setOnClickListener(this);

        rv.setPullRefreshEnable(true);
        rv.setPushRefreshEnable(true);
        rv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and also ends the spinner after 500 ms, independent
                // of the response.
                page = 1;
                initInforList(page, 10);
                if (rv != null) {
                    rv.postDelayed(new Runnable() {
                        public void run() {
                            rv.setPullLoadMoreCompleted();
                        }
                    }, 500);
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onPageFailed undoes this if that page
                // fails.
                page = page + 1;
                initInforList(page, 10);
            }
        });
        initInforList(page, 10);

    }

    /**
     * Rolls back only when the failed page is above 1 and is still current. For example, a failed
     * load of page 3 sets page back to 2, but if a refresh has already reset page to 1, nothing
     * changes.
     */
    private void onPageFailed(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
        rv.setPullLoadMoreCompleted();
    }

    @Override
    public void onHttpData(String str_data, int type) {
        super.onHttpData(str_data, type);
        // Re-requests the current page.
        initInforList(page, 10);
    }

    public void initInforList(int page, int size) {

        HomePageSizeRequest homePageSizeRequest = new HomePageSizeRequest();

        homePageSizeRequest.page = page;
        // Every request asks for 10 items per page, whatever size is passed in.
        homePageSizeRequest.pageSize = 10;

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(homePageSizeRequest));
        NetWorkManager.getApiService()
                .getContractList(body)
                .compose(SchedulerProvider.getInstance()
                        .applySchedulers())
                .subscribe(new NewObserver<ContractListResult>() {
                    @Override
                    public void onNext(ContractListResult data) {
                        super.onNext(data);
                        if (200 == data.code.intValue()) {
                            if (data.data != null && data.data.records.size() > 0) {
                                // Here page is the method parameter, the page this response
                                // belongs to, not the field.
                                if (page == 1) {
                                    rlNoData.setVisibility(View.GONE);
                                    // A page-1 response replaces the adapter, so a refresh
                                    // discards the previously loaded pages.
                                    optionAdapter = new ContractAdapter(ContractActivity.this, data.data.records);
                                    rv.setLinearLayout();
                                    rv.setAdapter(optionAdapter);
                                } else {
                                    // Later pages are appended to the adapter created by an
                                    // earlier page-1 response.
                                    optionAdapter.laodMore(data.data.records);
                                }
                                rv.setPullLoadMoreCompleted();

                            } else {
                                // An empty result shows the no-data view only on page 1. The
                                // spinner is completed in either case.
                                if (page == 1) {
                                    rlNoData.setVisibility(View.VISIBLE);
                                }
                                rv.setPullLoadMoreCompleted();
                            }


                        } else {
                            onPageFailed(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors take the same rollback-and-complete path as a non-200
                        // code.
                        onPageFailed(page);
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
