/*
 * Binds each InvestQuotaBean to one indicator row: its name, its winning rate, the rate's label,
 * and an update line made from lastTimeHHmm followed by the fixed suffix "更新".
 */
package com.rentetia.fortune.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.InvestQuotaBean

/**
 *   指标
 */
class InvestQuotaListAdapter :
    BaseQuickAdapter<InvestQuotaBean, BaseViewHolder>(R.layout.smart_invest_item_quota) {
    override fun convert(holder: BaseViewHolder, item: InvestQuotaBean) {
        holder.setText(R.id.tv_quota_name, item.name)
        holder.setText(R.id.tv_quota_rate, item.winningRate)
        holder.setText(R.id.tv_quota_update_time, "${item.lastTimeHHmm}更新")
        holder.setText(R.id.tv_quota_rate_content, item.winningRateName)
    }
}
