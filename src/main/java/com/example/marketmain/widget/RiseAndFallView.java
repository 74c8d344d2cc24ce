/*
 * Draws a horizontal bar split into three slanted segments: red for risers, gray for the rest and
 * green for fallers. Each segment is as long as its share of totalCount times the measured width.
 * setValue stores the three counts and invalidates. onDraw rebuilds three reused paths and fills
 * them, skipping any segment of zero length. The flat share is derived as totalCount minus
 * riseCount minus fallCount, and totalCount divides all three lengths, so it must be non-zero.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.market.marketlibrary.R;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;

/**
 * 涨跌数视图
 *
 */
public class RiseAndFallView extends View {
    private int width;//此控件实际宽度
    private int barHeight;//Bar的高度
    /**
     * Half the horizontal run of each slanted edge; it also leaves a slanted gap of this width
     * between neighbouring segments.
     */
    private int offset;// 每个bar之间形成的倾斜角度偏移量。
    private float riseCount;// 涨的数量
    private float totalCount;// 总数量
    private float fallCount;// 跌的数量
    private float[] radiusArray = new float[]{8, 8, 0, 0, 0, 0, 8, 8};

    private Paint risePaint;// 上涨的笔
    private Paint fallPaint; // 下跌的笔
    private Paint avgPaint;// 持平的笔
    private Path pathStageOne;
    private Path pathStageTwo;
    private Path pathStageThree;

    public RiseAndFallView(Context context) {
        this(context, null);
    }

    public RiseAndFallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RiseAndFallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        risePaint = new Paint();
        fallPaint = new Paint();
        avgPaint = new Paint();
        risePaint.setColor(ContextCompat.getColor(getContext(), R.color.red_color));
        risePaint.setAntiAlias(true);
        fallPaint.setColor(ContextCompat.getColor(getContext(), R.color.green_color));
        fallPaint.setAntiAlias(true);
        avgPaint.setColor(ContextCompat.getColor(getContext(), R.color.all_d5_color));
        avgPaint.setAntiAlias(true);
        barHeight = AdaptScreenUtils.dip2px(getContext(), 8);
        offset = AdaptScreenUtils.dip2px(getContext(), 5);
        pathStageOne = new Path();
        pathStageTwo = new Path();
        pathStageThree = new Path();
    }

    public void setValue(float totalCount, float riseCount, float fallCount) {
        this.totalCount = totalCount;
        this.riseCount = riseCount;
        this.fallCount = fallCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getMeasuredWidth();
        // Example: total 100, rise 40, fall 35 and width 1000 give lengths 400, 250 and 350.
        float riseLen = (riseCount / totalCount) * width;
        float avgLen = ((totalCount - riseCount - fallCount) / totalCount) * width;
        float fallLen = (fallCount / totalCount) * width;
        //三段倾斜区域(涨，平，跌)的左侧起点
        int stagePaddingLeft = getLeftPaddingOffset() + getPaddingLeft();
        // 绘制红色第一段
        if (riseLen != 0) {
            // The paths are fields reset on each draw, so onDraw allocates no new Path; the bar
            // spans y 0 to barHeight from the top edge.
            pathStageOne.reset();
            pathStageOne.moveTo(stagePaddingLeft, barHeight);
            pathStageOne.lineTo(stagePaddingLeft, barHeight);
            // The right edge slants from riseLen - offset at the bottom to riseLen + offset at the
            // top. With offset 15 and riseLen 400 it runs from 385 to 415, while the gray segment
            // starts at 400 and 430, leaving a 15px gap.
            pathStageOne.lineTo(stagePaddingLeft + riseLen - offset, barHeight);
            pathStageOne.lineTo(stagePaddingLeft + riseLen + offset, 0);
            pathStageOne.lineTo(stagePaddingLeft, 0);
            canvas.drawPath(pathStageOne, risePaint);
        }
        //绘制灰色第二段
        if (avgLen != 0) {
            pathStageTwo.reset();
            pathStageTwo.moveTo(stagePaddingLeft + riseLen, barHeight);
            pathStageTwo.lineTo(stagePaddingLeft + riseLen + offset, barHeight);
            pathStageTwo.lineTo(stagePaddingLeft + riseLen + avgLen - offset, barHeight);
            pathStageTwo.lineTo(stagePaddingLeft + riseLen + avgLen + offset, 0);
            pathStageTwo.lineTo(stagePaddingLeft + riseLen + offset * 2, 0);
            canvas.drawPath(pathStageTwo, avgPaint);
        }
        //绘制绿色第三段
        if (fallLen != 0) {
            pathStageThree.reset();
            pathStageThree.moveTo(stagePaddingLeft + riseLen + avgLen, barHeight);
            pathStageThree.lineTo(stagePaddingLeft + riseLen + avgLen + offset, barHeight);
            pathStageThree.lineTo(stagePaddingLeft + riseLen + avgLen + fallLen, barHeight);
            // The last segment ends in a vertical edge at the full length, with no slant.
            pathStageThree.lineTo(stagePaddingLeft + riseLen + avgLen + fallLen, 0);
            pathStageThree.lineTo(stagePaddingLeft + riseLen + avgLen + offset * 2, 0);
            canvas.drawPath(pathStageThree, fallPaint);
        }
    }
}
