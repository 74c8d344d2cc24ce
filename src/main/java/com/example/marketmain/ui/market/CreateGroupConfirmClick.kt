package com.example.marketmain.ui.market

import com.example.marketmain.dialog.EditCreateGroupDialog

/**
 * Confirm of the create/rename group dialog of NavigationOptionalFragment.
 */
class CreateGroupConfirmClick(
    private val isEdit: Boolean,
    private val fragment: NavigationOptionalFragment
) : EditCreateGroupDialog.OnClickListener {

    override fun onClick(groupId: Int, groupName: String) {
        // Editing renames groupId; otherwise a new group is added and groupId is not used.
        if (isEdit) {
            fragment.updateGroup(groupId, groupName)
        } else {
            fragment.addGroup(groupName)
        }
    }
}
