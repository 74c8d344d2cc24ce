/*
 * Shows four clickable rows and turns each tap into a call to a with that row's own path string,
 * the key "mAnalogAccountId" and the account id. O reads that id from the fragment arguments.
 * initView inflates and binds the layout once and returns the same root on later calls. initData
 * subscribes to the click streams of the four rows.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.RxLifecycleUtils;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class PageSOPQry extends BaseFragment {
    @BindView(R2.id.today_deals)
    LinearLayout todayDeals;
    @BindView(R2.id.today_orders)
    LinearLayout todayOrders;
    @BindView(R2.id.his_deals)
    LinearLayout hisDeals;
    @BindView(R2.id.his_orders)
    LinearLayout hisOrders;
    private View rootView;
    private String accountId;


    @Override
    public void O() {
        // Reads the id stored under BUNDLE_ACCOUNT_ID; the click handlers read the accountId field
        // when they fire, so they see whatever value this assigned.
        Bundle bundle = getArguments();
        accountId = bundle.getString("BUNDLE_ACCOUNT_ID");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached and reused; detach it from its old parent before returning it again
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.page_sopqry, container, false);
            // Binding happens only on first inflation, so the annotated fields keep pointing at
            // the views inside the cached root.
            ButterKnife.bind(this, rootView);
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
        // throttleFirst passes the first click and drops any others for the next 500 ms: clicks at
        // 0, 200 and 600 ms give two calls, at 0 and 600. bindToLifecycle ends each subscription
        // with the fragment's lifecycle.
        RxView.clicks(todayOrders)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe( click -> {
                    a("/simulation/todayEntrust", "mAnalogAccountId", accountId);
                });
        RxView.clicks(todayDeals)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe( click -> {
                    a("/simulation/todayDeal", "mAnalogAccountId", accountId);
                });
        RxView.clicks(hisOrders)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe( click -> {
                    a("/simulation/historyEntrust", "mAnalogAccountId", accountId);
                });
        RxView.clicks(hisDeals)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe( click -> {
                    a("/simulation/historyDeal", "mAnalogAccountId", accountId);
                });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
