/*
 * Binds a list of ranked records, supplied by the caller, to RecyclerView rows. Each row shows a
 * circle-cropped avatar, a rank badge for the first four positions, a shortened product name, the
 * yield and the success percentage. Tapping a row opens WebViewActivity with type "1008" and a
 * detail page URL that carries the record's id. The list is kept by reference, so the caller must
 * pass a non-null list and notify the adapter after changing it.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentetia.lib.bean.HomeBullPeopleResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.module.AskBitNumModel;
import com.rentetia.lib.net.constant.UrlConstantH5;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeFollowInvestListAdapter extends RecyclerView.Adapter<HomeFollowInvestListAdapter.FollowViewHolder> {
    private Context mContext;
    /**
     * The constructor's argument replaces this empty list.
     */
    private List<HomeBullPeopleResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();

    public HomeFollowInvestListAdapter(Context context, List<HomeBullPeopleResult.DataDTO.RecordsDTO> DTOList) {
        this.mContext = context;
        this.mDTOList = DTOList;
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_follow_invest, parent, false);
        return new FollowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowViewHolder holder, int position) {
        HomeBullPeopleResult.DataDTO.RecordsDTO recordsDTO = mDTOList.get(position);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(recordsDTO.img).apply(requestOptions).into(holder.iv);
        // Positions 0 to 3 get badges 1 to 4. Position 4 and later have the badge cleared.
        if (position == 0) {
            holder.ivBg.setBackgroundResource(R.drawable.home_follow_num1);
        } else if (position == 1) {
            holder.ivBg.setBackgroundResource(R.drawable.home_follow_num2);
        } else if (position == 2) {
            holder.ivBg.setBackgroundResource(R.drawable.home_follow_num3);
        } else if (position == 3) {
            holder.ivBg.setBackgroundResource(R.drawable.home_follow_num4);
        } else {
            // Clearing is needed because holders are recycled: without it, a row at position 5
            // could keep a badge from an earlier row.
            holder.ivBg.setBackgroundResource(0);
        }

        String productName = recordsDTO.productName;
        // Names longer than 5 chars are cut to their first 5 plus "...", so a 7-char name shows 5
        // chars and the dots. A null or empty name clears the title view.
        if (!TextUtils.isEmpty(productName)) {
            if (productName.length() > 5) {
                holder.tvTitle.setText(recordsDTO.productName.substring(0, 5) + "...");
            } else {
                holder.tvTitle.setText(recordsDTO.productName);
            }
        } else {
            holder.tvTitle.setText("");
        }
        // The yield is formatted by AskBitNumModel.askBitNum, which is given the target view.
        AskBitNumModel.askBitNum(holder.tvIncreaseRate, recordsDTO.yields);
        holder.tvSuccessRate.setText(recordsDTO.successPercent);
        // Each bind replaces the old listener with a new one, so a recycled row opens the record
        // it currently shows.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("key_type", "1008");
                // The id is added as a query parameter: a record with id 25 opens
                // H5_FOLLOW_INVEST_DETAIL followed by "?id=25".
                intent.putExtra("key_url", UrlConstantH5.H5_FOLLOW_INVEST_DETAIL + "?id=" + recordsDTO.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    /**
     * Looks up the row's views once for each inflated item, so binding does not repeat
     * findViewById.
     */
    class FollowViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView iv;
        ImageView ivBg;//头像背景
        TextView tvTitle;
        TextView tvIncreaseRate;//增长率
        TextView tvSuccessRate;//命中率


        public FollowViewHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            iv = itemView.findViewById(R.id.iv_avatar);
            ivBg = itemView.findViewById(R.id.iv_avatar_bg);
            tvIncreaseRate = itemView.findViewById(R.id.tv_increase_rate);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSuccessRate = itemView.findViewById(R.id.tv_rate_success);
        }
    }


    /**
     * For single-line input, returns true when the string contains at least one ASCII letter.
     * matches() must cover the whole input, and the .* on each side takes up the rest. For
     * example, "62a1" gives true and "6212" gives false.
     */
    public boolean judgeContainsStr(String cardNum) {
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(cardNum);
        return m.matches();
    }

}
