package com.norvonix.sdk.kline.kline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.norvonix.sdk.kline.kline.index.IndexDrawable;
import com.norvonix.sdk.kline.kline.index.IndexConfig;
import com.norvonix.sdk.kline.kline.index.CollectionUtils;
import java.util.List;

public class KLineView extends View implements View.OnTouchListener, Handler.Callback {

    private int upColor;
    private int eightDp;
    private int downColor;
    private int legendIconMargin;
    private Paint linePaint;
    private int legendIndexStart;
    private int fifteenDp;
    private Paint fillPaint;
    private int labelGapRight;
    private int gridOffset;
    private TextPaint textPaint;
    private float baseY;
    private int fiveDp;
    private int borderColor;
    private Drawable legendIcon;
    private int legendColorPrimary;
    private RectF chartRect;
    private int neutralColor;
    private int difLineColor;
    private int deaLineColor;
    private double maxPrice;
    private int gridColor3;
    private int dColor;
    private int gridColor5;
    private double priceScale;
    private List<IndexDrawable> indexLines;
    private double chartTop2;
    private int textSize;
    private int dateTextSize;
    private SpannableStringBuilder legendText;
    private float chartLeft;
    private int candleInset;
    private float chartRight;
    private List<IndexConfig> indexDataList;
    private List<UIIndexInfo> customIndexInfos;
    private KLineEntity currentItem;
    private int maxCount = 50;
    private int minCount = 20;
    private final int viewWidth;
    private boolean enableFling;
    private int subIndexType;
    private List<KLineEntity> allData;
    private List<KLineEntity> visibleData;
    private List<Float> xPositions;
    private List<ChartPoint> indexGroups;
    private String subIndexTitle;
    private float[] bottomPoints;
    private boolean showLine1;
    private boolean deputyDisabled;
    private boolean cycleEnabled;

    private void drawCandle(KLineEntity entity, Canvas canvas) {
        // These start as open and close, not high and low. The branches below make "high" the
        // larger of the two, so top lies above bottom on screen.
        double high = entity.getOpen();
        double low = entity.getClose();
        if (high > low) {
            this.fillPaint.setColor(downColor);
            this.fillPaint.setStyle(Paint.Style.FILL);
            setPaintColorSize(downColor, 0);
        } else {
            this.fillPaint.setColor(this.upColor);
            // With enableFling set, rising candles are drawn hollow (stroke only), while falling
            // candles are always filled.
            if (this.enableFling) {
                this.fillPaint.setStyle(Paint.Style.STROKE);
            } else {
                this.fillPaint.setStyle(Paint.Style.FILL);
            }
            setPaintColorSize(upColor, 0);
            double temp = high;
            high = low;
            low = temp;
        }
        // Larger prices map to smaller y. For example, chartTop2=20, maxPrice=110, priceScale=2
        // and a value of 105 give y=20+5*2=30.
        float top = (float) (this.chartTop2 + ((this.maxPrice - high) * this.priceScale));
        float bottom = (float) (this.chartTop2 + ((this.maxPrice - low) * this.priceScale));
        // Open equal to close gives a zero-height rect, which draws nothing, so the body is
        // stretched to at least 1px and the candle stays visible as a line.
        if (top == bottom) {
            bottom++;
        }
        // The body is narrowed by candleInset on both sides of the entity's slot.
        canvas.drawRect(((float) entity.getLeft()) + ((float) this.candleInset), top, ((float) entity.getRight()) - ((float) this.candleInset), bottom, this.fillPaint);
        // The upper wick runs from the true high to the top of the body. The lower wick at the
        // next line runs from the bottom of the body to the true low.
        canvas.drawLine((float) entity.getCenter(), (float) (this.chartTop2 + ((this.maxPrice - entity.getHigh()) * this.priceScale)), (float) entity.getCenter(), top, this.linePaint);
        canvas.drawLine((float) entity.getCenter(), bottom, (float) entity.getCenter(), (float) (this.chartTop2 + ((this.maxPrice - entity.getLow()) * this.priceScale)), this.linePaint);
    }

    private void drawLegend(Canvas canvas) {

        if (this.currentItem == null) {
            return;
        }
        this.setTextStyleDp(this.legendIndexStart, this.dateTextSize);
        Rect rect = new Rect();
        this.textPaint.getTextBounds(this.subIndexTitle, 0, this.subIndexTitle.length(), rect);

        int iconW = this.legendIcon == null?0:legendIcon.getIntrinsicWidth();
        // The background width fits the title, fifteenDp of padding and the icon, if present. With
        // no icon, its width counts as 0.
        this.chartRect.set(this.chartLeft, this.baseY + (float) this.labelGapRight, this.chartLeft + (float) rect.width() + (float) this.fifteenDp + (float) iconW, this.baseY + (float) rect.height() + (float) this.gridOffset);
        this.fillPaint.setColor(this.borderColor);
        this.fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(this.chartRect, this.fillPaint);
        if (legendIcon != null) {
            // This centres the icon vertically in the background rect: (rect height - icon height)
            // / 2 + rect top.
            int opTop = (int) ((chartRect.bottom - chartRect.top - (float) legendIcon.getIntrinsicHeight()) / 2.0F + chartRect.top);
            int opLeft = (int) (this.chartLeft + legendIconMargin + rect.width());
            legendIcon.setBounds(opLeft, opTop, opLeft + legendIcon.getIntrinsicWidth(), opTop + legendIcon.getIntrinsicHeight());
            legendIcon.draw(canvas);
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifting the baseline by half the font height, minus the descent, puts the text's visual
        // centre on the rect's centre line.
        float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLine = offsetY + chartRect.centerY();
        canvas.drawText(subIndexTitle, xPositions.get(0) + (float) this.fiveDp, baseLine, this.textPaint);
        // The builder is reused across draws and cleared, so values from the previous item never
        // carry over.
        if (this.legendText == null) {
            this.legendText = new SpannableStringBuilder();
        } else {
            this.legendText.clear();
        }
        this.setTextStyle(this.legendIndexStart, this.textSize);
        String labelText;
        switch (this.subIndexType) {
            case 1000:
                labelText = this.formatPrice((double) this.currentItem.getCurrentPrice());
                String ma5Label = "MA5:" + this.formatPrice(this.currentItem.getMa5());
                String ma10Label = "MA10:" + this.formatPrice(this.currentItem.getMa10());
                this.appendColoredText(labelText, this.legendColorPrimary);
                this.appendColoredText(ma5Label, this.difLineColor);
                this.appendColoredText(ma10Label, this.deaLineColor);
                break;
            case 1001:
                // MACD takes the up colour when positive, the down colour when negative and the
                // neutral colour when exactly 0.
                int colorMacd = this.currentItem.getMacd() > 0.0D ? upColor : (this.currentItem.getMacd() < 0.0D ? downColor : neutralColor);
                labelText = "MACD:" + this.formatPrice(this.currentItem.getMacd());
                String difLabel = "DIFF:" + this.formatPrice(this.currentItem.getDiff());
                String deaLabel = "DEA:" + this.formatPrice(this.currentItem.getDea());
                this.appendColoredText(labelText, colorMacd);
                this.appendColoredText(difLabel, this.difLineColor);
                this.appendColoredText(deaLabel, this.deaLineColor);
                break;
            case 1002:
                labelText = "WR1:" + this.formatPrice(this.currentItem.getWr1());
                String wr2Label = "WR2:" + this.formatPrice(this.currentItem.getWr2());
                this.appendColoredText(labelText, this.difLineColor);
                this.appendColoredText(wr2Label, this.deaLineColor);
                break;
            case 1003:
                labelText = "K:" + this.formatPrice(this.currentItem.getK());
                String dLabel = "D:" + this.formatPrice(this.currentItem.getD());
                String jLabel = "J:" + this.formatPrice(this.currentItem.getJ());
                this.appendColoredText(labelText, this.gridColor3);
                this.appendColoredText(dLabel, this.dColor);
                this.appendColoredText(jLabel, this.gridColor5);
                break;
            case 1004:
                labelText = "PSY:" + this.formatPrice(this.currentItem.getPsy());
                String psyMaLabel = "PSYMA:" + this.formatPrice(this.currentItem.getPsyma());
                this.appendColoredText(labelText, this.difLineColor);
                this.appendColoredText(psyMaLabel, this.deaLineColor);
                break;
            default:
                // While cycling, custom index values are only shown for items before the last 20 visible entries
                if (!this.deputyDisabled && this.cycleEnabled) {
                    // With 20 or fewer visible items, nothing is appended while cycling.
                    if (this.visibleData.size() <= 20) {
                        break;
                    }
                    int visibleIndex = this.visibleData.indexOf(this.currentItem);
                    KLineEntity thresholdItem = this.visibleData.get(this.visibleData.size() - 20);
                    int thresholdIndex = this.visibleData.indexOf(thresholdItem);
                    if (!(-1 != visibleIndex && thresholdIndex > visibleIndex)) {
                        break;
                    }
                }
                if (CollectionUtils.isNotEmpty(this.indexLines) && CollectionUtils.isNotEmpty(this.customIndexInfos)) {
                    // If the current item is not in allData, the last entry's values are shown
                    // instead.
                    int currentIndex = this.allData.indexOf(this.currentItem);
                    if (-1 == currentIndex) {
                        currentIndex = this.allData.size() - 1;
                    }

                    for (int i = 0; i < this.indexLines.size(); ++i) {
                        IndexDrawable item = this.indexLines.get(i);
                        if (item != null && !TextUtils.isEmpty(item.getName())) {
                            int pos = item.getIndex();
                            if (-1 != currentIndex) {
                                String value;
                                IndexConfig index;
                                // pos must be a valid index into indexDataList. A missing or null
                                // value still appends the name followed by an empty value.
                                if (CollectionUtils.isNotEmpty(this.indexDataList)
                                        && CollectionUtils.isNotEmpty((index = this.indexDataList.get(pos)).getValues())
                                        && currentIndex < index.getValues().size() && index.getValues().get(currentIndex) != null) {
                                    value = this.formatPrice(((Double) index.getValues().get(currentIndex)).doubleValue());
                                } else {
                                    value = "";
                                }

                                this.appendColoredText(item.getName() + ":" + value, item.getColor());
                            }
                        }
                    }
                }
                break;
        }

        canvas.save();
        // The legend values start eightDp to the right of the title background. Their layout width
        // is what remains up to chartRight.
        float minXWidth = xPositions.get(0) + chartRect.right + (float) this.eightDp;
        Layout tempLayout1 = createLayout(this.legendText, (int) (this.chartRight - minXWidth), 1.0F, 1.0F);
        // This centres the text layout vertically on the title background. Half the height is
        // rounded down by integer division.
        canvas.translate(minXWidth, chartRect.centerY() - (float) (tempLayout1.getHeight() / 2));
        tempLayout1.draw(canvas);
        canvas.restore();

    }

}
