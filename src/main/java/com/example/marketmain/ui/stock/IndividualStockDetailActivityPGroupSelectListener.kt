/*
 * Receives the group-selection dialog's callbacks for IndividualStockDetailActivityP. The create
 * button opens the activity's create-group dialog. A confirmed selection adds the activity's
 * current stock code to the chosen groups, or shows a prompt when no group is chosen.
 */
package com.example.marketmain.ui.stock

import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.dialog.SelectGroupDialog
import java.util.ArrayList

class IndividualStockDetailActivityPGroupSelectListener(
    private val activity: IndividualStockDetailActivityP
) :
    SelectGroupDialog.OnClickListener {
    override fun onClickCreate() {
        activity.showCreateGroupDialog()
    }

    override fun onClick(groupIds: List<String>) {
        if (groupIds.isEmpty()) {
            activity.showMessage("请先选择分组", 3)
            return
        }

        val stockCodes: MutableList<String> = ArrayList()
        stockCodes.add(activity.stock!!.stockcode)

        activity.addOptionStockToGroup(groupIds, stockCodes)
    }


}
