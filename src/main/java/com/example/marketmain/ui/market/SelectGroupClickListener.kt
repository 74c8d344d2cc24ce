/*
 * Handles the group picker for one stock code: chosen groups get the stock added, and the create
 * action opens the create-group dialog.
 */
package com.example.marketmain.ui.market

import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.dialog.SelectGroupDialog

/**
 * 选择分组至添加自选监听事件
 */
class SelectGroupClickListener(
    private val fragment: OptionalMyFragment,
    private val stockCode: String
) :
    SelectGroupDialog.OnClickListener {
    override fun onClick(groupIds: List<String>) {
        // If no group is selected, show the prompt and add nothing.
        if (groupIds.isEmpty()) {
            showMessage(fragment, "请先选择分组", 3)
            return
        }
        // The fragment takes a list of codes, so the single code is wrapped.
        val stockCodes = ArrayList<String>()
        stockCodes.add(stockCode)
        fragment.addOptionStockToGroup(groupIds, stockCodes)
    }

    /**
     * 去分类创建Dialog
     */
    override fun onClickCreate() {
        fragment.showCreateGroupDialog()
    }
}
