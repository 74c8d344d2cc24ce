/*
 * Supplies view holders for a table view made of a corner view, a column header row, row headers
 * holding stock name and code, and data cells. Each area is inflated from its own layout and
 * receives its model through a custom holder. All three view-type methods return 0, so each area
 * uses a single holder type. Row headers write "--" for any name or code that is missing.
 */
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
import com.evrencoskun.tableview.model.TableViewModel;
import com.example.marketmain.R;
import com.example.marketmain.holder.CellViewHolder;
import com.example.marketmain.holder.ColumnHeaderViewHolder;
import com.example.marketmain.holder.RowStockInfoHeaderViewHolder;

public class PlateRankListAdapter extends AbstractTableAdapter<ColumnHeader,RowHeader, CellEntity> {
    private final static String LOG_TAG= PlateRankListAdapter.class.getSimpleName();

    public  PlateRankListAdapter(TableViewModel tableViewModel) {
        super();
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        // Get cell xml layout
        View layout= layoutInflater.inflate(R.layout.item_cell_table,parent,false);
        // Create a Custom ViewHolder for a TableView cell
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, CellEntity cellItemModel, int columnPosition, int rowPosition) {
        CellViewHolder viewHolder = ((CellViewHolder) holder);
        // The holder receives the column position together with the cell model.
        viewHolder.setCell(columnPosition,cellItemModel);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated the same way as cells, without attaching to the parent.
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        // Get the layout of column header
        View waitingView= layoutInflater.inflate(R.layout.item_column_table,parent,false);
        // Create a special Custom ViewHolder for Column Header
        return new ColumnHeaderViewHolder(waitingView);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeaderModel, int positionZ) {
        ColumnHeaderViewHolder columnHeaderViewHolder = ((ColumnHeaderViewHolder) holder);
        // The header model is handed straight to the column header holder.
        columnHeaderViewHolder.setColumnHeader(columnHeaderModel);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutIinflater=LayoutInflater.from(parent.getContext());
        // Row headers use item_table_row, and their holder exposes the stock name and code views
        // directly.
        View layout= layoutIinflater.inflate(R.layout.item_table_row,parent,false);
        return new RowStockInfoHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeaderModel, int rowPosition) {
        RowStockInfoHeaderViewHolder viewHolder=(RowStockInfoHeaderViewHolder)holder;
        // A null model, or one whose isRecyle flag is set, shows "--" for both name and code. This
        // overwrites whatever text a recycled holder carried.
        if(null==rowHeaderModel||rowHeaderModel.isRecyle()){
            viewHolder.tv_stock_name.setText("--");
            viewHolder.tv_stock_code.setText("--");
        }else{
            if(rowHeaderModel.getStockName()==null){
                viewHolder.tv_stock_name.setText("--");
            }else if("null".endsWith(rowHeaderModel.getStockName())){
                viewHolder.tv_stock_name.setText("--");
            }else{
                viewHolder.tv_stock_name.setText(rowHeaderModel.getStockName());
            }
            // A null or empty code shows "--" rather than leaving the previous row's code.
            if(TextUtils.isEmpty(rowHeaderModel.getStockCode())){
                viewHolder.tv_stock_code.setText("--");
            }else{
                viewHolder.tv_stock_code.setText(rowHeaderModel.getStockCode());
            }
        }
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner view is inflated once, with attachToRoot false, so the table can place it
        // itself.
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View layout=layoutInflater.inflate(R.layout.item_corner_title,parent,false);
        return layout;
    }

    /**
     * Every position returns 0, so onCreateCellViewHolder always builds the same holder and
     * ignores viewType.
     */
    @Override
    public int getCellItemViewType(int position) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // A single column header type, matching the single holder built above.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        // A single row header type, matching RowStockInfoHeaderViewHolder.
        return 0;
    }
}
