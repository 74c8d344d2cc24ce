/*
 * Asks for a move to the next main index, the next deputy index, or both, as given by the two
 * constructor flags. It also carries a position, the current deputy id, and landscape and FS
 * flags, all of which can be set afterwards.
 */
package com.example.marketmain.entity.event;

public class EventSwitchNextIndexSelect {

    private boolean nextMainIndex;
    private boolean nextDeputyIndex;

    /**
     * Starts at 0; unlike EventIndexSelect, this class has no -1 value for an unset position.
     */
    private int dPosition = 0;

    /**
     * Stays 0 until setCurrentDeputyId is called.
     */
    private int currentDeputyId = 0;

    private boolean isLandscape;
    private boolean isFS;

    /**
     * Nothing here rejects both flags being true or both being false.
     */
    public EventSwitchNextIndexSelect(boolean nextMainIndex, boolean nextDeputyIndex) {
        this.nextMainIndex = nextMainIndex;
        this.nextDeputyIndex = nextDeputyIndex;

        this.isLandscape = false;
        this.isFS = false;
    }

    public boolean isNextMainIndex() {
        return nextMainIndex;
    }

    public boolean isNextDeputyIndex() {
        return nextDeputyIndex;
    }

    public int getdPosition() {
        return dPosition;
    }

    public void setdPosition(int dPosition) {
        this.dPosition = dPosition;
    }

    public int getCurrentDeputyId() {
        return currentDeputyId;
    }

    public void setCurrentDeputyId(int currentDeputyId) {
        this.currentDeputyId = currentDeputyId;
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
