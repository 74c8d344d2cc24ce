/*
 * Shows an intraday trend chart filled from heatmap rows requested through the presenter, and
 * keeps it current by polling. P() starts the loop by posting refreshRunnable on i_4, which sends
 * REFRESH_WHAT. a() answers that message by requesting data and scheduling the runnable again
 * after three seconds, while N() drops every pending callback and message to stop it. O() creates
 * the presenter when missing and requests once. Rows reach showHeatmap(), which converts them off
 * the main thread and hands them to tvUpDownRate, while failures go to onHeatmapError().
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evvovik.android.stock.style.FontLoader;
import com.evvovik.android.stock.style.chartview.TrendPlateSmallChartView;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.evvovik.android.stock.style.view.LoadingHelper;
import com.evvovik.android.stock.util.ListUtils;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PageOrStopFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    /**
     * Kept across view re-creation so that initView() can hand back the same inflated tree.
     */
    private View rootView;
    @BindView(R.id.tv_up_down_rate)
    TrendPlateSmallChartView tvUpDownRate;

    /**
     * Message code that a() recognises. refreshRunnable sends this same value, so the two stay in
     * step.
     */
    private static final int REFRESH_WHAT = AppManager.k();

    /**
     * True until the first batch is drawn; it guards the one-time start animation in
     * showHeatmap().
     */
    private boolean firstLoad = true;
    /**
     * Sends the refresh message rather than requesting directly, so each tick goes through a() and
     * reschedules itself there.
     */
    private Runnable refreshRunnable = () -> i_4.sendEmptyMessage(REFRESH_WHAT);

    /**
     * Relies on e being non-null; O() builds it when missing before its own first request.
     */
    private void requestData() {
        e.loadHeatmap(StringMapper.a("date", "").toString());
    }

    @Override
    public void N() {
        // Passing null clears every pending callback and message on i_4, which cancels both a
        // queued refreshRunnable and any unhandled REFRESH_WHAT. This ends the polling loop.
        i_4.removeCallbacksAndMessages(null);
    }

    @Override
    public void O() {
        // Builds the presenter only when none exists, taking the repository manager and error
        // handler from the app component of the current top activity.
        if (e == null) {
            e = new MarketPresenter(new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).repositoryManager()), this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).rxErrorHandler());
        }
        requestData();
    }

    @Override
    public void P() {
        // Starts polling: the runnable fires REFRESH_WHAT, and a() keeps rescheduling it every
        // 3000 ms until N() clears the queue. Calling this twice without N() in between runs two
        // interleaved loops.
        i_4.post(refreshRunnable);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Requires the host activity to be a BaseActivity; any other host makes the cast throw
     * ClassCastException.
     */
    @Override
    public void onHeatmapError(e_2 errorMessage) {
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void onDestroy() {
        // Bitmaps are released before the superclass teardown. The null check covers a fragment
        // destroyed before its view was bound.
        if (tvUpDownRate != null) tvUpDownRate.recycleBitmaps();
        super.onDestroy();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates once and reuses the same tree afterwards. A reused view is first detached from
        // its old parent, because an Android view can have only one parent and adding it again
        // would throw.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_top_down, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the rootView that initView() set earlier; initChart() casts it to ViewGroup.
        initChart(rootView);
    }

    private void initChart(View v) {
        // Loads the font asset by name and applies it to both axis label paints.
        Typeface mainFont = FontLoader.load("DIN-Medium.otf", getContext());
        tvUpDownRate.getXLabelPaint().setTypeface(mainFont);
        tvUpDownRate.getYLabelPaint().setTypeface(mainFont);
        tvUpDownRate.setNeedDrop(false);
        tvUpDownRate.setShowLabel(false);
        tvUpDownRate.setDrawAvg(true);
        tvUpDownRate.setShowLine(false);
        tvUpDownRate.setDecimalPlace(0);
        tvUpDownRate.setSubViewAtViewPager((ViewGroup) v);
        tvUpDownRate.setOnSlideListener((dealFront, selectedIndex, selectedItem, isLeft) -> {
        });
        // Closes a shared loading indicator once the chart reports its data loaded, but only when
        // one is showing.
        tvUpDownRate.setOnLoadComplete((fullData, hasLastClose) -> {
            if (LoadingHelper.isShowing()) {
                LoadingHelper.dismiss();
            }
        });
    }

    @Override
    public boolean a(Message msg) {
        // Only REFRESH_WHAT triggers work, yet true is returned for every message, reporting it
        // handled.
        if (msg.what == REFRESH_WHAT) {
            requestData();
            // Rescheduled right after the request is issued, not after its response, so ticks stay
            // 3 seconds apart however long a request takes.
            i_4.postDelayed(refreshRunnable, 3000L);
        }
        return true;
    }

    @Override
    public void setData(@Nullable Object obj) {

    }


    @Override
    public void showHeatmap(List<List<Integer>> resp) {
        // An empty response leaves the chart unchanged.
        if (ListUtils.isNotEmpty(resp)) {
            // Each batch has its own extremes. They are written in map() on the io thread and
            // read in subscribe() on the main thread.
            final int[] range = {Integer.MIN_VALUE, Integer.MAX_VALUE};
            // Example: rows [925,5,3], [930,10,4], [931,20,8]. The first returns an empty timeline
            // before touching range and is filtered out. The others raise the peak to 20 and the
            // floor to 4. In subscribe, 20/2 = 10 is above 4 and not negative, so the baseline is
            // 10. With peak 6 and floor 4, 3 is raised to 4. With peak -2 and floor -8, -1 stays
            // above -8 but is then clamped to 0.
            Observable.fromIterable(resp)
                    .map(list -> {
                        UIPlateTimeLine timeLine = new UIPlateTimeLine();
                        if (ListUtils.isNotEmpty(list)) {
                            for (int i = 0; i < list.size(); i++) {
                                // Index 0 feeds setHqminute, 1 feeds setLastPx and 2 feeds
                                // setAvgPrice. Both 1 and 2 widen range, and entries past index 2
                                // are ignored.
                                Integer value = list.get(i);
                                if (0 == i) {
                                    // points before 09:30 are skipped
                                    if (value < 930)
                                        return timeLine;
                                    timeLine.setHqminute(value + "");
                                } else if (1 == i) {
                                    if (range[0] < value) range[0] = value;
                                    if (range[1] > value) range[1] = value;
                                    timeLine.setLastPx(value + "");
                                } else if (2 == i) {
                                    if (range[0] < value) range[0] = value;
                                    if (range[1] > value) range[1] = value;
                                    timeLine.setAvgPrice(value + "");
                                }
                            }
                        }
                        return timeLine;
                    })
                    .filter(timeLine -> !TextUtils.isEmpty(timeLine.getHqminute()))
                    .toList()
                    .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(plateTimeLineList -> {
                        // Skipped when no kept row reached index 1, so the chart keeps its
                        // previous baseline; the possibly empty list is still set below.
                        if (range[0] != Integer.MIN_VALUE && range[1] != Integer.MAX_VALUE) {
                            // baseline: half of the peak, but not below the minimum or zero
                            int preClose = range[0] / 2;
                            if (preClose < range[1]) preClose = range[1];
                            if (preClose < 0) preClose = 0;
                            tvUpDownRate.setPreClosePrice(preClose);
                        }
                        tvUpDownRate.setTrendData(plateTimeLineList);
                        // The animation runs only for the first delivered batch; later polls just
                        // replace the data.
                        if (firstLoad) {
                            firstLoad = false;
                            tvUpDownRate.startAnimation();
                        }
                    });
        }
    }

}
