// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), not served by any registry.
// Written from the callers in this repo: only the members they use.
package com.github.mikephil.charting.components;

/** Legend settings; the stand-in chart keeps them but draws no legend. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * The defaults below match the library's, but this stub keeps ComponentBase's y offset of 5,
     * where the library's Legend starts with 3 dp.
     */
    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private float xEntrySpace = 6f;
    private float formSize = 8f;
    private float formToTextSpace = 5f;

    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setDrawInside(boolean b) { drawInside = b; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setXEntrySpace(float s) { xEntrySpace = s; }
    public float getFormSize() { return formSize; }
    public void setFormSize(float s) { formSize = s; }
    public float getFormToTextSpace() { return formToTextSpace; }
    public void setFormToTextSpace(float s) { formToTextSpace = s; }
}
