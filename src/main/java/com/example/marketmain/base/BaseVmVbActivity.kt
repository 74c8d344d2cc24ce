/*
 * Base activity that inflates a generic view binding and layers shared UI helpers on top of
 * BaseVmActivity: toolbar and status-bar setup, ARouter navigation with slide animations, a
 * customer-service dialog, one-tap login, screenshot sharing and storage-permission handling.
 * Login goes through startUMVerifyLogin, whose callbacks either open the password or register
 * pages or record the session and post an EventLogin. While the activity is resumed, a screenshot
 * callback opens a share dialog. That dialog either shares through ShareAction or saves locally,
 * and saving goes through the permission helpers. Those helpers share the haveStoragePermission
 * flag, the single request code 1234 and onRequestPermissionsResult.
 */
package com.example.marketmain.base

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.example.marketmain.R
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.dialog.BaseNewDialog
import com.example.marketmain.dialog.CustomerlDialogNew
import com.example.marketmain.dialog.InformDialog
import com.example.marketmain.dialog.MyShareActionDialog
import com.example.marketmain.dialog.PermissionHintDialog
import com.example.marketmain.entity.event.EventLogin
import com.example.marketmain.ext.inflateWithGeneric
import com.example.marketmain.util.ToolbarView
import com.example.marketmain.util.BitmapUtils
import com.example.marketmain.util.screenshort.ScreenShot
import com.example.marketmain.uverify.UVerifyHelper
import com.example.marketmain.widget.LeakageHandler
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.rentetia.lib.bean.LoginResultBean
import com.rentetia.lib.bean.ProductPerResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.net.constant.AppEventConstant
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.ToastUtils

import java.util.TreeMap

import org.greenrobot.eventbus.EventBus

/**
 * 封装 mViewBinding 的activity
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    /**
     * Assigned only in initDataBind, so reading it earlier throws because it is lateinit.
     */
    lateinit var mViewBind: VB
    protected var loadService: LoadService<*>? = null
    protected var toolbar: ToolbarView? = null
    val mHandler: Handler = LeakageHandler(this)
    /**
     * Inflates the VB binding and returns its root as the activity content, which is why layoutId
     * below gives no resource id.
     */
    override fun initDataBind(): View {
        mViewBind = inflateWithGeneric(this, layoutInflater)
        return mViewBind.root
    }

    override fun initToolbar() {
        super.initToolbar()
        // The toolbar wrapper is only built when the inflated layout contains R.id.toolbar;
        // otherwise toolbar stays null and subclasses must handle that.
        if (findViewById<View>(R.id.toolbar) != null) {
            toolbar = ToolbarView(this, mViewBind.root)
            toolbar?.setOnDoubleClickBackToContentTopListener(object :
                ToolbarView.OnDoubleClickBackToContentTopListener {
                override fun onDoubleClick() {
                    onDoubleClickBackToContentTopListener()
                }
            })
        }
    }

    /**
     * Hook called when the toolbar reports a double click; empty by default so subclasses can
     * scroll their content back to the top.
     */
    open fun onDoubleClickBackToContentTopListener() {

    }


    /**
     * Dark status-bar text is always requested. On devices that cannot show it, a fixed status-bar
     * colour is set and auto dark mode switches the font at a 0.3 luminance threshold. Nothing
     * takes effect until init() runs at the end.
     */
    open fun initImmersionBar() {
        val immersive = ImmersionBar.with(this)//这里this就是activity
        immersive.navigationBarWithKitkatEnable(true)
        immersive.hideBar(BarHide.FLAG_SHOW_BAR)
            .keyboardEnable(true)
            .statusBarDarkFont(true)//状态栏默认黑色字体
        when (ImmersionBar.isSupportStatusBarDarkFont()) {
            true -> {

            }
            else -> {
                immersive.statusBarColor(R.color.color_bg_video_live)//不支持黑色字体时设置状态栏颜色
                    .autoStatusBarDarkModeEnable(true, 0.3f)//自动切换状态栏字体颜色
            }
        }
        immersive.init()
    }

    /**
     * Returns 0 as a no-layout value because the view comes from the binding in initDataBind.
     */
    override fun layoutId(): Int {
        return 0
    }

    open fun skipActivityPage(path: String) {
        skipActivityPage(path, null)
    }

    /**
     * The bundle may be null, as the one-argument overload passes. Every route opened here uses
     * the right-in and left-out slide animations.
     */
    open fun skipActivityPage(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle)
            .withTransition(
                R.anim.move_right_in,
                R.anim.move_left_out
            ).navigation(this)
    }

    /**
     * Passes exactly two string extras; used by the customer dialog to open the web page with a
     * type code and URL.
     */
    protected open fun skipActivityPage(
        path: String,
        key: String, value: String,
        key1: String, value1: String
    ) {
        ARouter.getInstance().build(path)
            .withString(key, value)
            .withString(key1, value1)
            .withTransition(R.anim.move_right_in, R.anim.move_left_out)
            .navigation(this)
    }

    open fun disposeMessage(msg: Message): Boolean {
        return false
    }

    /**
     * Type 0 shows the generic online-assistant wording. Any other type uses the server's button
     * label and the dedicated-assistant wording. Both show the QR code from dataDTO.
     */
    fun showCostemerDialog(type: Int, dataDTO: ProductPerResult.DataDTO) {
        var title = "在线客服助理"
        var content = ""
        val confirnm: String
        if (type == 0) {
            content = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理"
            confirnm = "在线客服助理"
        } else {
            confirnm = dataDTO.button
            content = "为了给您提供更优质的产品服务， 推荐您在企业微信中联系专属助理办理"
            title = "添加专属助理"
        }
        val qrCode = dataDTO.qrCode
        val customerlDialogNew = CustomerlDialogNew(this)
        customerlDialogNew.setTitle(title)
        customerlDialogNew.setContent(content)
        customerlDialogNew.setConfirnm(confirnm)
        customerlDialogNew.setQRCode(qrCode)
        customerlDialogNew.setLeftButtonClickListener { v ->
            if (type == 0) {
                // For type 0 the web page only opens when parameter is present; with a null
                // parameter the click does nothing.
                if (dataDTO.parameter != null) {
                    skipActivityPage(
                        "/web/page",
                        "key_type", "1006",
                        "key_url", dataDTO.parameter.url
                    )
                }
            } else {
                LogUtils.e("---onClick---" + dataDTO.parameter?.url)
                if ("weixin://" == dataDTO.parameter?.url) {
                    LogUtils.e("---onClick2---" + dataDTO.parameter?.url)
                    getWechatApi()
                }
            }
        }
        customerlDialogNew.show()
    }

    /**
     * Starts a fixed package and activity by explicit component with NEW_TASK. If that package is
     * not installed, startActivity throws ActivityNotFoundException, which becomes a toast.
     */
    private fun getWechatApi() {
        try {
            val intent1 = Intent("android.intent.action.MAIN")
            intent1.addCategory("android.intent.category.LAUNCHER")
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent1.component = cmp
            startActivity(intent1)
        } catch (ce: ActivityNotFoundException) {
            ToastUtils.toastMessage("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    open fun login() {
        startUMVerifyLogin()
    }

    /**
     * Login state is simply whether a non-empty token is stored; no expiry is checked here.
     */
    open fun isLogin(): Boolean {
        return !TextUtils.isEmpty(LoginUserModel.getToken())
    }

    /**
     * Same test as isLogin, but it also starts the login flow when there is no token, so callers
     * can gate an action with one call.
     */
    open fun isLoginShow(): Boolean {
        val result = !TextUtils.isEmpty(LoginUserModel.getToken())
        if (!result) {
            login()
        }
        return result
    }

    /**
     * Minimum gap, in milliseconds, between two one-tap login attempts; lastUseTime holds the time
     * of the last one.
     */
    private val UM_VERIFY_TIME_OUT: Long = 7000
    private var lastUseTime: Long = 0

    /**
     * 拉起一键登录
     */
    fun startUMVerifyLogin() {
        // Throttle: if the last call was at t=1000 and the next comes at t=5000, the gap of 4000
        // is under 7000 and the call is ignored; from t=8000 it goes ahead.
        if (System.currentTimeMillis() - lastUseTime < UM_VERIFY_TIME_OUT) return
        lastUseTime = System.currentTimeMillis()
        // Both switching login mode and a failed device check fall back to the regular login page
        // at /user/login.
        val umVerifyHelper = UVerifyHelper.getInstance(this, object : UVerifyHelper.OnUVerifyCallback {
            override fun onSwitchLoginMode() {
                skipActivityPage("/user/login")
            }

            override fun onDeviceVerifyFailed(errorMsg: String) {
                skipActivityPage(
                    "/user/login"
                )
            }

            // A null dto is ignored. Otherwise the session is stored first. Biometric info for the
            // user is re-saved only when an entry already exists for that userId. Then the event
            // is logged and EventLogin is posted.
            override fun onLoginSuccess(dto: LoginResultBean.DataDTO?) {
                dto?.let {
                    LoginUserModel.loginSuccess(this@BaseVmVbActivity, it, "")
                    //存储指纹信息
                    LoginUserModel.getBiometricAuthInfoByUID(
                        this@BaseVmVbActivity, it.userId
                    )
                        ?.let {
                            //已存在时，保存当前登录用户数据
                            LoginUserModel.biometricAuthInfoSaveMap(this@BaseVmVbActivity, dto)
                        }
                    val onLoginSucc: TreeMap<String, Any> =
                        AppEventConstant.getLoginSuccess(AppEventConstant.LoginType.YM)
                    mViewModel.addAppEventLog("Login_succes", onLoginSucc)
                    EventBus.getDefault().post(EventLogin(EventLogin.Option.LOGIN_IN))
                    // isRes "1" means the user must still register and opens /user/register. "0"
                    // and any other value stay on the current page.
                    if ("0" != dto.isRes) {
                        if ("1" == dto.isRes) {
                            skipActivityPage("/user/register")
                        }
                    }
                }
            }

            // Clearing lastUseTime lets the user retry straight away after cancelling instead of
            // waiting out the 7000 ms throttle.
            override fun onUserCancel() {
                lastUseTime = 0L
            }
        })
        // Hands the helper, this activity and 5000 to getLoginToken, which starts the one-tap flow
        // whose results arrive in the callback above.
        UVerifyHelper.getLoginToken(umVerifyHelper, this, 5000)
    }

    override fun onResume() {
        super.onResume()
        // The screenshot listener is registered only while the activity is in the foreground.
        // onPause unregisters it, so only the visible activity reacts to a screenshot.
        ScreenShot.getInstance().register(this, callbackListener)
    }

    override fun onPause() {
        super.onPause()
        ScreenShot.getInstance().unregister()
    }

    /**
     * Receives the path of a new screenshot. The dialog work is posted with runOnUiThread because
     * dialogs must be created on the main thread.
     */
    private val callbackListener = ScreenShot.CallbackListener { path ->
        //截屏事件回调
        runOnUiThread {
            val shareDialog = MyShareActionDialog(this)
            shareDialog.setImgUrl(path)
            shareDialog.setOnClickShareListener(object : MyShareActionDialog.OnClickShareListener {
                override fun onShare(platform: SHARE_MEDIA?, bitmap: Bitmap?) {
                    // A null platform means the user chose to save the image rather than share it.
                    if (platform == null) {
                        // When the permission is already held, requestStoragePermission sets
                        // haveStoragePermission to true synchronously on every API branch, so the
                        // save runs. Without the permission the explanation dialog is shown
                        // instead and nothing is saved on this tap.
                        if (getIsPermission(mStoragePermissionList)) {
                            requestStoragePermission()
                            if (haveStoragePermission) {
                                if (BitmapUtils.saveSharePic(bitmap)) {
                                    ToastUtils.toastMessage("保存成功")
                                } else {
                                    ToastUtils.toastMessage("保存失败")
                                }
                            }
                        } else {
                            showStoragePermissionHintDialog()
                        }
                        return
                    }
                    // The bitmap serves both as the shared image and as its own thumbnail.
                    val image = UMImage(this@BaseVmVbActivity, bitmap)
                    image.setThumb(image)
                    val shareAction = ShareAction(this@BaseVmVbActivity)
                        .setPlatform(platform)
                        .withText("中方智投")
                        .setCallback(shareListener)
                    shareAction.withMedia(image)
                    shareAction.share()
                }
            })
            shareDialog.show()
        }
    }

    /**
     * Shared by every ShareAction started here; only errors and cancels give feedback, and start
     * and result are silent.
     */
    var shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onResult(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            ToastUtils.toastMessage("分享失败" + t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            ToastUtils.toastMessage("分享取消了")
        }
    }

    /**
     * Kept so a second call to requestStoragePermission on API 30+ can dismiss the previous hint
     * dialog before showing a new one.
     */
    private var permissionHintDialog: InformDialog? = null

    /**
     * 展示存储权限提示dialog
     */
    fun showStoragePermissionHintDialog() {
        // The prefix resource must contain a full-width colon, because the bold span ends at that
        // colon's index. Everything before it is bold, and the reason text follows on a new line.
        val permissionPrefix: String = resources.getString(R.string.storage_permission_content)
        val permissionReason: String = resources.getString(R.string.permission_hint_content)
        val builder = SpannableStringBuilder()
        val boldPrefixSpan = SpannableString(permissionPrefix)
        val prefixBoldSpan = StyleSpan(Typeface.BOLD)
        boldPrefixSpan.setSpan(
            prefixBoldSpan,
            0,
            permissionPrefix.indexOf("："),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(boldPrefixSpan)
        builder.append("\n")
        builder.append(permissionReason)
        showPermissionContentDialog(
            builder, object : PermissionHintDialog.OnDialogClickListener {
                override fun onConfirm(dialog: BaseNewDialog<*>) {
                    requestStoragePermission()
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseNewDialog<*>) {
                    dialog.dismiss()
                }
            })
    }

    /**
     * Confirming in this dialog starts the storage request, as passed in by
     * showStoragePermissionHintDialog; cancelling only closes it.
     */
    open fun showPermissionContentDialog(
        permissionContent: CharSequence,
        listener: PermissionHintDialog.OnDialogClickListener
    ) {
        val permissionDialog = PermissionHintDialog(this)
        permissionDialog.mTitle = "权限说明"
        permissionDialog.mCancel = "取消"
        permissionDialog.mConfirm = "确定"
        permissionDialog.mContent = permissionContent
        permissionDialog.mConfirmTextColor = R.color.cFA3B32
        permissionDialog.mOnDialogClickListener = listener
        permissionDialog.show()
    }

    /**
     * 展示前往应用设置开启权限的提示dialog
     */
    open fun showPermissionDialog(permissionContent: String) {
        // Used after a denied request to send the user to this app's system details page, where
        // permissions can be turned on by hand.
        val permissionDialog = InformDialog(this)
        permissionDialog.mTitle = "温馨提示"
        permissionDialog.mContent = permissionContent
        permissionDialog.mCancel = "取消"
        permissionDialog.mConfirm = "设置"
        permissionDialog.mConfirmTextColor = R.color.cFA3B32
        permissionDialog.mOnDialogClickListener = object : InformDialog.OnDialogClickListener {
            override fun onConfirm(dialog: BaseNewDialog<*>) {
                val uri: Uri = Uri.parse("package:" + this@BaseVmVbActivity.packageName)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                startActivity(intent)
                dialog.dismiss()
            }

            override fun onCancel(dialog: BaseNewDialog<*>) {
                dialog.dismiss()
            }
        }
        permissionDialog.show()
    }

    /**
     * The same request code is used for every list passed to requestStoragePermission(list), so
     * the result handler tells lists apart by their first permission.
     */
    val REQUEST_STORAGE_PERMISSION_CODE: Int = 1234
    /**
     * Array == in Kotlin compares references, so getIsPermission only takes its storage branch
     * when given this exact array instance.
     */
    var mStoragePermissionList: Array<String> =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    // 是否具有存储权限
    var haveStoragePermission: Boolean = false

    /**
     * For the storage list on API 30 and above, the answer is all-files access, not runtime
     * grants. Any other list needs every permission granted, and an empty list returns true.
     */
    open fun getIsPermission(permissionList: Array<String>): Boolean {
        if (permissionList == mStoragePermissionList) {
            return if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                var isGrant = true
                for (permission in permissionList) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            permission
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        isGrant = false
                    }
                }
                isGrant
            }
        } else {
            var isGrant = true
            for (permission in permissionList) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isGrant = false
                }
            }
            return isGrant
        }
    }

    /**
     * 申请对应权限
     * 其他权限统一用此方法申请
     */
    open fun requestStoragePermission(permissionList: Array<String>) {
        ActivityCompat.requestPermissions(
            this,
            permissionList,
            REQUEST_STORAGE_PERMISSION_CODE
        )
    }

    /**
     * 权限申请
     */
    open fun requestStoragePermission() {
        // Sets haveStoragePermission only when access is already present. Otherwise it starts an
        // asynchronous request or opens the settings screen, leaving the flag unchanged for now.
        val permissionList: Array<String> = mStoragePermissionList
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                haveStoragePermission = true
            } else {
                // On API 30 and above, storage access is all-files access, which can only be
                // granted in system settings, so a hint dialog leads there.
                permissionHintDialog?.let {
                    it.dismiss()
                    permissionHintDialog = null
                }
                permissionHintDialog = InformDialog(this)
                permissionHintDialog!!.mTitle = "温馨提示"
                permissionHintDialog!!.mContent =
                    resources.getString(R.string.storage_permission_hint)
                permissionHintDialog!!.mCancel = "取消"
                permissionHintDialog!!.mConfirm = "确定"
                permissionHintDialog!!.mConfirmTextColor = R.color.cFA3B32
                permissionHintDialog!!.mOnDialogClickListener = object :
                    InformDialog.OnDialogClickListener {
                    override fun onConfirm(dialog: BaseNewDialog<*>) {
                        dialog.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        startActivity(intent)
                    }

                    override fun onCancel(dialog: BaseNewDialog<*>) {
                        dialog.dismiss()
                    }
                }
                permissionHintDialog!!.show()
            }
        } else {
            // On API 23 to 29 the runtime request is made; the outcome arrives later in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getIsPermission(mStoragePermissionList)) {
                    haveStoragePermission = true
                } else {
                    requestStoragePermission(permissionList)
                }
            } else {
                // Below API 23, permissions are granted at install time, so access is assumed.
                haveStoragePermission = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissionList: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResults)
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION_CODE -> {
                // Only the first result is checked. With the storage list, granting
                // WRITE_EXTERNAL_STORAGE alone is enough to set the flag.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Other lists sharing request code 1234 can be granted without touching the
                    // storage flag.
                    if (permissionList[0] == mStoragePermissionList[0]) {
                        //存储权限
                        haveStoragePermission = true
                    }
                } else {
                    ToastUtils.toastMessage("未获得相应权限")
                    // The settings dialog only appears on API levels above 23 and below 30, and
                    // only when the denied list starts with the storage permission. On API 30 and
                    // above, access is handled through the all-files settings screen instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                    ) {
                        if (permissionList.isNotEmpty() && permissionList[0] == mStoragePermissionList[0]) {
                            val permissionContent =
                                resources.getString(R.string.setting_storage_permission_content)
                            showPermissionDialog(permissionContent)
                        }
                    }
                }
            }
        }
    }
}
