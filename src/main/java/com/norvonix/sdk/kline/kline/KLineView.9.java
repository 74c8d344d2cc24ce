package com.norvonix.sdk.kline.kline;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import java.util.List;

/**
 * K线主视图组件。
 * 负责绘制主图指标与副图指标的连线。
 */
public class KLineView extends View implements View.OnTouchListener, Handler.Callback {

    /**
     * Main-chart types, matched against mainIndexType.
     */
    private static final int TYPE_MA = 2000;
    private static final int TYPE_EMA = 2002;
    /**
     * Sub-chart types, matched against subIndexType.
     */
    private static final int TYPE_VOL = 1000;
    private static final int TYPE_MACD = 1001;
    private static final int TYPE_RSI = 1002;
    private static final int TYPE_KDJ = 1003;
    private static final int TYPE_WR = 1004;

    // ---- 视图尺寸 ----

    private final int viewWidth;
    private final int viewHeight;

    // ---- K线数据与状态 ----

    /** 当前可视区间的K线数据 */
    private List<KLineEntity> visibleData;
    /** 为 true 时不绘制主图指标线 */
    private boolean fullDataMode;

    private int barWidth;
    /** 主图顶部坐标（px） */
    private double chartTop2;
    /** 副图底部坐标（px） */
    private float chartBottom;
    /** 副图零轴坐标（px） */
    private float zeroLineY;
    private double priceScale;
    private double maxPrice;
    private double subValueScale;
    private double valueScale;
    private double macdScale;
    /** 蜡烛图宽度（px） */
    private double candleWidth;

    private int maxVisibleCount = 50;
    private int minCount = 20;
    /** 主图指标类型 */
    private int mainIndexType;
    /** 副图指标类型 */
    private int subIndexType;
    private boolean isFullyLoaded;
    private Paint indexPaint;
    private float[] ma1Points;
    private float[] ma2Points;
    private float[] ma3Points;
    private float[] ma4Points;
    // 主图 EMA 线的点集合
    private List<ChartPoint> ema1Points;
    private List<ChartPoint> ema2Points;
    private float[] difPoints;
    private float[] deaPoints;
    private List<ChartPoint> ema3Points;
    private List<ChartPoint> ema4Points;
    private List<ChartPoint> ema5Points;

    private float[] rsi1Points;
    private float[] rsi2Points;

    private List<ChartPoint> ema6Points;

    private float[] kPoints;
    private float[] dPoints;
    private float[] jPoints;

    private float[] wr1Points;
    private float[] wr2Points;
    private float[] volMa1Points;
    private float[] volMa2Points;

    /**
     * Builds line coordinates for the visible candles under the current main and sub indicator
     * types, then draws them. visibleData and the EMA lists must be non-null. An empty list skips
     * the loop and every count stays 0. A type that matches no case draws nothing.
     */
    private void drawLines(Canvas canvas) {
        // 清空主图 EMA 线的点集合
        ema1Points.clear();
        ema2Points.clear();
        ema3Points.clear();
        ema4Points.clear();
        ema5Points.clear();
        ema6Points.clear();

        // Each of the n - 1 segments between neighbouring candles takes four floats, so the arrays
        // below hold 2 × visibleDataSize = 4(n - 1) values. For 50 candles that is 98 × 2 = 196
        // floats, or 49 segments. With 0 or 1 candles, Math.max keeps the length at 4.
        int visibleDataSize = 2 * (visibleData.size() - 1);

        // 每条线按线段存放端点坐标（起点x, 起点y, 终点x, 终点y）
        ma1Points = new float[Math.max(visibleDataSize, 2) * 2];
        ma2Points = new float[Math.max(visibleDataSize, 2) * 2];
        ma3Points = new float[Math.max(visibleDataSize, 2) * 2];
        ma4Points = new float[Math.max(visibleDataSize, 2) * 2];

        volMa1Points = new float[Math.max(visibleDataSize, 2) * 2];
        volMa2Points = new float[Math.max(visibleDataSize, 2) * 2];

        difPoints = new float[Math.max(visibleDataSize, 2) * 2];
        deaPoints = new float[Math.max(visibleDataSize, 2) * 2];
        rsi1Points = new float[Math.max(visibleDataSize, 2) * 2];
        rsi2Points = new float[Math.max(visibleDataSize, 2) * 2];

        kPoints = new float[Math.max(visibleDataSize, 2) * 2];
        dPoints = new float[Math.max(visibleDataSize, 2) * 2];
        jPoints = new float[Math.max(visibleDataSize, 2) * 2];

        wr1Points = new float[Math.max(visibleDataSize, 2) * 2];
        wr2Points = new float[Math.max(visibleDataSize, 2) * 2];

        int volMa1Index = 0;
        int volMa2Index = 0;

        int ma1Index = 0;
        int ma2Index = 0;
        int ma3Index = 0;
        int ma4Index = 0;
        int difIndex = 0;
        int deaIndex = 0;
        int rsi1Index = 0;
        int rsi2Index = 0;
        int kIndex = 0;
        int dIndex = 0;
        int jIndex = 0;
        int wr1Index = 0;
        int wr2Index = 0;

        double x;
        double y;

        // The segment for index i runs from candle i - 1 to candle i, so n candles give at most n
        // - 1 segments, matching the array sizes.
        for (int i = 0; i < visibleData.size(); i++) {
            switch (mainIndexType) {
                case TYPE_EMA:
                    // A candle whose EMA is zero or negative adds no point, so each list holds at
                    // most one point per visible candle and the six lists can differ in length.
                    if (visibleData.get(i).getEma1() > 0.0) {
                        ChartPoint pointGroup = new ChartPoint();
                        // x is the horizontal centre of the candle; every line here uses the same
                        // centre.
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        // Higher prices map to smaller y. With chartTop2 100, maxPrice 20 and
                        // priceScale 10, an EMA of 18 is drawn at y 120.
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma1()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema1Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma2() > 0.0) {
                        ChartPoint pointGroup = new ChartPoint();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma2()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema2Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma3() > 0.0) {
                        ChartPoint pointGroup = new ChartPoint();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma3()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema3Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma4() > 0.0) {
                        ChartPoint pointGroup = new ChartPoint();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma4()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema4Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma5() > 0.0) {
                        ChartPoint pointGroup = new ChartPoint();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma5()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema5Points.add(pointGroup);
                    }

                    if (visibleData.get(i).getEma6() > 0.0) {
                        ChartPoint pointGroup = new ChartPoint();
                        x = visibleData.get(i).getLeftX() + candleWidth / 2.0;
                        y = chartTop2 + (this.maxPrice - visibleData.get(i).getEma6()) * priceScale;
                        pointGroup.setX((float) x);
                        pointGroup.setY((float) y);
                        ema6Points.add(pointGroup);
                    }
                    break;
                case TYPE_MA:
                    // Candles failing isMaValid add no MA segment, leaving a gap in all four
                    // lines.
                    if (visibleData.get(i).isMaValid()) {
                        // 处理 MA1 线
                        if (i != 0 && visibleData.get(i).getMa1() > 0.0 &&
                                visibleData.get(i - 1).getMa1() > 0.0 && ma1Points != null) {
                            // 线段起点（前一根K线）
                            ma1Points[ma1Index++] = (float) (visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma1Points[ma1Index++] = (float) (chartTop2 + (this.maxPrice - visibleData.get(i - 1).getMa1()) * priceScale);

                            // 线段终点（当前K线）
                            ma1Points[ma1Index++] = (float) (visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma1Points[ma1Index++] = (float) (chartTop2 + (this.maxPrice - visibleData.get(i).getMa1()) * priceScale);
                        }

                        // 处理 MA2 线
                        if (i != 0 && visibleData.get(i).getMa2() > 0.0 &&
                                visibleData.get(i - 1).getMa2() > 0.0 && ma2Points != null) {
                            ma2Points[ma2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma2Points[ma2Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i - 1).getMa2()) * priceScale);
                            ma2Points[ma2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma2Points[ma2Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i).getMa2()) * priceScale);
                        }

                        // 处理 MA3 线
                        if (i != 0 && visibleData.get(i).getMa3() > 0.0 &&
                                visibleData.get(i - 1).getMa3() > 0.0 && ma3Points != null) {
                            ma3Points[ma3Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma3Points[ma3Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i - 1).getMa3()) * priceScale);
                            ma3Points[ma3Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma3Points[ma3Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i).getMa3()) * priceScale);
                        }

                        // 处理 MA4 线
                        if (i != 0 && visibleData.get(i).getMa4() > 0.0 &&
                                visibleData.get(i - 1).getMa4() > 0.0 && ma4Points != null) {
                            ma4Points[ma4Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            ma4Points[ma4Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i - 1).getMa4()) * priceScale);
                            ma4Points[ma4Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            ma4Points[ma4Index++] = (float)(chartTop2 + (maxPrice - visibleData.get(i).getMa4()) * priceScale);
                        }
                    }
                    break;
                default:
                    break;
            }

            switch (subIndexType) {
                case TYPE_MACD:
                    // 处理前一条数据到当前数据的线段，负值画在零轴下方
                    if (i != 0) {
                        if (difPoints != null) {
                            // 处理前一条DIF数据
                            if (visibleData.get(i - 1).getDif() >= 0.0) {
                                difPoints[difIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                // For a non-negative macdScale both branches give zeroLineY - dif
                                // * macdScale. With zeroLineY 300, DIF -0.5 and macdScale 40, the
                                // point sits at 320, below the axis.
                                difPoints[difIndex++] = (float)(zeroLineY - visibleData.get(i - 1).getDif() * macdScale);
                            } else {
                                difPoints[difIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i - 1).getDif() * macdScale));
                            }

                            // 处理当前DIF数据
                            if (visibleData.get(i).getDif() >= 0.0) {
                                difPoints[difIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY - visibleData.get(i).getDif() * macdScale);
                            } else {
                                difPoints[difIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                difPoints[difIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i).getDif() * macdScale));
                            }
                        }

                        if (deaPoints != null) {
                            // 处理前一条DEA数据
                            if (visibleData.get(i - 1).getDea() >= 0.0) {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY - visibleData.get(i - 1).getDea() * macdScale);
                            } else {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i - 1).getDea() * macdScale));
                            }

                            // 处理当前DEA数据
                            if (visibleData.get(i).getDea() >= 0.0) {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY - visibleData.get(i).getDea() * macdScale);
                            } else {
                                deaPoints[deaIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                deaPoints[deaIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i).getDea() * macdScale));
                            }
                        }
                    }
                    break;
                case TYPE_RSI:
                    // 处理前一条数据到当前数据的线段
                    if (i != 0) {
                        if (rsi1Points != null) {
                            rsi1Points[rsi1Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            // RSI is measured up from chartBottom and drawn for every neighbouring
                            // pair, zero values included.
                            rsi1Points[rsi1Index++] = (float)(chartBottom - visibleData.get(i - 1).getRsi1() * subValueScale);

                            rsi1Points[rsi1Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            rsi1Points[rsi1Index++] = (float)(chartBottom - visibleData.get(i).getRsi1() * subValueScale);
                        }

                        if (rsi2Points != null) {
                            rsi2Points[rsi2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            rsi2Points[rsi2Index++] = (float)(chartBottom - visibleData.get(i - 1).getRsi2() * subValueScale);

                            rsi2Points[rsi2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            rsi2Points[rsi2Index++] = (float)(chartBottom - visibleData.get(i).getRsi2() * subValueScale);
                        }
                    }
                    break;
                case TYPE_KDJ:
                    // 处理前一条数据到当前数据的线段
                    if (i != 0) {
                        if (kPoints != null) {
                            kPoints[kIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            // K and D are measured up from chartBottom, while J below is measured
                            // from zeroLineY, all with subValueScale.
                            kPoints[kIndex++] = (float)(chartBottom - visibleData.get(i - 1).getK() * subValueScale);

                            kPoints[kIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            kPoints[kIndex++] = (float)(chartBottom - visibleData.get(i).getK() * subValueScale);
                        }


                        if (dPoints != null) {
                            dPoints[dIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            dPoints[dIndex++] = (float)(chartBottom - visibleData.get(i - 1).getD() * subValueScale);

                            dPoints[dIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            dPoints[dIndex++] = (float)(chartBottom - visibleData.get(i).getD() * subValueScale);
                        }

                        if (jPoints != null) {
                            // J 值可能为负，以零轴为基准
                            jPoints[jIndex++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                            if (visibleData.get(i - 1).getJ() >= 0.0) {
                                jPoints[jIndex++] = (float)(zeroLineY - visibleData.get(i - 1).getJ() * subValueScale);
                            } else {
                                jPoints[jIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i - 1).getJ() * subValueScale));
                            }

                            jPoints[jIndex++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                            if (visibleData.get(i).getJ() >= 0.0) {
                                jPoints[jIndex++] = (float)(zeroLineY - visibleData.get(i).getJ() * subValueScale);
                            } else {
                                jPoints[jIndex++] = (float)(zeroLineY + Math.abs(visibleData.get(i).getJ() * subValueScale));
                            }
                        }
                    }
                    break;
                case TYPE_WR:
                    if (i != 0) {
                        // A WR segment needs WR1 of both candles above zero. WR2 values are never
                        // checked, so wr1Index and wr2Index always end equal.
                        if (wr1Points != null && visibleData.get(i).getWr1() > 0.0) {
                            if (visibleData.get(i - 1).getWr1() > 0.0) {
                                wr1Points[wr1Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                wr1Points[wr1Index++] = (float)(chartBottom - visibleData.get(i - 1).getWr1() * subValueScale);

                                wr1Points[wr1Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                wr1Points[wr1Index++] = (float)(chartBottom - visibleData.get(i).getWr1() * subValueScale);
                            }
                        }

                        // 第二条线同样以第一条线的数值是否有效为条件
                        if (wr2Points != null && visibleData.get(i).getWr1() > 0.0) {
                            if (visibleData.get(i - 1).getWr1() > 0.0) {
                                wr2Points[wr2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                                wr2Points[wr2Index++] = (float)(chartBottom - visibleData.get(i - 1).getWr2() * subValueScale);

                                wr2Points[wr2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                                wr2Points[wr2Index++] = (float)(chartBottom - visibleData.get(i).getWr2() * subValueScale);
                            }
                        }
                    }
                    break;
                case TYPE_VOL:
                    // 处理前一条数据到当前数据的线段
                    if (i != 0 && visibleData.get(i).getVolMa1() > 0.0 &&
                            visibleData.get(i - 1).getVolMa1() > 0.0 && volMa1Points != null) {
                        volMa1Points[volMa1Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                        volMa1Points[volMa1Index++] = (float)(chartBottom - visibleData.get(i - 1).getVolMa1() * valueScale);

                        volMa1Points[volMa1Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                        volMa1Points[volMa1Index++] = (float)(chartBottom - visibleData.get(i).getVolMa1() * valueScale);
                    }

                    if (i != 0 && visibleData.get(i).getVolMa2() > 0.0 &&
                            visibleData.get(i - 1).getVolMa2() > 0.0 && volMa2Points != null) {
                        volMa2Points[volMa2Index++] = (float)(visibleData.get(i - 1).getLeftX() + candleWidth / 2.0);
                        volMa2Points[volMa2Index++] = (float)(chartBottom - visibleData.get(i - 1).getVolMa2() * valueScale);

                        volMa2Points[volMa2Index++] = (float)(visibleData.get(i).getLeftX() + candleWidth / 2.0);
                        volMa2Points[volMa2Index++] = (float)(chartBottom - visibleData.get(i).getVolMa2() * valueScale);
                    }
                    break;
                default:
                    break;
            }
        }
        // In full-data mode the main-chart points are still computed; only their drawing is
        // skipped. The sub chart is drawn either way.
        if (!fullDataMode) {
            switch (mainIndexType) {
                case TYPE_EMA:
                    drawEmaLines(canvas);
                    break;
                case TYPE_MA:
                    // This is the last case and it has no break, so a case added below it would
                    // also run.
                    drawMaLines(canvas, ma1Index, ma2Index, ma3Index, ma4Index);
            }
        }
        // Each drawer gets the count of floats actually written. Slots past that count still hold
        // the zeros of the freshly allocated array and must not be drawn.
        switch (subIndexType) {
            case TYPE_MACD:
                drawMacdLines(difIndex, deaIndex, canvas);
                break;
            case TYPE_RSI:
                drawRsiLines(rsi1Index, rsi2Index, canvas);
                break;
            case TYPE_KDJ:
                drawKdjLines(kIndex, dIndex, jIndex, canvas);
                break;
            case TYPE_WR:
                drawWrLines(wr1Index, wr2Index, canvas);
                break;
            case TYPE_VOL:
                drawVolMaLines(canvas, volMa1Index, volMa2Index);
                break;
            default:
                break;
        }
    }
    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest pixel. 10sp at
     * scaledDensity 2.75 gives 27.5 + 0.5, so 28px.
     */
    private int spToPx(float sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    /** 0 为填充，其余为描边 */
    private void setPaintStyle(int styleType) {
        // setStyle is called only when the style actually changes.
        if (styleType == 0) {
            if (indexPaint.getStyle() != Paint.Style.FILL) {
                indexPaint.setStyle(Paint.Style.FILL);
            }
        } else {
            if (indexPaint.getStyle() != Paint.Style.STROKE) {
                indexPaint.setStyle(Paint.Style.STROKE);
            }
        }
    }
}
