/*
 * Builds a drawable that paints a rounded rectangle over its own blurred shadow and sets it as a
 * view's background. The setters only record fields on the builder; a(view) creates a
 * ShadowDrawable that keeps the builder and reads its fields, so later changes reach the drawable
 * on its next bounds change or draw, except the paints, whose colours and shadow are fixed in its
 * constructor.
 */
package com.jess.arms.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Builder of a shadowed, rounded background: a() starts one; a(color) background colour, b(color) shadow
 * colour, i(px) corner radius, f(px) shadow blur radius, c(px) vertical shadow offset, g(sides) the sides
 * that get a shadow (LEFT 0x1, TOP 0x10, RIGHT 0x100, BOTTOM 0x1000; all by default); a(view) sets it as
 * the view's background.
 */
public class w {

    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;
    /**
     * Side flags sit in separate hex digits so they combine with |, e.g. TOP | BOTTOM is 0x1010.
     */
    public static final int ALL = LEFT | TOP | RIGHT | BOTTOM;

    private int bgColor = Color.WHITE;
    private int shadowColor = Color.parseColor("#4d000000");
    private int shapeRadius;
    private int shadowRadius;
    private int offsetX;
    private int offsetY;
    private int shadowSide = ALL;

    private w() {
    }

    public static w a() {
        return new w();
    }

    public w a(int color) {
        this.bgColor = color;
        return this;
    }

    public w b(String color) {
        this.shadowColor = Color.parseColor(color);
        return this;
    }

    public w c(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public w d(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public w f(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public w g(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }

    public w i(int shapeRadius) {
        this.shapeRadius = shapeRadius;
        return this;
    }

    public void a(View view) {
        if (view == null) {
            return;
        }
        // Software rendering is set because a paint's shadow layer on shapes is not drawn by
        // hardware acceleration on older Android versions.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, new ShadowDrawable(this));
    }

    private static final class ShadowDrawable extends Drawable {
        private final w s;
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ShadowDrawable(w s) {
            this.s = s;
            // The shape paint is transparent, so its round rect shows only as its shadow; bgPaint
            // then paints the visible face on top.
            shadowPaint.setColor(Color.TRANSPARENT);
            // A radius of 0 would remove the shadow layer, so a tiny minimum keeps it.
            shadowPaint.setShadowLayer(Math.max(s.shadowRadius, 0.01f), s.offsetX, s.offsetY, s.shadowColor);
            bgPaint.setColor(s.bgColor);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            int r = s.shadowRadius;
            // The rect is inset by the blur radius on each shadowed side, less the offset on left
            // and top and plus it on right and bottom, so the moved shadow fits inside the bounds.
            // With radius 10, offsetY 4 and bounds 0,0,100,60 it becomes 10,6,90,46.
            rect.set(bounds.left + ((s.shadowSide & LEFT) != 0 ? r - s.offsetX : 0),
                    bounds.top + ((s.shadowSide & TOP) != 0 ? r - s.offsetY : 0),
                    bounds.right - ((s.shadowSide & RIGHT) != 0 ? r + s.offsetX : 0),
                    bounds.bottom - ((s.shadowSide & BOTTOM) != 0 ? r + s.offsetY : 0));
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, s.shapeRadius, s.shapeRadius, shadowPaint);
            canvas.drawRoundRect(rect, s.shapeRadius, s.shapeRadius, bgPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            shadowPaint.setAlpha(alpha);
            bgPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            shadowPaint.setColorFilter(colorFilter);
            bgPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
