/*
 * Holds a list item that hosts its own vertical RecyclerView of UpRateStockAdapter rows. The
 * constructor finds the inner list and applies the shared UIHelper setup with a
 * LinearLayoutManager. It then attaches a new adapter, which callers reach through
 * getUpRateStockAdapter to supply data.
 */
package com.example.marketmain.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.R;
import com.example.marketmain.adapter.UpRateStockAdapter;
import com.example.marketmain.helper.UIHelper;

public class AnalyseHolder extends RecyclerView.ViewHolder{

    private RecyclerView rvAnalyseRecyclerView;
    private UpRateStockAdapter mUpRateStockAdapter;

    public AnalyseHolder(View itemView) {
        super(itemView);
        rvAnalyseRecyclerView = itemView.findViewById(R.id.rv_up_rate_list);
        UIHelper.defaultRecyclerView(rvAnalyseRecyclerView,new LinearLayoutManager(itemView.getContext()));
        mUpRateStockAdapter = new UpRateStockAdapter();
        rvAnalyseRecyclerView.setAdapter(mUpRateStockAdapter);
    }

    public UpRateStockAdapter getUpRateStockAdapter() {
        return mUpRateStockAdapter;
    }

    /**
     * Only replaces the field; the inner RecyclerView keeps the adapter attached in the
     * constructor unless the caller also sets the new one on it.
     */
    public void setUpRateStockAdapter(UpRateStockAdapter upRateStockAdapter) {
        this.mUpRateStockAdapter = upRateStockAdapter;
    }

    public RecyclerView getRvAnalyseRecyclerView() {
        return rvAnalyseRecyclerView;
    }


}
