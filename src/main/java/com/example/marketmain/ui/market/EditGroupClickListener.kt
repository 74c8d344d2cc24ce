/*
 * Hands the dialog's chosen group id and name, unchanged, to the dynamic fragment's
 * updateDynamicGroup.
 */
package com.example.marketmain.ui.market

import com.example.marketmain.dialog.EditDynamicGroupDialog

/**
 * 编辑分组选择动态监听
 */
class EditGroupClickListener(private val fragment: OptionalDynamicFragment) :
    EditDynamicGroupDialog.OnClickListener {
    override fun onClick(groupId: Int, groupName: String) {
        fragment.updateDynamicGroup(groupId, groupName)
    }
}
