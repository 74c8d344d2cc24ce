/*
 * Shows a dialog for entering a dynamic group name, either to create a new group or to rename an
 * existing one. If groupEntity is set before initView runs, the dialog is in edit mode: it
 * prefills the name and changes the title and subtitle. A TextWatcher keeps a live length counter.
 * Confirm trims the input, shows a toast for an empty name, and otherwise passes the id (0 when no
 * entity is set) and the name to onClickListener. The dialog does not dismiss itself on confirm.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogEditDynamicGroupBinding
import com.example.marketmain.entity.DynamicGroupEntity
import com.rentetia.lib.util.ToastUtils

class EditDynamicGroupDialog(context: Context) :
    BaseNewDialog<DialogEditDynamicGroupBinding>(context, R.layout.dialog_edit_dynamic_group) {
    var onClickListener: OnClickListener? = null
    var groupEntity: DynamicGroupEntity? = null

    /**
     * Back presses and outside touches do not close the dialog, so it closes only through explicit
     * dismiss calls, such as the cancel button's.
     */
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText inside
        // this dialog window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        mBinding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The counter is rebuilt after every edit. For example, 5 characters gives "5/8", and
            // the span over index 0..1 colors only the first character.
            override fun afterTextChanged(s: Editable) {
                val text = "${s.length}/8"
                val spannable = SpannableString(text)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FA3B32"))
                spannable.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.tvCount.text = spannable
            }
        })
        // Mode is decided only here, so a groupEntity set after initView has run changes neither
        // the titles nor the prefilled name.
        val groupEntity = this.groupEntity
        if (groupEntity != null) {
            mBinding.tvTitle.text = "编辑动态分组"
            mBinding.tvSubTitle.text = "动态分组将同步至电脑端"
            // Assigning the text fires the TextWatcher registered above, so the counter already
            // shows the prefilled length.
            mBinding.etGroupName.text = Editable.Factory.getInstance().newEditable(groupEntity.name)
        }
        mBinding.btCancel.setOnClickListener(this::onClick)
        mBinding.btConfirm.setOnClickListener(this::onClick)
    }

    fun setDynamicGroupEntity(groupEntity: DynamicGroupEntity) {
        this.groupEntity = groupEntity
    }

    fun setOnConfirmClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.bt_cancel) {
            dismiss()
        } else if (v.id == R.id.bt_confirm) {
            val trim = mBinding.etGroupName.text.toString().trim()

            if (TextUtils.isEmpty(trim)) {
                ToastUtils.toastMessage("名称不能为空！")
                return
            }

            val groupEntity = this.groupEntity
            // A null entity means create mode, which is reported with id 0. Edit mode reports the
            // existing id. In both cases the dialog stays open.
            if (groupEntity == null) {
                onClickListener?.onClick(0, trim)
            } else {
                onClickListener?.onClick(groupEntity.id, trim)
            }
        }
    }

    interface OnClickListener {
        fun onClick(groupId: Int, groupName: String)
    }
}
