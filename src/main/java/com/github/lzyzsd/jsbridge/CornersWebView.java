/*
 * A WebView that clips its drawing to a rounded rectangle with its own radius at each corner. init
 * reads the four radii from XML attributes, with dp_30 as the default for each, and passes them to
 * setCornerRadii, which fills the eight-value array that Path.addRoundRect expects. onMeasure
 * records the measured size. onDraw builds the clip path from that size, shifted by the current
 * scroll offset, so the rounded frame stays fixed on screen while the content scrolls. Measurement
 * has to run before drawing, because the rectangle is sized from viewWidth and viewHeight.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.github.lzyzsd.library.R;

public class CornersWebView extends WebView {

    /**
     * 用于绘制遮罩层
     */
    private Paint maskPaint;
    /**
     * 用于清除画布
     */
    private Paint clearPaint;
    /**
     * WebView控件大小
     */
    private int viewWidth, viewHeight;
    /**
     * 方便获取内容偏移距离
     */
    private int scrollOffsetX, scrollOffsetY;

    private float topLeft = 0f, topRight = 0f, bottomLeft = 0f, bottomRight = 0f;
    /**
     * Holds an x and y radius for each corner, in the order top-left, top-right, bottom-right,
     * bottom-left, which is how Path.addRoundRect reads it; until init fills it, all zeros mean
     * square corners.
     */
    private float[] cornerRadii = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};


    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        maskPaint = new Paint();
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clearPaint = new Paint();
        clearPaint.setXfermode(null);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.cornersWebView);
        topLeft = mTypedArray.getDimension(R.styleable.cornersWebView_top_left, getResources().getDimensionPixelSize(R.dimen.dp_30));
        topRight = mTypedArray.getDimension(R.styleable.cornersWebView_top_right, getResources().getDimensionPixelSize(R.dimen.dp_30));
        bottomLeft = mTypedArray.getDimension(R.styleable.cornersWebView_bottom_left, getResources().getDimensionPixelSize(R.dimen.dp_30));
        bottomRight = mTypedArray.getDimension(R.styleable.cornersWebView_bottom_right, getResources().getDimensionPixelSize(R.dimen.dp_30));
        // The argument order differs from the field order: bottom-right comes before bottom-left.
        setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }


    @Override
    public void onDraw(Canvas canvas) {
        scrollOffsetX = getScrollX();
        scrollOffsetY = getScrollY();
        Path mPath = new Path();
        // The canvas is in scrolled content coordinates, so the rectangle starts at the scroll
        // offset; at scrollY 500 and height 800 it spans 500 to 1300, which is the visible area.
        mPath.addRoundRect(new RectF(scrollOffsetX, scrollOffsetY, scrollOffsetX + viewWidth, scrollOffsetY + viewHeight), cornerRadii, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }


    /**
     * topLeft：  左上的圆角半径
     * bottomLeft：左下角的圆角半径
     * topRight：  右上角的圆角半径
     * bottomRight：右下角的圆角半径
     */

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeft;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRight;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRight;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeft;
    }
}
