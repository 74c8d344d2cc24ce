/*
 * Lays out child views in wrapping rows and fills itself with clickable tiles built from a list of
 * string lists. setStockInfoList stores the data and rebuilds the children through populateItems.
 * onMeasure then groups the measured children into Line rows, kept in the rows field, and onLayout
 * places each row using the gravity, spacing and fill settings held in StyleAttributes. onLayout
 * reads rows, so it relies on onMeasure having run first, which the normal measure-then-layout
 * pass provides.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.util.DensityUtil;
import com.evvovik.android.stock.util.ListUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.ui.activity.market.PageStockDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class StockListView extends LinearLayout {

    /**
     * Holds gravity, spacing and the fill flag. When the view is built without attributes they
     * keep Java defaults: gravity 0 (Gravity.END), zero spacing and not full.
     */
    private StyleAttributes styleAttributes;

    /**
     * Each inner list is read by position: index 1 is the shown name and 2 the change text, while
     * 0 and 3 go to the detail page on click. A non-empty inner list therefore needs at least four
     * entries, or an IndexOutOfBoundsException follows.
     */
    private List<List<String>> stockInfoList;

    public StockListView(Context context) {
        this(context, null);
    }

    public StockListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        styleAttributes = new StyleAttributes(context, attrs);
    }

    /** 重新填充 */
    public void populateItems(){
        // 移除所有子视图
        removeAllViews();
        // 填充个股与涨幅
        if (ListUtils.isNotEmpty(stockInfoList)){
            // Tile width is a third of the screen width after removing 32dp and 30dp. For example,
            // a 1080px screen at density 3 gives (1080 − 96 − 90) / 3 = 298px per tile.
            int paddingSize = DensityUtil.dp2px(getContext(), 32);
            int sizeWidth = (DensityUtil.getScreenWidth(getContext()) - paddingSize - DensityUtil.dp2px(getContext(), 30)) / 3;
            for (int i = 0; i < stockInfoList.size(); i++) {
                List<String> itemList = stockInfoList.get(i);
                // A null or empty inner list produces no tile and leaves no gap.
                if (ListUtils.isNotEmpty(itemList)){
                    // Inflated without a parent, so the MarginLayoutParams set below are what
                    // measureChildren uses to give the tile its fixed width and 19dp height.
                    final QMUIRoundLinearLayout itemLayout = (QMUIRoundLinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_stock_topic, null);
                    TextView tvName = itemLayout.findViewById(R.id.tv_stock_name);
                    QMUIRoundTypefaceButton qiRate = itemLayout.findViewById(R.id.qb_stock_rate);
                    // The cast assumes the item layout's background is a QMUIRoundButtonDrawable;
                    // its radius and color are changed per tile below.
                    QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) itemLayout.getBackground();
                    background.setCornerRadius(DensityUtil.dp2px(getContext(), 2));

                    MarginLayoutParams params = new MarginLayoutParams(sizeWidth, DensityUtil.dp2px(getContext(), 19));
                    params.rightMargin = DensityUtil.dp2px(getContext(), 10);
                    itemLayout.setLayoutParams(params);

                    final String stockName = itemList.get(1);
                    String changeRate = itemList.get(2);
                    if (!TextUtils.isEmpty(stockName)){
                        tvName.setText(stockName);
                    }
                    // An empty change text leaves the rate text and the tile colors as inflated.
                    if (!TextUtils.isEmpty(changeRate)){
                        ColorStateList textColor;
                        if (changeRate.startsWith("-")){ // 跌幅使用绿色
                            textColor = ContextCompat.getColorStateList(getContext(), R.color.tab_green_text_color);
                        } else {
                            textColor = ContextCompat.getColorStateList(getContext(), R.color.tab_select_text_color);
                        }
                        qiRate.setText(changeRate);
                        // The same color list tints both the background and the rate text, so a
                        // tile's color follows the sign of its change text.
                        background.setBgData(textColor);
                        qiRate.setTextColor(textColor);
                    }

                    // Code and market type are read when the tile is clicked, not when it is
                    // built. Index 3 goes through Integer.parseInt, so a non-numeric market type
                    // throws NumberFormatException at click time.
                    itemLayout.setOnClickListener(v -> {
                        String stockCode = itemList.get(0);
                        String marketType = itemList.get(3);
                        if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(marketType)){
                            Bundle bundle = PageStockDetail.buildArguments(stockCode, Integer.parseInt(marketType), "0", false);
                            ARouter.getInstance().build("/market/stockDetail").with(bundle).withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(getContext());
                        }
                    });

                    addView(itemLayout);
                }
            }
        }
    }

    /**
     * 获取item的排列对齐方式。
     *
     * @return gravity
     */
    public int getGrivate() {
        // Compared in onLayout against this class's nested Gravity constants, not
        // android.view.Gravity.
        return styleAttributes.gravity;
    }

    /**
     * 获取item之间的横向间距。
     *
     * @return 间距像素值
     */
    public float getHorizontal_Space() {
        return styleAttributes.horizontalSpace;
    }

    /**
     * 获取item之间的纵向间距。
     *
     * @return 间距像素值
     */
    public float getVertical_Space() {
        return styleAttributes.verticalSpace;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Despite its name, left tracks the top edge of the current row: it starts below the top
        // padding and advances by row height plus vertical space.
        int left = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            int paddingLeft = getPaddingLeft();
            Line line = rows.get(i);
            // Line.width already includes both horizontal paddings, so this is the row's unused
            // width. For example, a measured width of 600 and a row width of 480 leave 120.
            int averageWidth = getMeasuredWidth() - line.width;
            for (int j = 0; j < line.children.size(); j++) {
                View child = line.children.get(j);
                // In fill mode the leftover is split evenly and added to each child's width, and
                // the next x advances by the same extra. With 120px and three children, each child
                // gets 40px wider; integer division may leave a few pixels at the end.
                if (isFull()) {
                    child.layout(paddingLeft, left, paddingLeft + child.getMeasuredWidth() + averageWidth / line.children.size(), left + child.getMeasuredHeight());
                    paddingLeft = (int) (paddingLeft + child.getMeasuredWidth() + styleAttributes.horizontalSpace + averageWidth / line.children.size());
                } else {
                    // Without fill the whole row is shifted: END by the full leftover, CENTER by
                    // half, and START or any unknown value not at all. Child widths stay as
                    // measured.
                    switch (getGrivate()) {
                        case Gravity.END:
                            // 右
                            child.layout(paddingLeft + averageWidth, left, paddingLeft + child.getMeasuredWidth() + averageWidth, left + child.getMeasuredHeight());
                            break;
                        case Gravity.CENTER:
                            // 左右都居中
                            child.layout(paddingLeft + averageWidth / 2, left, paddingLeft + child.getMeasuredWidth() + averageWidth / 2, left + child.getMeasuredHeight());
                            break;
                        case Gravity.START:
                        default:
                            // 左
                            child.layout(paddingLeft, left, paddingLeft + child.getMeasuredWidth(), left + child.getMeasuredHeight());
                            break;
                    }
                    paddingLeft = (int) (paddingLeft + child.getMeasuredWidth() + styleAttributes.horizontalSpace);
                }
            }
            left = (int) (left + line.height + styleAttributes.verticalSpace);
        }
    }

    /**
     * Rebuilt on every onMeasure and read by onLayout; it is null until the first measure.
     */
    private List<Line> rows;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();

        // Children are measured first so the width sums and row building below can use measured
        // sizes. Child margins enter none of these sums.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 宽度
        int width = 0;
        switch (widthSpecMode) {
            // Sums all children as one line, with horizontal spacing between them plus padding,
            // then caps the result at the available size. For example, three 298px children with
            // 10px spacing and no padding give 914, which is kept under a 1080 limit.
            case MeasureSpec.AT_MOST:
                int temp_width = 0;
                for (int j = 0; j < count; j++) {
                    if (j != 0) {
                        temp_width = (int) (temp_width + styleAttributes.horizontalSpace);
                    }
                    temp_width += getChildAt(j).getMeasuredWidth();
                }
                temp_width += getPaddingLeft() + getPaddingRight();
                // 如果宽度超出测量值则设置宽度为测量值，反之则重置为实际的宽度值
                width = temp_width > widthSpecSize ? widthSpecSize : temp_width;
                break;
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
                break;
            // With no limit the width is the single-row sum, so the wrapping loop below places
            // every child on one row.
            case MeasureSpec.UNSPECIFIED:
                for (int j = 0; j < count; j++) {
                    if (j != 0) {
                        width = (int) (width + styleAttributes.horizontalSpace);
                    }
                    width += getChildAt(j).getMeasuredWidth();
                }
                width += getPaddingLeft() + getPaddingRight();
                break;
        }

        // 高度
        int height = 0;
        Line row = new Line();
        rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // 如果宽度超出跳行
            if (row.width + child.getMeasuredWidth() + styleAttributes.horizontalSpace > width) {
                // A child too wide for an empty row still gets a row of its own. That row is
                // closed at once, so the next child starts a fresh one.
                if (row.children.size() == 0) {
                    row.addChild(child);
                    rows.add(row);
                    row = new Line();
                } else {
                    // Otherwise the filled row is closed and the child opens the next one.
                    rows.add(row);
                    row = new Line();
                    row.addChild(child);
                }
            } else {
                row.addChild(child);
            }
        }
        // Adds the last open row; an empty row left behind by the oversize branch is dropped, and
        // the contains check keeps a Line from being added twice.
        if (row.children.size() > 0 && !rows.contains(row)) {
            rows.add(row);
        }
        // Height is padding plus each row's tallest child, with vertical space only between rows.
        // Two 57px rows with 10px spacing and no padding give 57 + 10 + 57 = 124, which AT_MOST
        // then caps and EXACTLY replaces.
        height = getPaddingTop() + getPaddingBottom(); // 加上自己的padding
        for (int i = 0; i < rows.size(); i++) {
            if (i != 0) {
                height = (int) (height + styleAttributes.verticalSpace);
            }
            height = height + rows.get(i).height;
        }

        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                height = height > heightSpecSize ? heightSpecSize : height;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置item的对齐方式
     */
    public void setGrivate(int grivate) {
        // This and the other setters only store values; they take effect on the view's next
        // measure and layout pass.
        styleAttributes.gravity = grivate;
    }

    /**
     * 设置item之间的横向间距。
     */
    public void setHorizontal_Space(float horizontal_Space) {
        styleAttributes.horizontalSpace = horizontal_Space;
    }

    /**
     * 设置是否充满
     */
    public void setIsFull(boolean isFull) {
        styleAttributes.isFull = isFull;
    }

    /**
     * Replaces the data reference and rebuilds every tile at once. Null or an empty list just
     * clears the children.
     */
    public void setStockInfoList(List<List<String>> stockInfoList) {
        this.stockInfoList = stockInfoList;
        populateItems();
    }

    /**
     * 设置item之间的纵向间距。
     */
    public void setVertical_Space(float vertical_Space) {
        styleAttributes.verticalSpace = vertical_Space;
    }

    /**
     * 获取是否填充
     */
    public boolean isFull() {
        return styleAttributes.isFull;
    }

    private final class Line {

        private List<View> children = new ArrayList<>();
        private int width;
        private int height;

        private Line() {
            // A row starts with both paddings counted, so the width comparison in onMeasure and
            // the leftover in onLayout already allow for padding.
            width = getPaddingLeft() + getPaddingRight();
            height = 0;
        }

        private void addChild(View v) {
            // Spacing is added only between children, and the row height becomes the tallest
            // child's measured height.
            if (children.size() != 0) {
                width = (int) (width + styleAttributes.horizontalSpace);
            }
            height = height > v.getMeasuredHeight() ? height : v.getMeasuredHeight();
            width += v.getMeasuredWidth();
            children.add(v);
        }
    }

    /**
     * The gravity field is compared against these values. END is 0, which is also the value when
     * nothing sets gravity.
     */
    public static final class Gravity {
        public static final int END = 0;
        public static final int START = 1;
        public static final int CENTER = 2;
    }

    private static final class StyleAttributes {

        /**
         * 标签的水平排列方式，可靠左、靠右、水平居中，默认值为END，也就是靠右显示。
         * <p>
         * {@link Gravity}
         * <code><br>public static final int END = 0;</code>
         * <code><br>public static final int START = 1;</code>
         * <code><br>public static final int CENTER = 2;</code>
         */
        private int gravity;

        /**
         * 标签之间的横向间隙
         */
        private float horizontalSpace;

        /**
         * 标签之间的纵向间隙
         */
        private float verticalSpace;

        /**
         * 是否充满父布局，为true时每行剩余的宽度均分给该行的子布局
         */
        private boolean isFull;

        @SuppressWarnings("all")
        StyleAttributes(Context context, AttributeSet attrs) {
            // Views created in code have no attributes and keep every default.
            if (attrs == null) {
                return;
            }
            // Values are read by index into the WarpLinearLayout styleable array: gravity 0,
            // horizontal space 1, full flag 2, vertical space 3. The mapping therefore depends on
            // the order of that array, and each read falls back to the current field value.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WarpLinearLayout);

            gravity = array.getInt(0, gravity);
            horizontalSpace = array.getDimension(1, horizontalSpace);
            verticalSpace = array.getDimension(3, verticalSpace);
            isFull = array.getBoolean(2, isFull);
            array.recycle();
        }
    }
}
