/*
 * Shows a time line for one stock code in a small trend chart and refreshes it by polling. O()
 * makes sure a stock and a MarketPresenter exist, then asks the presenter for data. Results come
 * back through showTimeLine or onTimeLineError. P() starts a message loop that reloads the data
 * and schedules the next reload every 3000 ms, and N() stops it. The root view is inflated once
 * and reused each time the view is created again, and firstLoad makes the chart animate only on
 * the first data after each new view.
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.AppManager;
import com.selrobex.sdk.message.use.Stock;
import com.rentetia.fortune.R;
import com.rentetia.fortune.di.component.FragmentComponent;
import com.rentetia.fortune.di.module.FragmentModule;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.model.MarketModel;
import com.rentetia.fortune.mvp.presenter.MarketPresenter;

import java.util.List;

public class PageYesterdayFragment extends BaseFragment<MarketPresenter> implements PlateContract.MarketView {
    /**
     * Starts true, is cleared after the first non-empty data, and is set back to true in
     * onDestroyView, so startAnimation runs once per view.
     */
    private boolean firstLoad = true;

    private View rootView;
    /**
     * Holds the last pre-close value parsed from the first time-line entry; it keeps its old value
     * when a later response has none.
     */
    private float preClosePrice;

    @BindView(R.id.tv_yesterday_rate)
    TrendPlateSmallChartView tvYesterdayRate;
    /**
     * Message code that a() checks to tell refresh messages from any others; it is static, so
     * every instance shares it.
     */
    private static final int refreshWhat = AppManager.k();
    /**
     * Sends a message instead of loading directly, so loading happens in a(), which posts this
     * same runnable again.
     */
    private Runnable refreshRunnable = ()->i_4.sendEmptyMessage(refreshWhat);

    private Stock stock;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent.builder().appComponent(appComponent).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    /**
     * Sends no request when there is no stock or its code is empty; otherwise the code goes to the
     * presenter under the key "classiCode".
     */
    private void loadClassi() {
        if(stock != null && !TextUtils.isEmpty(stock.getStockcode())) {
            e.loadPlateTimeLine(StringMapper.a("classiCode", stock.getStockcode()).toString());
        }
    }

    @Override
    public void O() {
        // Uses a fixed default code so loadClassi always has a stock to request.
        if(stock == null) {
            stock = new Stock();
            stock.setStockcode("883900");
        }
        // Builds the presenter only if the field is still null, taking the repository manager and
        // error handler from the top activity's app component.
        if (e == null) {
            e = new MarketPresenter(new MarketModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).repositoryManager()),this, com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AppManager.getAppManager().getTopActivity()).rxErrorHandler());
        }
        loadClassi();
    }

    @Override
    public void showTimeLine(List<UIPlateTimeLine> uiPlateTimeLines) {
        // The loading indicator is dismissed even when the list is null or empty, and in that case
        // the chart is left as it was.
        LoadingHelper.dismiss();
        if (uiPlateTimeLines != null && uiPlateTimeLines.size() > 0) {
            UIPlateTimeLine uiPlateTimeLine = uiPlateTimeLines.get(0);
            // Only the first entry's pre-close is read; a non-numeric string makes parseFloat
            // throw NumberFormatException.
            if (uiPlateTimeLine != null && !TextUtils.isEmpty(uiPlateTimeLine.getPreClose())) {
                preClosePrice = Float.parseFloat(uiPlateTimeLine.getPreClose());
                tvYesterdayRate.setPreClosePrice(preClosePrice);
            }
            // The data is still set when the pre-close is missing, so the chart keeps the
            // pre-close it was given earlier.
            tvYesterdayRate.setTrendData(uiPlateTimeLines);
            // For example, the first response plays the animation, and the polls every 3 seconds
            // after it only replace the data.
            if(firstLoad) {
                firstLoad = false;
                tvYesterdayRate.startAnimation();
            }
        }
    }

    @Override
    public void onTimeLineError(e_2 message) {
        // The error text from message.b() goes to the host activity, which must be a BaseActivity
        // or the cast throws ClassCastException.
        LoadingHelper.dismiss();
        ((BaseActivity)getActivity()).b(message.b(), 3);
    }

    @Override
    public void onDestroy() {
        // The field may already be null after unbinding, so it is checked before the chart's
        // bitmaps are recycled.
        if(tvYesterdayRate != null) {
            tvYesterdayRate.recycleBitmaps();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Lets the next view animate again on its first data.
        firstLoad = true;
        super.onDestroyView();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view must be taken out of its old parent first, because adding a view that
        // already has a parent throws IllegalStateException.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yesterday_top, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initChart(rootView);
    }

    private void initChart(View view) {
        // The same font is set on both the x-axis and y-axis label paints.
        Typeface typeface = FontLoader.load("DIN-Medium.otf", getContext());
        tvYesterdayRate.getXLabelPaint().setTypeface(typeface);
        tvYesterdayRate.getYLabelPaint().setTypeface(typeface);
        tvYesterdayRate.setSubViewAtViewPager((ViewGroup) view);
        tvYesterdayRate.setOnSlideListener((index, length, left, right) -> {

        });
        // Hides the loading indicator when the chart finishes loading, but only if it is showing.
        tvYesterdayRate.setOnLoadComplete((left, right) -> {
            if(LoadingHelper.isShowing()) {
                LoadingHelper.dismiss();
            }
        });
    }

    @Override
    public void P() {
        // Starts the loop right away; each call before N() adds another chain that schedules
        // itself again.
        i_4.post(refreshRunnable);
    }

    @Override
    public void N() {
        // Removes every pending callback and message, refresh or not, and this ends the loop.
        i_4.removeCallbacksAndMessages(null);
    }

    /**
     * Returns true for every message, including ones that are not refresh messages.
     */
    @Override
    public boolean a(Message msg) {
        // reload the time line and schedule the next refresh in 3 seconds
        if(msg.what == refreshWhat) {
            loadClassi();
            i_4.postDelayed(refreshRunnable, 3000);
        }
        return true;
    }

    @Override
    public void clearData(@Nullable Object tag) {

    }
}
