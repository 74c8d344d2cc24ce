/*
 * Lists contracts with their number and signing time. Each row has three tappable areas, and each
 * opens one of the record's URLs (csaUrl, rwUrl, aaUrl) in WebViewActivity under the key "1006".
 * laodMore appends the next page of records to the same list and redraws.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.lib.bean.ContractListResult;

import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.News24Holder> {

    private List<ContractListResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();
    private Context mContext;

    public ContractAdapter(Context mContext, List<ContractListResult.DataDTO.RecordsDTO> records) {

        this.mContext = mContext;
        // The caller's list is kept by reference, so laodMore appends into that caller-owned list.
        mDTOList = records;

    }

    /**
     * 上拉加载更多
     * @param records
     */
    public void laodMore(List<ContractListResult.DataDTO.RecordsDTO> records){
        // Appends a page of records and redraws every row.
        mDTOList.addAll(records);
        notifyDataSetChanged();

    }

    @Override
    public News24Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_contract, parent, false);
        return new News24Holder(inflate);
    }

    @Override
    public void onBindViewHolder(News24Holder holder, int position) {
        ContractListResult.DataDTO.RecordsDTO mDataDTO = mDTOList.get(position);

        holder.num.setText("合同编号："+mDataDTO.agreementNo);

        // The signing time is shown as the server's ctime text followed by a fixed suffix.
        holder.date.setText(mDataDTO.ctime+"签订");

        holder.llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity. Each listener captures the record bound at this time, and rebinding
                // the row replaces the listener.
                WebViewActivity.startActivity("1006", mDataDTO.csaUrl, (Activity) mContext);
            }
        });

        holder.llRisk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startActivity("1006", mDataDTO.rwUrl, (Activity) mContext);

            }
        });

        holder.llPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startActivity("1006", mDataDTO.aaUrl, (Activity) mContext);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    class News24Holder extends RecyclerView.ViewHolder {
        TextView date;
        TextView num;
        LinearLayout llService;
        LinearLayout llRisk;
        LinearLayout llPro;

        public News24Holder(View view) {
            super(view);

            date = view.findViewById(R.id.date);
            num = view.findViewById(R.id.num);
            llService = view.findViewById(R.id.ll_service);
            llRisk = view.findViewById(R.id.ll_risk);
            llPro = view.findViewById(R.id.ll_pro);


        }
    }
}
