/*
 * Binds each InvestBullPeopleBean to a row showing its product name, success percentage and
 * analyst name, each placed exactly as provided with no formatting or null fallback.
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.InvestBullPeopleBean

class HomeVpBullPeopleAdapter : BaseQuickAdapter<InvestBullPeopleBean, BaseViewHolder>(R.layout.item_home_vp_bull_people){
    override fun convert(holder: BaseViewHolder, item: InvestBullPeopleBean) {
        holder.setText(R.id.tv_title,item.productName)
        holder.setText(R.id.tv_rate,item.successPercent)
        holder.setText(R.id.tv_name,item.analystName)
    }
}
