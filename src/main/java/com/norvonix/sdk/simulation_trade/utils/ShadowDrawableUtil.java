/*
 * Paints a view background as a shape with a blurred shadow, where the shadow can be kept on only
 * some sides. Builder collects colors, shape, side type and sizes in dip, and build converts the
 * corner and shadow radii to pixels. When the view sets the bounds, setBounds insets them by the
 * shadow size on the sides the type picks, leaving room for the shadow. draw paints the shape with
 * the shadow paint, erases a type-chosen rectangle with a DST_OUT paint, then paints the fill
 * shape over it. The static apply helpers build a drawable, switch the view to a software layer
 * and set the drawable as its background.
 */
package com.norvonix.sdk.simulation_trade.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.integration.AppManager;

public class ShadowDrawableUtil extends Drawable {

    /**
     * draw handles 1, 3 and 4 as listed and draws a circle for 2 or any other value.
     */
    public static final int SHAPE_ROUND_RECT = 1;//圆角矩形
    public static final int SHAPE_CIRCLE = 2;//圆形
    public static final int SHAPE_DOUBLE_RECT = 3;//两个矩形
    public static final int SHAPE_RECT = 4;//矩形

    /**
     * 形状类型
     */
    private int shape;

    /**
     * 圆角半角
     */
    private int radius;
    /**
     * 左右偏移量
     */
    private int offsetX;
    /**
     * 上下偏移量
     */
    private int offsetY;
    /**
     * 阴影大小
     */
    private int shadowRadius;
    /**
     * Drawing area in pixels: the view's bounds minus the shadow margins, computed in setBounds.
     * It is null until setBounds runs and draw reads it unchecked, so setBounds must come first,
     * as View does for a background.
     */
    private RectF bounds;
    private Paint shadowPaint;
    private Paint clearPaint;
    private Paint fillPaint;
    private Paint bottomPaint;

    /**
     * One entry gives a solid fill. Two or more give a left-to-right gradient built in draw.
     */
    private int[] colors;

    /**
     * Picks both the margins in setBounds and the erased rectangle in draw, so both switches must
     * be kept in step when a case is added.
     */
    private TypeEnum type;


    /**
     * 阴影FROM
     */
    public enum TypeEnum {
        /**
         * For BOTTOM, TOP, LEFT, RIGHT and LEFT_BOTTOM, the name gives the side or sides where
         * draw leaves the shadow. All leaves it on every side.
         */
        All, LEFT, TOP, LEFT_BOTTOM, RIGHT, BOTTOM, NOROUND
    }

    /**
     * Collects settings in dip and builds the drawable. Each setter returns this for chaining.
     */
    public static class Builder {
        /**
         * 左右偏移量
         */
        private int offsetX;
        /**
         * 上下偏移量
         */
        private int offsetY = 0;
        /**
         * 阴影颜色
         */
        private int shadowColor;
        /**
         * 阴影大小
         */
        private int shadowRadius;

        /**
         * 阴影区域  设置圆角还是圆形
         */
        private int shape = 1;//default round

        private TypeEnum type = TypeEnum.All;

        /**
         * 圆角半角
         */
        private int cornerRadius;

        /**
         * 形状类型颜色 可以 flinter 渐变色
         */
        private int[] colors;

        {
            // Defaults when no setter is called: a 17 dip corner, a 4 dip shadow, no offset, a
            // rounded rectangle, and a single color 0, which as ARGB is fully transparent.
            shadowColor = Color.parseColor("#4d000000");
            cornerRadius = 17;
            shadowRadius = 4;
            offsetX = 0;
            offsetY = 0;
            shape = 1;
            colors = new int[1];
            colors[0] = 0;
        }

        /**
         * 颜色
         *
         * @param color
         * @return
         */
        public  Builder setColor(int color) {
            // Writes only the first slot of the current array, so after setColors with several
            // colors it replaces just the gradient's first color. For example, colors {A, B} then
            // setColor(C) gives {C, B}.
            colors[0] = color;
            return this;
        }

        /**
         * 颜色
         *
         * @param color
         * @return
         */
        private Builder setColor(String color) {
            // Private, but the enclosing class's apply helpers still call it. Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            colors[0] = Color.parseColor(color);
            return this;
        }

        /**
         * 颜色
         *
         * @param color
         * @return
         */
        public Builder setColors(String[] color) {
            // A null or empty array keeps the current colors. All strings are parsed into a new
            // array before it replaces the old one, so a parse failure leaves the builder's colors
            // unchanged.
            if (color != null && color.length > 0) {
                int[] cc = new int[color.length];
                for (int i = 0; i < color.length; i++) {
                    cc[i] = Color.parseColor(color[i]);
                }
                colors = cc;
            }
            return this;
        }


        /**
         * 上下偏移量
         *
         * @param offsetY
         * @return
         */
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }


        /**
         * 阴影大小
         *
         * @param shadowRadius
         * @return
         */
        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }


        /**
         * Takes one of the SHAPE_ constants. The value is not checked here.
         */
        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }


        /**
         * 圆角半径
         *
         * @param cornerRadius
         * @return
         */
        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }


        /**
         * 阴影颜色
         *
         * @param shadowColor
         * @return
         */
        public Builder setShadowColor(String shadowColor) {
            this.shadowColor = Color.parseColor(shadowColor);
            return this;
        }


        /**
         * 左右偏移量
         *
         * @param offsetX
         * @return
         */
        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }


        /**
         * The type must not be null, because the switches on it in setBounds and draw would throw
         * NullPointerException.
         */
        public Builder setType(TypeEnum type) {
            this.type = type;
            return this;
        }

        /**
         * Needs the application from AppManager for dip2px. Only the corner and shadow radii are
         * converted; offsetX and offsetY are passed through as given.
         */
        public ShadowDrawableUtil build() {
            return new ShadowDrawableUtil(
                    shape,
                    type,
                    colors,
                    DensityUtil.dip2px(AppManager.getAppManager().getApplication(), cornerRadius),
                    offsetX,                   //left/right shadow offset //dip
                    offsetY,                   //top/bottom   shadow offset //dip
                    shadowColor,
                    DensityUtil.dip2px(AppManager.getAppManager().getApplication(), shadowRadius));
        }
    }


    /**
     * Receives the radii already in pixels from build.
     */
    private ShadowDrawableUtil(int shape, TypeEnum type, int[] colors, int radius, int offsetX, int offsetY, int shadowColor, int shadowRadius) {
        super();
        this.shape = shape;
        this.type = type;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        //阴影
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // The blur radius and offsets go to the paint's shadow layer, so every shape drawn with
        // shadowPaint casts the shadow.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);

        //需要移除的地方
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // DST_OUT removes whatever is already on the canvas wherever this paint draws. That is how
        // the rect in draw cuts away part of the shadow.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        //内部区域
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        //处理bottom区域
        bottomPaint = new Paint();
        bottomPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // With one color, all three paints share it. With several, fillPaint and bottomPaint get a
        // gradient and shadowPaint keeps its previous color.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
                shadowPaint.setColor(colors[0]);
                bottomPaint.setColor(colors[0]);
            } else {
                // The gradient runs horizontally across bounds and is rebuilt on every draw, so it
                // follows new bounds. bottomPaint shares the same shader.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
                bottomPaint.setShader(fillPaint.getShader());
            }
        }

        RectF rect = new RectF();

        RectF btRect = new RectF();

        switch (type) {
            case All:
                // A zero-size rect, so the clear step erases nothing and the shadow stays on every
                // side.
                rect.left = 0;
                rect.right = 0;
                rect.top = 0;
                rect.bottom = 0;
                break;
            case BOTTOM:
                // Erases from shadowRadius above the top down to y = half the drawing height, so
                // the upper shadow goes and the bottom one stays. For a 100 px tall view with
                // shadowRadius 4, setBounds gives top 4 and bottom 96, so this rect runs from y 0
                // to 46.
                rect.left = bounds.left;
                rect.right = bounds.right;
                rect.top = bounds.top - shadowRadius;
                rect.bottom = bounds.height() / 2;

                // The upper part that SHAPE_DOUBLE_RECT fills with bottomPaint, squaring the
                // corners there.
                btRect.left = bounds.left;
                btRect.right = bounds.right;
                btRect.top = bounds.top;
                btRect.bottom = bounds.height() / 2;
                break;
            case TOP:
                // The mirror of BOTTOM: erases from half the height down to shadowRadius past the
                // bottom, keeping the top shadow. With the same 100 px view the rect runs from 46
                // to 100, and btRect from 46 to 96.
                rect.left = bounds.left;
                rect.right = bounds.right;
                rect.top = bounds.height() / 2;
                rect.bottom = bounds.bottom + shadowRadius;

                btRect.left = bounds.left;
                btRect.right = bounds.right;
                btRect.top = bounds.height() / 2;
                btRect.bottom = bounds.bottom;
                break;
            case LEFT:
                // Erases from half the width to shadowRadius past the right edge, so the shadow
                // stays on the left.
                rect.left = bounds.width() / 2;
                rect.right = bounds.right + shadowRadius;
                rect.top = bounds.top;
                rect.bottom = bounds.bottom;

                btRect.left = bounds.width() / 2;
                btRect.right = bounds.right;
                btRect.top = bounds.top;
                btRect.bottom = bounds.bottom;
                break;
            case RIGHT:
                // Erases from shadowRadius before the left edge to half the width, so the shadow
                // stays on the right.
                rect.left = bounds.left - shadowRadius;
                rect.right = bounds.width() / 2;
                rect.top = bounds.top;
                rect.bottom = bounds.bottom;

                btRect.left = bounds.left;
                btRect.right = bounds.width() / 2;
                btRect.top = bounds.top;
                btRect.bottom = bounds.bottom;
                break;
            case NOROUND:
                // Erases inside the drawing area, from offsetY below its top down to its bottom.
                // With the default offsetY of 0 this covers the whole area.
                rect.left = bounds.left;
                rect.right = bounds.right;
                rect.top = bounds.top + offsetY;
                rect.bottom = bounds.bottom;
                break;
            case LEFT_BOTTOM:
                // Erases the upper-right part plus shadowRadius beyond the right edge, keeping the
                // shadow on the left and along the bottom. btRect here is the whole right half.
                rect.left = bounds.width() / 2;
                rect.right = bounds.right + shadowRadius;
                rect.top = bounds.top;
                rect.bottom = bounds.height() / 2;

                btRect.left = bounds.width() / 2;
                btRect.right = bounds.right;
                btRect.top = bounds.top;
                btRect.bottom = bounds.bottom;
                break;
            default:
                break;
        }

        // The shadow shape is drawn first, then the rect is cleared, then the fill is painted on
        // top, so the shape itself is never left cut.
        if (shape == SHAPE_ROUND_RECT) {
            canvas.drawRoundRect(bounds, (float) radius, (float) radius, shadowPaint);
            canvas.drawRect(rect, clearPaint);
            canvas.drawRoundRect(bounds, (float) radius, (float) radius, fillPaint);
        } else if (shape == SHAPE_DOUBLE_RECT) {
            canvas.drawRoundRect(bounds, (float) radius, (float) radius, shadowPaint);
            canvas.drawRect(rect, clearPaint);
            canvas.drawRoundRect(bounds, (float) radius, (float) radius, fillPaint);
            // Drawn last, so the square rect covers the rounded corners on btRect's side.
            canvas.drawRect(btRect, bottomPaint);
        } else if (shape == SHAPE_RECT) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, shadowPaint);
            canvas.drawRect(rect, clearPaint);
            canvas.drawRect(bounds, fillPaint);
        } else {
            // Any shape value not handled above lands here. The circle is centered in bounds with
            // a radius of half the shorter side; for example, 184 by 84 px gives 42.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawRect(rect, clearPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }


    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes alpha and the color filter; the fill paints keep their own.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super gets the full view rect first. The inset below changes only the local copies used
        // to build the drawing bounds.
        super.setBounds(left, top, right, bottom);

        switch (type) {
            // Insets every side; a 200 by 100 view with shadowRadius 8 gives bounds 8, 8, 192, 92.
            case All:
                left += shadowRadius;
                top += shadowRadius;
                right -= shadowRadius;
                bottom -= shadowRadius;
                break;
            case BOTTOM:
                top += shadowRadius;
                bottom -= shadowRadius;
                break;
            case TOP:
                top += shadowRadius;
                bottom -= shadowRadius;
                break;
            case LEFT:
                left += shadowRadius;
                right -= shadowRadius;
                break;
            case RIGHT:
                left += shadowRadius;
                right -= shadowRadius;
                break;
            case NOROUND:
                // Shifts the area down by offsetY. top grows by shadowRadius + offsetY and bottom
                // by offsetY - shadowRadius, so the height stays the full height minus two
                // shadowRadius.
                top += shadowRadius + offsetY;
                bottom -= shadowRadius - offsetY;
                break;
            case LEFT_BOTTOM:
                left += shadowRadius;
                // Insets only the left edge horizontally. Vertically, top becomes top +
                // shadowRadius - offsetY and bottom becomes bottom - shadowRadius - offsetY.
                top += shadowRadius - offsetY;
                bottom -= shadowRadius + offsetY;
                break;
            default:
                break;
        }

        bounds = new RectF(left, top, right, bottom);

    }


    /**
     * @param view            作用view
     * @param colorStr        主颜色
     * @param radius:圆角角度, 单位dip
     * @param shadowColorStr: 阴影颜色
     * @param shadowSize:     阴影距离, 即模糊范围, 单位dip
     */
    public static void applyShadow(View view, String colorStr, int radius, String shadowColorStr, int shadowSize) {
        // Each apply helper builds a drawable, switches the view to a software layer, then sets
        // the drawable as the background.
        Builder builder = new Builder();
        builder.setColor(colorStr)
                .setCornerRadius(radius)
                .setShadowColor(shadowColorStr)
                .setShadowRadius(shadowSize);
        ShadowDrawableUtil drawable = builder.build();
        // Software rendering is needed because Paint shadow layers on shapes are not drawn by
        // hardware acceleration on older API levels.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * @param view            作用view
     * @param color           主颜色
     * @param radius:圆角角度, 单位dip
     * @param shadowColorStr: 阴影颜色
     * @param shadowSize:     阴影距离, 即模糊范围, 单位dip
     */
    public static void applyShadow(View view, int color, int radius, String shadowColorStr, int shadowSize) {
        Builder builder = new Builder();
        builder.setColor(color)
                .setCornerRadius(radius)
                .setShadowColor(shadowColorStr)
                .setShadowRadius(shadowSize);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * @param view            作用view
     * @param colorStr        主颜色
     * @param radius:圆角角度, 单位dip
     * @param shadowColorStr: 阴影颜色
     * @param shadowSize:     阴影距离, 即模糊范围, 单位dip
     * @param shape           SHAPE_ROUND_RECT 圆角   SHAPE_CIRCLE 圆形
     */
    public static void applyShadow(View view, int shape, TypeEnum type, String colorStr, int radius, String shadowColorStr, int shadowSize) {
        Builder builder = new Builder();
        builder.setColor(colorStr)
                .setCornerRadius(radius)
                .setShadowColor(shadowColorStr)
                .setShadowRadius(shadowSize)
                .setShape(shape)
                .setType(type);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * @param view            作用view
     * @param color           主颜色   渐变数组
     * @param radius:圆角角度, 单位dip
     * @param shadowColorStr: 阴影颜色
     * @param shadowSize:     阴影距离, 即模糊范围, 单位dip
     * @param shape           SHAPE_ROUND_RECT 圆角   SHAPE_CIRCLE 圆形
     */
    public static void applyShadow(View view, int shape, TypeEnum type, String[] color, int radius, String shadowColorStr, int shadowSize) {
        // Several colors give a gradient fill. A null or empty array keeps the default single
        // color 0.
        Builder builder = new Builder();
        builder.setColors(color)
                .setCornerRadius(radius)
                .setShadowColor(shadowColorStr)
                .setShadowRadius(shadowSize)
                .setShape(shape)
                .setType(type);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * @param view            作用view
     * @param color           主颜色
     * @param radius:圆角角度, 单位dip
     * @param shadowColorStr: 阴影颜色
     * @param shadowSize:     阴影距离, 即模糊范围, 单位dip
     * @param shape           SHAPE_ROUND_RECT 圆角   SHAPE_CIRCLE 圆形
     */
    public static void applyShadow(View view, int shape, TypeEnum type, int color, int radius, String shadowColorStr, int shadowSize) {
        Builder builder = new Builder();
        builder.setColor(color)
                .setCornerRadius(radius)
                .setShadowColor(shadowColorStr)
                .setShadowRadius(shadowSize)
                .setShape(shape)
                .setType(type);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * @param view
     * @param type       TypeEnum.ALL原样输出
     */
    public static void applyShadow(View view, TypeEnum type) {
        // Uses every other builder default, including a rounded rect and the transparent fill
        // color 0.
        Builder builder = new Builder();
        builder.setType(type);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }


    /**
     * 只设置阴影屏蔽上方
     *
     * @param view
     */
    public static void applyTopShadow(View view, String shadowColor) {
        // With SHAPE_DOUBLE_RECT the lower half keeps square corners drawn by
        // bottomPaint.
        Builder builder = new Builder().setShape(SHAPE_DOUBLE_RECT).setType(TypeEnum.TOP).setShadowColor(shadowColor);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 只设置阴影屏蔽下方
     *
     * @param view
     */
    public static void applyBottomShadow(View view) {
        // Only the type changes, so the fill keeps the default color 0.
        ShadowDrawableUtil.Builder builder = new ShadowDrawableUtil.Builder().setType(ShadowDrawableUtil.TypeEnum.BOTTOM);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 只设置阴影屏蔽下方
     *
     * @param view
     */
    public static void applyBottomShadow(View view, String color) {
        ShadowDrawableUtil.Builder builder = new ShadowDrawableUtil.Builder().setType(ShadowDrawableUtil.TypeEnum.BOTTOM).setColor(color);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * 四周都有阴影
     *
     * @param view
     */
    public static void applyAllShadow(View view) {
        // A circle with an empty clear rect, so the shadow rings the whole circle.
        ShadowDrawableUtil.Builder builder = new ShadowDrawableUtil.Builder().setType(ShadowDrawableUtil.TypeEnum.All).setShape(SHAPE_CIRCLE);
        ShadowDrawableUtil drawable = builder.build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }
}
