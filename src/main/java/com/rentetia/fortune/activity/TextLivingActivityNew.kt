/*
 * Shows one adviser's text-live room: four tabbed fragments in a pager, plus a header with the
 * adviser's avatar, serial number, name, label and a follow button. initView reads the room id
 * from the intent into the view model, builds the tabs and wraps the content in a load layer that
 * runs onHttpData. onHttpData shows loading and asks the view model for room info. createObserver
 * fills the header and shows success or error from the result. Follow clicks and the unfollow
 * dialog call folllowAdviser, and its result redraws the button through setFollowButtonView.
 */
package com.rentetia.fortune.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.ext.setLoadContent
import com.example.marketmain.callback.viewload.ErrorCallback
import com.jess.arms.callback.LoadingCallback
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.fortune.R
import com.rentetia.fortune.adapter.BarItemAdapter
import com.rentetia.fortune.databinding.ActivityTextLivingBinding
import com.rentetia.fortune.fragment.textlive.TextBetterFragment
import com.rentetia.fortune.fragment.textlive.TextInteratctionFragmentNew
import com.rentetia.fortune.fragment.textlive.TextLiveFragment
import com.rentetia.fortune.fragment.textlive.TextNoticeFragment
import com.rentetia.fortune.model.TextLivingMode
import com.rentetia.fortune.util.ResourceUtil
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.util.TablayoutUtil
import com.rentetia.fortune.view.dialog.UsualDialog
import com.rentetia.lib.bean.TextLiveInforResult
import com.rentetia.lib.net.LoginUserModel
import com.rentetia.lib.util.ToastUtils
import java.util.ArrayList
import java.util.regex.Pattern

@com.alibaba.android.arouter.facade.annotation.Route(path = "/fortune/TextLivingActivityNew")
class TextLivingActivityNew : BaseVmVbActivity<TextLivingMode, ActivityTextLivingBinding>() {

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.text_live_color_title_bg)
            .fitsSystemWindows(true)
            .navigationBarWithKitkatEnable(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .keyboardEnable(true)
            .apply {
                // Status bar icons are dark in the light theme and light in the dark theme; 0.3f
                // is the darkening used where dark fonts are unsupported.
                statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this@TextLivingActivityNew), 0.3f)
            }
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initImmersionBar()
        // -1 is stored when the launcher passed no "id" extra.
        mViewModel.mId = intent.getIntExtra("id", -1)
        initFragment()
        // onHttpData is the callback handed to the load layer, and the returned service is kept so
        // the observers can switch between loading, success and error.
        loadService = setLoadContent(mViewBind.baseLoadV) {
            onHttpData()
        }
        mViewBind.setOnClick(::onClick)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The activity is reused here, so only the id changes and the room is fetched again; the
        // tabs built in initView are kept.
        mViewModel.mId = intent!!.getIntExtra("id", -1)
        onHttpData()
    }

    private fun onClick(view: View) {
        when (view) {
            mViewBind.ivBack -> {
                finish()
            }
            mViewBind.clAdviser -> {
                AdviserHomeActivity.startAdviserHomeActivity(
                    this, mViewModel.mAdviserId
                )
            }

            // A logged-out user is sent to login instead of changing the follow state.
            mViewBind.follow -> {
                if (LoginUserModel.isLogin()) {
                    // The selected state set by setFollowButtonView means "already followed", so a
                    // click asks to confirm an unfollow (0) and otherwise follows at once (1).
                    if (mViewBind.follow.isSelected) {
                        showUnFollowDialog()
                    } else {
                        mViewModel.folllowAdviser(1)
                    }
                } else {
                    StartActivityUtil.startLoginActivity(this)
                }
            }
        }
    }

    /**
     * The unfollow request is only sent from the dialog's right button; dismissing the dialog
     * leaves the state unchanged.
     */
    private fun showUnFollowDialog() {
        val dialog = UsualDialog(this)
        dialog.setRightButton {
            mViewModel.folllowAdviser(0)
        }
        dialog.show()
    }

    /**
     * Each fetch first puts the load layer into its loading state; the result observer later
     * replaces it with success or error.
     */
    override fun onHttpData() {
        super.onHttpData()
        loadService?.showCallback(LoadingCallback::class.java)
        mViewModel.getLiveInforList()
    }

    /**
     * Fragments and titles are matched by index, so the order of the four fragments must follow
     * the order of the titles in R.array.fragment_text_live_titles.
     */
    private fun initFragment() {
        val fragments: MutableList<Fragment> = ArrayList()
        val items: MutableList<String> = ArrayList()
        fragments.add(TextLiveFragment())
        fragments.add(TextInteratctionFragmentNew())
        fragments.add(TextBetterFragment())
        fragments.add(TextNoticeFragment())
        // 添加导航标题
        val fragmentTitles = ResourceUtil.getResource().getStringArray(R.array.fragment_text_live_titles)
        for (title in fragmentTitles) items.add(title)
        val adapter = BarItemAdapter(supportFragmentManager, fragments, items)
        mViewBind.vpCourse2.adapter = adapter
        TablayoutUtil.setTabLayoutWithViewPager(mViewBind.tbCourseType2, mViewBind.vpCourse2)
    }

    /**
     * The info observer casts data to TextLiveInforResult.DataDTO and needs a non-null value on
     * success; a failure shows the error state.
     */
    override fun createObserver() {
        mViewModel.run {
            mLiveInfoEntityState.observe(this@TextLivingActivityNew) {
                if (it.isSuccess) {
                    val dto = it.data!! as TextLiveInforResult.DataDTO
                    setFollowButtonView(dto.isConcern)
                    val options = RequestOptions.circleCropTransform()
                    Glide.with(this@TextLivingActivityNew).load(dto.adviserAvatar).apply(options)
                        .into(mViewBind.avatar)
                    mViewBind.code.text = dto.adviserSerialNum
                    mViewBind.name.text = dto.adviserName
                    mViewBind.adviserLevelText.text = dto.adviserLabel
                    loadService!!.showSuccess()
                } else loadService!!.showCallback(ErrorCallback::class.java)
            }
            mFollowEntityState.observe(this@TextLivingActivityNew) {
                it.run {
                    if (isSuccess) {
                        data?.let {
                            // A result of 0 means the adviser is now unfollowed, so only that case
                            // shows the toast; the button is redrawn for any non-null result.
                            if (it == 0) {
                                ToastUtils.toastMessage("取关成功")
                            }
                            setFollowButtonView(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only 0 counts as not followed; any other value, such as 1 or 2, shows the selected "已关注"
     * style.
     */
    private fun setFollowButtonView(isConcern: Int) {
        if (isConcern == 0) {
            mViewBind.follow.isSelected = false
            mViewBind.follow.setTextColor(
                ContextCompat.getColor(this, R.color.color_white)
            )
            mViewBind.follow.text = "关注"
        } else {
            mViewBind.follow.isSelected = true
            mViewBind.follow.setTextColor(
                ContextCompat.getColor(this, R.color.color_main)
            )
            mViewBind.follow.text = "已关注"
        }
    }

    /**
     * The view model's connection is closed once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.disconnect()
    }

    companion object {
        /**
         * Returns the text inside each bracket pair in order, without the brackets; for example
         * "a[b]c[]" gives ["b", ""], and "[[x]]" gives ["[x"] because the match stops at the first
         * "]".
         */
        fun extractMessageByRegular(msg: String): List<String> {
            val list: MutableList<String> = java.util.ArrayList()
            // A match is "[" followed by any characters other than "]" and then "]"; text with no
            // brackets gives an empty list.
            val p = Pattern.compile("(\\[[^\\]]*\\])")
            val m = p.matcher(msg)
            while (m.find()) {
                list.add(
                    m.group().substring(1, m.group().length - 1)
                )
            }
            return list
        }
    }
}
