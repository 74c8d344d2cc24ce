package com.example.marketmain.widget.snaphelper;

import com.selrobex.sdk.snaphelper.PagingSnapHelper;

/**
 * Page-wise snapping of the market index strip (rows x columns per page), the snapping itself
 * being PagingSnapHelper's. spacing is the gap between the cards of a page.
 */
public class GridPagerSnapHelper extends PagingSnapHelper {

    private final int spacing;

    public GridPagerSnapHelper(int spacing) {
        this.spacing = spacing;
    }

    public int getSpacing() {
        return spacing;
    }

    public GridPagerSnapHelper setRow(int row) {
        setRowCount(row);
        return this;
    }

    public GridPagerSnapHelper setColumn(int column) {
        setColumnCount(column);
        return this;
    }
}
