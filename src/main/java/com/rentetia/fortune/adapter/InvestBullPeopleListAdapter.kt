/*
 * Shows a list of analysts as cards in three layouts. setNewInstance assigns each item's itemType
 * by its index before the base class takes the list, and BaseMultiItemQuickAdapter then picks the
 * layout registered for that type. convert sizes each card's rl_people container using two widths
 * computed on the first bind and reused for every later one.
 */
package com.rentetia.fortune.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.InvestBullPeopleBean

//智能投资牛人列表
class InvestBullPeopleListAdapter : BaseMultiItemQuickAdapter<InvestBullPeopleBean, BaseViewHolder>() {

    /**
     * Both widths are 0 until the first convert, which fills them in. After that they stay cached,
     * so a later change in screen width is not picked up.
     */
    var oneItemWidth: Int = 0
    var otherItemWidth: Int = 0

    init {
        addItemType(0, R.layout.smart_invest_item_bull_people_1)
        addItemType(1, R.layout.smart_invest_item_bull_people_2)
        addItemType(2, R.layout.smart_invest_item_bull_people_3)
    }

    override fun setNewInstance(list: MutableList<InvestBullPeopleBean>?) {
        list?.let {
            // Indexes 0–4 map to types 0, 1, 2, 1, 2. Items from index 5 on keep whatever itemType
            // they already had.
            for ((index, item) in list.withIndex()) {
                when (index) {
                    0 -> {
                        item.itemType = 0
                    }
                    1 -> {
                        item.itemType = 1
                    }
                    2 -> {
                        item.itemType = 2

                    }
                    3 -> {
                        item.itemType = 1
                    }
                    4 -> {
                        item.itemType = 2
                    }
                }
            }
        }
        // Types are set before calling super, so they are already in place when the base adapter
        // chooses layouts for the new list.
        super.setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: InvestBullPeopleBean) {

        //itemWidth:0.576,0.424
        if (oneItemWidth == 0) {
            // For example, a 1080 px screen at density 3 gives 1080 − 120 = 960 px. oneItemWidth
            // is then (960 × 0.576).toInt() = 552, and otherItemWidth is 960 − 552 = 408.
            val mRightWidth = DensityUtil.screenWidth - DensityUtil.dip2px(context, 40f)
            val averageWidth =
                (DensityUtil.screenWidth - DensityUtil.dip2px(context, 40f)) / 2
            oneItemWidth =
                (mRightWidth * 0.576).toInt()//第一个item占大头
            otherItemWidth =
                (mRightWidth - oneItemWidth).toInt()
        }


        // The existing LayoutParams object is changed in place, and the new width applies when the
        // view is next laid out.
        val rlLayoutParams = holder.getView<RelativeLayout>(R.id.rl_people).layoutParams

        // Only type 0 cards bind the content text and take the wide width. Types 1 and 2 take the
        // narrow width.
        if (item.itemType == 0) {
            holder.setText(R.id.tv_people_content, item.analystContent)
            rlLayoutParams.width = oneItemWidth
        } else if (item.itemType == 1 || item.itemType == 2) {
            rlLayoutParams.width = otherItemWidth

        }
        // The default avatar is shown while the image loads. No error drawable is set.
        Glide.with(context).load(item.img).placeholder(R.mipmap.ic_default_user_avatar).into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_people_name, item.analystName)
        holder.setText(R.id.tv_people_yield, item.yields)


    }
}
