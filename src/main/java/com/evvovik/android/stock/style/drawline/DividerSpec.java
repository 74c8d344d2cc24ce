/*
 * Holds the four divider sides of one item, each a SideLine. The visibility, colour, width and end
 * paddings of each side are stored exactly as given, with no dp conversion here. The constructor
 * swaps any null side for an invisible, zero-width line, so a spec built through it returns a
 * non-null SideLine from each getter.
 */
package com.evvovik.android.stock.style.drawline;

import androidx.annotation.ColorInt;

/**
 * The four divider lines of one list item (Y_DividerItemDecoration.getDividerSpec). A side that
 * is not set is an invisible line.
 */
public class DividerSpec {

    public SideLine leftSideLine;
    public SideLine topSideLine;
    public SideLine rightSideLine;
    public SideLine bottomSideLine;

    public DividerSpec(SideLine leftSideLine, SideLine topSideLine, SideLine rightSideLine, SideLine bottomSideLine) {
        // Each null argument becomes its own fresh none() instance, so no SideLine is shared
        // between specs.
        this.leftSideLine = leftSideLine != null ? leftSideLine : SideLine.none();
        this.topSideLine = topSideLine != null ? topSideLine : SideLine.none();
        this.rightSideLine = rightSideLine != null ? rightSideLine : SideLine.none();
        this.bottomSideLine = bottomSideLine != null ? bottomSideLine : SideLine.none();
    }

    public SideLine getLeftSideLine() {
        return leftSideLine;
    }

    public SideLine getTopSideLine() {
        return topSideLine;
    }

    public SideLine getRightSideLine() {
        return rightSideLine;
    }

    public SideLine getBottomSideLine() {
        return bottomSideLine;
    }

    /** One side: shown or not, colour, width and the paddings at its two ends, in dp. */
    public static class SideLine {
        private final boolean visible;
        private final int color;
        private final float widthDp;
        private final float startPaddingDp;
        private final float endPaddingDp;

        /**
         * Values are kept exactly as passed: nothing checks that widths or paddings are
         * non-negative. With visible set to false, the colour and width are still stored.
         */
        public SideLine(boolean visible, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.visible = visible;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }

        /**
         * An invisible line with colour 0 (fully transparent ARGB), zero width and zero paddings.
         */
        static SideLine none() {
            return new SideLine(false, 0, 0, 0, 0);
        }

        public boolean isVisible() {
            return visible;
        }

        public int getColor() {
            return color;
        }

        public float getWidthDp() {
            return widthDp;
        }

        public float getStartPaddingDp() {
            return startPaddingDp;
        }

        public float getEndPaddingDp() {
            return endPaddingDp;
        }
    }
}
