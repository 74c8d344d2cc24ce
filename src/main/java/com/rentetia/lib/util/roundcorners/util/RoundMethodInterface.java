package com.rentetia.lib.util.roundcorners.util;

/**
 * What every round-corner view offers: corner radii (in px, per corner or per side) and an outline
 * stroke drawn along the rounded edge.
 */
public interface RoundMethodInterface {

    void setRadius(float radius);

    /**
     * Radii run clockwise from the top-left corner.
     */
    void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft);

    void setRadiusLeft(float radius);

    void setRadiusRight(float radius);

    void setRadiusTop(float radius);

    void setRadiusBottom(float radius);

    void setRadiusTopLeft(float radius);

    void setRadiusTopRight(float radius);

    void setRadiusBottomLeft(float radius);

    void setRadiusBottomRight(float radius);

    /**
     * Stroke width in px; 0 draws no outline.
     */
    void setStrokeWidth(float strokeWidth);

    void setStrokeColor(int strokeColor);

    void setStrokeWidthColor(float strokeWidth, int strokeColor);
}
