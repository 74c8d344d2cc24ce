/*
 * Dialog for naming a stock group, used to create one or, when a StockGroupEntity is set before
 * showing, to rename it. A live counter shows the typed length out of 8. Confirm hands the trimmed
 * name and the group id to the caller's listener. Cancel closes the dialog, but confirm does not,
 * so closing after a successful confirm is up to the listener.
 */
package com.example.marketmain.dialog

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.example.marketmain.R
import com.example.marketmain.databinding.DialogEditCreateGroupBinding
import com.example.marketmain.entity.StockGroupEntity
import com.rentetia.lib.util.ToastUtils

class EditCreateGroupDialog(context: Context) :
    BaseNewDialog<DialogEditCreateGroupBinding>(context, R.layout.dialog_edit_create_group) {
    var onClickListener: OnClickListener? = null
    var groupEntity: StockGroupEntity? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        // AlertDialog marks its window not to take the input method when the content has no
        // focusable view at creation. Clearing the flag lets the keyboard open for the group-name
        // field.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val cstring = SpannableString("0/8")
        val colorStart = ContextCompat.getColor(
            context,
            R.color.optional_edit_color_dialog_count
        )
        // Only the first character, the leading count digit, gets the accent color; the rest keeps
        // the text view's color.
        cstring.setSpan(ForegroundColorSpan(colorStart), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.tvCount.text = cstring
        mBinding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Rebuilds the counter from the current length, e.g. typing 5 characters shows 5/8
            // with the 5 colored. The 8 is only text and is not enforced here.
            override fun afterTextChanged(s: Editable?) {
                val index = s!!.length.toString()
                val cstring = SpannableString("$index/8")
                val color = ContextCompat.getColor(
                    context,
                    R.color.optional_edit_color_dialog_count
                )
                cstring.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mBinding.tvCount.text = cstring
            }
        })


        // The watcher is attached above before the name is filled in, so in edit mode the counter
        // already shows the existing name's length.
        groupEntity?.let {
            mBinding.tvTitle.text = "编辑自选分组"
            mBinding.tvSubTitle.text = "自选分组将同步至电脑端"
            mBinding.etGroupName.text = Editable.Factory.getInstance().newEditable(it.name)
        }

        mBinding.btCancel.setOnClickListener { onClick(it) }
        mBinding.btConfirm.setOnClickListener { onClick(it) }
    }

    fun setStockGroupEntity(groupEntity: StockGroupEntity) {
        this.groupEntity = groupEntity
    }

    fun setOnConfirmClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v.id) {
            R.id.bt_cancel -> {
                dismiss()
            }
            R.id.bt_confirm -> {
                val groupName = mBinding.etGroupName.text.toString().trim()
                // A blank or whitespace-only name shows a toast and returns without calling the
                // listener, leaving the dialog open.
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.toastMessage("名称不能为空！")
                    return
                }

                // An existing group passes its own id; a new group passes 0.
                groupEntity?.let {
                    onClickListener?.onClick(it.id, groupName)
                }?: kotlin.run {
                    onClickListener?.onClick(0, groupName)
                }
            }

        }

    }


    interface OnClickListener {
        fun onClick(groupId: Int, groupName: String)
    }
}
