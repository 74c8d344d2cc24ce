/*
 * Passes the dialog's confirmed name to the fragment: with isEdit true it renames the group with
 * that id, otherwise it adds a new group and ignores groupId.
 */
package com.example.marketmain.ui.market

import com.example.marketmain.dialog.EditCreateGroupDialog

/**
 * 创建分组选择Dialog监听事件
 */
class CreateGroupClickListener(
    private val isEdit: Boolean,
    private val fragment: OptionalMyFragment
) :
    EditCreateGroupDialog.OnClickListener {
    /**
     * @param groupName - 分组名称
     */
    override fun onClick(groupId: Int, groupName: String) {
        if (isEdit) {
            fragment.updateGroup(groupId, groupName)
        } else {
            fragment.addGroup(groupName)
        }
    }
}
