/*
 * Lets the user browse three skin modes in a ViewPager2 and apply one. skinMode holds the current
 * mode's ordinal, read from DarkThemeUtils. The page callback compares each page's enum ordinal
 * with it to style the apply button. Applying saves the new ordinal through DarkThemeUtils and
 * recreates every activity in ActivityCollector. initSkinData must run before the pager limit,
 * adapter and indicators are set up, because those depend on skinList's size.
 */
package com.rentetia.fortune.activity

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

class ChangeSkinActivity :
    BaseVmVbActivity<BaseViewModel, ActivityChangeSkinBinding>() {


    /**
     * Ordinal of SkinEntity.SkinMode for the active mode; 0 until initView loads it.
     */
    private var skinMode = 0
    private val skinList = ArrayList<SkinEntity>()
    private val adapter: Adapter = Adapter()

    /** 点中的按钮的字体 颜色  */
    private var mTxtSelectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_txt_selected)

    /** 未点中的按钮的字体 颜色  */
    private var mTxtUnselectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_txt_unselected)

    /** 点中的按钮的背景 颜色  */
    private var mBgSelectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_bg_selected)

    /** 未点中的按钮的背景 颜色  */
    private var mBgUnselectedColor: Int = ColorUtils.getColor(R.color.change_skin_color_tv_bg_unselected)

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.color_main)
        }.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All four colors are read again from this activity's context, replacing the values from
        // the field initializers.
        mTxtSelectedColor = ContextCompat.getColor(this, R.color.change_skin_color_tv_txt_selected)
        mTxtUnselectedColor =
            ContextCompat.getColor(this, R.color.change_skin_color_tv_txt_unselected)
        mBgSelectedColor = ContextCompat.getColor(this, R.color.change_skin_color_tv_bg_selected)
        mBgUnselectedColor =
            ContextCompat.getColor(this, R.color.change_skin_color_tv_bg_unselected)
        skinMode = DarkThemeUtils.getSkinMode()

        initImmersionBar()

        mViewBind.setOnClick {
            onClick(it)
        }



        initSkinData()
        // On each page change this moves the indicator, shows the page's name, and marks the apply
        // button as current or selectable.
        mViewBind.vpSkin.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                mViewBind.ciSkin.animatePageSelected(position)

                val entity = skinList[position]
                mViewBind.tvSkinMode.text = entity.skinName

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

        // With three entries the limit is 3, so every page stays built offscreen.
        mViewBind.vpSkin.setOffscreenPageLimit(skinList.size)
        mViewBind.vpSkin.adapter = adapter
        mViewBind.ciSkin.createIndicators(skinList.size, 0)

        // Sets the first page's label directly, since position 0 is shown initially.
        mViewBind.tvSkinMode.text = skinList[0].skinName

    }

    /**
     * Insertion order fixes the page positions: light 0, night 1, follow system 2. The adapter
     * gets this same list, so adapter.getItem(currentItem) in onClick matches skinList[position].
     */
    private fun initSkinData() {
        skinList.clear()
        skinList.add(
            SkinEntity(
                SkinEntity.SkinMode.SKIN_MODE_LIGHT,
                "浅色模式",
                R.mipmap.img_skin_light
            )
        )
        skinList.add(
            SkinEntity(
                SkinEntity.SkinMode.SKIN_MODE_NIGHT,
                "深色模式",
                R.mipmap.img_skin_night
            )
        )
        skinList.add(
            SkinEntity(
                SkinEntity.SkinMode.SKIN_MODE_AUTO,
                "跟随系统",
                R.mipmap.img_skin_auto
            )
        )
        adapter.setNewInstance(skinList)
    }

    fun onClick(v: View) {
        when (v) {
            mViewBind.ivBack -> {
                finish()
            }
            mViewBind.tvSkinApply -> {
                val item = adapter.getItem(mViewBind.vpSkin.currentItem)
                // Nothing happens when the chosen mode is already active. Otherwise every
                // collected activity, including this one, is recreated to pick up the new mode.
                if (item.skinMode.ordinal != skinMode) {
                    skinMode = item.skinMode.ordinal
                    DarkThemeUtils.changeSkinMode(skinMode)
                    for (activity in ActivityCollector.activities) {
                        activity.recreate()
                    }
                }


            }
        }
    }

    override fun createObserver() {

    }


    /**
     * Binds only each entry's image; the name is shown outside the pager in tvSkinMode.
     */
    private class Adapter : BaseQuickAdapter<SkinEntity, BaseViewHolder>(R.layout.item_skin_vp) {
        override fun convert(holder: BaseViewHolder, item: SkinEntity) {
            holder.setImageResource(R.id.iv_skin, item.imgResId)
        }

    }


}
