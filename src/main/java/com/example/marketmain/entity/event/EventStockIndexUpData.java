/*
 * Carries two IndexFormulaList values that are fixed at construction, plus a position and
 * landscape and FS flags that can be changed later. Only those last three have setters; the two
 * lists are read-only through their getters.
 */
package com.example.marketmain.entity.event;

import com.example.marketmain.entity.IndexFormulaList;

public class EventStockIndexUpData {

    private IndexFormulaList mType1;
    private IndexFormulaList mType2;
    /**
     * Starts at 0, while EventIndexSelect starts its matching field at -1.
     */
    private int dPosition = 0;
    private boolean isLandscape;
    private boolean isFS;

    /**
     * Both lists are stored as given, without null checks, and both flags start false.
     */
    public EventStockIndexUpData(IndexFormulaList type1, IndexFormulaList type2) {
        mType1 = type1;
        mType2 = type2;
        isLandscape = false;
        isFS = false;
    }

    public IndexFormulaList getType1() {
        return mType1;
    }

    public IndexFormulaList getType2() {
        return mType2;
    }

    public int getdPosition() {
        return dPosition;
    }

    public void setdPosition(int dPosition) {
        this.dPosition = dPosition;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public boolean isFS() {
        return isFS;
    }

    public void setFS(boolean FS) {
        isFS = FS;
    }
}
