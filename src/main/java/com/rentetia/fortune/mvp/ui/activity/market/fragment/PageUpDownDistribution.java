/*
 * Shows how many stocks fall in each price-change band as a bar chart in odUpDown, and shares the
 * totals through an event. O() builds a MarketPresenter into e and asks for the counts; results
 * come back through showUpDownCount and failures through onUpDownError. P() starts a refresh loop:
 * refreshRunnable sends REFRESH_WHAT, and a(Message) requests again when online and posts the next
 * tick three seconds later. N() or an EventIsVisible with false stops the loop, and connection and
 * refresh-market events trigger an extra request at once.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.event.EventMarketConnect;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.NetworkState;
import com.rentetia.fortune.di.component.DaggerFragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.model.entity.EventIsVisible;
import com.rentetia.fortune.mvp.model.entity.EventRefreshMarket;
import com.rentetia.fortune.mvp.model.entity.EventTotalValue;
import com.rentetia.fortune.mvp.model.entity.UIUpDownCount;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;
import com.rentetia.fortune.mvp.ui.widget.module.OrDistributionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 涨、跌分布
 * */
public class PageUpDownDistribution extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    public static final int REFRESH_WHAT = AppManager.k();
    @BindView(R.id.od_up_down)
    OrDistributionView odUpDown;
    private View rootView;
    private Runnable refreshRunnable = () -> {
        i_4.sendEmptyMessage(REFRESH_WHAT);
    };

    private void requestData() {
        // The request always sends the fixed text "{}" as its token argument.
        String token = "{}";
        e.loadUpDownCount(token);
    }

    @Override
    public void N() {
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void O() {
        // The presenter is built by hand from the top activity's app component, right before the
        // first request; its model and error handler both come from that component.
        e = new MarketPresenter(new MarketModel(ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).repositoryManager()),
                this, ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).rxErrorHandler());
        requestData();
    }

    @Override
    public void P() {
        // Clearing first means repeated P() calls, such as several visible events in a row, leave
        // one pending tick rather than parallel loops.
        i_4.removeCallbacksAndMessages(null);
        i_4.postDelayed(refreshRunnable, 2000L);
    }

    @Override
    public void setData(@Nullable Object result) {
    }

    @Subscribe
    public void onEventIsVisible(EventIsVisible event) {
        // Visibility events switch the loop directly, so polling stops while the page is reported
        // hidden.
        if (event.isVisible()) {
            P();
        }else {
            N();
        }
    }

    @Subscribe
    public void onEventMarketConnect(EventMarketConnect event) {
        requestData();
    }

    @Subscribe
    public void onEventRefresh(EventRefreshMarket event) {
        requestData();
    }

    @Override
    public void onUpDownError(e_2 message) {
        // Null or empty text shows nothing; otherwise the host activity is cast to BaseActivity,
        // so hosting this fragment in any other activity fails at the cast.
        if (message != null && !TextUtils.isEmpty(message.b())) {
            ((BaseActivity) getActivity()).b(message.b(), 3);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_updown_distribution,
                    container, false);
        else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public boolean a(Message msg) {
        // Offline ticks skip the request but still reschedule, so polling resumes on its own when
        // the connection returns; every message then goes on to super.a, whose result is returned.
        if (msg.what == REFRESH_WHAT) {
            if (NetworkState.isConnected()) {
                requestData();
            }
            i_4.postDelayed(refreshRunnable, 3000L);
        }
        return super.a(msg);
    }

    @Override
    public void showUpDownCount(UIUpDownCount upDownCount) {
        if (upDownCount != null) {
            // The eleven values follow the getter order: top count, the up bands, flat, the down
            // bands, then low count. setBarChart receives them in exactly this order, so
            // reordering them shifts the bars.
            List<Float> models = new ArrayList<>();
            models.add(Float.valueOf(upDownCount.getTopCount()));
            models.add(Float.valueOf(upDownCount.getSevenUp()));
            models.add(Float.valueOf(upDownCount.getFiveSevenUp()));
            models.add(Float.valueOf(upDownCount.getTwoFiveUp()));
            models.add(Float.valueOf(upDownCount.getZeroTwoUp()));
            models.add(Float.valueOf(upDownCount.getFlatCount()));
            models.add(Float.valueOf(upDownCount.getZeroTwoDown()));
            models.add(Float.valueOf(upDownCount.getTwoFiveDown()));
            models.add(Float.valueOf(upDownCount.getFiveSevenDown()));
            models.add(Float.valueOf(upDownCount.getSevenDown()));
            models.add(Float.valueOf(upDownCount.getLowCount()));
            // The total adds the up, down and flat counts, for example 2000 + 1500 + 100 = 3600;
            // the top and low counts are not added again.
            int total = upDownCount.getDownCount() + upDownCount.getUpCount() + upDownCount.getFlatCount();
            EventTotalValue model = new EventTotalValue();
            model.setLimitUpCount(upDownCount.getTopCount());
            model.setLimitDownCount(upDownCount.getLowCount());
            model.setUpCount(upDownCount.getUpCount());
            model.setDownCount(upDownCount.getDownCount());
            // The totals event is posted before the view check, so subscribers still get it after
            // odUpDown has been unbound.
            EventBusManager.getInstance().post(model);
            // odUpDown is null after unbind, so a late reply skips drawing but has already posted
            // its event.
            if (odUpDown != null) {
                odUpDown.setBarChart(models);
                odUpDown.updateCounts(total, upDownCount.getUpCount(), upDownCount.getDownCount());
            }
        }
    }
}
