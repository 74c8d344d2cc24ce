/*
 * Binds internal-reference records into rows of title and time, and supports paging through the
 * load-more module created in addLoadMoreModule.
 */
package com.rentetia.fortune.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.HomeInternalResult;

public class NewsInternalReferenceAdapter extends BaseQuickAdapter<HomeInternalResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {
    public NewsInternalReferenceAdapter() {
        super(R.layout.item_news_internal_reference);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInternalResult.DataDTO.RecordsDTO entity) {
        holder.setText(R.id.title,entity.title);
        holder.setText(R.id.date,entity.stime);
        // Only an isShow of 1 shows the open image; 0 or any other value shows the locked image.
        if (entity.isShow==1){
            holder.setImageResource(R.id.iv_img,R.mipmap.img_internal_reference);
        }else {
            holder.setImageResource(R.id.iv_img,R.mipmap.img_internal_reference_lock);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapterModule) {
        // Returns a module bound to this adapter, which the adapter library uses for load-more
        // paging.
        return new BaseLoadMoreModule(this);
    }
}
