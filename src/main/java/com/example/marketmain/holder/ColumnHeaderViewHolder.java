/*
 * Draws a sortable table column header: a title and a sort icon. setColumnHeader shows the plain
 * sort icon when the header is not sorted and hides it when it is. It then swaps in the top-arrow
 * image for the default selected column. Sort state changes reported by the table do nothing here,
 * so the icon changes only when setColumnHeader runs again.
 */
package com.example.marketmain.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.model.ColumnHeader;
import com.evrencoskun.tableview.sort.SortState;
import com.example.marketmain.R;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {
    private static final String LOG_TAG = ColumnHeaderViewHolder.class
            .getSimpleName();

    private final TextView tv_column_title;
    private final ImageView img_sort;

    public ColumnHeaderViewHolder(View itemView) {
        super(itemView);

        tv_column_title = itemView.findViewById(R.id.tv_column_title);
        img_sort = itemView.findViewById(R.id.img_sort);
    }

    public void setColumnHeader(ColumnHeader sortColumnHeader) {
        // String.valueOf makes a null title show as "null" instead of failing.
        tv_column_title.setText(String.valueOf(sortColumnHeader.getSortTypeTitle()));

        if (!sortColumnHeader.isSort()){
            img_sort.setImageResource(R.mipmap.ic_sort);
            img_sort.setVisibility(View.VISIBLE);
        }else {
            img_sort.setVisibility(View.GONE);
        }

        // Only the image changes, not visibility, so a header that is both sorted and
        // default-selected keeps the icon hidden.
        if (sortColumnHeader.isDefaultSelect()){
            img_sort.setImageResource(R.mipmap.ic_sort_top);
        }

        tv_column_title.requestLayout();
    }

    @Override
    public void onSortingStatusChanged(SortState sortState) {

    }
}
