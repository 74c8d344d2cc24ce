/*
 * Dialog that shows a 400 by 400 pixel QR code encoding qrCodeStr. The string is read only when
 * initView builds the bitmap, so it must be set before that happens.
 */
package com.rentetia.fortune.view.dialog

import android.content.Context
import android.graphics.Bitmap

import com.example.marketmain.dialog.BaseNewDialog
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.DialogInviteInfoServiceBinding

/**
 *Title:InviteInfoServiceDialogNew
 */
class InviteInfoServiceDialogNew(context: Context): BaseNewDialog<DialogInviteInfoServiceBinding>(context, R.layout.dialog_invite_info_service){
    var qrCodeStr: String = ""
    override fun initView() {
        val qrBitmap: Bitmap =
            CodeUtils.createImage(qrCodeStr, 400, 400, null);
        mBinding.ivInviteQrcode.setImageBitmap(qrBitmap)
    }
}
