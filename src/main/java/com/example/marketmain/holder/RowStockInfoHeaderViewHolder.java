/*
 * Holds the stock name and code views of a table row header as public final fields that binding
 * code sets directly, found once when the holder is created.
 */
package com.example.marketmain.holder;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.example.marketmain.R;

public class RowStockInfoHeaderViewHolder extends AbstractViewHolder {
        public final TextView tv_stock_name;
        public final TextView tv_stock_code;

        public RowStockInfoHeaderViewHolder(View itemView) {
            super(itemView);
            tv_stock_name =  itemView.findViewById(R.id.tv_stock_name);
            tv_stock_code =  itemView.findViewById(R.id.tv_stock_code);
        }

}
