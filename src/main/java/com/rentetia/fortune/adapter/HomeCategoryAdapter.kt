package com.rentetia.fortune.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.BannerResultBean

/**
 * Icon grid of the home news page's entry icons (server-configured BannerResultBean items): icon
 * over name.
 */
class HomeCategoryAdapter : BaseQuickAdapter<BannerResultBean.DataDTO, BaseViewHolder>(R.layout.item_category_icon) {

    override fun convert(holder: BaseViewHolder, item: BannerResultBean.DataDTO) {
        holder.getView<TextView>(R.id.tv_category_name).text = item.name
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_category_icon))
    }
}
