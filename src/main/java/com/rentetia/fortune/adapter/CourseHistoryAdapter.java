/*
 * Adapter for course history rows, with load-more support through LoadMoreModule. Each row shows
 * the title, a corner-rounded image with a placeholder, the time, a click count, a lock overlay
 * for courses not bought, and red text for the selected record.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.CornerTransform;
import com.rentetia.lib.bean.CourseDetailListResult;

public class CourseHistoryAdapter extends BaseQuickAdapter<CourseDetailListResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {

    public CourseHistoryAdapter() {
        super(R.layout.item_history_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseDetailListResult.DataDTO.RecordsDTO record) {

        //标题
        holder.setText(R.id.title,record.title);

        //图片load
        CornerTransform transform= new CornerTransform(getContext(), (float) 10);
        transform.setExceptCorner(false, false, false, false);
        RequestOptions options=RequestOptions.bitmapTransform(transform);

        // The placeholder appears while the image loads. The corner transform is applied as a
        // request option.
        Glide.with(getContext())
                .load(record.img)
                .placeholder(R.drawable.bg_item_list_holder)
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv));

        //选中红色
        Context mContext = getContext();
        // Both branches set colours because row views are recycled. Selected rows use red for
        // title and time; others use the two grey shades.
        if(record.isSelected){
            holder.setTextColor(R.id.title, ContextCompat.getColor(mContext,R.color.course_detail_color_txt_red));
            holder.setTextColor(R.id.time, ContextCompat.getColor(mContext,R.color.course_detail_color_txt_red));
        }else{
            holder.setTextColor(R.id.title, ContextCompat.getColor(mContext,R.color.course_detail_color_txt_all_33));
            holder.setTextColor(R.id.time, ContextCompat.getColor(mContext,R.color.course_detail_color_txt_all_66));
        }

        //时间
        holder.setText(R.id.time,record.ctime);

        // A null click count shows "0". Any other value is shown as its string form.
        if(record.clickNum == null){
            holder.setText(R.id.click,"0");
        }else{
            holder.setText(R.id.click,record.clickNum+"");
        }

        int isBuy = record.isBuy;
        View mViewById = holder.getView(R.id.ll_lock);
        // An isBuy value of 0 shows the lock overlay. Any other value hides it.
        if(isBuy == 0){//未购买
            mViewById.setVisibility(View.VISIBLE);
        }else{//已购买
            mViewById.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returns the library's default load-more module bound to this adapter.
        return new BaseLoadMoreModule(this);
    }
}
