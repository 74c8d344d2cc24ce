/*
 * Carries an index id that is fixed at construction, plus landscape and FS flags that start false.
 * Only the two flags have setters.
 */
package com.example.marketmain.entity.event;

public class EventIndexBuy {

    private int id;
    private boolean isLandscape;
    private boolean isFS;

    public EventIndexBuy(int id) {
        this.id = id;
        isLandscape = false;
        isFS = false;
    }

    public int getId() {
        return id;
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
