/*
 * Dialog listener for putting one stock into optional groups. An empty choice shows a prompt and
 * stops. Otherwise the single code is added to every chosen group, and the create button opens the
 * new-group dialog.
 */
package com.example.marketmain.ui.market

import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.dialog.SelectGroupDialog

/**
 * Group choice of NavigationOptionalFragment for adding one stock to optional groups.
 */
class SelectGroupClick(
    private val fragment: NavigationOptionalFragment,
    private val stockCode: String
) : SelectGroupDialog.OnClickListener {

    override fun onClick(groupIds: List<String>) {
        if (groupIds.isEmpty()) {
            showMessage(fragment, "请先选择分组", 3)
            return
        }
        fragment.addOptionStockToGroup(groupIds, arrayListOf(stockCode))
    }

    override fun onClickCreate() {
        fragment.showCreateGroupDialog()
    }
}
