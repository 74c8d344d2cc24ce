package com.example.marketmain.entity.event;

/**
 * A tap on an index title of a chart: the index id, the point under the title (x, y) where the
 * index menu opens, the chart position, and whether it came from the time-share chart (FS) of a
 * landscape page.
 */
public class EventIndexTitleClick {

    private int id;
    private int x;
    private int y;
    private int position;
    private boolean isFS;
    private boolean isLandscape;

    public EventIndexTitleClick(int id, int x, int y, int position) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFS() {
        return isFS;
    }

    public void setFS(boolean FS) {
        isFS = FS;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }
}
