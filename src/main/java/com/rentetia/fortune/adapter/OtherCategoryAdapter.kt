package com.rentetia.fortune.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.BannerResultBean

/**
 * Icon grid of a page's entry icons (server-configured BannerResultBean items): icon over name.
 * setColorResId sets the colour of the names, for pages with a dark background.
 */
class OtherCategoryAdapter : BaseQuickAdapter<BannerResultBean.DataDTO, BaseViewHolder>(R.layout.item_category_icon) {

    @ColorRes
    private var mColorResId = 0

    fun setColorResId(@ColorRes colorResId: Int) {
        mColorResId = colorResId
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BannerResultBean.DataDTO) {
        val name = holder.getView<TextView>(R.id.tv_category_name)
        name.text = item.name
        if (mColorResId != 0) {
            name.setTextColor(ContextCompat.getColor(context, mColorResId))
        }
        Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_category_icon))
    }
}
