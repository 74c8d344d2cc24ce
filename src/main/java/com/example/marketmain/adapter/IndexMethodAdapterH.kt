/*
 * Shows each index method's name in a row. It can be created empty or with an initial list.
 */
package com.example.marketmain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.rentetia.lib.bean.IndexMethodBean

class IndexMethodAdapterH : BaseQuickAdapter<IndexMethodBean, BaseViewHolder> {

    constructor() : super(R.layout.item_index_method_h)

    /**
     * The given list becomes the adapter's data.
     */
    constructor(data: MutableList<IndexMethodBean>) : super(R.layout.item_index_method_h, data)

    override fun convert(holder: BaseViewHolder, item: IndexMethodBean) {
        holder.setText(R.id.tv_name, item.name)
    }


}
