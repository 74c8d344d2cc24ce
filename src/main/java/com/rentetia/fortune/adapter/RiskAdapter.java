/*
 * Shows feedback categories as a list in which each row's text is marked selected when its bean's
 * isChecked is true. Clicking a row reports its layout position to the onRiskClick listener. The
 * adapter never changes isChecked itself, so the listener must update the beans and notify for a
 * selection to show.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentetia.fortune.R;
import com.rentetia.lib.bean.FeedbackCateListResult;

import java.util.List;

public class RiskAdapter extends RecyclerView.Adapter<RiskAdapter.ViewHolder> {

    private Activity activity;
    private onRiskClick listener;
    private List<FeedbackCateListResult.DataDTO> beans;

    public RiskAdapter(Activity activity, List<FeedbackCateListResult.DataDTO> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is handed to each holder when the holder is created, so setOnRiskClick must
        // be called before the list is first laid out. Holders made earlier keep the old value.
        return new ViewHolder(View.inflate(activity, R.layout.layout_risk_item, null), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.content.setText(beans.get(position).suggestTitle);
        //选中状态变化
        boolean isChecked = beans.get(position).isChecked;
        holder.content.setSelected(isChecked);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private TextView content;

        public ViewHolder(View item, onRiskClick listener) {
            super(item);
            ll = item.findViewById(R.id.ll_myself_risk);
            content = item.findViewById(R.id.tv_myself_risk_content);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position as currently laid out, and that
                    // position indexes into beans.
                    listener.onRiskItemClick(getLayoutPosition());
                }
            });
        }
    }

    public void setOnRiskClick(onRiskClick listener) {
        this.listener = listener;
    }

    public interface onRiskClick {
        void onRiskItemClick(int position);
    }

}
