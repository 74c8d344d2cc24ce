/*
 * Binds 24-hour news records into rows of date, title and content, and hides the title when it is
 * empty. Rows whose subjects list is non-empty get a wrapping flexbox RecyclerView of labels fed
 * by the nested LabelAdapter. Other rows hide that list and detach its adapter.
 */
package com.rentetia.fortune.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.News24Result;

import java.util.List;

public class News24AdapterNew extends BaseQuickAdapter<News24Result.DataDTO.RecordsDTO, BaseViewHolder> {
    public News24AdapterNew() {
        super(R.layout.item_news_24);
    }

    @Override
    protected void convert(BaseViewHolder holder, News24Result.DataDTO.RecordsDTO entity) {

        //标题
        holder.setGone(R.id.title, TextUtils.isEmpty(entity.title));
        holder.setText(R.id.date, entity.time);
        holder.setText(R.id.title, entity.title);
        holder.setText(R.id.content, entity.content);

        // entity.subjects must be non-null here, since its size is read with no check of its own.
        if (entity != null && entity.subjects.size() > 0) {
            holder.setGone(R.id.rv_label, false);
            //标签
            RecyclerView recyclerView = holder.getView(R.id.rv_label);
            //横向排列
            FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
            manager.setFlexDirection(FlexDirection.ROW);
            //允许换行
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            manager.setAlignItems(AlignItems.CENTER);
            recyclerView.setLayoutManager(manager);
            LabelAdapter adapter_lable = new LabelAdapter(entity.subjects);
            recyclerView.setAdapter(adapter_lable);
        } else {
            holder.setVisible(R.id.rv_label, false);
            RecyclerView recyclerView = holder.getView(R.id.rv_label);
            // Detaching the adapter clears any labels left over from the record this recycled row
            // showed before.
            recyclerView.setAdapter(null);
        }


    }

    /**
     * Shows one string per label chip; it is a non-static inner class, so each instance belongs to
     * an outer adapter instance.
     */
    public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LabelAdapter(@Nullable List<String> data) {
            super(R.layout.item_news_label, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Null or empty labels clear the label text.
            if (!TextUtils.isEmpty(item))
                holder.setText(R.id.qb_news_label, item);
            else
                holder.setText(R.id.qb_news_label, "");
        }
    }
}
