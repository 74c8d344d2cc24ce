package com.example.marketmain.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.model.CellEntity;
import com.evrencoskun.tableview.model.ColumnHeader;
import com.evrencoskun.tableview.model.RowHeader;
import com.example.marketmain.R;
import com.example.marketmain.holder.CellViewHolder;
import com.example.marketmain.holder.ColumnHeaderViewHolder;
import com.example.marketmain.holder.RowStockInfoHeaderViewHolder;

/**
 * 期权资金排序
 */

public class AmountOptionRankAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, CellEntity> {
    private static final String LOG_TAG = AmountOptionRankAdapter.class.getSimpleName();

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // initialize your custom cell view
        // Get cell xml layout by view type.
        // In this example cell layout xml are same.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(R.layout.item_option_table_cell, parent, false);
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, final CellEntity cellItemModel, int rowPosition, int columnPosition) {
        ((CellViewHolder) holder).setCell(rowPosition, cellItemModel);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Column Header xml Layout
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_title_column, parent, false);

        // Create a Column ViewHolder
        return new ColumnHeaderViewHolder(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeader, int columnPosition) {
        // Bind column header data
        ((ColumnHeaderViewHolder) holder).setColumnHeader(columnHeader);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {

        // Get Row Header xml Layout
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_table_row, parent, false);

        // Create a Row ViewHolder
        return new RowStockInfoHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeader, int rowPosition) {
        // Bind row header data
        RowStockInfoHeaderViewHolder rowStockInfoHeaderViewHolder = (RowStockInfoHeaderViewHolder) holder;
        if (rowHeader == null || rowHeader.isRecyle()) {
            rowStockInfoHeaderViewHolder.tv_stock_name.setText("--");
            rowStockInfoHeaderViewHolder.tv_stock_code.setText("--");
        } else {
            if (rowHeader.getStockName() == null) {
                rowStockInfoHeaderViewHolder.tv_stock_name.setText("--");
            } else if ("null".endsWith(rowHeader.getStockName())) {
                rowStockInfoHeaderViewHolder.tv_stock_name.setText("--");
            } else {
                rowStockInfoHeaderViewHolder.tv_stock_name.setText("" + rowHeader.getStockName());
            }
            if (TextUtils.isEmpty(rowHeader.getStockCode())) {
                rowStockInfoHeaderViewHolder.tv_stock_code.setText("--");
            } else {
                rowStockInfoHeaderViewHolder.tv_stock_code.setText("" + rowHeader.getStockCode());
            }
        }
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // Get Corner xml layout
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_title, parent, false);
        return layout;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // Setting a ViewType is important to create right xml layout for view holder
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        // Setting a ViewType is important to create right xml layout for view holder
        return 0;
    }

    @Override
    public int getCellItemViewType(int position) {
        // Setting a ViewType is important to create right xml layout for view holder
        return 0;
    }
}
