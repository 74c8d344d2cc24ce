/*
 * Lets the user page through three skin modes (light, night, follow system), shows which one is
 * active and applies a different one. initView loads the button colors, reads the current mode
 * from DarkThemeUtils, fills skinList and the adapter, and registers a page callback that updates
 * the mode name and the apply button. A mode counts as current when the ordinal of its
 * SkinEntity.SkinMode equals the stored int skinMode. Applying a different mode saves it and
 * recreates every activity held by ActivityCollector.
 */
package com.rentetia.fortune.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.base.BaseVmVbActivity
import com.example.marketmain.base.util.ActivityCollector
import com.example.marketmain.base.viewmodel.BaseViewModel
import com.example.marketmain.entity.SkinEntity
import com.example.marketmain.util.DarkThemeUtils
import com.gyf.immersionbar.ImmersionBar
import com.rentetia.fortune.R
import com.rentetia.fortune.databinding.ActivityChangeSkinBinding

/**
 * 切换皮肤页面
 *
 */
class TestActivity : BaseVmVbActivity<BaseViewModel, ActivityChangeSkinBinding>() {

    /**
     * 当前生效的皮肤模式，用于与所选模式比较
     */
    private var skinMode: Int = 0

    /**
     * SkinEntity 集合
     */
    private val skinList = ArrayList<SkinEntity>()

    /**
     * Receives skinList in initSkinData, so a pager position indexes the same entry in both the
     * adapter and skinList.
     */
    private val adapter = Adapter()

    /**
     * initView overwrites these four colors with values read from this activity's context before
     * the pager callback uses them.
     */
    private var mTxtSelectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_txt_selected)
    private var mTxtUnselectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_txt_unselected)
    private var mBgSelectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_bg_selected)
    private var mBgUnselectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_bg_unselected)

    override fun initView(savedInstanceState: Bundle?) {
        mTxtSelectedColor = ContextCompat.getColor(this, R.color.change_skin_color_tv_txt_selected)
        mTxtUnselectedColor = ContextCompat.getColor(this, R.color.change_skin_color_tv_txt_unselected)
        mBgSelectedColor = ContextCompat.getColor(this, R.color.change_skin_color_tv_bg_selected)
        mBgUnselectedColor = ContextCompat.getColor(this, R.color.change_skin_color_tv_bg_unselected)

        // The current mode is read before the callback and adapter are attached, so every
        // comparison in onPageSelected uses it.
        skinMode = DarkThemeUtils.getSkinMode()
        initImmersionBar()


        mViewBind.setOnClick(this::onClick)

        initSkinData()

        mViewBind.tvTitle.text = "测试页面AAA"

        mViewBind.vpSkin.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewBind.ciSkin.animatePageSelected(position)

                val entity: SkinEntity = skinList[position]
                mViewBind.tvSkinMode.text = entity.skinName


                // When the entry's ordinal equals skinMode the button reads as the current mode in
                // the selected colors; otherwise it offers the mode in the unselected colors.
                if (entity.skinMode.ordinal == skinMode) {
                    mViewBind.tvSkinApply.text = "当前模式"

                    mViewBind.tvSkinApply.setBackgroundColor(mBgSelectedColor)
                    mViewBind.tvSkinApply.setTextColor(mTxtSelectedColor)

                } else {
                    mViewBind.tvSkinApply.text = "选用模式"

                    mViewBind.tvSkinApply.setBackgroundColor(mBgUnselectedColor)
                    mViewBind.tvSkinApply.setTextColor(mTxtUnselectedColor)
                }

            }
        })
        // The limit equals the list size (3), so every page stays built while the user swipes.
        mViewBind.vpSkin.offscreenPageLimit = skinList.size

        mViewBind.vpSkin.adapter = adapter
        mViewBind.ciSkin.createIndicators(skinList.size, 0)
        // initSkinData must have run first; after it the list always holds three entries, so index
        // 0 exists.
        mViewBind.tvSkinMode.text = skinList[0].skinName
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_main)
            .init()
    }

    override fun createObserver() {

    }

    private fun initSkinData() {
        skinList.clear()
        // The insertion order sets the page positions: 0 is light, 1 is night and 2 follows the
        // system.
        skinList.add(SkinEntity(SkinEntity.SkinMode.SKIN_MODE_LIGHT, "浅色模式", R.mipmap.img_skin_light))
        skinList.add(SkinEntity(SkinEntity.SkinMode.SKIN_MODE_NIGHT, "深色模式", R.mipmap.img_skin_night))
        skinList.add(SkinEntity(SkinEntity.SkinMode.SKIN_MODE_AUTO, "跟随系统", R.mipmap.img_skin_auto))

        adapter.setNewInstance(skinList)
    }

    fun onClick(v: View) {
        if (v == mViewBind.ivBack) {
            finish()
        } else if (v == mViewBind.tvSkinApply) {
            // The entry is taken at the pager's current position, which is the page the user is
            // looking at.
            val entity = adapter.getItem(mViewBind.vpSkin.currentItem)
            if (entity.skinMode.ordinal != skinMode) {
                // 若与原来皮肤模式不相等则修改，并重启所有activity
                skinMode = entity.skinMode.ordinal
                DarkThemeUtils.changeSkinMode(skinMode)
                // Every tracked activity, this one included, is recreated so that the new mode
                // takes effect.
                val activities: List<Activity> = ActivityCollector.activities
                for (activity in activities) {
                    activity.recreate()
                }
            }
        }
    }

    private class Adapter : BaseQuickAdapter<SkinEntity, BaseViewHolder>(R.layout.item_skin_vp) {

        /**
         * Each page sets only its image; the mode name and the apply button are handled outside
         * the pager.
         */
        override fun convert(holder: BaseViewHolder, item: SkinEntity) {
            holder.setImageResource(R.id.iv_skin, item.imgResId)
        }
    }


}
