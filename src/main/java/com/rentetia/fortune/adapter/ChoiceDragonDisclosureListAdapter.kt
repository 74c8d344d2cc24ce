/*
 * Sizes each disclosure cell to a quarter of the screen width left after a 62dp allowance. Each
 * cell shows the security name and its count followed by a fixed suffix.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.evvovik.android.stock.util.DensityUtil
import com.rentetia.lib.bean.ChoiceDragonDisclosureBean

class ChoiceDragonDisclosureListAdapter :
    BaseQuickAdapter<ChoiceDragonDisclosureBean, BaseViewHolder>(R.layout.smart_choice_item_dragon_disclosure) {

    /**
     * Zero means the width is not yet computed. It is worked out on the first bind and reused
     * afterwards. Example: on a 1080px screen at density 3, 62dp is 186px, so (1080 - 186) / 4
     * gives 223 after integer division.
     */
    var itemWidth = 0

    override fun convert(holder: BaseViewHolder, item: ChoiceDragonDisclosureBean) {
        if (itemWidth == 0) {
            itemWidth = (DensityUtil.screenWidth - DensityUtil.dip2px(context, 62f)) / 4
        }
        // The existing layout params object is changed in place rather than reassigned to the
        // view.
        holder.itemView.layoutParams.width = itemWidth
        holder.setText(R.id.tv_title, item.secName)
        holder.setText(R.id.tv_count, "${item.count}次")
    }
}
