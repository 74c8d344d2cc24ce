/*
 * Binds IndexChangeEntity items to rows that show a time, a bold block name followed by its title,
 * and a background chosen by the sign of the item's type.
 */
package com.example.marketmain.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.IndexChangeEntity;

public class ChangeReaderListAdapter extends BaseQuickAdapter<IndexChangeEntity, BaseViewHolder> {

    private Context context;

    public ChangeReaderListAdapter(Context context) {
        super(R.layout.item_change_reader);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexChangeEntity item) {
        // Inserts a colon after the first two characters, so "0930" becomes "09:30"; the string
        // needs at least two characters.
        StringBuilder sb = new StringBuilder(item.getCreationTime());
        sb.insert(2, ":");
        holder.setText(R.id.tv_item_time, sb);
        String blockName = item.getBlockName();
        String title = item.getTitle();
        SpannableStringBuilder ssb = new SpannableStringBuilder(blockName + "：" + title);
        // Only the block-name prefix is bold; the full-width colon and the title keep the normal
        // style.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, blockName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_item_content, ssb);
        if (item.getType() < 0) {
            holder.setBackgroundResource(R.id.tv_item_content, R.mipmap.bg_item_change_reader_down);
        } else if (item.getType() > 0) {
            holder.setBackgroundResource(R.id.tv_item_content, R.mipmap.bg_item_change_reader_up);
        } else {
            // Zero clears the background so a recycled row does not keep the up or down image.
            holder.setBackgroundResource(R.id.tv_item_content, 0);
        }
    }
}
