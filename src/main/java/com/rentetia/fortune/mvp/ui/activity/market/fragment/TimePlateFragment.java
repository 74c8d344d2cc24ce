/*
 * Shows an intraday time-line chart for one stock plate and keeps it fresh by reloading it every
 * three seconds while the fragment is resumed. onResume posts refreshTask, which sends
 * refreshMessageId; a(Message) then requests data through the presenter and posts refreshTask
 * again, and onPause removes both to break the loop. Results arrive in showTimeLine, which feeds
 * the chart. The chart's slide and load callbacks then drive the header texts through
 * updateHeader, with autoScroll deciding whether new loads may overwrite the header.
 */
package com.rentetia.fortune.mvp.ui.activity.market.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovik.android.stock.style.chartview.TrendPlateChartView;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.evvovik.android.stock.style.view.LoadingHelper;
import com.evvovik.android.stock.util.LogUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimePlateFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    /**
     * One ID is used to send refresh messages, to pick them out in a(Message) and to drop pending
     * ones in onPause.
     */
    private static final int refreshMessageId = AppManager.k();


    /**
     * True while the header should follow each newly loaded point. It turns false once the user
     * selects a point, so the selection is not overwritten.
     */
    private boolean autoScroll = true;
    private Stock stock;
    private View rootView;
    @BindView(R.id.trend_chart_view)
    TrendPlateChartView trendChartView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_ratio)
    TextView tvPriceRatio;
    @BindView(R.id.iv_layout_landscape)
    ImageView ivLayoutLandscape;

    @Override
    public void showTimeLine(List<UIPlateTimeLine> uiPlateTimeLineList) {
        // The loading indicator closes even for a null or empty list, and in that case the chart
        // keeps its previous data.
        LoadingHelper.dismiss();
        if (uiPlateTimeLineList != null && uiPlateTimeLineList.size() > 0) {
            UIPlateTimeLine uiPlateTimeLine = uiPlateTimeLineList.get(0);
            // The pre-close price comes only from the first element and is set before the trend
            // data, so the chart has its base price when it draws. A non-numeric string makes
            // Float.parseFloat throw.
            if (uiPlateTimeLine != null && !TextUtils.isEmpty(uiPlateTimeLine.getPreClose())) {
                preClosePrice = Float.parseFloat(uiPlateTimeLine.getPreClose());
                trendChartView.setPreClosePrice(preClosePrice);
            }
            trendChartView.setTrendData(uiPlateTimeLineList);
        }
    }

    @Override
    public void showError(e_2 errorMessage) {
        // Failures also close the loading indicator, so a failed load does not leave it showing.
        LoadingHelper.dismiss();
        ((BaseActivity) getActivity()).b(errorMessage.b(), 3);
    }

    @Override
    public void onDestroy() {
        if (trendChartView != null)
            trendChartView.reset();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both the queued runnable and any queued message stops the three-second cycle.
        // Either one left behind would restart it while paused.
        i_4.removeCallbacks(refreshTask);
        i_4.removeMessages(refreshMessageId);
        trendChartView.recycleBitmaps();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting rather than calling directly starts the cycle with an immediate request, and
        // every later request follows at three-second spacing.
        i_4.post(refreshTask);
    }

    private Runnable refreshTask = () -> i_4.sendEmptyMessage(refreshMessageId);

    private float preClosePrice;

    private void requestTimeLine() {
        // With no stock or an empty code no request is made, but the refresh cycle keeps running,
        // so setStock can be called later.
        if (stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            e.loadPlateTimeLine(StringMapper.a("classiCode", stock.getStockcode()).toString());
        }
    }

    private void setupChartListeners(View view) {
        // The root view is passed to the chart as its enclosing container for use inside a pager.
        trendChartView.setSubViewAtViewPager((ViewGroup) view);
        trendChartView.setOnSlideListener((status, position, trendPoint, selectClear) -> {
            if (trendPoint == null) {
                return;
            }
            // Status 1 with selectClear true turns following back on. Status 0 or 2 with
            // selectClear false turns it off. In both cases the header shows the given point, and
            // every other combination changes nothing.
            switch (status) {
                case 1:
                    if (selectClear) {
                        autoScroll = selectClear;
                        updateHeader(trendPoint);
                    }
                    break;
                case 0:
                case 2:
                    if (!selectClear) {
                        autoScroll = selectClear;
                        updateHeader(trendPoint);
                    }
                    break;
                default:
                    break;
            }
        });
        trendChartView.setOnLoadComplete((trendPoint, loadIndex) -> {
            // The first load completion also closes the indicator opened in initView.
            if (LoadingHelper.isShowing()) {
                LoadingHelper.dismiss();
            }
            if (autoScroll) {
                updateHeader(trendPoint);
            }
        });
    }

    private void updateHeader(TrendPlateChartView.TrendPoint trendPoint) {
        LogUtil.log(TimePlateFragment.class.getName(), trendPoint.time + "---");
        tvTime.setText(trendPoint.time);
        // The colour follows the sign of changeRatio: green below zero, black at zero, red above.
        if (trendPoint.changeRatio < 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.green_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.green_a));
        } else if (trendPoint.changeRatio == 0) {
            tvPrice.setTextColor(getResources().getColor(R.color.blk_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.blk_a));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.red_a));
            tvPriceRatio.setTextColor(getResources().getColor(R.color.red_a));
        }
        tvPrice.setText(String.format("价格:%.2f", trendPoint.price));
        // changeRatio is a fraction, so 0.05 is shown as "5.00%".
        tvPriceRatio.setText(String.format("%.2f%%", (trendPoint.changeRatio * 100)));
    }

    // Reloads the time line and schedules the next reload in three seconds
    @Override
    public boolean a(Message msg) {
        if (msg.what == refreshMessageId) {
            requestTimeLine();
            i_4.postDelayed(refreshTask, 3 * 1000);
        }
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder().appComponent(appComponent).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so binding, the loading indicator and
        // the chart listeners are set up only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_time_plate, container, false);
            ButterKnife.bind(this, rootView);
            LoadingHelper.show(getActivity(), false, true);
            setupChartListeners(rootView);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            // A reused view is detached from its old parent first, because a view that still has a
            // parent cannot be added to a new one.
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // throttleFirst lets through only the first click in each 500 ms window. The subscription
        // ends with the fragment's lifecycle, and it requests landscape only when the screen is
        // currently portrait.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivLayoutLandscape).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(click -> {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                });
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
