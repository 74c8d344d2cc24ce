/*
 * Hands the dialog's chosen group id and name, unchanged, to the dynamic fragment's
 * updateDynamicGroup.
 */
package com.example.marketmain.ui.market

import com.example.marketmain.dialog.EditDynamicGroupDialog

/**
 * 编辑分组弹窗(开始)选择编辑监听事件
 */
class DynamicGroupClickListener(private val fragment: OptionalDynamicFragment) :
    EditDynamicGroupDialog.OnClickListener {
    override fun onClick(groupId: Int, groupName: String) {
        fragment.updateDynamicGroup(groupId, groupName)
    }
}
