/*
 * Binds sector news records into rows of time, title and source, with an optional picture loaded
 * by Glide through a corner transform. It supports load-more paging.
 */
package com.rentetia.fortune.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.CornerTransform;
import com.rentetia.lib.bean.PlateNewsResult;

/**
 * 板块新闻
 */
public class NewsPlateAdapterNew extends BaseQuickAdapter<PlateNewsResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {
    public NewsPlateAdapterNew() {
        super(R.layout.item_news_plate);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlateNewsResult.DataDTO.RecordsDTO entity) {

        RelativeLayout rl = holder.getView(R.id.rl);
        TextView date = holder.getView(R.id.date);
        TextView title = holder.getView(R.id.title);
        TextView from = holder.getView(R.id.from);
        ImageView iv = holder.getView(R.id.iv);
        date.setText(entity.createtime);
        title.setText(entity.title);
        from.setText(entity.fsource);
        // A null or empty pic hides the image view, so rows without a picture give it no space.
        if (!TextUtils.isEmpty(entity.pic)) {
            iv.setVisibility(View.VISIBLE);
            // The transform gets a radius of 10 and false for all four corner flags before it is
            // applied to the Glide request.
            CornerTransform transformation = new CornerTransform(getContext(), 10.0F);
            transformation.setExceptCorner(false, false, false, false);
            RequestOptions options2 = new RequestOptions().transform(transformation);

            // Glide loads into the view asynchronously and replaces any earlier request on that
            // view, so a recycled row does not end up with the previous record's picture.
            Glide.with(getContext()).load(entity.pic).apply(options2).into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }

    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapterModule) {
        return new BaseLoadMoreModule(this);
    }
}
