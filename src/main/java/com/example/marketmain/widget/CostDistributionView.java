/*
 * Shows a cost-distribution panel for one chosen K-line bar: a chart plus text rows for profit
 * ratio, average cost, profit taking and the ninety and seventy percent ranges. Callers first pass
 * the price range, bottom position, finance data and an optional mouse price through one of the
 * setData overloads, which keep them in fields. setKData then feeds those stored values into a
 * CostDistributionUtil, runs a triangle-type calculation over the bar list, reads the result back
 * from the chosen bar, and fills the chart and the labels. If setData has not run, the calculation
 * gets a zero price range and null finance data.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.marketmain.R;
import com.example.marketmain.util.DateUtil;
import com.example.marketmain.widget.chart.CostDistributionChartView;
import com.market.marketlibrary.chart.bean.cost.AnalyseData;
import com.market.marketlibrary.chart.bean.cost.CostConfigArray;
import com.market.marketlibrary.chart.kline.KData;
import com.market.marketlibrary.chart.util.cost.CostDistributionUtil;
import com.market.sdk.tcp.utils.NumberUtil;

import java.util.List;

/**
 * 成本分布
 */
public class CostDistributionView extends LinearLayout {


    /**
     * Told when the close icon is tapped; while it is null, taps do nothing.
     */
    private OnCostClickListener onCostClickListener;

    public void setOnCostClickListener(OnCostClickListener onCostClickListener) {
        this.onCostClickListener = onCostClickListener;
    }

    private ImageView ivCostDistributionClose;
    private CostDistributionChartView chartCostDistribution;

    private TextView tvDate;
    private ProgressBar pbProfitRatio;
    private TextView tvProfitRatio;
    private TextView tvAverageCost;
    private TextView tvProfitTakingTitle;
    private TextView tvProfitTaking;

    private TextView tvNinety;
    private TextView tvNinetyDegree;

    private TextView tvSeventy;
    private TextView tvSeventyDegree;

    /**
     * Used twice: as the chart's pixel height in setKData and as the first argument to setFPrice.
     * It stays 0 until a four- or five-argument setData runs.
     */
    private int nBottomPos = 0;
    /**
     * Price range shared by the chart and the calculation; every setData overload ends up writing
     * it.
     */
    private double fMaxPrice = 0.0, fMinPrice = 0.0;
    private List<List<String>> financeData;
    /**
     * Price whose profit-taking share the analysis reports; it stays 0 unless the five-argument
     * setData is used.
     */
    private double dMousePrice = 0;

    public CostDistributionView(Context context) {
        this(context, null);
    }

    public CostDistributionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CostDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All constructors chain here, so the layout is inflated once per instance.
     */
    public CostDistributionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.v_layout_cost_distribution, this, true);
        ivCostDistributionClose = findViewById(R.id.iv_cost_distribution_close);
        chartCostDistribution = findViewById(R.id.chart_cost_distribution);

        tvDate = findViewById(R.id.tv_date);
        pbProfitRatio = findViewById(R.id.pb_profit_ratio);
        tvProfitRatio = findViewById(R.id.tv_profit_ratio);
        tvAverageCost = findViewById(R.id.tv_average_cost);
        tvProfitTakingTitle = findViewById(R.id.tv_profit_taking_title);
        tvProfitTaking = findViewById(R.id.tv_profit_taking);
        tvNinety = findViewById(R.id.tv_ninety);
        tvNinetyDegree = findViewById(R.id.tv_ninety_degree);
        tvSeventy = findViewById(R.id.tv_seventy);
        tvSeventyDegree = findViewById(R.id.tv_seventy_degree);

        ivCostDistributionClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCostClickListener != null) {
                    onCostClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Updates only the price range, with whatever nBottomPos is already stored, so calling this
     * form alone keeps the earlier bottom position and finance data.
     */
    public void setData(double max, double min) {
        this.fMaxPrice = max;
        this.fMinPrice = min;
        chartCostDistribution.setFPrice(nBottomPos, max, min);

    }

    /**
     * Stores the finance data and bottom position before delegating, so the chart's setFPrice gets
     * the new bottom position.
     */
    public void setData(List<List<String>> financeData, int nBottomPos, double max, double min) {
        this.financeData = financeData;
        this.nBottomPos = nBottomPos;
        setData(max, min);

    }

    /**
     * Widest overload; calls chain from here to the four-argument form and then to the
     * two-argument form, each storing its own fields.
     */
    public void setData(List<List<String>> financeData, int nBottomPos, double dMousePrice, double max, double min) {
        this.dMousePrice = dMousePrice;
        setData(financeData, nBottomPos, max, min);

    }


    /**
     * Runs the analysis and refreshes every label. The results are read from kline after the
     * calculation, not from the util, so kline must be non-null and must be the bar the
     * calculation was run for.
     */
    public void setKData(List<KData> kDataList, KData kline) {
        // 分析
        CostDistributionUtil costDistributionUtil = new CostDistributionUtil();
        costDistributionUtil.setFPrice(nBottomPos, fMaxPrice, fMinPrice);
        costDistributionUtil.setFinanceData(financeData);
        costDistributionUtil.setDMousePrice(dMousePrice);
        costDistributionUtil.setCacuType(CostDistributionUtil.CacuType.CACUTYPE_TRIANGLE);
        costDistributionUtil.cacuCostDistribution(kDataList, kline);


        CostConfigArray ayCostConfig = kline.getAyCostConfig();
        AnalyseData analyseData = new AnalyseData();
        // getAnalyseData fills the passed object in place; every getter used below reads from it.
        ayCostConfig.getAnalyseData(analyseData);

        // Sizes the chart to nBottomPos pixels; the change is picked up on the next layout pass.
        chartCostDistribution.getLayoutParams().height = nBottomPos;


        // 传入数据源重绘
        chartCostDistribution.setCostConfigArrayData(ayCostConfig);


        //  成本分析界面的赋值
        String date = "" + kline.getTime();
        date = DateUtil.optimizeFormatDate(date, "yyyy年MM月dd日");
        tvDate.setText(date);


        double dProfitRatio = analyseData.getdProfitRatio();
        String profitRatio = NumberUtil.formatNumber(dProfitRatio) + "%";
        // The progress value is the ratio times 100, truncated to int: 45.678 gives 4567.
        pbProfitRatio.setProgress((int) (dProfitRatio * 100));
        tvProfitRatio.setText(profitRatio);

        String averageCost = NumberUtil.formatNumber(analyseData.getdAverageCost()) + "元";
        tvAverageCost.setText(averageCost);

        // The title shows the price that comes back from the analysis, which may differ from the
        // dMousePrice field.
        String profitTakingTitle = NumberUtil.formatNumber(analyseData.getdMousePrice()) + "元处获利盘" + ":";
        String profitTaking = NumberUtil.formatNumber(analyseData.getdProfitTaking()) + "%";
        tvProfitTakingTitle.setText(profitTakingTitle);
        tvProfitTaking.setText(profitTaking);

        // Ranges are shown as "min-max", each formatted by NumberUtil.
        String ninetyMax = NumberUtil.formatNumber(analyseData.getdNinetyMax());
        String ninety = NumberUtil.formatNumber(analyseData.getdNinetyMin()) + "-" + ninetyMax;
        tvNinety.setText(ninety);

        String ninetyDegree = NumberUtil.formatNumber(analyseData.getdNinetyDegree()) + "%";
        tvNinetyDegree.setText(ninetyDegree);

        String seventyMax = NumberUtil.formatNumber(analyseData.getdSeventyMax());
        String seventy = NumberUtil.formatNumber(analyseData.getdSeventyMin()) + "-" + seventyMax;
        tvSeventy.setText(seventy);

        String seventyDegree = NumberUtil.formatNumber(analyseData.getdSeventyDegree()) + "%";
        tvSeventyDegree.setText(seventyDegree);
    }

    /**
     * Implemented by the host to handle the close icon.
     */
    public interface OnCostClickListener {
        void onClick(View view);
    }
}
