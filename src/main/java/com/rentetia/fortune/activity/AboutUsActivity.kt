/*
 * Shows the installed version, checks for a newer build, and lets the user download and install
 * it, open the app market, or reach feedback. onHttpData asks the view model for the latest
 * version. The mAppVersionNewEntityState observer stores the result in appUpdateInfo and reveals
 * the update views. A click on those views then calls startDownload with appUpdateInfo's URL,
 * version and MD5. Its listener callbacks share isDownloading, apkPath and dld: they post progress
 * through mHandler, verify the file and hand it to ApkUtils for install.
 */
package com.rentetia.fortune.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.showMessage
import com.example.marketmain.dialog.DownloadLoadingDialog
import com.example.marketmain.util.web.Web_JsApi
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.ActivityAboutUsBinding
import com.rentetia.fortune.model.AboutUsViewModel
import com.rentetia.fortune.util.ApkUtils
import com.rentetia.fortune.util.FileDownloadUtils
import com.rentetia.fortune.util.MD5Utils
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.lib.bean.AppUpdateBean
import com.rentetia.lib.bean.AppUpdateResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.util.LogUtils
import com.rentetia.lib.util.ToastUtils
import java.io.File

/**
 * Registers the activity with ARouter under this path, so it can be opened by the path string.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/AppInfoActivity")
class AboutUsActivity : BaseVmVbActivity<AboutUsViewModel, ActivityAboutUsBinding>() {


    companion object {
        val TAG = "AboutUsActivity"
    }

    /**
     * Set by the mAppInfoEntityState observer when its result has type 1 or -1; the click and
     * download paths read appUpdateInfo instead.
     */
    var data: AppUpdateResult.DataBean.DataDTO? = null

    /**
     * Set only when the latest-version result has update == 1. While it is null, the update click
     * shows the already-latest message.
     */
    var appUpdateInfo: AppUpdateBean? = null

    /** js Api   */
    var jsApi: Web_JsApi? = null
    /**
     * Local path of the last successful download; reset to empty on failure. onActivityResult
     * installs only when it is non-empty.
     */
    var apkPath: String = ""

    /**
     * A new dialog is created on every startDownload call; the listener callbacks update and
     * dismiss whichever one is current.
     */
    var dld: DownloadLoadingDialog? = null

    /**
     * Becomes true at the first progress callback and false on success or failure, so it stays
     * false until the first progress arrives.
     */
    var isDownloading: Boolean = false


    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.aboutus_color_title_bg)
            fitsSystemWindows(true)
            statusBarDarkFont(false, 0.3f)
        }.init()
    }


    /**
     * setOnClick routes every bound clicked view to onClick. The label prefixes the installed
     * versionName, e.g. "1.2.0" shows as "v1.2.0".
     */
    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        mViewBind.setOnClick {
            onClick(it)
        }
        mViewBind.tvCurrentVersion.text = "v${packageManager.getPackageInfo(packageName, 0).versionName}"
    }


    /**
     * The response arrives through the mAppVersionNewEntityState observer registered in
     * createObserver.
     */
    override fun onHttpData() {
        super.onHttpData()
        mViewModel.getAppVersionNew()
    }

    /**
     * Both observers toggle the same three views, so whichever result is delivered last decides
     * their visibility. A failed request, null data or no-update answer hides them all.
     */
    override fun createObserver() {
        mViewModel.mAppInfoEntityState.observe(this) {
            if (it.isSuccess) {
                var data: AppUpdateResult.DataBean.DataDTO? = it.data?.data
                if (data != null && (data.type == 1 || data.type == -1)) {
                    this.data = data
                    mViewBind.tvGotoUpdate.visibility = View.VISIBLE
                    mViewBind.tvNewVersion.visibility = View.VISIBLE
                    mViewBind.tvNewVersion.text = "v${data.newVersion}"
                    mViewBind.tvNowUpdate.visibility = View.VISIBLE
                } else {
                    mViewBind.tvGotoUpdate.visibility = View.GONE
                    mViewBind.tvNewVersion.visibility = View.GONE
                    mViewBind.tvNowUpdate.visibility = View.GONE
                }

            } else {
                mViewBind.tvGotoUpdate.visibility = View.GONE
                mViewBind.tvNewVersion.visibility = View.GONE
                mViewBind.tvNowUpdate.visibility = View.GONE
            }
        }
        mViewModel.mAppVersionNewEntityState.observe(this) {
            if (it.isSuccess) {
                var data: AppUpdateBean? = it.data
                //  1 需要更新
                if (data != null && data.update == 1) {
                    appUpdateInfo = data
                    mViewBind.tvGotoUpdate.visibility = View.VISIBLE
                    mViewBind.tvNewVersion.visibility = View.VISIBLE
                    mViewBind.tvNewVersion.text = "v${data.version}"
                    mViewBind.tvNowUpdate.visibility = View.VISIBLE
                } else {
                    mViewBind.tvGotoUpdate.visibility = View.GONE
                    mViewBind.tvNewVersion.visibility = View.GONE
                    mViewBind.tvNowUpdate.visibility = View.GONE

                }

            } else {
                mViewBind.tvGotoUpdate.visibility = View.GONE
                mViewBind.tvNewVersion.visibility = View.GONE
                mViewBind.tvNowUpdate.visibility = View.GONE
            }
        }
    }


    fun onClick(v: View) {
        when (v) {
            mViewBind.ivBack -> {
                finish()
            }
            // Both views start the same download. The file is named after the version, e.g.
            // version "2.3.1" gives "2.3.1.apk".
            mViewBind.tvGotoUpdate,
            mViewBind.llUpdateNow,
            -> {
                appUpdateInfo?.let {
                    startDownload(it.appUrl, "${it.version}.apk", it.MD5)
                } ?: showMessage("当前已经是最新版本")
            }
            mViewBind.llGotoMarket -> {
                gotoMarket()
            }
            mViewBind.llGotoFeedback -> {
                // Feedback needs a logged-in user; otherwise the login screen opens instead.
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity(this)
                } else {
                    startActivity(Intent(this, FeedBackActivity::class.java))
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Installs the recorded download when request 10000 returns RESULT_OK.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(apkPath.toString())) {
                ApkUtils.installApk(this, File(apkPath))
            }
        }
    }


    /**
     * When getIsPermission returns true, it requests storage permission and downloads only if
     * haveStoragePermission is true right afterwards. When it returns false, it only requests
     * permission, so the user must click again to download.
     */
    fun startDownload(fileUrl: String, fileName: String, fileMD5: String) {
        dld = DownloadLoadingDialog(this)
        if (getIsPermission(mStoragePermissionList)) {
            requestStoragePermission()
            // 如果请求权限成功 下载文件
            if (haveStoragePermission) {
                dld?.show()
                // The dialog is shown before this check, so a repeat click during a download just
                // re-shows it and returns.
                if (isDownloading) return

                FileDownloadUtils.getInstance().downLoadFile(fileUrl,
                    fileName,
                    fileMD5,
                    object : FileDownloadUtils.OnDownloadListener {
                        override fun onDownloading(progress: Int) {
                            LogUtils.i(TAG, "下载中 = $progress")
                            isDownloading = true
                            // Progress is posted through mHandler only while the dialog is showing
                            // and the value has changed, which skips repeated identical values.
                            if (dld != null && dld!!.isShowing && dld!!.currentProgress != progress) {
                                mHandler.post {
                                    dld?.setProgress(progress)
                                }
                            }


                        }

                        override fun onDownloadSuccess(path: String?) {
                            LogUtils.i(TAG, "下载成功 = $path")
                            isDownloading = false
                            // Assumes a non-null path. The path is kept so onActivityResult can
                            // install it later.
                            apkPath = path!!
                            val file = File(path)
                            LogUtils.i(TAG, "下载成功 MD5 = ${MD5Utils.getMd5ByFile(file)}")
                            // Checks against appUpdateInfo's MD5, not the fileMD5 argument. On a
                            // mismatch the dialog closes with no install and the download is
                            // reported failed.
                            if (MD5Utils.checkMd5(file, appUpdateInfo!!.MD5)) {
                                ApkUtils.installApk(this@AboutUsActivity, file)
                            } else {
                                mHandler.post {
                                    ToastUtils.toastMessage("下载失败")
                                }
                            }
                            // The dialog closes on both outcomes of the MD5 check.
                            dld?.dismiss()


                        }

                        override fun onDownloadFailed() {
                            LogUtils.i(TAG, "下载失败")
                            mHandler.post {
                                ToastUtils.toastMessage("下载失败")
                            }
                            isDownloading = false
                            apkPath = ""
                            dld?.dismiss()

                        }


                    })
            }
        } else {
            requestStoragePermission()
        }
    }


    /** 去市场 */
    fun gotoMarket() {
        try {
            //跳转应用商店
            val uri: Uri = Uri.parse("market://details?id=${packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.toastMessage("未匹配到应用市场")
            e.printStackTrace()
        }

    }


}
