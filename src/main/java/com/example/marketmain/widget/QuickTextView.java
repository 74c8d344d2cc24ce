/*
 * Draws one line of text straight onto the canvas with a single TextPaint, so it can use a cached
 * custom font, optional fake bold and fixed alignment codes. Attributes are read once in init. The
 * setters change the paint, and setText calls build, which requests a new layout and a redraw.
 * onMeasure fits the width and height to the text and, with auto-size on, restores or shrinks the
 * paint size. onSizeChanged then fixes the baseline, and onDraw places the text horizontally from
 * the gravity code.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.marketmain.R;
import com.example.marketmain.helper.FontCache;
import com.market.marketlibrary.chart.util.AdaptScreenUtils;

/**
 * @ClassNam: QuickTextView
 * @Description: 文字的自定义view，支持自定字体，自定对齐
 **/
public class QuickTextView extends View {
    /**
     * Base size from ft_textSize, 18dp by default; auto-sizing moves the paint size below and back
     * toward it, but only init writes this field.
     */
    private float mTextSize;
    private int mTextColor;
    private boolean isTextBold;
    private String mTypeface;
    private CharSequence mText;
    private TextPaint mTextPaint;
    /**
     * Captured in init and refreshed only by setTextSize; auto-size steps do not refresh it, so
     * the measured height follows the last explicit size.
     */
    private Paint.FontMetrics fontMetrics;
    private float mTextBaseLine;
    private int mGravity;

    private boolean isNeedTypeface;
    private boolean isAutoSizeText;
    /**
     * Size reached by the last shrink step; when it is 0, calcTextSize starts from mTextSize.
     * mDefaultSubSize, one dp in pixels, is the amount each step removes.
     */
    private float mCurrentTextSize;
    private float mDefaultSubSize;
    /**
     * Lower bound for shrinking, 0 unless setMinTextSize is called; the last step can end up to
     * one step below it.
     */
    private float mMinTextSize;

    public QuickTextView(Context context) {
        super(context);
        init(context, null);
    }

    public QuickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public QuickTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Without attrs the attribute defaults are not applied: color, size and gravity stay 0 and the
     * typeface name stays null.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuickTextView);
            mTextColor = typedArray.getColor(R.styleable.QuickTextView_ft_textColor, ContextCompat.getColor(getContext(), com.market.marketlibrary.R.color.black_gray_color));
            mTextSize = typedArray.getDimension(R.styleable.QuickTextView_ft_textSize, AdaptScreenUtils.dip2px(getContext(), 18));
            mTypeface = typedArray.getString(R.styleable.QuickTextView_ft_textFont);
            isTextBold = typedArray.getBoolean(R.styleable.QuickTextView_ft_textBold, false);
            mText = typedArray.getString(R.styleable.QuickTextView_ft_text);
            // 对齐方式：4 居左，5 居右，6 居中
            mGravity = typedArray.getInt(R.styleable.QuickTextView_ft_gravity, 4);
            isNeedTypeface = typedArray.getBoolean(R.styleable.QuickTextView_ft_isNeedTypeface, false);
            if (mTypeface == null) {
                mTypeface = "DIN-Medium.otf"; //设置默认字体
            }

        }
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        // With CENTER alignment the x passed to drawText is the text's midpoint, which is why
        // onDraw adds half the text width for left alignment.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);
        mDefaultSubSize = AdaptScreenUtils.dip2px(context, 1);

        if (isTextBold) {  //设置字体加粗
            mTextPaint.setFakeBoldText(true);
        }

        // A true ft_isNeedTypeface skips the cached font and keeps the paint's default typeface.
        if (!isNeedTypeface) {
            mTextPaint.setTypeface(FontCache.Companion.getTypeface(mTypeface, getContext()));

        }
        fontMetrics = mTextPaint.getFontMetrics();
    }

    /**
     * 设置最小字体
     *
     * @param minTextSize
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
    }

    public void setIsAutoSizeText(boolean isAutoSizeText) {
        this.isAutoSizeText = isAutoSizeText;
        // Turning auto-size on restarts shrinking from the base size; turning it off puts the
        // paint back to the base size.
        if (isAutoSizeText) {
            mCurrentTextSize = mTextSize;
        } else {
            mTextPaint.setTextSize(mTextSize);
        }
    }

    /**
     * Changes only the paint, not mTextSize, and requests no layout, so call build afterwards to
     * have the new size measured.
     */
    public void setTextSize(int textSize) {
        mTextPaint.setTextSize(textSize);
        fontMetrics = mTextPaint.getFontMetrics();
    }

    public void setTextColor(int textColor) {  //设置字体颜色
        mTextPaint.setColor(textColor);
    }

    public void setText(CharSequence text) {  //设置文字并重新布局
        mText = text;
        build();
    }

    public void build() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        float measureText = TextUtils.isEmpty(mText) ? 0 : mTextPaint.measureText(mText, 0, mText.length());
        // Width shrinks to the text width plus horizontal padding, e.g. AT_MOST 300 with text 120
        // and no padding gives 120; content wider than the limit keeps the limit.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            if (measureText + getPaddingLeft() + getPaddingRight() > widthSize) { //文本的宽度比限定的宽度大了，是否文字过大的问题。
            } else { //文本的宽度没有比限定的宽度大，那么此宽度就是测量结果
                widthSize = (int) measureText + getPaddingLeft() + getPaddingRight();
            }
        }
        // First grow back to the base size if the text fits at that size, then shrink when the
        // width measured before that step is too wide. For example, with 100px available and text
        // 130px wide, calcTextSize runs.
        if (isAutoSizeText) {
            int availableWidth = widthSize - getPaddingRight() - getPaddingLeft();
            if (mTextPaint.getTextSize() < mTextSize) {
                //设置成默认大小时，是否超出父布局的宽度，如果超出，就设置成上次的size
                float textSize = mTextPaint.getTextSize();
                mTextPaint.setTextSize(mTextSize);
                float measureTextTemp = TextUtils.isEmpty(mText) ? 0 : mTextPaint.measureText(mText, 0, mText.length());
                if (measureTextTemp > availableWidth) {
                    mTextPaint.setTextSize(textSize);
                } else {
                    mTextPaint.setTextSize(mTextSize);
                    mCurrentTextSize = mTextSize;
                }
            }
            if (!TextUtils.isEmpty(mText) && measureText > availableWidth) { //文本的宽度比限定的宽度大了，是否文字过大的问题。
                calcTextSize(availableWidth);
            }
        }
        // An EXACTLY height keeps the spec size; otherwise the height is the full font box, bottom
        // minus top.
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int) textHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Recursively lowers mCurrentTextSize by one step and remeasures until the text fits or the
     * size is no longer above mMinTextSize. Example at density 3: base 54px, step 3px, min 40px;
     * the sizes go 51, 48, 45, 42, and at the latest it stops at 39.
     */
    private void calcTextSize(float textWidth) {
        if (mCurrentTextSize == 0) mCurrentTextSize = mTextSize;
        mCurrentTextSize -= mDefaultSubSize;
        mTextPaint.setTextSize(mCurrentTextSize);
        float measureText = mTextPaint.measureText(mText, 0, mText.length());
        if (measureText > textWidth && mCurrentTextSize > mMinTextSize) {
            calcTextSize(textWidth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateHeightChange();
    }

    /**
     * Centres the font box vertically: half the height, minus descent, plus half of bottom minus
     * top. Example: height 60, top -50, bottom 13 and descent 11 give 30 - 11 + 31.5 = 50.5. It is
     * recomputed only on size changes.
     */
    private void updateHeightChange() {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        mTextBaseLine = (getHeight() / 2) - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mText)) {
            // Starts as half the text width, and each gravity branch turns it into the x of the
            // text's centre. Example: width 200, no padding, text 80 wide gives 160 for right (5),
            // 100 for centre (6) and 40 for left (4). Any other code keeps 40, so the text starts
            // at x 0.
            float measureText = mTextPaint.measureText(mText, 0, mText.length()) / 2;
            if (mGravity == 5) {
                measureText = (getMeasuredWidth() - getPaddingEnd() - getPaddingStart()) - measureText;
            } else if (mGravity == 6) {
                measureText = (getMeasuredWidth() - getPaddingEnd() - getPaddingStart()) / 2;
            } else if (mGravity == 4) {
                measureText = measureText + getPaddingStart();
            }
            canvas.drawText(mText, 0, mText.length(), measureText, mTextBaseLine, mTextPaint);
        }
    }
}
