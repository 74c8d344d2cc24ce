/*
 * Builds a card look with CardStyleBuilder and applies it with apply. apply turns the stored
 * values into a new ShadowDrawableUtil and sets it as the view's background. The builder's setters
 * can be called in any order; build freezes the values it holds at that moment.
 */
package com.norvonix.sdk.simulation_trade.common.widget;

import android.view.View;

import com.norvonix.sdk.simulation_trade.utils.ShadowDrawableUtil;

/**
 * Card look of a panel (rounded background with a drop shadow), built once and applied to
 * several views through ShadowDrawableUtil.
 */
public class CardStyle {
    /**
     * The five fields are copied from the builder and are never changed, so one CardStyle can be
     * shared by many apply calls.
     */
    private final int shapeRadius;
    private final int offsetY;
    private final int shadowRadius;
    private final int bgColor;
    private final int shadowColor;

    private CardStyle(CardStyleBuilder b) {
        this.shapeRadius = b.shapeRadius;
        this.offsetY = b.offsetY;
        this.shadowRadius = b.shadowRadius;
        this.bgColor = b.bgColor;
        this.shadowColor = b.shadowColor;
    }

    /**
     * A new drawable is built on each call, so views styled with the same CardStyle do not share
     * one background object.
     */
    public static void apply(View view, CardStyle style) {
        // The shadow colour is passed as a string of eight upper-case hex digits, with alpha
        // first. For example, 0x40000000 becomes "#40000000", and opaque black (int -16777216)
        // becomes "#FF000000", because %X prints the int's two's-complement bits.
        ShadowDrawableUtil drawable = new ShadowDrawableUtil.Builder()
                .setShape(ShadowDrawableUtil.SHAPE_ROUND_RECT)
                .setColor(style.bgColor)
                .setCornerRadius(style.shapeRadius)
                .setShadowColor(String.format("#%08X", style.shadowColor))
                .setShadowRadius(style.shadowRadius)
                .setOffsetY(style.offsetY)
                .build();
        // This switches the whole view to a software layer before the background is set, so the
        // view and its children are drawn without hardware acceleration from then on.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    /**
     * Any field that is never set stays 0. A bgColor of 0 is fully transparent, and a shadowRadius
     * or offsetY of 0 is passed on as is.
     */
    public static class CardStyleBuilder {
        private int shapeRadius;
        private int offsetY;
        private int shadowRadius;
        private int bgColor;
        private int shadowColor;

        public CardStyleBuilder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        public CardStyleBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public CardStyleBuilder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public CardStyleBuilder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public CardStyleBuilder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        /**
         * The constructor copies each value. Changing the builder after build does not affect
         * styles that were already built, so one builder can make several variants.
         */
        public CardStyle build() {
            return new CardStyle(this);
        }
    }
}
