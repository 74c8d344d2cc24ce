/*
 * Lists two phone lines for customer service, and tapping either one opens the dialer with the
 * number filled in through ACTION_DIAL, which places no call by itself. Any tap, including cancel,
 * closes the dialog. Only outside touches are blocked, so back still cancels it.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.marketmain.dialog.BaseNewDialog
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogCustomerServiceBinding

class CustomerServiceDialogNew(context: Context) : BaseNewDialog<DialogCustomerServiceBinding>(context, R.layout.dialog_customer_service) {
    init {
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        mBinding.cancel.setOnClickListener { onClick(it) }
        mBinding.phoneOne.setOnClickListener { onClick(it) }
        mBinding.phoneTwo.setOnClickListener { onClick(it) }

        mBinding.phoneOne.text = "4000000000（北京总部）"
        mBinding.phoneTwo.text = "4000000000（北京总部）"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mBinding.cancel) {

        } else if (v == mBinding.phoneOne) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri
                .parse("tel:" + "4000000000")
            // NEW_TASK is added because the dialog's context may not be an Activity, and starting
            // from a non-Activity context needs it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (v == mBinding.phoneTwo) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri
                .parse("tel:" + "4000000000")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        dismiss()
    }
}
