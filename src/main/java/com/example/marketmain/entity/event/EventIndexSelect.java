/*
 * Carries an index id that is fixed at construction, a secondary id and position that can be set
 * later, and landscape and FS flags that start false.
 */
package com.example.marketmain.entity.event;

public class EventIndexSelect {

    private int id;
    private int dId;
    private int dPosition;
    private boolean isLandscape;
    private boolean isFS;

    public EventIndexSelect(int id) {
        // Both values start at -1, while the matching dPosition in EventStockIndexUpData and
        // EventSwitchNextIndexSelect starts at 0, so receivers must not treat the two alike.
        dId = -1;
        dPosition = -1;
        this.id = id;
        isLandscape = false;
        isFS = false;
    }

    public int getId() {
        return id;
    }

    public int getdId() {
        return dId;
    }

    public void setdId(int dId) {
        this.dId = dId;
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
