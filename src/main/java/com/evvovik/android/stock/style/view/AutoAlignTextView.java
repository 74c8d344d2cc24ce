/*
 * Draws text that wraps by measured character widths, stretches every full line to the exact inner
 * width by spreading the leftover space between characters, and can colour a leading prefix on the
 * first line. onMeasure derives lineCount and the view size from text width, padding and font
 * metrics; onDraw relies on that lineCount, which stays 0 until the first measure, so nothing is
 * drawn before it. Each line is cut from the text by nextLine and painted by drawLine, and when
 * maxLines cuts the text short the last shown line ends in an ellipsis. setPrefix only stores the
 * prefix, which joins the text on the next setText, so it has to be called first.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evvovik.android.stock.style.R;
import com.evvovik.android.stock.util.DensityUtil;

/**
 * 自动对齐的 TextView
 */
public class AutoAlignTextView extends View {

    private Context context;
    private Paint paint;
    private Paint.FontMetrics fontMetrics;
    // 每一行的间隔
    private float lineSpace;
    // 行数,用来判断是否超出最大行并进行辅助计算
    private int lineCount;
    /**
     * Defaults to -1 from loadAttributes; any value of 0 or below means no line limit, since every
     * check requires maxLines > 0.
     */
    private int maxLines;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private String text;
    // 前缀,@xxx 姓名字符串
    private String prefix;
    private int prefixColor;
    private int textColor;
    private float textSize;
    private boolean bold;

    public AutoAlignTextView(Context context){
        super(context);
        this.context = context;
        loadAttributes(null);
        initPaint();
    }

    public AutoAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        this.loadAttributes(attrs);
        this.initPaint();
    }

    public AutoAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        this.loadAttributes(attrs);
        this.initPaint();
    }

    /**
     * 初始化属性
     *
     * @param attrs
     */
    private void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAlignTextView);
        maxLines = typedArray.getInteger(R.styleable.AutoAlignTextView_maxLines, -1);
        textSize = typedArray.getDimension(R.styleable.AutoAlignTextView_textSize, DensityUtil.toPx(context, 16.0F));
        lineSpace = typedArray.getDimension(R.styleable.AutoAlignTextView_lineSpace, DensityUtil.toPx(context, 0.0F));
        textColor = typedArray.getColor(R.styleable.AutoAlignTextView_textColor, Color.BLACK);
        text = typedArray.getString(R.styleable.AutoAlignTextView_text);
        bold = typedArray.getBoolean(R.styleable.AutoAlignTextView_bold,false);

        // Padding is read once here.
        paddingLeft = getPaddingLeft();
        // Later setPadding calls therefore do not change measuring or drawing, which use only
        // these cached fields.
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    public void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setFakeBoldText(bold);
        // Font metrics are captured once here and reused for every line height and baseline.
        fontMetrics = paint.getFontMetrics();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String content = text == null ? "" : text;
        float marginRight = fontMetrics.leading - fontMetrics.top;
        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        // 除去上下左右边距后,真实的作画范围
        float realWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        // 将每一行单独画出来
        for (int index = 0; index < lineCount; index++) {
            String lineText = this.nextLine(content, realWidth, paint);
            // An empty line means the text ran out or the next character is wider than the whole
            // inner width.
            if (lineText.length() == 0) {
                break;
            }
            // 切掉该行的字符串
            content = content.substring(lineText.length(), content.length());
            // 判断是否是最后一行,如果是最后一行判断最尾部是不是换行符,若不是添加换行符
            if (index == (lineCount - 1)) {
                // The appended newline makes drawLine draw this line left-aligned instead of
                // stretching it to full width.
                if (lineText.charAt(lineText.length() - 1) != '\n') {
                    lineText += "\n";
                }
            }
            // Only the first line can carry the prefix, because setText puts the prefix at the
            // very start of the text.
            boolean hasPrefix = index == 0 && !TextUtils.isEmpty(prefix);

            // 判断是否需要添加省略号
            if (this.maxLines > 0 && index == (this.maxLines - 1) && lineCount > this.maxLines) {
                // 不足三个字符时不截取,直接画出该行
                if (lineText.length() < 3) {
                    this.drawLine(lineText, realWidth, paddingTop + index * (lineHeight + lineSpace) + marginRight, paint, canvas, hasPrefix);
                } else {
                    // 去掉行尾的字符,换成省略号,原本有换行符的保留换行符
                    if (lineText.charAt(lineText.length() - 1) == '\n') {
                        // Keeps the newline and swaps the two characters before it for dots, e.g.
                        // "abcde\n" becomes "abc...\n".
                        lineText = lineText.substring(0, lineText.length() - 3) + "...\n";
                    } else {
                        // Drops the last two characters and appends three dots, e.g. "abcdef"
                        // becomes "abcd...".
                        lineText = lineText.substring(0, lineText.length() - 2) + "...";
                    }

                    this.drawLine(lineText, realWidth, paddingTop + index * (lineHeight + lineSpace) + marginRight, paint, canvas, hasPrefix);
                }
                break;
            }
            this.drawLine(lineText, realWidth, paddingTop + index * (lineHeight + lineSpace) + marginRight, paint, canvas, hasPrefix);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpeedSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 默认的高度,当自身设置时，按照设定的值
        int heightSpeedSize = MeasureSpec.getSize(heightMeasureSpec);

        float textWidth = 0;
        if (TextUtils.isEmpty(text)) {
            textWidth = 0;
        } else {
            // Width of the whole text on one line; the line estimate below divides it by the inner
            // width.
            textWidth = paint.measureText(text);
        }

        // 设置宽度示意
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // With AT_MOST or UNSPECIFIED the view shrinks to padding plus text width when that
            // fits, e.g. spec 300, padding 10 on each side and text 200 give 220; otherwise the
            // spec size is kept.
            if (paddingLeft + textWidth + paddingRight > widthSpeedSize) {
                widthSpeedSize = widthSpeedSize;
            } else {
                widthSpeedSize = (int) Math.ceil(paddingLeft + textWidth + paddingRight);
            }
        }

        float lineHeight = fontMetrics.bottom - fontMetrics.top;
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // 如果字符串的宽度＋左右边距的和不超过宽度,就是单行
            if (paddingLeft + textWidth + paddingRight <= widthSpeedSize) {
                lineCount = 1;
            } else {
                // Estimates lines from total text width over inner width, e.g. text 700 and inner
                // width 280 give 2 + 1 = 3.
                lineCount = (int) (textWidth / (widthSpeedSize - paddingLeft - paddingRight)) + 1;
            }

            // 使用最大行数和默认宽度进行计算高度
            if (maxLines > 0 && lineCount > maxLines) {
                // Height is n line heights plus n - 1 gaps plus vertical padding, with n capped at
                // maxLines.
                heightSpeedSize = (int) (lineHeight * maxLines + (maxLines - 1) * lineSpace + paddingBottom + paddingTop);
            } else {
                heightSpeedSize = (int) (lineHeight * lineCount + (lineCount - 1) * lineSpace + paddingBottom + paddingTop);
            }

        } else {
            // 使用设置的默认高度进行计算
            if (heightSpeedSize - paddingBottom - paddingTop < lineHeight) {
                // 具体的高度不够一行，按照一行来算
                lineCount = 1;
            } else {
                // With an exact height the count is how many whole line heights fit inside the
                // padding, e.g. 130 - 16 = 114 over 50 gives 2; lineSpace is not part of this
                // count.
                lineCount = (int) ((heightSpeedSize - paddingBottom - paddingTop) / lineHeight);
            }
        }
        setMeasuredDimension(widthSpeedSize, heightSpeedSize);
    }


    public void setMaxLines(int maxLines) {
        // requestLayout is needed as well because lineCount and the wrap height both depend on
        // maxLines.
        this.maxLines = maxLines;
        // 更新最大行数后重绘
        this.requestLayout();
        this.invalidate();
    }

    /**
     * 设置文字
     *
     * @param text
     */
    public void setText(String text) {
        // 如果有前缀的话,前缀需要加上
        this.text = text;
        if (!TextUtils.isEmpty(this.prefix)) {
            // The prefix is prepended on each call, so after this call the stored text begins with
            // the current prefix.
            this.text = this.prefix + this.text;
        }
        this.requestLayout();
        // 更新文字后重绘
        this.invalidate();
    }


    /**
     * 截取字符串中的一行
     *
     * @param content   ：字符串
     * @param maxWidth  ：能画出来的宽度
     * @param textPaint ：画笔
     * @return ：字符串的一行
     */
    public String nextLine(String content, float maxWidth, Paint textPaint) {
        String line = "";
        float width = 0.0F;

        // Accumulates per-character widths and stops before the first character that would
        // overflow maxWidth; a newline is kept as the line's last character and ends the line.
        for (int i = 0; i < content.length(); ++i) {
            String ch = content.substring(i, i + 1);
            width += textPaint.measureText(ch);
            if (width > maxWidth) {
                break;
            }
            line = line + content.substring(i, i + 1);
            if ("\n".equals(ch)) {
                break;
            }
        }

        return line;
    }


    /**
     * 作画
     *
     * @param text         ：需要画的文本
     * @param realWidth    ：除去左右padding的真实宽度
     * @param y            ：文本的纵坐标
     * @param textPaint    ：画笔
     * @param canvas       ：画布
     * @param hasNameColor ：是否需要染色
     */
    public void drawLine(String text, float realWidth, float y, Paint textPaint, Canvas canvas, boolean hasNameColor) {
        if (hasNameColor) {
            // 作画前缀颜色
            textPaint.setColor(prefixColor);
            // A line ending in a newline is the last shown line and is drawn left-aligned: the
            // prefix in its colour, then the rest starting right after the prefix's width.
            if (text.endsWith("\n")) {
                canvas.drawText(prefix, paddingLeft, y, textPaint);
                textPaint.setColor(textColor);
                String remainText = text.substring(prefix.length(), text.length());
                canvas.drawText(remainText, paddingLeft + textPaint.measureText(prefix), y, textPaint);
            } else {
                // Spreads the leftover width over the gaps between characters, e.g. inner width
                // 300 and text width 240 for "abcd" give 60 / 3 = 20 per gap.
                float offset = realWidth - textPaint.measureText(text);
                // 非最后一行,计算字符之间的间距
                float spacing = offset / (text.length() - 1);
                float x = paddingLeft;
                for (int i = 0; i < text.length(); i++) {
                    // Characters inside the prefix's length get prefixColor, later ones textColor.
                    if (i < prefix.length()) {
                        textPaint.setColor(prefixColor);
                    } else {
                        textPaint.setColor(textColor);
                    }
                    if (i != 0) {
                        // 后面的字符的x坐标需要在前面字符的基础上 + 字符自身宽度　＋ 字符间距
                        x = x + textPaint.measureText(text.substring(i - 1, i)) + spacing;
                    }
                    canvas.drawText(text.substring(i, i + 1), x, y, textPaint);
                }
            }
        } else {
            if (text.endsWith("\n")) {
                canvas.drawText(text, paddingLeft, y, textPaint);
            } else {
                // Same spreading as the prefix branch; for a one-character line the divisor is 0,
                // but only index 0 is drawn and its x is paddingLeft, so the spacing never reaches
                // a coordinate.
                float offset = realWidth - textPaint.measureText(text);
                // 非最后一行,计算字符之间的间距
                float spacing = offset / (text.length() - 1);
                float x = paddingLeft;
                for (int i = 0; i < text.length(); i++) {
                    if (i != 0) {
                        // 后面的字符的x坐标需要在前面字符的基础上 + 字符自身宽度　＋ 字符间距
                        x = x + textPaint.measureText(text.substring(i - 1, i)) + spacing;
                    }
                    canvas.drawText(text.substring(i, i + 1), x, y, textPaint);
                }
            }
        }
    }

    /**
     * 初始化名字作画
     *
     * @param prefix ："@被回复人名字"
     * @param color  ：颜色
     */
    public void setPrefix(String prefix, int color) {
        this.prefix = prefix;
        this.prefixColor = color;
    }

}
