/*
 * Lets the user batch-edit dynamic groups: reorder them by drag, select and delete several at
 * once, edit one, and save. setData fills groupList from a deep-copy result, leaving out the entry
 * with id 0 and clearing every selection. The save button hands groupList to onGroupEditListener.
 * The select-all checkbox and the per-item checks stay in step in two ways. checkChange recounts
 * the item selections and updates the box while its listener is detached. onCheckedChangeListener
 * pushes the box's state onto every item.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.marketmain.R
import com.example.marketmain.adapter.OptionEditDynamicGroupAdapterV
import com.example.marketmain.databinding.DialogEditDynamicGroupListBinding
import com.example.marketmain.entity.DynamicGroupEntity
import com.example.marketmain.helper.StockDetailHelper

	class EditDynamicGroupListDialog (context: Context) :
	BaseNewDialog<DialogEditDynamicGroupListBinding>(context, R.layout.dialog_edit_dynamic_group_list) {
		/**
		 * Owned by the dialog and given to the adapter. Deletions remove from this list, and save
		 * passes it out as it stands.
		 */
		private val groupList = arrayListOf<DynamicGroupEntity>()
		private var adapter: OptionEditDynamicGroupAdapterV? = null
		var onGroupEditListener: OnGroupEditListener? = null

		init {
			setCanceledOnTouchOutside(false)
		}

		override fun initView() {
			window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
			mBinding.setOnClick(this::onClick)
			adapter = OptionEditDynamicGroupAdapterV(groupList)
			val layoutManager = LinearLayoutManager(context)
			mBinding.rvGroup.layoutManager = layoutManager
			// Dragging starts with a long press on the view with id iv_drag_img, and moves are
			// restricted to up and down.
			val draggableModule = adapter!!.draggableModule
			draggableModule.isDragEnabled = true
			draggableModule.isDragOnLongPressEnabled = true
			draggableModule.toggleViewId = R.id.iv_drag_img
			draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
			adapter!!.onItemEditClickListener = object : OptionEditDynamicGroupAdapterV.OnItemEditClickListener {
				override fun editGroup(item: DynamicGroupEntity) {
					onGroupEditListener?.editGroup(item)
				}

				// Counts selected items. If 2 of 3 are selected, select-all is unchecked and "2"
				// is shown; if 3 of 3 are selected, it is checked. An empty list also checks it,
				// since 0 == 0. The listener is removed while isChecked is set, so the change does
				// not fire onCheckedChangeListener and overwrite every item's selection.
				override fun checkChange() {
					var c = 0
					for (dynamicGroupEntity in groupList) {
						if (dynamicGroupEntity.isSelect) {
							c++
						}
					}
					mBinding.cbSelectAll.setOnCheckedChangeListener(null)
					mBinding.cbSelectAll.isChecked = c == groupList.size
					mBinding.tvHaveSelect.text = c.toString()
					mBinding.cbSelectAll.setOnCheckedChangeListener(onCheckedChangeListener)
				}
			}
			mBinding.rvGroup.adapter = adapter
			mBinding.cbSelectAll.setOnCheckedChangeListener(onCheckedChangeListener)
		}

		fun setData(list: ArrayList<DynamicGroupEntity>) {
			groupList.clear()
			// Entries with id 0 are left out, and each kept entry starts unselected.
			val list1: List<DynamicGroupEntity> = StockDetailHelper.deepCopy<DynamicGroupEntity>(list)
			for (entity in list1) {
				if (entity.id != 0) {
					entity.isSelect = false
					groupList.add(entity)
				}
			}
		}

		override fun show() {
			super.show()
		}

		override fun onClick(v: View) {
			super.onClick(v)
			if (v == mBinding.tvDeleteSelect) {
				var change = false
				// Iterates from the end so removeAt does not shift the indexes still to be
				// visited. For example, removing index 3 leaves indexes 0 to 2 in place.
				for (i in groupList.size - 1 downTo 0) {
					val entity = groupList[i]
					if (entity.isSelect) {
						groupList.removeAt(i)
						change = true
					}
				}
				// The list is redrawn and the selection recounted only when at least one item was
				// removed.
				if (change) adapter?.notifyDataSetChanged()
				if (change) adapter?.onItemEditClickListener?.checkChange()
			} else if (v == mBinding.tvClose) {
				dismiss()
			} else if (v == mBinding.tvSave) {
				// Save passes the whole current list and does not dismiss the dialog; closing is
				// left to the listener or the close button.
				onGroupEditListener?.updateBatchDynamicGroup(groupList)
			}
		}

		fun refreshItemData(dge: DynamicGroupEntity) {
			adapter?.refreshItem(dge)
		}

		/**
		 * Sets every item to the box's new state and redraws the list. Item-driven updates of the
		 * box bypass this listener through checkChange.
		 */
		val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
			for (en in groupList) {
				en.isSelect = isChecked
			}
			adapter?.notifyDataSetChanged()
		}

		interface OnGroupEditListener {
			fun editGroup(item: DynamicGroupEntity)
			fun updateBatchDynamicGroup(dgeList: ArrayList<DynamicGroupEntity>)
		}
	}
