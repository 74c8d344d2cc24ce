package com.example.marketmain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.rentetia.lib.bean.BannerResultBean;

import java.util.List;

/**
 * 类描述: 市场顶部按钮
 */
public class MarketTransformersAdapter extends BaseQuickAdapter<BannerResultBean.DataDTO, BaseViewHolder> {

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param data    数据
     */
    public MarketTransformersAdapter(Context context, List<BannerResultBean.DataDTO> data) {
        super(R.layout.item_market_transformers, data);
    }

    /**
     * 设置数据
     *
     * @param holder          holder
     * @param moveToTopRecord 数据
     */
    @Override
    protected void convert(BaseViewHolder holder, BannerResultBean.DataDTO moveToTopRecord) {
        // A null record leaves the row as the recycled view had it.
        if (moveToTopRecord == null) {
            return;
        }
        //标题
        if (!TextUtils.isEmpty(moveToTopRecord.name)) {
            holder.setText(R.id.tv_menu_title, moveToTopRecord.name);
        } else {
            holder.setText(R.id.tv_menu_title, "");
        }
        //图标
        if (!TextUtils.isEmpty(moveToTopRecord.img)) {
            // While loading and on failure the default logo is shown; an empty image URL skips
            // loading and shows it too.
            Glide.with(getContext())
                    .load(moveToTopRecord.img)
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .into((ImageView) holder.getView(R.id.iv_menu_icon));
        } else {
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.iv_menu_icon));
            holder.setImageResource(R.id.iv_menu_icon, R.mipmap.ic_default_logo);
        }
    }
}
